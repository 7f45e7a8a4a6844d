package rentebex.storage;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSException;
import com.signkorea.securedata.SecureData;

/**
 * Holds the chosen certificate, its index and its password. The password is kept as SecureData
 * rather than as a plain String field.
 */
public class CertInfo {
    /** 사용자가 선택한 공인인증서 **/
    private KSCertificate userCert;
    /** 사용자가 선택한 인증서의 인덱스 **/
    private int certIndex;
    /** 사용자가 입력한 인증서 비밀번호 **/
    private SecureData certPw;

    /**
     * setCertPw calls getBytes on the password, so a null password throws NullPointerException
     * here.
     */
    public CertInfo(int certIndex, String certPw, KSCertificate userCert) {
        setCertIndex(certIndex);
        setCertPw(certPw);
        setUserCert(userCert);
    }

    /**
     * 현재 설정하고 있는 인증서의 DN을 리턴
     */
    public String getCertDN() {
        // With no certificate set, this returns an empty DN rather than null.
        if(userCert == null) {
            return "";
        }

        return userCert.getSubjectDn();
    }

    /**
     * 현재 설정하고 있는 인증서의 인덱스를 리턴
     */
    public int getCertIndex() {
        return certIndex;
    }

    /**
     * 현재 설정하고 있는 인증서의 비밀번호를 리턴
     */
    public String getCertPw() {
        // No password and a failed read both return "", so callers cannot tell them apart.
        if(certPw == null || !certPw.hasData())
            return "";

        try {
            return new String(certPw.getData());
        } catch (KSException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 현재 설정하고 있는 인증서를 리턴
     */
    public KSCertificate getUserCert() {
        return userCert;
    }

    /**
     * 특정 인증서를 사용하기 위한 설정 함수
     */
    public void setCertIndex(int certIndex) {
        this.certIndex = certIndex;
    }

    /**
     * 인증서 비밀번호를 SecureData 형식으로 저장
     */
    public void setCertPw(String certPw) {
        // The platform default charset is used here and again when getCertPw rebuilds the String.
        this.certPw = new SecureData(certPw.getBytes());
    }

    /**
     * 특정 인증서 설정
     */
    public void setUserCert(KSCertificate userCert) {
        this.userCert = userCert;
    }
}
