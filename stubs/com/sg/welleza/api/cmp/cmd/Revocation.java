package com.sg.welleza.api.cmp.cmd;

import com.ellazo.security.asn1.cmp.PKIStatusInfo;
import com.sg.welleza.api.cmp.PKIMessageParser;
import com.sg.welleza.api.cmp.PKIStatusInfoParser;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGPrivateKey;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cmp.PKIBody;
import org.bouncycastle.asn1.cmp.RevDetails;
import org.bouncycastle.asn1.cmp.RevRepContent;
import org.bouncycastle.asn1.cmp.RevReqContent;
import org.bouncycastle.asn1.crmf.CertTemplateBuilder;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

import java.security.cert.X509Certificate;
import java.util.HashMap;

/**
 * Stand-in for the welleza library's revocation (outside code): an rr for the user's signing
 * certificate with the given reason code, signed with the signing key. Every status of the answer
 * must be accepted.
 */
public class Revocation extends CMPCommand {

    private int reason = CRLReason.unspecified;

    public Revocation(UserInfo userInfo) {
        super(userInfo);
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    SGPrivateKey signKey() {
        return userInfo.getSignPriKey();
    }

    PKIBody request() throws Exception {
        X509Certificate certificate = userInfo.getSignCert().getX509Certificate();
        RevDetails details = new RevDetails(new CertTemplateBuilder()
                .setSerialNumber(new ASN1Integer(certificate.getSerialNumber()))
                .setIssuer(X500Name.getInstance(certificate.getIssuerX500Principal().getEncoded())).build(),
                new Extensions(new Extension(Extension.reasonCode, false, new DEROctetString(CRLReason.lookup(reason)))));
        return new PKIBody(PKIBody.TYPE_REVOCATION_REQ, new RevReqContent(details));
    }

    Object result(PKIMessageParser answer) {
        org.bouncycastle.asn1.cmp.PKIStatusInfo[] statuses = RevRepContent.getInstance(answer.getBody().getBody()).getStatus();
        for (int i = 0; i < statuses.length; i++) {
            new PKIStatusInfoParser(PKIStatusInfo.getInstance(statuses[i])).verity();
        }
        return new HashMap<String, Object>();
    }
}
