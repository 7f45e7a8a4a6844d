package com.selvetra.ks;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.EncryptionScheme;
import org.bouncycastle.asn1.pkcs.KeyDerivationFunc;
import org.bouncycastle.asn1.pkcs.PBEParameter;
import org.bouncycastle.asn1.pkcs.PBES2Parameters;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

/**
 * The password-encrypted private key file (PKCS#8 EncryptedPrivateKeyInfo) beside a certificate:
 * checking, changing and using its password. Keys encrypted with KISA's seedCBCWithSHA1 and with
 * PBES2 (PBKDF2 with HMAC-SHA1 or HMAC-SHA256, then SEED-CBC or AES-CBC) are read.
 */
public class KSPkcs8Util {

	public static final int ERR_WRONG_PASSWORD = -1001;
	/** The key file is missing or cannot be read. */
	public static final int ERR_KEY_READ = -3001;
	/** The key file is not an encrypted private key of a known kind. */
	public static final int ERR_KEY_FORMAT = -3002;
	/** The key file could not be written again. */
	public static final int ERR_KEY_WRITE = -3003;
	/** The private key holds no random number for the identity check. */
	public static final int ERR_NO_RANDOM = -3009;

	static final ASN1ObjectIdentifier SEED_CBC_WITH_SHA1 = new ASN1ObjectIdentifier("1.2.410.200004.1.15");
	static final ASN1ObjectIdentifier SEED_CBC = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
	static final ASN1ObjectIdentifier ID_RANDOM_NUM = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3");

	static final int NEW_KEY_ITERATIONS = 2048;

	private static final SecureRandom random = new SecureRandom();

	/**
	 * Reads and decrypts the key file. Throws KSException with ERR_KEY_READ, ERR_KEY_FORMAT or
	 * ERR_WRONG_PASSWORD.
	 */
	PrivateKeyInfo open(String keyPath, byte[] password) throws KSException {
		EncryptedPrivateKeyInfo encrypted = read(keyPath);
		byte[] plain = crypt(false, encrypted.getEncryptionAlgorithm(), password, encrypted.getEncryptedData());
		try {
			return PrivateKeyInfo.getInstance(plain);
		} catch (RuntimeException e) {
			// a wrong password that happened to leave valid padding
			throw new KSException(ERR_WRONG_PASSWORD, e);
		} finally {
			KSUtil.removeBytes(plain);
		}
	}

	/**
	 * The decrypted key as a JCA key, for signing.
	 */
	PrivateKey openPrivateKey(String keyPath, byte[] password) throws KSException {
		PrivateKeyInfo info = open(keyPath, password);
		try {
			// the key without its attributes, which a JCA key does not carry
			byte[] der = new PrivateKeyInfo(info.getPrivateKeyAlgorithm(), info.parsePrivateKey()).getEncoded();
			String algorithm = PKCSObjectIdentifiers.rsaEncryption.equals(info.getPrivateKeyAlgorithm().getAlgorithm()) ? "RSA" : "EC";
			return KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(der));
		} catch (Exception e) {
			throw new KSException(ERR_KEY_FORMAT, e);
		}
	}

	private static EncryptedPrivateKeyInfo read(String keyPath) throws KSException {
		byte[] der;
		try {
			der = KSUtil.readFile(keyPath);
		} catch (IOException | RuntimeException e) {
			throw new KSException(ERR_KEY_READ, e);
		}
		try {
			return EncryptedPrivateKeyInfo.getInstance(der);
		} catch (RuntimeException e) {
			throw new KSException(ERR_KEY_FORMAT, e);
		}
	}

	/**
	 * Encrypts or decrypts data under the password with the scheme and parameters that alg names.
	 */
	private static byte[] crypt(boolean encrypt, AlgorithmIdentifier alg, byte[] password, byte[] data) throws KSException {
		BlockCipher engine;
		byte[] key;
		byte[] iv;
		try {
			ASN1ObjectIdentifier scheme = alg.getAlgorithm();
			if (SEED_CBC_WITH_SHA1.equals(scheme)) {
				// KISA's PBE: DK = SHA-1 applied c times to password || salt, the key its first 16
				// bytes, the IV the first 16 bytes of SHA-1 of its last 4
				PBEParameter pbe = PBEParameter.getInstance(alg.getParameters());
				byte[] dk = new byte[20];
				SHA1Digest sha1 = new SHA1Digest();
				sha1.update(password, 0, password.length);
				sha1.update(pbe.getSalt(), 0, pbe.getSalt().length);
				sha1.doFinal(dk, 0);
				for (int i = 1; i < pbe.getIterationCount().intValue(); i++) {
					sha1.update(dk, 0, dk.length);
					sha1.doFinal(dk, 0);
				}
				key = Arrays.copyOf(dk, 16);
				byte[] div = new byte[20];
				sha1.update(dk, 16, 4);
				sha1.doFinal(div, 0);
				iv = Arrays.copyOf(div, 16);
				engine = new SEEDEngine();
			} else if (PKCSObjectIdentifiers.id_PBES2.equals(scheme)) {
				PBES2Parameters pbes2 = PBES2Parameters.getInstance(alg.getParameters());
				PBKDF2Params kdf = PBKDF2Params.getInstance(pbes2.getKeyDerivationFunc().getParameters());
				EncryptionScheme cipher = pbes2.getEncryptionScheme();
				ASN1ObjectIdentifier cipherOid = cipher.getAlgorithm();
				int keyLength;
				if (SEED_CBC.equals(cipherOid)) {
					engine = new SEEDEngine();
					keyLength = 16;
				} else if (NISTObjectIdentifiers.id_aes128_CBC.equals(cipherOid)) {
					engine = AESEngine.newInstance();
					keyLength = 16;
				} else if (NISTObjectIdentifiers.id_aes256_CBC.equals(cipherOid)) {
					engine = AESEngine.newInstance();
					keyLength = 32;
				} else {
					throw new KSException(ERR_KEY_FORMAT);
				}
				Digest prf;
				if (PKCSObjectIdentifiers.id_hmacWithSHA1.equals(kdf.getPrf().getAlgorithm()))
					prf = new SHA1Digest();
				else if (PKCSObjectIdentifiers.id_hmacWithSHA256.equals(kdf.getPrf().getAlgorithm()))
					prf = new SHA256Digest();
				else
					throw new KSException(ERR_KEY_FORMAT);
				PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(prf);
				generator.init(password, kdf.getSalt(), kdf.getIterationCount().intValue());
				key = ((KeyParameter) generator.generateDerivedParameters(keyLength * 8)).getKey();
				iv = ASN1OctetString.getInstance(cipher.getParameters()).getOctets();
			} else {
				throw new KSException(ERR_KEY_FORMAT);
			}
		} catch (RuntimeException e) {
			throw new KSException(ERR_KEY_FORMAT, e);
		}

		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(engine));
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
		byte[] out = new byte[cipher.getOutputSize(data.length)];
		try {
			int length = cipher.processBytes(data, 0, data.length, out, 0);
			length += cipher.doFinal(out, length);
			return Arrays.copyOf(out, length);
		} catch (InvalidCipherTextException e) {
			throw new KSException(ERR_WRONG_PASSWORD, e);
		} finally {
			KSUtil.removeBytes(key);
			KSUtil.removeBytes(out);
		}
	}

	/**
	 * The same scheme as alg with a new salt, and a new IV where the scheme carries one.
	 */
	private static AlgorithmIdentifier renew(AlgorithmIdentifier alg) {
		if (SEED_CBC_WITH_SHA1.equals(alg.getAlgorithm())) {
			PBEParameter pbe = PBEParameter.getInstance(alg.getParameters());
			return new AlgorithmIdentifier(alg.getAlgorithm(),
					new PBEParameter(randomBytes(pbe.getSalt().length), pbe.getIterationCount().intValue()));
		}
		PBES2Parameters pbes2 = PBES2Parameters.getInstance(alg.getParameters());
		PBKDF2Params kdf = PBKDF2Params.getInstance(pbes2.getKeyDerivationFunc().getParameters());
		EncryptionScheme cipher = pbes2.getEncryptionScheme();
		byte[] iv = ASN1OctetString.getInstance(cipher.getParameters()).getOctets();
		return new AlgorithmIdentifier(alg.getAlgorithm(), new PBES2Parameters(
				new KeyDerivationFunc(PKCSObjectIdentifiers.id_PBKDF2, kdf.getKeyLength() == null
						? new PBKDF2Params(randomBytes(kdf.getSalt().length), kdf.getIterationCount().intValue(), kdf.getPrf())
						: new PBKDF2Params(randomBytes(kdf.getSalt().length), kdf.getIterationCount().intValue(),
								kdf.getKeyLength().intValue(), kdf.getPrf())),
				new EncryptionScheme(cipher.getAlgorithm(), new DEROctetString(randomBytes(iv.length)))));
	}

	/**
	 * A new key file: privateKeyInfo encrypted under password with PBES2 (PBKDF2 with HMAC-SHA256,
	 * then SEED-CBC).
	 */
	byte[] encryptNew(byte[] privateKeyInfo, byte[] password) throws KSException {
		AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBES2, new PBES2Parameters(
				new KeyDerivationFunc(PKCSObjectIdentifiers.id_PBKDF2, new PBKDF2Params(randomBytes(16), NEW_KEY_ITERATIONS,
						new AlgorithmIdentifier(PKCSObjectIdentifiers.id_hmacWithSHA256, DERNull.INSTANCE))),
				new EncryptionScheme(SEED_CBC, new DEROctetString(randomBytes(16)))));
		try {
			return new EncryptedPrivateKeyInfo(alg, crypt(true, alg, password, privateKeyInfo)).getEncoded();
		} catch (IOException e) {
			throw new KSException(ERR_KEY_FORMAT, e);
		}
	}

	private static byte[] randomBytes(int length) {
		byte[] bytes = new byte[length];
		random.nextBytes(bytes);
		return bytes;
	}

	public boolean checkBytePwd(String keyPath, byte[] password) {
		try {
			open(keyPath, password);
			return true;
		} catch (KSException e) {
			return false;
		}
	}

	public boolean checkPwd(String keyPath, String password) {
		return checkBytePwd(keyPath, password.getBytes());
	}

	/**
	 * Encrypts the key again under newPassword, with the file's scheme and fresh salt and IV.
	 * Returns 0, or the error code of opening the key with oldPassword, or ERR_KEY_WRITE.
	 */
	public int changeBytePwd(String keyPath, byte[] oldPassword, byte[] newPassword) {
		try {
			EncryptedPrivateKeyInfo encrypted = read(keyPath);
			byte[] plain = open(keyPath, oldPassword).getEncoded();
			AlgorithmIdentifier alg = renew(encrypted.getEncryptionAlgorithm());
			byte[] der = new EncryptedPrivateKeyInfo(alg, crypt(true, alg, newPassword, plain)).getEncoded();
			KSUtil.removeBytes(plain);
			try {
				KSUtil.saveFileAppend(keyPath, der, false);
			} catch (IOException e) {
				return ERR_KEY_WRITE;
			}
			return 0;
		} catch (KSException e) {
			return e.errorCode;
		} catch (IOException e) {
			return ERR_KEY_FORMAT;
		}
	}

	public int changePwd(String keyPath, String oldPassword, String newPassword) {
		return changeBytePwd(keyPath, oldPassword.getBytes(), newPassword.getBytes());
	}

	/**
	 * The random number kept among the private key's attributes, which the identity check hashes
	 * with the identity; null when the key cannot be opened or holds none.
	 */
	public byte[] getRandom(String keyPath, byte[] password) {
		try {
			return randomOf(open(keyPath, password));
		} catch (KSException e) {
			return null;
		}
	}

	private static byte[] randomOf(PrivateKeyInfo info) {
		try {
			if (info.getAttributes() == null)
				return null;
			for (ASN1Encodable a : info.getAttributes()) {
				Attribute attribute = Attribute.getInstance(a);
				if (ID_RANDOM_NUM.equals(attribute.getAttrType()))
					return DERBitString.getInstance(attribute.getAttrValues().getObjectAt(0)).getOctets();
			}
		} catch (RuntimeException e) {
		}
		return null;
	}

	public byte[] getRandom(String keyPath, String password) {
		return getRandom(keyPath, password.getBytes());
	}

	/**
	 * Checks that identity belongs to the certificate's owner: the virtual ID in the certificate
	 * must come from identity and the private key's random number. Returns 0 when it does, or the
	 * error code.
	 */
	public int selfUserByteVerify(String certPath, String keyPath, byte[] identity, byte[] password) {
		KSX509Util cert;
		byte[] randomNum;
		try {
			cert = new KSX509Util(KSUtil.readFile(certPath));
			randomNum = randomOf(open(keyPath, password));
		} catch (KSException e) {
			return e.errorCode;
		} catch (IOException e) {
			return KSX509Util.ERR_CERT_PARSE;
		}
		if (randomNum == null)
			return ERR_NO_RANDOM;
		return cert.verifyVid(identity, randomNum);
	}

	public int selfUserVerify(String certPath, String keyPath, String identity, String password) {
		return selfUserByteVerify(certPath, keyPath, identity.getBytes(), password.getBytes());
	}
}
