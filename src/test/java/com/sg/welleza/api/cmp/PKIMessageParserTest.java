package com.sg.welleza.api.cmp;

import static org.junit.Assert.assertEquals;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.impl.NPKICertificate;
import com.sg.welleza.api.key.impl.RAWPrivateKey;
import com.sg.welleza.api.key.impl.TestCertificates;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.cmp.ErrorMsgContent;
import org.bouncycastle.asn1.cmp.PKIBody;
import org.bouncycastle.asn1.cmp.PKIConfirmContent;
import org.bouncycastle.asn1.cmp.PKIHeader;
import org.bouncycastle.asn1.cmp.PKIHeaderBuilder;
import org.bouncycastle.asn1.cmp.PKIMessage;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.cmp.PKIStatusInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.junit.Test;

public class PKIMessageParserTest {

  static final byte[] NONCE = { 1, 2, 3, 4, 5, 6, 7, 8 };
  static final PKIBody CONFIRM = new PKIBody(PKIBody.TYPE_CONFIRM, new PKIConfirmContent());

  static PKIHeader header(byte[] recipNonce, ASN1ObjectIdentifier protection) {
    PKIHeaderBuilder builder = new PKIHeaderBuilder(PKIHeader.CMP_2000, PKIHeader.NULL_NAME, PKIHeader.NULL_NAME)
        .setSenderNonce(new byte[] { 9 }).setRecipNonce(recipNonce);
    return builder.setProtectionAlg(protection == null ? null : new AlgorithmIdentifier(protection)).build();
  }

  /** The CA's side: header and body signed with SHA1withRSA by the CA's key, through PKIMessageCommon. */
  static byte[] caSignature(PKIHeader header, PKIBody body) throws Exception {
    PKIMessageCommon ca = new PKIMessageCommon(null, null);
    ca.protectionAlg = com.ellazo.security.asn1.x509.AlgorithmIdentifier.getInstance(
        new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1WithRSAEncryption));
    return ca.generateSign(com.ellazo.security.asn1.cmp.PKIHeader.getInstance(header),
        com.ellazo.security.asn1.cmp.PKIBody.getInstance(body), new RAWPrivateKey(TestCertificates.CA_KEYS.getPrivate(), 0));
  }

  /** Parses and checks the answer to a request whose sender nonce was NONCE. */
  static PKIMessageParser check(PKIMessage answer) throws Exception {
    PKIMessage request = new PKIMessage(new PKIHeaderBuilder(PKIHeader.CMP_2000, PKIHeader.NULL_NAME, PKIHeader.NULL_NAME)
        .setSenderNonce(NONCE).build(), CONFIRM);
    PKIMessageParser parser = new PKIMessageParser("12345678", "secret");
    parser.setIssuerCert(new NPKICertificate(TestCertificates.CA));
    parser.setRequestMessage(com.ellazo.security.asn1.cmp.PKIMessage.getInstance(request));
    parser.parse(answer.getEncoded());
    parser.verify();
    return parser;
  }

  @Test
  public void caSignedAnswerIsParsedAndVerified() throws Exception {
    PKIHeader header = header(NONCE, PKCSObjectIdentifiers.sha1WithRSAEncryption);

    PKIMessageParser parser = check(new PKIMessage(header, CONFIRM, new DERBitString(caSignature(header, CONFIRM))));

    assertEquals(PKIBody.TYPE_CONFIRM, parser.getBody().getTagNo());
  }

  @Test(expected = SGCryptoException.class)
  public void answerAlteredAfterSigningFailsTheSignature() throws Exception {
    PKIHeader header = header(NONCE, PKCSObjectIdentifiers.sha1WithRSAEncryption);
    PKIBody other = new PKIBody(PKIBody.TYPE_ERROR, new ErrorMsgContent(new PKIStatusInfo(PKIStatus.rejection)));

    check(new PKIMessage(header, other, new DERBitString(caSignature(header, CONFIRM))));
  }

  @Test(expected = IllegalStateException.class)
  public void answerToAnotherRequestIsRefused() throws Exception {
    PKIHeader header = header(new byte[] { 8, 7 }, PKCSObjectIdentifiers.sha1WithRSAEncryption);

    check(new PKIMessage(header, CONFIRM, new DERBitString(caSignature(header, CONFIRM))));
  }

  @Test(expected = IllegalStateException.class)
  public void unprotectedErrorAnswerThrowsItsStatus() throws Exception {
    check(new PKIMessage(header(NONCE, null),
        new PKIBody(PKIBody.TYPE_ERROR, new ErrorMsgContent(new PKIStatusInfo(PKIStatus.rejection)))));
  }

  @Test(expected = IllegalStateException.class)
  public void unprotectedAnswerIsRefused() throws Exception {
    check(new PKIMessage(header(NONCE, null), CONFIRM));
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownProtectionIsRefused() throws Exception {
    PKIHeader header = header(NONCE, PKCSObjectIdentifiers.sha256WithRSAEncryption);

    check(new PKIMessage(header, CONFIRM, new DERBitString(new byte[16])));
  }
}
