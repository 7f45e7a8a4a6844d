/*
 * Static helpers that turn certificate data into display text and manage certificate files on
 * disk. Most string helpers fetch fixed text from const_.S2. They either put it in front of the
 * input, or pick a label by searching a lowercased distinguished name for fragments, where the
 * first match wins. getP12Bytes reads a signing certificate and key, plus an optional
 * key-management pair, from one directory and packs them into a single password-protected PKCS#12
 * byte array. The methods share no state and can be called in any order.
 */
package com.ellazo.android.util;

import com.sg.welleza.api.crypto.SGFile;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGCertificateFactory;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGKeySpecFactory;
import com.sg.welleza.api.key.SGPrivateKey;
import com.sg.welleza.api.key.impl.NPKICertificate;
import com.sg.welleza.api.pkcs12.SGPKCS12;
import com.stealien.const_;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import zenvetia.core.crypto.util.KicaUtil;

public class CommonUtil {
	
    /**
     * Removes a tree depth first, because a directory can only be deleted once its children are
     * gone; subdirectories are handled by recursion. It returns whether targetFile no longer
     * exists, so it is also true when the file never existed. A plain file passed in gets a count
     * of 0 and is simply deleted.
     */
    public static boolean deleteFolder(File targetFile) {
    	int fileCount = 0;
    	
    	// listFiles gives null for a non-directory or on an I/O error; the count then stays 0 and
    	// the loop is skipped.
    	File[] fileList = targetFile.listFiles();
    	if (fileList != null) {
    		fileCount = fileList.length;
    	}
    	
        if (fileCount > 0) {
            for (int i = 0; i < fileCount; i++) {
                if (fileList[i].isFile()) {
                    // The result of each child delete is not checked; a failure shows up only
                    // through the final exists() test.
                    fileList[i].delete();
                } else {
                    deleteFolder(fileList[i]);
                }
            }
        }

    	targetFile.delete();
    	
    	return !targetFile.exists();
    }
    
    /**
     * AuthorityInfoAccess 의 정보를 알아보기 쉬운 형태로 변환한다.
     */
    public static String getAuthorityInfoAccessString(String aia)
    {
        return const_.S2(3569) + aia;
    }
    
    /**
     * Checks six fragments in the fixed order shown and returns the label paired with the first
     * one found; it returns "" when none match. dn must not be null.
     */
    public static String getCertOrg(String dn) {
    	
    	String value = "";
    	
        if (dn.toLowerCase().indexOf(const_.S2(3570)) > -1) {
        	value = const_.S2(3571);
        } else if (dn.toLowerCase().indexOf(const_.S2(3572)) > -1) {
        	value = const_.S2(3573);
        } else if (dn.toLowerCase().indexOf(const_.S2(3574)) > -1) {
        	value = const_.S2(3575);
        } else if (dn.toLowerCase().indexOf(const_.S2(3576)) > -1) {
        	value = const_.S2(3577);
        } else if (dn.toLowerCase().indexOf(const_.S2(3578)) > -1) {
        	value = const_.S2(3579);
        } else if (dn.toLowerCase().indexOf(const_.S2(3580)) > -1) {
        	value = const_.S2(3581);
        }
        
    	return value;
    }
    
    public static String getCrlDPString(String crl)
    {
        return const_.S2(3582) + crl;
    }
    
    // yyyyMMddHHmmss 형식의 일시를 표시 형식으로 변환한다.
    public static String getDate(String date) {

        Date fromServer;
        try {
        	fromServer = new SimpleDateFormat("yyyyMMddHHmmss").parse(date);
        } catch (ParseException e) {
        	fromServer = null;
        } 

        DateFormat fmt = new SimpleDateFormat(const_.S2(3583));
        return fmt.format(fromServer);
    }
    
    /**
     * Keeps the first 10 characters; a shorter or null input ends in the catch and yields "".
     */
    public static String getDateString(String date) {
    	try {
    		return date.substring(0,10);
    	} catch (Exception e) {
    		return "";
    	}
    }
    
    /**
     * 인증서 발급시 발생된 오류에 대한 처리
     */
    public static String getIssueErrorMsg(String message)
    {
        // When the first fragment is present, it returns the text after the first occurrence of a
        // second fragment. If that second fragment is absent, indexOf gives -1, the +1 makes it 0,
        // and the whole message comes back.
        if(message.indexOf(const_.S2(3584)) > -1)
        {
            return message.substring(message.indexOf(const_.S2(3585)) + 1);
        }
        else return message;
    }
    
    /**
     * 인증서의 KeyUsage 정보를 알아보기 쉬운 형태로 변환한다.
     */
    public static String getKeyUsage(boolean[] keyUsage)
    {
    	// Labels are indexed by bit position in keyUsage, so keyUsage must have at most nine
    	// entries or indexing throws ArrayIndexOutOfBoundsException.
    	String[] keyUsageStr = { const_.S2(3586),
    			const_.S2(3587),
    			const_.S2(3588),
    			const_.S2(3589),
    			const_.S2(3590),
    			const_.S2(3591),
    			const_.S2(3592),
    			const_.S2(3593),
    			const_.S2(3594) };
        String result = "";
        for (int i = 0; i < keyUsage.length; i++)
        {
            if (keyUsage[i] == true)
            {
                result += keyUsageStr[i] + const_.S2(3596);
            }
        }
        if (result.endsWith(const_.S2(3595)))
        {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    
    // 유효기간 종료일 표시 문자열
    public static String getLastDate(String date) {
        try {
        	// Slices year, month and day out of the first eight characters; shorter or null input
        	// throws, and the catch returns "".
        	return date.substring(0, 4) + "년" + date.substring(4, 6) + "월" + date.substring(6,8) + "일 까지 유효함";
        } catch (Exception e) {
        	return "";
        }
    }

    public static String getName(String subject) {
    	
    	try {
            // Takes the text between the CN= marker and the first comma, so "CN=abc,OU=x" gives
            // "abc". The lowercase branch is used whenever the subject does not start with
            // uppercase "CN=". With no comma, indexOf is -1, substring throws, and "" is returned.
            return subject.startsWith("CN=") ? subject.substring(
                    subject.indexOf("CN=") + 3, subject.indexOf(",")) : subject
                    .substring(subject.indexOf("cn=") + 3, subject.indexOf(","));
    	} catch (Exception e) {
    		return "";
    	}
    }
    /**
     * 발급기관명
     */
    public static String getOrgName(String dn) {
    	
    	// Starts from a fixed fallback label, so unlike getCertOrg a non-matching dn never yields
    	// "".
    	String value = const_.S2(3609);
    	
        if (dn.toLowerCase().indexOf(const_.S2(3597)) > -1) {
        	value = const_.S2(3598);
        } else if (dn.toLowerCase().indexOf(const_.S2(3599)) > -1) {
        	value = const_.S2(3600);
        } else if (dn.toLowerCase().indexOf(const_.S2(3601)) > -1) {
        	value = const_.S2(3602);
        } else if (dn.toLowerCase().indexOf(const_.S2(3603)) > -1) {
        	value = const_.S2(3604);
        } else if (dn.toLowerCase().indexOf(const_.S2(3605)) > -1) {
        	value = const_.S2(3606);
        } else if (dn.toLowerCase().indexOf(const_.S2(3607)) > -1) {
        	value = const_.S2(3608);
        }
        
    	return value;
    }
    
    
    /**
     * The directory must hold signCert.der and signPri.key; kmCert.der and kmPri.key are optional.
     * The signing certificate's key algorithm picks the factory: "NPKI" for RSA, "GPKI" for
     * anything else. password decrypts both keys and also protects the encoded PKCS#12. Any
     * exception is printed and null is returned.
     */
    public static byte[] getP12Bytes(String path, String password) {
    	
    	byte[] p12 = null;
    	
    	try {
	        String signCert = path + "/signCert.der";
	        String signPri = path + "/signPri.key";
	        
	        String type = (new NPKICertificate(SGFile.readBytes(signCert))).getX509Certificate().getPublicKey().getAlgorithm();
	        
	        byte[] signCertDER = SGFile.readBytes(signCert);
	        
	        String kmCert = path + "/kmCert.der";
	        String kmPri = path + "/kmPri.key";   
	        
	        SGPrivateKey spriK;
	        SGCertificate sCert;
	        SGPKCS12 p12File = new SGPKCS12();
	        
	        if (type.equals("RSA")){
	        	sCert = SGCertificateFactory.getInstance("NPKI").generateCertificate(signCertDER);
	        	// Slot 0 holds the signing pair here and slot 1 holds the key-management pair
	        	// below; the same index is passed to the key spec and to setCertificate.
	        	spriK = SGKeyFactory.getInstance("NPKI").generatePrivate(SGKeySpecFactory.getInstance().getNPKIPrivateKeySpec(0, signPri, password));
	        } else {
	        	sCert = SGCertificateFactory.getInstance("GPKI").generateCertificate(signCertDER);
	        	spriK = SGKeyFactory.getInstance("GPKI").generatePrivate(SGKeySpecFactory.getInstance().getGPKIPrivateKeySpec(0, signPri, password));
	        }
	        
			p12File.setCertificate(0, sCert, spriK);
			
	        // Only kmCert's existence is checked. If kmPri.key is missing or the password does not
	        // fit it, the exception discards the whole result and the method returns null.
	        if (new File(kmCert).exists()){
	            byte[] kmCertDER = SGFile.readBytes(kmCert);

                if (type.equals("RSA")){
                	sCert = SGCertificateFactory.getInstance("NPKI").generateCertificate(kmCertDER);
    	        	spriK = SGKeyFactory.getInstance("NPKI").generatePrivate(SGKeySpecFactory.getInstance().getNPKIPrivateKeySpec(1, kmPri, password));
                } else {
                	sCert = SGCertificateFactory.getInstance("GPKI").generateCertificate(kmCertDER);
    	        	spriK = SGKeyFactory.getInstance("GPKI").generatePrivate(SGKeySpecFactory.getInstance().getGPKIPrivateKeySpec(1, kmPri, password));
                }
                
				p12File.setCertificate(1, sCert, spriK);
	        }
	        
			p12 = p12File.encode(password);
			
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
		return p12;
    }
    
    public static String getPolicyString(String oid)
    {
        return const_.S2(3610) + oid;
    }
    
    /**
     * SubjectAltName 의 정보를 알아보기 쉬운 형태로 변환한다.
     */
    public static String getSubjectAltNameString(Hashtable value)
    {
        String result = "";
        Object key;
        // Hashtable key order is unspecified, so entries can appear in the result in any order.
        for (Iterator it = value.keySet().iterator(); it.hasNext();)
        {
            key = it.next();
            // This single key's value is cast to byte[] and shown as hex through KicaUtil; every
            // other value is appended through its string form.
            if (key.equals(const_.S2(3611)))
            {
                result += key + const_.S2(3612) + KicaUtil.toHexString((byte[]) value.get(key)) 
                		+ const_.S2(3613);
            }
            else
            {
            	result += key + const_.S2(3614) + value.get(key) + const_.S2(3615);
            }
        }
        
        return result;
    }
    
    /**
     * 공인인증서 구분
     */
    public static boolean isKICACert(String dn) {
    	
    	// The dn is lowercased but the fragment is compared as given, so the match ignores the
    	// case of dn only.
    	if (dn.toLowerCase().indexOf(const_.S2(3616)) > -1)
    		return true;
    	else 
    		return false;
    }
}
