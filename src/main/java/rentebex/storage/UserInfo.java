package rentebex.storage;

/**
 * The logged-in user: ID, password, login options and the chosen certificate. MainStartActivity
 * holds the one instance, reached through App.getUserInfo().
 */
public class UserInfo {
    public String mUserName = "";
    /** Written through putPassword; some screens read the field itself. */
    public String mPassword = "";
    /** The password kept while a login switches to the other login server and reconnects. */
    public String mTmpPassword = "";
    public boolean m_bSaveUsername;
    public boolean m_bOnlySise;
    public boolean mNonMember;
    /** '1' for a SignKorea certificate, '2' for any other issuer. */
    public char mCertificateKind;
    private String mHashPw = "";
    private CertInfo mCertInfo;

    public String getPassword() {
        return mPassword;
    }

    public void putPassword(String password) {
        mPassword = password;
    }

    /** The password hash that the pre-login answer carries, sent again with the real login. */
    public String getHashPw() {
        return mHashPw;
    }

    public void setHashPw(String hashPw) {
        mHashPw = hashPw;
    }

    /** The certificate chosen for certificate login, or null before one is chosen. */
    public CertInfo getCertInfo() {
        return mCertInfo;
    }

    public void setCertInfo(CertInfo certInfo) {
        mCertInfo = certInfo;
    }
}
