/*
 * Runs a full-screen two-party WebRTC video call. onCreate checks the caller id from the intent,
 * sets up the renderers, the audio manager and the signalling helper, and starts a 10-second timer
 * that closes the call unless the shared app context has been marked connected. onParamInitDone
 * builds the peer connection from the signalling parameters. MyWebrtcChannel then turns channel
 * messages into an offer, into remote SDP and ICE candidates, or into a close. Text commands on
 * the data channel go to onDataChannelMessage, which records the meeting result and replies
 * through send2Message; work from other threads reaches the UI through the static mResultHandler.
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
import kr.co.evladex.isa.view.bidaemyeon.BidaeMyeonMain_PopupView;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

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
 * Activity for the peer connection video call view.
 */
public class VideoActivity extends FragmentActivity implements WebRtcHelper.SignalingEvents,
		PeerConnectionClient.PeerConnectionEvents,
		View.OnClickListener {
	private static final String TAG = "VideoActivity";

	/**
	 * Message codes handled by mResultHandler; the public ones can be posted by any code holding
	 * the handler, which the peer connection receives in onParamInitDone.
	 */
	public static final int MSG_SEND_CARD = 200;
	public static final int MSG_DATA_CHANNEL_CLOSE = 202;
	public final int MSG_SHOW = 201;
	
	
	private PeerConnectionClient mPeerConn;
	private WebRtcHelper mWebrtcHelper;
	/**
	 * Static, so one channel is shared by every instance; onCreate replaces it and disconnect
	 * nulls it.
	 */
	private static WebrtcChannel mWebrtcChannel;
	private AppRTCAudioManager mAudioManager = null;
	private AudioChangeReceiver mAudioReceiver;
	/**
	 * Passed unchanged to the PeerConnectionClient constructor in onParamInitDone.
	 */
	private int mStartBitrate = 0;
	
	/**
	 * Set to true by closeApp, closeApp1 and onIceDisconnected; outside code reads it through
	 * IsMeetingDisconnected.
	 */
	public boolean m_bDisconnect = false;
	private VideoRenderer.Callbacks mRemoteRender;
	private VideoRenderer.Callbacks mLocalRender;
	private GLSurfaceView mVideoView;
	/**
	 * Together with mStreamAdded, decides in updateVideoView whether the local preview stays
	 * full-screen or is shrunk or moved away.
	 */
	private boolean mIceConnected;
	private boolean mStreamAdded = false;
	private View mRootView;
	private View mMenuBar;
	private TextView mRoomName;
	private TextView mEncoderStatView;
	private TextView mHudView;
	private final ViewGroup.LayoutParams mHudLayout =
			new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
	private ImageButton mToggleButton;
	private ImageButton mDisconnectButton;
	private ImageButton mSwitchCameraButton;
	private ImageButton mVideoScalingButton;
	
	/**
	 * Starts as SCALE_ASPECT_FIT in onCreate and flips between FIT and FILL on each scaling-button
	 * click.
	 */
	private RendererCommon.ScalingType mScalingType;

	/**
	 * Null until onParamInitDone runs; its initiator flag chooses between offer and answer in
	 * onRemoteDescription and onLocalDescription.
	 */
	private WebRtcHelper.SignalingParameters mSignalingParameters;

	/**
	 * Static handles to the running instance are set in onCreate, so a later instance overwrites
	 * those of an earlier one.
	 */
	public static VideoActivity mVideoActivity;
	static Context mVideoActivityContext;
	
	public String strCallerId;
	public String strS_RQST_SEQ;
    private PowerManager.WakeLock wakeLock;
	
	/**
	 * Created in onCreate on the main thread, so timer, AsyncTask and peer-connection code can
	 * post toasts and close requests to the UI through it.
	 */
	public  static Handler mResultHandler;						// UI 관련 작업 매니저
	/**
	 * Each message it receives starts one CheckDisagreeAsync round; the round reschedules itself
	 * until the connection is confirmed.
	 */
	private Handler mCheckFailHandler;

	public  static VideoActivity me;

	/**
	 * Becomes true on MSG_SEND_CARD, which ends the CheckDisagreeAsync polling.
	 */
	private boolean mbCheckConnection = false;
	/**
	 * Only send2Message1 sets it.
	 */
	private boolean mbCallClose = false;					// 퇴장 버튼 클릭 시 DCClose메시지를 받아도 close처리를 하지 않음
	
	public static ProgressDialog m_progDialog = null;
	
	/**
	 * Leaves the reference in place after dismissing; the next StartProgressBar replaces it with a
	 * new dialog.
	 */
	public static void EndProgressBar()
	{
		if (m_progDialog == null) {
			return;
		}
		
		m_progDialog.dismiss();
	}

	/**
	 * Always builds a fresh spinner dialog, and a null or empty message falls back to a default
	 * text. If show() throws, the reference is cleared, so a later EndProgressBar has nothing to
	 * dismiss.
	 */
	public static void StartProgressBar(Context context, String strMsg)
	{
		if (strMsg == null || strMsg.length() == 0)
		{
			strMsg = const_.S2(5870);
		}

		m_progDialog = null;

		if (m_progDialog == null) {
			m_progDialog = new ProgressDialog(context);
		}
		if (m_progDialog == null) {
			return;
		}

		try {
			m_progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			m_progDialog.setMessage(strMsg);
			m_progDialog.setCanceledOnTouchOutside(false);
			m_progDialog.show();
		} catch (Exception e) {
			m_progDialog = null;
			return;
		}
	}

	public static final int IMG_PIECE_SIZE = 1000;

	public boolean IsMeetingDisconnected()
	{
		return m_bDisconnect;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	mVideoActivity = VideoActivity.this;
    	
        App.getInstance().getBidaeMyeonActivityContext(); 
        BidaeMyeonMain_PopupView.mV_pid = android.os.Process.myPid(); 
		
		// Window features must be requested before setContentView; Android rejects the request
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Sticky immersive mode hides both bars, and an edge swipe shows them only for a moment.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION			// Hide the nav bar and status bar
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		
		setContentView(R.layout.activity_fullscreen);
        m_ChatText = (TextView)findViewById(R.id.chatView);
		
		mVideoActivityContext = (VideoActivity)this;
		
		// Without extras, strCallerId stays null and the empty-id check below closes the screen.
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			strCallerId = extras.getString(const_.S2(5878));
			strS_RQST_SEQ = extras.getString(const_.S2(5879));
		}

        // Both rejection branches return at once, so the handlers, renderers' buttons, audio
        // receiver and helper below are never created; onDestroy guards the receiver for this
        // case.
        if(const_.S2(5880).equals(strCallerId))
		{
			Util.Toast(this, const_.S2(5881), false);

			closeApp();
			return;
		}
		else if(strCallerId == null || strCallerId.isEmpty())
		{
			Util.Toast(this, const_.S2(5882), false);

			closeApp();
			return;
		}		
		
		// From Honeycomb on, executeOnExecutor with the thread pool lets the check run beside
		// other AsyncTasks instead of waiting in the serial default queue.
		mCheckFailHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					new CheckDisagreeAsync(getApplicationContext()).execute();// disagree
				} else {
					new CheckDisagreeAsync(getApplicationContext()).executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);// disagree
				}
			}
		};
		// Starts the first connection check right away; later rounds come from onPostExecute.
		mCheckFailHandler.sendEmptyMessage(0);

	    mWebrtcChannel = new MyWebrtcChannel();

		mIceConnected = false;
		mRootView = findViewById(android.R.id.content);
		mEncoderStatView = (TextView) findViewById(R.id.encoder_stat);
		mMenuBar = findViewById(R.id.menubar_fragment);
		mRoomName = (TextView) findViewById(R.id.room_name);

		mVideoView = (GLSurfaceView) findViewById(R.id.glview);
		mVideoView.setOnClickListener(this);
		VideoRendererGui.setView(mVideoView, new Runnable() {
			@Override
			public void run() {
			}
		});
		mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
		// Both renderers start full-screen (0,0 to 100,100 in percent of the view);
		// updateVideoView moves the local one once ICE connects and a stream has been added.
		mRemoteRender = VideoRendererGui.create(0, 0, 100, 100,
				mScalingType, true);
		mLocalRender = VideoRendererGui.create(0, 0, 100, 100,
				mScalingType, true);
		
		// Create UI controls.
		mDisconnectButton = (ImageButton) findViewById(R.id.button_disconnect);
		// The button stays disabled until MSG_SEND_CARD enables it.
		mDisconnectButton.setEnabled(false);
	
		mVideoScalingButton = (ImageButton) findViewById(R.id.button_scaling_mode);


		mDisconnectButton.setOnClickListener(this);
		mVideoScalingButton.setOnClickListener(this);

		mDisconnectButton.setVisibility(View.GONE);
		
		// MSG_SHOW uses mCont, which is assigned further down in onCreate; messages are only
		// handled after onCreate returns, so it is set by then.
		mResultHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SHOW:
					Util.Toast(mCont, (String)msg.obj, false);
					
					break;
				// Marks the connection as live, which stops the polling. It sends the request
				// sequence over the data channel and shows a spinner, which onDataChannelMessage
				// dismisses when the matching command arrives.
				case MSG_SEND_CARD:
					mbCheckConnection = true;
					mDisconnectButton.setEnabled(true);
					
					send2Message(const_.S2(5865), strS_RQST_SEQ);
					
					StartProgressBar(mVideoActivityContext, const_.S2(5866));
					break;
				case MSG_DATA_CHANNEL_CLOSE:
					Util.Toast(mVideoActivity, msg.toString(), false);
					closeApp();
					
					break;
				default:
					break;
				}
			};
		};
		
		// A semi-transparent HUD overlay is added on top of the layout and stays hidden until the
		// toggle button shows it.
		mHudView = new TextView(this);
		mHudView.setTextColor(Color.BLACK);
		mHudView.setBackgroundColor(Color.WHITE);
		mHudView.setAlpha(0.4f);
		mHudView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5f);
		mHudView.setVisibility(View.INVISIBLE);
		addContentView(mHudView, mHudLayout);

		mAudioManager = AppRTCAudioManager.create(this);
		// The receiver is built here but registered only in onResume.
		mAudioReceiver = new AudioChangeReceiver(mAudioManager);
		
		// The helper is given this activity as its SignalingEvents listener.
		mWebrtcHelper = new WebRtcHelper(this);
		mWebrtcHelper.initParams();
		
		me = VideoActivity.this;
		mCont = this;
		
		// Close the call if the connection is not established within 10 seconds
		TimerTask tt = new TimerTask()
		{
			@Override
			public void run() {
				
				// Runs on the Timer's own thread, so the toast goes through mResultHandler; the
				// delay of 1000*10 ms gives the peer 10 s to report connected.
				if(!App.getInstance().getBidaeMyeonActivityContext().m_bconnected){
					
					mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, const_.S2(5867)));
					
					VideoActivity.this.closeApp();
				}
			}
		};
		Timer timer = new Timer();
		timer.schedule(tt, 1000*10);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	TextView m_ChatText = null;
	@Override
	public void onDataChannelMessage(String strMsg) {
		if (strMsg.indexOf(const_.S2(5883)) > -1) {
			if (mAudioManager != null) {
				mAudioManager.close();
				mAudioManager = null;
			}
			// The audio manager is released before the next activity starts, so the new screen
			// does not find audio still routed for the call.
			Intent intent = new Intent(const_.S2(5884));
			startActivity(intent);
			finish();
		} else if (strMsg.indexOf(const_.S2(5885)) > -1) {
			
			mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, const_.S2(5886)));
			
			// Holds the calling thread 3 s after posting the toast; finally makes sure closeApp
			// runs even if the sleep is interrupted.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
			closeApp();
			}
		} else if (strMsg.indexOf(const_.S2(5887)) > -1) {
			closeApp();
		} else if (strMsg.indexOf(const_.S2(5888)) > -1) {
			
            App.getInstance().getBidaeMyeonActivityContext();
            // Result codes 1, 2 and 3 are stored in a static field of BidaeMyeonMain_PopupView,
            // and each is answered with its own acknowledgement.
            BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess = 1;
			
			send2Message(const_.S2(5889), const_.S2(5890));
		} else if (strMsg.indexOf(const_.S2(5891)) > -1) {
			
            App.getInstance().getBidaeMyeonActivityContext();
            BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess = 2;
			
			send2Message(const_.S2(5892), const_.S2(5893));
		} else if (strMsg.indexOf(const_.S2(5894)) > -1) {
			
            App.getInstance().getBidaeMyeonActivityContext();
            BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess = 3;
			
			send2Message(const_.S2(5895), const_.S2(5896));
		}else if (strMsg.indexOf(const_.S2(5897)) > -1){
			// Setting m_bconnected stops the 10-second timer from closing the call.
			App.getInstance().getBidaeMyeonActivityContext().m_bconnected = true;
		}else if(strMsg.indexOf(const_.S2(5898)) >-1) {
			mbShowManager = true;
			
			updateVideoView();
			
			EndProgressBar();			
		}
		else if(strMsg.indexOf(const_.S2(5899)) > -1){
			
			// substring(5) drops the first five characters, the marker prefix, before showing the
			// rest.
			mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, strMsg.substring(5)));
		}
		else {
			mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, strMsg));
		}
	}
	
	/**
	 * The peer is told first, because send2Message needs mPeerConn, which is closed just after.
	 * The empty catches cover a null or already-closed peer connection. After finish, onDestroy
	 * calls disconnect, which calls closeApp again; by then mPeerConn is null, so the second send
	 * is skipped.
	 */
	public void closeApp(){
		
		EndProgressBar();
		
		send2Message(const_.S2(5874), const_.S2(5875));
		
		try{mPeerConn.stopVideoSource();}catch(Exception e){}
		try{mPeerConn.close();}catch(Exception e){}

		m_bDisconnect = true;

		VideoRendererGui.remove(mRemoteRender);
		VideoRendererGui.remove(mLocalRender);
		
		this.finish();		
	}
	
	public void closeApp1(String strMsg){
		
		EndProgressBar();
		
        // With the codec flag set, the process is killed at once, and the normal teardown below
        // never runs.
        if ( GlobalValues.m_bSupportedCodecIsNot) {
        	
    		VideoRendererGui.remove(mLocalRender);
        	
        	moveTaskToBack(true);						
        	finish();	
        	android.os.Process.killProcess(android.os.Process.myPid());				
        }
		
		try{mPeerConn.stopVideoSource();}catch(Exception e){}
		try{mPeerConn.close();}catch(Exception e){}

		mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_SHOW, strMsg));
		
		disconnect();

		m_bDisconnect = true;

		VideoRendererGui.remove(mRemoteRender);
		VideoRendererGui.remove(mLocalRender);
		
    	moveTaskToBack(true);	
		this.finish();
		// Killing the process ends everything, so onDestroy and any posted toast may never run.
		android.os.Process.killProcess(android.os.Process.myPid());					
	}

	@Override
	protected void onResume() {
		super.onResume();
		// One receiver is registered under two filters; the single unregisterReceiver in onDestroy
		// removes both registrations.
		registerReceiver(mAudioReceiver, new IntentFilter(const_.S2(5910)));
		registerReceiver(mAudioReceiver, new IntentFilter(const_.S2(5911)));

        PowerManager pm = (PowerManager)getSystemService(const_.S2(5912));
        // A new screen-dim wake lock is taken on each resume and released in onPause, which keeps
        // the screen on while the call is visible.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, const_.S2(5913));
        wakeLock.acquire();
	}

	@Override
	protected void onPause() {
		super.onPause();
        if (wakeLock!=null) wakeLock.release();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// onCreate returns before the receiver is made when the caller id is missing.
		if (mAudioReceiver != null)
			unregisterReceiver(mAudioReceiver);
	
		// However the call ended, destroy tears down the helper, the peer connection, the audio
		// manager and the signalling channel.
		disconnect();
		
		super.onDestroy();
	}

	/**
	 * Disconnect from remote resources, dispose of local resources, and exit.
	 */
	public void disconnect() {
		// Each resource is nulled after it is closed, so a second pass through closeApp and
		// onDestroy finds nothing left to close. The channel is static, so nulling it affects
		// every instance.
		if (mWebrtcHelper != null) 
		{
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
  	 * Static context that MSG_SHOW toasts use; it is set in onCreate.
  	 */
  	private static Context mCont;
	
	/**
	 * Polls every 200 ms: doInBackground returns true once mbCheckConnection is set, and
	 * onPostExecute, on the main thread, schedules the next round otherwise. If the card arrives
	 * about 1 s after start, the check runs roughly five more times.
	 */
	class CheckDisagreeAsync extends AsyncTask<Void, Void, Boolean> {
		
		Context	mCont;
		public CheckDisagreeAsync(Context context) {
			mCont = context;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {

				// 카드를 받았으면 커넥션이 된 상태일 것이다.
				if (mbCheckConnection) {
					return true;
				}

				String str = "aaa";
				if (str.equals("disagree")) {
					return true;
				}
			} catch (Exception e) {
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result || isFinishing())
				return;

			// Re-runs the check 200 ms later until the connection is confirmed or the screen
			// closes.
			mCheckFailHandler.sendEmptyMessageDelayed(0, 200);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * WebRTC channel adapter: handles the signaling messages received on the channel.
	 */
	private class MyWebrtcChannel extends WebrtcChannel {

		@Override
		public void onMessageReceived(String message)
				throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

			try {
				// While mbCallClose is set, DCClosed is ignored and falls through to the JSON
				// parsing below.
				if((message.indexOf("DCClosed") > -1) && !mbCallClose)
				{
					mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_DATA_CHANNEL_CLOSE, message));
					
					return;
				}
				
				// Makes this side the initiator, so onLocalDescription sends the created SDP as an
				// offer. Both mSignalingParameters and mPeerConn are used here without null
				// checks, so onParamInitDone must already have run.
				if (message.indexOf("api_key") > -1) {
					
					mStrRemoteID = strCallerId;
					
					mSignalingParameters.initiator = true;
					mPeerConn.createOffer();

					return;
				}
				
				/**
				 * service server에 "REMOTE:"를 추가해서 들어옴
				 */
				int iStartPos = message.indexOf("REMOTE:");
				// Strips the prefix up to the second colon. For "REMOTE:abc:{...}" the search
				// starts at index 7, finds the colon at 10 and keeps "{...}".
				if (iStartPos > -1) {
					iStartPos = message.indexOf(":", iStartPos+"REMOTE:".length());
					if (iStartPos > 0) {
						message = message.substring(iStartPos+1);
					}
				}
					
				// Only JSONException is caught; the casts below assume the candidate and sdp
				// fields are a JSON object and strings.
				JSONObject json = new JSONObject(message);

				if (json.has("candidate")) {
					
					JSONObject jcandidate = (JSONObject) json.get("candidate");
					
					IceCandidate candidate = new IceCandidate(
							(String) jcandidate.get("sdpMid"),
							jcandidate.getInt("sdpMLineIndex"),
							(String) jcandidate.get("candidate"));
					
					onRemoteIceCandidate(candidate);

				} else if (json.has("sdp")) {
					
					JSONObject jsdp = (JSONObject) json.get("sdp");
					 
					String strType = (String)jsdp.get("type");
					
					SessionDescription sdp = new SessionDescription(
						SessionDescription.Type.fromCanonicalForm(strType), (String) jsdp.get("sdp"));
					
					onRemoteDescription(sdp);

				} else {
					onChannelError("Unexpected channel message: " + message);
				}

			} catch (JSONException e) {
				onChannelError(const_.S2(5869) + e.toString());
			}
		}
	}

	private void logAndToast(String msg) {
	}

	/**
	 * Reports the failure by posting a close request to the UI handler instead of throwing.
	 */
	private static void abortUnless(boolean condition, String msg) {
		if (!condition) {
			mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_DATA_CHANNEL_CLOSE, msg));
		}
	}

	/**
	 * Joins cmd and msg with a separator and does nothing while no peer connection exists.
	 */
	public void send2Message(String cmd, String msg)
	{
		if (mPeerConn != null) {
			mPeerConn.sendDataChannelMessage(cmd + const_.S2(5914) + msg);
		}
	}

	/**
	 * Only sets mbCallClose, so a later DCClosed on the channel no longer closes the screen; cmd
	 * and msg are not used.
	 */
	public void send2Message1(String cmd, String msg)
	{
		mbCallClose = true;
	}
		
	/**
	 * Set by a data-channel command; updateVideoView then shows the local preview as a corner
	 * inset instead of hiding it.
	 */
	private boolean mbShowManager = false;

	private void onChannelError(String description) {
	}

	// Called when remote description is ready.
	private void onRemoteDescription(SessionDescription sdp)
				throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		logAndToast(const_.S2(5871) + sdp);
		
		if (mPeerConn == null) {
			return;
		}
		
		// The remote description must be set before createAnswer, which is why the answer comes
		// only after it and only on the non-initiating side.
		mPeerConn.setRemoteDescription(sdp);
		
		if (!mSignalingParameters.initiator) {
			logAndToast(const_.S2(5872));
			mPeerConn.createAnswer();
		}
	}

	private void onRemoteIceCandidate(IceCandidate candidate)
				throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		logAndToast(const_.S2(5873) + candidate);
		
		if (mPeerConn != null) {
			mPeerConn.addRemoteIceCandidate(candidate);
		}
	}

	/**
	 * Coordinates are percentages of the view. Once ICE is connected and a stream has been added,
	 * the local preview becomes a 28% inset at 70,70 when mbShowManager is set. Otherwise it
	 * becomes a 1% box at -10,-10, outside the visible area. Before both happen it stays
	 * full-screen.
	 */
	private void updateVideoView() {

		if (mbShowManager) {
			VideoRendererGui.update(mRemoteRender, 0, 0, 100, 100,
					mScalingType, false);
			if (mIceConnected && mStreamAdded) {
				VideoRendererGui.update(mLocalRender, 70, 70, 28, 28,
						RendererCommon.ScalingType.SCALE_ASPECT_FIT, false);
			} else {
				VideoRendererGui.update(mLocalRender, 0, 0, 100, 100, mScalingType, false);
			}
		} else {
			VideoRendererGui.update(mRemoteRender, 0, 0, 100, 100, mScalingType, false);
			if (mIceConnected && mStreamAdded) {
				VideoRendererGui.update(mLocalRender, -10, -10, 1, 1, RendererCommon.ScalingType.SCALE_ASPECT_FIT, false);
			} else {
				VideoRendererGui.update(mLocalRender, 0, 0, 100, 100, mScalingType, false);
			}
		}
	}

	public void onClick(View v) {
		if (v == mVideoView) {
			// A tap on the video flips all three bars between visible and invisible together,
			// using the menu bar's state as the reference.
			int visibility = mMenuBar.getVisibility() == View.VISIBLE
					? View.INVISIBLE : View.VISIBLE;
			mEncoderStatView.setVisibility(visibility);
			mMenuBar.setVisibility(visibility);
			mRoomName.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				// Layout bars on top
				mEncoderStatView.bringToFront();
				mMenuBar.bringToFront();
				mRoomName.bringToFront();
				mRootView.invalidate();
			}
		} else if (v == mDisconnectButton) {
			
			closeApp();
		} else if (v == mSwitchCameraButton) {
			if (mPeerConn != null) {
				mPeerConn.switchCamera();
			}
		} else if (v == mToggleButton) {
			int btnVisibility = mHudView.getVisibility() == View.VISIBLE
					? View.INVISIBLE : View.VISIBLE;
			mHudView.setVisibility(btnVisibility);
			
			mPeerConn.sendDataChannelMessage(const_.S2(5877));

		} else if (v == mVideoScalingButton) {
			// Each click swaps the icon and the scaling type, then re-applies the layout so the
			// remote view uses the new type.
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
	
	// Send Ice candidate to the other participant.
	@Override
	public void onIceCandidate(final IceCandidate candidate) {
		logAndToast(const_.S2(5900));
		if (mWebrtcChannel != null)
			mWebrtcChannel.sendLocalIceCandidate(candidate);
	}

	@Override
	public void onIceConnected() {
		logAndToast(const_.S2(5901));
		// Re-running the layout here is what shrinks the local preview once a stream is also
		// present.
		mIceConnected = true;
		
		updateVideoView();
	}
	
	@Override
	public void onIceDisconnected() {
		logAndToast(const_.S2(5902));
		mIceConnected = false;
		// Both flags are reset before closing, so a later layout pass puts the local view back to
		// full-screen.
		mStreamAdded =false;
		m_bDisconnect = true;
		closeApp();
	}

	@Override
	public void onAddStream(MediaStream stream) {
		logAndToast(const_.S2(5876));
		mStreamAdded = true;
	}
	
	// Send local description to the other participant.
	@Override
	public void onLocalDescription(final SessionDescription sdp) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		logAndToast(const_.S2(5903));
		
		// A null helper means disconnect has already run, so the description is dropped.
		if (mWebrtcHelper == null) {
			return;
		}
		
		logAndToast(const_.S2(5904) + sdp.type + const_.S2(5905));
		
		if (mSignalingParameters.initiator) {

			mWebrtcChannel.sendOfferSdp(sdp);
		}
		else {
			mWebrtcChannel.sendAnswerSdp(sdp);
		}
	}

	@Override
	public void onPeerConnectionError(final String description) {
		// Peer-connection errors close the call on the UI thread through the handler.
		mResultHandler.sendMessage(mResultHandler.obtainMessage(MSG_DATA_CHANNEL_CLOSE, description));
	}

	@Override
	public void onParamInitDone(WebRtcHelper.SignalingParameters params)
			throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		logAndToast(const_.S2(5906));
		
		// The audio manager is set up before the peer connection is created, so audio routing is
		// in place when the call starts.
		if (mAudioManager != null) {
			logAndToast(const_.S2(5907));
			mAudioManager.init();
		}

		mSignalingParameters = params;
		// The flags ask the library to set up audio, video and hardware video acceleration; if
		// that fails, the call is closed through abortUnless.
		abortUnless(PeerConnectionFactory.initializeAndroidGlobals(this, true,
				true, true), const_.S2(5908));
		logAndToast(const_.S2(5909));
		
		// Any earlier peer connection is closed before it is replaced, so a repeated parameter
		// callback does not leave two connections open.
		if (mPeerConn != null) {
			mPeerConn.close();
			mPeerConn = null;
		}
		
		mPeerConn = new PeerConnectionClient(this, mRemoteRender, mLocalRender,
				mSignalingParameters, this, mStartBitrate);
		
		if (mPeerConn == null) {
			return;
		}
		
		// Gives the peer connection the UI handler, so it can post the MSG_ codes above.
		mPeerConn.setHandler(mResultHandler);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
	
	// Close the call on back key press
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the key-down event of the back key is taken. Returning false without calling super
		// leaves closing to closeApp's finish.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			closeApp();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns the most recently created instance, which may already be finishing.
	 */
	public static VideoActivity instance()
	{
		return me;
	}

	/**
	 * Static and public, as the framework requires of a fragment it creates from a layout.
	 */
	public static class MenuBarFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_menubar, container, false);
		}
	}

}
