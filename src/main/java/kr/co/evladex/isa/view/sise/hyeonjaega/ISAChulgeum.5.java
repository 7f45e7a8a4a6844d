package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.rentebex.storage.AccountInfo;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;
import raltavio.data.DataFormatter;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

/**
 * ISA 출금 화면
 */
public class ISAChulgeum extends BaseActivity
    implements HLUIComboButton.OnComboListener,
	           View.OnClickListener,
		       LLUIPopup.OnLUIModalListener,
		       LLUIScrollTable.OnScrollTableListener,
		       HLUIAccount.$OnAccountSearchListener,
		       HLUIComboButton.OnClick2Listener
{

	private SUILabel titleLabel;
	private SUIAccount accountSelector;
	private SUINumberInput amountInput;
	private SUILabel accountNameLabel;            	// 계좌명

	ChulgeumConfirmPopup confirmPopup;				// 확인 팝업

	WingPacketManager packetManager;
	private HashMap<String, WingDataController> controllerMap;

	String bankCode;
	private String bankName;

	private String amountText;
	private String confirmText;
	private String pendingFlag;
	private String lastResponse;

	private String passwordConfirm;

	private String accountNumber2;

	private String amount;
	private String accountConfirm;

	private String confirmFlag;
	private String currencyName;

	int accountIndex;

	private SUIAccount accountSlot1;
	private String branchCode;
	private String otpNumber;
	private String certPassword;

	boolean popupShown;

	/**
	 * 입력 금액과 계좌 체크 후 보안매체 정보 요청
	 */
	final void submitChulgeum() {
		try {
			// 비밀번호 자리수 체크
			int pwdLength = App.getInstance().getAccountManager().getPwdLength();
			if (pwdLength == 0) {
				String message = StringDecryptor.decryptBytesE(1647106790, new byte[]{}, -1178307812, 1315182143);
				showPopupMessage(message);
				return;
			}

			// 입력 금액 유효성 체크
			CharSequence amountSoosooGet = amountInput.getText();
			String amountSoosooSet = (String)amountSoosooGet.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(amountSoosooGet);
			int length = ((Integer)amountSoosooSet.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 684178972, -1227842839, 1196475523)).invoke(amountSoosooSet)).intValue();
			if (length <= 0) {
				String message = StringDecryptor.decryptBytesG(1896242921, 1431709143, -1217215833, new byte[]{});
				showPopupMessage(message);
				return;
			}
			else {
				String rejectedValue = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
				if ((Boolean) amountSoosooSet.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
						.invoke(amountSoosooSet, rejectedValue)) {
				    String message = StringDecryptor.decryptBytesG(1896242921, 1431709143, -1217215833, new byte[]{});
					showPopupMessage(message);
					return;
				}
				else {
					// 계좌명 체크
					CharSequence accountSoosooSet = accountNameLabel.getText();
					length = ((Integer)accountSoosooSet.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 684178972, -1227842839, 1196475523)).invoke(accountSoosooSet)).intValue();
					if (length <= 0) {
						String message = StringDecryptor.decryptBytesE(1862405324, new byte[]{}, 1811777332, 566280333);
						showPopupMessage(message);
						return;
					}
					else {
						confirmText = StringDecryptor.decryptBytesC(1785194576, -1297693963, new byte[]{});

						// ISA 계좌번호 가져오기
						AccountInfo isaAccountInfo = App.getInstance().getAccountManager().getSelectedISAAccountInfo();
						String NoAccount = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
						accountNumber2 = isaAccountInfo != null ? isaAccountInfo.getAccountFullNumber() : NoAccount;

						// 입력 금액에서 콤마 제거
						amountSoosooGet = amountInput.getText();
						amount = (String)amountSoosooGet.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(amountSoosooGet);
						amount = DataFormatter.removeComma(amount);

						accountConfirm = StringDecryptor.decryptBytesL(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});

						requestSecurityMedia();
						return;
					}
				}
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * 보안 매체 정보 요청
	 */
	private void requestSecurityMedia() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		CharSequence accountOfSelector2 = accountSelector.getFullAccountNumber();
		String accountNumberSet = (String)accountOfSelector2.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountOfSelector2, 0, 8);
		packetManager.setAccountNumber((String) accountNumberSet);

		String securityMediaKey = StringDecryptor.decryptBytesL(454326278, 41383558, -418188690, -56954636, new byte[]{});
		WingDataController securityMedia = (WingDataController) controllerMap.getClass()
				.getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, securityMediaKey);
		packetManager.makeWingForSecurityMedia(securityMedia, accountConfirm, accountNumber2);
	}

	/**
	 * 보안매체 정보 수신 처리
	 */
	private void handleSecurityMediaResponse(WingDataController controller) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		boolean errorExist = controller.errorExist();
		if (!errorExist) {
			bankCode = controller.getSeqData()[0];
			bankName = controller.getSeqData()[1];
			pendingFlag = controller.getSeqData()[2];
			confirmFlag = controller.getSeqData()[3];

			amountText = controller.getSeqData()[5];
			lastResponse = controller.getSeqData()[4];
			passwordConfirm = controller.getSeqData()[6];

			requestSoosooFee();
		} else {
			String errorMessage = controller.getErrorMessage();
			showToast(errorMessage);
		}
	}

	/**
	 * 수수료 요청
	 */
	private void requestSoosooFee() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		CharSequence accountOfSelector = accountSelector.getFullAccountNumber();
		String accountNumberSet = (String)accountOfSelector.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountOfSelector, 0, 8);
		packetManager.setAccountNumber((String) accountNumberSet);
		String accountGoodsSet = (String)accountOfSelector.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountOfSelector, 8, 10);
		packetManager.setAccountGoods((String) accountGoodsSet);
		packetManager.setAccountPwd(App.getInstance().getAccountManager().getEncPassword());

		String feeKey = StringDecryptor.decryptBytesA(new byte[]{}, -314105509, -417546078);
		WingDataController fee = (WingDataController) controllerMap.getClass()
				.getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, feeKey);
		packetManager.makeWingForSoosooFee(fee, accountNumber2, accountConfirm, amount);
	}

	/**
	 * 수수료 응답 처리 후 확인 팝업 표시
	 */
	private void handleSoosooFeeResponse(WingDataController controller) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		boolean errorExist = controller.errorExist();
		if (!errorExist) {

			String errorMessage = controller.getSeqData()[0];

			int currencyCode = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[]{}, -331572781, 554960496, 696769317))
					.getMethod(StringDecryptor.decryptBytesB(729426119, new byte[]{}, 178688042), String.class).invoke(null, errorMessage);
			String currencyName = (String) Class.forName(StringDecryptor.decryptBytesF(1143743664, -1091267361, new byte[]{}, 478549899))
					.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[]{}, -765226565, 757310066), int.class).invoke(null, currencyCode);
			this.currencyName = currencyName;

			this.branchCode = controller.getSeqData()[1];
			otpNumber = controller.getSeqData()[2];
			certPassword = controller.getSeqData()[3];

			String accountConfirmValue = StringDecryptor.decryptBytesL(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});
			String confirmFlag = this.confirmFlag;
			String expectedConfirmFlag = StringDecryptor.decryptBytesB(743497039, new byte[]{}, 203555596);
			boolean matchUser = (Boolean)confirmFlag.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(confirmFlag, expectedConfirmFlag);

			if (matchUser) {
				String bankCode = this.bankCode;
				String requiredBankCode = StringDecryptor.decryptBytesC(1803146620, -814164814, new byte[]{});
				boolean checkBank = (Boolean)bankCode.getClass()
						.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{})
								, Object.class).invoke(bankCode, requiredBankCode);
				if (!checkBank) {
					String message = StringDecryptor.decryptBytesA(new byte[]{}, 1358695952, 372620176);
					showPopupMessage(message);
					return;
				}
			}

			popupShown = false;
			String pendingFlag = this.pendingFlag;
			String pendingValue = StringDecryptor.decryptBytesC(-176389086, -1315627968, new byte[]{});
			boolean waitingMatch = (Boolean)pendingFlag.getClass()
					.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{})
					, Object.class).invoke(pendingFlag, pendingValue);
			if (waitingMatch) {
				String bankCode = this.bankCode;
				String defaultBankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
				boolean waitingBank = (Boolean)bankCode.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(bankCode, defaultBankCode);
				if (waitingBank) {
					boolean isSame = false;
					String accountConfirm = this.accountConfirm;
					boolean confirmMatch = (Boolean)accountConfirm.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(accountConfirm, accountConfirmValue);
					if (confirmMatch) {
						// 선택 계좌와 ISA 계좌의 앞 8자리 비교
						CharSequence accountSelectorSetWaiting = accountSelector.getFullAccountNumber();
						String accountNumberSetWaiting = (String)accountSelectorSetWaiting.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountSelectorSetWaiting, 0, 8);
						CharSequence accountNumber2Waiting = (String) this.accountNumber2;
						Class accountNumber2WaitingClass = (Class) accountNumber2Waiting.getClass();
						String accountNumber2WaitingSet = (String) accountNumber2WaitingClass.getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountNumber2Waiting, 0, 8);
						isSame = (Boolean)accountNumberSetWaiting.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(accountNumberSetWaiting, accountNumber2WaitingSet);
					}
					if (isSame) {
						this.bankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
					}
					else {
						// 사용자 입력 부분
						boolean inputValid = isInputValid();
						if (inputValid) {
							popupShown = true;
							confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
									4, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
							return;
						}
						String message = StringDecryptor.decryptBytesE(-457647124, new byte[]{}, 1006541986, 1910661042);
						showPopupMessage(message);
						return;
					}
				}
			}

			String bankState = bankCode;
			String defaultBankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
			boolean matchBank1 = (Boolean)bankState.getClass()
					.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
					.invoke(bankState, defaultBankCode);
			if (matchBank1) {
				ChulgeumConfirmPopup chulgeumConfirmPopup = confirmPopup;
				String realConfirm = confirmText;
				String accountNumberReal2 = accountNumber2;
				String branchCodeReal = this.branchCode;
				String amountReal = amount;
				String currencyNameReal = currencyName;
				chulgeumConfirmPopup.showAtLocation(null, realConfirm, accountNumberReal2, branchCodeReal, amountReal, currencyNameReal,
						0, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
			}
			else {
				String bankState2 = bankCode;
				String requiredBankCode = StringDecryptor.decryptBytesC(1803146620, -814164814, new byte[]{});
				boolean ifWingReply = (Boolean)bankState2.getClass()
						.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
						.invoke(bankState2, requiredBankCode);
				if (ifWingReply) {
					if (isInputValid()) {
						confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
								4, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
					}
					else {
						String otpRequiredValue = StringDecryptor.decryptBytesC(216441852, 1671111354, new byte[]{});
						boolean otpRequired = (Boolean)otpRequiredValue.getClass()
								.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
								.invoke(otpRequiredValue, amountText);
						if (otpRequired) {
							confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
									3, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
							requestOtpGeoraeInfo();
						}
						else {
							String bankNameValue = StringDecryptor.decryptBytesK(-1324245352, 974837809, -546374946, new byte[]{}, 981037073);
							boolean matchesBankNameValue = (Boolean)bankNameValue.getClass()
									.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
									.invoke(bankNameValue, amountText);
							if (!matchesBankNameValue) {
								confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
										4, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
							}
							else {
								confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
										2, bankName);
							}
						}
					}
				}
				else {
					String bankState3 = bankCode;
					String namedBankCode = StringDecryptor.decryptBytesK(505834609, -134359495, -943758215, new byte[]{}, -1336121891);
					boolean useBankName = (Boolean)bankState3.getClass()
							.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
							.invoke(bankState3, namedBankCode);
					if (useBankName) {
						confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
								1, bankName);
					}
					else {
						// 기본 은행코드로 취급하는 값이 아니면 오류 처리
						String bankState4 = bankCode;
						String aliasBankCode = StringDecryptor.decryptBytesA(new byte[]{}, -1445143071, -1132794106);
						if (!(Boolean)bankState4.getClass()
								.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
								.invoke(bankState4, aliasBankCode)) {
							String bankState5 = bankCode;
							String otherAliasBankCode = StringDecryptor.decryptBytesF(1905895724, -861835869, new byte[]{}, 1413560817);
							if (!(Boolean)bankState5.getClass()
									.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
									.invoke(bankState5, otherAliasBankCode)) {
								String bankState6 = bankCode;
								String fallbackValue = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
								if (!(Boolean)bankState6.getClass()
										.getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
										.invoke(bankState6, fallbackValue)) {
									showToast(controller.getErrorMessage());
									return;
								}
							}
						}
						this.bankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
						confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
								0, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
					}
				}
			}
		}
		String errorMessage = controller.getErrorMessage();
		showToast(errorMessage);
	}

	/**
	 * 스마트 OTP PIN 번호 요청
	 */
	final void requestSmartOtpPin() {
		try {
			SUIAccount accountThatNeedsPINNumber;
			if (accountIndex == 0) {
				accountThatNeedsPINNumber = accountSelector;
			} else {
				accountThatNeedsPINNumber = accountSlot1;
			}
			CharSequence accountPINNumberReference = accountThatNeedsPINNumber.getFullAccountNumber();
			String accountPINSet = (String)accountPINNumberReference.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountPINNumberReference, 0, 8);
			packetManager.setAccountNumber((String) accountPINSet);
			String accountGoodsSet = (String)accountPINNumberReference.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountPINNumberReference, 8, 10);
			packetManager.setAccountGoods((String) accountGoodsSet);
			packetManager.setAccountPwd(App.getInstance().getAccountManager().getEncPassword());

			String otpPinKey = StringDecryptor.decryptBytesN(-914142240, 1340950670, new byte[]{}, -1971134188, -1068681223);
			WingDataController otpPinNumbers = (WingDataController) controllerMap.getClass()
					.getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, otpPinKey);
			packetManager.makeWingForSmartOTPPinNumber(otpPinNumbers);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * 스마트 OTP PIN 번호 응답 처리
	 */
	private void handleSmartOtpPinResponse(WingDataController controller) {
		boolean errorExist = controller.errorExist();
		if (!errorExist) {
			// smartOTP PIN번호 셋팅
			String otpCode = controller.getSeqData()[0];
			confirmPopup.setPINText(otpCode);
		} else {
			String errorMessage = controller.getErrorMessage();
			showToast(errorMessage);
		}
	}

}
