/*
 * Runs a phone-based identity check inside a multi-step popup flow. The user enters name, resident
 * number, carrier and phone number and asks for an SMS code. The code is then submitted, and once
 * it verifies the view submits an application request on its own; that reply picks the next view.
 * Each request builds JSON from parallel key and value arrays, encrypts it with AES-256 and sends
 * it through GetDataTask with a task id; onReceive dispatches on that id, decrypts RTNOUT and
 * drops any reply whose RQSTID differs from the latest one generated. Progress lives in
 * mStep1Pass, mStep2Pass and mStep3Pass, and results go into the shared GlobalValues.STEP_INFO and
 * ACOUNT_REST records.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUITextInput;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;

import raltavio.data.Array;

import org.json.JSONException;
import org.json.JSONObject;

public class Step3_Sms extends BaseView implements HLUIComboButton.OnComboListener, View.OnClickListener, KiwoomHttpReceiver, LLUIPopup.OnLUIModalListener {
	/**
	 * Task ids passed in TaskParams and received back as the what argument of onReceive, which
	 * uses them to tell the three replies apart, so the values must stay distinct.
	 */
	private static final int TASK_REQUEST_SMS = 0;
	private static final int TASK_SEND_AUTHNUM = 1;
	private static final int TASK_ON_APPLY = 2;

	private String TAG = const_.S4(10198);
	/**
	 * The hosting context cast to the flow container, which supplies the start type, view
	 * switching and bottom-button control; the cast in the constructor fails with
	 * ClassCastException for any other context type.
	 */
	private BidaeMyeonMain_PopupView mContext;

	/**
	 * mPopup shows plain notices, while mPopupOthers has this view registered as its listener, so
	 * its buttons are delivered to onBtnClick.
	 */
	private SUIPopup mPopup, mPopupOthers;

	private SUILabel mLabelGuideText, mLabelTimeout;
	private SUIComboButton mComboTelecom;

	private LLUITextInput mInputName, mInputJumin;
	private LLUITextInput mInputPhone, mInputSMS;
	private SUIButton mBtnSendSMS, mBtnOK;

	/**
	 * Set true only by a successful SMS-issue reply; onApply refuses to run unless both this flag
	 * and mStep2Pass are true.
	 */
	private boolean mStep1Pass = false;
	// Authentication Key
	private String m_strCRTF_SEQ = "";
	// Authentication NO
	private String m_strCertNo = "";
	/**
	 * Regenerated with Util.getUUID before each of the three requests and compared with the RQSTID
	 * in every reply, so only the reply to the most recent request is acted on. CRTF_SEQ and
	 * CERT_NO above start empty and are filled from the SMS-issue reply, then sent back with the
	 * code check and the application.
	 */
	private String m_RQSTID = "";

	/**
	 * Holds the one countdown for the code's validity window; StartTimer replaces it and StopTimer
	 * cancels it.
	 */
	private CountDownTimer m_Timer = null;

	/**
	 * mStep2Pass is set by a successful code check and makes onReceive call onApply at once.
	 * mStep3Pass is set true only on the application path where the last step number is at most 2,
	 * and onNext depends on it.
	 */
	private boolean mStep2Pass = false;
	private boolean mStep3Pass = false;

	/**
	 * Inflates the layout into this view before initView runs, because initView looks up every
	 * child with findViewById and would get null without the inflated layout.
	 */
	public Step3_Sms(Context context) {
		super(context);
		mContext = (BidaeMyeonMain_PopupView) context;
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(const_.S4(10199));
		layoutInflater.inflate(R.layout.v_step3_sms, this);
		initView();
	}

	/**
	 * Only toggles the visibility of the timeout label; no button state is changed here.
	 */
	private void EnableAuthButton(boolean enabled) {
		if (enabled)
			mLabelTimeout.setVisibility(VISIBLE);
		else
			mLabelTimeout.setVisibility(INVISIBLE);
	}

	/**
	 * count is the number of elapsed one-second ticks, so the remaining time is 180 minus count
	 * seconds, split into minutes and seconds. For example, count 65 leaves 115 seconds, which
	 * gives minute 1 and second 55; the format string receives minute first, then second.
	 */
	private void OnTimer(int count) {
		int second = 180 - count;
		int minute = second / 60;
		second = second % 60;

		String text = String.format(const_.S4(10200), minute, second);
		mLabelTimeout.setText(text);
	}

	/**
	 * Stops any running timer first, so a repeated SMS request leaves only one countdown updating
	 * the label. The new timer runs 180,000 ms with 1,000 ms ticks, and onFinish only hides the
	 * label; the code itself is not cleared or invalidated here.
	 */
	private void StartTimer() {
		StopTimer();

		EnableAuthButton(true);
		mLabelTimeout.setVisibility(VISIBLE);

		m_Timer = new CountDownTimer(1000 * 180, 1000) {
			// The displayed time is derived from this tick counter rather than from
			// millisUntilFinished, so it assumes exactly one tick per second.
			int nCount = 0;

			public void onTick(long millisUntilFinished) {
				nCount += 1;
				OnTimer(nCount);
			}

			public void onFinish() {
				EnableAuthButton(false);
			}

		}.start();
	}

	/**
	 * m_Timer is not set to null after cancel, so later calls cancel the same timer again.
	 */
	private void StopTimer() {
		if (m_Timer != null)
			m_Timer.cancel();

		mLabelTimeout.setVisibility(INVISIBLE);
	}

	/**
	 * Removes every match of the pattern from the input and puts the rest into the SMS field.
	 * appendReplacement with an empty replacement drops each match together with the text before
	 * it is copied, and appendTail keeps whatever follows the last match.
	 */
	private void abstrackNumber(String data) {
		Pattern pat = Pattern.compile(const_.S4(10201));
		Matcher mat = pat.matcher(data);
		StringBuffer sb = new StringBuffer();
		while (mat.find()) {
			mat.appendReplacement(sb, "");
		}
		mat.appendTail(sb);

		mInputSMS.SetText(sb.toString());
	}

	// Get Telecom code by combobox selected index
	private int getTelecomCode(int telecomIndex) {
		// Maps combo index 0–5 to carrier codes 1, 2, 3, 5, 6 and 7, skipping 4; index 3, for
		// example, yields 5. Any other index, including no selection, shows an error popup and
		// returns 0. Callers treat 0 as failure and then set their own title and text on the same
		// mPopup.
		int telecomCode = 0;
		switch (telecomIndex) {
		case 0:
			telecomCode = 1;
			break;
		case 1:
			telecomCode = 2;
			break;
		case 2:
			telecomCode = 3;
			break;
		case 3:
			telecomCode = 5;
			break;
		case 4:
			telecomCode = 6;
			break;
		case 5:
			telecomCode = 7;
			break;
		default:
			mPopup.setTitle(const_.S4(10202));
			mPopup.setText(const_.S4(10203));
			mPopup.show();
			break;
		}

		return telecomCode;
	}

	/**
	 * Shows a notice dialog whose button index 0 sends the main start activity to a fixed view. It
	 * also resets the view number of the bidaemyeon activity to 0 when that activity exists.
	 */
	private void goHomePopup() {
		String strContent = const_.S4(10204);

		LUINotiPopup popup = new LUINotiPopup(mContext, const_.S4(10205), strContent, const_.S4(10206));
		popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
			@Override
			public boolean onPressButton(int buttonIndex) {
				if (buttonIndex == 0) {
					App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10197), false, null, true);
					if (App.getInstance().getBidaeMyeonActivityContext() != null)
						App.getInstance().getBidaeMyeonActivityContext().setViewNum(0);
				}
				return true;
			}
		});
		popup.showDialog();
	}

	/**
	 * Clears any existing children first, so calling this again does not stack a second set. It
	 * then applies the combo's appearance and its six carrier labels, and registers this view as
	 * listener; onSelected is empty, and the choice is read later through getSelectIndex.
	 */
	private void initComboValueJonmok(SUIComboButton combo) {
		if (combo.getChildCount() > 0)
			combo.removeAllViews();

		HLUIComboParam cp = new HLUIComboParam();
		cp.m_iImageComboTitle = R.drawable.combo_bg;
		cp.m_iTextColor = Color.rgb(153, 153, 153);
		cp.m_iComboTitleAlign = Gravity.CENTER | Gravity.LEFT;
		cp.m_iListWidth = 0;
		cp.m_iListHeight = 320;
		cp.m_iCellHeight = 40;
		cp.m_iMaxList = 0;
		cp.m_uifFntTitle = UIFont.defaultFontWithSize(16);
		cp.m_uifFntList = UIFont.defaultFontWithSize(14);
		cp.m_strHintText = const_.S4(10207);
		cp.m_uifFntHint = UIFont.defaultFontWithSize(9);
		cp.m_iBottomBlankHeight = 0;
		cp.m_luibBlankButton = null;
		cp.m_coverView = null;

		combo.setInitValue(cp);

		// The six labels here match, by position, indexes 0–5 in getTelecomCode, so reordering
		// them changes which carrier code is sent.
		Array<String> items = new Array<>();
		items.add(new String[] {const_.S4(10208), const_.S4(10209), const_.S4(10210), const_.S4(10211), const_.S4(10212),
				const_.S4(10213)});
		combo.setArrList(items);

		combo.setListener(this);
	}

	/**
	 * Puts every field back to its default and re-enables the inputs that onBtnClick disables. It
	 * also resets the certification type in STEP_INFO, pre-fills the device phone number and
	 * cancels any countdown.
	 */
	private void initControlValues() {
		setSubTitle();

		mInputName.setDefault();
		mInputJumin.setDefault();
		mComboTelecom.setNoSelected();
		mInputPhone.setDefault();
		mInputSMS.setDefault();

		mInputName.SetEnable();
		mInputJumin.SetEnable();
		mComboTelecom.setClickable(true);
		mInputPhone.SetEnable();

		GlobalValues.STEP_INFO.S_HNPH_CRTF_TP = const_.S4(10214);

		// A null phone number leaves the field at its default and shows a popup; when the number
		// contains the given prefix, everything from index 5 on is kept behind a replacement
		// prefix.
		String phoneNum = Util.GetPhoneNum();
		if (phoneNum == null) {
			mPopup.setText(const_.S4(10215));
			mPopup.show();
		} else {
			if (phoneNum.contains(const_.S4(10216))) {
				phoneNum = const_.S4(10217) + phoneNum.substring(5);
			}

			mInputPhone.SetText(phoneNum);
		}

		if (m_Timer != null)
			m_Timer.cancel();
		mLabelTimeout.setVisibility(INVISIBLE);
	}

	/**
	 * Creates the two popups and styles and binds each child view. The keyboard listeners refer to
	 * inputs that are assigned later in this method; that works because the listeners run only
	 * after initView has finished.
	 */
	private void initView() {
		mPopup = new SUIPopup(mContext);
		mPopup.setStyle(9);

		mPopupOthers = new SUIPopup(mContext);
		mPopupOthers.setStyle(10);
		mPopupOthers.setListener(this);

		SUILabel labelGuide1 = (SUILabel) findViewById(R.id.step3_guide1);
		labelGuide1.setTextColor(Color.rgb(50, 50, 50));
		labelGuide1.setFont(UIFont.defaultFontWithSize(16));
		labelGuide1.setBold();

		mLabelGuideText = (SUILabel) findViewById(R.id.step3_guide2);
		mLabelGuideText.setTextColor(Color.rgb(255, 103, 154));
		mLabelGuideText.setFont(UIFont.defaultFontWithSize(10));

		mInputName = (LLUITextInput) findViewById(R.id.step3_input_name);
		mInputName.setTitle(const_.S4(10218));
		Util.setLeftMargin(mInputName, 10);
		Util.setRightMargin(mInputName, 10);
		// Opening the keyboard for any one input hides the keyboards of the other three, so at
		// most one stays open; the combo click below hides all four.
		mInputName.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
			@Override
			public void onKeyboardShowEvent(boolean show) {
				if (show) {
					mInputJumin.hideKeyboard();
					mInputPhone.hideKeyboard();
					mInputSMS.hideKeyboard();
				}
			}
		});

		mInputJumin = (LLUITextInput) findViewById(R.id.step3_jumin_number);
		mInputJumin.setTitle(const_.S4(10219));
		// The resident number is masked and limited to 13 characters.
		mInputJumin.SetPassword();
		mInputJumin.SetMaxCount(13);
		Util.setLeftMargin(mInputJumin, 10);
		Util.setRightMargin(mInputJumin, 10);
		mInputJumin.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
			@Override
			public void onKeyboardShowEvent(boolean show) {
				if (show) {
					mInputName.hideKeyboard();
					mInputPhone.hideKeyboard();
					mInputSMS.hideKeyboard();
				}
			}
		});

		mComboTelecom = (SUIComboButton) findViewById(R.id.step3_combo_telecom);
		Util.setViewMargin(mComboTelecom, 10, 10, 10, 10);
		initComboValueJonmok(mComboTelecom);
		mComboTelecom.setOnClick2Listener(new HLUIComboButton.OnClick2Listener() {
			@Override
			public void onClick2() {
				mInputName.hideKeyboard();
				mInputJumin.hideKeyboard();
				mInputPhone.hideKeyboard();
				mInputSMS.hideKeyboard();
			}
		});

		mInputPhone = (LLUITextInput) findViewById(R.id.step3_input_phone);
		mInputPhone.setTitle(const_.S4(10220));
		mInputPhone.setTypeKeyboard(3);
		Util.setViewMargin(mInputPhone, 10, 10, 10, 10);
		mInputPhone.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
			@Override
			public void onKeyboardShowEvent(boolean show) {
				if (show) {
					mInputName.hideKeyboard();
					mInputJumin.hideKeyboard();
					mInputSMS.hideKeyboard();
				}
			}
		});

		mBtnSendSMS = (SUIButton) findViewById(R.id.button_send_sms);
		Util.setViewMargin(mBtnSendSMS, 150, 150, 10, 10);
		mBtnSendSMS.setTextColor(Color.WHITE);
		mBtnSendSMS.setOnClickListener(this);

		mInputSMS = (LLUITextInput) findViewById(R.id.step3_input_sms);
		mInputSMS.setTitle(const_.S4(10221));
		mInputSMS.setTypeKeyboard(3);
		Util.setLeftMargin(mInputSMS, 10);
		Util.setRightMargin(mInputSMS, 10);
		mInputSMS.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
			@Override
			public void onKeyboardShowEvent(boolean show) {
				if (show) {
					mInputName.hideKeyboard();
					mInputJumin.hideKeyboard();
					mInputPhone.hideKeyboard();
				}
			}
		});

		mBtnOK = (SUIButton) findViewById(R.id.button_ok);
		Util.setViewMargin(mBtnOK, 10, 10, 10, 10);
		mBtnOK.setTextColor(Color.WHITE);
		mBtnOK.setOnClickListener(this);

		mLabelTimeout = (SUILabel) findViewById(R.id.step3_timeout);
		mLabelTimeout.setTextColor(Color.RED);
		mLabelTimeout.setFont(UIFont.defaultFontWithSize(10));
		Util.setLeftMargin(mLabelTimeout, 10);
	}

	/**
	 * Submits the application after the code has been verified; it is normally called from
	 * onReceive, not by the user. It requires both earlier flags, and an empty code clears
	 * mStep3Pass.
	 */
	private void onApply() {
		if (mStep1Pass == false || mStep2Pass == false) {
			mPopup.setTitle(const_.S4(10240));
			mPopup.setText(const_.S4(10241));
			mPopup.show();
			return;
		}

		String smsInput = mInputSMS.GetText();
		if (smsInput == null || smsInput.length() == 0) {
			mPopup.setTitle(const_.S4(10238));
			mPopup.setText(const_.S4(10239));
			mPopup.show();

			mStep3Pass = false;
			return;
		}

		String sendUrl = const_.S4(10237);
		String[] deviceQueryNames = new String[1];
		String[] deviceQueryValues = new String[1];

		m_RQSTID = Util.getUUID();

		// arrData and keys are parallel arrays: the loop indexes keys by each arrData position, so
		// both must keep the same length and order.
		String[] arrData = new String[15];
		arrData[0] = const_.S4(10228);
		arrData[1] = const_.S4(10229);
		arrData[2] = const_.S4(10230);
		arrData[3] = mInputName.GetText();
		arrData[4] = mInputJumin.GetText();
		arrData[5] = mInputPhone.GetText();
		arrData[6] = GlobalValues.STEP_INFO.S_HNPH_CRTF_TP;
		arrData[7] = const_.S4(10231);
		arrData[8] = const_.S4(10232);
		arrData[9] = const_.S4(10233);
		arrData[10] = const_.S4(10234);
		arrData[11] = GlobalValues.STEP_INFO.S_HNPH_CRTF_TIME;

		// These globals are written before the request is sent, whatever the reply turns out to
		// be.
		GlobalValues.STEP_INFO.S_CUST_NM = mInputName.GetText();
		GlobalValues.STEP_INFO.S_RLNM_NO = mInputJumin.GetText();
		GlobalValues.STEP_INFO.S_HNPH_NO = mInputPhone.GetText();
		GlobalValues.STEP_INFO.S_PHONE_NUMBER = mInputPhone.GetText();
		// The int addition happens before the string concatenation, so start type 2 is sent as
		// "3", not "21".
		arrData[12] = mContext.getStartType() + 1 + "";
		arrData[13] = m_strCRTF_SEQ;
		arrData[14] = m_RQSTID;

		String[] keys = {const_.S4(10222), const_.S4(10223), const_.S4(10224), const_.S4(10225), const_.S4(10226), const_.S4(10227), "HNPH_CRTF_TP", "AGRM_ASNT_YN", "CRIF_USE_ASNT_YN",
				"DSCR_CNFM_YN", "GDRP_CNFM_YN", "HNPH_CRTF_TIME", "START_TYPE", "CRTF_SEQ", "RQSTID"};
		JSONObject data = new JSONObject();
		try {
			for (int i = 0; i < arrData.length; i++) {
				data.put(keys[i], arrData[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String strData = data.toString();

		// The JSON text is encrypted with a fixed key and sent as the single query parameter of
		// the request.
		String encryptData = Util.strEncodeAES256(const_.S4(10235), strData);
		deviceQueryNames[0] = const_.S4(10236);
		deviceQueryValues[0] = encryptData;

		TaskParams params = new TaskParams(sendUrl, deviceQueryNames, deviceQueryValues, this, TASK_ON_APPLY);
		GetDataTask task = new GetDataTask();
		task.execute(params);
	}

	/**
	 * Checks name, resident number, carrier and phone number in that order, and stops at the first
	 * failure with a popup. It is reached from the SMS button and from the confirm path of
	 * onBtnClick.
	 */
	private void requestSMS() {
		String name = mInputName.GetText();
		String jumin = mInputJumin.GetText();
		String phoneNum = mInputPhone.GetText();

		// Step1. Check validation of user input values
		if (name.equals("")) {
			mPopup.setTitle(const_.S4(10242));
			mPopup.setText(const_.S4(10243));
			mPopup.show();
			return;
		}

		if (jumin.equals("")) {
			mPopup.setTitle(const_.S4(10244));
			mPopup.setText(const_.S4(10245));
			mPopup.show();
			return;
		}

		int telecomIndex = mComboTelecom.getSelectIndex();
		int telecomRet = getTelecomCode(telecomIndex);
		if (telecomRet == 0) {
			mPopup.setTitle(const_.S4(10246));
			mPopup.setText(const_.S4(10247));
			mPopup.show();
			return;
		}

		if (phoneNum.equals("")) {
			mPopup.setTitle(const_.S4(10248));
			mPopup.setText(const_.S4(10249));
			mPopup.show();
			return;
		}

		// These globals are stored before the request goes out, so they hold the entered values
		// even if the issue request later fails.
		GlobalValues.STEP_INFO.S_CUST_NM = name;
		GlobalValues.STEP_INFO.S_RLNM_NO = jumin;
		GlobalValues.STEP_INFO.S_HNPH_NO = phoneNum;
		GlobalValues.STEP_INFO.S_PHONE_NUMBER = phoneNum;

		// Step2. Request to customer authentication of smartphone, request to issue SMS to the
		// customer's smartphone
		String rqstApiId = const_.S4(10255);
		String svcDstnctFlg = const_.S4(10256);
		String rqstName = name;
		String rqstJumin = jumin;
		String rqstPhoneNum = phoneNum;
		String rqstPhoneCompany = Integer.toString(telecomRet);
		String currentTime = Util.GetCurrentTime();
		String rqstAuthFlag = GlobalValues.STEP_INFO.S_HNPH_CRTF_TP;
		String rqstMediaGb = const_.S4(10257);
		String rqstScreen = const_.S4(10258);

		String temp = "";
		// The PCIP field starts as an empty string and, like the device id, is passed through
		// FillSpaceWithValue with widths 16 and 64.
		String rqstIP = Util.FillSpaceWithValue(temp, 16);
		String DVCID = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);

		m_RQSTID = Util.getUUID();

		String sendUrl = const_.S4(10261);
		String[] deviceQueryNames = new String[1];
		String[] deviceQueryValues = new String[1];

		// These 13 values are parallel to the 13 keys below and must stay aligned by position.
		String[] arrData = new String[13];
		arrData[0] = rqstApiId;
		arrData[1] = svcDstnctFlg;
		arrData[2] = rqstName;
		arrData[3] = rqstJumin;
		arrData[4] = rqstPhoneNum;
		arrData[5] = rqstPhoneCompany;
		arrData[6] = currentTime;
		arrData[7] = rqstAuthFlag;
		arrData[8] = rqstMediaGb;
		arrData[9] = rqstScreen;
		arrData[10] = rqstIP;
		arrData[11] = DVCID;
		arrData[12] = m_RQSTID;

		String[] keys = {const_.S4(10250), const_.S4(10251), const_.S4(10252), const_.S4(10253), const_.S4(10254), "PHONE_COM_CODE", "YYYYMMDDHHMMSS", "HNPH_CRTF_TP", "MDGB", "SCRN", "PCIP", "DVCID",
				"RQSTID"};

		JSONObject data = new JSONObject();
		try {
			for (int i = 0; i < arrData.length; i++) {
				data.put(keys[i], arrData[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String strData = data.toString();

		String encryptData = Util.strEncodeAES256(const_.S4(10259), strData);
		deviceQueryNames[0] = const_.S4(10260);
		deviceQueryValues[0] = encryptData;

		TaskParams params = new TaskParams(sendUrl, deviceQueryNames, deviceQueryValues, this, TASK_REQUEST_SMS);
		GetDataTask task = new GetDataTask();
		task.execute(params);
	}

	/**
	 * Sends the entered code for verification together with CERT_NO and CRTF_SEQ from the
	 * SMS-issue reply; those are still empty strings if no issue reply has arrived. It checks only
	 * the code and the carrier, not mStep1Pass.
	 */
	private void sendAuthNum() {
		String authNum = mInputSMS.GetText();
		if (authNum == null || authNum.length() == 0) {
			mPopup.setTitle(const_.S4(10278));
			mPopup.setText(const_.S4(10279));
			mPopup.show();
			return;
		}

		int telecomIndex = mComboTelecom.getSelectIndex();
		int telecomRet = getTelecomCode(telecomIndex);
		if (telecomRet == 0) {
			mPopup.setTitle(const_.S4(10262));
			mPopup.setText(const_.S4(10263));
			mPopup.show();
			return;
		}

		String currentTime = Util.GetCurrentTime();

		m_RQSTID = Util.getUUID();
		String sendUrl = const_.S4(10277);
		String[] deviceQueryNames = new String[1];
		String[] deviceQueryValues = new String[1];

		// These 14 values are parallel to the 14 keys below; the code is read from the input a
		// second time at index 3.
		String[] arrData = new String[14];
		arrData[0] = const_.S4(10271);
		arrData[1] = const_.S4(10272);
		arrData[2] = m_strCertNo;
		arrData[3] = mInputSMS.GetText();
		arrData[4] = Integer.toString(telecomRet);
		arrData[5] = currentTime;
		arrData[6] = m_strCRTF_SEQ;
		arrData[7] = GlobalValues.STEP_INFO.S_HNPH_CRTF_TP;
		arrData[8] = mInputPhone.GetText();
		arrData[9] = const_.S4(10273);
		arrData[10] = const_.S4(10274);
		String temp = "";
		arrData[11] = Util.FillSpaceWithValue(temp, 16);
		arrData[12] = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
		arrData[13] = m_RQSTID;

		String[] keys = {const_.S4(10264), const_.S4(10265), const_.S4(10266), const_.S4(10267), const_.S4(10268), const_.S4(10269), const_.S4(10270), "HNPH_CRTF_TP", "HNPH_NO", "MDGB", "SCRN", "PCIP", "DVCID",
				"RQSTID"};

		JSONObject data = new JSONObject();
		try {
			for (int i = 0; i < arrData.length; i++) {
				data.put(keys[i], arrData[i]);
			}
		}

		catch (JSONException e) {
			e.printStackTrace();
		}
		String strData = data.toString();

		String encryptData = Util.strEncodeAES256(const_.S4(10275), strData);
		deviceQueryNames[0] = const_.S4(10276);
		deviceQueryValues[0] = encryptData;

		TaskParams params = new TaskParams(sendUrl, deviceQueryNames, deviceQueryValues, this, TASK_SEND_AUTHNUM);
		GetDataTask task = new GetDataTask();
		task.execute(params);
	}

	/**
	 * Start types up to 2 share one subtitle, while 3, 4 and 5 each have their own; any other type
	 * sets an empty label.
	 */
	private void setSubTitle() {
		int iStartType = mContext.getStartType();
		String strSub = "";

		if (iStartType <= 2) {
			strSub = const_.S4(10280);
		} else if (iStartType == 3) {
			strSub = const_.S4(10281);
		} else if (iStartType == 4) {
			strSub = const_.S4(10282);
		} else if (iStartType == 5) {
			strSub = const_.S4(10283);
		}

		mLabelGuideText.setText(strSub);
	}

	/**
	 * Reached through mPopupOthers, its registered listener. On button id 2 it switches the
	 * certification type and locks the identity inputs so the retried SMS request reuses the same
	 * details; initControlValues unlocks them again.
	 */
	@Override
	public void onBtnClick(int buttonId) {
		// Customer confirmed the popup: lock the inputs and request the SMS
		if (buttonId == 2) {
			GlobalValues.STEP_INFO.S_HNPH_CRTF_TP = const_.S4(10284);

			mInputName.SetDisable();
			mInputJumin.SetDisable();
			mComboTelecom.setClickable(false);
			mInputPhone.SetDisable();

			requestSMS();
		}
	}

	/**
	 * Both buttons hide all four keyboards before starting their request.
	 */
	@Override
	public void onClick(View v) {
		// SMS request button clicked event
		if (v.equals(mBtnSendSMS)) {
			mInputName.hideKeyboard();
			mInputJumin.hideKeyboard();
			mInputPhone.hideKeyboard();
			mInputSMS.hideKeyboard();

			requestSMS();
		}
		// OK button clicked event
		else if (v.equals(mBtnOK)) {
			mInputName.hideKeyboard();
			mInputJumin.hideKeyboard();
			mInputPhone.hideKeyboard();
			mInputSMS.hideKeyboard();

			sendAuthNum();
		}
	}

	/**
	 * Blocks moving on until the application reply has set mStep3Pass.
	 */
	@Override
	public boolean onNext() {
		if (mStep3Pass == false) {
			mPopup.setText(const_.S4(10285));
			mPopup.show();

			return false;
		}

		return true;
	}

	@Override
	public boolean onPrev() {
		return true;
	}

	/**
	 * Handles the three replies by task id. Every JSON field is read with getString, so a missing
	 * field throws JSONException, which ends up in the handler of that branch.
	 */
	@Override
	public void onReceive(JSONObject jsonData, int what) {
		if (what == TASK_REQUEST_SMS) {
			// A null reply means no data came back; the flags are left unchanged.
			if (jsonData == null) {
				mPopup.setTitle(const_.S4(10287));
				mPopup.setText(const_.S4(10288));
				mPopup.show();

				return;
			}

			String msg = "";
			try {
				String strEncryptData = jsonData.getString("RTNOUT");
				String strData = Util.getDecryptAES(strEncryptData);

				JSONObject js = new JSONObject(strData);

				String RST_CODE = js.getString("RST_CODE");
				String resp_gubn = js.getString("resp_gubn");
				String resp_code = js.getString("resp_code");
				msg = js.getString("resp_mesg").trim();

				String strRQSTID = js.getString("RQSTID");
				// A reply for an older request is rejected and clears mStep1Pass.
				if (!strRQSTID.equals(m_RQSTID)) {
					mPopup.setTitle("\uc54c\ub9bc");
					mPopup.setText("\uc798\ubabb\ub41c \uc694\uccad\uc785\ub2c8\ub2e4..");
					mPopup.show();

					mStep1Pass = false;
					return;
				}

				// These are stored before the result is checked, so failed replies also overwrite
				// the values sent later by sendAuthNum and onApply.
				m_strCRTF_SEQ = js.getString("CRTF_SEQ");
				m_strCertNo = js.getString("CERT_NO");

				// Check the response result code and response type
				if (RST_CODE.equals(GlobalValues.SUCCESS_CODE) && resp_gubn.equals("0")) {
					// On success the server message is shown and the 180-second countdown starts.
					mStep1Pass = true;

					mPopup.setTitle("\uc54c\ub9bc");
					mPopup.setText(msg);
					mPopup.show();

					StartTimer();
				} else {
					// Result code 900001 with resp_gubn 1 only shows a notice for start type 3.
					// Otherwise mPopupOthers asks for confirmation, and its confirm button retries
					// through onBtnClick. mStep1Pass is left unchanged on this path.
					if (resp_gubn.equals("1") && resp_code.equals("900001")) {
						if (mContext.getStartType() == 3) {
							mPopup.setTitle("\uc54c\ub9bc");
							mPopup.setText("\ud0c0\uc778\uba85\uc758 \ud734\ub300\ud3f0\uc740 \uc870\ud68c\uac00 \ubd88\uac00\ud569\ub2c8\ub2e4.");
							mPopup.show();
						} else {
							mPopupOthers.setTitle("\uc54c\ub9bc");
							mPopupOthers.setText("\ud0c0\uc778\uba85\uc758 \ud734\ub300\ud3f0\uc785\ub2c8\ub2e4.\n\uc9c4\ud589\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?");
							mPopupOthers.show();
						}

						return;
					}

					// The CERT_NO value "JM00" gets a fixed message instead of the server text.
					if (m_strCertNo.equals("JM00")) {
						mPopup.setTitle("\uc54c\ub9bc");
						mPopup.setText("\uc815\ud655\ud55c \uc8fc\ubbfc\ub4f1\ub85d \ubc88\ud638\ub97c \uae30\uc785\ud558\uc5ec \uc8fc\uc2ed\uc2dc\uc624.");
						mPopup.show();
					} else {
						mPopup.setTitle("\uc54c\ub9bc");
						mPopup.setText(msg);
						mPopup.show();
					}

					mStep1Pass = false;
				}
			} catch (JSONException e) {
				// Show Toast
				Util.Toast(mContext, msg.equals("") ? const_.S4(10286) : msg, false);
				e.printStackTrace();
			}
		} else if (TASK_SEND_AUTHNUM == what) {
			String msg = "";
			try {
				// A null reply shows a popup and leaves mStep2Pass at its previous value, which
				// the check after the try block then reads.
				if (jsonData != null) {
					String strEncryptData = jsonData.getString("RTNOUT");
					String strData = Util.getDecryptAES(strEncryptData);

					JSONObject js = new JSONObject(strData);

					String RST_CODE = js.getString("RST_CODE");
					String resp_gubn = js.getString("resp_gubn");
					msg = js.getString("resp_mesg").trim();
					String strRQSTID = js.getString("RQSTID");
					if (!strRQSTID.equals(m_RQSTID)) {
						mPopup.setTitle("\uc54c\ub9bc");
						mPopup.setText("\uc798\ubabb\ub41c \uc694\uccad\uc785\ub2c8\ub2e4..");
						mPopup.show();

						mStep2Pass = false;
						return;
					}

					// Check the response result code and response type
					if (RST_CODE.equals(GlobalValues.SUCCESS_CODE) && resp_gubn.equals("0")) {
						// The certification type and time from the reply are kept in STEP_INFO;
						// onApply sends the time as HNPH_CRTF_TIME.
						GlobalValues.STEP_INFO.S_HNPH_CRTF_TP = js.getString("HNPH_CRTF_TP");
						GlobalValues.STEP_INFO.S_HNPH_CRTF_TIME = js.getString("HNPH_CRTF_TIME");

						Util.Toast(mContext, "\uc778\uc99d \ub418\uc5c8\uc2b5\ub2c8\ub2e4.", false);

						StopTimer();
						mStep2Pass = true;
					} else {
						mPopup.setTitle("\uc54c\ub9bc");
						mPopup.setText(msg);
						mPopup.show();

						mStep2Pass = false;
						// A rejected code clears the input so a new one can be typed.
						mInputSMS.setDefault();
					}
				} else {
					mPopup.setTitle("\uc54c\ub9bc");
					mPopup.setText("\uae08\uc735\uc0ac \uc815\ubcf4\ub97c \ucde8\ub4dd\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.(0)");
					mPopup.show();
				}
			} catch (JSONException e) {
				Util.Toast(mContext, msg, true);
				e.printStackTrace();
			}

			// onApply is chained here with no user action. It runs whenever mStep2Pass is true
			// after this branch, including after a null reply or a JSONException if the flag was
			// already set.
			if (mStep2Pass)
				onApply();
		}

		else if (TASK_ON_APPLY == what) {
			// Two start types are compared below: iStartType, the container's value, and
			// startType, the string read from the reply. onApply sent the container's value plus
			// one.
			int iStartType = mContext.getStartType();

			String msg = "";
			try {
				if (jsonData != null) {
					String strEncryptData = jsonData.getString("RTNOUT");
					String strData = Util.getDecryptAES(strEncryptData);

					JSONObject js = new JSONObject(strData);

					String RST_CODE = js.getString("RST_CODE");
					String resp_gubn = js.getString("resp_gubn");
					msg = js.getString("resp_mesg").trim();

					String strRQSTID = js.getString("RQSTID");
					if (!strRQSTID.equals(m_RQSTID)) {
						mPopup.setTitle("\uc54c\ub9bc");
						mPopup.setText("\uc798\ubabb\ub41c \uc694\uccad\uc785\ub2c8\ub2e4..");
						mPopup.show();

						mStep3Pass = false;
						return;
					}

					// Check the response result code and response type
					if (RST_CODE.equals(GlobalValues.SUCCESS_CODE) && resp_gubn.equals("0")) {
						String startType = js.getString("START_TYPE");

						String rlnmCnfmTypeTp = "";
						int iLastStepNo = 0;

						// Reply type 4 goes to view 8 when STAT_TP is "3"; otherwise it shows a
						// toast and returns to the start view. Type 2 always does the latter.
						if (startType.equals("4")) {
							String statTp = js.getString("STAT_TP");
							if (statTp.equals("3")) {
								mContext.setView(8);

								mStep3Pass = false;
								return;
							}
							// Not exist account openning contents
							else {
								Util.Toast(mContext, "\uace0\uac1d\ub2d8\uc740 \uacc4\uc88c \uac1c\uc124 \ub0b4\uc5ed\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \n\uc2dc\uc791\ud654\uba74\uc73c\ub85c \uc774\ub3d9 \ud569\ub2c8\ub2e4.", false);

								App.getInstance().getMainStartActivityContext().gotoView("00001", false, null, true);

								mStep3Pass = false;
								return;
							}
						}
						else if (startType.equals("2")) {
							Util.Toast(mContext, "\uace0\uac1d\ub2d8\uc740 \uacc4\uc88c \uac1c\uc124 \ub0b4\uc5ed\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \n\uc2dc\uc791\ud654\uba74\uc73c\ub85c \uc774\ub3d9 \ud569\ub2c8\ub2e4.", false);

							App.getInstance().getMainStartActivityContext().gotoView("00001", false, null, true);

							mStep3Pass = false;

							return;
						}
						// Start types 5 and 6 carry no step progress
						else if (!startType.equals("5") && !startType.equals("6")) {
							// Types other than 5 and 6 must carry LAST_STEP_NO. After trimming,
							// parseInt throws NumberFormatException on a non-numeric value, and
							// the JSONException handler below does not catch it.
							GlobalValues.STEP_INFO.S_LAST_STEP_NO = js.getString("LAST_STEP_NO");
							iLastStepNo = Integer.parseInt(GlobalValues.STEP_INFO.S_LAST_STEP_NO.trim());
							rlnmCnfmTypeTp = js.getString("RLNM_CNFM_TYPE_TP");
							GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP = rlnmCnfmTypeTp;
						}
						
						// These receipt fields are read for every reply type still handled at this
						// point.
						GlobalValues.STEP_INFO.S_RQST_SEQ = js.getString("RQST_SEQ");
						GlobalValues.STEP_INFO.S_ACPT_DT = js.getString("ACPT_DT");
						GlobalValues.STEP_INFO.S_ACPT_NO = js.getString("ACPT_NO");

						// Types 5 and 6 go straight to view 6 with no step progress read.
						if (startType.equals("5") || startType.equals("6")) {
							mContext.setView(6);

							mStep3Pass = false;
							return;
						}
						else if (startType.equals("3"))
						{
							// Type 3 copies the account-status fields into ACOUNT_REST. An empty
							// ACPT_DT or ACPT_NO sends the user to the start view; otherwise the
							// user goes to view 2 when the local type is 2, or to view 8.
							GlobalValues.ACOUNT_REST.ACPT_DT = js.getString("ACPT_DT");
							GlobalValues.ACOUNT_REST.ACPT_NO = js.getString("ACPT_NO");
							GlobalValues.ACOUNT_REST.ACNT_OPEN_FNSH_TP = js.getString("ACNT_OPEN_FNSH_TP");
							GlobalValues.ACOUNT_REST.NFTF_JOB_STAT_TP = js.getString("NFTF_JOB_STAT_TP");
							GlobalValues.ACOUNT_REST.NFTF_JOB_RQST_STEP = js.getString("NFTF_JOB_RQST_STEP");
							GlobalValues.ACOUNT_REST.NFTF_ACNT_STAT_TP = js.getString("NFTF_ACNT_STAT_TP");
							GlobalValues.ACOUNT_REST.IDNT_CNFM_TP = js.getString("IDNT_CNFM_TP");
							GlobalValues.ACOUNT_REST.BS_IDNT_CNFM_TP = js.getString("BS_IDNT_CNFM_TP");
							GlobalValues.ACOUNT_REST.SMAM_TRNS_CRTF_TP = js.getString("SMAM_TRNS_CRTF_TP");
							GlobalValues.ACOUNT_REST.VDCL_CRTF_TP = js.getString("VDCL_CRTF_TP");

							if (GlobalValues.ACOUNT_REST.ACPT_DT.equals("") || GlobalValues.ACOUNT_REST.ACPT_NO.equals("")) {
								// Not exist account openning contents
								Util.Toast(mContext, "\uace0\uac1d\ub2d8\uc740 \uacc4\uc88c \uac1c\uc124 \ub0b4\uc5ed\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \n\uc2dc\uc791\ud654\uba74\uc73c\ub85c \uc774\ub3d9 \ud569\ub2c8\ub2e4.", false);

								App.getInstance().getMainStartActivityContext().gotoView("00001", false, null, true);

								mStep3Pass = false;
								return;
							} else {
								if (iStartType == 2) {
									mContext.setView(2);
									mStep3Pass = false;
									return;
								} else {
									mContext.setView(8);

									mStep3Pass = false;
									return;
								}
							}
						}
						else if (iStartType == 2) {
							// Any other reply type with local type 2 goes to view 2.
							mContext.setView(2);

							mStep3Pass = false;
							return;
						}

						// This is the only path that sets mStep3Pass true. Local type 0 moves to
						// view 3 and type 1 shows the home popup; any other type only sets the
						// flag, which lets onNext succeed.
						if (iLastStepNo <= 2)
						{
							mStep3Pass = true;

							if (iStartType == 0)
								mContext.setView(3);
							else if (iStartType == 1)
								goHomePopup();
							else if (iStartType == 2)
								mContext.setView(1);
						} else {
							// Resumes at a later view based on LAST_STEP_NO. For example, " 4 "
							// trims and parses to 4, hits the default case and opens view 5.
							switch (iLastStepNo) {
							case 6:
								// Step 6 with certification type "2" checks VDCL_CNFM_TP. The
								// value "1" chooses view 6 or 7 by IDNT_CNFM_TP; any other value
								// goes to view 6.
								if(GlobalValues.STEP_INFO.S_HNPH_CRTF_TP.equals("2")){
									// Required fields; a missing one aborts through JSONException
									js.getString("IDNT_RECV_YN");
									String vdclCnfmsTp = js.getString("VDCL_CNFM_TP");
									js.getString("INA_YN");
									if(vdclCnfmsTp.equals("1"))
									{
										GlobalValues.ACOUNT_REST.IDNT_CNFM_TP = js.getString("IDNT_CNFM_TP");
										
										if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals("2"))
										{
											mContext.setView(6);								
										}
										else
										{
											mContext.setView(7);
										}	
		
										mStep3Pass = false;
										return;
									}

									mContext.setView(6);
									
									mStep3Pass = false;										
									return;									
								}
								else if (rlnmCnfmTypeTp.equals("A")) {
									GlobalValues.ACOUNT_REST.IDNT_CNFM_TP = js.getString("IDNT_CNFM_TP");

									if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals("2"))
									{
										mContext.setView(6);								
									}
									else
									{
										mContext.setView(7);
									}									
									
									mStep3Pass = false;
									return;
								} else if (rlnmCnfmTypeTp.equals("B")) {
									mContext.setView(6);

									mStep3Pass = false;
									return;
								}
								
								break;
							// Other steps resume at the next view
							default:
								mContext.setView(iLastStepNo + 1);

								mStep3Pass = false;
								break;
							}
						}
					} else {
						// A failed result shows the server message and clears the flag.
						mPopup.setTitle("\uc54c\ub9bc");
						mPopup.setText(msg);
						mPopup.show();

						mStep3Pass = false;
					}
				} else {
					mPopup.setTitle("\uc54c\ub9bc");
					mPopup.setText("\uae08\uc735\uc0ac \uc815\ubcf4\ub97c \ucde8\ub4dd\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.(0)");
					mPopup.show();

					mStep3Pass = false;
				}
			} catch (JSONException e) {
				// msg is still empty here if parsing failed before resp_mesg was read.
				Util.Toast(mContext, msg, true);
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	/**
	 * Left empty; the carrier is read from getSelectIndex when a request is built.
	 */
	@Override
	public void onSelected(HLUIComboButton comboButton, LLUIButton button, int index) {
	}

	@Override
	public void onViewLoad() {
		// Runs each time this step is shown. It sets the container buttons, resets all controls,
		// which also stops the countdown, and clears mStep3Pass. mStep1Pass and mStep2Pass keep
		// their values.
		mContext.showPrevButton(false);
		mContext.showNextButton(true);
		mContext.setBottomButtonEnable(true);
		mContext.setBottomButtonSelected(true);
		mContext.setBottomButtonArrowEnable(true);

		initControlValues();

		mStep3Pass = false;
	}
}
