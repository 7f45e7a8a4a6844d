package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import rentebex.base.BaseActivity;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements HLUIComboButton.OnComboListener, View.OnClickListener,
        LLUIPopup.OnLUIModalListener, LLUIScrollTable.OnScrollTableListener, HLUIAccount.$OnAccountSearchListener, HLUIComboButton.OnClick2Listener {

    private SUILabel titleLabel;
    private SUIComboButton typeCombo;
    private String dateText;
    private WingDataController accountQueryOne;
    private WingDataController accountQueryTwo;
    private WingDataController accountQueryThree;
    private SUILabel haejiDateLabel, dateLabel2, labelTarget6, accountNameLabel2;
    private SUILabel accountLabel2;
    private SUIComboButton optionCombo;
    private SUILabel optionLabel;
    private String dateText3;
    private String dateText4;
    private SUIButton buttonAction1, buttonAction2;
    private SUIButton confirmButton;
    private SUIAccount account;

    private void checkDateResult(WingDataController dataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (!dataController.errorExist()) {
            StringBuilder builder = new StringBuilder();
            String text = this.dateText;
            Method substring = text.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String year = (String) substring.invoke(text, 0, 4);
            Method append = builder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder year2 = (StringBuilder) append.invoke(builder, year);
            String str = StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 664162154, -2086666573, 209387418, 2021094178);
            Method append2 = year2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr = (StringBuilder) append2.invoke(year2, str);
            String text2 = this.dateText;
            Method substring2 = text2.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String month = (String) substring2.invoke(text2, 4, 6);
            Method append3 = dateStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr2 = (StringBuilder) append3.invoke(dateStr, month);
            String str2 = StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 664162154, -2086666573, 209387418, 2021094178);
            Method append4 = dateStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr3 = (StringBuilder) append4.invoke(dateStr2, str2);
            String text3 = this.dateText;
            Method substring3 = text3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String day = (String) substring3.invoke(text3, 6, 8);
            Method append5 = dateStr3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder totalStr = (StringBuilder) append5.invoke(dateStr3, day);
            Method toString = totalStr.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            this.dateText = (String) toString.invoke(totalStr);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decryptKeyDataKey(340428978, new byte[]{}, -1893625422));
            final Date date = new Date();
            Class<?> format = simpleDateFormat.getClass();
            Class<?>[] clsArr = new Class[1];
            clsArr[0] = Date.class;
            Method format2 = format.getMethod(StringDecryptor.decryptFourKeysThenData(157329672, -1655246958, 1551460604, 106494514, new byte[]{}), clsArr);
            String nowDateStr = (String) format2.invoke(simpleDateFormat, date);
            String text4 = this.dateText;
            Method compareTo = text4.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1747759493, 1427952863, -1715526136, 641853573), String.class);
            int result = (int) compareTo.invoke(text4, nowDateStr);
            if (result > 0) {
                showConfirmPopup();
            } else {
                showInfoPopup2();
            }
        } else {
            showToast(dataController.getErrorMessage());
        }
    }

    private void requestFirstQuery() {
        try {
            String substring = account.getFullAccountNumber();
            Method substring2 = substring.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accNo = (String) substring2.invoke(substring, 0, 8);
            String substring3 = account.getFullAccountNumber();
            Method substring4 = substring3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accSuffix = (String) substring4.invoke(substring3, 8, 10);
            String fullPassword = account.getEncPassword();
            accountQueryOne.Query(StringDecryptor.decryptThreeKeysDataKey(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accNo, accSuffix, fullPassword, StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 1104284868, -1369514613, -2143039675));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void showSummary(WingDataController dataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!dataController.errorExist()) {
            resetSummary();
            String rawDate = dataController.getSeqData()[0];
            String rawTime = dataController.getSeqData()[1];
            StringBuilder builder = new StringBuilder();
            Method substring = rawDate.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String year = (String) substring.invoke(rawDate, 0, 4);
            Method append = builder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder year2 = (StringBuilder) append.invoke(builder, year);
            String str = StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, -1595574113, 1394176938, 1406455514);
            Method append2 = year2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr = (StringBuilder) append2.invoke(year2, str);
            Method substring2 = rawDate.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String month = (String) substring2.invoke(rawDate, 4, 6);
            Method append3 = dateStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr2 = (StringBuilder) append3.invoke(dateStr, month);
            String str2 = StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, -1595574113, 1394176938, 1406455514);
            Method append4 = dateStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr3 = (StringBuilder) append4.invoke(dateStr2, str2);
            Method substring3 = rawDate.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String day = (String) substring3.invoke(rawDate, 6, 8);
            Method append5 = dateStr3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder totalStr = (StringBuilder) append5.invoke(dateStr3, day);
            Method toString = totalStr.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            String formattedDate = (String) toString.invoke(totalStr);
            Method length = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 684178972, -1227842839, 1196475523));
            int timeLength = (int) length.invoke(rawTime);
            if (timeLength == 4) {
                StringBuilder builder2 = new StringBuilder();
                Method substring4 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                String hour = (String) substring4.invoke(rawTime, 0, 2);
                Method append6 = builder2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder hourStr = (StringBuilder) append6.invoke(builder2, hour);
                String str3 = StringDecryptor.decryptTwoKeysDataTwoKeys(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                Method append7 = hourStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder minuteStr = (StringBuilder) append7.invoke(hourStr, str3);
                Method substring5 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                String minute = (String) substring5.invoke(rawTime, 2, 4);
                Method append8 = minuteStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder minuteStr2 = (StringBuilder) append8.invoke(minuteStr, minute);
                String str4 = StringDecryptor.decryptTwoKeysThenData(-547989266, -2106301609, new byte[]{});
                Method append9 = minuteStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder timeStr = (StringBuilder) append9.invoke(minuteStr2, str4);
                Method toString2 = timeStr.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
                String timeStr2 = (String) toString2.invoke(timeStr);
                rawTime = timeStr2;
            } else {
                Method length2 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 684178972, -1227842839, 1196475523));
                int len = (int) length2.invoke(rawTime);
                if (len == 6) {
                    StringBuilder builder3 = new StringBuilder();
                    Method substring6 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                    String hour2 = (String) substring6.invoke(rawTime, 0, 2);
                    Method append10 = builder3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder hourStr2 = (StringBuilder) append10.invoke(builder3, hour2);
                    String str5 = StringDecryptor.decryptTwoKeysDataTwoKeys(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                    Method append11 = hourStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder minuteStr3 = (StringBuilder) append11.invoke(hourStr2, str5);
                    Method substring7 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                    String minute2 = (String) substring7.invoke(rawTime, 2, 4);
                    Method append12 = minuteStr3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder minuteStr4 = (StringBuilder) append12.invoke(minuteStr3, minute2);
                    String str6 = StringDecryptor.decryptTwoKeysDataTwoKeys(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                    Method append13 = minuteStr4.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder secondStr = (StringBuilder) append13.invoke(minuteStr4, str6);
                    Method substring8 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                    String second = (String) substring8.invoke(rawTime, 4, 6);
                    Method append14 = secondStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder secondStr2 = (StringBuilder) append14.invoke(secondStr, second);
                    Method toString3 = secondStr2.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
                    String timeStr3 = (String) toString3.invoke(secondStr2);
                    rawTime = timeStr3;
                }
            }
            StringBuilder dateBuilder = new StringBuilder();
            Method append25 = dateBuilder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder fullBuilder = (StringBuilder) append25.invoke(dateBuilder, formattedDate);
            String str11 = StringDecryptor.decryptThreeKeysThenData(-1180738004, 237836031, 2136296035, new byte[]{-127});
            Method append26 = fullBuilder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder plusStr = (StringBuilder) append26.invoke(fullBuilder, str11);
            Method append27 = plusStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder finalBuilder = (StringBuilder) append27.invoke(plusStr, rawTime);
            Method toString6 = finalBuilder.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            String finalDate = (String) toString6.invoke(finalBuilder);
            String cashable = dataController.getSeqData()[18];
            String netAsset = dataController.getSeqData()[24];
            haejiDateLabel.setText(finalDate);
            dateLabel2.setText(cashable);
            labelTarget6.setText(netAsset);
            return;
        }
        showToast(dataController.getErrorMessage());
    }

    private void requestSecondQuery() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String substring = account.getFullAccountNumber();
        Method substring2 = substring.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String accNo = (String) substring2.invoke(substring, 0, 8);
        String substring3 = account.getFullAccountNumber();
        Method substring4 = substring3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String accSuffix = (String) substring4.invoke(substring3, 8, 10);
        String accPassword = account.getEncPassword();
        accountQueryTwo.Query(StringDecryptor.decryptThreeKeysDataKey(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accNo, accSuffix, accPassword, StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 1104284868, -1369514613, -2143039675));
    }

    private void handleStatusResult(WingDataController dataController) {
        if (!dataController.errorExist()) {
            showWarningPopup();
        } else {
            showToast(dataController.getErrorMessage());
        }
    }

    private void requestThirdQuery() {
        try {
            String substring = account.getFullAccountNumber();
            Method substring2 = substring.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accNo = (String) substring2.invoke(substring, 0, 8);
            String substring3 = account.getFullAccountNumber();
            Method substring4 = substring3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accSuffix = (String) substring4.invoke(substring3, 8, 10);
            String fullPassword = account.getEncPassword();
            accountQueryThree.Query(StringDecryptor.decryptThreeKeysDataKey(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accNo, accSuffix, fullPassword, StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 1104284868, -1369514613, -2143039675));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void applyComboState(WingDataController dataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String accountNumber;
        String accountName;
        String dateTime;
        String extraInfo;
        String errMsg;
        int selectIndex = 0;
        if (!dataController.errorExist()) {
            resetSelections();
            typeCombo.setEnabled(true);
            optionCombo.setEnabled(true);
            accountNumber = dataController.getSeqData()[0];
            dateTime = dataController.getSeqData()[1];
            extraInfo = dataController.getSeqData()[2];
            accountName = dataController.getSeqData()[3];
            dateText3 = dateTime;
            dateText4 = extraInfo;
            accountLabel2.setText(accountNumber);
            String str = StringDecryptor.decryptFourKeysThenData(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            Method equals = dateTime.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equalsStr = (boolean) equals.invoke(dateTime, str);
            if (equalsStr) {
                typeCombo.setComboSelectIndex(0);
                optionCombo.setVisibility(View.INVISIBLE);
            } else {
                String str2 = StringDecryptor.decryptKeyDataKey(743497039, new byte[]{}, 203555596);
                Method equals2 = dateTime.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                boolean equals3 = (boolean) equals2.invoke(dateTime, str2);
                if (equals3) {
                    String str3 = StringDecryptor.decryptFourKeysThenData(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
                    Method equals4 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                    boolean equals5 = (boolean) equals4.invoke(extraInfo, str3);
                    if (equals5) {
                        selectIndex = 0;
                    } else {
                        String str4 = StringDecryptor.decryptKeyDataKey(743497039, new byte[]{}, 203555596);
                        Method equals6 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                        boolean equals7 = (boolean) equals6.invoke(extraInfo, str4);
                        if (equals7) {
                            selectIndex = 1;
                        } else {
                            String str5 = StringDecryptor.decryptKeyDataTwoKeys(-1193438401, new byte[]{73}, -1660485272, 1987583443);
                            Method equals8 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                            boolean matchesThird = (boolean) equals8.invoke(extraInfo, str5);
                            if (matchesThird) {
                                selectIndex = 2;
                            }
                        }
                    }
                    typeCombo.setComboSelectIndex(1);
                    optionLabel.setVisibility(View.VISIBLE);
                    optionCombo.setVisibility(View.VISIBLE);
                    optionCombo.setComboSelectIndex(selectIndex);
                    buttonAction1.setVisibility(View.VISIBLE);
                    buttonAction2.setVisibility(View.VISIBLE);
                    confirmButton.setEnable(false);
                } else {
                    String msgString = StringDecryptor.decryptTwoKeysDataTwoKeys(512801551, 1215102176, new byte[]{}, -1344133633, -685581314);
                    showToast(msgString);
                }
            }
            accountNameLabel2.setText(accountName);
            String str6 = StringDecryptor.decryptFourKeysThenData(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            Method equals9 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equals10 = (boolean) equals9.invoke(extraInfo, str6);
            if (equals10) {
                optionCombo.setComboSelectIndex(0);
                return;
            }
            String str7 = StringDecryptor.decryptKeyDataKey(743497039, new byte[]{}, 203555596);
            Method equals11 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equals12 = (boolean) equals11.invoke(extraInfo, str7);
            if (equals12) {
                optionCombo.setComboSelectIndex(1);
                return;
            }
            String str8 = StringDecryptor.decryptKeyDataTwoKeys(-1193438401, new byte[]{73}, -1660485272, 1987583443);
            Method equals13 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equals14 = (boolean) equals13.invoke(extraInfo, str8);
            if (equals14) {
                optionCombo.setComboSelectIndex(2);
                return;
            }
            errMsg = StringDecryptor.decryptTwoKeysDataKey(1285423845, 1582308484, new byte[]{}, -1172492362);
        } else {
            errMsg = dataController.getErrorMessage();
        }
        showToast(errMsg);
    }

}
