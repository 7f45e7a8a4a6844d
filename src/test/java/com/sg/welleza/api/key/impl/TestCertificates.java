package com.sg.welleza.api.key.impl;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Keys and certificates that the tests make: a CA and the certificates it signs. */
public final class TestCertificates {

  private static final AtomicLong SERIAL = new AtomicLong(1);

  public static final KeyPair CA_KEYS = keys();
  public static final X509Certificate CA = certificate("CN=Test CA,O=Test,C=KR", CA_KEYS.getPublic(), "CN=Test CA,O=Test,C=KR", CA_KEYS.getPrivate(), 3650);

  private TestCertificates() {
  }

  public static KeyPair keys() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      return generator.generateKeyPair();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A certificate for the key, signed by the CA, valid from yesterday for daysValid days. */
  public static X509Certificate issue(String subject, PublicKey key, int daysValid, Extension... extensions) {
    return certificate(subject, key, "CN=Test CA,O=Test,C=KR", CA_KEYS.getPrivate(), daysValid, extensions);
  }

  static X509Certificate certificate(String subject, PublicKey key, String issuer, PrivateKey issuerKey, int daysValid,
      Extension... extensions) {
    try {
      long day = 24L * 3600 * 1000;
      Date from = new Date(System.currentTimeMillis() - day);
      X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer),
          BigInteger.valueOf(SERIAL.incrementAndGet()), from, new Date(from.getTime() + daysValid * day),
          new X500Name(subject), key);
      for (Extension extension : extensions) {
        builder.addExtension(extension);
      }
      return new JcaX509CertificateConverter().getCertificate(
          builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
