package zenvetia.core.crypto.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Whole-file reads and writes. */
public class FileUtil {

	public static byte[] readBytesFromFileName(String fileName) throws IOException {
		return Files.readAllBytes(Paths.get(fileName));
	}

	public static void writeBytesToFile(byte[] data, String fileName) throws IOException {
		Files.write(Paths.get(fileName), data);
	}
}
