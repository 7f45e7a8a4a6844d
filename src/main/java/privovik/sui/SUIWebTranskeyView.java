/*
 * Loads a finance page into the inherited web view by POST. setURLFinance registers an
 * SSLSignManager as a JavaScript interface and gives it a certificate file path and password. It
 * then posts the Base64 user name and password, plus the requested view type, to a test or real
 * address chosen by App.ET. getCertPath supplies the certificate path when the service reports at
 * least one certificate.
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

import privovik.lui.LLUIWebTransKeyview;

import rentebex.etc.Util;

import unnamed.StringDecryptor;

public class SUIWebTranskeyView extends LLUIWebTransKeyview
{
	/**
	 * Both server addresses are computed per instance through StringDecryptor; TEST_SERVER is
	 * posted to when App.ET is true, REAL_SERVER otherwise.
	 */
	private String TEST_SERVER	= StringDecryptor.decryptBytesB(-1740940002, new byte[] {}, -36553362);

	public static final int		WEBVIEW_TYPE_FUND				= 1;
	public static final int		WEBVIEW_TYPE_FUNDMAEMAE			= 2;
	public static final int		WEBVIEW_TYPE_AUTOTRANSFER		= 3;
	public static final int		WEBVIEW_TYPE_JUMUNNAEYEOK		= 4;
	public static final int		WEBVIEW_TYPE_ELS				= 5;
	
	public static final int		WEBVIEW_TYPE_NOTICE				= 6;	// 공지사항 조회
	private String REAL_SERVER = StringDecryptor.decryptBytesI(-1925591468, new byte[] {}, 1176800394, -1479944600, -1826192755);
	
	public static final int		WEBVIEW_TYPE_TRANSKEY			= 7;

	public SUIWebTranskeyView(Context context, AttributeSet attrs) throws UnsupportedEncodingException
	{
		super(context, attrs);
	}

	/**
	 * The index from getSelectedPubCert is applied to the list returned by FilterByExpiredTime, so
	 * it must count positions in that list; a KSException is printed and yields null, while an
	 * index past the end throws from elementAt uncaught.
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

		m_webView.addJavascriptInterface(sslSignManager, StringDecryptor.decryptBytesB(-46184855, new byte[] {}, -1875248272));

		String cert;

		// A count of zero or below uses a fixed base path instead of looking up the selected
		// certificate; a null from getCertPath concatenates below as the text null.
		if (App.getInstance().getService().getCertificateCount() <= 0)
		{
			cert = StringDecryptor.decryptBytesK(365741047, 310289365, -364141503, new byte[0], 2011679988);
		}
		else
		{
			cert = getCertPath();
		}

		String certFileName = cert + StringDecryptor.decryptBytesH(new byte[] {}, -1990347013, 1985972115, 2137382171, -244191692);

		// When the first suffixed file is missing, the name switches to the second suffix, and
		// that name is what setPrivInfo receives.
		if (!new File(certFileName).exists())
		{
			certFileName = cert + StringDecryptor.decryptBytesE(-925014847, new byte[] {}, -1898281742, 334884);

			new File(certFileName).exists();
		}

		String pw = App.getInstance().getService().GetCertPasswd();
		sslSignManager.setPrivInfo(certFileName, pw);

		String userId = Util.getBase64String(App.getInstance().getUserInfo().mUserName);
		String userPw = Util.getBase64String(App.getInstance().getUserInfo().mPassword);

		postData = StringDecryptor.decryptBytesC(-830749781, 723246099, new byte[] {});
		postData += userId;

		postData += StringDecryptor.decryptBytesC(-1389346080, 745098973, new byte[] {});
		postData += userPw;
		
		postData += StringDecryptor.decryptBytesK(-1966989530, -785358933, 900672496, new byte[] {}, -980416228);
		// The type is appended in decimal, so type 3 ends the body with the third constant
		// followed by the character 3.
		postData += webViewType;
		
		if (App.ET)
				m_webView.postUrl(TEST_SERVER, postData.getBytes());
		else
				m_webView.postUrl(REAL_SERVER, postData.getBytes());
	}
}
