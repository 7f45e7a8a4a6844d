package rentebex.storage;

/**
 * Notification message IDs run in sequence from 1000 to 1012. Receivers tell messages apart only
 * by this int, so a new ID needs an unused value.
 */
public class MessageID {
    // 계좌정보 변경 알림
    public static final int MSG_NOTIFY_CHANGEDACCOUNT = 1000;
    // 계좌 비밀번호 변경 알림
    public static final int MSG_NOTIFY_CHANGEDACCOUNTPWD = 1001;
    // 재접속 알림
    public static final int MSG_NOTIFY_RECONNECTED = 1002;
    // SubConn Refresh 알림
    public static final int MSG_NOTIFY_SUBCONN_REFRESH = 1003;
    // ELW 마스터 파일 완료 알림
    public static final int MSG_NOTIFY_COMPLETE_ELWMASTERFILE = 1004;
    // 재접속 완료 알림
    public static final int MSG_NOTIFY_RECONNECT_COMPLETE = 1005;
    // Wing 패킷 확인 알림
    public static final int MSG_NOTIFY_COMFIRM_WING_PACKET = 1006;
    // 관리 종목 변경 알림
    public static final int MSG_NOTIFY_CHANGE_MANAGEMENT_JONGMOK = 1007;
    // 웹 보안 비밀번호 변경 알림
    public static final int MSG_NOTIFY_CHANGE_WEBSECURITYPASSWORD = 1008;
    // 웹페이지 링크정보 변경 알림
    public static final int MSG_NOTIFY_CHANGE_WEBLINK = 1009;
    // KICA 인증서 발급 결과 알림
    public static final int MSG_NOTIFY_CERT_ISSUE_KICA_PAY_RESULT = 1010;
    // 인증서 비밀번호 확인 실패 알림
    public static final int MSG_NOTIFY_CERT_CHECK_PW_FAIL = 1011;
    // 중복 ID 로그온 오류 알림
    public static final int MSG_NOTIFY_ERROR_LOGON_MULTI_ID = 1012;
}
