package com.ellazo.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGKeyPair;
import com.sg.welleza.api.key.SGKeyPairGenerator;
import com.sg.welleza.api.key.impl.NPKICertificate;
import com.sg.welleza.api.key.impl.NPKIPrivateKey;
import com.sg.welleza.api.key.impl.RAWPrivateKey;
import com.sg.welleza.api.key.impl.TestCertificates;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Signature;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CMPUtilTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  static final byte[] RANDOM = { 4, 8, 15, 16, 23, 42 };
  static final String PASSWORD = "pass1234!";

  /** Saves a user's issued certificates as the CA's answer hands them over, and returns their folder. */
  String save(UserInfo user) throws Exception {
    NPKICertificate signCert = new NPKICertificate(
        TestCertificates.issue("CN=홍길동()0001,OU=personal,O=Test,C=KR", user.getSignKeyPair().getPublic(), 365));
    NPKICertificate kmCert = new NPKICertificate(
        TestCertificates.issue("CN=홍길동()0001,OU=personal,O=Test,C=KR", user.getKmKeyPair().getPublic(), 365));
    String base = tmp.getRoot().getPath() + "/NPKI/";

    new CMPUtil(null, base).saveCertificate(base, user, TestCertificates.CA.getEncoded(), signCert, kmCert);

    return base + CommonUtil.getOrgName(signCert.getSubjectDN()) + "/USER/" + signCert.getSubjectDN() + "/";
  }

  static UserInfo user() throws Exception {
    UserInfo user = new UserInfo();
    user.setPassword(PASSWORD);
    user.setRandom(RANDOM);
    user.setSignKeyPair(SGKeyPairGenerator.getInstance(0).initialize(0, 1024, null).generateKeyPair());
    user.setKmKeyPair(SGKeyPairGenerator.getInstance(0).initialize(1, 1024, null).generateKeyPair());
    return user;
  }

  @Test
  public void savedCertificatesOpenWithThePasswordAndPackIntoPkcs12() throws Exception {
    UserInfo user = user();
    String dir = save(user);

    NPKIPrivateKey signKey = new NPKIPrivateKey(Files.readAllBytes(new File(dir, "signPri.key").toPath()), 0, PASSWORD);
    NPKIPrivateKey kmKey = new NPKIPrivateKey(Files.readAllBytes(new File(dir, "kmPri.key").toPath()), 1, PASSWORD);
    KeyStore p12 = KeyStore.getInstance("PKCS12");
    p12.load(new ByteArrayInputStream(CommonUtil.getP12Bytes(dir, PASSWORD)), PASSWORD.toCharArray());

    assertArrayEquals(user.getSignKeyPair().getPrivate().getEncoded(), signKey.getPrivateKey().getEncoded());
    assertArrayEquals(user.getKmKeyPair().getPrivate().getEncoded(), kmKey.getPrivateKey().getEncoded());
    assertArrayEquals(RANDOM, CMPUtil.getRbytes(dir + "signPri.key", PASSWORD));
    assertArrayEquals(TestCertificates.CA.getEncoded(), Files.readAllBytes(new File(dir, "CaPubs").toPath()));
    assertEquals(2, p12.size());
    assertArrayEquals(Files.readAllBytes(new File(dir, "kmCert.der").toPath()), p12.getCertificate("1").getEncoded());
  }

  @Test(expected = IllegalStateException.class)
  public void onlyAFreshlyMadeKeyIsSaved() throws Exception {
    UserInfo user = user();
    byte[] keyFile = new com.sg.welleza.api.key.SGPrivateKeyGenerator(
        ((RAWPrivateKey) user.getSignKeyPair().getPrivate()).getPrivateKey()).generate(PASSWORD).getEncoded();
    user.setSignKeyPair(new SGKeyPair(user.getSignKeyPair().getPublic(), new NPKIPrivateKey(keyFile, 0, PASSWORD)));

    save(user);
  }

  @Test
  public void signsWithTheCertificatesSignatureAlgorithm() throws Exception {
    UserInfo user = user();
    String dir = save(user);

    byte[] signed = CMPUtil.signData(null, dir + "signCert.der", dir + "signPri.key", PASSWORD, "주문".getBytes("UTF-8"));

    Signature verifier = Signature.getInstance("SHA256withRSA");
    verifier.initVerify(user.getSignKeyPair().getPublic());
    verifier.update("주문".getBytes("UTF-8"));
    assertTrue(verifier.verify(signed));
  }
}
