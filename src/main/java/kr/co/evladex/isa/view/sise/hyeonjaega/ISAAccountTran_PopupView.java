/*
 * Runs a web-view screen that loads a result page, turns the page's callback data into a native
 * confirmation popup, and on confirmation sends a query built from that data through a data
 * controller. setViewInit builds the views and the popup. onResume loads the page through
 * goToResultView and loadResultUrl, and the page reports back through onCallBackEvent. Confirming
 * the popup opens a secure keypad activity, unless the connection uses an emergency ID.
 * onActivityResult reads the keypad's ciphered password and checks it against the selected
 * certificate before sendQuery. The resultData field carries the callback fields from the popup to
 * the query. Navigation goes through the main activity's back stack, its shared next-view field
 * and message 1009.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.appevents.AppEventsLogger;
import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;

import java.util.Vector;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import privovik.lui.LLUIWebTransKeyview;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;
import privovik.sui.SUIWebTranskeyView;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.datacontroller.WingDataController;
import raltavio.datamanager.MTSPacketCert;

import unnamed.StringDecryptor;

/**
 * Each reflective call here looks up a method by a name from StringDecryptor and invokes it.
 * Exceptions thrown inside such calls arrive as InvocationTargetException and are passed on
 * unchanged by rethrowUnchecked.
 */
public class ISAAccountTran_PopupView extends BaseActivity implements
LLUIWebTransKeyview.OnWebViewCallBackListener, View.OnClickListener {

	// 화면 이동 메시지(1009) 구분 코드
	private static int closeResultCode = 1000;

	/** 데이터컨트롤러 */
	private WingDataController dataController;

	/** 메인스타트 */
	private Context mainContext;

	/** 팝업타이틀 레이블 */
	private SUILabel popupTitleLabel;
	/** 결과 팝업 배경 레이아웃 */
	private LinearLayout backLayout;

	/** 결과 팝업 타이틀 */
	private SUILabel resultTitleLabel;
	/** 텍스트 상단 타이틀 */
	private SUILabel resultTitleTopLabel;
	/** 텍스트 하단 타이틀 01 */
	private SUILabel resultTitleBottomLabel01;
	/** 텍스트 하단 타이틀 02 */
	private SUILabel resultTitleBottomLabel02;
	/** 텍스트 하단 타이틀 03 */
	private SUILabel resultTitleBottomLabel03;
	/** 왼쪽 라벨 01 */
	private SUILabel resultLeftLabel01;
	/** 왼쪽 라벨 02 */
	private SUILabel resultLeftLabel02;
	/** 왼쪽 라벨 03 */
	private SUILabel resultLeftLabel03;
	/** 왼쪽 라벨 04 */
	private SUILabel resultLeftLabel04;
	/** 왼쪽 라벨 05 */
	private SUILabel resultLeftLabel05;
	/** 빈 라벨 */
	private SUILabel spareLabel;
	/** 결과값 라벨 01 */
	private SUILabel resultDataLabel01;
	/** 결과값 라벨 02 */
	private SUILabel resultDataLabel02;
	/** 결과값 라벨 03 */
	private SUILabel resultDataLabel03;
	/** 결과값 라벨 04 */
	private SUILabel resultDataLabel04;
	/** 결과값 라벨 05 */
	private SUILabel resultDataLabel05;

	/**
	 * Close (X) and cancel buttons of the result popup both just close it; the confirm button
	 * starts password entry or sends the query directly.
	 */
	private SUIButton resultCloseButton;
	private SUIButton resultCancelButton;
	private SUIButton resultConfirmButton;
	/**
	 * Fields split from the web page's callback; set in onCallBackEvent, shown at indices 0 to 4
	 * by showResultPopup and sent at indices 5 to 26 by sendQuery, which also overwrites index 16
	 * in place.
	 */
	private String[] resultData;

	/** 팝업 클로즈 */
	private SUIButton popupCloseButton;

	/**
	 * 결과 팝업
	 */
	private SUIPopup popup;

	/**
	 * 웹뷰
	 */
	private SUIWebTranskeyView webView;

	/**
	 * Handles a string posted by the web page. Two comparisons against constants decide whether it
	 * is a close request, which is forwarded as message 1009 with arg1 closeResultCode. Otherwise
	 * it is split into resultData.
	 */
	@Override
	public void onCallBackEvent(String data) {
		// Both comparisons use the same reflected method with an Object parameter, and its result
		// is cast to Boolean; the close check runs only when the first comparison is false.
		try {
			String defaultValue = StringDecryptor.decrypt(1211382120, -526649388, 1107212331, 1850130119, new byte[0]);
			if (!(Boolean) data.getClass()
					.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
					.invoke(data, defaultValue)) {
				String closeEvent = StringDecryptor.decrypt(-560086772, 151810830, new byte[] {}, -207547085);
				if ((Boolean) data.getClass()
						.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
						.invoke(data, closeEvent)) {
					// The message goes to the main activity rather than this screen;
					// handleLocalMessage then sees arg1 1000 and takes the close branch.
					App.getInstance().getMainStartActivityContext().sendMessageToActivity(1009, closeResultCode, 0,
							StringDecryptor.decrypt(1211382120, -526649388, 1107212331, 1850130119, new byte[0]));
					return;
				}
			}
			// resultData is replaced on every non-close callback, even when the split yields too
			// few fields to show the popup.
			resultData = (String[]) data.getClass()
					.getMethod(StringDecryptor.decrypt(-1812775376, 535208633, 601634731, new byte[] {}), String.class)
					.invoke(data, StringDecryptor.decrypt(new byte[] {}, -199317, -854996283));
			// More than 26 means at least 27 fields, which is the highest index sendQuery reads
			// (26) plus one; for example, 30 fields show the popup and 20 fall through to the
			// check below.
			if (resultData != null
					&& resultData.length > 26) {
				showResultPopup();
				return;
			}

			// When the data is too short for the popup, a zero result from the reflected no-arg
			// int method on the string sends message 1009 with arg1 0. handleLocalMessage treats
			// that as the non-close case.
			if ((int) data.getClass()
					.getMethod(StringDecryptor.decrypt(471189013, 1271198795, new byte[] {}, 832072605, 908471772))
					.invoke(data) == 0) {
				App.getInstance().getMainStartActivityContext().sendMessageToActivity(1009, 0, 0,
						StringDecryptor.decrypt(1211382120, -526649388, 1107212331, 1850130119, new byte[0]));
			}
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}

	}

	/**
	 * Throws the given Throwable unchanged without declaring it. At call sites T is inferred as an
	 * unchecked type, so checked exceptions escape without being wrapped. The RuntimeException
	 * return type only lets callers write "throw", because the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(
			Throwable varException) throws T {
		throw (T) varException;
	}

	/**
	 * Order matters: mainContext must be set before initPopupViews, which uses it to get the
	 * layout inflater and to construct the result popup.
	 */
	@Override
	protected void setViewInit() {
		try {
			super.setViewInit();
			setContentView(R.layout.v_isa_accounttran);

			mainContext = App.getInstance()
					.getMainStartActivityContext();

			initDataController();
			// 결과 화면 초기화
			initPopupViews();

		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/**
	 * 데이터 컨트롤러 초기화
	 */
	private void initDataController() {
		try {
			// The name given here is the same constant OnReceivePacket compares with m_ioName, so
			// only replies from this controller close the popup and load a result URL.
			dataController = (WingDataController) addDC(2,
					StringDecryptor.decrypt(new byte[] {}, 795199717, 1405625890, -743069365));
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/** 화면 및 결과 팝업 초기화 */
	private void initPopupViews() {
		try {
			// 제목
			popupTitleLabel = (SUILabel) findViewById(R.id.isa_join_popup_title);
			popupTitleLabel.setFont(UIFont.defaultFontWithSize(18));
			popupTitleLabel.setTextColorID(R.color.WHITE);
			// The background colour is the int returned by a static three-int method of a class
			// looked up by name, called with the components 36, 45 and 84.
			popupTitleLabel.setBackgroundColor((int) Class.forName(StringDecryptor.decrypt(1958118368, -828238631, new byte[] {}, 1208024691))
					.getMethod(StringDecryptor.decrypt(1535021872, -630371845, 785454723, 2010471552, new byte[] {}), Integer.TYPE, Integer.TYPE, Integer.TYPE)
					.invoke(null, 36, 45, 84));
			popupTitleLabel.setBold();

			popupCloseButton = (SUIButton) findViewById(R.id.isa_join_popup_btn_close);
			// The top close button, like the three result buttons wired below, is handled in
			// onClick by comparing the clicked view with each field.
			popupCloseButton.setOnClickListener(this);

			webView = (SUIWebTranskeyView) findViewById(R.id.isa_webview_result);
			webView.setOnWebViewCallBackListener(this);

			// 결과창

			LayoutInflater inflater = (LayoutInflater) mainContext
					.getClass()
					.getMethod(StringDecryptor.decrypt(551381572, 562807590, -1304026873, -430996463, new byte[] {}), String.class)
					.invoke(mainContext, StringDecryptor.decrypt(new byte[] {}, 1128029530, -930292359, 248995120));
			// The result layout is inflated with no parent. It becomes the popup's content at the
			// end of this method and never joins the activity's own view tree.
			View view = (View) inflater
					.getClass()
					.getMethod(StringDecryptor.decrypt(608484405, 650920961, new byte[] {}, 792604233, 1570223135), int.class, ViewGroup.class)
					.invoke(inflater, R.layout.v_isa_move_result_popup, null);

			popup = new SUIPopup(mainContext);
			popup.setStyle(12);
			// Auto-close is turned off; this class closes the popup itself, from onClick on close
			// or cancel and 100 ms after a matching query reply in OnReceivePacket.
			popup.setAutoClose(false);
			// 새창 만들기
			backLayout = (LinearLayout) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_layout_back);
			// Invoked with the drawable id on the back layout, through a method looked up by name
			// that takes one int.
			backLayout.getClass()
					.getMethod(StringDecryptor.decrypt(1106407663, -1107706627, 874331981, -2100939013, new byte[] {}), int.class)
					.invoke(backLayout, R.drawable.m_body_img);

			// Every lookup in the inflated view uses the same reflected one-int method with a
			// resource id; the result is cast straight to the field type, so a wrong id or type
			// fails with an exception.
			resultTitleLabel = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_title);
			resultTitleLabel.setText(StringDecryptor.decrypt(768403407, -976570634, new byte[] {}, 1562680947));
			resultTitleLabel.setFont(UIFont.defaultFontWithSize(18));
			resultTitleLabel.setBold();
			resultTitleLabel.setTextColorID(R.color.black);

			resultTitleTopLabel = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_title_top);
			resultTitleTopLabel.setText(StringDecryptor.decrypt(-1526941400, new byte[] {}, 1548037899, -7891275));
			resultTitleTopLabel.setFont(UIFont.defaultFontWithSize(13));
			resultTitleTopLabel.setTextColorID(R.color.black);

			resultTitleBottomLabel01 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_title_bottom_01);
			resultTitleBottomLabel01.setText(StringDecryptor.decrypt(new byte[] {}, 1796967156, 297047194, -21975052));
			resultTitleBottomLabel01.setFont(UIFont.defaultFontWithSize(11));
			// Text colour comes from the same static three-int colour call used for the title
			// background, here with 255, 102 and 136; the next two labels use 102, 102, 102.
			resultTitleBottomLabel01
					.setTextColor((int) Class.forName(StringDecryptor.decrypt(1958118368, -828238631, new byte[] {}, 1208024691))
							.getMethod(StringDecryptor.decrypt(1535021872, -630371845, 785454723, 2010471552, new byte[] {}), Integer.TYPE, Integer.TYPE, Integer.TYPE)
							.invoke(null, 255, 102, 136));

			resultTitleBottomLabel02 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_title_bottom_02);
			resultTitleBottomLabel02.setText(StringDecryptor.decrypt(new byte[] {}, -1494023622, -1799415896, 1643539939, 1643801446));
			resultTitleBottomLabel02.setFont(UIFont.defaultFontWithSize(11));
			resultTitleBottomLabel02
					.setTextColor((int) Class.forName(StringDecryptor.decrypt(1958118368, -828238631, new byte[] {}, 1208024691))
							.getMethod(StringDecryptor.decrypt(1535021872, -630371845, 785454723, 2010471552, new byte[] {}), Integer.TYPE, Integer.TYPE, Integer.TYPE)
							.invoke(null, 102, 102, 102));

			resultTitleBottomLabel03 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_title_bottom_03);
			resultTitleBottomLabel03.setText(StringDecryptor.decrypt(385941040, -745621400, 1219493577, new byte[] {}, -1543508572));
			resultTitleBottomLabel03.setFont(UIFont.defaultFontWithSize(11));
			resultTitleBottomLabel03
					.setTextColor((int) Class.forName(StringDecryptor.decrypt(1958118368, -828238631, new byte[] {}, 1208024691))
							.getMethod(StringDecryptor.decrypt(1535021872, -630371845, 785454723, 2010471552, new byte[] {}), Integer.TYPE, Integer.TYPE, Integer.TYPE)
							.invoke(null, 102, 102, 102));
			// Left padding for the five data labels, scaled from 10 by the screen-width rate so
			// the gap follows screen width.
			int pad = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10);

			resultLeftLabel01 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_left01);
			resultLeftLabel01.setText(StringDecryptor.decrypt(-2143083633, -316613251, new byte[] {}, -1477070114));
			resultLeftLabel01.setFont(UIFont.defaultFontWithSize(14));

			resultLeftLabel02 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_left02);
			resultLeftLabel02.setText(StringDecryptor.decrypt(-1559412031, -349677160, new byte[] {}, 541324072));
			resultLeftLabel02.setFont(UIFont.defaultFontWithSize(14));

			resultLeftLabel03 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_left03);
			resultLeftLabel03.setText(StringDecryptor.decrypt(1179155252, new byte[] {}, 1918324205, 1354161354, -590581348));
			resultLeftLabel03.setFont(UIFont.defaultFontWithSize(14));

			resultLeftLabel04 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_left04);
			resultLeftLabel04.setText(StringDecryptor.decrypt(-1887550541, 502735712, -642568490, new byte[] {}, -1559810235));
			resultLeftLabel04.setFont(UIFont.defaultFontWithSize(14));

			resultLeftLabel05 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_left05);
			resultLeftLabel05.setText(StringDecryptor.decrypt(new byte[] {}, 1010038765, 2053744944));
			resultLeftLabel05.setFont(UIFont.defaultFontWithSize(14));

			resultDataLabel01 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_data01);
			resultDataLabel01.setFont(UIFont.defaultFontWithSize(13.5f));
			resultDataLabel01.setPadding(pad, 0, 0, 0);

			resultDataLabel02 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_data02);
			resultDataLabel02.setFont(UIFont.defaultFontWithSize(14));
			resultDataLabel02.setPadding(pad, 0, 0, 0);

			resultDataLabel03 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_data03);
			resultDataLabel03.setFont(UIFont.defaultFontWithSize(14));
			resultDataLabel03.setPadding(pad, 0, 0, 0);

			resultDataLabel04 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_data04);
			resultDataLabel04.setFont(UIFont.defaultFontWithSize(14));
			resultDataLabel04.setPadding(pad, 0, 0, 0);

			resultDataLabel05 = (SUILabel) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_label_data05);
			resultDataLabel05.setFont(UIFont.defaultFontWithSize(14));
			resultDataLabel05.setPadding(pad, 0, 0, 0);

			// Auto-fit is off for the data labels, so long field values keep the sizes set above
			// instead of being shrunk.
			resultDataLabel01.setTextAutoFit(false);
			resultDataLabel02.setTextAutoFit(false);
			resultDataLabel03.setTextAutoFit(false);
			resultDataLabel04.setTextAutoFit(false);
			resultDataLabel05.setTextAutoFit(false);

			resultCloseButton = (SUIButton) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_btn_close);
			// Width and height are scaled from 35 with the width rate and the height rate
			// separately, so the button is square only when the two rates match.
			resultCloseButton
					.getLayoutParams()
					.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(35);
			resultCloseButton
					.getLayoutParams()
					.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35);

			resultCancelButton = (SUIButton) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_btn_cancel);
			// This label is the same constant that showConfirmPopup uses for its second button,
			// and the confirm text below matches the button label of the confirm and error popups.
			resultCancelButton.setText(StringDecryptor.decrypt(-373407246, new byte[] {}, 1256975925, -1064119840, -1089840220));
			resultCancelButton.setFont(UIFont.defaultFontWithSize(15));

			resultConfirmButton = (SUIButton) view
					.getClass()
					.getMethod(StringDecryptor.decrypt(-678463071, 851097474, new byte[] {}, 1507557009, -1097813201), int.class)
					.invoke(view, R.id.isa_result_popup_btn_confirm);
			resultConfirmButton.setText(StringDecryptor.decrypt(-1328651445, new byte[] {}, -1629662925, -257456848));
			resultConfirmButton.setFont(UIFont.defaultFontWithSize(15));
			resultConfirmButton.setTextColor(Color.WHITE);

			resultCloseButton.setOnClickListener(this);
			resultCancelButton.setOnClickListener(this);
			resultConfirmButton.setOnClickListener(this);

			// Set only after all child views are configured and given listeners.
			popup.setView(view);
			// 여기까지 새창 만들기
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/** 결과 화면으로 이동 */
	private void goToResultView() {
		try {
			StringDecryptor.decrypt(1211382120, -526649388, 1107212331, 1850130119, new byte[0]);
			// App.RELEASE picks one of two base URLs; loadResultUrl appends its encrypted value to
			// whichever is chosen.
			String uRLString = App.RELEASE ? StringDecryptor.decrypt(815628366, -757627865, -737371672, 803391244, new byte[] {})
					: StringDecryptor.decrypt(755409703, 650777608, -1784385357, -1907897043, new byte[] {});
			popupTitleLabel.setText(StringDecryptor.decrypt(592079487, 1109584905, 1489164590, new byte[] {}, 915733463));
			// Writes the shared next-view field on the main activity. onResume reads it to decide
			// whether to clear and reload this page.
			App.getInstance().getMainStartActivityContext().m_nNextView = StringDecryptor.decrypt(1211382120, -526649388, 1107212331,
					1850130119, new byte[0]);
			loadResultUrl(uRLString);
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/**
	 * 쿠키를 설정하고 암호화된 파라메터를 붙인 URL 을 웹뷰에 로드
	 * 
	 * @param URLString
	 */
	private void loadResultUrl(String URLString) {
		// The cookie and the URL parameter share one AES key. The cookie carries the encrypted
		// device UUID alone; the parameter carries the UUID, a separator constant and the user
		// name, encrypted together.
		try {
			// 쿠키 암호화 키
			String secretkey = StringDecryptor.decrypt(-1938434515, 413649667, 498271052, new byte[] {});
			// 쿠키 key
			String cookieKey = StringDecryptor.decrypt(-803170661, new byte[] {}, -1353132522);
			// Util.getUUID supplies the identifier that ties the cookie to the URL parameter,
			// since both ciphertexts start from the same plain value.
			String senSiblingID = Util.getUUID();
			String userName = App.getInstance().getUserInfo().mUserName;
			// 쿠키 Path
			String cookiePath = App.RELEASE ? StringDecryptor.decrypt(1923885182, -1800495167, new byte[] {}, -2090822139, 1222119298)
					: StringDecryptor.decrypt(276473042, -1592757779, new byte[] {}, 1392756510, -704154136);
			// 쿠키 value
			String cookieValue = Util.getEncryptAES(secretkey, senSiblingID);
			// URL 파라메터 value
			String value = Util.getEncryptAES(secretkey,
					(senSiblingID
							+ StringDecryptor.decrypt(1638677726, new byte[] {}, 150309754, 1802862139, -1985825678)
							+ userName).toString());
			// 쿠키 만료시간
			int expiration = 180;
			// The cookie is set before the URL is loaded so that the first request of the page can
			// already carry it; 180 is passed as the expiration with no unit stated here.
			webView.setCookie(cookieKey, cookieValue, cookiePath, expiration);

			// The ciphertext is appended with no separator or encoding, so the base URL must
			// already end where the parameter value begins.
			webView.setURL((URLString
					+ value).toString());

		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/**
	 * 결과 수신하여 팝업 생성
	 */
	private void showResultPopup() {
		// Reads indices 0 to 4 of resultData without checking; it runs only from onCallBackEvent
		// after the length test of more than 26.
		resultDataLabel01.setText(resultData[0]);

		resultDataLabel02.setText(resultData[1]);

		resultDataLabel03.setText(resultData[2]);

		resultDataLabel04.setText(resultData[3]);

		resultDataLabel05.setText(resultData[4]);

		// Shows the single popup built in initPopupViews, so the labels keep the values of the
		// latest callback.
		popup.show();
	}

	/**
	 * 결과 데이터로 조회 요청
	 */
	private void sendQuery(String[] presults) {

		// Index 16 is replaced with a constant before sending; because the array is the resultData
		// field, the replacement stays for any later call.
		if (presults.length > 16) {
			presults[16] = StringDecryptor.decrypt(new byte[] {}, -1962089060, 1269589208);
		}

		// Sends 22 values, indices 5 to 26, after the query name. An array with fewer than 27
		// entries throws ArrayIndexOutOfBoundsException here.
		dataController.Query(StringDecryptor.decrypt(1977275407, -60732179, -413206991, new byte[] {}),
				presults[5], presults[6], presults[7], presults[8],
				presults[9], presults[10], presults[11], presults[12],
				presults[13], presults[14], presults[15], presults[16],
				presults[17], presults[18], presults[19], presults[20],
				presults[21], presults[22], presults[23],
				presults[24], presults[25], presults[26]);

	}

	/** 팝업 타이틀 */
	@SuppressWarnings("unused")
	private void showPopupTitle(String title) {
		SUIPopup popup = new SUIPopup(this);
		popup.setStyle(1);
		popup.setTitle(title);
		popup.show();
	}

	/**
	 * 상단 닫기 버튼을 누를 시 표시할 확인 팝업
	 */
	private void showConfirmPopup() {
		// The title, the first button label (infoFormat) and the second label (cancelFormat)
		// repeat constants used by showErrorPopup and the result popup buttons.
		final String message = StringDecryptor.decrypt(new byte[] {}, 255138604, -4258947, 1465717540, 1568382787);
		final String title = StringDecryptor.decrypt(new byte[] {}, 27629318, 1455764263, 1285405328);
		final String infoFormat = StringDecryptor.decrypt(-1328651445, new byte[] {}, -1629662925, -257456848);
		final String cancelFormat = StringDecryptor.decrypt(-373407246, new byte[] {}, 1256975925, -1064119840, -1089840220);
		LUINotiPopup popup = new LUINotiPopup(ISAAccountTran_PopupView.this,
				title,
				message,
				infoFormat,
				cancelFormat);

		popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
			@Override
			public boolean onPressButton(int index) {
				// Only index 0 navigates: it pops the back stack and shows the popped view with
				// the second argument false. Every index returns true.
				if (index == 0) {
					String viewName = App.getInstance().getMainStartActivityContext()
							.getBackStack()
							.pop();
					App.getInstance().getMainStartActivityContext()
							.gotoView(viewName, false, null, true);
				}
				return true;
			}
		});
		popup.showDialog();
	}

	@Override
	protected void onResume(int type) {
		try {
			// The next-view field is set elsewhere, including goToResultView; a positive result
			// from the reflected no-arg int method on it triggers a full reload of the page.
			String nextView = App.getInstance().getMainStartActivityContext().m_nNextView;
			if ((int) nextView.getClass()
					.getMethod(StringDecryptor.decrypt(471189013, 1271198795, new byte[] {}, 832072605, 908471772))
					.invoke(nextView) > 0) {
				// The start parameter is cleared and the web view emptied before reloading, so the
				// new page does not start from the previous request or content.
				App.getInstance().getMainStartActivityContext()
						.getSendInfo()
						.setStartParam(null);
				webView.clearWebView();

				String topView = App.getInstance().getMainStartActivityContext()
						.getBackStack()
						.peek();
				// If the top of the back stack matches a constant, that entry is popped before the
				// reload; otherwise the stack is left as is.
				if ((Boolean) topView.getClass()
						.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
						.invoke(topView, StringDecryptor.decrypt(new byte[] {}, -1396164683, 1183692758, 550685842))) {
					App.getInstance().getMainStartActivityContext()
							.getBackStack()
							.pop();
				}
				goToResultView();

			}
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Every activity result is handled here; the request code is not checked, and
			// showSecurityKeypad starts the keypad with request code 0.
			super.onActivityResult(requestCode, resultCode, data);

			// Set before the null check, so the main activity's flag is raised even when the
			// keypad returns no data.
			App.getInstance().getMainStartActivityContext().isFromCert = true;

			if (data == null) {
				return;
			}

			// 취소버튼을 눌렀을 경우
			if (resultCode == 0) {
				// On the cancel code a string extra is read, but neither outcome of the null test
				// does further work.
				String ret = (String) data
						.getClass()
						.getMethod(StringDecryptor.decrypt(new byte[] {}, -674544984, -1006344741, 402995857, -1543202581), String.class)
						.invoke(data, StringDecryptor.decrypt(new byte[] {}, -550230822, -583692034, 738913431));

				if (ret == null) {
					StringDecryptor.decrypt(1211382120, -526649388, 1107212331, 1850130119, new byte[0]);
					return;
				}
			} else {
				// Reads the ciphered input (String extra), the key (byte[] extra) and the plain
				// length (int extra, default 0). The byte[] extra name is the same constant
				// showSecurityKeypad uses when it sends its 16-byte key.
				String pass_pos	= (String) data.getClass()
						.getMethod(StringDecryptor.decrypt(new byte[] {}, -674544984, -1006344741, 402995857, -1543202581), String.class)
						.invoke(data, StringDecryptor.decrypt(433592018, -1203218494, -1859775991, -39973302, new byte[] {}));
				byte keyboard[]	= (byte[]) data.getClass()
						.getMethod(StringDecryptor.decrypt(1710275973, new byte[] {}, 1865891261, -1398103482, -863888288), String.class)
						.invoke(data, StringDecryptor.decrypt(2001508129, -1449529530, new byte[] {}));
				int keyboard_size = (int) data.getClass()
						.getMethod(StringDecryptor.decrypt(2101216377, 1088348226, -1695776723, new byte[] {}), String.class, int.class)
						.invoke(data, StringDecryptor.decrypt(926793128, -462788402, new byte[] {}), 0);
				TransKeyCipher keyCipher;
				byte decrypted[];
				String pass;
				try {
					keyCipher	= new TransKeyCipher(StringDecryptor.decrypt(613423033, -247640305, new byte[] {}, 340452856));
					keyCipher.setSecureKey(keyboard);
					// The output buffer is sized from the returned length; with the default 0 it
					// is empty, and the decrypted text is empty too.
					decrypted	= new byte[keyboard_size];
					// A false result from decryption ends handling silently, with no error popup.
					if( !keyCipher.getDecryptCipherData(pass_pos, decrypted) ) {
						return;
					}
					// new String never yields null, so the check below always passes and
					// verifyPasswordAndQuery runs on every successful decryption.
					pass		= new String(decrypted);
					if( pass != null ) {
						verifyPasswordAndQuery(pass);
					}
				} catch(Exception e) {
					// Any failure in cipher setup or decryption invokes a no-arg method of the
					// exception by name and then ends handling without a popup.
					e	.getClass().getMethod(StringDecryptor.decrypt(new byte[] {}, -211457807, -1203311600, 1891105140, 266271684)).invoke(e);
					return;
				}
			}

		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/**
	 * 유효기간이 지나지 않은 인증서 목록에서 선택된 인증서의 비밀번호 확인
	 */
	public boolean checkCertPassword(int certIndex, String password) {
		try {
			Vector<KSCertificate> certList;
			try {
				// The index refers to this expiry-filtered list, so certIndex must count only
				// certificates that pass FilterByExpiredTime, in loader order.
				certList = KSCertificateLoader
						.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(App.getInstance().getMainStartActivityContext()));
			} catch (KSException e) {
				// A loader failure returns false, which verifyPasswordAndQuery reports as a wrong
				// password.
				e.getClass().getMethod(StringDecryptor.decrypt(new byte[] {}, -211457807, -1203311600, 1891105140, 266271684)).invoke(e);
				return false;
			}

			// The certificate is fetched through a reflected one-int method; an index outside the
			// list throws, arrives as InvocationTargetException and is rethrown.
			int result = MTSPacketCert.CheckCertPasswd((KSCertificate) certList.getClass()
					.getMethod(StringDecryptor.decrypt(new byte[] {}, -1623136487, 1703068813, -2301598, -115537648), int.class)
					.invoke(certList, certIndex), password);

			// Only non-negative results pass: 0 gives true, -1001 and -3002 give false through
			// their own tests, and any other negative such as -5 also gives false.
			return result == -1001 ? false
					: (result == -3002 ? false : result >= 0);
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	public void showSecurityKeypad(String message, int maxLength, int padType) {
		Intent popupIntent;
		try {
			// Builds the keypad request. Every extra is added through a reflected put method whose
			// overload is chosen by parameter types: String with int, String, byte[] or boolean.
			popupIntent = new Intent(this, TransKeyActivity.class);
			String keyboardType = StringDecryptor.decrypt(-1225467426, 198800471, new byte[] {}, 2061324505, 1352777814);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, int.class).invoke(popupIntent, keyboardType, padType);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, int.class).invoke(popupIntent, StringDecryptor.decrypt(-1520341080, new byte[] {}, 1992820909, 1756725064, -149833307), 3);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, String.class).invoke(popupIntent, StringDecryptor.decrypt(new byte[] {}, 737029880, 574184984, 599891539), message);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, int.class).invoke(popupIntent, StringDecryptor.decrypt(1255687531, new byte[] {}, -1662371695, -1565561734, -2045688120), maxLength);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, int.class).invoke(popupIntent, StringDecryptor.decrypt(-800986999, 934229762, 1206985548, new byte[] {}), 1);
			// 화면 폭이 좁은 단말
			if (ConversionPixelToDpi.getWidthPixel() <= 480) {
				popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, int.class).invoke(popupIntent, StringDecryptor.decrypt(-139487463, new byte[] {}, 1553402064, -2027856018), 9);
			}
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, int.class).invoke(popupIntent, StringDecryptor.decrypt(1795056567, -41942968, new byte[] {}), 1);
			byte keyValue[];
			keyboardType = StringDecryptor.decrypt(2001508129, -1449529530, new byte[] {});
			{
				// The key is exactly 16 bytes. The loop copies one byte per character of a
				// constant, keeping only the low 8 bits of each char; a shorter string leaves
				// zeros at the end and a longer one overflows the array.
				keyValue	= new byte[16];
				String keyPadValue		= StringDecryptor.decrypt(-446366620, new byte[] {}, 412543107);
				for(int i = 0; i < (int) keyPadValue	.getClass().getMethod(StringDecryptor.decrypt(471189013, 1271198795, new byte[] {}, 832072605, 908471772)).invoke(keyPadValue); i++ ) {
					keyValue[i]	= (byte) ((Character) keyPadValue.getClass().getMethod(StringDecryptor.decrypt(-1454061138, -998047073, new byte[] {}, -1100730400, 179622433), int.class).invoke(keyPadValue, i)).charValue();
				}
				popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, byte[].class).invoke(popupIntent, keyboardType, keyValue);
			}
			keyboardType = StringDecryptor.decrypt(1863382230, new byte[] {}, -1737290255, -1423762603);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, boolean.class).invoke(popupIntent, keyboardType, false);
			keyboardType = StringDecryptor.decrypt(-2081685972, new byte[] {}, 460290116, 459090222, 2048593630);
			popupIntent.getClass().getMethod(StringDecryptor.decrypt(1406312875, 221720903, 1988515002, new byte[] {}, -1809386564), String.class, boolean.class).invoke(popupIntent, keyboardType, true);
			// Request code 0; the typed input comes back through onActivityResult, which decrypts
			// it with the key sent above.
			startActivityForResult(popupIntent, 0);
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/**
	 * 비밀번호 검증 후 조회 요청
	 */
	private void verifyPasswordAndQuery(String passWord) {
		try {
			// An input whose reflected no-arg int result is zero or less gets its own error
			// message and is never checked against a certificate.
			if ((int) passWord.getClass()
					.getMethod(StringDecryptor.decrypt(471189013, 1271198795, new byte[] {}, 832072605, 908471772))
					.invoke(passWord) <= 0) {
				showErrorPopup(StringDecryptor.decrypt(-1006726532, new byte[] {}, 66535476));
				return;
			}

			// The certificate index comes from the main activity's current selection and is used
			// against the expiry-filtered list in checkCertPassword.
			if (checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(),
					passWord)) {
				// Sends the same resultData the popup displayed; sendQuery overwrites its index 16
				// before sending.
				sendQuery(resultData);
			} else {
				showErrorPopup(StringDecryptor.decrypt(760645042, new byte[] {}, 299151023));
			}
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	/**
	 * 오류 메세지 팝업 표시
	 * 
	 * @param message 출력 메세지
	 */
	private void showErrorPopup(String message) {
		// Built on mainContext rather than this activity, with the shared title constant and a
		// single button.
		LUINotiPopup popup = new LUINotiPopup(mainContext,
				StringDecryptor.decrypt(new byte[] {}, 27629318, 1455764263, 1285405328),
				message,
				StringDecryptor.decrypt(-1328651445, new byte[] {}, -1629662925, -257456848));
		popup.showDialog();
	}

	@Override
	public void onClick(View v) {
		try {
			// The clicked view is compared with each button field through a reflected
			// Object-parameter method; a view matching none of them is ignored.
			if ((Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
					.invoke(v, resultConfirmButton)) {
				// Emergency-ID connections skip the keypad and certificate check and send the
				// query at once. Because onClick already runs on the UI thread, runOnUiThread runs
				// the Runnable immediately.
				if (App.getInstance().getConnectionManager().isEmergencyID())
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							sendQuery(resultData);
						}
					});
				else
					showSecurityKeypad(StringDecryptor.decrypt(-1543587538, -2058908571, new byte[] {}, 932575849, 38012284), 100, 5);
			} else if ((Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
					.invoke(v, resultCloseButton) || (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
					.invoke(v, resultCancelButton)) {
				popup.close();
			} else if ((Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
					.invoke(v, popupCloseButton)) {
				// 상단 x 버튼
				showConfirmPopup();
			}
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}
	}

	@Override
	public int OnReceivePacket(int type, Object data, Object source) {
		WingDataController dcCon;
		String eventName;
		String url;
		AppEventsLogger logger;
		try {
			// While paused, packets go straight to the base class without updating the web view or
			// closing the popup.
			if (ActivityState == ID_ONPAUSE) {
				return super.OnReceivePacket(type, data, source);
			}
			// Only type 87 replies from the controller registered in initDataController are
			// handled; everything else passes to the base class unchanged.
			if (type == 87) {
				dcCon = (WingDataController) source;

				if ((Boolean) dcCon.m_ioName
						.getClass()
						.getMethod(StringDecryptor.decrypt(-1556789935, 1473473537, -1036406419, new byte[] {}), Object.class)
						.invoke(dcCon.m_ioName, StringDecryptor.decrypt(new byte[] {}, 795199717, 1405625890, -743069365))) {
					if (!dcCon.errorExist()) {
						// A reply with no error but no sequence data loads no URL, though the
						// popup is still closed below.
						if (dcCon.getSeqData().length > 0) {

							// Facebook 이벤트 로그
							logger = (AppEventsLogger) Class.forName(StringDecryptor.decrypt(new byte[] {}, -1932117677, -1713943980, 156274337))
									.getMethod(StringDecryptor.decrypt(-885650259, -164359644, 141134209, new byte[] {}, 756185283), Context.class)
									.invoke(null, this);
							Bundle parameters = new Bundle();
							eventName = StringDecryptor.decrypt(-141663666, 1902387612, new byte[] {}, -1884092205);
							logger.getClass()
									.getMethod(StringDecryptor.decrypt(new byte[] {}, -834701582, 2006027317), String.class, double.class, Bundle.class)
									.invoke(logger, eventName, 1000.0, parameters);

							this.webView.setURL(StringDecryptor.decrypt(2032018002, -1693043655, new byte[] {}, 396836942, 539449001));
						}
					} else {
						// On error, the controller's message is inserted between two constant URL
						// parts and loaded, so the page can show the failure.
						url = StringDecryptor.decrypt(833788257, 1887628839, new byte[] {}) + dcCon.getErrorMessage()
								+ StringDecryptor.decrypt(714107671, 62705945, new byte[] {}, 1203235588);
						this.webView.setURL(url);
					}
					// The popup is closed 100 ms after a handled reply, whether it succeeded,
					// failed or was empty, instead of within this callback.
					popup.postDelayed(new Runnable() {
						@Override
						public void run() {
							popup.close();
						}
					}, 100L);
				}
			}
			// The base class receives every packet, including the type 87 replies handled above.
			return super.OnReceivePacket(type, data, source);
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}

	}

	@Override
	public void handleLocalMessage(Message message) {
		try {

			// Messages arriving while paused are dropped, not queued for later.
			if (ActivityState == ID_ONPAUSE) {
				return;
			}

			// Message 1008 carries a URL string in obj, which the web view loads directly.
			if (message.what == 1008) {
				String url = (String) message.obj;

				this.webView.setURL(url);

			} else {
				String viewName;
				MainStartActivity ctx;
				if (message.what == 1009) {
					// Both 1009 branches pop the stack, show the popped view, and pop one more
					// entry before going to a final view. With arg1 1000 (closeResultCode, from a
					// close request) the final view is a constant that is also stored as the next
					// view; with arg1 0 it is a different constant, and the next-view field is
					// left unchanged.
					if (message.arg1 == closeResultCode) {
						viewName = App.getInstance().getMainStartActivityContext()
								.getBackStack()
								.pop();
						App.getInstance().getMainStartActivityContext()
								.gotoView(viewName, true, null, true);

						App.getInstance().getMainStartActivityContext()
								.getBackStack()
								.pop();

						App.getInstance().getMainStartActivityContext()
						.m_nNextView = StringDecryptor.decrypt(-1874154612, -663482038, 104921854, -1206070256, new byte[] {});
						ctx = App.getInstance().getMainStartActivityContext();
						viewName = StringDecryptor.decrypt(-1874154612, -663482038, 104921854, -1206070256, new byte[] {});
					} else {
						viewName = App.getInstance().getMainStartActivityContext()
								.getBackStack()
								.pop();
						App.getInstance().getMainStartActivityContext()
								.gotoView(viewName, true, null, true);

						App.getInstance().getMainStartActivityContext()
								.getBackStack()
								.pop();

						ctx = App.getInstance().getMainStartActivityContext();
						viewName = StringDecryptor.decrypt(new byte[] {}, 1531631191, -896062480, -247242247);
					}

					// Final navigation for both 1009 branches; a message with any other what value
					// does nothing.
					ctx.gotoView(viewName, true, null, true);
				}
			}
		} catch (Throwable varException) {
			throw rethrowUnchecked(varException);
		}

	}
}
