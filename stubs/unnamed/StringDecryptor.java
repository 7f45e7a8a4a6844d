package unnamed;

/**
 * Stand-in for the app's hidden-string decryptor, which the first commit calls but does not hold.
 * It decodes nothing: each call returns a stable opaque token made of the method's letter (or name),
 * its numbers and its bytes in hex, so that the same call always gives the same string and two
 * different calls give different strings. No plain text comes out of it.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    /** The opaque token for a call: its tag, then each argument (byte arrays in hex), joined by '#'. */
    public static String token(String tag, Object... args) {
        StringBuilder sb = new StringBuilder(tag);
        for (Object arg : args) {
            sb.append('#');
            if (arg instanceof byte[]) {
                for (byte b : (byte[]) arg) {
                    sb.append(String.format("%02x", b & 0xff));
                }
            } else {
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    public static String decipher(int p0, int p1, byte[] p2) {
        return token("decipher", p0, p1, p2);
    }

    public static String decipherString(int p0, byte[] p1, int p2, int p3) {
        return token("decipherString", p0, p1, p2, p3);
    }

    public static String decipherString(int p0, int p1, byte[] p2) {
        return token("decipherString", p0, p1, p2);
    }

    public static String decipherString(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decipherString", p0, p1, p2, p3, p4);
    }

    public static String decode(byte[] p0, int p1, int p2) {
        return token("decode", p0, p1, p2);
    }

    public static String decodeBytesFourInts(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decodeBytesFourInts", p0, p1, p2, p3, p4);
    }

    public static String decodeBytesThreeInts(byte[] p0, int p1, int p2, int p3) {
        return token("decodeBytesThreeInts", p0, p1, p2, p3);
    }

    public static String decodeBytesTwoInts(byte[] p0, int p1, int p2) {
        return token("decodeBytesTwoInts", p0, p1, p2);
    }

    public static String decodeFourIntsBytes(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decodeFourIntsBytes", p0, p1, p2, p3, p4);
    }

    public static String decodeIntBytesInt(int p0, byte[] p1, int p2) {
        return token("decodeIntBytesInt", p0, p1, p2);
    }

    public static String decodeIntBytesThreeInts(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decodeIntBytesThreeInts", p0, p1, p2, p3, p4);
    }

    public static String decodeIntBytesTwoInts(int p0, byte[] p1, int p2, int p3) {
        return token("decodeIntBytesTwoInts", p0, p1, p2, p3);
    }

    public static String decodeString(byte[] p0, int p1, int p2) {
        return token("decodeString", p0, p1, p2);
    }

    public static String decodeString(int p0, byte[] p1, int p2) {
        return token("decodeString", p0, p1, p2);
    }

    public static String decodeString(int p0, byte[] p1, int p2, int p3) {
        return token("decodeString", p0, p1, p2, p3);
    }

    public static String decodeString(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decodeString", p0, p1, p2, p3, p4);
    }

    public static String decodeString(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decodeString", p0, p1, p2, p3, p4);
    }

    public static String decodeText(int p0, int p1, byte[] p2, int p3) {
        return token("decodeText", p0, p1, p2, p3);
    }

    public static String decodeThreeIntsBytes(int p0, int p1, int p2, byte[] p3) {
        return token("decodeThreeIntsBytes", p0, p1, p2, p3);
    }

    public static String decodeThreeIntsBytesInt(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("decodeThreeIntsBytesInt", p0, p1, p2, p3, p4);
    }

    public static String decodeTwoIntsBytes(int p0, int p1, byte[] p2) {
        return token("decodeTwoIntsBytes", p0, p1, p2);
    }

    public static String decodeTwoIntsBytesInt(int p0, int p1, byte[] p2, int p3) {
        return token("decodeTwoIntsBytesInt", p0, p1, p2, p3);
    }

    public static String decrypt(byte[] p0, int p1, int p2) {
        return token("decrypt", p0, p1, p2);
    }

    public static String decrypt(byte[] p0, int p1, int p2, int p3) {
        return token("decrypt", p0, p1, p2, p3);
    }

    public static String decrypt(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decrypt", p0, p1, p2, p3, p4);
    }

    public static String decrypt(int p0, byte[] p1, int p2) {
        return token("decrypt", p0, p1, p2);
    }

    public static String decrypt(int p0, byte[] p1, int p2, int p3) {
        return token("decrypt", p0, p1, p2, p3);
    }

    public static String decrypt(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decrypt", p0, p1, p2, p3, p4);
    }

    public static String decrypt(int p0, int p1, byte[] p2) {
        return token("decrypt", p0, p1, p2);
    }

    public static String decrypt(int p0, int p1, byte[] p2, int p3) {
        return token("decrypt", p0, p1, p2, p3);
    }

    public static String decrypt(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decrypt", p0, p1, p2, p3, p4);
    }

    public static String decrypt(int p0, int p1, int p2, byte[] p3) {
        return token("decrypt", p0, p1, p2, p3);
    }

    public static String decrypt(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("decrypt", p0, p1, p2, p3, p4);
    }

    public static String decrypt(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decrypt", p0, p1, p2, p3, p4);
    }

    public static String decryptBoxingClass(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptBoxingClass", p0, p1, p2, p3, p4);
    }

    public static String decryptBoxingMethod(int p0, byte[] p1, int p2, int p3) {
        return token("decryptBoxingMethod", p0, p1, p2, p3);
    }

    public static String decryptBytes(byte[] p0, int p1, int p2) {
        return token("decryptBytes", p0, p1, p2);
    }

    public static String decryptBytes(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptBytes", p0, p1, p2, p3, p4);
    }

    public static String decryptBytes(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decryptBytes", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesA(byte[] p0, int p1, int p2) {
        return token("A", p0, p1, p2);
    }

    public static String decryptBytesB(int p0, byte[] p1, int p2) {
        return token("B", p0, p1, p2);
    }

    public static String decryptBytesC(int p0, byte[] p1, int p2) {
        return token("C", p0, p1, p2);
    }

    public static String decryptBytesC(int p0, int p1, byte[] p2) {
        return token("C", p0, p1, p2);
    }

    public static String decryptBytesD(byte[] p0, int p1, int p2, int p3) {
        return token("D", p0, p1, p2, p3);
    }

    public static String decryptBytesE(int p0, byte[] p1, int p2, int p3) {
        return token("E", p0, p1, p2, p3);
    }

    public static String decryptBytesF(int p0, byte[] p1, int p2) {
        return token("F", p0, p1, p2);
    }

    public static String decryptBytesF(int p0, int p1, byte[] p2, int p3) {
        return token("F", p0, p1, p2, p3);
    }

    public static String decryptBytesG(int p0, int p1, byte[] p2) {
        return token("G", p0, p1, p2);
    }

    public static String decryptBytesG(int p0, int p1, int p2, byte[] p3) {
        return token("G", p0, p1, p2, p3);
    }

    public static String decryptBytesG(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("G", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesH(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("H", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesI(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("I", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesJ(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("J", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesK(int p0, int p1, int p2, byte[] p3) {
        return token("K", p0, p1, p2, p3);
    }

    public static String decryptBytesK(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("K", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesL(int p0, int p1, byte[] p2, int p3) {
        return token("L", p0, p1, p2, p3);
    }

    public static String decryptBytesL(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("L", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesLong(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptBytesLong", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesN(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("N", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesP(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("P", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesShort(int p0, byte[] p1, int p2) {
        return token("decryptBytesShort", p0, p1, p2);
    }

    public static String decryptBytesThreeKeys(int p0, int p1, byte[] p2, int p3) {
        return token("decryptBytesThreeKeys", p0, p1, p2, p3);
    }

    public static String decryptBytesTrailingKey(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("decryptBytesTrailingKey", p0, p1, p2, p3, p4);
    }

    public static String decryptBytesTwoKeys(int p0, int p1, byte[] p2) {
        return token("decryptBytesTwoKeys", p0, p1, p2);
    }

    public static String decryptBytesWithKeys(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptBytesWithKeys", p0, p1, p2, p3, p4);
    }

    public static String decryptCalendarAccessor(byte[] p0, int p1, int p2) {
        return token("decryptCalendarAccessor", p0, p1, p2);
    }

    public static String decryptCalendarMutator(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decryptCalendarMutator", p0, p1, p2, p3, p4);
    }

    public static String decryptDataFifthOfFive(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decryptDataFifthOfFive", p0, p1, p2, p3, p4);
    }

    public static String decryptDataFirstOfFive(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptDataFirstOfFive", p0, p1, p2, p3, p4);
    }

    public static String decryptDataFirstOfFour(byte[] p0, int p1, int p2, int p3) {
        return token("decryptDataFirstOfFour", p0, p1, p2, p3);
    }

    public static String decryptDataFourthOfFive(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("decryptDataFourthOfFive", p0, p1, p2, p3, p4);
    }

    public static String decryptDataFourthOfFour(int p0, int p1, int p2, byte[] p3) {
        return token("decryptDataFourthOfFour", p0, p1, p2, p3);
    }

    public static String decryptDataSecondOfFive(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptDataSecondOfFive", p0, p1, p2, p3, p4);
    }

    public static String decryptDataSecondOfFour(int p0, byte[] p1, int p2, int p3) {
        return token("decryptDataSecondOfFour", p0, p1, p2, p3);
    }

    public static String decryptDataThenFourKeys(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptDataThenFourKeys", p0, p1, p2, p3, p4);
    }

    public static String decryptDataThenThreeKeys(byte[] p0, int p1, int p2, int p3) {
        return token("decryptDataThenThreeKeys", p0, p1, p2, p3);
    }

    public static String decryptDataThirdOfFive(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decryptDataThirdOfFive", p0, p1, p2, p3, p4);
    }

    public static String decryptDataThirdOfFour(int p0, int p1, byte[] p2, int p3) {
        return token("decryptDataThirdOfFour", p0, p1, p2, p3);
    }

    public static String decryptDataThirdOfThree(int p0, int p1, byte[] p2) {
        return token("decryptDataThirdOfThree", p0, p1, p2);
    }

    public static String decryptFormatterClass(int p0, int p1, byte[] p2, int p3) {
        return token("decryptFormatterClass", p0, p1, p2, p3);
    }

    public static String decryptFormatterMethod(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decryptFormatterMethod", p0, p1, p2, p3, p4);
    }

    public static String decryptFourKeysThenData(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decryptFourKeysThenData", p0, p1, p2, p3, p4);
    }

    public static String decryptInlineBytes(byte[] p0, int p1, int p2) {
        return token("decryptInlineBytes", p0, p1, p2);
    }

    public static String decryptInner(int p0, int p1, byte[] p2, int p3) {
        return token("decryptInner", p0, p1, p2, p3);
    }

    public static String decryptInnerWide(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("decryptInnerWide", p0, p1, p2, p3, p4);
    }

    public static String decryptKeyDataKey(int p0, byte[] p1, int p2) {
        return token("decryptKeyDataKey", p0, p1, p2);
    }

    public static String decryptKeyDataThreeKeys(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptKeyDataThreeKeys", p0, p1, p2, p3, p4);
    }

    public static String decryptKeyDataTwoKeys(int p0, byte[] p1, int p2, int p3) {
        return token("decryptKeyDataTwoKeys", p0, p1, p2, p3);
    }

    public static String decryptLeading(byte[] p0, int p1, int p2, int p3) {
        return token("decryptLeading", p0, p1, p2, p3);
    }

    public static String decryptLeadingBytes(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptLeadingBytes", p0, p1, p2, p3, p4);
    }

    public static String decryptLeadingKey(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptLeadingKey", p0, p1, p2, p3, p4);
    }

    public static String decryptLeadingWide(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptLeadingWide", p0, p1, p2, p3, p4);
    }

    public static String decryptPacked(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decryptPacked", p0, p1, p2, p3, p4);
    }

    public static String decryptPair(byte[] p0, int p1, int p2) {
        return token("decryptPair", p0, p1, p2);
    }

    public static String decryptSplit(int p0, byte[] p1, int p2) {
        return token("decryptSplit", p0, p1, p2);
    }

    public static String decryptSplitPair(int p0, byte[] p1, int p2, int p3) {
        return token("decryptSplitPair", p0, p1, p2, p3);
    }

    public static String decryptSplitTriple(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptSplitTriple", p0, p1, p2, p3, p4);
    }

    public static String decryptString(byte[] p0, int p1, int p2, int p3) {
        return token("decryptString", p0, p1, p2, p3);
    }

    public static String decryptString(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptString", p0, p1, p2, p3, p4);
    }

    public static String decryptString(int p0, byte[] p1, int p2) {
        return token("decryptString", p0, p1, p2);
    }

    public static String decryptString(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("decryptString", p0, p1, p2, p3, p4);
    }

    public static String decryptString(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decryptString", p0, p1, p2, p3, p4);
    }

    public static String decryptStringWithKeys(int p0, int p1, byte[] p2, int p3) {
        return token("decryptStringWithKeys", p0, p1, p2, p3);
    }

    public static String decryptStringWithSeed(int p0, byte[] p1, int p2) {
        return token("decryptStringWithSeed", p0, p1, p2);
    }

    public static String decryptText(byte[] p0, int p1, int p2, int p3) {
        return token("decryptText", p0, p1, p2, p3);
    }

    public static String decryptThreeKeysDataKey(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("decryptThreeKeysDataKey", p0, p1, p2, p3, p4);
    }

    public static String decryptThreeKeysThenData(int p0, int p1, int p2, byte[] p3) {
        return token("decryptThreeKeysThenData", p0, p1, p2, p3);
    }

    public static String decryptTrailing(int p0, int p1, byte[] p2) {
        return token("decryptTrailing", p0, p1, p2);
    }

    public static String decryptTrailingWide(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("decryptTrailingWide", p0, p1, p2, p3, p4);
    }

    public static String decryptTriple(int p0, byte[] p1, int p2, int p3) {
        return token("decryptTriple", p0, p1, p2, p3);
    }

    public static String decryptTwoKeysDataKey(int p0, int p1, byte[] p2, int p3) {
        return token("decryptTwoKeysDataKey", p0, p1, p2, p3);
    }

    public static String decryptTwoKeysDataTwoKeys(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("decryptTwoKeysDataTwoKeys", p0, p1, p2, p3, p4);
    }

    public static String decryptTwoKeysThenData(int p0, int p1, byte[] p2) {
        return token("decryptTwoKeysThenData", p0, p1, p2);
    }

    public static String decryptViewLookup(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("decryptViewLookup", p0, p1, p2, p3, p4);
    }

    public static String deobfuscate(int p0, int p1, byte[] p2, int p3) {
        return token("deobfuscate", p0, p1, p2, p3);
    }

    public static String deobfuscateString(int p0, int p1, byte[] p2, int p3) {
        return token("deobfuscateString", p0, p1, p2, p3);
    }

    public static String descramble(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("descramble", p0, p1, p2, p3, p4);
    }

    public static String expandString(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("expandString", p0, p1, p2, p3, p4);
    }

    public static String getEncryptedString(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("getEncryptedString", p0, p1, p2, p3, p4);
    }

    public static String getEncryptedString(int p0, byte[] p1, int p2) {
        return token("getEncryptedString", p0, p1, p2);
    }

    public static String getEncryptedString(int p0, int p1, byte[] p2, int p3) {
        return token("getEncryptedString", p0, p1, p2, p3);
    }

    public static String getEncryptedString(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("getEncryptedString", p0, p1, p2, p3, p4);
    }

    public static String getEncryptedString(int p0, int p1, int p2, byte[] p3) {
        return token("getEncryptedString", p0, p1, p2, p3);
    }

    public static String getEncryptedString(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("getEncryptedString", p0, p1, p2, p3, p4);
    }

    public static String getEncryptedString(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("getEncryptedString", p0, p1, p2, p3, p4);
    }

    public static String recover(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("recover", p0, p1, p2, p3, p4);
    }

    public static String recoverString(int p0, int p1, int p2, byte[] p3, int p4) {
        return token("recoverString", p0, p1, p2, p3, p4);
    }

    public static String resolveString(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("resolveString", p0, p1, p2, p3, p4);
    }

    public static String resolveString(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("resolveString", p0, p1, p2, p3, p4);
    }

    public static String restore(int p0, int p1, int p2, int p3, byte[] p4) {
        return token("restore", p0, p1, p2, p3, p4);
    }

    public static String restoreString(int p0, int p1, byte[] p2) {
        return token("restoreString", p0, p1, p2);
    }

    public static String restoreString(int p0, int p1, byte[] p2, int p3) {
        return token("restoreString", p0, p1, p2, p3);
    }

    public static String reveal(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("reveal", p0, p1, p2, p3, p4);
    }

    public static String revealString(byte[] p0, int p1, int p2) {
        return token("revealString", p0, p1, p2);
    }

    public static String revealString(int p0, int p1, int p2, byte[] p3) {
        return token("revealString", p0, p1, p2, p3);
    }

    public static String unmask(int p0, int p1, int p2, byte[] p3) {
        return token("unmask", p0, p1, p2, p3);
    }

    public static String unmaskString(byte[] p0, int p1, int p2, int p3) {
        return token("unmaskString", p0, p1, p2, p3);
    }

    public static String unmaskString(int p0, byte[] p1, int p2) {
        return token("unmaskString", p0, p1, p2);
    }

    public static String unpackString(byte[] p0, int p1, int p2, int p3, int p4) {
        return token("unpackString", p0, p1, p2, p3, p4);
    }

    public static String unscramble(int p0, byte[] p1, int p2, int p3) {
        return token("unscramble", p0, p1, p2, p3);
    }

    public static String unscrambleString(int p0, byte[] p1, int p2, int p3) {
        return token("unscrambleString", p0, p1, p2, p3);
    }

    public static String unscrambleString(int p0, int p1, int p2, byte[] p3) {
        return token("unscrambleString", p0, p1, p2, p3);
    }

    public static String unwrap(int p0, int p1, byte[] p2, int p3, int p4) {
        return token("unwrap", p0, p1, p2, p3, p4);
    }

    public static String unwrapString(int p0, byte[] p1, int p2, int p3, int p4) {
        return token("unwrapString", p0, p1, p2, p3, p4);
    }

}
