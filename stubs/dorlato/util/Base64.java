package dorlato.util;

/**
 * Stand-in for the outside utility library's Base64 (dorlato.util), which the app does not ship.
 * It hands on to the JDK's encoder.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
