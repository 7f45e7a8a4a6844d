package com.sg.welleza.api.crypto;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for the welleza library's file helper (outside code). */
public class SGFile {

    public static byte[] readBytes(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }

    public static void writeBytes(byte[] data, String path) throws IOException {
        Files.write(Paths.get(path), data);
    }
}
