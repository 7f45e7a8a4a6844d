package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIAccount;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import raltavio.data.DataFormatter;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements HLUIComboButton.OnComboListener, View.OnClickListener, LLUIPopup.OnLUIModalListener, LLUIScrollTable.OnScrollTableListener,
        HLUIAccount.$OnAccountSearchListener, HLUIComboButton.OnClick2Listener {

    private SUILabel label;
    ChulgeumConfirmPopup confirmPopup;
    private String accountNumber;
	String bankCode;
    private String bankName;
    private String amountText;
    private String accountNumber2;
    private String pendingFlag;
    private String dateText;
    private String confirmFlag;
    private SUIAccount accountSlot1;
    private SUINumberInput amountInput2;
    private SUILabel labelRow5;
    private SUILabel labelRow7;
    private SUILabel labelRow9;
    String amountText2;
    private WingDataController accountCheckQuery;
    private WingDataController confirmQuery;
    private WingDataController balanceDataController;
    private WingDataController certController;
	private SUIAccount accountSlot3;
    private SUILabel nameLabel;
    private SUILabel codeLabel;
    private SUILabel dateLabel;
    private SUIAccount account;
    boolean popupShown;

    private void showNoticeOrError(WingDataController wingDataController) {
        if(!wingDataController.errorExist()) {
            LUINotiPopup notiPopup = new LUINotiPopup(this,
                    StringDecryptor.decrypt(1820670278, new byte[]{}, 1475382121),
                    StringDecryptor.decrypt(-963194577, 2044533019, -397574207, new byte[]{}),
                    null, StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184));
            notiPopup.setOnPressButtonListener(new ISAChulgeum$11(this));
            notiPopup.showDialog();
            return;
        }
        showToast(wingDataController.getErrorMessage());
    }

	private void requestAccountCheck() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // String methods are looked up by encoded name at run time
        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String encPassword = accountSlot1.getEncPassword();
		accountCheckQuery.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                accountPrefix, encPassword);
    }

    private void handleConfirmResult(WingDataController confirmQuery) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        if(!confirmQuery.errorExist()) {
            this.bankCode = confirmQuery.getSeqData()[0];
            this.bankName = confirmQuery.getSeqData()[1];
            this.pendingFlag = confirmQuery.getSeqData()[2];
            this.confirmFlag = confirmQuery.getSeqData()[3];
            this.amountText = confirmQuery.getSeqData()[4];
			String UI_WNG_AF_GRP_NM = StringDecryptor.decrypt(1785194576, -1297693963, new byte[]{});
			String UI_WNG_AF_IF_GRP_NM = StringDecryptor.decrypt(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});
			String UI_WNG_AF_ACC_NM = App.getInstance().getAccountManager().getISAAccountName();
			App.getInstance().getAccountManager().getISAAccountSeq();
			CharSequence amountInputText = amountInput2.getText();
			String UI_WNG_AF_WNG_AF = DataFormatter.removeComma((String) amountInputText.getClass()
                    .getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707))
                    .invoke(amountInputText));
			String fullAccountNumber = accountSlot1.getFullAccountNumber();
			String UI_WNG_AF_ACC_NO_DISP = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                            int.class, int.class).invoke(fullAccountNumber, 0, 8);

			amountText2 = UI_WNG_AF_WNG_AF;
            String expectedFlag = StringDecryptor.decrypt(743497039, new byte[]{}, 203555596);
            if((Boolean) confirmFlag.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(confirmFlag, expectedFlag)) {
                String expectedCode = StringDecryptor.decrypt(1803146620, -814164814, new byte[]{});
                if (!(Boolean) bankCode.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                        .invoke(bankCode, expectedCode)) {
                    showPopupMessage(StringDecryptor.decrypt(new byte[]{}, 1358695952, 372620176));
                    return;
                }
            }
            popupShown = false;
            String expectedPending = StringDecryptor.decrypt(-176389086, -1315627968, new byte[]{});
            if ((Boolean) pendingFlag.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(pendingFlag, expectedPending)) {
                String pendingCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
                if ((Boolean) bankCode.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                        .invoke(bankCode, pendingCode)) {
                    boolean sameAccount = false;
                    if ((Boolean) accountNumber.getClass()
                            .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                            .invoke(accountNumber, UI_WNG_AF_IF_GRP_NM)) {
                        String fullAccountNumber1 = accountSlot1.getFullAccountNumber();
                        String accountPrefix = (String) fullAccountNumber1.getClass()
                                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                                        int.class, int.class).invoke(fullAccountNumber1, 0, 8);
                        String otherPrefix = (String) accountNumber2.getClass()
                                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                                        int.class, int.class).invoke(accountNumber2, 0, 8);
                        sameAccount = (Boolean) accountPrefix.getClass()
                                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                .invoke(accountPrefix, otherPrefix);
                    }
                    if (sameAccount) {
                        this.bankCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
                    } else if (isInputValid()) {
                        popupShown = true;
                        confirmPopup.showAtLocation(null, UI_WNG_AF_GRP_NM, UI_WNG_AF_ACC_NO_DISP, UI_WNG_AF_ACC_NM,
                                UI_WNG_AF_WNG_AF, 4, StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]));
                        return;
                    } else {
                        showPopupMessage(StringDecryptor.decrypt(-457647124, new byte[]{}, 1006541986, 1910661042));
                        return;
                    }
                }
            }

            int popupType;
            String popupText;
            String firstCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
            if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, firstCode)) {
                popupType = 0;
                popupText = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
            } else if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(1803146620, -814164814, new byte[]{}))) {
                popupType = 4;
                popupText = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
            } else if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(505834609, -134359495, -943758215, new byte[]{}, -1336121891))) {
                popupType = 1;
                popupText = bankName;
            } else if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(new byte[]{}, -1445143071, -1132794106))
                    || (Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(1905895724, -861835869, new byte[]{}, 1413560817))
                    || (Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]))) {
                this.bankCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
                popupType = 0;
                popupText = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
            } else {
                showToast(confirmQuery.getErrorMessage());
                return;
            }
            confirmPopup.showAtLocation(null, UI_WNG_AF_GRP_NM, UI_WNG_AF_ACC_NO_DISP, UI_WNG_AF_ACC_NM,
                    UI_WNG_AF_WNG_AF, popupType, popupText);
        }
        showToast(confirmQuery.getErrorMessage());
    }

    private void requestConfirm() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber1 = accountSlot1.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber1.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber1, 8, 10);
        String encPassword = accountSlot1.getEncPassword();
        confirmQuery.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                accountPrefix,
                accountSuffix,
				encPassword,
                StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675));
    }

    private void showAmountSummary(WingDataController detailDataController) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        if (!detailDataController.errorExist()) {
            Integer settleValue = Util.parseInteger(detailDataController.getSeqData()[4]);
            int settleAmount = (Integer) settleValue.getClass()
                    .getMethod(StringDecryptor.decrypt(2092275743, 721209557, -426467699, new byte[]{}))
                    .invoke(settleValue);
            Integer receivedValue = Util.parseInteger(detailDataController.getSeqData()[5]);
            int receivedAmount = (Integer) receivedValue.getClass()
                    .getMethod(StringDecryptor.decrypt(2092275743, 721209557, -426467699, new byte[]{}))
                    .invoke(receivedValue);
            labelRow5.setText((String) Class.forName(StringDecryptor.decrypt(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decrypt(-2001050921, new byte[]{}, -765226565, 757310066), int.class)
                    .invoke(null, Integer.valueOf(settleAmount)));
            labelRow7.setText((String) Class.forName(StringDecryptor.decrypt(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decrypt(-2001050921, new byte[]{}, -765226565, 757310066), int.class)
                    .invoke(null, Integer.valueOf(receivedAmount)));
            int remainingAmount = (Integer) Class.forName(StringDecryptor.decrypt(186862848, new byte[]{}, 688130086, 1388694521))
                    .getMethod(StringDecryptor.decrypt(-607038770, 965171592, new byte[]{}, -173659575), int.class, int.class)
                    .invoke(null, 0, settleAmount - receivedAmount);
            labelRow9.setText((String) Class.forName(StringDecryptor.decrypt(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decrypt(-2001050921, new byte[]{}, -765226565, 757310066), int.class)
                    .invoke(null, Integer.valueOf(remainingAmount)));
            return;
        }
        showToast(detailDataController.getErrorMessage());
    }

    private void handleStatusResult(WingDataController controller) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (!controller.errorExist()) {
            String status = controller.getSeqData()[0];
            String message = controller.getSeqData()[1];
            String proceedStatus = StringDecryptor.decrypt(746359293, new byte[]{}, -1385934480);
            if ((Boolean) status.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(status, proceedStatus)) {
                proceedChulgeum();
                return;
            }
            String noticeStatus = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
            if ((Boolean) status.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(status, noticeStatus)) {
                LUINotiPopup notiPopup = new LUINotiPopup(this,
                        StringDecryptor.decrypt(1820670278, new byte[]{}, 1475382121), message,
                        StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184),
                        StringDecryptor.decrypt(77397416, -901672984, -701619418, 1602113655, new byte[]{}));
                notiPopup.setOnPressButtonListener(new ISAChulgeum$12(this));
                notiPopup.showDialog();
                return;
            }
        } else {
            showToast(controller.getErrorMessage());
        }
    }

    private void requestSummary() {
        try {
            String fullAccountNumber = account.getFullAccountNumber();
            String UI_WNG_AF_ACC_NO_DISP = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                            int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber1 = account.getFullAccountNumber();
            String UI_WNG_AF_ACC_NO_SFX_DISP = (String) fullAccountNumber1.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                            int.class, int.class).invoke(fullAccountNumber1, 8, 10);
            String UI_WNG_AF_ENC_PW = accountSlot3.getEncPassword();
            String UI_WNG_AF_IF_GRP_NM = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
            String UI_WNG_AF_ACC_P_WD = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            String DTRD_CTAG_FLAG = StringDecryptor.decrypt(743497039, new byte[]{}, 203555596);

            certController.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                    UI_WNG_AF_ACC_NO_DISP,
                    UI_WNG_AF_ACC_NO_SFX_DISP,
                    UI_WNG_AF_ENC_PW,
                    UI_WNG_AF_IF_GRP_NM,
                    UI_WNG_AF_ACC_P_WD,
                    DTRD_CTAG_FLAG
            );
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void showDetailResult(WingDataController detailDataController) {

        clearInfoLabels();
        if (!detailDataController.errorExist()) {
            String receiverName = detailDataController.getSeqData()[0];
            String fundName = detailDataController.getSeqData()[12];
            String receiveDate = detailDataController.getSeqData()[6];
            dateText = detailDataController.getSeqData()[9];

            nameLabel.setText(receiverName);
            codeLabel.setText(fundName);
            dateLabel.setText(receiveDate);
            return;
        }
        showToast(detailDataController.getErrorMessage());
    }

    private void requestDetail() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String fullAccountNumber = accountSlot3.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber1 = accountSlot3.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber1.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber1, 8, 10);
        String encPassword = accountSlot3.getEncPassword();
		balanceDataController.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                accountPrefix,
                accountSuffix,
                encPassword,
                StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675),
				StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{}),
				StringDecryptor.decrypt(743497039, new byte[]{}, 203555596),
				StringDecryptor.decrypt(-1180738004, 237836031, 2136296035, new byte[]{}),
				StringDecryptor.decrypt(1942986108, 1236167241, new byte[]{}, -1517501707, -121422719));

    }

}
