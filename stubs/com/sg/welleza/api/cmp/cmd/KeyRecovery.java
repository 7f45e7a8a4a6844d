package com.sg.welleza.api.cmp.cmd;

import com.sg.welleza.api.cmp.UserInfo;

import org.bouncycastle.asn1.cmp.PKIBody;

/** Stand-in for the welleza library's reissue (outside code): a krr, under the password MAC. */
public class KeyRecovery extends CertRequestCommand {

    public KeyRecovery(UserInfo userInfo) {
        super(userInfo, PKIBody.TYPE_KEY_RECOVERY_REQ);
    }
}
