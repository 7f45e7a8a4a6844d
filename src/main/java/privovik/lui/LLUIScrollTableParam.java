package privovik.lui;

import android.graphics.Rect;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

/**
 * Settings for a scroll table. Per-column arrays are stored by reference, and setters assign
 * fields without checking array lengths.
 */
public class LLUIScrollTableParam {
    /**
     * Header type codes. Codes 0 to 6 share values with the ROW_ constants of the same name.
     */
    public static final int HADER_LABEL = 0; 	// 레이블
    public static final int HADER_IMAGE = 1; 	// 이미지
    public static final int HADER_ARROW00 = 2; // 이미지
    public static final int HADER_CHECKBTN = 3; 	// 체크박스
    public static final int HADER_TOGGLE_ON = 4; 	// 토글스위치 ONSTATE
    public static final int HADER_TOGGLE_OFF = 5; 	// 토글스위치 OFFSTATE
    public static final int HADER_BUTTON = 6;
    public static final int HADER_ORDER = 7; 	// 시스템 순서표시 텍스트 (1, 2, 3, 4, 5...)

    public static final int ROW_LABEL = 0;
    public static final int ROW_IMAGE = 1;
    public static final int ROW_ARROW00 = 2;
    public static final int ROW_CHECKBTN = 3;
    public static final int ROW_TOGGLE_ON = 4;
    public static final int ROW_TOGGLE_OFF = 5;
    public static final int ROW_BUTTON = 6;
    /**
     * This uses the same value 7 as HADER_ORDER but means something else, so header and row type
     * arrays are not interchangeable at this code.
     */
    public static final int ROW_LABEL_ROW_COLOR = 7;

    public static final int LINE_DRAW = 0;
    public static final int LINE_UNDRAW = 1;

    // 데이터에 따른 행 색깔 처리 테이블 데이타 갱신 형태

    // top 에 insert 하되 중복된 데이터가 있을때는 해당 row 만 업데이트 처리함
    public static final int UPDATE_BY_KEYCOLUMN_DUP = 1;

    // top 에 insert 하되 중복된 데이터가 있을때는 해당 row 업데이트 처리 후 맨위로,
    // 중복되지 않은 데이터는 그대로 insert top
    public static final int UPDATE_BY_KEYCOLUMN_NO_DUP = 2;

    // 데이터가 insert되지 않고 지정한 m_iRowCount의 row에 새로운 데이터가 지정되다. 나머지는 기존상태 유지
    public static final int UPDATE_BY_FIXED_ROW = 3;

    // 테이블리스트 실시간 처리 적용
    // 새로운 데이터가 Top에 insert 되고 나머지는 밑으로
    // 내려간다.
    public static final int INSERT_BY_FIXED_ROW = 4;

    /**
     * Style codes for setStyle. Any value other than 1 or 2 gets the base colours.
     */
    public static final int TABLE_STYLE_BASE = 0;
    public static final int TABLE_STYLE_KWANSIM = 1;
    public static final int TABLE_STYLE_FALLSISE = 2;

    public Object[] m_obHeaderTitle; // 헤더스트링
    public UIFont m_uifHeaderFont; // 헤더폰트
    public UIFont m_uifRowFont; // 로우폰트
    public int[] m_iHeaderTypes; 		// Header 타입
    public int m_iHeaderHeight;    	// Header 높이
    public int[] m_iHeaderWidths;    // Header 길이
    public int[] m_iHeaderFontSize; 	// 헤더 폰트사이즈
    public int m_iHeaderBGColorID; // Header 레이블배경색
    public int[] m_iHeaderGravity; 		// 헤더 레이블 정렬
    public int[] m_iHeaderLine; 			// 헤더 레이블 개행
    /**
     * 헤더 이미지
     */
    public int[] m_iHeaderImage;
    public int[] m_iHeaderTextColor; // 음양각 글씨
    public Rect[] m_rtHeaderCell; 		// 헤더 셀마다 넓이너비 지정
    public int[] m_iRowTypes; 			// Row 타입
    public int m_iRowHeight;          // Row 높이
    public int[] m_iRowWidths;          // Row 길이
    public int[] m_iRowFontSize; 	// 로우 폰트사이즈
    public int[] m_iColColorID; // Column 번째 색상
    public int[] m_iRowGravity; 		// 로우 레이블 정렬
    public int m_iLabelLine;
    public int[] m_iEachLabelLine;
    public int[] m_iRowFIDs; 		// 로우에 표시될 데이터들 FID
    public int[] m_iRowLabelType;
    public int[] m_iRowFormats; 		// FID값에 해당하는 포맷터 ID, 사용하지 않는 항목의 setting은
                                        // 0 입력
    public int[] m_iRowLine; 			// 로우 레이블 개행
    public int[] m_iRowImage; 			// 로우에 해당 이미지 있을 경우
    public int[] m_iRowTextColor; 		// 음양각 글씨
    public Rect[] m_rtRowCell; 			// row 셀마다 넓이너비 지정
    public int m_iFixCount; // 고정열 총 개수(2개 열 고정시 2로 대입)
    public int m_iFixRowCount; // 고정행 총 개수(2개 행 고정시 2로 대입)
    public int m_iFixRowBackColorID;
    int m_iDividerColorID; // 스크롤테이블 악센트 색
    public int m_iLineDividerHaederID; // 스크롤테이블 헤더 악센트
    int m_iHeaderTextColorID;	// 헤더 레이블 폰트 색상
    int m_iRowTextColorID;		// 로우 레이블 폰트 색상
    int m_iRowColorOddID;	// Row 홀수번째 색상
    int m_iRowColorEvenID;	// Row 짝수번째 색상
    int m_iLineDividerFixColorID;// 스크롤테이블 고정컬럼라인 악센트
    int m_iLineDividerSclColorID;// 스크롤테이블 스크롤컬럼라인 악센트

    public int m_iStyle;				// Table Style.
    public int m_iRealtimeType; // 테이블리스트 실시간 처리 적용
    public int m_iRealMin; // 각로우별 실시간 체킹 최소값
    public boolean m_blCellClick; // 셀클릭을 통한 컬럼별 상태값 변경 적용
    public boolean m_bSelRowColor; // m_blCellClick이 적용상태인 경우, 셀클릭에 대해 행 selected 색상 적용여부
    boolean m_blSelectedView; // m_blCellClick이 적용상태인 경우, 셀클릭에 대해 행 selected 시 toggle
                                        // image visible 유무 결정.
    public boolean m_bUseHSangsePopup; // 상세정보를 위한 팝업 적용 유무.
    public boolean[] m_bLabelAutoFit; // 레이블 자동 줄바꿈
    public boolean m_bSetJongmokLabel;

    public LLUIScrollTableParam () {
        initDefault();
    }

    // 셀의 간격 셋팅
    public Rect[] getCellRect(int[] arrCellSize, int iHeight) {
        int iLeftPadding = 0;
        Rect[] arrRect = new Rect[arrCellSize.length];

        for (int i = 0; i < arrCellSize.length; i++) {
            arrRect[i] = new Rect(0 + iLeftPadding, 0, arrCellSize[i] + iLeftPadding, iHeight);

            iLeftPadding += arrCellSize[i];
        }
        return arrRect;
    }

    /**
     * This overwrites the row colours that setRow and setStyle also assign, so the last of these
     * calls wins.
     */
    public void setEtc(int rowColorOdd, int rowColorEven, int dividerColor, int dividerFixID, int dividerSclID) {

        m_iRowColorOddID = rowColorOdd;
        m_iRowColorEvenID = rowColorEven;
        m_iDividerColorID = dividerColor;
        m_iLineDividerFixColorID = dividerFixID;
        m_iLineDividerSclColorID = dividerSclID;
    }

    //헤더를 설정
    public void setHeader(int[] headerTypes, int headerHeight, int[] headerWidths,
            String[] headerTitle, UIFont headerFont, int[] headerFontSize,
            int headerBGColorID, int headerTextColorID, int[] headerGravity,
            int[] headerLine, Rect[] headerCell) {

        m_iHeaderTypes = headerTypes;
        m_iHeaderHeight = headerHeight;
        m_iHeaderWidths = headerWidths;
        m_obHeaderTitle = headerTitle;
        m_uifHeaderFont = headerFont;
        m_iHeaderFontSize = headerFontSize;
        m_iHeaderBGColorID = headerBGColorID;
        m_iHeaderTextColorID = headerTextColorID;
        m_iHeaderGravity = headerGravity;
        m_iHeaderLine = headerLine;
        m_rtHeaderCell = headerCell;
    }

    //그리드의 행들을 설정
    public void setRow(int[] types, int height, int[] widths, UIFont font, int[] fontSize, int bgColorOdd, int bgColorEven, int textColor,
            int[] gravity, int[] fids, int[] type, int[] formats, int[] line, Rect[] cell) {
        m_iRowTypes = types;
        m_iRowHeight = height;
        m_iRowWidths = widths;
        m_iRowFontSize = fontSize;

        m_uifRowFont = font;
        m_iRowColorOddID = bgColorOdd;
        m_iRowColorEvenID = bgColorEven;
        m_iRowTextColorID = textColor;
        m_iRowGravity = gravity;
        m_iRowFIDs = fids;
        m_iRowLabelType = type;
        m_iRowFormats = formats;
        m_iRowLine = line;
        m_rtRowCell = cell;
    }

    /**
     * Overwrites header, row and divider colours. Call it before setHeader, setRow or setEtc if
     * their colours should survive.
     */
    void setStyle(int style) {
        m_iStyle = style;
        int heColorOdd, heColorEven;
        switch (m_iStyle) {
        case TABLE_STYLE_KWANSIM:
            heColorOdd = R.color.WHITE;
            heColorEven = R.color.BLACK;
            // In this style the header background is a colour resource. The other styles store a
            // drawable resource in the same field, so m_iHeaderBGColorID can hold either kind.
            m_iHeaderBGColorID = heColorOdd;
            m_iHeaderTextColorID = heColorEven;
            m_iRowColorOddID = R.color.BLACK;
            m_iRowColorEvenID = R.color.GRAY;
            m_iRowTextColorID = R.color.WHITE;
            m_iDividerColorID = R.color.WHITE;
            m_iLineDividerHaederID = R.drawable.c_tableheader_colsbar1;
            m_iLineDividerFixColorID = R.color.DARKGRAY;
            m_iLineDividerSclColorID = R.color.DARKGRAY;
            break;

        // This differs from the default style only in the even-row colour.
        case TABLE_STYLE_FALLSISE: {
            heColorOdd = R.drawable.c_tableheader_bg1;
            heColorEven = R.color.ScrollTableRow1; // 대비되는신호-foreground
            m_iRowColorOddID = R.color.ScrollTableRow1;
            m_iRowColorEvenID = R.color.ScrollTableRowF;
            m_iHeaderBGColorID = heColorOdd;
            m_iHeaderTextColorID = heColorEven;
            m_iRowTextColorID = R.color.ScrollTableText;
            m_iDividerColorID = R.color.ScrollTableRowLine;
            m_iLineDividerHaederID = R.drawable.c_tableheader_colsbar1;
            m_iLineDividerFixColorID = R.color.ScrollTableFColLine;
            m_iLineDividerSclColorID = R.color.ScrollTableSColLine;
            break;
        }

        default:
            heColorOdd = R.drawable.c_tableheader_bg1;
            heColorEven = R.color.ScrollTableRow1;
            m_iRowColorOddID = R.color.ScrollTableRow1;
            m_iRowColorEvenID = R.color.ScrollTableRow2;
            m_iHeaderBGColorID = heColorOdd;
            m_iHeaderTextColorID = heColorEven;
            m_iRowTextColorID = R.color.ScrollTableText;
            m_iDividerColorID = R.color.ScrollTableRowLine;
            m_iLineDividerHaederID = R.drawable.c_tableheader_colsbar1;
            m_iLineDividerFixColorID = R.color.ScrollTableFColLine;
            m_iLineDividerSclColorID = R.color.ScrollTableSColLine;
            break;
        }
    }

    private void initDefault() {
        m_iHeaderTypes = null;
        m_iHeaderHeight = 50;
        m_iHeaderWidths = null;
        m_obHeaderTitle = null;
        m_uifHeaderFont = new UIFont();
        m_iHeaderFontSize = null;
        m_iHeaderBGColorID = 0;
        m_iHeaderTextColorID = 0;
        m_iHeaderGravity = null;
        m_iHeaderLine = null;
        m_iHeaderImage = null;
        m_iHeaderTextColor = null;
        m_rtHeaderCell = null;
        m_iRowTypes = null;
        m_iRowHeight = 0;
        m_iRowWidths = null;
        m_uifRowFont = new UIFont();
        m_iRowFontSize = null;
        m_iColColorID = null;
        m_iRowColorOddID = 0;
        m_iRowColorEvenID = 0;
        m_iRowTextColorID = 0;
        m_iRowGravity = null;
        m_iRowFIDs = null;
        m_iRowLabelType = null;
        m_iRowFormats = null;
        m_iRowLine = null;
        m_iRowImage = null;
        m_iRowTextColor = null;
        m_rtRowCell = null;
        m_iFixCount = 0;		// 고정열 총 개수(2개 열 고정시 2로 대입)
        m_iFixRowCount = 0;	// 고정행 총 개수(2개 행 고정시 2로 대입)
        m_iFixRowBackColorID = 0;
        m_iDividerColorID = 0;
        m_iLineDividerHaederID = 0;
        m_iLineDividerFixColorID = 0;
        m_iLineDividerSclColorID = 0;
        m_iStyle = TABLE_STYLE_BASE;
        m_iRealtimeType = 0; // 테이블리스트 실시간 처리 적용
        m_iRealMin = 1; // 각로우별 실시간 체킹 최소값
        m_blCellClick = false; // 셀클릭을 통한 컬럼별 상태값 변경 적용
        m_bSelRowColor = false; // m_blCellClick이 적용상태인 경우, 셀클릭에 대해 행 selected 색상 적용여부
        m_blSelectedView = false; // m_blCellClick이 적용상태인 경우, 셀클릭에 대해 행 selected 시 toggle
                                        // image visible 유무 결정.
        m_bUseHSangsePopup = false; // 상세정보를 위한 팝업 적용 유무.
        m_bLabelAutoFit = null; // 레이블 자동 줄바꿈
        m_iLabelLine = 2;
        m_iEachLabelLine = null;
    }
}
