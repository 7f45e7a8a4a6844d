/*
 * Keeps one WebSocket connection to a signaling server and sends WebRTC session descriptions, ICE
 * candidates and single-entry JSON messages over it as text. The protected constructor opens the
 * connection at once and picks the server address from App.RELEASE. Its handler sends a first
 * message through sendMessage when the socket opens and passes incoming text frames to
 * onMessageReceived. Each send method builds a JSONObject with putJsonValue, turns it into a
 * String through a reflective no-argument call, and hands it to sendMessage. sendMessage sends the
 * text unchanged or wraps it with mStrRemoteID, depending on a reflective test of that field.
 */
package com.quavito;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketConnectionHandler;
import de.tavendo.autobahn.WebSocketException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.evladex.isa.App;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import unnamed.StringDecryptor;

/**
 * Instances come only from the protected constructor, so callers are subclasses or classes in the
 * same package. onMessageReceived is public and not final, so a subclass can override it to act on
 * received payloads.
 */
public class WebrtcChannel {
    final private static String tag = "WebrtcChannel";

    /**
     * Computed once at class load. getNamespace repeats the same StringDecryptor call instead of
     * returning this field.
     */
    private static final String namespace = StringDecryptor.decryptBytesJ(1961532216, 1496987155, new byte[]{}, -1142567392, 1343653515);

    /**
     * The single connection shared by the constructor's handler, sendMessage and disconnect. It is
     * created with the instance, and connect is called on it only in the constructor.
     */
    private final WebSocket socket = new WebSocketConnection();
    /**
     * Decides the framing in sendMessage: when the reflective no-argument check on it returns
     * true, messages go out unchanged, otherwise each one is wrapped with this value. It is
     * protected, so subclasses can replace the starting value before sending.
     */
    protected String mStrRemoteID = StringDecryptor.decryptBytesH(new byte[]{}, 67895888, -481163372, 1897205992, 765193155);

    protected WebrtcChannel() {
        // The server address depends only on the App.RELEASE flag; every other step is the same in
        // both builds.
        final String webSocketServerURL = App.RELEASE
                ? StringDecryptor.decryptBytesE(690851847, new byte[]{}, 847715899, 1896162927)
                : StringDecryptor.decryptBytesB(-1842299920, new byte[]{}, -2090734079);
        try {
            // Registers the callbacks for this connection. onOpen, onTextMessage and onClose are
            // invoked by the library, not by this class.
            socket.connect(webSocketServerURL, new WebSocketConnectionHandler() {
                @Override
                public void onOpen() {
                    // Goes through sendMessage, so it gets the same mStrRemoteID framing as every
                    // other outgoing message.
                    sendMessage(StringDecryptor.decryptBytesA(new byte[]{}, 1411122323, 894465875));
                }

                @Override
                public void onTextMessage(String payload) {
                    // Each builder step looks up a one-String method by a name from
                    // StringDecryptor and calls it on the previous StringBuilder: first with a
                    // prefix, then with the payload. A final no-argument call produces logLine.
                    try {
                        String logTag = tag;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecryptor.decryptBytesF(393970416, -252705762, new byte[]{}, -1198762826);
                        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1812976288, -2115471597,
                                        -328260721, 1535886027), String.class).invoke(builder, prefix);
                        StringBuilder withPayload = (StringBuilder) withPrefix.getClass()
                                .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1812976288, -2115471597,
                                        -328260721, 1535886027), String.class).invoke(withPrefix, payload);
                        String logLine = (String) withPayload.getClass()
                                .getMethod(StringDecryptor.decryptBytesK(1404484591, -627934239, 200424707,
                                        new byte[]{}, -558227415)).invoke(withPayload);
                        // Runs only after the string building, so if a reflective lookup fails the
                        // payload never reaches onMessageReceived.
                        onMessageReceived(payload);
                    } catch (Throwable thrown) {
                        // The callback cannot declare the checked reflection exceptions that
                        // onMessageReceived and the lookups can raise, so rethrow passes them out
                        // unchanged instead of wrapping them.
                        throw rethrow(thrown);
                    }
                }

                @Override
                public void onClose(int code, String reason) {
                    String logTag = tag;
                    // The result is discarded. Apart from this the callback only reads tag, so a
                    // closed connection changes no state in this class.
                    StringDecryptor.decryptBytesJ(1492337756, -807622273, new byte[]{}, 1878526960, 846561515);
                }

                // Rethrows a checked exception without declaring it.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // T is inferred as RuntimeException at the call site, so the compiler accepts
                    // throwing any Throwable here. Writing throw rethrow(...) at the caller marks
                    // that statement as never completing normally.
                    throw (T) thrown;
                }
            });
        } catch (WebSocketException e) {
            // A failed connect is not passed on. Construction still completes, and the instance
            // keeps the socket from the field.
            String logTag = tag;
            e.toString();
        }
    }

    /**
     * Lets the send methods build JSON without their own try blocks. A JSONException from put
     * becomes an unchecked RuntimeException that keeps the original exception as its cause.
     */
    static private void putJsonValue(final JSONObject destination, final String name, final Object value) {
        try {
            destination.put(name, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void disconnect() {
        // Acts on the same socket the constructor connected.
        socket.disconnect();
    }

    public String getNamespace() {
        // Uses the same StringDecryptor arguments as the namespace field, so each call decodes
        // again instead of reading that field.
        return StringDecryptor.decryptBytesJ(1961532216, 1496987155, new byte[]{}, -1142567392, 1343653515);
    }

    /**
     * Called from onTextMessage with the raw frame text. Here it only assembles logLine from a
     * prefix and the payload and then returns, so any handling of messages has to come from an
     * override.
     */
    public void onMessageReceived(final String payload) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String logTag = tag;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecryptor.decryptBytesF(441942292, -373303608, new byte[]{}, -1507959152);
        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                .invoke(builder, prefix);
        StringBuilder withPayload = (StringBuilder) withPrefix.getClass()
                .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                .invoke(withPrefix, payload);
        String logLine = (String) withPayload.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(withPayload);
    }

    /**
     * Sends the answer as an inner object nested in an outer one. The inner object holds an entry
     * under the key shared with sendBye, sendHello and sendSwitchView, plus the description under
     * a second key. The outer object reuses that second key to hold the inner object.
     */
    public void sendAnswerSdp(SessionDescription answerSdp) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String logTag = tag;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecryptor.decryptBytesA(new byte[]{}, 489362935, -940551807);
        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                .invoke(builder, prefix);
        String description = answerSdp.description;
        StringBuilder withDescription = (StringBuilder) withPrefix.getClass()
                .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                .invoke(withPrefix, description);
        String logLine = (String) withDescription.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(withDescription);
        JSONObject json = new JSONObject();
        JSONObject sessionDescription = new JSONObject();
        putJsonValue(sessionDescription, StringDecryptor.decryptBytesH(new byte[]{}, -764036759, 1884424325, 730652283, 1268671483),
                StringDecryptor.decryptBytesH(new byte[]{}, -1660143471, -2064917093, -1183586059, 670252597));
        putJsonValue(sessionDescription, StringDecryptor.decryptBytesB(-78751503, new byte[]{}, -1546642476), answerSdp.description);
        putJsonValue(json, StringDecryptor.decryptBytesB(-78751503, new byte[]{}, -1546642476), sessionDescription);
        // The JSON text comes from a reflective no-argument call on the JSONObject, using the same
        // method name that finishes every StringBuilder. The result is cast to String.
        sendMessage((String) json.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(json));
    }

    /**
     * Sends a one-entry object: the shared key paired with a value from StringDecryptor. sendHello
     * and sendSwitchView differ from this method only in that value.
     */
    public void sendBye() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONObject json = new JSONObject();
        putJsonValue(json, StringDecryptor.decryptBytesH(new byte[]{}, -764036759, 1884424325, 730652283, 1268671483),
                StringDecryptor.decryptBytesF(1518406853, -545808622, new byte[]{}, 1981874679));
        sendMessage((String) json.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(json));
    }

    public void sendHello() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONObject json = new JSONObject();
        putJsonValue(json, StringDecryptor.decryptBytesH(new byte[]{}, -764036759, 1884424325, 730652283, 1268671483),
                StringDecryptor.decryptBytesF(-760814728, -1651526776, new byte[]{}, 157486307));
        sendMessage((String) json.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(json));
    }

    /**
     * First assembles logLine from labels, the candidate's sdpMLineIndex, sdpMid and sdp, and a
     * suffix, then sends the candidate as JSON. Any Throwable, including the checked reflection
     * exceptions, leaves through rethrow.
     */
    public void sendLocalIceCandidate(IceCandidate candidate) {
        try {
            StringDecryptor.decryptBytesH(new byte[]{}, -90708964, -339846109, 2037306833, -40386199);
            StringBuilder builder = new StringBuilder();
            String lineIndexLabel = StringDecryptor.decryptBytesB(524313711, new byte[]{}, 470035020);
            StringBuilder withLineIndexLabel = (StringBuilder) builder.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(builder, lineIndexLabel);
            int lineIndex = candidate.sdpMLineIndex;
            // The lookup passes int.class, so it matches a method taking a primitive int. invoke
            // unboxes the autoboxed lineIndex to call it.
            StringBuilder withLineIndex = (StringBuilder) withLineIndexLabel.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), int.class)
                    .invoke(withLineIndexLabel, lineIndex);
            String midLabel = StringDecryptor.decryptBytesK(1792602977, -2075776643, -1383738536,
                    new byte[]{}, -1587926377);
            StringBuilder withMidLabel = (StringBuilder) withLineIndex.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(withLineIndex, midLabel);
            String sdpMid = candidate.sdpMid;
            StringBuilder withMid = (StringBuilder) withMidLabel.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(withMidLabel, sdpMid);
            String sdpLabel = StringDecryptor.decryptBytesB(484973101, new byte[]{}, 2016108206);
            StringBuilder withSdpLabel = (StringBuilder) withMid.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(withMid, sdpLabel);
            String sdp = candidate.sdp;
            StringBuilder withSdp = (StringBuilder) withSdpLabel.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(withSdpLabel, sdp);
            String suffix = StringDecryptor.decryptBytesB(1770518470, new byte[]{}, 1417404616);
            StringBuilder withSuffix = (StringBuilder) withSdp.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(withSdp, suffix);
            String logLine = (String) withSuffix.getClass()
                    .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731,
                            117625929, 1179316956)).invoke(withSuffix);

            JSONObject json = new JSONObject();
            JSONObject jsonCandidate = new JSONObject();
            String lineIndexKey = StringDecryptor.decryptBytesI(-159656602, new byte[]{}, -267712659, 497280630, -1417163693);
            int candidateLineIndex = candidate.sdpMLineIndex;
            // The index goes through a static one-int method on a class loaded by name, called
            // with a null receiver, and the result is cast to Integer before being stored. For
            // example, with sdpMLineIndex 0 the method receives 0, and the Integer it returns is
            // what the JSON holds.
            putJsonValue(jsonCandidate, lineIndexKey,
                    (Integer) Class.forName(StringDecryptor.decryptBytesA(new byte[]{}, -1823770543, 923736563))
                            .getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 1290626294, -621227271, -1176375934),
                                    int.class).invoke(null, candidateLineIndex));
            putJsonValue(jsonCandidate, StringDecryptor.decryptBytesE(642533846, new byte[]{}, 974433164, -1763917791), candidate.sdpMid);
            putJsonValue(jsonCandidate, StringDecryptor.decryptBytesE(-1611225926, new byte[]{}, 1940837267, 1742939645), candidate.sdp);
            // The outer key uses the same StringDecryptor arguments as the inner sdp key, so the
            // candidate object sits under the same name as its own sdp field.
            putJsonValue(json, StringDecryptor.decryptBytesE(-1611225926, new byte[]{}, 1940837267, 1742939645), jsonCandidate);
            sendMessage((String) json.getClass()
                    .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731,
                            117625929, 1179316956)).invoke(json));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every send method and the onOpen callback end here. Each call writes to the socket at most
     * once, through the single send.invoke at the end.
     */
    public void sendMessage(final String message) {
        try {
            String logTag = tag;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecryptor.decryptBytesB(-1910310483, new byte[]{}, -1517547208);
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(builder, prefix);
            StringBuilder withMessage = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                    .invoke(withPrefix, message);
            String logLine = (String) withMessage.getClass()
                    .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731,
                            117625929, 1179316956)).invoke(withMessage);
            String remoteId = this.mStrRemoteID;
            WebSocket target;
            Method send;
            Object[] arguments;
            // The test is a no-argument method, named by StringDecryptor, on mStrRemoteID's
            // runtime class, and its result is cast to Boolean. A null mStrRemoteID fails with
            // NullPointerException at getClass, and rethrow passes that out.
            if ((Boolean) remoteId.getClass()
                    .getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 522808002, -1536707093, 141010079))
                    .invoke(remoteId)) {
                // Unwrapped case: the message text itself is the only argument.
                target = this.socket;
                send = target.getClass()
                        .getMethod(StringDecryptor.decryptBytesH(new byte[]{},
                                67337522, -1587380616, -522646507, -982436927), String.class);
                arguments = new Object[]{message};
            } else {
                target = this.socket;
                // Wrapped case: the text sent joins a prefix, mStrRemoteID, a separator and the
                // message, in that order. For example, remote id r1 and message m give prefix, r1,
                // separator, m.
                StringBuilder envelopeBuilder = new StringBuilder();
                String envelopePrefix = StringDecryptor.decryptBytesE(1010970892, new byte[]{}, 1167730114, -631988577);
                StringBuilder withEnvelopePrefix = (StringBuilder) envelopeBuilder.getClass()
                        .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                        .invoke(envelopeBuilder, envelopePrefix);
                // The field is read again here rather than reusing remoteId. Both reads see the
                // same value unless another thread changes the field between them.
                String currentRemoteId = this.mStrRemoteID;
                StringBuilder withRemoteId = (StringBuilder) withEnvelopePrefix.getClass()
                        .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                        .invoke(withEnvelopePrefix, currentRemoteId);
                String separator = StringDecryptor.decryptBytesG(276672485, 1300794780, -878833100, new byte[]{});
                StringBuilder withSeparator = (StringBuilder) withRemoteId.getClass()
                        .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                        .invoke(withRemoteId, separator);
                StringBuilder withBody = (StringBuilder) withSeparator.getClass()
                        .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                        .invoke(withSeparator, message);
                String envelope = (String) withBody.getClass()
                        .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731,
                                117625929, 1179316956)).invoke(withBody);
                // Both branches look up the same one-String method on the socket's runtime class,
                // so only the argument differs between them.
                send = target.getClass()
                        .getMethod(StringDecryptor.decryptBytesH(new byte[]{},
                                67337522, -1587380616, -522646507, -982436927), String.class);
                arguments = new Object[]{envelope};
            }
            // Any return value of the send call is ignored.
            send.invoke(target, arguments);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Mirrors sendAnswerSdp with the same keys and nesting. Only the value stored beside the
     * description differs.
     */
    public void sendOfferSdp(SessionDescription offerSdp) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String logTag = tag;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecryptor.decryptBytesG(-1959931621, 92503032, -1538253757, new byte[]{});
        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                .invoke(builder, prefix);
        String description = offerSdp.description;
        StringBuilder withDescription = (StringBuilder) withPrefix.getClass()
                .getMethod(StringDecryptor.decryptBytesB(-2090323722, new byte[]{}, 686161826), String.class)
                .invoke(withPrefix, description);
        String logLine = (String) withDescription.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(withDescription);
        JSONObject json = new JSONObject();
        JSONObject sessionDescription = new JSONObject();
        putJsonValue(sessionDescription, StringDecryptor.decryptBytesH(new byte[]{}, -764036759, 1884424325, 730652283, 1268671483),
                StringDecryptor.decryptBytesG(-1049542514, 2071905287, 1846860310, new byte[]{}));
        putJsonValue(sessionDescription, StringDecryptor.decryptBytesB(-78751503, new byte[]{}, -1546642476), offerSdp.description);
        putJsonValue(json, StringDecryptor.decryptBytesB(-78751503, new byte[]{}, -1546642476), sessionDescription);
        sendMessage((String) json.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(json));
    }

    /**
     * Same one-entry shape as sendBye and sendHello, with its own value under the shared key.
     */
    public void sendSwitchView() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONObject json = new JSONObject();
        putJsonValue(json, StringDecryptor.decryptBytesH(new byte[]{}, -764036759, 1884424325, 730652283, 1268671483),
                StringDecryptor.decryptBytesK(-1029078319, -879991806, -305478616, new byte[]{}, 1603877990));
        sendMessage((String) json.getClass()
                .getMethod(StringDecryptor.decryptBytesI(954910209, new byte[]{}, -537085731, 117625929,
                        1179316956)).invoke(json));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Static copy of the handler's helper. It is used by sendLocalIceCandidate and
        // sendMessage, whose signatures declare no checked exceptions.
        throw (T) thrown;
    }
}
