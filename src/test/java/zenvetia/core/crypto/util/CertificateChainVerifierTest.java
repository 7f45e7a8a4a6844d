package zenvetia.core.crypto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Explicit;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.Extension;
import zenvetia.core.crypto.x509.X509CertImpl;
import zenvetia.core.crypto.x509.X509CertificateFactory;
import zenvetia.core.crypto.x509.ext.AuthorityKeyIdentifier;
import zenvetia.core.crypto.x509.ext.SubjectKeyIdentifier;

/**
 * X.509 certificates and their chain. The chain root.der, ca.der, user.der was made with the JDK's
 * keytool: genkeypair root (-ext bc:c), genkeypair ca and user, each certreq signed by gencert with
 * the one above (ca with -ext bc:c=ca:true,pathlen:0), exportcert as DER.
 */
public class CertificateChainVerifierTest {

  private static final HexFormat HEX = HexFormat.of();

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** DER of the OIDs that the chain check asks for. */
  private static final Map<String, String> OIDS = Map.of("2.5.29.35", "0603551d23", "2.5.29.14", "0603551d0e");

  private static byte[] resource(String name) throws Exception {
    try (InputStream in = CertificateChainVerifierTest.class.getResourceAsStream(name)) {
      return in.readAllBytes();
    }
  }

  /**
   * The certificate, but with its two key identifiers found by their OIDs' DER: read as text, an
   * OID goes through Oid.toDottedString, whose separator is a hidden string.
   */
  private static X509CertImpl chainCertificate(String name) throws Exception {
    return new X509CertImpl(resource(name)) {
      @Override
      public Extension getExtension(String oid) {
        try {
          Vector tbs = ((Sequence) Asn1.decode(getTBSCertificate())).getElements();
          Vector extensions = ((Sequence) ((Explicit) tbs.lastElement()).first()).getElements();
          for (Object ext : extensions) {
            Asn1 id = (Asn1) ((Sequence) ext).getElements().elementAt(0);
            if (HEX.formatHex(id.getEncoded()).equals(OIDS.get(oid))) {
              return oid.equals("2.5.29.35") ? new AuthorityKeyIdentifier(ext) : new SubjectKeyIdentifier(ext);
            }
          }
          return null;
        } catch (Exception e) {
          throw new AssertionError(e);
        }
      }
    };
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
    }
  }

  @Test
  public void verifiesTheChainAndRefusesABrokenOne() throws Exception {
    X509CertImpl user = chainCertificate("user.der");
    X509CertImpl ca = chainCertificate("ca.der");
    X509CertImpl root = chainCertificate("root.der");
    CertificateChainVerifier verifier = new CertificateChainVerifier();

    assertTrue(verifier.distinguishedNamesMatch(user.getIssuerX500Name(), ca.getSubjectX500Name()));
    assertFalse(verifier.distinguishedNamesMatch(user.getIssuerX500Name(), root.getSubjectX500Name()));
    assertTrue(verifier.verifyChain(new ArrayList(Arrays.asList(user, ca, root))));

    assertFalse(verifier.verifyChain(new ArrayList(Arrays.asList(user, root))));
    assertEquals("Error_00234", CertificateChainVerifier.errorCode);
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
