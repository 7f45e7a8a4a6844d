package zenvetia.core.jarsigner;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jar verifier on signed.jar: one file, hello.txt, signed by the JDK's jarsigner with
 * -digestalg SHA1 -sigalg SHA1withRSA -sigfile SIGNER and a keytool RSA key (root.der's).
 * chain.jar is signed the same way by a key whose keytool chain holds its CA (CN=C), so its
 * signature block holds both certificates, the CA's first.
 */
public class JarVerifierTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private File signedJar() throws Exception {
    return jar("signed.jar");
  }

  private File jar(String name) throws Exception {
    File jar = tmp.newFile(name);
    try (InputStream in = getClass().getResourceAsStream(name)) {
      Files.write(jar.toPath(), in.readAllBytes());
    }
    return jar;
  }

  private static String run(File jar) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      JarVerifier.main(new String[] {jar.getPath()});
    } finally {
      System.setOut(out);
    }
    return printed.toString().trim();
  }

  @Test
  public void verifiesASignedJarAndNotAnUnsignedOne() throws Exception {
    assertEquals("jar verified.", run(signedJar()));

    File unsigned = tmp.newFile("unsigned.jar");
    try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(unsigned))) {
      jar.putNextEntry(new ZipEntry("hello.txt"));
      jar.write("hello".getBytes());
    }
    assertEquals("jar is unsigned.", run(unsigned));
  }

  /** A signed jar whose file was changed after signing is not taken as verified. */
  @Test
  public void aJarChangedAfterSigningIsNotVerified() throws Exception {
    File changed = tmp.newFile("changed.jar");
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(signedJar()));
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(changed))) {
      for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
        out.putNextEntry(new ZipEntry(entry.getName()));
        out.write(entry.getName().equals("hello.txt") ? "changed".getBytes() : in.readAllBytes());
      }
    }
    assertEquals("jar is unsigned.", run(changed));
  }

  /** The signature is checked with the signer's certificate, not the CA's that comes first. */
  @Test
  public void verifiesAJarWhoseBlockHoldsTheSignersChain() throws Exception {
    assertEquals("jar verified.", run(jar("chain.jar")));
  }

  /** The signature file's digests are those of the manifest and of its hello.txt section. */
  @Test
  public void signatureFileDigestsTheManifest() throws Exception {
    try (JarFile jar = new JarFile(signedJar(), false)) {
      byte[] manifest = jar.getInputStream(jar.getEntry("META-INF/MANIFEST.MF")).readAllBytes();
      Attributes main = new Attributes();
      Map sections = new HashMap();
      JarVerifier.readSFManifest(main, sections, jar.getInputStream(jar.getEntry("META-INF/SIGNER.SF")));

      assertEquals("1.0", main.getValue("Signature-Version"));
      assertEquals(main.getValue("SHA1-Digest-Manifest"), JarVerifier.hashStream(new ByteArrayInputStream(manifest)));
      String text = new String(manifest, StandardCharsets.UTF_8);
      byte[] section = text.substring(text.indexOf("Name: hello.txt")).getBytes(StandardCharsets.UTF_8);
      assertEquals(((Attributes) sections.get("hello.txt")).getValue("SHA1-Digest"),
          JarVerifier.hashStream(new ByteArrayInputStream(section)));
    }
  }
}
