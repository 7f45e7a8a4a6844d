package com.sg.welleza.api.cmp.cmd;

import com.sg.welleza.api.cmp.CMPException;
import com.sg.welleza.api.cmp.PKIMessageParser;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGCertificateFactory;

import org.bouncycastle.asn1.cmp.CMPCertificate;
import org.bouncycastle.asn1.cmp.CMPObjectIdentifiers;
import org.bouncycastle.asn1.cmp.GenMsgContent;
import org.bouncycastle.asn1.cmp.GenRepContent;
import org.bouncycastle.asn1.cmp.InfoTypeAndValue;
import org.bouncycastle.asn1.cmp.PKIBody;

/**
 * Stand-in for the welleza library's general message (outside code): a genm, under the password
 * MAC, that asks for the CA's certificate (id-it-caProtEncCert).
 */
public class General extends CMPCommand {

    public General(UserInfo userInfo) {
        super(userInfo);
    }

    public SGCertificate getIssuerCert() {
        return issuerCert;
    }

    PKIBody request() {
        return new PKIBody(PKIBody.TYPE_GEN_MSG, new GenMsgContent(new InfoTypeAndValue(CMPObjectIdentifiers.it_caProtEncCert)));
    }

    Object result(PKIMessageParser answer) throws Exception {
        InfoTypeAndValue[] infos = GenRepContent.getInstance(answer.getBody().getBody()).toInfoTypeAndValueArray();
        for (int i = 0; i < infos.length; i++) {
            if (CMPObjectIdentifiers.it_caProtEncCert.equals(infos[i].getInfoType()))
                issuerCert = SGCertificateFactory.getInstance().generateCertificate(
                        CMPCertificate.getInstance(infos[i].getInfoValue()).getEncoded());
        }
        if (issuerCert == null)
            throw new CMPException("the answer holds no CA certificate");
        return issuerCert;
    }
}
