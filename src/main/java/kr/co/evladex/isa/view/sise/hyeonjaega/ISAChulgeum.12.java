package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.AccountInfo;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import raltavio.data.DataFormatter;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum
        extends BaseActivity
        implements HLUIComboButton.$OnComboListener,
                   View.OnClickListener,
                   LLUIPopup.$OnLUIModalListener,
                   LLUIScrollTable.$OnScrollTableListener,
                   HLUIAccount.$OnAccountSearchListener,
                   HLUIComboButton.$OnClick2Listener
{

    private View fifthSectionView;
    private SUIAccount accountSelector;
    private SUINumberInput amountInput;
    private SUILabel accountLabel;
    private SUILabel accountNameLabel;
    private SUIButton buttonConfirm1;

    // Child views are looked up through a reflectively resolved method of the section view.
    private void initViews3()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        View fifthSectionView = this.fifthSectionView;
        String viewId3 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter3 = fifthSectionView.getClass().getMethod(viewId3, int.class);
        this.account = (SUIAccount) viewGetter3.invoke(fifthSectionView, R.id.widthdraw_account_haejinaeyeoktab);
        this.account.setStyle(11);
        this.account.setOnAccountSearchListener(this);

        View fifthSectionView1 = this.fifthSectionView;
        String viewId15 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter15 = fifthSectionView1.getClass().getMethod(viewId15, int.class);
        this.labelTarget1 = (SUILabel) viewGetter15.invoke(fifthSectionView1, R.id.withdraw_title_haejinaeyeoktab1);
        this.labelTarget1.setTextColorID(R.color.IpchulgeumTitle);
        this.labelTarget1.setText(StringDecryptor.decryptBytesC(-1685808511, -1085175661, new byte[]{}));
        this.labelTarget1.setBold();
        View fifthSectionView2 = this.fifthSectionView;
        String viewId4 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter4 = fifthSectionView2.getClass().getMethod(viewId4, int.class);
        this.haejiDateLabel = (SUILabel) viewGetter4.invoke(fifthSectionView2, R.id.withdraw_haeji_date);
        this.haejiDateLabel.setTextColorID(R.color.black);
        View fifthSectionView3 = this.fifthSectionView;
        String viewId5 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter5 = fifthSectionView3.getClass().getMethod(viewId5, int.class);
        this.labelTarget3 = (SUILabel) viewGetter5.invoke(fifthSectionView3, R.id.withdraw_title_haejinaeyeoktab2);
        this.labelTarget3.setTextColorID(R.color.IpchulgeumTitle);
        this.labelTarget3.setText(StringDecryptor.decryptBytesA(new byte[]{}, -2100938104, 1844481313));
        this.labelTarget3.setBold();

        View fifthSectionView4 = this.fifthSectionView;
        String viewId6 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter6 = fifthSectionView4.getClass().getMethod(viewId6, int.class);
        this.dateLabel2 = (SUILabel) viewGetter6.invoke(fifthSectionView4, R.id.withdraw_haejiyejung_date_naeyeok);
        this.dateLabel2.setFormatter(8192);
        this.dateLabel2.setTextColorID(R.color.black);

        View fifthSectionView5 = this.fifthSectionView;
        String viewId7 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter7 = fifthSectionView5.getClass().getMethod(viewId7, int.class);
        this.labelTarget5 = (SUILabel) viewGetter7.invoke(fifthSectionView5, R.id.withdraw_title_haejinaeyeoktab3);
        this.labelTarget5.setTextColorID(R.color.IpchulgeumTitle);
        this.labelTarget5.setText(StringDecryptor.decryptBytesF(-216804645, -1729156190, new byte[]{}, 1859274671));
        this.labelTarget5.setBold();
        View fifthSectionView6 = this.fifthSectionView;
        String viewId8 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter8 = fifthSectionView6.getClass().getMethod(viewId8, int.class);
        this.labelTarget6 = (SUILabel) viewGetter8.invoke(fifthSectionView6, R.id.withdraw_label_sangpumname);
        this.labelTarget6.setTextColorID(R.color.black);
        View fifthSectionView7 = this.fifthSectionView;
        String viewId9 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter9 = fifthSectionView7.getClass().getMethod(viewId9, int.class);
        this.labelTarget7 = (SUILabel) viewGetter9.invoke(fifthSectionView7, R.id.withdraw_haejinaeyeok_img_info1);
        View fifthSectionView8 = this.fifthSectionView;
        String viewId10 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter10 = fifthSectionView8.getClass().getMethod(viewId10, int.class);
        this.buttonTarget = (SUIButton) viewGetter10.invoke(fifthSectionView8, R.id.withdraw_btn_haejicancel);
        this.buttonTarget.setTextColorID(R.color.white);
        this.buttonTarget.setText(StringDecryptor.decryptBytesH(new byte[]{}, -224899342, -1053991340, 489662677, -123399487));
        this.buttonTarget.setBold();
        this.buttonTarget.setOnClickListener(this);
    }

    private void updateAccountInfo()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        AccountInfo selectedAccountInfo = App.getInstance().getAccountManager().getSelectedISAAccountInfo();
        if (selectedAccountInfo == null) {
            this.accountLabel.setText(StringDecryptor.decryptBytesC(-2071004585, 1270444114, new byte[]{}));
            this.buttonConfirm1.setEnable(false);
            LUINotiPopup popup = new LUINotiPopup(this,
                    StringDecryptor.decryptBytesB(1820670278, new byte[]{}, 1475382121),
                    StringDecryptor.decryptBytesA(new byte[]{}, 1612770803, -1571234015),
                    StringDecryptor.decryptBytesI(-113172879, new byte[]{}, -983339550, -977961980, -311342791));
            popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                @Override
                public void onPressYes() {
                    finish();
                }

                @Override
                public void onPressNo() {
                }
            });
            popup.showDialog();
            return;
        } else {
            String accountName = App.getInstance().getAccountManager().getISAAccountName();
            String accountSeq = App.getInstance().getAccountManager().getISAAccountSeq();
            SUILabel suiLabel = this.accountLabel;
            StringBuilder sb = new StringBuilder();
            String accountNumber = selectedAccountInfo.getAccountNumber();
            Method getter68 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter68.invoke(sb, accountNumber);
            String separator = StringDecryptor.decryptBytesH(new byte[]{}, 664162154, -2086666573, 209387418, 2021094178);
            Method getter70 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter70.invoke(sb, separator);
            Method getter71 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter71.invoke(sb, accountSeq);
            String closingParen = StringDecryptor.decryptBytesG(1861865839, -1113859333, -2016976348, new byte[]{});
            Method getter66 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter66.invoke(sb, closingParen);
            Method getter67 = sb.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            String displayText = (String) getter67.invoke(sb);
            suiLabel.setText(displayText);
            this.accountNameLabel.setText(accountName);
            this.queryCustomer();
            return;
        }
    }

    private String amount;
    private HashMap<String, WingDataController> controllerMap;
    private WingDataController accountInfoController;
    private WingDataController chulgeumController;

    private void queryWithdrawal()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String fullAcct1 = this.accountSelector.getFullAccountNumber();
        Method substringMethod = fullAcct1.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String prefix = (String) substringMethod.invoke(fullAcct1, 0, 8);

        String fullAcct2 = this.accountSelector.getFullAccountNumber();
        Method suffixMethod = fullAcct2.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String suffix = (String) suffixMethod.invoke(fullAcct2, 8, 10);
        String serviceId = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
        this.cancelController.Query(serviceId, prefix, suffix);
    }

    private void showInfoPopup2() {
        String header = StringDecryptor.decryptBytesJ(1270875602, -1271410409, new byte[]{}, -405401788, -187942329);
        String body = StringDecryptor.decryptBytesC(208698897, -920036656, new byte[]{});
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        LUINotiPopup popup = new LUINotiPopup(this, header, body, confirm);
        popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public void onPressYes() {
                ISAChulgeum.this.finish();
            }

            @Override
            public void onPressNo() {
            }
        });
        popup.showDialog();
    }

    private void showConfirmPopup() {
        String header = StringDecryptor.decryptBytesJ(1270875602, -1271410409, new byte[]{}, -405401788, -187942329);
        String body = StringDecryptor.decryptBytesJ(-1819109342, -1816841335, new byte[]{}, -124401144, -493579338);
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        LUINotiPopup popup = new LUINotiPopup(this, header, body, confirm);
        popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public void onPressYes() {
                ISAChulgeum.this.finish();
            }

            @Override
            public void onPressNo() {
            }
        });
        popup.showDialog();
    }

    private void showWarningPopup() {
        String header = StringDecryptor.decryptBytesI(1460705535, new byte[]{}, 1042476420, 1755244299, 1471882008);
        String body = StringDecryptor.decryptBytesK(-525258876, 812869018, 298434731, new byte[]{}, -1273029256);
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        LUINotiPopup popup = new LUINotiPopup(this, header, body, confirm);
        popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public void onPressYes() {
                ISAChulgeum.this.finish();
            }

            @Override
            public void onPressNo() {
            }
        });
        popup.showDialog();
    }

    private void queryAmount()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String fullAcct1 = this.accountSelector.getFullAccountNumber();
        Method substringMethod = fullAcct1.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String prefix = (String) substringMethod.invoke(fullAcct1, 0, 8);

        String fullAcct2 = this.accountSelector.getFullAccountNumber();
        Method suffixMethod = fullAcct2.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String suffix = (String) suffixMethod.invoke(fullAcct2, 8, 10);
        CharSequence seq = this.amountInput.getText();
        Method toStringMethod = seq.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
        this.amount = (String) toStringMethod.invoke(seq);
        this.amount = DataFormatter.removeComma(this.amount);
        String paddedAmount = Util.FillZeroWithValue(this.amount, 15);
        String serviceId = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
        this.accountInfoController.Query(serviceId, prefix, suffix, paddedAmount);
    }

    private void queryCustomer()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String custNo = App.getInstance().getMainStartActivityContext().getCustNum();
        String emptyStr = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        Method equalsMethod = custNo.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
        if (! (Boolean) equalsMethod.invoke(custNo, emptyStr)) {
            String serviceId = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
            String paddedCust = Util.FillSpaceWithValue(custNo, 8);
            this.chulgeumController.Query(serviceId, paddedCust);
        }
    }

    private WingDataController accountDataController;
    private WingDataController chulgeumRequestController;
    private WingDataController historyQueryController;
    private WingDataController priceDataController;
    private WingDataController accountCheckQuery;
    private WingDataController confirmQuery;
    private WingDataController accountQueryOne;
    private WingDataController balanceDataController;
    private WingDataController certController;
    private WingDataController accountQueryTwo;
    private WingDataController cancelController;
    private WingDataController accountQueryThree;
    private WingDataController accountQueryController;
    private WingDataController resultDataController;

    // Creates a data controller for the service and stores it in the map under the given key.
    private void registerController(String key, String serviceId)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        WingDataController ctrl = (WingDataController) this.addDC(2, serviceId);
        HashMap<String, WingDataController> map = this.controllerMap;
        Method putMethod = map.getClass().getMethod(StringDecryptor.decryptBytesB(2139985524, new byte[]{}, 1629971864), Object.class, Object.class);
        putMethod.invoke(map, key, ctrl);
    }

    private void initControllersGroupA()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        this.accountDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesD(new byte[]{}, -1503403684, 1531980449, -108220242));
        this.chulgeumRequestController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesA(new byte[]{}, -947878638, 962269223));
        this.historyQueryController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesK(276658090, 1082162083, -1438500670, new byte[]{}, 1951088481));
        this.priceDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesG(-1947482835, -1503537768, 482299185, new byte[]{}));
        this.accountCheckQuery = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesL(63458358, -322872182, 634349328, -996102839, new byte[]{}));
        this.confirmQuery = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesB(-2054091060, new byte[]{}, 545265389));
    }

    private SUIAccount account;
    private SUILabel labelTarget1;
    private SUILabel haejiDateLabel;
    private SUILabel labelTarget3;
    private SUILabel dateLabel2;
    private SUILabel labelTarget5;
    private SUILabel labelTarget6;
    private SUILabel labelTarget7;
    private SUIButton buttonTarget;
    private SUIButton confirmButton;

    private void initControllersGroupB()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        this.accountQueryOne = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesL(-1051775602, -287255369, 1645381906, 2121286388, new byte[]{}));
        this.balanceDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesF(1153991389, 1370090921, new byte[]{}, 1642718542));
        this.certController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesF(153541725, 237432449, new byte[]{}, 1781878620));
        this.accountQueryTwo = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesB(-1147279751, new byte[]{}, 1008614674));
        this.cancelController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesK(-1786316116, -1110941339, 1989901502, new byte[]{}, 340554433));
        this.accountQueryThree = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesD(new byte[]{}, -1559397791, 11668825, -2044714470));
        this.accountQueryController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesB(-197850359, new byte[]{}, 1978759659));
        this.resultDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesD(new byte[]{}, 2053861175, 506460651, -588542028));
    }

    private void enableConfirm() {
        GlobalValues.g_isCallbackRight = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        this.confirmButton.setEnable(true);
    }

}
