/*
 * A popup numeric keypad that edits one number in one of eighteen modes, from plain and account
 * entry to order volume, order price with a price ladder, decimals, signed values and a stock
 * volume and amount calculator. Callers open it with showKeypad, which stores the mode and length
 * limit, seeds the shared buffer currentNumber, then runs setInput to render, setType to show or
 * hide keys and onView to show the SUIPopup. Each tap goes through onClick: the first digit key
 * after opening clears the seeded text, then a per-mode inputType method edits the buffer, and
 * confirm, cancel, ladder rows or price labels report through the listener's onKeypadComplete
 * before closeView. In the stock volume mode an OrientationEventListener switches between portrait
 * and landscape layouts, and calStockVolumePrice keeps the volume and amount labels consistent
 * with the current price.
 */
package privovik.lui;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;
import privovik.sui.SUIRadioButton;

import rentebex.LColor;
import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.DataFormatter;

import unnamed.StringDecryptor;

/**
 * Inflates its own layout and runs inside an SUIPopup; the KEYPAD_ constants are the mode codes
 * stored in m_Type, and every one from 0 to 17 has a case in setInput, which picks the formatting,
 * and in onClick, which picks the input method, though several modes share one method.
 */
public class HLUINumberKeypad extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

	// 주문에서 type 과 동일
	public final static int KEYPAD_NORMAL_NONE = 0;
	public final static int KEYPAD_NORMAL_ACCOUNT = 1;
	public final static int KEYPAD_NORMAL_PASSWORD = 2;	// *표시
	public final static int KEYPAD_JUMUN_VOLUME = 3;	// up/down button, 보유종목
	public final static int KEYPAD_JUMUN_VOLUME_NOSP = 4; // up/down button, 보유종목 X (ex 증거금 매도)
	public final static int KEYPAD_JUMUN_PRICE_MEASU = 5; // 매수,매도호가버튼 호가 표시
	public final static int KEYPAD_JUMUN_PRICE_MEASU_P = 6; // 매수,매도호가버튼 호가 표시 PRESENT / PREVIOUS
	public final static int KEYPAD_JUMUN_PRICE_MEADO = 7;// 매도,매수호가버튼 호가 표시
	public final static int KEYPAD_JUMUN_PRICE_MEADO_M = 8;   // 매도,매수호가버튼+증거금 매수/매도 호가 표시	
	/**
	 * Codes 9 to 17 follow the same pattern as the ones above; setType gives each its own key
	 * visibility set, and modes 11 and 12 also swap the input area for the stock volume or stock
	 * price layout.
	 */
	public final static int KEYPAD_HWANJEON_NONE = 9;
	public final static int KEYPAD_NORMAL_WITH_LENGTH = 10;   // 길이표시
	public final static int KEYPAD_STOCK_JUMUN_VOLUME = 11;   // 장내옵션 잔고로 인한 수정/정정/취소, 시장가로 매매
	public final static int KEYPAD_STOCK_JUMUN_PRICE = 12;   // 장내옵션 잔고로 인한 수정/정정/취소, 시장가로 매매
	public final static int KEYPAD_NORMAL_POINT = 13;   // 소수점
	public final static int KEYPAD_NORMAL_PLUSMINUS = 14;   // + ,-
	public final static int KEYPAD_NORMAL_CHART = 15;
	public final static int KEYPAD_IPCHULKUM = 16;
	public final static int KEYPAD_CHART_WITH_LENGTH = 17;
	
	// 호가 리스트 최대 개수
	private static int mMaxVolume		= 30;
	
	/**
	 * Exchange codes passed to setOption; they decide the ladder step m_Pip and the display format
	 * mValueFormat, and isDotLimit reads the same values back from m_option.
	 */
	public final static int EXCHANGE_NORMAL = 0;
	public final static int EXCHANGE_USA = 1;
	public final static int EXCHANGE_JPY = 2;
	
	/**
	 * Market codes stored in m_iMarketType; only MARKET_BASE_VOL10 makes getDevideVolume round
	 * divided volumes down to tens.
	 */
	public final static int MARKET_BASE_VOL10	= 0;
	public final static int MARKET_BASE_VOL1 	= 1;
	/**
	 * Order codes stored in m_iJumunType; getDevideVolume rounds only for JUMUN_OVERTIME, and
	 * setLayoutForStockStyle forces portrait layout for any code other than JUMUN_BASE.
	 */
	public final static int JUMUN_BASE = 0;
	public final static int JUMUN_RESERVE = 1;
	public final static int JUMUN_OVERTIME = 2;
	
	/**
	 * Base value of the price ladder, set in setPriceValue; every ladder row shows this value plus
	 * a multiple of m_Pip.
	 */
	private Double number;
	/**
	 * The edit buffer shared by every input method, setInput and the confirm handling; several
	 * methods replace it with a new StringBuffer instead of editing it, so a reference held
	 * elsewhere can go stale after any key press.
	 */
	private StringBuffer currentNumber;
	/**
	 * Set by showKeypad and setKeypad so that the first digit, dot or zero key in onClick wipes
	 * the seeded value instead of appending to it; onClick clears the flag on every tap.
	 */
	private boolean mCheckNumberKey;
	
	/**
	 * Starts at -1 so that the first setOption call always takes effect; after that a call with 0
	 * leaves the earlier non-zero option in place.
	 */
	private int m_option;
	/**
	 * The view setInput writes into; it is usually m_TextViewNormal, but in the stock volume mode
	 * setStockVolumeInput points it at either the volume label or the amount label.
	 */
	private TextView inputTextView;
	private RelativeLayout m_viNumberKeypad;
	private SUIPopup mPopupWindow;
	private LinearLayout m_LayoutBasicBack;
	private LinearLayout m_LayoutNormalInput;
	private View inputUpperView;
	private SUIButton m_TextViewNormal;
	private LinearLayout m_LayoutKeypad;
	private LinearLayout m_LayoutLeft;
	private LinearLayout m_LayoutCenter;
	private LinearLayout m_LayoutLogo;
	private SUIButton m_number_0;
	private SUIButton m_number_1;
	private SUIButton m_number_2;
	private SUIButton m_number_3;
	private SUIButton m_number_4;
	private SUIButton m_number_5;
	private SUIButton m_number_6;
	private SUIButton m_number_7;
	private SUIButton m_number_8;
	private SUIButton m_number_9;
	private SUIButton m_number_up;
	private SUIButton m_number_down;
	private SUIButton m_number_spacial;
	private SUIButton m_number_PlusMinus;
	private SUIButton m_number_00;
	private SUIButton m_number_dot;
	private SUIButton m_number_000;
	private SUIButton m_number_backspace;
	private SUIButton m_number_clear;
	private SUIButton m_number_cancle;
	private SUIButton m_number_confirm;
	private View m_jumunView;
	private LinearLayout m_jumunVolumeView;
	private ListView m_jumunVolumeList;
	private ArrayList<String> m_jumunVolumeListArray;
	private TextView m_jumunPrice;
	private TextView m_jumunPriceText;
	private RelativeLayout m_jumunPricelistView;
	/**
	 * Current mode, one of the KEYPAD_ codes; it is set only by the showKeypad overloads and read
	 * by every dispatch switch.
	 */
	private int m_Type;
	/**
	 * Length limit checked before each key is applied; for KEYPAD_NORMAL_PLUSMINUS a leading minus
	 * sign is not counted against it.
	 */
	private int m_maxLength;
	/**
	 * Integer-digit and fraction-digit limits for KEYPAD_NORMAL_POINT, set only by the
	 * four-argument showKeypad.
	 */
	private int m_maxLen1;
	private int m_maxLen2;
	/**
	 * One {price, label} pair per ladder row, kept in the same order as mPriceListViewRows;
	 * onClick sends element 0 of the tapped row's pair to the listener.
	 */
	private ArrayList<String[]> m_jumunPriceListArray;
	
	private ScrollView mPriceListScrollView;
	private LinearLayout mPriceListView;
	/**
	 * Parallel arrays for the 49 ladder rows built in initLUINormalKeypad: the row view, its price
	 * text and its offset text.
	 */
	private LinearLayout[] mPriceListViewRows;
	private TextView[] mPriceView;
	private TextView[] mPipView;
	private ImageView mPriceListViewBG;
	
	/**
	 * Receives every result; each call into it checks for null first, so a keypad with no listener
	 * still closes on confirm or cancel.
	 */
	private $OnLUINormalKeypadListener normalKeypadListener;
	
	/**
	 * Orientation last applied by setSensorDedigator or its listener; the listener compares
	 * against it so it lays out again only when the orientation really changes.
	 */
	private boolean m_bIsPortrait;
	
	// 주식잔고를 위한 Section
	private LinearLayout m_LayoutHelpPopup;
	/**
	 * Views of the stock volume and amount calculator and its help popup; setStockVolumeControl
	 * reassigns the radio button and the price and amount labels between their portrait and
	 * landscape copies.
	 */
	private LinearLayout m_HelpPopupLayout;		
	private SUILabel m_HelpPopupTitle;
	private SUILabel m_HelpPopupText;
	private SUILabel m_LabPriceHigh;
	private SUILabel m_LabTitleHigh;
	private SUILabel m_LabPriceLow;
	private SUILabel m_LabTitleLow;
	private LinearLayout m_LayoutPriceHigh;
	private LinearLayout m_LayoutPriceLow;
	private LinearLayout m_LayoutStkVolRow1;
	private LinearLayout m_LayoutStkVolRow2;
	private LinearLayout m_LayoutStkVolRow3;
	private LinearLayout m_LayoutStkInput;
	private LinearLayout m_LayoutStockPrice;
	private FrameLayout m_LayoutStkVolBtn;
	private LinearLayout m_LayoutStkVolBtnVolume;
	private LinearLayout m_LayoutStkVolBtnPrice;	
	private ListView m_ListViewPrice;
	private SUILabel m_LabVolTitle1;
	private SUILabel m_LabVolTitle2;
	private SUILabel m_LabVolTitle3;
	private SUILabel m_LabVolTitle4;
	private SUILabel m_LabVolTitle5;
	private SUILabel m_LabVolTitle6;
	private SUILabel m_LabVolLandTitle1;
	private SUILabel m_LabVolLandTitle2;
	private SUILabel m_LabVolLandTitle3;
	private SUILabel m_LabVolLandTitle4;
	private LinearLayout m_LayoutStkVolInput;
	private SUILabel m_SckVolInputVolume;
	private SUILabel m_SckVolInputPrice;
	private SUIButton m_BtnSckVolUp;
	private SUIButton m_BtnSckVolDown;
	private SUIButton m_BtnSckVolHelp;
	private SUIButton m_BtnSckVolHelpLan;
	private SUIButton m_BtnHelpPopupColse;
	private SUIButton m_BtnStkVol2;
	private SUIButton m_BtnStkVol3;
	private SUIButton m_BtnStkVol4;
	private SUIButton m_BtnStkVol5;
	private SUIButton m_BtnStkVol1man;
	private SUIButton m_BtnStkVol10man;
	private SUIButton m_BtnStkVol50man;
	private SUIButton m_BtnStkVol100man;	
	private SUIRadioButton m_RabtnSckVol;
	private SUILabel m_SckVolPrice;
	/**
	 * Orientation listener created by setSensorDedigator; closeView disables it so a closed keypad
	 * stops reacting to rotation.
	 */
	private OrientationEventListener m_Oel;
	private View m_VolBg;

	private String titleText;
	private String mValueFormat;
	private String listFormat;
	/**
	 * Step between ladder rows; setOption sets it to 0.0001 or 0.01, and the default option branch
	 * keeps whatever value it had before.
	 */
	private Double m_Pip;
	
	// 주식 수량 제한 String-Length
	private int m_MaxVolLeng = 11;
	/**
	 * Floor applied by the down keys in inputTypeVolume and inputTypeStkVolume; -1 means no floor,
	 * and the result is also never allowed below 0.
	 */
	private int mMinVolume=-1;
	/**
	 * Step for the up and down keys in the stock volume mode, set by setPointValue; any value
	 * above 1 also makes calStockVolumePrice round its derived volume down to tens.
	 */
	private int m_iVolMove = 1;
	/**
	 * Order code compared with the JUMUN_ constants; the constructor defaults it to JUMUN_OVERTIME
	 * until setJumunType is called.
	 */
	private int m_iJumunType;
	
	// 장내옵션 최고최소가 (가로모드)
	private int m_iMaxPrice;
	/**
	 * Stored by setMaxMinPrice as absolute values.
	 */
	private int m_iMinPrice;
	private int m_iPriceBase;
	private int m_iCurrentIndex;
	/**
	 * True while the stock volume mode edits the share count and false while it edits the amount;
	 * calStockVolumePrice, inputTypeStkVolume and the confirm handling all branch on it.
	 */
	private boolean m_bIsVolume;
	/**
	 * Market code compared with the MARKET_ constants; it defaults to MARKET_BASE_VOL1, so divided
	 * volumes are not rounded until setMarketType changes it.
	 */
	private int m_iMarketType;
	
	// 해외선옵에은 사용 체크하고 ELW에서는 체크안함
	private boolean m_bELW = false;
	/**
	 * Declared here but not read by any of the methods in this class.
	 */
	private int m_iJongmokGubun;
	
	/**
	 * Inflates the layout with this view as its parent, wires up every child through
	 * initLUINormalKeypad, and only then hands the inflated tree to a new SUIPopup, so the popup
	 * shows views that already have listeners and sizes.
	 */
	public HLUINumberKeypad(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The service name passed to getSystemService comes from the decryptor call; the cast
		// shows that the result is used as the layout inflater.
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(StringDecryptor.decryptBytesB(-2011323621, new byte[0], 1904446157));
		// Passing this as the root attaches the inflated layout to this view, and inflate then
		// returns that root, so m_viNumberKeypad is this keypad and its findViewById calls search
		// the whole layout.
		m_viNumberKeypad = (RelativeLayout) inflater.inflate(R.layout.c_hluinomalkeypad, this);
		
		// Must run before the popup is built, because the popup is given the view tree that this
		// call fills in.
		initLUINormalKeypad();
		
		mPopupWindow = new SUIPopup(this.getContext());
		mPopupWindow.setStyle(12);
		mPopupWindow.setView(m_viNumberKeypad);
	}

	/**
	 * Keeps the other stock field consistent with the one being typed: in volume mode it shows
	 * price times volume as the amount, and in amount mode it shows amount divided by price as the
	 * volume. As a side effect it normalises currentNumber through checkZero and turns an empty
	 * buffer into "0".
	 */
	private void calStockVolumePrice() {

		String strPrice = m_SckVolPrice.getText().toString();
		// The price label is shown with thousands separators, so those commas are removed before
		// it is parsed.
		strPrice = DataFormatter.removeComma(strPrice);

		if(m_bIsVolume) {
			// Strips a lone leading zero so the buffer parses as the number the user sees.
			currentNumber = checkZero(currentNumber);
			
			if(currentNumber.length() <= 0)
				currentNumber.append(0);

			// Volume mode example: price 12,500 and volume 30 give 12,500 × 30 = 375,000 in the
			// amount label.
			String strVolume = String.valueOf(currentNumber);
			// The cast applies to the first operand only, so the multiplication itself runs in
			// long arithmetic and a large price times a large volume does not wrap around as an
			// int product would.
			long lPrice = (long) Util.parseInteger(strPrice).intValue() * Util.parseInteger(strVolume).intValue();
			// The decryptor result is concatenated with lPrice to make the string argument for
			// GetFormattedString.
			m_SckVolInputPrice.setText(DataFormatter.GetFormattedString(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030) + lPrice, 65));
		} else {
			// Amount mode: the buffer holds the amount, so it is normalised the same way before
			// the division below.
			currentNumber = checkZero(currentNumber);
			
			if(currentNumber.length() <= 0)
				currentNumber.append(0);

			String strPrice2 = String.valueOf(currentNumber);
			long lPrice = Util.parseInteger(strPrice).intValue();
			// Integer division truncates the volume; for example an amount of 100,000 at price
			// 3,000 gives 33 shares.
			long lVolume = Util.parseDouble(strPrice2).longValue() / lPrice;
			// With a step above 1 the volume is rounded down to whole tens, so the 33 above
			// becomes 30.
			if(m_iVolMove > 1) 
				lVolume = (lVolume / 10) * 10;
			m_SckVolInputVolume.setText(DataFormatter.GetFormattedString(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030) + lVolume, 65));
		}
	}
	
	/**
	 * Drops a lone leading zero so the next digit replaces it: "0" becomes "" and "00" becomes
	 * "0". The buffer is edited in place and also returned, and callers assign the result back to
	 * currentNumber.
	 */
	private StringBuffer checkZero(StringBuffer strCurNumber) {
		
		// An empty buffer is returned as is, so the Double parse below never sees empty text.
		if(strCurNumber.length() < 1) {
			return strCurNumber;
		}
		
		// A lone minus sign, typed in plus/minus mode before any digit, is not numeric text and
		// would make Double.valueOf throw NumberFormatException, so it is returned unchanged.
		if(strCurNumber.length() == 1 && strCurNumber.charAt(0) == '-') {
			return strCurNumber;
		}
		
		// A non-zero value is left unchanged; only text that parses to zero is trimmed.
		Double value = Double.valueOf(String.valueOf(strCurNumber));
		if(value == 0) {
			// A zero value whose second character equals the one-character string that isFindDot
			// searches for is kept whole; in every other case only the first character is deleted.
			if (strCurNumber.length() > 1 && strCurNumber.substring(1, 2).equals(StringDecryptor.decryptBytesD(new byte[]{108}, 1674713111, 961308034, -1660942849)))
				return strCurNumber;
			else
				strCurNumber.delete(0, 1);
		}
		
		return strCurNumber;
	}
	
	/**
	 * Rounds a divided volume down to tens only for MARKET_BASE_VOL10 together with
	 * JUMUN_OVERTIME, so 125 / 2 = 62 becomes 60; for every other combination the volume is
	 * returned unchanged.
	 */
	private int getDevideVolume(int nVolume) {
		if(m_iMarketType == MARKET_BASE_VOL10) {
			switch(m_iJumunType) {
				case JUMUN_BASE:
				case JUMUN_RESERVE:
					break;
					
				case JUMUN_OVERTIME:
					nVolume = (nVolume /10)*10;
					break;
					
				default:
					break;
			}
		}					
			
		return nVolume;
	}
	
	/**
	 * Shared by all instances, because the backing field is static and stays at 30 in the code
	 * shown.
	 */
	static public int getMaxVolume()
	{
		return mMaxVolume;
	}

	/**
	 * Scales the fixed pixel sizes of the layout to the current screen through
	 * ConversionPixelToDpi. Must run after initLUINormalKeypad has looked up every view it
	 * resizes.
	 */
	private void initConversion() {
		int nScreenWidth = Util.getSystemWidth();
		int nScreenHeight = Util.getSystemHeight();

		// Both sides must differ for the rescale to run: a 480 × 854 screen skips this block
		// because its width is still 480.
		if(nScreenWidth != 480 && nScreenHeight != 800) {
			// 비율 적용
			int dpi = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(7);
			int dpi2 = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
			LinearLayout ll = (LinearLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_textview_layout);
			ll.setPadding(dpi, dpi2,dpi, dpi2);
			
			m_LayoutBasicBack.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(666);
			m_LayoutNormalInput.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(276);
			m_LayoutStkVolInput.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(276);
			
			LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams)m_jumunView.getLayoutParams();
			parm.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(204);
			
			RelativeLayout.LayoutParams rParm = (RelativeLayout.LayoutParams)m_VolBg.getLayoutParams();
			rParm.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(175);
		}
		
		// These widths and the help popup margins are scaled on every screen size, outside the
		// rescale condition above.
		m_number_up.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(64);
		m_number_down.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(64);
		
		m_HelpPopupLayout.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(300);
		m_HelpPopupLayout.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(300);
		
		LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams)m_BtnHelpPopupColse.getLayoutParams();
		pm.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(8);
		pm.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(9);
		pm.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(8);
		pm.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(8);
		m_BtnHelpPopupColse.setLayoutParams(pm);
	}
	
	private void initLUINormalKeypad() {
		// Registering a null listener still marks the foreground background as clickable, so taps
		// on the keypad body are consumed there and do not reach the closing background behind it.
		m_viNumberKeypad.findViewById(R.id.normalkeypad_bg).setOnClickListener(null);
		// The outer background reports to onClick, where it is matched against
		// normalkeypad_close_bg.
		m_viNumberKeypad.findViewById(R.id.normalkeypad_close_bg).setOnClickListener(this);

		m_LayoutBasicBack = (LinearLayout)findViewById(R.id.normalkeypad_fg);
		m_LayoutNormalInput = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_normal_input);
		
		inputUpperView = (View)m_viNumberKeypad.findViewById(R.id.keypad_normal_input_upperview);
		
		m_TextViewNormal = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_textview);
		m_TextViewNormal.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		m_TextViewNormal.setFont(UIFont.defaultFontWithSize(16));
		m_TextViewNormal.setOnClickListener(this);
		
		m_LayoutKeypad = (LinearLayout)m_viNumberKeypad.findViewById(R.id.tablelayout);
		m_LayoutLeft = (LinearLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_landview);
		m_LayoutCenter = (LinearLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_view);
		m_LayoutLogo = (LinearLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_land_logoview);
		
		m_number_0 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb0);
		m_number_0.setOnClickListener(this);
		m_number_0.setFont(UIFont.defaultFontWithSize(26));
		m_number_0.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_1 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb1);
		m_number_1.setOnClickListener(this);
		m_number_1.setFont(UIFont.defaultFontWithSize(26));
		m_number_1.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_2 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb2);
		m_number_2.setOnClickListener(this);
		m_number_2.setFont(UIFont.defaultFontWithSize(26));
		m_number_2.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_3 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb3);
		m_number_3.setOnClickListener(this);
		m_number_3.setFont(UIFont.defaultFontWithSize(26));
		m_number_3.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_4 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb4);
		m_number_4.setOnClickListener(this);
		m_number_4.setFont(UIFont.defaultFontWithSize(26));
		m_number_4.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_5 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb5);
		m_number_5.setOnClickListener(this);
		m_number_5.setFont(UIFont.defaultFontWithSize(26));
		m_number_5.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_6 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb6);
		m_number_6.setOnClickListener(this);
		m_number_6.setFont(UIFont.defaultFontWithSize(26));
		m_number_6.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_7 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb7);
		m_number_7.setOnClickListener(this);
		m_number_7.setFont(UIFont.defaultFontWithSize(26));
		m_number_7.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_8 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb8);
		m_number_8.setOnClickListener(this);
		m_number_8.setFont(UIFont.defaultFontWithSize(26));
		m_number_8.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_9 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb9);
		m_number_9.setOnClickListener(this);
		m_number_9.setFont(UIFont.defaultFontWithSize(26));
		m_number_9.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_up = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_up);
		m_number_up.setOnClickListener(this);
		m_number_down = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_dwon);
		m_number_down.setOnClickListener(this);
		m_number_spacial = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_spacial);
		m_number_spacial.setOnClickListener(this);
		m_number_spacial.setFont(UIFont.defaultFontWithSize(19));
		m_number_spacial.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_PlusMinus = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_plusMinus);
		m_number_PlusMinus.setOnClickListener(this);
		m_number_PlusMinus.setFont(UIFont.defaultFontWithSize(26));
		m_number_PlusMinus.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_00 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb00);
		m_number_00.setOnClickListener(this);
		m_number_00.setFont(UIFont.defaultFontWithSize(26));
		m_number_00.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_dot = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nbdot);
		m_number_dot.setOnClickListener(this);
		m_number_dot.setFont(UIFont.defaultFontWithSize(26));
		m_number_dot.setTextColorID(R.color.CalcuTextColorBlue);
		
		
		m_number_000 = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_nb000);
		m_number_000.setOnClickListener(this);
		m_number_000.setFont(UIFont.defaultFontWithSize(26));
		m_number_000.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_number_backspace = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_back);
		m_number_backspace.setOnClickListener(this);
		m_number_backspace.setFont(UIFont.defaultFontWithSize(26));
		m_number_backspace.setTextColorID(R.color.CalcuTextColorBlue);
		
		
		m_number_clear = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_clear);
		m_number_clear.setOnClickListener(this);
		m_number_clear.setFont(UIFont.defaultFontWithSize(19));
		m_number_clear.setTextColorID(R.color.CalcuTextColorBlue);
		
		
		m_number_confirm = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_confirm);
		m_number_confirm.setTextColorID(R.color.white);
		m_number_confirm.setOnClickListener(this);
		m_number_confirm.setFont(UIFont.defaultFontWithSize(22));
		
		
		m_number_cancle = (SUIButton)m_viNumberKeypad.findViewById(R.id.normalkeypad_close);
		m_number_cancle.setTextColorID(R.color.white);
		m_number_cancle.setOnClickListener(this);
		m_number_cancle.setFont(UIFont.defaultFontWithSize(22));
		
		m_jumunView = (View)m_viNumberKeypad.findViewById(R.id.normalkeypad_spview);

		m_jumunVolumeView = (LinearLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_volume);
		
		m_jumunVolumeList = (ListView)m_viNumberKeypad.findViewById(R.id.normalkeypad_volumelist);
		m_jumunVolumeList.setOnItemClickListener(this);
		m_jumunVolumeList.setScrollingCacheEnabled(false);
		m_jumunVolumeListArray = new ArrayList<String>();
		
		m_jumunPriceText = (TextView)m_viNumberKeypad.findViewById(R.id.normalkeypad_pricetext);
		m_jumunPrice = (TextView)m_viNumberKeypad.findViewById(R.id.normalkeypad_pricevalue);
		
		m_jumunPricelistView = (RelativeLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_price);
		m_jumunPriceListArray = new ArrayList<String[]>();
		
		
		// Default state before any showKeypad call: an empty buffer, plain mode, a 30-character
		// limit, an unset option and a 0.0001 ladder step.
		currentNumber = new StringBuffer();
		m_Type = KEYPAD_NORMAL_NONE;
		m_maxLength = 30;
		// -1 lets the first setOption call take effect even when it passes EXCHANGE_NORMAL, that
		// is 0.
		m_option = -1;
		m_Pip = 0.0001;
		
		// 호가 표시
		mPriceListViewBG = (ImageView)m_viNumberKeypad.findViewById(R.id.normalkeypad_pricelist_view_bg);
		mPriceListScrollView = (ScrollView)m_viNumberKeypad.findViewById(R.id.normalkeypad_pricelist_scrollview);
		mPriceListView = (LinearLayout)m_viNumberKeypad.findViewById(R.id.normalkeypad_pricelist_view);

		// Forty-nine rows match the ladder offsets 3 to 51 that setPriceValue writes.
		mPriceListViewRows = new LinearLayout[49];
		mPriceView = new TextView[49];
		mPipView = new TextView[49];
		
		// 주식잔고를 위한 버튼 이벤트 설정
		m_VolBg = (View)m_viNumberKeypad.findViewById(R.id.normalkeypad_stock_bg);
		m_LabVolTitle1 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_title1);
		m_LabVolTitle1.setTextColorID(R.color.CalcuGray1);
		m_LabVolTitle1.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabVolTitle2 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_title2);
		m_LabVolTitle2.setTextColorID(R.color.CalcuGray1);
		m_LabVolTitle2.setFont(UIFont.defaultFontWithSize(16));
		m_LabVolTitle3 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_title3);
		m_LabVolTitle3.setTextColorID(R.color.CalcuGray1);
		m_LabVolTitle3.setFont(UIFont.defaultFontWithSize(16));
		m_LabVolTitle4 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_title4);
		m_LabVolTitle4.setTextColorID(R.color.CalcuGray1);
		m_LabVolTitle4.setFont(UIFont.defaultFontWithSize(16));
		m_LabVolTitle5 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_title5);
		m_LabVolTitle5.setTextColorID(R.color.CalcuGray1);
		m_LabVolTitle5.setFont(UIFont.defaultFontWithSize(16));
		m_LabVolTitle6 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_title6);
		m_LabVolTitle6.setTextColorID(R.color.CalcuGray1);
		m_LabVolTitle6.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabVolLandTitle1 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_land_title1);
		m_LabVolLandTitle1.setTextColorID(R.color.CalcuGray1);
		m_LabVolLandTitle1.setFont(UIFont.defaultFontWithSize(16));

		m_LabVolLandTitle2 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_land_title2);
		m_LabVolLandTitle2.setTextColorID(R.color.CalcuGray1);
		m_LabVolLandTitle2.setFont(UIFont.defaultFontWithSize(16));

		m_LabVolLandTitle3 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_land_title3);
		m_LabVolLandTitle3.setTextColorID(R.color.CalcuGray1);
		m_LabVolLandTitle3.setFont(UIFont.defaultFontWithSize(16));

		m_LabVolLandTitle4 = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_land_title4);
		m_LabVolLandTitle4.setTextColorID(R.color.CalcuGray1);
		m_LabVolLandTitle4.setFont(UIFont.defaultFontWithSize(16));
		
		m_LayoutStockPrice = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_layout);
		m_LayoutPriceHigh = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_high_layout);
		
		m_LabPriceHigh = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_high_label);
		m_LabPriceHigh.setFormatter(1);
		m_LabPriceHigh.setOnClickListener(this);
		
		m_LabTitleHigh = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_high_title);
		m_LabTitleHigh.setTextColorID(R.color.red);
		m_ListViewPrice = (ListView)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_list);
		m_ListViewPrice.setBackgroundResource(R.color.WHITE);
		m_ListViewPrice.setSelector(R.color.TRANSPARENT);
		m_ListViewPrice.setScrollingCacheEnabled(false);
		m_ListViewPrice.setOnItemClickListener(this);
		
		m_LayoutPriceLow = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_low_layout);
		m_LabPriceLow = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_low_label);
		m_LabPriceLow.setFormatter(1);
		m_LabPriceLow.setOnClickListener(this);
		m_LabTitleLow = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stock_price_low_title);
		m_LabTitleLow.setTextColorID(R.color.bule);
		
		m_LayoutStkVolInput = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_layout);
		
		m_LayoutStkVolRow1 = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_layout_row1);
		m_LayoutStkVolRow2 = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_layout_row2);
		m_LayoutStkVolRow3 = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_layout_row3);
		
		m_LayoutStkInput = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_input_layout);
		m_bIsVolume = true;
		m_SckVolInputVolume = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_volume_input);
		m_SckVolInputVolume.setFont(UIFont.defaultFontWithSize(16));
		m_BtnSckVolUp = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_up_btn);
		m_BtnSckVolUp.setOnClickListener(this);
		m_BtnSckVolDown = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_down_btn);
		m_BtnSckVolDown.setOnClickListener(this);
		
		m_LayoutStkVolBtn = (FrameLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_layout);
		m_LayoutStkVolBtn.setVisibility(View.GONE);
		
		m_LayoutStkVolBtnVolume = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_volume_layout);
		m_LayoutStkVolBtnPrice = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_price_layout);
		
		m_BtnStkVol2 = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_2);
		m_BtnStkVol2.setOnClickListener(this);
		m_BtnStkVol2.setFont(UIFont.defaultFontWithSize(26));
		m_BtnStkVol2.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol3 = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_3);
		m_BtnStkVol3.setOnClickListener(this);
		m_BtnStkVol3.setFont(UIFont.defaultFontWithSize(26));
		m_BtnStkVol3.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol4 = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_4);
		m_BtnStkVol4.setOnClickListener(this);
		m_BtnStkVol4.setFont(UIFont.defaultFontWithSize(26));
		m_BtnStkVol4.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol5 = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_5);
		m_BtnStkVol5.setOnClickListener(this);
		m_BtnStkVol5.setFont(UIFont.defaultFontWithSize(26));
		m_BtnStkVol5.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol1man = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_1man);
		m_BtnStkVol1man.setOnClickListener(this);
		m_BtnStkVol1man.setFont(UIFont.defaultFontWithSize(20));
		m_BtnStkVol1man.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol10man = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_10man);
		m_BtnStkVol10man.setOnClickListener(this);
		m_BtnStkVol10man.setFont(UIFont.defaultFontWithSize(20));
		m_BtnStkVol10man.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol50man = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_50man);
		m_BtnStkVol50man.setOnClickListener(this);
		m_BtnStkVol50man.setFont(UIFont.defaultFontWithSize(20));
		m_BtnStkVol50man.setTextColorID(R.color.CalcuTextColorBlue);
		
		m_BtnStkVol100man = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolbtn_100man);
		m_BtnStkVol100man.setOnClickListener(this);
		m_BtnStkVol100man.setFont(UIFont.defaultFontWithSize(18));
		m_BtnStkVol100man.setTextColorID(R.color.CalcuTextColorBlue);
		
		// Runs before the help popup views are looked up, but after every view it touches here:
		// the volume label, the up and down buttons and the two button groups. Because
		// m_RabtnSckVol is still null at this point, the portrait radio button starts at index 0.
		setStockVolumeControl(true);
		
		// The help popup starts hidden; the two help buttons below show it and its close button
		// hides it again.
		m_LayoutHelpPopup = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_help_popup);
		m_LayoutHelpPopup.setVisibility(View.GONE);
		
		m_HelpPopupLayout = (LinearLayout)m_viNumberKeypad.findViewById(R.id.keypad_help_popup_layout);
		
		m_HelpPopupTitle = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_help_popup_title);
		m_HelpPopupTitle.setTextColorID(R.color.white);
		m_HelpPopupText = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_help_popup_text);
		m_HelpPopupText.setTextAutoFit(false);
			
		m_HelpPopupText.setText(StringDecryptor.decryptBytesG(-180763052, 1524409248, 951173060, new byte[]{}));
		
		m_BtnSckVolHelp = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_help_btn);
		m_BtnSckVolHelp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_LayoutHelpPopup.setVisibility(View.VISIBLE);
			}			
		});
		
		m_BtnSckVolHelpLan = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_landview_stockvolume_help_btn);
		m_BtnSckVolHelpLan.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_LayoutHelpPopup.setVisibility(View.VISIBLE);
			}			
		});
			
		m_BtnHelpPopupColse = (SUIButton)m_viNumberKeypad.findViewById(R.id.keypad_help_popup_close_btn);
		m_BtnHelpPopupColse.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_LayoutHelpPopup.setVisibility(View.GONE);
			}			
		});
		
		// Builds the 49 ladder rows once. Each row reports to onClick, and a placeholder pair is
		// added for each row so that setPriceValue can later call set on existing indices; set on
		// an empty list would throw IndexOutOfBoundsException.
		for(int i=0; i<49; i++){
			String[] tmp = {StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030), StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030)};
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(StringDecryptor.decryptBytesB(-2011323621, new byte[0], 1904446157));
			mPriceListViewRows[i] = (LinearLayout) inflater.inflate(R.layout.c_hluinormalkeypad_pricelist_row, null);
			mPriceListViewRows[i].setOnClickListener(this);
			mPriceView[i] = (TextView) mPriceListViewRows[i].findViewById(R.id.luinormalkeypad_pricelist_row1);
			mPipView[i] = (TextView) mPriceListViewRows[i].findViewById(R.id.luinormalkeypad_pricelist_row2);
			mPriceListView.addView(mPriceListViewRows[i]);
			
			// Each row gets its own tmp array, so the pairs are separate objects that
			// setPriceValue replaces one by one.
			m_jumunPriceListArray.add(tmp);
		}

		// With MARKET_BASE_VOL1, divided volumes are not rounded; with JUMUN_OVERTIME,
		// setLayoutForStockStyle forces portrait for the two stock modes and leaves the layout
		// alone in every other mode.
		m_iMarketType = MARKET_BASE_VOL1;
		m_iJumunType = JUMUN_OVERTIME;
		
		// Called last because it resizes views that are only looked up above.
		initConversion();
	}

	/**
	 * Rebuilds the stock radio button with four visible buttons, fixed fonts, images and colours,
	 * then restores the index that setStockVolumeControl saved before it switched the radio button
	 * between orientations.
	 */
	private void initRadio(int nSelIdx) {
		LLUIRadioButtonParam param = new LLUIRadioButtonParam();
		
		String[] narrBtnID = {};
		String[] narrBtnTitle = {};
		Integer[] narrImage = {0, 0};
		Integer[] narrImageSelected = {R.drawable.c_calcu_btn4, R.drawable.c_calcu_btn4};
		
		param.m_iShowingBtnCnt = 4;
		param.m_uifFont = UIFont.defaultFontWithSize(15);
		param.m_narrBtnID.add(narrBtnID);
		param.m_narrBtnTitle.add(narrBtnTitle);
		param.m_arrBtnNormalImageID.add(narrImage);
		param.m_arrBtnSelectedImageID.add(narrImageSelected);

		param.m_iBackgroundImage = R.drawable.c_calcu_label;
		param.m_iTextColor = R.color.GRAY;
		param.m_iSelectedTextColor = R.color.WHITE;
		param.m_iMarginWidth = 5;
		
		m_RabtnSckVol.setInitValue(param);
		m_RabtnSckVol.setSelectButtonIndex(nSelIdx);
	}

	/**
	 * Account entry appends digits as typed without calling checkZero, so leading zeros survive;
	 * the 00 and 000 branches are reachable only where those keys are shown, and setType makes
	 * them invisible in account mode.
	 */
	private void inputTypeNormalAccount(View v) {
		if(currentNumber.length() < m_maxLength) {
			if(v.equals(m_number_0)) {
				currentNumber.append(0);
			} else if(v.equals(m_number_1)) {
				currentNumber.append(1);
			} else if(v.equals(m_number_2)) {
				currentNumber.append(2);
			} else if(v.equals(m_number_3)) {
				currentNumber.append(3);
			} else if(v.equals(m_number_4)) {
				currentNumber.append(4);
			} else if(v.equals(m_number_5)) {
				currentNumber.append(5);
			} else if(v.equals(m_number_6)) {
				currentNumber.append(6);
			} else if(v.equals(m_number_7)) {
				currentNumber.append(7);
			} else if(v.equals(m_number_8)) {
				currentNumber.append(8);
			} else if(v.equals(m_number_9)) {
				currentNumber.append(9);
			} else if(v.equals(m_number_00)) {
				currentNumber.append(0);
				currentNumber.append(0);
			} else if(v.equals(m_number_000)) {
				currentNumber.append(0);
				currentNumber.append(0);
				currentNumber.append(0);
			}
		}
	}

	/**
	 * Input for KEYPAD_NORMAL_CHART. Leading zeros are stripped, 000 is ignored and a dot is
	 * accepted only once and never first; the length limit is checked before each key is applied.
	 */
	private void inputTypeNormalChart(View v) {
		// A leading minus sign is not counted toward the limit, so with a limit of 5, "-1234"
		// still accepts one more digit.
		int length = currentNumber.length();
		if(m_Type == KEYPAD_NORMAL_PLUSMINUS)
		{
			String strPlusMinus = String.valueOf(currentNumber);

			if(strPlusMinus.length() > 0)
			{
				if(strPlusMinus.charAt(0) == '-')
					length = length-1;
			}
		}
		
		if(length < m_maxLength) {
			// 00 on an empty buffer does nothing; on one character it appends two zeros, and on
			// longer text the second zero is added only while it still fits.
			if(v.equals(m_number_00)) {

				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 1) {
					currentNumber.append(0);
					currentNumber.append(0);
				}
				else if(currentNumber.length() <=1)
					return;
				else {
					// Example with a limit of 5: "123" becomes "12300", but "1234" gets one zero
					// and becomes "12340", because 4 + 1 is not below 5.
					currentNumber.append(0);
					// the second zero where it still fits
					if(length + 1 < m_maxLength)
						currentNumber.append(0);
				}
			} else if(v.equals(m_number_0)) {

				// After checkZero, "0" becomes "" and a zero is appended again, so repeated 0
				// presses leave a single "0".
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() != 0 || currentNumber.length() < 1)
					currentNumber.append(0);
				else
					return;
			} else if(v.equals(m_number_000)) {
				return;
			} else if(v.equals(m_number_dot)) {
				// A dot is refused on an empty buffer and when isFindDot already finds one.
				if(currentNumber.length() == 0 || isFindDot(currentNumber))
					return;
				else
					currentNumber.append(".");
			} else if(v.equals(m_number_1)) {
				// checkZero before each digit turns "0" followed by 7 into "7" instead of "07".
				currentNumber = checkZero(currentNumber);
				currentNumber.append(1);
			} else if(v.equals(m_number_2)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(2);
			} else if(v.equals(m_number_3)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(3);
			} else if(v.equals(m_number_4)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(4);
			} else if(v.equals(m_number_5)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(5);
			} else if(v.equals(m_number_6)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(6);
			} else if(v.equals(m_number_7)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(7);
			} else if(v.equals(m_number_8)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(8);
			} else if(v.equals(m_number_9)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(9);
			} else
				return;
		}
	}

	/**
	 * Input for KEYPAD_IPCHULKUM. It behaves like the chart method, except that 00 and 000 append
	 * fewer zeros once the buffer nears 12 digits.
	 */
	private void inputTypeNormalIpChul(View v) {
		int length = currentNumber.length();
		if(m_Type == KEYPAD_NORMAL_PLUSMINUS) {
			String strPlusMinus = String.valueOf(currentNumber);

			if(strPlusMinus.length() > 0) {
				if(strPlusMinus.charAt(0) == '-')
					length = length-1;
			}
		}
		
		// The limit check runs before the key; the multi-zero branches below cut their own appends
		// when the buffer is close to 12 or 13 characters.
		if(length < m_maxLength) {
			if(v.equals(m_number_00)) {
				currentNumber = checkZero(currentNumber);
				
				// 00 on an empty buffer does nothing; at 12 or more characters it appends one
				// zero, and otherwise two.
				if(currentNumber.length() == 0 || currentNumber.length() >= 12) {
					if(currentNumber.length() < 12)
						return;
					currentNumber.append(0);
				}
				else {
					currentNumber.append(0);
					currentNumber.append(0);
				}
			}
			else if(v.equals(m_number_0)) {
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0 && currentNumber.length() >= 1)
					return;
				currentNumber.append(0);
			}
			else if(v.equals(m_number_000)) {
				currentNumber = checkZero(currentNumber);
				
				// 000 appends three zeros below 11 characters, two at exactly 11 and one at 12, so
				// from 10, 11 or 12 characters it ends at 13. It does nothing on an empty buffer
				// or at 13 or more.
				if(currentNumber.length() == 0 || currentNumber.length() >= 11) {
					if(currentNumber.length() == 11) {
						currentNumber.append(0);
						currentNumber.append(0);
					}
					else if(currentNumber.length() == 12)
						currentNumber.append(0);
					else
						return;
				}
				else {
					currentNumber.append(0);
					currentNumber.append(0);
					currentNumber.append(0);
				}
			}
			else if(v.equals(m_number_dot)) {
				if(currentNumber.length() == 0 || isFindDot(currentNumber))
					return;
				else
					currentNumber.append(".");
			}
			else if(v.equals(m_number_1)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(1);
			}
			else if(v.equals(m_number_2)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(2);
			}
			else if(v.equals(m_number_3)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(3);
			}
			else if(v.equals(m_number_4)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(4);
			}
			else if(v.equals(m_number_5)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(5);
			}
			else if(v.equals(m_number_6)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(6);
			}
			else if(v.equals(m_number_7)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(7);
			}
			else if(v.equals(m_number_8)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(8);
			}
			else if(v.equals(m_number_9)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(9);
			}
			else
				return;
		}
	}

	/**
	 * Input shared by the plain, length, decimal, signed and chart-with-length modes. After the
	 * key is applied, the decimal mode trims the integer and fraction parts to m_maxLen1 and
	 * m_maxLen2, and the signed mode handles the sign key outside the length check.
	 */
	private void inputTypeNormalNone(View v) {
		int length = currentNumber.length();
		if(m_Type == KEYPAD_NORMAL_PLUSMINUS) {
			String strPlusMinus = String.valueOf(currentNumber);

			if(strPlusMinus.length() > 0) {
				if(strPlusMinus.charAt(0) == '-')
					length = length-1;
			}
		}
		
		if(length < m_maxLength) {
			// Unlike the chart method, 00 and 000 on an empty buffer produce a single "0" here.
			if(v.equals(m_number_00)) {
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0) {
					if(currentNumber.length() < 1)
						currentNumber.append(0);
				}
				else {
					currentNumber.append(0);
					currentNumber.append(0);
				}
			}
			else if(v.equals(m_number_0)) {
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0 && currentNumber.length() >= 1)
					;
				else
					currentNumber.append(0);
			}
			else if(v.equals(m_number_000)) {
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0) {
					if(currentNumber.length() < 1)
						currentNumber.append(0);
				}
				else {
					currentNumber.append(0);
					currentNumber.append(0);
					currentNumber.append(0);
				}
			}
			else if(v.equals(m_number_dot)) {
				// A dot is ignored on an empty buffer or when one is already present.
				if(currentNumber.length() == 0 || isFindDot(currentNumber))
					;
				else
					currentNumber.append(".");
			}
			else if(v.equals(m_number_1)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(1);
			}
			else if(v.equals(m_number_2)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(2);
			}
			else if(v.equals(m_number_3)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(3);
			}
			else if(v.equals(m_number_4)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(4);
			}
			else if(v.equals(m_number_5)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(5);
			}
			else if(v.equals(m_number_6)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(6);
			}
			else if(v.equals(m_number_7)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(7);
			}
			else if(v.equals(m_number_8)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(8);
			}
			else if(v.equals(m_number_9)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(9);
			}
			
			// 소수점 자리수 처리
			if(m_Type == KEYPAD_NORMAL_POINT && currentNumber.length() > m_maxLen1) {
				// temp is a snapshot taken before any deletion, so the dot search and the fraction
				// length below refer to the text including the key just pressed.
				String temp = String.valueOf(currentNumber);
				boolean find = false;
				int i;
				
				// Scans the first m_maxLen1 + 1 characters for the dot; if index m_maxLen1 is
				// reached without one, the integer part is too long and the key just added is
				// removed. With m_maxLen1 = 3, "1234" goes back to "123".
				for(i = 0; i < m_maxLen1+1; i++) {
					if(temp.charAt(i) == '.') {
						find = true;
						break;
					} else {
						if(i == m_maxLen1) {
							currentNumber.delete(currentNumber.length() -1, currentNumber.length());
						}
					}
				}
				
				if (find)
				{
					// Fraction length is the count of characters after the dot. With m_maxLen2 =
					// 2, "12.345" has 6 − 3 = 3 of them, so the last digit is dropped, giving
					// "12.34".
					if(temp.length() - (i + 1) > m_maxLen2)
						currentNumber.delete(currentNumber.length() -1, currentNumber.length());
				}
			}
		}
		
		// Handled outside the length check, so the sign can be flipped even when the buffer is
		// full.
		if(m_Type == KEYPAD_NORMAL_PLUSMINUS && v.equals(m_number_PlusMinus)) {
			String strPlusMinus = String.valueOf(currentNumber);
			
			if(strPlusMinus.length() > 0) {
				// A lone "-" is replaced by the decryptor result before it is parsed, because "-"
				// alone is not a number.
				Integer nPMinus = Util.parseInteger(strPlusMinus.length() == 1 && strPlusMinus.charAt(0) == '-' ? StringDecryptor.decryptBytesL(-1961676626, -283191515, -1384270490, -933859570, new byte[]{}) :strPlusMinus);
				// x − 2x equals −x, so 15 becomes 15 − 30 = −15 and −15 becomes 15; zero stays
				// zero.
				nPMinus = (nPMinus > 0 || nPMinus < 0) ? (nPMinus-(nPMinus*2)) : nPMinus;
				
				// The buffer is rebuilt from the integer, so any leading zeros in the typed text
				// disappear.
				currentNumber = new StringBuffer(String.valueOf(nPMinus));
			}
			else
			{
				// On an empty buffer the sign key just starts the value with a minus, and the
				// digits that follow are appended after it.
				currentNumber.append('-');
			}
		}
	}

	/**
	 * Password entry accepts single digits only and does not strip zeros; setInput skips it
	 * because showKeypad and setInput(String) never seed a password, and setType masks the
	 * display.
	 */
	private void inputTypeNormalPassword(View v) {

		if(currentNumber.length() < m_maxLength) {
			if(v.equals(m_number_0)) {
				currentNumber.append(0);
			} else if(v.equals(m_number_1)) {
				currentNumber.append(1);
			} else if(v.equals(m_number_2)) {
				currentNumber.append(2);
			} else if(v.equals(m_number_3)) {
				currentNumber.append(3);
			} else if(v.equals(m_number_4)) {
				currentNumber.append(4);
			} else if(v.equals(m_number_5)) {
				currentNumber.append(5);
			} else if(v.equals(m_number_6)) {
				currentNumber.append(6);
			} else if(v.equals(m_number_7)) {
				currentNumber.append(7);
			} else if(v.equals(m_number_8)) {
				currentNumber.append(8);
			} else if(v.equals(m_number_9)) {
				currentNumber.append(9);
			} else
				return;
		}
	}
	
	/**
	 * Input for the stock volume mode, where the buffer is either a share count or an amount,
	 * depending on m_bIsVolume. The first block handles typed keys under a strict length check;
	 * the second handles the divide, step and amount buttons and also runs when the buffer is
	 * already at the limit.
	 */
	private void inputTypeStkVolume(View v) {
		
		// Volume mode uses the caller's m_maxLength; amount mode uses the fixed m_MaxVolLeng of 11
		// characters.
		int nMaxLen = 0;
		
		if(m_bIsVolume)
			nMaxLen = m_maxLength;
		else
			nMaxLen = m_MaxVolLeng;
		
		if(currentNumber.length() < nMaxLen) {
			if(v.equals(m_number_0)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0 && currentNumber.length() >= 1)
					;
				else
					currentNumber.append(0);
			} else if(v.equals(m_number_000)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0) {
					if(currentNumber.length() < 1)
						currentNumber.append(0);
				}
				else {
					currentNumber.append(0);
					currentNumber.append(0);
					currentNumber.append(0);
					
					// Multi-zero keys may overshoot, so the buffer is cut back to the limit: with
					// a limit of 5, "1234" + 000 becomes "1234000" and is trimmed to "12340".
					while(currentNumber.length() > nMaxLen) {
						currentNumber.delete(currentNumber.length()-1, 
								currentNumber.length());
					}
				}
					
			} else if(v.equals(m_number_00)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0) {
					if(currentNumber.length() < 1)
						currentNumber.append(0);
				}
				else {
					currentNumber.append(0);	
					currentNumber.append(0);
					
					while(currentNumber.length() > nMaxLen) {
						currentNumber.delete(currentNumber.length()-1, 
								currentNumber.length());
					}
				}
					
			} else if(v.equals(m_number_dot)) {
				if(currentNumber.length() == 0 || isFindDot(currentNumber))
					;
				else
					currentNumber.append(".");
			} else if(v.equals(m_number_1)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(1);
			} else if(v.equals(m_number_2)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(2);
			} else if(v.equals(m_number_3)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(3);
			} else if(v.equals(m_number_4)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(4);
			} else if(v.equals(m_number_5)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(5);
			} else if(v.equals(m_number_6)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(6);
			} else if(v.equals(m_number_7)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(7);
			} else if(v.equals(m_number_8)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(8);
			} else if(v.equals(m_number_9)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(9);
			} else if(v.equals(m_number_up)) {
				
				// The keypad's own up and down keys move by m_iVolMove; setType hides them in this
				// mode, so the button versions further down are the ones on screen.
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				Integer nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = nVolume + m_iVolMove;
				currentNumber = new StringBuffer(String.valueOf(nVolume));
			} else if(v.equals(m_number_down)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				Integer nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = nVolume - m_iVolMove;
				
				// The floor from setMinVolume applies first and zero is the final floor, so with a
				// minimum of 10 and a step of 5, 12 goes down to 10, not 7.
				if(mMinVolume != -1 && nVolume < mMinVolume)
					nVolume = mMinVolume;
				
				if(nVolume < 0)
					nVolume = 0;
				
				currentNumber = new StringBuffer(String.valueOf(nVolume));
			}
		}
			
		// Uses <= so the buttons below still work when the typed value is exactly at the limit.
		if(currentNumber.length() <= nMaxLen) {
			if(v.equals(m_BtnStkVol2)) {				
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				int nVolume = Util.parseInteger(String.valueOf(currentNumber));
				// Each divide button splits the current volume and then applies the market rule,
				// so 125 / 2 = 62, which becomes 60 only for MARKET_BASE_VOL10 with
				// JUMUN_OVERTIME.
				nVolume = getDevideVolume(nVolume / 2);
				currentNumber = new StringBuffer(String.valueOf(nVolume < 0 ? 0 : nVolume));
			} else if(v.equals(m_BtnStkVol3)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				int nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = getDevideVolume(nVolume / 3);
				currentNumber = new StringBuffer(String.valueOf(nVolume < 0 ? 0 : nVolume));
			} else if(v.equals(m_BtnStkVol4)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				int nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = getDevideVolume(nVolume / 4);
				currentNumber = new StringBuffer(String.valueOf(nVolume < 0 ? 0 : nVolume));
			} else if(v.equals(m_BtnStkVol5)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				int nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = getDevideVolume(nVolume / 5);
				currentNumber = new StringBuffer(String.valueOf(nVolume < 0 ? 0 : nVolume));
			} else if(v.equals(m_BtnSckVolUp)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				int nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = nVolume + m_iVolMove;
				
				String str = String.valueOf(nVolume);
				
				// A step that would make the number longer than m_maxLength is rejected and the
				// buffer is left unchanged; this checks m_maxLength even when amount mode uses a
				// different limit above.
				if(str.length() > m_maxLength)
					return;
				else
					currentNumber = new StringBuffer(str);
			} else if(v.equals(m_BtnSckVolDown)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				int nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = nVolume - m_iVolMove;
				// This down button clamps only at zero and ignores mMinVolume, unlike the keypad's
				// own down key.
				nVolume = nVolume < 0 ? 0 : nVolume;
				currentNumber = new StringBuffer(String.valueOf(nVolume));
			} else if(v.equals(m_BtnStkVol1man)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				// Parsed as a double and truncated to a long, so text such as "12.7" counts as 12
				// before 10,000 is added, giving "10012".
				long nVolume = Util.parseDouble(String.valueOf(currentNumber)).longValue();
				Long nLongValue = Long.valueOf(nVolume);
				nLongValue = nLongValue + 10000;
				String str = String.valueOf(nLongValue);
				if(str.length() > m_maxLength)
					return;
				
				currentNumber = new StringBuffer(str);
			} else if(v.equals(m_BtnStkVol10man)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				long nVolume = Util.parseDouble(String.valueOf(currentNumber)).longValue();
				Long nLongValue = Long.valueOf(nVolume);
				nLongValue = nLongValue + 100000;
				String str = String.valueOf(nLongValue);
				if(str.length() > m_maxLength)
					return;
				
				currentNumber = new StringBuffer(str);
			} else if(v.equals(m_BtnStkVol50man)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				
				long nVolume = Util.parseDouble(String.valueOf(currentNumber)).longValue();
				Long nLongValue = Long.valueOf(nVolume);
				nLongValue = nLongValue + 500000;
				String str = String.valueOf(nLongValue);
				if(str.length() > m_maxLength)
					return;
				currentNumber = new StringBuffer(str);
			} else if(v.equals(m_BtnStkVol100man)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);

				long nVolume = Util.parseDouble(String.valueOf(currentNumber)).longValue();
				Long nLongValue = Long.valueOf(nVolume);
				nLongValue = nLongValue + 1000000;
				String str = String.valueOf(nLongValue);
				if(str.length() > m_maxLength)
					return;
				currentNumber = new StringBuffer(str);
			}
		}
	}
	
	/**
	 * Input for the order volume modes: checkZero before each digit, 00 and 000 giving "0" on an
	 * empty buffer, and up and down moving by exactly 1 with the mMinVolume and zero floors.
	 */
	private void inputTypeVolume(View v) {
		
		if(currentNumber.length() < m_maxLength) {
			if(v.equals(m_number_0)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0 && currentNumber.length() >= 1)
					;
				else
					currentNumber.append(0);
			} else if(v.equals(m_number_1)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(1);
			} else if(v.equals(m_number_2)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(2);
			} else if(v.equals(m_number_3)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(3);
			} else if(v.equals(m_number_4)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(4);
			} else if(v.equals(m_number_5)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(5);
			} else if(v.equals(m_number_6)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(6);
			} else if(v.equals(m_number_7)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(7);
			} else if(v.equals(m_number_8)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(8);
			} else if(v.equals(m_number_9)) {
				currentNumber = checkZero(currentNumber);
				currentNumber.append(9);
			} else if(v.equals(m_number_000)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0) {
					if(currentNumber.length() < 1)
						currentNumber.append(0);
				} else {
					currentNumber.append(0);
					currentNumber.append(0);
					currentNumber.append(0);
				}
					
			} else if(v.equals(m_number_00)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() == 0) {
					if(currentNumber.length() < 1)
						currentNumber.append(0);
				} else {
					currentNumber.append(0);	
					currentNumber.append(0);
				}
					
			} else if(v.equals(m_number_dot)) {
				if(currentNumber.length() == 0 || isFindDot(currentNumber))
					return;
				else
					currentNumber.append(".");
			} else if(v.equals(m_number_up)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				// The step here is a fixed 1, while the stock mode uses m_iVolMove; for example
				// "0" plus up gives "1".
				Integer nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = nVolume + 1;
				currentNumber = new StringBuffer(String.valueOf(nVolume));
			} else if(v.equals(m_number_down)) {
				
				currentNumber = checkZero(currentNumber);
				
				if(currentNumber.length() <= 0)
					currentNumber.append(0);
				Integer nVolume = Util.parseInteger(String.valueOf(currentNumber));
				nVolume = nVolume - 1;
				
				if(mMinVolume != -1 && nVolume < mMinVolume)
					nVolume = mMinVolume;
				
				if(nVolume < 0)
					nVolume = 0;
				
				currentNumber = new StringBuffer(String.valueOf(nVolume));
			}
		}
		
		// The special key is checked outside the length test, so it always reaches the listener;
		// KEYPAD_JUMUN_VOLUME_NOSP hides the key in setType.
		if(v.equals(m_number_spacial)) {
			if(normalKeypadListener != null)
				normalKeypadListener.onKeypadSpacial(this, true);
		}
	}
	
	/**
	 * True when the text after the marker that isFindDot looks for is too long for the current
	 * m_option: option 0 allows 99 characters after it, option 1 allows 4, option 2 allows 2, and
	 * any other value falls back to 99.
	 */
	private Boolean isDotLimit(StringBuffer buffer) {
		if(buffer.length() < 1) {
			return false;
		} else {
			// The 100 set here also serves as the limit for options without a case, including the
			// -1 that m_option holds before setOption runs.
			int nLimit = 100;
			
			switch(m_option) {
				case 0 :
					nLimit = 100;
					break;
					
				case 1 :
					nLimit = 5;
					break;
					
				case 2 :
					nLimit = 3;
					break;
			}
			
			// buffer.length() − i counts the marker and everything after it; with option 1,
			// "1.2345" gives 6 − 1 = 5, which is not above 5, while "1.23456" gives 6 and returns
			// true.
			for(int i = 0; i < buffer.length(); i++) {
				if(buffer.substring(i, i+1).equals(StringDecryptor.decryptBytesD(new byte[]{108}, 1674713111, 961308034, -1660942849)) && 
						buffer.length() - i > nLimit) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Linear search for the same one-character string that checkZero and isDotLimit compare
	 * against; an empty buffer returns false.
	 */
	private Boolean isFindDot(StringBuffer buffer) {
		if(buffer.length() < 1) {
			return false;
		} else {
			for(int i = 0; i < buffer.length(); i++) {
				if(buffer.substring(i, i+1).equals(StringDecryptor.decryptBytesD(new byte[]{108}, 1674713111, 961308034, -1660942849))) {
					return true;
				}
			}
		}
		return false;
	}
	
	private void onView() {
		// Resets the ladder to its first row each time the keypad opens, then shows the popup.
		mPriceListScrollView.scrollTo(0, 0);
		mPopupWindow.setVisibility(View.VISIBLE);
		mPopupWindow.show();
	}
	
	/**
	 * Renders currentNumber into inputTextView with the formatting for the current mode; it runs
	 * after every tap and whenever the value is set from outside.
	 */
	private void setInput() {
		switch(m_Type) {
			case KEYPAD_NORMAL_NONE :
			case KEYPAD_NORMAL_WITH_LENGTH :
			case KEYPAD_IPCHULKUM :
			case KEYPAD_CHART_WITH_LENGTH :
				inputTextView = m_TextViewNormal;
				inputTextView.setText(DataFormatter.GetFormattedString(currentNumber, 0, 65));
				break;
				
			case KEYPAD_NORMAL_ACCOUNT :
			case KEYPAD_NORMAL_PASSWORD :
			case KEYPAD_JUMUN_VOLUME :
			case KEYPAD_JUMUN_VOLUME_NOSP :
			case KEYPAD_JUMUN_PRICE_MEASU :
			case KEYPAD_JUMUN_PRICE_MEASU_P :
			case KEYPAD_JUMUN_PRICE_MEADO :
			case KEYPAD_JUMUN_PRICE_MEADO_M :
			case KEYPAD_NORMAL_POINT :
				inputTextView = m_TextViewNormal;
				inputTextView.setText(currentNumber);
				break;
			case KEYPAD_HWANJEON_NONE :
			case KEYPAD_STOCK_JUMUN_PRICE :
			case KEYPAD_NORMAL_PLUSMINUS :
			case KEYPAD_NORMAL_CHART :
				inputTextView = m_TextViewNormal;
				inputTextView.setText(DataFormatter.GetFormattedString(currentNumber, 0, 1));
				break;
			case KEYPAD_STOCK_JUMUN_VOLUME :
				// The stock volume mode first updates the paired label, then writes the buffer
				// into whichever label setStockVolumeInput last chose as inputTextView.
				calStockVolumePrice();
				inputTextView.setText(DataFormatter.GetFormattedString(currentNumber, 0, 65));
				break;
		}
	}
	
	/**
	 * Lays out the stock volume or stock price screens for portrait or landscape. Landscape
	 * heights are scaled by the width ratio and widths by the height ratio, because the screen's
	 * axes are swapped.
	 */
	private void setLayoutForStockStyle(boolean bIsPortrait) {
		// For any order code other than JUMUN_BASE, the two stock modes always get the portrait
		// layout and every other mode is left untouched.
		if(m_iJumunType != JUMUN_BASE)
		{
			if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME || m_Type == KEYPAD_STOCK_JUMUN_PRICE)
			{
				bIsPortrait = true;
			}
			else
			{
				return;
			}
		}
		
		// Portrait volume layout: the three rows of share-count buttons are shown and the
		// landscape side panel is hidden.
		if(bIsPortrait) {
			if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME) {
				m_LayoutStkVolRow1.setVisibility(View.VISIBLE);
				m_LayoutStkVolRow2.setVisibility(View.VISIBLE);
				m_LayoutStkVolRow3.setVisibility(View.VISIBLE);
				
				m_LayoutLeft.setVisibility(View.GONE);
				
				android.widget.RelativeLayout.LayoutParams rlmainLp = (android.widget.RelativeLayout.LayoutParams)m_LayoutBasicBack.getLayoutParams();
				rlmainLp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(666);
				m_LayoutBasicBack.setLayoutParams(rlmainLp);
				
				android.widget.LinearLayout.LayoutParams lmainLp = (android.widget.LinearLayout.LayoutParams)m_LayoutStkVolInput.getLayoutParams();
				lmainLp.topMargin = 0;
				
				lmainLp.width = LayoutParams.MATCH_PARENT;
				lmainLp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(276);
				m_LayoutStkVolInput.setLayoutParams(lmainLp);
				
				android.widget.LinearLayout.LayoutParams lmainLp2 = (android.widget.LinearLayout.LayoutParams)m_LayoutKeypad.getLayoutParams();
				lmainLp2.width = LayoutParams.MATCH_PARENT;
				lmainLp2.height = LayoutParams.MATCH_PARENT;
				m_LayoutKeypad.setLayoutParams(lmainLp2);
				
				setVolBg(true);
				
				m_LayoutStkInput.setBackgroundResource(0);
				m_LayoutKeypad.setBackgroundResource(0);
			} else if(m_Type == KEYPAD_STOCK_JUMUN_PRICE) {
				
				inputUpperView.setVisibility(View.VISIBLE);
				
				android.widget.RelativeLayout.LayoutParams rlmainLp = (android.widget.RelativeLayout.LayoutParams)m_LayoutBasicBack.getLayoutParams();
				rlmainLp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(666);
				m_LayoutBasicBack.setLayoutParams(rlmainLp);
				
				android.widget.LinearLayout.LayoutParams lmainLp = (android.widget.LinearLayout.LayoutParams)m_LayoutCenter.getLayoutParams();
				lmainLp.weight = 245;
				m_LayoutCenter.setLayoutParams(lmainLp);
				
				m_LayoutCenter.setPadding(0, 0, 0, 0);
				
				android.widget.LinearLayout.LayoutParams lmainLp6 = (android.widget.LinearLayout.LayoutParams)m_jumunView.getLayoutParams();
				lmainLp6.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(207);
				lmainLp6.rightMargin = 0;
				lmainLp6.weight = 75;
				m_jumunView.setLayoutParams(lmainLp6);
				
				m_jumunView.setPadding(0, 0, 0, 0);
				
				android.widget.LinearLayout.LayoutParams lmainLp3 = (android.widget.LinearLayout.LayoutParams)m_LayoutNormalInput.getLayoutParams();
				lmainLp3.topMargin = 0;
				
				lmainLp3.width = LayoutParams.MATCH_PARENT;
				lmainLp3.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(276);
				m_LayoutNormalInput.setLayoutParams(lmainLp3);
				
				m_LayoutNormalInput.setPadding(0, 0, 0, 0);
				
				android.widget.LinearLayout.LayoutParams lmainLp2 = (android.widget.LinearLayout.LayoutParams)m_LayoutKeypad.getLayoutParams();
				lmainLp2.width = LayoutParams.MATCH_PARENT;
				lmainLp2.height = LayoutParams.MATCH_PARENT;
				m_LayoutKeypad.setLayoutParams(lmainLp2);
				
				m_LayoutLogo.setVisibility(View.GONE);
			}
		} else {
			// Landscape volume layout: the button rows are hidden, the side panel is shown, and
			// the input and keypad get fixed scaled sizes and background images.
			if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME) {
				
				m_LayoutStkVolRow1.setVisibility(View.GONE);
				m_LayoutStkVolRow2.setVisibility(View.GONE);
				m_LayoutStkVolRow3.setVisibility(View.GONE);
				
				m_LayoutLeft.setVisibility(View.VISIBLE);
				
				android.widget.RelativeLayout.LayoutParams rlmainLp = (android.widget.RelativeLayout.LayoutParams)m_LayoutBasicBack.getLayoutParams();
				// Scaled by the width ratio because, in landscape, the screen's width runs along
				// the keypad's height.
				rlmainLp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(441);
				m_LayoutBasicBack.setLayoutParams(rlmainLp);
				
				android.widget.LinearLayout.LayoutParams lmainLp = (android.widget.LinearLayout.LayoutParams)m_LayoutStkVolInput.getLayoutParams();
				lmainLp.topMargin = 0;
				
				lmainLp.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(510);
				lmainLp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(72);
				m_LayoutStkVolInput.setLayoutParams(lmainLp);
				
				android.widget.LinearLayout.LayoutParams lmainLp2 = (android.widget.LinearLayout.LayoutParams)m_LayoutKeypad.getLayoutParams();
				lmainLp2.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(510);
				lmainLp2.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(375);
				m_LayoutKeypad.setLayoutParams(lmainLp2);
				
				setVolBg(false);
				
				m_LayoutStkInput.setBackgroundResource(R.drawable.c_calcu_title_bg);
				m_LayoutKeypad.setBackgroundResource(R.drawable.c_calcu_bg);
				
			} else if(m_Type == KEYPAD_STOCK_JUMUN_PRICE) {
				
				inputUpperView.setVisibility(View.GONE);
				
				android.widget.RelativeLayout.LayoutParams rlmainLp = (android.widget.RelativeLayout.LayoutParams)m_LayoutBasicBack.getLayoutParams();
				rlmainLp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(441);
				m_LayoutBasicBack.setLayoutParams(rlmainLp);
				
				// When the side view is shown, the centre takes weight 245 next to its 73; when it
				// is hidden, the centre takes 318, which is 245 + 73, so the row keeps the same
				// total weight.
				if(m_jumunView.getVisibility() == View.VISIBLE) {
					android.widget.LinearLayout.LayoutParams lmainLp = (android.widget.LinearLayout.LayoutParams)m_LayoutCenter.getLayoutParams();
					lmainLp.weight = 245;						
					m_LayoutCenter.setLayoutParams(lmainLp);
					m_LayoutCenter.setPadding(0, 0, 0, 0);
					
					android.widget.LinearLayout.LayoutParams lmainLp6 = (android.widget.LinearLayout.LayoutParams)m_jumunView.getLayoutParams();
					lmainLp6.topMargin = 0;
					lmainLp6.rightMargin = 0;
					lmainLp6.weight = 73;
					m_jumunView.setLayoutParams(lmainLp6);
					m_jumunView.setPadding(0, 0, 0, 0);
					
					android.widget.LinearLayout.LayoutParams lmainLp3 = (android.widget.LinearLayout.LayoutParams)m_LayoutNormalInput.getLayoutParams();
					lmainLp3.topMargin = 0;
					lmainLp3.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(387);
					lmainLp3.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(75);
					m_LayoutNormalInput.setLayoutParams(lmainLp3);
					m_LayoutNormalInput.setPadding(0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(4), 0, 0);
					
					android.widget.LinearLayout.LayoutParams lmainLp2 = (android.widget.LinearLayout.LayoutParams)m_LayoutKeypad.getLayoutParams();
					lmainLp2.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(387);
					lmainLp2.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(375);
					m_LayoutKeypad.setLayoutParams(lmainLp2);
				} else {
					android.widget.LinearLayout.LayoutParams lmainLp = (android.widget.LinearLayout.LayoutParams)m_LayoutCenter.getLayoutParams();
					lmainLp.weight = 318;						
					m_LayoutCenter.setLayoutParams(lmainLp);
					m_LayoutCenter.setPadding(0, 0, 0, 0);
					
					android.widget.LinearLayout.LayoutParams lmainLp3 = (android.widget.LinearLayout.LayoutParams)m_LayoutNormalInput.getLayoutParams();
					lmainLp3.topMargin = 0;
					lmainLp3.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(501);
					lmainLp3.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(75);
					m_LayoutNormalInput.setLayoutParams(lmainLp3);
					m_LayoutNormalInput.setPadding(0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(4), 0, 0);
					
					android.widget.LinearLayout.LayoutParams lmainLp2 = (android.widget.LinearLayout.LayoutParams)m_LayoutKeypad.getLayoutParams();
					lmainLp2.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(501);
					lmainLp2.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(375);
					m_LayoutKeypad.setLayoutParams(lmainLp2);
				}
				
				m_LayoutLogo.setVisibility(View.VISIBLE);
			}
		}
		
		// 잔고 수량 입력일 때만 라디오/가격 라벨을 방향에 맞게 다시 잡는다
		if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME)
			setStockVolumeControl(bIsPortrait);
	}

	/**
	 * Picks the display format for ladder prices and, for the two foreign exchange codes, the step
	 * m_Pip: EXCHANGE_USA gives 0.0001 and EXCHANGE_JPY gives 0.01.
	 */
	private void setOption(int value) {
		// A 0 is ignored once an option has been set, so setOption(2) followed by setOption(0)
		// keeps option 2 and the JPY format.
		if(m_option == -1 || value != 0)
			m_option = value;
		
		// The default branch changes only the format, so m_Pip keeps the step chosen by an earlier
		// call.
		switch(m_option) {
			default :
				mValueFormat = StringDecryptor.decryptBytesD(new byte[]{-37, -8}, 158581110, -1607452844, -1013056610);
				break;
				
			case EXCHANGE_USA :
				m_Pip = 0.0001;
				mValueFormat = StringDecryptor.decryptBytesK(724585296, 1744454181, -421992597, new byte[]{}, 354833956);
				break;
				
			case EXCHANGE_JPY :
				m_Pip = 0.01;
				mValueFormat = StringDecryptor.decryptBytesL(-1492825303, 785736644, 403718379, -851880162, new byte[]{});
				break;
		}
	}
	
	/**
	 * Fills the order price label and the 49-row ladder from a price string. It chooses the
	 * exchange option from the shape of the string, then the title and base value from the mode.
	 */
	private void setPriceValue(int type, String number) {
		
		// When the text equals this decryptor result, both labels are set to it and the ladder is
		// left as it was.
		if(number.equals(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030))) {
			m_jumunPriceText.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			m_jumunPrice.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			return;
		}
		
		// The text is split on the string from the decryptor call: a second piece longer than 3
		// characters selects EXCHANGE_USA, a shorter one EXCHANGE_JPY, and no second piece
		// EXCHANGE_NORMAL.
		if (number.split(StringDecryptor.decryptBytesC(-783700004, -2128690107, new byte[]{-128, 107})).length > 1) {
			if (number.split(StringDecryptor.decryptBytesC(-783700004, -2128690107, new byte[]{-128, 107}))[1].length() > 3) {
				setOption(EXCHANGE_USA);
			} else {
				setOption(EXCHANGE_JPY);
			}
		} else {
			setOption(EXCHANGE_NORMAL);
		}
		
		// KEYPAD_STOCK_JUMUN_PRICE skips this switch and keeps the title, list format and base
		// value from the previous call.
		if(type != KEYPAD_STOCK_JUMUN_PRICE) {
			switch(type) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 9 :
				case 10 :
				default :
					titleText = StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030);
					listFormat = StringDecryptor.decryptBytesI(1443003664, new byte[] {}, 374354833, -1236584538, -649500838);
					// Only the shared group parses the input as the base value; Double.valueOf
					// throws NumberFormatException if the text is not numeric.
					this.number = Double.valueOf(number);
					break;
				case 5 :
					titleText = StringDecryptor.decryptBytesF(2093358855, -1876281341, new byte[]{}, 1045397991);
					m_jumunPriceText.setTextColor(LColor.LCOLOR_KEYPAD_MAESOO);
					listFormat = StringDecryptor.decryptBytesH(new byte[]{}, 173815209, -1970830524, -2041112388, -290272838);
					// The four order price modes, 5 to 8, reset the base value to 0.0, so their
					// ladder starts from the step itself rather than from the input.
					this.number = 0.0;
					break;
				case 6 :
					titleText = StringDecryptor.decryptBytesF(2093358855, -1876281341, new byte[]{}, 1045397991);
					m_jumunPriceText.setTextColor(LColor.LCOLOR_KEYPAD_MAESOO);
					listFormat = StringDecryptor.decryptBytesE(-1588030501, new byte[]{}, -2003293830, -1183520591);
					this.number = 0.0;
					break;
				case 7 :
					titleText = StringDecryptor.decryptBytesK(1453017207, 367220510, -539014601, new byte[]{}, -1696671869);
					m_jumunPriceText.setTextColor(LColor.LCOLOR_KEYPAD_MAEDO);
					listFormat = StringDecryptor.decryptBytesE(-1588030501, new byte[]{}, -2003293830, -1183520591);
					this.number = 0.0;
					break;
				case 8 :
					titleText = StringDecryptor.decryptBytesK(1453017207, 367220510, -539014601, new byte[]{}, -1696671869);
					m_jumunPriceText.setTextColor(LColor.LCOLOR_KEYPAD_MAEDO);
					listFormat = StringDecryptor.decryptBytesH(new byte[]{}, 173815209, -1970830524, -2041112388, -290272838);
					this.number = 0.0;
					break;
			}
		}
		
		m_jumunPriceText.setText(titleText);
		// The base value is formatted with the format that setOption just chose.
		m_jumunPrice.setText(String.format(mValueFormat, this.number));
		
		// 호가 리스트 채우기
		for(int i = 3; i < 52; i++) {
			// Row i − 3 shows the base value plus i steps: with base 0.0 and a step of 0.01, the
			// first row reads 0.03 and the last 0.51. The same pair is stored for onClick to
			// report.
			String[] values = {
				String.format(mValueFormat, this.number + m_Pip * i),
				String.format(listFormat, i),
			};			
			mPriceView[i-3].setText(values[0]);
			mPipView[i-3].setText(values[1]);
			m_jumunPriceListArray.set(i-3, values);
		}
	}

	/**
	 * Applies the layout for the current orientation at once, then installs the only active
	 * listener to follow rotations until closeView disables it.
	 */
	private void setSensorDedigator() {
		// The starting orientation comes from the configuration, because the listener reports only
		// after the sensor has produced an angle.
		int ori = getResources().getConfiguration().orientation;
		if(ori == Configuration.ORIENTATION_PORTRAIT)
			m_bIsPortrait = true;
		else
			m_bIsPortrait = false;
		
		setLayoutForStockStyle(m_bIsPortrait);
		
		// Disables the old listener before creating a new one; otherwise, after repeated opens,
		// several listeners would each lay the view out.
		if (m_Oel != null)
			m_Oel.disable();
		m_Oel = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_UI) {
			
			@Override
			public void onOrientationChanged(int orientation) {

				if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
				      return;
				}
				
				// Only angles strictly between 180 and 300 count as landscape: 270 gives
				// landscape, while 90 and 0 both give portrait.
				if(orientation < 300 && orientation > 180) {
					if(m_bIsPortrait == false)
						return;
					m_bIsPortrait = false;
				}
				else {
					if(m_bIsPortrait == true)
						return;
					m_bIsPortrait = true;
				}
				
				// Called only when the state flips, so small tilts inside one range cause no
				// layout work.
				setLayoutForStockStyle(m_bIsPortrait);
			}
		};
	
		// The listener stays enabled until closeView or the next call of this method.
		m_Oel.enable();
	}

	/**
	 * Binds the stock radio button and the price and amount labels to the portrait or landscape
	 * copies of those views. It copies the selected index and label texts across so the values
	 * survive a rotation, then re-applies the current volume or amount mode without clearing.
	 */
	private void setStockVolumeControl(boolean bIsPortrait) {
		
		String strPrice = StringDecryptor.decryptBytesL(-1961676626, -283191515, -1384270490, -933859570, new byte[]{});
		String strVolume = StringDecryptor.decryptBytesL(-1961676626, -283191515, -1384270490, -933859570, new byte[]{});
		
		if(bIsPortrait) {
			
			// The selection is read from the radio button of the previous orientation before the
			// field is pointed at the other one.
			int nSelIdx = 0;
			if(m_RabtnSckVol != null) {
				nSelIdx = m_RabtnSckVol.getSelectButtonIndex();
				m_RabtnSckVol.removeAllViews();
			}
			
			m_RabtnSckVol = (SUIRadioButton)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_radio);
			m_RabtnSckVol.setListener(new LLUIRadioButton.OnRadioButtonListener() {
				
				@Override
				public void onSelected(LLUIRadioButton radioButton, LLUIButton button) {
					// First radio ID: switch to volume mode and clear the inputs, unless volume
					// mode is already active.
					if(button.getID().equals(StringDecryptor.decryptBytesE(519240013, new byte[0], -1853357075, -1993991742))) {
						if(m_bIsVolume == false) {
							m_bIsVolume =  true;
						} else
							return;
					} else if(button.getID().equals(StringDecryptor.decryptBytesL(2053636555, -252455361, -1187938258, -175970543, new byte[]{}))) {
						if(m_bIsVolume == true) 
						{
							String strVolume = m_SckVolPrice.getText().toString();
							// Switching to amount mode is refused when the current price label
							// shows either of these two decryptor strings; a notice popup is shown
							// and the keypad closes instead.
							if(	strVolume.equals(StringDecryptor.decryptBytesA(new byte[]{-5}, 547208780, 1394288066)) || 
									strVolume.equals(StringDecryptor.decryptBytesJ(-849145189, 1699848309, new byte[]{}, 525702696, 1750402888)))
							{
								String strTitle = StringDecryptor.decryptBytesB(-2070769923, new byte[]{}, -1536893147);
								String strMsg = StringDecryptor.decryptBytesB(-406359206, new byte[]{}, -29574365);
								String strCode = StringDecryptor.decryptBytesI(-1710376558, new byte[]{}, -80917418, -1272126607, 556614117);
								LUINotiPopup luiPop = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), strTitle, strMsg, strCode);
								luiPop.showDialog();
								closeView();
								return;
							}
							
							// Only after the price check passes does the mode flip;
							// setStockVolumeInput(true) then clears the buffer and both labels.
							m_bIsVolume = false;
						} else
							return;
					} else
						return;
					
					setStockVolumeInput(true);
				}
			});
			
			// Must run after the listener is set and uses the index read from the previous radio
			// button.
			initRadio(nSelIdx);
			
			// The label objects still point at the previous orientation here, so their texts are
			// read before the fields are reassigned.
			String strTmpPrice = strPrice;
			if(m_SckVolPrice != null) {
				strTmpPrice = m_SckVolPrice.getText().toString();
			}
			
			m_SckVolPrice = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_curent_price);
			m_SckVolPrice.setFont(UIFont.defaultFontWithSize(16));
			m_SckVolPrice.setTextColorID(R.color.CalcuGray2);
			m_SckVolPrice.setText(strTmpPrice);

			String strTmpInput = strVolume;
			if(m_SckVolInputPrice != null) {
				strTmpInput = m_SckVolInputPrice.getText().toString();
			}
			m_SckVolInputPrice = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_stockvolume_price_input);
			m_SckVolInputPrice.setText(strTmpInput);
			m_SckVolInputPrice.setFont(UIFont.defaultFontWithSize(16));
			
		} else {
			
			int nSelIdx = 0;
			if(m_RabtnSckVol != null) {
				nSelIdx = m_RabtnSckVol.getSelectButtonIndex();
				m_RabtnSckVol.removeAllViews();
			}
			
			m_RabtnSckVol = (SUIRadioButton)m_viNumberKeypad.findViewById(R.id.keypad_landview_stockvolume_radio);
			m_RabtnSckVol.setListener(new LLUIRadioButton.OnRadioButtonListener() {
				
				@Override
				public void onSelected(LLUIRadioButton radioButton, LLUIButton button) {
					// The landscape radio button switches only to volume mode; the second ID has
					// no action.
					if(button.getID().equals(StringDecryptor.decryptBytesF(834386871, -1020640244, new byte[]{}, 408023634))) {
						m_bIsVolume =  true;
						setStockVolumeInput(true);
					} else if(button.getID().equals(StringDecryptor.decryptBytesB(493385203, new byte[]{}, 1870630148))) {
					}
				}
			});
			
			initRadio(nSelIdx);
			
			String strTmpPrice = strPrice;
			if(m_SckVolPrice != null) {
				strTmpPrice = m_SckVolPrice.getText().toString();
			} 
			m_SckVolPrice = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_landview_stockvolume_curent_price);
			m_SckVolPrice.setText(strTmpPrice);
			m_SckVolPrice.setFont(UIFont.defaultFontWithSize(16));
			m_SckVolPrice.setTextColorID(R.color.CalcuGray2);
			
			String strTmpInput = strVolume;
			if(m_SckVolInputPrice != null) {
				strTmpInput = m_SckVolInputPrice.getText().toString();
			}
			m_SckVolInputPrice = (SUILabel)m_viNumberKeypad.findViewById(R.id.keypad_landview_stockvolume_price_input);
			m_SckVolInputPrice.setText(strTmpInput);
			m_SckVolInputPrice.setFont(UIFont.defaultFontWithSize(16));
			m_SckVolInputPrice.setPadding(0, 0, 8, 0);
		}
		
		// false keeps the typed values and only restyles the labels and recomputes the paired
		// value for the active mode.
		setStockVolumeInput(false);
		
		m_SckVolInputPrice.invalidate();
		m_SckVolInputVolume.invalidate();
	}

	/**
	 * Makes either the volume label or the amount label the active input: it swaps the visible
	 * button group, enables or disables the step buttons, restyles both labels and points
	 * inputTextView at the active one. With bInit true it also clears both labels and the buffer;
	 * it always finishes by recomputing the paired value.
	 */
	private void setStockVolumeInput(boolean bInit) {
		// Volume mode shows the divide buttons and the step buttons; amount mode shows the amount
		// buttons and disables up and down.
		if(m_bIsVolume) {
			
			m_LayoutStkVolBtnVolume.setVisibility(View.VISIBLE);
			m_LayoutStkVolBtnPrice.setVisibility(View.GONE);
			
			m_BtnSckVolUp.setEnable(true);
			m_BtnSckVolDown.setEnable(true);
			inputTextView = m_SckVolInputVolume;
			
			m_SckVolInputPrice.setBackgroundResource(R.drawable.c_calcu_label_blank);
			m_SckVolInputPrice.setTextColorID(R.color.CalcuGray1);
			m_SckVolInputPrice.setPadding(0, 0, 8, 0);
			
			// Only a real mode switch passes true, so a rotation keeps what was typed.
			if(bInit)
				m_SckVolInputPrice.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			
			m_SckVolInputPrice.setEnabled(false);
			
			
			m_SckVolInputVolume.setBackgroundResource(R.drawable.c_input_enable);
			m_SckVolInputVolume.setTextColor(0xFF000000);
			m_SckVolInputVolume.setPadding(0, 0, 8, 0);
			
			if(bInit)
				m_SckVolInputVolume.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			m_SckVolInputVolume.setEnabled(true);
			
			// The buffer is cleared together with the labels so the new field starts empty.
			if(bInit)
				currentNumber.delete(0, currentNumber.length());
			
			m_LabVolLandTitle3.setText(StringDecryptor.decryptBytesG(1706963730, 1497800014, 2084970780, new byte[]{}));
			m_LabVolTitle3.setText(StringDecryptor.decryptBytesG(1706963730, 1497800014, 2084970780, new byte[]{}));
			
		} else {
			
			m_LayoutStkVolBtnVolume.setVisibility(View.GONE);
			m_LayoutStkVolBtnPrice.setVisibility(View.VISIBLE);
			
			m_BtnSckVolUp.setEnable(false);
			m_BtnSckVolDown.setEnable(false);
			inputTextView = m_SckVolInputPrice;
			
			m_SckVolInputPrice.setBackgroundResource(R.drawable.c_input_enable);
			m_SckVolInputPrice.setTextColor(0xFF000000);
			m_SckVolInputPrice.setPadding(0, 0, 8, 0);
			
			if(bInit)
				m_SckVolInputPrice.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			m_SckVolInputPrice.setEnabled(true);
			
			m_SckVolInputVolume.setBackgroundResource(R.drawable.c_calcu_label_blank);
			m_SckVolInputVolume.setTextColorID(R.color.CalcuGray1);
			m_SckVolInputVolume.setPadding(0, 0, 8, 0);
			
			if(bInit) 
				m_SckVolInputVolume.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			m_SckVolInputVolume.setEnabled(false);
			
			if(bInit)
				currentNumber.delete(0, currentNumber.length());
			
			m_LabVolLandTitle3.setText(StringDecryptor.decryptBytesG(-902369779, 1737861158, 1967209372, new byte[]{}));
			m_LabVolTitle3.setText(StringDecryptor.decryptBytesG(-902369779, 1737861158, 1967209372, new byte[]{}));
		}
		
		// With a cleared buffer, calStockVolumePrice also writes "0" back into currentNumber.
		calStockVolumePrice();
	}
	
	private void setType(int type) {
		// Sets key visibility for the mode: GONE removes a key from the row, while INVISIBLE keeps
		// its space so the grid does not shift. Every case ends by clearing the password mask,
		// except the password case and the default, which return early.
		switch(type) {
			case KEYPAD_NORMAL_NONE :
			case KEYPAD_IPCHULKUM :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.GONE);
				m_number_00.setVisibility(View.VISIBLE);
				m_number_000.setVisibility(View.VISIBLE);
				break;
				
			case KEYPAD_NORMAL_ACCOUNT :
			case KEYPAD_NORMAL_WITH_LENGTH :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.GONE);
				m_number_00.setVisibility(View.INVISIBLE);
				m_number_000.setVisibility(View.INVISIBLE);
				break;
				
			case KEYPAD_NORMAL_PASSWORD :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.INVISIBLE);
				m_number_00.setVisibility(View.INVISIBLE);
				m_number_000.setVisibility(View.GONE);
				// Masks the displayed digits, and the early return skips the unmasking at the end
				// of this method.
				inputTextView.setTransformationMethod(new PasswordTransformationMethod());
				return;
				
			case KEYPAD_JUMUN_VOLUME :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.VISIBLE);
				m_number_down.setVisibility(View.VISIBLE);
				m_number_spacial.setVisibility(View.VISIBLE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.INVISIBLE);
				m_number_00.setVisibility(View.INVISIBLE);
				m_number_000.setVisibility(View.GONE);
				m_number_up.setBackgroundResource(R.drawable.c_calcu_up_arrow);
				m_number_down.setBackgroundResource(R.drawable.c_calcu_down_arrow);
				m_number_spacial.setText(StringDecryptor.decryptBytesI(455225874, new byte[]{}, -1900848847, -1572115088, 2058423192));
				break;
				
			case KEYPAD_JUMUN_VOLUME_NOSP :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.VISIBLE);
				m_number_down.setVisibility(View.VISIBLE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.INVISIBLE);
				m_number_00.setVisibility(View.INVISIBLE);
				m_number_000.setVisibility(View.GONE);
				m_number_up.setBackgroundResource(R.drawable.c_calcu_up_arrow);
				m_number_down.setBackgroundResource(R.drawable.c_calcu_down_arrow);
				m_number_spacial.setText(StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
				break;
				
			case KEYPAD_JUMUN_PRICE_MEASU :
			case KEYPAD_JUMUN_PRICE_MEASU_P :
			case KEYPAD_JUMUN_PRICE_MEADO :
			case KEYPAD_JUMUN_PRICE_MEADO_M :
				m_jumunView.setVisibility(View.VISIBLE);
				m_jumunVolumeView.setVisibility(View.GONE);
				m_jumunPricelistView.setVisibility(View.VISIBLE);
				m_LayoutStockPrice.setVisibility(View.GONE);
				// Only the two sell-first modes switch the ladder list visible; the buy-first
				// modes leave its visibility as it was.
				if(type == KEYPAD_JUMUN_PRICE_MEADO || type == KEYPAD_JUMUN_PRICE_MEADO_M)
					mPriceListView.setVisibility(View.VISIBLE);
				
				m_number_up.setVisibility(View.VISIBLE);
				m_number_down.setVisibility(View.VISIBLE);
				m_number_spacial.setVisibility(View.VISIBLE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.VISIBLE);
				m_number_00.setVisibility(View.VISIBLE);
				m_number_up.setBackgroundResource(R.drawable.c_calcu_tic_up_arrow);
				m_number_down.setBackgroundResource(R.drawable.c_calcu_tic_down_arrow);
				m_number_spacial.setText(StringDecryptor.decryptBytesJ(772649970, -774551603, new byte[]{}, 545811463, -753197297));
				// Rebuilds the ladder from the text currently shown, which setInput has already
				// written from the buffer.
				setPriceValue(type, (String)inputTextView.getText());
				break;
				
			case KEYPAD_HWANJEON_NONE :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_000.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.VISIBLE);
				m_number_00.setVisibility(View.VISIBLE);
				break;
				
			case KEYPAD_STOCK_JUMUN_VOLUME :
				// Starts orientation tracking and the first layout pass; through
				// setLayoutForStockStyle this also rebinds the stock labels and applies the
				// current volume or amount mode.
				setSensorDedigator();
				m_LayoutNormalInput.setVisibility(View.GONE);
				m_LayoutStkVolInput.setVisibility(View.VISIBLE);
				m_jumunView.setVisibility(View.GONE);
				m_jumunVolumeView.setVisibility(View.GONE);
				m_jumunPricelistView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.GONE);
				m_number_00.setVisibility(View.VISIBLE);
				m_number_000.setVisibility(View.VISIBLE);
				m_LayoutStkVolBtn.setVisibility(View.VISIBLE);
				m_LayoutStkVolBtnVolume.setVisibility(View.VISIBLE);
				m_LayoutStkVolBtnPrice.setVisibility(View.GONE);
				m_number_up.setBackgroundResource(R.drawable.c_calcu_up_arrow);
				m_number_down.setBackgroundResource(R.drawable.c_calcu_down_arrow);
				m_number_spacial.setVisibility(View.GONE);
				break;
				
			case KEYPAD_STOCK_JUMUN_PRICE :
				// m_bELW decides whether the side view is shown next to the stock price keypad.
				if(m_bELW)
					m_jumunView.setVisibility(View.GONE);
				else
					m_jumunView.setVisibility(View.VISIBLE);
				m_jumunVolumeView.setVisibility(View.GONE);
				m_jumunPricelistView.setVisibility(View.GONE);
				m_LayoutStockPrice.setVisibility(View.VISIBLE);
				m_LayoutStkVolInput.setVisibility(View.GONE);
				m_number_up.setVisibility(View.VISIBLE);
				m_number_down.setVisibility(View.VISIBLE);
				m_number_spacial.setVisibility(View.VISIBLE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.GONE);
				m_number_00.setVisibility(View.VISIBLE);
				m_number_000.setVisibility(View.VISIBLE);
				m_number_up.setBackgroundResource(R.drawable.c_calcu_tic_up_arrow);
				m_number_down.setBackgroundResource(R.drawable.c_calcu_tic_down_arrow);
				break;
				
			case KEYPAD_NORMAL_POINT :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.VISIBLE);
				m_number_00.setVisibility(View.INVISIBLE);
				m_number_000.setVisibility(View.GONE);
				break;
				
			case KEYPAD_NORMAL_PLUSMINUS :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.VISIBLE);
				m_number_dot.setVisibility(View.GONE);
				m_number_00.setVisibility(View.GONE);
				m_number_000.setVisibility(View.INVISIBLE);
				break;
				
			case KEYPAD_NORMAL_CHART :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.GONE);
				m_number_00.setVisibility(View.VISIBLE);
				m_number_000.setVisibility(View.GONE);
				break;
				
			case KEYPAD_CHART_WITH_LENGTH :
				m_jumunView.setVisibility(View.GONE);
				m_number_up.setVisibility(View.GONE);
				m_number_down.setVisibility(View.GONE);
				m_number_spacial.setVisibility(View.GONE);
				m_number_PlusMinus.setVisibility(View.GONE);
				m_number_00.setVisibility(View.INVISIBLE);
				m_number_000.setVisibility(View.GONE);
				m_number_dot.setVisibility(View.VISIBLE);
				break;
				
			default :
				return;
		}
		
		// 비밀번호가 아니면 입력값을 그대로 보여준다
		inputTextView.setTransformationMethod(null);
	}
	
	/**
	 * Shows or hides the volume background, but only in the stock volume mode; in every other mode
	 * the call has no effect.
	 */
	private void setVolBg(boolean bVisible) {
		if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME) {
			if(bVisible)
				m_VolBg.setVisibility(View.VISIBLE);
			else
				m_VolBg.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Replaces the value from outside without reopening the keypad; in password mode the buffer
	 * always stays empty, so no preset password is ever shown.
	 */
	public void setInput(String value) {
		currentNumber = new StringBuffer();
		
		if(m_Type != KEYPAD_NORMAL_PASSWORD)
			currentNumber.append(value);
		else 
			currentNumber = new StringBuffer();
		
		setInput();
	}
	
	/**
	 * Shows the current price in the calculator without a leading + or − sign, since
	 * calStockVolumePrice parses this label; the amount is not recomputed until the next setInput
	 * or mode change.
	 */
	public void setInputPriceForStockVolumeStyle(String price) {
		// 첫글자가 + 혹은 - 로 시작된 경우 처리..
		
		if(price.length() > 0 && (price.charAt(0) == '+' || price.charAt(0) == '-'))
			m_SckVolPrice.setText(DataFormatter.GetFormattedString(price.substring(1), 0, 1));
		else
			m_SckVolPrice.setText(DataFormatter.GetFormattedString(price, 0, 1));
	}
	
	/**
	 * Takes a JUMUN_ code; set it before showKeypad, because setLayoutForStockStyle reads it
	 * during setType.
	 */
	public void setJumunType(int jumunType) {
		m_iJumunType = jumunType;
	}
	
	/**
	 * Like setInput(String), but it also arms mCheckNumberKey, so the next digit key replaces this
	 * value.
	 */
	public void setKeypad(CharSequence number) {
		currentNumber = new StringBuffer();
		mCheckNumberKey = true;
		if(m_Type != KEYPAD_NORMAL_PASSWORD)
			currentNumber.append(number);
		
		setInput();
	}
	
	/**
	 * Takes a MARKET_ code, which getDevideVolume compares against.
	 */
	public void setMarketType(int type) {
		m_iMarketType = type;
	}
	
	/**
	 * Signs are dropped, so −1,500 and 1,500 are stored the same way.
	 */
	public void setMaxMinPrice(int maxPrice, int minPrice) {
		m_iMaxPrice = Math.abs(maxPrice);
		m_iMinPrice = Math.abs(minPrice);
	}
	
	public void setMaxMinPrice(int maxPrice, int minPrice, int priceBase) {
		m_iMaxPrice = Math.abs(maxPrice);
		m_iMinPrice = Math.abs(minPrice);
		m_iPriceBase = Math.abs(priceBase);
	}
	
	/**
	 * Pass -1 to disable the floor; any other value is a lower bound for the down keys.
	 */
	public void setMinVolume(int minVolume) {
		mMinVolume = minVolume;
	}
	
	public void setOnNormalKeypadListener($OnLUINormalKeypadListener listener) {
		normalKeypadListener = listener;
	}
	
	/**
	 * The step is truncated toward zero, so 10.0 gives 10 and 2.7 gives 2.
	 */
	public void setPointValue(double point) {
		m_iVolMove = (int)point;
	}
	
	/**
	 * Opens the keypad in a mode with a length limit. The seed text is stripped of commas and
	 * reformatted, stored in a fresh buffer, and the first digit key will replace it; the order
	 * setInput, setType, onView matters, because setType reads what setInput rendered and onView
	 * shows the finished layout.
	 */
	public void showKeypad(CharSequence charSequence, int type, int maxLength) {
		charSequence = DataFormatter.removeComma(charSequence.toString());
		charSequence = DataFormatter.GetFormattedString(charSequence.toString(), 4);
		m_Type = type;
		m_maxLength = maxLength;
		mCheckNumberKey = true;
		
		currentNumber = new StringBuffer();
		// The password mode never seeds; the stock volume mode always reopens in volume mode with
		// the first radio button selected.
		if(m_Type != KEYPAD_NORMAL_PASSWORD) {
			if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME) {
				m_bIsVolume = true;
				m_RabtnSckVol.setSelectButtonIndex(0);
			}
			
			currentNumber.append(charSequence);
		}

		
		// Renders first, so that for the order price modes setType builds the ladder from the text
		// already on screen.
		setInput();
		setType(m_Type);
		onView();
	}
	
	/**
	 * Opens the decimal-style keypad with separate integer and fraction limits, which
	 * inputTypeNormalNone enforces for KEYPAD_NORMAL_POINT.
	 */
	public void showKeypad(CharSequence charSequence, int type, int maxLen1, int maxLen2) {
		charSequence = DataFormatter.removeComma(charSequence.toString());
		charSequence = DataFormatter.GetFormattedString(charSequence.toString(), 4);
		m_Type = type;
		// One extra character is allowed for the dot: 5 integer and 2 fraction digits give a limit
		// of 8.
		m_maxLength = maxLen1 + maxLen2 + 1;
		m_maxLen1 = maxLen1;
		m_maxLen2 = maxLen2;
		mCheckNumberKey = true;
		
		currentNumber = new StringBuffer();
		// 2 is KEYPAD_NORMAL_PASSWORD, so a password is never seeded here either; unlike the other
		// overload, this one does not reset the stock volume mode.
		if (m_Type != 2)
			currentNumber.append(charSequence);
		
		setInput();
		setType(m_Type);
		onView();
	}

	/**
	 * Handles every tap: ladder rows report and close first; otherwise the first digit key after
	 * opening clears the seed, the per-mode method edits the buffer, and confirm, cancel,
	 * backspace, clear and the price labels act on the result. The display is re-rendered at the
	 * end, even after closing.
	 */
	@Override
	public void onClick(View v) {
		// Rows are found by identity; a tapped row reports its stored price and returns before any
		// key handling.
		for (int i = 0; i < 49; i++) {
			if (v.equals(mPriceListViewRows[i])) {
				if (normalKeypadListener != null) {
					String[] tempArr = m_jumunPriceListArray.get(i);
					normalKeypadListener.onKeypadComplete(this, true, tempArr[0]);
				}
				closeView();
				return;
			}
		}
		
		// Only digit, dot and zero keys clear the seeded value; up, down, sign, backspace and the
		// stock buttons edit it instead.
		if(mCheckNumberKey && (v.equals(m_number_1) || v.equals(m_number_2) || 
			v.equals(m_number_3) || v.equals(m_number_4) || v.equals(m_number_5) || 
			v.equals(m_number_6) || v.equals(m_number_7) || v.equals(m_number_8) || 
			v.equals(m_number_9) || v.equals(m_number_dot) || v.equals(m_number_00) ||
			v.equals(m_number_0) || v.equals(m_number_000)))
			currentNumber.delete(0, currentNumber.length());
		
		// Cleared on every tap, so only the very first key after opening can wipe the seed.
		mCheckNumberKey = false;
		
		// The confirm and cancel keys also pass through this dispatch, but no input method matches
		// them, so the buffer is unchanged when they are handled below.
		switch(m_Type) {
			case KEYPAD_NORMAL_NONE :
			case KEYPAD_NORMAL_WITH_LENGTH :
			case KEYPAD_NORMAL_POINT :
			case KEYPAD_NORMAL_PLUSMINUS :
			case KEYPAD_CHART_WITH_LENGTH :
				inputTypeNormalNone(v);
				break;
				
			case KEYPAD_NORMAL_ACCOUNT :
				inputTypeNormalAccount(v);
				break;
				
			case KEYPAD_NORMAL_PASSWORD :
				inputTypeNormalPassword(v);
				break;
				
			case KEYPAD_JUMUN_VOLUME :
			case KEYPAD_JUMUN_VOLUME_NOSP :
				inputTypeVolume(v);
				break;
			case KEYPAD_STOCK_JUMUN_VOLUME :
				inputTypeStkVolume(v);
				break;
			case KEYPAD_NORMAL_CHART :
				inputTypeNormalChart(v);
				break;
			case KEYPAD_IPCHULKUM :
				inputTypeNormalIpChul(v);
				break;
		}
		
		if(v.equals(m_number_confirm)) {
			if(normalKeypadListener != null) {
				// An empty buffer is reported with one of two decryptor strings, depending on the
				// mode, instead of the buffer itself.
				if(currentNumber.length() == 0) {
					if (m_Type == KEYPAD_NORMAL_PASSWORD || m_Type == KEYPAD_NORMAL_ACCOUNT || m_Type == KEYPAD_NORMAL_POINT)
						normalKeypadListener.onKeypadComplete(this, true, StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
					else
						normalKeypadListener.onKeypadComplete(this, true, StringDecryptor.decryptBytesL(-1961676626, -283191515, -1384270490, -933859570, new byte[]{}));
				} else {
					// In stock volume mode the result is always a share count: the buffer in
					// volume mode, or the volume label without commas in amount mode.
					if(m_Type == KEYPAD_STOCK_JUMUN_VOLUME) {
						if(m_bIsVolume) {
							String strTemp = String.valueOf(currentNumber);
							normalKeypadListener.onKeypadComplete(this, true, strTemp);
						} else
						{
							String strVolume = m_SckVolInputVolume.getText().toString();
							if(strVolume.length() <= 0)
								strVolume = StringDecryptor.decryptBytesL(-1961676626, -283191515, -1384270490, -933859570, new byte[]{});
							normalKeypadListener.onKeypadComplete(this, true, DataFormatter.removeComma(strVolume));
						}
					}
					else {
						// A trailing dot is removed before reporting, so "12." is sent as "12"; a
						// dot followed by digits is left as it is.
						if (m_Type == KEYPAD_NORMAL_POINT)
						{
							String strTemp = String.valueOf(currentNumber);
							for (int i = 0; i < strTemp.length(); i++)
							{
								if (strTemp.charAt(i) == '.')
								{
									if (i == strTemp.length() - 1)
									{
										currentNumber.delete(currentNumber.length() -1, currentNumber.length());
									}
									break;
								}
							}
						}
						
						normalKeypadListener.onKeypadComplete(this, true, String.valueOf(currentNumber));
					}
				}
			}
			
			// The keypad closes on confirm even when no listener is registered.
			closeView();
		} else if(v.equals(m_number_cancle)) {
			if(normalKeypadListener != null)
				normalKeypadListener.onKeypadComplete(this, false, StringDecryptor.decryptBytesE(-594541580, new byte[0], -805658843, 306915030));
			closeView();
		} else if(v.equals(m_number_backspace)) {
			if(currentNumber.length() != 0)
				currentNumber.delete(currentNumber.length()-1, currentNumber.length());
		} else if(v.equals(m_number_clear)) {
			currentNumber.delete(0, currentNumber.length());
		} else if(v == findViewById(R.id.normalkeypad_close_bg)) {
			
		} else if(v.equals(m_LabPriceHigh)) {
			String value = m_LabPriceHigh.getText().toString();
			value = DataFormatter.removeComma(value);
			
			closeView();
			if(normalKeypadListener != null)
				normalKeypadListener.onKeypadComplete(this, true, value);
		} else if(v.equals(m_LabPriceLow)) {
			String value = m_LabPriceLow.getText().toString();
			value = DataFormatter.removeComma(value);
			
			closeView();
			if(normalKeypadListener != null)
				normalKeypadListener.onKeypadComplete(this, true, value);
		}
			
		// Runs after every branch, so the display follows the buffer even after the popup has
		// closed.
		setInput();
	}
	
	/**
	 * Closes the popup and stops orientation tracking; it is safe to call more than once, because
	 * both steps are guarded by null checks.
	 */
	public void closeView() {
		if(mPopupWindow != null) {
			mPopupWindow.close();
		}
		if (m_Oel != null)
			m_Oel.disable();
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		// The keypad closes before the item's value is looked up and reported.
		closeView();
		if(parent.equals(m_jumunVolumeList)) {
			if(normalKeypadListener != null) {
				// The tapped position indexes m_jumunVolumeListArray, so that list must stay in
				// step with the rows of the list view.
				String value = m_jumunVolumeListArray.get(position);
				normalKeypadListener.onKeypadComplete(this, true, value);
			}
		} else if(parent.equals(m_ListViewPrice)) {
			if(normalKeypadListener != null) 
			{
				
			}
		}
	}
	
	/**
	 * Callback for results: onKeypadComplete carries confirm or cancel with the final text, and
	 * onKeypadSpacial reports the special key in the order volume modes.
	 */
	public static interface $OnLUINormalKeypadListener {
		public void onKeypadComplete(HLUINumberKeypad v, boolean confirm, String value);
		public void onKeypadSpacial(HLUINumberKeypad v, boolean stop);
	}
}
