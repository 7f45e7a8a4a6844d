package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;
import rentebex.etc.LogUtility;
import raltavio.data.DataFormatter;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements HLUIComboButton.$OnComboListener, View.OnClickListener,
        LLUIPopup.$OnLUIModalListener, LLUIScrollTable.$OnScrollTableListener, HLUIAccount.$OnAccountSearchListener, HLUIComboButton.$OnClick2Listener {
    private static final int ACCOUNT_TYPE_GENERAL = 0;
    private static final int ACCOUNT_TYPE_ISA = 1;

    int accountIndex; // outform/chulgeum 계좌 구분자
    private SystemPopupManager popupManager;
    private SUILabel titleLabel;
    private SUIAccount accountSelector;
    private SUILabel availableCashLabel;
    private SUIButton allCashButton;
    private SUINumberInput amountInput;
    ChulgeumConfirmPopup confirmPopup;
    private HashMap<String, WingDataController> controllerMap;
    WingPacketManager packetManager;
    private String feeText;
    private String accountNumber2;
    private String branchCode;
    private String amount;
    private String lastResponse;
    private String passwordConfirm;
    private SUIAccount otherAccountSelector;
    private String certIdn;
    private String certCipherKey;

    private void requestPossiblePrice() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String alternateAccount = accountSelector.getFullAccountNumber();
        packetManager.setAccountNumber((String) alternateAccount.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(alternateAccount, 0, 8));
        packetManager.setAccountGoods((String) alternateAccount.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(alternateAccount, 8, 10));
        packetManager.setAccountPwd(App.getInstance().getAccountManager().getEncPassword());
        packetManager.makeWingForPossiblePrice((WingDataController) controllerMap.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, StringDecryptor.decrypt(420240269, 817335900, 722877205
                , new byte[]{}, -1524301727)), 102);
    }

    /**
     * 출금가능금액 응답 처리
     *
     * @param controller 응답 데이터
     **/
    private void handlePriceResponse(WingDataController controller) {
        // 응답 처리
        if (!controller.errorExist()) {
            String responseData = controller.getSeqData()[0];
            String formattedPrice = DataFormatter.GetFormattedString(responseData, 1);
            availableCashLabel.setText(formattedPrice);
            showToast(controller.getErrorMessage());
            setButtonEnabled(allCashButton, true);

        } else {
            showToast(controller.getErrorMessage());
            return;
        }
    }

    /**
     * 메시지 출력
     *
     * @param message 메시지
     **/
    private void showToast(String message) {
        popupManager.showTostPopup(message);
    }

    private void clearInputs() {
        availableCashLabel.setText(StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{}));
        amountInput.setText(StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{}));
        certIdn = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});
        certCipherKey = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});
    }

    private void restorePopupState() {
        if (confirmPopup != null && confirmPopup.isShown()) {
            App.getInstance().getMainStartActivityContext().isPopupShown = true;
        }

        if (accountSelector != null) {
            accountSelector.setListClose();
        }
    }

    private void setButtonEnabled(SUIButton button, boolean enabled) {
        button.setEnable(enabled);
        button.setBackgroundResource(enabled ? R.drawable.c_btn_common : R.drawable.c_btn_common_disable);
    }

    final void requestOtpGeoraeConfirm(String otpCode)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final String bankCode = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
        final String keyType = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});

        SUIAccount selectedAccount = (accountIndex == ACCOUNT_TYPE_GENERAL) ? accountSelector : otherAccountSelector;
        String accNumber = selectedAccount.getFullAccountNumber();
        WingDataController controller = (WingDataController) controllerMap.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, StringDecryptor.decrypt(new byte[]{}, 751801523, 368654791, 1855841605));
        String accountNumber = (String) accNumber.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(accNumber, 0, 8);

        packetManager.makeWingForOtpGeoraeConfirm(
                controller,
                accountNumber,
                otpCode,
                bankCode,
                feeText,
                accountNumber2,
                branchCode,
                amount,
                keyType
        );
    }

    private void requestOtpGeoraeInfo() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final String bankCode = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
        final String keyType = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});

        SUIAccount selectedAccount = (accountIndex == ACCOUNT_TYPE_GENERAL) ? accountSelector : otherAccountSelector;
        String accNumber = selectedAccount.getFullAccountNumber();
        WingDataController controller = (WingDataController) controllerMap.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, StringDecryptor.decrypt(514741009, new byte[]{}, -2097691684));
        String accountNumber = (String) accNumber.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(accNumber, 0, 8);

        packetManager.makeWingForSendOtpGeoraeInfo(
                controller,
                accountNumber,
                bankCode,
                feeText,
                accountNumber2,
                branchCode,
                amount,
                keyType
        );
    }

    private void handleOtpConfirmResponse(WingDataController controller) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (controller.getErrorCode() == 855067 || controller.errorExist()) {
            showToast(controller.getErrorMessage());
            return;
        }

        String resultStatus = controller.getSeqData()[0];
        String expectedStatus = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);

        if ((Boolean) resultStatus.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(resultStatus, expectedStatus)) {
            if (accountIndex == ACCOUNT_TYPE_GENERAL) {
                requestWithdraw();
            } else {
                requestWithdraw2();
            }
        } else {
            showToast(controller.getSeqData()[2]);
        }
    }

    private void handleOtpInfoResponse(WingDataController controller) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (controller.errorExist()) {
            requestSmartOtpPin();
            showToast(controller.getErrorMessage());
            return;
        }

        String status = controller.getSeqData()[0];
        String expectedStatus = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);

        if ((Boolean) status.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(status, expectedStatus)) {
            // 성공 시 별도 처리 없음
        } else {
            requestSmartOtpPin();
            showToast(controller.getSeqData()[2]);
        }
    }

    private void showInfoPopup() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext()
                    .getSystemService(StringDecryptor.decrypt(1604341266, new byte[]{}, 1509393474, -139993163, 973560809));
            View popupView = inflater.inflate(R.layout.v_isachulgeum_info, null);

            SUILabel titleLabel = (SUILabel) popupView.findViewById(R.id.cert_yakgwan_popup_title_label);
            titleLabel.setText(StringDecryptor.decrypt(new byte[]{}, 508870613, 182349273));
            titleLabel.setBold();
            titleLabel.setTextSize(20.0F);
            titleLabel.setTextColor(Color.WHITE);

            SUIImage imageView = (SUIImage) popupView.findViewById(R.id.ImgInfo);
            imageView.setBackgroundResource(R.drawable.v_isachulgeum_info);

            SUIButton okButton = (SUIButton) popupView.findViewById(R.id.cert_yakgwan_popup_ok_btn);
            okButton.setBold();
            okButton.setText(StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184));

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(popupView);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.verticalMargin = 0;
            lp.horizontalMargin = 0;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            okButton.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            String tag = StringDecryptor.decrypt(new byte[]{}, 1494922248, 1326380775, -1770798035);
            StringBuilder stringBuilder = new StringBuilder();
            String prefix = StringDecryptor.decrypt(267917849, new byte[]{}, 1979177006, 1838128483, -1117633286);
            StringBuilder withPrefix = (StringBuilder) stringBuilder.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(stringBuilder, prefix);
            String message = (String) e.getClass().getMethod(StringDecryptor.decrypt(1918323070, -1200855539, new byte[]{}, 221761725, 113946585)).invoke(e);
            StringBuilder withMessage = (StringBuilder) withPrefix.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(withPrefix, message);
            LogUtility.common_l(true, tag,
                    (String) withMessage.getClass().getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(withMessage));
        }
    }

    private void showWithdrawConfirmPopup() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext()
                    .getSystemService(StringDecryptor.decrypt(1604341266, new byte[]{}, 1509393474, -139993163, 973560809));
            View popupView = inflater.inflate(R.layout.v_isachulgeum_confrim, null);

            SUILabel titleLabel = (SUILabel) popupView.findViewById(R.id.withdraw_confirm_popup_title_label);
            titleLabel.setText(StringDecryptor.decrypt(702092615, -1618657557, 1070225979, new byte[]{}, 125741650));
            titleLabel.setBold();
            titleLabel.setTextSize(20.0F);
            titleLabel.setTextColor(Color.WHITE);

            SUIImage imageView = (SUIImage) popupView.findViewById(R.id.ImgInfo);
            imageView.setBackgroundResource(R.drawable.pop_isa_withdraw_confirm_516);

            SUIButton okButton = (SUIButton) popupView.findViewById(R.id.withdraw_confirm_popup_ok_btn);
            okButton.setBold();
            okButton.setText(StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184));

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(popupView);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.verticalMargin = 0;
            lp.horizontalMargin = 0;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            okButton.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            String tag = StringDecryptor.decrypt(710343665, -343447244, 1211083896, 695799664, new byte[]{});
            StringBuilder stringBuilder = new StringBuilder();
            String prefix = StringDecryptor.decrypt(-1528311416, new byte[]{}, -2068017232, 1777191118);
            StringBuilder withPrefix = (StringBuilder) stringBuilder.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(stringBuilder, prefix);
            String message = (String) e.getClass().getMethod(StringDecryptor.decrypt(1918323070, -1200855539, new byte[]{}, 221761725, 113946585)).invoke(e);
            StringBuilder withMessage = (StringBuilder) withPrefix.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(withPrefix, message);
            LogUtility.common_l(true, tag,
                    (String) withMessage.getClass().getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(withMessage));
        }
    }

    final boolean isInputValid() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (accountIndex == ACCOUNT_TYPE_ISA) {
            return true;
        }
        if (accountIndex == ACCOUNT_TYPE_GENERAL) {
            String expected = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
            if ((Boolean) expected.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(expected, lastResponse)) {
                return true;
            }
            String expectedConfirm = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
            if ((Boolean) expectedConfirm.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(expectedConfirm, passwordConfirm)) {
                return true;
            }
        }
        return false;
    }

}
