/*
 * Sends certificate lifecycle requests over a CMP connection and stores the results on disk. Each
 * request method connects, fetches the issuer certificate with getIssuerCert over that same
 * connection, configures a command, executes it, and closes the connection in a finally block. The
 * initialize, recovery and update flows register a listener that passes the returned CA publics
 * and certificates to saveCertificate, which writes the key and certificate files under baseDir.
 * Two static helpers work on stored files without a connection: one reads a key's random value and
 * one signs data. SGAPI is initialised once when the class loads.
 */
package com.ellazo.android.util;

import com.sg.welleza.api.SGAPI;
import com.sg.welleza.api.cmp.CMPConnection;
import com.sg.welleza.api.cmp.CMPEventListener;
import com.sg.welleza.api.cmp.CMPException;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.cmp.cmd.General;
import com.sg.welleza.api.cmp.cmd.Initialization;
import com.sg.welleza.api.cmp.cmd.KeyRecovery;
import com.sg.welleza.api.cmp.cmd.KeyUpdate;
import com.sg.welleza.api.cmp.cmd.Revocation;
import com.sg.welleza.api.crypto.SGFile;
import com.sg.welleza.api.crypto.SGSigner;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGPrivateKey;
import com.sg.welleza.api.key.SGPrivateKeyGenerator;
import com.sg.welleza.api.key.impl.NPKICertificate;
import com.sg.welleza.api.key.impl.NPKIPrivateKey;
import com.sg.welleza.api.key.impl.RAWPrivateKey;
import com.stealien.const_;

import java.io.File;
import java.io.IOException;
import java.security.PrivateKey;
import java.util.Map;

/**
 * Holds one connection shared by every request method, so calls on one instance should not
 * overlap, because each method opens and closes that same connection.
 */
public class CMPUtil
{
	/**
	 * 개인키 및 인증서 저장위치
	 */
	private String baseDir = const_.S2(3565);
	
	private CMPConnection conn = null;
	
	static {
		// Runs once at class load, before any constructor or static helper can touch the library.
		SGAPI.init();
	}
	
	/**
	 * @param conn - CMPConnection
	 */
	public CMPUtil(final CMPConnection conn) {
		this.conn = conn;
		// Assigns the field to itself, so the storage directory stays the value set by the field
		// initializer.
		this.baseDir = baseDir;
	}
	
	/**
	 * @param conn - CMPConnection
	 * @param baseDir - 저장경로 설정
	 */
	public CMPUtil(final CMPConnection conn, String baseDir) {
		this.conn = conn;
		// The directory is later joined to path segments without adding a separator, so it should
		// end with one.
		this.baseDir = baseDir;
	}
	
	/**
	 *
	 * @param path - 개인키 위치
	 * @param pwd - 개인키 암호 
	 * @return byte[] 
	 */
    public static byte[] getRbytes(final String path, final String pwd)
    {
        // Stays null if reading or decrypting the key fails; the exception is only printed, so
        // callers must check for null.
        byte[] rBytes = null;
        try {
            NPKIPrivateKey xKey = new NPKIPrivateKey(SGFile.readBytes(path), 0, pwd);
            rBytes = xKey.getRandom();
        } catch (Exception e) {
            System.out.println(const_.S2(3567) + e.toString());
        }
            
        return rBytes;
    }
    
    public static byte[] signData(
    		final String rootPath,
    		final String certPath,
    		final String priKeyPath,
    		final String priKeyPass,
    		final byte[] plain
		)
    {
    	// Returns null when any step in the try block throws, for example a wrong password or an
    	// unreadable file.
    	byte[] sign = null;
    	try{
    	    SGPrivateKey priKey = new NPKIPrivateKey(SGFile.readBytes(priKeyPath), 0, priKeyPass);
    	    SGCertificate cert = new NPKICertificate(SGFile.readBytes(certPath));
    	    SGSigner signer = new SGSigner("");
    	    // The signer must be initialised with both the key and its certificate before update
    	    // and sign are called.
    	    signer.init(priKey, cert);
    	    signer.update(plain);
    	    sign = signer.sign();
    	}catch(Exception e){
    	    e.printStackTrace();
    	}
    	System.out.println(const_.S2(3568) + sign);
    	return sign;
    }
    
	/**
	 * 인증서 보류
	 * @param ui - UserInfo
	 * @throws CMPException
	 * @throws IOException
	 */
	public void doCertificateHold(final UserInfo ui) throws CMPException, IOException 
	{
        // Delegates with reason code 2, which the doRevocation documentation marks as hold.
        doRevocation(ui, 2);        
	}
	
	/**
	 * 인증서 최초발급 요청 처리
	 * @param ui - UserInfo
	 * @throws CMPException
	 * @throws IOException
	 */
	public void doInitialize(final UserInfo ui) throws CMPException, IOException 
	{     	
		// The connection must be open before getIssuerCert runs, since that call executes its
		// General command on it.
		conn.connect();
		try {
			Initialization cmd = new Initialization(ui);
			// Called inside the try block so a failed issuer lookup still reaches the finally that
			// closes the connection.
			cmd.setIssuerCert(getIssuerCert(ui));
			
			// Key backup is turned off, so the server is not asked to keep a copy of the key.
			cmd.setKeyBackup(false);
			cmd.setConnection(conn);
			cmd.setListener(new CMPEventListener()
			{
				public void onSuccess(final Object result) throws CMPException 
				{
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) result;				
					try {
						// The result map's "caPubs", "signCert" and "kmCert" entries are cast
						// directly, so a wrong type throws ClassCastException.
						saveCertificate(
								baseDir, 
								ui, 
		                		(byte[]) map.get("caPubs"), 
		                		(SGCertificate) map.get("signCert"), 
		                		(SGCertificate) map.get("kmCert"));
					} catch (IOException e) {
						// Wrapped because onSuccess declares only CMPException, so disk errors
						// reach the caller through execute.
						throw new CMPException(e);
					}
				}
			});      

			cmd.execute();
		} finally {
			// Runs on success and failure alike, so the connection is never left open by this
			// method.
			conn.close();
		}
	}
	
	/**
	 * 인증서 재발급 요청 처리
	 * @param ui - UserInfo
	 * @throws CMPException
	 * @throws IOException
	 */
	public void doRecovery(final UserInfo ui) throws CMPException, IOException 
	{
		conn.connect();
		try {
			KeyRecovery cmd = new KeyRecovery(ui);
			cmd.setIssuerCert(getIssuerCert(ui));
			
			cmd.setKeyBackup(false);
			cmd.setConnection(conn);
			cmd.setListener(new CMPEventListener()
			{
				public void onSuccess(final Object result) throws CMPException 
				{
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) result;				
					try {
						saveCertificate(
								baseDir, 
								ui, 
		                		(byte[]) map.get("caPubs"), 
		                		(SGCertificate) map.get("signCert"), 
		                		(SGCertificate) map.get("kmCert"));
					} catch (IOException e) {
						throw new CMPException(e);
					}
				}
			});      

			cmd.execute();
		} finally {
			conn.close();
		}
	}
	
	/**
	 * 인증서 폐기 요청 처리
	 * @param ui - UserInfo
	 * @throws CMPException
	 * @throws IOException
	 */
	public void doRevocation(final UserInfo ui) throws CMPException, IOException 
	{
		conn.connect();
		try {
			Revocation cmd = new Revocation(ui);
			cmd.setIssuerCert(getIssuerCert(ui));
			
			cmd.setConnection(conn);
			cmd.setListener(new CMPEventListener()
			{
				public void onSuccess(Object result) throws CMPException 
				{
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) result;	
					
				}
			});      

			cmd.execute();
		} finally {
			conn.close();
		}
	}
	
	/**
	 * 인증서 폐기 요청 처리
	 * @param ui - UserInfo
	 * @param nReason - 폐기사유 (2 : 보류)
	 * @throws CMPException
	 * @throws IOException
	 */
	public void doRevocation(final UserInfo ui, int nReason) throws CMPException, IOException 
	{
		conn.connect();
		try {
			Revocation cmd = new Revocation(ui);
			cmd.setIssuerCert(getIssuerCert(ui));
			
			cmd.setConnection(conn);
			// The reason is set before execute so it is sent with the revocation request.
			cmd.setReason(nReason);
			cmd.setListener(new CMPEventListener()
			{
				public void onSuccess(Object result) throws CMPException 
				{
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) result;
				}
			});      

			cmd.execute();
		} finally {
			conn.close();
		}
	}
		
	/**
	 * 인증서 갱신 요청 처리
	 * @param ui - UserInfo
	 * @throws CMPException
	 * @throws IOException
	 */
	public void doUpdate(final UserInfo ui) throws CMPException, IOException 
	{
		conn.connect();
		try {
			KeyUpdate cmd = new KeyUpdate(ui);
			cmd.setIssuerCert(getIssuerCert(ui));
			
			cmd.setKeyBackup(false);
			cmd.setConnection(conn);
			cmd.setListener(new CMPEventListener()
			{
				public void onSuccess(final Object result) throws CMPException 
				{
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) result;				
					try {
						saveCertificate(
								baseDir, 
								ui, 
		                		(byte[]) map.get("caPubs"), 
		                		(SGCertificate) map.get("signCert"), 
		                		(SGCertificate) map.get("kmCert"));
					} catch (IOException e) {
						throw new CMPException(e);
					}
				}
			});      

			cmd.execute();
		} finally {
			conn.close();
		}
	}	
	
	/**
	 * @param ui - UserInfo
	 * @throws CMPException
	 * @throws IOException
	 */
	public SGCertificate getIssuerCert(final UserInfo ui) throws CMPException, IOException 
	{	
		// Runs a separate General exchange on the already connected connection, so callers must
		// connect first.
		General cmd = new General(ui);
		cmd.setConnection(conn);
		cmd.execute();
		return cmd.getIssuerCert();
	}
	
	public void saveCertificate(
			final String baseDir, 
			final UserInfo ui, 
			final byte[] caPubs, 
			final SGCertificate signCert, 
			final SGCertificate kmCert) throws IOException 
	{
		// Store the user's private key safe.
		if (!ui.getSignKeyPair().getPrivate().getKeyType().toUpperCase().equals("RAW")) {
			throw new IllegalStateException("sign private key is not raw");
		}
		
		PrivateKey rawKey = ((RAWPrivateKey) ui.getSignKeyPair().getPrivate()).getPrivateKey();
		SGPrivateKeyGenerator priKeyGen = new SGPrivateKeyGenerator(rawKey);
		// The signing key is generated with both the password and the user's random value, while
		// the km key below uses only the password.
		SGPrivateKey priKey = priKeyGen.generate(ui.getPassword(), ui.getRandom());

		// If the application have sufficient enviroments, you should make a
		// directory in the encrypted (protected) storage area.
		String subjectDN = signCert.getSubjectDN();
		String orgName = CommonUtil.getOrgName(subjectDN);
		// For example baseDir "/data/", an org name "ORG" and subject DN "cn=a" give
		// "/data/ORG/USER/cn=a/".
		String userPath = baseDir + orgName + "/USER/" + subjectDN + "/";
		
		File dir = new File(userPath);
		if (!dir.exists()) {
			// The result of mkdirs is not checked, so a failure only shows up when writeBytes
			// runs.
			dir.mkdirs();
		}
		
		if (ui.getKmKeyPair() != null) {
			if (!ui.getKmKeyPair().getPrivate().getKeyType().toUpperCase().equals("RAW")) {
				throw new IllegalStateException("km private key is not raw");
			}
			// The km key check runs before any file is written, so a bad km key leaves no partial
			// signing files behind.
			rawKey = ((RAWPrivateKey) ui.getKmKeyPair().getPrivate()).getPrivateKey();
			priKeyGen = new SGPrivateKeyGenerator(rawKey);
		} else {
			// A null rawKey marks that no km key pair exists, which the later block uses to skip
			// the km files.
			rawKey = null;
		}
		SGFile.writeBytes(priKey.getEncoded(), userPath + "signPri.key");	
		SGFile.writeBytes(signCert.getEncoded(), userPath + "signCert.der");
		
		// rawKey now holds the km private key, if any
		if (rawKey != null) {
			// priKeyGen was rebuilt from the km raw key above, so this produces the km private
			// key, not the signing key.
			priKey = priKeyGen.generate(ui.getPassword());
			SGFile.writeBytes(priKey.getEncoded(), userPath + "kmPri.key");	
			SGFile.writeBytes(kmCert.getEncoded(), userPath + "kmCert.der");	
		}
		// The CA publics are written for every user, whether or not a km key exists.
		SGFile.writeBytes(caPubs, userPath + "CaPubs");
	}
}
