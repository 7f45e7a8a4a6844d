package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.HLUIPopup;

/**
 * <div hide=true>
 * <p><b>privovik.sui</b></p>
 * <p> 명칭 : SUIPopup </p>
 * <p> 내용 : HLUIPopup extend해서 만든 팝업</p>
 * */
public class SUIPopup extends HLUIPopup {
    public static final int POPUP_STYLE_NONE            = 0x00;

    public static final int POPUP_STYLE_SIMPLE_COMMON	= 0x01;		// 단순 커먼 팝업
    public static final int POPUP_STYLE_SIMPLE_ERROR	= 0x02;		// 단순 에러 팝업

    public static final int POPUP_STYLE_SCROLL_COMMON	= 0x03;		// 스크롤 커먼 팝업
    public static final int POPUP_STYLE_SCROLL_ERROR	= 0x04;		// 스크롤 에러 팝업

    public static final int POPUP_STYLE_NORMAL_T_C     = 0x05; // 팝업
    public static final int POPUP_STYLE_NORMAL_T_C_1B  = 0x06; // 팝업(버튼 1개)
    public static final int POPUP_STYLE_NORMAL_T_C_2B  = 0x07; // 팝업(버튼 2개)
    public static final int POPUP_STYLE_NORMAL_T_C_3B  = 0x08; // 팝업(버튼 3개)

    public static final int POPUP_STYLE_NORMAL_C_1B  = 0x09; // 팝업(버튼 1개)
    public static final int POPUP_STYLE_NORMAL_C_2B  = 0x0a; // 팝업(버튼 2개)
    public static final int POPUP_STYLE_NORMAL_C_3B  = 0x0b; // 팝업(버튼 3개)
    public static final int POPUP_STYLE_USER_DEFINE     = 0x0c;
    public static final int POPUP_STYLE_SESSION_KEY_ERROR     = 0x0d;
    public static final int POPUP_STYLE_USER_DEFINE_KEYBOARD     = 0x0e;
    public static final int POPUP_STYLE_USER_DEFINE_KEYBOARD_EX     = 0x0f;

    public SUIPopup(Context context) {
        super(context);
    }
    public SUIPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
