package com.sg.welleza.api.cmp;

/**
 * Told the result of a CMP request once the answer has been checked: for a certificate request, a
 * map of "caPubs" (byte[]), "signCert" and "kmCert" (SGCertificate).
 */
public interface CMPEventListener
{
  void onSuccess(Object result) throws CMPException;
}
