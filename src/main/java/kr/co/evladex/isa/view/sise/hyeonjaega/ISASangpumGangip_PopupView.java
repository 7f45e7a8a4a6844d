/*
 * Hosts a secure-keypad web view that loads a result page and turns the page's callbacks into a
 * native confirmation popup and a packet query. setViewInit builds the screen in order: layout,
 * then data controller, then views. Each onResume that finds a pending next-view value picks a
 * URL, then loadResultPage adds an encrypted device and user token. When the page reports 30 or
 * more fields, showResultPopup shows the first six. Confirm either queries at once or opens the
 * keypad, whose encrypted password is checked against the selected certificate before queryData
 * sends fields 6 to 29. OnReceivePacket and handleLocalMessage then load follow-up URLs or move
 * back through the shared back stack.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.app.Activity;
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

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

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

/**
 * Acts as the web view's callback listener and as the click listener for every button, so each
 * callback dispatches on which view or event fired.
 */
public class ISASangpumGangip_PopupView extends BaseActivity implements LLUIWebTransKeyview.OnWebViewCallBackListener, View.OnClickListener {

	/**
	 * Holds the main start activity context, not this activity; the inflater, the result popup and
	 * showNotice dialogs are all built from it.
	 */
	private Context context;
	private SUIWebTranskeyView webView;
	/**
	 * Native popup that holds the inflated result layout; it is shown only by showResultPopup and
	 * closed by the buttons or after a packet reply.
	 */
	private SUIPopup popup;
	private SUILabel resultTitleLabel;
	private SUILabel resultTopLabel;
	private SUILabel resultBottomLabel01;
	private SUILabel resultBottomLabel02;
	private SUILabel resultBottomLabel03;
	private SUILabel resultLeftLabel01;
	private SUILabel resultLeftLabel02;
	private SUILabel resultLeftLabel03;
	private SUILabel resultLeftLabel04;
	private SUILabel resultLeftLabel05;
	private SUILabel resultLeftLabel06;
	private SUILabel resultDataLabel01;
	private SUILabel resultDataLabel02;
	private SUILabel resultDataLabel03;
	private SUILabel resultDataLabel04;
	private SUILabel resultDataLabel05;
	private SUILabel resultDataLabel06;
	private SUIButton resultCloseButton;
	private SUIButton resultCancelButton;
	private SUIButton resultConfirmButton;
	private SUILabel popupTitleLabel;
	private SUIButton customerCenterButton;
	private SUIButton closeButton;
	/**
	 * Fields from the page callback: indices 0 to 5 fill the data labels and 6 to 29 go to
	 * queryData, so callers need at least 30 entries.
	 */
	private String[] resultData;
	/**
	 * Registered once in initDataController; OnReceivePacket matches replies against the same name
	 * used to register it.
	 */
	private WingDataController dataController;
	private LinearLayout resultBackLayout;
	/**
	 * Marker put in arg1 of message 1009 so handleLocalMessage can tell the callback-driven back
	 * action from the other 1009 sender.
	 */
	private static int backActionCode = 1000;

	/**
	 * Runs the setup chain once; onResume and the click handlers use the fields assigned here, so
	 * they rely on this having finished.
	 */
	@Override
	protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super.setViewInit();  
		
		// The content view must be set before initViews, because findViewById only searches the
		// installed layout.
		setContentView(R.layout.v_isa_result);
		// Assigned before initViews, which inflates the popup layout and builds the SUIPopup from
		// this context.
		context = App.getInstance().getMainStartActivityContext();
		
		initDataController();
		initViews();
	}

	/**
	 * Custom resume hook that reloads the page only when the shared next-view value yields a
	 * positive integer from a no-argument method looked up at runtime.
	 */
	@Override
	protected void onResume(int state) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		if (((Integer) App.getInstance().getMainStartActivityContext().m_nNextView.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(420010365, new byte[]{}, -898983110)).invoke(App.getInstance().getMainStartActivityContext().m_nNextView)).intValue() > 0) {
			// Clears the start parameter and the old page so the reload starts from a blank web
			// view.
			App.getInstance().getMainStartActivityContext().getSendInfo().setStartParam(null);
			webView.clearWebView();

			// If the back stack's top entry passes a reflected one-argument boolean test against a
			// fixed name, that entry is popped before the new page loads.
			if ((Boolean) App.getInstance().getMainStartActivityContext().getBackStack().peek().getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(App.getInstance().getMainStartActivityContext().getBackStack().peek(), unnamed.StringDecryptor.decryptBytesK(-118745637, 1928392517, -825491005, new byte[]{}, 2040630868))) {
				App.getInstance().getMainStartActivityContext().getBackStack().pop();
			}
			
			// applyNextViewState overwrites m_nNextView, so a later resume acts on the value it
			// writes rather than the one read here.
			applyNextViewState();
		}
	}
	
	/**
	 * Registers data controller type 2 under a fixed I/O name; OnReceivePacket uses the same name
	 * to pick out replies to this controller.
	 */
	private void initDataController() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		dataController = (WingDataController) addDC(2, unnamed.StringDecryptor.decryptBytesG(870747150, 1046357390, -636342512, new byte[]{}));
	}
	
	/**
	 * Wires the title bar, close and counsel buttons and the web view from the activity layout,
	 * then builds the result popup from a separately inflated layout.
	 */
	private void initViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		popupTitleLabel = ((SUILabel) findViewById(R.id.isa_join_popup_title));
		popupTitleLabel.setFont(UIFont.defaultFontWithSize(18));
		popupTitleLabel.setTextColorID(R.color.WHITE);
		// The background colour int comes from a reflected static call that takes three int
		// arguments, here 36, 45 and 84.
		popupTitleLabel.setBackgroundColor((Integer) Class.forName(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 1021298730, 282624006, 1110566529)).getMethod(unnamed.StringDecryptor.decryptBytesF(-1082909277, 1547316559, new byte[]{}, 1943436769), int.class, int.class, int.class).invoke(null, 36, 45, 84));
		popupTitleLabel.setBold();
		
		customerCenterButton = ((SUIButton) findViewById(R.id.isa_customer_cneter));
		customerCenterButton.setBackgroundResource(R.drawable.btn_callisa);
		// Width of 110 is scaled by the screen width rate, so the button keeps its proportion
		// across devices.
		customerCenterButton.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(110);
		customerCenterButton.setOnClickListener(this);
		// Hidden at setup; the counsel branch of onClick can only fire if the button is made
		// visible again.
		customerCenterButton.setVisibility(View.GONE);
		

		closeButton = ((SUIButton) findViewById(R.id.isa_join_popup_btn_close));
		closeButton.setOnClickListener(this);

		webView = ((SUIWebTranskeyView) findViewById(R.id.isa_webview_result));
		webView.setOnWebViewCallBackListener(this);
		
		// Gets the inflater by calling a one-string-argument lookup on the stored context through
		// reflection.
		LayoutInflater inflater = (LayoutInflater) context.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, -1994808123, -624492939, 1890443106), String.class).invoke(context, unnamed.StringDecryptor.decryptBytesJ(-1650377411, -1901748310, new byte[]{}, -1900372879, -181547368));
		// Inflated with a null parent, so the layout is not attached here; popup.setView attaches
		// it at the end of this method.
		View resultLayout = (View) inflater.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-760502451, new byte[]{}, -1153738437), int.class, ViewGroup.class).invoke(inflater, R.layout.v_isa_result_popup, null);

		// Built from the main start activity context rather than this activity.
		popup = new SUIPopup(this.context);
		popup.setStyle(12);
		// Auto-close is off, so the popup stays open until onClick or OnReceivePacket calls close.
		popup.setAutoClose(false);
		
		// Every view of the popup layout is fetched with the same reflected one-int lookup on
		// resultLayout, keyed by its resource id.
		resultBackLayout = (LinearLayout) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_layout_back);
		resultBackLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(1412888566, -159213563, 1321673376, new byte[]{}), int.class).invoke(resultBackLayout, R.drawable.m_body_img);
		
		resultTitleLabel = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_title);
		resultTitleLabel.setText(unnamed.StringDecryptor.decryptBytesI(-315053153, new byte[]{}, 1799832704, -1445670526, 1345426920));
		resultTitleLabel.setFont(UIFont.defaultFontWithSize(18));
		resultTitleLabel.setBold();
		resultTitleLabel.setTextColorID(R.color.black);
		
		resultTopLabel = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_title_top);
		resultTopLabel.setText(unnamed.StringDecryptor.decryptBytesB(-1263299578, new byte[]{}, 775259624));
		resultTopLabel.setFont(UIFont.defaultFontWithSize(13));
		resultTopLabel.setTextColorID(R.color.black);
		
		resultBottomLabel01 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_title_bottom_01);
		resultBottomLabel01.setText(unnamed.StringDecryptor.decryptBytesI(1394691353, new byte[]{}, -1505303993, 1604732660, -1470866766));
		resultBottomLabel01.setFont(UIFont.defaultFontWithSize(11));
		resultBottomLabel01.setTextColor((Integer) Class.forName(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 1021298730, 282624006, 1110566529)).getMethod(unnamed.StringDecryptor.decryptBytesF(-1082909277, 1547316559, new byte[]{}, 1943436769), int.class, int.class, int.class).invoke(null, 255, 102, 136));
		
		resultBottomLabel02 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_title_bottom_02);
		resultBottomLabel02.setText(unnamed.StringDecryptor.decryptBytesF(-2115460150, 998911103, new byte[]{}, -1948077031));
		resultBottomLabel02.setFont(UIFont.defaultFontWithSize(11));
		resultBottomLabel02.setTextColor((Integer) Class.forName(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 1021298730, 282624006, 1110566529)).getMethod(unnamed.StringDecryptor.decryptBytesF(-1082909277, 1547316559, new byte[]{}, 1943436769), int.class, int.class, int.class).invoke(null, 102, 102, 102));
		
		resultBottomLabel03 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_title_bottom_03);
		resultBottomLabel03.setText(unnamed.StringDecryptor.decryptBytesL(473199885, 806824306, -211294701, -324901281, new byte[]{}));
		resultBottomLabel03.setFont(UIFont.defaultFontWithSize(11));
		resultBottomLabel03.setTextColor((Integer) Class.forName(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 1021298730, 282624006, 1110566529)).getMethod(unnamed.StringDecryptor.decryptBytesF(-1082909277, 1547316559, new byte[]{}, 1943436769), int.class, int.class, int.class).invoke(null, 102, 102, 102));
		
		// One left padding, 10 scaled by width rate, shared by all six data labels.
		int padding = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10);
		
		resultLeftLabel01 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_left01);
		resultLeftLabel01.setText(unnamed.StringDecryptor.decryptBytesL(-137058477, -1851980608, -149553014, 275751762, new byte[]{}));
		resultLeftLabel01.setFont(UIFont.defaultFontWithSize(14));
		
		resultLeftLabel02 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_left02);
		resultLeftLabel02.setText(unnamed.StringDecryptor.decryptBytesB(2138347692, new byte[]{}, -1573961285));
		resultLeftLabel02.setFont(UIFont.defaultFontWithSize(14));
		
		resultLeftLabel03 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_left03);
		resultLeftLabel03.setText(unnamed.StringDecryptor.decryptBytesG(970087270, 104927568, -1400485342, new byte[]{}));
		resultLeftLabel03.setFont(UIFont.defaultFontWithSize(14));
		
		resultLeftLabel04 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_left04);
		resultLeftLabel04.setText(unnamed.StringDecryptor.decryptBytesL(1856434050, 1534155742, 1735373100, 1762365399, new byte[]{}));
		resultLeftLabel04.setFont(UIFont.defaultFontWithSize(14));
		
		resultLeftLabel05 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_left05);
		resultLeftLabel05.setText(unnamed.StringDecryptor.decryptBytesK(431596094, 2023977531, -1130014823, new byte[]{}, 1428769247));
		resultLeftLabel05.setFont(UIFont.defaultFontWithSize(14));
		
		resultLeftLabel06 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_left06);
		resultLeftLabel06.setText(unnamed.StringDecryptor.decryptBytesJ(51998872, -1597247923, new byte[]{}, -1278538064, -2087129726));
		resultLeftLabel06.setFont(UIFont.defaultFontWithSize(14));
		
		resultDataLabel01 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_data01);
		resultDataLabel01.setFont(UIFont.defaultFontWithSize(13.5f));
		resultDataLabel01.setPadding(padding, 0, 0, 0);
		
		resultDataLabel02 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_data02);
		resultDataLabel02.setFont(UIFont.defaultFontWithSize(14));
		resultDataLabel02.setPadding(padding, 0, 0, 0);
		
		resultDataLabel03 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_data03);
		resultDataLabel03.setFont(UIFont.defaultFontWithSize(14));
		resultDataLabel03.setPadding(padding, 0, 0, 0);
		
		resultDataLabel04 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_data04);
		resultDataLabel04.setFont(UIFont.defaultFontWithSize(14));
		resultDataLabel04.setPadding(padding, 0, 0, 0);
		
		resultDataLabel05 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_data05);
		resultDataLabel05.setFont(UIFont.defaultFontWithSize(14));
		resultDataLabel05.setPadding(padding, 0, 0, 0);
		
		resultDataLabel06 = (SUILabel) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_label_data06);
		resultDataLabel06.setFont(UIFont.defaultFontWithSize(14));
		resultDataLabel06.setPadding(padding, 0, 0, 0);
		
		// Auto-fit is off for the six data labels, so long values keep the set font size.
		resultDataLabel01.setTextAutoFit(false);
		resultDataLabel02.setTextAutoFit(false);
		resultDataLabel03.setTextAutoFit(false);
		resultDataLabel04.setTextAutoFit(false);
		resultDataLabel05.setTextAutoFit(false);
		resultDataLabel06.setTextAutoFit(false);
		
		resultCloseButton = (SUIButton) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_btn_close);
		// The close button is sized 35 by 35, with each side scaled by its own width or height
		// rate.
		resultCloseButton.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(35);
		resultCloseButton.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35);
		
		resultCancelButton = (SUIButton) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_btn_cancel);
		resultCancelButton.setText(unnamed.StringDecryptor.decryptBytesA(new byte[]{}, 925665107, 700775391));
		resultCancelButton.setFont(UIFont.defaultFontWithSize(15));
		
		resultConfirmButton = (SUIButton) resultLayout.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(-1569380648, new byte[]{}, -1356073529), int.class).invoke(resultLayout, R.id.isa_result_popup_btn_confirm);
		resultConfirmButton.setText(unnamed.StringDecryptor.decryptBytesF(-1773251491, -2114771059, new byte[]{}, 969600719));
		resultConfirmButton.setFont(UIFont.defaultFontWithSize(15));
		resultConfirmButton.setTextColor(Color.WHITE);
		
		// All three popup buttons share this activity's onClick, which compares the clicked view
		// to each field.
		resultCloseButton.setOnClickListener(this);
		resultCancelButton.setOnClickListener(this);
		resultConfirmButton.setOnClickListener(this);
		
		// The popup now owns the inflated layout, so every label above is reached through the
		// popup.
		popup.setView(resultLayout);
	}
	
	/**
	 * Picks the page URL and title from m_nNextView, clears that field, then loads the page.
	 */
	private void applyNextViewState() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		// Default URL is the shared constant also written to m_nNextView below; if neither known
		// view name matches, this value and the current title are kept.
		String url = unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488);
		
		// First known view name: the URL depends on App.RELEASE, and the title bar text changes.
		if ((Boolean) App.getInstance().getMainStartActivityContext().m_nNextView.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(App.getInstance().getMainStartActivityContext().m_nNextView, unnamed.StringDecryptor.decryptBytesI(-1575787572, new byte[]{}, 1229670573, 190461691, 1069205893))) {
			url = App.RELEASE ? unnamed.StringDecryptor.decryptBytesI(-1362616028, new byte[]{}, -1775523303, -1340978613, -1176222034) : unnamed.StringDecryptor.decryptBytesE(1672046457, new byte[]{}, -332445172, 1708421293);
			popupTitleLabel.setText(unnamed.StringDecryptor.decryptBytesL(-823712221, -840102284, 1058965045, -1835406479, new byte[]{}));
		} else if ((Boolean) App.getInstance().getMainStartActivityContext().m_nNextView.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(App.getInstance().getMainStartActivityContext().m_nNextView, unnamed.StringDecryptor.decryptBytesG(-1489242146, 2102512132, 1958151404, new byte[]{}))) {
			// Second known view name, again with separate release and non-release URLs.
			url = App.RELEASE ? unnamed.StringDecryptor.decryptBytesA(new byte[]{}, -913716468, 3270842) : unnamed.StringDecryptor.decryptBytesJ(-827532368, 2105911152, new byte[]{}, -602412080, -405407839);
			popupTitleLabel.setText(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 523672999, -730142777, -1885529413));
		}
		
		// Resets the pending view so onResume does not reuse it.
		App.getInstance().getMainStartActivityContext().m_nNextView = unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488);
		loadResultPage(url);
	}
	
	/**
	 * Sets a cookie with the encrypted device UUID, then requests the URL with an encrypted
	 * UUID-plus-user token appended.
	 */
	private void loadResultPage(String url) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		// Both the IV and the cookie key are fixed strings; only IV is passed to
		// Util.getEncryptAES.
		String IV = unnamed.StringDecryptor.decryptBytesL(-1744393659, 1419303332, 567480694, 1340289591, new byte[]{});
		String key = unnamed.StringDecryptor.decryptBytesD(new byte[]{}, -1731500133, 730976357, -297163479);
		
		String uuid = Util.getUUID();
		String userID = App.getInstance().getUserInfo().mUserName;
		// Cookie domain follows App.RELEASE, in step with the URL choice in applyNextViewState.
		String domain = App.RELEASE ? unnamed.StringDecryptor.decryptBytesK(-1415874295, -766882474, 1729324738, new byte[]{}, -261267273) : unnamed.StringDecryptor.decryptBytesD(new byte[]{}, -809847697, 642037658, 1047829146);
		
		// The cookie carries the encrypted UUID alone, while the URL carries the UUID and user ID
		// joined.
		String encryptedUUID = Util.getEncryptAES(IV, uuid);
		StringBuilder userBuilder = new StringBuilder();
		// Each reflected call on the builder takes one String and returns the builder, so the
		// steps chain: UUID, then a fixed separator, then the user name.
		userBuilder = (StringBuilder) userBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(userBuilder, uuid);
		userBuilder = (StringBuilder) userBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(userBuilder, unnamed.StringDecryptor.decryptBytesB(-239980781, new byte[]{}, -545675255));
		userBuilder = (StringBuilder) userBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(userBuilder, userID);
		// The joined string is made by a reflected no-argument call on the builder, then encrypted
		// with the same IV.
		String encryptedUserID = Util.getEncryptAES(IV, (String) userBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesF(-918875276, -1034855570, new byte[]{}, 873732703)).invoke(userBuilder));
		// Set before setURL, so the cookie is in place when the page is requested; 180 is passed
		// through to setCookie.
		webView.setCookie(key, encryptedUUID, domain, 180);
		
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder = (StringBuilder) urlBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(urlBuilder, url);
		urlBuilder = (StringBuilder) urlBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(urlBuilder, encryptedUserID);
		// Final URL is the base URL with the encrypted token appended directly, with no separator
		// added here.
		webView.setURL((String) urlBuilder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesF(-918875276, -1034855570, new byte[]{}, 873732703)).invoke(urlBuilder));
	}
	
	/**
	 * Needs at least 30 entries, because it reads params[6] through params[29]; entries 0 to 5 are
	 * display-only.
	 */
	private void queryData(String[] params) {
		
		// Sends a fixed query name, then params 6 to 26, the shared constant padded by
		// Util.FillSpaceWithValue to width 8, then params 27 to 29.
		dataController.Query(unnamed.StringDecryptor.decryptBytesG(1941484051, -1774252252, -155510444, new byte[]{}), params[6], params[7], params[8], params[9], params[10], 
				params[11], params[12], params[13], params[14], params[15], params[16], 
				params[17], params[18], params[19], params[20], params[21], 
				params[22], params[23], params[24], params[25], params[26], 
				Util.FillSpaceWithValue(unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488), 8), params[27], params[28], params[29]);
	}
	
	/**
	 * Shows a style 1 popup whose only content is the given title text.
	 */
	private void showTitlePopup(String text) {
		SUIPopup titlePopup = new SUIPopup(this);
		titlePopup.setStyle(1);
		titlePopup.setTitle(text);
		
		titlePopup.show();
	}
	
	/**
	 * Fills the six data labels from resultData[0] to resultData[5]; onCallBackEvent calls it only
	 * after checking there are more than 29 entries.
	 */
	private void showResultPopup() {
		resultDataLabel01.setText(resultData[0]);
		resultDataLabel02.setText(resultData[1]);
		resultDataLabel03.setText(resultData[2]);
		resultDataLabel04.setText(resultData[3]);
		resultDataLabel05.setText(resultData[4]);
		resultDataLabel06.setText(resultData[5]);
		popup.show();
	}
	
	/**
	 * Confirms leaving the screen; the popup is built from this activity and given a title,
	 * message and two button labels.
	 */
	private void showCloseConfirm() {
		String message = unnamed.StringDecryptor.decryptBytesJ(-1542810586, 1261323255, new byte[]{}, 1836474994, 1672792648);
		LUINotiPopup confirmPopup = new LUINotiPopup(this, unnamed.StringDecryptor.decryptBytesA(new byte[]{}, -1725769770, -1010613877), message, unnamed.StringDecryptor.decryptBytesF(-1773251491, -2114771059, new byte[]{}, 969600719), unnamed.StringDecryptor.decryptBytesA(new byte[]{}, 925665107, 700775391));
		confirmPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
			@Override
			public boolean onPressButton(int whichButton) {
				// Button 0 pops the back stack and returns to the popped view name; the other
				// button only dismisses.
				if (whichButton == 0) {
					// The popped name is passed to gotoView with false as its second argument,
					// while handleLocalMessage passes true.
					String returnStateViewName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
					App.getInstance().getMainStartActivityContext().gotoView(returnStateViewName, false, null, true);
					
					return true;
				}
				else {
					// Both branches return true, so the listener treats every press as handled.
					return true;
				}
			}
		});
		confirmPopup.showDialog();
	}
	
	/**
	 * Rejects input whose reflected integer result is not positive, then checks the password
	 * against the selected certificate and sends the query only when it matches.
	 */
	private void verifyCertPassword(String password) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		if (((Integer) password.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(420010365, new byte[]{}, -898983110)).invoke(password)).intValue() <= 0) {
			showNotice(unnamed.StringDecryptor.decryptBytesJ(1952746659, 783902963, new byte[]{}, 812154890, 1235395069));
			return;
		}
		
		// Selected index of the user's public certificate, kept by the main start activity.
		int selectedPubCert = App.getInstance().getMainStartActivityContext().getSelectedPubCert();
		if (checkCertPassword(selectedPubCert, password)) 
		{
			queryData(resultData);
		}
		else 
		{
			showNotice(unnamed.StringDecryptor.decryptBytesB(363303807, new byte[]{}, -281162624));
		}
	}
	
	/**
	 * Returns true only for a non-negative result from MTSPacketCert.CheckCertPasswd; any loader
	 * failure or negative code returns false.
	 */
	public boolean checkCertPassword(int selectedPubCert, String password) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		Vector<KSCertificate> certs = null;
		
		try 
		{
			// Loads the user's certificates and filters them by expiry time, so the selected index
			// is applied to the filtered list.
			certs = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(App.getInstance().getMainStartActivityContext()));
		} 
		catch (KSException e) 
		{
			// The exception gets a reflected no-argument call, then the check fails with false
			// instead of throwing.
			e.getClass().getMethod(unnamed.StringDecryptor.decryptBytesJ(-309086897, 1804114205, new byte[]{}, 125865360, -389945458)).invoke(e);
			return false;
		}
		
		// Picks the certificate at selectedPubCert with a reflected one-int call on the vector,
		// then checks the password against it.
		int passwordChecked = MTSPacketCert.CheckCertPasswd((KSCertificate) certs.getClass().getMethod(unnamed.StringDecryptor.decryptBytesF(-1204061108, 1968139238, new byte[]{}, -1021594033), int.class).invoke(certs, selectedPubCert), password);
		// -1001 and -3002 get their own branches, but both give false, the same as any other
		// negative code.
		if (passwordChecked == -1001) 
		{
			return false;
		} 
		else if (passwordChecked == -3002) 
		{
			return false;
		} 
		else 
		{
			// Any other code decides by sign: 0 gives true and -5 gives false.
			return passwordChecked >= 0;
		}
	}
	
	/**
	 * One-button notice built from the stored main start context, with a fixed title and button
	 * label.
	 */
	private void showNotice(String message) {
		new LUINotiPopup(context, unnamed.StringDecryptor.decryptBytesA(new byte[]{}, -1725769770, -1010613877), message, unnamed.StringDecryptor.decryptBytesF(-1773251491, -2114771059, new byte[]{}, 969600719)).showDialog();
	}

	/**
	 * Handles packet replies; only control 87 for this screen's controller is acted on, and every
	 * path still reaches super.
	 */
	@Override
	public int OnReceivePacket(int control, Object sender, Object receiver) {

		try {
			// While paused, the reply goes straight to the base class without updating the web
			// view or popup.
			if (ActivityState == ID_ONPAUSE) {
				return super.OnReceivePacket(control, sender, receiver);
			}
			if (control == 87) {
				WingDataController controller = (WingDataController) receiver;
				// Compares the reply's I/O name with the name registered in initDataController, so
				// replies to other controllers are ignored.
				if ((Boolean) controller.m_ioName.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(controller.m_ioName, unnamed.StringDecryptor.decryptBytesG(870747150, 1046357390, -636342512, new byte[]{}))) {
					// Success with a non-empty sequence array loads a follow-up page; success with
					// an empty array loads nothing but still closes the popup below.
					if (controller.errorExist() == false) {
						if (controller.getSeqData().length > 0) {
							
							// Gets an AppEventsLogger for this activity through a reflected static
							// factory that takes a Context.
							AppEventsLogger logger = (AppEventsLogger) Class.forName(unnamed.StringDecryptor.decryptBytesA(new byte[]{}, -963560720, 1013256941)).getMethod(unnamed.StringDecryptor.decryptBytesF(2069227281, -461396251, new byte[]{}, -1705836766), Context.class).invoke(null, this);
							// Logs a fixed event with value 1000.00 and an empty Bundle through a
							// reflected call taking String, double and Bundle.
							logger.getClass().getMethod(unnamed.StringDecryptor.decryptBytesH(new byte[]{}, 1962064240, -590765658, 1505709265, -460649652), String.class, double.class, Bundle.class).invoke(logger, unnamed.StringDecryptor.decryptBytesA(new byte[]{}, -942666394, -1811206076), 1000.00, new Bundle());
							webView.setURL(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, -1994538979, 260639876, 1801633455));
						}
					}
					else {
						// On error, the page URL is a fixed prefix, the controller's error message
						// and a fixed suffix joined in that order.
						StringBuilder builder = new StringBuilder();
						builder = (StringBuilder) builder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(builder, unnamed.StringDecryptor.decryptBytesH(new byte[]{}, 1292111112, -37412724, -1096185982, 1903355976));
						builder = (StringBuilder) builder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(builder, controller.getErrorMessage());
						builder = (StringBuilder) builder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesC(1764772755, -1949058106, new byte[]{}), String.class).invoke(builder, unnamed.StringDecryptor.decryptBytesG(-898052457, 1023247669, -2136768870, new byte[]{}));
						webView.setURL((String) builder.getClass().getMethod(unnamed.StringDecryptor.decryptBytesF(-918875276, -1034855570, new byte[]{}, 873732703)).invoke(builder));
					}
					
					// Closes the popup 100 ms later on the popup's own queue, after the web view
					// has been told to load.
					popup.postDelayed(new Runnable() {
						@Override
						public void run() {
							popup.close();
						}
					}, 100L);
				}
			}
			
			return super.OnReceivePacket(control, sender, receiver);
		} catch (Throwable t) {
			// Checked exceptions from the reflected calls are rethrown unchanged through
			// sneakyThrow, since this override cannot declare them.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Receives the secure keypad result that showSecurityKeypad starts with request code 0; the
	 * code does not check requestCode.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		try {
			super.onActivityResult(requestCode, resultCode, data);
			
			// Set before the null check, so it is set even when no data comes back.
			App.getInstance().getMainStartActivityContext().isFromCert = true;

			if (data == null)
				return;
			
			// On cancel, the method ends early only when the error-code extra is missing.
			if (resultCode == Activity.RESULT_CANCELED) {
				String strErrorCode = unnamed.StringDecryptor.decryptBytesB(1637797259, new byte[]{}, -1650957102);
				if ((String) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesE(-1514953478, new byte[]{}, -1601627005, 297162960), String.class).invoke(data, strErrorCode) == null) {
					unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488);
					return;
				}
			} 
			else {
				// Success path: reads the cipher text string, the secure key bytes and the plain
				// length from named extras.
				String strCipherName = unnamed.StringDecryptor.decryptBytesF(-1303657653, 627015262, new byte[]{}, -704169002);
				
				String strCipherFile = ((String) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesE(-1514953478, new byte[]{}, -1601627005, 297162960), String.class).invoke(data, strCipherName));
				
				String strSecurityKeyName = unnamed.StringDecryptor.decryptBytesL(-486533773, 1261580736, -121296396, 1877565536, new byte[]{});
				
				// The extra name here comes from the same decrypt call that names the byte array
				// extra in showSecurityKeypad.
				byte[] securityKey = (byte[]) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesE(-893095905, new byte[]{}, 1158502939, -765418765), String.class).invoke(data, strSecurityKeyName);
				
				String strDataSizeName = unnamed.StringDecryptor.decryptBytesA(new byte[]{}, 1186325535, 745410078);
				// Length defaults to 0 when the extra is absent, which gives an empty buffer
				// below.
				int nDataSize = (Integer) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesE(1894513811, new byte[]{}, -1664454653, 1852055023), String.class, int.class).invoke(data, strDataSizeName, 0);
				
				try 
				{
					// The cipher object takes a fixed string, then the secure key from the result,
					// before it can decrypt.
					TransKeyCipher cryptor = new TransKeyCipher(unnamed.StringDecryptor.decryptBytesI(-2074586194, new byte[]{}, 366209060, 118421562, -827810922));
					cryptor.setSecureKey(securityKey);
					
					// The buffer has exactly the reported length; the decrypted bytes become the
					// password string with the platform default charset.
					byte buffer[] = new byte[nDataSize];
					if (cryptor.getDecryptCipherData(strCipherFile, buffer)) {
						String strPassword = new String(buffer);
						if (strPassword != null) {
							// Decrypted password goes to certificate verification, which sends the
							// query only if it matches.
							verifyCertPassword(strPassword);
						}
					}
				} 
				catch (Exception e) 
				{
					// Decryption or verification failures get a reflected no-argument call on the
					// exception and are not rethrown.
					e.getClass().getMethod(unnamed.StringDecryptor.decryptBytesJ(-309086897, 1804114205, new byte[]{}, 125865360, -389945458)).invoke(e);
				}
				
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Handles strings posted by the web page: a fixed close signal, a field list for the result
	 * popup, or anything else.
	 */
	@Override
	public void onCallBackEvent(String data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		// Taken only when data differs from the shared constant and equals a second fixed string.
		if (!(Boolean) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(data, unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488)) && (Boolean) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(data, unnamed.StringDecryptor.decryptBytesF(-368028592, -1050695466, new byte[]{}, -594053848))) {
			// Asks the main activity to send message 1009 with arg1 set to backActionCode, which
			// handleLocalMessage turns into the back navigation.
			App.getInstance().getMainStartActivityContext().sendMessageToActivity(1009, backActionCode, 0, unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488));
		}
		else {
			// Turns the callback string into a string array with a reflected call taking a fixed
			// separator string.
			resultData = (String[]) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesJ(626621530, -393414642, new byte[]{}, 1031424571, -481436107), String.class).invoke(data, unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 966885161, 110652286, -513804582));
		
			// Fewer than 30 entries, or null, cannot supply indices 0 to 29, so the popup is
			// skipped.
			if (resultData == null || resultData.length <= 29) {
				// Only when the reflected integer from data is 0 is message 1009 sent, with arg1
				// 0, which takes the other branch of handleLocalMessage.
				if (((Integer) data.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(420010365, new byte[]{}, -898983110)).invoke(data)).intValue() == 0) {
					App.getInstance().getMainStartActivityContext().sendMessageToActivity(1009, 0, 0, unnamed.StringDecryptor.decryptBytesE(1471561967, new byte[0], -320301314, 213098488));
				}
			}
			else {
				// 30 or more entries: show indices 0 to 5 now and keep the array for queryData on
				// confirm.
				showResultPopup();
			}
		}
		
	}
	
	/**
	 * Starts TransKeyActivity with keypad settings as extras; its result comes back in
	 * onActivityResult.
	 */
	public void showSecurityKeypad(String title, int nScrambleType, int layoutType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Intent intent = new Intent(this, TransKeyActivity.class);
		// Each extra is added through a reflected put call that returns the intent, so the
		// reassignment keeps the chain going.
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, int.class).invoke(intent, unnamed.StringDecryptor.decryptBytesH(new byte[]{}, 1554793676, -1862153355, 1599848654, -1470853248), layoutType);
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, int.class).invoke(intent, unnamed.StringDecryptor.decryptBytesB(570312436, new byte[]{}, 115331709), 3);
		
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, String.class).invoke(intent, unnamed.StringDecryptor.decryptBytesB(1090410073, new byte[]{}, -2028288373), title);
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, int.class).invoke(intent, unnamed.StringDecryptor.decryptBytesI(1784454794, new byte[]{}, 1537174784, -1514857897, 685557638), nScrambleType);
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, int.class).invoke(intent, unnamed.StringDecryptor.decryptBytesE(301560954, new byte[]{}, 1325007530, 2065039810), 1);
		
		// Screens 480 pixels wide or narrower get an extra setting of 9.
		if (ConversionPixelToDpi.getWidthPixel() <= 480) 
		{
			intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, int.class).invoke(intent, unnamed.StringDecryptor.decryptBytesE(-1585396240, new byte[]{}, -461621342, 1455533380), 9);
		}
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, int.class).invoke(intent, unnamed.StringDecryptor.decryptBytesB(1889486222, new byte[]{}, -1878330486), 1);

		// 16-byte array for a keypad extra; positions not written stay zero.
		byte[] KeypadType = new byte[16];
		
		String rightPos = unnamed.StringDecryptor.decryptBytesL(-591343714, 121686832, -612614272, 533284072, new byte[]{});
		
		// The loop bound comes from a reflected integer on rightPos and must not go above 16, or
		// the store throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ((Integer) rightPos.getClass().getMethod(unnamed.StringDecryptor.decryptBytesB(420010365, new byte[]{}, -898983110)).invoke(rightPos)).intValue(); i++) 
		{
			// Each position gets the low byte of the character returned by a reflected one-int
			// call on rightPos.
			KeypadType[i] = (byte) ((Character) rightPos.getClass().getMethod(unnamed.StringDecryptor.decryptBytesF(1441849949, 1069344344, new byte[]{}, -1021456624), int.class).invoke(rightPos, i)).charValue();
		}
		
		// The name used for this byte array extra comes from the same decrypt call that
		// onActivityResult uses to read the secure key.
		String left = unnamed.StringDecryptor.decryptBytesL(-486533773, 1261580736, -121296396, 1877565536, new byte[]{});

		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, byte[].class).invoke(intent, left, KeypadType);
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, boolean.class).invoke(intent, unnamed.StringDecryptor.decryptBytesK(-1315449436, -1141538029, 100390972, new byte[]{}, -1862638304), false);
		intent = (Intent) intent.getClass().getMethod(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 872048358, -1537748301, -1494606537), String.class, boolean.class).invoke(intent, unnamed.StringDecryptor.decryptBytesJ(1521961153, -1047558067, new byte[]{}, -1901026541, -646499870), true);

		// Request code 0; onActivityResult does not check it.
		startActivityForResult(intent, 0);
	}

	/**
	 * Local messages: 1008 loads a redirect URL, and 1009 leaves this screen by popping the back
	 * stack twice.
	 */
	@Override
	public void handleLocalMessage(Message msg) {

		// Messages that arrive while paused are dropped, not queued.
		if (ActivityState == ID_ONPAUSE) {
			return;
		}
		
		// msg.obj must be a String, or the cast throws ClassCastException.
		if (msg.what == 1008) {
			String redirectUrlHashMap = (String) msg.obj;
			webView.setURL(redirectUrlHashMap);
		}
		else if (msg.what == 1009) {
			
			// Only messages tagged with backActionCode, from the close signal in onCallBackEvent,
			// store the final target in m_nNextView before going there.
			if (msg.arg1 == backActionCode) {
				// 2개 view가 쌓이므로 한번씩 두번 back 처리한다.
				String returnStateViewName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
				App.getInstance().getMainStartActivityContext().gotoView(returnStateViewName, true, null, true);
				
				App.getInstance().getMainStartActivityContext().getBackStack().pop();
				
				// Writes the target into m_nNextView, the field that onResume and
				// applyNextViewState read, then opens the same view name.
				App.getInstance().getMainStartActivityContext().m_nNextView = unnamed.StringDecryptor.decryptBytesD(new byte[]{}, -703722838, -1319229911, 836578288);
				App.getInstance().getMainStartActivityContext().gotoView(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, -703722838, -1319229911, 836578288), true, null, true);
			}
			else {
				// 2개 view가 쌓이므로 한번씩 두번 back 처리한다.
				String returnStateViewName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
				App.getInstance().getMainStartActivityContext().gotoView(returnStateViewName, true, null, true);
				
				App.getInstance().getMainStartActivityContext().getBackStack().pop();
				
				// The other 1009 sender ends on a second fixed view and leaves m_nNextView
				// unchanged.
				App.getInstance().getMainStartActivityContext().gotoView(unnamed.StringDecryptor.decryptBytesD(new byte[]{}, 1051218662, -1262041772, 1155934957), true, null, true);
			}
		}
	}

	/**
	 * Finds the clicked button with a reflected one-argument equality test against each field, in
	 * this order.
	 */
	@Override
	public void onClick(View v) {

		try {
			if ((Boolean) v.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(v, resultConfirmButton)) {
				// For an emergency ID the stored fields are queried at once, without asking for
				// the certificate password.
				if (App.getInstance().getConnectionManager().isEmergencyID()) {
					// The query is posted with runOnUiThread instead of being called directly.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							queryData(resultData);
							
						}
					});
				}
				else {
					// Otherwise opens the secure keypad with scramble type 100 and layout type 5;
					// the password reaches verifyCertPassword through onActivityResult.
					showSecurityKeypad(unnamed.StringDecryptor.decryptBytesE(743488539, new byte[]{}, 578142556, 2106028936), 100, 5);
				}
				
			}
			else if ((Boolean) v.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(v, resultCloseButton) || (Boolean) v.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(v, resultCancelButton)) {
				// Close and cancel both only hide the result popup; resultData is kept for another
				// confirm.
				popup.close();
			}
			else if ((Boolean) v.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(v, closeButton)) {
				// The title bar close asks first, through showCloseConfirm.
				showCloseConfirm();
			}
			else if ((Boolean) v.getClass().getMethod(unnamed.StringDecryptor.decryptBytesG(-596353841, -1946383370, 988035387, new byte[]{}), Object.class).invoke(v, customerCenterButton)) {
				// Counsel popup held by the main start activity; this button is hidden in
				// initViews.
				App.getInstance().getMainStartActivityContext().mISACounselPopup.showCounselPopup();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		
	}
	
	/**
	 * Casts to the inferred type T so a checked Throwable can be thrown without being declared;
	 * the cast is erased, so t is rethrown unchanged and the method never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
