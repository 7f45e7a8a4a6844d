/*
 * Runs the app's connection and login life cycle as numbered processes. Each process is an ordered
 * list of job IDs taken from procList, and the job classes are loaded by reflection and run one at
 * a time. BeginProcess starts the first job and doNextJob moves on while jobs finish at once.
 * SetJobStateChange feeds later events to the current job: service notices from msgHandler,
 * replies from OnReceivePacket and answers from job popups. When a process ends, PostProcess picks
 * what follows, often another BeginProcess, and the code calls EndProcess before starting that
 * successor. Errors reach handleNotiError, which shows one of several popups or reruns a process,
 * counting attempts in m_nConnectionRetryCount_Main.
 */
package rentebex.connectionmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.popup.LUICustomDialog;
import privovik.popup.LUINotiPopup;
import privovik.popup.LUIUpdateNotiPopup;

import rentebex.base.BaseActivity;
import rentebex.connectionmanager.job.Job;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.storage.SharedPreference;
import rentebex.v3.V3Interface;

import raltavio.datacontroller.EtcDataController;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * 접속 Manager Class
 */
public class ConnectionManager implements ConnectionManagerInterface, TTSPacketReceiver, LUINotiPopup.OnDismissListener, LUIUpdateNotiPopup.OnDismissListener {

    /**
     * RIIP holds three semicolon-separated entries; TIIP and VIIP hold one entry each.
     */
    public final static String RIIP = "203.0.113.1;203.0.113.2;203.0.113.3";
    public final static String TIIP = "203.0.113.4";
    public final static String VIIP = "203.0.113.5";

    /**
     * Same value as the rootState that PostProcess reports for a rooted device.
     */
    private static final int ISRTSTATE = 9;

    /**
     * -1 means no process is running; IsProcessing tests for 0 or more, and EndProcess sets it
     * back to -1.
     */
    private int m_processID = -1; // 처음 값이자, 진행 값
    /**
     * EndProcess sets this to the process that just ended, so retry paths can start it again once
     * m_processID is -1. Those paths are onPopupExit_Reconnect_RestartProcess, the
     * simple-reconnect popup and the 2002 branch of handleNotiError.
     */
    private int m_lastProcessID = -1;
    /**
     * Error code from the last handleNotiError call; resetErrorCode sets it to 0 and
     * handleNotierrorforSecureLock replays it.
     */
    public int m_errorCode;

    /**
     * Index into procList[m_processID]; it holds -1 before the first job so that getNextJob's
     * increment lands on index 0.
     */
    private int m_idxJob = -1;
    /**
     * Job built for procList[m_processID][m_idxJob]; it is null when idle, and SetJobStateChange
     * drops events while it is null.
     */
    private Job m_curJob = null;
    private int m_lastJobID = -1;

    /**
     * -1 at start and in requestRealLogin's server-mode reset. 1 after process 0 or 1 ends and on
     * logout or finish. 3 after a login process completes; handleNotiError treats 3 as logged in
     * and takes the short reconnect path.
     */
    private int m_connMngrState = -1;
    /**
     * Failed reconnect attempts. The two connect handlers reset it to 0 on a good connection. Once
     * it reaches 1, the reconnect paths show a popup instead of retrying silently.
     */
    private int m_nConnectionRetryCount_Main = 0;
    private int m_nConnectionRetryCount_Sub = 0;

    /**
     * Held so that onDismissPopup can tell which popup closed and closeAllExistPopup can close it.
     */
    private LUINotiPopup mReconnectErrorPopup;
    private LUINotiPopup mExitErrorPopup;
    private LUINotiPopup mPopupForJob;
    private LUIUpdateNotiPopup mPopupForUpdateJob;
    private LUINotiPopup mRootingErrorPopup;

    /**
     * Progress dialog shown while connecting; showConnectionPopup reuses it while it is showing
     * and onFinsishedConnection closes it.
     */
    private $MTSConnectionPopup mConnectionPopup;

    /**
     * Packet controllers built in setDC with this object as the receiver, so their replies come
     * back through OnReceivePacket.
     */
    public EtcDataController m_EtcDC_LSTC;
    public EtcDataController m_EtcDC_MTSC;
    public EtcDataController m_EtcDC_MTSL_Check;
    public EtcDataController m_EtcDC_MTSL_Input;
    public EtcDataController m_EtcDC_ENCA;
    public EtcDataController m_EtcDC_CRCLOG;
    public EtcDataController m_EtcDC_ENCN;
    public EtcDataController m_EtcDC_APCL;
    /**
     * Data text that came with the last error, stored alongside m_errorCode in handleNotiError.
     */
    public String m_Data;

    /**
     * Login mode; the code uses 2, 3, 4 and 6, and the logout, finish and login-error paths set it
     * back to 3.
     */
    private int m_loginMode;
    public int getLoginMode(){ return m_loginMode; }
    private boolean m_bReconnectMode; // 장애 재접속모드 여부
    public boolean isReconnectMode(){ return m_bReconnectMode; }
    public void setReconnectMode(boolean mode){ m_bReconnectMode = mode; }

    /**
     * Digit string from Util.getTodayDateTime stamped when process 7 completes; isDayFirstConnect
     * reads it and then overwrites it.
     */
    private String m_strRealLoginCompleteTime;

    public boolean m_doingAppFinish;
    /**
     * Rooted-device flag, set while process 0 is post-processed. While true, error 1000 shows the
     * rooting popup and one reply in OnReceivePacket closes the app. The finish and logout paths
     * clear it.
     */
    public boolean m_CR = false;

    private String m_packageName;

    private LUINotiPopup mErrorPopup;
    private LUINotiPopup mLoginErrorPopup;

    public boolean m_bELWDownLoad;

    private boolean m_bEmergencyID;

    // Target IP 관련 변수
    private int m_loginServerMode;
    private Handler mHandler;
    private Runnable mRunnable;
    
    /**
     * True while the intro view is meant to be shown; invisibleIntroView clears it as it hides the
     * view.
     */
    public boolean m_bIsShowIntro;
    
    public static String m_strIntServerAddr;
    public static String m_strExtServerAddr;

    /**
     * Built once at class load by formatting App.getCurrentDispVersionInfo() into a template
     * string.
     */
    public static String m_strMyVersionNumber = String.format(const_.S4(11281), App.getCurrentDispVersionInfo());

    /**
     * Set by siseConnectRegister from index 9 of the service's logon info.
     */
    public boolean m_bSiseLogin;

    /**
     * When true, PostProcess does not resume the current activity after process 5. handleNotiError
     * sets it for six views and when retrying process 10; process 10's completion clears it.
     */
    public boolean m_fromCertselect;

    /**
     * Set by requestRealLogin when it must reconnect first. PostProcess for process 0 clears it
     * and repeats the login with the stored user info.
     */
    private boolean m_bSkipChogiAndLoginView;

    /**
     * Status kept for callers through setUserIDStatus and getUserIDStatus.
     */
    private int m_nUserIDStatus;

    /**
     * Sets the idle starting state, then builds the job package prefix used by getNextJob and the
     * packet controllers whose replies reach OnReceivePacket. Both must exist before any process
     * begins.
     */
    public ConnectionManager() {
        m_processID = -1;
        m_lastProcessID = -1;
        m_idxJob = -1;
        m_curJob = null;
        m_lastJobID = 1;
        m_connMngrState = -1;
        m_nConnectionRetryCount_Main = 0;
        m_nConnectionRetryCount_Sub = 0;
        m_nUserIDStatus = 0;
        m_strRealLoginCompleteTime = null;
        m_loginServerMode = 0;

        setPackageName();
        setDC();

    }

    /** Begin Process */
    public void BeginProcess(int PrcID) {
        // A wait cover left by the previous step is cleared before the new process starts.
        App.getInstance().getMainStartActivityContext().getHeroSViewManager().clearWaitCover();

        LogUtility.common_l(true, const_.S4(11355), const_.S4(11356) + PrcID);

        // A running process is only logged, not ended. Its ID and job index are overwritten, so
        // callers that want m_lastProcessID kept must call EndProcess first.
        if (IsProcessing()) {
            LogUtility.common_l(true, const_.S4(11357), const_.S4(11358) + m_processID + const_.S4(11359));
        }
        m_processID = PrcID;

        m_idxJob = -1;

        // Runs jobs until one waits for an event or the process ends; this may recurse into
        // BeginProcess through PostProcess.
        doNextJob();
    }

    public boolean IsProcessing() {
        if (m_processID >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Handles the end of a process after an error, by opt. Opt 0 passes the error code to the
     * reconnect logic. Opt 2, from the login error popup, also drops login mode 2 to 3, leaves
     * reconnect mode and changes view. Opts 1 and 3 only end the process, and any other opt does
     * nothing.
     */
    public void OnErrorDuringProcess(int opt, Object o) {

        if (opt == 0) {
            OnErrorDuringProcess_ERROR_RECONNECT((Integer) o);
        } else { // 다른 에러 케이스
            switch (opt) {
                case 2:
                    if (m_loginMode == 2) {
                        EndProcess();
                        m_loginMode = 3;
                        m_bReconnectMode = false;

                        App.getInstance().getService().SetLogonParam(3);

                        App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11360), false, null, true);
                        return;
                    }
                    break;
                case 1:
                case 3:
                    break;
                default:
                    return;
            }

            EndProcess();
        }
    }

    /**
     * Restartable processes are 0, 1, 5, 6, 7, 8 and 9, plus 3 and 4 while login mode is 2. On the
     * first failure, with the count at 0, the count rises and the process restarts silently; later
     * failures show the restart popup. A process outside the list gets the end-process popup
     * instead. Example: process 8 fails twice; the first call restarts it with the count at 1, and
     * the second shows the popup.
     */
    private void OnErrorDuringProcess_ERROR_RECONNECT(int errorCode) {
        int curProcID = m_processID;
        // 재시작 가능한 프로세스인지 확인
        boolean restartable = curProcID == 0 || curProcID == 1 || curProcID == 6 || curProcID == 9 || curProcID == 5
                || curProcID == 8 || curProcID == 7 || (m_loginMode == 2 && (curProcID == 3 || curProcID == 4));
        if (restartable) {
            if (m_nConnectionRetryCount_Main < 1) {
                m_nConnectionRetryCount_Main++;
                onPopupExit_Reconnect_RestartProcess();
                return;
            }
            showErrorReconnectPopup_RestartProcess(String.format(const_.S4(11284), errorCode), getPopupStringByErrorCode(errorCode));
            return;
        }
        showErrorReconnectPopup_EndProcess(String.format(const_.S4(11285), errorCode), const_.S4(11286));
    }

    /**
     * When m_processID is a valid procList index, records m_lastJobID and m_lastProcessID and
     * drops the current job, then returns to idle in every case.
     */
    private void EndProcess() {

        LogUtility.common_l(true, const_.S4(11282), const_.S4(11283));

        if (procList.length > m_processID && m_processID >= 0) {
            // While jobs remain after the current index, the current job ID is kept; on the last
            // job -1 is stored. Example: with three jobs, index 1 keeps procList[p][1] and index 2
            // stores -1.
            if (m_idxJob < procList[m_processID].length - 1) {
                m_lastJobID = procList[m_processID][m_idxJob];
            } else {
                m_lastJobID = -1;
            }
            m_lastProcessID = m_processID;

            if (m_curJob != null) {
                // Ending while job 11 is current runs back-key action 1 on the main activity,
                // except in process 10.
                if (m_curJob.GetJobID() == 11) {
                    if (m_processID != 10){
                        App.getInstance().getMainStartActivityContext().runBackkeyAction(1);
                    }
                }

                m_curJob = null;
            }
        }

        m_processID = -1;
        m_idxJob = -1;

    }

    public void onError_PROC_FIRST_CONNECT() {}

    /**
     * Closes the progress dialog if it is showing. It is called when a process finishes or another
     * popup takes over, so the dialog does not stay on top.
     */
    public void onFinsishedConnection() {
    	if(mConnectionPopup != null && mConnectionPopup.isShowing()) {
    		mConnectionPopup.dismiss();
            mConnectionPopup = null;
    	}
        
    }

    public void invisibleIntroView() {
        m_bIsShowIntro = false;
        App.getInstance().getMainStartActivityContext().getIntroView().setVisibility(View.GONE);
    }

    @Override
    public int OnReceivePacket(int reqID, Object msg1, Object receiver) {
        if (reqID == 69) {
            EtcDataController recvedEDC = (EtcDataController) receiver;
            if (recvedEDC.m_ioName.equals(const_.S4(11361))) {
                SetJobStateChange(8, 0, recvedEDC.getPacketData());
            } else if (recvedEDC.m_ioName.equals(const_.S4(11362))) {
                SetJobStateChange(7, 0, recvedEDC.getPacketData());
            } else if (recvedEDC.m_ioName.equals(const_.S4(11363))) {
                SetJobStateChange(1, 0, recvedEDC.getPacketData());
            } else if (recvedEDC.m_ioName.equals(const_.S4(11364))) {
                // With the rooted flag set, this reply closes the app instead of reaching a job.
                if(m_CR){
                    App.getInstance().getConnectionManager().doAppFinishForUpdateNoti();
                    return 0;
                }
                // This reply serves jobs 2 and 5 and is passed with msg 1; for any other current
                // job it is dropped.
                if (m_curJob != null && (m_curJob.GetJobID() == 2 || m_curJob.GetJobID() == 5)) {
                    SetJobStateChange(m_curJob.GetJobID(), 1, recvedEDC.getPacketData());
                }
            } else if (recvedEDC.m_ioName.equals(const_.S4(11365))) {
                SetJobStateChange(14, 0, recvedEDC.getPacketData());
            }
        }
        return 0;
    }

    /**메시지에 따라서 프로세스 작업 후 처리 */
    private void PostProcess(int PrcID, int EndMode) {
        boolean bSiseLogin;
        switch (PrcID) {
            case 0: {
                // 루팅 단말이면 9, 아니면 1
                int rootState;
                // A rooted device is reported as state 9 and sets m_CR; any other device is
                // reported as 1.
                if(V3Interface.isRootingPhone() == true){
                    rootState = 9;
                }
                else{
                    rootState = 1;
                }
                if (rootState == 9) {
                    App.getInstance().getConnectionManager().m_CR = true;
                }
                // The root state and the V3 check status go to the service together through
                // SetAddInfo.
                char v3CheckStatus = V3Interface.getV3CheckStatus(App.getInstance());
                App.getInstance().getService().SetAddInfo(rootState, v3CheckStatus);

                m_connMngrState = 1;
                m_doingAppFinish = false;

                // siseConnectValidate sets login mode 3 and returns true, so the branch below is
                // always entered.
                bSiseLogin = siseConnectValidate();

                if (App.getInstance().getMainStartActivityContext().mStart) {
                    App.getInstance().getMainStartActivityContext().mStart = false;
                }

                if (bSiseLogin) {
                    // Second half of requestRealLogin's reconnect path: with the server mode
                    // already reset to 0, the stored credentials start process 2, 3 or 4.
                    if (m_bSkipChogiAndLoginView) {
                        m_bSkipChogiAndLoginView = false;
                        requestRealLogin(App.getInstance().getUserInfo().mUserName, App.getInstance().getUserInfo().getPassword(), false
                                , App.getInstance().getUserInfo().m_bOnlySise, App.getInstance().getUserInfo().m_bSaveUsername);
                    } else {
                        invisibleIntroView();
                        if (m_loginMode == 2) {
                            App.getInstance().getConnectionManager().BeginProcess(3);
                        } else if (m_loginMode == 4 || m_loginMode == 6) {
                            App.getInstance().getConnectionManager().BeginProcess(2);
                        }

                    }
                }
                onFinsishedConnection();

                App.getInstance().getMainStartActivityContext().showAfterPreLoginPopup();
                break;
            }
            case 1:
                // Reconnect process 1 done: chooses process 6 for login mode 4, else 5.
                m_connMngrState = 1;

                bSiseLogin = siseConnectValidate();
                if (!m_fromCertselect) {
                    BaseActivity currentActivity = (BaseActivity) App.getInstance().getMainStartActivityContext().getCurrentActivity();
                }

                if (bSiseLogin) {
                    if (m_loginMode == 4) {
                        BeginProcess(6);
                    } else {
                        BeginProcess(5);
                    }
                }
                break;
            case 2:
            case 12:
                // End mode 2 means every job finished; any other mode only ends the process,
                // without reaching process 7.
                if (EndMode != 2) {
                    EndProcess();
                    break;
                }
                BeginProcess(7);
                break;
            case 3:
            case 4:
                BeginProcess(7);
                break;
            case 5:
                if (!m_fromCertselect) {
                    BaseActivity currentActivity = (BaseActivity) App.getInstance().getMainStartActivityContext().getCurrentActivity();
                    if (currentActivity != null) {
                        currentActivity.onResumeByConnMngr();
                    }
                }
                BeginProcess(11);
                break;
            case 6:
                BeginProcess(11);
                break;
            case 7: {
                if (App.getInstance().getMainStartActivityContext().mStart) {
                    App.getInstance().getMainStartActivityContext().mStart = false;
                }

                // Completes a full login: registers the logon info, restores the password from the
                // main activity and marks state 3. It then hides the intro and progress views,
                // notifies the activity and stamps the completion time.
                App.m_CertMode = false;
                siseConnectRegister();
                App.getInstance().getService().GetLogonInfo();

                App.getInstance().getUserInfo().putPassword(App.getInstance().getMainStartActivityContext().getNGReconnectLoginPassword());

                boolean bReconnectMode = isReconnectMode();

                m_connMngrState = 3;

                invisibleIntroView();
                onFinsishedConnection();

                App.getInstance().getMainStartActivityContext().onRealLoginComplete(PrcID);
                // isDayFirstConnect compares against this stamp; process 11 does not set it.
                m_strRealLoginCompleteTime = Util.getTodayDateTime();
                setReconnectMode(false);
                break;
            }
            case 8:
            case 9:
                // A simple reconnect (process 8 or 9) ends in state 3 but keeps the earlier login
                // time.
                m_connMngrState = 3;
                onFinsishedConnection();
                App.getInstance().getMainStartActivityContext().onRealLoginCompleteBySimpleReconnect();
                setReconnectMode(false);
                break;
            case 10:
                // When the certificate process fully completes, switches to login mode 4 and
                // passes the stored name and password to the service.
                m_fromCertselect = false;
                if (EndMode == 2) {
                    setLoginMode(4);
                    App.getInstance().getService().SetLogonParam(4, App.getInstance().getUserInfo().mUserName, App.getInstance().getUserInfo().getPassword());
                    App.getInstance().getMainStartActivityContext().onInAppCertComplete();
                }
                break;
            case 11: {
                if (App.getInstance().getMainStartActivityContext().mStart) {
                    App.getInstance().getMainStartActivityContext().mStart = false;
                }

                siseConnectRegister();

                App.getInstance().getUserInfo().putPassword(App.getInstance().getMainStartActivityContext().getNGReconnectLoginPassword());

                boolean bReconnectMode2 = isReconnectMode();

                m_connMngrState = 3;
                invisibleIntroView();
                onFinsishedConnection();
                App.getInstance().getMainStartActivityContext().onRealLoginComplete(PrcID);
                setReconnectMode(false);
                break;
            }
            default:
                break;
        }
    }

    /** 다음 작업 수행 */
    private void doNextJob() {
        // Captured before the loop because EndProcess resets m_processID to -1, while PostProcess
        // still needs the finished ID.
        int CurProcID = m_processID;
        boolean continue_ = true;
        while (continue_) {
            // getNextJob returns 1 past the last job, 0 with a new job ready, and -1 when the job
            // could not be built.
            int getNextJobResult = getNextJob();
            if (getNextJobResult == 1) {
                // Ending before PostProcess matters: PostProcess may call BeginProcess, which
                // expects an idle state and a fresh job index.
                EndProcess();

                PostProcess(CurProcID, 2);

                continue_ = false;
            } else if (getNextJobResult == 0) {
                // Results of Begin(): 1 waits for a later SetJobStateChange and 0 moves straight
                // to the next job. 2 or 3 end the process with that end mode, and 4 ends it and
                // hands control to the job's PostJob. Any other value also advances.
                int jobBeginResult = m_curJob.Begin();
                switch (jobBeginResult) {
                    case 1:
                        continue_ = false;
                        break;
                    case 0:
                        break;
                    case 2:
                    case 3:
                        EndProcess();
                        PostProcess(CurProcID, jobBeginResult);
                        continue_ = false;
                        break;
                    case 4:
                        LogUtility.common_l(false, const_.S4(11287), const_.S4(11288));
                        // Kept in a local because EndProcess sets m_curJob to null.
                        Job tempjob = m_curJob;
                        EndProcess();
                        tempjob.PostJob();
                        continue_ = false;
                        break;
                    default:
                        break;
                }

            } else { // -1
                // When a job fails to build, the process ends without PostProcess, so nothing
                // follows it.
                LogUtility.common_l(true, const_.S4(11289), const_.S4(11290));
                continue_ = false;

                // 에러처리
                EndProcess();
            }
        }
    }

    /** 다음 작업이 있을 경우 다음작업으로 넘어감 */
    private int getNextJob() {
        if (m_curJob != null) {
            m_curJob = null;
        }

        m_idxJob++;

        if (m_idxJob < procList[m_processID].length) {
            int jobID = procList[m_processID][m_idxJob];
            String jobClassPack = m_packageName + const_.S4(11292);
            String fullClassName = jobClassPack + jobClassNames[jobID];

            System.out.println(const_.S4(11293) + fullClassName);

            try {
                m_curJob = (Job) Class.forName(fullClassName).newInstance();
                // Init hands the job its ID and this manager, through which it reports back.
                m_curJob.Init(jobID, this);
            } catch (Exception e) {
                System.out.println(const_.S4(11294) + jobID);
                e.printStackTrace();
                return -1;
            }
            return 0;
        } else {
            System.out.println(const_.S4(11291));
            return 1;
        }
    }

    /**
     * Job 상태 변동.
     *
     * @param state
     *            변동상태
     * @param msg
     *            메세지
     * @param obj
     *            오브젝트
     */
    public void SetJobStateChange(int state, int msg, Object obj) {
        if (m_curJob == null) {
            return;
        }
        // Example: job 2 is current and a notice for job 5 arrives; the process ends and
        // BeginProcess reruns it from its first job.
        if (state != m_curJob.GetJobID()) {
            LogUtility.common_l(true, const_.S4(11366), const_.S4(11367));

            if (IsProcessing()) {
                int processIDForRetry = m_processID;
                EndProcess();
                BeginProcess(processIDForRetry);
                return;
            }
        }
        // Reached when the event matched, or did not match while idle; an out-of-range process ID
        // stops here before the job runs.
        if (m_processID < 0 || m_processID >= procList.length) {
            LogUtility.common_l(false, const_.S4(11370), const_.S4(11371) + m_processID);
            return;
        }

        // Captured before EndProcess clears m_processID, for PostProcess.
        int CurProcID = m_processID;
        boolean continue_ = true;
        int OnJobStateChangeReturnVal;
        while (continue_) {
            OnJobStateChangeReturnVal = m_curJob.OnJobStateChange(msg, obj);
            switch (OnJobStateChangeReturnVal) {
                case 1:
                    continue_ = false;
                    break;
                case 0:
                    doNextJob();
                    continue_ = false;
                    break;
                case 2:
                case 3:
                    EndProcess();
                    PostProcess(CurProcID, OnJobStateChangeReturnVal);
                    continue_ = false;
                    break;
                case 4:
                    LogUtility.common_l(false, const_.S4(11368), const_.S4(11369));
                    Job tempjob = m_curJob;
                    EndProcess();
                    tempjob.PostJob();
                    continue_ = false;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Resets the login flags and stops the V3 real-time check. It then disconnects, clears the
     * customer number, tears down and finishes the main activity, and ends the process with
     * System.exit(0).
     */
    public void doAppFinish() {
        m_connMngrState = 1;
        m_loginMode = 3;
        m_bReconnectMode = false;
        m_bEmergencyID = false;
        m_doingAppFinish = true;
        m_CR = false;

        App.m_CertMode = true;

        V3Interface.stopV3CheckRealTime(App.getInstance().getMainStartActivityContext(), false);

        App.getInstance().getMainStartActivityContext().setURLViewFlag(false);
        App.getInstance().getService().Disconnect();

        App.getInstance().getMainStartActivityContext().setCustNum("");

        App.getInstance().getMainStartActivityContext().AppDestroy();

        App.getInstance().getMainStartActivityContext().finish();
        System.exit(0);
    }

    /**
     * Same teardown as doAppFinish, but the customer number is cleared before Disconnect.
     */
    public void doAppFinishForUpdateNoti() {
        m_connMngrState = 1;
        m_loginMode = 3;
        m_bReconnectMode = false;
        m_bEmergencyID = false;
        m_doingAppFinish = true;
        m_CR = false;

        App.m_CertMode = true;

        V3Interface.stopV3CheckRealTime(App.getInstance().getMainStartActivityContext(), false);

        App.getInstance().getMainStartActivityContext().setURLViewFlag(false);

        App.getInstance().getMainStartActivityContext().setCustNum("");

        App.getInstance().getService().Disconnect();

        App.getInstance().getMainStartActivityContext().AppDestroy();

        App.getInstance().getMainStartActivityContext().finish();
        System.exit(0);
    }

    /**
     * Resets the same flags as logout but keeps the login mode, the connection and the current
     * view.
     */
    public void doLinkAppLogout() {

        m_connMngrState = 1;
        m_bReconnectMode = false;
        m_bEmergencyID = false;
        m_doingAppFinish = true;
        m_CR = false;

    }

    /** 로그아웃 */
    public void doLogout() {
        App.getInstance().getUserInfo().putPassword("");
        App.getInstance().getUserInfo().mNonMember = false;
        m_connMngrState = 1;
        m_loginMode = 3;
        m_bReconnectMode = false;
        m_bEmergencyID = false;
        m_doingAppFinish = true;
        m_CR = false;

        App.m_CertMode = true;

        SharedPreference sv = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference(const_.S4(11372));
        sv.setSharedPreference(const_.S4(11373), false);
        sv.commitSharedPreference();

        App.getInstance().getMainStartActivityContext().setCustNum("");
        App.getInstance().getService().Disconnect();


        App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11374), false, null, true);
    }

    public void setEmergencyID(boolean emergencyID) {
        m_bEmergencyID = emergencyID;
    }

    public boolean isEmergencyID() {
        return m_bEmergencyID;
    }

    public void setUserIDStatus(int status){
        m_nUserIDStatus = status;
    }

    public int getUserIDStatus(){
        return m_nUserIDStatus;
    }

    /** 접속 관련 메시지 처리 */
    public void msgHandler(Message msg) {
        switch (msg.what) {
            case 4099:
                handleNotiLogonState(msg.arg1);
                break;
            case 4101:
                SetJobStateChange(4, 0, null);
                break;
            case 4225:
                handleNotiConnect(msg.arg1);
                break;
            case 4227:
                handleNotiConnectCO(msg.arg1);
                break;
            case 4353:
                handleNotiError(msg.arg1, (String) msg.obj);
                break;
        }

    }

    /**
     * Replays the stored error code through handleNotiError with no data text.
     */
    public void handleNotierrorforSecureLock() {
        handleNotiError(m_errorCode, null);
    }

    /**
     * A good connection clears the retry count. Logon parameter 0 becomes an event for job 0, and
     * any other value an event for job 3.
     */
    private void handleNotiConnect(int errornum) {

        m_nConnectionRetryCount_Main = 0;

        if (App.getInstance().getService().GetLogonParam() == 0) {

            SetJobStateChange(0, 0, null);

        } else {

            SetJobStateChange(3, 0, null);

        }

    }

    /**
     * Same as handleNotiConnect, with jobs 12 and 15.
     */
    private void handleNotiConnectCO(int errornum) {

        m_nConnectionRetryCount_Main = 0;

        if (App.getInstance().getService().GetLogonParam() == 0) {

            SetJobStateChange(12, 0, null);

        } else {
            SetJobStateChange(15, 0, null);
        }

    }

    /**
     * Handles every service error. Codes 1997 to 1999 show popups that end the app, 1405 forces a
     * full reconnect, and codes with bit 0x10000 are ignored. Codes 1000 and 1002 clear the
     * password. The rest go to exit, plain-popup or reconnect handling, chosen by the three case
     * tables below.
     */
    private void handleNotiError(int errorCode, String data) {
        int processIDForRetry = -1;

        // The logged data is the previous m_Data, since the new value is assigned after this line.
        LogUtility.common_l(false, const_.S4(11300), const_.S4(11301) + errorCode + const_.S4(11302) + m_Data);
        m_errorCode = errorCode;

        m_Data = data;

        App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
        String popupMsg;
        if(errorCode==1999){
        	popupMsg = const_.S4(11303);
        	LUINotiPopup popupPreviousVersion = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), String.format(popupMsg, errorCode) ,data,const_.S4(11304)); 
            popupPreviousVersion.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                @Override
                public boolean onPressButton(int i) {
                    if (i == 0) {
                        doAppFinish();
                    }
                    return true;
                }
            });
            popupPreviousVersion.showDialog();
            return;
        }else if(errorCode==1998){
        	String temptitle = const_.S4(11305);
        	String tempData = const_.S4(11306);
        	LUINotiPopup popupPreviousVersion = new LUINotiPopup(App.getInstance().getMainStartActivityContext(),temptitle, tempData,const_.S4(11307));
            popupPreviousVersion.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                @Override
                public boolean onPressButton(int i) {
                    if (i == 0) {
                        doAppFinish();
                    }
                    return true;
                }
            });
            popupPreviousVersion.showDialog();
            return;
        }else if(errorCode ==1997){
        	showExitGeoRaeFinishPopup();
        	return;
        }

        if (errorCode == 1405) {
            // Cleared directly, without EndProcess, so m_lastProcessID and m_lastJobID keep their
            // earlier values.
            m_processID = -1;
            onPopupExit_Reconnect_Reconnect_Main();
            return;
        }

        // Example: 65541 (0x10005) has the bit set and is dropped with no popup.
        if ((errorCode & 0x10000) != 0) {
        	return;
        }
        switch (errorCode) {
            case 1000:
                // With the rooted flag set, the login error is shown as the rooting popup instead.
                if(m_CR){
                    showErrorRootingPopup(String.format(const_.S4(11308), errorCode), data);
                }else{
                    showErrorLoginPopup(String.format(const_.S4(11309), errorCode), data, errorCode);
                }
                App.getInstance().getUserInfo().putPassword("");
                App.getInstance().getUserInfo().mNonMember = false;
                break;
            case 1002:
                // The data text goes to the activity as message 1012.
                App.getInstance().getMainStartActivityContext().sendMessageToActivity(1012, 0, 0, data);
                App.getInstance().getUserInfo().putPassword("");
                App.getInstance().getUserInfo().mNonMember = false;
                break;

            default:
                // Codes outside the reconnect table: 1001, 2100, 2102 and 2103 get the exit popup,
                // and 2000, 3100 and 3200 to 3203 get a plain popup. Any other code also gets the
                // exit popup.
                if (isReconnectErrorCase(errorCode) == false) {

                    if (isExitErrorCase(errorCode))
                    {
                        showExitErrorPopup(String.format(const_.S4(11325), errorCode), getPopupStringByErrorCode(errorCode), errorCode);
                    } else {
                        if(isPopupErrorCase(errorCode)){

                            showErrorPopup(String.format(const_.S4(11326), errorCode), getPopupStringByErrorCode(errorCode), errorCode);
                        }else{
                            showExitErrorPopup(String.format(const_.S4(11327), errorCode), getPopupStringByErrorCode(errorCode), errorCode);
                        }

                    }
                } else { // 장애 재접속

                    // During any process except 10, outside reconnect mode, the error goes to the
                    // per-process restart logic and the counter at the end is not raised.
                    if (IsProcessing() && m_processID != 10 && !isReconnectMode()) {
                        OnErrorDuringProcess(0, errorCode);
                        return;
                    }

                    String currentViewID = App.getInstance().getMainStartActivityContext().getCurrentId();
                    LogUtility.common_l(false, const_.S4(11310), const_.S4(11311) + currentViewID + const_.S4(11312) + m_processID);
                    // On any of these six views, the next run of process 5 will not resume the
                    // current activity.
                    if (currentViewID.equals(const_.S4(11313)) || currentViewID.equals(const_.S4(11314))
                            || currentViewID.equals(const_.S4(11315)) || currentViewID.equals(const_.S4(11316))
                            || currentViewID.equals(const_.S4(11317))
                            || currentViewID.equals(const_.S4(11318))) {
                        m_fromCertselect = true;
                    }

                    // Error 2002 leaves a running process alone; any other code ends it and
                    // remembers its ID for a retry.
                    if (IsProcessing() && errorCode != 2002) {

                        processIDForRetry = m_processID;

                        if (processIDForRetry == 10) {
                            m_fromCertselect = true;
                        }

                        LogUtility.common_l(false, const_.S4(11319), const_.S4(11320) + processIDForRetry);
                        EndProcess();
                    }

                    // State 3 means a login had completed, so the session reconnects in reconnect
                    // mode.
                    if (m_connMngrState == 3) {

                        setReconnectMode(true);

                        // After the 07:30 boundary, a full reconnect is forced with login mode 2.
                        // The count of 2 makes onPopupExit_Reconnect_Reconnect_Main show the
                        // progress popup.
                        if( isDayFirstConnect() ){
                        	m_nConnectionRetryCount_Main = 2;
                        	m_loginMode = 2;
                        	onPopupExit_Reconnect_Reconnect_Main();
                        }else if(App.getInstance().getMainStartActivityContext().isStayingOver2HourOnAppPause()){
                        	App.getInstance().getMainStartActivityContext().setStateStayingOver2HourOnAppPause(false);
                			m_nConnectionRetryCount_Main = 2;
                			onPopupExit_Reconnect_Reconnect_Main();
                		}else{
                            // Otherwise a short reconnect matched to the login mode runs: process
                            // 9 for mode 4, 12 for mode 6, and 8 for the rest.
                            if (getLoginMode() == 4) {
                                BeginProcess(9);
                            } else if (getLoginMode() == 6) {
                                BeginProcess(12);
                            } else {
                                BeginProcess(8);
                            }
                        }

                    } else {

                        // Once a retry has been made, the user is asked. Codes 1200 and 3101 offer
                        // a full reconnect, a failed process 8 or 9 or code 2002 offers the simple
                        // one, and anything else offers a full reconnect.
                        if (m_nConnectionRetryCount_Main >= 1) {
                            if (isNeedFullReconnectErrorCase(errorCode)) {
                                showErrorReconnectPopup_Main(String.format(const_.S4(11322), errorCode), getPopupStringByErrorCode(errorCode));
                            } else if (processIDForRetry == 8 || processIDForRetry == 9 || errorCode == 2002) {
                                showErrorReconnectPopup_SimpleReconnect(String.format(const_.S4(11324), errorCode), getPopupStringByErrorCode(errorCode));
                            } else {
                                showErrorReconnectPopup_Main(String.format(const_.S4(11323), errorCode), getPopupStringByErrorCode(errorCode));
                            }
                        } else if (processIDForRetry == 8 || processIDForRetry == 9 || (errorCode == 2002 && m_lastProcessID >= 0)) {
                            BeginProcess(processIDForRetry >= 0 ? processIDForRetry : m_lastProcessID);
                        } else {
                        	// Any other first failure goes straight to a full reconnect with the
                        	// progress popup.
                        	LogUtility.common_l(true, null, const_.S4(11321));
                        	m_nConnectionRetryCount_Main = 2;
                            onPopupExit_Reconnect_Reconnect_Main();
                        }
                    }
                    // Counts this failure, so the next reconnect error in this branch shows a
                    // popup.
                    m_nConnectionRetryCount_Main++;
                }
                break;

        }

    }

    /**
     * Logon states come in pairs, n and 100 + n, and become job events: 1 goes to job 2, 3 and 4
     * to job 5, 5 to job 13, and 6 to job 16. State 0 only updates the progress text. For states 3
     * to 6 the state itself is passed as the event object.
     */
    private void handleNotiLogonState(int param) {

        LogUtility.common_l(true, const_.S4(11328), const_.S4(11329) + param);
        Message msg;
        switch (param) {
            case 0:
                // These messages only choose the progress text in showConnectionPopup; they are
                // not sent anywhere.
                msg = new Message();
                msg.what = 4099;
                msg.arg1 = 0;
                showConnectionPopup(msg, isReconnectMode() ? 1 : 0);
                updateInfoLable(const_.S4(11331));
                break;
            case 1:
            case 101:
                msg = new Message();
                msg.what = 4097;
                msg.arg1 = 30;
                msg.arg2 = 0;
                
                showConnectionPopup(msg, isReconnectMode() ? 1 : 0);
                updateInfoLable(const_.S4(11332));

                SetJobStateChange(2, 0, null);
                break;
            case 3:
            case 4:
            case 103:
            case 104:
                msg = new Message();
                msg.what = 4097;
                msg.arg1 = 30;
                msg.arg2 = 1;

                showConnectionPopup(msg, isReconnectMode() ? 1 : 0);
                updateInfoLable(const_.S4(11330));

                SetJobStateChange(5, 0, param);
                break;
            case 5:
            case 105:
                SetJobStateChange(13, 0, param);
                break;
            case 6:
            case 106:
                SetJobStateChange(16, 0, param);
                break;
        }
    }

    /**
     * Maps error codes to one of five help texts; unlisted codes get the default text.
     */
    private String getPopupStringByErrorCode(int errorCode) {

        switch (errorCode) {
            case 1001:
            case 2100:
            case 2102:
            case 2103:

            case 1400:
            case 1401:
            case 1402:
            case 1403:
            case 1404:


                return const_.S4(11299);
            case 1100:
            case 2001:
            case 2002:

            case 1300:
            case 1301:
            case 1302:
            case 6000:
            case 6001:

            case 1200:

                return const_.S4(11298);

            case 1201:

                return const_.S4(11297);

            case 5001:

            case 5000:
            case 3101:
                return const_.S4(11296);

            default:
                return const_.S4(11295);
        }

    }

    /**
     * Codes whose non-reconnect error ends with the exit popup by name.
     */
    private boolean isExitErrorCase(int errorCode) {
        switch (errorCode) {
            case 1001:
            case 2100:
            case 2102:
            case 2103:
                return true;
        }
        return false;
    }

    /**
     * Codes shown in the plain error popup, whose dismissal ends a running process.
     */
    private boolean isPopupErrorCase(int errorCode) {
        switch (errorCode) {
            case 2000:
            case 3100:
            case 3200:
            case 3201:
            case 3202:
            case 3203:
                return true;
        }
        return false;
    }

    /**
     * Codes that take the reconnect branch of handleNotiError.
     */
    private boolean isReconnectErrorCase(int errorCode) {
        switch (errorCode) {
            case 1100:
            case 1200:
            case 1201:
            case 1300:
            case 1301:
            case 1302:
            case 2001:
            case 2002:
            case 3101:
            case 5000:
            case 5001:
            case 6000:
            case 6001:
                return true;
        }
        return false;
    }

    /**
     * Codes that always offer a full reconnect once a retry has been made.
     */
    private boolean isNeedFullReconnectErrorCase(int errorCode) {
        switch (errorCode) {
            case 1200:
            case 3101:
                return true;
        }
        return false;
    }

    /**
     * Stores the credentials and starts a login: process 3 when onlySise is set, 2 without a
     * certificate, and 4 with one. With a nonzero server mode it first resets the server mode,
     * keeps pw in mTmpPassword and shows the progress popup. It then reconnects through process 0,
     * whose PostProcess calls this method again with the stored user info.
     */
    public void requestRealLogin(String id, String pw, boolean isCertLogin, boolean onlySise, boolean saveID) {
        App.getInstance().getUserInfo().mUserName = id;
        App.getInstance().getUserInfo().putPassword(pw);
        App.getInstance().getUserInfo().mNonMember = false;
        if (m_loginServerMode == 0) {

            if (onlySise == true) {
                BeginProcess(3);
            } else {
                if (isCertLogin == false) {
                    BeginProcess(2);
                } else {
                    BeginProcess(4);
                }
            }
        } else {
        		
        	m_loginServerMode = 0;
        	m_connMngrState = -1;
            m_bSkipChogiAndLoginView = true;
            App.getInstance().getUserInfo().mTmpPassword = pw;
            Message msg = new Message();
            msg.what = 4099;
            msg.arg1 = 0;
            showConnectionPopup(msg, 2);

            if (m_loginServerMode == 0) {
            	
                BeginProcess(0);
            }
        }
    }

    public void requestCertLogin() {
        BeginProcess(12);
    }

    /**
     * Its button clears the error and leaves through onPopupExit_Exit.
     */
    public void showExitGeoRaeFinishPopup(){
    	String title = const_.S4(11411);
    	String msg = const_.S4(11412);
    	String posTxt = const_.S4(11413);
    	LUINotiPopup finishPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, posTxt); 
        finishPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int i) {
                if (i == 0) {
                    resetErrorCode();
                    onPopupExit_Exit();
                }
                return true;
            }
        });
        finishPopup.showDialog();

    }

    /**
     * Button 0 clears the error and asks the activity to reconnect with message 1003; button 1
     * only clears the error.
     */
    public void showErrorReconnectPopup_Sub(String title, String msg) {

        closeAllExistPopup();


        mReconnectErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, const_.S4(11407), const_.S4(11408));

        mReconnectErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int position) {
                switch (position) {
                    case 0:
                        resetErrorCode();
                        onPopupExit_Reconnect_Reconnect_Sub();
                        break;
                    case 1:
                        resetErrorCode();
                        break;


                }
                return false;
            }
        });
        mReconnectErrorPopup.setOnDismissListener(this);
        mReconnectErrorPopup.showDialog();
    }

    /**
     * Closes the progress dialog and the six tracked error and job popups, nulling each field; the
     * rooting popup is left as it is.
     */
    public void closeAllExistPopup() {


        // 연결 팝업 종료하여 UI Block 제거
    	onFinsishedConnection();
    	
        if (mReconnectErrorPopup != null) {
            mReconnectErrorPopup.dismissDialog();
            mReconnectErrorPopup = null;
        }

        if (mExitErrorPopup != null) {
            mExitErrorPopup.dismissDialog();
            mExitErrorPopup = null;
        }

        if (mPopupForJob != null) {
            mPopupForJob.dismissDialog();
            mPopupForJob = null;
        }
        
        if (mPopupForUpdateJob != null) {
        	mPopupForUpdateJob.dismissDialog();
            mPopupForUpdateJob = null;
        }

        if (mErrorPopup != null) {
            mErrorPopup.dismissDialog();
            mErrorPopup = null;
        }

        if (mLoginErrorPopup != null) {
            mLoginErrorPopup.dismissDialog();
            mLoginErrorPopup = null;
        }

    }

    private void onPopupExit_Reconnect_Reconnect_Sub() {

        int nConnectionMngState = m_connMngrState;

        App.getInstance().getMainStartActivityContext().sendMessageToActivity(
                1003, 0, 0,
                null);

    }

    /**
     * A retry count above 1 also shows the progress popup; the empty message leaves its detail
     * text unchanged. Reconnect mode runs process 1, otherwise the first-connect process 0.
     */
    private void onPopupExit_Reconnect_Reconnect_Main() {
        if (m_nConnectionRetryCount_Main > 1) {
            Message msg = new Message();
            showConnectionPopup(msg , isReconnectMode() ? 1 : 0);
        }

        if (isReconnectMode()) {
            BeginProcess(1);
        } else {
            BeginProcess(0);
        }
    }

    /**
     * Restarts the current process. For process 7, the login process that led to it, held in
     * m_lastProcessID, runs again instead. Example: process 3 ends, 7 starts and fails, and
     * curProcID becomes 3.
     */
    private void onPopupExit_Reconnect_RestartProcess() {

        int curProcID = m_processID;

        if (m_processID == 7) {
            curProcID = m_lastProcessID;
        }

        EndProcess();
        BeginProcess(curProcID);

    }

    private void onPopupExit_Reconnect_EndProcess() {
        EndProcess();
    }

    /**
     * Ends a running process through OnErrorDuringProcess(1), disconnects and finishes the main
     * activity, without calling System.exit.
     */
    private void onPopupExit_Exit() {

        if (IsProcessing())
            OnErrorDuringProcess(1, null);

        App.getInstance().getService().Disconnect();

        App.getInstance().getMainStartActivityContext().finish();
    }

    /**
     * The retry button reruns m_lastProcessID unless isDayFirstConnect reports a new day, which
     * forces a full reconnect; the other button exits.
     */
    public void showErrorReconnectPopup_SimpleReconnect(String errorMsg, String helpMsg) {

        closeAllExistPopup();


        mReconnectErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), errorMsg, helpMsg, const_.S4(11405), const_.S4(11406));

        mReconnectErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int position) {
                switch (position) {
                    case 0:
                        LogUtility.common_l(true, null, const_.S4(11280));
                        resetErrorCode();

                        // isDayFirstConnect also replaces the stored login time, so the same
                        // boundary is reported only once.
                        if( isDayFirstConnect() ){
                            onPopupExit_Reconnect_Reconnect_Main();
                        }else{
                            BeginProcess(m_lastProcessID);
                        }

                        break;
                    case 1:
                        resetErrorCode();
                        onPopupExit_Exit();
                        break;

                }
                return false;
            }
        });
        mReconnectErrorPopup.setOnDismissListener(this);
        mReconnectErrorPopup.showDialog();
    }

    /**
     * The retry button does a full reconnect; the other button exits.
     */
    public void showErrorReconnectPopup_Main(String errorMsg, String helpMsg) {

        closeAllExistPopup();


        mReconnectErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), errorMsg, helpMsg, const_.S4(11398), const_.S4(11399));

        mReconnectErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int position) {
                switch (position) {
                    case 0:
                        LogUtility.common_l(true, null, const_.S4(11279));
                        resetErrorCode();
                        onPopupExit_Reconnect_Reconnect_Main();
                        break;
                    case 1:
                        resetErrorCode();
                        onPopupExit_Exit();
                        break;

                }
                return false;
            }
        });
        mReconnectErrorPopup.setOnDismissListener(this);
        mReconnectErrorPopup.showDialog();
    }

    /**
     * Its single button ends the current process, with no restart.
     */
    public void showErrorReconnectPopup_EndProcess(String errorMsg, String helpMsg) {

        closeAllExistPopup();


        mReconnectErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), errorMsg, helpMsg, const_.S4(11397));

        mReconnectErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int position) {
                switch (position) {
                    case 0:
                        onPopupExit_Reconnect_EndProcess();
                        break;
                }
                return false;
            }
        });
        mReconnectErrorPopup.setOnDismissListener(this);
        mReconnectErrorPopup.showDialog();
    }

    public void showErrorReconnectPopup_RestartProcess(String errorMsg, String helpMsg) {

        closeAllExistPopup();

        // When Util.isCanURLLoad() is true, a system alert replaces the retry popup, so no restart
        // is offered; App.ET picks its text.
        if (Util.isCanURLLoad()) {
            String strMessage = App.ET ? const_.S4(11400) : const_.S4(11401);
            App.getInstance().getMainStartActivityContext().systemAlrimPopup(const_.S4(11402), strMessage);
        } else {
            mReconnectErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), errorMsg, helpMsg, const_.S4(11403), const_.S4(11404));

            mReconnectErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {

                @Override
                public boolean onPressButton(int position) {
                    switch (position) {
                        case 0:
                            onPopupExit_Reconnect_RestartProcess();
                            break;
                        case 1:
                            onPopupExit_Exit();
                            break;
                    }
                    return false;
                }
            });
            mReconnectErrorPopup.setOnDismissListener(this);
            mReconnectErrorPopup.showDialog();
        }
    }

    /**
     * Tagged with its error code; when it is dismissed, a running process ends through
     * OnErrorDuringProcess(2).
     */
    public void showErrorLoginPopup(String title, String msg, int errorcode) {

            mLoginErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, const_.S4(11395));
            mLoginErrorPopup.tag1 = errorcode;
            mLoginErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {

                @Override
                public boolean onPressButton(int position) {
                    resetErrorCode();
                    return true;
                }
            });
            mLoginErrorPopup.setOnDismissListener(this);
            mLoginErrorPopup.showDialog();
    }

    /**
     * Tagged with its error code; when it is dismissed, a running process ends through
     * OnErrorDuringProcess(3).
     */
    public void showErrorPopup(String title, String msg, int errorcode) {


        mErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(),title, msg, const_.S4(11396));
        mErrorPopup.tag1 = errorcode;
        mErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {

            @Override
            public boolean onPressButton(int position) {
                resetErrorCode();
                return true;
            }
        });
        mErrorPopup.setOnDismissListener(this);
        mErrorPopup.showDialog();
    }

    /**
     * Its only button clears the error and leaves through onPopupExit_Exit.
     */
    public void showExitErrorPopup(String errorMsg, String helpMsg, int errorcode) {

        mExitErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), errorMsg, helpMsg, const_.S4(11410));
        mExitErrorPopup.tag1 = errorcode;

        mExitErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {

            @Override
            public boolean onPressButton(int position) {
                resetErrorCode();
                onPopupExit_Exit();
                return true;
            }
        });
        mExitErrorPopup.setOnDismissListener(this);
        mExitErrorPopup.showDialog();
    }

    /**
     * The back key is disabled. While the rooted flag is set, the button sends a log query through
     * m_EtcDC_CRCLOG. Its fields are padded by Util.FillSpaceWithValue to widths 8 for the user
     * name, 16 for the local IP and 40 for each of the two empty fields.
     */
    public void showErrorRootingPopup(String errorMsg, String helpMsg){
    	mRootingErrorPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), errorMsg, helpMsg, const_.S4(11409));
        mRootingErrorPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
            @Override
            public boolean onPressButton(int position) {
            	if(m_CR) {
                    String sEtc1Info = Util.FillSpaceWithValue("",40);
                    String sEtc2Info = Util.FillSpaceWithValue("",40);
                    String id    = App.getInstance().getDeviceManager().getLocalIp();
                    String userid   = Util.FillSpaceWithValue(App.getInstance().getUserInfo().mUserName, 8);
                    String ip     = Util.FillSpaceWithValue(id, 16);
                    m_EtcDC_CRCLOG.Query(const_.S4(11278),userid, ip, sEtc1Info, sEtc2Info);
            	}
            	resetErrorCode();
                return true;
            }
        });
        mRootingErrorPopup.disableBackKey();
        mRootingErrorPopup.showDialog();
    }

    /**
     * 각 에러 메시지 팝업별 Dismiss 처리
     */
    @Override
    public boolean onDismissPopup(LUINotiPopup dialog, int position) {
        if (dialog == mReconnectErrorPopup) {
            mReconnectErrorPopup = null;
        } else if (dialog == mExitErrorPopup) {

            mExitErrorPopup = null;

        } else if (dialog == mLoginErrorPopup) {
            if (IsProcessing()) {
                OnErrorDuringProcess(2, mLoginErrorPopup.tag1);
            }

            mLoginErrorPopup = null;


        }
        if (dialog == mErrorPopup) {
            if (IsProcessing()) {
                OnErrorDuringProcess(3, mErrorPopup.tag1);
            }

            mErrorPopup = null;


        } else if (dialog == mPopupForJob) {

            // Example: showPopupForJob(13, 0, ...) closed with button 1 gives
            // SetJobStateChange(13, 0, 1).
            SetJobStateChange(mPopupForJob.tag1, mPopupForJob.tag2,
                    position);

            mPopupForJob = null;

        }

        return true;
    }


    @Override
    public boolean onDismissPopup(LUIUpdateNotiPopup dialog, int position) {
        if (dialog == mPopupForUpdateJob) {
            SetJobStateChange(mPopupForUpdateJob.tag1, mPopupForUpdateJob.tag2,
                    position);
            mPopupForUpdateJob = null;
        }
        return true;
    }

    public void resetErrorCode() {
        m_errorCode = 0;
        m_Data = null;
    }

    public void setLoginMode(int mode) {
        m_loginMode = mode;
    }

    /**
     * Example: the class name rentebex.connectionmanager.ConnectionManager is cut at its last dot
     * to rentebex.connectionmanager, and then a fixed suffix is added. getNextJob builds job class
     * names from the result.
     */
    private void setPackageName() {
        String className = this.getClass().getName();
        m_packageName = className.substring(0, className.lastIndexOf('.')) + const_.S4(11353);
    }

    /**
     * The flag is true when index 9 of the logon info equals a fixed value.
     */
    private void siseConnectRegister() {
        m_bSiseLogin = App.getInstance().getService().GetLogonInfo()[9].equals(const_.S4(11354));
    }

    /**
     * Fetches the logon info, sets login mode 3 and returns true in every case.
     */
    private boolean siseConnectValidate() {
        App.getInstance().getService().GetLogonInfo();
        setLoginMode(3);
        return true;
    }

    public int getProcID() {
        return m_processID;
    }

    public int getConnectionManagerState() {
        return m_connMngrState;
    }

    public void setConnectionManagerState(int state) {
        m_connMngrState = state;
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    public int getLoginServerMode() {
        return m_loginServerMode;
    }

    /**
     * Replaces any job popup that is showing. The texts decide the constructor: with no null it
     * gets ok only; with cancel null it gets ok and no; otherwise all three. tag1 and tag2 route
     * the answer back to the job through onDismissPopup, and the back key is disabled so the
     * answer comes from a button.
     */
    public LUINotiPopup showPopupForJob(int arg1, int arg2, String title, String msg, String ok, String no, String cancel) {
        if (mPopupForJob != null && mPopupForJob.isShow()) {
            mPopupForJob.dismissDialog();
        }
        onFinsishedConnection();

        if (no == null) {
            mPopupForJob = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, ok);

        } else {
            if (cancel == null) {
                mPopupForJob = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, ok, no);
            } else {
                mPopupForJob = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, ok, no, cancel);
            }
        }

        mPopupForJob.tag1 = arg1;
        mPopupForJob.tag2 = arg2;

        mPopupForJob.setOnDismissListener(this);
        mPopupForJob.disableBackKey();

        mPopupForJob.showDialog();

        return mPopupForJob;
    }

    /**
     * Same as showPopupForJob with the update popup type; the answer comes back through the
     * LUIUpdateNotiPopup onDismissPopup.
     */
    public LUIUpdateNotiPopup showPopupForUpdateJob(int arg1, int arg2, String title, String msg, String ok, String no, String cancel) {
    	if (mPopupForUpdateJob != null && mPopupForUpdateJob.isShow()) {
        	mPopupForUpdateJob.dismissDialog();
        }
        onFinsishedConnection();

        if (no == null) {
        	mPopupForUpdateJob = new LUIUpdateNotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, ok);

        } else {
            if (cancel == null) {
            	mPopupForUpdateJob = new LUIUpdateNotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, ok, no);
            } else {
            	mPopupForUpdateJob = new LUIUpdateNotiPopup(App.getInstance().getMainStartActivityContext(), title, msg, ok, no, cancel);
            }
        }

        mPopupForUpdateJob.tag1 = arg1;
        mPopupForUpdateJob.tag2 = arg2;

        mPopupForUpdateJob.setOnDismissListener(this);
        mPopupForUpdateJob.disableBackKey();

        mPopupForUpdateJob.showDialog();

        return mPopupForUpdateJob;
    }

    /**
     * Server mode 0 gives one of two fixed values chosen by App.ET; any other mode gives null.
     */
    public String getMainConnectionAddress() {
        if(m_loginServerMode == 0) {
            if( App.ET ) {
                return const_.S4(11375);
            }
            return const_.S4(11376);
        }
        return null;
    }

    /**
     * Mode 0 chooses by App.ET as getMainConnectionAddress does; other modes get a third fixed
     * value.
     */
    public String getSubConnectionAddress() {
        if (m_loginServerMode == 0){
            if( App.ET ) {
                return const_.S4(11377);
            }
            return const_.S4(11378);
        }
        return const_.S4(11379);
    }

    /**
     * The saved flag is written false only for mode 0; other modes leave it as stored, but the
     * commit runs in both cases.
     */
    public void setLoginServerMode(int mode) {
        SharedPreference sharedPreference = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference(const_.S4(11380));
        m_loginServerMode = mode;
        if(m_loginServerMode == 0) {
            sharedPreference.setSharedPreference(const_.S4(11381), false);
        }
        sharedPreference.commitSharedPreference();
    }

    /**
     * One controller per IO name, each reporting to this object.
     */
    private void setDC() {
        m_EtcDC_LSTC = new EtcDataController(this, 0, 0);
        m_EtcDC_LSTC.SetIOName(const_.S4(11345));

        m_EtcDC_MTSC = new EtcDataController(this, 0, 0);
        m_EtcDC_MTSC.SetIOName(const_.S4(11346));

        m_EtcDC_MTSL_Check = new EtcDataController(this, 0, 0);
        m_EtcDC_MTSL_Check.SetIOName(const_.S4(11347));

        m_EtcDC_MTSL_Input = new EtcDataController(this, 0, 0);
        m_EtcDC_MTSL_Input.SetIOName(const_.S4(11348));

        m_EtcDC_ENCA = new EtcDataController(this, 0, 0);
        m_EtcDC_ENCA.SetIOName(const_.S4(11349));
        m_EtcDC_CRCLOG = new EtcDataController(this, 0, 0);
        m_EtcDC_CRCLOG.SetIOName(const_.S4(11350));

        m_EtcDC_ENCN = new EtcDataController(this, 0, 0);
        m_EtcDC_ENCN.SetIOName(const_.S4(11351));

        m_EtcDC_APCL = new EtcDataController(this, 0, 0);
        m_EtcDC_APCL.SetIOName(const_.S4(11352));

    }

    /**
     * Progress dialog with title, detail and server-info text. The setters skip text that
     * TextUtils.isGraphic rejects, such as an empty or all-space string, so the earlier text
     * stays.
     */
    public static class $MTSConnectionPopup extends LUICustomDialog {
        private TextView mDetailTv;
        private TextView mTitleTv;
        private TextView mSeverInfoTv;
        private DialogInterface.OnCancelListener mListener;
        public $MTSConnectionPopup(Context $context, DialogInterface.OnCancelListener $listener) {
            super($context, R.style.Theme_CustomDialog);
            setContentView(R.layout.c_popup_mainframe_connectionstatus);
            mDetailTv = (TextView) findViewById(R.id.connection_popup_detail);
            mTitleTv = (TextView) findViewById(R.id.connection_popup_title);
            mSeverInfoTv = (TextView) findViewById(R.id.connection_popup_serverinfo);
            mListener = $listener;
        }

        @Override
        public void cancel() {
            mListener.onCancel(null);
        }


        public void setCustomDetailInfo(String $msg) {
            if(TextUtils.isGraphic($msg)) mDetailTv.setText($msg);
        }
        public void setCustomServerInfo(String $msg) {
            if(TextUtils.isGraphic($msg)) mSeverInfoTv.setText($msg);
        }
        public void setCustomTitle(String $title) {
            if(TextUtils.isGraphic($title)) mTitleTv.setText($title);
        }
    }

    /**
     * Creates and titles the dialog only when none is showing. The title follows dialogSize: 0 as
     * passed normally, 1 in reconnect mode, 2 from requestRealLogin, and a default for any other
     * value. The detail text follows msg: 4099 by arg1 0 to 2, and 4097 by arg1 18 or 30, with
     * arg2 choosing between two texts for 30. Anything else yields an empty string, which leaves
     * the detail unchanged.
     */
    public void showConnectionPopup(Message msg, int dialogSize) {

        String msgText = "";
        if (mConnectionPopup == null || !mConnectionPopup.isShowing()) {
            mConnectionPopup = new $MTSConnectionPopup(App.getInstance().getMainStartActivityContext(),
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            App.getInstance().getMainStartActivityContext().exitAppPopup();
                        }
                    }
            );
            String titleMsg;
            switch (dialogSize) {
                case 2:
                    titleMsg = const_.S4(11383);
                    break;
                case 1:
                    titleMsg = const_.S4(11384);
                    break;
                case 0:
                    titleMsg = const_.S4(11385);
                    break;
                default:
                    titleMsg = const_.S4(11382);
            }
            mConnectionPopup.setCustomTitle(titleMsg);
            mConnectionPopup.show();
        }
        switch (msg.what) {

            case 4099:
                switch (msg.arg1) {
                    case 0:
                        msgText = const_.S4(11388);
                        break;
                    case 1:
                        msgText = const_.S4(11387);
                        break;
                    case 2:
                        msgText = const_.S4(11386);
                        break;
                }
                break;

            case 4097:
                switch (msg.arg1) {
                    case 18:
                        msgText = const_.S4(11391);
                        break;
                    case 30:
                        if (msg.arg2 == 1) {
                            msgText = const_.S4(11389);
                        } else {
                            msgText = const_.S4(11390);
                        }
                        break;
                }
                break;
        }
        mConnectionPopup.setCustomDetailInfo(msgText);

        String tempStr;
        // The server line joins the sub and main addresses under one of two prefixes chosen by the
        // server mode.
        if (getLoginServerMode() == 0) {
            tempStr = const_.S4(11392) + getSubConnectionAddress() + const_.S4(11393) + getMainConnectionAddress();
        } else {
            tempStr = const_.S4(11394) + getSubConnectionAddress() + const_.S4(11393) + getMainConnectionAddress();
        }
        mConnectionPopup.setCustomServerInfo(tempStr);
    }

    /**
     * Updates the intro text only when the intro view exists.
     */
    private void updateInfoLable(String info) {
        if (App.getInstance().getMainStartActivityContext().getIntroView() != null) {
            App.getInstance().getMainStartActivityContext().setIntroDnloadState(info);
        }
    }
    
    /**
     * Compares the stored login time with now. The first 8 digits are read as a day value and
     * digits 8 to 11 as a HHmm value. On a later day it returns true when now is past 730; on the
     * same day it returns true when the stored time was before 730 and now is at or after it.
     * Examples: stored 2200 yesterday and now 0800 gives true; 0700 then 0745 the same day gives
     * true; 0800 then 0900 gives false.
     */
    private boolean isDayFirstConnect(){
    	boolean bIsDayFirstConnect = false;
    	int nLastConnectTimeYMD = 0;
    	int nLastConnectTimeHM = 0;
    	int nCurrnetTimeYMD = 0;
		int nCurrnetTimeHM = 0;
    	String tempDateStringForCompare;
    	 
		 if( m_strRealLoginCompleteTime != null ){
			 nLastConnectTimeYMD = Integer.parseInt(m_strRealLoginCompleteTime.substring(0,8) );
			 nLastConnectTimeHM = Integer.parseInt(m_strRealLoginCompleteTime.substring(8,12) );
		        
			 LogUtility.common_l(true, const_.S4(11333), const_.S4(11334)+m_strRealLoginCompleteTime);
			 LogUtility.common_l(true, const_.S4(11335), const_.S4(11336)+nLastConnectTimeYMD);
			 LogUtility.common_l(true, const_.S4(11337), const_.S4(11338)+nLastConnectTimeHM);
			
			 tempDateStringForCompare = Util.getTodayDateTime(); 
			 nCurrnetTimeYMD = Integer.parseInt(tempDateStringForCompare.substring(0,8) );
			 nCurrnetTimeHM = Integer.parseInt(tempDateStringForCompare.substring(8,12) );
    	
			 LogUtility.common_l(true, const_.S4(11339), const_.S4(11340)+tempDateStringForCompare);
			 LogUtility.common_l(true, const_.S4(11341), const_.S4(11342)+nCurrnetTimeYMD);
			 LogUtility.common_l(true, const_.S4(11343), const_.S4(11344)+nCurrnetTimeHM);
			 
			// 07:30 기준으로 당일 첫 접속 여부 판단
			if(nLastConnectTimeYMD < nCurrnetTimeYMD){
				if(nCurrnetTimeHM > 730){
					bIsDayFirstConnect = true;
				}
			}else{
				if(nLastConnectTimeHM < 730 && nCurrnetTimeHM >= 730){
					bIsDayFirstConnect = true;
				}
			}
			// Now becomes the stored time. With no stored time the method returns false and stores
			// nothing.
			m_strRealLoginCompleteTime = tempDateStringForCompare;
		 }
		 return bIsDayFirstConnect;
    }

    /**
     * Shows one of three one-button notices for parameter 1, 2 or 3; any other value shows
     * nothing.
     */
    public void showPopupForTempID(int parameter) { // Temp ID에 대한 로그인시도 시 팝업으로 안내
    	LUINotiPopup popup = null;
        switch (parameter) {
        	case  1:
        		String title1 = const_.S4(11420);
        		String msg1 = const_.S4(11421);
        		String btn1 = const_.S4(11422);
        		popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title1, msg1, btn1);
        		
        		break;
        	case  2:
        		String title2 = const_.S4(11417);
        		String msg2 = const_.S4(11418);
        		String btn2 = const_.S4(11419);
        		popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title2, msg2, btn2);
        		
        		break;
        	case  3:
        		String title3 = const_.S4(11414);
        		String msg3 = const_.S4(11415);
        		String btn3 = const_.S4(11416);
        		popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title3, msg3, btn3);
        		
        		break;
        }
        
        if (popup != null) {
            popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
                @Override
                public boolean onPressButton(int i) {
                    return false;
                }
            });

        	popup.showDialog();
		}
           
    }
}
