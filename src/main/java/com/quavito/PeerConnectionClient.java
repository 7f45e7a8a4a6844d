package com.quavito;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * The video call's peer connection: it drives the WebRTC engine (factory, peer connection, the local
 * camera and microphone stream, the remote stream, the data channel) and hands what must be signalled
 * (local descriptions, local candidates) and what happens on the call to the screen's
 * {@link PeerConnectionEvents}. The screen sends and receives the signalling over {@link WebrtcChannel}.
 */
public class PeerConnectionClient {

    /** The screens' what-code for "the data channel is open": they then send the request over it. */
    private static final int MSG_SEND_CARD = 200;

    /** What the screen hears from the peer connection. */
    public interface PeerConnectionEvents {
        /** A local offer or answer is set, to be sent to the other side. */
        void onLocalDescription(SessionDescription sdp) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException;

        void onIceCandidate(IceCandidate candidate);

        void onIceConnected();

        void onIceDisconnected();

        void onAddStream(MediaStream stream);

        void onDataChannelMessage(String message);

        void onPeerConnectionError(String description);
    }

    final PeerConnectionEvents events;
    private final VideoRenderer.Callbacks remoteRender;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaConstraints sdpConstraints = new MediaConstraints();
    private final SdpSteps localSteps = new SdpSteps(false);
    private final SdpSteps remoteSteps = new SdpSteps(true);
    private final PeerConnectionFactory factory;
    private final PeerConnection peerConnection;
    private final VideoCapturerAndroid videoCapturer;
    private final VideoSource videoSource;
    private DataChannel dataChannel;
    private SessionDescription localDescription;
    private Handler handler;
    private boolean closed;

    /**
     * Sets up the engine and the local stream: the front camera (or the first one) shown in
     * {@code localRender}, and the microphone. The screen has set up the engine's globals itself, and
     * keeps {@code signalingParameters}, whose initiator flag decides how it sends the local description.
     *
     * @param startBitrate the most video this side sends, in kbps; the screens pass 0, the engine's own choice
     */
    public PeerConnectionClient(Context context, VideoRenderer.Callbacks remoteRender,
            VideoRenderer.Callbacks localRender, WebRtcHelper.SignalingParameters signalingParameters,
            PeerConnectionEvents events, int startBitrate) {
        this.events = events;
        this.remoteRender = remoteRender;
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        factory = new PeerConnectionFactory();
        peerConnection = factory.createPeerConnection(new ArrayList<PeerConnection.IceServer>(),
                new MediaConstraints(), new EngineObserver());
        videoCapturer = VideoCapturerAndroid.create(CameraEnumerationAndroid.getNameOfFrontFacingDevice());
        videoSource = factory.createVideoSource(videoCapturer, new MediaConstraints());
        VideoTrack videoTrack = factory.createVideoTrack("video", videoSource);
        videoTrack.addRenderer(new VideoRenderer(localRender));
        MediaStream localStream = factory.createLocalMediaStream("local");
        localStream.addTrack(videoTrack);
        localStream.addTrack(factory.createAudioTrack("audio", factory.createAudioSource(new MediaConstraints())));
        peerConnection.addStream(localStream);
    }

    /** The screen's handler, told when the data channel opens. */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Offers the call, with the data channel in it; the offer comes back through onLocalDescription. */
    public synchronized void createOffer() {
        if (closed) {
            return;
        }
        if (dataChannel == null) {
            takeDataChannel(peerConnection.createDataChannel("data", new DataChannel.Init()));
        }
        peerConnection.createOffer(localSteps, sdpConstraints);
    }

    /** Answers the remote offer; the answer comes back through onLocalDescription. */
    public synchronized void createAnswer() {
        if (!closed) {
            peerConnection.createAnswer(localSteps, sdpConstraints);
        }
    }

    public synchronized void setRemoteDescription(SessionDescription sdp) {
        if (!closed) {
            peerConnection.setRemoteDescription(remoteSteps, sdp);
        }
    }

    public synchronized void addRemoteIceCandidate(IceCandidate candidate) {
        if (!closed) {
            peerConnection.addIceCandidate(candidate);
        }
    }

    /** Sends {@code message} as text over the data channel; nothing is sent before it is open. */
    public synchronized void sendDataChannelMessage(String message) {
        if (!closed && dataChannel != null && dataChannel.state() == DataChannel.State.OPEN) {
            dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8)), false));
        }
    }

    public synchronized void switchCamera() {
        if (!closed) {
            videoCapturer.switchCamera();
        }
    }

    public synchronized void stopVideoSource() {
        if (!closed) {
            videoSource.stop();
        }
    }

    /** Ends the call and frees the engine; later calls do nothing. */
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (dataChannel != null) {
            dataChannel.close();
        }
        peerConnection.dispose();
        videoSource.dispose();
        factory.dispose();
    }

    private void reportError(String description) {
        mainHandler.post(new ReportErrorRunnable(this, description));
    }

    private synchronized void takeDataChannel(DataChannel channel) {
        if (dataChannel != null) {
            return;
        }
        dataChannel = channel;
        channel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onStateChange() {
                Handler screen = handler;
                if (channel.state() == DataChannel.State.OPEN && screen != null) {
                    screen.sendEmptyMessage(MSG_SEND_CARD);
                }
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                byte[] bytes = new byte[buffer.data.remaining()];
                buffer.data.get(bytes);
                events.onDataChannelMessage(new String(bytes, StandardCharsets.UTF_8));
            }
        });
    }

    /** The engine's answers to a description made or set, local or remote. */
    private class SdpSteps implements SdpObserver {
        private final boolean remote;

        SdpSteps(boolean remote) {
            this.remote = remote;
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            synchronized (PeerConnectionClient.this) {
                if (!closed) {
                    localDescription = sdp;
                    peerConnection.setLocalDescription(this, sdp);
                }
            }
        }

        @Override
        public void onSetSuccess() {
            if (!remote) {
                try {
                    events.onLocalDescription(localDescription);
                } catch (ReflectiveOperationException e) {
                    reportError("Failed to send the local description: " + e);
                }
            }
        }

        @Override
        public void onCreateFailure(String error) {
            reportError("Failed to create a description: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("Failed to set the " + (remote ? "remote" : "local") + " description: " + error);
        }
    }

    /** The engine's news of the connection. */
    private class EngineObserver implements PeerConnection.Observer {
        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            switch (newState) {
                case CONNECTED:
                    events.onIceConnected();
                    break;
                case DISCONNECTED:
                    events.onIceDisconnected();
                    break;
                case FAILED:
                    reportError("ICE connection failed");
                    break;
            }
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            events.onIceCandidate(candidate);
        }

        @Override
        public void onAddStream(MediaStream stream) {
            if (!stream.videoTracks.isEmpty()) {
                stream.videoTracks.getFirst().addRenderer(new VideoRenderer(remoteRender));
            }
            events.onAddStream(stream);
        }

        @Override
        public void onDataChannel(DataChannel channel) {
            // The side that answers takes the channel that the offer opened.
            takeDataChannel(channel);
        }
    }
}
