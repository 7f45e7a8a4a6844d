/*
 * Drives a step view where an ID-card image is captured or fetched, and the user then picks a
 * small-trade confirmation or a video call, each sent to a server as a request. onViewLoad resets
 * state and sends an initial request. Its reply, handled in onReceive, fills the s_ fields, and
 * setBtnOnView then decides which buttons show and which type is preselected, and may fetch a
 * stored ID image. The image is held in static byte arrays on BidaeMyeonMain_PopupView; onDraw
 * turns their presence into m_nID_CAPTURE, which OnApply needs before it sends the chosen request.
 * Every request goes through GetDataTask with this view as receiver, and each reply returns to
 * onReceive tagged with one of the TASK_ ids.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.appevents.AppEventsLogger;
import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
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
 * Implements the receiver interface so GetDataTask can hand each reply to onReceive, and
 * OnClickListener for the camera and three choice buttons.
 */
public class Step7_CaptureIdCard extends BaseView implements KiwoomHttpReceiver, View.OnClickListener {

	/**
	 * Selection value set by the camera button; OnApply has no branch for it, so while
	 * m_nSelectType holds 3, applying returns false.
	 */
	static final int ID_CAPTURE = 3;
	private SUIImage mImgIDCard;

	private SUILabel mLabInfo1;
	private SUIButton mBtnCamera;
	
	private SUILabel mLabInfo1_1;
	
	private SUILabel mLabInfo2;
	private SUILabel mLabInfo2_1;
	private SUIButton mBtnSmallTrade;
	private SUIButton mBtnVideoCall;
	private SUIButton mBtnVideoCall2;

	private LinearLayout mlayoutCamera;
	private SUIPopup mPopup;

	/**
	 * Hosting context, cast in the constructor; it supplies the start type, the capture flag and
	 * setView navigation.
	 */
	private BidaeMyeonMain_PopupView mContext;
	/**
	 * Parameter names and values of the latest request; each request builder allocates fresh
	 * arrays, so a request already handed to TaskParams keeps its own.
	 */
	String[] m_strParam, m_strValue;
	static final int SMALL_TRADE_TYPE = 1;
	static final int VIDEO_CALL_TYPE = 2;
	
	/**
	 * Ids passed with each request and returned to onReceive to tell the replies apart.
	 */
	private static final int TASK_INITREQUEST	= 0;
	private static final int TASK_INITREQUEST171= 1;
	private static final int TASK_SETBTNONVIEW	= 2;
	private static final int TASK_VIDEOCALL		= 3;
	private static final int TASK_VIDEOCALL201= 4;
	private static final int TASK_SMALLTRADECALL= 5;
	
	/**
	 * Start types that take the reduced path: the 171 initial request, only mBtnVideoCall2, and
	 * the seven-field video-call request.
	 */
	private static final int STARTTYPE_PASSWORD_CLEAR = 4;
	private static final int STARTTYPE_ACCIDENT_ACC = 5;
	
	//return 값
	String 	s_STEP_NO = "",		//	본인확인단계번호
			s_ACPT_DT = "",		//	접수일자
			s_ACPT_NO = "",		//	접수번호
			s_HNPH_CRTF_TP = "",	//	휴대폰본인인증구분
			s_RLNM_CNFM_TYPE_TP = "",	//	실명확인구분
			s_IDNT_RECV_YN = "",		//	신분정보수신여부
			s_BANK_CODE = "",	//	은행코드
			s_RST_CODE = "",		//	결과코드
			s_IDNT_CNFM_TP = "";	//	신분증확인구분
	/**
	 * True when the ID image came from the server; requests then send an empty image field instead
	 * of the encrypted local bitmap.
	 */
	boolean b_Idnt_recv_yn = false;

	/**
	 * -1 after reset, otherwise SMALL_TRADE_TYPE, VIDEO_CALL_TYPE or ID_CAPTURE.
	 */
	int m_nSelectType = -1;
	/**
	 * 1 once onDraw has seen both image arrays, 0 otherwise; OnApply refuses to continue while it
	 * is 0.
	 */
	int m_nID_CAPTURE = 0;
	
	public Step7_CaptureIdCard(Context context) {
		super(context);
		
		// Throws ClassCastException if the view is created with any other context type.
		mContext = (BidaeMyeonMain_PopupView)context;
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(const_.S4(10855));		
		// Inflation must come before initLayout, whose findViewById lookups read the inflated
		// children.
		inflater.inflate(R.layout.v_step7_capture_id_card, this);
		
		initLayout();
	}

	@Override
	public boolean onPrev()
	{
		return true;
	}

	@Override
	public boolean onNext()
	{
		// The result is whatever OnApply returns; both request paths return false, so any move
		// forward happens later in onReceive.
		return OnApply();
	}

	@Override
	public void onViewLoad() {
		// Reset comes first so reply fields from an earlier visit cannot drive setBtnOnView.
		initValue();
		if (mContext.getStartType() == STARTTYPE_PASSWORD_CLEAR || mContext.getStartType() == STARTTYPE_ACCIDENT_ACC) {		
			initRequest171();
		} else {
			initRequest();
		}
	}

	private void initLayout() {
		// Lets the framework call onDraw for this view, which is where a newly captured image is
		// picked up on redraw.
		this.setWillNotDraw(false);
		
		mPopup = new SUIPopup(mContext);
		mPopup.setStyle(9);
		
		mLabInfo1 = (SUILabel)findViewById(R.id.step7_text_1);
		mLabInfo1.setFont(UIFont.defaultFontWithSize(13));
		mLabInfo1.setBold();
		
		mImgIDCard = (SUIImage)findViewById(R.id.step7_img_idcard);
		mlayoutCamera = (LinearLayout)findViewById(R.id.step7_layout_camera);
		mImgIDCard.setVisibility(View.GONE);
		mlayoutCamera.setVisibility(View.VISIBLE);
		mBtnCamera = (SUIButton)findViewById(R.id.step7_btn_camera);
		// Both sides are 56 units scaled by the helper's width and height rates.
		mBtnCamera.setWidth(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(56));
		mBtnCamera.setHeight(ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(56));
		mBtnCamera.setOnClickListener(this);
		
		mLabInfo1_1 = (SUILabel)findViewById(R.id.step7_text_1_1);
		mLabInfo1_1.setFont(UIFont.defaultFontWithSize(11));
		mLabInfo1_1.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mLabInfo1_1.setTextColorID(R.color.TEXT_COMMON_PINK);
		mLabInfo1_1.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10), 0, ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10), 0);
		
		mLabInfo2 = (SUILabel)findViewById(R.id.step7_text_2);
		mLabInfo2.setFont(UIFont.defaultFontWithSize(13));
		mLabInfo2.setBold();
		
		mBtnSmallTrade = (SUIButton)findViewById(R.id.step7_btn_confirm_type1);
		mBtnSmallTrade.setPadding(0, 0, 0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(11));
		mBtnSmallTrade.setOnClickListener(this);
		mBtnSmallTrade.setAutoOverlay(false);
		mBtnSmallTrade.setEnableOverlay(false);
		mBtnSmallTrade.setFont(UIFont.defaultFontWithSize(13));
		Util.setRightMargin(mBtnSmallTrade, 8);
		mBtnVideoCall = (SUIButton)findViewById(R.id.step7_btn_confirm_type2);
		mBtnVideoCall.setPadding(0, 0, 0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(11));
		mBtnVideoCall.setOnClickListener(this);
		mBtnVideoCall.setAutoOverlay(false);
		mBtnVideoCall.setEnableOverlay(false);
		mBtnVideoCall.setFont(UIFont.defaultFontWithSize(13));
		Util.setLeftMargin(mBtnVideoCall, 8);
		
		mBtnVideoCall2 = (SUIButton)findViewById(R.id.step7_btn_confirm_type3);
		mBtnVideoCall2.setPadding(0, 0, 0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(11));
		mBtnVideoCall2.setOnClickListener(this);
		mBtnVideoCall2.setAutoOverlay(false);
		mBtnVideoCall2.setEnableOverlay(false);
		mBtnVideoCall2.setFont(UIFont.defaultFontWithSize(13));
		// Stays hidden until initValue or setConfirmBtn takes the reduced start-type path.
		mBtnVideoCall2.setVisibility(View.GONE);
		
		mLabInfo2_1 = (SUILabel)findViewById(R.id.step7_text_2_1);
		mLabInfo2_1.setFont(UIFont.defaultFontWithSize(11));
		mLabInfo2_1.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mLabInfo2_1.setTextColorID(R.color.TEXT_COMMON_PINK);
		mLabInfo2_1.setTextAutoFit(true);
	}
	
	public void  setBtnOnView(){
		// Nothing changes unless the stored result code matches the expected value, so a call made
		// before any reply, as from onClick, does nothing.
		if (s_RST_CODE.equals(const_.S4(10872))) {
			if (s_IDNT_CNFM_TP.equals(const_.S4(10873)))		{
				// For this confirm type the received flag is cleared, so later requests send the
				// local encrypted image.
				s_IDNT_RECV_YN = const_.S4(10874);
				b_Idnt_recv_yn = false;
			}
			// For these confirm types, or when no type came back but the received flag is set, the
			// stored ID image is fetched; its reply arrives as TASK_SETBTNONVIEW.
			if (s_IDNT_CNFM_TP.equals(const_.S4(10875)) || s_IDNT_CNFM_TP.equals(const_.S4(10876)) 
					|| (s_IDNT_CNFM_TP.equals("") && s_IDNT_RECV_YN.equals(const_.S4(10877)))) {
				b_Idnt_recv_yn = true;
					
				m_strParam = new String[1];
				m_strValue = new String[1];
				
				m_strParam[0] = const_.S4(10878);
				m_strValue[0] = GlobalValues.STEP_INFO.S_RQST_SEQ;
				
				TaskParams params = new TaskParams(const_.S4(10879), m_strParam, m_strValue, this, TASK_SETBTNONVIEW);
		
				new GetDataTask().execute(params);
			}
			
			// Reduced start types always end on the single video-call button, whatever the
			// phone-auth fields say.
			if (mContext.getStartType() == STARTTYPE_PASSWORD_CLEAR || mContext.getStartType() == STARTTYPE_ACCIDENT_ACC) {
				setConfirmBtn(mBtnVideoCall2);
				
				m_nSelectType = VIDEO_CALL_TYPE;
			} else {
				// One phone-auth value lets the real-name type decide: one type offers small trade
				// only, another type or an empty bank code gives video call only, and anything
				// else shows both with small trade preselected. Any other phone-auth value gives
				// video call only.
				if (s_HNPH_CRTF_TP.equals(const_.S4(10880)))
				{
					if (s_RLNM_CNFM_TYPE_TP.equals(const_.S4(10881)))
					{
						setConfirmBtn(mBtnSmallTrade);		// 소액거래확인
						
						mBtnSmallTrade.setVisibility(View.VISIBLE);
						mBtnVideoCall.setVisibility(View.INVISIBLE);
						
						m_nSelectType = SMALL_TRADE_TYPE;
					}
					else if (s_RLNM_CNFM_TYPE_TP.equals(const_.S4(10882)) || s_BANK_CODE.equals(""))
					{
						setConfirmBtn(mBtnVideoCall);	// 영상통화
						mBtnSmallTrade.setVisibility(View.INVISIBLE);
						mBtnVideoCall.setVisibility(View.VISIBLE);
						
						m_nSelectType = VIDEO_CALL_TYPE;
					}
					else
					{
						setConfirmBtn(mBtnSmallTrade);		// 소액거래확인
						
						mBtnSmallTrade.setVisibility(View.VISIBLE);
						mBtnVideoCall.setVisibility(View.VISIBLE);
						
						m_nSelectType = SMALL_TRADE_TYPE;
					}
				}
				else
				{
					setConfirmBtn(mBtnVideoCall);	// 영상통화
					mBtnSmallTrade.setVisibility(View.INVISIBLE);
					mBtnVideoCall.setVisibility(View.VISIBLE);
					
					m_nSelectType = VIDEO_CALL_TYPE;	
				}
			}
		}
	}
	/**
	 * Clears every reply field and the selection, and shows the camera prompt again; runs on each
	 * onViewLoad.
	 */
	private void initValue() {
		s_STEP_NO = "";
		s_ACPT_DT = "";
		s_ACPT_NO = "";
		s_HNPH_CRTF_TP = "";
		s_RLNM_CNFM_TYPE_TP = "";
		s_IDNT_RECV_YN = "";
		s_BANK_CODE = "";
		s_RST_CODE = "";
		s_IDNT_CNFM_TP = "";
		b_Idnt_recv_yn = false;
		m_nSelectType = -1;
		m_nID_CAPTURE = 0;
		
		mlayoutCamera.setVisibility(View.VISIBLE);
		mImgIDCard.setVisibility(View.GONE);
		
		// Reduced start types preselect video call here, before any reply, so OnApply can act as
		// soon as an image exists.
		if (mContext.getStartType() == STARTTYPE_PASSWORD_CLEAR || mContext.getStartType() == STARTTYPE_ACCIDENT_ACC) {	
			setConfirmBtn(mBtnVideoCall2);
			mBtnSmallTrade.setVisibility(View.GONE);
			mBtnVideoCall.setVisibility(View.GONE);
			mBtnVideoCall2.setVisibility(View.VISIBLE);
			m_nSelectType = VIDEO_CALL_TYPE;
		} else {
			setConfirmBtn(mBtnSmallTrade);
		}
	}


	/**
	 * A reply counts as success only when RST_CODE equals GlobalValues.SUCCESS_CODE and resp_gubn
	 * is "0"; otherwise resp_mesg is shown. The image task skips that check. A null json means no
	 * reply and gets a fixed message.
	 */
	@Override
	@SuppressLint("WrongCall")
	public void onReceive(final JSONObject json, int taskId) {

		try {
			if (TASK_INITREQUEST == taskId) {
				if (json != null) {

					Util.Toast(mContext, json.toString(), true);
					
					// A missing key makes getString throw JSONException; for this task that is
					// only printed, and the view stays as it was.
					if (json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && json.getString("resp_gubn").equals("0")) {
					
						s_STEP_NO 			=	json.getString("STEP_NO");			//	본인확인단계상세번호
						s_ACPT_DT 			=	json.getString("ACPT_DT");			//	접수일자
						s_ACPT_NO 			=	json.getString("ACPT_NO");			//	접수번호
						s_HNPH_CRTF_TP 		=	json.getString("HNPH_CRTF_TP");		//	휴대폰본인인증구분
						s_RLNM_CNFM_TYPE_TP =	json.getString("RLNM_CNFM_TYPE_TP");//	실명확인구분
						s_IDNT_RECV_YN 		=	json.getString("IDNT_RECV_YN");		//	신분정보수신여부
						s_BANK_CODE			=	json.getString("BANK_CODE");		//	은행코드
						s_RST_CODE			=	json.getString("RST_CODE");			//	결과코드
						s_IDNT_CNFM_TP		=	json.getString("IDNT_CNFM_TP");			//	신분증확인구분
						
						// 컨트롤들의 값과 활성상태 초기화
						setBtnOnView();
						
						
					} else {
						mPopup.setTitle("알림");
						mPopup.setText(json.getString("resp_mesg").trim());
						mPopup.show();
					}
				} else {
					mPopup.setTitle("알림");
					mPopup.setText("금융사 정보를 취득하지 못했습니다.(0)");
					mPopup.show();
				}
			} else if (TASK_INITREQUEST171 == taskId) {
				if (json != null) {

					Util.Toast(mContext, json.toString(), true);
					
					if (json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && json.getString("resp_gubn").equals("0")) {
					
						s_ACPT_DT 			=	json.getString("ACPT_DT");			//	접수일자
						s_ACPT_NO 			=	json.getString("ACPT_NO");			//	접수번호
						s_IDNT_RECV_YN 		=	json.getString("IDNT_RECV_YN");		//	신분정보수신여부
						s_RST_CODE			=	json.getString("RST_CODE");			//	결과코드
						s_IDNT_CNFM_TP		=	json.getString("IDNT_CNFM_TP");			//	신분증확인구분
						
						// 컨트롤들의 값과 활성상태 초기화
						setBtnOnView();
					} else {
						mPopup.setTitle("알림");
						mPopup.setText(json.getString("resp_mesg").trim());
						mPopup.show();
						// When the reduced-path request is refused, the flow returns to view 0.
						mContext.setView(0);
					}
				} else {
					mPopup.setTitle("알림");
					mPopup.setText("금융사 정보를 취득하지 못했습니다.(0)");
					mPopup.show();
					// With no reply at all, the flow is left through gotoView on the main start
					// activity.
					App.getInstance().getMainStartActivityContext().gotoView("00001", false, null,true);
				}
				
			} else if (TASK_SETBTNONVIEW == taskId) {
				if (json != null) {
					// The same Base64 text is decoded twice, giving separate upload and display
					// buffers; flag 0 is Base64.DEFAULT.
					String strImg = json.getString("CD_IMG");
					BidaeMyeonMain_PopupView.m_Bitmap = Base64.decode(strImg, 0);
					BidaeMyeonMain_PopupView.m_BitmapDisplay = Base64.decode(strImg, 0);
					BidaeMyeonMain_PopupView.m_capture = true;
					// Called directly with a null canvas, which onDraw never reads, so the new
					// image shows at once instead of on the next redraw.
					onDraw(null);
				} else {
					mPopup.setTitle(const_.S4(10870));
					mPopup.setText(const_.S4(10871));
					mPopup.show();
				}
			} else if (TASK_VIDEOCALL == taskId) {
				if (json != null) {
					Util.Toast(mContext, json.toString(), true);
					
					if(json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && json.getString("resp_gubn").equals("0")) {
						// The small-trade button is hidden once the server accepts the video-call
						// request.
						mBtnSmallTrade.setVisibility(View.INVISIBLE);
						
						//영상통화 session 값 세팅
						App.getInstance().getBidaeMyeonActivityContext().VideoCall(GlobalValues.STEP_INFO.S_RQST_SEQ);
					} else {
						mPopup.setTitle("알림");
						mPopup.setText(json.getString("resp_mesg").trim());
						
						mPopup.show();
					}
				} else {
					mPopup.setTitle(const_.S4(10870));
					mPopup.setText(const_.S4(10871));
					mPopup.show();
				}
			} else if (TASK_VIDEOCALL201 == taskId) {
				if (json != null) {
					Util.Toast(mContext, json.toString(), true);
					if(json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && json.getString("resp_gubn").equals("0")) {
						App.getInstance().getBidaeMyeonActivityContext().VideoCall(GlobalValues.STEP_INFO.S_RQST_SEQ);
					} else {
						mPopup.setTitle("알림");
						mPopup.setText(json.getString("resp_mesg").trim());
						
						mPopup.show();
					}
				} else {
					mPopup.setTitle(const_.S4(10870));
					mPopup.setText(const_.S4(10871));
					mPopup.show();
				}
			} else if (TASK_SMALLTRADECALL == taskId) {
				if (json != null) {
					Util.Toast(mContext, json.toString(), true);
					
					if(json.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && json.getString("resp_gubn").equals("0")) {
						//전역변수 값 세팅
						GlobalValues.ACOUNT_REST.INPUT_BANK_ACCOUNT= json.getString("INPUT_BANK_ACCOUNT");
						// The server's transfer details are stored in GlobalValues.ACOUNT_REST for
						// use outside this view.
						GlobalValues.ACOUNT_REST.TRNS_AMT= json.getString("TRNS_AMT");
						GlobalValues.ACOUNT_REST.EXPIRE_DATE= json.getString("EXPIRE_DATE");
						GlobalValues.ACOUNT_REST.CUSTOM_BANK= json.getString("CUSTOM_BANK");
						// 페이스북 이벤트 기록
						AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
						Bundle parameters = new Bundle();
						// Logs a Facebook app event with value 1000 and an empty parameter bundle
						// before moving on.
						logger.logEvent("fb_mobile_add_payment_info", 1000, parameters);
						
						// Advancing to view 7 happens only here, after the server accepts the
						// small-trade request.
						mContext.setView(7);
					} else {
						mPopup.setTitle("알림");
						mPopup.setText(json.getString("resp_mesg").trim());
						
						mPopup.show();
					}
				} else {
					mPopup.setTitle(const_.S4(10870));
					mPopup.setText(const_.S4(10871));
					mPopup.show();
				}
			}
		} catch (JSONException jex) {
			// 초기 조회와 신분증 이미지 조회는 오류를 출력만 한다
			if (TASK_INITREQUEST == taskId || TASK_INITREQUEST171 == taskId || TASK_SETBTNONVIEW == taskId) {
				jex.printStackTrace();
				return;
			}

			// Parse errors in any other task get a generic error popup.
			mPopup.setTitle(const_.S4(10868));
			mPopup.setText(const_.S4(10869));
			mPopup.show();
		}
	}
	
	/**
	 * Normal-path first request, built from the last step number and the acceptance date and
	 * number in GlobalValues.STEP_INFO; the reply arrives as TASK_INITREQUEST.
	 */
	public void initRequest() {
		
		m_strParam = new String[5];
		m_strValue = new String[5];
		
		m_strParam[0] = const_.S4(10858);
		m_strParam[1] = const_.S4(10859);
		m_strParam[3] = const_.S4(10860);
		m_strParam[4] = const_.S4(10861);
		
		m_strValue[0] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;
		m_strValue[1] = const_.S4(10862);
		m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_DT;
		m_strValue[4] = GlobalValues.STEP_INFO.S_ACPT_NO;
		
		TaskParams params = new TaskParams(const_.S4(10863), m_strParam, m_strValue, this, TASK_INITREQUEST);

		new GetDataTask().execute(params);
	}
	
	/**
	 * Reduced-path first request, keyed only by the request sequence; the reply arrives as
	 * TASK_INITREQUEST171.
	 */
	public void initRequest171() {
		
		m_strParam = new String[1];
		m_strValue = new String[1];
		
		m_strParam[0] = const_.S4(10864);
		
		m_strValue[0] = GlobalValues.STEP_INFO.S_RQST_SEQ;
		
		TaskParams params = new TaskParams(const_.S4(10865), m_strParam, m_strValue, this, TASK_INITREQUEST171);

		new GetDataTask().execute(params);
	}

	/**
	 * Needs a shown ID image, then sends the request for the selected type; every path returns
	 * false, since both senders return false.
	 */
	public boolean OnApply() {
		
		if ( m_nID_CAPTURE == 0){
			mPopup.setTitle(const_.S4(10856));
			mPopup.setText(const_.S4(10857));
			mPopup.show();
			return false;
		}
			
		if (m_nSelectType == SMALL_TRADE_TYPE)
		{
			// 소액이체
			return smallTradeCall();
		}
		else if (m_nSelectType == VIDEO_CALL_TYPE)
		{
			// 영상통화
			return videoCall();
		}
		
		return false;
	}
	
	/**
	 * Sets both info labels and highlights the chosen button with the selected drawable and white
	 * text, while the other goes back to the normal drawable and black. A view matching none of
	 * the three changes nothing.
	 */
	public void setConfirmBtn(View v) {
		 if (v.equals(mBtnSmallTrade)){
			 mLabInfo2.setText(const_.S4(10883));
			
			 mLabInfo2_1.setText(const_.S4(10884));
			 
			 mBtnSmallTrade.setBackgroundResource(R.drawable.btn_opt_01_s);
			 mBtnSmallTrade.setTextColorID(R.color.white);

			 mBtnVideoCall.setBackgroundResource(R.drawable.btn_opt_01_n);
			 mBtnVideoCall.setTextColorID(R.color.black);
			 mBtnVideoCall2.setVisibility(View.GONE);
		 }else if (v.equals(mBtnVideoCall)){
			 mLabInfo2.setText(const_.S4(10885));
			 mLabInfo2_1.setText(const_.S4(10886));
			 
			 mBtnSmallTrade.setBackgroundResource(R.drawable.btn_opt_01_n);
			 mBtnSmallTrade.setTextColorID(R.color.black);
			 mBtnVideoCall.setBackgroundResource(R.drawable.btn_opt_01_s);
			 mBtnVideoCall.setTextColorID(R.color.white);
			 mBtnVideoCall2.setVisibility(View.GONE);
		 }else if (v.equals(mBtnVideoCall2)){
			 mLabInfo2.setText(const_.S4(10887));
			 mLabInfo2_1.setText(const_.S4(10888));

			 mBtnSmallTrade.setVisibility(View.GONE);
			 mBtnVideoCall.setVisibility(View.GONE);
			 mBtnVideoCall2.setVisibility(View.VISIBLE);
			 mBtnVideoCall2.setBackgroundResource(R.drawable.btn_opt_01_s);
			 mBtnVideoCall2.setTextColorID(R.color.white);
		 }
	}

	/**
	 * Sends the small-trade request as eight name/value pairs; the reply comes back as
	 * TASK_SMALLTRADECALL.
	 */
	public boolean smallTradeCall() {
		m_strParam = new String[8];
		m_strValue = new String[8];
		
		m_strParam[0] = const_.S4(10889);
		m_strParam[1] = const_.S4(10890);
		m_strParam[2] = const_.S4(10891);
		m_strParam[3] = const_.S4(10892);
		m_strParam[4] = const_.S4(10893);
		m_strParam[5] = const_.S4(10894);
		m_strParam[6] = const_.S4(10895);
		m_strParam[7] = const_.S4(10896);
		
		m_strValue[0] = GlobalValues.STEP_INFO.S_RQST_SEQ;
		m_strValue[1] = const_.S4(10897);
		m_strValue[2] = const_.S4(10898);
		
		// Slot 3 carries the AES-encrypted local image only when the server has not already sent
		// one, and slot 6 takes the value for that case.
		if(!b_Idnt_recv_yn) {
			String strEncrypt = Util.getEncryptAES(BidaeMyeonMain_PopupView.m_Bitmap);
			m_strValue[3] = strEncrypt;
			m_strValue[6] = const_.S4(10899);
		} else {
			m_strValue[3] = "";
			m_strValue[6] = const_.S4(10900);
		}
		// Only two strID_gb values are passed on in slot 5; any other value sends slot 5 empty,
		// with a different slot 4.
		if (BidaeMyeonMain_PopupView.strID_gb.equals(const_.S4(10901)) || BidaeMyeonMain_PopupView.strID_gb.equals(const_.S4(10902))) {
			m_strValue[4] = const_.S4(10904);
			m_strValue[5] = BidaeMyeonMain_PopupView.strID_gb;
		} else {
			m_strValue[4] = const_.S4(10903);
			m_strValue[5] = "";
		}
		m_strValue[7] = const_.S4(10905);
		
		TaskParams params = new TaskParams(const_.S4(10906), m_strParam, m_strValue, this, TASK_SMALLTRADECALL);
		
		new GetDataTask().execute(params);
		
		return false;
	}
	
	/**
	 * Builds one of two request shapes by start type: seven fields, answered as TASK_VIDEOCALL201,
	 * on the reduced path, and nine fields, answered as TASK_VIDEOCALL, otherwise.
	 */
	public boolean videoCall() {
		GetDataTask task = new GetDataTask();
		TaskParams params = null;
		
		if (mContext.getStartType() == STARTTYPE_PASSWORD_CLEAR || mContext.getStartType() == STARTTYPE_ACCIDENT_ACC) { 
			m_strParam = new String[7];
			m_strValue = new String[7];
			
			m_strParam[0] = const_.S4(10928);
			m_strParam[1] = const_.S4(10929);
			m_strParam[2] = const_.S4(10930);
			m_strParam[3] = const_.S4(10931);
			m_strParam[4] = const_.S4(10932);
			m_strParam[5] = const_.S4(10933);
			m_strParam[6] = const_.S4(10934);
			
			m_strValue[0] = GlobalValues.STEP_INFO.S_RQST_SEQ;
			
			if(!b_Idnt_recv_yn) {
				String strEncrypt = Util.getEncryptAES(BidaeMyeonMain_PopupView.m_Bitmap);
				m_strValue[2] = strEncrypt;
				m_strValue[1] = const_.S4(10935);
			} else {
				m_strValue[2] = "";
				m_strValue[1] = const_.S4(10936);
			}
			if (BidaeMyeonMain_PopupView.strID_gb.equals(const_.S4(10937)) || BidaeMyeonMain_PopupView.strID_gb.equals(const_.S4(10938))) {
				m_strValue[3] = const_.S4(10940);
				m_strValue[4] = BidaeMyeonMain_PopupView.strID_gb;
			} else {
				m_strValue[3] = const_.S4(10939);
				m_strValue[4] = "";
			}
			// Sends the start type plus one, so start type 4 goes out as "5" and 5 as "6".
			m_strValue[5] = Integer.toString(mContext.getStartType() + 1);
			m_strValue[6] = const_.S4(10941);
			
			params = new TaskParams(const_.S4(10942), m_strParam, m_strValue, this, TASK_VIDEOCALL201);
		} else {
			m_strParam = new String[9];
			m_strValue = new String[9];
			
			m_strParam[0] = const_.S4(10907);
			m_strParam[1] = const_.S4(10908);
			m_strParam[2] = const_.S4(10909);
			m_strParam[3] = const_.S4(10910);
			m_strParam[4] = const_.S4(10911);
			m_strParam[5] = const_.S4(10912);
			m_strParam[6] = const_.S4(10913);
			m_strParam[7] = const_.S4(10914);
			m_strParam[8] = const_.S4(10915);
			
			m_strValue[0] = const_.S4(10916);
			m_strValue[1] = GlobalValues.STEP_INFO.S_RQST_SEQ;
			
			// Slot 2 depends on the phone-auth type from the initial reply.
			if (s_HNPH_CRTF_TP.equals(const_.S4(10917))) { 
				m_strValue[2] = const_.S4(10918);
			} else {
				m_strValue[2] = const_.S4(10919);
			}
			
			if(!b_Idnt_recv_yn) {
				String strEncrypt = Util.getEncryptAES(BidaeMyeonMain_PopupView.m_Bitmap);
				m_strValue[3] = strEncrypt;
				m_strValue[6] = const_.S4(10920);
			} else {
				m_strValue[3] = "";
				m_strValue[6] = const_.S4(10921);
			}
			
			if (BidaeMyeonMain_PopupView.strID_gb.equals(const_.S4(10922)) || BidaeMyeonMain_PopupView.strID_gb.equals(const_.S4(10923))) {
				m_strValue[4] = const_.S4(10925);
				m_strValue[5] = BidaeMyeonMain_PopupView.strID_gb;
			} else {
				m_strValue[4] = const_.S4(10924);
				m_strValue[5] = "";
			}
			// Same start-type-plus-one value as the reduced path; for example, start type 0 sends
			// "1".
			m_strValue[7] = Integer.toString(mContext.getStartType() + 1);
			m_strValue[8] = const_.S4(10926);
			
			params = new TaskParams(const_.S4(10927), m_strParam, m_strValue, this, TASK_VIDEOCALL);
		}
			// A single task runs whichever params were built.
			task.execute(params);

		return false;
	}
	/**
	 * BitmapFactory returns null when the bytes are not a decodable image, and a null array
	 * throws.
	 */
	public Bitmap byteArrayToBitmap( byte[] $byteArray ) {
		Bitmap bitmap = BitmapFactory.decodeByteArray( $byteArray, 0, $byteArray.length ) ;
		return bitmap ;
	}

	/**
	 * The camera button starts capture through the activity after clearing the capture flag. The
	 * two choice buttons only change the selection, while mBtnVideoCall2 selects and applies in
	 * one tap.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(mBtnCamera)) {
			m_nSelectType = ID_CAPTURE;
			mContext.m_capture = false;
			App.getInstance().getBidaeMyeonActivityContext().StartID();
			// Re-checks the buttons from the stored reply fields, which also moves m_nSelectType
			// off ID_CAPTURE when the result code matches.
			setBtnOnView();
		} else if (v.equals(mBtnSmallTrade)) { 
			m_nSelectType = SMALL_TRADE_TYPE;	
			setConfirmBtn(v);
		} else if (v.equals(mBtnVideoCall)) {
			m_nSelectType = VIDEO_CALL_TYPE;
			setConfirmBtn(v);
		} else if (v.equals(mBtnVideoCall2)) {
			m_nSelectType = VIDEO_CALL_TYPE;

			OnApply();
		} 
	}

	/**
	 * With both image arrays present, capture is marked done and the display copy is decoded and
	 * shown. Otherwise the camera prompt returns, and if the capture flag was set, one popup
	 * reports it; the flag is cleared so the popup does not repeat on every redraw.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (BidaeMyeonMain_PopupView.m_Bitmap != null && BidaeMyeonMain_PopupView.m_BitmapDisplay != null) {
			m_nID_CAPTURE = 1;
			
			mlayoutCamera.setVisibility(View.GONE);
			mImgIDCard.setImageBitmap(byteArrayToBitmap(BidaeMyeonMain_PopupView.m_BitmapDisplay));
			mImgIDCard.setVisibility(View.VISIBLE);
		} else {
			if(mContext.m_capture) {
				mContext.m_capture = false;
				mPopup.setTitle(const_.S4(10866));
				mPopup.setText(const_.S4(10867));
				mPopup.show();
			}
			
			mlayoutCamera.setVisibility(View.VISIBLE);
			mImgIDCard.setVisibility(View.GONE);
			m_nID_CAPTURE = 0;
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
	}
}
