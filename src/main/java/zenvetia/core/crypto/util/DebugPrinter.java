/*
 * Writes diagnostics to standard output: labelled strings with their lengths, Base64 text and
 * two-digit hex dumps of 22 bytes per line. getStackTrace renders an exception's stack trace into
 * a String instead of printing it.
 */
package zenvetia.core.crypto.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class DebugPrinter {

	/**
	 * Any exception while rendering yields an empty string. ByteArrayOutputStream.toString decodes
	 * with the platform default charset.
	 */
	public static String getStackTrace(Exception ex) {
		PrintWriter pw = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			pw = new PrintWriter(baos);
			ex.printStackTrace(pw);
			pw.flush();
			return baos.toString();
		}
		catch (Exception e) {
		}
		finally {
			pw.close();
		}
		return "";
	}

	public static void printLine(String title) {
		System.out.println(title + "\n");
	}

	public static void printLabeled(String title, String data) {
		// Prints the character count on one line and the data on the next; a null data argument
		// throws NullPointerException.
		System.out.println(title + " : " + data.length());
		System.out.println(data + "\n");
	}

	public static void printBase64Labeled(String title, byte[] data) {
		System.out.println(title + " : " + data.length);
		System.out.println(Base64Util.encode(data) + "\n");
	}

	public static void printBase64(byte[] data) {
		System.out.println(Base64Util.encode(data) + "\n");
	}

	public static void printHexDump(String title, byte[] target) {
		System.out.println(title + " : " + target.length);
		for (int i = 0; i < target.length; i++) {

			// Breaks the line before every 22nd byte after the first, so each line holds 22
			// values.
			if (i != 0 && i % 22 == 0)
				System.out.println("");
			// Bytes 0x00 to 0x0f get a leading zero so each value is two digits wide, e.g. 0x0a
			// prints "0a". Negative bytes are masked with 0xFF, so -1 prints "ff".
			if (target[i] <= 0x0f && target[i] >= 0x0)
				System.out
						.print("0" + Integer.toHexString(target[i] & 0xFF) + " ");
			else
				System.out.print(Integer.toHexString(target[i] & 0xFF) + " ");
		}
		System.out.println("\n");
	}

	public static void printHex(byte[] target) {
		for (int i = 0; i < target.length; i++) {

			if (i != 0 && i % 22 == 0)
				System.out.println("");
			if (target[i] <= 0x0f && target[i] >= 0x0)
				System.out
						.print("0" + Integer.toHexString(target[i] & 0xFF) + " ");
			else
				System.out.print(Integer.toHexString(target[i] & 0xFF) + " ");
		}
		System.out.println("\n");
	}
}
