package com.sg.welleza.api.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellazo.security.asn1.cmp.PKIStatusInfo;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.cmp.PKIFailureInfo;
import org.bouncycastle.asn1.cmp.PKIFreeText;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.junit.Test;

public class PKIStatusInfoParserTest {

  /** A status whose free text is EUC-KR bytes in a UTF8String, as the CA sends it. */
  static PKIStatusInfo status(int status, String text, int failInfo) throws Exception {
    byte[] octets = text.getBytes("EUC-KR");
    ByteArrayOutputStream der = new ByteArrayOutputStream();
    der.write(0x0c);
    der.write(octets.length);
    der.write(octets);
    PKIFreeText freeText = new PKIFreeText(ASN1UTF8String.getInstance(ASN1Primitive.fromByteArray(der.toByteArray())));
    return PKIStatusInfo.getInstance(new org.bouncycastle.asn1.cmp.PKIStatusInfo(
        PKIStatus.getInstance(new org.bouncycastle.asn1.ASN1Integer(status)), freeText, new PKIFailureInfo(failInfo)));
  }

  @Test
  public void rejectionCarriesItsFailureBitAndKoreanText() throws Exception {
    PKIStatusInfoParser parser = new PKIStatusInfoParser(status(2, "참조번호 오류", PKIFailureInfo.badPOP));

    assertEquals(2, parser.getStatusCode());
    assertEquals(9, parser.getFailureInfoCode());
    assertEquals("참조번호 오류\r\n", parser.getStatusString());
    try {
      parser.verity();
      fail();
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage().endsWith("참조번호 오류\r\n"));
    }
  }

  @Test
  public void acceptedStatusPassesAndKeepsNoText() throws Exception {
    PKIStatusInfoParser parser = new PKIStatusInfoParser(status(0, "ok", PKIFailureInfo.badAlg));

    parser.verity();
    assertEquals(-1, parser.getFailureInfoCode());
    assertNull(parser.getStatusString());
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownStatusCodeHasNoName() throws Exception {
    new PKIStatusInfoParser(status(7, "", PKIFailureInfo.badAlg)).getStatus();
  }

  @Test
  public void certResponseOtherThanAcceptedIsRefused() throws Exception {
    CertRepMessageCommon common = new CertRepMessageCommon();
    common.checkPKIStatusInfo(status(0, "발급", PKIFailureInfo.badAlg));
    try {
      common.checkPKIStatusInfo(status(2, "거부", PKIFailureInfo.badAlg));
      fail();
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage().endsWith("거부"));
    }
  }
}
