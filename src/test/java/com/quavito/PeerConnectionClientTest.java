package com.quavito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.VideoRendererGui;

/**
 * The video call's signalling as far as it runs without a media engine. The screen hands the local
 * descriptions to WebrtcChannel, whose server address and sending are hidden strings, so these tests
 * stop where the description reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeerConnectionClientTest {

    private static final String REMOTE_MEDIA = "v=0\r\no=- 7 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nm=video 9 UDP/TLS/RTP/SAVPF 100\r\n";

    /** A screen as the video activities are: it keeps what the helper and the client tell it. */
    private static class Screen implements WebRtcHelper.SignalingEvents, PeerConnectionClient.PeerConnectionEvents {
        WebRtcHelper.SignalingParameters params;
        final List<SessionDescription> sent = new ArrayList<>();
        final List<MediaStream> streams = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        boolean channelFails;

        @Override
        public void onParamInitDone(WebRtcHelper.SignalingParameters params) {
            this.params = params;
        }

        @Override
        public void onLocalDescription(SessionDescription sdp) throws NoSuchMethodException {
            if (channelFails) {
                throw new NoSuchMethodException("S#hidden");
            }
            sent.add(sdp);
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
        }

        @Override
        public void onIceConnected() {
        }

        @Override
        public void onIceDisconnected() {
        }

        @Override
        public void onAddStream(MediaStream stream) {
            streams.add(stream);
        }

        @Override
        public void onDataChannelMessage(String message) {
        }

        @Override
        public void onPeerConnectionError(String description) {
            errors.add(description);
        }

        PeerConnectionClient call() {
            return new PeerConnectionClient(RuntimeEnvironment.getApplication(), render(), render(), params, this, 0);
        }
    }

    private static org.webrtc.VideoRenderer.Callbacks render() {
        return VideoRendererGui.create(0, 0, 100, 100, RendererCommon.ScalingType.SCALE_ASPECT_FIT, true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOfferingSideSendsItsMediaAndDataChannelAndTakesTheAnswer() {
        Screen screen = new Screen();
        new WebRtcHelper(screen).initParams();
        idle();
        assertFalse(screen.params.initiator);
        PeerConnectionClient client = screen.call();

        // The server's reply to the hello makes this side the one that offers.
        screen.params.initiator = true;
        client.createOffer();
        assertEquals(1, screen.sent.size());
        SessionDescription offer = screen.sent.get(0);
        assertEquals(SessionDescription.Type.OFFER, offer.type);
        assertTrue(offer.description.contains("m=audio") && offer.description.contains("m=video")
                && offer.description.contains("m=application"));

        client.setRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, REMOTE_MEDIA));
        client.addRemoteIceCandidate(new IceCandidate("video", 1, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"));
        idle();
        assertEquals(1, screen.streams.size());
        assertEquals(1, screen.streams.get(0).videoTracks.size());
        assertEquals(1, screen.streams.get(0).audioTracks.size());
        assertEquals(new ArrayList<String>(), screen.errors);
    }

    @Test
    public void theAnsweringSideAnswersTheRemoteOffer() {
        Screen screen = new Screen();
        new WebRtcHelper(screen).initParams();
        idle();
        PeerConnectionClient client = screen.call();

        client.setRemoteDescription(new SessionDescription(SessionDescription.Type.OFFER, REMOTE_MEDIA));
        client.createAnswer();
        idle();
        assertEquals(1, screen.sent.size());
        assertEquals(SessionDescription.Type.ANSWER, screen.sent.get(0).type);
        assertEquals(1, screen.streams.size());
        assertEquals(new ArrayList<String>(), screen.errors);
    }

    @Test
    public void whatTheEngineRefusesAndAFailedSendReachTheScreenAsErrors() {
        Screen screen = new Screen();
        WebRtcHelper helper = new WebRtcHelper(screen);
        helper.initParams();
        helper.disconnect();
        idle();
        assertNull(screen.params);

        screen.params = new WebRtcHelper.SignalingParameters();
        PeerConnectionClient client = screen.call();
        client.setRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, REMOTE_MEDIA));
        client.createAnswer();
        idle();
        assertEquals(2, screen.errors.size());
        assertTrue(screen.errors.get(0).startsWith("Failed to set the remote description"));
        assertTrue(screen.errors.get(1).startsWith("Failed to create a description"));

        // WebrtcChannel's sending stops at a hidden method name with this exception.
        screen.channelFails = true;
        client.createOffer();
        idle();
        assertEquals(3, screen.errors.size());
        assertTrue(screen.errors.get(2).contains("NoSuchMethodException"));

        client.close();
        client.createOffer();
        idle();
        assertEquals(3, screen.errors.size());
        assertTrue(screen.sent.isEmpty());
    }
}
