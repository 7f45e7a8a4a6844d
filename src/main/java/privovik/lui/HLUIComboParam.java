package privovik.lui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/**
 * Settings read by HLUIComboButton. Sizes are base pixels until initConversion scales them for the
 * screen.
 */
public class HLUIComboParam {
	public int m_iImageComboTitle; // 기본 이미지 아이디
	public int m_iImageComboTitleDisable; // disable일때 이미지 아이디
	public int m_iComboTitleAlign; // 타이틀 정렬옵션
	public int m_iListWidth; // 리스트 너비
	public int m_iListHeight; // 리스트 높이
	public int m_iCellHeight; // 리스트 각셀높이
	public int m_iMaxList; // 리스트에 보여줄 최대셀 갯수

	public UIFont m_uifFntTitle; // 타이틀 폰트
	public UIFont m_uifFntList; // 리스트 폰트

	public int m_iTextColor = 0; // 글자 색 : default - BLACK
	/**
	 * Must not be null, since length() is called on it. Non-empty text puts the button in hint
	 * mode: the title shows it until a selection, and setArrList starts at -1.
	 */
	public String m_strHintText = StringDecryptor.decryptPacked(-657385711, -594257681, new byte[0], 24427829, 1708521690); // hint 글자
	public UIFont m_uifFntHint = null; // 히트 폰트크기
	public boolean m_useSmallHintText = true; // 히트 글자사용여부(default - true)
	public boolean m_goneHintTextArea = false; // 히트 영역 자체 숨기기(default - false)
	public int m_iTextDisableColor = 0; // 가능하지 않을때 글자 색 : default - GRAY

	public int m_iBottomBlankHeight; // 하단에 비워둘 블럭 큼 default값은 0
	public LLUIButton m_luibBlankButton; // 블럭을 버튼으로 채웁니다. 연관된 이벤트를 지정하면 됩니다. default
											// null
	public ViewGroup m_coverView; // default값은 null이며 null일경우와 아닐경우 구조가 다릅니다.

	public int m_iPaddingLeft; // 패딩이 설정된 레이아웃일 경우 처리를 위해 여백값 제공
	public int m_iPaddingRight; // 패딩이 설정된 레이아웃일 경우 처리를 위해 여백값 제공
	public int m_iPaddingTop; // 패딩이 설정된 레이아웃일 경우 처리를 위해 여백값 제공
	public int m_iPaddingBottom; // 패딩이 설정된 레이아웃일 경우 처리를 위해 여백값 제공

	public boolean m_uifFnAutofit = true; // 폰트 오토핏 사용여부

	/**
	 * Field initializers run before this body, so initDefault's values win for fields set in both
	 * places.
	 */
	public HLUIComboParam() {
		initDefault();
	}

	/**
	 * Disable image, hint and padding keep the defaults from initDefault.
	 */
	HLUIComboParam(int iImageComboTitle, int iComboTitleAlign, int iListWidth, int iListHeight, int iCellHeight,
			int iMaxList, UIFont uifFntTitle, UIFont uifFntList, int iTextColor, int iBottomBlankHeight,
			LLUIButton luibBlankButton, ViewGroup layoutCoverView) {
		initDefault();

		m_iImageComboTitle = iImageComboTitle;
		m_iComboTitleAlign = iComboTitleAlign;
		m_iListWidth = iListWidth;
		m_iListHeight = iListHeight;
		m_iCellHeight = iCellHeight;
		m_iMaxList = iMaxList;
		m_uifFntTitle = uifFntTitle;
		m_uifFntList = uifFntList;
		m_iTextColor = iTextColor;
		m_iBottomBlankHeight = iBottomBlankHeight;
		m_luibBlankButton = luibBlankButton;
		m_coverView = layoutCoverView;
	}

	private void initDefault() {
		m_iImageComboTitle = 0;
		m_iImageComboTitleDisable = 0;
		m_iComboTitleAlign = Gravity.CENTER;
		m_iListWidth = 0;
		m_iListHeight = 0;
		m_iCellHeight = 0;
		m_iMaxList = 0;

		m_uifFntTitle = new UIFont();
		m_uifFntList = new UIFont();
		m_iTextColor = Color.BLACK;
		m_iTextDisableColor = Color.LTGRAY;

		m_iBottomBlankHeight = 0;
		m_luibBlankButton = null;
		m_coverView = null;

		m_iPaddingLeft = 0;
		m_iPaddingRight = 2;
		m_iPaddingTop = 2;
		m_iPaddingBottom = 2;
		m_uifFnAutofit = true;
	}

	public void initConversion() {
		int iWidth = Util.getSystemWidth();
		int iHeight = Util.getSystemHeight();

		// Either a width of 480 or a height of 800 is enough to skip all scaling, leaving the
		// values as given.
		if (iWidth == 480 || iHeight == 800) {
			return;
		}

		// Widths use the width rate and heights the height rate. m_iMaxList is a count and is not
		// scaled.
		m_iListWidth = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(m_iListWidth);
		m_iListHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(m_iListHeight);
		m_iCellHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(m_iCellHeight);
		m_iBottomBlankHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(m_iBottomBlankHeight);

		m_iPaddingLeft = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(m_iPaddingLeft);
		m_iPaddingRight = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(m_iPaddingRight);
		m_iPaddingTop = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(m_iPaddingTop);
		m_iPaddingBottom = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(m_iPaddingBottom);
	}
}
