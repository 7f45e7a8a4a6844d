/*
 * Collects the web page, server and host addresses the app opens, as static final strings fixed
 * when the class is first loaded. Two groups are assembled at load time by joining strings from
 * const_.S5 around a host picked by a flag on App: App.ET for WEBURL_DOMAIN and App.RELEASE for
 * HOST_NAME_2. Later changes to those flags therefore do not alter them. Most other entries come
 * as _REAL and _TEST pairs, and choosing between them is left to the code that reads them.
 */
package rentebex.storage;

import com.stealien.const_;

import kr.co.evladex.isa.App;

public class URLInfo {
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 기본 URL
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private static final String WEBURL_DOMAIN = App.ET ? const_.S5(12041) : const_.S5(12042);
    /**
     * Each agreement address in this block is a prefix, WEBURL_DOMAIN and a suffix, joined at
     * class load. WEBURL_DOMAIN has to stay declared above these fields, because static
     * initializers run in the order written and the compiler rejects a forward reference to it by
     * simple name.
     */
    public static final String WEBURL_ACCOUNT_OPEN_PERSONAL_INFO_AGREE = const_.S5(12043) + WEBURL_DOMAIN + const_.S5(12044);
    public static final String WEBURL_ACCOUNT_OPEN_PERSONAL_INFO_DETAIL_AGREE = const_.S5(12045) + WEBURL_DOMAIN + const_.S5(12046);
    public static final String WEBURL_CS_PROTECT = const_.S5(12047) + WEBURL_DOMAIN + const_.S5(12048);
    public static final String WEBURL_KOSCOM_USE_AGREEMENT = const_.S5(12049) + WEBURL_DOMAIN + const_.S5(12050);
    public static final String WEBURL_KICA_USE_AGREEMENT = const_.S5(12051) + WEBURL_DOMAIN + const_.S5(12052);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 서버 URL
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static final String URL_WEBSERVER_REAL = "https://account.broker.example/mctr/";
    public static final String URL_WEBSERVER_TEST = "https://calltest.broker.example/mctr/";
    /**
     * The ws entries name host and port only, with no trailing slash or path.
     */
    public static final String URL_WS_SERVER_REAL = "ws://call.broker.example:1337";
    public static final String URL_WS_SERVER_TEST = "ws://calltest.broker.example:1337";
    public static final String URL_CALL_SERVER_REAL = "http://call.broker.example/mctr/";
    public static final String URL_CALL_SERVER_TEST = "http://calltest.broker.example/mctr/";
    /**
     * STUN entries use the stun: scheme followed directly by host and port, with no double slash,
     * which is the form STUN addresses take.
     */
    public static final String URL_STUN_SERVER_REAL = "stun:call.broker.example:3478";
    public static final String URL_STUN_SERVER_TEST = "stun:calltest.broker.example:3478";
    /**
     * In the system check and flag pairs, the two entries differ only in host, www for _REAL and
     * test for _TEST, and keep the same path.
     */
    public static final String SYSTEM_CHECK_URL_REAL = "https://www.broker.example/m/sys_check.html";
    public static final String SYSTEM_CHECK_URL_TEST = "https://test.broker.example/m/sys_check.html";
    public static final String SYSTEM_FLAG_URL_REAL = "https://www.broker.example/m/sysflag.txt";
    public static final String SYSTEM_FLAG_URL_TEST = "https://test.broker.example/m/sysflag.txt";

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 웹 URL
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static final String WEBURL_DOMAIN_REAL = "www.broker.example";
    /**
     * Bare host names with no scheme or path. They match the hosts in the full _REAL and _TEST
     * addresses below, and HTTPS_PROTOCOL supplies the prefix needed to form an absolute address
     * from them.
     */
    public static final String WEBURL_DOMAIN_TEST = "test.broker.example";
    // 회원가입
    public static final String WEBURL_REGISTER_REAL = "https://www.broker.example/m/common/idmngr/VCustIdRegView";
    public static final String WEBURL_REGISTER_TEST = "https://test.broker.example/m/common/idmngr/VCustIdRegView";
    // 온라인 번호
    public static final String WEBURL_ONLINE_NUMBER_REAL = "https://www.broker.example/mobwm/apps/isa/ij/ij010/MobISAJoin1030BView?";
    /**
     * Ends in a question mark, so appended text becomes the query string; appending "name=value"
     * gives "...MobISAJoin1030BView?name=value".
     */
    public static final String WEBURL_ONLINE_NUMBER_TEST = "https://test.broker.example/mobwm/apps/isa/ij/ij010/MobISAJoin1030BView?";
    // 오프라인 서류
    public static final String WEBURL_OFFLINE_DOC_REAL = "https://www.broker.example/mobwm/apps/isa/ij/ij010/MobISAJoin1020BView";
    /**
     * Unlike the online number entry, this path ends without a question mark, so it reads as a
     * complete address as written.
     */
    public static final String WEBURL_OFFLINE_DOC_TEST = "https://test.broker.example/mobwm/apps/isa/ij/ij010/MobISAJoin1020BView";
    // 홈택스정보
    public static final String WEBURL_HOMETAXINFO_REAL = "https://www.broker.example/mobwm/apps/isa/ie/ie010/MobISAJoinInfoPop";
    public static final String WEBURL_HOMETAXINFO_TEST = "https://test.broker.example/mobwm/apps/isa/ie/ie010/MobISAJoinInfoPop";
    // ISA 원뷰
    public static final String WEBURL_ISAONEVIEW_REAL = "https://www.broker.example/mobwm/apps/isa/ie/ie010/MobISAOneViewPop";
    public static final String WEBURL_ISAONEVIEW_TEST = "https://test.broker.example/mobwm/apps/isa/ie/ie010/MobISAOneViewPop";
    // 상품가입
    public static final String WEBURL_SANGPUMGANGIP_REAL = "https://www.broker.example/mobwm/apps/isa/ij/ij010/MobISAMainView?p=";
    /**
     * Ends in "?p=", so appending a value sets parameter p: appending "abc" yields
     * "...MobISAMainView?p=abc". The two pairs below share this form.
     */
    public static final String WEBURL_SANGPUMGANGIP_TEST = "https://test.broker.example/mobwm/apps/isa/ij/ij010/MobISAMainView?p=";
    // 가입 자격 결과
    public static final String WEBURL_JAGYEOGGYEOGOA_REAL = "https://www.broker.example/mobwm/apps/isa/ij/ij010/ISAJoinResultMainView?p=";
    public static final String WEBURL_JAGYEOGGYEOGOA_TEST = "https://test.broker.example/mobwm/apps/isa/ij/ij010/ISAJoinResultMainView?p=";
    // ISA 계좌 이체
    public static final String WEBURL_ACCOUNTTRAN_REAL = "https://www.broker.example/mobwm/apps/isa/it/it010/MobISATranView?p=";
    public static final String WEBURL_ACCOUNTTRAN_TEST = "https://test.broker.example/mobwm/apps/isa/it/it010/MobISATranView?p=";
    // 게시판
    public static final String WEBURL_BOARD = "http://m.broker.example/jsp/nkm/mts/MtsBbs.jsp?user_id=";
    // 공지사항
    public static final String WEBURL_NOTICE = "http://m.broker.example/nkm.MtsNotice.do";
    // 도움말
    public static final String WEBURL_HELP = "http://m.broker.example/nkm/html/mts2";
    // 약관
    public static final String WEBURL_ARGEE_STEP1_REAL = "https://www.broker.example/m/mts/assets/nftf_m/article01.html";
    /**
     * The terms pages share one path on either host and differ only in the article file number:
     * 01, 03 or 04.
     */
    public static final String WEBURL_ARGEE_STEP1_TEST = "https://test.broker.example/m/mts/assets/nftf_m/article01.html";
    public static final String WEBURL_ARGEE_STEP3_REAL = "https://www.broker.example/m/mts/assets/nftf_m/article03.html";
    public static final String WEBURL_ARGEE_STEP3_TEST = "https://test.broker.example/m/mts/assets/nftf_m/article03.html";
    public static final String WEBURL_ARGEE_STEP4_REAL = "https://www.broker.example/m/mts/assets/nftf_m/article04.html";
    public static final String WEBURL_ARGEE_STEP4_TEST = "https://test.broker.example/m/mts/assets/nftf_m/article04.html";
    // 약관 모두보기
    public static final String WEBURL_ARGEE_STEP5_REAL = "https://www.broker.example/m/mts/home/popup/VMobileAgreeView?agree=NFTFTotal";
    /**
     * Passes agree=NFTFTotal in the query instead of naming an article file.
     */
    public static final String WEBURL_ARGEE_STEP5_TEST = "https://test.broker.example/m/mts/home/popup/VMobileAgreeView?agree=NFTFTotal";
    /**
     * Chosen by App.RELEASE, a different flag from the App.ET test behind WEBURL_DOMAIN, so the
     * two load-time host groups can resolve to different hosts in one build. Like WEBURL_DOMAIN,
     * it must stay declared above every field that joins it in.
     */
    private static final String HOST_NAME_2 = App.RELEASE ? const_.S5(12053) : const_.S5(12054);
    // 가입 개인정보 선택 동의
    public static final String WEBURL_SIGN_UP_PERSONAL_INFO_OPT_AGREE = const_.S5(12055) + HOST_NAME_2 + const_.S5(12056);
    // 가입 개인정보 선택 동의(간편)
    public static final String WEBURL_SIGN_UP_PERSONAL_INFO_OPT_AGREE_SIMPLE = const_.S5(12057) + HOST_NAME_2 + const_.S5(12058);
    // 코스콤 개인정보 이용동의
    public static final String WEBURL_KOSCOM_PERSONAL_INFO_AGREEMENT = const_.S5(12059) + HOST_NAME_2 + const_.S5(12060);
    // 코스콤 제3자 동의
    public static final String WEBURL_KOSCOM_THIRD_AGREEMENT = const_.S5(12061) + HOST_NAME_2 + const_.S5(12062);
    // 코스콤 개인정보 이용동의(상세보기)
    public static final String WEBURL_KOSCOM_PERSONAL_INFO_DETAIL_AGREEMENT = const_.S5(12063) + HOST_NAME_2 + const_.S5(12064);
    // 코스콤 제3자 동의(상세보기)
    public static final String WEBURL_KOSCOM_THIRD_DETAIL_AGREEMENT = const_.S5(12065) + HOST_NAME_2 + const_.S5(12066);
    // KICA 개인정보 이용동의
    public static final String WEBURL_KICA_PERSONAL_INFO_AGREEMENT = const_.S5(12067) + HOST_NAME_2 + const_.S5(12068);
    // KICA 제3자 동의
    public static final String WEBURL_KICA_THIRD_AGREEMENT = const_.S5(12069) + HOST_NAME_2 + const_.S5(12070);
    // KICA 개인정보 이용동의(상세보기)
    public static final String WEBURL_KICA_PERSONAL_INFO_DETAIL_AGREEMENT = const_.S5(12071) + HOST_NAME_2 + const_.S5(12072);
    // KICA 제3자 동의(상세보기)
    public static final String WEBURL_KICA_THIRD_DETAIL_AGREEMENT = const_.S5(12073) + HOST_NAME_2 + const_.S5(12074);
    // ISA 정보
    public static final String WEBURL_ISA_INFO = const_.S5(12075) + HOST_NAME_2 + const_.S5(12076);
    // ISA 개설 개인정보이용동의서
    public static final String WEBURL_ISA_OPEN_PERSONAL_INFO_AGREE = const_.S5(12077) + HOST_NAME_2 + const_.S5(12078);
    // ISA 개설 안내
    public static final String WEBURL_ISA_OPEN_NOTICE = const_.S5(12079) + HOST_NAME_2 + const_.S5(12080);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 기타
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static final String PACKAGE_HEROSA = "kr.co.linkzen.kiwoomherosfund";
    public static final String HTTPS_PROTOCOL = "https://";
    // SignKorea 이용 동의
    public static final String SIGNKOREA_USAGE_AGREE_REAL = "https://www.broker.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!44";
    /**
     * These usage agreement pairs use the same view as the full terms entry and differ from each
     * other only in the agree code after the exclamation mark: 44 here and 47 below.
     */
    public static final String SIGNKOREA_USAGE_AGREE_TEST = "https://test.broker.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!44";
    // 한국정보인증 이용 동의
    public static final String KOREAINFO_USAGE_AGREE_REAL = "https://www.broker.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!47";
    public static final String KOREAINFO_USAGE_AGREE_TEST = "https://test.broker.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!47";
}
