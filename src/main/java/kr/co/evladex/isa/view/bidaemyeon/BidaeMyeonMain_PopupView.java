/*
 * Runs a multi-step wizard inside one activity: a nine-slot array of step views is filled
 * according to GlobalValues.gStartType when the screen resumes, and setView swaps the chosen step
 * into a frame and updates an eight-dot progress strip. Navigation goes through goNextStep and
 * goPrevStep, which let the current step veto the move, while goNextStepForce skips that check.
 * The activity also starts the camera recognition screen, the secure keypad and a video call
 * screen, and their results come back through onActivityResult and onResume. Recognized ID images
 * are kept as JPEG bytes in static fields and cleared on every step change. setViewInit must run
 * before onResume because init creates the views that the step array is filled from.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quariro.mobile.data.RecognizeResult;
import com.quariro.ui.CameraPreviewActivity;
import com.bratatro.VideoActivity;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.LLUITextInput;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.HttpCommUtil;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import org.json.JSONException;
import org.json.JSONObject;

public class BidaeMyeonMain_PopupView extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for camera recognition; onActivityResult treats any other request code as a
	 * secure keypad result.
	 */
	public static final int REQUEST_RECOG_RESULT = 100;
	/**
	 * Set by setResultData from the recognition type (10 or 12 versus anything else) and reset by
	 * Finish.
	 */
	public static String strID_gb = "";
	/**
	 * Video call outcome read by onResume. Cases 0 to 3 each have their own branch; any other
	 * value, including the initial 9, takes the default branch and returns to index 6.
	 */
	public static int m_bVideoMeetingSuccess = 9;
	/**
	 * True only after setResultData has stored images; setView and Finish reset it.
	 */
	public static boolean m_capture = false;
	
	private FrameLayout mMainFrame;	
	private SUILabel mMainTitle;
	private SUIButton mBtnMainExit;
	private SUIButton mHomeBtn;
	
	private SUIButton mBtnISAVideoCounsel;
	private Step1_BidaeMyeonInfo mViewStep1Info;
	private Step2_YakjeongDongoe mViewStep2Yakjeong;
	private Step3_Sms mViewStep3SMS;
	private Step4_UserInfo mViewStep4UserInfo;
	private Step5_SelectAccount mViewStep5SelectAcc;
	private Step6_IsAccountExist mViewStep6IsAccountExist;
	private Step7_CaptureIdCard mViewStep7CaptureId;
	private Step8_SmallMoneyTransfer mViewStep8SmallMoney;
	private Step9_NewAccountShow mViewStep9NewAccountShow;
	private MySincheongNaengyeok mViewMySincheongNaengyeok;
	private AccountListView mViewAccountList;
	private VideoMeetConfirm mViewVideoMeetConfirm;
	/**
	 * Nine slots, so 8 is the last index that goNextStep and goNextStepForce can reach.
	 */
	private static int COUNT_STEP_SIZE = 9;
	/**
	 * One slot can hold the same view object as another slot. This works because setView removes
	 * every child of the frame before it adds one.
	 */
	private BaseView[] m_StepView = new BaseView[COUNT_STEP_SIZE];
	private int m_CurViewNum = 0;
	/**
	 * Parsed from mStartParam in onResume. setView uses it to choose the dot state, while onResume
	 * chooses the step sequence from GlobalValues.gStartType.
	 */
	public int mStartType = -1;
	
	private SUIImage mbtnStep1;
	private SUIImage mbtnStep2;
	private SUIImage mbtnStep3;
	private SUIImage mbtnStep4;
	private SUIImage mbtnStep5;
	private SUIImage mbtnStep6;
	private SUIImage mbtnStep7;
	private SUIImage mbtnStep8;
	
	private LinearLayout mLayoutDot;
	private LinearLayout mLayoutDotImg;
	private LinearLayout mLayoutNext;
	private LinearLayout mLayoutPrev;
	
	private SUIImage mImgLeft;
	private SUIImage mImgRight;
	
	private SUILabel mNextBtn;
	
	/**
	 * onActivityResult writes the keypad result into this view, so it must be assigned before a
	 * keypad result arrives.
	 */
	public LLUITextInput m_PasswordView = null;
	
	/**
	 * Set by VideoCall. While index 6 is on screen, onResume acts on it and then clears it.
	 */
	public boolean m_bVideoMeetingComplete = false;
	public boolean m_bconnected = false;

	public static int	mV_pid;
	VideoActivity mVideoActivity;
	
	/**
	 * Overwrites the original-image JPEG bytes with spaces before dropping the reference, then
	 * clears the display image, the capture flag and the ID type.
	 */
	public void Finish(){
		 
		 if(m_Bitmap!=null){
				for(int i = 0; i < m_Bitmap.length; i++ )
				{
					m_Bitmap[i] = ' ';
				}
				m_Bitmap = null;
			}
		 
		 m_BitmapDisplay = null;
		 m_capture = false;
		 strID_gb = "";
		 // 초기화 작업임
		 GlobalValues.ClearStepInfo();
		 
	}
	

	/**
	 * Posts a one-field JSON body, shows the raw response as a toast and returns it. VideoCall
	 * treats a null response, or one equal to a fixed constant, as failure.
	 */
	public String Http_GetApi(){ 
		String strApi = const_.S4(10026);
		String strBaseURL;
		// The base URL depends on App.RELEASE. The API path is appended to it and is also passed
		// to the request on its own.
		if (App.RELEASE)
			strBaseURL = const_.S4(10027);
		else
			strBaseURL = const_.S4(10028);

		String strPostURL = strBaseURL + strApi;

		JSONObject param = new JSONObject();
		try {
			param.put("001", "001");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String ret_value = HttpCommUtil.requestPost_str(strPostURL, strApi, param);
		Util.Toast(this, ret_value, true);
		
		return ret_value;
	}
	
	/**
	 * Opens the camera screen in recognition mode, not passport mode. Its result reaches
	 * onActivityResult under REQUEST_RECOG_RESULT.
	 */
	public void StartID() 
	{
		Intent intent = new Intent(this, CameraPreviewActivity.class);
		
		boolean isReconitionMode = true;
		boolean isPassportMode = false;
		
		intent.putExtra(const_.S4(10029), isReconitionMode);
		intent.putExtra(const_.S4(10030), isPassportMode);

		startActivityForResult(intent, REQUEST_RECOG_RESULT);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_RECOG_RESULT) {
			if (resultCode == RESULT_OK) {
				// The recognition outcome is read from the library singleton, not from the
				// returned intent.
				RecognizeResult result = RecognizeResult.getInstance();
			
				int retValue = result.getRetValue();
			
				// Only this exact return value counts as a successful recognition; any other value
				// shows a failure toast and stores nothing.
				if (retValue != 353637664) {
					Toast.makeText(this, R.string.str_recognize_failed,
							Toast.LENGTH_SHORT).show();
					return;
				}

				 // Recognition type 12 only shows a popup, so no images are stored and m_capture
				 // stays false.
				 if (result.getRecogType() == 12) {
						showPopupOCR(const_.S4(10040));
						
						return;
				 }else {
					 setResultData(result); 
				 }  
			}else {
				// Cancellation, the custom code 123456 and any other non-OK result each show a
				// different toast.
				if (resultCode == RESULT_CANCELED) {
					Util.Toast(this, const_.S4(10041), false);
				} else if (resultCode == 123456) {
					Util.Toast(this, const_.S4(10042), false);
				} else{
					Util.Toast(this, const_.S4(10043), false);
				}
			}
		} else {
			// The keypad branch ignores a cancelled result.
			if (resultCode == RESULT_CANCELED)
				return;
			
			String data_Pass = data.getStringExtra(const_.S4(10044));
			
			data.getStringExtra(const_.S4(10045));
			
			data.getStringExtra(const_.S4(10046));

			byte[] pToken = data.getByteArrayExtra(const_.S4(10047));
			// inputType is used as the entered length. Above zero, the password view is given the
			// text with that length; at zero or below, the view is cleared.
			int inputType = data.getIntExtra(const_.S4(10048), 0);
			
			// Any exception in this block is printed and swallowed, so the password view keeps its
			// previous text. For example, a negative inputType makes the byte array allocation
			// throw before SetText runs.
			try {
				TransKeyCipher tkc = new TransKeyCipher("SEED");
				tkc.setSecureKey(pToken);
				byte[] plainData = new byte[inputType];
				if (inputType > 0)
				{
					m_PasswordView.SetText(data_Pass, inputType);
				}
				else
				{
					m_PasswordView.SetText("");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * Returns early and keeps the previous images when no ID card result exists.
	 */
	public void setResultData(RecognizeResult result) {
		if (result.getIDCardRecognizeResult() == null) {
			return;
		}
		
		strID_gb = (result.getRecogType() == 10 || result.getRecogType() == 12) ? const_.S4(10057) : const_.S4(10056);
		Bitmap origin = result.getOriginImage();				//인식한 원본 이미지
		Bitmap mask = result.getRecogResultImage(true, false, true);	//결과 데이터 표시된 이미지

		// Both images are JPEG-encoded into the static fields before cleanRecogData is called on
		// the result.
		m_Bitmap = Util.GetJpegByte(origin);
		m_BitmapDisplay = Util.GetJpegByte(mask);
		
		result.cleanRecogData();
		m_capture = true;
	}
	
	/**
	 * The popup is built on the main start activity's context, not on this activity.
	 */
	private void showPopupOCR(String strApi) {
		String msg = strApi;
		SUIPopup popup = new SUIPopup(App.getInstance().getMainStartActivityContext());
		popup.setStyle(9);
		popup.setTitle(const_.S4(10025));
		popup.setText(msg);
		popup.show();
	}
	
	public static byte[] m_Bitmap;
    public static byte[] m_BitmapDisplay;
	
	public int getStartType() {
		return mStartType;
	}

	public void setStartType(int startType) {
		this.mStartType = startType;
	}
	
    @Override
	public void handleLocalMessage(Message msg) {
		
	};
	
	@Override
	protected void setViewInit() throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		
		super.setViewInit();
	    setContentView(R.layout.v_bidaemyeon_main_popup);
	    init();
	    App.getInstance().setBidaeMyeonActivityContext(this);
	}
	
	/**
	 * Moves forward only below index 8, and only if the current step's onNext returns true. For
	 * example, at index 3 with onNext true, setView(4) runs.
	 */
	public void goNextStep() {
		if (m_CurViewNum < COUNT_STEP_SIZE-1) {
			if (m_StepView[m_CurViewNum].onNext() == false) {
				return;
			}
			
			setView(m_CurViewNum + 1);
		}
	}
	
	/**
	 * The mirror of goNextStep: it stops at index 0, and the current step's onPrev can veto the
	 * move.
	 */
	public void goPrevStep() {
		if (m_CurViewNum > 0) {
			if (m_StepView[m_CurViewNum].onPrev() == false) {
				return;
			}
			
			setView(m_CurViewNum - 1);
		}
	}
	
	/**
	 * Advances without asking the current step, so the step's own checks in onNext are skipped.
	 */
	public void goNextStepForce() {
		if (m_CurViewNum < COUNT_STEP_SIZE-1) {
			setView(m_CurViewNum + 1);
		}
	}
	
	/**
	 * Looks up the views, styles the title, creates all twelve step views with this activity as
	 * their host, and wires the click and touch handlers.
	 */
	public void init() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		mMainTitle = (SUILabel) findViewById(R.id.bidaemyeon_title);		
		mMainTitle.setFont(UIFont.defaultFontWithSize(18));
		mMainTitle.setTextColorID(R.color.WHITE);
		mMainTitle.setBackgroundColor(Color.rgb(36, 45, 84));
		mMainTitle.setBold();		
		mMainTitle.setText(R.string.app_title);		
		
		mBtnMainExit = (SUIButton) findViewById(R.id.isa_exit_btn);
		mBtnMainExit.setOnClickListener(this);

		mBtnISAVideoCounsel = (SUIButton) findViewById(R.id.isa_videocounsel);
		mBtnISAVideoCounsel.setOnClickListener(this);
		
		// The video counsel button width is 110 scaled by the screen-width rate.
		int nRePixcel = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(110);
		mBtnISAVideoCounsel.getLayoutParams().width = nRePixcel;
		
		mMainFrame = (FrameLayout) findViewById(R.id.bidaemyeon_subview);
		
		mbtnStep1 = (SUIImage) findViewById(R.id.bidaemyeon_dot1); 
		mbtnStep2 = (SUIImage) findViewById(R.id.bidaemyeon_dot2);
		mbtnStep3 = (SUIImage) findViewById(R.id.bidaemyeon_dot3);
		mbtnStep4 = (SUIImage) findViewById(R.id.bidaemyeon_dot4);
		mbtnStep5 = (SUIImage) findViewById(R.id.bidaemyeon_dot5);
		mbtnStep6 = (SUIImage) findViewById(R.id.bidaemyeon_dot6);
		mbtnStep7 = (SUIImage) findViewById(R.id.bidaemyeon_dot7);
		mbtnStep8 = (SUIImage) findViewById(R.id.bidaemyeon_dot8);
		
		mViewStep1Info= new Step1_BidaeMyeonInfo(this);
		mViewStep2Yakjeong = new Step2_YakjeongDongoe(this);
		mViewStep3SMS = new Step3_Sms(this);
		mViewStep4UserInfo= new Step4_UserInfo(this);
		mViewStep5SelectAcc= new Step5_SelectAccount(this);
		mViewStep6IsAccountExist= new Step6_IsAccountExist(this);
		mViewStep7CaptureId= new Step7_CaptureIdCard(this);
		mViewStep8SmallMoney= new Step8_SmallMoneyTransfer(this);
		mViewStep9NewAccountShow= new Step9_NewAccountShow(this);
		mViewMySincheongNaengyeok= new MySincheongNaengyeok(this);
		mViewAccountList = new AccountListView(this);
		mViewVideoMeetConfirm = new VideoMeetConfirm(this);
	
		mLayoutDot = (LinearLayout) findViewById(R.id.bidaemyeon_dot_layout);
		mLayoutDot.setVisibility(View.VISIBLE);
		
		mLayoutDotImg = (LinearLayout) findViewById(R.id.bidaemyeon_dotimg_layout);
		mLayoutDotImg.setVisibility(View.VISIBLE);
		
		mImgLeft = (SUIImage) findViewById(R.id.bidaemyeon_left);
		
		mLayoutPrev = (LinearLayout) findViewById(R.id.bidaemyeon_prev_layout);
		mLayoutPrev.setOnClickListener(this);
		// Swaps the left arrow image on press and release. Returning false lets the click listener
		// still receive the tap.
		mLayoutPrev.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) 
				{
					case MotionEvent.ACTION_DOWN:
						mImgLeft.setBackgroundResource(R.drawable.btn_leftp);
						return false;
					case MotionEvent.ACTION_UP:
						mImgLeft.setBackgroundResource(R.drawable.btn_left_n);
						return false;
				}
				return false;
			}
		});
		
		mImgRight = (SUIImage) findViewById(R.id.bidaemyeon_right);
		
		mLayoutNext = (LinearLayout) findViewById(R.id.bidaemyeon_next_layout);
		mLayoutNext.setOnClickListener(this);
		// Does the same for the right arrow, so the pressed image shows while goNextStep is
		// reached through onClick.
		mLayoutNext.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) 
				{
					case MotionEvent.ACTION_DOWN:
						mImgRight.setBackgroundResource(R.drawable.btn_right_p);
						return false;
					case MotionEvent.ACTION_UP:
						mImgRight.setBackgroundResource(R.drawable.btn_right_n);
						return false;
				}
				return false;
			}
		});
		
		mNextBtn = (SUILabel) findViewById(R.id.bidaemyeon_right_lab);
		mNextBtn.setBold();
		mNextBtn.setTextColor(Color.rgb(255, 102, 153));
		
		mHomeBtn = (SUIButton) findViewById(R.id.bidaemyeon_home_btn);
		mHomeBtn.setTextColorID(R.color.white);
		mHomeBtn.setFont(UIFont.defaultFontWithSize(14));
		mHomeBtn.setOnClickListener(this);
	}
	
	@Override
	protected void onResume(int msgResume) {		
		if(m_CurViewNum == 6){
			if (m_bVideoMeetingComplete) {
				switch (m_bVideoMeetingSuccess) {
				case 0:
					if(m_bconnected == true){
					setView(8);
					m_bVideoMeetingComplete = false;
					}else{
						setView(6);
						m_bVideoMeetingComplete = false;		 
						// Only when the call did not connect, the codec toast is shown if
						// GlobalValues reports the codec as unsupported.
						if(GlobalValues.m_bSupportedCodecIsNot){
						Util.Toast(this, const_.S4(10051), false);
						}
					}
					break;
				case 3:
					setView(6);
					m_bVideoMeetingComplete = false;
					break;
				case 1:
					if(getStartType() == 4|| getStartType() == 5){
						setView(8);
						m_bVideoMeetingComplete = false;
					}else if (GlobalValues.STEP_INFO.S_HNPH_CRTF_TP.equals(const_.S4(10052)) ) {
						setView(7);
						m_bVideoMeetingComplete = false;	
					}else{
						setView(8);
						m_bVideoMeetingComplete = false;	
					}
					break;
				case 2:
					setView(8);
					m_bVideoMeetingComplete = false;
					break;
				default:
					setView(6);
					m_bVideoMeetingComplete = false;		 
					if(GlobalValues.m_bSupportedCodecIsNot){
					Util.Toast(this, const_.S4(10051), false);
					}
					break;
				}
		 
				}
			return;
		}
		
		mMainTitle.setFont(UIFont.defaultFontWithSize(18));		
		// mStartParam comes from the base activity and must be a numeric string for the parse.
		if(mStartParam != null)
			mStartType = Util.parseInteger((String) mStartParam);
		// Start types 0 and 1 use the same nine steps, but type 1 opens at index 2. Type 2 starts
		// with SMS and repeats one view at indexes 1 and 2. Type 3 follows SMS with the account
		// list in every other slot. Types 4 and 5 end with the video meeting confirmation at index
		// 8.
		switch (GlobalValues.gStartType) {
		case 0:
			mMainTitle.setText(R.string.app_title);
			mBtnISAVideoCounsel.setVisibility(View.GONE); 

			mLayoutDot.setVisibility(View.VISIBLE);		// step 표시 레이아웃을 보여준다.
			m_CurViewNum = 0;
			m_StepView[0] = mViewStep1Info;
			m_StepView[1] = mViewStep2Yakjeong;
			m_StepView[2] = mViewStep3SMS;
			m_StepView[3] = mViewStep4UserInfo;
			m_StepView[4] = mViewStep5SelectAcc;
			m_StepView[5] = mViewStep6IsAccountExist;
			m_StepView[6] = mViewStep7CaptureId;
			m_StepView[7] = mViewStep8SmallMoney;
			m_StepView[8] = mViewStep9NewAccountShow;
			
			setView(m_CurViewNum);
			break;
		case 1:
			mMainTitle.setText(R.string.app_title);
			mBtnISAVideoCounsel.setVisibility(View.GONE); 
			
			mLayoutDot.setVisibility(View.VISIBLE);		// step 표시 레이아웃을 보여준다.
			m_CurViewNum = 2;
			m_StepView[0] = mViewStep1Info;
			m_StepView[1] = mViewStep2Yakjeong;
			m_StepView[2] = mViewStep3SMS;
			m_StepView[3] = mViewStep4UserInfo;
			m_StepView[4] = mViewStep5SelectAcc;
			m_StepView[5] = mViewStep6IsAccountExist;
			m_StepView[6] = mViewStep7CaptureId;
			m_StepView[7] = mViewStep8SmallMoney;
			m_StepView[8] = mViewStep9NewAccountShow;
			
			setView(m_CurViewNum);
			break;
		case 2:
			mMainTitle.setText(R.string.app_title);
			mBtnISAVideoCounsel.setVisibility(View.GONE);
			
			mLayoutDot.setVisibility(View.VISIBLE);		// step 표시 레이아웃을 보여준다.
			m_CurViewNum = 0;
			m_StepView[0] = mViewStep3SMS;
			m_StepView[1] = mViewMySincheongNaengyeok;
			m_StepView[2] = mViewMySincheongNaengyeok;
			m_StepView[3] = mViewStep4UserInfo;
			m_StepView[4] = mViewStep5SelectAcc;
			m_StepView[5] = mViewStep6IsAccountExist;
			m_StepView[6] = mViewStep7CaptureId;
			m_StepView[7] = mViewStep8SmallMoney;	
			m_StepView[8] = mViewStep9NewAccountShow;
			setView(m_CurViewNum);
			break;
		case 3:
			mMainTitle.setText(const_.S4(10053));
			mBtnISAVideoCounsel.setVisibility(View.GONE); 
			
			mLayoutDot.setVisibility(View.VISIBLE);
			
			m_CurViewNum = 0;
			m_StepView[0] = mViewStep3SMS;
			m_StepView[1] = mViewAccountList;
			m_StepView[2] = mViewAccountList;
			m_StepView[3] = mViewAccountList;
			m_StepView[4] = mViewAccountList;
			m_StepView[5] = mViewAccountList;
			m_StepView[6] = mViewAccountList;
			m_StepView[7] = mViewAccountList;
			m_StepView[8] = mViewAccountList;
			setView(m_CurViewNum);
			break;
		case 4:
			mMainTitle.setText(const_.S4(10054));
			mBtnISAVideoCounsel.setVisibility(View.GONE);
			
			mLayoutDot.setVisibility(View.VISIBLE);
			
			m_CurViewNum = 0;
			m_StepView[0] = mViewStep3SMS;
			m_StepView[1] = mViewStep2Yakjeong;
			m_StepView[2] = mViewStep3SMS;
			m_StepView[3] = mViewStep4UserInfo;
			m_StepView[4] = mViewStep5SelectAcc;
			m_StepView[5] = mViewStep6IsAccountExist;
			m_StepView[6] = mViewStep7CaptureId;
			m_StepView[7] = mViewStep8SmallMoney;
			m_StepView[8] = mViewVideoMeetConfirm;
			setView(m_CurViewNum);
			break;
		case 5:
			mMainTitle.setText(const_.S4(10055));
			mBtnISAVideoCounsel.setVisibility(View.GONE);
			
			mLayoutDot.setVisibility(View.VISIBLE);
			
			m_CurViewNum = 0;
			m_StepView[0] = mViewStep3SMS;
			m_StepView[1] = mViewStep2Yakjeong;
			m_StepView[2] = mViewStep3SMS;
			m_StepView[3] = mViewStep4UserInfo;
			m_StepView[4] = mViewStep5SelectAcc;
			m_StepView[5] = mViewStep6IsAccountExist;
			m_StepView[6] = mViewStep7CaptureId;
			m_StepView[7] = mViewStep8SmallMoney;
			m_StepView[8] = mViewVideoMeetConfirm;			
			
			setView(m_CurViewNum);
			break;
		}
		// Resetting to -1 means a later resume with no new start type matches no case and leaves
		// the current step as it is.
		GlobalValues.gStartType = -1;
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(mLayoutPrev)) {
			goPrevStep();
		}
		else if (v.equals(mLayoutNext)) {
			goNextStep();
		}
		else if (v.equals(mBtnMainExit)) {
			App.getInstance().getMainStartActivityContext().goBackPopup(const_.S4(10049));
		}
		else if (v.equals(mHomeBtn)) {
			goHomePopup(const_.S4(10050));
		}
		else if (v.equals(mBtnISAVideoCounsel)) {
			App.getInstance().getMainStartActivityContext().mISACounselPopup.showCounselPopup();
		}
	}
	
	/**
	 * Button 0 returns the main activity to a fixed view and resets this activity's step index to
	 * 0 without redrawing. Every button returns true.
	 */
	public void goHomePopup(String msg) {
		LUINotiPopup popup = new LUINotiPopup(this, const_.S4(10037), msg, const_.S4(10038), const_.S4(10039));
		popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
			
			@Override
			public boolean onPressButton(int buttonIndex) {
				switch (buttonIndex) {
					case 0:
						App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10024), false, null, true);
						
						if (App.getInstance().getBidaeMyeonActivityContext() != null) {
							App.getInstance().getBidaeMyeonActivityContext().setViewNum(0);
						}
						
						return true;
				}
				return true;
			}
		});
		popup.showDialog();
	}
	
    /**
     * Only records the index, leaving the frame and the dots unchanged.
     */
    public void setViewNum( int view ) {
    	this.m_CurViewNum = view;
    }
    
    /**
     * Replaces the frame's child with the chosen step, then calls its onViewLoad. A view outside 0
     * to 8 throws on the array access.
     */
    public void setView(int view) {
    		if(mMainFrame.getChildCount() > 0){
    			mMainFrame.removeAllViews();
    		}
    		
    		// Every step change drops captured ID images, so a step that needs them must use them
    		// before the wizard moves on.
    		m_Bitmap = null;
    		m_BitmapDisplay = null;
    		m_capture = false;
    		
    		mMainFrame.addView(m_StepView[view]);
    		m_StepView[view].onViewLoad();
    		m_CurViewNum = view;
    	
    		// For example, with start type 2, view 0 hides the dot images, views 1 and 2 hide the
    		// dot strip, and view 4 hides the previous arrow and lights the fifth dot. With types
    		// 3 to 5, view 6 gets state 10 and view 8 gets state 8.
    		if (getStartType() == 2) {
    			if (view == 0) {
    				setBtnDotState(9);
    			} else if (view == 1 || view == 2) {
    				setBtnDotState(8);
    			} else {
    				showPrevButton(false);
    				setBtnDotState(view);
    			}
    		} else if (getStartType() == 3 || getStartType() == 4 || getStartType() == 5) {
    			if (view == 6) {
    				setBtnDotState(10);	
    			} else if (view == 8) {
    				setBtnDotState(8);
    			} else {
    				setBtnDotState(9); // gone
    			}
    		} else {
    			setBtnDotState(view);
    		}
    	
    }
 
    /**
     * Resets all dots to the unselected image and restores the default visibilities, then applies
     * the state. States 0 to 7 light one dot, 8 hides the whole dot strip, 9 hides the dot images
     * but keeps their space, and 10 also hides the next arrow. Any other value keeps the defaults.
     */
    private void setBtnDotState(int nState) {
    	mbtnStep1.setImageResource(R.drawable.m_dot_n);
        mbtnStep2.setImageResource(R.drawable.m_dot_n);
        mbtnStep3.setImageResource(R.drawable.m_dot_n);
        mbtnStep4.setImageResource(R.drawable.m_dot_n);
        mbtnStep5.setImageResource(R.drawable.m_dot_n);
        mbtnStep6.setImageResource(R.drawable.m_dot_n);
        mbtnStep7.setImageResource(R.drawable.m_dot_n);
        mbtnStep8.setImageResource(R.drawable.m_dot_n);
        
         mHomeBtn.setVisibility(View.GONE);
         mLayoutDot.setVisibility(View.VISIBLE);
         mLayoutDotImg.setVisibility(View.VISIBLE);
         mLayoutNext.setVisibility(View.VISIBLE);
         mBtnMainExit.setVisibility(View.VISIBLE);
        
        switch(nState) {
        case 0:
        	mbtnStep1.setImageResource(R.drawable.m_dot_s);
            break;
        case 1:
        	mbtnStep2.setImageResource(R.drawable.m_dot_s);
            break;
        case 2:
        	mbtnStep3.setImageResource(R.drawable.m_dot_s);
            break;
        case 3:
        	mbtnStep4.setImageResource(R.drawable.m_dot_s);
            break;
        case 4:
        	mbtnStep5.setImageResource(R.drawable.m_dot_s);
            break;
        case 5:
        	mbtnStep6.setImageResource(R.drawable.m_dot_s);
            break;
        case 6:
        	mbtnStep7.setImageResource(R.drawable.m_dot_s);
            break;
        case 7:
        	mbtnStep8.setImageResource(R.drawable.m_dot_s);
        	
        	// The last dot also swaps the exit button and next arrow for the home button.
        	mHomeBtn.setVisibility(View.VISIBLE);
        	mBtnMainExit.setVisibility(View.GONE);
        	mLayoutNext.setVisibility(View.GONE);
            break;
        case 8:
           mLayoutDot.setVisibility(View.GONE);
           
            break;
        case 9:
            mLayoutDotImg.setVisibility(View.INVISIBLE);
            break;
            
         case 10:        	 
             mLayoutDotImg.setVisibility(View.INVISIBLE);      	 
             mLayoutNext.setVisibility(View.INVISIBLE);
             
             break;
        } 
    }
    
    /**
     * INVISIBLE keeps the previous arrow's space, while showNextButton uses GONE and removes the
     * next arrow from the layout.
     */
    public void showPrevButton(boolean isShow) {
    	if (isShow)
    		mLayoutPrev.setVisibility(View.VISIBLE);
    	else
    		mLayoutPrev.setVisibility(View.INVISIBLE);
    }
    
    public void showNextButton(boolean isShow) {
    	if (isShow)
    		mLayoutNext.setVisibility(View.VISIBLE);
    	else
    		mLayoutNext.setVisibility(View.GONE);
    }
    
    public void setBottomButtonEnable(boolean isEnable) {
    	mNextBtn.setEnable(isEnable);
    }

    public void setBottomButtonSelected(boolean isSelected) {
    	mNextBtn.setSelected(isSelected);
    }
    
    /**
     * Besides enabling the label, swaps the right arrow image between its normal and disabled
     * images.
     */
    public void setBottomButtonArrowEnable(boolean isEnable) {
    	mNextBtn.setEnable(isEnable);
    	
    	if (isEnable) {
    		mImgRight.setBackgroundResource(R.drawable.btn_right_n);
    	} else {
    		mImgRight.setBackgroundResource(R.drawable.btn_right_none);
    	}
    }

	/**
	 * Forwards permission results only to the step on screen, and only if its slot is in range and
	 * filled; otherwise the result is dropped.
	 */
	public void onRequestPermissionsResultForMain(int requestCode, String[] permissions, int[] grantResults)
	{
		if(m_StepView.length > m_CurViewNum && m_StepView[m_CurViewNum] != null)
		{
			m_StepView[m_CurViewNum].onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Starts a video call only when Http_GetApi returns a usable response; otherwise shows a popup
	 * and starts nothing.
	 */
	public void VideoCall(String reservId) 
	{
		Intent intent = new Intent(this, VideoActivity.class);
		
		String xml1 = Http_GetApi();
		
		if(xml1 == null || xml1.equals(const_.S4(10031))){
			
			SUIPopup popup = new SUIPopup(App.getInstance().getMainStartActivityContext());
			popup.setStyle(9);
			popup.setTitle(const_.S4(10035));
			popup.setText(const_.S4(10036));
			popup.show();
		}else{
			
			Util.Toast(this, const_.S4(10032), false);
			
			intent.putExtra(const_.S4(10033), xml1);
			intent.putExtra(const_.S4(10034), reservId);
			// The completion flag is set and the outcome reset to 0 before the call starts, so
			// onResume acts on the outcome when this activity comes back.
			mVideoActivity = VideoActivity.mVideoActivity; 
			m_bVideoMeetingComplete = true;
			m_bVideoMeetingSuccess = 0;
			startActivity(intent);
		}
		
	}
	
	/**
	 * Passes the checkbox state through to the user-info step.
	 */
	public void Step4setCombo(boolean bIsChecked){
		mViewStep4UserInfo.setM_comboAmerican(bIsChecked);
	}

	// 보안 키패드 화면을 띄운다. 결과는 requestCode 0 으로 onActivityResult 에서 받는다.
	public void showTransKey(int keypadType, int inputType, String title, int maxLength, String hint)
	{
		// Request code 0 differs from REQUEST_RECOG_RESULT, which is why onActivityResult sends
		// this result to the keypad branch that fills m_PasswordView.
		Intent intent = new Intent(this, TransKeyActivity.class);
		intent.putExtra(const_.S4(10058), inputType);
		intent.putExtra(const_.S4(10059), keypadType);
		intent.putExtra(const_.S4(10060), title);
		intent.putExtra(const_.S4(10061), maxLength);
		intent.putExtra(const_.S4(10062), 1);
		intent.putExtra(const_.S4(10063),
				new byte[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_', 'K', 'E', 'Y', '_'});
		intent.putExtra(const_.S4(10064), hint);
		intent.putExtra(const_.S4(10065), false);
		intent.putExtra(const_.S4(10066), true);
		startActivityForResult(intent, 0);
	}
}
