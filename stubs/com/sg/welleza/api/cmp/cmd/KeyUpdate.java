package com.sg.welleza.api.cmp.cmd;

import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGPrivateKey;

import org.bouncycastle.asn1.cmp.PKIBody;

/** Stand-in for the welleza library's renewal (outside code): a kur, signed with the current signing key. */
public class KeyUpdate extends CertRequestCommand {

    public KeyUpdate(UserInfo userInfo) {
        super(userInfo, PKIBody.TYPE_KEY_UPDATE_REQ);
    }

    SGPrivateKey signKey() {
        return userInfo.getSignPriKey();
    }
}
