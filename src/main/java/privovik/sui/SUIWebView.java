/*
 * Posts a page into the inherited web view for one of several services, after wiring up
 * certificate signing. setURLFinance registers an SSLSignManager as a JavaScript interface and
 * resolves a certificate file, through getCertPath when the service reports certificates. It hands
 * that file and the stored certificate password to the manager and logs the manager and file name.
 * It then builds a body from the Base64 user name and password and posts it to a test or real
 * address selected by App.ET. Types 7 to 11 each have their own address pair and send no type
 * field; every other value shares TEST_SERVER and REAL_SERVER and appends the type.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import dorlato.securebrowser.SSLSignManager;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import kr.co.evladex.isa.App;

import privovik.lui.LLUIWebview;

import rentebex.etc.LogUtility;
import rentebex.etc.Util;

import unnamed.StringDecryptor;

public class SUIWebView extends LLUIWebview
{

	/**
	 * Types 1 to 6 are not matched by name in setURLFinance; they fall through to the default
	 * branch, which sends the number itself in the body.
	 */
	public static final int			WEBVIEW_TYPE_FUND					= 1;
	public static final int			WEBVIEW_TYPE_FUNDMAEMAE			= 2;
	public static final int			WEBVIEW_TYPE_AUTOTRANSFER		= 3;
	public static final int			WEBVIEW_TYPE_JUMUNNAEYEOK		= 4;
	public static final int			WEBVIEW_TYPE_ELS				= 5;
	public static final int 		WEBVIEW_TYPE_NOTICE 			= 6;	// 공지사항 조회
	/**
	 * Types 7 to 11 each select a dedicated address pair below, and the number is not sent as a
	 * field in the POST body.
	 */
	public static final int			WEBVIEW_TYPE_KDREAM_SERVICECHANGE			= 7; //서비스변경
	public static final int			WEBVIEW_TYPE_KDREAM_SERVICECHANGE_PASEANG	= 8; //서비스변경(파세방)
	public static final int			WEBVIEW_TYPE_KDREAM_SERVICECHANGE_FO	= 9; //서비스변경(F/O)
	public static final int			WEBVIEW_TYPE_KDREAM_SERVICECHANGE_FOFU	= 10; //서비스변경(F/O 선물)
	public static final int			WEBVIEW_TYPE_KDREAM_SERVICECHANGE_SMART	= 11; //서비스변경(스마트)

	/**
	 * Each address is computed per instance through StringDecryptor; every test field pairs with a
	 * real field, and App.ET decides which of the two is posted to.
	 */
	private String TEST_SERVER	= StringDecryptor.decryptBytesD(new byte[] {}, -1215013040, -3907680, 2134694401);

	private String REAL_SERVER = StringDecryptor.decryptBytesC(-1482693386, 1551568318, new byte[] {});
	
	private String KDREAM_TEST_SERVER	= StringDecryptor.decryptBytesD(new byte[] {}, -103729260, 1318647162, 1137953279);

    private String KDREAM_REAL_SERVER = StringDecryptor.decryptBytesF(588133933, -1713539494, new byte[] {}, 1976426355);
	private String KDREAM_TEST_SERVER_Fu	= StringDecryptor.decryptBytesB(-1277851528, new byte[] {}, 1874419645);
	private String KDREAM_REAL_SERVER_Fu = StringDecryptor.decryptBytesI(-846002570, new byte[] {}, -1990874854, -1042327881, 1341296865);
	private String KDREAM_TEST_SERVER_Fo	= StringDecryptor.decryptBytesG(1496626884, -1470486581, -1304141379, new byte[] {});
	private String KDREAM_REAL_SERVER_Fo = StringDecryptor.decryptBytesE(-582933632, new byte[] {}, 851240368, 1273686332);
	private String KDREAM_TEST_SERVER_FoFu	= StringDecryptor.decryptBytesE(2041414990, new byte[] {}, -1922060200, 984159271);
	private String KDREAM_REAL_SERVER_FoFu = StringDecryptor.decryptBytesL(518020079, 173238317, 2141611438, -359867670, new byte[] {});
	private String KDREAM_TEST_SERVER_Smart	= StringDecryptor.decryptBytesE(-556346979, new byte[] {}, 570928798, -1783735571);
	private String KDREAM_REAL_SERVER_Smart = StringDecryptor.decryptBytesE(305917144, new byte[] {}, -805338157, -405778272);

	public SUIWebView(Context context, AttributeSet attrs) throws UnsupportedEncodingException
	{
		super(context, attrs);
	}

	/**
	 * Passes the flag straight to the LLUIWebview constructor, where its meaning is defined.
	 */
	public SUIWebView(Context context, boolean flag)
	{
		super(context, flag);
	}

	/**
	 * The index from getSelectedPubCert is applied to the list after FilterByExpiredTime, not the
	 * full list, so both must agree on order; a KSException is printed and turns into null, while
	 * an index past the end throws from elementAt.
	 */
	protected String getCertPath()
	{
		try
		{
			Vector<KSCertificate> certList = KSCertificateLoader.getUserCertificateList(App.getInstance().getMainStartActivityContext());
			Vector<KSCertificate> tempCertList = KSCertificateLoader.FilterByExpiredTime(certList);

			int idx = App.getInstance().getMainStartActivityContext().getSelectedPubCert();
			KSCertificate cert = tempCertList.elementAt(idx);

			return cert.getPath();

		}
		catch (KSException e1)
		{
			e1.printStackTrace();
		}

		return null;
	}

	public void setURLFinance(int webViewType)
	{
		String postData;

		SSLSignManager sslSignManager = SSLSignManager.getInstance(App.getInstance().getMainStartActivityContext());

		// The interface is registered before any postUrl call, so the signing manager is reachable
		// from the page's JavaScript once the posted page loads.
		m_webView.addJavascriptInterface(sslSignManager, StringDecryptor.decryptBytesD(new byte[] {}, 1031046616, -188012566, 575184718));

		
		// Logs the manager instance through its string form, with the logging flag set to true.
		LogUtility.common_l(true, StringDecryptor.decryptBytesH(new byte[] {}, -1092009823, -534258629, -902544953, -2078581276), StringDecryptor.decryptBytesF(1142410502, -109669241, new byte[] {}, -1910902540) + sslSignManager);
		String cert;

		// With no reported certificates a fixed base path is used; otherwise the selected
		// certificate's path, which may be null and then concatenates as the text null.
		if (App.getInstance().getService().getCertificateCount() <= 0)
		{
			cert = StringDecryptor.decryptBytesF(1737297131, -161440233, new byte[0], 1880602830);
		}
		else
		{
			cert = getCertPath();
		}
		String certFileName = cert + StringDecryptor.decryptBytesH(new byte[] {}, 453268383, 1188690354, 1247580976, -1606784100);
		// If the first suffixed file is missing, the name handed to setPrivInfo switches to the
		// second suffix.
		if (!new File(certFileName).exists())
		{
			certFileName = cert + StringDecryptor.decryptBytesK(-1252308948, 1811397711, -1155022999, new byte[] {}, -1175274343);
			
			new File(certFileName).exists();
		}

		String pw = App.getInstance().getService().GetCertPasswd();

		// the certificate password is not written to the log
		LogUtility.common_l(true, StringDecryptor.decryptBytesH(new byte[] {}, -1092009823, -534258629, -902544953, -2078581276), StringDecryptor.decryptBytesD(new byte[] {}, -1797540562, -85259135, 824949115) + certFileName);
		sslSignManager.setPrivInfo(certFileName, pw);

		// Both credentials are Base64 encoded by Util before going into the body; every branch
		// below puts them in the same two fields, in the same order.
		String userId = Util.getBase64String(App.getInstance().getUserInfo().mUserName);
		String userPw = Util.getBase64String(App.getInstance().getUserInfo().mPassword);

		if (webViewType == WEBVIEW_TYPE_KDREAM_SERVICECHANGE)
		{
			postData = StringDecryptor.decryptBytesD(new byte[] {}, 1651402984, -1348719833, 1519595915);
			postData += userId;

			postData += StringDecryptor.decryptBytesC(-719769130, 928624701, new byte[] {});
			postData += userPw;
			if (App.ET)
				m_webView.postUrl(KDREAM_TEST_SERVER, postData.getBytes());
			else
				m_webView.postUrl(KDREAM_REAL_SERVER, postData.getBytes());
		}
		else if (webViewType == WEBVIEW_TYPE_KDREAM_SERVICECHANGE_PASEANG)
		{
			// Type 8 is the branch whose address pair carries the _Fu suffix, so its field names
			// differ from the name of the type constant.
			postData = StringDecryptor.decryptBytesD(new byte[] {}, 1651402984, -1348719833, 1519595915);
			postData += userId;
			
			postData += StringDecryptor.decryptBytesC(-719769130, 928624701, new byte[] {});
			postData += userPw;
			
			if (App.ET)
				m_webView.postUrl(KDREAM_TEST_SERVER_Fu, postData.getBytes());
			else
				m_webView.postUrl(KDREAM_REAL_SERVER_Fu, postData.getBytes());
		}
		else if (webViewType == WEBVIEW_TYPE_KDREAM_SERVICECHANGE_FO)
		{
			postData = StringDecryptor.decryptBytesD(new byte[] {}, 1651402984, -1348719833, 1519595915);
			postData += userId;

			postData += StringDecryptor.decryptBytesC(-719769130, 928624701, new byte[] {});
			postData += userPw;
			
			if (App.ET)
				m_webView.postUrl(KDREAM_TEST_SERVER_Fo, postData.getBytes());
			else
				m_webView.postUrl(KDREAM_REAL_SERVER_Fo, postData.getBytes());
		}
		else if (webViewType == WEBVIEW_TYPE_KDREAM_SERVICECHANGE_FOFU)
		{
			postData = StringDecryptor.decryptBytesD(new byte[] {}, 1651402984, -1348719833, 1519595915);
			postData += userId;

			postData += StringDecryptor.decryptBytesC(-719769130, 928624701, new byte[] {});
			postData += userPw;
			
			if (App.ET)
				m_webView.postUrl(KDREAM_TEST_SERVER_FoFu, postData.getBytes());
			else
				m_webView.postUrl(KDREAM_REAL_SERVER_FoFu, postData.getBytes());
		}
		else if (webViewType == WEBVIEW_TYPE_KDREAM_SERVICECHANGE_SMART)
		{
			postData = StringDecryptor.decryptBytesD(new byte[] {}, 1651402984, -1348719833, 1519595915);
			postData += userId;

			postData += StringDecryptor.decryptBytesC(-719769130, 928624701, new byte[] {});
			postData += userPw;
			
			if (App.ET)
				m_webView.postUrl(KDREAM_TEST_SERVER_Smart, postData.getBytes());
			else
				m_webView.postUrl(KDREAM_REAL_SERVER_Smart, postData.getBytes());
		}
		else
		{
			// Any type not matched above, including 1 to 6 and unknown values, reaches this
			// branch; for type 3 the body ends with the type field's constant followed by the
			// character 3, and it goes to REAL_SERVER when App.ET is false.
			postData = StringDecryptor.decryptBytesD(new byte[] {}, 1651402984, -1348719833, 1519595915);
			postData += userId;

			postData += StringDecryptor.decryptBytesC(-719769130, 928624701, new byte[] {});
			postData += userPw;

			postData += StringDecryptor.decryptBytesE(505368036, new byte[] {}, -2015393644, 15656375);
			postData += webViewType;

			// postData.getBytes uses the platform default charset when it converts the Base64 text
			// and decimal digits to bytes.
			if (App.ET)
				m_webView.postUrl(TEST_SERVER, postData.getBytes());
			else
				m_webView.postUrl(REAL_SERVER, postData.getBytes());
		}
		
	}
	
	
}
