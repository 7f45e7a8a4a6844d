/*
 * Runs the account step of the flow. When the view loads it clears both password fields, resets
 * the eligibility flag and sends an eligibility request built from GlobalValues.STEP_INFO. The
 * asynchronous reply arrives in onReceive, which sets m_nProcStat to 1 only when the server
 * accepts the customer. The host's next action calls onNext, which goes through OnApply and sends
 * the apply request with the entered password only when that flag is set and both fields match. A
 * successful apply reply writes the new acceptance values back into STEP_INFO and forces the host
 * onto the next step; a reply carrying error code 777777 opens the purpose-confirmation popup
 * instead.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.LLUITextInput;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import org.json.JSONException;
import org.json.JSONObject;

public class Step5_SelectAccount extends BaseView implements KiwoomHttpReceiver, View.OnClickListener
{
	/**
	 * Task ids passed to GetDataTask and handed back to onReceive, which switches on them to tell
	 * the eligibility reply from the apply reply.
	 */
	private final static int TASK_INITREQUEST = 0;
	private final static int TASK_APPLYREQUEST = 1;
	
	private BidaeMyeonMain_PopupView m_context;
	
	private SUILabel mLabText1;
	private SUILabel mLabText1_1;
	private SUILabel mLabText1_2;
	private SUILabel mLabText1_3;
	
	private SUILabel mLabText2;
	private SUILabel mLabText2Small;
	private SUIButton mBtnWarning;	
	
	private LLUITextInput mInputPW;
	private LLUITextInput mInputPWConfirm;
	
	private Step5_WarningPopup m_warningPopup;
	
	private SUIPopup mPopupWindow, mPopup;
	
	/**
	 * Parameter names and values for the request being built; each request allocates fresh arrays
	 * and reassigns these, and index i of one pairs with index i of the other.
	 */
	String[] m_strParam;
	String[] m_strValue;
	
	/**
	 * Stays 0 until the init response arrives with resp_gubn "0" and an ISA_RQST_STATUS other
	 * than "9". OnApply refuses to send the apply request unless this is 1.
	 */
	int m_nProcStat = 0;	// 계좌 개설 가능 여부
	
	private Step5_GeumYungMokJukConfirm_Popup m_MokJukPoup;	// 금융목적 확인 팝업
	
	public Step5_SelectAccount(Context context) 
	{
		super(context);
		LayoutInflater inflater;
		inflater = (LayoutInflater) getContext().getSystemService(const_.S4(10703));
		inflater.inflate(R.layout.v_step5_select_account, this);
		
		// The context must be a BidaeMyeonMain_PopupView, because it is kept as the host that
		// popups attach to and whose prev and next buttons onViewLoad shows; any other context
		// throws ClassCastException here.
		m_context = (BidaeMyeonMain_PopupView) context;
		
		init();
		
	}

	/**
	 * Clears both password inputs and drops the eligibility flag, so a reloaded view cannot apply
	 * until a fresh eligibility reply sets the flag again.
	 */
	private void setDefault()
	{
		mInputPW.setDefault();
		mInputPWConfirm.setDefault();
		
		m_nProcStat = 0;
	}
	
	/**
	 * Validates the two password fields and, if they pass, sends the ten-field apply request; a
	 * null or empty value in either field, or a mismatch, shows a popup and sends nothing. It
	 * returns false on every path, so the caller never advances from here; moving on happens in
	 * onReceive once the reply reports success.
	 */
	public boolean ApplyRequest()
	{
		String pw = mInputPW.GetText();
		String pwconfirm = mInputPWConfirm.GetText();	

		if(pw == null||pw.length() == 0||pwconfirm == null||pwconfirm.length() == 0)
		{
			mPopup.setTitle(const_.S4(10719));
			mPopup.setText(const_.S4(10720));
			mPopup.show();
			return false;
		}
		
		// Compared only after both are known to be non-null and non-empty, so equals is never
		// called on null.
		if(!pw.equals(pwconfirm))
		{
			mPopup.setTitle(const_.S4(10704));
			mPopup.setText(const_.S4(10705));
			mPopup.show();
			return false;
		}
			
		m_strParam = new String[10];
		m_strValue = new String[10];
		
		m_strParam[0] = const_.S4(10706);
		m_strValue[0] = const_.S4(10707);		
		
		m_strParam[1] = const_.S4(10708);
		m_strValue[1] = GlobalValues.STEP_INFO.S_RQST_SEQ;
		
		m_strParam[2] = const_.S4(10709);
		m_strValue[2] = GlobalValues.STEP_INFO.S_ACPT_DT;
		
		m_strParam[3] = const_.S4(10710);
		m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_NO;
		
		m_strParam[4] = const_.S4(10711);
		m_strValue[4] = GlobalValues.STEP_INFO.S_CUST_NM;
		
		m_strParam[5] = const_.S4(10712);
		m_strValue[5] = GlobalValues.STEP_INFO.S_RLNM_NO;
		
		m_strParam[6] = const_.S4(10713);
		m_strValue[6] = GlobalValues.STEP_INFO.S_HNPH_NO;
		
		m_strParam[7] = const_.S4(10714);
		m_strValue[7] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;
		
		m_strParam[8] = const_.S4(10715);
		m_strValue[8] = const_.S4(10716);
		
		m_strParam[9] = const_.S4(10717);
		// The last pair carries the entered account password.
		m_strValue[9] = mInputPW.GetText();

        TaskParams task = new TaskParams(const_.S4(10718),
        		m_strParam, m_strValue, this, TASK_APPLYREQUEST);

        // The request runs asynchronously; its result comes back through onReceive with
        // TASK_APPLYREQUEST.
        new GetDataTask().execute(task);  
        
		return false;
	}
	
	/**
	 * Sends the eight-field eligibility request for the current STEP_INFO session; the reply is
	 * handled in onReceive under TASK_INITREQUEST.
	 */
	public void InitRequest()
	{
		// 계좌 개설 가능 여부 확인
		m_strParam = new String[8];
		m_strValue = new String[8];
		
		m_strParam[0] = const_.S4(10721);
		m_strValue[0] = const_.S4(10722);
		
		m_strParam[1] = const_.S4(10723);
		m_strValue[1] = GlobalValues.STEP_INFO.S_RQST_SEQ;
		
		m_strParam[2] = const_.S4(10724);
		m_strValue[2] = GlobalValues.STEP_INFO.S_ACPT_DT;
		
		m_strParam[3] = const_.S4(10725);
		m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_NO;
		
		m_strParam[4] = const_.S4(10726);
		m_strValue[4] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;
		
		m_strParam[5] = const_.S4(10727);
		m_strValue[5] = GlobalValues.STEP_INFO.S_CUST_NM;
		
		m_strParam[6] = const_.S4(10728);
		m_strValue[6] = GlobalValues.STEP_INFO.S_RLNM_NO;
		
		m_strParam[7] = const_.S4(10729);
		m_strValue[7] = GlobalValues.STEP_INFO.S_HNPH_NO;
		
        TaskParams task = new TaskParams(const_.S4(10730),
        		m_strParam, m_strValue, this, TASK_INITREQUEST);

        new GetDataTask().execute(task);  

	}
	
	/**
	 * Gate used by onNext: it goes on to validate and send only after an accepted eligibility
	 * reply. Otherwise it shows a notice and returns false, so the host stays on this step.
	 */
	public boolean OnApply()
	{
		if(m_nProcStat == 1)
		{
			return ApplyRequest();
		}
		else
		{
			mPopup.setTitle(const_.S4(10731));
			mPopup.setText(const_.S4(10732));
			mPopup.show();
			
			return false;
		}
	}
	
	/**
	 * Binds the views inflated by the constructor, so it must run after inflate; it also creates
	 * the notice popup and both helper popups that later handlers show.
	 */
	public void init()
	{
		mPopup = new SUIPopup(m_context);
		mPopup.setStyle(9);
		
		mLabText1 = (SUILabel) findViewById(R.id.Step5_text_1);
		mLabText1.setFont(UIFont.defaultFontWithSize(15));
		mLabText1.setTextColor(Color.rgb(46, 67, 104));
		mLabText1.setText(const_.S4(10733));
		mLabText1.setBold();
				
		mLabText1_1 = (SUILabel) findViewById(R.id.Step5_text_1_1);
		mLabText1_1.setFont(UIFont.defaultFontWithSize(14));
		mLabText1_1.setTextColor(Color.rgb(34, 34, 34));
		mLabText1_1.setText(const_.S4(10734));
		mLabText1_1.setBold();
		
		mLabText1_2 = (SUILabel) findViewById(R.id.Step5_text_1_2);
		mLabText1_2.setFont(UIFont.defaultFontWithSize(15));
		mLabText1_2.setTextColor(Color.rgb(34, 34, 34));
		mLabText1_2.setText(const_.S4(10735));
		
		mLabText1_3 = (SUILabel) findViewById(R.id.Step5_text_1_3);
		mLabText1_3.setFont(UIFont.defaultFontWithSize(14));
		mLabText1_3.setTextColor(Color.rgb(34, 34, 34));
		mLabText1_3.setText(const_.S4(10736));
				
		mLabText2 = (SUILabel) findViewById(R.id.Step5_text_2);
		mLabText2.setFont(UIFont.defaultFontWithSize(15));
		mLabText2.setTextColor(Color.rgb(34, 34, 34));
		mLabText2.setText(const_.S4(10737));
		mLabText2.setBold();
				
		mLabText2Small = (SUILabel) findViewById(R.id.Step5_text_2_1);
		mLabText2Small.setFont(UIFont.defaultFontWithSize(11));
		mLabText2Small.setTextColor(Color.rgb(34, 34, 34));
		mLabText2Small.setText(const_.S4(10738));
		mLabText2Small.setBold();
				
		
		mBtnWarning = (SUIButton) findViewById(R.id.Step5_button_warning);
		mBtnWarning.setBackgroundResource(R.drawable.btn_help_01_n);				
		// Width and height both use the height-based rate, so the help button stays square at the
		// scaled size of 50.
		mBtnWarning.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(50);
		mBtnWarning.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(50);
		mBtnWarning.setOnClickListener(this);
		
		
		mInputPW = (LLUITextInput) findViewById(R.id.Step5_account_pw);
		mInputPW.setTitle(const_.S4(10739));
		mInputPW.SetPassword();
		// Both password fields are masked and limited to 8 characters.
		mInputPW.SetMaxCount(8);
		
		mInputPWConfirm = (LLUITextInput) findViewById(R.id.Step5_account_pw_confrim);
		mInputPWConfirm.setTitle(const_.S4(10740));
		mInputPWConfirm.SetPassword();
		mInputPWConfirm.SetMaxCount(8);
		
		
		// Created once here and shown from onReceive when an apply reply carries error code
		// 777777.
		m_MokJukPoup = new Step5_GeumYungMokJukConfirm_Popup(m_context, this);
		m_warningPopup = new Step5_WarningPopup(m_context);
	}
	
	@Override
	public boolean onNext() {
		return OnApply();
	}

	/**
	 * Always returns true, so this step never blocks going back.
	 */
	@Override
	public boolean onPrev() {

		return true;
	}

	/**
	 * Called each time the step is shown. It resets state before sending the eligibility request,
	 * so a flag left at 1 from an earlier visit cannot let an apply through before the new reply
	 * arrives.
	 */
	@Override
	public void onViewLoad() {
		
		m_context.showPrevButton(true);
		m_context.showNextButton(true);
		
		setDefault();
		
		InitRequest();		// 신청 가능 여부 확인
	}

	@Override
	public void onReceive(JSONObject json, int taskid) 
	{
		switch (taskid) {
		case TASK_INITREQUEST:			
			
			try {
				// A null json shows a generic notice. A missing key makes getString throw
				// JSONException, which is only printed; m_nProcStat then stays at 0 and OnApply
				// keeps refusing.
				if (json != null) {
					String resp_gubn = json.getString("resp_gubn");
					
					if (resp_gubn.equals("0")) 
					{
						
						// Status 9 means opening is not possible for this customer; the flag stays
						// 0 and a fixed notice is shown.
						if(json.getString("ISA_RQST_STATUS").equals("9"))	//개설 불가능
						{							
							mPopup.setTitle("알림");
							mPopup.setText("고객님은 ISA 개설이 불가능하십니다.\n센터에 문의하시기 바랍니다.");
							mPopup.show();							
						}
						
						else
						{
							m_nProcStat = 1;
						}
					}
					else
					{
						// Any resp_gubn other than 0 shows the server's message, trimmed.
						mPopup.setTitle("알림");
						mPopup.setText(json.getString("resp_mesg").trim());
						mPopup.show();
					}					
				}
				else
				{
					mPopup.setTitle(const_.S4(10741));
					mPopup.setText(const_.S4(10742));
					mPopup.show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}			
			
			break;
				

			case TASK_APPLYREQUEST:
			{
				try {
					if (json != null)
					{
						// Success needs both RST_CODE equal to GlobalValues.SUCCESS_CODE and
						// resp_gubn equal to 0; a reply failing either check falls through to the
						// ERROR_CODE check. If that reply has no ERROR_CODE key, getString throws,
						// the catch only prints the trace, and no popup appears.
						if (json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && json.getString("resp_gubn").equals("0")) {	
							
							String RST_CODE = json.getString("RST_CODE");
							
							// These overwrite the shared STEP_INFO values, so later requests carry
							// the acceptance date, number and last step the server just returned.
							GlobalValues.STEP_INFO.S_ACPT_DT = json.getString("ACPT_DT");
							GlobalValues.STEP_INFO.S_ACPT_NO = json.getString("ACPT_NO");
							GlobalValues.STEP_INFO.S_LAST_STEP_NO = json.getString("LAST_STEP_NO");
							
							Util.Toast(m_context, json.getString("resp_mesg").trim(), true);
							
							// Advances through the activity held by App rather than through
							// onNext, whose path here always returns false.
							App.getInstance().getBidaeMyeonActivityContext().goNextStepForce();
							

						} 
						else if(json.getString("ERROR_CODE").equals("777777"))
						{
							//금융 목적 확인
							m_MokJukPoup.onShow(true);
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
						mPopup.setTitle(const_.S4(10741));
						mPopup.setText(const_.S4(10742));
						mPopup.show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}



	@Override
	public void onClick(View v) {
		// Only the warning button registers this listener in init, so it is the one click handled
		// here.
		if(v.equals(mBtnWarning))
		{
			m_warningPopup.onShow(true);
		}
		
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}
}
