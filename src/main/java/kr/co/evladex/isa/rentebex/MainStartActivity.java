/*
 * Hosts the app's screens as the root navigation activity and drives startup, lifecycle, back
 * navigation and login completion. onCreate runs startPermissionCheck, and only when
 * m_nPermissionCheck is 0 does startApplication run. startApplication calls initMainframe, which
 * creates KiwoomHandler, starts MTSService and builds the ConnectionManager; it then parses the
 * menu table, shows the first view and starts logon if checkV3 passes. onPause schedules a service
 * Suspend 10 seconds later, and onResume cancels it and calls Resume. Back keys pop the shared
 * back stack into gotoView or goBackPopup. The connection manager calls the login callbacks, which
 * pick the next view; the remaining helpers build data controllers and realtime registrations on
 * top of the service.
 */
package kr.co.evladex.isa.rentebex;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.telvolin.cert.CertOnlineIdentity_PopupView;
import com.telvolin.cert.MTSCertCopy;
import com.telvolin.cert.MTSCertIssue;
import com.telvolin.cert.MTSCertLogon;
import com.telvolin.cert.MTSCertMain;
import com.telvolin.cert.MTSCertMgmt;
import com.telvolin.cert.MTSCertPasswd;
import com.telvolin.cert.MTSCertRegister;
import com.telvolin.cert.MTSCertReissueStop;
import com.stealien.const_;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.GlobalData;
import kr.co.evladex.isa.rentebex.storage.ViewSharedPreference;
import kr.co.evladex.isa.view.bidaemyeon.BidaeMyeonMain_PopupView;
import kr.co.evladex.isa.view.bidaemyeon.StartBidaeMyon_Popup;
import kr.co.evladex.isa.view.brokerage.BrokerageMain_PopupView;
import kr.co.evladex.isa.view.chogi.Chogi_PopupView;
import kr.co.evladex.isa.view.chogi.Login_PopupView;
import kr.co.evladex.isa.view.chogi.PermissionCheckView;
import kr.co.evladex.isa.view.other.CommonWebview_PopupView;
import kr.co.evladex.isa.view.other.SystemAlrimPopup;
import kr.co.evladex.isa.view.sise.hyeonjaega.Eopjong;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAAccountTran_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAChulgeum;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISACounselPopup;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAJagyeogGyeogoa_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAJangoSangSe_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAJango_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISASangpumGangip_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAVideoCounsel_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.RankingSearch;
import kr.co.evladex.isa.view.sise.hyeonjaega.SiseAnalysis;
import kr.co.evladex.isa.view.sise.hyeonjaega.ThemeGroup;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUICheckButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIPopup;

import rentebex.base.BaseActivity;
import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.CPUInfo;
import rentebex.etc.HPermissionChecker;
import rentebex.etc.IONameCheck;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.AccountManager;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.manager.DeviceManager;
import rentebex.manager.HeroSViewManager;
import rentebex.navigation.NavigationController;
import rentebex.storage.SharedPreference;
import rentebex.storage.UserInfo;
import rentebex.v3.V3Interface;

import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.NormalDataController;
import raltavio.datacontroller.WingDataController;
import raltavio.datamanager.MTSService;
import raltavio.ttsnet.TTSNetDataController;
import raltavio.ttsnet.TTSNetRealtimeDataController;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Extends NavigationController, whose addActivity, gotoView, back stack and local activity manager
 * carry all the view switching the methods below trigger.
 */
public class MainStartActivity extends NavigationController {

    /**
     * Request codes that come back through onActivityResult. 2000 goes to the account manager,
     * 2011 is turned into message 1008 for the activity handler, and 2001 and 2002 return at once.
     * 2008 to 2010 have no case there, so the switch ignores them.
     */
    public static final int EXTERNAL_ACTIVITY_ACCOUNTPASSWORD = 2000;
    public static final int EXTERNAL_ACTIVITY_PUBLICCERT_PWD = 2001;
    public static final int EXTERNAL_ACTIVITY_ACCOUNTPASSWORD_SISE = 2002;
    public static final int EXTERNAL_ACTIVITY_WITHDRAW_ACCOUNT = 2008;
    public static final int EXTERNAL_ACTIVITY_WITHDRAW_OTP = 2009;
    public static final int EXTERNAL_ACTIVITY_WITHDRAW_CERT = 2010;
    public static final int EXTERNAL_ACTIVITY_WEBSECURITYPASSOWORD = 2011;

    public static final String MAINPREF_PUBCERT_INDEX = "PUBCERT_INDEX";

    /**
     * Static, so a value set through setNGReconnectLoginPassword is shared by every instance and
     * lives as long as the process, not the activity.
     */
    public static String mNGReconnectLoginPassword = "";

    /**
     * Created in initMainframe and handed to MTSService.Start, so service messages reach it; it is
     * null until startApplication has run, which sendMessageToMain relies on.
     */
    private KiwoomHandler mKiwoomHandler;
    private GlobalData mGlobalData;
    private HeroSViewManager mHeroSViewManager;
    private ViewSharedPreference mViewSharedPreference;
    private UserInfo mUserInfo;
    private CPUInfo mCPUInfo;

    public ISACounselPopup mISACounselPopup;


    private RelativeLayout mIntroView;
    private SharedPreference mSharedPreference;

    private MTSService mService;
    private ConnectionManager mConnectionManager;
    private AccountManager mAccountManager;
    private DeviceManager mDeviceManager;
    /**
     * Installed by setActivityHandler; while it is null, sendMessageToActivity drops every message
     * silently.
     */
    private Handler mActivityHandler;
    /**
     * Set true in initMainframe once the service and intro view are up.
     */
    public boolean mStart;

    private SUICheckButton mChkDontLookAgain;
    // Disconnect 정책을 위한 Timer
    private Handler mHandlerDisconnect;
    /**
     * Kept in a field so onDisconnectTimerStop can remove exactly this runnable from
     * mHandlerDisconnect before a new one is posted.
     */
    private Runnable mRunnableDisconnect;

    public String mCustNum; //원격에 사용되는 고객번호

    public Toast mPopupToast;

    /**
     * Set true by every onActivityResult call and cleared again in afterResume on the next resume.
     */
    public boolean isFromCert;
    private String m_strBackViewID;

    public boolean isPopupShown = false;
    /**
     * True after ConnectionServiceDisconnect has disconnected the service; reset to false in
     * onCreate and on each onDisconnectTimerStart.
     */
    private boolean m_bDiconnectFlag = false;


    // Wing
    private ArrayList<IONameCheck> mWingIOList = null;

    // Permission
    public static final int REQUEST_PERMISSION_RESULT = 9999;
    /**
     * Result of HPermissionChecker.checkPermission; 0 means the app may run. onActivityResult sets
     * 5 when it relaunches the permission screen and stores 6 as returned. onResume only re-checks
     * when the value is neither 4 nor 5.
     */
    private int m_nPermissionCheck = 0;
    private HPermissionChecker m_pCheck;

    // PauseTimer
    private Timer mPauseThreadTimer;

    // 앱 멈춘 시간
    private long m_AppPauseTime;

    public static final int REQUEST_RECOG_RESULT = 100;

    /**
     * Read by the non-reconnect branch of onRealLoginComplete, where equals is called on it, so it
     * must be set before that login completes.
     */
    public String m_nNextView;

    /**
     * True from onCreate until the first onResume clears it. While it is true,
     * startPermissionCheck does not start the app, because onCreate starts it itself.
     */
    private boolean isCreateView = false;

    /**
     * Set by checkStayingOver2HourOnAppPause on each resume after a recorded pause, so it reflects
     * only the latest absence.
     */
    private boolean m_bStayingOver2HourOnAppPause;

    /**
     * Dispatches service messages on the thread it was created on. Codes 4099, 4101, 4353 and 4225
     * to 4227 go to ConnectionManager.msgHandler. Code 4097 opens the connection popup with mode 1
     * in reconnect mode and 0 otherwise. Any other code is ignored.
     */
    public class KiwoomHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4099:
                case 4101:
                case 4353:
                case 4225:
                case 4226:
                case 4227:
                    mConnectionManager.msgHandler(msg);
                    break;
                case 4097:
                    mConnectionManager.showConnectionPopup(msg, mConnectionManager.isReconnectMode() ? 1 : 0);
                    break;
            }
        }
    }

    /**
     * Maps each view id to the intent NavigationController launches for it. MTSCertCopy,
     * MTSCertMgmt, MTSCertRegister, MTSCertIssue and MTSCertPasswd are each registered under two
     * ids, so either id opens the same screen.
     */
    @Override
    public void AddAllActivities() {
        addActivity(const_.S4(9669), new Intent(this, Chogi_PopupView.class));
        addActivity(const_.S4(9670), new Intent(this, Login_PopupView.class));
        addActivity(const_.S4(9671), new Intent(this, CommonWebview_PopupView.class));
        addActivity(const_.S4(9672), new Intent(this, MTSCertMain.class));
        addActivity(const_.S4(9673), new Intent(this, MTSCertCopy.class));
        addActivity(const_.S4(9674), new Intent(this, MTSCertMgmt.class));
        addActivity(const_.S4(9675), new Intent(this, MTSCertRegister.class));
        addActivity(const_.S4(9676), new Intent(this, MTSCertIssue.class));
        addActivity(const_.S4(9677), new Intent(this, MTSCertPasswd.class));
        addActivity(const_.S4(9678), new Intent(this, CertOnlineIdentity_PopupView.class));
        addActivity(const_.S4(9679), new Intent(this, MTSCertReissueStop.class));
        addActivity(const_.S4(9680), new Intent(this, StartBidaeMyon_Popup.class));
        addActivity(const_.S4(9681), new Intent(this, BidaeMyeonMain_PopupView.class));
        addActivity(const_.S4(9682), new Intent(this, ISASangpumGangip_PopupView.class));
        addActivity(const_.S4(9683), new Intent(this, ISAJagyeogGyeogoa_PopupView.class));
        addActivity(const_.S4(9684), new Intent(this, ISAChulgeum.class));
        addActivity(const_.S4(9685), new Intent(this, ISAVideoCounsel_PopupView.class));
        addActivity(const_.S4(9686), new Intent(this, ISAAccountTran_PopupView.class));
        addActivity(const_.S4(9687), new Intent(this, ISAJango_PopupView.class));
        addActivity(const_.S4(9688), new Intent(this, ISAJangoSangSe_PopupView.class));
        addActivity(const_.S4(9689), new Intent(this, BrokerageMain_PopupView.class));
        addActivity(const_.S4(9690), new Intent(this, SiseAnalysis.class));
        addActivity(const_.S4(9691), new Intent(this, RankingSearch.class));
        addActivity(const_.S4(9692), new Intent(this, ThemeGroup.class));
        addActivity(const_.S4(9693), new Intent(this, Eopjong.class));
        addActivity(const_.S4(9694), new Intent(this, MTSCertMgmt.class));
        addActivity(const_.S4(9695), new Intent(this, MTSCertLogon.class));
        addActivity(const_.S4(9696), new Intent(this, MTSCertCopy.class));
        addActivity(const_.S4(9697), new Intent(this, MTSCertPasswd.class));
        addActivity(const_.S4(9698), new Intent(this, MTSCertIssue.class));
        addActivity(const_.S4(9699), new Intent(this, MTSCertRegister.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Facebook SDK debug output is only enabled in non-release builds; APP_EVENTS logging is
        // added in both.
        if (!App.RELEASE) {
            FacebookSdk.setIsDebugEnabled(true);
        }
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // Release builds mark the window secure so its content is excluded from screenshots and
        // recordings; this is set before super.onCreate, ahead of any content.
        if (App.RELEASE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);   //화면 캡처 방지
        }

        super.onCreate(savedInstanceState);
        // permitAll lifts StrictMode thread checks, so disk and network work done on the main
        // thread, such as the folder copies in ExternalFilesBackup, raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // 메인액티비티 컨텍스트 저장
        App.getInstance().setMainStartActivityContext(this);
        // Must be set before startPermissionCheck on the next line, so that a passing check there
        // does not start the app; the call further down starts it exactly once.
        isCreateView = true;

        // Sets m_nPermissionCheck. When the value is nonzero, it launches PermissionCheckView for
        // REQUEST_PERMISSION_RESULT, and startup then continues from onActivityResult.
        startPermissionCheck();
        mGlobalData = new GlobalData(const_.S4(9759)); // 전역으로 보관할 값 초기설정
        mViewSharedPreference = new ViewSharedPreference();
        // If CPUInfo throws, the exception is only printed and mCPUInfo stays null, so getCPUInfo
        // can return null.
        try {
            mCPUInfo = new CPUInfo();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSharedPreference = mViewSharedPreference.getViewSharedPreference(const_.S4(9760));

        ConversionPixelToDpi.initDisplaySettings(getWindowManager()); //dpi 대비 픽셀 변환 초기설정

        super.initHeight(); // Navigation에서 쓰는 높이값 초기화

        // Drops any activities still hosted by the activity manager, so a recreated instance
        // starts with an empty set of views.
        getActivityManager().removeAllActivities();
        m_bDiconnectFlag = false;
        m_AppPauseTime = 0;
        m_bStayingOver2HourOnAppPause = false;

        // Cookie syncing starts here, starts again on each resume and stops on each pause.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();


        // The app only starts here when permissions already pass; otherwise startApplication runs
        // later from onActivityResult once the permission screen returns.
        if (m_nPermissionCheck == 0) {
            startApplication();
        }

        mCustNum = "";

        mISACounselPopup = new ISACounselPopup(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Records when the app left the foreground; checkStayingOver2HourOnAppPause measures from
        // this on the next resume.
        m_AppPauseTime = System.currentTimeMillis();
        super.onStop();
    }

    /**
     * Order matters here. KiwoomHandler must exist before startSVC, because the service is started
     * with it; mService must exist before SetPhoneInfo and SetAppInfo; and mIntroView must be
     * found before setIntroVersionString uses it.
     */
    private void initMainframe() {
        // Mainframe Init
        mKiwoomHandler = new KiwoomHandler();
        mPopupToast = new Toast(this);
        mHeroSViewManager = new HeroSViewManager();
        mUserInfo = new UserInfo();
        // Creates mService and mConnectionManager only if no service exists yet; repeated calls
        // keep the existing ones.
        startSVC(true);

        mDeviceManager = new DeviceManager();
        mService.SetPhoneInfo(mDeviceManager.getLocalIp(), mDeviceManager.getPhoneNumber(false), mDeviceManager.getMACAddress(), mDeviceManager.getDeviceId());
        mService.SetAppInfo(mDeviceManager.getName(), mDeviceManager.getVersion(), const_.S4(9663), mDeviceManager.getSHA1());

        // The intro layout is made visible here; setIntroDnloadState and setIntroVersionString
        // both read from mIntroView and need this lookup first.
        mIntroView = (RelativeLayout) findViewById(R.id.nav_intro_bg);
        mIntroView.setVisibility(View.VISIBLE);

        getConnectionManager().m_bIsShowIntro = true;

        setIntroVersionString(ConnectionManager.m_strMyVersionNumber);

        mStart = true;
        // The login flag stays false until onRealLoginComplete or onNotMemberLoginComplete sets
        // it.
        App.m_LC = false;
        setCurrentActivityId(const_.S4(9664));
    }

    /**
     * Runs the whole startup in sequence: main-frame objects, menu table, service resume, then the
     * first view. Logon starts only if checkV3 returns true; otherwise the popup checkV3 shows
     * takes over.
     */
    private void startApplication() {
        // Mainframe Init
        initMainframe();

        // Menu Table Parsing
        parseMenuTable();

        // Resume Service
        App.getInstance().getService().Resume();

        // Goes through the App singleton, which onCreate pointed at this activity, to show the
        // initial view without saving a back key.
        App.getInstance().getMainStartActivityContext().gotoView(const_.S4(9665), false, null, true);

        if (checkV3()) {
            startLogonProcess();
        }

        ExternalFilesBackup();
    }

    /**
     * Deletes a temp folder under the app's internal files directory, copies two source folders
     * into subfolders of it, and copies one file only when it exists.
     */
    private void ExternalFilesBackup() {
        String tempPath = this.getFilesDir().getPath() + const_.S4(9648);
        Util.removeFolderW(tempPath);
        Util.FolderCopyW(const_.S4(9649), tempPath + const_.S4(9650));
        Util.FolderCopyW(const_.S4(9651), tempPath + const_.S4(9652));

        File file = new File(const_.S4(9653));
        if (file.exists()) {
            Util.FileCopyW(file, tempPath, const_.S4(9654));
        }
    }

    /**
     * With true, it creates the service and a fresh ConnectionManager only when mService is null,
     * and starts it against the manager's main connection address. With false, it stops the
     * service and nulls it, so a later start builds a new one.
     */
    private void startSVC(boolean isStart) {


        if (isStart) {
            if (mService == null) {
                mService = new MTSService(this, 19, const_.S4(9666));
                if (mService != null) {
                    mConnectionManager = new ConnectionManager();
                    mService.Start(mKiwoomHandler, mConnectionManager.getMainConnectionAddress());

                } else {
                    LogUtility.common_l(true, const_.S4(9667), const_.S4(9668));
                }
            }
        } else {
            if (mService != null) {
                mService.Stop();
                mService = null;
            }
        }
    }

    /**
     * Requires initMainframe to have run, since mIntroView is only looked up there.
     */
    public void setIntroDnloadState(String str) {
        TextView view = (TextView) mIntroView.findViewById(R.id.nav_intro_downloadingstate);
        view.setText(str);
    }


    @Override
    protected void onResume() {
        // The default time zone is forced on every resume before anything else runs, so date and
        // time code after it sees the same zone.
        setTimeZoneAsiaSeoul(const_.S4(9805));

        if (m_nPermissionCheck == 0) {
            // The first resume after onCreate only clears the creation flag, because onCreate
            // already started the app.
            if (isCreateView)
                isCreateView = false;
            App.m_mainActivityPause = false;
            CookieSyncManager.getInstance().startSync();

            // The return value is ignored here; on failure checkV3 shows its own blocking popup.
            checkV3();

            //2시간 이상뒤 앱으로 복귀했는지 체크
            checkStayingOver2HourOnAppPause();

            // 시간재지정용 스레드 있는지 체크후 제거
            if (mPauseThreadTimer != null) {
                // Cancels the Suspend scheduled in onPause, so a return within 10 seconds never
                // suspends the service; Resume is then called either way.
                mPauseThreadTimer.cancel();
                mPauseThreadTimer = null;
            }
            App.getInstance().getService().Resume();
            afterResume();
        } else {
            // Permissions not yet passed. The first resume after create only clears the flag,
            // because onCreate already launched the permission screen. Later resumes re-run the
            // check unless the state is 5, meaning the screen was relaunched from
            // onActivityResult, or 4.
            if (isCreateView)
                isCreateView = false;
            else if (m_nPermissionCheck != 5) {
                if (m_nPermissionCheck != 4) {
                    startPermissionCheck();
                }
            }
        }
        super.onResume();
    }

    /**
     * 한국 시간으로 세팅하는 메소드
     *
     * @param areaStr 로그에 함께 남길 문자열
     */
    public void setTimeZoneAsiaSeoul(String areaStr) {
        // Logs the current default zone, replaces it only when it differs from the zone built from
        // const_.S4(9809), then logs the effective default. areaStr is only added to the log
        // lines.
        TimeZone tzSeoul = TimeZone.getTimeZone(const_.S4(9809));
        TimeZone tzDef = TimeZone.getDefault();

        if (tzDef != null)
            LogUtility.common_l(false, const_.S4(9810), const_.S4(9811) + tzDef.getID()
                    + const_.S4(9812) + tzDef.getDisplayName(false, TimeZone.SHORT)
                    + const_.S4(9813) + areaStr);
        else
            LogUtility.common_l(false, const_.S4(9814), const_.S4(9815));

        // Equivalent to tzDef == null || !tzSeoul.equals(tzDef); a matching default is left
        // untouched.
        if (tzDef == null || (tzDef != null && !tzSeoul.equals(tzDef))) {
            TimeZone.setDefault(tzSeoul);
        }

        tzSeoul = TimeZone.getDefault();
        if (tzSeoul != null)
            LogUtility.common_l(false, const_.S4(9816), const_.S4(9817) + tzSeoul.getID()
                    + const_.S4(9818) + tzSeoul.getDisplayName(false, TimeZone.SHORT)
                    + const_.S4(9819) + areaStr);
        else
            LogUtility.common_l(false, const_.S4(9820), const_.S4(9821));
    }

    /**
     * 2시간 이상 뒤 앱으로 복귀시 체크해야할 항목
     */
    public void checkStayingOver2HourOnAppPause() {
        // Does nothing until a pause time has been recorded, since onCreate resets it to 0.
        if (m_AppPauseTime > 0) {
            long timeDiff = System.currentTimeMillis() - m_AppPauseTime;

            LogUtility.common_l(true, const_.S4(9704), const_.S4(9705) + (int) System.currentTimeMillis());

            // 7,200,000 ms is 2 × 60 × 60 × 1000. For example, a return 7,200,001 ms after the
            // pause sets the flag true, while exactly 7,200,000 ms sets it false.
            if (timeDiff > 7200000L) { // 2시간
                setStateStayingOver2HourOnAppPause(true);
            } else {
                setStateStayingOver2HourOnAppPause(false);
            }
        }
    }

    /**
     * 초기화가 완료된 이후 resume에서 호출한다.
     */
    public void afterResume() {
        // Clears the one-shot flags set by onActivityResult and by popups, so they only affect the
        // first resume after they were set.
        if (isFromCert) {
            isFromCert = false;
        }

        if (isPopupShown) {
            isPopupShown = false;
        }
    }//end afterResume()


    @Override
    protected void onPause() {
        // Pause handling applies only once permissions have passed and the app has started.
        if (m_nPermissionCheck == 0) {
            LogUtility.common_l(false, const_.S4(9774), const_.S4(9775));
            App.getInstance().getHeroSViewManager().removeNotiPopup();
            App.m_mainActivityPause = true;

            CookieSyncManager.getInstance().stopSync();

            // Login mode 5 skips the delayed suspend. In every other mode, Suspend runs 10,000 ms
            // later on the Timer's own thread unless onResume cancels it first.
            if (App.getInstance().getConnectionManager().getLoginMode() != 5) {

                final Timer pauseTimer = new Timer();
                TimerTask pauseTimerTask = new TimerTask() {

                    @Override
                    public void run() {
                        App.getInstance().getService().Suspend();
                        // The timer cancels itself after its single run, which ends its background
                        // thread.
                        pauseTimer.cancel();
                    }
                };
                mPauseThreadTimer = null;
                // Kept so onResume, AppDestroy and onDestroy can cancel a suspend that has not
                // fired yet.
                mPauseThreadTimer = pauseTimer;
                mPauseThreadTimer.schedule(pauseTimerTask, 1000 * 10);
                m_AppPauseTime = System.currentTimeMillis();
            }

            // OldView ID 초기화
            getSendInfo().setOldViewId(const_.S4(9776));
            getHeroSViewManager().sendBaseActivity();
        }
        super.onPause();
    }

    public void onMenuKeyDown() {
        // nothing
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String str = getLocalActivityManager().getCurrentId();
            // existShowedPopup returns false, so handling always goes on to the view-id checks
            // below.
            if (existShowedPopup()) {
                return true;
            } else {
                // On the view with id const_.S4(9761), back asks the connection manager for job
                // state change (11, 0, 2) instead of navigating, and consumes the key.
                if (str.equals(const_.S4(9761))) {
                    App.getInstance().getConnectionManager().SetJobStateChange(11, 0, 2);
                    return true;
                }

                if (!getBackStack().isEmpty()) {
                    String toGo = getBackStack().pop();



                    // Entries longer than 9 characters are split: characters 5 to 10 become the
                    // view id and characters 2 to 4 the start parameter. substring(5, 11) needs at
                    // least 11 characters; an 11-character entry yields a 6-character id and a
                    // 3-character parameter.
                    if (toGo.length() > 9) {

                        gotoView(toGo.substring(5, 11), false, toGo.substring(2, 5), true);

                    } else {
                        // A 5-character entry is used as the view id unchanged. Any other length
                        // up to 9 keeps characters 5 to 8, which needs at least 9 characters; a
                        // 9-character entry yields its last four characters.
                        if (toGo.length() == 5) {
                            // nothing
                        } else {
                            toGo = toGo.substring(5, 9);
                        }
                        setURLViewFlag(false);

                        String startParam = "";

                        if (getSendInfo().getStartParam() instanceof String) {
                            startParam = (String) getSendInfo().getStartParam();
                        }
                        // Leaving views 9762 to 9764, or 9765 when its start parameter is 9766 or
                        // 9767, asks for confirmation first; every other view navigates straight
                        // back.
                        if (getCurrentId().equals(const_.S4(9762)) || getCurrentId().equals(const_.S4(9763)) || getCurrentId().equals(const_.S4(9764))
                                || (getCurrentId().equals(const_.S4(9765)) && (startParam.equals(const_.S4(9766)) || startParam.equals(const_.S4(9767)))))
                            goBackPopup(toGo);
                        else
                            gotoView(toGo, false, null, true);
                    }
                    return true;
                } else {
                    // With an empty back stack, back opens the exit confirmation instead of
                    // leaving the app directly.
                    exitAppPopup();
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed and does nothing.
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }//end onKeyDown()

    /**
     * 뒤로가기 선택시 한번 더 체크
     *
     * @param viewId String
     */
    public void goBackPopup(final String viewId) {

        // Stored in a field so the button listener navigates to the entry onKeyDown just popped.
        m_strBackViewID = viewId;
        String msg = const_.S4(9711);
        boolean m_bIsBrokerage = true;
        String startParam = "";

        if (getSendInfo().getStartParam() instanceof String) {
            startParam = (String) getSendInfo().getStartParam();
        }

        // Picks the message and whether confirming also releases brokerage state. The current view
        // id, the start parameter and the target view id select one of the branches below, and any
        // other combination keeps the default message with no brokerage cleanup.
        if (getCurrentId().equals(const_.S4(9712)) && (startParam.equals(const_.S4(9713)) || startParam.equals(const_.S4(9714)))) {
            m_bIsBrokerage = false;
            msg = const_.S4(9715);
        } else if (viewId.equals(const_.S4(9716))) {
            if (getCurrentId().equals(const_.S4(9717))) {
                m_bIsBrokerage = false;
                msg = const_.S4(9718);
            } else if (getCurrentId().equals(const_.S4(9719))) {
                m_bIsBrokerage = true;
                msg = const_.S4(9720);
            } else {
                m_bIsBrokerage = false;
            }
        } else if (viewId.equals(const_.S4(9721))) {
            m_bIsBrokerage = false;
            msg = const_.S4(9722);
        } else if (viewId.equals(const_.S4(9723))) {
            m_bIsBrokerage = true;
            msg = const_.S4(9720);
        } else {
            m_bIsBrokerage = false;
        }

        LUINotiPopup popup = new LUINotiPopup(this, const_.S4(9724), msg, const_.S4(9725), const_.S4(9726));
        final boolean finalIsBrokerage = m_bIsBrokerage;
        popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int nIndex) {
                // Index 0 confirms the back move. On the brokerage path it releases brokerage
                // state and clears the encrypted password before navigating. Otherwise it
                // navigates, then resets the view number of the BidaeMyeon context, or, only when
                // that context is null, closes the brokerage account list and resets its view
                // number.
                switch (nIndex) {
                    case 0:
                        if (finalIsBrokerage) {
                            App.getInstance().getBrokerageActivityContext().setFreeOther();
                            App.getInstance().getAccountManager().clearEncPwd();
                            gotoView(m_strBackViewID, false, null, true);
                        } else {
                            gotoView(m_strBackViewID, false, null, true);

                            if (App.getInstance().getBidaeMyeonActivityContext() != null) {
                                App.getInstance().getBidaeMyeonActivityContext().setViewNum(0);

                            } else if (App.getInstance().getBrokerageActivityContext() != null) {
                                App.getInstance().getBrokerageActivityContext().setAccountListClose();
                                App.getInstance().getBrokerageActivityContext().setViewNum(0);
                            }
                        }

                        return true;
                    case 1:
                        // Cancelling pushes the target back, so the back stack ends up as it was
                        // before onKeyDown popped it.
                        getBackStack().push(m_strBackViewID);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        popup.showDialog();


    }

    /**
     * Index 0 calls doAppFinish and falls through to return true; index 1 and any other index only
     * close the popup.
     */
    public void exitAppPopup() {
        LUINotiPopup popup = new LUINotiPopup(this, const_.S4(9706), const_.S4(9707), const_.S4(9708), const_.S4(9709));
        popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int nIndex) {
                switch (nIndex) {
                    case 0:
                        getConnectionManager().doAppFinish();
                    case 1:
                    default:
                        return true;
                }
            }
        });
        popup.showDialog();
    }

    /**
     * Stops the V3Interface realtime check, clears the URL view flag, stops the service and
     * pending suspend timer through AppDestroy, finishes the activity and ends the process with
     * System.exit(0).
     */
    public void exitAppForPermission() {
        V3Interface.stopV3CheckRealTime(App.getInstance().getMainStartActivityContext(), false);
        App.getInstance().getMainStartActivityContext().setURLViewFlag(false);
        AppDestroy();
        finish();
        System.exit(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtility.common_l(false, const_.S4(9768), const_.S4(9769));
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one rather than the
        // launch intent.
        setIntent(intent);
    }

    public void setActivityHandler(Handler handler) {
        mActivityHandler = handler;
    }

    /**
     * Posts to the handler set by setActivityHandler and returns silently if none is set. Codes
     * sent from here are 1005 after a reconnect login, 1006 per lost Wing item of type 1000 or
     * more, and 1008 with the web security result.
     */
    public void sendMessageToActivity(int what, int arg1, int arg2, Object obj) {
        if (mActivityHandler == null)
            return;

        Message message = mActivityHandler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        mActivityHandler.sendMessage(message);
    }

    /**
     * Requires mKiwoomHandler, which only exists after initMainframe, so calls before
     * startApplication would fail.
     */
    public void sendMessageToMain(int what, int arg1, int arg2, Object obj) {
        Message message = mKiwoomHandler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        mKiwoomHandler.sendMessage(message);
    }

    /**
     * Returns false in every case.
     */
    private boolean existShowedPopup() {
        boolean existPopup = false;

        return existPopup;
    }

    // Disconnect

    /**
     * Disconnect 타이머를 실행한다.
     * 5분 후 MainFrame::ConnectionServiceDisconnect()을 호출한다.
     */
    public void onDisconnectTimerStart() {
        // Removes any pending disconnect first, so at most one is scheduled at a time. The Handler
        // is bound to the calling thread's looper, which is where the runnable later runs.
        if (mRunnableDisconnect != null) {
            onDisconnectTimerStop();
        }

        mHandlerDisconnect = new Handler();
        mRunnableDisconnect = new Runnable() {
            @Override
            public void run() {
                if (App.getInstance().getService() != null) {
                    LogUtility.common_l(true, const_.S4(9646), const_.S4(9647));
                    // 관련 서비스를 모두 종료시키다
                    App.getInstance().getMainStartActivityContext().ConnectionServiceDisconnect();
                }
            }
        };
        // 300,000 ms is 5 × 60 × 1000, so the service disconnects 5 minutes after the last start
        // unless onDisconnectTimerStop runs first.
        mHandlerDisconnect.postDelayed(mRunnableDisconnect, 300000);
        setDisconnetFlag(false);
    }

    /**
     * Disconnect 타이머를 중지하는 메소드
     */
    public void onDisconnectTimerStop() {
        // Removes the pending runnable if a timer was ever started; with no handler yet, nothing
        // happens.
        if (mHandlerDisconnect != null) {
            mHandlerDisconnect.removeCallbacks(mRunnableDisconnect);
        }
    }

    /**
     * 연결을 끊는다.
     */
    public void ConnectionServiceDisconnect() {

        // The disconnect flag is only set when a service exists to disconnect.
        if (getService() != null) {
            getService().Disconnect();
            setDisconnetFlag(true);
        }
    }


    // Wing RealTime

    /**
     * Wing RealTime에서 실시간 시세 타입을 Wing Type인지 찾아 어레이리스트에 저장한다.
     *
     * @param ioName      현재 등록하고 있는 wing realtime key 값
     */
    public void addWingIOName(String ioName) {

        // Creates the list on first use. Only names whose IONameCheck type is above 0 are kept,
        // and the same name added twice gives two entries.
        if (mWingIOList == null) {
            mWingIOList = new ArrayList<>();
        }

        int type;

        type = IONameCheck.getType(ioName); // Wing 타입인지 확인
        if (type > 0) {
            IONameCheck ioList = new IONameCheck(ioName, type);
            mWingIOList.add(ioList);
        }
    }

    public void IoListClean() {
        if (mWingIOList != null) {
            mWingIOList.clear();
        }
    }

    /**
     * Removes only the first entry with a matching name and returns, so a duplicate added earlier
     * stays in the list.
     */
    public void IoNameDelete(String deleteName) {

        if (mWingIOList == null)
            return;

        for (int i = 0; i < mWingIOList.size(); i++) {
            if (mWingIOList.get(i).getIOName().equals(deleteName)) {
                mWingIOList.remove(i);
                return;
            }
        }
    }

    /**
     * 재접속 시 복구실패한 실시간 시세 타입을 확인하고 노티팝업으로 안내한다.
     */
    public void ReconnectCheckWingNotiPopup() {

        // Shows one popup per stored entry. Type 1000 or more gets popup 9700/9701 plus message
        // 1006, types 10 to 999 get popup 9702/9703, and types 1 to 9 get nothing. For example,
        // two entries of type 1200 produce two popups and two 1006 messages.
        if (mWingIOList == null)
            return;

        for (int i = 0; i < mWingIOList.size(); i++) {
            SUIPopup notiPopup;
            int ioType = mWingIOList.get(i).getIOType();
            if (ioType >= 1000) {
                notiPopup = new SUIPopup(App.getInstance().getMainStartActivityContext());
                notiPopup.setStyle(6);
                notiPopup.setTitle(const_.S4(9700));
                notiPopup.setText(const_.S4(9701));
                notiPopup.setLocationBelowStatusBarForDefine(false);
                notiPopup.show();
                sendMessageToActivity(1006, 0, 0, null);
            } else if (ioType >= 10) {
                notiPopup = new SUIPopup(App.getInstance().getMainStartActivityContext());
                notiPopup.setStyle(6);
                notiPopup.setTitle(const_.S4(9702));
                notiPopup.setText(const_.S4(9703));
                notiPopup.setLocationBelowStatusBarForDefine(false);
                notiPopup.show();
            }
        }
    }


    public String getCustNum() {
        return mCustNum;
    }

    public void setCustNum(String custNum) {
        this.mCustNum = custNum;
    }


    /**
     * 로그인 성공시 로그인 성공 했을 경우에 대한 처리를 실시한다.
     *
     * @param login_mode
     */
    public void onRealLoginComplete(int login_mode) {
        //OTP 부분 예외처리 필요 하면 처리
        App.m_LC = true;
        // The preference is committed at once, so it is persisted before navigation starts.
        mSharedPreference.setSharedPreference(const_.S4(9777), true);
        mSharedPreference.commitSharedPreference();


        // Reconnect path. In login mode 11, routing only happens when the current view can load
        // again; in other modes it always happens. After a certificate selection, views 9778/9781
        // go to 9782, 9779/9783 go to 9784, 9780/9785 just show 9786, and others restart the
        // process with BeginProcess(10); without certificate selection, the current BaseActivity
        // is resumed through onResumeByConnMngr.
        if (getConnectionManager().isReconnectMode()) {

            if (login_mode == 11) {
                String nextView = App.getInstance().getMainStartActivityContext().getCurrentId();
                if (App.getInstance().getHeroSViewManager().checkViewCanLoad(nextView, 0) == true) {
                    // 안심클릭에서 재 로그인 할 때 예외 케이스 처리하기 위해 해당 분기 처리
                    if (App.getInstance().getConnectionManager().m_fromCertselect) {
                        if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9778))) {
                            gotoView(const_.S4(9782), false, null, true);
                        } else if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9779))) {
                            gotoView(const_.S4(9784), false, null, true);
                        } else if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9780))) {
                            App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S4(9786), false);
                        } else {
                            App.getInstance().getConnectionManager().BeginProcess(10);
                        }
                        //일반 OTP로 재접속 하는 경우
                    } else {
                        ((BaseActivity) App.getInstance().getMainStartActivityContext().getCurrentActivity()).onResumeByConnMngr();
                    }
                }
            } else {
                if (App.getInstance().getConnectionManager().m_fromCertselect) {
                    if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9781))) {
                        gotoView(const_.S4(9782), false, null, true);
                    } else if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9783))) {
                        gotoView(const_.S4(9784), false, null, true);
                    } else if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9785))) {
                        App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S4(9786), false);
                    } else {
                        App.getInstance().getConnectionManager().BeginProcess(10);
                    }
                } else {
                    ((BaseActivity) App.getInstance().getMainStartActivityContext().getCurrentActivity()).onResumeByConnMngr();
                }
            }
            // After routing, the activity handler is told with 1005 and any Wing items lost in the
            // reconnect are announced.
            sendMessageToActivity(1005, 0, 0, null);
            ReconnectCheckWingNotiPopup();
        }
        //재접속이 아니면시작 이후나 가입 이후 로그인 후 메인 이동
        else {
            // The account manager exists only after a non-reconnect login, and the
            // account-password branch of onActivityResult depends on it.
            mAccountManager = new AccountManager(mService); //TODO 예외처리
            if (m_nNextView.equals(const_.S4(9787))) {
                // Pops the top of the back stack and pushes it back unless it equals
                // const_.S4(9788), so only that one entry is dropped before opening the next view
                // with a saved back key.
                String backView = getBackStack().pop();
                if (!backView.equals(const_.S4(9788))) {
                    getBackStack().push(backView);
                }
                gotoView(const_.S4(9789), true, null, true);
            } else if (m_nNextView.equals(const_.S4(9790))) {
                gotoView(const_.S4(9791), false, null, true);
            } else if (m_nNextView.equals(const_.S4(9792))) {
                gotoView(const_.S4(9793), false, null, true);
            } else if (m_nNextView.equals(const_.S4(9794))) {
                gotoView(const_.S4(9795), false, null, true);
            } else if (m_nNextView.equals(const_.S4(9796))) {
                // Same pop-and-restore step as above, here dropping only an entry equal to
                // const_.S4(9797). If m_nNextView matches none of the ids in this chain, no
                // navigation happens.
                String backView = getBackStack().pop();
                if (!backView.equals(const_.S4(9797))) {
                    getBackStack().push(backView);
                }
                gotoView(const_.S4(9798), true, null, true);
            }
        }
        // The Wing list is emptied on every path, so lost-item popups appear only for the
        // reconnect they belong to.
        IoListClean();
    }

    /**
     * 재접속 시 realtime도 모두 복구 완료되고, 현재 view가 infinity가 아닌 화면에서 로그아웃 후 재로그인이 성공한 경우 불르는 메소드
     */
    public void onRealLoginCompleteBySimpleReconnect() {
        // Same routing as the reconnect branch of onRealLoginComplete, without the login-mode
        // check and without setting the login flag or the preference.
        if (!App.getInstance().getConnectionManager().m_fromCertselect) {
            ((BaseActivity) App.getInstance().getMainStartActivityContext().getCurrentActivity()).onResumeByConnMngr();
        } else {
            if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9799))) {
                gotoView(const_.S4(9800), false, null, true);
            } else if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9801))) {
                gotoView(const_.S4(9802), false, null, true);
            } else if (App.getInstance().getMainStartActivityContext().getCurrentId().equals(const_.S4(9803))) {
                App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S4(9804), false);
            } else {
                App.getInstance().getConnectionManager().BeginProcess(10);
            }
        }
        sendMessageToActivity(1005, 0, 0, null);
        ReconnectCheckWingNotiPopup();
        IoListClean();
    }

    /**
     * 비회원 로그인 성공시 로그인 성공 했을 경우에 대한 처리를 실시한다.  **
     *
     * @param login_mode
     */
    public void onNotMemberLoginComplete(int login_mode) {
        LogUtility.common_l(false, const_.S4(9770),
                const_.S4(9771));
        // Sets the login flag and persists the preference before branching, just as
        // onRealLoginComplete does.
        App.m_LC = true;
        mSharedPreference.setSharedPreference(const_.S4(9772), true);
        mSharedPreference.commitSharedPreference();
        //재접속시
        if (getConnectionManager().isReconnectMode()) {
            sendMessageToActivity(1005, 0, 0, null);
            ReconnectCheckWingNotiPopup();
        }
        //비회원 로그인하는 경우
        else {
            // A fresh non-member login clears both hosted activities and the back stack, so back
            // from the new view reaches the exit popup.
            getActivityManager().removeAllActivities();
            App.getInstance().getBackStackManager().clearBackStack();

            gotoView(const_.S4(9773), false, "", true);
            App.getInstance().getMainStartActivityContext().resetPopupID();
        }

    }

    /**
     * Sets the in-app certificate flag and, when a target view was stored in
     * NavigationController's mGoingTo fields, repeats that navigation with its stored arguments.
     */
    public void onInAppCertComplete() {
        // 안심클릭 처리값 넣기
        m_bGotoInAppCert = true;

        if (mGoingToViewId != null) {
            gotoView(mGoingToViewId, mGoingToSaveBackkey, mGoingToStartParam, mGoingToSimpleMove);
        }

    }

    /**
     * Each of four app names selects a package, a fallback URI and a launch component. If the
     * package is installed, the component is started explicitly in a new task; otherwise the URI
     * is opened with a view intent. An unknown name leaves all three null, so the installed check
     * fails and the fallback intent has no URI.
     */
    public void onChangedApp(String appName) {

        Boolean AvailableTargetAppFlag = false;
        String packageName = null;
        Uri uri = null;
        Intent intent = null;
        ComponentName cn = null;

        if (appName.equals(const_.S4(9736))) {
            packageName = const_.S4(9739);
            uri = Uri.parse(const_.S4(9740));
            cn = new ComponentName(const_.S4(9737), const_.S4(9738));

        } else if (appName.equals(const_.S4(9741))) {
            packageName = const_.S4(9744);
            uri = Uri.parse(const_.S4(9745));
            cn = new ComponentName(const_.S4(9742), const_.S4(9743));

        } else if (appName.equals(const_.S4(9746))) {
            packageName = const_.S4(9749);
            uri = Uri.parse(const_.S4(9750));
            cn = new ComponentName(const_.S4(9747), const_.S4(9748));

        } else if (appName.equals(const_.S4(9751))) {
            packageName = const_.S4(9754);
            uri = Uri.parse(const_.S4(9755));
            cn = new ComponentName(const_.S4(9752), const_.S4(9753));
        }

        AvailableTargetAppFlag = getAvailableTargetApp(packageName);

        if (AvailableTargetAppFlag) {
            intent = new Intent(const_.S4(9756));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(const_.S4(9757));
            intent.setComponent(cn);
            startActivity(intent);
        } else {
            intent = new Intent(const_.S4(9758), uri);
            App.getInstance().getMainStartActivityContext().startActivity(intent);
        }
    }

    /**
     * Activity Result 처리를 위한 메소드
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result marks the return as coming from an external screen; afterResume clears this
        // on the next resume.
        isFromCert = true;

        switch (requestCode) {

            case EXTERNAL_ACTIVITY_WEBSECURITYPASSOWORD:
                // On cancel the extra is read but not used, so a cancelled result has no effect.
                if (resultCode == RESULT_CANCELED) {
                    if (data != null) {
                        data.getStringExtra(const_.S4(9728));
                    }
                } else {
                    // A non-cancel result requires data to be non-null. The message has one
                    // substring replaced, then is wrapped with code into one string and sent to
                    // the activity handler as 1008.
                    String code = data.getStringExtra(const_.S4(9729));
                    String message = data.getStringExtra(const_.S4(9730));
                    message = message.replace(const_.S4(9731), const_.S4(9732));

                    sendMessageToActivity(1008, 0, 0, const_.S4(9733) +
                            code + const_.S4(9734) + message + const_.S4(9735));
                }
                return;

            case EXTERNAL_ACTIVITY_ACCOUNTPASSWORD:
                mAccountManager.onSecurityKeypadResult(resultCode, data);
                return;

            case EXTERNAL_ACTIVITY_PUBLICCERT_PWD:
            case EXTERNAL_ACTIVITY_ACCOUNTPASSWORD_SISE:
                return;

            case REQUEST_PERMISSION_RESULT:
                if (m_pCheck == null) {
                    m_pCheck = new HPermissionChecker(MainStartActivity.this);
                }
                // The checker records the check before the result code is examined, whatever the
                // outcome.
                m_pCheck.savePermissionCheck();
                Intent intentPermission;

                // On cancel, permissions are re-checked. If they pass, startup runs and onStart is
                // called directly; otherwise the state becomes 5 and the permission screen is
                // relaunched below.
                if (resultCode == RESULT_CANCELED) {
                    m_nPermissionCheck = m_pCheck.checkPermission();
                    if (m_nPermissionCheck == 0) {
                        startApplication();
                        onStart();
                        return;
                    } else {
                        m_nPermissionCheck = 5;
                        intentPermission = new Intent(MainStartActivity.this, PermissionCheckView.class);
                    }
                } else if (resultCode == 4) {
                    startApplication();
                    onStart();
                    return;
                } else if (resultCode == 6) {
                    m_nPermissionCheck = resultCode;
                    return;
                } else {
                    m_nPermissionCheck = 5;
                    intentPermission = new Intent(MainStartActivity.this, PermissionCheckView.class);
                }
                intentPermission.putExtra(const_.S4(9727), m_nPermissionCheck);
                startActivityForResult(intentPermission, REQUEST_PERMISSION_RESULT);
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Stops and nulls the service and cancels a pending suspend timer; unlike onDestroy, it leaves
     * the V3Interface realtime check alone, which exitAppForPermission stops itself.
     */
    public void AppDestroy() {
        startSVC(false);

        if (mPauseThreadTimer != null) {
            mPauseThreadTimer.cancel();
            mPauseThreadTimer = null;
        }
    }

    @Override
    protected void onDestroy() {

        // V3 실시간 검사 중지
        V3Interface.stopV3CheckRealTime(App.getInstance().getMainStartActivityContext(), true);
        // Stops the realtime V3Interface check first, then the service and any pending suspend
        // timer, before the framework's own teardown.
        startSVC(false);

        if (mPauseThreadTimer != null) {
            mPauseThreadTimer.cancel();
            mPauseThreadTimer = null;
        }

        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 실시간 시세를 등록한다.
     *
     * @param dataReceiver     수신 객체
     * @param requestBlockName 사용할 IO Name
     * @return 등록된 TTSNetRealtimeDataController, 등록할 키가 없으면 null
     */
    public TTSNetRealtimeDataController registerRealtimes(TTSPacketReceiver dataReceiver, String requestBlockName) {
        // Bits 8 to 15 of the value from GetFixedWidXY give the realtime key size; for 0x0C05,
        // (0x0C05 >> 8) & 0xff is 12. A value of 0 or below leaves the size at 0.
        int fixedWithOfRT = getService().GetFixedWidXY(requestBlockName);
        int sizeForControlRealTimeInsert = 0;

        TTSNetRealtimeDataController requestedRTDC = null;

        // 키 길이를 XY 값 찾아서 실시간 키 길이를 정해주기 위함
        if (fixedWithOfRT > 0)
            sizeForControlRealTimeInsert = ((fixedWithOfRT >> 8) & 0x000000ff);

        byte RTKeyWidth[];

        RTKeyWidth = getService().GetGIDC(requestBlockName);

        // A controller is built and registered only when GetGIDC returns at least one byte;
        // otherwise null is returned and nothing is registered.
        if (RTKeyWidth != null && RTKeyWidth.length > 0) {
            requestedRTDC = new TTSNetRealtimeDataController(dataReceiver, sizeForControlRealTimeInsert);

            requestedRTDC.RegisterWithByteArray(RTKeyWidth);
        }

        return requestedRTDC;
    }//end registerRealtimes()

    /* de-register realtime
     */
    public void deRegisterRealtimes(TTSNetRealtimeDataController requestRTDC) {
        // A null controller is tolerated, so the result of registerRealtimes can be passed in
        // directly even when it was null.
        if (requestRTDC != null)
            requestRTDC.Cancel();
    }//end deRegisterRealtimes()


    /**
     * Protocol에 맞는 DataController 생성
     *
     * @param dataReceiver     수신 객체
     * @param systemDCType     1: Normal, 2: Wing, 3: Etc, 그 외: 기본
     * @param requestBlockName 사용할 IO Name
     * @return 생성된 TTSNetDataController
     */
    public TTSNetDataController setSystemDC(TTSPacketReceiver dataReceiver, int systemDCType, String requestBlockName) {

        TTSNetDataController setDCToReturn;

        // Type 1 builds NormalDataController, 2 WingDataController and 3 EtcDataController, and
        // any other value builds the base TTSNetDataController; each gets the block name again
        // through SetIOName.
        switch (systemDCType) {
            case 1:
                setDCToReturn = new NormalDataController(dataReceiver, requestBlockName);
                break;
            case 2:
                setDCToReturn = new WingDataController(dataReceiver, requestBlockName);
                break;
            case 3:
                setDCToReturn = new EtcDataController(dataReceiver, requestBlockName);
                break;
            default:
                setDCToReturn = new TTSNetDataController(dataReceiver, requestBlockName);
                break;
        }

        // IO Name 설정
        setDCToReturn.SetIOName(requestBlockName);

        return setDCToReturn;
    }


    public void startLogonProcess() {

        // Starts logon with process step 0; startApplication calls it only after checkV3 passes.
        App.getInstance().getConnectionManager().BeginProcess(0);
    }

    public boolean getCertStatus() {
        boolean temp;

        // True when the login mode is 4 or more, when App.ESU is set, or when the login is an
        // emergency ID. For example, mode 3 with neither of the others gives false. It reads
        // mConnectionManager directly, so it needs startApplication to have run.
        if (mConnectionManager.getLoginMode() >= 4 || App.ESU)
            temp = true;
        else if (mConnectionManager.isEmergencyID())
            temp = true;
        else
            temp = false;

        return temp;
    }

    public void setGoingToViewIDtoMain(String sViewID) {
        setGoingToViewID(sViewID);
    }

    public boolean getDisconnetFlag() {
        return m_bDiconnectFlag;
    }

    public void setDisconnetFlag(boolean bFlag) {
        m_bDiconnectFlag = bFlag;
    }

    /**
     * Scans every installed application and stops at the first exact package match; a null target
     * never matches, so it returns false.
     */
    private Boolean getAvailableTargetApp(String targetAppPkg) {

        boolean installState = false;

        PackageManager pkgMgr = getPackageManager();
        List<ApplicationInfo> infoList = pkgMgr.getInstalledApplications(0);

        for (ApplicationInfo info : infoList) {
            if (info.packageName.equals(targetAppPkg)) {
                installState = true;
                break;
            }
        }

        return installState;
    }

    // URL 오픈
    public void openWebUrl(String sUrl) {
        // The target is parsed from sUrl unchanged and opened with the action from
        // const_.S4(9806).
        Intent intent = new Intent(const_.S4(9806));
        intent.setData(Uri.parse(sUrl));
        startActivity(intent);
    }


    // Permission Check
    public void startPermissionCheck() {
        // Creates the checker on first use and stores the check result. A nonzero result opens
        // PermissionCheckView with the result as an extra. A zero result starts the app unless
        // onCreate is still running, since onCreate starts it itself.
        if (m_pCheck == null) {
            m_pCheck = new HPermissionChecker(MainStartActivity.this);
        }
        m_nPermissionCheck = m_pCheck.checkPermission();
        if (m_nPermissionCheck != 0) {
            Intent intent = new Intent(MainStartActivity.this, PermissionCheckView.class);
            intent.putExtra(const_.S4(9833), m_nPermissionCheck);
            startActivityForResult(intent, REQUEST_PERMISSION_RESULT);
        } else {
            if (!isCreateView) {
                startApplication();
                onStart();
            }
        }
    }

    public ArrayList<String> getPermissionList() {
        // Relies on m_pCheck, which startPermissionCheck in onCreate always creates first.
        return m_pCheck.getPermissionList();
    }


    /**
     * 현재 액티비티를 BaseActivity로 반환한다.
     */
    public BaseActivity getBaseActivity() {
        // The current hosted activity must be a BaseActivity, or the cast throws.
        return (BaseActivity) App.getInstance().getMainStartActivityContext().getCurrentActivity();
    }


    public AccountManager getAccountManager() {
        return mAccountManager;
    }

    public ConnectionManager getConnectionManager() {
        return mConnectionManager;
    }

    public MTSService getService() {
        return mService;
    }

    public DeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    public String getCurrentId() {
        return getLocalActivityManager().getCurrentId();
    }

    public GlobalData getGlobalData() {
        return mGlobalData;
    }

    public HeroSViewManager getHeroSViewManager() {
        return mHeroSViewManager;
    }

    public ViewSharedPreference getViewSharedPreference() {
        return mViewSharedPreference;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public CPUInfo getCPUInfo() {
        return mCPUInfo;
    }

    public RelativeLayout getIntroView() {
        return mIntroView;
    }

    public KiwoomHandler getKiwoomFXHandler() {
        return mKiwoomHandler;
    }

    public void setIntroVersionString(String str) {
        TextView view = (TextView) mIntroView.findViewById(R.id.nav_intro_version);

        // When App.ET is set, a prefix from const_.S4(9807) goes in front of the version text.
        if (App.ET)
            str = const_.S4(9807) + str;

        view.setText(str);
    }

    public String getNGReconnectLoginPassword() {
        return mNGReconnectLoginPassword;
    }

    public void setNGReconnectLoginPassword(String mNGReconnectLoginPassword) {
        MainStartActivity.mNGReconnectLoginPassword = mNGReconnectLoginPassword;
    }

    public void setSelectedPubCert(int nSelectedPubcert) {
        // Writes the index as an int and commits right away; getSelectedPubCert below reads
        // const_.S4(9710) and returns 0 when nothing is stored there.
        mSharedPreference.setSharedPreference(const_.S4(9808), nSelectedPubcert);
        mSharedPreference.commitSharedPreference();
    }

    public int getSelectedPubCert() {
        return mSharedPreference.getSharedPreferenceInt(const_.S4(9710), 0);
    }

    public boolean isStayingOver2HourOnAppPause() {
        return m_bStayingOver2HourOnAppPause;
    }

    public void setStateStayingOver2HourOnAppPause(boolean m_bStayingOver2HourOnAppPause) {
        this.m_bStayingOver2HourOnAppPause = m_bStayingOver2HourOnAppPause;
    }

    public boolean isLOGINMODE_CERT() {
        // True only for login modes 4 and 6.
        if (App.getInstance().getConnectionManager().getLoginMode() == 4)
            return true;
        else if (App.getInstance().getConnectionManager().getLoginMode() == 6) {
            return true;
        }
        return false;
    }

    public void systemAlrimPopup(String title, String contents) {
        SystemAlrimPopup systemAlrimPopup = new SystemAlrimPopup(this);
        systemAlrimPopup.show(title, contents);
    }

    public void showIllegalPopup() {

        View illegalView = new View(this);
        illegalView.setBackgroundResource(R.drawable.img_logininfopopup);
        // Shows the image-backed view in a 420 by 360 modal anchored to this activity's decor
        // view.
        SUIListModal modal = new SUIListModal(App.getInstance().getMainStartActivityContext(), illegalView, 420, 360, 3);
        modal.setCloseBtnText(const_.S4(9831));
        //모달 형식으로 출력
        modal.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), const_.S4(9832));


    }

    private boolean checkV3() {
        // Returns true only when V3Interface reports the package installed and the phone is not
        // rooted; every other outcome shows a popup with the back key disabled and returns false.
        if (V3Interface.isInstalledV3MobilePlus(App.getInstance().getMainStartActivityContext())) {

            V3Interface.startV3CheckRealTime(App.getInstance().getMainStartActivityContext(), true);
            // nResult is 1 unless the rooting check sets it to 9, and only 9 leads to the blocking
            // popup.
            int nResult = 1;

            if (V3Interface.isRootingPhone()) {
                nResult = 9;
            }

            if (nResult == 9) {
                // Marks the connection manager with m_CR before the popup, so the flag is set
                // whatever button is pressed; index 0 finishes the app for the update notice.
                App.getInstance().getConnectionManager().m_CR = true;

                LUINotiPopup popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(9660), const_.S4(9661), const_.S4(9662));
                popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                    @Override
                    public boolean onPressButton(int nIndex) {

                        switch (nIndex) {
                            case 0:
                                App.getInstance().getConnectionManager().doAppFinishForUpdateNoti();
                                break;
                            case 1:
                            default:
                                break;
                        }
                        return true;
                    }
                });
                popup.disableBackKey();
                popup.showDialog();
                return false;
            }
            return true;

        } else {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(const_.S4(9655));
            View checkView = inflater.inflate(R.layout.m_mainframe_checkv3_popup, null);

            SUILabel checkV3 = (SUILabel) checkView.findViewById(R.id.popup_mainframe_check_v3install_msg);
            checkV3.setText(const_.S4(9656));

            LUINotiPopup popup = new LUINotiPopup(this, const_.S4(9657), null, const_.S4(9658), const_.S4(9659));
            popup.addContentView(checkView);
            popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                @Override
                public boolean onPressButton(int nIndex) {

                    // Index 0 requests the install and then falls into case 1, so the app finishes
                    // after either button; the listener returns false for every index.
                    switch (nIndex) {
                        case 0:
                            V3Interface.installV3(App.getInstance().getMainStartActivityContext());
                        case 1:
                            App.getInstance().getMainStartActivityContext().getConnectionManager().doAppFinish();
                            break;
                        default:
                            break;
                    }

                    return false;
                }
            });
            popup.disableBackKey();
            popup.showDialog();
            return false;

        }
    }

    public void showAfterPreLoginPopup() {

        mSharedPreference.getSharedPreferenceString(const_.S4(9822), "");
        String currentDate = mSharedPreference.getSharedPreferenceString(const_.S4(9823), "");
        Util.getTodayDate();

        // The modal shows whenever the string stored under const_.S4(9823) differs from
        // const_.S4(9824). It then writes const_.S4(9830) under const_.S4(9829) and commits.
        if (!currentDate.equals(const_.S4(9824))) {
            WebView webView = new WebView(App.getInstance().getMainStartActivityContext());
            // JavaScript is turned on for the embedded page; release builds load one URL and other
            // builds another.
            webView.getSettings().setJavaScriptEnabled(true);

            SUIListModal modal = new SUIListModal(this, webView, 470, 650, 3);
            modal.setCloseBtnText(const_.S4(9825));

            if (App.RELEASE)
                webView.loadUrl(const_.S4(9826));
            else
                webView.loadUrl(const_.S4(9827));

            modal.showAtLocation(getWindow().getDecorView(), const_.S4(9828));

            mSharedPreference.setSharedPreference(const_.S4(9829), const_.S4(9830));
            mSharedPreference.commitSharedPreference();
        }
    }
}
