package com.selvetra.ks;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.UserNotice;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Date;

/**
 * Certificates and password-encrypted private keys as the store keeps them, made for the tests:
 * RSA keys, a policy with a user notice, and a virtual ID made from an identity and the key's
 * random number (the KISA identifyData in the subject alternative name). The app's certificate screens'
 * tests use its folder too.
 */
public final class TestCertificates {

	public static final String PASSWORD = "test1234!@";
	static final String IDENTITY = "8001011234567";
	static final String POLICY_OID = "1.2.410.200004.5.2.1.2";
	static final String POLICY_TEXT = "\uac1c\uc778 \ubc94\uc6a9";
	static final byte[] RANDOM = "0123456789abcdef0123".getBytes();
	static final long DAY = 24L * 60 * 60 * 1000;

	private static KeyPair keyPair;

	static synchronized KeyPair keyPair() throws Exception {
		if (keyPair == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			keyPair = generator.generateKeyPair();
		}
		return keyPair;
	}

	/** The virtual ID of an identity and a random number: SHA-256 twice over HashContent. */
	static byte[] vid(String identity, byte[] random) throws Exception {
		byte[] hashContent = new DERSequence(new ASN1Encodable[] {
				new DERPrintableString(identity), new DERBitString(random) }).getEncoded(ASN1Encoding.DER);
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		return sha256.digest(sha256.digest(hashContent));
	}

	/** A self-signed subscriber certificate for subject under policy, valid from notBefore to notAfter. */
	static byte[] certificate(String subject, String policy, Date notBefore, Date notAfter) throws Exception {
		X500Name name = new X500Name(subject);
		X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(0x1234abcdL),
				notBefore, notAfter, name, keyPair().getPublic());
		builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
		builder.addExtension(Extension.certificatePolicies, false, new CertificatePolicies(new PolicyInformation(
				new ASN1ObjectIdentifier(policy), new DERSequence(new PolicyQualifierInfo(
						org.bouncycastle.asn1.x509.PolicyQualifierId.id_qt_unotice,
						new UserNotice(null, POLICY_TEXT))))));
		ASN1ObjectIdentifier identifyData = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1");
		DERSequence vid = new DERSequence(new ASN1Encodable[] {
				new DERTaggedObject(true, 0, new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
				new DEROctetString(vid(IDENTITY, RANDOM)) });
		DERSequence data = new DERSequence(new ASN1Encodable[] { new DERUTF8String("\ud64d\uae38\ub3d9"),
				new DERSequence(new DERSequence(new ASN1Encodable[] { identifyData.branch("1"), vid })) });
		builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(
				GeneralName.otherName, new DERSequence(new ASN1Encodable[] { identifyData, new DERTaggedObject(true, 0, data) }))));
		return builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair().getPrivate())).getEncoded();
	}

	public static byte[] certificate() throws Exception {
		long now = System.currentTimeMillis();
		return certificate("CN=\ud64d\uae38\ub3d9()0001,OU=personal,O=TestCA,C=KR", POLICY_OID, new Date(now - DAY), new Date(now + 365 * DAY));
	}

	/** The private key with its random number, encrypted under password with PBES2 and SEED-CBC. */
	static byte[] encryptedKey(String password) throws Exception {
		PrivateKeyInfo plain = PrivateKeyInfo.getInstance(keyPair().getPrivate().getEncoded());
		PrivateKeyInfo withRandom = new PrivateKeyInfo(plain.getPrivateKeyAlgorithm(), plain.parsePrivateKey(),
				new DERSet(new Attribute(new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3"), new DERSet(new DERBitString(RANDOM)))));
		return new PKCS8EncryptedPrivateKeyInfoBuilder(withRandom)
				.build(new JcePKCSPBEOutputEncryptorBuilder(new ASN1ObjectIdentifier("1.2.410.200004.1.4"))
						.setProvider(new BouncyCastleProvider()).build(password.toCharArray()))
				.getEncoded();
	}

	/** A certificate folder under root: signCert.der and signPri.key. */
	public static KSCertificate folder(File root, byte[] cert) throws Exception {
		File dir = new File(root, "cert");
		dir.mkdirs();
		File certFile = new File(dir, "signCert.der");
		File keyFile = new File(dir, "signPri.key");
		Files.write(certFile.toPath(), cert);
		Files.write(keyFile.toPath(), encryptedKey(PASSWORD));
		return new KSCertificate(cert, dir.getPath(), certFile.getPath(), keyFile.getPath());
	}

	private TestCertificates() {
	}
}
