/*
 * Runs an app version check against the server and, depending on the reply, shows an update or
 * notice popup. Begin sends the request over the connection manager's MTSC data channel and shows
 * a connection popup. The reply comes back as JOBSTATE_PIIOMTSC, where handleJobPIIOMTSC splits
 * the fields and classifies them with checkVersion(int, String, String) into an UPDATE_GUBUN
 * value. It then picks the title, text and button labels, and shows a popup only if the OS and
 * model check passes. The labels stay in m_btn1String and m_btn2String so that
 * JOBSTATE_WAITMTSCPOPUP can map the clicked index back to a label. Shared preferences localToday,
 * localToday2 and localRev keep a popup from repeating on the same day or revision.
 */
package rentebex.connectionmanager.job;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;

import java.util.Calendar;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;

public class JobPiioMtsc extends Job {

    public static final int JOBSTATE_PIIOMTSC = 0;
    public static final int JOBSTATE_WAITMTSCPOPUP = 1;

    public static final String STR_UPDATE = "업데이트";

    /**
     * Taken from the App singleton when the job is built, and used by every step of this job.
     */
    ConnectionManager mConnMngr = App.getInstance().getConnectionManager();

    /**
     * Set by checkVersion only when the server version parses, as "major.middle.minor" with
     * leading zeros dropped; handleJobPIIOMTSC reads it after that call.
     */
    private String mRecvServerVer;

    /**
     * m_localToday is loaded from "localToday" inside checkVersion before today's date is written
     * there, so the SKIP_POPUP branch sees the previous stored day; m_localToday2 mirrors
     * "localToday2".
     */
    int m_localToday;
    int m_localToday2;

    private String m_rev;

    /**
     * Labels chosen for the current reply; a null second label means a single-button popup, and
     * both are read back when the click arrives.
     */
    private String m_btn1String;
    private String m_btn2String;

    /**
     * Results of checkVersion(int, String, String) that select the popup branch in
     * handleJobPIIOMTSC.
     */
    private static final int UPDATE_GUBUN_NEWEST_VERSION = 0;
    private static final int UPDATE_GUBUN_SKIP_POPUP = 1;
    private static final int UPDATE_GUBUN_MUST_UPDATE = 2;
    private static final int UPDATE_GUBUN_ENABLE_UPDATE = 3;
    private static final int UPDATE_GUBUN_NOTICE = 4;
    private static final int UPDATE_GUBUN_NOTICE_UPDATE = 5;
    private static final int UPDATE_GUBUN_UNKNOWNERROR = 6;

    /**
     * Request is "N", a tab, then the app's current version info.
     */
    private String makePacketPIIOMTSC() {
        String sData = null;
        // Cmd Build
        sData = "N" + "\t" + App.getCurrentVersionInfo();
        return sData;
    }

    @Override
    public int Begin() {
        LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s Begin - JobID:" + m_jobID);


        String sSendData = makePacketPIIOMTSC();
        mConnMngr.m_EtcDC_MTSC.Query(sSendData);

        Message msg = new Message();
        msg.what = 4097;
        msg.arg1 = 18;
        // The connection popup gets 1 in reconnect mode and 0 otherwise.
        mConnMngr.showConnectionPopup(msg, (mConnMngr.isReconnectMode() ? 1 : 0));
        return 1;
    }

    @Override
    public int OnJobStateChange(int JobState, Object data) {
        LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s OnJobStateChange - JobState:" + JobState);

        switch (JobState) {
            case JOBSTATE_PIIOMTSC: {
                // The payload type depends on the state: a String[] of reply fields here, an
                // Integer button index for the popup state.
                String[] pRecvData = (String[]) data;
                return handleJobPIIOMTSC(pRecvData);
            }
            case JOBSTATE_WAITMTSCPOPUP: {
                return handleJobWaitMtscPopup((Integer) data);
            }
            default:
                break;
        }
        return 2;
    }

    private int handleJobPIIOMTSC(String[] pRecvData) {
        // Fields used: 2 server version, 3 category character, 4 update URL, 5 text shown in
        // parentheses, 6 revision or title, 7 content. Shorter replies return 0 and show no popup.
        if (pRecvData.length < 8)
            return 0;

        String serverVer;
        String recvData;

        serverVer = pRecvData[2];
        char nUpdateGubun = pRecvData[3].charAt(0);
        recvData = pRecvData[5];


        boolean is_desc_update = false;

        String content = null;

        boolean os_version_check = false;

        String rev = null;

        // Plain field 7: the revision comes from field 6 (category '2' only) and the OS check is
        // treated as passed, e.g. field 6 "Notice_R3" gives revision "R3".
        if (pRecvData[7].indexOf("#") == -1) {
            rev = pRecvData[6];
            rev = getCheckRivision(nUpdateGubun, rev);

            content = pRecvData[7];

            os_version_check = true;
        } else {
            // The '#' form is osNames#osMinVers#rev#flag#content, with ';' lists. For example,
            // "ALL#ALL#5#Y#text" passes the OS check with revision "5" and is_desc_update false; a
            // flag of "N" sets it true.
            String[] data = pRecvData[7].split("#", -1);
            String osName = data[0];
            String osMinVers = data[1];
            rev = data[2];
            is_desc_update = "N".equals(data[3]);
            content = data[4];
            if (!(checkModel(osName.split(";")) && checkVersion(osMinVers.split(";")))) {
                os_version_check = false;
            } else {
                os_version_check = true;
            }
        }

        // Stored globally before classification so that a later click on the update button can
        // open it.
        App.mUpdateURL = pRecvData[4];

        // For category '2' the title drops the suffix after the last underscore, e.g. "Notice_R3"
        // gives "Notice".
        String currentVer = getCheckTitleString(nUpdateGubun, pRecvData[6]);

        // Besides classifying, this call writes today's date and the revision to preferences.
        int nupdate_noti_value = checkVersion(nUpdateGubun, serverVer, rev);
        String strTitle = null;
        String strVersion = mRecvServerVer + "(" + recvData + ")";

        switch (nupdate_noti_value) {
            case UPDATE_GUBUN_NEWEST_VERSION:
                return 0;

            case UPDATE_GUBUN_SKIP_POPUP: {
                // Calendar.DATE is the day of the month (1 to 31), so this holds today's day
                // number.
                int currentHour = Calendar.getInstance().get(Calendar.DATE);
                m_localToday2 = App.getInstance().getGlobalData().getSharedPreferenceInt("localToday2");

                // No popup if one was already shown today, or if an earlier check already ran
                // today.
                if ((m_localToday2 == currentHour) || (m_localToday == currentHour)) {
                    return 0;
                }
                // The day is recorded before the title test, so a title containing STR_UPDATE also
                // stops any later popup today.
                App.getInstance().getGlobalData().setSharedPreference("localToday2", currentHour);
                App.getInstance().getGlobalData().commitSharedPreference();

                if (currentVer.indexOf(STR_UPDATE) != -1) {
                    return 0;
                }

                strTitle = currentVer;

                m_btn1String = "확인";
                m_btn2String = null;
                break;
            }

            case UPDATE_GUBUN_MUST_UPDATE:
                content = "업데이트가 필요합니다." + "\n" + strVersion + "\n\n" + content;
                // With the flag "N" only a confirm button is offered; otherwise the single button
                // starts the update.
                if (is_desc_update) {
                    m_btn1String = "확인";
                    m_btn2String = null;
                } else {
                    m_btn1String = "업데이트";
                    m_btn2String = null;
                }
                strTitle = currentVer;
                break;

            case UPDATE_GUBUN_ENABLE_UPDATE:
                content = "업데이트가 가능합니다." + "\n" + strVersion + "\n\n" + content;
                // An optional update offers confirm first and update as the second button.
                if (is_desc_update) {
                    m_btn1String = "확인";
                    m_btn2String = null;
                } else {

                    m_btn1String = "확인";
                    m_btn2String = "업데이트";
                }

                strTitle = currentVer;
                break;

            case UPDATE_GUBUN_NOTICE_UPDATE:
                if (!is_desc_update) {
                    m_btn1String = "업데이트";
                    m_btn2String = null;
                } else {

                    m_btn1String = "확인";
                }

                content = "업데이트가 필요합니다." + "\n" + strVersion + "\n\n" + "최신버전으로 업데이트 하시기 바랍니다.";
                strTitle = currentVer;
                break;

            case UPDATE_GUBUN_NOTICE:
                m_btn1String = "확인";
                m_btn2String = null;
                strTitle = currentVer;
                break;

            case UPDATE_GUBUN_UNKNOWNERROR:
                // A blank category with an unparsable version is only logged and shows nothing.
                if (nUpdateGubun == ' ') {
                    // 임시로 에러처리한것이여서 팝업을 띄우지 않는다.
                    LogUtility.common_l(true, null, "Unknown version number!!!!");
                    return 0;
                } else {
                    // The version did not parse, so the raw server value is shown
                    strTitle = currentVer;
                    content = strTitle + "\n" + serverVer + "(" + recvData + ")" + "\n\n" + content;
                    break;
                }

            default:
                content = null;
                strTitle = currentVer;
                break;
        }

        LogUtility.common_l(true, null, ">>>>>>>>>>>>>>>>>>> isReconnectMode : " + mConnMngr.isReconnectMode() + ", nUpdateGubun : " + (int) nUpdateGubun);


        // When the OS or model check fails, nothing is shown and 0 is returned whatever the
        // classification was.
        if (os_version_check) {


            // Both popups carry this job's ID and type 1, so the click comes back to this job as
            // JOBSTATE_WAITMTSCPOPUP.
            if (strTitle.indexOf(STR_UPDATE) != -1) {
                mConnMngr.showPopupForJob(m_jobID, 1, strTitle, content, m_btn1String, m_btn2String, null);
            } else {
                mConnMngr.showPopupForUpdateJob(m_jobID, 1, strTitle, content, m_btn1String, m_btn2String, null);
            }
            return 1;
        }
        return 0;
    }

    /**
     * Compares "major.minor" of Build.VERSION.RELEASE, split on non-digits, with each entry
     * exactly, e.g. "12.1.0" becomes "12.1". "ALL" matches any release and an empty list matches
     * none.
     */
    private boolean checkVersion(String[] vers) {
        String VERSION_RELEASE[] = Build.VERSION.RELEASE.split("[^0-9]");
        // releases such as "10" carry no minor part
        String curv = VERSION_RELEASE[0] + "." + (VERSION_RELEASE.length > 1 ? VERSION_RELEASE[1] : "0");

        for (String version : vers) {
            if (version.equals("ALL"))
                return true;
            if (version.equals(curv))
                return true;
        }

        return false;
    }

    /**
     * Each entry is a prefix of Build.MODEL, so "SM-G" matches "SM-G991N"; "ALL" matches any
     * device.
     */
    private boolean checkModel(String mds[]) {
        String device_model = Build.MODEL;
        for (String model : mds) {
            if (model.equals("ALL") || device_model.startsWith(model)) {
                return true;
            }
        }

        return false;
    }

    /**
     * For category '2', returns the text after the last underscore, e.g. "v_12" gives "12". It
     * gives "" for other categories, for no underscore, or when the only underscore is at index 0,
     * since the loop stops at index 1.
     */
    String getCheckRivision(int nUpdateGubun, String data) {
        String rivision = "";
        if (nUpdateGubun == '2') {
            int size = data.length() - 1;
            for (int i = size; i > 0; i--) {
                if (data.charAt(i) == '_') {
                    rivision = data.substring(i + 1);
                    break;
                }
            }
        }
        return rivision;
    }

    String getCheckTitleString(int nUpdateGubun, String data) {
        String title = data;
        if (nUpdateGubun == '2') {
            int size = data.length() - 1;
            for (int i = size; i > 0; i--) {
                if (data.charAt(i) == '_') {
                    title = data.substring(0, i);
                    break;
                }
            }
        } else {
            title = data;
        }

        return title;
    }


    /**
     * Reads three 3-digit groups at fixed offsets and skips the separator characters, e.g.
     * "001.002.003" gives [1, 2, 3]. Shorter or non-numeric input such as "1.2.3" gives -1 in all
     * three slots.
     */
    private int[] getServerVersionInfo(String sVersion) {
        int[] ver = new int[3];

        try {
            ver[0] = Integer.parseInt(sVersion.substring(0, 3));
            ver[1] = Integer.parseInt(sVersion.substring(4, 7));
            ver[2] = Integer.parseInt(sVersion.substring(8, 11));
        } catch (Exception e) {
            ver[0] = -1;
            ver[1] = -1;
            ver[2] = -1;
            e.printStackTrace();
        }
        return ver;
    }

    /**
     * Orders versions by weighting the groups, e.g. (1, 2, 3) gives 102003; the order holds while
     * middle < 100 and minor < 1000.
     */
    private long getVersionNumber(int verN1, int verN2, int verN3) {
        return verN1 * 100000 + verN2 * 1000 + verN3;
    }

    /**
     * isnextday becomes true on the first check of a day or when the revision differs from the
     * stored one, and both new values are saved. The result then depends on whether the server is
     * newer than App.VERSIONINFO_*, on reconnect mode and on the category character.
     */
    private int checkVersion(int nUpdateGubun, String serverVersion, String rev) {
        int update_noti_value;
        int currentDay = Calendar.getInstance().get(Calendar.DATE);

        m_localToday = App.getInstance().getGlobalData().getSharedPreferenceInt("localToday");
        m_rev = App.getInstance().getGlobalData().getSharedPreferenceString("localRev");

        boolean isnextday = false;
        //당일 SharedPreference에 값이 없을경우 저장해준다
        if (m_localToday != currentDay) {
            App.getInstance().getGlobalData().setSharedPreference("localToday", currentDay);
            App.getInstance().getGlobalData().commitSharedPreference();
            isnextday = true;
        }

        if (!m_rev.equals(rev)) {
            App.getInstance().getGlobalData().setSharedPreference("localRev", rev);
            App.getInstance().getGlobalData().commitSharedPreference();
            isnextday = true;
        }

        int sv[] = getServerVersionInfo(serverVersion);

        if (sv[0] != -1 && sv[1] != -1 && sv[2] != -1) {

            mRecvServerVer = String.format("%d.%d.%d", sv[0], sv[1], sv[2]);
            //시스템팝업
            if (getVersionNumber(sv[0], sv[1], sv[2]) > getVersionNumber(Integer.parseInt(App.VERSIONINFO_MAJOR), Integer.parseInt(App.VERSIONINFO_MIDDLE), Integer.parseInt(App.VERSIONINFO_MINOR))) {
                if (mConnMngr.isReconnectMode()) {
                    if (nUpdateGubun == '0') {
                        update_noti_value = UPDATE_GUBUN_SKIP_POPUP;
                    } else if (nUpdateGubun == '1') {
                        update_noti_value = UPDATE_GUBUN_MUST_UPDATE; //alert 업데이트 필요하다
                    } else if (nUpdateGubun == '2') {
                        update_noti_value = UPDATE_GUBUN_MUST_UPDATE; //alert 업데이트 필요합니다.
                    } else {
                        update_noti_value = UPDATE_GUBUN_NEWEST_VERSION;
                    }
                } else {
                    //업데이트 현재버전 새로운 버전이 나왔다.
                    if (nUpdateGubun == '0') {
                        update_noti_value = UPDATE_GUBUN_ENABLE_UPDATE; // 업데이트가 가능하다.
                    } else if (nUpdateGubun == '1') {
                        update_noti_value = UPDATE_GUBUN_MUST_UPDATE;
                    } else if (nUpdateGubun == '2') {
                        update_noti_value = UPDATE_GUBUN_MUST_UPDATE;
                    } else {
                        update_noti_value = UPDATE_GUBUN_NEWEST_VERSION;
                    }
                }
            } else {
                // Server not newer: only category '2' can raise a notice, and only on a new day or
                // a new revision; e.g. same day and same revision give SKIP_POPUP.
                if (nUpdateGubun == '0') {
                    update_noti_value = UPDATE_GUBUN_SKIP_POPUP;
                } else if (nUpdateGubun == '1') {
                    update_noti_value = UPDATE_GUBUN_SKIP_POPUP;
                } else if (nUpdateGubun == '2') {
                    update_noti_value = isnextday ? UPDATE_GUBUN_NOTICE : UPDATE_GUBUN_SKIP_POPUP;
                } else {
                    update_noti_value = UPDATE_GUBUN_NEWEST_VERSION;
                }
            }
        } else {
            // 버전 숫자값이 아니면 에러처리
            update_noti_value = UPDATE_GUBUN_UNKNOWNERROR;
        }

        return update_noti_value;
    }


    /**
     * Index 0 maps to the first label and 1 to the second. The update label opens App.mUpdateURL
     * with ACTION_VIEW, asks the connection manager to finish the app and returns 2; the confirm
     * label returns 0, and anything else returns 2.
     */
    private int handleJobWaitMtscPopup(int clickBtn) {
        String btnStr = null;
        switch (clickBtn) {
            case 0:
                btnStr = m_btn1String;
                break;
            case 1:
                btnStr = m_btn2String;
                break;
            default:
                break;
        }
        boolean bAppFinish = false;

        if (btnStr.equals("업데이트")) {
            Uri uri = Uri.parse(App.mUpdateURL);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);

            App.getInstance().getMainStartActivityContext().startActivity(it);
            App.getInstance().getConnectionManager().doAppFinishForUpdateNoti();
            bAppFinish = true;
        }


        if (bAppFinish) return 2;
        else if (btnStr.equals("확인")) return 0;
        else return 2;
    }

}
