/*
 * Runs the certificate management screen, with two tabs: a two-step password change for a stored
 * certificate, and certificate deletion. Text is typed in a separate secure keypad activity;
 * onActivityResult decrypts each result and uses the static m_keyFlag, set when the keypad is
 * opened, to pick the field that receives it. The screen's requests go out through four
 * EtcDataController instances, and OnReceivePacket tells the replies apart by which controller
 * made the request. Step 1 checks ID and password with the server and then looks up a certificate
 * by the subject DN it returns. Step 2 checks the old password locally and reports the result to
 * the server, and only the server's reply unlocks the new-password fields before
 * KSCertificateManager.changePwd runs.
 */
package com.telvolin.cert;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSCertificateManager;
import com.selvetra.ks.KSException;
import com.signkorea.securedata.SecureData;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import java.util.Vector;
import java.util.regex.Pattern;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.GlobalData;

import privovik.lui.LLUIButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.datacontroller.EtcDataController;
import raltavio.datamanager.MTSPacketCert;
import raltavio.ttsnet.TTSPacketReceiver;

public class MTSCertMgmt extends MTSCertList implements OnClickListener, TTSPacketReceiver {

	// 1	비밀번호 변경
	// 2	인증서 삭제

	private static final String TYPE_INPUT_CERT_PW_CHANGE = "1";
	private static final String TYPE_INPUT_DEL_CERT = "2";
	/**
	 * Dialog ids for onCreateDialog; the call sites pass the literals 1 and 2, so these values
	 * must stay in step with them.
	 */
	static final int DLG_REMOVE_CONFIRM = 1;
	static final int DLG_CHANGE_CONFIRM = 2;


	private LinearLayout m_TitleArea;
	private LinearLayout m_LayoutCertRemove;
	private LinearLayout m_LayoutPwdChangeStep1;
	private LinearLayout m_LayoutPwdChangeStep2;
	private LinearLayout m_LayoutID;
	private LinearLayout m_LayoutIDPW;

	private SUILabel m_LabText1;
	private SUISecureInput m_PWInput_ID;

	private SUILabel m_LabIDText;

	private SUILabel m_LabText2;
	private SUISecureInput m_PWInput_IdPW;

	private SUIButton m_btnIDPWConfirm;
	private SUIImage m_ImgYouisahang;

	private SUISecureInput mOldpwEdit;
	private SUIButton mOldpwConfirm;
	private SUISecureInput mOldpwEdit2;
	private SUILabel mNewPwEdit1;
	private SUILabel mNewPwEdit2;
	private SUIButton mBtnCertPswdChange;

	private KSCertificate m_userCert = null; // 선택된 인증서

	private EtcDataController m_pswdDataDC;
	private EtcDataController m_3703DataDC;
	private EtcDataController m_2954DataDC;
	private EtcDataController m_2959DataDC;

	private LUINotiPopup m_PopupMessage;



	private SUIRadioButton m_tabType;

	private String strID;
	private String strIDPW;

	private SUIButton m_btnStep1Next;
	private String m_Step1CheckPW = "";
	private SUIButton m_btnRemove;
	/**
	 * Filled only by onActivityResult when the old-password keypad returns, and read by the
	 * old-password confirm button; cleared again whenever the local check fails.
	 */
	private String m_strOldPassword = "";
	private String m_strNewPassword1 = "";
	private String m_strNewPassword2 = "";

	private SUIPopup modalPopup_1;
	/**
	 * Reset to 0 for every processed packet and then set to the server's attempt count in the
	 * m_2954DataDC branch.
	 */
	private int m_errCount;
	private SUIPopup modalPopup_2;
	private SUIPopup modalPopup_3;

	/**
	 * Static, so it is shared by every instance of this class; initView clears it, and each keypad
	 * launch overwrites it with the flag for the field that should receive the next result.
	 */
	private static String m_keyFlag;

	/**
	 * Index into the expiry-filtered user certificate list, or -1 when no certificate matched the
	 * DN from the server.
	 */
	private int m_SelectedCertIndex;

	/**
	 * Subject DN from the m_3703DataDC reply; it is sent back padded to 256 in the step-2 queries.
	 */
	private String m_strDN;

	/**
	 * Binds the step-1 views: ID and password inputs that open the keypad, a confirm button that
	 * checks both with the server, and a Next button that stays disabled until the server accepts
	 * them.
	 */
	private void initCertPwdChangeStep1() {
		m_LayoutID = (LinearLayout) findViewById(R.id.cert_reisuue_layout_ID);
		m_LayoutIDPW = (LinearLayout) findViewById(R.id.cert_reisuue_layout_IDPW);

		/** ID 입력 부분 */
		m_LabText1 = (SUILabel) findViewById(R.id.cert_reissue_id);
		m_LabText1.setText(const_.S3(7740));
		m_LabText1.setTextColor(Color.rgb(0x4E, 0x53, 0x71));
		m_LabText1.setFont(UIFont.defaultFontWithSize(13));

		// ID 입력
		m_PWInput_ID = (SUISecureInput) findViewById(R.id.cert_reissue_id_edit);
		m_PWInput_ID.setPadding(15, 0, 15, 0);
		// Opens the keypad with a maximum length of 8, matching the 8-wide padding used when the
		// ID is sent.
		m_PWInput_ID.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				showSecurityKeypad(
						5, 3, const_.S3(7724), false, 8, const_.S3(7725));
			}
		});

		m_LabIDText = (SUILabel) findViewById(R.id.cert_mgmt_label_id_text);
		m_LabIDText.setText("");
		m_LabIDText.setTextColor(Color.rgb(0x4E, 0x53, 0x71));
		m_LabIDText.setFont(UIFont.defaultFontWithSize(13));


		/** 비밀번호 부분 */
		m_LabText2 = (SUILabel) findViewById(R.id.cert_reissue_password);
		m_LabText2.setText(const_.S3(7741));
		m_LabText2.setTextColor(Color.rgb(0x4E, 0x53, 0x71));
		m_LabText2.setFont(UIFont.defaultFontWithSize(13));

		// 비밀번호 입력
		m_PWInput_IdPW = (SUISecureInput) findViewById(R.id.cert_reissue_password_edit);
		m_PWInput_IdPW.setPadding(15, 0, 15, 0);
		m_PWInput_IdPW.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				showSecurityKeypad(
						5, 3, const_.S3(7726), false, 8, const_.S3(7727));
			}
		});

		m_btnIDPWConfirm = (SUIButton) findViewById(R.id.cert_pwd_change_id_pw_confirm_btn);
		m_btnIDPWConfirm.setTextColorID(R.color.white);
		m_btnIDPWConfirm.setText(const_.S3(7742));
		m_btnIDPWConfirm.setFont(UIFont.defaultFontWithSize(13));

		m_btnIDPWConfirm.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// strID and strIDPW are only non-empty after a keypad result or the login-derived
				// ID, so the request is sent only when both are present.
				if (strID == null || strID.length() <= 0) {

					showPopup(const_.S3(7730));

				} else if (strIDPW == null || strIDPW.length() <= 0) {

					showPopup(const_.S3(7729));

				} else {

					String ioName = const_.S3(7728);
					// Both values are padded to 8 before the query; the reply comes back in
					// OnReceivePacket under the m_pswdDataDC branch.
					m_pswdDataDC.Query(Util.FillSpaceWithValue(strID, 8),
							Util.FillSpaceWithValue(strIDPW, 8), ioName);
				}
			}
		});
		m_btnIDPWConfirm.setPadding(0, 0, 0, 0);

		// 유의사항 이미지
		m_ImgYouisahang = (SUIImage) findViewById(R.id.cert_pwd_change_youisahang);
		m_ImgYouisahang.setVisibility(View.VISIBLE);

		// Step1 단계 다음 버튼
		m_btnStep1Next = (SUIButton) findViewById(R.id.cert_down_change_step1_btn);
		m_btnStep1Next.setTextColorID(R.color.white);
		m_btnStep1Next.setText(const_.S3(7743));
		m_btnStep1Next.setFont(UIFont.defaultFontWithSize(14));
		// Enabled only by a successful m_pswdDataDC reply, so step 2 cannot start before the ID
		// and password have been accepted.
		m_btnStep1Next.setEnable(false);

		m_btnStep1Next.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Asks the server for the certificate DN tied to this ID; the reply is handled in
				// the m_3703DataDC branch, which moves to step 2 if a local certificate matches.
				String reqData = Util.FillSpaceWithValue(strID, 8);// 유저아이디
				String ioName = const_.S3(7731);
				m_3703DataDC.Query(reqData, ioName);

			}
		});

		LinearLayout down_btn_layout = (LinearLayout) findViewById(R.id.cert_pw_change_step1_down_layout);
		int height_margin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(5);
		int width_margin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20);
		down_btn_layout.setPadding(width_margin, 0, width_margin, height_margin);

		// Runs after the inputs are bound, because it toggles m_PWInput_ID and m_LabIDText.
		checkLoginState();
	}

	/**
	 * Precondition: m_userCert must already be set, since its policy, subject, issuer and expiry
	 * are read right away; OnReceivePacket assigns it just before calling this.
	 */
	private void initCertPwdChangeStep2() {

		/** 인증서 정보 부분 */
		LinearLayout llCertTitleArea = (LinearLayout) findViewById(R.id.cert_list_layout);

		int height = ConversionPixelToDpi
				.conversionPixelToPixelAtRateHeight(10);
		llCertTitleArea.setPadding(
				ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100),
				height,
				ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20),
				height);

		// The height is written into the existing layout params object rather than a new one.
		ViewGroup.LayoutParams lllp = llCertTitleArea.getLayoutParams();
		lllp.height = ConversionPixelToDpi
				.conversionPixelToPixelAtRateHeight(123);

		// 인증서 정보 - 정책
		SUILabel labCertPolicy = (SUILabel) findViewById(R.id.cert_list_policy);
		labCertPolicy.setFont(UIFont.defaultFontWithSize(13));
		labCertPolicy.setTrucate(false);

		// 인증서 정보 - 주체
		SUILabel labCertSubject = (SUILabel) findViewById(R.id.cert_list_subject);
		labCertSubject.setFont(UIFont.defaultFontWithSize(13));
		labCertSubject.setTrucate(false);

		// 인증서 정보 - 발급자
		SUILabel labCertIssuer = (SUILabel) findViewById(R.id.cert_list_issuer);
		labCertIssuer.setFont(UIFont.defaultFontWithSize(13));
		labCertIssuer.setTrucate(false);

		// 인증서 정보 - 유효기간
		SUILabel labCertExpire = (SUILabel) findViewById(R.id.cert_list_expire);
		labCertExpire.setFont(UIFont.defaultFontWithSize(13));
		labCertExpire.setTrucate(false);
		labCertExpire.setTextColorID(R.color.CertTextRed);

		if (labCertPolicy != null) {
			labCertPolicy.setText(m_userCert.getPolicy());
		}

		if (labCertSubject != null) {
			labCertSubject.setText(m_userCert.getSubjectDn());
		}

		if (labCertIssuer != null) {
			labCertIssuer.setText(m_userCert.getIssuerName());
		}

		if (labCertExpire != null) {
			labCertExpire.setText(m_userCert.getExpiredTime());
		}

		RelativeLayout llMiddleListArea = (RelativeLayout) findViewById(R.id.cert_pw_middle_list_layout);

		ViewGroup.LayoutParams lp = llMiddleListArea.getLayoutParams();
		lp.height = ConversionPixelToDpi
				.conversionPixelToPixelAtRateHeight(123);

		/** 기존 비밀번호 입력 */
		SUILabel oldpw_label = (SUILabel) findViewById(R.id.cert_pw_old_label);
		oldpw_label.setTextColorID(R.color.CertText1);

		SUILabel new_label1 = (SUILabel) findViewById(R.id.cert_pw_new1_label1);
		new_label1.setTextColorID(R.color.CertText1);

		SUILabel new_label2 = (SUILabel) findViewById(R.id.cert_pw_new2_label1);
		new_label2.setTextColorID(R.color.CertText1);

		mOldpwEdit = (SUISecureInput) findViewById(R.id.cert_pw_old_input);
		mOldpwEdit.setEnable(true);
		// Clears the shown text before opening the keypad, so a cancelled keypad leaves the field
		// empty.
		mOldpwEdit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				mOldpwEdit.clearFocus();// 포커스 끄기위해
				mOldpwEdit.setText("");
				showSecurityKeypad(
						5, 3, const_.S3(7732), false, 100, const_.S3(7733));
			}
		});

		mOldpwConfirm = (SUIButton) findViewById(R.id.cert_old_pw_confirm_btn);
		mOldpwConfirm.setTextColorID(R.color.white);
		mOldpwConfirm.setFont(UIFont.defaultFontWithSize(14));

		mOldpwConfirm.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// cert enc password check
				if (m_strOldPassword != null && m_strOldPassword.length() > 0) {// 패스워드 값 존재하면...

					// 여기서 패스워드 체크 하고 ok면 서버로 체크 패킷 보낸다
					int nRet;
					// Verifies the typed password against the certificate file on the device
					// before anything is sent to the server.
					nRet = checkCertPasswd(m_SelectedCertIndex, m_strOldPassword);

					// -1 here means the certificate list could not be loaded, so nothing is
					// reported to the server.
					if (nRet == -1) {
						Toast.makeText(getApplicationContext(),
								"인증서를 불러올 수 없습니다.", Toast.LENGTH_LONG).show();
						return;
					}

					// For -1001 and for any other negative code, the field is reset and step 2 is
					// locked again, and the failure is reported through m_2954DataDC with a
					// different IO name for each case; that reply drives the attempt-count popups.
					if (nRet == -1001) {
						m_strOldPassword = "";
						mOldpwEdit.setText("");// view 초기화
						mOldpwEdit.setEnable(true);
						mNewPwEdit1.setEnable(false);
						mNewPwEdit2.setEnable(false);
						mBtnCertPswdChange.setEnable(false);

						String ioName = const_.S3(7734);
						m_2954DataDC.Query(ioName, Util.FillSpaceWithValue(strID, 8),
								Util.FillSpaceWithValue(m_strDN, 256));

					} else if (nRet < 0) {

						m_strOldPassword = "";
						mOldpwEdit.setText("");
						mOldpwEdit.setEnable(true);
						mNewPwEdit1.setEnable(false);
						mNewPwEdit2.setEnable(false);
						mBtnCertPswdChange.setEnable(false);

						String ioName = const_.S3(7735);
						m_2954DataDC.Query(ioName, Util.FillSpaceWithValue(strID, 8),
								Util.FillSpaceWithValue(m_strDN, 256));

					} else {
						// The local check passed, so the server is told through m_2959DataDC; only
						// a successful reply enables the new-password fields and the change
						// button.
						String ioName = const_.S3(7736);
						m_2959DataDC.Query(ioName, Util.FillSpaceWithValue(strID, 8),
								Util.FillSpaceWithValue(m_strDN, 256));
					}

					return;

				}
				// Reached only when no old password has been entered yet.
				showPopup(const_.S3(7737));

			}
		});

		mOldpwEdit2 = (SUISecureInput) findViewById(R.id.cert_pw_old_input2);
		mNewPwEdit1 = (SUILabel) findViewById(R.id.cert_pw_new1_label2);
		// Both new-password fields start disabled and are enabled only in the m_2959DataDC success
		// branch.
		mNewPwEdit1.setEnable(false);
		mNewPwEdit1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				mOldpwEdit.clearFocus();// 포커스 끄기위해
				// Moves focus off the old-password input so its view does not keep the keypad
				// focus while a new password is entered.
				mOldpwEdit2.requestFocus();
				showSecurityKeypad(
						5, 3, const_.S3(7738), false, 100, const_.S3(7739));
			}
		});

		mNewPwEdit2 = (SUILabel) findViewById(R.id.cert_pw_new2_label2);
		mNewPwEdit2.setEnable(false);
		mNewPwEdit2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				mOldpwEdit.clearFocus();// 포커스 끄기위해
				mOldpwEdit2.requestFocus();
				showSecurityKeypad(
						5, 3, const_.S3(7704), false, 100, const_.S3(7705));
			}
		});

		mBtnCertPswdChange = (SUIButton) findViewById(R.id.cert_pw_title_ok_btn);
		mBtnCertPswdChange.setTextColorID(R.color.white);
		mBtnCertPswdChange.setEnable(false);
		mBtnCertPswdChange.setFont(UIFont.defaultFontWithSize(14));

		mBtnCertPswdChange.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The values are read from the view texts, not from the m_strNewPassword fields,
				// and are wrapped in SecureData for changePwd.
				String strOLDPassWord = mOldpwEdit.getText().toString();
				SecureData secData1 = new SecureData(mOldpwEdit.getText()
						.toString().getBytes());

				String strNEWPassWord1 = mNewPwEdit1.getText().toString();
				SecureData secData2 = new SecureData(mNewPwEdit1.getText()
						.toString().getBytes());

				String strNEWPassWord2 = mNewPwEdit2.getText().toString();
				SecureData secData3 = new SecureData(mNewPwEdit2.getText()
						.toString().getBytes());

				// The minimum length is 10: a new password of 9 characters stops at the first
				// popup below, before any pattern is tried.
				int nPWLen = 10;
				String strSpe = const_.S3(7706);
				String strNum = const_.S3(7707);
				String strEng = const_.S3(7708);

				// The SecureData accessors can throw KSException; in that case the method just
				// returns and nothing is changed.
				try {
					if (!secData1.hasData()) {
						Toast.makeText(getApplicationContext(),
								"기존 비밀번호를 입력하세요.", Toast.LENGTH_LONG).show();
						return;
					}

					if (!secData2.hasData() || !secData3.hasData()) {
						Toast.makeText(getApplicationContext(),
								"신규 비밀번호를 입력하세요.", Toast.LENGTH_LONG).show();
						return;
					}

					// The two new entries must match byte for byte before the length and pattern
					// rules are applied.
					String strTmp1 = new String(secData2.getData());
					String strTmp2 = new String(secData3.getData());
					// 비밀번호 일치여부 체크
					if (!strTmp1.equals(strTmp2)) {
						Toast.makeText(getApplicationContext(),
								"비밀번호가 일치하지 않습니다.", Toast.LENGTH_LONG).show();
						return;
					}

				} catch (KSException e) {
					e.printStackTrace();
					return;
				}

				// 비밀번호 체크
				if (strNEWPassWord1 == null || strNEWPassWord2 == null
						|| strNEWPassWord1.length() < nPWLen) {

					showPopup(const_.S3(7709));

				} else {

					// The rules run in order: the new password must match strSpe and must match
					// neither strNum nor strEng. Only the first failed rule shows its popup.
					if (!Pattern.matches(strSpe, strNEWPassWord1)) {

						showPopup(const_.S3(7710));

					} else if (Pattern.matches(strNum, strNEWPassWord1)) {

						showPopup(const_.S3(7711));

					} else if (Pattern.matches(strEng, strNEWPassWord1)) {

						showPopup(const_.S3(7712));

					} else {
						// 비밀번호 일치여부 체크
						if (strNEWPassWord1.equals(strNEWPassWord2)) {

							// On success the confirm dialog is shown, the screen is rebuilt and
							// the app goes back. Any failure code is shown to the user with the
							// code included.
							int nChange = KSCertificateManager.changePwd(
									m_userCert, secData1, secData2);

							// The result code is checked for 0 first; both failure branches below
							// show the same toast with the code placed between two fixed strings.
							if (nChange == 0) {

								showDialog(2);

								initView();

								App.getInstance()
										.getMainStartActivityContext()
										.runBackkeyAction(0);

							} else if (nChange == -1001 || nChange == -3001
									|| nChange == -3002 || nChange == -3003) {

								Toast.makeText(getApplicationContext(),
										const_.S3(7714) + nChange + const_.S3(7715),
										Toast.LENGTH_LONG).show();

							} else {

								Toast.makeText(getApplicationContext(),
										const_.S3(7714) + nChange + const_.S3(7715),
										Toast.LENGTH_LONG).show();

							}

						} else {

							showPopup(const_.S3(7713));

						}

					}

				}

			}
		});

		LinearLayout down_btn_layout = (LinearLayout) findViewById(R.id.cert_pw_change_down_step2_layout);
		int height_margin2 = ConversionPixelToDpi
				.conversionPixelToPixelAtRateHeight(5);
		int width_margin2 = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidth(20);
		down_btn_layout.setPadding(width_margin2, 0, width_margin2,
				height_margin2);

	}

	/**
	 * Binds only the delete button and its bottom padding; the certificate list itself is handled
	 * by the MTSCertList base class.
	 */
	private void initCertRemove() {

		/** 인증서 정보 부분 */
		LinearLayout llMiddleListArea = (LinearLayout) findViewById(R.id.cert_middle_list_layout);

		// 인증서 삭제 하단부분
		LinearLayout down_btn_layout = (LinearLayout) findViewById(R.id.cert_remove_down_layout);
		int height_margin_remove = ConversionPixelToDpi
				.conversionPixelToPixelAtRateHeight(5);
		int width_margin_remove = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidth(20);
		down_btn_layout.setPadding(width_margin_remove, 0, width_margin_remove,
				height_margin_remove);

		// 삭제버튼
		m_btnRemove = (SUIButton) findViewById(R.id.cert_down_remove_btn);
		m_btnRemove.setTextColorID(R.color.white);
		m_btnRemove.setFont(UIFont.defaultFontWithSize(15));
		m_btnRemove.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The selected certificate is kept in m_userCert so that the dialog's positive
				// button can delete it later; with no selection the method returns and no dialog
				// is shown.
				int ncheck = getSelectedIndex();
				m_userCert = getCertAtIndex(ncheck);

				if (m_userCert == null) {
					return;
				}

				showDialog(1);

			}
		});

	}

	/**
	 * All four controllers use this activity as receiver, and OnReceivePacket routes replies by
	 * comparing the request object to these fields, so they must not be rebuilt while a query is
	 * pending.
	 */
	private void initDataController() {

		m_pswdDataDC = new EtcDataController(this, 0, 0);
		m_pswdDataDC.SetIOName(const_.S3(7744));

		m_3703DataDC = new EtcDataController(this, 0, 0);
		m_3703DataDC.SetIOName(const_.S3(7745));

		m_2954DataDC = new EtcDataController(this, 0, 0);
		m_2954DataDC.SetIOName(const_.S3(7746));

		m_2959DataDC = new EtcDataController(this, 0, 0);
		m_2959DataDC.SetIOName(const_.S3(7747));

	}

	/**
	 * Handles every server reply for this screen. Its return value is always 0.
	 */
	@Override
	public int OnReceivePacket(int errCode, Object resItem, Object reqItem) {

		// Only errCode 69 is processed; any other code returns at once and leaves the wait cover
		// in place.
		if (errCode != 69) return 0;

		App.getInstance().getMainStartActivityContext().getHeroSViewManager().clearWaitCover();

		EtcDataController dc = (EtcDataController) reqItem;
		String[] resData = dc.getPacketData();

		// The reset happens before the empty-data check, so even an empty reply clears the attempt
		// count.
		m_errCount = 0;	// 인증서 패스워드 에러 횟수 초기화

		if (resData == null || resData.length <= 0) return 0;

		// In each branch resData[1] carries the result code, and the message is in resData[3] here
		// and in resData[2] for m_2959DataDC.
		if (dc == m_pswdDataDC) {

			// On success the ID and password inputs are locked and Next is enabled; the two
			// failure branches behave the same and show the server's message.
			if (const_.S3(7748).equals(resData[1])) {

				m_PWInput_ID.setEnable(false);
				m_PWInput_IdPW.setEnable(false);
				m_btnStep1Next.setEnable(true);

				Toast.makeText(getApplicationContext(), resData[3],
						Toast.LENGTH_LONG).show();

			} else if (const_.S3(7749).equals(resData[1])) {

				String strError = resData[3];

				showPopup(strError);

			} else {

				String strError = resData[3];

				showPopup(strError);
			}

		} else if (dc == m_3703DataDC) {

			if (const_.S3(7750).equals(resData[1])) {

				// The index starts at -1 so that a reply with no matching certificate falls into
				// the not-found popup below.
				m_SelectedCertIndex = -1;

				m_strDN = "";
				m_strDN = resData[2];
				String strDN = m_strDN;

				if (strDN != null) {
					Vector<KSCertificate> vect = null;
					try {
						// 인증서 객체 읽기
						vect = KSCertificateLoader
								.FilterByExpiredTime(KSCertificateLoader
										.getUserCertificateList(this));
					} catch (KSException e) {
						e.printStackTrace();
					}

					// Both DNs are lowercased and trimmed, so "CN=Ab " and "cn=ab" match; the loop
					// does not stop early, so if several certificates match, the last index wins.
					for (int i = 0; vect != null && i < vect.size(); i++) {

						String SubjectDN = vect.elementAt(i).getSubjectDn()
								.toLowerCase();
						SubjectDN = SubjectDN.trim();
						strDN = strDN.toLowerCase();
						strDN = strDN.trim();

						if (SubjectDN.equals(strDN)) {
							m_SelectedCertIndex = i;

						}
					}

					// When nothing matches, step 1 is reset and the screen stays on step 1.
					if (m_SelectedCertIndex < 0) {

						showPopup(const_.S3(7751));
						initValueStep1();

					} else {

						// The certificate is fetched through the base class accessor at the same
						// index that was found in the loader's filtered list.
						if(getCertAtIndex(m_SelectedCertIndex) == null) return 0;
						m_Mgmt = this;

						m_userCert = getCertAtIndex(m_SelectedCertIndex);
						// Shares the chosen certificate through MTSCertPasswd's static field
						// before step 2 is built and shown.
						MTSCertPasswd.m_userCert = m_userCert;
						initCertPwdChangeStep2();
						setStepState(1);

					}

				}

			} else {

				showPopup(const_.S3(7752));

			}

		} else if (dc == m_2954DataDC) {

			String strResultCode = "";

			if (resData == null) {
				return 0;
			}

			strResultCode = resData[1];
			int iMode = 0;

			// A result code of "0" counts as one attempt. For example, "0" gives mode 1, "3" gives
			// mode 3, and "7" gives mode 7. A code that is not numeric makes parseInt throw.
			if (Integer.parseInt(strResultCode) == 0) {
				iMode = 1;
			} else {
				iMode = Integer.parseInt(strResultCode);
			}

			// -1, -3, the pair -2/-4, and any other value at or below 0 each show modalPopup_1
			// with its own message and a listener that does nothing.
			if (iMode == -1) {

				String strMessage = const_.S3(7753);
				modalPopup_1.setText(strMessage);
				modalPopup_1.setTextGravity(Gravity.CENTER);
				modalPopup_1.setListener(new LLUIPopup.OnLUIModalListener() {

					public void onBtnClick(final int buttonID) {

					}

				}
				);
				modalPopup_1.show();

			} else if (iMode == -2 || iMode == -4) {

				String strMessage = const_.S3(7758);
				modalPopup_1.setText(strMessage);
				modalPopup_1.setTextGravity(Gravity.CENTER);
				modalPopup_1.setListener(new LLUIPopup.OnLUIModalListener() {

					public void onBtnClick(final int buttonID) {

					}

				}
				);
				modalPopup_1.show();

			} else if (iMode == -3) {

				String strMessage = const_.S3(7754);
				modalPopup_1.setText(strMessage);
				modalPopup_1.setTextGravity(Gravity.CENTER);
				modalPopup_1.setListener(new LLUIPopup.OnLUIModalListener() {

					public void onBtnClick(final int buttonID) {

					}

				}
				);
				modalPopup_1.show();

			} else if (iMode >= 1 && iMode < 5) {

				// Counts 1 to 4 go into the message format; button 2 clears the old password and
				// reopens the keypad so the user can try again.
				m_errCount = iMode;
				String strMessage = String.format(const_.S3(7755),
						iMode);
				modalPopup_2.setText(strMessage);
				modalPopup_2.setTextGravity(Gravity.CENTER);
				modalPopup_2
						.setListener(new LLUIPopup.OnLUIModalListener() {

							public void onBtnClick(final int buttonID) {

								if (buttonID == 2) {
									mOldpwEdit.setText("");
									showSecurityKeypad(
											5, 3, const_.S3(7716), false, 100, const_.S3(7717));
								}

							}

						}
						);
				modalPopup_2.show();

			} else if (iMode > 0) {

				// Counts of 5 or more use modalPopup_3; button 2 rebuilds this screen and moves to
				// another view instead of allowing another try.
				m_errCount = iMode;
				String strMessage = String.format(const_.S3(7756),
						iMode);
				modalPopup_3.setText(strMessage);
				modalPopup_3.setTextGravity(Gravity.CENTER);
				modalPopup_3
						.setListener(new LLUIPopup.OnLUIModalListener() {

							public void onBtnClick(final int buttonID) {

								if (buttonID == 2) {

									initView();

									App.getInstance()
											.getMainStartActivityContext()
											.gotoView(const_.S3(7718), false,
													null, true);

								}
							}

						}
						);
				modalPopup_3.show();

			} else {

				String strMessage = const_.S3(7757);
				modalPopup_1.setText(strMessage);
				modalPopup_1.setTextGravity(Gravity.CENTER);
				modalPopup_1.setListener(new LLUIPopup.OnLUIModalListener() {

					public void onBtnClick(final int buttonID) {

					}

				}
				);
				modalPopup_1.show();

			}

		} else if (dc == m_2959DataDC) {

			String strErrMsg = null;

			// Success unlocks the new-password inputs and the change button and locks the
			// old-password input; otherwise resData[2] is shown.
			if (resData[1].equals(const_.S3(7759))) {

				mOldpwEdit.setEnable(false);
				mNewPwEdit1.setEnable(true);
				mNewPwEdit2.setEnable(true);
				mBtnCertPswdChange.setEnable(true);

			} else {

				strErrMsg = resData[2];

				showPopup(strErrMsg);

			}

		}

		return 0;

	}

	/**
	 * Returns -1 if the certificate list cannot be loaded, passes any negative result from
	 * CheckCertPasswd through unchanged, and maps every non-negative result to 0.
	 */
	public int checkCertPasswd(int nIndex, String strPWD) {

		int iReturn = 0;
		Vector<KSCertificate> vec;
		try {
			vec = KSCertificateLoader
					.FilterByExpiredTime(KSCertificateLoader
							.getUserCertificateList(this));
		} catch (KSException e) {
			e.printStackTrace();
			return -1;
		}
		// nIndex must be an index into the same expiry-filtered list that the m_3703DataDC branch
		// searched.
		iReturn = MTSPacketCert.CheckCertPasswd(vec.elementAt(nIndex), strPWD);
		// The first test is covered by the second as well: all negatives, including -1001 and
		// -3002, come back as they are.
		if (iReturn == -1001 || iReturn == -3002) return iReturn;
		else if (iReturn < 0) return iReturn;
		else return 0;
	}

	/**
	 * 로그인 상태를 체크하여 인증서 로그인이면 마스킹된 ID를 표시한다.
	 */
	public void checkLoginState() {

		// Unless the user logged in by certificate or uses the emergency ID, the editable ID input
		// stays visible and strID is not touched here.
		if (! (App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() || App.getInstance().getConnectionManager().isEmergencyID())) {
			m_PWInput_ID.setVisibility(View.VISIBLE);
			m_LabIDText.setVisibility(View.GONE);
			return;
		}

		//ID값     strID 양쪽 trim ,
		strID = "";
		// substring(0, 8) keeps at most eight characters and trim removes whitespace at both ends,
		// so strID can be shorter than 8.
		strID = Util.FillSpaceWithValue(
        		App.getInstance().getUserInfo().mUserName,
        		8).substring(0, 8).trim();

		//ID값을 마스킹한 값
		String strMaskID = "";
		// Every character from index 2 to length-3 is replaced by the mask string. For example,
		// with "abcde" only index 2 is masked, giving "ab" + mask + "de"; IDs of 4 characters or
		// fewer are shown unmasked.
		for(int i =0; i<strID.length(); i++){
			strMaskID += (i >= 2 && i <= strID.length() - 3) ? const_.S3(7760)
					: strID.substring(i, i+1);
		}

        m_PWInput_ID.setVisibility(View.GONE);
		m_LabIDText.setVisibility(View.VISIBLE);
		m_LabIDText.setEnable(false);
        m_LabIDText.setText(strMaskID);
	}

	/**
	 * Clears step-1 state and re-derives strID from the user name, so a later confirm uses that ID
	 * unless a keypad result replaces it.
	 */
	public void initValueStep1() {

		/** ID 입력 부분 */
		// 유저 이름 앞 여덟자, 공백 포함해서 ID값 변수에 넣기
		strID = "";
		strID = Util.FillSpaceWithValue(App.getInstance().getUserInfo().mUserName,
        		8).substring(0, 8).trim();

		strIDPW = "";

		m_PWInput_ID.setText("");
		m_PWInput_IdPW.setText("");

		m_PWInput_ID.setEnable(true);
		m_PWInput_IdPW.setEnable(true);
		m_btnStep1Next.setEnable(false);

	}

	/**
	 * Rebuilds the whole layout and re-binds every view; the back button and the change flow call
	 * it again to return the screen to its starting state.
	 */
	@Override
	protected void initView() {

		// 화면 초기화 및 변수 초기화
		setContentView(R.layout.v_cert_mgmt);

		m_TitleArea = (LinearLayout) findViewById(R.id.common_titlearea);
		m_TitleArea.setBackgroundColor(Color.rgb(0x24, 0x2D, 0x54));

		// Clearing the static flag means a keypad result that arrives after a rebuild is not
		// routed into any field.
		m_keyFlag = "";
		strID = "";
		m_PopupMessage = null;

		// 타이틀 부분 구성
		SUIButton btnBack = (SUIButton) findViewById(R.id.cert_title_back_btn);
		btnBack.setTextColorID(R.color.white);
		btnBack.setFont(UIFont.defaultFontWithSize(18));

		btnBack.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				initView();
				App.getInstance().getMainStartActivityContext().runBackkeyAction(0);

			}
		});

		SUILabel labTitle = (SUILabel) findViewById(R.id.cert_title_text_label);
		labTitle.setText(const_.S3(7761));
		labTitle.setTextColorID(R.color.white);
		labTitle.setFont(UIFont.defaultFontWithSize(18));

		// Two tabs, each with a title, an ID and a selected drawable; the listener below maps
		// their IDs to step states.
		LLUIRadioButtonParam instMedia = new LLUIRadioButtonParam();
		String[] btnTitle = new String[2];
		btnTitle[0] =  const_.S3(7762);
		btnTitle[1] =  const_.S3(7763);
		String[] btnIDs = new String[2];
		btnIDs[0] = const_.S3(7764);
		btnIDs[1] = const_.S3(7765);

		Integer[] btnNIds = new Integer[2];
		btnNIds[0] = 0;
		btnNIds[1] = 0;

		Integer[] btnSIds = new Integer[2];
		btnSIds[0] = R.drawable.c_tab_select_blue;
		btnSIds[1] = R.drawable.c_tab_select_blue;

		instMedia.m_iShowingBtnCnt = 2;
		instMedia.m_uifFont = UIFont.defaultFontWithSize(12);
		instMedia.m_uiSelFont = UIFont.defaultFontWithSize(12);
		instMedia.m_narrBtnTitle.add(btnTitle);
		instMedia.m_arrBtnNormalImageID.add(btnNIds);
		instMedia.m_arrBtnSelectedImageID.add(btnSIds);
		instMedia.m_narrBtnID.add(btnIDs);

		instMedia.m_iBackgroundImage = R.drawable.c_tab_bg_gray;
		instMedia.m_iTextColor = R.color.darkgray;
		instMedia.m_iSelectedTextColor = R.color.WHITE;
		instMedia.m_iMarginWidth = 2;

		m_tabType = (SUIRadioButton) findViewById(R.id.cert_mgnt_tabbar);
		m_tabType.setInitValue(instMedia);

		// 기본값 설정
		m_tabType.setSelectButtonIndex(0);

		// The first tab ID leads to step state 0 and the second to 2; any other ID leaves the
		// screen unchanged.
		m_tabType
				.setListener(new LLUIRadioButton.OnRadioButtonListener() {

					@Override
					public void onSelected(LLUIRadioButton parent,
							LLUIButton selectedBtn) {

						int nViewIndex = 0;
						if (m_tabType.getSelectButtonID().equals(const_.S3(7719))) {

							nViewIndex = 0;

						} else if (m_tabType.getSelectButtonID().equals(
								const_.S3(7720))) {

							nViewIndex = 2;

						} else {
							return;
						}

						setStepState(nViewIndex);

					}

				}
				);

		// 유저 불가 알림 팝업
		modalPopup_1 = new SUIPopup(this);
		// The three popups are created once per initView and reused by the m_2954DataDC branch,
		// which replaces their text and listener on each reply.
		modalPopup_1.setStyle(9);
		modalPopup_1.setButtonText(const_.S3(7766), "");

		// 유저 패스워드 시도 알림 팝업
		modalPopup_2 = new SUIPopup(this);
		modalPopup_2.setStyle(10);
		modalPopup_2.setButtonText(const_.S3(7767), const_.S3(7768));

		// 유저 패스워드 시도 초과
		modalPopup_3 = new SUIPopup(this);
		modalPopup_3.setStyle(10);
		modalPopup_3.setButtonText(const_.S3(7769), const_.S3(7770));

		m_LayoutPwdChangeStep1 = (LinearLayout) findViewById(R.id.cert_pwd_change_step1_layout);
		m_LayoutPwdChangeStep2 = (LinearLayout) findViewById(R.id.cert_pwd_change_step2_layout);
		m_LayoutCertRemove = (LinearLayout) findViewById(R.id.cert_mgmt_remove_layout);

		// Step 1 runs checkLoginState, and setStepState(0) then calls initValueStep1, which sets
		// strID from the user name again.
		initCertPwdChangeStep1();
		initCertRemove();

		// 초기 표시 화면 설정
		setStepState(0);

		// The base class initialisation runs last, after this screen's views are bound.
		super.initView();
	}

	/**
	 * Receives every keypad result. A null intent or a cancel returns without changing any field.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (data == null) {
			return;
		}

		if (resultCode == Activity.RESULT_CANCELED) {
			String strAction = data.getStringExtra(const_.S3(7771));

			return;

		} else {

			String strMode = data.getStringExtra(const_.S3(7772));
			byte[] secretKey = data.getByteArrayExtra(const_.S3(7773));
			int decrypted_size = data.getIntExtra(const_.S3(7774), 0);

			try {
				// The result is decrypted with the secret key from the intent into a buffer of the
				// reported size; any exception is only printed.
				TransKeyCipher cipher = new TransKeyCipher("SEED");

				cipher.setSecureKey(secretKey);
				byte decryptedText[] = new byte[decrypted_size];
				String strOut = null;
				if (cipher.getDecryptCipherData(strMode, decryptedText)) {

					strOut = new String(decryptedText);

					// Text that is null or has no printable character is dropped; otherwise the
					// literal in m_keyFlag selects exactly one backing string and view to update.
					if (strOut != null && TextUtils.isGraphic((CharSequence) strOut) && m_PWInput_ID != null && "UID".equals(m_keyFlag)) {
						strID = strOut;
						m_PWInput_ID.setText(strOut);
					} else if (strOut != null && TextUtils.isGraphic((CharSequence) strOut) && m_PWInput_IdPW != null && "UIDPW".equals(m_keyFlag)) {
						strIDPW = strOut;
						m_PWInput_IdPW.setText(strOut);
					} else if (strOut != null && TextUtils.isGraphic((CharSequence) strOut) && mOldpwEdit != null && "OLDCERTPW".equals(m_keyFlag)) {
						m_strOldPassword = strOut;
						mOldpwEdit.setText(strOut);
					} else if (strOut != null && TextUtils.isGraphic((CharSequence) strOut) && mNewPwEdit1 != null && "NEWCERTPW".equals(m_keyFlag)) {
						m_strNewPassword1 = strOut;
						mNewPwEdit1.setText(strOut);
					} else if (strOut != null && TextUtils.isGraphic((CharSequence) strOut) && mNewPwEdit2 != null && "NEWCERTPWCONF".equals(m_keyFlag)) {
						m_strNewPassword2 = strOut;
						mNewPwEdit2.setText(strOut);
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public void onClick(View v) {

	}

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		initView();

		// 데이터 컨트롤러 선언
		initDataController();

	}

	// Dialog
	protected Dialog onCreateDialog(int id) {

		// The framework calls this only when it first creates a dialog for an id and reuses the
		// dialog later, so the m_userCert checks here run only at creation.
		final AlertDialog.Builder alertDlg = new AlertDialog.Builder(
				this);

		switch (id) {


			case DLG_REMOVE_CONFIRM:

				if (m_userCert == null) return null;

				alertDlg.setTitle(const_.S3(7778));
				alertDlg.setMessage(const_.S3(7779));

				alertDlg.setPositiveButton(const_.S3(7780),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int which) {

								// Checked again at click time because the dialog may be reused
								// after m_userCert has been cleared.
								if (m_userCert == null) return;

								// A result of 0 counts as success; the private-key files are then
								// copied under the app's files directory and the list is
								// refreshed.
								if (KSCertificateManager.deleteCert(m_userCert
										.getPath()) == 0) {
									showPopup(const_.S3(7721));
									Util.copy_NPKI_PRIV(getFilesDir().getPath() + const_.S3(7722));

									// Refreshes the base class list so the deleted certificate no
									// longer appears.
									updateCertList();

								} else {
									showPopup(const_.S3(7723));
								}
							}
						});

				alertDlg.setNegativeButton(const_.S3(7781),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int which) {
							}
						});
				break;

			case DLG_CHANGE_CONFIRM:

				if (m_userCert == null) return null;

				alertDlg.setTitle(const_.S3(7775));
				alertDlg.setMessage(const_.S3(7776));

				alertDlg.setPositiveButton(const_.S3(7777),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int which) {

								initView();

								App.getInstance()
										.getMainStartActivityContext()
										.runBackkeyAction(0);

							}
						});

				break;

			default:
				return null;
		}

		AlertDialog d = alertDlg.create();
		// Any dismissal clears m_userCert, so the next delete has to read the selection again.
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				m_userCert = null;

			}
		});

		return d;
	}

	/**
	 * Records this screen in GlobalData each time it comes to the foreground.
	 */
	protected void onResume() {
		super.onResume();

		GlobalData.mCertEnterAct = const_.S3(7782);

	}

	/**
	 * State 0 shows step 1, 1 shows step 2 and 2 shows the delete layout; states 0 and 2 also
	 * reset step-1 values, and any other value changes nothing.
	 */
	public void setStepState(int stepState) {

		switch (stepState) {

			case 2:

				initValueStep1();

				m_LayoutPwdChangeStep1.setVisibility(View.GONE);
				m_LayoutPwdChangeStep2.setVisibility(View.GONE);
				m_LayoutCertRemove.setVisibility(View.VISIBLE);

				break;

			case 0:
				initValueStep1();

				m_LayoutPwdChangeStep1.setVisibility(View.VISIBLE);
				m_LayoutPwdChangeStep2.setVisibility(View.GONE);
				m_LayoutCertRemove.setVisibility(View.GONE);

				break;

			case 1:

				mOldpwEdit.setText("");

				m_LayoutPwdChangeStep1.setVisibility(View.GONE);
				m_LayoutPwdChangeStep2.setVisibility(View.VISIBLE);
				m_LayoutCertRemove.setVisibility(View.GONE);

				break;

		}

	}

	/**
	 * Tracks the open popup in m_PopupMessage and clears it on dismiss; the listener returns
	 * false.
	 */
	public void showPopup(String strMessage) {
		final LUINotiPopup pop = new LUINotiPopup(this,
				const_.S3(7783),
				strMessage, const_.S3(7784));

		pop.setOnDismissListener(new LUINotiPopup.OnDismissListener() {

			public boolean onDismissPopup(LUINotiPopup dialog,
					int popupResponse) {

				m_PopupMessage = null;

				return false;
			}
		});

		m_PopupMessage = pop;
		pop.showDialog();
	}

	/**
	 * Launches the keypad activity for a result with request code 0, and stores keyFlag so
	 * onActivityResult knows which field the decrypted text belongs to.
	 */
	public void showSecurityKeypad(int mode, int rank, String input_title,	boolean isActionReturn, int max_length, String keyFlag)	{

		Intent intent = new Intent(this,TransKeyActivity.class);
		intent.putExtra(const_.S3(7785), mode);
		intent.putExtra(const_.S3(7786), rank);
		intent.putExtra(const_.S3(7787), input_title);
		intent.putExtra(const_.S3(7788), max_length);
		intent.putExtra(const_.S3(7789), 1);
		// Screens 480 pixels wide or narrower get one extra setting.
		if (ConversionPixelToDpi.getWidthPixel() <= 480) {
			intent.putExtra(const_.S3(7790), 9);
		}
		intent.putExtra(const_.S3(7791), 1);



		// Each character of the string is narrowed to one byte and written into a 16-byte array,
		// which is passed as an intent extra.
		byte[] sand=new byte[16];

		String ss=const_.S3(7792);

		for(int k=0;k<ss.length();k++) {
			sand[k]=(byte)ss.charAt(k);
		}

		intent.putExtra(const_.S3(7793), sand);

		intent.putExtra(const_.S3(7794), false);
		intent.putExtra(const_.S3(7795), true);
		startActivityForResult(intent, 0);

		// The flag is set after startActivityForResult; this works because the result is delivered
		// only after this method has returned.
		m_keyFlag = keyFlag;
	}

}
