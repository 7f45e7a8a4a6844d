/*
 * Runs a full-screen WebRTC video counselling call with one remote party. onCreate reads the
 * caller id from the intent, builds the overlay, renderers and a main-thread result handler, and
 * starts parameter setup. onParamInitDone then creates the PeerConnectionClient. Signaling text
 * arrives in MyWebrtcChannel and becomes remote ICE candidates or SDP for the peer connection,
 * while local descriptions and candidates go back out through the same channel. Data-channel text
 * drives call state in onDataChannelMessage. Static fields (mResultHandler, mWebrtcChannel,
 * m_progDialog, me) are shared with background threads, and closeApp or disconnect tear everything
 * down.
 */
package com.bratatro;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stealien.const_;
import com.quavito.AppRTCAudioManager;
import com.quavito.PeerConnectionClient;
import com.quavito.WebRtcHelper;
import com.quavito.WebrtcChannel;

import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAVideoCounsel_PopupView;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;

import rentebex.etc.Util;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;

/**
 * The activity is the listener for signaling events, peer-connection events and clicks, so every
 * callback in the call flow lands on this one object and its fields.
 */
public class ISAVideoActivity extends FragmentActivity implements WebRtcHelper.SignalingEvents, PeerConnectionClient.PeerConnectionEvents, View.OnClickListener {
    private static final String TAG = "VideoActivity";

    /**
     * Message codes handled by mResultHandler. Callbacks post them so that toasts, overlay changes
     * and closing run on the main thread.
     */
    public static final int MSG_SEND_CARD= 200;
    public static final int MSG_DATA_CHANNEL_CLOSE = 202;
    public static final int MSG_COUNSEL_START = 203;
    public static final int IMG_PIECE_SIZE = 1000;
    public final int MSG_SHOW = 201;

    /**
     * Static context assigned at the end of onCreate and used as the toast context for MSG_SHOW.
     */
    private static Context mCont;
    private Handler mCheckFailHandler;
    /**
     * Set when MSG_SEND_CARD is handled. Once true, the next CheckDisagreeAsync returns true and
     * the 200 ms polling loop stops.
     */
    private boolean mbCheckConnection = false;
    /**
     * Set by send2Message1. While true, "DCClosed" signaling messages no longer close the
     * activity.
     */
    private boolean mbCallClose = false;
    /**
     * Becomes true when the counsel-start data-channel message arrives. It selects the layout
     * branch in updateVideoView.
     */
    private boolean mbShowManager = false;
    // Local preview screen position before call is connected.
    private VideoRenderer.Callbacks mLocalRender;
    // Remote video screen position
    private VideoRenderer.Callbacks mRemoteRender;

    private WebRtcHelper mWebrtcHelper;
    private WebRtcHelper.SignalingParameters mSignalingParameters;
    private AppRTCAudioManager mAudioManager = null;
    /**
     * Passed as the start bitrate to PeerConnectionClient. Nothing in this class changes it from
     * 0.
     */
    private int mStartBitrate = 0;

    private PeerConnectionClient mPeerConn;
    /**
     * Static so MyWebrtcChannel and disconnect share it. onCreate replaces it for each new
     * activity, and disconnect nulls it.
     */
    private static WebrtcChannel mWebrtcChannel;

    private boolean mIceConnected;
    private boolean mStreamAdded = false; // 파트너가 webcam을 on 한 경우 mStreamAdded가 true 가 된다.
    // UI
    private View mRootView;
    private View mMenuBar;
    private ImageButton mToggleButton;
    private TextView mEncoderStatView;
    private TextView mHudView;
    private TextView mRoomName;
    private SUIButton mDisconnectButton;

    private ImageButton mSwitchCameraButton;
    private ImageButton mVideoScalingButton;
    private final ViewGroup.LayoutParams mHudLayout =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

    private GLSurfaceView mVideoView;
    private RendererCommon.ScalingType mScalingType;

    /**
     * A new lock is acquired on every onResume and released on onPause.
     */
    private PowerManager.WakeLock wakeLock;

    public String strCallerId, strS_RQST_SEQ;
    /**
     * Static so the timer thread, the static abortUnless and the peer-connection client can post
     * UI work to the main thread.
     */
    public static Handler mResultHandler;
    /**
     * Both mVideoActivity and me are set to the current instance; instance() returns me.
     */
    public static ISAVideoActivity mVideoActivity;
    public static ISAVideoActivity me;
    /**
     * One dialog shared by every caller of StartProgressBar and EndProgressBar.
     */
    public static ProgressDialog m_progDialog = null;
    public String strCounselorName;
    public boolean m_bDisconnect = false;
    private AudioChangeReceiver mAudioReceiver;
    /**
     * Context for the progress dialog shown when MSG_SEND_CARD is handled.
     */
    static Context mVideoActivityContext;
    private ISAVideoOverlayLayout mOverlayView;
    TextView m_ChatText = null;

    /**
     * Dismisses the dialog but keeps the reference. A second call dismisses the same dialog again,
     * and a null reference returns at once.
     */
    public static void EndProgressBar(){
        if(m_progDialog == null) return;
        m_progDialog.dismiss();
    }

    /**
     * A null or empty message is replaced by a default resource string. Each call builds a fresh
     * dialog and stores it in the shared field, replacing the previous reference.
     */
    public static void StartProgressBar(Context cont, String msg) {
        if(msg == null || msg.length() == 0){
            msg = const_.S2(5810);
        }
        m_progDialog = null;
        if (m_progDialog == null) {
            m_progDialog = new ProgressDialog(cont);
        }

        if (m_progDialog != null) {
            try {
                m_progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                m_progDialog.setMessage(msg);
                m_progDialog.setCanceledOnTouchOutside(false);
                m_progDialog.show();
            } catch (Exception e) {
                // If show() throws, for example because the window is gone, the reference is
                // cleared so that EndProgressBar returns early.
                m_progDialog = null;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the caller-id check, so static references point at this instance even when it
        // closes immediately.
        mVideoActivity = this ;

        App.getInstance().getISAVideoCounselActivityContext();
        // Records this process id in a static field of the popup view; closeApp1 also kills this
        // process.
        ISAVideoCounsel_PopupView.mV_pid = android.os.Process.myPid();
        // requestWindowFeature must run before setContentView further down; calling it afterwards
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_fullscreen_isa);
        m_ChatText = (TextView)findViewById(R.id.chatView);
        mVideoActivityContext = this;

        // Extras are read under resource-string keys. Without a bundle, strCallerId stays null and
        // the check below ends the activity.
        Bundle objBundle = getIntent().getExtras();

        if(objBundle != null)
        {
            strCallerId = objBundle.getString(const_.S2(5822));
            strS_RQST_SEQ = objBundle.getString(const_.S2(5823));
            strCounselorName = objBundle.getString(const_.S2(5824));
        }
        {
            // The overlay fills videoFrame. Its counselor label stays hidden until
            // MSG_COUNSEL_START shows it and starts its timer.
            RelativeLayout mFrameLayout = (RelativeLayout) findViewById(R.id.videoFrame);
            mOverlayView = new ISAVideoOverlayLayout(this);
            mOverlayView.setCounselorName(strCounselorName);
            mOverlayView.setCounselorVisible(false);
            mFrameLayout.addView(mOverlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }

        // Without a caller id the call cannot be placed. A message is shown and the activity
        // closes before any handler, renderer or WebRTC setup.
        if(strCallerId == null || strCallerId.isEmpty())
        {
            Util.Toast(this, const_.S2(5825), false);
            closeApp();
            return;
        }
        // Re-runs the check every 200 ms until the connection is confirmed
        mCheckFailHandler = new Handler(){

            @Override
            public void handleMessage(Message msg)
            {
                // Each message starts a new task. From Honeycomb on, the thread-pool executor is
                // used so the check does not wait behind other AsyncTasks on the serial default
                // executor.
                CheckDisagreeAsync dlg = new CheckDisagreeAsync(getApplicationContext());

                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    dlg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    dlg.execute();
            }
        };

        // Posts the first check at once; later checks are re-posted from onPostExecute.
        mCheckFailHandler.sendEmptyMessage(0);
//-----------------------------------------------------------------------------------------------------------
        mWebrtcChannel = new MyWebrtcChannel();
        mIceConnected = false;

        mRootView = findViewById(android.R.id.content);

        mEncoderStatView = (TextView) findViewById(R.id.encoder_stat);

        mMenuBar = findViewById(R.id.menubar_fragment);

        Util.setBottomMargin(mMenuBar, 30);

        mRoomName = (TextView)findViewById(R.id.room_name);
        mVideoView = (GLSurfaceView) findViewById(R.id.glview);

        // Show/hide call control fragment on view click.
        mVideoView.setOnClickListener(this);

        // Create video renderers.
        VideoRendererGui.setView(mVideoView, new Runnable() {
            @Override
            public void run() {
            }
        });

        mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

        // Create video renderers.
        mRemoteRender = VideoRendererGui.create(0, 0, 100, 100, mScalingType, true);
        mLocalRender = VideoRendererGui.create(0, 0, 100, 100, mScalingType, true);

        mDisconnectButton = (SUIButton) findViewById(R.id.button_disconnect);
        mDisconnectButton.setTextSize(14);
        mDisconnectButton.setTextColorID(R.color.WHITE);
        mDisconnectButton.setBold();

        mVideoScalingButton = (ImageButton) findViewById(R.id.button_scaling_mode);

        mDisconnectButton.setOnClickListener(this);
        mVideoScalingButton.setOnClickListener(this);

        // Created in onCreate on the main thread, so it is bound to the main looper. Messages
        // posted from any thread are handled there.
        mResultHandler = new Handler() {

            @Override
            public void handleMessage(Message msg)
            {
                switch(msg.what)
                {
                    case MSG_SHOW:
                        Util.Toast(mCont, (String)msg.obj,false);
                        break;

                    case MSG_COUNSEL_START:
                    {
                        mOverlayView.StartTimer();
                        mOverlayView.setCounselorVisible(true);
                    }
                    break;

                    case MSG_SEND_CARD:
                    {
                        // Stops the polling loop, sends the request sequence over the data
                        // channel, and shows a progress dialog. The dialog is dismissed when the
                        // counsel-start message arrives in onDataChannelMessage.
                        mbCheckConnection = true;
                        send2Message(const_.S2(5805), strS_RQST_SEQ);
                        StartProgressBar(mVideoActivityContext,const_.S2(5806));
                    }
                    break;
                    case MSG_DATA_CHANNEL_CLOSE:
                        Util.Toast(ISAVideoActivity.mVideoActivity, msg.toString(),false);
                        mOverlayView.StopTimer();
                        closeApp();
                        break;
                }
            }
        };

        // Create UI controls.
        mHudView = new TextView(this);
        mHudView.setTextColor(Color.BLACK);
        mHudView.setBackgroundColor(Color.WHITE);
        mHudView.setAlpha(0.4f);
        mHudView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5f);
        mHudView.setVisibility(View.INVISIBLE);
        addContentView(mHudView, mHudLayout);

        // The audio manager is created here but only initialised in onParamInitDone.
        mAudioManager = AppRTCAudioManager.create(this);

        mAudioReceiver = new AudioChangeReceiver(mAudioManager);

        // The helper gets this activity as its SignalingEvents listener. The parameters it
        // prepares come back through onParamInitDone.
        mWebrtcHelper = new WebRtcHelper(this);
        mWebrtcHelper.initParams();
        me = this;
        mCont = this;

        // Runs on the Timer's own thread, so the toast goes through mResultHandler. closeApp is
        // called from that thread directly.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {

                // m_bconnected is set when the matching data-channel message arrives in
                // onDataChannelMessage. The timer fires only once, after 10000 ms.
                if(!App.getInstance().getISAVideoCounselActivityContext().m_bconnected) {
                    mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, const_.S2(5807)));
                    closeApp();
                }
            }
        };

        new Timer().schedule(tt, 10*1000);     // 10 초 후에 연결 상태를 확인하여 연결되지 않았으면 종료한다.
    }

    /**
     * Static so it can run from callbacks without an instance. On a false condition it posts
     * MSG_DATA_CHANNEL_CLOSE, which toasts, stops the overlay timer and closes. It still returns
     * normally, so the caller keeps going.
     */
    private static void abortUnless(boolean condition, String msg) {
        if(!condition) {
            mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_DATA_CHANNEL_CLOSE, msg));
        }
    }

    public static ISAVideoActivity instance(){
        return me;
    }

    public boolean IsMeetingDisconnected() {
        return m_bDisconnect;
    }

    /**
     * Notifies the peer over the data channel before closing the peer connection, because
     * send2Message needs a live mPeerConn. Each close step is wrapped in its own try, so a null
     * mPeerConn (closing before onParamInitDone, as in the caller-id check) or a failing close
     * does not stop the renderer removal and finish().
     */
    public void closeApp(){
        EndProgressBar();

        send2Message( const_.S2(5814), const_.S2(5815));

        try{
            mPeerConn.stopVideoSource();
        }catch(Exception e){};

        try{
            mPeerConn.close();
        }catch(Exception e){};

        // Read by IsMeetingDisconnected.
        m_bDisconnect = true;
        VideoRendererGui.remove(mRemoteRender);
        VideoRendererGui.remove(mLocalRender);
        finish();
    }

    public void closeApp1(String msg){
        EndProgressBar();

        // When the codec flag is set, only the local renderer is removed before the task is sent
        // back and the process is killed.
        if(GlobalValues.m_bSupportedCodecIsNot){
            VideoRendererGui.remove(mLocalRender);
            moveTaskToBack(true);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        try{
            mPeerConn.stopVideoSource();
        }catch(Exception e){};

        try{
            mPeerConn.close();
        }catch(Exception e){};

        // The message is posted before disconnect(), which itself ends by calling closeApp.
        mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, msg));
        disconnect();

        m_bDisconnect = true;
        VideoRendererGui.remove(mRemoteRender);
        VideoRendererGui.remove(mLocalRender);

        moveTaskToBack(true);

        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Each resource is closed and then nulled, so a repeated call skips what is already released.
     * The final closeApp runs in every case.
     */
    public void disconnect() {
        if (mWebrtcHelper != null) {
            mWebrtcHelper.disconnect();
            mWebrtcHelper = null;
        }
        if (mPeerConn != null) {
            mPeerConn.close();
            mPeerConn = null;
        }
        if (mAudioManager != null) {
            mAudioManager.close();
            mAudioManager = null;
        }
        if (mWebrtcChannel != null) {
            mWebrtcChannel.disconnect();
            mWebrtcChannel = null;
        }
        closeApp();
    }

    /**
     * Only marks that a remote stream exists. The layout changes the next time updateVideoView
     * runs with ICE connected.
     */
    @Override
    public void onAddStream(final MediaStream stream){
        logAndToast(const_.S2(5816));
        mStreamAdded = true;
    }

    @Override
    public void onClick(View view) {
        if (view == mVideoView) {
            // The menu bar's current state decides the toggle. The other two views follow it, and
            // bringToFront keeps them above the GL surface.
            boolean visibility = (mMenuBar.getVisibility() != View.VISIBLE );
            mEncoderStatView.setVisibility( visibility ? View.VISIBLE : View.INVISIBLE );
            mMenuBar.setVisibility( visibility ? View.VISIBLE : View.INVISIBLE );
            mRoomName.setVisibility( visibility ? View.VISIBLE : View.INVISIBLE);
            if(visibility){
                mEncoderStatView.bringToFront();
                mMenuBar.bringToFront();
                mRoomName.bringToFront();
                mRootView.invalidate();
            }
        } else if (view == mDisconnectButton) {

            LUINotiPopup popup = new LUINotiPopup(this,
                    const_.S2(5817),  const_.S2(5818), const_.S2(5819), const_.S2(5820));
            popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                @Override
                public boolean onPressButton(int returnValue) {
                    // Only return value 0 closes the call; any other choice leaves it running.
                    switch (returnValue) {
                        case 0:
                            closeApp();
                            break;
                    }
                    return true;
                }
            });
            popup.showDialog();
        } else if (view == mSwitchCameraButton) {
            if (mPeerConn != null) {
                mPeerConn.switchCamera();
            }
        } else if (view == mToggleButton) {
            boolean hudVis2 = (mHudView.getVisibility() == View.VISIBLE);
            boolean show = !hudVis2;
            mHudView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);


            mPeerConn.sendDataChannelMessage(const_.S2(5821));
        } else if (view == mVideoScalingButton) {
            // Alternates between fill and fit, swaps the button icon, and re-lays out both
            // renderers with the new scaling.
            if (mScalingType == RendererCommon.ScalingType.SCALE_ASPECT_FILL) {
                mVideoScalingButton.setBackgroundResource(R.drawable.ic_action_full_screen);
                mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
            } else {
                mVideoScalingButton.setBackgroundResource(R.drawable.ic_action_return_from_full_screen);
                mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
            }
            updateVideoView();
        }
    }


    @Override
    public void onPeerConnectionError(String s) {
        // Routed through mResultHandler so the toast and the close run on the main thread.
        mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_DATA_CHANNEL_CLOSE, s));
    }

    @Override
    public void onLocalDescription(final SessionDescription desc) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        logAndToast(const_.S2(5846));
        if ( mWebrtcHelper != null) {
            logAndToast( const_.S2(5847) + desc.type + const_.S2(5848) ) ;
            // The initiator flag decides offer or answer. The api_key branch of MyWebrtcChannel
            // sets it to true just before createOffer, so that description goes out as an offer.
            if (mSignalingParameters.initiator) {
                mWebrtcChannel.sendOfferSdp(desc);
            } else {
                mWebrtcChannel.sendAnswerSdp(desc);
            }
        }
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        // Local candidates are dropped if the channel was already released by disconnect.
        logAndToast( const_.S2(5843) );
        if ( mWebrtcChannel != null) {
            mWebrtcChannel.sendLocalIceCandidate(candidate);
        }
    }

    @Override
    public void onIceConnected() {
        logAndToast( const_.S2(5844) );
        // The local preview only shrinks if mStreamAdded is also true.
        mIceConnected = true;
        updateVideoView();
    }

    @Override
    public void onIceDisconnected() {
        logAndToast( const_.S2(5845) );
        // Losing ICE ends the call at once; no reconnect is tried.
        mIceConnected = false;
        mStreamAdded = false;
        m_bDisconnect = true;

        closeApp();
    }

    private void onChannelError(final String description) {
        //TODO: check how to handle error message...
    }

    @Override
    public void onDataChannelMessage(final String message) {
        // Keys are matched by substring in the order below, and the first match wins. A message
        // containing two keys takes the earlier branch.
        String strMessage = message;

        if (strMessage.indexOf(const_.S2(5826)) > -1) {
            if (mAudioManager != null) {

                mAudioManager.close();
                mAudioManager = null;
            }
            // The audio manager is released before the activity is started by its action string
            // and this one finishes.
            startActivity(new Intent(const_.S2(5827)));
            finish();
        } else if (strMessage.indexOf(const_.S2(5828)) > -1) {
            mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, const_.S2(5829)));
            try {
                // Blocks the thread delivering the message for 3000 ms after posting the toast.
                // The finally block closes the call even if the sleep is interrupted.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                closeApp();
            }
        }else if (strMessage.indexOf(const_.S2(5830)) > -1) {
            closeApp();
        }else if (strMessage.indexOf(const_.S2(5831)) > -1) {
            App.getInstance().getISAVideoCounselActivityContext();
            // Stores result code 1, 2 or 3 depending on the matched key, then sends the matching
            // reply over the data channel.
            ISAVideoCounsel_PopupView.m_bVideoMeetingSuccess = 1;
            send2Message( const_.S2(5832), const_.S2(5833));

        }else if (strMessage.indexOf(const_.S2(5834)) > -1) {
            App.getInstance().getISAVideoCounselActivityContext();
            ISAVideoCounsel_PopupView.m_bVideoMeetingSuccess = 2;
            send2Message( const_.S2(5835), const_.S2(5836) );

        }else if (strMessage.indexOf(const_.S2(5837)) > -1) {
            App.getInstance().getISAVideoCounselActivityContext();
            ISAVideoCounsel_PopupView.m_bVideoMeetingSuccess = 3;
            send2Message( const_.S2(5838), const_.S2(5839) );
        }else if (strMessage.indexOf(const_.S2(5840)) > -1) {
            // Sets the flag that the 10-second timer in onCreate checks.
            App.getInstance().getISAVideoCounselActivityContext().m_bconnected = true;
        }else if (strMessage.indexOf(const_.S2(5841)) > -1) {
            // Counsel start: switches updateVideoView to the manager layout, dismisses the
            // progress dialog, and has the handler start the overlay timer.
            mbShowManager = true;
            updateVideoView();
            EndProgressBar();
            mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_COUNSEL_START, ""));
        }
        else{
            // Any other text is toasted. If it contains the key, its first five characters are
            // dropped, so a 12-character message shows its last 7.
            Message msg = mResultHandler.obtainMessage(MSG_SHOW,
                    strMessage.indexOf(const_.S2(5842)) > -1 ? strMessage.substring(5) : strMessage);
            mResultHandler.sendMessage(msg);
        }

        return;
    }


    @Override
    protected void onDestroy() {
        // The receiver was registered in onResume, unless onCreate returned before making it. Full
        // teardown runs here however the call ended.
        if (mAudioReceiver != null)
            unregisterReceiver(mAudioReceiver);
        // Full teardown: disconnect releases the helper, peer connection, audio and channel, and
        // then calls closeApp.
        disconnect();
        super.onDestroy();
    }

    /**
     * Command and text are joined with a separator string. Messages sent before onParamInitDone
     * creates mPeerConn are dropped without notice.
     */
    public void send2Message(final String strCmd, final String strMsg) { // data channel
        if (mPeerConn != null) {
            mPeerConn.sendDataChannelMessage(strCmd + const_.S2(5857) + strMsg);
        }
    }

    public void send2Message1(String strCmd, final String strMsg) { // data channel
        // Setting mbCallClose makes later "DCClosed" signaling messages stop triggering
        // MSG_DATA_CHANNEL_CLOSE.
        mbCallClose = true;
        if (mWebrtcChannel != null) {
        }
    }

    /**
     * One polling step. doInBackground returns true only once mbCheckConnection has been set and
     * false otherwise, and onPostExecute decides whether to schedule the next step.
     */
    class CheckDisagreeAsync extends AsyncTask<Void, Void, Boolean> {
        Context mCont;

        public CheckDisagreeAsync(Context cont)
        {
            super();
            mCont = cont;
        }
        @Override
        protected Boolean doInBackground(Void... p_nParam) {

            try{
                if(mbCheckConnection == true){
                    return true;
                }

                return "aaa".equals("disagree");
            }catch(Exception e){

            }
            finally{

            }
            return false;
        }//end do in back~

        @Override
        protected void onPostExecute(Boolean result_) {

            super.onPostExecute(result_);

            // A finishing activity also stops the loop, so no checks outlive the screen.
            if(result_ || isFinishing())
                return;

            // Re-posts the check 200 ms later, until the connection is confirmed or the screen closes.
            mCheckFailHandler.sendEmptyMessageDelayed(0, 200);
        }//end post~

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    //-------------------------------------------------------------------------

    private class MyWebrtcChannel extends WebrtcChannel {

        /**
         * Three message kinds are handled: a "DCClosed" notice (ignored after send2Message1), an
         * api_key reply that starts the offer, and JSON carrying a candidate or SDP.
         */
        @Override
        public void onMessageReceived(String message) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            String msg= const_.S2(5808)+ message;

            try {
                if ((message.indexOf("DCClosed") > -1) && !mbCallClose) {
                    mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_DATA_CHANNEL_CLOSE, message));
                }else if((message.indexOf("api_key")) > -1){
                    //api key 응답이 왔으면  로직  시작

                    mStrRemoteID = strCallerId;
                    // The initiator flag must be set before createOffer so that onLocalDescription
                    // sends the result as an offer.
                    mSignalingParameters.initiator = true;
                    mPeerConn.createOffer();
                }else{

                    // Strips a "REMOTE:<id>:" prefix. For "REMOTE:abc:{...}", indexOfRemote
                    // becomes 0+7=7, the next ':' is at 10, and substring(11) leaves "{...}".
                    // Without a second colon the text is kept whole.
                    int indexOfRemote = message.indexOf("REMOTE:");
                    int index;
                    if(indexOfRemote > -1 ){
                        indexOfRemote += 7;// "REMOTE:".length();
                        index = message.indexOf(":",indexOfRemote);
                        if(index > 0){
                            message = message.substring(index+1);
                        }
                    }

                    // Bad JSON or a missing key throws JSONException, which the catch below hands
                    // to onChannelError.
                    JSONObject json = new JSONObject(message);
                    if (json.has("candidate") == true) {
                        JSONObject candidate = (JSONObject) json.get("candidate");
                        // sdpMid, sdpMLineIndex and the candidate string map directly onto the
                        // IceCandidate constructor.
                        IceCandidate candidateParams = new IceCandidate(
                                (String) candidate.get("sdpMid"),
                                candidate.getInt("sdpMLineIndex"),
                                (String) candidate.get("candidate"));
                        onRemoteIceCandidate(candidateParams);
                    } else if (json.has("sdp") == true) {
                        JSONObject sdp = (JSONObject) json.get("sdp");
                        String type_str = (String) sdp.get("type");
                        // The type string, such as "offer" or "answer", is converted through
                        // fromCanonicalForm.
                        SessionDescription sdpParams = new SessionDescription(
                                SessionDescription.Type.fromCanonicalForm(type_str),
                                (String) sdp.get("sdp"));
                        onRemoteDescription(sdpParams);
                    } else {
                        onChannelError("Unexpected channel message: " + message);
                    }
                }
            } catch (JSONException e) {
                onChannelError(const_.S2(5809) + e.toString());
            }
        }
    }
    //------------------------------------------------------------------------------------

    @Override
    public void onParamInitDone(WebRtcHelper.SignalingParameters params) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Initialises audio, stores the parameters, initialises the WebRTC globals, and creates
        // the client with both renderers. A failed global init only posts a close message, and
        // setup still goes on. Any earlier client is closed first so that only one stays live.
        logAndToast(const_.S2(5849));

        if(mAudioManager != null) {
            logAndToast(const_.S2(5850));
            mAudioManager.init();
        }

        mSignalingParameters = params;

        abortUnless(PeerConnectionFactory.initializeAndroidGlobals(this, true, true,true), const_.S2(5851));
        logAndToast(const_.S2(5852));

        if (mPeerConn != null) {
            mPeerConn.close();
            mPeerConn = null;
        }
        mPeerConn = new PeerConnectionClient(this, mRemoteRender, mLocalRender, mSignalingParameters, this, mStartBitrate );

        if(mPeerConn == null) {
            return;
        }
        // Gives the client the same handler that carries this activity's MSG_ codes.
        mPeerConn.setHandler(mResultHandler);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * After counsel start with ICE and stream ready, the remote view fills the screen and the
     * local view sits at x=70, y=70, size 28, covering 70–98 percent in the lower right. Before
     * counsel start it is placed at -10,-10 with size 1, off-screen. Without a connection both
     * fill the screen.
     */
    private void updateVideoView() {
        if( mbShowManager) {
            VideoRendererGui.update(mRemoteRender, 0, 0, 100, 100, mScalingType, false);
            if (mIceConnected && mStreamAdded) {
                VideoRendererGui.update(mLocalRender, 70, 70, 28, 28, RendererCommon.ScalingType.SCALE_ASPECT_FIT, false);
            } else {
                VideoRendererGui.update(mLocalRender, 0, 0, 100, 100, mScalingType, false);
            }
        }else{
            VideoRendererGui.update(mRemoteRender, 0, 0, 100, 100, mScalingType, false);
            if (mIceConnected && mStreamAdded) {
                VideoRendererGui.update(mLocalRender, -10, -10, 1, 1, RendererCommon.ScalingType.SCALE_ASPECT_FIT, false);
            } else {
                VideoRendererGui.update(mLocalRender, 0, 0, 100, 100, mScalingType, false);
            }
        }
    }

    private void onRemoteIceCandidate(IceCandidate candidateParams) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        logAndToast(const_.S2(5813) + candidateParams);
        // Candidates that arrive before the peer connection exists are dropped.
        if(mPeerConn != null) {
            mPeerConn.addRemoteIceCandidate(candidateParams);
        }
    }

    private void onRemoteDescription(SessionDescription sdpParams) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        logAndToast( const_.S2(5811) + sdpParams );
        if(mPeerConn == null) {
            return;
        }
        mPeerConn.setRemoteDescription(sdpParams);
        // Only the answering side replies. createAnswer leads to onLocalDescription, which sends
        // the answer.
        if(!mSignalingParameters.initiator) {
            logAndToast( const_.S2(5812) );
            mPeerConn.createAnswer();
        }
    }

    /**
     * Its body is empty, so every logAndToast call in this class does nothing.
     */
    private void logAndToast(String msg) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the lock acquired in onResume. The null check covers a pause before any resume
        // acquired one.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same receiver is registered for two actions, each with its own filter.
        registerReceiver(mAudioReceiver, new IntentFilter(const_.S2(5853)));
        registerReceiver(mAudioReceiver, new IntentFilter(const_.S2(5854)));

        PowerManager powerMgr = (PowerManager) getSystemService(const_.S2(5855));
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, while the call screen is
        // resumed.
        wakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, const_.S2(5856));
        wakeLock.acquire();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the call at once, without the confirmation popup the disconnect button
        // shows. Returning false skips the default back handling in super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            closeApp();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Public and static so the framework can re-create the fragment when it restores state. It
     * only inflates the menu bar layout.
     */
    public static class MenuBarFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
            return inflator.inflate(R.layout.fragment_menubar_isa, container, false);
        }
    }
}
