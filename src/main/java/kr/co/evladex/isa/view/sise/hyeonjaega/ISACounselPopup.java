/*
 * Shows two full-screen popup windows about ISA counselling: a guide with video, call and cancel
 * buttons, and a counselling-hours notice with a time range. showCounselPopup sends a request
 * tagged 0 and passes this object as the receiver. When onReceive gets that id, it either shows
 * the guide or chains sendVDCLTime, whose reply is tagged 1 and either fills and shows the hours
 * notice or opens a SUIPopup message. popupState is set in onReceive just before showPopupWindow
 * reads it, and each PopupWindow is built on first show and reused afterwards. Every reflective
 * failure is rethrown unchecked through rethrow.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;
import kr.co.evladex.isa.view.bidaemyeon.KiwoomHttpReceiver;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecryptor;

/**
 * ISA 상담 안내 팝업과 상담 시간 안내 팝업을 표시한다.
 */
public class ISACounselPopup implements KiwoomHttpReceiver, View.OnClickListener {

    // ISA 상담 안내 팝업
    private LinearLayout counselLayout;
    private SUILabel counselTitleLabel;
    private SUILabel counselLabel;
    private SUIButton videoButton;
    private SUIButton callButton;
    private SUIButton counselCancelButton;

    private View counselView;
    /**
     * Stays null until showPopupWindow runs with VIEW_COUNSEL. onClick calls methods on it, so its
     * buttons can only be handled after that first show.
     */
    private PopupWindow counselPopupWindow; // ISA 상담 안내 팝업

    // ISA 상담 시간 안내 팝업
    private LinearLayout endLayout;
    private SUILabel endTitleLabel;
    private SUILabel endLabel;
    private SUILabel endTimeTitleLabel;
    private SUILabel endTimeLabel;
    private SUIButton endCancelButton;

    private View endView;
    /**
     * Null until showPopupWindow runs with VIEW_END; the end cancel branch in onClick uses it.
     */
    private PopupWindow endPopupWindow; // ISA 상담 시간 안내 팝업

    /**
     * A shared message popup, reused for the null-response case and for a non-matching hours
     * reply. Its title and text are overwritten on each use.
     */
    private SUIPopup popup;

    // 표시할 팝업 상태
    private int popupState;
    /**
     * Popup states read by the switch in showPopupWindow. They share the values 0 and 1 with
     * SCREEN_*, but they select a window, not a response.
     */
    final static private int VIEW_COUNSEL = 0; // 상담 안내
    final static private int VIEW_END = 1; // 상담 시간 안내

    // 응답 구분
    private final static int SCREEN_COUNSEL = 0;
    /**
     * Response ids compared against onReceive's id. They match the trailing argument given to
     * TaskParams: 0 in showCounselPopup and 1 in sendVDCLTime.
     */
    private final static int SCREEN_END = 1;

    // 생성자
    public ISACounselPopup(Context context) {

        // The system service name is a decoded string. The result is cast to LayoutInflater, so a
        // service of another type would fail here with ClassCastException.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.revealString(-1831044802, 1173528729,
                840192448, new byte[]{}));

        // 뷰 생성
        counselView = inflater.inflate(R.layout.v_popup_isa_counsel, null); // ISA 상담 안내 View
        // Both layouts are inflated with a null parent before initViews runs, because initViews
        // reads child views out of counselView and endView and would fail on null.
        endView = inflater.inflate(R.layout.v_popup_isa_counsel_end, null); // ISA 상담 시간 안내 View

        // View 초기화
        initViews();
    }


    /**
     * Looks up and styles every label and button of both layouts and registers this object as the
     * click listener for the four buttons. Any exception, including reflective ones, escapes
     * unchecked through rethrow.
     */
    private void initViews() {
        try {

            // Resetting the windows to null makes showPopupWindow build fresh ones, bound to the
            // views just inflated.
            counselPopupWindow = null; // ISA 상담 안내 팝업
            endPopupWindow = null; // ISA 상담 시간 안내 팝업

            // 팝업
            CreateIfNot:
            {
                // The popup is bound to the activity returned by App at construction time, not to
                // the Context passed to the constructor.
                popup = new SUIPopup(App.getInstance().getMainStartActivityContext());
                popup.setStyle(9);
            }

            // ISA 상담 안내 팝업 content
            {
                // 타이틀
                counselTitleLabel = (SUILabel) counselView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(counselView, R.id.popup_isa_counsel_label_title);
                counselTitleLabel.setTextColorID(R.color.white);
                counselTitleLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(14));

                // 안내 문구
                counselLabel = (SUILabel) counselView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(counselView, R.id.popup_isa_counsel_label);
                // The colour comes from a static method on a class named by a decoded string,
                // called with 102, 102, 102. Its Integer result is unboxed into setTextColor, and
                // a null result would throw here.
                counselLabel.setTextColor((Integer) Class.forName(StringDecryptor.decryptString(1203748807, new byte[]{}, -393479010))
                        .getMethod(StringDecryptor.decryptString(-1949368377, new byte[]{}, -969463095), int.class, int.class, int.class)
                        .invoke(null, 102, 102, 102));
                counselLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(13));

                // 화상 상담 버튼
                videoButton = (SUIButton) counselView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(counselView, R.id.popup_isa_counsel_btn_video);
                // The button captions are decoded strings, so changing them means changing the
                // encoded arguments, not a resource.
                videoButton.setText(StringDecryptor.decryptString(477430617, new byte[]{}, 1029862348));
                videoButton.setTextColorID(R.color.WHITE);
                videoButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(11));
                videoButton.setBold();
                videoButton.setOnClickListener(this);

                // 전화 상담 버튼
                callButton = (SUIButton) counselView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(counselView, R.id.popup_isa_counsel_btn_call);
                callButton.setText(StringDecryptor.unmaskString(new byte[]{}, -1878789084, 169137025, 1680122338));
                callButton.setTextColorID(R.color.WHITE);
                callButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(11));
                callButton.setBold();
                callButton.setOnClickListener(this);

                // 취소 버튼
                counselCancelButton = (SUIButton) counselView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(counselView, R.id.popup_isa_counsel_btn_cancel);
                counselCancelButton.setText(StringDecryptor.recoverString(-331288514, -1335139371, 246379819, new byte[]{}, 560728167));
                counselCancelButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(11));
                counselCancelButton.setBold();
                counselCancelButton.setOnClickListener(this);

            }


            // ISA 상담 시간 안내 팝업 content
            {
                // 레이아웃
                endLayout = (LinearLayout) endView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(endView, R.id.popup_isa_counsel_layout_end2);
                // Calls a four-int method, named by a decoded string, on endLayout with 15 for
                // every argument. The method is looked up on the runtime class, so a subclass
                // method of that name would be used.
                endLayout.getClass()
                        .getMethod(StringDecryptor.expandString(-393114191, 455105473, -1335594836, 788366984, new byte[]{}),
                                int.class, int.class, int.class, int.class)
                        .invoke(endLayout, 15, 15, 15, 15);

                // 타이틀
                endTitleLabel = (SUILabel) endView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(endView, R.id.popup_isa_counsel_end_label_title);
                endTitleLabel.setTextColorID(R.color.white);
                endTitleLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(14));

                // 안내 문구
                endLabel = (SUILabel) endView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(endView, R.id.popup_isa_counsel_label_end);
                endLabel.setTextColor((Integer) Class.forName(StringDecryptor.decryptString(1203748807, new byte[]{}, -393479010))
                        .getMethod(StringDecryptor.decryptString(-1949368377, new byte[]{}, -969463095), int.class, int.class, int.class)
                        .invoke(null, 102, 102, 102));
                endLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(12));

                // 시간 정보(타이틀)
                endTimeTitleLabel = (SUILabel) endView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(endView, R.id.popup_isa_counsel_label_time_title);
                endTimeTitleLabel.setTextColor(R.color.black);
                endTimeTitleLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(12));

                // 시간 정보
                endTimeLabel = (SUILabel) endView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(endView, R.id.popup_isa_counsel_label_time);
                endTimeLabel.setTextColor(R.color.black);
                endTimeLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(12));

                // 취소 버튼
                endCancelButton = (SUIButton) endView.getClass()
                        .getMethod(StringDecryptor.decodeString(new byte[]{}, -1547165353, -1515407256), int.class)
                        .invoke(endView, R.id.popup_isa_end_btn_cancel);
                endCancelButton.setText(StringDecryptor.recoverString(774452970, 2046211340, -2123536816, new byte[]{}, 812168503));
                endCancelButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(13));
                endCancelButton.setOnClickListener(this);

                // Sets a margin of 5 on all four sides of the end cancel button, after its text
                // and listener are set.
                Util.setViewMargin(endCancelButton, 5, 5, 5, 5);

            }
        } catch (Throwable t) {
            // rethrow never returns normally; writing throw in front lets the compiler treat the
            // catch block as ending the method.
            throw rethrow(t);
        }

    }

    // 팝업 표시
    private void showPopupWindow() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Picks the window for popupState, creating it on first use, then shows it anchored to a
        // view taken from the main activity's window.
        PopupWindow popupWindow;

        // Only VIEW_COUNSEL and VIEW_END show anything. Any other popupState value returns from
        // the default case without creating or showing a window.
        switch (popupState) {
            // ISA 상담 안내 화면
            case VIEW_COUNSEL:
                CreateIfNot:
                {
                    if (counselPopupWindow == null) {
                        // Both sizes are MATCH_PARENT, so the window covers the screen. The final
                        // true makes it focusable.
                        counselPopupWindow = new PopupWindow(counselView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, true);
                        // A one-View method, named by a decoded string, is called with counselView
                        // right after construction. It runs once, because later calls find the
                        // window non-null.
                        counselPopupWindow.getClass()
                                .getMethod(StringDecryptor.resolveString(1626930691, 1463131192, new byte[]{}, -416285195, -57405480), View.class)
                                .invoke(counselPopupWindow, counselView);
                    }
                }
                popupWindow = counselPopupWindow;
                break;
            // ISA 상담 시간 안내 화면
            case VIEW_END:
                CreateIfNot:
                {
                    if (endPopupWindow == null) {
                        // The window is constructed around counselView, then the same reflective
                        // one-View method is called with endView.
                        endPopupWindow = new PopupWindow(counselView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, true);
                        endPopupWindow.getClass()
                                .getMethod(StringDecryptor.resolveString(1626930691, 1463131192, new byte[]{}, -416285195, -57405480), View.class)
                                .invoke(endPopupWindow, endView);
                    }
                }
                popupWindow = endPopupWindow;
                break;
            default:
                return;
        }

        // 팝업 표시
        Window window = App.getInstance().getMainStartActivityContext().getWindow();
        // Both the anchor view and the show method are resolved by decoded names at call time. A
        // wrong name surfaces as NoSuchMethodException, which the signature passes to onReceive.
        View anchorView = (View) window.getClass()
                .getMethod(StringDecryptor.unscrambleString(740433185, new byte[]{}, -1894507350, -1078833324))
                .invoke(window);
        Method showMethod = popupWindow.getClass()
                .getMethod(StringDecryptor.decipherString(500042406, 515194343, new byte[]{}), View.class,
                        int.class, int.class, int.class);
        // The show call takes the anchor plus three ints: here 49, 0 and 0.
        showMethod.invoke(popupWindow, anchorView, 49, 0, 0);
    }


    /**
     * Matches the clicked view against each button in turn, using a reflective Boolean method that
     * takes an Object. Only the first match acts, and a view matching none of them does nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            // 화상 상담 버튼
            if ((Boolean) v.getClass()
                    .getMethod(StringDecryptor.decipherString(702076615, -2144493809, new byte[]{}), Object.class)
                    .invoke(v, videoButton)) {
                // Switches the main activity to a decoded view target, then calls a no-argument
                // method on the guide window.
                App.getInstance().getMainStartActivityContext().gotoView
                        (StringDecryptor.recoverString(-591149004, -886233939, -175923269, new byte[]{}, -1977091089), true, null, false);

                // This needs counselPopupWindow to be non-null, which holds once showPopupWindow
                // has run with VIEW_COUNSEL.
                counselPopupWindow.getClass()
                        .getMethod(StringDecryptor.unmaskString(new byte[]{}, 760648210, 1554301849, -518556276))
                        .invoke(counselPopupWindow);
            } else if ((Boolean) v.getClass()
                    .getMethod(StringDecryptor.decipherString(702076615, -2144493809, new byte[]{}), Object.class)
                    .invoke(v, callButton)) { // 전화 상담 버튼
                MainStartActivity activity = App.getInstance().getMainStartActivityContext();
                String action = StringDecryptor.decryptString(-129871448, new byte[]{}, 1726141655);
                String uriString = StringDecryptor.decipherString(1416896170, 1419587305, new byte[]{});
                // The Uri comes from a static one-String method on a class named by a decoded
                // string, applied to the decoded uriString.
                Uri uri = (Uri) Class.forName(StringDecryptor.revealString(174450269, 1690049993, -1596536466, new byte[]{}))
                        .getMethod(StringDecryptor.expandString(805472917, -13143020, -406015615, 1915174230, new byte[]{}), String.class)
                        .invoke(null, uriString);
                // The intent is started on the main activity, not on the Context given to the
                // constructor, and the guide window is handled after that.
                activity.startActivity(new Intent(action, uri));
                counselPopupWindow.getClass()
                        .getMethod(StringDecryptor.unmaskString(new byte[]{}, 760648210, 1554301849, -518556276))
                        .invoke(counselPopupWindow);
            } else if ((Boolean) v.getClass()
                    .getMethod(StringDecryptor.decipherString(702076615, -2144493809, new byte[]{}), Object.class)
                    .invoke(v, counselCancelButton)) { // ISA 상담 안내 화면에서 취소 버튼
                counselPopupWindow.getClass()
                        .getMethod(StringDecryptor.unmaskString(new byte[]{}, 760648210, 1554301849, -518556276))
                        .invoke(counselPopupWindow);
            } else if ((Boolean) v.getClass()
                    .getMethod(StringDecryptor.decipherString(702076615, -2144493809, new byte[]{}), Object.class)
                    .invoke(v, endCancelButton)) { // ISA 상담 시간 안내 화면에서 취소 버튼
                endPopupWindow.getClass()
                        .getMethod(StringDecryptor.unmaskString(new byte[]{}, 760648210, 1554301849, -518556276))
                        .invoke(endPopupWindow);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    // 서버 응답
    @Override
    public void onReceive(JSONObject jObj, int id) {
        try {

            // A null response skips both id branches and shows the shared popup with a fixed
            // decoded title and text.
            if (jObj == null) {
                popup.setTitle(StringDecryptor.decipherString(-1120435213, 1292362881, new byte[]{}));
                popup.setText(StringDecryptor.decodeString(new byte[]{}, -1193651559, -2075949199));
                popup.show();
                return;
            }

            // 상담 안내 조회 결과
            if (id == SCREEN_COUNSEL) {
                // Reads one field of the response and compares it with a decoded expected value. A
                // match shows the guide, and any other value goes on to ask for counselling hours.
                try {
                    String result = jObj.getString(StringDecryptor.decodeString(new byte[]{}, 1835064296, 1189211627));
                    // equals is called on result, so the value read at 319 must not be null.
                    if (result.equals(StringDecryptor.unwrapString(1596959449, new byte[]{}, 1364079813, 866515605, 1430062390))) {
                        popupState = VIEW_COUNSEL;
                        showPopupWindow();
                    } else {
                        // 상담 시간 조회
                        sendVDCLTime();
                    }
                } catch (JSONException e) {
                    // A missing field ends up here: a no-argument method is called on the
                    // exception and no popup is shown.
                    e.getClass()
                            .getMethod(StringDecryptor.unwrapString(909103552, new byte[]{}, -1539474566, 1260173067, -1015466118))
                            .invoke(e);
                }
            }


            // 상담 시간 조회 결과
            if (SCREEN_END == id) {
                // On a match, the two time fields are formatted and the hours popup is shown.
                // Otherwise the server's message, read from a third field and trimmed, goes into
                // the shared popup.
                try {
                    String result = jObj.getString(StringDecryptor.decodeString(new byte[]{}, 1835064296, 1189211627));
                    if (result.equals(StringDecryptor.unwrapString(1596959449, new byte[]{}, 1364079813, 866515605, 1430062390))) {
                        popupState = VIEW_END;
                        // popupState is set before the fields are read, so a JSONException on 341
                        // or 342 leaves it at VIEW_END without showing anything.
                        String rawTime1 = jObj.getString(StringDecryptor.decryptString(-234377285, new byte[]{}, 1639566335));
                        String rawTime2 = jObj.getString(StringDecryptor.restoreString(-1946403400, 763563410, new byte[]{}, -965594543));

                        // 앞 두 자리와 다음 두 자리 사이에 구분자를 넣는다
                        String time1 = "";
                        // Inserts a decoded separator after the first two characters and keeps
                        // characters 2–3. For example, "0930" becomes "09", then the separator,
                        // then "30"; anything past index 4 is dropped.
                        if (rawTime1 != null && rawTime1.length() >= 4) {
                            time1 = rawTime1.substring(0, 2)
                                    + StringDecryptor.recoverString(701599040, 1041798751, 823076941, new byte[]{}, -1906945548)
                                    + rawTime1.substring(2, 4);
                        } else {
                            // Values shorter than four characters, such as "930", are kept
                            // unchanged.
                            time1 = rawTime1;
                        }

                        String time2 = "";
                        if (rawTime2 != null && rawTime2.length() >= 4) {
                            time2 = rawTime2.substring(0, 2)
                                    + StringDecryptor.recoverString(701599040, 1041798751, 823076941, new byte[]{}, -1906945548)
                                    + rawTime2.substring(2, 4);
                        } else {
                            time2 = rawTime2;
                        }

                        // The label text is a decoded prefix, then time1, then a decoded
                        // separator, then time2.
                        String finalTime = StringDecryptor.unpackString(new byte[]{}, 843044864, 1840989461, -829041076, -1570568052)
                                + time1
                                + StringDecryptor.revealString(1900661156, -385390903, 582544774, new byte[]{})
                                + time2;

                        // The label is filled before showPopupWindow, so the text is already set
                        // when a newly built window first appears.
                        endTimeLabel.setText(finalTime);

                        showPopupWindow();
                    } else {
                        popup.setTitle(StringDecryptor.decipherString(-1120435213, 1292362881, new byte[]{}));
                        // The message field is trimmed before display. A missing field throws
                        // JSONException and is handled by the catch below.
                        popup.setText(jObj.getString(StringDecryptor.decryptString(-239895024, new byte[]{}, -203758084)).trim());
                        popup.show();
                    }
                } catch (JSONException e) {
                    e.getClass()
                            .getMethod(StringDecryptor.unwrapString(909103552, new byte[]{}, -1539474566, 1260173067, -1015466118))
                            .invoke(e);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 상담 시간 조회 요청
    public void sendVDCLTime() {

        // Empty key and value arrays: the hours request carries no parameters.
        String[] paramKeyArray = new String[0];
        String[] paramValueArray = new String[0];

        // The trailing 1 equals SCREEN_END, so the reply is handled by the hours branch of
        // onReceive.
        TaskParams params = new TaskParams(StringDecryptor.revealString(-720593742, -1655165733, -520301537, new byte[]{}),
                paramKeyArray, paramValueArray, this, 1);
        GetDataTask task = new GetDataTask();
        task.execute(params);
    }

    // 조회 후 응답에 따라 상담 안내 팝업을 표시한다
    public void showCounselPopup() {
        // Single-parameter request whose key and value are both decoded strings, kept at matching
        // indexes of the two arrays.
        String[] paramKeyArray = new String[1];
        String[] paramValueArray = new String[1];
        paramKeyArray[0] = StringDecryptor.unscrambleString(964268068, new byte[]{}, 1992703342, 1472947813);
        paramValueArray[0] = StringDecryptor.recoverString(-256325081, -1885757246, 299133185, new byte[0], -1211555584);

        // The trailing 0 equals SCREEN_COUNSEL, so the reply goes through the guide-or-hours check
        // in onReceive.
        TaskParams params = new TaskParams(StringDecryptor.expandString(1549480799, -493045497, -1484029419, 473251353, new byte[]{}),
                paramKeyArray, paramValueArray, this, 0);
        GetDataTask task = new GetDataTask();
        task.execute(params);
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown as-is, without
        // being wrapped. At call sites T is inferred as RuntimeException, which lets checked
        // exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
