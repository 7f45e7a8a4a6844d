package com.sg.welleza.api.cmp.cmd;

import com.sg.welleza.api.cmp.UserInfo;

import org.bouncycastle.asn1.cmp.PKIBody;

/** Stand-in for the welleza library's first issue (outside code): an ir, under the password MAC. */
public class Initialization extends CertRequestCommand {

    public Initialization(UserInfo userInfo) {
        super(userInfo, PKIBody.TYPE_INIT_REQ);
    }
}
