/*
 * Wraps a MessageDigest taken from the provider named ZenveTia_advance, with SHA1 as the default
 * algorithm. Data goes in through update, updateRange or updateFromFile, and the result comes out
 * of finishDigest or digestData as raw bytes or as Base64 text bytes when base64Output is set.
 * updateFromFile also sets an output file that finishDigest later writes the result to. Failures
 * record a Korean message, an error code and a stack trace in instance fields; exceptions are
 * rethrown as fresh ones without a message or cause.
 */
package zenvetia.core.crypto.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import zenvetia.core.javax.crypto.MessageDigest;
import zenvetia.core.provider.ZenveTia;

public class Digester {
	/**
	 * Set only by updateFromFile and never cleared, so every later finishDigest call on this
	 * instance writes to the same file again.
	 */
	protected String outputFile;
	protected DebugPrinter helper;
	protected boolean base64Output = false;
	protected String errorCode = "Error";

	static {
		// Runs once when the class loads, before any constructor asks for the ZenveTia_advance
		// provider.
		ZenveTia.addProvider();
	}

	protected MessageDigest digest;
	protected String errorMessage;
	protected String errorStackTrace;

	public Digester() throws Exception {
		this("SHA1");
		helper = new DebugPrinter();
	}

	public Digester(String digestName) throws NoSuchAlgorithmException,
			NoSuchProviderException {
		// Only the exact lower-case "sha1" is rewritten; other spellings go to the provider
		// unchanged.
		if (digestName.equals("sha1"))
			digestName = "SHA1";
		helper = new DebugPrinter();
		try {
			digest = MessageDigest.getInstance(digestName, "ZenveTia_advance");
		}
		catch (NoSuchAlgorithmException e) {
			errorMessage = "해당 알고리즘을 찾을 수 없습니다.";
			errorCode = "Error_00131";
			errorStackTrace = DebugPrinter.getStackTrace(e);
			// A new exception is thrown without message or cause; the original trace is only kept
			// in errorStackTrace.
			throw new NoSuchAlgorithmException();
		}
		catch (NoSuchProviderException e) {
			errorMessage = "해당 프로바이더를 찾을 수 없습니다.";
			errorCode = "Error_00132";
			errorStackTrace = DebugPrinter.getStackTrace(e);
			throw new NoSuchProviderException();
		}
	}

	public Digester(String digestName, boolean base64Output)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		this(digestName);
		this.base64Output = base64Output;
		helper = new DebugPrinter();
	}

	public Digester(boolean base64Output) throws Exception {
		this("SHA1", base64Output);
		helper = new DebugPrinter();
	}

	/**
	 * Hashes the 16 bytes of salt followed by data.getBytes() in the platform default charset,
	 * using SHA1, and returns Base64. Any exception, including a null data, yields null.
	 */
	public static String digestString(String data) {
		try {
			byte[] salt = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
					0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			Digester digester = new Digester();
			digester.update(salt);
			digester.update(data.getBytes());
			return Base64Util.encode(digester.finishDigest());
		}
		catch (Exception e) {
		}
		return null;
	}

	/**
	 * Stateless: each call gets a fresh digest, so it shares nothing with Digester instances.
	 */
	public static String digestWithAlgorithm(String algorithm, byte[] input)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance(algorithm, "ZenveTia_advance");
		}
		catch (NoSuchAlgorithmException e) {
			throw new NoSuchAlgorithmException();
		}
		catch (NoSuchProviderException e) {
			throw new NoSuchProviderException();
		}
		return Base64Util.encode(md.digest(input));
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Reads in 8192-byte chunks, adding to whatever earlier updates already fed the digest.
	 * outputFile is assigned only after the whole file was read without error.
	 */
	public void updateFromFile(String fileName, String outputFileName)
			throws FileNotFoundException, IOException {
		try {
			byte[] buffer = new byte[8192];
			int length;
			try (FileInputStream fis = new FileInputStream(fileName)) {
				while ((length = fis.read(buffer)) != -1)
					digest.update(buffer, 0, length);
			}
		}
		catch (FileNotFoundException e) {
			errorMessage = "메시지 다이제스트를 생성할 파일을 찾을 수 없습니다.";
			errorCode = "Error_00133";
			errorStackTrace = DebugPrinter.getStackTrace(e);
			throw new FileNotFoundException();
		}
		catch (IOException e) {
			errorMessage = "파일을 읽는 도중 에러가 발생했습니다.";
			errorCode = "Error_00107";
			errorStackTrace = DebugPrinter.getStackTrace(e);
			throw new IOException();
		}
		outputFile = outputFileName;
	}

	public void update(byte[] buffer) {
		updateRange(buffer, 0, buffer.length);
	}

	public void updateRange(byte[] buffer, int offset, int len) {
		digest.update(buffer, offset, len);
	}

	public String getErrorStackTrace() {
		return errorStackTrace;
	}

	/**
	 * When an output file is set, it writes Base64 text or raw bytes depending on base64Output; a
	 * failed write returns null and fills the error fields.
	 */
	public byte[] finishDigest() {
		byte[] digestResult = digest.digest();
		if (outputFile != null) {
			boolean retVal = base64Output;
			try {
				if (retVal)
					FileUtil.writeBytesToFile(Base64Util.encode(digestResult)
							.getBytes(), outputFile);
				else
					FileUtil.writeBytesToFile(digestResult, outputFile);
			}
			catch (IOException e) {
				errorMessage = "다이제스트를 저장할 파일을 생성할 수 없습니다.";
				errorCode = "Error_00135";
				errorStackTrace = DebugPrinter.getStackTrace(e);
				return null;
			}
		}
		// The returned value follows the same Base64 choice as the file contents.
		return base64Output ? Base64Util.encode(digestResult).getBytes()
				: digestResult;
	}

	/**
	 * Writes the raw digest into buffer at offset and returns the delegate's count; no Base64
	 * conversion and no file output happen here.
	 */
	public int digestInto(byte[] buffer, int offset, int len)
			throws DigestException {
		return digest.digest(buffer, offset, len);
	}

	public void reset() {
		digest.reset();
	}

	/**
	 * Ignores outputFile; it only applies the Base64 choice to the returned bytes.
	 */
	public byte[] digestData(byte data[]) {
		byte retBuff[] = digest.digest(data);
		return base64Output ? Base64Util.encode(retBuff).getBytes() : retBuff;
	}

}
