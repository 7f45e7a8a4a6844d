package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIRadioButtonParam;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIRadioButton;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity
        implements HLUIComboButton.$OnComboListener,
        View.OnClickListener,
        LLUIPopup.$OnLUIModalListener,
        LLUIScrollTable.$OnScrollTableListener,
        HLUIAccount.$OnAccountSearchListener,
        HLUIComboButton.$OnClick2Listener {

    private SUIRadioButton tabSelector;
    private SystemPopupManager popupManager;
    private AccInfo accountInfo;
    private SUILabel titleLabel;
    private SUIButton backButton;
    private SUIButton buttonSearch4;
    private LinearLayout contentLayout;
    private SUIAccount accountSlot1;
    SUIAccount accountSlot2;
    private SUIAccount account;
    private SUIAccount accountSlot6;
    private SUIAccount accountSearch;
    public ArrayList<AccInfo> m_listCurAccountInfo;
    public ArrayList<AccInfo> m_listGetLinkAccountInfoList;
    WingPacketManager packetManager;
    private HashMap<String, WingDataController> controllerMap;
    public static TreeMap<String, String> m_mapOnlineWithdrawSelectBank;
    public static TreeMap<String, String> m_mapOnlineWithdrawSelectFinance;
    private SUIAccount accountSelector;
    private SUIAccount accountSlot3;

    private View depositTabView;
    private View mangiSinchungTabView;
    private View mangiNaeyokTabView;
    private View historyTab;
    private View secondSectionView;
    private View fourthSectionView;
    private View fifthSectionView;

    private WingDataController accountInfoController;
    private final int sectionCode;

    private void registerDataControllers() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        registerController(StringDecryptor.decryptBytesG(420240269, 817335900, 722877205,
                new byte[0], -1524301727),
                          StringDecryptor.decryptBytesK(266712370, -722472380, -444006467,
                                  new byte[0]));
        registerController(StringDecryptor.decryptBytesA(new byte[0], -314105509, -417546078),
                          StringDecryptor.decryptBytesJ(-846831897, 714318964,
                                  new byte[0], 1464669283, -1459884696));
        registerController(StringDecryptor.decryptBytesL(454326278, 41383558, -418188690, -56954636,
                          new byte[0]),
                          StringDecryptor.decryptBytesF(-86334390, -842499451,
                                  new byte[0], -1612892651));
        registerController(StringDecryptor.decryptBytesJ(-914142240, 1340950670,
                          new byte[0], -1971134188,
                          -1068681223),
                          StringDecryptor.decryptBytesA(new byte[0], -206292639,
                                  -715382604));
        registerController(StringDecryptor.decryptBytesF(1636579585, 512312560,
                          new byte[0], -225033367),
                          StringDecryptor.decryptBytesD(new byte[0], -1796214907,
                                  -705368660, -1932133149));
        registerController(StringDecryptor.decryptBytesI(-35016206,
                          new byte[0], -1774403034, -650645269, 2036839556),
                          StringDecryptor.decryptBytesL(-1487416071, -1521576077, -1148145585, 1883695340,
                                  new byte[0]));
        registerController(StringDecryptor.decryptBytesE(-65942041,
                          new byte[0], 209903244, -895214678),
                          StringDecryptor.decryptBytesF(119908809, -362777212,
                                  new byte[0], -1077878563));
        registerController(StringDecryptor.decryptBytesK(1243832444, -802605154, -1335259352,
                          new byte[0]),
                          StringDecryptor.decryptBytesJ(82335839, 825012448,
                                  new byte[0], 2110017514,
                                  1149774230));
        registerController(StringDecryptor.decryptBytesK(2133084341, -418330706, 1175124890,
                          new byte[0]),
                          StringDecryptor.decryptBytesF(1748380656, -1026207257,
                                  new byte[0], -1391276508));
        registerController(StringDecryptor.decryptBytesB(514741009,
                          new byte[0], -2097691684),
                          StringDecryptor.decryptBytesH(new byte[0], -1596695915,
                                  1967859910, 413854433, -1009926019));
        registerController(StringDecryptor.decryptBytesD(new byte[0], 751801523, 368654791, 1855841605),
                          StringDecryptor.decryptBytesC(1113878133, 440949141,
                                  new byte[0]));
        accountInfoController = (WingDataController) addDC(2,
                StringDecryptor.decryptBytesF(451250490, -294675228,
                        new byte[0], 1689817463));
    }

    final void showPopupMessage(String message) {
        popupManager.showPopup(message);
    }

    private void initTabBar() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        LLUIRadioButtonParam tabParams = new LLUIRadioButtonParam();
        String[] tabTitles = new String[0];

        Integer[] normalDummies = new Integer[7];
        normalDummies[0] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[1] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[2] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[3] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[4] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[5] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[6] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);

        Integer[] selectedDummies = new Integer[7];
        selectedDummies[0] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[1] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[2] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[3] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[4] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[5] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[6] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);

        tabParams.m_iShowingBtnCnt = 7;
        tabParams.m_uifFont = UIFont.defaultFontWithSize(13);
        tabParams.m_uiSelFont = UIFont.defaultFontWithSize(13);
        tabParams.m_narrBtnTitle.add(tabTitles);
        tabParams.m_arrBtnNormalImageID.add(normalDummies);
        tabParams.m_arrBtnSelectedImageID.add(selectedDummies);
        tabParams.m_iBackgroundImage = R.drawable.c_tab_bg_gray;
        tabParams.m_iTextColor = R.color.darkgray;
        tabParams.m_iSelectedTextColor = R.color.WHITE;
        tabParams.m_iMarginWidth = 2;

        tabSelector.setInitValue(tabParams);
        tabSelector.setSelectButtonIndex(0);
        tabSelector.setListener(new SUIRadioButton.$OnRadioButtonEvent() {
            @Override
            public void onRadioButtonSelected(int index) {
                onTabSelected(index);
            }
        });
    }

    final void onTabSelected(int index) {
        dispatchStep();
        if (index == 0) {
            accountSelector.setAccountCtrl();
            showContentView(depositTabView);
            return;
        }
        if (index == 1) {
            accountSlot1.setAccountCtrl();
            showContentView(secondSectionView);
            if (accountSlot1.isPasswordOk()) {
                queryAccountDetail();
                return;
            }
        } else if (index == 2) {
            accountSlot2.setAccountCtrl();
            showContentView(historyTab);
            if (accountSlot2.isPasswordOk()) {
                queryHistory();
                return;
            }
        } else if (index == 3) {
            accountSlot3.setAccountCtrl();
            showContentView(fourthSectionView);
            if (accountSlot3.isPasswordOk()) {
                requestSummary();
                return;
            }
        } else if (index == 4) {
            account.setAccountCtrl();
            showContentView(fifthSectionView);
            if (account.isPasswordOk()) {
                requestFirstQuery();
                return;
            }
        } else if (index == 5) {
            accountSearch.setAccountCtrl();
            showContentView(mangiSinchungTabView);
            if (accountSearch.isPasswordOk()) {
                requestThirdQuery();
                return;
            }
        } else if (index == 6) {
            accountSlot6.setAccountCtrl();
            showContentView(mangiNaeyokTabView);
            if (accountSlot6.isPasswordOk()) {
                queryAccountInfo();
                return;
            }
        }
    }

    // Replaces the content area's children with the given view, filling the container.
    private void showContentView(View view) {
        try {
            LinearLayout container = contentLayout;
            container.getClass().getMethod(StringDecryptor.decryptBytesL(51387311, 151943730, 1476604637, -390810228,
                              new byte[0])).invoke(container);
            LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container = contentLayout;
            container.getClass().getMethod(StringDecryptor.decryptBytesF(9787959, -410714796, new byte[0], 2007432593), 
                                                 View.class, ViewGroup.LayoutParams.class).invoke(container, view, fullParams);
        } catch (Throwable t) { throw rethrow(t); }
    }

    private void initViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        titleLabel = (SUILabel) findViewById(R.id.isa_oneview_join_popup_title);
        titleLabel.setFont(UIFont.defaultFontWithSize(18));
        titleLabel.setTextColorID(R.color.WHITE);
        titleLabel.setBackgroundColor((Integer) Class.forName(StringDecryptor.decryptBytesI(-1626153872,
                new byte[0], -484116755, 1173390094, 1430646975))
                .getMethod(StringDecryptor.decryptBytesF(-709792078, 640490146, new byte[0], 1175997405),
                        int.class, int.class, int.class).invoke(null, 0x24, 0x2D, 0x54));
        titleLabel.setBold();

        backButton = (SUIButton) findViewById(R.id.isa_oneview_join_popup_btn_close);
        backButton.setOnClickListener(this);

        buttonSearch4 = (SUIButton) findViewById(R.id.isa_oneview_join_popup_btn_info);
        buttonSearch4.setFont(UIFont.defaultFontWithSize(11));
        buttonSearch4.setTextColorID(R.color.IpchulgeumTitle);
        buttonSearch4.setText(StringDecryptor.decryptBytesA(new byte[0], 508870613, 182349273));
        buttonSearch4.setBold();
        buttonSearch4.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.isa_ipchulgeum_contents);

        initTabBar();
        initWithdrawViews();
        initWithdrawTab();
        initHistoryTab();
        initHaejiViews();
        initViews3();
        initViews2();
        bindViews();
        updateAccountInfo();
    }

    private void initCollections() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        packetManager = new WingPacketManager();
        controllerMap = new HashMap<String, WingDataController>();
        m_mapOnlineWithdrawSelectBank = new TreeMap<String, String>();
        m_mapOnlineWithdrawSelectFinance = new TreeMap<String, String>();
        accountInfo = new AccInfo();
        m_listCurAccountInfo = new ArrayList<AccInfo>();
        popupManager = new SystemPopupManager(this);
        m_listGetLinkAccountInfoList = new ArrayList<AccInfo>();
    }

}
