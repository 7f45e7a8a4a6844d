package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUIScrollTable;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import raltavio.data.DataFormatter;
import raltavio.data.TableData;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

// Method names and request codes are decoded at runtime; String, StringBuilder/StringBuffer,
// Integer and list methods are invoked reflectively by those decoded names.
public class ISAChulgeum extends BaseActivity implements HLUIComboButton.OnComboListener, View.OnClickListener, LLUIPopup.OnLUIModalListener, LLUIScrollTable.OnScrollTableListener, HLUIAccount.$OnAccountSearchListener, HLUIComboButton.OnClick2Listener {
    public static final int DIALOG_WORK_ONLINE_ACCOUNTINFO = 0;
    public static final int DIALOG_WORK_ONLINE_DEPOSITINST = 1;
    public static final int SECURITY_MEDIA_CARD = 1;
    public static final int SECURITY_MEDIA_NONE = 0;
    public static final int SECURITY_MEDIA_OTP = 2;
    public static final int SECURITY_MEDIA_SKIP_OTP = 4;
    public static final int SECURITY_MEDIA_SMART_OTP = 3;
    public static final int STATUS_WITHDRAW_CERT_POSSIBLE_MEDIA = 0;
    public static final int STATUS_WITHDRAW_CHECK_CERT_PASSWORD = 13;
    public static final int STATUS_WITHDRAW_CHECK_NORMAL = 12;
    public static final int STATUS_WITHDRAW_CHECK_OTP = 10;
    public static final int STATUS_WITHDRAW_CHECK_SECURITYCARD = 11;
    public static final int STATUS_WITHDRAW_WITHDRAW = 20;
    public static TreeMap<String, String> m_mapOnlineWithdrawSelectBank;
    public static TreeMap<String, String> m_mapOnlineWithdrawSelectFinance;
    private SUIRadioButton radioButton;
    int accountIndex;
    private SystemPopupManager popupManager;
    public ArrayList<AccInfo> m_listCurAccountInfo;
    public ArrayList<AccInfo> m_listGetLinkAccountInfoList;
    private SUILabel label1;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private SUIButton button1;
    private View view6;
    private View view7;
    private HorizontalScrollView scrollView;
    private SUILabel label2;
    private SUILabel label3;
    private SUIAccount accountSelector;
    private SUIButton button2;
    private SUILabel label4;
    private SUIButton button3;
    private SUILabel label5;
    private SUILabel label6;
    private SUIButton button4;
    private SUINumberInput numberInput;
    private SUILabel label7;
    private SUILabel label8;
    private SUILabel label9;
    private SUIButton button5;
    ChulgeumConfirmPopup confirmPopup;
    private SUILabel label10;
    private SUILabel label11;
    private SUILabel label12;
    private HashMap<String, WingDataController> controllerMap;
    private AccInfo accountInfo;
    WingPacketManager packetManager;
    private WingDataController accountInfoController;
    private WingDataController dataController1;
    private String text1;
    String bankCode;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private String text10;
    private String text11;
    private String text12;
    private String text13;
    private String text14;
    private String text15;
    private String text16;
    private SUIButton button6;
    private SUIAccount accountSlot1;
    private SUILabel label13;
    private SUILabel feeLabel2;
    private SUILabel label14;
    private LinearLayout contentLayout;
    private SUILabel labelWithdrawable;
    private SUILabel label15;
    private SUINumberInput amountInput2;
    private SUIButton buttonWithdraw;
    private SUILabel label16;
    private SUILabel labelDepositBank;
    private SUILabel label17;
    private SUILabel balanceLabel2;
    private SUILabel label18;
    private SUILabel label19;
    private SUILabel label20;
    private SUILabel label21;
    private SUILabel label22;
    private SUILabel label23;
    private SUILabel label24;
    private SUILabel label25;
    private SUILabel label26;
    private SUIButton button7;
    String amountText2;
    String seqDataBankCode;
    String seqDataBranchCode;
    SUIAccount accountSlot2;
    private SUILabel label27;
    private SUIDatePicker historyStartDatePicker;
    private SUIDatePicker endDatePicker;
    private SUILabel label28;
    private SUIScrollTable historyTable;
    TableData historyData;
    ArrayList<String> historyKeys;
    private WingDataController accountDataController;
    private WingDataController chulgeumRequestController;
    private WingDataController historyQueryController;
    private WingDataController priceDataController;
    private WingDataController dataController2;
    private WingDataController dataController3;
    private WingDataController dataController4;
    private WingDataController dataController5;
    private WingDataController dataController6;
    private WingDataController dataController7;
    private WingDataController dataController8;
    private WingDataController dataController9;
    private WingDataController dataController10;
    private WingDataController dataController11;
    private SUIAccount accountSlot3;
    private SUILabel label29;
    private SUILabel label30;
    private SUILabel label31;
    private SUILabel label32;
    private SUILabel label33;
    private SUILabel label34;
    private SUILabel label35;
    private SUILabel label36;
    private SUILabel label37;
    private SUILabel label38;
    private SUIButton button8;
    private SUIAccount account;
    private SUILabel label39;
    private SUILabel label40;
    private SUILabel label41;
    private SUILabel label42;
    private SUILabel label43;
    private SUILabel label44;
    private SUILabel label45;
    private SUIButton button9;
    private SUIAccount accountSearch;
    private SUILabel label46;
    private SUILabel label47;
    private SUILabel label48;
    private SUIComboButton comboButton1;
    private SUILabel label49;
    private SUILabel label50;
    private SUILabel label51;
    private SUILabel label52;
    private SUIDatePicker datePicker;
    private String text17;
    private String text18;
    private String text19;
    private String text20;
    private SUIButton button10;
    private SUIButton button11;
    private SUILabel label53;
    private SUIComboButton comboButton2;
    private SUILabel label54;
    private SUIButton button12;
    private SUIAccount accountSlot6;
    private SUILabel label55;
    private SUILabel label56;
    private SUILabel label57;
    private SUILabel label58;
    private SUILabel label59;
    private SUILabel label60;
    private SUILabel label61;
    private SUILabel label62;
    private String text21;
    private String text22;
    private String text23;
    private SUILabel label63;
    private SUILabel label64;
    private SUILabel label65;
    private SUILabel label66;
    private SUILabel label67;
    private SUIButton button13;
    private final int stepFirst;
    private final int stepSecond;
    private final int stepThird;
    private final int stepFourth;
    private final int sectionCode;
    private final int stepSixth;
    private final int stepSeventh;
    private String initText;
    private String initText2;
    boolean isRequested;
    private boolean isProcessing;
    private boolean isFirstPage;

    public ISAChulgeum() {
        stepFirst = 0;
        stepSecond = 1;
        stepThird = 2;
        stepFourth = 3;
        sectionCode = 4;
        stepSixth = 5;
        stepSeventh = 6;
        initText = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        initText2 = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        isRequested = false;
        isProcessing = false;
        isFirstPage = true;
    }

    private String formatDate(String dateStr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String firstPart = (String) dateStr.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(dateStr, 0, 4);
        StringBuilder withFirstPart = (StringBuilder) builder.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(builder, firstPart);
        String firstSeparator = StringDecryptor.decryptBytesD(new byte[]{-60}, -1595574113, 1394176938, 1406455514);
        StringBuilder withFirstSeparator = (StringBuilder) withFirstPart.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withFirstPart, firstSeparator);
        String secondPart = (String) dateStr.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(dateStr, 4, 6);
        StringBuilder withSecondPart = (StringBuilder) withFirstSeparator.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withFirstSeparator, secondPart);
        String secondSeparator = StringDecryptor.decryptBytesD(new byte[]{-60}, -1595574113, 1394176938, 1406455514);
        StringBuilder withSecondSeparator = (StringBuilder) withSecondPart.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withSecondPart, secondSeparator);
        String thirdPart = (String) dateStr.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(dateStr, 6, 8);
        StringBuilder withThirdPart = (StringBuilder) withSecondSeparator.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withSecondSeparator, thirdPart);
        return (String) withThirdPart.getClass()
                .getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{},
                408452707)).invoke(withThirdPart);
    }

    final void clearSecureInput(int tabId, boolean z) {
        if (!z) {
            if (tabId == 0) {
                this.accountSelector.setSecureInput(0);
            } else if (tabId == 1) {
                this.accountSlot1.setSecureInput(0);
            } else if (tabId == 2) {
                this.accountSlot2.setSecureInput(0);
            } else if (tabId == 3) {
                this.accountSlot3.setSecureInput(0);
            } else if (tabId == 4) {
                this.account.setSecureInput(0);
            }
            if (tabId == 5) {
                this.accountSearch.setSecureInput(0);
            } else if (tabId == 6) {
                this.accountSlot6.setSecureInput(0);
            }
        }
        onTabSelected(tabId);
    }

    private void queryAccountDetail() {
        try {
            String fullAccountNumber = accountSlot1.getFullAccountNumber();
            String accountPrefix = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
            String accountSuffix = (String) fullAccountNumber2.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
            String encPassword = accountSlot1.getEncPassword();
            String passwordType = StringDecryptor.decryptBytesD(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
            String queryFlag = StringDecryptor.decryptBytesL(-194927344, -1625126654, 611373312, 1516818428, new byte[]{78});
            String queryOption = StringDecryptor.decryptBytesJ(1942986108, 1236167241, new byte[]{}, -1517501707, -121422719);
            this.accountDataController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPassword, passwordType, queryFlag, queryOption);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void handleAccountResponse(WingDataController response) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (!response.errorExist()) {
            requestConfirm();
            feeLabel2.setText(response.getSeqData()[7]);
            labelWithdrawable.setText(response.getSeqData()[2]);
            Integer withdrawable = Util.parseInteger(response.getSeqData()[2]);
            if (((Integer) withdrawable.getClass()
                    .getMethod(StringDecryptor.decryptBytesG(2092275743, 721209557, -426467699,
                    new byte[]{})).invoke(withdrawable)).intValue() > 0) {
                setButtonEnabled(buttonWithdraw, true);
            }
            amountInput2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
            labelDepositBank.setText(response.getSeqData()[12]);
            balanceLabel2.setText(response.getSeqData()[16]);
            this.seqDataBankCode = response.getSeqData()[21];
            this.seqDataBranchCode = response.getSeqData()[22];
            return;
        }
        showToast(response.getErrorMessage());
    }

    final void requestWithdraw2() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber2.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
        String encPassword = accountSlot1.getEncPassword();
        String passwordType = StringDecryptor.decryptBytesD(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
        String queryFlag = StringDecryptor.decryptBytesL(-194927344, -1625126654, 611373312, 1516818428, new byte[]{78});
        String paddedAmount = Util.FillZeroWithValue(amountText2, 15);
        String queryOption = StringDecryptor.decryptBytesJ(1942986108, 1236167241, new byte[]{}, -1517501707, -121422719);
        String padding = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 500);
        chulgeumRequestController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPassword, passwordType, queryFlag, paddedAmount, queryOption, padding);
    }

    private void handleWithdrawResult2(WingDataController response) {
        if (!response.errorExist()) {
            amountInput2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
            popupManager.showPopup(StringDecryptor.decryptBytesK(1509343493, -122266881, -235929769, new byte[]{}, 944267642));
            onTabSelected(accountIndex);
            return;
        }
        showToast(response.getErrorMessage());
    }

    final void queryHistory() {
        try {
            String searchCode = StringDecryptor.decryptBytesJ(2077510587, -1562927536, new byte[]{}, 1445421081, -894014230);
            String startDate = historyStartDatePicker.getDate();
            String endDate = endDatePicker.getDate();
            String branchCode = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 12);
            String dummyValue = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 3);
            String spaceFill3 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 8);
            String fullAccountNumber = accountSlot1.getFullAccountNumber();
            String accountPrefix = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
            String accountSuffix = (String) fullAccountNumber2.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
            ArrayList<String> keys = this.historyKeys;
            keys.getClass().getMethod(StringDecryptor.decryptTriple(-1010301368, new byte[]{}, -589429482, -1868524932))
                    .invoke(keys);
            isFirstPage = true;
            historyData.clearTableData();
            historyQueryController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), searchCode, startDate, endDate, branchCode, dummyValue, spaceFill3, accountPrefix, accountSuffix);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void handleHistoryResponse(WingDataController response) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (!response.errorExist()) {
            TableData data = response.getGridData();
            if (response.isNextDate()) {
                this.isFirstPage = false;
            } else {
                this.isFirstPage = true;
            }
            for (int i = 0; i < data.size(); i++) {
                String[] rows = data.get(i);
                String[] historyRow = new String[5];

                StringBuffer stringBuffer = new StringBuffer();
                String formattedDate = DataFormatter.GetFormattedString(rows[0], 8192);
                stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(stringBuffer, formattedDate);
                String firstSeparator = StringDecryptor.decryptLeadingKey(-995742349, new byte[]{}, -48768379, 286336110, -841365957);
                StringBuffer afterFirstSeparator = (StringBuffer) stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(stringBuffer, firstSeparator);
                String firstSource = rows[1];
                String firstPart = (String) firstSource.getClass()
                        .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                        -1258022739, -1320351292), int.class, int.class).invoke(firstSource, 0, 2);
                afterFirstSeparator.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(afterFirstSeparator, firstPart);
                String secondSeparator = StringDecryptor.decryptBytesJ(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                StringBuffer afterSecondSeparator = (StringBuffer) stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(stringBuffer, secondSeparator);
                String secondSource = rows[1];
                String secondPart = (String) secondSource.getClass()
                        .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                        -1258022739, -1320351292), int.class, int.class).invoke(secondSource, 2, 4);
                afterSecondSeparator.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(afterSecondSeparator, secondPart);

                historyRow[0] = (String) stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707)).invoke(stringBuffer);

                historyRow[1] = rows[6];
                historyRow[2] = rows[9];
                historyRow[3] = rows[7];
                historyRow[4] = rows[15];
                ArrayList<String> keys = this.historyKeys;
                String rowKey = rows[14];
                ((Boolean) keys.getClass()
                        .getMethod(StringDecryptor.decryptPair(new byte[]{}, -2021871181, 337231835), Object.class)
                        .invoke(keys, rowKey)).booleanValue();
                this.historyData.add(historyRow);
            }
            historyTable.setTableData(historyData);
            historyTable.notifyDataSetChanged();
            popupManager.showTostPopup(response.getErrorMessage());
            return;
        }
        showToast(response.getErrorMessage());
    }

    final void queryLinkedAccount(String bankCode, String accountNumber) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber2.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
        String encPassword = accountSlot1.getEncPassword();
        String passwordType = StringDecryptor.decryptBytesD(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
        priceDataController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPassword, passwordType, bankCode, accountNumber);
    }

}
