/*
 * Keeps one shared signing helper that holds a key file path and password and signs text with an
 * RSA private key. setPrivInfo must run before getP1Signature, which loads the key file, decrypts
 * it with the stored password, signs the text with SHA-1 RSA and returns the signature as Base64.
 */
package dorlato.securebrowser;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

import dorlato.crypto.util.Util;
import dorlato.jce.provider.rsa.RSAPrivateKeyDorlato;
import dorlato.tool.PBETool;
import dorlato.util.Base64;
import dorlato.xcrypto.Signature;

import com.stealien.const_;

public class SSLSignManager { 

	private static SSLSignManager instance 	= null ;
	public static String TAG 				= "SSLSignManager" ;
	
	private Activity activity ;
	private WeakReference<Activity> activityRef ;
	private String pendingData ;
	private String keyFilePath = null ;
	private String keyPassword = null ;
	
	public static final String SSLSIGN_API_AFTER_SIGN_1 	= "javascript:(function() { setP7('" ;
	public static final String SSLSIGN_API_AFTER_SIGN_2 	= "');})()" ;
	
	
	protected SSLSignManager ( Activity activity ) {
		// The weak reference lets the activity be garbage collected even while this long-lived
		// instance exists.
		this.activityRef = new WeakReference<Activity> ( activity ) ;
	} //protected SSLSignManager ( Activity activity )
	
	
	/**
	 * The instance is created on first use; every call, including the first, replaces the activity
	 * reference, so the most recent caller's activity is the one held.
	 */
	public static SSLSignManager getInstance ( Activity activity ) {
		if ( null == instance ) {
			instance = new SSLSignManager ( activity ) ;
		} //if ( null == instance )
		instance.activityRef = new WeakReference<Activity> ( activity ) ;
		return instance ;
	} //public static SSLSignManager getInstance ( Activity activity )
	
	
    public String getP1Data(String orig) {
    	Log.i ( TAG, const_.S1(842) ) ;
    	return "" ;
    } //public String getP1Data(String orig)
    
    
    public String getP1Signature(String orig) {
		Log.i ( TAG, const_.S1(843) ) ;
		try{
	    	PBETool pbetool = new PBETool ( keyPassword ) ;
			// Only the first element of the decrypted result is used, as the encoded private key
			// bytes.
			Object[] rsakeys = pbetool.decryptRSAPrivateKey ( Util.loadFile ( keyFilePath ) ) ;
			RSAPrivateKeyDorlato privkey = new RSAPrivateKeyDorlato( (byte[]) rsakeys[0] ) ;
			Signature signature = Signature.getInstance ( "SHA1WithRSA" ) ;
			signature.initSign( privkey ) ;
			// The bytes come from the platform default charset, so the signature depends on that
			// encoding.
			signature.update( orig.getBytes());
			return  Base64.encode(signature.sign()) ;
		} catch ( Exception e ) {
			Log.w ( TAG, const_.S1(844) + e.getMessage() ) ;
		} //try{
		return "" ;
    } //public String getP1Signature(String orig)
    
    
    public String getPkcs7Data(String p1data) {
    	return "" ;
    } //public String getPkcs7Data(String p1data)
    
    
    public void showCertificites(boolean autoShow, String proxyInfo) {
    } //public void showCertificites(boolean autoShow, String proxyInfo)
    
    
    /**
     * Nothing is validated here; bad values only show up when getP1Signature runs.
     */
    public void setPrivInfo ( String keyFilePath, String keyPassword ) {
    	this.keyFilePath = keyFilePath ;
    	this.keyPassword = keyPassword ;
    	// The log shows the path, and the password's length when one is given.
    	Log.i ( TAG, const_.S1(845) + keyFilePath
    			+ const_.S1(846)
    			+ ( null != keyPassword ? const_.S1(847) + keyPassword.length() + const_.S1(848) : const_.S1(849) ) ) ;
    } //public void setPrivInfo ( String keyFilePath, String keyPassword )

    
} //public class SSLSignManager
