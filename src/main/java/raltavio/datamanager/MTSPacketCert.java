/*
 * Manages the user certificate used for signing and wraps a KSClient for packet work. The chosen
 * certificate's DN, password and list index live in static fields shared by every instance.
 * CheckCertInfo finds the certificate by DN, proves the password with a trial brief signature,
 * then stores the three values through SetCertInfo. GetCertSign then signs data with them and
 * caches that certificate's public key. The per-instance m_pKSC is created by InitCert, which must
 * run before KeyInit, KeyFinal, EncryptPacket or DecryptPacket.
 */
package raltavio.datamanager;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSClient;
import com.selvetra.ks.KSException;
import com.selvetra.ks.KSKoscom;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import kr.co.evladex.isa.App;

public class MTSPacketCert {
    /**
     * Created by InitCert and null until then.
     */
    KSClient m_pKSC = null    ;
    
    private static int s_nCertIndex;
    private static String s_strCertDN = null;
    private static String s_strCertPasswd = null;
    /**
     * Filled by each successful GetCertSign; it is null before the first one or when reading the
     * key threw.
     */
    private static byte[] s_PublicKey = null;
    
    public static int CheckCertInfo(String strCertDN, String strCertPasswd) {
        if (strCertDN == null || strCertPasswd == null) {
            return -1;
        }
        
        // A lookup exception leaves this at -1, so the certificate is treated as not found.
        int nCertIndex = -1;
        try {
            nCertIndex = KSCertificateLoader.getUserCertificate(strCertDN,  App.getInstance().getMainStartActivityContext());
        } catch (KSException | UnsupportedEncodingException e) {}
        
        if (nCertIndex < 0) return -1;
    
        Vector<KSCertificate> certList;
        try {
			certList = KSCertificateLoader.getUserCertificateList( App.getInstance().getMainStartActivityContext() );
			
        } catch(KSException e) {
        	return -1;
        }
        
        // The DN lookup returns an index into the full certificate list, so it must be inside that
        // list's size.
        if (nCertIndex >= certList.size()) return -1;
        
        KSCertificate cert = certList.elementAt(nCertIndex);
        byte[] sign = new byte[4096];
        // A two-byte buffer used only as the data for a trial signature.
        byte[] randomBytes = new byte[2];
    
        // Signing succeeds only with the right password
        int signLen = KSKoscom.koscomBriefSign(sign, randomBytes, cert.getPath(), strCertPasswd);
        if (signLen <= 0) { 
            return -1; 
        }
        // A certificate is stored as the current one only after its password has produced a
        // signature.
        MTSPacketCert.SetCertInfo(nCertIndex, strCertDN, strCertPasswd);
        return nCertIndex;
    }
    
    /**
     * Returns -1 for null arguments and otherwise the raw signature length, so a value of zero or
     * less means the password did not sign.
     */
    public static int CheckCertPasswd(KSCertificate cert, String strPasswd) {
        if (cert == null || strPasswd == null) return -1;
    
        byte[] randomBytes = new byte[2];
        byte[] sign = new byte[4096];
    
        int signLen = KSKoscom.koscomBriefSign(sign, randomBytes, cert.getPath(), strPasswd);
        return signLen;
    }
    
    public static void SetCertInfo(int nCertIndex, String strCertDN, String strCertPasswd) {
        // Both fields are cleared first, so a null argument leaves that field null instead of
        // keeping the earlier value.
        s_strCertDN = null;
        s_strCertPasswd = null;
        
        if (strCertDN != null) s_strCertDN = new String(strCertDN);
        if (strCertPasswd != null) s_strCertPasswd = new String(strCertPasswd);
        s_nCertIndex = nCertIndex;
    }
    
    /**
     * Needs InitCert first; any exception from the client call yields null.
     */
    public byte[] DecryptPacket(byte[] data) {
        byte[] result = null;
        
        try {
            result = m_pKSC.decrypt(data);
        } catch (Exception e) {
            return null;
        }
        return result;
    }
    
    public byte[] EncryptPacket(byte[] data) {
        byte[] result = null;
        try{
            result = m_pKSC.encrypt(data); 
        } catch (Exception e) {
            return null;
        }
        return result;
    }
    
    public String GetCertDN() {
        return s_strCertDN;
    }
    
    public int GetCertIndex() {
        return s_nCertIndex;
    }
    
    public String GetCertPasswd() {
        return s_strCertPasswd;
    }
    
    /**
     * Returns the key cached by the last successful GetCertSign.
     */
    public byte[] GetCertPublicKey() { return s_PublicKey; }
    
    /**
     * Uses the stored password. When a DN is stored, it is looked up again and takes precedence;
     * the stored index, checked against the list size, is used only when no DN is set.
     */
    public byte[] GetCertSign(byte[] data, boolean bFullSign) {
        int		nCertIndex;
        
        // Nothing can be signed until SetCertInfo or CheckCertInfo has stored a password.
        if (s_strCertPasswd == null) return null;
        
        Vector<KSCertificate> certList;
        try {
			certList = KSCertificateLoader.getUserCertificateList( App.getInstance().getMainStartActivityContext() );
			
        } catch(KSException e) {
        	return null;
        }
        
        if (s_strCertDN != null) {
            nCertIndex = -1;
            try {
                nCertIndex = KSCertificateLoader.getUserCertificate(s_strCertDN,  App.getInstance().getMainStartActivityContext());
            } catch (KSException | UnsupportedEncodingException e) {}
        
            if (nCertIndex < 0) return null;
        } else {
            nCertIndex = s_nCertIndex;
    
            int nCertCount = certList.size();
            if (nCertIndex < 0) return null;
            if (nCertIndex >= nCertCount) return null;
        }
    
        KSCertificate cert = certList.elementAt(nCertIndex);
        byte[] sign = new byte[4096];
    
        int signLen;
    
        // True selects koscomSign; false selects koscomBriefSign, the same call CheckCertInfo uses
        // for its trial signature.
        if (bFullSign == true) {
            signLen = KSKoscom.koscomSign(sign, data, cert.getPath(), s_strCertPasswd);
        } else {
            signLen = KSKoscom.koscomBriefSign(sign, data, cert.getPath(), s_strCertPasswd);
        }
        
        if(signLen <= 0) {
            return null;
        }
        // The public key is re-read from the signing certificate after every successful signature.
        try {
            s_PublicKey = KSKoscom.getPubKey(cert.getPath());
        } catch (KSException e) {
            s_PublicKey = null;
        }
        // Trims the 4096-byte work buffer to the signLen bytes actually written, so a 256-byte
        // signature comes back as a 256-byte array.
        byte[] rsltSign = new byte[signLen];
        System.arraycopy(sign, 0, rsltSign, 0, signLen);
        return rsltSign;
    }
    
    /**
     * Calling this again replaces the client along with whatever state it held.
     */
    public int InitCert() {
        m_pKSC = new KSClient();
        return 0;
    }
    
    /**
     * Passes the client's result through, or returns -1 if the call throws.
     */
    public int KeyFinal(byte[] data) {
        int result = -1;
        try{
            result = m_pKSC.keyFinal(data);
        } catch (Exception e) {
            return -1;
        }
        return result;
    }
    
    /**
     * Only a KSException is turned into null here.
     */
    public byte[] KeyInit() {
        byte[] result = null;
        try{
            result = m_pKSC.keyInit();
        } catch (KSException e) {
            return null;
        }
        return result;
    }
    
    /**
     * Returns null if the list cannot be loaded or is null, or if the index is negative or past
     * the end.
     */
    public KSCertificate getCertAtIndex(int nIndex)
    {
        Vector<KSCertificate> certList_6_1;
		try {
			certList_6_1 = KSCertificateLoader.getUserCertificateList( App.getInstance().getMainStartActivityContext() );

	        if(certList_6_1 == null) return null;
	        if(nIndex < 0)
	            return null;
		} catch (KSException e) {
        	return null;
        }

        if(nIndex >= certList_6_1.size())
            return null;
        
        return certList_6_1.elementAt(nIndex);
    }
}
