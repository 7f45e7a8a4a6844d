package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUILabel;
import privovik.sui.SUIRadioButton;
import rentebex.base.BaseActivity;
import raltavio.datacontroller.WingDataController;
import raltavio.datamanager.MTSPacketCert;

import unnamed.StringDecryptor;

public class ISAChulgeum
        extends BaseActivity
        implements HLUIComboButton.$OnComboListener,
                   View.OnClickListener,
                   LLUIPopup.$OnLUIModalListener,
                   LLUIScrollTable.$OnScrollTableListener,
                   HLUIAccount.$OnAccountSearchListener,
                   HLUIComboButton.$OnClick2Listener {

    // ========================== 전역 필드/상태 ==========================
    private SUIRadioButton tabSelector;
    int accountIndex;
    private SUILabel label;

    private HorizontalScrollView scrollViewTabs;   // 지연 초기화

    private void selectTab(int index) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        scrollViewTabs  = (HorizontalScrollView) findViewById(R.id.isa_ipchulgeum_tab_bar_hscrollview);
        if( index == 0 ){
            String decrypted1 = StringDecryptor.decryptBytesB(1357389638,
                    new byte[]{}, -2085056414);
            HorizontalScrollView scrollView = scrollViewTabs; Method method = scrollView.getClass().getMethod(decrypted1, int.class,
                    int.class); Object[] args = new Object[]{0, 0}; method.invoke(scrollView, args);
        }
        else if( index == 5 ){
            String decrypted = StringDecryptor.decryptBytesB(1357389638,
                    new byte[]{}, -2085056414);
            HorizontalScrollView scrollView = scrollViewTabs; Method method = scrollView.getClass().getMethod(decrypted, int.class,
                    int.class); Object[] args = new Object[]{1900, 0}; method.invoke(scrollView, args);
        }
        this.accountIndex = index;
        tabSelector.setSelectButtonIndex(index);
        clearSecureInput(index, false);
    }


    // ========================== OnReceivePacket (메인 분기) ==========================
    @Override
    public int OnReceivePacket(int ID, Object obj1, Object obj2) {
        try {
            if (this.ActivityState == this.ID_ONPAUSE) return super.OnReceivePacket(ID, obj1, obj2);

            if (ID == 87) {
                WingDataController dc = (WingDataController) obj2;
                // dispatch the response by its I/O name; the first match wins
                match: {
                    boolean match_var0 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesG(266712370,
                            -722472380, -444006467,
                            new byte[]{}));
                    if (match_var0) {
                        handlePriceResponse(dc);
                        break match;
                    }
                    boolean match_var1 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesJ(-846831897,
                            714318964, new byte[]{}, 1464669283,
                            -1459884696));
                    if (match_var1) {
                        handleSoosooFeeResponse(dc);
                        break match;
                    }
                    boolean match_var2 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(-86334390,
                            -842499451, new byte[]{}, -1612892651));
                    if (match_var2) {
                        handleSecurityMediaResponse(dc);
                        break match;
                    }
                    boolean match_var3 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            -1796214907, -705368660,
                            -1932133149));
                    if (match_var3) {
                        handleWithdrawResult(dc);
                        break match;
                    }
                    boolean match_var4 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesL(-1487416071,
                            -1521576077, -1148145585,
                            1883695340, new byte[]{}));
                    if (match_var4) {
                        handleWithdrawResult(dc);
                        break match;
                    }
                    boolean match_var5 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(119908809,
                            -362777212, new byte[]{}, -1077878563));
                    if (match_var5) {
                        handleOtpRetryResult(dc);
                        break match;
                    }
                    boolean match_var6 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesJ(82335839,
                            825012448, new byte[]{}, 2110017514,
                            1149774230));
                    if (match_var6) {
                        handleOtpRetryResult(dc);
                        break match;
                    }
                    boolean match_var7 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(1748380656,
                            -1026207257, new byte[]{}, -1391276508));
                    if (match_var7) {
                        handleCertificateResult(dc);
                        break match;
                    }
                    boolean match_var8 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(451250490,
                            -294675228, new byte[]{}, 1689817463));
                    if (match_var8) {
                        handleAlertResult(dc);
                        break match;
                    }
                    boolean match_var9 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesA(new byte[]{},
                            -206292639, -715382604));
                    if (match_var9) {
                        handleInquiryResponse(dc);
                        break match;
                    }
                    boolean match_var10 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesJ(486707224,
                            -564854747, new byte[]{}, 120622110,
                            -516307749));
                    if (match_var10) {
                        showStatusResult(dc);
                        break match;
                    }
                    boolean match_var11 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesH(new byte[]{},
                            -1596695915, 1967859910,
                            413854433, -1009926019));
                    if (match_var11) {
                        handleOtpInfoResponse(dc);
                        break match;
                    }
                    boolean match_var12 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesC(1113878133,
                            440949141, new byte[]{}));
                    if (match_var12) {
                        handleOtpConfirmResponse(dc);
                        break match;
                    }
                    boolean match_var13 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            -1503403684, 1531980449,
                            -108220242));
                    if (match_var13) {
                        handleAccountResponse(dc);
                        break match;
                    }
                    boolean match_var14 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesA(new byte[]{},
                            -947878638, 962269223));
                    if (match_var14) {
                        handleWithdrawResult2(dc);
                        break match;
                    }
                    boolean match_var15 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesK(276658090,
                            1082162083, -1438500670,
                            new byte[]{}, 1951088481));
                    if (match_var15) {
                        handleHistoryResponse(dc);
                        break match;
                    }
                    boolean match_var16 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesG(-1947482835,
                            -1503537768, 482299185,
                            new byte[]{}));
                    if (match_var16) {
                        showNoticeOrError(dc);
                        break match;
                    }
                    boolean match_var17 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesL(63458358,
                            -322872182, 634349328, -996102839,
                            new byte[]{}));
                    if (match_var17) {
                        handleConfirmResult(dc);
                        break match;
                    }
                    boolean match_var18 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesB(-2054091060,
                            new byte[]{}, 545265389));
                    if (match_var18) {
                        showAmountSummary(dc);
                        break match;
                    }
                    boolean match_var19 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesL(-1051775602,
                            -287255369, 1645381906, 2121286388,
                            new byte[]{}));
                    if (match_var19) {
                        showSummary(dc);
                        break match;
                    }
                    boolean match_var20 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(1153991389,
                            1370090921, new byte[]{}, 1642718542));
                    if (match_var20) {
                        checkDateResult(dc);
                        break match;
                    }
                    boolean match_var21 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(153541725,
                            237432449, new byte[]{}, 1781878620));
                    if (match_var21) {
                        showDetailResult(dc);
                        break match;
                    }
                    boolean match_var22 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesB(-1147279751,
                            new byte[]{}, 1008614674));
                    if (match_var22) {
                        handleStatusResult(dc);
                        break match;
                    }
                    boolean match_var23 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            -1559397791, 11668825,
                            -2044714470));
                    if (match_var23) {
                        applyComboState(dc);
                        break match;
                    }
                    boolean match_var24 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesB(-197850359,
                            new byte[]{}, 1978759659));
                    if (match_var24) {
                        showQueryResult(dc);
                        break match;
                    }
                    boolean match_var25 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            2053861175, 506460651,
                            -588542028));
                    if (match_var25) {
                        handleCheckResult(dc);
                        break match;
                    }
                }
            }

            return super.OnReceivePacket(ID, obj1, obj2);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public boolean checkCertPassword(int certIndex, String certPassword) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Vector<KSCertificate> vecCert;

        try {
            vecCert = KSCertificateLoader
                    .getUserCertificateList(App
                            .getInstance().getMainStartActivityContext());

            vecCert = KSCertificateLoader.FilterByExpiredTime(vecCert);
        } catch (KSException e) {
            String decrypted = StringDecryptor.decryptBytesK(1509935574,
                    778633394, -2056657917,
                    new byte[]{}, -619439257); e.getClass().getMethod(decrypted).invoke(e);

            return false;
        }

        int chkRet = MTSPacketCert.CheckCertPasswd((KSCertificate) vecCert.getClass().getMethod(StringDecryptor.decryptBytesF(1101602845,
                -1634921174, new byte[]{}, -1713070681), int.class).invoke(vecCert, certIndex), certPassword);

        if (chkRet == -1001) {
            return false;
        } else if (chkRet == -3002) {
            return false;
        }

        if (chkRet >= 0) {
            return true;
        }

        return false;
    }
}
