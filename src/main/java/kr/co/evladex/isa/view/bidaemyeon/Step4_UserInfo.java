/*
 * Collects a customer's profile for one step of an account-opening flow and submits it to the
 * server. The flow is: fund source, account purpose, email, home and work address, job, property
 * ownership, foreign tax status, residency and crypto trading purpose. The constructor builds and
 * wires the widgets. onViewLoad resets the form and calls requestJob. Its reply replaces the job
 * list and then triggers requestUserState, whose AES-encoded reply prefills earlier answers.
 * onSelected chains combo pop-ups and calls validateInput to toggle the host's bottom button.
 * onNext rechecks every rule with a popup and calls requestApply, whose reply updates
 * GlobalValues.STEP_INFO and advances the flow. The address popup, the combos and the HTTP task
 * all report back to this one instance.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUITextInput;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the listener for every combo, both address inputs, the address popup and the
 * HTTP tasks. Each callback therefore works out which widget or task fired by comparing against
 * fields or task codes.
 */
public class Step4_UserInfo extends BaseView
	implements
		HLUIComboButton.OnComboListener, LLUITextInput.OnTextInputBackClickListener, Step4_UserInfo_AddressPopup.OnPopupCloseListener, HLUIComboButton.OnClick2Listener, KiwoomHttpReceiver
{
	/**
	 * Selectors for checkJobKind: ALL tests both code groups, OTHERS tests only the first group
	 * and ETC tests only the second.
	 */
	private final int		JOB_ETC_TYPE_ALL = 0;					//전체
	private final int		JOB_ETC_TYPE_OTHERS = 1;				//기타 사업자
	private final int		JOB_ETC_TYPE_ETC = 2;					//기타
	private final String	JOB_ETC_TYPE_ETC_CODE = const_.S4(10291);

	/**
	 * Passed in TaskParams and returned as iTaskCode to onReceive, which uses them to pick how to
	 * parse the reply.
	 */
	private static final int		TASK_REQUEST_APPLY = 0;
	private static final int		TASK_REQUEST_USER_STATE = 1;
	private static final int		TASK_REQUEST_JOB = 2;

	/**
	 * Sent to the address popup's onShow and received back in OnPopupClose; any value other than
	 * TYPE_ADDRESS_HOME is stored as the work address.
	 */
	public static final int		TYPE_ADDRESS_HOME = 0;
	public static final int		TYPE_ADDRESS_JOB = 1;

	private final String	DEFAULT_STRING_NAME_VALUE = const_.S4(10292);

	/**
	 * Column indices into the two-column key/value tables: column 0 holds the code sent to the
	 * server and column 1 the label shown in the combo.
	 */
	private final int		ARRAY_INDEX_KEY = 0;
	private final int		ARRAY_INDEX_VALUE = 1;
	
	/**
	 * Background heights in design pixels, scaled per device by ConversionPixelToDpi. initView
	 * applies the default height and setJobLayout then overrides it with the ETC height.
	 */
	private final int		LAYOUT_HEIGHT_DEFAULT = 1472;
	private final int		LAYOUT_HEIGHT_JOB_ETC_TYPE_ETC = 1220;
	private final int		LAYOUT_HEIGHT_JOB_ETC_TYPE_OTHERS = 1136;

	/**
	 * Host view, cast from the constructor's Context, so any other Context type fails with
	 * ClassCastException. All bottom-button and prev/next state goes through it.
	 */
	private BidaeMyeonMain_PopupView m_context = null;
	private SUIPopup					m_PopupNotice = null;
	/**
	 * Job code/name pairs from the server. initJobInfo creates the list, clearJobInfo empties it
	 * and parseJobInfo refills it before setComboJob copies it into the combo.
	 */
	private ArrayList<JobInfo>		mArrayJobInfo = null;

	private ScrollView					m_scrollview = null;

	private LinearLayout		m_layoutBackground = null;									//배경 레이어
	private SUILabel			m_labelUserName = null;										//사용자명 레이블

	private SUIComboButton		m_comboFromMoney = null;									//자금원천 콤보박스
	private SUIComboButton		m_comboPurpose = null;										//계좌개설 목적 콤보박스
	private LLUITextInput		m_textInputEmail = null;									//이메일 텍스트입력창
	private LLUITextInput		m_textInputPhoneNumber = null;								//전화번호 텍스트입력창
	private LLUITextInput		m_textInputHomeAddress = null;								//자택주소 텍스트입력창
	private SUIComboButton		m_comboJobName = null;										//직업명 콤보박스
	private LinearLayout		m_layoutJobNameEtc = null;									//직업명 기타항목 레이어
	private LLUITextInput		m_textInputJobNameEtc = null;								//직업명 기타항목 텍스트입력창
	private LLUITextInput		m_textInputJobNumber = null;								//회사전화번호 텍스트입력창
	private LinearLayout		m_layoutJobAddress = null;									//근무지주소 레이어
	private LLUITextInput		m_textInputJobAddress = null;								//근무지주소 텍스트입력창
	private LinearLayout		m_layoutJobKind = null;										//직종 레이어
	private LLUITextInput		m_textInputJobKind = null;									//직종 텍스트입력창
	private LinearLayout		m_layoutJobPart = null;										//직책 레이어
	private LLUITextInput		m_textInputJobPart = null;									//직책 텍스트입력창
	private LinearLayout		m_layoutJobGrade = null;									//직급 레이어
	private LLUITextInput		m_textInputJobGrade = null;									//직급 텍스트입력창

	private SUIComboButton		m_comboSoyu = null;											//소유부동산 콤보박스
	private SUIComboButton		m_comboAmerican = null;										//해외납세 콤보박스
	private SUIButton			m_btnAmerican = null;										//해외납세 버튼

	private SUIComboButton		m_comboKorean = null;										//영주권 콤보박스

	private SUIComboButton		m_comboLiveKorea = null;									//재한외국인 콤보박스

	private SUIComboButton		m_comboCryptoCurrencyPurpose = null;						//암호화폐 거래목적
	
	private Step4_UserInfo_AddressPopup	m_popupAddress = null;							//자택주소, 근무지주소 검색팝업
	private Step4_KYCAmerican_Popup	m_popupAmerican = null;									//해외납세 팝업
	


	/**
	 * A fresh UUID for each user-state request; a decrypted reply whose RQSTID differs is rejected
	 * in onReceive.
	 */
	private	String				m_RQSTID = "";
	/**
	 * requestApply overwrites these three from the combo indices just before sending, and a
	 * successful user-state reply also overwrites them.
	 */
	private String				m_strAmerican = const_.S4(10293);
	private String				m_strKorean = const_.S4(10294);
	private String				m_strResidence = const_.S4(10295);

//- json -----------------------------------------------------------------	
	private String[]			m_JobCode = {																		//직업정보 코드값
			const_.S4(10296),	const_.S4(10297),	const_.S4(10298),	const_.S4(10299),
			const_.S4(10300),	const_.S4(10301),	const_.S4(10302),	const_.S4(10303),
			const_.S4(10304),	const_.S4(10305),	const_.S4(10306),
			"303",	"304",	"305",	"306",	"307",	"308",	"309",	"310",
			"401",	"402",	"403",	"404",	"405",
			"501",	"502",	"503",	"504",	"505",
			"601",	"602",	"603",	"604",	"605",	"607"
	};

	private String[][] mArrayMoneySourcePrev =	{											//자금원천
			{	const_.S4(10307),	const_.S4(10308)	},
			{	const_.S4(10309),	const_.S4(10310)	},
			{	const_.S4(10311),	const_.S4(10312)	},
			{	const_.S4(10313),	const_.S4(10314)	},
			{	const_.S4(10315),	const_.S4(10316)	},
			{	const_.S4(10317),	const_.S4(10318)	},
			{	const_.S4(10319),	const_.S4(10320)	},
			{	const_.S4(10321),	const_.S4(10322)	},
	};
	
	/**
	 * Rows are {code, label}. Labels fill the fund-source combo and codes fill
	 * m_strMoneySourceCode, so a row's position is both the combo index and the code index.
	 * Reordering whole rows keeps them matched; editing one column alone does not.
	 */
	private String[][]			mArrayMoneySource =	{																	//자금원천
			{	const_.S4(10323),	const_.S4(10324)	},
			{	const_.S4(10325),	const_.S4(10326)	},
			{	const_.S4(10327),	const_.S4(10328)	},
			{	const_.S4(10329),	const_.S4(10330)	},
			{	const_.S4(10331),	const_.S4(10332)	},
			{	const_.S4(10333),	const_.S4(10334)	},
			{	const_.S4(10335),	const_.S4(10336)	},
			{	const_.S4(10337),	const_.S4(10338)	},
	};

	private String[][]			mArrayAccountPurposePrev = {		     												//계좌개설목적
			{	const_.S4(10339),	const_.S4(10340)	},
			{	const_.S4(10341),	const_.S4(10342)	},
			{	const_.S4(10343),	const_.S4(10344)	},
			{	const_.S4(10345),	const_.S4(10346)	},
			{	const_.S4(10347),	const_.S4(10348)	},
	};
	
	/**
	 * Same {code, label} layout as the fund-source table, with seven rows. A combo index of 3
	 * therefore sends the code in row 3, column 0.
	 */
	private String[][]			mArrayAccountPurpose = {															//계좌개설목적
			{	const_.S4(10349),	const_.S4(10350)	},
			{	const_.S4(10351),	const_.S4(10352)	},
			{	const_.S4(10353),	const_.S4(10354)	},
			{	const_.S4(10355),	const_.S4(10356)	},
			{	const_.S4(10357),	const_.S4(10358)	},
			{	const_.S4(10359),	const_.S4(10360)	},
			{	const_.S4(10361),	const_.S4(10362)	},
	};

	/**
	 * Instance initializers run in textual order, so the tables above must stay declared before
	 * these lines. If they came later, setUserInfoDataArray would receive null and return null.
	 */
	private String[]			m_strMoneySourceCode = setUserInfoDataArray(mArrayMoneySource, ARRAY_INDEX_KEY);			//자금원천
	private String[]			m_strAccountPurposeCode = setUserInfoDataArray(mArrayAccountPurpose, ARRAY_INDEX_KEY);	//계좌개설목적

	/**
	 * Work-address codes set by OnPopupClose for the job type or by the user-state reply, and sent
	 * as-is by requestApply.
	 */
	private String				m_strComPostCode1 = "";	
	private String				m_strComPostCode2 = "";	
	private String				m_strComAddrSerial = "";
	private String				m_strComAddrMangNo = "";
	private String				m_strComAddrClsTp = "";

	/**
	 * Home-address codes, filled the same way as the work-address set and cleared in setDefault.
	 */
	private String				m_strHomePostCode1 = "";	
	private String				m_strHomePostCode2 = "";
	private String				m_strHomeAddrSerial = "";
	private String				m_strHomeAddrMangNo = "";
	private String				m_strHomeAddrClsTp = "";
	
	/**
	 * Set to true when the user-state reply is not a success. In that case picking the first
	 * crypto-purpose option moves focus to the email input and forces the soft keyboard open.
	 */
	private boolean				m_bNewMember = false;

	/**
	 * Paging state sent by requestJob. initJobInfo and clearJobInfo reset it to a fixed start
	 * value with an empty continuation.
	 */
	private String				m_strCNTN_GUBN = const_.S4(10363);
	private String				m_strNEXT_DATA = "";

    /**
     * Raised just before the saved fund source is selected from the user-state reply. If that
     * selection reports through onSelected, the first fund-source callback returns early without
     * opening the purpose combo or validating.
     */
    boolean ignoreFirstMoney = false;
	boolean ignoreFirstPurpose = false;
    boolean ignoreFirstJob = false;
    boolean ignoreFirstAmerican = true;
    boolean ignoreFirstKorean = true;
    boolean ignoreFirstLiveKorea = true;
//------------------------------------------------------------------------

	public Step4_UserInfo(Context context) 
	{
		// The layout must be inflated before initView, because findViewById only finds inflated
		// children. setJobLayout must follow initView, because it uses the layouts initView looks
		// up.
		super(context);
		
		m_context = (BidaeMyeonMain_PopupView)context;
		// The service name comes from const_.S4 and the result is cast to LayoutInflater; inflate
		// attaches the layout to this view.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(const_.S4(10364));
        inflater.inflate(R.layout.v_step4_userinfo, this);
        
        initView();
        setJobLayout();
	}

	//직업군(근무지 입력) 가지고있는 지 체크
	private boolean checkJobKind(int nType) 
	{
		// No selection (-1) is treated as index 0, so with nothing chosen the answer is the one
		// for m_JobCode[0]. After setComboJob runs, m_JobCode is the server list, so these
		// comparisons apply to those codes.
		int nSel = m_comboJobName.getSelectIndex();
		if(nSel < 0)
			nSel = 0;
		
		//직업군 코드값에 근무지 입력 항목을 가지고 있는 코드값이면 true, 아니면 false
		String strJobCode = m_JobCode[nSel];
		// For ALL or OTHERS, four codes count as a match. For example, nType ETC skips this block
		// and only tests the single code below.
		if(nType == JOB_ETC_TYPE_ALL || nType == JOB_ETC_TYPE_OTHERS)
		{
			if(const_.S4(10365).equals(strJobCode)	||
				const_.S4(10366).equals(strJobCode)	||
				const_.S4(10367).equals(strJobCode))
				return true;

            if(const_.S4(10368).equals(strJobCode)) {
                return true;
            }
		}

		if(nType == JOB_ETC_TYPE_ALL || nType == JOB_ETC_TYPE_ETC)
		{
			if(const_.S4(10369).equals(strJobCode))
				return true;
		}
		
		// Reached when no group matched, including ETC with a first-group code.
		return false;
	}
	
	/**
	 * Empties the existing list in place rather than replacing it, and tolerates a null list.
	 * Paging restarts from a fixed value with no continuation data.
	 */
	private void clearJobInfo()
	{
		m_strCNTN_GUBN = const_.S4(10370);
		m_strNEXT_DATA = "";

		if(mArrayJobInfo != null)
			mArrayJobInfo.clear();
	}

	/**
	 * Builds one shared style, then picks the option labels by comparing the combo against each
	 * field. The field must therefore already be assigned when this runs, which initView does just
	 * before each call. A combo matching no branch, which is m_comboFromMoney, keeps the
	 * fund-source labels.
	 */
	private void initComboValueJonmok(SUIComboButton combobox)
	{
		// Removing existing children means a second call rebuilds the combo instead of stacking
		// duplicate views.
		if(combobox.getChildCount() > 0)
			combobox.removeAllViews();

		HLUIComboParam initVal = new HLUIComboParam();
		initVal.m_iImageComboTitle		 = R.drawable.combo_bg;
		initVal.m_iTextColor			 = Color.rgb(  0x99, 0x99, 0x99 );
		// 텍스트 정렬
		initVal.m_iComboTitleAlign		 = 0x13;
		initVal.m_iListWidth			 = 0;
		initVal.m_iListHeight			 = 320;
		initVal.m_iCellHeight			 = 60;
		// 콤보버튼기준 왼쪽 마진.
		initVal.m_iPaddingLeft			 = 0;
		initVal.m_iMaxList				 = 0;
		initVal.m_uifFntTitle			 = UIFont.defaultFontWithSize( 16 );			//  콤보 상단 폰트 사이즈
		initVal.m_uifFntList			 = UIFont.defaultFontWithSize( 14 );			//  콤보바가 여아래로 펼처졌을때 폰트 사이즈
		initVal.m_uifFntHint			 = UIFont.defaultFontWithSize( 9 );				//  하단 힌트
		initVal.m_strHintText			 = const_.S4(10371);
		initVal.m_iBottomBlankHeight	 = 0;
		initVal.m_luibBlankButton		 = null;
		initVal.m_coverView				 = null;


		String[] arrValueString = null;
		
		// 아래 콤보 리스트 배열값 셋팅 (기본값: 자금원천)
		Array<String> array = new Array<String>();
		array.add(setUserInfoDataArray(mArrayMoneySource, ARRAY_INDEX_VALUE));

		if(combobox.equals(m_comboPurpose))
		{
			initVal.m_strHintText = const_.S4(10372);
			array.clear();
			
			arrValueString = setUserInfoDataArray(mArrayAccountPurpose, ARRAY_INDEX_VALUE);	//계좌개설목적
		}
		else if(combobox.equals(m_comboJobName))//직업명
		{
			initVal.m_strHintText = const_.S4(10373);
			array.clear();
		
			// Labels are matched to m_JobCode purely by position; both hold 35 entries, so label
			// 11 pairs with code "303". setComboJob later replaces both with the server list when
			// that list is non-empty.
			arrValueString = new String[]{
						const_.S4(10374), const_.S4(10375), const_.S4(10376), const_.S4(10377),
						const_.S4(10378), const_.S4(10379), const_.S4(10380), const_.S4(10381),
						const_.S4(10382), const_.S4(10383), const_.S4(10384),
                        "자영업자-서비스업",
                        "자영업자-건설업",
					   "자영업자-숙박및음식업", "자영업자-여행사", "자영업자-사행성사업(사행성오락실_카지노사업등)"
					  ,"자영업자-골동품및예술품판매업", "자영업자-보석_귀금속등판매업"
					, "자영업자-기타"
					  ,"자영업전문직-변호사", "자영업전문직-회계사", "자영업전문직-세무사"
					  ,"자영업전문직-부동산중개업", "자영업전문직-기타"
					,"기타금융업-환전상", "기타금융업-전당포","기타금융업-대부업","기타금융업-투자자문업_투자일임업","기타금융업-기타"
					,"기타-정치인", "기타-주부", "기타-학생", "기타-무직", "기타-기타", "기타-개인투자자" };
         
		}
		else if(combobox.equals(m_comboSoyu))//소유부동산
		{
			initVal.m_strHintText = const_.S4(10385);
			array.clear();
			
			arrValueString = new String[]{
						const_.S4(10386), const_.S4(10387)
			};
		}
		else if(combobox.equals(m_comboAmerican))//해외납세
		{
			initVal.m_strHintText = const_.S4(10388);
			array.clear();
			
			arrValueString = new String[]{
					const_.S4(10389), const_.S4(10390)
			};
		}
		else if(combobox.equals(m_comboKorean))//영주권
		{
			initVal.m_strHintText = const_.S4(10391);
			array.clear();
			
			arrValueString = new String[]{
					const_.S4(10392),  const_.S4(10393), const_.S4(10394)
			};
		}
		else if(combobox.equals(m_comboLiveKorea))//재한
		{
			initVal.m_strHintText = const_.S4(10395);
			array.clear();
			
			// Uses the same two option strings as the property combo.
			arrValueString = new String[]{
					const_.S4(10386), const_.S4(10387)
			};
		}
		else if(combobox.equals(m_comboCryptoCurrencyPurpose))//암호화폐 거래 목적
		{
			initVal.m_strHintText = const_.S4(10396);
			array.clear();
		
			arrValueString = new String[]{
					const_.S4(10397), const_.S4(10398)
			};
		}

		// Only set when a named branch matched, so the default fund-source list is kept otherwise.
		if(arrValueString != null)
			array.add(arrValueString);

		combobox.setInitValue(initVal);
		combobox.setArrList(array);
		combobox.setListener(this);
		
		combobox.setListDirection(4);
	}
	
	private void initJobInfo()
	{
		m_strCNTN_GUBN = const_.S4(10399);
		m_strNEXT_DATA = "";
		
		mArrayJobInfo = new ArrayList<JobInfo>();
	}

	private void initView()
	{
		//스크롤뷰
		m_scrollview = (ScrollView)findViewById(R.id.step4_scrollview);
		// Letting the scroll view take focus itself means a touch on it pulls focus away from any
		// text input.
		m_scrollview.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
		m_scrollview.setFocusable(true);
		m_scrollview.setFocusableInTouchMode(true);

		//스크롤뷰 터치이벤트
		m_scrollview.setOnTouchListener(new View.OnTouchListener()
		{
			// Returns false so the touch still reaches normal scrolling; every touch event also
			// drops focus to the scroll view and hides all keyboards.
			public boolean onTouch(View v, MotionEvent event)
			{
				v.requestFocusFromTouch();
				keyboardHideAll();
				return false;
			}
		});

		//배경
		m_layoutBackground = (LinearLayout)findViewById(R.id.step4_layout_background);
		// The design height of 1472 is scaled to the device. The constructor's setJobLayout call
		// then replaces it with the 1220 height.
		m_layoutBackground.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(LAYOUT_HEIGHT_DEFAULT);

		//사용자명
		m_labelUserName = (SUILabel)findViewById(R.id.step4_label_username);
		m_labelUserName.setFont(UIFont.defaultFontWithSize(15));
		m_labelUserName.setTextColor(Color.BLACK);
		m_labelUserName.setBold();

		//자금원천
		m_comboFromMoney = (SUIComboButton)findViewById(R.id.step4_combo_from_money);
		// Tapping the combo calls onClick2, which hides any open keyboard before the list opens.
		m_comboFromMoney.setOnClick2Listener(this);
		Util.setLeftMargin(m_comboFromMoney, 20);
		Util.setRightMargin(m_comboFromMoney, 20);
		// Must come after the field is assigned, because initComboValueJonmok identifies the combo
		// by comparing against this field.
		initComboValueJonmok(m_comboFromMoney);
		
		//계좌개설목적
		m_comboPurpose = (SUIComboButton)findViewById(R.id.step4_combo_purpose);
		m_comboPurpose.setOnClick2Listener(this);
		Util.setLeftMargin(m_comboPurpose, 20);
		Util.setRightMargin(m_comboPurpose, 20);
		initComboValueJonmok(m_comboPurpose); 

		//이메일
        m_textInputEmail = (LLUITextInput)findViewById(R.id.step4_textinput_email);
        m_textInputEmail.setTitle(const_.S4(10400));
        m_textInputEmail.setTypeKeyboard(1);
		Util.setLeftMargin(m_textInputEmail, 20);
		Util.setRightMargin(m_textInputEmail, 20);
		// Ignores bShow, so on either show or hide it closes the keyboards of the other five
		// inputs. The listed fields are read when the event fires, after initView has assigned
		// them all.
		m_textInputEmail.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener()
		{
			public void onKeyboardShowEvent(boolean bShow)
			{
				//직업명 기타항목
				m_textInputJobNameEtc.hideKeyboard();
				//회사전화번호
				m_textInputJobNumber.hideKeyboard();
				//직종
				m_textInputJobKind.hideKeyboard();
				//직책
				m_textInputJobPart.hideKeyboard();
				//직급
				m_textInputJobGrade.hideKeyboard();
			}
		});
		
		//핸드폰번호
		m_textInputPhoneNumber = (LLUITextInput)findViewById(R.id.step4_textinput_phone_number);
		m_textInputPhoneNumber.setTitle(const_.S4(10401));
		// Touch input is off. setDefault fills the field from STEP_INFO, and requestApply takes
		// the phone number from STEP_INFO, not from this field.
		m_textInputPhoneNumber.setOnTextInputTouchListener(false);
		Util.setLeftMargin(m_textInputPhoneNumber, 20);
		Util.setRightMargin(m_textInputPhoneNumber, 20);
		
		//자택주소
		m_textInputHomeAddress = (LLUITextInput)findViewById(R.id.step4_textinput_home_address);
		m_textInputHomeAddress.setTitle(const_.S4(10402));
		m_textInputHomeAddress.SetClickBackGround();
		m_textInputHomeAddress.SetButtonImage(R.drawable.btn_search_01_n);
		m_textInputHomeAddress.setOnTextInputTouchListener(false);
		// A back-click goes to onBackClickEvent, which opens the address popup. The text is only
		// ever set by OnPopupClose or the user-state reply.
		m_textInputHomeAddress.setOnTextInputBackClickListener(this);
		Util.setLeftMargin(m_textInputHomeAddress, 20);
		Util.setRightMargin(m_textInputHomeAddress, 20);


		//직업명
		m_comboJobName = (SUIComboButton)findViewById(R.id.step4_combo_job_name);
		m_comboJobName.setOnClick2Listener(this);
		initComboValueJonmok(m_comboJobName);
		Util.setLeftMargin(m_comboJobName, 20);
		Util.setRightMargin(m_comboJobName, 20);
		// Overrides the list direction set inside initComboValueJonmok, so this call must stay
		// after that one.
		m_comboJobName.setListDirection(0);
		
		//직업명 기타항목
		m_layoutJobNameEtc = (LinearLayout)findViewById(R.id.step4_layout_job_etc);
		m_textInputJobNameEtc = (LLUITextInput)findViewById(R.id.step4_textinput_job_etc);
		m_textInputJobNameEtc.setTitle(const_.S4(10403));
		Util.setLeftMargin(m_textInputJobNameEtc, 20);
		Util.setRightMargin(m_textInputJobNameEtc, 20);
		m_textInputJobNameEtc.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener()
		{
			public void onKeyboardShowEvent(boolean bShow)
			{
				//회사전화번호
				m_textInputJobNumber.hideKeyboard();
				//이메일
				m_textInputEmail.hideKeyboard();
				//직종
				m_textInputJobKind.hideKeyboard();
				//직책
				m_textInputJobPart.hideKeyboard();
				//직급
				m_textInputJobGrade.hideKeyboard();
			}
		});
		
		//회사전화번호
		m_textInputJobNumber = (LLUITextInput)findViewById(R.id.step4_textinput_job_number);
		m_textInputJobNumber.setTitle(const_.S4(10404));
		m_textInputJobNumber.setTypeKeyboard(3);
		Util.setLeftMargin(m_textInputJobNumber, 20);
		Util.setRightMargin(m_textInputJobNumber, 20);
		m_textInputJobNumber.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener()
		{
			public void onKeyboardShowEvent(boolean bShow)
			{
				//직업명 기타항목
				m_textInputJobNameEtc.hideKeyboard();
				//이메일
				m_textInputEmail.hideKeyboard();
				//직종
				m_textInputJobKind.hideKeyboard();
				//직책
				m_textInputJobPart.hideKeyboard();
				//직급
				m_textInputJobGrade.hideKeyboard();
			}
		});
		//회사전화번호 숨김
		findViewById(R.id.step4_textinput_job_number_spc).setVisibility(View.GONE);
		m_textInputJobNumber.setVisibility(View.GONE);
		
		//근무지주소
		m_layoutJobAddress = (LinearLayout)findViewById(R.id.step4_layout_job_address);
		m_textInputJobAddress = (LLUITextInput)findViewById(R.id.step4_textinput_job_address);
		m_textInputJobAddress.setTitle(const_.S4(10405));
		m_textInputJobAddress.SetClickBackGround();
		m_textInputJobAddress.SetButtonImage(R.drawable.btn_search_01_n);
		m_textInputJobAddress.setOnTextInputTouchListener(false);
		m_textInputJobAddress.setOnTextInputBackClickListener(this);
		Util.setLeftMargin(m_textInputJobAddress, 20);
		Util.setRightMargin(m_textInputJobAddress, 20);

		//직종
		m_layoutJobKind = (LinearLayout)findViewById(R.id.step4_layout_job_kind);
		m_textInputJobKind = (LLUITextInput)findViewById(R.id.step4_textinput_job_kind);
		m_textInputJobKind.setTitle(const_.S4(10406));
		Util.setLeftMargin(m_textInputJobKind, 20);
		Util.setRightMargin(m_textInputJobKind, 20);
		m_textInputJobKind.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener()
		{
			public void onKeyboardShowEvent(boolean bShow)
			{
				//직업명 기타항목
				m_textInputJobNameEtc.hideKeyboard();
				//이메일
				m_textInputEmail.hideKeyboard();
				//회사전화번호
				m_textInputJobNumber.hideKeyboard();
				//직책
				m_textInputJobPart.hideKeyboard();
				//직급
				m_textInputJobGrade.hideKeyboard();
			}
		});

		//직책
		m_layoutJobPart = (LinearLayout)findViewById(R.id.step4_layout_job_part);
		m_textInputJobPart = (LLUITextInput)findViewById(R.id.step4_textinput_job_part);
		m_textInputJobPart.setTitle(const_.S4(10407));
		Util.setLeftMargin(m_textInputJobPart, 20);
		Util.setRightMargin(m_textInputJobPart, 20);
		m_textInputJobPart.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener()
		{
			public void onKeyboardShowEvent(boolean bShow)
			{
				//직업명 기타항목
				m_textInputJobNameEtc.hideKeyboard();
				//이메일
				m_textInputEmail.hideKeyboard();
				//회사전화번호
				m_textInputJobNumber.hideKeyboard();
				//직종
				m_textInputJobKind.hideKeyboard();
				//직급
				m_textInputJobGrade.hideKeyboard();
			}
		});

		//직급
		m_layoutJobGrade = (LinearLayout)findViewById(R.id.step4_layout_job_grade);
		m_textInputJobGrade = (LLUITextInput)findViewById(R.id.step4_textinput_job_grade);
		m_textInputJobGrade.setTitle(const_.S4(10408));
		Util.setLeftMargin(m_textInputJobGrade, 20);
		Util.setRightMargin(m_textInputJobGrade, 20);
		m_textInputJobGrade.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener()
		{
			public void onKeyboardShowEvent(boolean bShow)
			{
				//직업명 기타항목
				m_textInputJobNameEtc.hideKeyboard();
				//이메일
				m_textInputEmail.hideKeyboard();
				//회사전화번호
				m_textInputJobNumber.hideKeyboard();
				//직종
				m_textInputJobKind.hideKeyboard();
				//직책
				m_textInputJobPart.hideKeyboard();
			}
		});
		
		//소유부동산
		m_comboSoyu = (SUIComboButton)findViewById(R.id.step4_combo_soyu);
		m_comboSoyu.setOnClick2Listener(this);
		initComboValueJonmok(m_comboSoyu);
		Util.setLeftMargin(m_comboSoyu, 20);
		Util.setRightMargin(m_comboSoyu, 20);
		
		//해외납세
		m_comboAmerican = (SUIComboButton)findViewById(R.id.step4_combo_american);
		m_comboAmerican.setOnClick2Listener(this);
		initComboValueJonmok(m_comboAmerican);
		Util.setLeftMargin(m_comboAmerican, 20);
		Util.setRightMargin(m_comboAmerican, 20);
		
		m_btnAmerican = (SUIButton) findViewById(R.id.step4_btn_american);
		m_btnAmerican.setTextColorID(R.color.BLACK);
		m_btnAmerican.setTextAlignment(4);
		m_btnAmerican.setFont(UIFont.defaultFontWithSize(12));
		m_btnAmerican.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// m_popupAmerican is assigned later in initView and read only when the click
				// happens.
				m_popupAmerican.onShow(true);
			}
		});

		//영주권
		m_comboKorean = (SUIComboButton)findViewById(R.id.step4_combo_korean);
		m_comboKorean.setOnClick2Listener(this);
		initComboValueJonmok(m_comboKorean);
		Util.setLeftMargin(m_comboKorean, 20);
		Util.setRightMargin(m_comboKorean, 20);
		
		//재한외국인
		m_comboLiveKorea = (SUIComboButton)findViewById(R.id.step4_combo_live_korea);
		m_comboLiveKorea.setOnClick2Listener(this);
		initComboValueJonmok(m_comboLiveKorea);
		Util.setLeftMargin(m_comboLiveKorea, 20);
		Util.setRightMargin(m_comboLiveKorea, 20);
		
		//암호화폐 거래목적
		m_comboCryptoCurrencyPurpose = (SUIComboButton)findViewById(R.id.step4_combo_cc_purpose);
		m_comboCryptoCurrencyPurpose.setOnClick2Listener(this);
		initComboValueJonmok(m_comboCryptoCurrencyPurpose);
		Util.setLeftMargin(m_comboCryptoCurrencyPurpose, 20);
		Util.setRightMargin(m_comboCryptoCurrencyPurpose, 20);
		
		// Shows and hides the address popup; its result arrives in OnPopupClose.
		m_popupAddress = new Step4_UserInfo_AddressPopup(m_context);
		m_popupAddress.setOnPopupCloseListener(this);
		
		//AlertPopup
		m_PopupNotice = new SUIPopup(m_context);
		// One notice popup is shared by every message, and callers set the title and text each
		// time. A call that sets only the text keeps the previous title.
		m_PopupNotice.setStyle(9);
		
		//해외납세 Popup
		m_popupAmerican = new Step4_KYCAmerican_Popup(m_context);

		// Runs last so that mArrayJobInfo is non-null before any job reply reaches parseJobInfo.
		initJobInfo();
		
	}
	
	/**
	 * Hides the keyboards of the six typed inputs; the phone and address inputs are not in the
	 * list.
	 */
	private void keyboardHideAll()
	{
		m_textInputEmail.hideKeyboard();
		
		m_textInputJobNameEtc.hideKeyboard();
		
		//회사전화번호
		m_textInputJobNumber.hideKeyboard();

		//직종
		m_textInputJobKind.hideKeyboard();

		//직책
		m_textInputJobPart.hideKeyboard();

		//직급
		m_textInputJobGrade.hideKeyboard();
	}
	
	//직업리스트 파싱
	private void parseJobInfo(JSONObject jsonObj) throws JSONException 
	{
			// The loop trusts the count field. If the count exceeds the array length,
			// getJSONObject throws a JSONException, which onReceive turns into an error popup.
			int nCount = Util.parseInteger(jsonObj.getString(const_.S4(10409)));
			JSONArray jsonArrayPaging = jsonObj.getJSONArray(const_.S4(10410));

			if(nCount > 0)
			{
				// Clearing only when the count is positive means a zero-count reply adds nothing
				// and keeps the previous entries.
				clearJobInfo();
			}
			
			for(int i = 0; i < nCount; i++)
			{
				JSONObject jsonInfo = jsonArrayPaging.getJSONObject(i);
				
				String strJobCode = jsonInfo.getString(const_.S4(10411));
				String strJobName = jsonInfo.getString(const_.S4(10412));

				JobInfo jobInfo = new JobInfo();
				jobInfo.setStrJobCode(strJobCode);
				jobInfo.setStrJobName(strJobName);
				mArrayJobInfo.add(jobInfo);
			}
			
			// Replaces both the combo labels and m_JobCode from the list; an empty list leaves
			// both unchanged.
			setComboJob();

	}

	//입력값 전송
	private boolean requestApply()
	{
		// The foreign tax, residency and live-in combos are each mapped as index 0 to one code and
		// anything else, including -1, to the other. onNext has already required foreign tax to be
		// index 0 before calling this.
		int nUserAmerican = m_comboAmerican.getSelectIndex();
		int nUserKorean = m_comboKorean.getSelectIndex();
		int nUserLiveKorea = m_comboLiveKorea.getSelectIndex();
		//해외납세
		m_strAmerican = nUserAmerican == 0 ?  const_.S4(10413) :  const_.S4(10414);
		//영주권
		m_strKorean = nUserKorean == 0 ? const_.S4(10415) : const_.S4(10416);
		//재한외국인
		m_strResidence = nUserLiveKorea == 0 ? const_.S4(10417) : const_.S4(10418);

		int nIndex = 0;
		// Exactly 51 key/value pairs are written, at indices 0 to 50. The last entry is stored
		// without incrementing nIndex, so adding a field means enlarging both arrays.
		String[] arrStrings = new String[50+1];
		String[] arrValues = new String[50+1];

		arrStrings[nIndex] = const_.S4(10419);						//인증서구분값
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_HNPH_CRTF_TP;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10420);												//고객명
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_CUST_NM;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10421);										//국내영주권
		arrValues[nIndex] = m_strKorean;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10422);										//재한외국인
		arrValues[nIndex] = m_strResidence;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10423);
		arrValues[nIndex] = const_.S4(10424);
		nIndex++;
		arrStrings[nIndex] = const_.S4(10425);										//이메일
		arrValues[nIndex] = m_textInputEmail.GetText();
		nIndex++;
		int nSelIndex; 
		nSelIndex = m_comboJobName.getSelectIndex();
		arrStrings[nIndex] = const_.S4(10426);
		// onNext has already rejected index -1. The code comes from whichever list is in
		// m_JobCode, the built-in one or the server one.
		arrValues[nIndex] = m_JobCode[nSelIndex];			//직업
		nIndex++;
		arrStrings[nIndex] = const_.S4(10427);										//직업기타값
		// Reads the job code stored one slot earlier, so the job-etc text is sent only when that
		// code matches. This depends on the job entry immediately preceding this one.
		arrValues[nIndex] = const_.S4(10428).equals(arrValues[nIndex-1]) ? m_textInputJobNameEtc.GetText() : "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10429);										//해외납세
		arrValues[nIndex] = m_strAmerican;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10430);										//근무지 우편번호
		arrValues[nIndex] = m_strComPostCode1;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10431);
		arrValues[nIndex] = m_strComPostCode2;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10432);										//근무지 상세주소
		arrValues[nIndex] = m_textInputJobAddress.GetText();
		nIndex++;
		arrStrings[nIndex] = const_.S4(10433);										//근무지주소 도로명/지번
		arrValues[nIndex] = m_strComAddrClsTp;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10434);
		arrValues[nIndex] = m_strComAddrMangNo;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10435);
		arrValues[nIndex] = m_strComAddrSerial;
		nIndex++;
		nSelIndex = m_comboFromMoney.getSelectIndex();
		arrStrings[nIndex] = "PERS_DELR_AMT_SRC_TP";										//자금원천
		// m_strMoneySourceCode lines up with the combo rows, so index 2 sends the code from row 2
		// of mArrayMoneySource.
		arrValues[nIndex] = m_strMoneySourceCode[nSelIndex];
		nIndex++;
		arrStrings[nIndex] = const_.S4(10436);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10437);										//자택 우편번호
		arrValues[nIndex] = m_strHomePostCode1;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10438);
		arrValues[nIndex] = m_strHomePostCode2;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10439);										//자택 상세주소
		arrValues[nIndex] = m_textInputHomeAddress.GetText();
		nIndex++;
		arrStrings[nIndex] = const_.S4(10440);										//자택주소 도로명/지번
		arrValues[nIndex] = m_strHomeAddrClsTp;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10441);
		arrValues[nIndex] = m_strHomeAddrMangNo;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10442);
		arrValues[nIndex] = m_strHomeAddrSerial;
		nIndex++;

		String strNumber = "";
		String strGubn = "";
		String strCountry = "";
		String strLocal = "";
		String strLastNumber = "";

		if(strNumber.length() > 8)
		{
			strGubn = const_.S4(10443);
			if(strNumber.substring(0, 2).equals(const_.S4(10444)))
			{
				strCountry = strNumber.substring(0, 2);
				if(strNumber.substring(2, strNumber.length()).length() == 7)
				{
					strLocal = strNumber.substring(2, 5);
					strLastNumber = strNumber.substring(5, 9);
				}
				else
				{
					strLocal = strNumber.substring(2, 6);
					strLastNumber = strNumber.substring(6, 10);
				}
			}
			else
			{
				strCountry = strNumber.substring(0, 3);
				if(strNumber.substring(3, strNumber.length()).length() == 7)
				{
					strLocal = strNumber.substring(3, 6);
					strLastNumber = strNumber.substring(6, 10);
				}
				else
				{
					strLocal = strNumber.substring(3, 7);
					strLastNumber = strNumber.substring(7, 11);
				}
			}
		}
		else
		{
			strGubn = "";
			strCountry = "";
			strLocal = "";
			strLastNumber = "";
		}
		arrStrings[nIndex] = const_.S4(10445);
		arrValues[nIndex] = strGubn;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10446);
		arrValues[nIndex] = strCountry;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10447);
		arrValues[nIndex] = strLocal;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10448);
		arrValues[nIndex] = strLastNumber;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10449);								//소유부동산
		// Index 1 selects one code; index 0, or any other value, selects the other.
		arrValues[nIndex] = m_comboSoyu.getSelectIndex() ==  1 ? const_.S4(10451) : const_.S4(10450);
		nIndex++;
		nSelIndex = m_comboPurpose.getSelectIndex();
		arrStrings[nIndex] = const_.S4(10452);										//계좌개설목적
		arrValues[nIndex] = m_strAccountPurposeCode[nSelIndex];
		nIndex++;
		arrStrings[nIndex] = const_.S4(10453);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10454);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10455);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10456);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10457);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10458);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10459);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10460);
		arrValues[nIndex] = "";
		nIndex++;
		arrStrings[nIndex] = const_.S4(10461);
		arrValues[nIndex] = const_.S4(10462);
		nIndex++;

		//핸드폰번호 분리
		String strHnphCountry = GlobalValues.STEP_INFO.S_HNPH_NO.substring(0, 3);
		String strHnphLocal;
		String strHnphLast;
		if(GlobalValues.STEP_INFO.S_HNPH_NO.substring(3).length() == 7)
		{
			strHnphLocal = GlobalValues.STEP_INFO.S_HNPH_NO.substring(3, 6);
			strHnphLast = GlobalValues.STEP_INFO.S_HNPH_NO.substring(6, 10);
		}
		else
		{
			strHnphLocal = GlobalValues.STEP_INFO.S_HNPH_NO.substring(3, 7);
			strHnphLast = GlobalValues.STEP_INFO.S_HNPH_NO.substring(7, 11);
		}
		arrStrings[nIndex] = const_.S4(10463);
		arrValues[nIndex] = strHnphCountry;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10464);
		arrValues[nIndex] = strHnphLocal;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10465);
		arrValues[nIndex] = strHnphLast;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10466);										//마지막수행스텝번호
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;								
		nIndex++;
		arrStrings[nIndex] = const_.S4(10467);
		arrValues[nIndex] = const_.S4(10468);
		nIndex++;
		arrStrings[nIndex] = const_.S4(10469);					//접수일련번호
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_RQST_SEQ;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10470);							//접수일자
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_ACPT_DT;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10471);							//접수번호
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_ACPT_NO;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10472);			//실명번호
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_RLNM_NO;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10473);				//본인인증시간
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_HNPH_CRTF_TIME;
		nIndex++;
		arrStrings[nIndex] = const_.S4(10474);								//본인인증 전화번호
		arrValues[nIndex] = GlobalValues.STEP_INFO.S_HNPH_NO;
		nIndex++;

		arrStrings[nIndex] = const_.S4(10475);
		arrValues[nIndex] = const_.S4(10476);
		nIndex++;
		arrStrings[nIndex] = const_.S4(10477);					//암호화폐 거래 목적
		// Index 1 selects one code and every other index the other. Index 1 never gets this far,
		// because onNext rejects it.
		if(m_comboCryptoCurrencyPurpose.getSelectIndex() == 1)
		    arrValues[nIndex] = const_.S4(10478);
		else
		    arrValues[nIndex] = const_.S4(10479);

		// Runs asynchronously and the reply arrives in onReceive as TASK_REQUEST_APPLY. The method
		// returns false, so onNext does not advance; moving on happens only in that reply handler.
		TaskParams params = new TaskParams(const_.S4(10480), arrStrings, arrValues, this, TASK_REQUEST_APPLY);
		new GetDataTask().execute(params);
		
		return false;
	}

	//서버에서 리스트 정보 다운로드하기
	private void requestJob()
	{
		// Sends the current paging state. The reply comes back under TASK_REQUEST_JOB and, on
		// success, leads to requestUserState.
		String[] keys = new String[]{
			const_.S4(10481),
			const_.S4(10482),
			const_.S4(10483)
			};

		String[] values = new String[]{
			m_strCNTN_GUBN,
			m_strNEXT_DATA,
			""
			};
		
		TaskParams params = new TaskParams(const_.S4(10484), keys, values, this, TASK_REQUEST_JOB);
		
		new GetDataTask().execute(params);
	}
	
	private void requestUserState() 
	{
		// The UUID is stored before sending so onReceive can match the decrypted reply's RQSTID
		// against it.
		m_RQSTID = Util.getUUID();

		String[] keys = new String[1];
		String[] values = new String[1];
		
		// The six keys and six values are paired by index, so both arrays must keep the same order
		// and length.
		String[] stepInfo = new String[6];
		String[] stepKey = {const_.S4(10485),
			    const_.S4(10486),
			    const_.S4(10487),
			    const_.S4(10488),
			    const_.S4(10489),
			    const_.S4(10490)};

		stepInfo[0] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;
		stepInfo[1] = GlobalValues.STEP_INFO.S_RLNM_NO;
		stepInfo[2] = GlobalValues.STEP_INFO.S_RQST_SEQ;
		stepInfo[3] = GlobalValues.STEP_INFO.S_ACPT_DT;
		stepInfo[4] = GlobalValues.STEP_INFO.S_ACPT_NO;
		stepInfo[5] = m_RQSTID;

		JSONObject jsonParam = new JSONObject();
			
		try
		{
			// A JSONException is only printed, and the request is still sent with whatever pairs
			// were added.
			for(int i=0; i<stepInfo.length; i++)
			{
				jsonParam.put(stepKey[i], stepInfo[i]);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// The whole JSON object is serialised and AES-256 encoded through Util, then sent as one
		// value under one key. The reply is decoded with Util.getDecryptAES in onReceive.
		String strCodeValue = jsonParam.toString();
		String strSalt = const_.S4(10491);
		strCodeValue = Util.strEncodeAES256(strSalt, strCodeValue);

		keys[0] = const_.S4(10492);
		values[0] = strCodeValue;
		
		TaskParams params = new TaskParams(const_.S4(10493), keys, values, this, TASK_REQUEST_USER_STATE);
		new GetDataTask().execute(params);
	}

	/**
	 * Turns off all three bottom-button states together; the same three calls also appear inline
	 * in setDefault, validateInput and onViewLoad.
	 */
	private void setBottomBtnFalse()
	{
		m_context.setBottomButtonEnable(false);
		m_context.setBottomButtonSelected(false);
		m_context.setBottomButtonArrowEnable(false);
	}

	/**
	 * Builds code and name arrays from mArrayJobInfo in the same order, then swaps both into
	 * m_JobCode and the combo so that a label and its code keep one index. A null or empty list
	 * leaves the built-in labels and codes in place.
	 */
	private void setComboJob() 
	{
		Array<String> array = new Array<String>();
		int nCount = 0;
		if(mArrayJobInfo != null)
		{
			nCount = mArrayJobInfo.size();
			if(nCount > 0)
			{
				String[] arrStrJobCode = new String[nCount];
				for(int i = 0; i < nCount; i++)
				{
					arrStrJobCode[i] = mArrayJobInfo.get(i).getStrJobCode();
					array.add(mArrayJobInfo.get(i).getStrJobName());
				}
				
				if(m_JobCode != null)
					m_JobCode = null;
				
				m_JobCode = arrStrJobCode;
				m_comboJobName.setArrList(array);
			}
		}
	}
 	
 	//입력값 초기화
	private void setDefault()
	{
		// 유저 이름 설정
		m_labelUserName.setText(GlobalValues.STEP_INFO.S_CUST_NM + const_.S4(10494));

		// Resets the form for a new visit. Foreign tax and crypto purpose get index 0 preselected,
		// while the job, residency and property combos are left with no selection (-1), so
		// validateInput fails until the user picks them.
		m_textInputPhoneNumber.SetText(GlobalValues.STEP_INFO.S_HNPH_NO);

		// Preselecting index 0 satisfies validateInput's requirement that foreign tax be index 0
		// unless the user changes it.
		m_comboAmerican.setComboListSelect(0);					//해외납세
		
		m_comboCryptoCurrencyPurpose.setComboListSelect(0);
		m_comboJobName.setNoSelected();							//직업명
		m_comboKorean.setNoSelected();							//영주권
		m_comboLiveKorea.setNoSelected();						//재한외국인
		m_comboSoyu.setNoSelected();							//소유부동산
		
		m_textInputEmail.setDefault();							//이메일
		m_textInputHomeAddress.setDefault();					//자택주소
		m_textInputJobNameEtc.setDefault();						//직업기타항목
		m_textInputJobAddress.setDefault();						//근무지주소
		m_textInputJobNumber.setDefault();						//전화번호
		m_textInputJobKind.setDefault();						//직종
		m_textInputJobPart.setDefault();						//직책
		m_textInputJobGrade.setDefault();						//직급
		
		// Clearing the address codes keeps an earlier visit's codes from being sent with a new
		// address.
		m_strComPostCode1 = "";
		m_strComPostCode2 = "";
		m_strComAddrSerial = "";
		m_strComAddrMangNo = "";
		m_strComAddrClsTp = "";
		
		m_strHomePostCode1 = "";
		m_strHomePostCode2 = "";
		m_strHomeAddrSerial = "";
		m_strHomeAddrMangNo = "";
		m_strHomeAddrClsTp = "";
		
		
		// onSelected shows this input again only when the chosen job code matches.
		m_layoutJobNameEtc.setVisibility(GONE);	//직업명 기타항목 비활성화

		m_context.setBottomButtonEnable(false);
		m_context.setBottomButtonSelected(false);
		m_context.setBottomButtonArrowEnable(false);
	}

    /**
     * Hides the work-address, job-kind, part and grade sections and applies the 1220 height. It
     * runs from the constructor and on every job selection, so these sections stay hidden
     * whichever job is picked.
     */
    private void setJobLayout()
    {
		m_layoutJobAddress.setVisibility(GONE);		//근무지주소
		m_layoutJobKind.setVisibility(GONE);		//직종
        m_layoutJobPart.setVisibility(GONE);		//직책
		m_layoutJobGrade.setVisibility(GONE);		//직급

		
		m_layoutBackground.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(LAYOUT_HEIGHT_JOB_ETC_TYPE_ETC);
    }

	/**
	 * Copies one column of a two-column table. A null or empty table returns null, and each row
	 * must have at least nIndex + 1 entries. For example, mArrayMoneySource with index 0 gives its
	 * 8 codes in row order.
	 */
	private String[] setUserInfoDataArray(String[][] array, int nIndex)
	{
		String[] ret = null;

		if(array != null)
		{
			int len = array.length;
			if(len > 0)
			{
				ret = new String[len];
				for(int i = 0; i < len; i++)
				{
					ret[i] = array[i][nIndex];
				}
			}
		}
		
		return ret;
	}

	/**
	 * Sets both the title and the text, so no earlier title carries over.
	 */
	private void showPopupNotice(String title, String text)
	{
		m_PopupNotice.setTitle(title);
		m_PopupNotice.setText(text);
		m_PopupNotice.show();
	}
	
	/**
	 * Disables the bottom button first; any failed check returns and leaves it disabled, and only
	 * when every check passes is it enabled. The checks match onNext's but show no messages. A
	 * combo index of -1 means nothing is chosen.
	 */
	private void validateInput()
    {
        m_context.setBottomButtonEnable(false);
        m_context.setBottomButtonSelected(false);
        m_context.setBottomButtonArrowEnable(false);

        if (m_comboFromMoney.getSelectIndex() < 0) {          //자금원천
            return;
        }
        if (m_comboPurpose.getSelectIndex() < 0) {            //거래목적
            return;
        }
        int nUserAmerican = m_comboAmerican.getSelectIndex();           //해외납세
        if (nUserAmerican < 0) return;           //해외납세
        // Only index 0 is accepted; index 1 keeps the button disabled.
        if(nUserAmerican != 0) return;    //해외납세

        int nUserKorean = m_comboKorean.getSelectIndex();              //영주권
        int nUserLiveKorea = m_comboLiveKorea.getSelectIndex();            // 재한외국인
        if (nUserKorean < 0) return;             //영주권
        if (nUserLiveKorea < 0) return;            // 재한외국인

        int nSoyu = m_comboSoyu.getSelectIndex();                //소유부동산
        if (nSoyu < 0) return;                //소유부동산
        // Property must be index 0; index 1 is refused just as -1 is.
        if(nSoyu == 1) return;			      //소유부동산

		if(m_comboCryptoCurrencyPurpose.getSelectIndex() < 0) return;
        if(m_comboCryptoCurrencyPurpose.getSelectIndex() == 1) return;
        
        if (m_comboJobName.getSelectIndex() < 0) return;                     //직업명
        int nSelIndex ;
        nSelIndex = m_comboJobName.getSelectIndex();
        // The job-etc text is required only when the selected job's code equals this constant; for
        // every other job it is ignored.
        if(m_JobCode[nSelIndex].equals(const_.S4(10495)))
        {
        	if(m_textInputJobNameEtc.GetText() == null || m_textInputJobNameEtc.GetText().length() == 0) return;
        }
        
        if (m_textInputHomeAddress.GetText().length() == 0) return;               //자택주소
        
        if(nUserKorean == 1) return;					//영주권
        if(nUserLiveKorea == 1) return;					//재한외국인
        
        // The email must contain two given substrings and also match the whole pattern. The
        // pattern is compiled again on every call.
        String string = m_textInputEmail.GetText();
		if(string.contains(const_.S4(10496)) == false) return;
        if(string.contains(const_.S4(10497)) == false) return;
  
        Pattern pattern = Pattern.compile(const_.S4(10498));
		if(pattern.matcher(string).matches() == false) return;

        m_context.setBottomButtonArrowEnable(true);
		m_context.setBottomButtonEnable(true);
		m_context.setBottomButtonSelected(true);
    }
	
	/**
	 * Linear search returning the first matching index, or -1 when nothing matches. Elements must
	 * be non-null because equals is called on them, while a null val simply matches nothing. For
	 * example, with the built-in codes, FindIndex(m_JobCode, "303") returns 11.
	 */
	public int FindIndex(String[] arr, String val)
	{
		int ret = -1;
		
		int len = arr.length;
		for(int i = 0; i < len; i++)
		{
			if(arr[i].equals(val))
			{
				ret = i;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * comAddr must be non-null. An empty address keeps all stored codes and text unchanged, which
	 * covers a popup closed without a choice. Validation runs in every case, so the bottom button
	 * reflects the current state.
	 */
	@Override
	public void OnPopupClose(int nType, String comPostCode1, String comPostCode2, String comAddr, String addrSerial, String addrClsTp)
	{
		if(!comAddr.equals("") && comAddr.length() > 0)
		{
			if(nType == TYPE_ADDRESS_HOME)
			{
				m_strHomePostCode1 = comPostCode1;
				m_strHomePostCode2 = comPostCode2;
				m_strHomeAddrSerial = addrSerial;
				m_strHomeAddrClsTp = addrClsTp;
				
				m_textInputHomeAddress.SetText(comAddr);
				// Both address inputs use text size 12 once an address is set, here and in the
				// user-state reply.
				m_textInputHomeAddress.setTextSize(12);
			}
			else
			{
				m_strComPostCode1 = comPostCode1;
				m_strComPostCode2 = comPostCode2;
				m_strComAddrSerial = addrSerial;
				m_strComAddrClsTp = const_.S4(10499);
				
				m_textInputJobAddress.SetText(comAddr);
				m_textInputJobAddress.setTextSize(12);
			}
		}
		
		validateInput();
	}
	/**
	 * Only the two address inputs open the popup, with the type that decides which field set
	 * OnPopupClose fills. Keyboards are hidden first so none stays over the popup.
	 */
	@Override
	public void onBackClickEvent(LLUITextInput object)
	{
		if(object.equals(m_textInputHomeAddress))
		{
			keyboardHideAll();
			m_popupAddress.onShow(TYPE_ADDRESS_HOME);
		}
		else if(object.equals(m_textInputJobAddress))
		{
			keyboardHideAll();
			m_popupAddress.onShow(TYPE_ADDRESS_JOB);
		}
		return;
	}

	/**
	 * Called when any combo is tapped, so no keyboard stays open while a list is shown.
	 */
	@Override
	public void onClick2()
	{
		keyboardHideAll();
	}

	/**
	 * The title is set once at the top; each failed check disables the button, shows its own text
	 * and returns false. When every check passes, the result is requestApply's, which is false, so
	 * the host only advances once the apply reply arrives.
	 */
	@Override
	public boolean onNext()
	{
		m_PopupNotice.setTitle(const_.S4(10500));
		
		if(m_comboFromMoney.getSelectIndex() < 0)//자금원천
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10501));
			m_PopupNotice.show();
			return false;
		}
		if(m_comboPurpose.getSelectIndex() < 0)//거래목적
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10502));
			m_PopupNotice.show();
			return false;
		}

		int nUserAmerican = m_comboAmerican.getSelectIndex();			//해외납세
		if(nUserAmerican < 0) // 값없음
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10503));
			m_PopupNotice.show();
			return false;
		}
		if(nUserAmerican == 1)
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10504));
			m_PopupNotice.show();
			return false;
		}

        int nUserKorean = m_comboKorean.getSelectIndex();              //영주권
		if(nUserKorean < 0) // 값없음
		{
			setBottomBtnFalse();
            m_PopupNotice.setText(const_.S4(10505));
			m_PopupNotice.show();
            return false;
		}
        int nUserLiveKorea = m_comboLiveKorea.getSelectIndex();            // 재한외국인
		if(nUserLiveKorea < 0) // 값없음
		{
			setBottomBtnFalse();
            m_PopupNotice.setText(const_.S4(10506));
			m_PopupNotice.show();
			return false;
		}
        
		if(m_comboSoyu.getSelectIndex() < 0)                //소유부동산
		{
			setBottomBtnFalse();
            m_PopupNotice.setText(const_.S4(10507));
			m_PopupNotice.show();
			return false;
		}
        if(m_comboSoyu.getSelectIndex() == 1) {
            setBottomBtnFalse();
            // The property and crypto messages come from string resources, while the other
            // messages come from const_.
            m_PopupNotice.setText(getResources().getString(R.string.msg_combo_soyu));
            m_PopupNotice.show();
            return false;
        }
            
		if(m_comboCryptoCurrencyPurpose.getSelectIndex() < 0)
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10508));
			m_PopupNotice.show();
			return false;
		}
		if(m_comboCryptoCurrencyPurpose.getSelectIndex() == 1) {
            setBottomBtnFalse();
			m_PopupNotice.setText(getResources().getString(R.string.msg_combo_crypto_currency_purpose));
            m_PopupNotice.show();
        return false;
		}
		
		if(m_comboJobName.getSelectIndex() < 0) 				//직업명
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10509));
			m_PopupNotice.show();
			return false;
		}

		int nSelIndex ;
		nSelIndex = m_comboJobName.getSelectIndex();

        if(m_JobCode[nSelIndex].equals(const_.S4(10510)))
        {
        	if(m_textInputJobNameEtc.GetText() == null || m_textInputJobNameEtc.GetText().length() == 0)
        	{
    			setBottomBtnFalse();
    			m_PopupNotice.setText(const_.S4(10511));
    			m_PopupNotice.show();
    			return false;
        	}
        }
        
		if(m_textInputHomeAddress.GetText().length() == 0)		//자택주소
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10512));
			m_PopupNotice.show();
			return false;
		}

		// Index 1 on either residency combo is refused here. Index 2 on the permanent-residency
		// combo passes this check.
		if(nUserKorean == 1 || nUserLiveKorea == 1)		//영주권, 재한외국인
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10518));
			m_PopupNotice.show();
			return false;
		}

		String string = m_textInputEmail.GetText();
		if(string.contains(const_.S4(10513)) == false || string.contains(const_.S4(10514)) == false)
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10517));
			m_PopupNotice.show();
			return false;
		}

		Pattern pattern = Pattern.compile(const_.S4(10515));
		if(pattern.matcher(string).matches() == false)
		{
			setBottomBtnFalse();
			m_PopupNotice.setText(const_.S4(10516));
			m_PopupNotice.show();
			return false;
		}

		return requestApply();
	}

	@Override
	public boolean onPrev()
	{
		return true;
	}

	/**
	 * Routes each reply by the task code given when the request was made; an unknown code is
	 * ignored.
	 */
	@Override
	public void onReceive(JSONObject jsonObj, int iTaskCode)
	{
		if(iTaskCode == TASK_REQUEST_APPLY)
		{
			// A null apply reply returns without any message.
			if(jsonObj == null)
				return;

			try
			{
				// Success needs both RST_CODE equal to the shared success code and resp_gubn equal
				// to "0". The returned step numbers overwrite STEP_INFO, so later requests send
				// them, and then the flow is forced to the next step.
				if(jsonObj.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE) && jsonObj.getString("resp_gubn").equals("0"))
				{
					GlobalValues.STEP_INFO.S_LAST_STEP_NO = jsonObj.getString("LAST_STEP_NO");
					GlobalValues.STEP_INFO.S_RQST_SEQ = jsonObj.getString("RQST_SEQ");
					GlobalValues.STEP_INFO.S_ACPT_DT = jsonObj.getString("ACPT_DT");
					GlobalValues.STEP_INFO.S_ACPT_NO = jsonObj.getString("ACPT_NO");
					App.getInstance().getBidaeMyeonActivityContext().goNextStepForce();
				}
				else
				{
					m_PopupNotice.setTitle("알림");
					m_PopupNotice.setText(jsonObj.getString("resp_mesg").trim());
					m_PopupNotice.show();
				}
			}
			catch (JSONException e)
			{
				// A missing field only prints the stack trace and shows no popup.
				e.printStackTrace();
	         }
	  
		}
		else if(iTaskCode == TASK_REQUEST_USER_STATE)
		{
			if(jsonObj == null)
			{
				m_PopupNotice.setTitle(const_.S4(10519));
				m_PopupNotice.setText(const_.S4(10520));
				m_PopupNotice.show();
				return;
			}

			try
			{
				// The reply carries one AES-encoded string, which is decrypted and parsed as JSON.
				// Its RQSTID must equal m_RQSTID; otherwise a reply from an earlier request could
				// overwrite the form, so it is refused with a notice.
				String strResult = jsonObj.getString("RTNOUT");
				String strConValue = Util.getDecryptAES(strResult);

				JSONObject jsonSendData = new JSONObject(strConValue);

				String strUesCode = jsonSendData.getString("RST_CODE");

				String strKycRqstid = jsonSendData.getString("RQSTID");
				
				if(!strKycRqstid.equals(m_RQSTID))
				{
					m_PopupNotice.setTitle("알림");
					m_PopupNotice.setText("잘못된 요청입니다.");
					m_PopupNotice.show();
					return;
				}
				
				// Any other result marks the user as new and leaves setDefault's empty form in
				// place.
				if(strUesCode.equals(GlobalValues.SUCCESS_CODE) && jsonSendData.getString("resp_gubn").equals("0"))
				{
					m_bNewMember = false;
					String strSaveValue = jsonSendData.getString("PERS_EDD_DEAL_PRPS_TP");
					// The saved code is mapped back to a combo index through the code column; an
					// unknown code leaves the combo unchanged.
					int nSaveIndex = FindIndex(m_strAccountPurposeCode, strSaveValue);
					
					if(nSaveIndex >= 0)
						m_comboPurpose.setComboListSelect(nSaveIndex);
					
					m_strAmerican = jsonSendData.getString("AMRC_YN");
					m_strKorean = jsonSendData.getString("LCFR_TP");
					m_strResidence = jsonSendData.getString("DMST_LIVE_YN");
					// The combo is reset to index 0 regardless of the AMRC_YN value just stored.
					m_comboAmerican.setComboListSelect(0);
					
					String strUserEmail = jsonSendData.getString("EMAIL_ADDR");
					strUserEmail = strUserEmail.trim();
					m_textInputEmail.SetText(strUserEmail);
					
					String strJobId = jsonSendData.getString("KYC_JOB_TP");
					
					// The job code is trimmed before lookup. m_JobCode holds the server list by
					// now if parseJobInfo received entries, because this request is only sent
					// after that parse.
					int nJobIndex = FindIndex(m_JobCode, strJobId.trim());
					if(nJobIndex >= 0)
						m_comboJobName.setComboListSelect(nJobIndex);

					// This compares against the literal "605", while onSelected compares against a
					// const_ value.
					if("605".equals(strJobId.trim()))
					{
						m_layoutJobNameEtc.setVisibility(VISIBLE);
						String strSaleName = jsonSendData.getString("KYC_JOB_TP_ETCN");
						m_textInputJobNameEtc.SetText(strSaleName.trim());
					}
					
					String strComAddr = jsonSendData.getString("OFFC_ADDR");
					strComAddr = strComAddr.trim();
					m_textInputJobAddress.SetText(strComAddr);
					m_textInputJobAddress.setTextSize(12);
					
					m_strComAddrClsTp = jsonSendData.getString("OFFC_ADDR_CLS_TP");
					m_strComAddrMangNo = jsonSendData.getString("OFFC_ROAD_NM_SEQ").trim();
					m_strComAddrSerial = jsonSendData.getString("OFFC_BLDG_MANG_NO").trim();
					m_strComPostCode1 = jsonSendData.getString("OFFC_TH01_PSCD");
					m_strComPostCode2 = jsonSendData.getString("OFFC_TH02_PSCD");

					m_strHomePostCode1 = jsonSendData.getString("HOME_TH01_PSCD");
					m_strHomePostCode2 = jsonSendData.getString("HOME_TH02_PSCD");

					String strFound = jsonSendData.getString("PERS_DELR_AMT_SRC_TP");		//자금원천
					// ignoreFirstMoney is raised only when a match is found, just before the
					// selection, so the early return in onSelected pairs with this call.
					int nFoundIndex = FindIndex(m_strMoneySourceCode, strFound);
					if(nFoundIndex >= 0)
					{
						ignoreFirstMoney = true;
						m_comboFromMoney.setComboListSelect(nFoundIndex);
					}
					
					String strHomeAddr = jsonSendData.getString("HOME_ADDR");	//집주소 기본주소값
					strHomeAddr = strHomeAddr.trim();
					m_textInputHomeAddress.SetText(strHomeAddr);
					m_textInputHomeAddress.setTextSize(12);
					
					m_strHomeAddrClsTp = jsonSendData.getString("HOME_ADDR_CLS_TP");
					m_strHomeAddrMangNo = jsonSendData.getString("HOME_ROAD_NM_SEQ");
					m_strHomeAddrSerial = jsonSendData.getString("HOME_BLDG_MANG_NO");
					
					String strHome = "";
					String strHomeTelno = jsonSendData.getString("HOME_TEL_TH01_NO").trim();			// 집지역번호
					strHome += strHomeTelno;

					strHomeTelno = jsonSendData.getString("HOME_TEL_TH02_NO").trim();	// 집국번호
					strHome += strHomeTelno;

					strHomeTelno = jsonSendData.getString("HOME_TEL_TH03_NO").trim();	// 전화번호
					strHome += strHomeTelno;

					String strJob = "";
					String strJobTelno = jsonSendData.getString("OFFC_TEL_TH01_NO").trim();			// 직장지역번호
					strJob += strJobTelno;

					strJobTelno = jsonSendData.getString("OFFC_TEL_TH02_NO").trim();	// 직장국번호
					strJob += strJobTelno;

					strJobTelno = jsonSendData.getString("OFFC_TEL_TH03_NO").trim();	// 전화번호
					strJob += strJobTelno;

					// The three trimmed parts are joined with no separator, for example "02" +
					// "123" + "4567" gives "021234567". An empty result leaves the input
					// unchanged.
					if(strJob.length() > 0)
						m_textInputJobNumber.SetText(strJob.trim());
					
					jsonSendData.getString("RLOW_ACRD_YN");

					// DEPT_NM fills the part input, PSTN_NM the grade input and OFFC_NM the kind
					// input.
					String strJobPart = jsonSendData.getString("DEPT_NM");			//부서명
					strJobPart = strJobPart.trim();
					m_textInputJobPart.SetText(strJobPart);
					
					String strJobGrade = jsonSendData.getString("PSTN_NM");			//직위명
					strJobGrade = strJobGrade.trim();
					m_textInputJobGrade.SetText(strJobGrade);
					
					String strJobKind = jsonSendData.getString("OFFC_NM");			//직장명
					strJobKind = strJobKind.trim();
					m_textInputJobKind.SetText(strJobKind);
					
				}
				else 
				{
					m_bNewMember = true;
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
		else if(iTaskCode == TASK_REQUEST_JOB)
		{
			if(jsonObj == null)
			{
				m_PopupNotice.setTitle(const_.S4(10523));
				m_PopupNotice.setText(const_.S4(10524));
				m_PopupNotice.show();
				return;
			}

			try
			{
				// The job list is parsed before requestUserState is sent, so the saved job code is
				// looked up against the new codes. Unlike the other branches, a JSON error here
				// shows a popup.
				if("0".equals(jsonObj.getString("resp_gubn")))
				{
					//직업리스트 파싱
					parseJobInfo(jsonObj);
					//사용자 정보 요청
					requestUserState();
				}
				else
				{
					m_PopupNotice.setTitle("알림");
					m_PopupNotice.setText(jsonObj.getString("resp_mesg").trim());
					m_PopupNotice.show();
				}
			}
			catch (JSONException e)
			{
				m_PopupNotice.setTitle(const_.S4(10521));
				m_PopupNotice.setText(const_.S4(10522));
				m_PopupNotice.show();
			}	
		}
	}

	/**
	 * Every selection turns the title black. Most branches open the next empty combo to walk the
	 * user through the form, and all paths except the fund-source early return end in
	 * validateInput.
	 */
	@Override
	public void onSelected(HLUIComboButton object, LLUIButton btnobject, int nIndex)
	{
		//선택 글씨 폰트 색 
		object.setComboTitleColor(Color.rgb(  0x00, 0x00, 0x00 ));
		if(object.equals(m_comboFromMoney))//자금원천
		{
            // Returning here also skips validateInput for this one programmatic selection.
            if(ignoreFirstMoney) {
                ignoreFirstMoney = false;
                return;
            }

			// The next combo opens only when it has no selection yet, so changing an earlier
			// answer does not reopen combos that are already filled.
			if(m_comboPurpose.getSelectIndex() < 0)
			{
				m_comboPurpose.show();
			}
		}
		else if(object.equals(m_comboPurpose))
		{
			if(m_comboJobName.getSelectIndex() < 0)
			{
				m_comboJobName.show();
			}
		}
		else if(object.equals(m_comboJobName))
		{
			setJobLayout();
			// Matching either group fills the job kind, part and grade with fixed text; any other
			// job clears them.
			if(checkJobKind(JOB_ETC_TYPE_OTHERS) || checkJobKind(JOB_ETC_TYPE_ETC))
			{
				m_textInputJobKind.SetText(const_.S4(10526));
				m_textInputJobPart.SetText(const_.S4(10527));
				m_textInputJobGrade.SetText(const_.S4(10528));
			}
			else 
			{
				m_textInputJobKind.setDefault();
				m_textInputJobPart.setDefault();
				m_textInputJobGrade.setDefault();
			}

			int nJobSel = m_comboJobName.getSelectIndex();
			// Guards against -1 before indexing, so the etc input shows only for a chosen job
			// whose code matches.
			m_layoutJobNameEtc.setVisibility(nJobSel >= 0 && m_JobCode[nJobSel].equals(const_.S4(10495)) ? VISIBLE : GONE);

			if(m_comboAmerican.getSelectIndex() < 0)
			{
				m_comboAmerican.show();
			}
		}
		else if(object.equals(m_comboAmerican))
		{
			
		}
		else if(object.equals(m_comboKorean))
		{
			// Index 0 with residency still empty scrolls to that combo and opens it 200 ms later.
			// Index 1 or 2 shows a notice, setting only the text, so the popup keeps its last
			// title.
			int koreanAsIndex = m_comboKorean.getSelectIndex();
			if(koreanAsIndex == 0 && m_comboLiveKorea.getSelectIndex() < 0)
			{
				m_scrollview.smoothScrollTo(0, m_comboLiveKorea.getTop());
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						m_comboLiveKorea.show();
					}
				}, 200);
			}
			else if(koreanAsIndex == 1 || koreanAsIndex == 2)
			{
				m_PopupNotice.setText(const_.S4(10525));
				m_PopupNotice.show();
			}
		}
		else if(object.equals(m_comboLiveKorea))
		{
		    int cindex = m_comboLiveKorea.getSelectIndex();
			if(cindex == 0 && m_comboSoyu.getSelectIndex() < 0) {
			    m_comboSoyu.show();
			}
			// Only index 1 shows the notice; index 0 may open the property combo instead.
			if(cindex == 1) {
			    m_PopupNotice.setText(const_.S4(10525));
			    m_PopupNotice.show();
            }
		}
		else if(object.equals(m_comboSoyu))
		{
			if(m_comboSoyu.getSelectIndex() == 1) {
				showPopupNotice(const_.S4(10529), getResources().getString(R.string.msg_combo_soyu));
			} else {
				if(m_comboCryptoCurrencyPurpose.getSelectIndex() < 0) {
                	m_comboCryptoCurrencyPurpose.show();
				}
			}
		}
		else if(object.equals(m_comboCryptoCurrencyPurpose))
		{
			// Focus and the forced keyboard apply only to new members; a returning member's email
			// is already filled from the reply.
			if(m_comboCryptoCurrencyPurpose.getSelectIndex() == 0) {
                if(m_bNewMember) {
                    m_textInputEmail.requestFocus();
                    m_textInputEmail.onTouchEvent(true);
                    m_textInputEmail.setFocusable(true);
                    // The service name comes from const_.S4 and the result is cast to
                    // InputMethodManager.
                    InputMethodManager imm = (InputMethodManager) m_context.getSystemService(const_.S4(10530));
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
			} else if(m_comboCryptoCurrencyPurpose.getSelectIndex() == 1) {        
				showPopupNotice(const_.S4(10531), getResources().getString(R.string.msg_combo_crypto_currency_purpose));
			}
		}
		
		validateInput();
		
		return;
	}

	/**
	 * Runs on each visit to this step. It hides Prev, shows Next, disables the button and resets
	 * the form, then opens the fund-source combo 50 ms later. requestJob then starts the chain
	 * that loads the job list and the saved answers.
	 */
	@Override
	public void onViewLoad()
	{
		m_context.showPrevButton(false);
		m_context.showNextButton(true);

		//초기화
		m_context.setBottomButtonEnable(false);
		m_context.setBottomButtonSelected(false);
		m_context.setBottomButtonArrowEnable(false);

		setDefault();

		m_scrollview.scrollTo(0, 0);
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				m_comboFromMoney.show();
			}
		}, 50);
		
		requestJob();
	}

	/**
	 * true selects index 1 and false index 0. Index 1 makes validateInput keep the bottom button
	 * disabled.
	 */
	public void setM_comboAmerican(boolean isUser) 
	{
		int nSelIndex = isUser ? 1 : 0;

		m_comboAmerican.setComboSelectIndex(nSelIndex);
		
		validateInput();
	}
	
	/**
	 * Opens only the first still-empty combo among permanent residency, residency, property and
	 * crypto purpose, then stops. Once all four are chosen it does nothing.
	 */
	public void validateInputsStep1_reshow() 
	{

	    if(m_comboKorean.getSelectIndex() < 0) {
            m_comboKorean.show();
            return;
        }
	    if(m_comboLiveKorea.getSelectIndex() < 0) {
            m_comboLiveKorea.show();
            return;
        }

		if(m_comboSoyu.getSelectIndex() < 0) {
            m_comboSoyu.show();
            return;
        }
		
		if(m_comboCryptoCurrencyPurpose.getSelectIndex() < 0) {
            m_comboCryptoCurrencyPurpose.show();
		}
	}
	
	/**
	 * Holds one job code/name pair from the server list. It is a non-static inner class, so each
	 * instance keeps a reference to the enclosing view.
	 */
	private class JobInfo
	{
		public String strJobCode = "";
		public String strJobName = "";
		
		public JobInfo() 
		{
		}
		
		public String getStrJobCode() { return strJobCode; }
		public String getStrJobName() { return strJobName; }
		public void setStrJobCode(String value) { strJobCode = value; }
		public void setStrJobName(String value) { strJobName = value; }
	}

	/**
	 * Permission results are received and ignored.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
