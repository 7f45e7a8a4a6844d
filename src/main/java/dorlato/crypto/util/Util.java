package dorlato.crypto.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * File helpers for the certificate and key files.
 */
public class Util
{
  /**
   * Reads a whole file.
   */
  public static byte[] loadFile(String path) throws IOException
  {
    return Files.readAllBytes(Paths.get(path));
  }
}
