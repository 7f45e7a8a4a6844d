/*
 * Runs a modal confirmation step. A combo offers three choices, three Yes/No pairs act as radio
 * buttons, and there is one agreement checkbox. The view inflates its own layout and becomes the
 * content of mPopupWindow, while mPopup shows short alert messages on top of it. Tapping confirm
 * checks the answers in a fixed order and, if they pass, sends a 13-field request through
 * GetDataTask. onReceive handles the reply, and on success it calls
 * mStep5SelectAccount.ApplyRequest() and closes the window. The three pair flags are shared
 * between onCheck, setDefault and the send method, so the popup should be opened through
 * onShow(true) to start from a clean state.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;

import raltavio.data.Array;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class registers itself as the listener for the combo, the six Yes/No buttons and the confirm
 * button, and it receives the request's reply through onReceive.
 */
public class Step5_GeumYungMokJukConfirm_Popup  extends RelativeLayout implements HLUIComboButton.OnComboListener, LLUICheckButton.OnCheckButtonListener, View.OnClickListener,
KiwoomHttpReceiver{

	/**
	 * Task number passed in TaskParams and matched again in onReceive, so a reply can be tied to
	 * the request that produced it.
	 */
	private static final int TASK_SENDGEUMYUNGJOKJUKCONFRIM = 0;

	private Context mContext;
	private Step5_SelectAccount mStep5SelectAccount;

	private LinearLayout mPopupLayout;
	/**
	 * mPopupWindow holds this whole view as its content, and the code closes it explicitly; mPopup
	 * only carries a title and a message for validation and response alerts.
	 */
	private SUIPopup mPopupWindow;
	private SUIPopup mPopup;
	private SUILabel mPopupTitleText;
	private SUIComboButton mComboMokJuk;
	private SUILabel mLabText1;
	private SUILabel mLabText2;
	private SUILabel mLabText3;
	private SUILabel mLabDown;
	private SUILabel mLabDown2;

	private SUICheckButton mChekBtn;

	private SUICheckButton mChekYes1Btn;
	private SUICheckButton mChekNo1Btn;
	private SUICheckButton mChekYes2Btn;
	private SUICheckButton mChekNo2Btn;
	private SUICheckButton mChekYes3Btn;
	private SUICheckButton mChekNo3Btn;

	private SUIButton mBtnConfirm;

	/**
	 * Each flag records whether its Yes/No pair has been answered at all. Only onCheck sets them
	 * true and only setDefault sets them false.
	 */
	private boolean m_isCheckBtn01 = false;
	private boolean m_isCheckBtn02 = false;
	private boolean m_isCheckBtn03 = false;

	/**
	 * Parallel arrays: m_strParam[i] names the field whose value is m_strValue[i]. Both are
	 * rebuilt on every successful validation.
	 */
	String[] m_strParam;
	String[] m_strValue;

	/**
	 * The layout must be inflated before initControls runs, because every findViewById there looks
	 * up children that the inflate call attaches to this view.
	 */
	public Step5_GeumYungMokJukConfirm_Popup(Context c,
											 Step5_SelectAccount step5SelectAccount) {
			super(c);
			mStep5SelectAccount = step5SelectAccount;
			LayoutInflater inflater = (LayoutInflater) c.getSystemService(const_.S4(10651));
			inflater.inflate(R.layout.v_step5_geumyungmokjuk, this);
			mContext = c;
			initControls();
	}
	
	/**
	 * Clears any existing children first, so a repeated call does not stack a second list. It then
	 * applies the display parameters and loads three entries. Their order matters, because the
	 * send method accepts only the entry at index 0.
	 */
	private void initComboValueJonmok(SUIComboButton arrCombo)
	{
		if( arrCombo.getChildCount()>0 ) arrCombo.removeAllViews();
		
		HLUIComboParam param = new HLUIComboParam();
		param.m_iImageComboTitle = R.drawable.combo_bg;
		param.m_iTextColor = Color.rgb(153, 153, 153); 
		param.m_iComboTitleAlign = Gravity.LEFT+Gravity.CENTER_VERTICAL;
		param.m_iListWidth = 0;
		param.m_iListHeight = 350;
		param.m_iCellHeight = 60;
		param.m_iMaxList = 0;
		param.m_uifFntTitle = UIFont.defaultFontWithSize(13);
		param.m_uifFntList = UIFont.defaultFontWithSize(12);
		param.m_strHintText = const_.S4(10652);
		param.m_uifFntHint = UIFont.defaultFontWithSize(9);
		param.m_iBottomBlankHeight = 0;
		param.m_luibBlankButton = null;
		param.m_coverView = null;
		param.m_uifFnAutofit = false;
		arrCombo.setInitValue(param);
		
		Array<String> arr = new Array<String>();
		String[] items=new String[]{const_.S4(10653),const_.S4(10654),const_.S4(10655)};
		arr.add(items);
		arrCombo.setArrList(arr);
		arrCombo.setListener(this);
	}
	
	/**
	 * The agreement checkbox gets no listener, because its state is read directly at send time.
	 * The confirm button's clicks go to onClick.
	 */
	private void initControls() 
	{
		mPopupWindow = new SUIPopup(mContext);
		mPopupWindow.setStyle(12);
		mPopupWindow.setAutoClose(false);

		mPopup = new SUIPopup(mContext);
		mPopup.setStyle(9);
		
		mPopupLayout = (LinearLayout)findViewById(R.id.popup_mokjuk_layout);

		mPopupTitleText = (SUILabel) findViewById( R.id.popup_mokjuk_title );
		mPopupTitleText.setFont(UIFont.defaultFontWithSize(16f));
		mPopupTitleText.setTextColorID(R.color.BLACK);
		mPopupTitleText.setText(const_.S4(10656));
		mPopupTitleText.setBold();
		
		mComboMokJuk = (SUIComboButton)findViewById(R.id.popup_mokjuk_combo); /** 목적 선택 드롭다운 버튼 **/
		mComboMokJuk.setListener(this);
		initComboValueJonmok(mComboMokJuk);

		mLabText1 = (SUILabel) findViewById( R.id.popup_mokjuk_text1  );      /** 투자 목적 텍스트 1번째 라인 **/
		mLabText1.setFont(UIFont.defaultFontWithSize(12f));
		mLabText1.setTextColor(Color.rgb(34, 34, 34));
		mLabText1.setTextAutoFit(false);
		mLabText1.setText(const_.S4(10657));

		mLabText2 = (SUILabel) findViewById( R.id.popup_mokjuk_text2  );     /** 투자 목적 텍스트 2번째 라인 **/
		mLabText2.setFont(UIFont.defaultFontWithSize(12f));
		mLabText2.setTextColor(Color.rgb(34, 34, 34));
		mLabText2.setTextAutoFit(false);
		mLabText2.setText(const_.S4(10658));

		mLabText3 = (SUILabel) findViewById( R.id.popup_mokjuk_text3  );    /** 투자 목적 텍스트 3번째 라인 **/
		mLabText3.setFont(UIFont.defaultFontWithSize(12f));
		mLabText3.setTextColor(Color.rgb(34, 34, 34));
		mLabText3.setTextAutoFit(false);
		mLabText3.setText(const_.S4(10659));

		mLabDown = (SUILabel) findViewById( R.id.popup_mokjuk_downtext  );    /** 투자 목적 마지막 텍스트 **/
		mLabDown.setFont(UIFont.defaultFontWithSize(10f));
		mLabDown.setTextColor(Color.rgb(34, 34, 34));
		mLabDown.setTextAutoFit(false);
		mLabDown.setText(const_.S4(10660));

		mLabDown2 = (SUILabel) findViewById( R.id.popup_mokjuk_downtext2  );
		mLabDown2.setFont(UIFont.defaultFontWithSize(10f));
		mLabDown2.setTextColor(Color.rgb(255, 102, 153));
		mLabDown2.setTextAutoFit(false);
		mLabDown2.setText(const_.S4(10661));

		mChekBtn = (SUICheckButton) findViewById( R.id.popup_mokjuk_check  );
		mChekBtn.setImageResources( R.drawable.checkbox_02_n,  R.drawable.checkbox_02_s );
		mChekBtn.setTitleText(const_.S4(10662));
		mChekBtn.setTextAutoFit(false);
		mChekBtn.setFont(UIFont.defaultFontWithSize(11f));

		mBtnConfirm  = (SUIButton) findViewById(R.id.popup_mokjuk_confirm_btn);
		mBtnConfirm.setText(const_.S4(10663));
		mBtnConfirm.setTextColor(Color.rgb(255, 102, 153));
		mBtnConfirm.setFont(UIFont.defaultFontWithSize(16));
		mBtnConfirm.setBackgroundResource(0);
		mBtnConfirm.setOnClickListener(this);

       initYesNoCheckBtn();

		// Done last, so the window receives the view with all labels, the combo and the buttons
		// already set up.
		mPopupWindow.setView(this);

	}

	/**
	 * Yes,No 체크버튼들
	 */
	private void initYesNoCheckBtn(){

		// All six buttons report to onCheck, which makes each Yes/No pair mutually exclusive and
		// marks the pair as answered.
		mChekYes1Btn  = (SUICheckButton) findViewById( R.id.popup_mokjuk_yes1  );
		mChekYes1Btn.setImageResources( R.drawable.btn_radiobox_01_n,  R.drawable.btn_radiobox_01_s );
		mChekYes1Btn.setTitleText(const_.S4(10664));
		mChekYes1Btn.setFont(UIFont.defaultFontWithSize(12f));
		mChekYes1Btn.setListener(this);

		mChekNo1Btn  = (SUICheckButton) findViewById( R.id.popup_mokjuk_no1  );
		mChekNo1Btn.setImageResources( R.drawable.btn_radiobox_01_n,  R.drawable.btn_radiobox_01_s );
		mChekNo1Btn.setTitleText(const_.S4(10665));
		mChekNo1Btn.setFont(UIFont.defaultFontWithSize(12f));
		mChekNo1Btn.setListener(this);

		mChekYes2Btn  = (SUICheckButton) findViewById( R.id.popup_mokjuk_yes2  );
		mChekYes2Btn.setImageResources( R.drawable.btn_radiobox_01_n,  R.drawable.btn_radiobox_01_s );
		mChekYes2Btn.setTitleText(const_.S4(10666));
		mChekYes2Btn.setFont(UIFont.defaultFontWithSize(12f));
       mChekYes2Btn.setListener(this);

		mChekNo2Btn  = (SUICheckButton) findViewById( R.id.popup_mokjuk_no2  );
		mChekNo2Btn.setImageResources( R.drawable.btn_radiobox_01_n,  R.drawable.btn_radiobox_01_s );
		mChekNo2Btn.setTitleText(const_.S4(10667));
		mChekNo2Btn.setFont(UIFont.defaultFontWithSize(12f));
		mChekNo2Btn.setListener(this);

		mChekYes3Btn  = (SUICheckButton) findViewById( R.id.popup_mokjuk_yes3  );
		mChekYes3Btn.setImageResources( R.drawable.btn_radiobox_01_n,  R.drawable.btn_radiobox_01_s );
		mChekYes3Btn.setTitleText(const_.S4(10668));
		mChekYes3Btn.setFont(UIFont.defaultFontWithSize(12f));
        mChekYes3Btn.setListener(this);

		mChekNo3Btn  = (SUICheckButton) findViewById( R.id.popup_mokjuk_no3  );
		mChekNo3Btn.setImageResources( R.drawable.btn_radiobox_01_n,  R.drawable.btn_radiobox_01_s );
		mChekNo3Btn.setTitleText(const_.S4(10669));
		mChekNo3Btn.setFont(UIFont.defaultFontWithSize(12f));
        mChekNo3Btn.setListener(this);

	}

	/**
	 * 기본값들 초기화 처리
	 */
	private void setDefault(){

		// Selects the first combo entry and clears every button and flag, so answers from a
		// previous showing do not carry over.
		mComboMokJuk.setComboListSelect(0);
		mChekBtn.setCheck(false);
		mChekYes1Btn.setCheck(false);
		mChekNo1Btn.setCheck(false);
		mChekYes2Btn.setCheck(false);
		mChekNo2Btn.setCheck(false);
		mChekYes3Btn.setCheck(false);
		mChekNo3Btn.setCheck(false);
		m_isCheckBtn01 = false;
		m_isCheckBtn02 = false;
		m_isCheckBtn03 = false;
	}


	/**
	 * Checks run in order and stop at the first failure, each with its own alert: no combo
	 * selection, a selection other than index 0, an unanswered pair, any Yes answer, and an
	 * unticked agreement box. Only when all pass is the request sent.
	 */
	public void SendGeumYungJokJukConfrim(){
		
		if(mComboMokJuk.getSelectIndex() == -1)
		{
			mPopup.setTitle(const_.S4(10670));
			mPopup.setText(const_.S4(10671));
			mPopup.show();
			return;	
		}
	
		// For example, with the first entry selected, the index 0 becomes "1", followed by the
		// separator text and the entry's text.
		String strJonmok = Integer.toString(mComboMokJuk.getSelectIndex()+1) + const_.S4(10672) + mComboMokJuk.getSelectString();

		// By the time the request is built every Yes button is unchecked, so the three answer
		// values sent always come from the else branches.
		String strYn = "";
    	if(mChekYes1Btn.isCheck()) /*Yes*/
    	{
    		strYn = const_.S4(10673);
    	}
    	else{ /*No*/
    	      	strYn = const_.S4(10674);
    	}

		String strMandatoryFirstYn = "";
		if(mChekYes2Btn.isCheck()) /*Yes*/
		{
			strMandatoryFirstYn = const_.S4(10675);
		}
		else{ /*No*/
			strMandatoryFirstYn = const_.S4(10676);
		}

		String strMsecondMarfYn = "";
		if(mChekYes2Btn.isCheck()) /*Yes*/
		{
			strMsecondMarfYn = const_.S4(10677);
		}
		else{ /*No*/
			strMsecondMarfYn = const_.S4(10678);
		}

    	// Index 0 is the only selection allowed through; the other two entries end at this alert.
    	if( mComboMokJuk.getSelectIndex() != 0){   /** 첫 번째 항목이 선택된 경우에만 진행 **/

    		mPopup.setTitle(const_.S4(10679));
			mPopup.setText(const_.S4(10680));
			mPopup.show();
		}
    	else {

			// These flags become true only in onCheck, once either button of a pair is tapped.
			// setDefault clears the buttons and the flags together, so each showing of the popup
			// starts with all three pairs unanswered.
			if (m_isCheckBtn01 == true && m_isCheckBtn02 == true && m_isCheckBtn03 == true) {   /** 3개 체크 다 해야지 그 다음 처리 **/

				/** Yes 가 하나라도 선택되어 있으면 진행 불가 **/
				if (mChekYes1Btn.isCheck() == true || mChekYes2Btn.isCheck() == true || mChekYes3Btn.isCheck() == true) {

					// A single Yes in any pair is enough to block the request.
					mPopup.setTitle(const_.S4(10699));
					mPopup.setText(const_.S4(10700));
					mPopup.show();


				} else {

					// The agreement box is checked last, so this alert appears only after all
					// three pairs are answered No.
					if (mChekBtn.isCheck() == false) {
						mPopup.setTitle(const_.S4(10681));
						mPopup.setText(const_.S4(10682));
						mPopup.show();

					} else {

						// The request carries 13 fields. The first and last values are constants,
						// fields 1 to 7 come from the shared GlobalValues.STEP_INFO, and fields 8
						// to 11 come from this popup.
						m_strParam = new String[13];
						m_strValue = new String[13];

						m_strParam[0] = const_.S4(10683);
						m_strValue[0] = const_.S4(10684);
						m_strParam[1] = const_.S4(10685);
						m_strValue[1] = GlobalValues.STEP_INFO.S_RQST_SEQ;
						m_strParam[2] = const_.S4(10686);
						m_strValue[2] = GlobalValues.STEP_INFO.S_ACPT_DT;
						m_strParam[3] = const_.S4(10687);
						m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_NO;
						m_strParam[4] = const_.S4(10688);
						m_strValue[4] = GlobalValues.STEP_INFO.S_CUST_NM;
						m_strParam[5] = const_.S4(10689);
						m_strValue[5] = GlobalValues.STEP_INFO.S_RLNM_NO;
						m_strParam[6] = const_.S4(10690);
						m_strValue[6] = GlobalValues.STEP_INFO.S_HNPH_NO;
						m_strParam[7] = const_.S4(10691);
						m_strValue[7] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;
						m_strParam[8] = const_.S4(10692);
						m_strValue[8] = strJonmok;
						m_strParam[9] = const_.S4(10693);
						m_strValue[9] = strYn;
						m_strParam[10] = const_.S4(10694);
						m_strValue[10] = strMandatoryFirstYn;
						m_strParam[11] = const_.S4(10695);
						m_strValue[11] = strMsecondMarfYn;
						m_strParam[12] = const_.S4(10696);
						m_strValue[12] = const_.S4(10697);


						// The request runs asynchronously. The window stays open, and the outcome
						// arrives later in onReceive with TASK_SENDGEUMYUNGJOKJUKCONFRIM.
						TaskParams taskparams = new TaskParams(const_.S4(10698), m_strParam, m_strValue, this, TASK_SENDGEUMYUNGJOKJUKCONFRIM);
						new GetDataTask().execute(taskparams);

					}
				}

			}
			else{
				mPopup.setTitle(const_.S4(10701));
				mPopup.setText(const_.S4(10702));
				mPopup.show();
			}
		}

	}

	/**
	 * 체크버튼
	 */
	@Override
	public void onCheck(LLUICheckButton luicb, boolean isChecked) {

		// The isChecked argument is ignored. The tapped button is forced on and its partner off,
		// so tapping an already selected button leaves it selected and never returns the pair to
		// unanswered.
		if( luicb.equals(mChekYes1Btn)){

			mChekYes1Btn.setCheck(true);
			if(mChekNo1Btn.isCheck() == true)
				mChekNo1Btn.setCheck(false);
			m_isCheckBtn01 = true;

		}
		else if( luicb.equals(mChekNo1Btn) ){

			mChekNo1Btn.setCheck(true);
			if(mChekYes1Btn.isCheck() == true)
				mChekYes1Btn.setCheck(false);

			m_isCheckBtn01 = true;

		}
		else if( luicb.equals(mChekYes2Btn)){

			mChekYes2Btn.setCheck(true);
			if(mChekNo2Btn.isCheck() == true)
				mChekNo2Btn.setCheck(false);

			m_isCheckBtn02 = true;

		}
		else if( luicb.equals(mChekNo2Btn)){

			mChekNo2Btn.setCheck(true);
			if(mChekYes2Btn.isCheck() == true)
				mChekYes2Btn.setCheck(false);

			m_isCheckBtn02 = true;
		}
		else if( luicb.equals(mChekYes3Btn)){

			mChekYes3Btn.setCheck(true);
			if(mChekNo3Btn.isCheck() == true)
				mChekNo3Btn.setCheck(false);

			m_isCheckBtn03 = true;
		}
		else if( luicb.equals(mChekNo3Btn)){

			mChekNo3Btn.setCheck(true);
			if(mChekYes3Btn.isCheck() == true)
				mChekYes3Btn.setCheck(false);

			m_isCheckBtn03 = true;
		}


	}


	/**
	 * The chosen index is not stored here; the send method reads it from the combo when confirm is
	 * tapped. This callback only resets the layout background to white.
	 */
	@Override
	public void onSelected(HLUIComboButton hluicb, LLUIButton cellButton, int selectIndex)
	{
		mPopupLayout.setBackgroundResource(0);
		mPopupLayout.setBackgroundResource(R.color.white);
		
	}

	/**
	 * Opening always goes through setDefault first, so a reopened popup never shows an earlier
	 * combo choice or earlier answers.
	 */
	public void onShow(boolean show)
	{
		if(show)
		{	
		   setDefault();
		   mPopupWindow.show();
		}
		else
		{
			mPopupWindow.close();
		}
	}

	/**
	 * The confirm button is the only view wired to this listener that triggers anything.
	 */
	@Override
	public void onClick(View v) {

		if(v.equals(mBtnConfirm))
			SendGeumYungJokJukConfrim();
	}

	/**
	 * On a success code, ApplyRequest runs before the window closes. Any other code shows the
	 * server's trimmed message, and a null reply shows a fixed message ending in "(0)".
	 */
	@Override
	public void onReceive(JSONObject json, int taskNo) {

		switch (taskNo)
		{
			case TASK_SENDGEUMYUNGJOKJUKCONFRIM:
				try {

					if(json!=null)
					{
						// If RST_CODE or resp_mesg is missing, getString throws. The catch below
						// only prints the stack trace, so no alert appears and the window stays
						// open.
						if(json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE))
						{
							mStep5SelectAccount.ApplyRequest();
							mPopupWindow.close();
						}
						else
						{
							mPopup.setTitle("알림");
							mPopup.setText(json.getString("resp_mesg").trim());
							mPopup.show();
						}
					}
					else
					{
						mPopup.setTitle("알림");
						mPopup.setText("금융사 정보를 취득하지 못했습니다.(0)");
						mPopup.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

		}


	}


}
