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
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;
import raltavio.data.DataFormatter;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements
        HLUIComboButton.OnComboListener, View.OnClickListener,
        LLUIPopup.OnLUIModalListener,
        LLUIScrollTable.OnScrollTableListener,
        HLUIAccount.$OnAccountSearchListener,
        HLUIComboButton.OnClick2Listener {

    private SUILabel titleLabel, labelBank3;
    private SUIAccount accountSelector, accountSlot1, account;

    private SUINumberInput amountInput2;
    private SUIComboButton typeCombo, optionCombo;
    private SUIDatePicker datePicker;

    private HashMap<String, WingDataController> controllerMap;
    WingPacketManager packetManager;
    private WingDataController resultDataController, accountQueryController;

    int accountIndex;

    private String accountNumber, dateText4;

    String bankCode;
    private String feeText;
    private String dateText5, dateText6, dateText7;

    private String bankName;
    private String accountNumber2;
    private String amount;
    private String currencyName;
    private String otpNumber;
    private String certPassword;
    private String branchCode;
    private String certCipherKey;
    private String e2eKey;
    private SUILabel balanceLabel3, accountLabel3, amountLabel2, labelDetail8, dateLabel3, codeLabel2;

    // Splits the selected account number and queries its details.
    private void queryAccountInfo() {
        try {
            String fullAccountNumber = account.getFullAccountNumber();
            String accountPrefix = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber1 = account.getFullAccountNumber();
            String accountSuffix = (String) fullAccountNumber1.getClass()
                    .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber1, 8, 10);
            String encPwd = account.getEncPassword();
            String queryOption = StringDecryptor.decodeBytesThreeInts(new byte[]{}, 1104284868, -1369514613, -2143039675);
            accountQueryController.Query(StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938,
                    new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPwd, queryOption);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private void dispatchStep() {
        if (accountIndex == 0) {
            showStep0();
            return;
        }
        if (accountIndex == 1) {
            showStep1();
            return;
        }
        if (accountIndex == 2) {
            showStep2();
            return;
        }
        if (accountIndex == 3) {
            showStep3();
            return;
        }
        if (accountIndex == 4) {
            showStep4();
            return;
        }
        if (accountIndex == 5) {
            showStep5();
            return;
        }
        if (accountIndex == 6) {
            showStep6();
        }
    }


    private void showQueryResult(WingDataController wingDataController) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        if (!wingDataController.errorExist()) {
            showStep6();
            String accountType = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
            String tranCode = wingDataController.getSeqData()[0];
            String accountFrom = wingDataController.getSeqData()[1];
            String custInfoPart1 = wingDataController.getSeqData()[2];
            String custInfoPart2 = wingDataController.getSeqData()[3];
            String accountTo = wingDataController.getSeqData()[4];
            String custGroupCode = wingDataController.getSeqData()[5];
            String branchCode = wingDataController.getSeqData()[6];

            dateText5 = custInfoPart1;
            dateText6 = custInfoPart2;
            dateText7 = custGroupCode;

            String firstCode = StringDecryptor.decodeFourIntsBytes(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            if ((Boolean) custInfoPart1.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(custInfoPart1, firstCode)) {
                accountType = StringDecryptor.decodeFourIntsBytes(1509613935, -1797551819, 2019017625, -1408291476,
                        new byte[]{});
            } else {
                String secondCode = StringDecryptor.decodeIntBytesInt(743497039, new byte[]{}, 203555596);
                if ((Boolean) custInfoPart1.getClass()
                        .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                        new byte[]{}), Object.class).invoke(custInfoPart1, secondCode)) {
                    accountType = StringDecryptor.decodeIntBytesTwoInts(-1683752076, new byte[]{}, -1198238731,
                            -1342196849);
                }
            }

            String formattedFrom = formatDate(accountFrom);
            String formattedTo = formatDate(accountTo);
            String formattedDetail = formatDate(custGroupCode);

            balanceLabel3.setText(formattedFrom);
            accountLabel3.setText(formattedTo);
            amountLabel2.setText(formattedDetail);
            labelDetail8.setText(accountType);
            dateLabel3.setText(branchCode);
            codeLabel2.setText(tranCode);
            return;
        }

        showToast(wingDataController.getErrorMessage());
    }


    private void sendWithdrawQuery(String requestType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String withdrawType = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String amount = account.getFullAccountNumber();
        String accountParam1 = (String) amount.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(amount, 0, 8);
        String amount2 = account.getFullAccountNumber();
        String accountParam2 = (String) amount2.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(amount2, 8, 10);
        String encPwd = account.getEncPassword();
        String queryOption = StringDecryptor.decodeBytesThreeInts(new byte[]{}, 1104284868, -1369514613, -2143039675);

        String arg6 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String arg7 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String arg8 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);

        String firstType = StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
        if ((Boolean) requestType.getClass()
                .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(requestType, firstType)) {
            withdrawType = StringDecryptor.decodeIntBytesInt(-1456452396, new byte[]{}, -1442096640);

            if (typeCombo.getSelectIndex() == 0) {
                arg6 = StringDecryptor.decodeFourIntsBytes(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
                arg7 = dateText4;
            } else if (typeCombo.getSelectIndex() == 1) {
                arg6 = StringDecryptor.decodeIntBytesInt(743497039, new byte[]{}, 203555596);

                StringBuilder sb = new StringBuilder();
                int i = optionCombo.getSelectIndex() + 1;

                // StringBuilder calls go through reflection with decoded method names
                StringBuilder sb1 = (StringBuilder) sb.getClass()
                        .getMethod(StringDecryptor.decodeIntBytesThreeInts(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), int.class).invoke(sb, i);
                String suffix = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
                StringBuilder sb2 = (StringBuilder) sb1.getClass()
                        .getMethod(StringDecryptor.decodeIntBytesThreeInts(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(sb1, suffix);
                String str = (String) sb2.getClass()
                        .getMethod(StringDecryptor.decodeThreeIntsBytesInt(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707)).invoke(sb2);

                arg7 = str;
            }

            arg8 = datePicker.getDate();

        } else {
            String secondType = StringDecryptor.decodeFourIntsBytes(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            if ((Boolean) requestType.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(requestType, secondType)) {
                withdrawType = StringDecryptor.decodeTwoIntsBytes(742190970, -103880193, new byte[]{});
                arg6 = dateText5;
                arg7 = dateText6;
                arg8 = dateText7;
            }
        }

        resultDataController.Query(
                StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                withdrawType, accountParam1, accountParam2,
                encPwd, queryOption, arg6, arg7, arg8);
    }

    private void handleCheckResult(WingDataController wingDataController) {
        String msg;
        if (!wingDataController.errorExist()) {
            msg = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
            if (accountIndex == 5) {
                msg = StringDecryptor.decodeBytesTwoInts(new byte[]{}, -995987429, -32344747);
            } else if (accountIndex == 6) {
                msg = StringDecryptor.decodeIntBytesInt(77078567, new byte[]{}, 526115862);
                showStep6();
            }
        } else {
            msg = wingDataController.getErrorMessage();
        }

        showPopupMessage(msg);
    }


    final void requestSecurityCard(String cardCode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SUIAccount srcAccount2 = accountIndex == 0 ? accountSelector : accountSlot1;
        String accountFullNum = srcAccount2.getFullAccountNumber();
        String accountPrefix = (String) accountFullNum.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(accountFullNum, 0, 8);
        packetManager.setAccountNumber(accountPrefix);
        String controllerKey = StringDecryptor.decodeThreeIntsBytes(2133084341, -418330706, 1175124890,
                new byte[]{});
        packetManager.makeWingForCheckSecurityCard(
                (WingDataController) controllerMap.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap, controllerKey), cardCode, bankName);
    }


    private void handleCertificateResult(WingDataController wingDataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!wingDataController.errorExist()) {
            if (accountIndex == 0) {
                requestWithdraw();
                return;
            } else {
                requestWithdraw2();
                return;
            }
        }

        showToast(wingDataController.getErrorMessage());
    }

    final void requestCertificateOtp(String otpCode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String sourceAccount = (accountIndex == 0 ? accountSelector : accountSlot1).getFullAccountNumber();
        String fullAccountNumber = sourceAccount;
        String accountNumberPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(fullAccountNumber, 0, 8);
        packetManager.setAccountNumber(accountNumberPrefix);
        String controllerKey = StringDecryptor.decodeIntBytesTwoInts(-65942041,
                new byte[]{}, 209903244, -895214678);
        packetManager.makeWingForCertificateOPT(
                (WingDataController) controllerMap.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap, controllerKey), otpCode);
    }


    final void requestCertificateOtpE2E(String otpCode, String e2eValue) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String accountFrom = (accountIndex == 0 ? accountSelector : accountSlot1).getFullAccountNumber();
        packetManager.setAccountNumber(
                (String) accountFrom.getClass()
                        .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                        -1258022739, -1320351292), int.class, int.class)
                        .invoke(accountFrom, 0, 8));
        String controllerKey = StringDecryptor.decodeThreeIntsBytes(1243832444, -802605154, -1335259352,
                new byte[]{});
        packetManager.makeWingForCertificateOTP_E2E(
                (WingDataController) controllerMap.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap, controllerKey), otpCode, e2eValue);
    }


    private void handleOtpRetryResult(WingDataController wingDataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (wingDataController.getErrorCode() == 855067) {
            showToast(wingDataController.getErrorMessage());
            return;
        } else if (!wingDataController.errorExist()) {
            if (accountIndex == 0) {
                requestWithdraw();
                return;
            } else {
                requestWithdraw2();
                return;
            }
        }

        showToast(wingDataController.getErrorMessage());
    }

    final void requestWithdraw() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String tranCode = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String operationCode = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String fullAccountNumber = accountSelector.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass().getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{},
                1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
        packetManager.setAccountNumber(accountPrefix);
        String accountDetail = (String) fullAccountNumber.getClass().getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{},
                1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 8, 10);
        packetManager.setAccountGoods(accountDetail);

        String encPwd = App.getInstance().getAccountManager().getEncPassword();
        packetManager.setAccountPwd(encPwd);

        // Without both E2E values the plain withdraw packet is sent
        String currentKey = e2eKey;
        String compareValue = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        if ((Boolean) currentKey.getClass()
                .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(currentKey, compareValue)) {
            String cipherKey = certCipherKey;
            String compareValue2 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
            if ((Boolean) cipherKey.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(cipherKey, compareValue2)) {

                WingPacketManager packetManager = this.packetManager;

                HashMap<String, WingDataController> controllerMap = this.controllerMap;

                String tranCode2 = StringDecryptor.decodeTwoIntsBytesInt(1636579585, 512312560,
                        new byte[]{}, -225033367);

                packetManager.makeWingForWithdraw((WingDataController) controllerMap.getClass()
                                .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                                .invoke(controllerMap, tranCode2),
                        amount, currencyName, accountNumber2, accountNumber, bankCode, otpNumber, certPassword, branchCode, tranCode, operationCode);
                return;
            }
        }

        WingPacketManager packetManager2 = this.packetManager;
        HashMap<String, WingDataController> controllerMap2 = this.controllerMap;
        String controllerKey = StringDecryptor.decodeIntBytesThreeInts(-35016206,
                new byte[]{}, -1774403034, -650645269, 2036839556);

        packetManager2.makeWingForWithdraw_E2E((WingDataController) controllerMap2.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap2, controllerKey), e2eKey,
                amount, currencyName, certCipherKey, accountNumber2, accountNumber, bankCode, otpNumber, certPassword, branchCode, tranCode, operationCode);
    }

    private void handleWithdrawResult(WingDataController wingDataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!wingDataController.errorExist()) {
            clearInputs();
            showPopupMessage(wingDataController.getErrorMessage());
            queryCustomer();
            return;
        }

        showPopupMessage(wingDataController.getErrorMessage());
    }

    private void showStatusResult(WingDataController wingDataController) {
        if (!wingDataController.errorExist()) {
            String str1 = wingDataController.getSeqData()[10];

            labelBank3.setText(str1);
        } else {
            showPopupMessage(wingDataController.getErrorMessage());
        }
    }

    final void validateAndWithdraw() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        int pwdLength = App.getInstance().getAccountManager().getPwdLength();
        if (pwdLength == 0) {
            showPopupMessage(StringDecryptor.decodeIntBytesTwoInts(1647106790,
                    new byte[]{}, -1178307812, 1315182143));
            return;
        }

        CharSequence text = amountInput2.getText();
        String amountText = (String) text.getClass()
                .getMethod(StringDecryptor.decodeThreeIntsBytesInt(-1349549815, -69676644, -2126230316, new byte[]{},
                408452707)).invoke(text);
        if (((Integer) amountText.getClass()
                .getMethod(StringDecryptor.decodeBytesThreeInts(new byte[]{}, 684178972, -1227842839, 1196475523))
                .invoke(amountText)).intValue() > 0) {
            String rejectedValue = StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
            if (!(Boolean) amountText.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(amountText, rejectedValue)) {
                this.feeText = StringDecryptor.decodeTwoIntsBytes(1785194576, -1297693963, new byte[]{});
                AccountInfo selectedAccount = App.getInstance().getAccountManager().getSelectedISAAccountInfo();
                String accountNumFromManager = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
                this.accountNumber2 = selectedAccount != null ? selectedAccount.getAccountFullNumber() : accountNumFromManager;
                CharSequence text1 = amountInput2.getText();
                String amountStr1 = (String) text1.getClass()
                        .getMethod(StringDecryptor.decodeThreeIntsBytesInt(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707))
                        .invoke(text1);
                this.amount = DataFormatter.removeComma(amountStr1);
                this.accountNumber = StringDecryptor.decodeFourIntsBytes(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});

                requestAccountCheck();
                return;
            }
        }

        showPopupMessage(StringDecryptor.decodeThreeIntsBytes(1896242921, 1431709143, -1217215833,
                new byte[]{}));
    }
}
