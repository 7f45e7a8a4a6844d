package com.sg.welleza.api.cmp.cmd;

import com.sg.welleza.api.cmp.CMPConnection;
import com.sg.welleza.api.cmp.CMPEventListener;
import com.sg.welleza.api.cmp.CMPException;
import com.sg.welleza.api.cmp.PKIMessageCommon;
import com.sg.welleza.api.cmp.PKIMessageParser;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGPrivateKey;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.cmp.CMPObjectIdentifiers;
import org.bouncycastle.asn1.cmp.InfoTypeAndValue;
import org.bouncycastle.asn1.cmp.PKIBody;
import org.bouncycastle.asn1.cmp.PKIHeader;
import org.bouncycastle.asn1.cmp.PKIHeaderBuilder;
import org.bouncycastle.asn1.cmp.PKIMessage;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.GeneralName;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Date;

/**
 * Stand-in for the welleza library's CMP commands (outside code). A command builds its request
 * with BouncyCastle, protects it through PKIMessageCommon (the password MAC, or a signature when
 * the command has a key to sign with), sends it over the CMPConnection, checks the answer with
 * PKIMessageParser and tells the listener what it read. The header asks for implicit confirmation,
 * so no certConf follows.
 */
public abstract class CMPCommand extends PKIMessageCommon {

    private static final SecureRandom RANDOM = new SecureRandom();

    protected final UserInfo userInfo;
    protected SGCertificate issuerCert;
    private CMPConnection connection;
    private CMPEventListener listener;

    CMPCommand(UserInfo userInfo) {
        super(userInfo.getReferNumber(), userInfo.getAuthCode() == null ? null : userInfo.getAuthCode().getBytes());
        this.userInfo = userInfo;
    }

    public void setConnection(CMPConnection connection) {
        this.connection = connection;
    }

    public void setIssuerCert(SGCertificate issuerCert) {
        this.issuerCert = issuerCert;
    }

    public void setListener(CMPEventListener listener) {
        this.listener = listener;
    }

    /** The request's body. */
    abstract PKIBody request() throws Exception;

    /** What the listener is told, read from the checked answer. */
    abstract Object result(PKIMessageParser answer) throws Exception;

    /** The key that signs the request, or null for the password MAC. */
    SGPrivateKey signKey() {
        return null;
    }

    public void execute() throws CMPException, IOException {
        try {
            SGPrivateKey key = signKey();
            byte[] transactionId = new byte[16];
            byte[] nonce = new byte[16];
            RANDOM.nextBytes(transactionId);
            RANDOM.nextBytes(nonce);
            GeneralName recipient = issuerCert == null ? PKIHeader.NULL_NAME
                    : new GeneralName(X500Name.getInstance(issuerCert.getX509Certificate().getSubjectX500Principal().getEncoded()));
            PKIHeader header = new PKIHeaderBuilder(PKIHeader.CMP_2000, PKIHeader.NULL_NAME, recipient)
                    .setMessageTime(new ASN1GeneralizedTime(new Date()))
                    .setSenderKID(referenceNumber == null ? null : referenceNumber.getBytes())
                    .setTransactionID(transactionId)
                    .setSenderNonce(nonce)
                    .setProtectionAlg(new AlgorithmIdentifier(key == null ? CMPObjectIdentifiers.passwordBasedMac
                            : PKCSObjectIdentifiers.sha256WithRSAEncryption))
                    .setGeneralInfo(new InfoTypeAndValue(CMPObjectIdentifiers.it_implicitConfirm))
                    .build();
            PKIBody body = request();
            com.ellazo.security.asn1.cmp.PKIHeader protectedHeader = com.ellazo.security.asn1.cmp.PKIHeader.getInstance(header);
            com.ellazo.security.asn1.cmp.PKIBody protectedBody = com.ellazo.security.asn1.cmp.PKIBody.getInstance(body);
            byte[] protection = key == null ? generateMac(protectedHeader, protectedBody)
                    : generateSign(protectedHeader, protectedBody, key);
            PKIMessage request = new PKIMessage(header, body, new DERBitString(protection));

            PKIMessageParser answer = new PKIMessageParser(userInfo);
            answer.setIssuerCert(issuerCert);
            answer.setRequestMessage(com.ellazo.security.asn1.cmp.PKIMessage.getInstance(request));
            answer.parse(connection.sendAndReceive(request.getEncoded()));
            answer.verify();
            Object result = result(answer);
            if (listener != null)
                listener.onSuccess(result);
        } catch (CMPException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new CMPException(e);
        }
    }
}
