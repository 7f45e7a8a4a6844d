package dorlato.util;

import java.util.HexFormat;

/**
 * Stand-in for the outside utility library's hex helper (dorlato.util), which the app does not
 * ship. It hands on to the JDK's HexFormat.
 */
public final class HexUtil {

    private HexUtil() {
    }

    public static byte[] hexToBytes(String hex) {
        return HexFormat.of().parseHex(hex);
    }
}
