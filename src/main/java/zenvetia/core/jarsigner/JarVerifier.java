/*
 * Verifies a signed JAR from the command line. main collects each alias that has a top-level
 * META-INF/<alias>.SF entry, and verifySignature checks that alias's PKCS#7 block in
 * META-INF/<alias>.RSA. A signer passes when its RSA signature over the signed attributes holds
 * and their messageDigest equals the SHA-1 of the .SF file. The .SF file's SHA1-Digest-Manifest
 * must then match the manifest, and each manifest section's SHA1-Digest must match its entry's
 * bytes. The static jarFile is shared state that main must open before verifySignature runs, and
 * every digest is compared as Base64 text from hashStream.
 */
package zenvetia.core.jarsigner;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarException;
import java.util.jar.JarFile;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Constructed;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.pkcs7.ContentInfo;
import zenvetia.core.crypto.pkcs7.SignedData;
import zenvetia.core.crypto.pkcs7.SignerInfo;
import zenvetia.core.crypto.util.Base64Util;
import zenvetia.core.javax.crypto.MessageDigest;
import zenvetia.core.javax.crypto.Signature;
import zenvetia.core.provider.ZenveTia;

public class JarVerifier {

	static {
		// Runs once when the class loads, before any method here asks MessageDigest or Signature
		// for an algorithm by provider name.
		ZenveTia.addProvider();
	}

	/**
	 * Set by main and read by verifySignature; it must hold an open JarFile before verifySignature
	 * is called.
	 */
	static JarFile jarFile;

	private final static String SF_EXTENSION = ".SF";
	private final static String META_INF_PREFIX = "META-INF/";
	private final static String RSA_EXTENSION = ".RSA";

	private final static String NAME_HEADER = "Name";
	private final static String SIGNATURE_VERSION_HEADER = "Signature-Version";
	private final static String SUPPORTED_VERSION = "1.0";

	static final String SHA1_DIGEST_HEADER = "SHA1-Digest";

	/** The content of PKCS#9 messageDigest's OID (1.2.840.113549.1.9.4), the signed file's digest. */
	private static final byte[] MESSAGE_DIGEST_OID = { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7,
			0x0d, 0x01, 0x09, 0x04 };

	static final String SHA1_DIGEST_MANIFEST_HEADER = "SHA1-Digest-Manifest";

	private static Map sections = new HashMap();

	static final Attributes.Name SHA1_DIGEST_MANIFEST_NAME = new Attributes.Name(
			SHA1_DIGEST_MANIFEST_HEADER);

	static final Attributes.Name SHA1_DIGEST_NAME = new Attributes.Name(SHA1_DIGEST_HEADER);

	/**
	 * Reads exactly one line and hands it to parseNamedHeader; end of input becomes a JarException
	 * instead of a null header.
	 */
	private static String readNamedHeader(String expectedName,
			BufferedReader reader) throws IOException {
		String line;
		line = reader.readLine();
		if (line == null) {
			throw new JarException("unexpected end of file");
		}
		return parseNamedHeader(expectedName, reader, line);
	}

	/**
	 * Matches the first expectedName.length()+1 characters case-insensitively against
	 * "expectedName:" and takes the value from one character later, skipping the separator after
	 * the colon. For "Signature-Version: 1.0" the prefix is 18 characters and the value starts at
	 * index 19, giving "1.0". A line too short for either substring raises
	 * IndexOutOfBoundsException, which falls through to the JarException.
	 */
	private static String parseNamedHeader(String expectedName,
			BufferedReader reader, String line) throws IOException {
		try {
			if (line.substring(0, expectedName.length() + 1).equalsIgnoreCase(
					expectedName + ":")) {
				String value = line.substring(expectedName.length() + 2);
				return readContinuedValue(value, reader);
			}
		} catch (IndexOutOfBoundsException ignore) {
		}
		throw new JarException("unexpected '" + line + "'");
	}

	/**
	 * Registers a new, empty Attributes under the section's Name value and returns it, so the
	 * caller fills that section next; a repeated name replaces the earlier section in the map.
	 */
	private static Attributes startSection(String line,
			BufferedReader reader, Map sections) throws JarException {
		try {
			String name = parseNamedHeader(NAME_HEADER, reader, line);
			Attributes attributes = new Attributes();
			sections.put(name, attributes);
			return attributes;
		} catch (IOException e) {
			throw new JarException(
					"Section should start with a Name header: " + e.getMessage());
		}
	}

	/**
	 * Consumes lines up to and including the first blank line, or to end of input, adding each one
	 * as a header.
	 */
	private static void readAttributes(Attributes attributes,
			BufferedReader reader) throws IOException {
		String line;
		while ((line = reader.readLine()) != null) {
			if (line.equals(""))
				break;
			addAttribute(attributes, line, reader);
		}
	}

	/**
	 * Splits at the first ": ". With no separator, indexOf gives -1, substring throws, and the
	 * line is reported as a bad header.
	 */
	private static void addAttribute(Attributes attributes, String line,
			BufferedReader reader) throws IOException {
		try {
			int splitPos = line.indexOf(": ");
			attributes.putValue(line.substring(0, splitPos), readContinuedValue(
					line.substring(splitPos + 2), reader));
		} catch (IndexOutOfBoundsException e) {
			throw new JarException("Manifest contains a bad header: " + line);
		}
	}

	/**
	 * Returns false as soon as any check fails: a missing or unparsable .RSA block, any signer
	 * that cannot be verified, a manifest digest mismatch, or any manifest entry whose digest
	 * differs. It returns true only when every signer and every named entry passes.
	 */
	private static boolean verifySignature(String manifestAlias)
			throws IOException, Asn1Exception {
		boolean result = false;

		JarEntry rsaEntry = jarFile.getJarEntry(META_INF_PREFIX + manifestAlias
				+ RSA_EXTENSION);

		if (rsaEntry == null) {
			return false;
		}

		InputStream rsaIn = jarFile.getInputStream(rsaEntry);
		byte[] pkcs7circle;
		try {
			pkcs7circle = readBytesFromStream(rsaIn);
		} finally {
			rsaIn.close();
		}

		ContentInfo contentInfo = null;
		SignedData signedData = null;

		// Any parse failure of the PKCS#7 bytes counts as an unsigned alias rather than an
		// exception.
		try {
			contentInfo = new ContentInfo(pkcs7circle);
		} catch (Exception e) {

			return false;
		}

		signedData = new SignedData(contentInfo.getContent().getValue());

		Set certChain = signedData.getCertificates();

		JarEntry sfEntry = jarFile.getJarEntry(META_INF_PREFIX + manifestAlias + SF_EXTENSION);
		// Hashed once here and reused for every signer, since all of them must carry this same
		// digest.
		String sfDigest = hashStream(jarFile.getInputStream(sfEntry));

		Iterator iter = signedData.getSignerInfos().iterator();
		while (iter.hasNext()) {

			SignerInfo sginerInfo = (SignerInfo) iter.next();

			Signature verify;
			X509Certificate cert;

			try {
				// the signer's own certificate, which its issuer and serial number name
				cert = null;
				// Picks the certificate whose issuer and serial match the signer; with several
				// matches the last one wins. With none, cert stays null and the later call fails
				// inside the try, so the alias is rejected.
				for (Object each : certChain)
					if (sginerInfo.isIssuedAs((X509Certificate) each))
						cert = (X509Certificate) each;
				verify = Signature.getInstance("SHA1withRSASSAv2_1-PKCS1-V1_5",
						"ZenveTia_advance");
				verify.initVerify(cert.getPublicKey());
				verify.update(sginerInfo.getToBeSigned());

				result = verify.verify(sginerInfo.getSignature());
				if (!result) {
					return false;
				}

				// the signed attributes' message digest is that of the signature file
				result = false;
				// The signed attributes decode as a set of SEQUENCE elements, each holding an OID
				// followed by a SET whose first element is the value. Only the messageDigest
				// attribute sets result, so a signer without one leaves result false and is
				// rejected.
				Iterator attributes = ((Constructed) Asn1.decode(sginerInfo.getToBeSigned())).getElements().iterator();
				while (attributes.hasNext()) {
					Vector attribute = ((Constructed) attributes.next()).getElements();
					if (Arrays.equals(MESSAGE_DIGEST_OID, ((Oid) attribute.elementAt(0)).getContent()))
						result = sfDigest.equals(Base64Util.encode(((OctetString) ((Constructed) attribute
								.elementAt(1)).getElements().elementAt(0)).getBytes()));
				}
				if (!result) {
					return false;
				}

			} catch (Exception e) {
				// Errors from provider lookup, verification or ASN.1 decoding all reject the
				// alias.
				return false;
			}
		}

		// the signature file digests the manifest, and the manifest each entry that it names
		Attributes signedDigests = new Attributes();
		// The signature file's main headers, including SHA1-Digest-Manifest, go into
		// signedDigests. A fresh stream is opened because the earlier one was consumed by
		// hashStream.
		readSFManifest(signedDigests, new HashMap(), jarFile.getInputStream(sfEntry));
		// Digests the whole manifest file as stored, not a re-serialised Manifest object.
		if (!hashStream(jarFile.getInputStream(jarFile.getJarEntry(JarFile.MANIFEST_NAME))).equals(
				signedDigests.getValue(SHA1_DIGEST_MANIFEST_NAME))) {
			return false;
		}
		Iterator entries = jarFile.getManifest().getEntries().entrySet().iterator();
		// Skipped entirely when result is false. This happens when there were no signer infos,
		// because result then keeps its initial false. The loop stops at the first mismatch.
		while (result && entries.hasNext()) {
			Map.Entry entry = (Map.Entry) entries.next();
			JarEntry file = jarFile.getJarEntry((String) entry.getKey());
			// A section naming an entry absent from the JAR fails the check, as does a section
			// without SHA1-Digest, since equals(null) is false.
			result = file != null && hashStream(jarFile.getInputStream(file)).equals(
					((Attributes) entry.getValue()).getValue(SHA1_DIGEST_NAME));
		}
		return result;
	}

	/**
	 * Reads the stream to its end through SHA-1 from the named provider and returns the digest as
	 * Base64, the form used in manifest and signature-file headers; the stream is not closed here.
	 */
	public static String hashStream(InputStream in) throws IOException {

		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("SHA1","ZenveTia_advance");
		} catch (NoSuchAlgorithmException nsae) {
			nsae.printStackTrace();
		} catch (NoSuchProviderException nspe) {
			nspe.printStackTrace();
		}

		in = new BufferedInputStream(in, 4096);

		byte data[] = new byte[4096];
		// A zero-length read adds nothing to the digest; the loop ends only on -1.
		for (int read = 0; (read = in.read(data)) != -1;) {
			if (read > 0) {
				messageDigest.update(data, 0, read);
			}
		}
		return Base64Util.encode(messageDigest.digest());
	}

	/**
	 * Appends each following line that starts with a single space, dropping that space, so "abc"
	 * followed by " def" yields "abcdef". It relies on BufferedReader's mark and reset for a
	 * one-character lookahead.
	 */
	private static String readContinuedValue(String remainingValue,
			BufferedReader reader) throws IOException {
		StringBuffer buffer = new StringBuffer(remainingValue);

		boolean continued = true;
		while (continued) {
			reader.mark(1);
			// should be a space indicating a continued value
			if (reader.read() == ' ') {
				// append the rest of the line
				buffer.append(reader.readLine());
			} else {
				// Puts the non-space character back so the next readLine sees the whole line; at
				// end of input read() gives -1 and the loop also stops here.
				reader.reset();
				continued = false;
			}
		}
		return buffer.toString();
	}

	/**
	 * Prints "jar verified." only when at least one alias exists and all of them verify. Otherwise
	 * it prints "jar is unsigned." once.
	 */
	public static void main(String[] args) throws Exception {
		String jarFileName;
		String sectionName;

		if (args.length != 1) {
			System.out.println("ex) java JarVerifier jarfile");
			return;
		}
		jarFileName = args[0];
		jarFile = new JarFile(jarFileName);
		List manifestList = new ArrayList();

		// Jar Enum, Add manifestList
		Enumeration jarEntries = jarFile.entries();
		while (jarEntries.hasMoreElements()) {
			String entryName = ((JarEntry) jarEntries.nextElement()).getName();
			if (entryName.startsWith(META_INF_PREFIX)
					&& entryName.endsWith(SF_EXTENSION)) {
				// Each token overwrites tmp[0], so tmp[0] ends as the last path segment while
				// tmp.length counts the segments. "META-INF/CERT.SF" gives length 2 and "CERT.SF",
				// trimmed by three characters to the alias "CERT"; deeper paths are ignored.
				StringTokenizer st = new StringTokenizer(entryName, "/");
				String[] tmp = new String[st.countTokens()];
				while (st.hasMoreElements()) {
					tmp[0] = (String) st.nextElement();
				}

				if (tmp.length == 2) {
					sectionName = tmp[0];
					if (sectionName != null) {
						manifestList.add((String) sectionName.substring(0,
								sectionName.length() - 3));
					}
				}
			}
		}

		int index = 0;
		int count = manifestList.size();
		Iterator it = manifestList.iterator();
		while (it.hasNext()) {
			String manifestAlias = (String) it.next();
			boolean isChk = verifySignature(manifestAlias);
			if (!isChk) {
				System.out.println("jar is unsigned.");
				// Stops at the first failing alias, leaving index below count so the final checks
				// print nothing more.
				break;
			}
			index++;
		}
		if(index != 0 && index == count)
			System.out.println("jar verified.");
		else if (index == count)
			System.out.println("jar is unsigned.");

		jarFile.close();
	}

	/**
	 * Collects the whole stream into memory in 10240-byte reads; closing the stream is left to the
	 * caller.
	 */
	public static byte[] readBytesFromStream(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(10240);
		byte data[] = new byte[10240];

		int read;
		while ((read = inputStream.read(data)) != -1)
			buffer.write(data, 0, read);

		return buffer.toByteArray();
	}

	/**
	 * Fills attributes with the main section, then puts each later section into sections under its
	 * Name value.
	 */
	public static void readSFManifest(Attributes attributes, Map sections,
			InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				"UTF-8"));

		String sigVersion = Attributes.Name.SIGNATURE_VERSION.toString();
		String line;
		try {
			String version = readNamedHeader(sigVersion, reader);
			attributes.putValue(SIGNATURE_VERSION_HEADER, version);
			// A version other than "1.0" only prints a warning; parsing carries on.
			if (!SUPPORTED_VERSION.equals(version)) {
				System.out.println("Unexpected version number: " + version
						+ ". Continue (but may fail later)");
			}
		} catch (IOException e) {
			throw new JarException("Signature file MUST start with a "
					+ sigVersion + ": " + e.getMessage());
		}
		// Each round fills the current section up to a blank line. A following non-empty line must
		// be a Name header starting the next section, and end of input or a second consecutive
		// blank line ends parsing.
		while (true) {
			readAttributes(attributes, reader);
			if ((line = reader.readLine()) == null) {
				break;
			} else if (line.length() > 0) {
				attributes = startSection(line, reader, sections);
			} else
				break;

		}
	}
}
