/*
 * Checks the status of a certificate response and turns PKI status and failure-info codes into
 * readable text. checkPKIStatusInfo prints the free text and accepts statuses 0 and 1. For any
 * other status it throws IllegalStateException, built from the status name, the failure name when
 * one is present, and the free text.
 */
package com.sg.welleza.api.cmp;

import com.ellazo.security.asn1.cmp.PKIFailureInfo;
import com.ellazo.security.asn1.cmp.PKIFreeText;
import com.ellazo.security.asn1.cmp.PKIStatusInfo;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;

public class CertRepMessageCommon
{
  void checkPKIStatusInfo(PKIStatusInfo statusInfo)
  {
    int status = statusInfo.getStatus().intValue();

    String message = getFreeTextMessage(statusInfo);
    System.out.println(const_.S3(8292) + message);

    // A status outside 0 to 6 makes getPKIStatusString throw IllegalArgumentException instead of
    // the IllegalStateException below.
    if (status == 0 || status == 1) {
      return;
    }
    StringBuffer buffer = new StringBuffer();
    buffer.append(getPKIStatusString(status) + const_.S3(8293));
    if (statusInfo.getFailInfo() != null)
    {
      buffer.append(getFailureInfoString(statusInfo.getFailInfo().intValue()) + const_.S3(8294));
    }

    buffer.append(message);

    throw new IllegalStateException(buffer.toString());
  }

  String getFailureInfoString(int i)
  {
    switch (i) {
    case 0:
      return const_.S3(8305);
    case 1:
      return const_.S3(8304);
    case 2:
      return const_.S3(8303);
    case 3:
      return const_.S3(8302);
    case 4:
      return const_.S3(8301);
    case 5:
      return const_.S3(8300);
    case 6:
      return const_.S3(8299);
    case 7:
      return const_.S3(8298);
    case 8:
      return const_.S3(8297);
    case 9:
      return const_.S3(8296);
    }
    // Codes outside 0 to 9 end here, with the failure info's own string form appended.
    throw new IllegalArgumentException(const_.S3(8295) + new PKIFailureInfo(i).toString());
  }

  /**
   * Joins the non-null entries, decoded from their octets as EUC-KR, putting a separator before
   * each entry once the text is non-empty; a missing free-text field gives an empty string.
   */
  public String getFreeTextMessage(PKIStatusInfo statusInfo)
  {
    PKIFreeText freeText = statusInfo.getStatusString();
    if (freeText != null) {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < freeText.size(); i++) {
        if ((freeText.getStringAt(i) == null) || (freeText.getStringAt(i).getOctet() == null))
          continue;
        if (buffer.length() > 0) {
          buffer.append(const_.S3(8306));
        }
        try
        {
          buffer.append(new String(freeText.getStringAt(i).getOctet(), "EUC-KR"));
        } catch (UnsupportedEncodingException e) {
          // Falls back to the entry's own string form when the JVM lacks EUC-KR.
          buffer.append(freeText.getStringAt(i).getString()); }
      }

      return buffer.toString();
    }
    return "";
  }

  String getPKIStatusString(int i)
  {
    switch (i) {
    case 0:
      return const_.S3(8314);
    case 1:
      return const_.S3(8313);
    case 2:
      return const_.S3(8312);
    case 3:
      return const_.S3(8311);
    case 4:
      return const_.S3(8310);
    case 5:
      return const_.S3(8309);
    case 6:
      return const_.S3(8308);
    }
    throw new IllegalArgumentException(const_.S3(8307) + i);
  }
}
