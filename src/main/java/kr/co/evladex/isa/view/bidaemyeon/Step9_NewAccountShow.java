/*
 * Shows the final screen of the account-opening flow and, when needed, asks the server whether the
 * account was actually opened. onViewLoad resets the labels and reads the shared static
 * BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess. For values 0 and 1 it sends a request carrying
 * the acceptance date and number from GlobalValues.STEP_INFO. The reply comes back asynchronously
 * to onReceive, which fills the account labels through ReceiveData, sets the shared flag to 8 and
 * opens a continue popup. The popup and the three buttons pick their next screen from
 * GlobalValues.gISAType and the login mode.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.appevents.AppEventsLogger;
import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.brokerage.BrokerageMenu_Popup;

import privovik.popup.LUINotiPopup;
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

/**
 * Async replies arrive through onReceive, matched by the task code handed to each request.
 */
public class Step9_NewAccountShow extends BaseView implements KiwoomHttpReceiver{

	private Context mContext;

	
	private SUILabel
		m_LabWelcomeMessage1,
		m_LabWelcomeMessage2,
		m_LabAccountTitle,
		m_LabAccount,
		m_LabAccountTypeTitle,
		m_LabAccountType,
		m_LabAfterTitle1,
		m_LabAfter1,
		m_LabAfter2,
		m_LabAfterTitle2;
	
	
	
	private SUIButton
		m_BtnAfter1,
		m_BtnAfter2,
		m_BtnAfter3;
	


	/**
	 * Passed in TaskParams and checked in onReceive, so only replies to RequestInfo are handled
	 * there.
	 */
	private static final int TASK_REQUESTINFO = 0;
	
	/**
	 * Parallel request arrays: m_strParam[i] names the field whose value is m_strValue[i].
	 * RequestInfo rebuilds both on every call.
	 */
	String[] m_strParam;
	String[] m_strValue;
	
	/**
	 * Reused for every error message from onReceive; its style is set once in initLayout.
	 */
	private SUIPopup mPopup;
	
	/**
	 * The layout must be inflated into this view before initLayout, because initLayout finds every
	 * child with findViewById.
	 */
	public Step9_NewAccountShow(Context context) {
		super(context);
		
		mContext = context;
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(const_.S4(10977));
        inflater.inflate(R.layout.v_step9_new_account_show, this);
        
        initLayout();
	}
	
	
	/**
	 * Texts set here are placeholders; initValue overwrites some of them on each load, and
	 * ReceiveData overwrites them again with server data.
	 */
	private void initLayout(){
		mPopup = new SUIPopup(mContext);
		mPopup.setStyle(9);
		
		m_LabWelcomeMessage1 = (SUILabel)findViewById(R.id.step9_text_welcome_message1);
		m_LabWelcomeMessage1.setFont(UIFont.defaultFontWithSize(14));
		m_LabWelcomeMessage1.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(12), 0, ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(12), 0);
		m_LabWelcomeMessage1.setTextColorID(R.color.TEXT_COMMON_PINK);
		m_LabWelcomeMessage1.setBold();
		
		m_LabWelcomeMessage2 = (SUILabel)findViewById(R.id.step9_text_welcome_message2);
		m_LabWelcomeMessage2.setText("");
		m_LabWelcomeMessage2.setFont(UIFont.defaultFontWithSize(11));
		m_LabWelcomeMessage2.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(12), 0, ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(12), 0);
		m_LabWelcomeMessage2.setTextColorID(R.color.TEXT_COMMON_GRAY);
		
		m_LabAccountTitle = (SUILabel)findViewById(R.id.step9_text_account_title);
		m_LabAccountTitle.setText(const_.S4(10978));
		m_LabAccountTitle.setFont(UIFont.defaultFontWithSize(11));
		m_LabAccountTitle.setTextColorID(R.color.TEXT_COMMON_GRAY);
		
		m_LabAccount = (SUILabel)findViewById(R.id.step9_text_account);
		m_LabAccount.setText(const_.S4(10979));
		m_LabAccount.setBold();
		m_LabAccount.setFont(UIFont.defaultFontWithSize(13));
		m_LabAccount.setTextColorID(R.color.black);
		
		m_LabAccountTypeTitle = (SUILabel)findViewById(R.id.step9_text_account_type_title);
		m_LabAccountTypeTitle.setText(const_.S4(10980));
		m_LabAccountTypeTitle.setFont(UIFont.defaultFontWithSize(11));
		m_LabAccountTypeTitle.setTextColorID(R.color.TEXT_COMMON_GRAY);
		
		m_LabAccountType = (SUILabel)findViewById(R.id.step9_text_account_type);
		m_LabAccountType.setText(const_.S4(10981));
		m_LabAccountType.setBold();
		m_LabAccountType.setFont(UIFont.defaultFontWithSize(13));
		m_LabAccountType.setTextColorID(R.color.black);
		
		m_LabAfterTitle1 = (SUILabel)findViewById(R.id.step9_text_after_title);
		m_LabAfterTitle1.setText(const_.S4(10982));
		m_LabAfterTitle1.setFont(UIFont.defaultFontWithSize(14));
		m_LabAfterTitle1.setTextColorID(R.color.TEXT_COMMON_PINK);
		m_LabAfterTitle1.setBold();
		m_LabAfterTitle1.setTextAutoFit(false);
		
		m_LabAfter1 = (SUILabel)findViewById(R.id.step9_text_after1);
		m_LabAfter1.setText(const_.S4(10983));
		m_LabAfter1.setFont(UIFont.defaultFontWithSize(13));
		m_LabAfter1.setTextColorID(R.color.black);
		m_LabAfter1.setBold();
		Util.setLeftMargin(m_LabAfter1, 10);
		
		m_BtnAfter1 = (SUIButton)findViewById(R.id.step9_btn_after1);
		m_BtnAfter1.setFont(UIFont.defaultFontWithSize(12));
		m_BtnAfter1.setTextColorID(R.color.black);
		m_BtnAfter1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// App.RELEASE chooses between two fixed target arguments for the same view.
				String nextStr = App.RELEASE ? (const_.S4(10956)): (const_.S4(10957));
				App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10958), true, nextStr, true);
				App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
				
			}
		});
		
		m_LabAfter2 = (SUILabel)findViewById(R.id.step9_text_after2);
		m_LabAfter2.setText(const_.S4(10984));
		m_LabAfter2.setFont(UIFont.defaultFontWithSize(13));
		m_LabAfter2.setTextColorID(R.color.black);
		m_LabAfter2.setBold();
		Util.setLeftMargin(m_LabAfter2, 10);
		
		m_BtnAfter2 = (SUIButton)findViewById(R.id.step9_btn_after2);
		m_BtnAfter2.setFont(UIFont.defaultFontWithSize(12));
		m_BtnAfter2.setTextColorID(R.color.black);
		m_BtnAfter2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// If the external storage state differs from the expected constant, a notice popup
				// is shown and the method returns without navigating.
				String state = Environment.getExternalStorageState();
				if (!state.equals(const_.S4(10959))) { 
					LUINotiPopup PN = new LUINotiPopup( App.getInstance().getMainStartActivityContext(), const_.S4(10960), const_.S4(10961), const_.S4(10962));
					PN.showDialog();
					return;
				}
				
				App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10963), true, null, true);
				
			}
		});
		
		m_LabAfterTitle2 = (SUILabel)findViewById(R.id.step9_text_after_title2);
		m_LabAfterTitle2.setText(const_.S4(10985));
		m_LabAfterTitle2.setFont(UIFont.defaultFontWithSize(14));
		m_LabAfterTitle2.setTextColorID(R.color.TEXT_COMMON_PINK);
		m_LabAfterTitle2.setBold();
		m_LabAfterTitle2.setTextAutoFit(false);
	
		
		m_BtnAfter3 = (SUIButton)findViewById(R.id.step9_btn_after3);
		m_BtnAfter3.setFont(UIFont.defaultFontWithSize(13));
		m_BtnAfter3.setBold();
		m_BtnAfter3.setTextColorID(R.color.white);
		m_BtnAfter3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A gISAType of 1 selects one next view; any other value selects the other.
				// m_nNextView is set before either gotoView call below.
				if(GlobalValues.gISAType == 1){
					App.getInstance().getMainStartActivityContext().m_nNextView =const_.S4(10964);;
				}else{
					App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(10965);
				}
				
				// A certificate login or an emergency ID goes straight to the type-specific view;
				// any other login goes to a shared view with an extra argument.
				if( App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() ||  App.getInstance().getConnectionManager().isEmergencyID()  ) {
					if(GlobalValues.gISAType == 1){
						App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10968), true, null, true);
					}else{
						App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10969), true, null, true);
					}
				}else{
					App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10966), true, const_.S4(10967), true);
				}
				
				
			}
		});
	}
	
	/**
	 * Runs on every onViewLoad before any request, so labels left from an earlier display are
	 * replaced.
	 */
	private void initValue(){
		m_LabWelcomeMessage1.setText("");
		m_LabWelcomeMessage2.setText(GlobalValues.STEP_INFO.S_CUST_NM + const_.S4(10986));
		m_LabAccount.setText(const_.S4(10987));
		m_LabAccountType.setText(const_.S4(10988));
	}
	
	
	/**
	 * Kept as a field so the OK listener created in showPopup can hide this same popup.
	 */
	BrokerageMenu_Popup brokerageMenuPopup;
	
	private void showPopup(){
		brokerageMenuPopup = new BrokerageMenu_Popup(mContext, 1, const_.S4(10989));
		
		if(GlobalValues.gISAType == 1){
			brokerageMenuPopup.setBtn1Background(R.drawable.text_continue_01);
		}else{
			brokerageMenuPopup.setBtn1Background(R.drawable.text_continue_00);
		}
		
		brokerageMenuPopup.setBtnOkClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is hidden and the back stack is emptied before one fixed entry is
				// pushed, so back navigation from the next screen reaches only that entry.
				brokerageMenuPopup.onShow( false );
				App.getInstance().getMainStartActivityContext().getBackStack().clearBackStack();
				App.getInstance().getMainStartActivityContext().getBackStack().push(const_.S4(10970));
				
				if(GlobalValues.gISAType == 1){
					App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(10971);;
				}else{
					App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(10972);
				}
				
				if( App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() ||  App.getInstance().getConnectionManager().isEmergencyID()  ) {
					if(GlobalValues.gISAType == 1){
						App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10975), true, null, true);
					}else{
						App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10976), true, null, true);
					}
				}else{
					App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10973), true, const_.S4(10974), true);
				}
			}
		});
		brokerageMenuPopup.onShow( true );
	}
	
	/**
	 * Delegates to RequestInfo.
	 */
	public void InitRequest() {
    	RequestInfo();
	}
	
	/**
	 * Reads GRID_CNT rows whose keys carry the row index as a suffix. For example, GRID_CNT "2"
	 * reads SC_ACNT_NO_0 and SC_ACNT_NO_1. A missing key throws JSONException, which is caught
	 * below; labels set by earlier rows stay, and the no-match message is skipped.
	 */
	public void ReceiveData(JSONObject json) {
		try 
		{
			String tmp1 = "VIEW 10 ===> " + json.toString();
			
			int listCnt = Integer.parseInt(json.getString("GRID_CNT"));
			int nSCOpenCountCnt = 0;
			
			for(int i=0; i<listCnt; i++)
			{
				String arr = Integer.toString(i);
				String acntNo =  json.getString("SC_ACNT_NO_" + arr);
				String scAcntSeq = json.getString("SC_ACNT_SEQ_" + arr);
				
				// A row is used only if its number is not "00000000", is non-empty, is longer than
				// 7 characters and has sequence "10". For example, "1234567890" is shown as
				// "1234-5678". A later matching row overwrites an earlier one, so the last match
				// wins.
				if(!acntNo.equals("00000000") && !acntNo.equals("") && "10".equals(scAcntSeq) && acntNo.length() > 7)
				{
					m_LabAccount.setText(String.format("%s-%s", acntNo.subSequence(0, 4), acntNo.substring(4, 8)));
					m_LabAccountType.setText(json.getString("COPEN_GDS_NM_"+ arr));
					nSCOpenCountCnt ++ ;
				}
			}
			
			// No matching row: the completion message set by onReceive is cleared, and the text
			// reports that the opening is still in progress.
			if(nSCOpenCountCnt == 0){
				
				m_LabWelcomeMessage1.setText("");
				m_LabWelcomeMessage2.setText(GlobalValues.STEP_INFO.S_CUST_NM + " 고객님의 계좌 개설은 처리 진행중 입니다.");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Sends two parameters, the acceptance date and the acceptance number. GetDataTask runs the
	 * request asynchronously, and the reply is delivered to onReceive with TASK_REQUESTINFO.
	 */
	public void RequestInfo() {
    	int nCntParam = 2; 
    	m_strParam = new String[nCntParam];
		m_strValue = new String[nCntParam];
		
		m_strParam[0] = const_.S4(10990);
		m_strValue[0] = GlobalValues.STEP_INFO.S_ACPT_DT;
		
		m_strParam[1] = const_.S4(10991);
		m_strValue[1] = GlobalValues.STEP_INFO.S_ACPT_NO;

        TaskParams params = new TaskParams(const_.S4(10992), m_strParam, m_strValue, this, TASK_REQUESTINFO); 
		new GetDataTask().execute(params);
    }
	
	
	@Override
	public boolean onNext() {
		return false;
	}

	@Override
	public boolean onPrev() {
		return true;
	}

	/**
	 * A null reply shows a fixed error popup. An RST_CODE equal to GlobalValues.SUCCESS_CODE takes
	 * the success path; any other code shows the server's trimmed resp_mesg.
	 */
	@Override
	public void onReceive(JSONObject json, int CallBackClass) {
		if(CallBackClass == TASK_REQUESTINFO) 
		{
			if(json != null) {
				try 
				{
					Util.Toast(mContext, json.toString(), true);
					String tmp = "View NewAccountShow" + json.toString();
					
					String RST_CODE = json.getString("RST_CODE");
					if(RST_CODE.equals(GlobalValues.SUCCESS_CODE)) 
					{
						AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
						Bundle params = new Bundle();
						
						// Logs one event through the app events logger with a value of 1000 and an
						// empty bundle.
						logger.logEvent("fb_mobile_add_payment_info", 1000, params);
						Util.Toast(mContext, "success!!", true);
						
						// The completion message is set before ReceiveData so that ReceiveData can
						// replace it when no account row matches.
						m_LabWelcomeMessage1.setText("ISA 계좌개설이 완료 되었습니다!");
						m_LabWelcomeMessage2.setText("");
						ReceiveData(json);
						
						App.getInstance().getBidaeMyeonActivityContext();
						
						// Setting the shared flag to 8 means a later onViewLoad matches no switch
						// case and does not send the request again.
						BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess = 8;
						
						showPopup();
					}else {
						mPopup.setTitle("알림");
						// If resp_mesg is absent, getString throws, the catch below handles it,
						// and no popup appears.
						mPopup.setText(json.getString("resp_mesg").trim());
						mPopup.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else {
				mPopup.setTitle(const_.S4(10993));
				mPopup.setText(const_.S4(10994));
				mPopup.show();
			}
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		
	}


	/**
	 * Flag values 0 and 1 trigger the server request. A value of 2 only shows a fixed message
	 * after the customer name. Any other value, such as 8 after a success, leaves just what
	 * initValue set.
	 */
	@Override
	public void onViewLoad() {
		initValue();
		
		App.getInstance().getBidaeMyeonActivityContext();
		int bVideoMeetingSuccess = BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess;
		
		String tmp1 = const_.S4(10995) + bVideoMeetingSuccess;
		
		switch(bVideoMeetingSuccess){
		case 0:
		case 1:
			InitRequest();
			break;
		case 2:
			m_LabWelcomeMessage2.setText(GlobalValues.STEP_INFO.S_CUST_NM + const_.S4(10996));
			break;
		}
	}

}
