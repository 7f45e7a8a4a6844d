package zenvetia.core.crypto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import org.junit.Test;

/** The library's digests, through Digester, checked against the JDK's. */
public class DigesterTest {

  private static final byte[] DATA = "abc".getBytes();

  @Test
  public void digestsAsTheJdkDoes() throws Exception {
    Digester sha1 = new Digester();
    sha1.update(DATA);
    assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(DATA), sha1.finishDigest());

    Digester sha256 = new Digester("SHA-256", true);
    assertArrayEquals(
        Base64.getEncoder().encode(MessageDigest.getInstance("SHA-256").digest(DATA)), sha256.digestData(DATA));

    assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest(DATA)),
        Digester.digestWithAlgorithm("SHA-512", DATA));
  }

  @Test(expected = NoSuchAlgorithmException.class)
  public void refusesAnUnknownAlgorithm() throws Exception {
    new Digester("NO-SUCH-DIGEST");
  }

  @Test(expected = FileNotFoundException.class)
  public void refusesAMissingFile() throws Exception {
    new Digester().updateFromFile("/nonexistent/zenvetia-digest-input", null);
  }
}
