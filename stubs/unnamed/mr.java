package unnamed;

/**
 * Stand-in for the hidden-string table {@code mr} that ISAVideoCounsel_PopupView calls.
 * It decodes nothing: each call returns the stable opaque token of {@link StringDecryptor#token}.
 */
public final class mr {

    private mr() {
    }

    public static String ne(byte[] p0, int p1, int p2) {
        return StringDecryptor.token("ne", p0, p1, p2);
    }

    public static String nf(int p0, byte[] p1, int p2) {
        return StringDecryptor.token("nf", p0, p1, p2);
    }

    public static String ng(int p0, int p1, byte[] p2) {
        return StringDecryptor.token("ng", p0, p1, p2);
    }

    public static String nh(byte[] p0, int p1, int p2, int p3) {
        return StringDecryptor.token("nh", p0, p1, p2, p3);
    }

    public static String ni(int p0, byte[] p1, int p2, int p3) {
        return StringDecryptor.token("ni", p0, p1, p2, p3);
    }

    public static String nj(int p0, int p1, byte[] p2, int p3) {
        return StringDecryptor.token("nj", p0, p1, p2, p3);
    }

    public static String nk(int p0, int p1, int p2, byte[] p3) {
        return StringDecryptor.token("nk", p0, p1, p2, p3);
    }

    public static String nl(byte[] p0, int p1, int p2, int p3, int p4) {
        return StringDecryptor.token("nl", p0, p1, p2, p3, p4);
    }

    public static String nm(int p0, byte[] p1, int p2, int p3, int p4) {
        return StringDecryptor.token("nm", p0, p1, p2, p3, p4);
    }

    public static String nn(int p0, int p1, byte[] p2, int p3, int p4) {
        return StringDecryptor.token("nn", p0, p1, p2, p3, p4);
    }

    public static String no(int p0, int p1, int p2, byte[] p3, int p4) {
        return StringDecryptor.token("no", p0, p1, p2, p3, p4);
    }

    public static String np(int p0, int p1, int p2, int p3, byte[] p4) {
        return StringDecryptor.token("np", p0, p1, p2, p3, p4);
    }

}
