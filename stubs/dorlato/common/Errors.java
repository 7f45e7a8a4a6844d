package dorlato.common;

/**
 * Stand-in for the outside library's error helper (dorlato.common), which the app does not ship:
 * it describes an exception and its causes in one text.
 */
public final class Errors {

    private Errors() {
    }

    public static String describe(Throwable error) {
        StringBuilder text = new StringBuilder(String.valueOf(error));
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            text.append("\n<caused> ").append(cause);
        }
        return text.toString();
    }
}
