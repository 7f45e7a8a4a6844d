/*
 * Parses a certificate response message into certificate bytes, CA public bytes and, when one is
 * sent, a decrypted private key. parse checks each response's status, which throws on rejection,
 * then appends its certificate in response order. certs is never cleared, so repeated parse calls
 * accumulate. symmKey is overwritten by every decryption, so getSessionKey returns the key from
 * the last one.
 */
package com.sg.welleza.api.cmp;

import com.ellazo.security.asn1.ASN1Encodable;
import com.ellazo.security.asn1.cmp.CertRepMessage;
import com.ellazo.security.asn1.cmp.CertResponse;
import com.ellazo.security.asn1.cmp.CertifiedKeyPair;
import com.ellazo.security.asn1.crmf.EncryptedValue;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.exception.SGException;
import com.sg.welleza.api.key.SGPrivateKey;
import com.stealien.const_;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CertRepMessageParser extends CertRepMessageCommon
{
  protected SGPrivateKey signPriKey;
  protected SGPrivateKey kmPriKey;
  protected List certs = new ArrayList();
  protected byte[] caPubs = null;
  protected byte[] kmPriKeyBytes;
  protected byte[] symmKey;

  /**
   * Keeps both private keys; nothing is decrypted until parse or getCertificate runs.
   */
  public CertRepMessageParser(SGPrivateKey signPrikey, SGPrivateKey kmPrikey) throws IOException
  {
    this.signPriKey = signPrikey;
    this.kmPriKey = kmPrikey;
  }

  public byte[] getCaPubs() {
    return this.caPubs;
  }

  public byte[] getCertificate(CertifiedKeyPair keyPair)
    throws SGCryptoException, SGException
  {
    // A plain certificate returns at once, leaving kmPriKeyBytes and symmKey untouched.
    if (keyPair.getCertOrEncCert().getCertificate() != null) {
      return keyPair.getCertOrEncCert().getCertificate().getX509v3PKCert().getDEREncoded();
    }
    EncryptedValue encryptedKey = keyPair.getPrivateKey();

    // An encrypted private key uses signPriKey to recover its symmetric key, then DES in OFB mode
    // to recover the key bytes.
    if ((encryptedKey != null) && (encryptedKey.getEncSymmKey() != null)) {
      this.symmKey = CipherFuncs.decryptRSA(this.signPriKey, encryptedKey.getEncSymmKey().getBytes());

      this.kmPriKeyBytes = CipherFuncs.decryptDES_OFB(this.symmKey, encryptedKey.getEncValue().getBytes());
    }

    EncryptedValue encryptedCert = keyPair.getCertOrEncCert().getEncryptedCert();

    if (encryptedCert == null) {
      throw new IllegalStateException(const_.S3(8315));
    }

    if (encryptedCert.getEncSymmKey() == null) {
      throw new IllegalStateException(const_.S3(8319));
    }

    System.out.println(const_.S3(8316) + encryptedCert.getEncSymmKey().getBytes().length);

    // The certificate's symmetric key is recovered with kmPriKey from the constructor, not with
    // the key bytes decrypted above.
    this.symmKey = CipherFuncs.decryptRSA(this.kmPriKey, encryptedCert.getEncSymmKey().getBytes());

    System.out.println(const_.S3(8317) + this.symmKey.length);

    return CipherFuncs.decryptDES_OFB(this.symmKey, encryptedCert.getEncValue().getBytes());
  }

  /**
   * Returns the live list, so callers see later additions.
   */
  public List getCertificates() {
    return this.certs;
  }

  public byte[] getKMPrivateKey() {
    return this.kmPriKeyBytes;
  }

  public byte[] getSessionKey() {
    return this.symmKey;
  }

  public void parse(ASN1Encodable encodable)
    throws SGCryptoException, SGException, IOException
  {
    CertRepMessage message = CertRepMessage.getInstance(encodable);
    this.caPubs = message.getCaPubsBytes();

    CertResponse[] responses = message.getResponse();
    for (int i = 0; i < responses.length; i++) {
      checkPKIStatusInfo(responses[i].getStatus());
      this.certs.add(getCertificate(responses[i].getCertifiedKeyPair()));
    }
  }
}
