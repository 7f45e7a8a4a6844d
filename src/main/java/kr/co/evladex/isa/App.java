/*
 * App is the Android Application subclass, built on DexLoaderApp, and the process-wide hub for the
 * app. onCreate stores this object in a static field and runs a reflective status check before
 * letting DexLoaderApp start. After that, on Android P or later, it gives WebView a per-process
 * data directory. The static flags keep their Java defaults until lateInit0 assigns them. Most
 * getters forward to the MainStartActivity registered through setMainStartActivityContext. The
 * popup views and the log file sit in fields that only their own setters change.
 */
package kr.co.evladex.isa;

import app.dexloader.DexLoaderApp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import com.stealien.appsuitlibrary.Core;
import com.stealien.appsuitlibrary.SCRAM;
import com.stealien.appsuitlibrary.SCRAMReal;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import kr.co.evladex.isa.rentebex.MainStartActivity;
import kr.co.evladex.isa.rentebex.storage.GlobalData;
import kr.co.evladex.isa.rentebex.storage.ViewSharedPreference;
import kr.co.evladex.isa.view.bidaemyeon.BidaeMyeonMain_PopupView;
import kr.co.evladex.isa.view.brokerage.BrokerageMain_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAVideoCounsel_PopupView;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.CPUInfo;
import rentebex.etc.LogFile;
import rentebex.etc.Util;
import rentebex.manager.AccountManager;
import rentebex.manager.BackStackManager;
import rentebex.manager.DeviceManager;
import rentebex.manager.HeroSViewManager;
import rentebex.storage.UserInfo;

import raltavio.datamanager.MTSService;

import unnamed.StringDecryptor;

/**
 * Methods that reach other components through mainStartActivity throw NullPointerException until
 * setMainStartActivityContext has been called.
 */
public class App extends DexLoaderApp {

    /**
     * The three version parts are fixed strings taken from StringDecryptor at class load. Only
     * getCurrentDispVersionInfo reads them, passing each through Util.removePrefixZero first.
     */
    public static final String VERSIONINFO_MAJOR = StringDecryptor.decryptBytesI(204265931, new byte[]{}, -1876016522, 162709295, 41245598);
    public static final String VERSIONINFO_MIDDLE = StringDecryptor.decryptBytesJ(-1872319774, -2075558603, new byte[]{}, -861552771, -1873490233);
    public static final String VERSIONINFO_MINOR = StringDecryptor.decryptBytesJ(967794245, -469767868, new byte[]{}, 930319305, 1616331728);
    public static final String TEST_VERSION_INFO_MONTH = StringDecryptor.decryptBytesH(new byte[]{}, -75558158, 1107141525, -527444885, -727386231);
    public static final String TEST_VERSION_INFO_DATE = StringDecryptor.decryptBytesH(new byte[]{}, -961041456, -1882097329, -1747486730, -1871221688);
    public static final String TEST_VERSION_INFO_TIME = StringDecryptor.decryptBytesG(80172785, 1180999972, 1930695392, new byte[]{});
    public static final boolean ENABLE_TEST_VERSION_INFO = false;
    public static final char PLATFORM_ISA_ANDROID = 'N';
    public static final int DEBUG_TYPE_NONE = 0;
    public static final int DEBUG_TYPE_ALL = 1;
    public static final int DEBUG_TYPE_T = 2;
    public static final int DEBUG_TYPE_R = 3;
    public static final int DEBUG_TYPE_COMMON = 4;
    public static final boolean SET_TIMEZONE = true;
    public static final boolean ASC = false;
    public static String mServerType;

    /**
     * These mutable static flags read false until lateInit0 runs, because that is the only shown
     * code that assigns them.
     */
    public static boolean IRC;
    public static boolean ESU;
    public static String mUpdateURL;
    public static boolean USED_LINK_START;
    public static boolean LOG_ENABLE;
    public static boolean ENABLE_LOGFILE;
    public static boolean KIWOOM_LINK;
    public static boolean m_LC;
    public static boolean m_CertMode;
    public static boolean m_CertMode2;
    public static boolean m_mainActivityPause;

    LogFile logInfo;
    private SCRAMReal scramReal;
    private SCRAM scram;
    private Core core;

    /**
     * Set at the very start of onCreate, so getInstance returns null before the Application is
     * created.
     */
    private static App instance;

    /**
     * The target of most getters below. It stays null until setMainStartActivityContext is called.
     */
    private MainStartActivity mainStartActivity;

    /**
     * Each popup reference is held until its setter replaces it, and it may be null. Passing null
     * to a setter clears it.
     */
    private BidaeMyeonMain_PopupView bidaeMyeonActivityContext;
    private ISAVideoCounsel_PopupView isaVideoCounselActivityContext;
    private BrokerageMain_PopupView brokerageActivityContext;

    public static String m_strMyVersionNumber;
    public static boolean ET;
    public static boolean RELEASE;
    public static boolean ONLY_ONE_SERVER;

    /**
     * Resolves a class and a static method taking a String and an Object array, both by
     * reflection. It invokes that method with a fixed string and the three version parts, in order
     * MAJOR, MIDDLE, MINOR. Any failure is rethrown unchecked and unchanged. A failure inside the
     * invoked method therefore reaches the caller as InvocationTargetException, not as its cause.
     */
    public static String getCurrentDispVersionInfo() {
        try {
            return (String) Class.forName(StringDecryptor.decryptBytesF(-1521834350, -899826632, new byte[]{}, 555152216))
                    .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 483882614, 319676987, -2035151238, 379945668), String.class, Object[].class)
                    .invoke(null, StringDecryptor.decryptBytesE(366764492, new byte[]{}, -1887989261, 1874105672),
                            new Object[]{Util.removePrefixZero(VERSIONINFO_MAJOR), Util.removePrefixZero(VERSIONINFO_MIDDLE), Util.removePrefixZero(VERSIONINFO_MINOR)});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls the same method with the same fixed string but an empty argument array. The result
     * does not depend on the VERSIONINFO constants.
     */
    public static String getCurrentVersionInfo() {
        try {
            return (String) Class.forName(StringDecryptor.decryptBytesF(-1521834350, -899826632, new byte[]{}, 555152216))
                    .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 483882614, 319676987, -2035151238, 379945668), String.class, Object[].class)
                    .invoke(null, StringDecryptor.decryptBytesE(366764492, new byte[]{}, -1887989261, 1874105672), new Object[]{});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public static App getInstance() {
        return instance;
    }

    /**
     * RELEASE is derived from ET, so ET must be assigned first. With ET false, RELEASE becomes
     * true.
     */
    protected static void lateInit0() {
        ONLY_ONE_SERVER = true;
        ET = false;
        RELEASE = !ET;
        LOG_ENABLE = false;
        IRC = true;
        ESU = false;
        USED_LINK_START = false;
        ENABLE_LOGFILE = false;
        KIWOOM_LINK = true;
        m_LC = false;
        m_CertMode = true;
        m_CertMode2 = false;
        m_mainActivityPause = false;
    }

    @Override
    protected void lateInit1() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * instance is assigned before anything else, so code reached from the checks or from
     * super.onCreate can already use getInstance.
     */
    @Override
    public void onCreate() {
        try {
            instance = this;

            // Reflective check with this context; any result other than -3700 triggers the no-argument variant
            int status = ((Integer) Class.forName(StringDecryptor.decryptBytesL(-757074180, 1512558330, -1203066335, 1122799629, new byte[]{}))
                    .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1442659217, -1194839957, -501798031, 218719860), Context.class)
                    .invoke(null, this)).intValue();

            // The no-argument call's Integer is unboxed and discarded. If it returns null, the
            // unboxing throws NullPointerException, which rethrow passes on.
            if (status != -3700) {
                ((Integer) Class.forName(StringDecryptor.decryptBytesL(-757074180, 1512558330, -1203066335, 1122799629, new byte[]{}))
                        .getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1442659217, -1194839957, -501798031, 218719860))
                        .invoke(null)).intValue();
            }

            // DexLoaderApp setup runs only after the status check has finished without throwing.
            super.onCreate();

            applyWebViewDataSuffix();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * WebView.setDataDirectorySuffix exists only from API 28, so older devices skip this step
     * entirely. A process whose name does not match the fixed string gets its own WebView data
     * directory. Any exception from setting the suffix is swallowed, for example when WebView is
     * already in use in this process.
     */
    private void applyWebViewDataSuffix() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);

            String appProcess = StringDecryptor.decryptBytesE(-655758996, new byte[]{}, 920489610, 1451842603);

            // Invokes a one-argument method, named by StringDecryptor, on the fixed string with
            // processName as the argument, and unboxes its Boolean result.
            boolean isAppProcess = (Boolean) appProcess.getClass().getMethod(StringDecryptor.decryptBytesL(-1851785902, -2090460864, 1792895018, 1189006075, new byte[]{}), Object.class).invoke(appProcess, processName);

            if (!isAppProcess) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (Exception ignore) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns null for a null context or when no listed process matches. Otherwise it returns the
     * name of the first entry whose pid equals the value from the static no-argument method.
     */
    private String getProcessName(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String processName = null;

        if (context == null) {
            return processName;
        }

        String serviceName = StringDecryptor.decryptBytesB(986145533, new byte[]{}, -1598162857);
        // The reflective call's result is cast to ActivityManager, so any other type throws
        // ClassCastException.
        ActivityManager manager = (ActivityManager) context.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1138944828, -1116675361, 709830889, 1719419826), String.class).invoke(context, serviceName);

        List processes = (List) manager.getClass().getMethod(StringDecryptor.decryptBytesF(-1394649064, 1601186650, new byte[]{}, 1144185416)).invoke(manager);
        Iterator iterator = (Iterator) processes.getClass().getMethod(StringDecryptor.decryptBytesK(-1995239215, 519589246, 461143607, new byte[]{}, 617403582)).invoke(processes);

        // Loops by reflectively invoking two named methods on the iterator, a Boolean test and an
        // element fetch. The pid is fetched again on every pass.
        while ((Boolean) iterator.getClass().getMethod(StringDecryptor.decryptBytesF(1825889750, -151181817, new byte[]{}, 467528748)).invoke(iterator)) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.getClass().getMethod(StringDecryptor.decryptBytesC(1412464933, 1805402504, new byte[]{})).invoke(iterator);
            int processID = (Integer) Class.forName(StringDecryptor.decryptBytesK(646221220, 104975684, -385419751, new byte[]{}, -953601827)
            ).getMethod(StringDecryptor.decryptBytesI(-1175962318, new byte[]{}, 1295911718, -577781720, 1139397725)).invoke(null);
            if (info.pid == processID) {
                processName = info.processName;
                return processName;
            }
        }

        return processName;
    }

    /**
     * Each of these delegating getters throws NullPointerException while mainStartActivity is
     * unset.
     */
    public AccountManager getAccountManager() {
        return mainStartActivity.getAccountManager();
    }

    public BackStackManager getBackStackManager() {
        return mainStartActivity.getBackStack();
    }

    public BidaeMyeonMain_PopupView getBidaeMyeonActivityContext() {
        return bidaeMyeonActivityContext;
    }

    public BrokerageMain_PopupView getBrokerageActivityContext() {
        return brokerageActivityContext;
    }

    public CPUInfo getCPUInfo() {
        return mainStartActivity.getCPUInfo();
    }

    public ConnectionManager getConnectionManager() {
        return mainStartActivity.getConnectionManager();
    }

    public DeviceManager getDeviceManager() {
        return mainStartActivity.getDeviceManager();
    }

    public GlobalData getGlobalData() {
        return mainStartActivity.getGlobalData();
    }

    public HeroSViewManager getHeroSViewManager() {
        return mainStartActivity.getHeroSViewManager();
    }

    public ISAVideoCounsel_PopupView getISAVideoCounselActivityContext() {
        return isaVideoCounselActivityContext;
    }

    public LogFile getLogInfo() {
        return logInfo;
    }

    public MainStartActivity getMainStartActivityContext() {
        return mainStartActivity;
    }

    public MTSService getService() {
        return mainStartActivity.getService();
    }

    public UserInfo getUserInfo() {
        return mainStartActivity.getUserInfo();
    }

    public ViewSharedPreference getViewSharedPreference() {
        return mainStartActivity.getViewSharedPreference();
    }

    public void onChangedApp(String checkedPackKey) {
        mainStartActivity.onChangedApp(checkedPackKey);
    }

    /**
     * The prefix is chosen first by isWMS and then by ET. For example, with isWMS false and ET
     * false, as lateInit0 sets it, the decryptBytesC(473662118, …) string is used. A fixed
     * separator string follows, then the main connection address. The empty initial value is
     * overwritten on every path.
     */
    public String makeServerInfo(boolean isWMS) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String rFirstParam = "";

        if (isWMS) {
            rFirstParam = StringDecryptor.decryptBytesC(-437617936, 1497721396, new byte[]{});
        } else {
            if (!ET) {
                rFirstParam = StringDecryptor.decryptBytesC(473662118, 1991418136, new byte[]{});
            } else {
                rFirstParam = StringDecryptor.decryptBytesE(-2035686087, new byte[]{}, 53662288, 1871761202);
            }
        }

        rFirstParam += StringDecryptor.decryptBytesF(1399339159, -1341722239, new byte[]{}, -1237057419);

        // Goes through getConnectionManager, so calling this before mainStartActivity is
        // registered throws NullPointerException.
        rFirstParam += getConnectionManager().getMainConnectionAddress();
        return rFirstParam;
    }


    public void setBidaeMyeonActivityContext(BidaeMyeonMain_PopupView bidaeMyeonActivityContext) {
        this.bidaeMyeonActivityContext = bidaeMyeonActivityContext;
    }

    public void setBrokerageActivityContext(BrokerageMain_PopupView brokerageActivityContext) {
        this.brokerageActivityContext = brokerageActivityContext;
    }

    /**
     * The int goes to MTSService.SetDebugInfo unchecked. The DEBUG_TYPE_ constants above span 0
     * through 4.
     */
    public void setDebugInfo(int debugType) {
        getService().SetDebugInfo(debugType);

    }

    public void setISAVideoCounselActivityContext(ISAVideoCounsel_PopupView isaVideoCounselActivityContext) {
        this.isaVideoCounselActivityContext = isaVideoCounselActivityContext;
    }

    public void setLogInfo(LogFile logInfo) {
        this.logInfo = logInfo;
    }

    public void setMainStartActivityContext(MainStartActivity mainStartActivity) {
        this.mainStartActivity = mainStartActivity;
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
    }

    /**
     * Android never calls onTerminate on production devices, so nothing placed here can be relied
     * on to run at shutdown.
     */
    @Override
    public void onTerminate() {


        super.onTerminate();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked, so checked throwables pass through
        // without being wrapped. The RuntimeException return type lets callers write throw
        // rethrow(...), which the compiler accepts as ending the method.
        throw (T) thrown;
    }
}
