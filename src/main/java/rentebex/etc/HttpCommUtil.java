package rentebex.etc;

import com.stealien.const_;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;
import kr.co.evladex.isa.view.bidaemyeon.KiwoomHttpReceiver;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpCommUtil {
	public static final String TAG = "HttpCommUtil";
	
	/**
	 * strParam must not be null, and strValue needs at least strParam.length entries, or the loop
	 * throws out of bounds. The receiver argument is not used here.
	 */
	public static JSONObject HttpPost(String HttpTR, String[] strParam, String[] strValue, KiwoomHttpReceiver receiver)
	{
		JSONObject retObject = new JSONObject();

		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showISAWaitCover();
		
		String httpUrl = "";	
		
		if(App.RELEASE){			
			httpUrl = const_.S4(11478);
		}else{
			httpUrl = const_.S4(11479);
		}		
		httpUrl += HttpTR;
				
		JSONObject jsonParamValue = new JSONObject();
		
		int len = strParam.length;

		String strNumEx = "";
		// This is the same trimming as in GetDataTask: "abcdef" sends "def", and a value of length
		// 3 or less sends "".
		if(	GlobalValues.STEP_INFO.S_HNPH_NO.length() > 3) 
			strNumEx = GlobalValues.STEP_INFO.S_HNPH_NO.substring(3);
		
		try {
			// This path sends "mobile"; GetDataTask sends "mobisa".
			jsonParamValue.put("MEDIA_GB", "mobile");
			jsonParamValue.put("NUM_EX", strNumEx);
			
			for(int i=0; i<len; i++)
			{
				jsonParamValue.put(strParam[i] , strValue[i]);				
			}			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String debugData = jsonParamValue.toString();
		
		// The result is null on any failure; see requestPost.
		retObject = requestPost(httpUrl, HttpTR, jsonParamValue);
		
		return retObject;	
	}
	
	/**
	 * If building the configured client throws, a plain DefaultHttpClient is returned instead.
	 */
	private static HttpClient getHttpClient() {
		try {
			KeyStore trustStore  = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);		

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			registry.toString();
			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}
	
	/**
	 * Sends req as one UTF-8 form field named key and blocks until the reply arrives. It returns
	 * null for a bad URI, a protocol or IO error, a null response, or a body that is not JSON.
	 */
	public static JSONObject requestPost(String HttpUrl, String key, JSONObject req) {
		HttpClient client = getHttpClient();

		// These are applied after construction, so they hold for the fallback client as well.
		client.getParams().setParameter(const_.S4(11480), false);
		client.getParams().setParameter(const_.S4(11481), 20000);
		client.getParams().setParameter(const_.S4(11482), 20000);
		client.getParams().setParameter(const_.S4(11483), 20000);
		client.getParams().setParameter(const_.S4(11484), 20000);

		try {
			URI uri = new URI(HttpUrl);
			HttpPost httpPost = new HttpPost();
			httpPost.setURI(uri);

			List<NameValuePair> pairList = new ArrayList<NameValuePair>();
			pairList.add(new BasicNameValuePair(key, req.toString()));
			
			httpPost.setEntity(new UrlEncodedFormEntity(pairList, HTTP.UTF_8));

			HttpResponse response = client.execute(httpPost);

			if (response == null) {
				return null;
			}
			
			String jsonStr = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);

			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				
				return jsonObj;
			} catch (JSONException e) {
				return null;
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
	
	/**
	 * Same request as requestPost, but the body is returned unparsed, so replies that are not JSON
	 * still reach the caller. Failures return null.
	 */
	public static String requestPost_str(String HttpUrl, String key, JSONObject req) {
		HttpClient client = getHttpClient();

		client.getParams().setParameter(const_.S4(11489), false);
		client.getParams().setParameter(const_.S4(11490), 20000);
		client.getParams().setParameter(const_.S4(11491), 20000);
		client.getParams().setParameter(const_.S4(11492), 20000);
		client.getParams().setParameter(const_.S4(11493), 20000);

		try {
			URI uri = new URI(HttpUrl);
			HttpPost httpPost = new HttpPost();
			httpPost.setURI(uri);

			List<NameValuePair> pairList = new ArrayList<NameValuePair>();
			pairList.add(new BasicNameValuePair(key, req.toString()));
			
			httpPost.setEntity(new UrlEncodedFormEntity(pairList, HTTP.UTF_8));

			HttpResponse response = client.execute(httpPost);

			if (response == null) {
				return null;
			}
			
			String jsonStr = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			
			return jsonStr;
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
	
	
}
