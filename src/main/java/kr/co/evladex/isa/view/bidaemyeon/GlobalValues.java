/*
 * Holds process-wide mutable state as public static fields: start flags and types, result code
 * strings, and two groups of strings, STEP_INFO and ACOUNT_REST, that all start empty. Any code
 * can read or reassign them, since none is final. ClearStepInfo empties most of STEP_INFO.
 */
package kr.co.evladex.isa.view.bidaemyeon;

public class GlobalValues {

    public static String g_isStart = "";
    public static String g_isCallbackRight = "";
    /**
     * Both ints start at -1 before anything assigns them.
     */
    public static int gStartType = -1;
    public static int gISAType = -1;
    /**
     * SUCCESS_CODE holds the same text that Bank_Popup compares RST_CODE against, though that
     * comparison uses its own literal.
     */
    public static String SUCCESS_CODE = "OK";
    public static String FAIL_CODE = "NO";
    public static String ADDR_OK = "ADDR_OK";
    public static boolean m_bSupportedCodecIsNot = false;

    public static class STEP_INFO{
        public static String S_CUST_NM = "";
        public static String S_RLNM_NO = "";
        public static String S_HNPH_NO = "";
        public static String S_HNPH_CRTF_TP = "";

        public static String S_RQST_SEQ = "";
        public static String S_ACPT_DT = "";
        public static String S_ACPT_NO = "";
        public static String S_LAST_STEP_NO = "";

        public static String S_PHONE_NUMBER = "";
        public static String S_RLNM_CNFM_TYPE_TP = "";
        public static String S_HNPH_CRTF_TIME = "";
    }

    public static class ACOUNT_REST{
        public static String VDCL_CRTF_TP = "";
        public static String SMAM_TRNS_CRTF_TP = "";
        public static String IDNT_CNFM_TP = "";

        public static String RPSN_ACNT_NO = "";
        public static String BANK_ACNT_NO = "";
        public static String BANK_CODE = "";
        public static String NFTF_ACNT_STAT_TP = "";
        public static String NFTF_JOB_STAT_TP = "";
        public static String NFTF_JOB_RQST_STEP = "";
        public static String ACNT_OPEN_FNSH_TP = "";
        public static String BS_IDNT_CNFM_TP = "";
        public static String ACPT_DT = "";

        public static String ACPT_NO = "";
        public static String TRNS_AMT = "";
        public static String EXPIRE_DATE = "";
        public static String CUSTOM_BANK = "";
        public static String INPUT_BANK_ACCOUNT = "";
    }

    // S_RLNM_CNFM_TYPE_TP is not reset here
    public static void ClearStepInfo()
    {
        // Only STEP_INFO is reset; ACOUNT_REST fields keep whatever was last assigned.
        STEP_INFO.S_CUST_NM = "";
        STEP_INFO.S_RLNM_NO = "";
        STEP_INFO.S_HNPH_NO = "";
        STEP_INFO.S_HNPH_CRTF_TP = "";

        STEP_INFO.S_RQST_SEQ = "";
        STEP_INFO.S_ACPT_DT = "";
        STEP_INFO.S_ACPT_NO = "";
        STEP_INFO.S_LAST_STEP_NO = "";

        STEP_INFO.S_PHONE_NUMBER = "";
        STEP_INFO.S_HNPH_CRTF_TIME = "";
    }
}
