/*
 * Builds a LinearLayout from a layout resource and hosts it inside an SUIListModal to confirm a
 * withdrawal. It shows the bank, account, holder name, amount, fee and total, plus input rows
 * whose visibility depends on an integer mode from 0 to 4. Callers register an
 * OnChulgeumConfirmListener, then call one of the show methods; these clear the inputs, fill the
 * labels, apply the mode and open the modal. Taps on the input labels and the refresh button go to
 * the listener, which is expected to answer through setOtpText, setCertText and setPINText. When
 * the modal reports button index 1, confirmInput checks the inputs for the stored mode and either
 * calls onConfirmClick and dismisses, or shows an error popup while the form stays open.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.R;

import privovik.lui.LLUICheckButton;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;

import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/**
 * The class's own onBtnClick is empty. Modal button indices are handled by the anonymous listener
 * registered at the end of initViews, and check-box changes arrive in onCheck.
 */
public class ChulgeumConfirmPopup extends LinearLayout implements SUIListModal.OnLUIModalListener, LLUICheckButton.OnCheckButtonListener, View.OnClickListener {

	/**
	 * Kept for the reflective calls that need a Context: the inflater lookup in initViews, and the
	 * package manager lookup and activity start in onClick.
	 */
	private Context context;
	private SUILabel bankNameTitle, accountTitle, accountNameTitle, priceTitle, feeTitle, allPriceTitle;
	private SUILabel bankNameLabel, accountLabel, accountNameLabel, priceLabel, feeLabel, allPriceLabel, otpInputTitle, certInputTitle, manualInputLabel,smartOtpUsageLabel;
	private LinearLayout feeLayout, allPriceLayout, otpLayout, otpInputLayout,manualInputLayout,manualInputAreaLayout,smartOtpPinLayout;
	private View separatorView;
	/**
	 * Holds the last value passed to applyMode, and confirmInput switches on it. A value outside 0
	 * to 4 matches no case there, so confirming then does nothing and leaves the modal open.
	 */
	private int mode;

	/**
	 * Set true at the end of the fee-included showAtLocation, cleared by closePopup and by modal
	 * button index 2. isShowing also requires modal to be non-null.
	 */
	private boolean showing = false;
	/**
	 * Mirrors the manual-input check button. It is read by applyMode case 3 to choose the PIN
	 * row's visibility and is passed to the five-argument onConfirmClick.
	 */
	private boolean smartOtpPinChecked;
	private SUICheckButton manualInputCheckButton;
	private SUILabel smartOtpPinNumber, smartOtpPinTitle;
	private SUILabel otpInput, certInput;
	private SUIButton smartOtpRefreshButton, smartOtpAppButton;
	/**
	 * Set only by setOtpText, together with the OTP text. Confirm modes 2 and 3 call a method on
	 * it, so it must be supplied through setOtpText before confirming in those modes.
	 */
	private String otpSessionKey;

	/**
	 * Created in initViews with this view as its content. Every show method opens it, and
	 * closePopup dismisses it.
	 */
	private SUIListModal modal;

	/**
	 * The constructors declare the reflective exceptions because initViews obtains the inflater
	 * and inflates the layout through reflection.
	 */
	public ChulgeumConfirmPopup(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super(context);
		this.context = context;
		initViews();
	}

	public ChulgeumConfirmPopup(Context context, AttributeSet attrs) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Changes only the flag; it neither opens nor dismisses the modal.
	 */
	public void setShow(boolean show) {
		this.showing = show;
	}

	public boolean isShowing() {
		if (modal != null && showing) {
			return true;
		}
		return false;
	}

	/**
	 * Order matters: the modal is created first, then the layout is inflated into this view, and
	 * only after that can findViewById resolve the labels. The click handlers set up here
	 * dereference listener when they run, so setOnChulgeumConfirmListener must be called before
	 * the user can tap anything.
	 */
	private void initViews() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		modal = new SUIListModal(getContext(), this, 2);
		modal.setOKBtnBackgroundResource(R.drawable.c_modal_btn);
		modal.setCancelBtnBackgroundResource(R.drawable.c_modal_btn);
		modal.setOnLUIModalListener(this);

		// Calls a one-String method on the context, with the method name and argument taken from
		// StringDecryptor. The cast on the next line throws ClassCastException if the result is
		// not a LayoutInflater.
		Object inflaterResult = context.getClass()
		        .getMethod(StringDecryptor.decryptBytesC(1516048167, 1503673484, new byte[] {}), String.class)
		        .invoke(context, StringDecryptor.decryptBytesE(-1539025600, new byte[] {}, 781514422, -285996239));
		LayoutInflater inflater = (LayoutInflater) inflaterResult;
		// Calls a reflected (int, ViewGroup) method on the inflater with this as the parent. The
		// returned view is not kept; the findViewById calls below search this layout, so they rely
		// on the inflated children being attached under it.
		View view = (View) inflater.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 511246228, 698585193),
		        int.class, ViewGroup.class)
		        .invoke(inflater, R.layout.v_popup_job_ipchulgeum_chulgeum_comfirm, ChulgeumConfirmPopup.this);

		// Each title label gets the IpchulgeumTitle colour and a fixed text from StringDecryptor.
		// Each matching value label is set to black and filled later by the show methods.
		bankNameTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_bankname_title);
		bankNameTitle.setTextColorID(R.color.IpchulgeumTitle);
		bankNameTitle.setText(StringDecryptor.decryptBytesD(new byte[] {}, -763077096, 653473585, -977542589));

		bankNameLabel = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_bankname);
		bankNameLabel.setTextColorID(R.color.black);

		accountTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_account_title);
		accountTitle.setTextColorID(R.color.IpchulgeumTitle);
		accountTitle.setText(StringDecryptor.decryptBytesG(2122147092, -1935335978, 814666740, new byte[] {}));

		accountLabel = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_account);
		accountLabel.setTextColorID(R.color.black);

		accountNameTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_accountname_title);
		accountNameTitle.setTextColorID(R.color.IpchulgeumTitle);
		accountNameTitle.setText(StringDecryptor.decryptBytesH(new byte[] {}, 586143576, 327871506, -2130194033, 1254620882));

		accountNameLabel = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_accountname);
		accountNameLabel.setTextColorID(R.color.black);

		priceTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_price_title);
		priceTitle.setTextColorID(R.color.IpchulgeumTitle);
		priceTitle.setText(StringDecryptor.decryptBytesD(new byte[] {}, -350125511, 14210067, 481404854));

		priceLabel = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_price);
		priceLabel.setTextColorID(R.color.black);

		// Its visibility is set in the show methods: visible in the fee-included showAtLocation,
		// and gone again in the fee-less overload.
		feeLayout = (LinearLayout) findViewById(R.id.popup_widthdraw_confirm_fee_layout);

		feeTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_soosoo_title);
		feeTitle.setTextColorID(R.color.IpchulgeumTitle);
		feeTitle.setText(StringDecryptor.decryptBytesG(-494504308, 1812250296, -1711245822, new byte[] {}));

		feeLabel = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_soosoo);
		feeLabel.setTextColorID(R.color.black);

		// Made visible after applyMode in the fee-included showAtLocation and hidden by the
		// fee-less overload, like feeLayout.
		allPriceLayout = (LinearLayout) findViewById(R.id.popup_widthdraw_confirm_allprice_layout);

		allPriceTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_allprice_title);
		allPriceTitle.setTextColorID(R.color.IpchulgeumTitle);
		allPriceTitle.setText(StringDecryptor.decryptBytesD(new byte[] {}, -301440617, -1742619253, 675021211));

		allPriceLabel = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_allprice);
		allPriceLabel.setTextColorID(R.color.black);
			
		// Its visibility depends on the mode and on the check button: it is shown in mode 3 when
		// checked, INVISIBLE in mode 3 when unchecked, and GONE in every other mode.
		smartOtpPinLayout = (LinearLayout) findViewById(R.id.popup_widthdraw_confirm_Smart_OTP_PIN_Layout);
		
		smartOtpPinTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_Smart_OTP_PIN_title);
		smartOtpPinTitle.setTextColorID(R.color.IpchulgeumTitle);
		smartOtpPinTitle.setText(StringDecryptor.decryptBytesG(793054426, 1045068092, -1977062333, new byte[] {}));
		
		smartOtpRefreshButton = (SUIButton) findViewById(R.id.popup_widthdraw_confirm_Smart_OTP_PIN_refresh);
		smartOtpRefreshButton.setFont(UIFont.defaultFontWithSize(11));
		smartOtpRefreshButton.setTitleText(StringDecryptor.decryptBytesK(-223778901, 1523463222, -28132579, new byte[] {}, 901001538));
		smartOtpRefreshButton.setPadding(0, 0, 0, 0);
		// Resets the OTP label to a fixed StringDecryptor text before asking the listener for a
		// new PIN, so an OTP shown for the old PIN does not stay on screen.
		smartOtpRefreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				otpInput.setText(StringDecryptor.decryptBytesA(new byte[] {}, 435208588, 986061814));
				listener.onPINRefresh();
		}});
		// Filled by setPINText. onCheck reads a reflected Integer from its text to decide whether
		// a refresh is needed.
		smartOtpPinNumber = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_Smart_OTP_PIN_number);
		smartOtpPinNumber.setTextColorID(R.color.IpchulgeumTitle);
		smartOtpPinNumber.setGravity(Gravity.CENTER);
		
		otpLayout = (LinearLayout) findViewById(R.id.popup_widthdraw_confirm_OTPLayout);

		manualInputAreaLayout = (LinearLayout) findViewById(R.id.chulgeum_manual_input_area_layout);
		
		// The OTP value sits on a label, not an editable field. Tapping it delegates to
		// listener.onOtpInput, and the value comes back through setOtpText.
		otpInput = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_OTP_input);
		otpInput.setGravity(Gravity.CENTER);
		otpInput.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onOtpInput();
			}
		});
		
		manualInputLayout = (LinearLayout) findViewById(R.id.chulgeum_manual_input_layout);
		// Passes View.GONE to a reflected one-int method, so the manual-input row starts in the
		// state that applyMode uses for every mode except 3.
		manualInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputLayout, View.GONE);
		
		manualInputCheckButton = (SUICheckButton) findViewById(R.id.chulgeum_checkbutton_manual_input);
		// Starts unchecked, which matches smartOtpPinChecked being false below; later changes
		// reach onCheck through setListener(this).
		manualInputCheckButton.setCheck(false);
		manualInputCheckButton.setListener(this);
		
		smartOtpUsageLabel = (SUILabel) findViewById(R.id.smartotp_usage);
		// Text sizes are given in dp (3 here, 4 for the manual-input label) and converted to
		// pixels before use.
		smartOtpUsageLabel.setTextSize(ConversionPixelToDpi.conversionDpiToPixel(3));
		smartOtpUsageLabel.setText(StringDecryptor.decryptBytesF(-764955221, 1525667196, new byte[] {}, 1621834766));
		smartOtpUsageLabel.setTextColorID(R.color.IpchulgeumTitle);
		
		manualInputLabel = (SUILabel) findViewById(R.id.chulgeum_label_manual_input);
		manualInputLabel.setTextSize(ConversionPixelToDpi.conversionDpiToPixel(4));
		manualInputLabel.setText(StringDecryptor.decryptBytesB(-801081944, new byte[] {}, -161280423));
		manualInputLabel.setTextColorID(R.color.IpchulgeumTitle);
		
		smartOtpPinChecked = false;
		
		smartOtpAppButton = (SUIButton) findViewById(R.id.button_smartopt_app);
		smartOtpAppButton.setTextColorID(R.color.black);
		smartOtpAppButton.setFont(UIFont.defaultFontWithSize(12));
		smartOtpAppButton.setOnClickListener(this);
		// Hidden until applyMode selects mode 3. Its clicks go to this class's onClick, which
		// matches R.id.button_smartopt_app.
		smartOtpAppButton.setVisibility(LinearLayout.GONE);
		
		certInput = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_cert_input);
		certInput.setGravity(Gravity.CENTER);
		// Certificate input works like the OTP label: the tap goes to onCertInput, and the value
		// returns through setCertText.
		certInput.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onCertInput();
			}
		});
		
		otpInputTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_OTP_input_title);
		otpInputTitle.setTextColorID(R.color.IpchulgeumTitle);
		otpInputTitle.setText(StringDecryptor.decryptBytesJ(-1502096655, 1557227316, new byte[] {}, -1767955683, -700425956));
		
		certInputTitle = (SUILabel) findViewById(R.id.popup_widthdraw_confirm_cert_input_title);
		certInputTitle.setTextColorID(R.color.IpchulgeumTitle);
		certInputTitle.setText(StringDecryptor.decryptBytesE(-1159901233, new byte[] {}, 1472439621, -452730526));

		// Both views are toggled in every applyMode case, alongside otpLayout and
		// manualInputAreaLayout.
		otpInputLayout = (LinearLayout) findViewById(R.id.otp_input_layout);
		separatorView = (View) findViewById(R.id.separator_view);

		modal.setOnlyUserClose(true);
		// Index 1 runs confirmInput, which dismisses the modal only when validation passes. Index
		// 2 only clears showing and does not call modal.dismiss.
		modal.setOnLUIModalListener(new SUIListModal.OnLUIModalListener() {
			@Override
			public void onBtnClick(int index) {
				switch (index) {
				case 1:
					confirmInput();
					break;
				case 2:
					showing = false;
					break;
				}
			}
		});
	}

	/**
	 * Null until setOnChulgeumConfirmListener is called. Every click path and confirmInput
	 * dereference it without a check.
	 */
	private OnChulgeumConfirmListener listener;

	/**
	 * The two-argument onConfirmClick is used by modes 0, 1 and 4. The five-argument form is used
	 * by modes 2 and 3 and adds the session key, the mode and the PIN flag.
	 */
	public interface OnChulgeumConfirmListener {
		void onConfirmClick(CharSequence otp, CharSequence cert) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException; 
		void onConfirmClick(String sessionKey, String otp, String cert, int mode, boolean smartOtpPinChecked) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException; 
		void onCertInput();
		void onOtpInput();
		void onPINRefresh();
	}

	public void setOnChulgeumConfirmListener(OnChulgeumConfirmListener listener) {
		this.listener = listener;
	}

	/**
	 * Stores the mode, then sets the visibility of the same twelve views in each of the five
	 * cases, so the result does not depend on the previous mode. A value outside 0 to 4 still
	 * updates mode but changes no view.
	 */
	private void applyMode(int applyMode, String text) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		LayoutParams otpLayoutParams = (android.widget.LinearLayout.LayoutParams) otpLayout.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, -1570966872, 1715878900, 531876453, -2018442396)).invoke(otpLayout);
		LayoutParams manualInputAreaLayoutParams = (android.widget.LinearLayout.LayoutParams) manualInputAreaLayout.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, -1570966872, 1715878900, 531876453, -2018442396)).invoke(manualInputAreaLayout);
		
		mode = applyMode;
		
		switch (mode) {
		// Mode 0 hides every input row; confirmInput then forwards both texts without any check.
		case 0: // 숨김
			otpInputTitle.setVisibility(GONE);
			certInputTitle.setVisibility(INVISIBLE);
			otpInput.setVisibility(INVISIBLE);
			certInput.setVisibility(INVISIBLE);
			manualInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputLayout, View.GONE);
			smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.GONE);
			smartOtpAppButton.setVisibility(View.GONE);
			smartOtpUsageLabel.setVisibility(View.GONE);
			separatorView.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(separatorView, View.GONE);
			otpLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpLayout, View.GONE);
			manualInputAreaLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputAreaLayout, View.GONE);
			otpInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpInputLayout, View.GONE);
			break;
		// The title is produced by a reflected static (String, Object[]) method on a class named
		// by StringDecryptor. Its format string comes from StringDecryptor and its only argument
		// is text.
		case 1: // OTP+인증서
			otpInputTitle.setVisibility(VISIBLE);
			certInputTitle.setVisibility(VISIBLE);
			otpInputTitle.setTextColorID(R.color.IpchulgeumTitle);
			String titleFormat = StringDecryptor.decryptBytesI(974792505, new byte[] {}, 838416311, 2011833109, -526588477);
			Object[] titleArgs = {text};
			otpInputTitle.setText((String) Class.forName(StringDecryptor.decryptBytesJ(-1031511731, -1151747397, new byte[] {}, -1262824942, -1332931656))
			        .getMethod(StringDecryptor.decryptBytesB(1368621354, new byte[] {}, 2071851050), String.class, Object[].class)
			        .invoke(null, titleFormat, titleArgs));
			otpInput.setVisibility(VISIBLE);
			certInput.setVisibility(VISIBLE);
			manualInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputLayout, View.GONE);
			smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.GONE);
			smartOtpAppButton.setVisibility(View.GONE);
			smartOtpUsageLabel.setVisibility(View.GONE);
			separatorView.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(separatorView, View.VISIBLE);
			otpLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpLayout, View.VISIBLE);
			manualInputAreaLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputAreaLayout, View.GONE);
			otpInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpInputLayout, View.VISIBLE);
			break;
		// Same visibility as mode 1, but the title is the fixed text set in initViews and the text
		// argument is ignored.
		case 2: // OTP+인증서
			otpInputTitle.setVisibility(VISIBLE);
			certInputTitle.setVisibility(VISIBLE);
			otpInputTitle.setTextColorID(R.color.IpchulgeumTitle);
			otpInputTitle.setText(StringDecryptor.decryptBytesJ(-1502096655, 1557227316, new byte[] {}, -1767955683, -700425956));
			otpInput.setVisibility(VISIBLE);
			certInput.setVisibility(VISIBLE);
			manualInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputLayout, View.GONE);
			smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.GONE);
			smartOtpAppButton.setVisibility(View.GONE);
			smartOtpUsageLabel.setVisibility(View.GONE);
			separatorView.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(separatorView, View.VISIBLE);
			otpLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpLayout, View.VISIBLE);
			manualInputAreaLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputAreaLayout, View.GONE);
			otpInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpInputLayout, View.VISIBLE);
			break;
		// Mode 3 adds the manual-input row, the app button and the usage label to the mode 1
		// layout. When unchecked, the PIN row is INVISIBLE, so it keeps its space instead of
		// collapsing.
		case 3: // 스마트OTP
			otpInputTitle.setVisibility(VISIBLE);
			certInputTitle.setVisibility(VISIBLE);
			otpInputTitle.setTextColorID(R.color.IpchulgeumTitle);
			otpInputTitle.setText(StringDecryptor.decryptBytesJ(-1502096655, 1557227316, new byte[] {}, -1767955683, -700425956));
			otpInput.setVisibility(VISIBLE);
			certInput.setVisibility(VISIBLE);
			
			manualInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputLayout, View.VISIBLE);
			
			if(smartOtpPinChecked)
			{
				smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.VISIBLE);
			}
			else
				smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.INVISIBLE);
			
			smartOtpAppButton.setVisibility(View.VISIBLE);
			smartOtpUsageLabel.setVisibility(View.VISIBLE);
			separatorView.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(separatorView, View.VISIBLE);
			otpLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpLayout, View.VISIBLE);
			manualInputAreaLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputAreaLayout, View.VISIBLE);
			otpInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpInputLayout, View.VISIBLE);
			
			break;
		// Only the certificate row remains: the OTP title, the OTP input and otpInputLayout are
		// GONE.
		case 4: // 인증서
			otpInputTitle.setVisibility(GONE);
			certInputTitle.setVisibility(VISIBLE);
			otpInput.setVisibility(GONE);
			certInput.setVisibility(VISIBLE);
			manualInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputLayout, View.GONE);
			smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.GONE);
			smartOtpAppButton.setVisibility(View.GONE);
			smartOtpUsageLabel.setVisibility(View.GONE);
			separatorView.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(separatorView, View.VISIBLE);
			otpLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpLayout, View.VISIBLE);
			manualInputAreaLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(manualInputAreaLayout, View.GONE);
			otpInputLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(otpInputLayout, View.GONE);
			break;
		}
	}
	
	/**
	 * Both label texts are turned into Strings through a reflected no-argument method and then
	 * checked per mode. Any Throwable is rethrown unchecked, so confirmInput declares no checked
	 * exceptions and the modal's onBtnClick can call it directly.
	 */
	final void confirmInput() {
		try {
			CharSequence otpInputTextObj = otpInput.getText();
			String otpInputizzz = (String) otpInputTextObj.getClass().getMethod(
			        StringDecryptor.decryptBytesE(216091547, new byte[]{}, 407253631, -115892066)).invoke(otpInputTextObj);
			
			CharSequence certInputTextObj = certInput.getText();
			String certInputizzz = (String) certInputTextObj.getClass().getMethod(
			        StringDecryptor.decryptBytesE(216091547, new byte[]{}, 407253631, -115892066)).invoke(certInputTextObj);

			switch (mode) {
			case 0:
				listener.onConfirmClick(otpInputizzz, certInputizzz);
				closePopup();
				break;
			// The OTP is checked before the certificate, and each failure shows its own message.
			// Example: if the OTP check yields 6 and the certificate check yields 0, the
			// certificate message appears and the modal stays open.
			case 1:
				if (((Integer) otpInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(otpInputizzz)).intValue() > 0) {
					if (((Integer) certInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(certInputizzz)).intValue() > 0) {
						listener.onConfirmClick(otpInputizzz, certInputizzz);
						closePopup();
					} else {
						showErrorPopup(StringDecryptor.decryptBytesH(new byte[]{}, 1313848732, -454488032, -1387833789, -696722198));
					}
				} else {
					showErrorPopup(StringDecryptor.decryptBytesF(-85619418, 393820342, new byte[]{}, 1573930644));
				}
				break;
			// A failing certificate or a failing session key shows the same message. A failing OTP
			// shows a different message from the one used in mode 1.
			case 2:
				if (((Integer) otpInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(otpInputizzz)).intValue() > 0) {
					if (((Integer) certInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(certInputizzz)).intValue() > 0
					        && ((Integer) otpSessionKey.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(otpSessionKey)).intValue() > 0) {
						listener.onConfirmClick(otpSessionKey, otpInputizzz, certInputizzz, mode, smartOtpPinChecked);
						closePopup();
					} else {
						showErrorPopup(StringDecryptor.decryptBytesH(new byte[]{}, 1313848732, -454488032, -1387833789, -696722198));
					}
				} else {
					showErrorPopup(StringDecryptor.decryptBytesB(119087447, new byte[]{}, 1356503267));
				}
				break;
			case 3:
				// Mode 3 validates and forwards exactly like mode 2. The PIN flag travels to the
				// listener rather than being checked here.
				if (((Integer) otpInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(otpInputizzz)).intValue() > 0) {
					if (((Integer) certInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(certInputizzz)).intValue() > 0
					        && ((Integer) otpSessionKey.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(otpSessionKey)).intValue() > 0) {
						listener.onConfirmClick(otpSessionKey, otpInputizzz, certInputizzz, mode, smartOtpPinChecked);
						closePopup();
					} else {
						showErrorPopup(StringDecryptor.decryptBytesH(new byte[]{}, 1313848732, -454488032, -1387833789, -696722198));
					}
				} else {
					showErrorPopup(StringDecryptor.decryptBytesB(119087447, new byte[]{}, 1356503267));
				}
				break;
			// Only the certificate is checked; the OTP text is still passed through as it stands.
			case 4:
				if (((Integer) certInputizzz.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(certInputizzz)).intValue() > 0) {
					listener.onConfirmClick(otpInputizzz, certInputizzz);
					closePopup();
				} else {
					showErrorPopup(StringDecryptor.decryptBytesH(new byte[]{}, 1313848732, -454488032, -1387833789, -696722198));
				}
				break;
			}
		} catch (Throwable $ex) {
			// rethrowUnchecked never returns normally; the throw statement only satisfies the
			// compiler.
			throw rethrowUnchecked($ex);
		}
	}

	/**
	 * Opens a separate notice popup with a title and button text from StringDecryptor. The confirm
	 * modal is not dismissed, so the user can correct the input.
	 */
	private void showErrorPopup(String text) {
		new LUINotiPopup(getContext(), StringDecryptor.decryptBytesD(new byte[]{}, 2056392281, -295933869, 408922778), text, StringDecryptor.decryptBytesB(2073782272, new byte[]{}, -1598019640)).showDialog();
	}

	private void clearInputTexts() {
		// Runs at the start of each show method so inputs from an earlier opening are not
		// submitted again. otpSessionKey and the PIN label are not touched here.
		otpInput.setText(StringDecryptor.decryptBytesL(-229662167, 1372830586, -1906053427, 102476092, new byte[0]));
		certInput.setText(StringDecryptor.decryptBytesL(-229662167, 1372830586, -1906053427, 102476092, new byte[0]));
	}
	
	public void setOtpText(String sessionKey, String Otpnumber)
	{
		// The session key and the OTP are stored together because modes 2 and 3 need both at
		// confirmation.
		otpInput.setText(Otpnumber);
		otpSessionKey = sessionKey;
	}
	
	public void setCertText(String Certnumber)
	{
		certInput.setText(Certnumber);
		
	}
	
	public void setPINText(String text)
	{
		smartOtpPinNumber.setText(text);
	}

	private void closePopup() {
		// The flag is cleared before the dismiss call, so isShowing reports false even while the
		// dismissal is still in progress.
		showing = false;
		modal.dismiss();
	}
	
	@Override
	public void onBtnClick(int index) {

	}
	/**
	 * 출금정보 ( 수수료 가산 )
	 * 
	 * @param parentView
	 * @param bankName
	 * @param bankAccount
	 * @param accountName
	 * @param moneyToWithdraw
	 * @param fee
	 * @param applyMode
	 * @param text
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws ClassNotFoundException 
	 */
	public void showAtLocation(View parentView, String bankName, String bankAccount, String accountName, String moneyToWithdraw, String fee, int applyMode, final String text) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Labels are filled, then applyMode runs, then the total row is made visible and computed.
		// The modal opens last, and showing is set only after it has been asked to show.
		clearInputTexts();
		bankNameLabel.setText(bankName);
		accountLabel.setText(bankAccount);
		// A name for which the reflected check yields 7 is replaced by the reflected two-int call
		// with 0 and 5. A name yielding 3 is shown unchanged, and so is one yielding exactly 4.
		if(((Integer) accountName.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(accountName)).intValue() >= 5)
		{

			accountNameLabel.setText((String)accountName.getClass().getMethod(StringDecryptor.decryptBytesG(-55834559, 1984775059, -1319354466, new byte[] {}), int.class, int.class).invoke(accountName, Integer.valueOf(0), Integer.valueOf(5)));
		}
		else
		{
			accountNameLabel.setText(accountName);
		}

		// The same formatter value 1 is applied to the amount, fee and total labels before their
		// text is set.
		priceLabel.setFormatter(1);
		priceLabel.setText(moneyToWithdraw);

		// Made visible here because the fee-less overload hides this row after delegating, and a
		// later call must show it again.
		feeLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(feeLayout, View.VISIBLE);
		feeLabel.setFormatter(1);
		feeLabel.setText(fee);

		bankNameLabel.setText(bankName);
		
		applyMode(applyMode, text);
		allPriceLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(allPriceLayout, View.VISIBLE);
		
		// Both strings go through the same reflected static one-String method, and their Double
		// results are added. Example: results of 10000.0 and 500.0 give 10500.0, which then passes
		// through a reflected static double method before formatting.
		String formatStr = StringDecryptor.decryptBytesL(20706489, -1028630834, -915299130, 141888354, new byte[] {});
		Object[] formatArgs = new Object[1];
		
		// total = amount + fee
		double totalAmount = (Double) Class.forName(StringDecryptor.decryptBytesL(1821013628, -43210463, -888830797, 601694703, new byte[] {}))
		        .getMethod(StringDecryptor.decryptBytesL(-1046549794, -538618856, -717170924, -552809280, new byte[] {}), String.class).invoke(null, moneyToWithdraw)
		        + (Double) Class.forName(StringDecryptor.decryptBytesL(1821013628, -43210463, -888830797, 601694703, new byte[] {}))
		        .getMethod(StringDecryptor.decryptBytesL(-1046549794, -538618856, -717170924, -552809280, new byte[] {}), String.class).invoke(null, fee);
		formatArgs[0] = (Double) Class.forName(StringDecryptor.decryptBytesL(1821013628, -43210463, -888830797, 601694703, new byte[] {}))
		        .getMethod(StringDecryptor.decryptBytesC(1654156866, 787522903, new byte[] {}), double.class).invoke(null, totalAmount);

		// Uses the same reflected static (String, Object[]) method as the mode 1 title, with a
		// StringDecryptor format and the converted total as its only argument.
		String total = (String) Class.forName(StringDecryptor.decryptBytesJ(-1031511731, -1151747397, new byte[] {}, -1262824942, -1332931656))
		        .getMethod(StringDecryptor.decryptBytesB(1368621354, new byte[] {}, 2071851050), String.class, Object[].class).invoke(null, formatStr, formatArgs);
		allPriceLabel.setFormatter(1);
		allPriceLabel.setText(total);
		
		modal.setBackImage(0);
		modal.setTitleTextColor(R.color.WHITE);
		modal.showAtLocation(this, StringDecryptor.decryptBytesC(-531124597, 2048583381, new byte[] {}));
		showing = true;
	}
	
	/**
	 * 출금정보 지정 출금용
	 * 
	 * @param parentView
	 * @param bankName
	 * @param bankAccount
	 * @param accountName
	 * @param applyMode
	 * @param text
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws ClassNotFoundException 
	 */
	public void showAtLocationJijung(View parentView, String bankName, String bankAccount, String accountName, int applyMode, final String text) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Fills only the bank, account and name labels before applying the mode. The amount, fee
		// and total labels, their rows and the showing flag keep whatever the previous call left.
		clearInputTexts();
		bankNameLabel.setText(bankName);
		accountLabel.setText(bankAccount);
		// The holder name is shortened by the same reflected check and two-int call (0 and 5) used
		// in showAtLocation.
		if(((Integer) accountName.getClass().getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511)).invoke(accountName)).intValue() >= 5)
		{

			accountNameLabel.setText((String)accountName.getClass().getMethod(StringDecryptor.decryptBytesG(-55834559, 1984775059, -1319354466, new byte[] {}), int.class, int.class).invoke(accountName, Integer.valueOf(0), Integer.valueOf(5)));
		}
		else
		{
			accountNameLabel.setText(accountName);
		}

		bankNameLabel.setText(bankName);
		
		applyMode(applyMode, text);
		
		modal.setBackImage(0);
		modal.setTitleTextColor(R.color.WHITE);
		// The modal is opened with a different StringDecryptor text from the other show methods.
		modal.showAtLocation(this, StringDecryptor.decryptBytesJ(-1974510109, 716130484, new byte[] {}, 1265057896, -1420040684));
	}
	
	
	/**
	 * 출금정보 ( 수수료 미포함 )
	 * 
	 * @param parentView
	 * @param bankName
	 * @param bankAccount
	 * @param accountName
	 * @param moneyToWithdraw
	 * @param applyMode
	 * @param text
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws ClassNotFoundException 
	 */
	public void showAtLocation(View parentView, String bankName, String bankAccount, String accountName, String moneyToWithdraw, int applyMode, String text) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Delegates with a fixed fee string from StringDecryptor, so the total is computed from
		// that value and the delegate sets showing. Both rows are hidden afterwards, because the
		// delegate had just made them visible.
		showAtLocation(parentView, bankName, bankAccount, accountName, moneyToWithdraw, StringDecryptor.decryptBytesD(new byte[]{}, -491821393, 344922947, 17251150), applyMode, text);
		feeLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(feeLayout, View.GONE);
		allPriceLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(allPriceLayout, View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		try {
			// The view id comes from a reflected no-argument Integer method and selects the
			// branch; only the app button is handled.
			int id = ((Integer) v.getClass().getMethod(StringDecryptor.decryptBytesG(1127191770, 2121535330, -1089135340, new byte[] {})).invoke(v)).intValue();

	        switch (id) {
	            case R.id.button_smartopt_app:
	            {
	                String appPackageName = StringDecryptor.decryptBytesE(597527385, new byte[]{}, -1206696113, -334607532);

	                StringBuilder builder = new StringBuilder();
	                // The URI text is built by appending the prefix and then the package name
	                // through a reflected one-String builder method, then turned into a String by
	                // a reflected no-argument call.
	                String uriPrefix = StringDecryptor.decryptBytesL(472665863, -1990504820, -795498783, -563510127, new byte[]{});
	                StringBuilder prefixedBuilder = (StringBuilder) builder.getClass()
	                        .getMethod(StringDecryptor.decryptBytesI(820649336, new byte[]{}, -648512882, 474579154, -1287068221), String.class)
	                        .invoke(builder, uriPrefix);
	                StringBuilder fullBuilder = (StringBuilder) prefixedBuilder.getClass()
	                        .getMethod(StringDecryptor.decryptBytesI(820649336, new byte[]{}, -648512882, 474579154, -1287068221), String.class)
	                        .invoke(prefixedBuilder, appPackageName);
	                String uriText = (String) fullBuilder.getClass()
	                        .getMethod(StringDecryptor.decryptBytesE(216091547, new byte[]{}, 407253631, -115892066))
	                        .invoke(fullBuilder);

	                // The default intent takes its action from StringDecryptor and its Uri from a
	                // reflected static one-String method. It is started when the package check
	                // below fails.
	                Intent intent = new Intent(
	                        StringDecryptor.decryptBytesB(1812210617, new byte[]{}, 2042061479),
	                        (Uri) Class.forName(StringDecryptor.decryptBytesH(new byte[]{}, -1023415142, 389064162, -546136887, -775762298))
	                                .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -148348031, 1142187995, 376431743, 2146716153), String.class)
	                                .invoke(null, uriText)
	                );
	                // When Util reports the package installed, the intent is replaced by one from
	                // a reflected PackageManager method given the package name, and
	                // FLAG_ACTIVITY_NEW_TASK is added so it can start from a non-Activity context.
	                if (Util.isPackageInstalledEnables(context, appPackageName)) {
	                    PackageManager packageManager = (PackageManager) context.getClass()
	                            .getMethod(StringDecryptor.decryptBytesJ(-260453137, 1006631673, new byte[]{}, 1621953648, -1816187019))
	                            .invoke(context);
	                    intent = (Intent) packageManager.getClass()
	                            .getMethod(StringDecryptor.decryptBytesL(1876443802, -1379441860, -1926056330, 1556503672, new byte[]{}), String.class)
	                            .invoke(packageManager, appPackageName);

	                    intent.getClass()
	                            .getMethod(StringDecryptor.decryptBytesK(1223921927, -99049305, -1821352599, new byte[]{}, 464036127), int.class)
	                            .invoke(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
	                }
			        Context targetContext;
	                targetContext = context;
	                // Whichever intent was chosen is started through a reflected one-Intent method
	                // on the context.
	                targetContext.getClass()
	                        .getMethod(StringDecryptor.decryptBytesE(-1478455436, new byte[]{}, -471032802, -156429919), Intent.class)
	                        .invoke(targetContext, intent);
		            break;
	            }

	            default:
	                break;
	        }
	    } catch (Throwable $ex) {
	        throw rethrowUnchecked($ex);
	    }
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable $ex) throws T {
	    // The cast to T is erased, so the original throwable, checked or not, propagates
	    // unchanged. The RuntimeException return type lets callers write throw in front of the
	    // call.
	    throw (T) $ex;
	}


	@Override
	public void onCheck(LLUICheckButton buttonView, boolean isChecked) {
		try {
			// Reacts only when a reflected one-Object method on buttonView, given
			// manualInputCheckButton, returns true; other buttons are ignored.
			if ((Boolean) buttonView.getClass().getMethod(StringDecryptor.decryptBytesG(453964121, -1986407234, -592207480, new byte[] {}), Object.class).invoke(buttonView, (Object)manualInputCheckButton)){
				if(manualInputCheckButton.isCheck())
				{
					smartOtpPinChecked = true;
					smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.VISIBLE);
					CharSequence pinText = smartOtpPinNumber.getText();
					// A refresh is requested only when the reflected Integer for the current PIN
					// text is 0 or 1. A text yielding 6 keeps the PIN already shown.
					if (((Integer) pinText.getClass()
					        .getMethod(StringDecryptor.decryptBytesI(1849741323, new byte[]{}, 969118832, -531772679, 1295684511))
					        .invoke(pinText)).intValue() <= 1)
					    listener.onPINRefresh();

				}
				else
				{
					// Unchecking collapses the PIN row with GONE, whereas applyMode case 3 leaves
					// it INVISIBLE for the same unchecked state.
					smartOtpPinChecked = false;
					smartOtpPinLayout.getClass().getMethod(StringDecryptor.decryptBytesJ(773661936, 441107568, new byte[] {}, -873013434, 637808534), int.class).invoke(smartOtpPinLayout, View.GONE);
					
				}
			}
		} catch (Throwable $ex) {
			throw rethrowUnchecked($ex);
		}
		
	}



}
