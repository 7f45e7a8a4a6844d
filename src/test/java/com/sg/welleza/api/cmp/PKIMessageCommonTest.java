package com.sg.welleza.api.cmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.ellazo.security.asn1.cmp.PKIBody;
import com.ellazo.security.asn1.cmp.PKIHeader;
import com.sg.welleza.api.key.impl.RAWPrivateKey;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cmp.PKIConfirmContent;
import org.bouncycastle.asn1.x509.GeneralName;
import org.junit.Test;

public class PKIMessageCommonTest {

  @Test
  public void signsHeaderAndBodyAsOneSequence() throws Exception {
    KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    org.bouncycastle.asn1.cmp.PKIHeader header = new org.bouncycastle.asn1.cmp.PKIHeader(
        2, org.bouncycastle.asn1.cmp.PKIHeader.NULL_NAME, org.bouncycastle.asn1.cmp.PKIHeader.NULL_NAME);
    org.bouncycastle.asn1.cmp.PKIBody body = new org.bouncycastle.asn1.cmp.PKIBody(
        org.bouncycastle.asn1.cmp.PKIBody.TYPE_CONFIRM, new PKIConfirmContent());
    PKIMessageCommon common = new PKIMessageCommon("12345678", "secret".getBytes());

    byte[] part = common.getProtectedPart(PKIHeader.getInstance(header), PKIBody.getInstance(body));
    byte[] signed = common.generateSign(PKIHeader.getInstance(header), PKIBody.getInstance(body), new RAWPrivateKey(keys.getPrivate(), 0));

    assertArrayEquals(new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] { header, body }).getEncoded(), part);
    Signature verifier = Signature.getInstance("SHA256withRSA");
    verifier.initVerify(keys.getPublic());
    verifier.update(part);
    assertTrue(verifier.verify(signed));
  }
}
