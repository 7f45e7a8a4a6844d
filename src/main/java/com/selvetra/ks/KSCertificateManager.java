/*
 * Stores, finds, reads, checks and deletes certificate and private key files on the device, and
 * wraps password and user checks on them. The save methods follow one path: parse the certificate
 * with KSX509Util, keep the target under a storage root with isWithin, build a per-issuer,
 * per-subject directory through getInternalCertDir, getExternalCertDir or makeCertDirPath, then
 * write with KSUtil.saveFileAppend. Password, random and user-verify calls forward to a new
 * KSPkcs8Util on the key path. The _T variants first decrypt the password with
 * KSUtil.getPasswdFromTranskeyEncData and wipe it afterwards, and the ProtectedData variants clear
 * their input in finally. libInitialize sets the shared static InnerNativeLibraryPath and then
 * calls KSNative.getInstance().
 */
package com.selvetra.ks;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.signkorea.securedata.ProtectedData;
import com.stealien.const_;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class KSCertificateManager implements CertificateApi {

	/**
	 * Shared static set by the libInitialize overloads. The no-argument form clears it to null.
	 * The Context form sets it to the app data dir plus a suffix even when that file is missing.
	 * The String form sets it only after its file is found.
	 */
	public static String InnerNativeLibraryPath;

	// Accepts only the certificate related file names.
	private static class CertFileFilter implements FilenameFilter {
		/**
		 * The directory argument is ignored and only the name's ending decides. DeleteCerts
		 * therefore descends only into subdirectories whose names carry one of the three endings.
		 */
		@Override
		public boolean accept(File returnDl, String name) {
			if (name.endsWith(const_.S3(6176)))
				return true;
			if (name.endsWith(const_.S3(6177)))
				return true;
			if (name.endsWith(const_.S3(6178)))
				return true;
			return false;
		}
	}

	/**
	 * Deletes a plain file outright. For a directory, it recurses into each entry accepted by
	 * CertFileFilter and ANDs the results, leaving the directory itself in place. A missing path
	 * gives false. A directory with no matching entries gives true because returnDl starts true.
	 * &= keeps going after a failure, so every matching entry is still tried; for example, true
	 * then false gives false.
	 */
	public static boolean DeleteCerts(String Path) {
		boolean returnDl = true;

		int i;
		File file = new File(Path);

		if (!file.exists())
			return false;

		if (!file.isDirectory())
			return file.delete();

		String[] fnames = file.list(new CertFileFilter());

		for (i = 0; i < fnames.length; i++) {
			returnDl &= DeleteCerts(new File(file, fnames[i]).getPath());
		}

		return returnDl;
	}

	/**
	 * Sends the client's key-init message with type byte 1, waits for the server's reply and hands
	 * it to keyFinal. crlVerify treats a negative return as failure. Exceptions from the session
	 * or client propagate to the caller.
	 */
	private static int keyExchange(KeyExchangeSession session,
			KSClient client) throws Exception {
		session.send(client.keyInit(), (byte) 1);
		return client.keyFinal(session.receive());
	}

	/**
	 * Hashes the string's bytes in the platform default charset with MD5 and returns 32 lowercase
	 * hex digits. Returns null if the MD5 provider is unavailable.
	 */
	private static String md5Hex(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(text.getBytes());
			byte[] hash = digest.digest();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0;; i++) {
				if (i >= hash.length)
					return buffer.toString();
				// Adding 256 forces three hex digits, so dropping the first leaves a zero-padded
				// pair. Byte 0x0a gives 266, then "10a", then "0a". Byte -1 masks to 255, gives
				// 511, then "1ff", then "ff".
				buffer.append(Integer.toString(
						(hash[i] & 0xFF) + 256, 16).substring(1));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Alias of joinCertPath used by the save methods. The returned subject directory is not
	 * created here, so callers run mkdirs on it.
	 */
	private static String makeCertDirPath(String basePath, String subject) {
		return joinCertPath(basePath, subject);
	}

	/**
	 * Compares canonical forms, so ".." segments and symbolic links are resolved before the check.
	 * The target counts as inside when it equals the base or starts with the base plus a
	 * separator; the separator keeps /x/NPKIa from matching base /x/NPKI. getCanonicalPath can
	 * throw IOException, which the save methods turn into false or a rethrown IOException.
	 */
	private static boolean isWithin(String basePath, String path) throws IOException {
		String base = new File(basePath).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	/**
	 * Picks a CA-specific directory under EXTERNAL_STORAGE_ROOT by exact, case-sensitive
	 * comparison of caName against fixed names. Unknown names fall back to a generic base followed
	 * by caName itself. joinCertPath then adds a middle directory and the subject, and the result
	 * is created. The four-name group returns early with its fixed path. The context parameter is
	 * not read.
	 */
	private static String getExternalCertDir(String caName, String subject,
			Context context) {
		String str;
		if (caName.equals(const_.S3(6179))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6180)
					+ const_.S3(6181)
					+ const_.S3(6182)
					+ const_.S3(6183);
		} else if (caName.equals(const_.S3(6184))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6185)
					+ const_.S3(6186)
					+ const_.S3(6187)
					+ const_.S3(6188);
		} else if (caName.equals(const_.S3(6189))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6190)
					+ const_.S3(6191)
					+ const_.S3(6192)
					+ const_.S3(6193);
		} else if (caName.equals(const_.S3(6194))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6195)
					+ const_.S3(6196)
					+ const_.S3(6197)
					+ const_.S3(6198);
		} else if (caName.equals(const_.S3(6199))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6200)
					+ const_.S3(6201)
					+ const_.S3(6202)
					+ const_.S3(6203);
		} else if (caName.equals(const_.S3(6204))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6205)
					+ const_.S3(6206)
					+ const_.S3(6207)
					+ const_.S3(6208);
		} else if (caName.equals(const_.S3(6209))) {
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6210)
					+ const_.S3(6211)
					+ const_.S3(6212)
					+ const_.S3(6213);
		} else if ((caName.equals(const_.S3(6214)))
				|| ((const_.S3(6215)).equals(caName))
				|| ((const_.S3(6216)).equals(caName))
				|| ((const_.S3(6217)).equals(caName))) {
			// this group uses a fixed directory without the subject part
			str = EXTERNAL_STORAGE_ROOT
					+ const_.S3(6221)
					+ const_.S3(6222)
					+ const_.S3(6223)
					+ const_.S3(6224)
					+ const_.S3(6225)
					+ const_.S3(6226);
			new File(str).mkdirs();
			return str;
		} else {
			str = EXTERNAL_STORAGE_ROOT
					+ const_.S3(6218)
					+ const_.S3(6219)
					+ const_.S3(6220)
					+ caName;
		}
		// mkdirs creates the whole chain, including the subject directory, so callers can write
		// files straight into the returned path.
		String str2 = joinCertPath(str, subject);
		new File(str2).mkdirs();
		return str2;
	}

	/**
	 * Builds base + separator + middle + separator + subject. The middle segment reuses an
	 * existing entry that matches S3(6227) case-insensitively, keeping its on-disk spelling, or
	 * else appends S3(6228) and creates that directory. When the base does not exist or is not a
	 * directory, no middle segment is added. Nothing below the middle directory is created here.
	 */
	private static String joinCertPath(String basePath,
			String subject) {
		StringBuffer buffer = new StringBuffer();
		Boolean bool = false;
		buffer.append(basePath);
		// Adding the separator only when it is missing keeps a base such as /a/ from gaining a
		// second slash at this point.
		if (!basePath.endsWith(File.separator))
			buffer.append(File.separator);
		File dir = new File(buffer.toString());
		if ((dir.exists()) && (dir.isDirectory())) {
			String[] names = dir.list();
			int j;
			// dir.list() gives null on an I/O error; the scan is then skipped and the S3(6228)
			// fallback is used.
			if (names != null) {
				int i = names.length;
				for (j = 0; ; j++) {
					if (j >= i)
						break;
					String str = names[j];
					if (!str.equalsIgnoreCase(const_.S3(6227)))
						continue;
					bool = true;
					buffer.append(str);
					break;
				}
			}
			if (bool == false) {
				buffer.append(const_.S3(6228));
				String str2 = buffer.toString();
				new File(str2).mkdirs();
			}
		}
		buffer.append(File.separator);
		buffer.append(subject);
		return buffer.toString();
	}

	/**
	 * Same selection and layout as getExternalCertDir, rooted at the app's data directory instead
	 * of EXTERNAL_STORAGE_ROOT. Every branch reads context.getApplicationInfo().dataDir, so
	 * context is required here.
	 */
	private static String getInternalCertDir(String caName, String subject, Context context) {
		String str;
		if (caName.equals(const_.S3(6229))) {
			str = context.getApplicationInfo().dataDir
					+ const_.S3(6230) + const_.S3(6231)
					+ const_.S3(6232) + const_.S3(6233);
		} else if (caName.equals(const_.S3(6234))) {
			str = context.getApplicationInfo().dataDir + const_.S3(6235)
					+ const_.S3(6236) + const_.S3(6237)
					+ const_.S3(6238);
		} else if (caName.equals(const_.S3(6239))) {
			str = context.getApplicationInfo().dataDir + const_.S3(6240)
					+ const_.S3(6241) + const_.S3(6242)
					+ const_.S3(6243);
		} else if (caName.equals(const_.S3(6244))) {
			str = context.getApplicationInfo().dataDir + const_.S3(6245)
					+ const_.S3(6246) + const_.S3(6247)
					+ const_.S3(6248);
		} else if (caName.equals(const_.S3(6249))) {
			str = context.getApplicationInfo().dataDir + const_.S3(6250)
					+ const_.S3(6251) + const_.S3(6252)
					+ const_.S3(6253);
		} else if (caName.equals(const_.S3(6254))) {
			str = context.getApplicationInfo().dataDir
					+ const_.S3(6255) + const_.S3(6256)
					+ const_.S3(6257) + const_.S3(6258);
		} else if (caName.equals(const_.S3(6259))) {
			str = context.getApplicationInfo().dataDir + const_.S3(6260)
					+ const_.S3(6261) + const_.S3(6262)
					+ const_.S3(6263);
		} else if ((caName.equals(const_.S3(6264)))
				|| ((const_.S3(6265)).equals(caName))
				|| ((const_.S3(6266)).equals(caName))
				|| ((const_.S3(6267)).equals(caName))) {
			// this group uses a fixed directory without the subject part
			str = context.getApplicationInfo().dataDir
					+ const_.S3(6271) + const_.S3(6272)
					+ const_.S3(6273) + const_.S3(6274)
					+ const_.S3(6275) + const_.S3(6276);
			new File(str).mkdirs();
			return str;
		} else {
			str = context.getApplicationInfo().dataDir
					+ const_.S3(6268) + const_.S3(6269)
					+ const_.S3(6270) + caName;
		}
		String str2 = joinCertPath(str, subject);
		new File(str2).mkdirs();
		return str2;
	}

	/**
	 * Deprecated byte-array alias that forwards to changePwd(KSCertificate, byte[], byte[]) with
	 * no extra handling.
	 */
	@Deprecated
	public static int changeBytePwd(KSCertificate certificate,
			byte[] oldPassword, byte[] newPassword) {
		return changePwd(certificate, oldPassword,
				newPassword);
	}

	/**
	 * Decrypts both passwords, then KSUtil.isValidPassword must accept the new one before anything
	 * changes. A KSException raised in that block returns its errorCode. The finally wipes both
	 * plain passwords on every exit. A decryption failure returns 0xfffff253, which as an int is
	 * -3501, the same code changePwd_T returns.
	 */
	@Deprecated
	public static int changeBytePwdWithComplexity_T(
			KSCertificate certificate, byte[] oldEncData,
			byte[] oldEncKey, byte[] newEncData,
			byte[] newEncKey) {
		int i;
		try {
			byte[] oldPassword = KSUtil.getPasswdFromTranskeyEncData(
					oldEncData, oldEncKey);
			byte[] newPassword = KSUtil.getPasswdFromTranskeyEncData(
					newEncData, newEncKey);
			try {
				KSUtil.isValidPassword(newPassword);
				int j = changeBytePwd(certificate, oldPassword,
						newPassword);
				i = j;
			} catch (KSException e) {
				i = e.errorCode;
				return i;
			} finally {
				KSUtil.removeBytes(oldPassword);
				KSUtil.removeBytes(newPassword);
			}
			return i;
		} catch (KSException e) {
			int errcode = 0xfffff253;
			return errcode;
		}
	}

	@Deprecated
	public static int changeBytePwd_T(KSCertificate certificate,
			byte[] oldEncData, byte[] oldEncKey,
			byte[] newEncData, byte[] newEncKey) {
		return changePwd_T(certificate, oldEncData,
				oldEncKey, newEncData, newEncKey);
	}

	/**
	 * Extracts both plain passwords and forwards them; a KSException from getData becomes its
	 * errorCode. The finally clears both ProtectedData objects even when the first extraction
	 * fails.
	 */
	public static int changePwd(KSCertificate certificate,
			ProtectedData origin, ProtectedData target) {
		int i = 0;
		try {
			byte[] org = origin.getData();
			byte[] tg = target.getData();
			i = changePwd(certificate, org, tg);
		} catch (KSException e) {
			i = e.errorCode;
		} finally {
			origin.clear();
			target.clear();
		}
		return i;
	}

	@Deprecated
	public static int changePwd(KSCertificate certificate,
			String oldPassword, String newPassword) {
		return changeBytePwd(certificate, oldPassword.getBytes(),
				newPassword.getBytes());
	}

	/**
	 * Passes only the key path and both passwords to a new KSPkcs8Util and returns its result
	 * unchanged; the certificate file is not read.
	 */
	@Deprecated
	public static int changePwd(KSCertificate certificate,
			byte[] oldPassword, byte[] newPassword) {
		return new KSPkcs8Util().changeBytePwd(certificate.getKeyPath(),
				oldPassword, newPassword);
	}

	/**
	 * Takes a directory rather than a certificate; KSUtil.makeKeyFilePath derives the key file
	 * inside it.
	 */
	@Deprecated
	public static int changePwd(String certDir, String oldPassword,
			String newPassword) {
		return new KSPkcs8Util().changePwd(KSUtil.makeKeyFilePath(certDir),
				oldPassword, newPassword);
	}

	/**
	 * A decryption failure returns -3501 without calling changePwd. Once both passwords are
	 * decrypted, the finally wipes them after the change, whatever its result.
	 */
	@Deprecated
	public static int changePwd_T(KSCertificate certificate,
			byte[] oldEncData, byte[] oldEncKey,
			byte[] newEncData, byte[] newEncKey) {
		byte oldPassword[];
		byte newPassword[];
		try {
			oldPassword = KSUtil.getPasswdFromTranskeyEncData(
					oldEncData, oldEncKey);
			newPassword = KSUtil.getPasswdFromTranskeyEncData(
					newEncData, newEncKey);
			try {
				int i = changePwd(certificate, oldPassword, newPassword);
				return i;
			} finally {
				KSUtil.removeBytes(oldPassword);
				KSUtil.removeBytes(newPassword);
			}
		} catch (KSException e) {
			return -3501;
		}
	}

	@Deprecated
	public static boolean checkBytePwd(KSCertificate certificate,
			byte[] password) {
		return checkPwd(certificate, password);
	}

	@Deprecated
	public static boolean checkBytePwd_T(KSCertificate certificate,
			byte[] encData, byte[] encKey) {
		return checkPwd_T(certificate, encData,
				encKey);
	}

	/**
	 * A KSException while extracting the password counts as a wrong password and gives false. p is
	 * cleared in every case.
	 */
	public static boolean checkPwd(KSCertificate certificate,
			ProtectedData p) {
		boolean flag = false;
		try {
			byte[] data = p.getData();
			flag = checkPwd(certificate, data);
		} catch (KSException e) {
			flag = false;
		} finally {
			p.clear();
		}
		return flag;
	}

	@Deprecated
	public static boolean checkPwd(KSCertificate certificate,
			String password) {
		return checkPwd(certificate, password.getBytes());
	}

	/**
	 * The check reads only the key file at getKeyPath() through KSPkcs8Util.checkBytePwd.
	 */
	@Deprecated
	public static boolean checkPwd(KSCertificate certificate,
			byte[] password) {
		return new KSPkcs8Util().checkBytePwd(certificate.getKeyPath(),
				password);
	}

	@Deprecated
	public static boolean checkPwd(String certDir, String password) {
		return new KSPkcs8Util().checkPwd(KSUtil.makeKeyFilePath(certDir),
				password);
	}

	/**
	 * A failed decryption is swallowed and reported as false, the same result as a wrong password.
	 */
	@Deprecated
	public static boolean checkPwd_T(KSCertificate certificate,
			byte[] encData, byte[] encKey) {
		byte[] password;
		try {
			password = KSUtil.getPasswdFromTranskeyEncData(
					encData, encKey);
			try {
				return checkPwd(certificate, password);
			} finally {
				KSUtil.removeBytes(password);
			}
		} catch (KSException e) {
		}
		return false;
	}

	/**
	 * Passes getCertPath() as the directory argument, so the file actually read is
	 * KSUtil.makeSignCertFilePath applied to that path.
	 */
	public static String crlVerify(KSCertificate certificate,
			String server, int port) {
		return crlVerify(certificate.getCertPath(), server,
				port);
	}

	/**
	 * Returns a result string rather than a code. It reads the sign certificate from certDir,
	 * opens a session to server:port, runs the key exchange, sends the encrypted, length-prefixed
	 * certificate and reads one reply. Each stage has its own failure string, and only a non-null
	 * reply reaches S3(6277). A file read error gives S3(6282) before any network work.
	 */
	public static String crlVerify(String certDir, String server,
			int port) {
		KSClient client = new KSClient();
		String str = KSUtil
				.makeSignCertFilePath(certDir);
		byte[] certBytes = null;
		try {
			certBytes = KSUtil.readFile(str);
			KeyExchangeSession session;
			try {
				session = new KeyExchangeSession(
						server, port);
				int i;
				try {
					i = keyExchange(session, client);
					// -100 is the one negative result that earns a second keyExchange on the same
					// session and client. Any other negative code, or a second failure, is
					// returned in the message with the code appended.
					if (i < 0) {
						if (i != -100) {
							return "CRL \uac80\uc99d \uc11c\ubc84\uc640 \ud0a4\uad50\ud658\uc744 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.["
									+ i + "]";
						}
						// one more attempt
						i = keyExchange(session,
								client);
						if (i < 0) {
							return "CRL \uac80\uc99d \uc11c\ubc84\uc640 \ud0a4\uad50\ud658\uc744 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.["
									+ i + "]";
						}
					}
				} catch (Exception e) {
					return const_.S3(6280);
				}
				try {
					// certificate prefixed with its two byte big-endian length
					byte[] message = new byte[2 + certBytes.length];
					// Two bytes hold lengths up to 65535. A 1200-byte certificate (0x04B0) gives
					// bytes 0x04 and 0xB0, followed by the 1200 certificate bytes.
					message[0] = ((byte) (0xFF & certBytes.length >>> 8));
					message[1] = ((byte) (0xFF & certBytes.length));
					System.arraycopy(certBytes, 0, message, 2,
							certBytes.length);
					// client.encrypt runs on the same client that finished keyExchange, so the
					// exchange has to come first. The payload goes out with type byte -16 (0xF0).
					session.send(
							client.encrypt(message),
							(byte) -16);
				} catch (Exception e) {
					return const_.S3(6279);
				}
				try {
					// Only the reply's presence is checked and its contents are not inspected; a
					// null reply returns the fixed message on the next line.
					if (session.receive() == null)
						return "\ud574\ub2f9 \uc778\uc99d\uc11c\ub294 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc778\uc99d\uc11c\uc785\ub2c8\ub2e4.";
				} catch (Exception e) {
					e.printStackTrace();
					return const_.S3(6278);
				}
			} catch (SessionException e) {
				return const_.S3(6281);
			}

		} catch (IOException e) {
			return const_.S3(6282);
		}
		return const_.S3(6277);
	}

	/**
	 * Chooses a strategy from getPath(). When the path contains S3(6283), only the sign
	 * certificate and key files are removed, certificate first: -3007 if the certificate delete
	 * fails (the key is left), -3008 if the key delete fails. Otherwise, a certificate or key path
	 * that is a directory hands off to deleteCert(String). If neither is a directory, every file
	 * under getDirPath() goes, then the directory itself.
	 */
	public static int deleteCert(KSCertificate ks_cert) {
		String filePath = ks_cert.getPath();

		if (filePath.contains(const_.S3(6283))) {
			String str = KSUtil.makeSignCertFilePath(ks_cert.getCertPath());
			String str2 = KSUtil.makeKeyFilePath(ks_cert.getKeyPath());

			File certFile = new File(str);
			if (!certFile.delete()) {
				return -3007;
			}

			File keyFile = new File(str2);
			if (!keyFile.delete()) {
				return -3008;
			}
			return 0;

		} else {
			File certFile = new File(ks_cert.getCertPath());
			File keyFile = new File(ks_cert.getKeyPath());
			File certDir = new File(ks_cert.getDirPath());
			if ((certFile.isDirectory()) || (keyFile.isDirectory())) {
				return deleteCert(filePath);
			} else {
				// deleteFolder removes files only, so any nested subdirectory makes the following
				// certDir.delete() fail and the method returns -3008.
				if (!deleteFolder(certDir))
					return -3008;
				if (!certDir.delete())
					return -3008;
				return 0;
			}
		}
	}

	/**
	 * Null or empty input returns -3007 at once. Both main files removed gives 0. The certificate
	 * kept but the key removed leaves -3007. The key not removed gives -3008 whatever happened to
	 * the certificate. The two extra files and the directory are deleted best-effort and never
	 * change the result.
	 */
	public static int deleteCert(String certPath) {
		int i = -3007;
		if ((certPath == null) || (certPath.equals("")))
			return i;
		String dirPath = certPath;
		// dirPath is certPath with every occurrence of the first matching marker removed; when
		// neither marker occurs it equals certPath.
		if (certPath.contains(const_.S3(6284))) {
			dirPath = certPath.replace(const_.S3(6285), "");
		} else if (certPath.contains(const_.S3(6286))) {
			dirPath = certPath.replace(const_.S3(6287), "");
		}

		String str = KSUtil.makeSignCertFilePath(certPath);
		String str3 = KSUtil.makeKeyFilePath(certPath);
		File localFile = new File(str);
		if (localFile.delete())
			i = 0;
		localFile = new File(str3);
		if (!localFile.delete()) {
			i = -3008;
		}

		localFile = new File(dirPath + const_.S3(6288));
		if (localFile.exists()) {
			localFile.delete();
		}
		localFile = new File(dirPath + const_.S3(6289));
		if (localFile.exists()) {
			localFile.delete();
		}

		// Paths containing S3(6290) keep their directory. The others try to delete it, which
		// File.delete does only when it is already empty.
		if (certPath.contains(const_.S3(6290))) {
			return i;
		}
		localFile = new File(dirPath);
		if (localFile.exists()) {
			localFile.delete();
		}

		return i;
	}

	/**
	 * Deletes each entry that is a regular file and skips directories and missing paths; single
	 * delete failures are ignored. Returns false only when an exception escapes the loop, such as
	 * from a null list.
	 */
	public static boolean deleteFiles(List<String> paths) {
		boolean flag = false;
		try {
			Iterator<String> iterator = paths.iterator();
			while (iterator.hasNext()) {
				String str = iterator.next();
				File file = new File(str);
				if (!file.isFile())
					continue;
				file.delete();
			}
			flag = true;
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Collects every path beneath folder with searchFolder, then deletes the files; directories,
	 * including folder itself, are left in place.
	 */
	public static boolean deleteFolder(File folder) {
		LinkedList<String> paths = new LinkedList<String>();
		searchFolder(folder, paths);
		return deleteFiles(paths);
	}

	/**
	 * The root depends on the external storage state. If the state differs from S3(6291), the path
	 * is built under the app data directory. If it equals S3(6291) but differs from S3(6330), null
	 * is returned. Otherwise it is built under EXTERNAL_STORAGE_ROOT. Both roots use the same
	 * suffix pieces per CA name, and unknown names end in caName. No directory is created and no
	 * subject is added.
	 */
	public static String getCaCertPath(String caName, Context context) {
		String str;
		if (!Environment.getExternalStorageState().equals(const_.S3(6291))) {
			if (caName.equals(const_.S3(6292)))
				str = context.getApplicationInfo().dataDir + const_.S3(6293)
						+ const_.S3(6294) + const_.S3(6295)
						+ const_.S3(6296);
			else if (caName.equals(const_.S3(6297)))
				str = context.getApplicationInfo().dataDir + const_.S3(6298)
						+ const_.S3(6299) + const_.S3(6300)
						+ const_.S3(6301);
			else if (caName.equals(const_.S3(6302)))
				str = context.getApplicationInfo().dataDir + const_.S3(6303)
						+ const_.S3(6304) + const_.S3(6305)
						+ const_.S3(6306);
			else if (caName.equals(const_.S3(6307)))
				str = context.getApplicationInfo().dataDir + const_.S3(6308)
						+ const_.S3(6309) + const_.S3(6310)
						+ const_.S3(6311);
			else if (caName.equals(const_.S3(6312)))
				str = context.getApplicationInfo().dataDir + const_.S3(6313)
						+ const_.S3(6314) + const_.S3(6315)
						+ const_.S3(6316);
			else if (caName.equals(const_.S3(6317)))
				str = context.getApplicationInfo().dataDir + const_.S3(6318)
						+ const_.S3(6319) + const_.S3(6320)
						+ const_.S3(6321);
			else if (caName.equals(const_.S3(6322)))
				str = context.getApplicationInfo().dataDir + const_.S3(6323)
						+ const_.S3(6324) + const_.S3(6325)
						+ const_.S3(6326);
			else
				str = context.getApplicationInfo().dataDir + const_.S3(6327)
						+ const_.S3(6328) + const_.S3(6329)
						+ caName;
			return str;
		}

		if (!Environment.getExternalStorageState().equals(const_.S3(6330)))
			return null;

		if (caName.equals(const_.S3(6331)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6293)
					+ const_.S3(6294)
					+ const_.S3(6295)
					+ const_.S3(6296);
		else if (caName.equals(const_.S3(6332)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6298)
					+ const_.S3(6299)
					+ const_.S3(6300)
					+ const_.S3(6301);
		else if (caName.equals(const_.S3(6333)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6303)
					+ const_.S3(6304)
					+ const_.S3(6305)
					+ const_.S3(6306);
		else if (caName.equals(const_.S3(6334)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6308)
					+ const_.S3(6309)
					+ const_.S3(6310)
					+ const_.S3(6311);
		else if (caName.equals(const_.S3(6335)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6313)
					+ const_.S3(6314)
					+ const_.S3(6315)
					+ const_.S3(6316);
		else if (caName.equals(const_.S3(6336)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6318)
					+ const_.S3(6319)
					+ const_.S3(6320)
					+ const_.S3(6321);
		else if (caName.equals(const_.S3(6337)))
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6323)
					+ const_.S3(6324)
					+ const_.S3(6325)
					+ const_.S3(6326);
		else
			str = EXTERNAL_STORAGE_ROOT + const_.S3(6338)
					+ const_.S3(6339)
					+ const_.S3(6340) + caName;
		return str;
	}

	/**
	 * Reads the file at getCertPath() as is. getCert(String) below instead treats its argument as
	 * a directory and derives the sign certificate file. Both return null on IOException.
	 */
	public static byte[] getCert(KSCertificate certificate) {
		String certPath = certificate.getCertPath();
		try {
			byte[] returnDl = KSUtil.readFile(certPath);
			return returnDl;
		} catch (IOException e) {
			return null;
		}
	}

	public static byte[] getCert(String certDir) {
		String str = KSUtil.makeSignCertFilePath(certDir);
		try {
			byte[] certBytes = KSUtil.readFile(str);
			return certBytes;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Reads kmCert.der from the certificate's directory, the name the km save methods write; read
	 * errors give null.
	 */
	public static byte[] getKmCert(KSCertificate certificate) {
		String str = certificate.getDirPath();
		try {
			byte[] certBytes = KSUtil.readFile(str + "/kmCert.der");
			if (certBytes == null)
				return null;
			return certBytes;
		} catch (IOException e) {
		}
		return null;
	}

	public static byte[] getKmCert(String certDir) {
		try {
			byte[] certBytes = KSUtil.readFile(certDir + "/kmCert.der");
			if (certBytes == null)
				return null;
			return certBytes;
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * Reads kmPri.key from the same directory as kmCert.der; null on IOException.
	 */
	public static byte[] getKmPri(KSCertificate certificate) {
		String str = certificate.getDirPath();
		try {
			byte[] returnDl = KSUtil.readFile(str + "/kmPri.key");
			return returnDl;
		} catch (IOException e) {
			return null;
		}
	}

	public static byte[] getKmPri(String certDir) {
		try {
			byte[] returnDl = KSUtil.readFile(certDir + "/kmPri.key");
			return returnDl;
		} catch (IOException e) {
			return null;
		}
	}

	public static byte[] getPri(KSCertificate certificate) {
		String keyPath = certificate.getKeyPath();
		try {
			byte[] returnDl = KSUtil.readFile(keyPath);
			return returnDl;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Treats certDir as a directory and lets KSUtil.makeKeyFilePath name the key file in it.
	 */
	public static byte[] getPri(String certDir) {
		String str = KSUtil.makeKeyFilePath(certDir);
		try {
			byte[] returnDl = KSUtil.readFile(str);
			return returnDl;
		} catch (IOException e) {
			return null;
		}
	}

	@Nullable
	public static byte[] getRandom(KSCertificate certificate,
			ProtectedData p) {
		byte[] random = null;
		try {
			byte[] data = p.getData();
			random = getRandom(certificate, data);
		} catch (KSException e) {
			random = null;
		} finally {
			p.clear();
		}
		return random;
	}

	@Deprecated
	public static byte[] getRandom(KSCertificate certificate,
			String password) {
		return getRandom(certificate, password.getBytes());
	}

	@Deprecated
	public static byte[] getRandom(KSCertificate certificate,
			byte[] password) {
		return new KSPkcs8Util().getRandom(certificate.getKeyPath(),
				password);
	}

	@Deprecated
	public static byte[] getRandom(String certDir, String password) {
		return new KSPkcs8Util().getRandom(KSUtil.makeKeyFilePath(certDir),
				password);
	}

	/**
	 * A decryption failure returns null. Otherwise the decrypted password is wiped after the call,
	 * even if that call throws.
	 */
	@Deprecated
	public static byte[] getRandom_T(KSCertificate certificate,
			byte[] encData, byte[] encKey) {
		byte[] password;
		try {
			password = KSUtil.getPasswdFromTranskeyEncData(
					encData, encKey);
			try {
				byte[] random = getRandom(certificate,
						password);
				return random;
			} finally {
				KSUtil.removeBytes(password);
			}
		} catch (KSException e) {
		}
		return null;
	}

	/**
	 * Clears the library path, then calls KSNative.getInstance() and returns -3701. The overloads
	 * differ in the path they set and the code they return: -3701, -3700, -3702, or -3703 when the
	 * expected file is missing.
	 */
	public static int libInitialize() {
		InnerNativeLibraryPath = null;

		KSNative.getInstance();

		return -3701;
	}

	/**
	 * The field is assigned before the existence check. A -3703 return therefore still leaves
	 * InnerNativeLibraryPath pointing at the missing file, and KSNative is not called.
	 */
	public static int libInitialize(Context context) {
		InnerNativeLibraryPath = context.getApplicationInfo().dataDir + const_.S3(6341);
		if (!new File(InnerNativeLibraryPath).exists())
			return -3703;

		KSNative.getInstance();

		return -3700;
	}

	/**
	 * Here the field changes only after the file is found, so on -3703 it keeps its previous
	 * value.
	 */
	public static int libInitialize(String libDir) {
		libDir = libDir + const_.S3(6342);
		if (!new File(libDir).exists()) {
			return -3703;
		}
		InnerNativeLibraryPath = libDir;
		KSNative.getInstance();

		return -3702;
	}

	/**
	 * Writes the sign certificate and key under storage_path. Returns false for a null path, a
	 * rejected location or any exception, whose stack trace is printed. GPKI certificates go flat
	 * into GPKI/Certificate/class2 as <name>_sig.cer and <name>_sig.key. Others go into a
	 * directory below NPKI/<issuer>, built by makeCertDirPath, as signCert.der and signPri.key.
	 * The certificate is written before the key, so a failed key write leaves the certificate on
	 * disk.
	 */
	public static boolean saveCertAndKey(String storage_path,
			byte[] certBytes, byte[] keyBytes, Context context) {
		if (storage_path == null)
			return false;

		try {
			if (!storage_path.endsWith("/"))
				storage_path = storage_path + "/";
			KSX509Util certUtil = new KSX509Util(certBytes);

			String Path;
			String dirStr = storage_path;
			String issuername;
			if (certUtil.isGpki()) {
				issuername = new String(certUtil.certInfo.getFileName());
				// The containment check runs before mkdirs, so a file name that climbs out of
				// class2 creates nothing.
				if (!isWithin(dirStr + "/GPKI/Certificate/class2/",
						dirStr + "/GPKI/Certificate/class2/" + issuername + "_sig.cer"))
					return false;
				new File(dirStr + "/GPKI/Certificate/class2/").mkdirs();

				KSUtil.saveFileAppend(dirStr + "/GPKI/Certificate/class2/" + issuername + "_sig.cer", certBytes, false);
				Path = dirStr + "/GPKI/Certificate/class2/" + issuername + "_sig.key";
			} else {
				issuername = new String(certUtil.certInfo.getIssuerName());
				String uidx = certUtil.getSubjectDn();
				// The issuer and subject come from the certificate, so the target is checked to
				// stay under NPKI before createDirectories or mkdirs runs. A rejected name leaves
				// nothing on disk.
				if (!isWithin(storage_path + "NPKI/",
						storage_path + "NPKI/" + issuername + "/" + uidx))
					return false;

				KSCertificateLoader.createDirectories(storage_path,
						context);

				// makeCertDirPath places the subject below the middle directory chosen by
				// joinCertPath; mkdirs then creates the subject directory itself.
				Path = makeCertDirPath(storage_path + "NPKI/" + issuername, uidx);
				new File(Path).mkdirs();

				KSUtil.saveFileAppend(Path + "/signCert.der", certBytes, false);

				Path = Path + "/signPri.key";
			}

			KSUtil.saveFileAppend(Path, keyBytes, false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Uses the root that KSCertificateLoader derives from the current external storage state and
	 * S3(6343).
	 */
	public static boolean saveCertAndKey(byte[] certBytes, byte[] keyBytes, Context context) throws IOException {
		return saveCertAndKey(KSCertificateLoader.getAbsolutePath(
				Environment.getExternalStorageState(), const_.S3(6343), context),
				certBytes, keyBytes, context);
	}

	/**
	 * Saves the sign pair first and the km pair only when that succeeds. A km failure returns
	 * false but leaves the sign files written.
	 */
	public static boolean saveCertAndKey(byte[] certBytes, byte[] keyBytes, byte[] kmCertBytes, byte[] kmKeyBytes, Context context) throws IOException {
		if (saveCertAndKey(KSCertificateLoader.getDefaultStorageRoot(context),
				certBytes, keyBytes, context))
			return savekmCertAndKey(KSCertificateLoader.getDefaultStorageRoot(context),
					kmCertBytes, kmKeyBytes, context);
		else
			return false;
	}

	public static boolean saveCertAndKey_ISP(String certHash, String issuername, Context context) throws IOException {
		return saveCertAndKey_ISP(certHash, issuername, KSCertificateLoader.getDefaultStorageRoot(context) + const_.S3(6344), context);
	}

	/**
	 * Names both files from the certificate: the subject DN is MD5-hashed and its last eight hex
	 * digits are reordered pairwise. The PEM text is saved as <name>.cert and issuernameHash's
	 * bytes as <name>.priv. Any exception gives false, including a PEM or parse failure or md5Hex
	 * returning null.
	 */
	public static boolean saveCertAndKey_ISP(String certHash, String issuernameHash, String path, Context context) throws IOException {
		try {
			KSX509Util certUtil = new KSX509Util(KSPem.decode(certHash));
			String issuername = md5Hex(certUtil.getSubjectDn());
			// From a 32-digit MD5 hex string, only digits 24 to 31 remain.
			issuername = issuername.substring(24);
			// last four bytes of the digest in reversed byte order
			String str2;
			// Example: a tail of "1a2b3c4d" becomes "4d3c2b1a".
			str2 = issuername.substring(6, 8) + issuername.substring(4, 6) + issuername.substring(2, 4) + issuername.substring(0, 2);

			File dir = new File(path);
			if (!dir.exists())
				dir.mkdirs();
			// An existing non-directory at path stops the save before any file is written.
			if (!dir.isDirectory())
				return false;

			KSUtil.saveFileAppend(path + "/" + str2 + ".cert", certHash.getBytes(), false);
			KSUtil.saveFileAppend(path + "/" + str2 + ".priv", issuernameHash.getBytes(), false);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A certificate that fails to parse returns false; later failures surface as an IOException
	 * with no message or cause. The storage state picks the app data directory or
	 * EXTERNAL_STORAGE_ROOT, and when neither condition holds, nothing is written and true is
	 * still returned. The km certificate is written before its key, so a failed key write leaves
	 * the certificate behind.
	 */
	public static boolean saveCertAndKey_Km(byte[] certBytes, byte[] keyBytes, Context context) throws IOException {
		KSX509Util certUtil = null;
		try {
			certUtil = new KSX509Util(certBytes);
		} catch (KSException e1) {
			e1.printStackTrace();
			return false;
		}
		String paths = new String(certUtil.certInfo.getIssuerName());

		String uid = certUtil.getSubjectDn();
		String dirStr = null;
		if (!Environment.getExternalStorageState().equals(const_.S3(6345))) {
			try {
				String root = context.getApplicationInfo().dataDir;
				// The containment check runs before createDirectories and the directory calls, which
				// create directories as a side effect. Every failure is rethrown as a bare
				// IOException.
				if (!isWithin(root, root + File.separator + paths + File.separator + uid))
					throw new IOException();
				KSCertificateLoader.createDirectories(context.getApplicationInfo().dataDir, context);
				// getInternalCertDir creates the CA and subject directories before the two writes.
				dirStr = getInternalCertDir(paths, uid, context);

				KSUtil.saveFileAppend(dirStr + "/kmCert.der", certBytes, false);

				KSUtil.saveFileAppend(dirStr + "/kmPri.key", keyBytes, false);

			} catch (Exception e2) {
				e2.printStackTrace();
				throw new IOException();
			}
		} else if (Environment.getExternalStorageState().equals(const_.S3(6346))) {
			try {
				if (!isWithin(EXTERNAL_STORAGE_ROOT, EXTERNAL_STORAGE_ROOT + File.separator + paths + File.separator + uid))
					throw new IOException();
				KSCertificateLoader.createDirectories(EXTERNAL_STORAGE_ROOT, context);
				dirStr = getExternalCertDir(paths, uid, context);

				KSUtil.saveFileAppend(dirStr + "/kmCert.der", certBytes, false);

				KSUtil.saveFileAppend(dirStr + "/kmPri.key", keyBytes, false);

			} catch (Exception e1) {
				e1.printStackTrace();
				throw new IOException();
			}
		}
		return true;
	}

	/**
	 * Writes four files into one directory in a fixed order: sign certificate, sign key, km
	 * certificate, km key. A failure partway leaves the earlier files and throws a bare
	 * IOException. Only certBytes is parsed, so the km certificate's issuer and subject play no
	 * part in the location.
	 */
	public static boolean saveCertAndKey_Sign_Km(byte[] certBytes, byte[] keyBytes, byte[] kmCertBytes, byte[] kmKeyBytes, Context context) throws IOException {
		KSX509Util certUtil = null;
		try {
			// As in saveCertAndKey_Km, a certificate that fails to parse gives false here.
			certUtil = new KSX509Util(certBytes);
		} catch (KSException e1) {
			e1.printStackTrace();
			return false;
		}

		String paths = new String(certUtil.certInfo.getIssuerName());

		String uid = certUtil.getSubjectDn();
		String dirStr = null;
		if (!Environment.getExternalStorageState().equals(const_.S3(6347))) {
			try {
				String root = context.getApplicationInfo().dataDir;
				if (!isWithin(root, root + File.separator + paths + File.separator + uid))
					throw new IOException();
				KSCertificateLoader.createDirectories(context.getApplicationInfo().dataDir, context);
				dirStr = getInternalCertDir(paths, uid, context);

				KSUtil.saveFileAppend(dirStr + "/signCert.der", certBytes, false);

				KSUtil.saveFileAppend(dirStr + "/signPri.key", keyBytes, false);

				KSUtil.saveFileAppend(dirStr + "/kmCert.der", kmCertBytes, false);

				KSUtil.saveFileAppend(dirStr + "/kmPri.key", kmKeyBytes, false);

			} catch (Exception e2) {
				e2.printStackTrace();
				throw new IOException();

			}
		} else if (Environment.getExternalStorageState().equals(const_.S3(6348))) {
			try {
				if (!isWithin(EXTERNAL_STORAGE_ROOT, EXTERNAL_STORAGE_ROOT + File.separator + paths + File.separator + uid))
					throw new IOException();
				KSCertificateLoader.createDirectories(EXTERNAL_STORAGE_ROOT, context);
				dirStr = getExternalCertDir(paths, uid, context);

				KSUtil.saveFileAppend(dirStr + "/signCert.der", certBytes, false);

				KSUtil.saveFileAppend(dirStr + "/signPri.key", keyBytes, false);

				KSUtil.saveFileAppend(dirStr + "/kmCert.der", kmCertBytes, false);

				KSUtil.saveFileAppend(dirStr + "/kmPri.key", kmKeyBytes, false);

			} catch (Exception e1) {
				e1.printStackTrace();
				throw new IOException();

			}
		}
		return true;
	}

	/**
	 * Wraps path between the app root and S3(6351), adding S3(6352) in between only when the root
	 * does not already end with S3(6350), then delegates to saveCertAndKey.
	 */
	public static boolean saveCertAndKeytoApp(String path, byte[] certBytes, byte[] keyBytes, Context context) throws IOException {
		String str = KSCertificateLoader.getAbsolutePath(const_.S3(6349), context);
		if (str.endsWith(const_.S3(6350)))
			path = str + path + const_.S3(6351);
		else
			path = str + const_.S3(6352) + path + const_.S3(6351);
		return saveCertAndKey(path, certBytes, keyBytes, context);
	}

	public static boolean saveCertAndKeytoApp(byte[] certBytes, byte[] keyBytes, Context context) throws IOException {
		String str = KSCertificateLoader.getAbsolutePath(const_.S3(6353), context);
		return saveCertAndKey(str, certBytes, keyBytes, context);
	}

	/**
	 * Computes the root twice, once per pair; the km pair is saved only after the sign pair
	 * succeeds.
	 */
	public static boolean saveCertAndKeytoApp(byte[] certBytes, byte[] keyBytes, byte[] kmCertBytes, byte[] kmKeyBytes, Context context) throws IOException {
		if (saveCertAndKey(KSCertificateLoader.getAbsolutePath(const_.S3(6354), context), certBytes, keyBytes, context))
			return savekmCertAndKey(KSCertificateLoader.getAbsolutePath(const_.S3(6355), context), kmCertBytes, kmKeyBytes, context);
		else
			return false;
	}

	/**
	 * Same as saveCertAndKeytoApp, with the root taken from S3(6356).
	 */
	public static boolean saveCertAndKeytoSDCard(byte[] certBytes,
			byte[] keyBytes, Context context) throws IOException {
		String str = KSCertificateLoader.getAbsolutePath(const_.S3(6356), context);
		return saveCertAndKey(str, certBytes, keyBytes, context);
	}

	public static boolean saveCertAndKeytoSDCard(byte[] certBytes,
			byte[] keyBytes, byte[] kmCertBytes, byte[] kmKeyBytes,
			Context context) throws IOException {
		if (saveCertAndKey(KSCertificateLoader.getAbsolutePath(const_.S3(6357), context), certBytes, keyBytes, context))
			return savekmCertAndKey(KSCertificateLoader.getAbsolutePath(const_.S3(6358), context), kmCertBytes, kmKeyBytes, context);
		else
			return false;
	}

	/**
	 * Follows the NPKI branch of saveCertAndKey for the km pair: same containment check, directory
	 * layout and write order, writing kmCert.der then kmPri.key. Returns false on a null path, a
	 * rejected location or any exception. There is no GPKI branch, so every certificate is stored
	 * under NPKI by issuer and subject.
	 */
	public static boolean savekmCertAndKey(String storagePath,
			byte[] certBytes, byte[] keyBytes, Context context) {
		if (storagePath == null)
			return false;

		try {
			if (!storagePath.endsWith("/"))
				storagePath = storagePath + "/";
			KSX509Util certUtil = new KSX509Util(certBytes);

			String paths = new String(certUtil.certInfo.getIssuerName());
			String uid = certUtil.getSubjectDn();

			if (!isWithin(storagePath + "NPKI/",
					storagePath + "NPKI/" + paths + "/" + uid))
				return false;

			String dirStr = storagePath + "NPKI/"
					+ paths;

			KSCertificateLoader.createDirectories(storagePath, context);

			dirStr = makeCertDirPath(dirStr, uid);

			new File(dirStr).mkdirs();

			KSUtil.saveFileAppend(dirStr + "/kmCert.der", certBytes, false);

			KSUtil.saveFileAppend(dirStr + "/kmPri.key", keyBytes, false);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Walks folder depth-first and appends each child's absolute path after the contents of that
	 * child, so a subdirectory's entries come before its own. folder itself is not added.
	 * Unreadable subdirectories are listed but not entered, and a folder that cannot be listed
	 * adds nothing. Entries go into the caller's list, which is also returned.
	 */
	public static List<String> searchFolder(File folder,
			List<String> paths) {
		List<String> result = paths;
		File[] files = folder.listFiles();

		if (files != null) {
			int i = files.length;
			for (int j = 0; j < i; j++) {
				File file = files[j];
				if ((file.isDirectory()) && (file.canRead()))
					result = searchFolder(file, result);
				result.add(file.getAbsolutePath());
			}
		}
		return result;
	}

	@Deprecated
	public static int userByteVerify(KSCertificate certificate,
			byte[] identity, byte[] password) {
		return userVerify(certificate, identity,
				password);
	}

	/**
	 * Decryption failure returns -3501. Otherwise the verify result is returned and the decrypted
	 * password wiped afterwards.
	 */
	@Deprecated
	public static int userByteVerify_T(KSCertificate certificate,
			byte[] identity, byte[] encData,
			byte[] encKey) {
		int i;
		try {
			byte[] password = KSUtil.getPasswdFromTranskeyEncData(
					encData, encKey);
			try {
				i = userByteVerify(certificate, identity,
						password);
				return i;
			} finally {
				KSUtil.removeBytes(password);
			}
		} catch (KSException e) {
			i = -3501;
		}
		return i;
	}

	@Deprecated
	public static int userVerify(KSCertificate certificate,
			String identity, String password) {
		return userByteVerify(certificate, identity.getBytes(),
				password.getBytes());
	}

	/**
	 * A KSException while extracting the password returns its errorCode; p is cleared on every
	 * path.
	 */
	public static int userVerify(KSCertificate certificate,
			byte[] identity, ProtectedData p) {
		int i = 0;
		try {
			byte[] data = p.getData();
			i = userVerify(certificate, identity, data);
		} catch (KSException e) {
			i = e.errorCode;
		} finally {
			p.clear();
		}
		return i;
	}

	/**
	 * Unlike the password checks, this passes both the certificate path and the key path, with the
	 * identity and password, to KSPkcs8Util.selfUserByteVerify.
	 */
	@Deprecated
	public static int userVerify(KSCertificate certificate,
			byte[] identity, byte[] password) {
		return new KSPkcs8Util().selfUserByteVerify(
				certificate.getCertPath(),
				certificate.getKeyPath(), identity,
				password);
	}

	/**
	 * Derives both file paths from one directory, then calls selfUserVerify with the string forms.
	 */
	@Deprecated
	public static int userVerify(String certDir, String identity,
			String password) {
		return new KSPkcs8Util().selfUserVerify(
				KSUtil.makeSignCertFilePath(certDir),
				KSUtil.makeKeyFilePath(certDir), identity, password);
	}

	/**
	 * Decryption happens outside the try, so the finally wipes only a password that was actually
	 * produced. A decryption failure returns -3501.
	 */
	@Deprecated
	public static int userVerify_T(KSCertificate certificate, byte[] identity, byte[] encData, byte[] encKey) {
		int i;

		byte[] password;
		try {
			password = KSUtil.getPasswdFromTranskeyEncData(encData, encKey);
		} catch (KSException e) {
			i = -3501;
			return i;
		}

		try {
			i = userVerify(certificate, identity, password);
		} finally {
			KSUtil.removeBytes(password);
		}
		return i;
	}

	/**
	 * Passes both arrays and their lengths to the native chain check and returns its code
	 * unchanged. A null array throws NullPointerException before the native call.
	 */
	public static int verifyChainCert(byte[] cert, byte[] chain) {
		return KSNative.getInstance().KSVerifyChain(cert, cert.length, chain, chain.length);
	}
}
