package dorlato.util.asn1;

import static org.junit.Assert.assertArrayEquals;

import dorlato.ber.OctetString2;
import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import org.junit.Test;

/**
 * BTWCertificate.getAuthorityKeyID names the extension by a hidden string; from the extension's
 * value on, it reads it as this test does.
 */
public class SensorGroupTest {

  private static final String CERTIFICATE =
      "-----BEGIN CERTIFICATE-----\n"
      + "MIIBgDCCASegAwIBAgIUUFVWx4r6qShtmwPcZWieBgM10L4wCgYIKoZIzj0EAwIw\n"
      + "DDEKMAgGA1UEAwwBdDAgFw0yNjEyMTcwMTM1MzJaGA8yMTI2MTEyMzAxMzUzMlow\n"
      + "DDEKMAgGA1UEAwwBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABEBn2Kc4/wBS\n"
      + "DrZ37vTUixB4dE9J83g6oFt04QkZGD740SWfNMBgGB/Pbr02B8SrbabRmPCuTeOB\n"
      + "ru+g+Dvtd0qjZTBjMB0GA1UdDgQWBBTScKnvSIBpdAQtmh53bC7wROGkVTAfBgNV\n"
      + "HSMEGDAWgBTScKnvSIBpdAQtmh53bC7wROGkVTAPBgNVHRMBAf8EBTADAQH/MBAG\n"
      + "A1UdIAQJMAcwBQYDKgMEMAoGCCqGSM49BAMCA0cAMEQCIAnjrgwOJGaUN7QFLF6S\n"
      + "HTpToifAgaL8tIjr9UzujxBJAiApMgHdXnWTZPr8cd2NK4BiSUZZaSQcjM/g/cFP\n"
      + "whyxHw==\n"
      + "-----END CERTIFICATE-----\n";

  @Test
  public void readsTheKeyIdentifierOfAnAuthorityKeyIdentifier() throws Exception {
    X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes("US-ASCII")));
    // self-signed: the authority's key identifier is the subject key identifier, the last 20 bytes
    byte[] subjectKeyId = certificate.getExtensionValue("2.5.29.14");
    byte[] expected = Arrays.copyOfRange(subjectKeyId, subjectKeyId.length - 20, subjectKeyId.length);

    OctetString2 wrapper = new OctetString2("aki");
    wrapper.decodeContent(certificate.getExtensionValue("2.5.29.35"));
    SensorGroup identifier = new SensorGroup("aki");
    identifier.decodeContent((byte[]) wrapper.getValue());

    assertArrayEquals(expected, (byte[]) identifier.getFirst().getValue());
  }
}
