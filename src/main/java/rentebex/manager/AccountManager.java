/*
 * Builds and keeps account lists grouped by purpose, and tracks one verified account password. At
 * construction and on setAccount, initAllAccount splits the flat string array from the service
 * into AccountInfo records, sorts their indices into eight group lists and restores each group's
 * selected position from the real account index saved in GlobalData. The per-group setters turn a
 * position within a group into an index in the full list and push it back to the service and
 * GlobalData through setRealAccountIndexToLib. A password moves from a keypad result, through a
 * query on the EtcDataController, into OnReceivePacket, which either stores it encoded with its
 * length or clears it, then tells the listener and the activity.
 */
package rentebex.manager;

import android.content.Intent;

import com.stealien.const_;

import java.util.ArrayList;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.rentebex.MainStartActivity;
import kr.co.evladex.isa.rentebex.storage.AccountInfo;
import kr.co.evladex.isa.rentebex.storage.GlobalData;

import privovik.popup.LUINotiPopup;

import rentebex.etc.InformationEncoder;

import raltavio.datacontroller.EtcDataController;
import raltavio.datamanager.MTSService;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * One instance holds the state for every group; each selected position indexes into a group's
 * display and idx lists, not into mAllAccountInfoList.
 */
public class AccountManager implements TTSPacketReceiver{
    /**
     * Group codes pick a branch in getRealAccountIdx, getEncPassword and setAccountGroupChange;
     * NONE has no list and is only sent as a message argument in onSecurityWebKeypadResult.
     */
    public static final int ACCOUNT_GROUP_NONE = 0;
    public static final int ACCOUNT_GROUP_JOOMOON = 1;
    public static final int ACCOUNT_GROUP_ICHE = 2;
    public static final int ACCOUNT_GROUP_HWANJEON = 3;
    public static final int ACCOUNT_GROUP_YUSANGCHEONGYAK = 4;
    public static final int ACCOUNT_GROUP_FINANCE = 5;
    public static final int ACCOUNT_GROUP_NIGHT_FUTURE = 6;
    public static final int ACCOUNT_GROUP_NIGHT_OPTION = 7;
    public static final int ACCOUNT_GROUP_ISA = 8;

    /**
     * Sent as the second argument of activity message 1001 after a password reply.
     */
    public static final int ACCOUNT_PASSWORD_CORRECT = 0;
    public static final int ACCOUNT_PASSWORD_INCORRECT = 1;

    /**
     * Static, so each new instance overwrites it; it must be set before initAllAccount runs,
     * because that method reads the account strings from it.
     */
    public static MTSService g_pService = null;

    private MainStartActivity mAppContext;
    String mIsSucess;
    /**
     * Holds the password only in the form made by InformationEncoder.encodingStrEncrypt;
     * getEncPassword returns it decoded, and an empty value means none is held.
     */
    String mEncPwd;
    boolean mIsPasswordOK;
    /**
     * Selected positions, one per group, each indexing the matching display list and idx list;
     * initAllAccount sets each to the position of the saved real index, or to 0.
     */
    int mJoomoonAccountIdx;
    int mIcheAccountIdx;
    int mHwanjeonAccountIdx;
    int mYusangcheongyakAccountIdx;
    int mFinanceAccountIdx;
    int mNightFutureAccountIdx;
    int mNightOptionAccountIdx;
    int mISAAccountIdx;

    /**
     * Index into mAllAccountInfoList of the account last chosen in any group; initAllAccount and
     * every setter push it to the service and GlobalData.
     */
    int mRealAccountIdx;
    /**
     * mPwdLength is the length of the accepted password and drives makeFakePwd; pwdLength holds
     * the length read from the keypad until OnReceivePacket copies it over on success.
     */
    int mPwdLength;
    private int pwdLength;

    String mISAAccountName;
    String mISAAccountSeq;

    /**
     * Accounts in the order the service returned them; every idx list holds positions into this
     * list.
     */
    ArrayList<AccountInfo> mAllAccountInfoList;
    /**
     * Display strings from getAccountNumberWithType, each paired by position with the same-named
     * idx list, so both must change together.
     */
    ArrayList<String> mJoomoonAccountList;
    ArrayList<String> mIcheAccountList;
    ArrayList<String> mHwanjeonAccountList;
    ArrayList<String> mYusangcheongyakAccountList;
    ArrayList<String> mFinanceAccountList;
    ArrayList<String> mNightFutureAccountList;
    ArrayList<String> mNightOptionAccountList;
    ArrayList<String> mISAAccountList;

    private EtcDataController mEtcDC;

    /**
     * Unlike the display lists, each of these gets a single -1 entry when its group is empty, so
     * after a full init none of them is empty.
     */
    private ArrayList<Integer> mJoomoonAccountIdxList, mIcheAccountIdxList, mHwanjeonAccountIdxList,
            mYusangcheongyakAccountIdxList, mFinanceAccountIdxList, mNightFutureAccountIdxList,
            mNightOptionAccountIdxList, mISAAccountIdxList;

    /**
     * Set only through setOnFXAccountManagerListener; while it is null, password changes reach
     * neither the listener nor activity message 1001.
     */
    private OnFXAccountManagerListener mListener;
    public interface OnFXAccountManagerListener {
        void OnPasswordData();
    }

    public AccountManager(MTSService service) {
        mAppContext = App.getInstance().getMainStartActivityContext();
        g_pService = service;

        // initAllAccount reads g_pService, so the assignment above must come first.
        initAllAccount();

        // Hands this TTSPacketReceiver to setSystemDC and keeps the returned controller, which
        // onSecurityKeypadResult queries.
        mEtcDC = (EtcDataController)mAppContext.setSystemDC(this, 3, const_.S4(11573));
    }

    public void setOnFXAccountManagerListener(OnFXAccountManagerListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds every list as a new object, so lists handed out earlier by the getters do not see
     * the change, and drops any held password state. If the service returns no strings it returns
     * right after the resets, leaving every idx list empty with no -1 entry and every selection at
     * 0.
     */
    private void initAllAccount() {
        mAllAccountInfoList = new ArrayList<AccountInfo>();

        mJoomoonAccountList = new ArrayList<String>();
        mIcheAccountList = new ArrayList<String>();
        mHwanjeonAccountList = new ArrayList<String>();
        mYusangcheongyakAccountList = new ArrayList<String>();
        mFinanceAccountList = new ArrayList<String>();
        mNightFutureAccountList = new ArrayList<String>();
        mNightOptionAccountList = new ArrayList<String>();
        mISAAccountList = new ArrayList<String>();

        mJoomoonAccountIdxList = new ArrayList<Integer>();
        mIcheAccountIdxList = new ArrayList<Integer>();
        mHwanjeonAccountIdxList = new ArrayList<Integer>();
        mYusangcheongyakAccountIdxList = new ArrayList<Integer>();
        mFinanceAccountIdxList = new ArrayList<Integer>();
        mNightFutureAccountIdxList = new ArrayList<Integer>();
        mNightOptionAccountIdxList = new ArrayList<Integer>();
        mISAAccountIdxList = new ArrayList<Integer>();


        mISAAccountName = "";
        mISAAccountSeq = "";

        mJoomoonAccountIdx = 0;
        mIcheAccountIdx = 0;
        mHwanjeonAccountIdx = 0;
        mYusangcheongyakAccountIdx = 0;
        mFinanceAccountIdx = 0;
        mNightFutureAccountIdx = 0;
        mNightOptionAccountIdx = 0;
        mISAAccountIdx = 0;

        mRealAccountIdx = 0;
        mEncPwd = "";
        mPwdLength = 0;
        pwdLength = 0;
        mIsPasswordOK = false;

        String[] info_ = g_pService.GetAccountInfo();
        if(info_.length <= 0) return;

        // Each account takes 15 consecutive strings; integer division drops an incomplete tail, so
        // 31 strings give 2 accounts and the last string is ignored.
        int ParseColumn = 15;
        int nSize = info_.length/ParseColumn;

        for(int i = 0; i < nSize; i++) {
            AccountInfo info = new AccountInfo(info_[0+i*ParseColumn],
                    info_[1+i*ParseColumn],
                    info_[2+i*ParseColumn],
                    info_[3+i*ParseColumn],
                    info_[4+i*ParseColumn],
                    info_[5+i*ParseColumn],
                    info_[6+i*ParseColumn],
                    info_[7+i*ParseColumn],
                    info_[8+i*ParseColumn],
                    info_[9+i*ParseColumn],
                    info_[10+i*ParseColumn],
                    info_[11+i*ParseColumn],
                    info_[12+i*ParseColumn],
                    info_[13+i*ParseColumn],
                    info_[14+i*ParseColumn]);
            mAllAccountInfoList.add(info);
        }


        // idx counts every account, matched or not, so it stays equal to the account's position in
        // mAllAccountInfoList; one account can land in several groups.
        Integer idx = 0;
        for(AccountInfo account : mAllAccountInfoList) {

            // The checkLabAccount result keeps an account out of the Joomoon, Hwanjeon,
            // Yusangcheongyak, Finance and NightFuture groups, is required for ISA, and is ignored
            // for Iche and NightOption.
            boolean labAccount = account.checkLabAccount();

            if(account.checkJoomoonAccount() && !labAccount) {
                mJoomoonAccountList.add(account.getAccountNumberWithType());
                mJoomoonAccountIdxList.add(idx);
            }

            if(account.checkIcheAccount()) {
                mIcheAccountList.add(account.getAccountNumberWithType());
                mIcheAccountIdxList.add(idx);
            }

            if(account.checkHwanjeonAccount() && !labAccount) {
                mHwanjeonAccountList.add(account.getAccountNumberWithType());
                mHwanjeonAccountIdxList.add(idx);
            }

            if(account.checkYusangcheongyakAccount() && !labAccount) {
                mYusangcheongyakAccountList.add(account.getAccountNumberWithType());
                mYusangcheongyakAccountIdxList.add(idx);
            }

            if(account.checkFinanceAccount() && !labAccount) {
                mFinanceAccountList.add(account.getAccountNumberWithType());
                mFinanceAccountIdxList.add(idx);
            }

            if(account.checkFutureAccount() && !labAccount) {
                mNightFutureAccountList.add(account.getAccountNumberWithType());
                mNightFutureAccountIdxList.add(idx);
            }

            if(account.checkNightOptionAccount()) {
                mNightOptionAccountList.add(account.getAccountNumberWithType());
                mNightOptionAccountIdxList.add(idx);
            }

            // If several accounts qualify, the name and sequence number kept are those of the last
            // one.
            if(account.checkISAAccount() && labAccount) {
                mISAAccountList.add(account.getAccountNumberWithType());
                mISAAccountIdxList.add(idx);
                mISAAccountName = account.getAccountName();
                mISAAccountSeq = account.getAccountSeqNumber();
            }

            idx++;
        }

        int accountSize;

        // Reorders the finance group so accounts whose getAccountType() is not 0 come first and
        // type 0 accounts follow, each part in its original order. Example: indices [0,2,3] with
        // types 0,1,0 become [2,0,3], and the display strings move the same way.
        ArrayList<Integer> NonDemoAccountIdxList = new ArrayList<Integer>();
        ArrayList<String> NonDemoAccountList = new ArrayList<String>();
        ArrayList<Integer> DemoAccountIdxList = new ArrayList<Integer>();
        ArrayList<String> DemoAccountList = new ArrayList<String>();

        accountSize = mFinanceAccountIdxList.size();
        for(int i = 0; i < accountSize; i++) {
            int tempIdx = mFinanceAccountIdxList.get(i);
            if(mAllAccountInfoList.get(tempIdx).getAccountType() == 0) {
                NonDemoAccountIdxList.add(tempIdx);
                NonDemoAccountList.add(mFinanceAccountList.get(i));
            }
            else {
                DemoAccountIdxList.add(tempIdx);
                DemoAccountList.add(mFinanceAccountList.get(i));
            }
        }

        // Both lists are cleared and refilled in step, so each display string keeps the same
        // position as its index.
        mFinanceAccountIdxList.clear();
        mFinanceAccountList.clear();

        accountSize = DemoAccountIdxList.size();
        for(int i = 0; i < accountSize; i++) {
            mFinanceAccountIdxList.add(DemoAccountIdxList.get(i));
            mFinanceAccountList.add(DemoAccountList.get(i));
        }

        accountSize = NonDemoAccountIdxList.size();
        for(int i = 0; i < accountSize; i++) {
            mFinanceAccountIdxList.add(NonDemoAccountIdxList.get(i));
            mFinanceAccountList.add(NonDemoAccountList.get(i));
        }

        // The -1 goes into the idx list only; the display list stays empty, so the
        // isXxxAccountList checks still report false for this group.
        if(mJoomoonAccountList.size() <= 0) {
            mJoomoonAccountIdxList.add(-1);
        }

        if(mIcheAccountList.size() <= 0) {
            mIcheAccountIdxList.add(-1);
        }

        if(mHwanjeonAccountList.size() <= 0) {
            mHwanjeonAccountIdxList.add(-1);
        }

        if(mYusangcheongyakAccountList.size() <= 0) {
            mYusangcheongyakAccountIdxList.add(-1);
        }

        if(mFinanceAccountList.size() <= 0) {
            mFinanceAccountIdxList.add(-1);
        }

        if(mNightFutureAccountList.size() <= 0) {
            mNightFutureAccountIdxList.add(-1);
        }

        if(mNightOptionAccountList.size() <= 0) {
            mNightOptionAccountIdxList.add(-1);
        }

        if(mISAAccountList.size() <= 0) {
            mISAAccountIdxList.add(-1);
        }

        // Takes the real account index saved in GlobalData and writes it straight back to the
        // service and GlobalData.
        mRealAccountIdx = App.getInstance().getMainStartActivityContext().getGlobalData().getRealAccountIndex();
        setRealAccountIndexToLib();

        // Each group's selection becomes the position of the saved index in its idx list, or 0
        // when the group does not hold it. Example: saved index 3 and finance list [2,0,3] give
        // mFinanceAccountIdx 2. If the saved index is not below the account count, every selection
        // keeps the 0 set above.
        int realAcntSize = mAllAccountInfoList.size();
        if(realAcntSize > mRealAccountIdx) {
            mJoomoonAccountIdx = mJoomoonAccountIdxList.indexOf(mRealAccountIdx);
            if( mJoomoonAccountIdx == -1 ) {
                mJoomoonAccountIdx = 0;
            }

            mIcheAccountIdx = mIcheAccountIdxList.indexOf(mRealAccountIdx);
            if( mIcheAccountIdx == -1 ) {
                mIcheAccountIdx = 0;
            }

            mHwanjeonAccountIdx = mHwanjeonAccountIdxList.indexOf(mRealAccountIdx);
            if( mHwanjeonAccountIdx == -1 ) {
                mHwanjeonAccountIdx = 0;
            }

            mYusangcheongyakAccountIdx = mYusangcheongyakAccountIdxList.indexOf(mRealAccountIdx);
            if( mYusangcheongyakAccountIdx == -1 ) {
                mYusangcheongyakAccountIdx = 0;
            }

            mFinanceAccountIdx = mFinanceAccountIdxList.indexOf(mRealAccountIdx);
            if( mFinanceAccountIdx == -1 ) {
                mFinanceAccountIdx = 0;
            }

            mNightFutureAccountIdx = mNightFutureAccountIdxList.indexOf(mRealAccountIdx);
            if( mNightFutureAccountIdx == -1 ) {
                mNightFutureAccountIdx = 0;
            }

            mNightOptionAccountIdx = mNightOptionAccountIdxList.indexOf(mRealAccountIdx);
            if( mNightOptionAccountIdx == -1 ) {
                mNightOptionAccountIdx = 0;
            }

            mISAAccountIdx = mISAAccountIdxList.indexOf(mRealAccountIdx);
            if( mISAAccountIdx == -1 ) {
                mISAAccountIdx = 0;
            }
        }
    }

    /**
     * Pushes mRealAccountIdx to the service as the selected account, then stores it in GlobalData
     * and commits GlobalData right after the put.
     */
    private void setRealAccountIndexToLib() {
        App.getInstance().getService().SetSelectedAccount(mRealAccountIdx);
        GlobalData globalData = App.getInstance().getMainStartActivityContext().getGlobalData();
        globalData.putRealAccountIndex(mRealAccountIdx);
        globalData.commitGlobalData();
    }

    /**
     * Returns the position in mNightFutureAccountList whose first nine characters equal the first
     * four characters of accountNum, then a constant string, then characters four to seven; -1 if
     * the list is empty or nothing matches. accountNum needs at least eight characters and each
     * entry at least nine, or substring throws StringIndexOutOfBoundsException.
     */
    public int FindFutureAccountIndex(String accountNum){
        String TargetString = "";
        int maxIndex, i;
        TargetString = accountNum.substring(0, 4) + const_.S4(11574) + accountNum.substring(4, 8);

        maxIndex = mNightFutureAccountList.size();
        if(maxIndex == 0){
            return (-1);
        }

        for(i = 0; i < maxIndex; i++){
            if(TargetString.equals(mNightFutureAccountList.get(i).substring(0, 9)))
                break;
        }

        // The loop leaves early only on a match, so i equal to maxIndex means no entry matched.
        if(i == maxIndex)
            i = -1;

        return  i;
    }

    /**
     * Same search as FindFutureAccountIndex, over mNightOptionAccountList and built around a
     * different constant string.
     */
    public int FindOptionAccountIndex(String accountNum){
        String TargetString = "";
        int maxIndex, i;
        TargetString = accountNum.substring(0, 4) + const_.S4(11575) + accountNum.substring(4, 8);

        maxIndex = mNightOptionAccountList.size();
        if(maxIndex == 0){
            return (-1);
        }

        for(i = 0; i < maxIndex; i++){
            if(TargetString.equals(mNightOptionAccountList.get(i).substring(0, 9)))
                break;
        }

        if(i == maxIndex)
            i = -1;

        return  i;
    }

    /**
     * Handles only packet type 69, whose input is a String array with a status at index 1 and, on
     * success, the password at index 2; other types and null input return 0 and change nothing.
     */
    @Override
    public int OnReceivePacket(int datatype, Object input, Object data) {
        switch (datatype) {
            case 69: {
                if(input == null) return 0;
                String[] retData = ((String[])input);
                mIsSucess = retData[1];
                // A status equal to this constant takes the rejection branch: all password state
                // is cleared, the listener and activity are told only if a listener is set, and
                // the popup is shown either way.
                if(mIsSucess.equals(const_.S4(11576))){
                    mPwdLength = 0;
                    mEncPwd = "";
                    mIsPasswordOK = false;
                    if(mListener != null) {
                        mListener.OnPasswordData();
                        mAppContext.sendMessageToActivity(1001, ACCOUNT_PASSWORD_INCORRECT, 0, null);
                    }
                    LUINotiPopup lui = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(11577), const_.S4(11578), const_.S4(11579));
                    lui.showDialog();
                }
                else{
                    // pwdLength was set by onSecurityKeypadResult before it sent the query, so the
                    // accepted length comes from that earlier call.
                    mPwdLength = pwdLength;
                    // retData[2] is kept encoded; getEncPassword decodes it on the way out.
                    mEncPwd = InformationEncoder.encodingStrEncrypt(retData[2]);
                    mIsPasswordOK = true;
                    if(mListener != null) {
                        mListener.OnPasswordData();
                        mAppContext.sendMessageToActivity(1001, ACCOUNT_PASSWORD_CORRECT, 0, null);
                    }
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Resets the same state as a rejected reply, with no popup; the listener call and message 1001
     * happen only if a listener is set.
     */
    public void clearEncPwd() {
        mEncPwd = "";
        mPwdLength = 0;
        mIsPasswordOK = false;
        if(mListener != null) {
            mListener.OnPasswordData();
            mAppContext.sendMessageToActivity(1001, ACCOUNT_PASSWORD_CORRECT, 0, null);
        }
    }

    public ArrayList<AccountInfo> getAllAccountInfoList() {
        return mAllAccountInfoList;
    }

    /**
     * Returns the held password decoded, whether it came from OnReceivePacket or from
     * getEncPassword(int).
     */
    public String getEncPassword() {
        return InformationEncoder.decodingStrDecrypt(mEncPwd);
    }

    /**
     * For groups JOOMOON to NIGHT_OPTION this overwrites mEncPwd with the selected account's
     * stored password, or with an empty one when the NightOption group has no account, before
     * returning it decoded. For ISA or any other value, mEncPwd is left as is.
     */
    public String getEncPassword(int groupIdx) {
        AccountInfo info;
        switch(groupIdx) {
            case ACCOUNT_GROUP_JOOMOON:
                info = getSelectedJoomoonAccountInfo();
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
            case ACCOUNT_GROUP_ICHE:
                info = getSelectedIcheAccountInfo();
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
            case ACCOUNT_GROUP_HWANJEON:
                info = getSelectedHwanjeonAccountInfo();
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
            case ACCOUNT_GROUP_YUSANGCHEONGYAK:
                info = getSelectedYusangchungyakAccountInfo();
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
            case ACCOUNT_GROUP_FINANCE:
                info = getSelectedFinanceAccountInfo();
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
            case ACCOUNT_GROUP_NIGHT_FUTURE:
                info = getSelectedNightFutureAccountInfo();
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
            case ACCOUNT_GROUP_NIGHT_OPTION:
                info = getSelectedNightOptionAccountInfo();
                if(info == null) {
                    mEncPwd = "";
                    break;
                }
                mEncPwd = InformationEncoder.encodingStrEncrypt(info.getPassword());
                break;
        }
        return InformationEncoder.decodingStrDecrypt(mEncPwd);
    }

    public int getFinanceAccountIdx() {
        return mFinanceAccountIdx;
    }

    public ArrayList<String> getFinanceAccountList() {
        return mFinanceAccountList;
    }

    public int getHwanjeonAccountIdx() {
        return mHwanjeonAccountIdx;
    }

    public ArrayList<String> getHwanjeonAccountList() {
        return mHwanjeonAccountList;
    }

    public int getISAAccountIdx() {
        return mISAAccountIdx;
    }

    public ArrayList<String> getISAAccountList() {
        return mISAAccountList;
    }

    public String getISAAccountName() {
        return mISAAccountName;
    }

    public String getISAAccountSeq() {
        return mISAAccountSeq;
    }

    public int getIcheAccountIdx() {
        return mIcheAccountIdx;
    }

    public ArrayList<String> getIcheAccountList() {
        return mIcheAccountList;
    }

    public int getJoomoonAccountIdx() {
        return mJoomoonAccountIdx;
    }

    public ArrayList<String> getJoomoonAccountList() {
        return mJoomoonAccountList;
    }

    public int getNightFutureAccountIdx() {
        return mNightFutureAccountIdx;
    }

    public ArrayList<String> getNightFutureAccountList() {
        return mNightFutureAccountList;
    }

    public int getNightOptionAccountIdx() {
        return mNightOptionAccountIdx;
    }

    public ArrayList<String> getNightOptionAccountList() {
        return mNightOptionAccountList;
    }

    public int getPwdLength() {
        return mPwdLength;
    }

    /**
     * Maps a position within a group to an index in mAllAccountInfoList. The result is -1 when it
     * reads an empty group's sentinel, and 0 for an unknown group code; realIdx must lie within
     * that group's idx list.
     */
    public int getRealAccountIdx(int group, int realIdx) {
        // The Joomoon idx list is empty only when initAllAccount returned early on an empty
        // account array, and then 0 is returned for every group.
        if(mJoomoonAccountIdxList.size() == 0) return 0;
        int ret = 0;
        switch(group) {
            case ACCOUNT_GROUP_JOOMOON:
                ret = mJoomoonAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_ICHE:
                ret = mIcheAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_HWANJEON:
                ret = mHwanjeonAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_YUSANGCHEONGYAK:
                ret = mYusangcheongyakAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_FINANCE:
                ret = mFinanceAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_NIGHT_FUTURE:
                ret = mNightFutureAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_NIGHT_OPTION:
                ret = mNightOptionAccountIdxList.get(realIdx);
                break;
            case ACCOUNT_GROUP_ISA:
                ret = mISAAccountIdxList.get(realIdx);
                break;
        }
        return ret;
    }

    /**
     * Like the other getSelected methods except ISA and NightOption, this one has no -1 check, so
     * the group must hold an account before it is called.
     */
    public AccountInfo getSelectedFinanceAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_FINANCE, mFinanceAccountIdx);
        return mAllAccountInfoList.get(realIdx);
    }

    public AccountInfo getSelectedHwanjeonAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_HWANJEON, mHwanjeonAccountIdx);
        return mAllAccountInfoList.get(realIdx);
    }

    /**
     * Returns null when the ISA group is empty, since its idx list then holds only -1.
     */
    public AccountInfo getSelectedISAAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_ISA, mISAAccountIdx);
        if(realIdx == -1) return null;
        return mAllAccountInfoList.get(realIdx);
    }

    public AccountInfo getSelectedIcheAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_ICHE, mIcheAccountIdx);
        return mAllAccountInfoList.get(realIdx);
    }

    public AccountInfo getSelectedJoomoonAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_JOOMOON, mJoomoonAccountIdx);
        return mAllAccountInfoList.get(realIdx);
    }

    public AccountInfo getSelectedNightFutureAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_NIGHT_FUTURE, mNightFutureAccountIdx);
        return mAllAccountInfoList.get(realIdx);
    }

    public AccountInfo getSelectedNightOptionAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_NIGHT_OPTION, mNightOptionAccountIdx);
        if(realIdx == -1) return null;
        return mAllAccountInfoList.get(realIdx);
    }

    public AccountInfo getSelectedYusangchungyakAccountInfo() {
        int realIdx = getRealAccountIdx(ACCOUNT_GROUP_YUSANGCHEONGYAK, mYusangcheongyakAccountIdx);
        return mAllAccountInfoList.get(realIdx);
    }

    public int getYusangcheongyakAccountIdx() {
        return mYusangcheongyakAccountIdx;
    }

    public ArrayList<String> getYusangcheongyakAccountList() {
        return mYusangcheongyakAccountList;
    }

    /**
     * Tests the display list, which never gets a sentinel, so an empty group reports false.
     */
    public boolean isFinanceAccountList() {
        if(mFinanceAccountList == null) return false;
        if(mFinanceAccountList.size() > 0) return true;
        return false;
    }

    public boolean isHwanjeonAccountList() {
        if(mHwanjeonAccountList == null) return false;
        if(mHwanjeonAccountList.size() > 0) return true;
        return false;
    }

    public boolean isIcheAccountList() {
        if(mIcheAccountList == null) return false;
        if(mIcheAccountList.size() > 0) return true;
        return false;
    }

    public boolean isJoomoonAccountList() {
        if(mJoomoonAccountList == null) return false;
        if(mJoomoonAccountList.size() > 0) return true;
        return false;
    }

    public boolean isNightFutureAccountList() {
        if(mNightFutureAccountList == null) return false;
        if(mNightFutureAccountList.size() > 0) return true;
        return false;
    }

    public boolean isNightOptionAccountList() {
        if(mNightOptionAccountList == null) return false;
        if(mNightOptionAccountList.size() > 0) return true;
        return false;
    }

    public boolean isYusangcheongyakAccountList() {
        if(mYusangcheongyakAccountList == null) return false;
        if(mYusangcheongyakAccountList.size() > 0) return true;
        return false;
    }

    public boolean ismIsPasswordOK() {
        return mIsPasswordOK;
    }

    /**
     * Builds a mask of mPwdLength copies of a constant string, so four copies for a four-character
     * password; the result is empty when no password is held.
     */
    public String makeFakePwd() {
        String fakePwd = "";
        for(int i = 0; i < mPwdLength; i++) {
            fakePwd += const_.S4(11580);
        }
        return fakePwd;
    }

    /**
     * A resultCode of 0 reads one extra and does nothing else. Any other code needs a non-null
     * intent; a positive length marks the password unverified and sends the keypad string to the
     * controller, whose reply arrives in OnReceivePacket, while a zero or missing length clears
     * the password.
     */
    public void onSecurityKeypadResult(int resultCode, Intent intent) {
        if(resultCode == 0) {
            if(intent == null) return;
            intent.getStringExtra(const_.S4(11581));
        }
        else {
            String retStr = intent.getStringExtra(const_.S4(11582));
            pwdLength = intent.getIntExtra(const_.S4(11583), 0);
            if(pwdLength > 0) {
                mIsPasswordOK = false;
                mEtcDC.Query(retStr);
            }
            else {
                clearEncPwd();
            }
        }
    }

    /**
     * On a non-zero resultCode, places the keypad string and account number between three constant
     * strings and sends the result to the activity as message 1008 with ACCOUNT_GROUP_NONE;
     * nothing here stores a password.
     */
    public void onSecurityWebKeypadResult(int resultCode, Intent intent) {
        if(resultCode == 0) {
            if(intent == null) return;
            intent.getStringExtra(const_.S4(11584));
        }
        else {
            String retStr = intent.getStringExtra(const_.S4(11585));
            String account = intent.getStringExtra(const_.S4(11586));
            String operType = const_.S4(11587) + retStr + const_.S4(11588) + account + const_.S4(11589);
            mAppContext.sendMessageToActivity(1008, AccountManager.ACCOUNT_GROUP_NONE, 0, operType);
        }
    }

    /**
     * Re-reads the accounts from g_pService, which also clears the held password and gives the
     * getters new list objects.
     */
    public void setAccount() {
        initAllAccount();
    }

    /**
     * Only ISA and Iche are handled: if the account selected in that group is not the current real
     * account, the held password is cleared; any other group code changes nothing.
     */
    public void setAccountGroupChange(int group) {
        switch(group) {
            case ACCOUNT_GROUP_ISA:
                if(mRealAccountIdx != getRealAccountIdx(ACCOUNT_GROUP_ISA, mISAAccountIdx)) {
                    clearEncPwd();
                }
                break;
            case ACCOUNT_GROUP_ICHE:
                if(mRealAccountIdx != getRealAccountIdx(ACCOUNT_GROUP_ICHE, mIcheAccountIdx)) {
                    clearEncPwd();
                }
                break;
        }
    }

    public void setDestAccount(String account, String accountSeq, String accountPwd) {
    }

    /**
     * Every group setter follows this pattern: picking the same position again only re-syncs
     * mRealAccountIdx to the service and GlobalData, while a new position also sends message 1000
     * to the activity. accountIdx is a position in the finance lists, not an index into
     * mAllAccountInfoList.
     */
    public void setFinanceAccountIdx(int accountIdx) {
        if(mFinanceAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_FINANCE, mFinanceAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mFinanceAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_FINANCE, mFinanceAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    public void setHwanjeonAccountIdx(int accountIdx) {
        if(mHwanjeonAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_HWANJEON, mHwanjeonAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mHwanjeonAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_HWANJEON, mHwanjeonAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    /**
     * With an empty ISA group, position 0 maps to -1, which then becomes mRealAccountIdx and is
     * sent to the service.
     */
    public void setISAAccountIdx(int accountIdx) {
        if(mISAAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_ISA, mISAAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mISAAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_ISA, mISAAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    public void setIcheAccountIdx(int accountIdx) {
        if(mIcheAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_ICHE, mIcheAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mIcheAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_ICHE, mIcheAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    public void setJoomoonAccountIdx(int accountIdx) {
        if(mJoomoonAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_JOOMOON, mJoomoonAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mJoomoonAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_JOOMOON, mJoomoonAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    public void setNightFutureAccountIdx(int accountIdx) {
        if(mNightFutureAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_NIGHT_FUTURE, mNightFutureAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mNightFutureAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_NIGHT_FUTURE, mNightFutureAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    public void setNightOptionAccountIdx(int accountIdx) {
        if(mNightOptionAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_NIGHT_OPTION, mNightOptionAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mNightOptionAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_NIGHT_OPTION, mNightOptionAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }

    /**
     * Same pattern as setFinanceAccountIdx, for the Yusangcheongyak group.
     */
    public void setYusangchoengyakAccountIdx(int accountIdx) {
        if(mYusangcheongyakAccountIdx == accountIdx) {
            mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_YUSANGCHEONGYAK, mYusangcheongyakAccountIdx);
            setRealAccountIndexToLib();
            return;
        }
        mYusangcheongyakAccountIdx = accountIdx;
        mRealAccountIdx = getRealAccountIdx(ACCOUNT_GROUP_YUSANGCHEONGYAK, mYusangcheongyakAccountIdx);
        setRealAccountIndexToLib();
        mAppContext.sendMessageToActivity(1000, 0, 0, null);
    }
}
