package com.sg.welleza.api.cmp.cmd;

import com.sg.welleza.api.cmp.CertRepMessageParser;
import com.sg.welleza.api.cmp.PKIMessageParser;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGCertificateFactory;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGKeyPair;

import org.bouncycastle.asn1.cmp.PKIBody;
import org.bouncycastle.asn1.crmf.CertReqMessages;
import org.bouncycastle.asn1.crmf.CertReqMsg;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.crmf.CertificateRequestMessageBuilder;
import org.bouncycastle.cert.crmf.PKMACBuilder;
import org.bouncycastle.cert.crmf.jcajce.JcePKMACValuesCalculator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the welleza library's certificate requests (outside code): one CRMF request for the
 * signing key pair (id 0) and, when there is one, one for the key-management pair (id 1), each with
 * a signature proof of possession. The answer's certificates come in the same order.
 */
public abstract class CertRequestCommand extends CMPCommand {

    private final int bodyType;

    CertRequestCommand(UserInfo userInfo, int bodyType) {
        super(userInfo);
        this.bodyType = bodyType;
    }

    /** Whether the CA keeps a copy of the private key; the callers ask for none, and none is sent. */
    public void setKeyBackup(boolean keyBackup) {
    }

    PKIBody request() throws Exception {
        SGKeyPair km = userInfo.getKmKeyPair();
        CertReqMsg sign = certRequest(0, userInfo.getSignKeyPair());
        CertReqMsg[] requests = km == null ? new CertReqMsg[] { sign } : new CertReqMsg[] { sign, certRequest(1, km) };
        return new PKIBody(bodyType, new CertReqMessages(requests));
    }

    /**
     * The template names no subject, so the proof of possession names its sender: by a MAC under the
     * authorization code, or, without one (a renewal), as the subject of the current certificate.
     */
    private CertReqMsg certRequest(int id, SGKeyPair pair) throws Exception {
        CertificateRequestMessageBuilder builder = new CertificateRequestMessageBuilder(BigInteger.valueOf(id))
                .setPublicKey(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()))
                .setProofOfPossessionSigningKeySigner(
                        new JcaContentSignerBuilder("SHA256withRSA").build(SGKeyFactory.getPrivateKey(pair.getPrivate())));
        if (userInfo.getAuthCode() != null)
            builder.setAuthInfoPKMAC(new PKMACBuilder(new JcePKMACValuesCalculator()), userInfo.getAuthCode().toCharArray());
        else
            builder.setAuthInfoSender(X500Name.getInstance(
                    userInfo.getSignCert().getX509Certificate().getSubjectX500Principal().getEncoded()));
        return builder.build().toASN1Structure();
    }

    /** caPubs (byte[]), signCert and kmCert (SGCertificate), as CMPEventListener says. */
    Object result(PKIMessageParser answer) throws Exception {
        SGKeyPair km = userInfo.getKmKeyPair();
        CertRepMessageParser parser = new CertRepMessageParser(userInfo.getSignKeyPair().getPrivate(),
                km == null ? null : km.getPrivate());
        parser.parse(answer.getBody().getBody());
        List certificates = parser.getCertificates();
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("caPubs", parser.getCaPubs());
        result.put("signCert", SGCertificateFactory.getInstance().generateCertificate((byte[]) certificates.get(0)));
        if (certificates.size() > 1)
            result.put("kmCert", SGCertificateFactory.getInstance().generateCertificate((byte[]) certificates.get(1)));
        return result;
    }
}
