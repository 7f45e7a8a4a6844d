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
import zenvetia.core.crypto.x509.Extensions;
import zenvetia.core.crypto.x509.X509CertImpl;
import zenvetia.core.crypto.x509.X509CertificateFactory;
import zenvetia.core.crypto.x509.ext.CertificatePolicy;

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

  /**
   * A certificate's policy with a lone CPS qualifier is read with its uri, as the extensions are read:
   * SEQUENCE { SEQUENCE { OID 2.5.29.32, OCTET STRING { SEQUENCE { SEQUENCE { OID 1.2.410.200004.5.1.1.5,
   * SEQUENCE { SEQUENCE { OID 1.3.6.1.5.5.7.2.1, IA5String "http://cps.example/" } } } } } } }.
   */
  @Test
  public void readsAPolicyWithOneCpsQualifier() throws Exception {
    byte[] der = java.util.HexFormat.of().parseHex("303c303a0603551d2004333031302f060a2a831a8c9a4405010105"
        + "3021301f06082b060105050702011613687474703a2f2f6370732e6578616d706c652f");
    CertificatePolicy read = (CertificatePolicy) new Extensions(der).get("2.5.29.32");
    assertEquals("http://cps.example/", read.getCPSUri());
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
