package com.quariro.util;

/**
 * Stand-in for the native OCR engine's AES crypto (the engine is not rebuilt). The engine makes no
 * crypto object for an app whose licence it cannot verify (see {@link CommonJNI}): {@link #CreateObj}
 * gives the null handle 0, and every call on it fails, with {@link #GetErrNo} telling why.
 */
public final class AESCryptoJNI {

    /** The error number for a call on a handle that names no crypto object. */
    private static final int ERR_NO_OBJECT = -1;

    private AESCryptoJNI() {
    }

    public static long CreateObj() {
        return 0;
    }

    public static void DestroyObj(long obj) {
    }

    public static int GetErrNo(long obj) {
        return ERR_NO_OBJECT;
    }

    public static boolean SetKeysFromFile(long obj, String filePath) {
        return false;
    }

    public static boolean SetKeysFromMemory(long obj, byte[] keyData) {
        return false;
    }

    public static void SetInternalKey(long obj, String key) {
    }

    public static void SetExternalKey(long obj, String key) {
    }

    public static void SetRandomKey(long obj, String key) {
    }

    public static void SetBlockSize(long obj, int blockSize) {
    }

    public static void SetBlockPaddingMode(long obj, int mode) {
    }

    public static void SetChainingOperMode(long obj, int mode) {
    }

    public static boolean GetEncVer(long obj, String inputFileName, int[] version, int[] flag) {
        return false;
    }

    public static boolean GetEncVer(long obj, byte[] inputData, int[] version, int[] flag) {
        return false;
    }

    public static int GetDecryptDataSize(long obj, String inputFileName) {
        return 0;
    }

    public static int GetDecryptDataSize(long obj, byte[] inputData) {
        return 0;
    }

    public static boolean Decrypt(long obj, String inputFileName, byte[] output) {
        return false;
    }

    public static boolean Decrypt(long obj, byte[] inputData, byte[] output) {
        return false;
    }

    public static int GetEncryptDataSize(long obj, String outputFileName) {
        return 0;
    }

    public static int GetEncryptDataSize(long obj, byte[] inputData) {
        return 0;
    }

    public static boolean Encrypt(long obj, byte[] inputData, String outputFileName, boolean flag) {
        return false;
    }

    public static boolean Encrypt(long obj, byte[] inputData, byte[] output, boolean flag) {
        return false;
    }
}
