package zenvetia.core.crypto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import zenvetia.core.crypto.x509.X509CertImpl;
import zenvetia.core.crypto.x509.X509CertificateFactory;

/**
 * X.509 certificates and their chain. The chain root.der, ca.der, user.der was made with the JDK's
 * keytool: genkeypair root (-ext bc:c), genkeypair ca and user, each certreq signed by gencert with
 * the one above (ca with -ext bc:c=ca:true,pathlen:0), exportcert as DER.
 */
public class CertificateChainVerifierTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static byte[] resource(String name) throws Exception {
    try (InputStream in = CertificateChainVerifierTest.class.getResourceAsStream(name)) {
      return in.readAllBytes();
    }
  }

  @Test
  public void readsKeytoolCertificatesAsTheJdkDoes() throws Exception {
    CertificateFactory jdkFactory = CertificateFactory.getInstance("X.509");
    X509CertificateFactory factory = new X509CertificateFactory();
    for (String name : new String[] {"root.der", "ca.der", "user.der"}) {
      byte[] der = resource(name);
      X509Certificate jdk = (X509Certificate) jdkFactory.generateCertificate(new java.io.ByteArrayInputStream(der));
      X509CertImpl ours = (X509CertImpl) factory.engineGenerateCertificate(new java.io.ByteArrayInputStream(der));
      assertEquals(name, jdk.getSerialNumber(), ours.getSerialNumber());
      assertEquals(name, jdk.getVersion(), ours.getVersion());
      assertArrayEquals(name, jdk.getTBSCertificate(), ours.getTBSCertificate());
      assertArrayEquals(name, jdk.getSignature(), ours.getSignature());
      assertArrayEquals(name, der, ours.getEncoded());
      assertEquals(name, jdk.getSigAlgName(), ours.getSigAlgName());
      assertEquals(name, jdk.getPublicKey(), ours.getPublicKey());
    }
  }

  private String file(String name) throws Exception {
    java.io.File file = tmp.newFile(name);
    java.nio.file.Files.write(file.toPath(), resource(name));
    return file.getPath();
  }

  /**
   * The chain's files are read, and each certificate's authority key identifier and names are matched
   * with the one above it (found by their dotted OIDs); a chain that skips the CA is refused, as is its
   * signature under the root's key and a user certificate whose signature was altered.
   */
  @Test
  public void verifiesTheChainAndRefusesABrokenOne() throws Exception {
    CertificateChainVerifier verifier = new CertificateChainVerifier();
    String rootFile = file("root.der");
    String caFile = file("ca.der");
    assertTrue(verifier.verifyCertificateFiles(rootFile, caFile, file("user.der")));

    X509CertificateFactory factory = new X509CertificateFactory();
    X509CertImpl user = (X509CertImpl) factory.engineGenerateCertificate(new java.io.ByteArrayInputStream(resource("user.der")));
    X509CertImpl ca = (X509CertImpl) factory.engineGenerateCertificate(new java.io.ByteArrayInputStream(resource("ca.der")));
    X509CertImpl root = (X509CertImpl) factory.engineGenerateCertificate(new java.io.ByteArrayInputStream(resource("root.der")));
    assertFalse(verifier.distinguishedNamesMatch(user.getIssuerX500Name(), root.getSubjectX500Name()));
    assertFalse(verifier.verifyChain(new ArrayList(Arrays.asList(user, root))));
    assertEquals("Error_00234", CertificateChainVerifier.errorCode);
    assertTrue(verifier.verifyChain(new ArrayList(Arrays.asList(user, ca, root))));
    user.verify(ca.getPublicKey());
    assertThrows(java.security.SignatureException.class, () -> user.verify(root.getPublicKey()));

    byte[] forged = resource("user.der");
    forged[forged.length - 1] ^= 1;
    java.io.File forgedFile = tmp.newFile("forged.der");
    java.nio.file.Files.write(forgedFile.toPath(), forged);
    assertFalse(verifier.verifyCertificateFiles(rootFile, caFile, forgedFile.getPath()));
  }

  @Test
  public void refusesAMissingOrUnreadableCertificateFile() throws Exception {
    CertificateChainVerifier verifier = new CertificateChainVerifier();
    String missing = new java.io.File(tmp.getRoot(), "missing.der").getPath();
    assertFalse(verifier.verifyCertificateFiles(missing, missing, missing));
    assertEquals("Error_0025", CertificateChainVerifier.errorCode);

    java.io.File broken = tmp.newFile("broken.der");
    java.nio.file.Files.write(broken.toPath(), Arrays.copyOf(resource("root.der"), 100));
    assertFalse(verifier.verifyCertificateFiles(broken.getPath(), missing, missing));
    assertEquals("Error_0026", CertificateChainVerifier.errorCode);
  }
}
