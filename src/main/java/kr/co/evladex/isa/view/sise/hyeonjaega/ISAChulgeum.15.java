package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quarira.transkey.TransKeyActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import privovik.sui.SUIRadioButton;
import rentebex.base.BaseActivity;
import rentebex.manager.ConversionPixelToDpi;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements HLUIComboButton.$OnComboListener, View.OnClickListener,
        LLUIPopup.$OnLUIModalListener, LLUIScrollTable.$OnScrollTableListener, HLUIAccount.$OnAccountSearchListener,
        HLUIComboButton.$OnClick2Listener {
    private SUIRadioButton tabBar;
    int currentTab;
    private SystemPopupManager popupManager;
    public ArrayList<AccInfo> m_listCurAccountInfo;
    private View depositTabView;
    private View withdrawTabView;
    private View historyTabView;
    private View cancelRequestTabView;
    private View cancelHistoryTabView;
    private View maturityRequestTabView;
    private View maturityHistoryTabView;
    private SUILabel labelAmount2;
    private SUILabel labelTitle1;
    private SUIAccount accountSelector;
    private SUILabel balanceLabel;
    private SUIButton buttonSearch2;
    private SUILabel amountLabel;
    private SUILabel feeLabel;
    private SUIButton allCashButton;
    private SUINumberInput amountInput;
    private SUILabel accountLabel;
    private SUILabel accountNumberTitleLabel;
    private SUILabel accountNameLabel;
    private SUIButton buttonConfirm1;
    ChulgeumConfirmPopup confirmPopup;
    private HashMap<String, WingDataController> controllerMap;
    private AccInfo accountInfo;
    WingPacketManager packetManager;
    private WingDataController chulgeumController;
    private String accountNumber;
    String bankCode;
    private String amount;
    private String feeLimit;
    private String otpNumber;
    private String certPassword;
    private String isOTPLock;
    private String isOnceTransfer;
    private String bankName;
    private String branchCode;
    private String recipientName;
    private String currencyName;
    private String pendingFlag;
    private String lastResponse;
    private String accountNumber2;
    SUIAccount historyAccountSelector;
    private WingDataController historyQueryController;
    private SUIComboButton typeCombo;
    private SUIButton buttonAction1;
    private SUIButton buttonAction2;
    private SUILabel optionLabel;
    private SUIComboButton optionCombo;
    private SUIButton confirmButton;
    private boolean isLoadingNext;

    @Override
    protected void onResume(int i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String oldViewId = App.getInstance().getMainStartActivityContext().getSendInfo().getOldViewId();
        String callbackRight = GlobalValues.g_isCallbackRight;
        String callbackRightValue = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
        // Comparison methods are looked up by encoded name at runtime
        if ((Boolean) callbackRight.getClass()
                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(callbackRight, callbackRightValue)) {
            applyCallbackRight();
        }
        String skipViewId = StringDecryptor.decrypt(new byte[]{}, 639096426, -479805659);
        if ((Boolean) oldViewId.getClass()
                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(oldViewId, skipViewId)) {
            return;
        }
        updateTabView(currentTab, true);
        if (currentTab != 0 && currentTab != 1 || confirmPopup == null || !confirmPopup.isShowing()) {
            String startFlag = GlobalValues.g_isStart;
            String firstStartValue = StringDecryptor.decrypt(new byte[]{}, 1892125488, 1364187521);
            if ((Boolean) startFlag.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(startFlag, firstStartValue)) {
                moveToTab(0);
            } else {
                String startFlagAgain = GlobalValues.g_isStart;
                String secondStartValue = StringDecryptor.decrypt(1255240729, 303254119, new byte[]{}, 316563130, 638830710);
                if ((Boolean) startFlagAgain.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                        new byte[]{}), Object.class).invoke(startFlagAgain, secondStartValue)) {
                    moveToTab(5);
                }
            }
            Method method;
            Object[] args;
            switch (i) {
                case 0:
                    {
                        String viewIdValue = StringDecryptor.decrypt(1292856507, new byte[]{}, -1778920160, 655685515);
                        method = oldViewId.getClass()
                                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                                new byte[]{}), Object.class);
                        args = new Object[]{viewIdValue};
                        break;
                    }
                case 1:
                    {
                        String viewIdValue = StringDecryptor.decrypt(1292856507, new byte[]{}, -1778920160, 655685515);
                        method = oldViewId.getClass()
                                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                                new byte[]{}), Object.class);
                        args = new Object[]{viewIdValue};
                        break;
                    }
                default:
                    return;
            }
            ((Boolean) method.invoke(oldViewId, args)).booleanValue();
            return;
        }
    }

    @Override
    public void onScrollEnd() {
        if (currentTab == 2 && !isLoadingNext && historyAccountSelector.isPasswordOk()) {
            isLoadingNext = true;
            historyQueryController.QueryNext();
        }
    }

    @Override
    public void onSelected(HLUIComboButton parent, LLUIButton item, int position) {
        try {
            parent.setComboTitleColor(Color.BLACK);
            if ((Boolean) parent.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(parent, typeCombo)) {
                if (typeCombo.getSelectIndex() == 1) {
                    optionLabel.setVisibility(View.VISIBLE);
                    optionCombo.setVisibility(View.VISIBLE);
                    buttonAction1.setVisibility(View.VISIBLE);
                    buttonAction2.setVisibility(View.VISIBLE);
                    confirmButton.setEnable(false);
                    return;
                }
                optionLabel.setVisibility(View.INVISIBLE);
                optionCombo.setVisibility(View.INVISIBLE);
                buttonAction1.setVisibility(View.INVISIBLE);
                buttonAction2.setVisibility(View.INVISIBLE);
                confirmButton.setEnable(true);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void setFree() {
        try {
            labelAmount2 = null;
            labelTitle1 = null;
            accountSelector = null;
            balanceLabel = null;
            buttonSearch2 = null;
            amountLabel = null;
            feeLabel = null;
            allCashButton = null;
            amountInput = null;
            accountLabel = null;
            accountNumberTitleLabel = null;
            accountNameLabel = null;
            buttonConfirm1 = null;
            confirmPopup = null;
            if (this.controllerMap != null) {
                controllerMap.getClass()
                        .getMethod(StringDecryptor.decrypt(-1010301368, new byte[]{}, -589429482, -1868524932))
                        .invoke(controllerMap);
                this.controllerMap = null;
            }
            if (this.m_listCurAccountInfo != null) {
                m_listCurAccountInfo.getClass()
                        .getMethod(StringDecryptor.decrypt(-1010301368, new byte[]{}, -589429482, -1868524932))
                        .invoke(m_listCurAccountInfo);
                this.m_listCurAccountInfo = null;
            }
            if (accountInfo != null) {
                accountInfo = null;
            }
            if (packetManager != null) {
                packetManager = null;
            }
            if (popupManager != null) {
                popupManager = null;
            }
            if (accountNumber != null) {
                accountNumber = null;
            }
            if (bankCode != null) {
                bankCode = null;
            }
            if (feeLimit != null) {
                feeLimit = null;
            }
            if (amount != null) {
                amount = null;
            }
            if (otpNumber != null) {
                otpNumber = null;
            }
            if (certPassword != null) {
                certPassword = null;
            }
            if (isOTPLock != null) {
                isOTPLock = null;
            }
            if (isOnceTransfer != null) {
                isOnceTransfer = null;
            }
            if (bankName != null) {
                bankName = null;
            }
            if (branchCode != null) {
                branchCode = null;
            }
            if (recipientName != null) {
                recipientName = null;
            }
            if (currencyName != null) {
                currencyName = null;
            }
            if (pendingFlag != null) {
                pendingFlag = null;
            }
            if (lastResponse != null) {
                lastResponse = null;
            }
            if (accountNumber2 != null) {
                accountNumber2 = null;
            }
            super.setFree();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        setContentView(R.layout.v_job_ipchulgeum_chulgeum);
        tabBar = (SUIRadioButton) findViewById(R.id.isa_ipchulgeum_tab_bar);
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext()
                .getSystemService(StringDecryptor.decrypt(1604341266,
                new byte[]{},
                1509393474, -139993163, 973560809));
        // Each tab's layout is inflated through a method looked up by encoded name
        depositTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_deposit_tab, null);
        withdrawTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_withdraw_tab, null);
        historyTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_history_tab, null);
        cancelRequestTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_haejisinchung_tab, null);
        cancelHistoryTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_haejinaeyeok_tab, null);
        maturityRequestTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_mangisinchung_tab, null);
        maturityHistoryTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_manginaeyeok_tab, null);
        chulgeumController = (WingDataController) addDC(2,
                StringDecryptor.decrypt(486707224, -564854747,
                new byte[]{}, 120622110, -516307749));
        initControllers();
        currentTab = 0;
        initTabs();
        initListeners();
        initAccountViews();
        initInputViews();
        super.setViewInit();
    }

    public void showSecurityKeypad(String s, int i, int requestCode, int mode) {
        try {
            Intent intent = new Intent(this, TransKeyActivity.class);
            String extraKey = StringDecryptor.decrypt(910524831,
                    new byte[]{}, 573033628);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, mode);
            extraKey = StringDecryptor.decrypt(-1686140225, 1801999449, -2045640766, -1920796981,
                    new byte[]{});
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, 2);
            extraKey = StringDecryptor.decrypt(-1702471306, 625846676, new byte[]{}, -457398662);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, String.class).invoke(intent, extraKey, s);
            extraKey = StringDecryptor.decrypt(new byte[]{}, -1939562983,
                    -539771040);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, i);
            extraKey = StringDecryptor.decrypt(new byte[]{}, -1818800960, 1190575759);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, 1);
            // Small screens get an extra keypad option
            if (ConversionPixelToDpi.getWidthPixel() <= 480) {
                String smallScreenKey = StringDecryptor.decrypt(-1232821120, 155040593, 316387908,
                        new byte[]{}, 764245262);
                intent.getClass()
                        .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                        -1546804292), String.class, int.class).invoke(intent, smallScreenKey, 9);
            }
            extraKey = StringDecryptor.decrypt(1271705449, 755177080, -647107027,
                    new byte[]{});
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, 1);
            // Copy the characters of the decoded text into a byte array
            byte[] keyBytes = new byte[16];
            String keyText = StringDecryptor.decrypt(new byte[]{}, -244046623, 1817178163);
            for (int index = 0; index < ((Integer) keyText.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 684178972, -1227842839, 1196475523))
                    .invoke(keyText)).intValue(); index++) {
                keyBytes[index] = (byte) ((Character) keyText.getClass()
                        .getMethod(StringDecryptor.decrypt(new byte[]{}, 1659168411, -319191947), int.class)
                        .invoke(keyText, index)).charValue();
            }
            extraKey = StringDecryptor.decrypt(new byte[]{}, 179368966,
                    -1898138899, 2126555523, -2097754702);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, byte[].class).invoke(intent, extraKey, keyBytes);
            extraKey = StringDecryptor.decrypt(1205860647, -1455882222, -1649407619, -1485416951,
                    new byte[]{});
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, boolean.class).invoke(intent, extraKey, false);
            extraKey = StringDecryptor.decrypt(new byte[]{}, 1861222165, -640568957, 1350270150);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, boolean.class).invoke(intent, extraKey, true);
            startActivityForResult(intent, requestCode);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
