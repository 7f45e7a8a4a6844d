package org.webrtc;

import java.util.Locale;

/**
 * Stand-in for the WebRTC media engine's session description (the engine is not rebuilt): its type
 * and its SDP text, as given.
 */
public class SessionDescription {

    /** The description's type; its canonical form is its name in lower case ("offer"). */
    public enum Type {
        OFFER, ANSWER;

        public static Type fromCanonicalForm(String canonical) {
            return valueOf(canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
