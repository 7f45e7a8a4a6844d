package rentebex.etc;

import android.os.AsyncTask;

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

/**
 * Posts one request built from the first TaskParams in the background. The parsed JSON, or null on
 * any failure, goes to the receiver on the UI thread.
 */
public class GetDataTask extends AsyncTask<TaskParams, Void, JSONObject> {

	public static String TAG = "GetDataTask";	
	KiwoomHttpReceiver mReceiver = null;
	
	int mTaskID = -1;
	private String mCallerClassName = const_.S4(11446);
	private String mTrName = const_.S4(11447);
	
private long startTime;
private long endTime;

private boolean SHOW_TIME = false;

	/**
	 * If building the configured client throws, a plain DefaultHttpClient with default scheme
	 * ports is returned instead.
	 */
	private static HttpClient getHttpClient(int http_port, int https_port) {
		try {
			KeyStore trustStore  = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);		

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), http_port));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), https_port));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}

	@Override
	protected JSONObject doInBackground(TaskParams... params) {

		// With no params, mReceiver stays null, so onPostExecute only clears the wait cover and
		// calls no receiver.
		if (params.length == 0)
			return null;
		
		String httpUrl = "";
		
		int http_port = 80;
		int https_port = 443;
		
		final TaskParams param = params[0];
		
		// RELEASE picks between two pairs of base URLs. Within each pair, server 2 uses ports
		// 1337/1338 and any other value uses 80/443.
		if(App.RELEASE){
			if (param.server != 2) {
				httpUrl = const_.S4(11449);
			}else{			
				httpUrl = const_.S4(11448);
				http_port = 1337;
				https_port = 1338;				
			}			
		}else{
			if (param.server != 2) {
				httpUrl = const_.S4(11451);
			}else{			
				httpUrl = const_.S4(11450);
				http_port = 1337;
				https_port = 1338;				
			}
		}
				
		// param.receiver must not be null. The next lines dereference it outside the try, so a
		// null ends in an uncaught NullPointerException.
		mReceiver = param.receiver;
		mTaskID = param.taskID;
		
		mCallerClassName = mReceiver.getClass().getSimpleName();
		mTrName = param.httpTR;
				
		HttpClient client = getHttpClient(http_port, https_port);

		// These are set on the returned client after it is built, so they apply to the fallback
		// client too.
		client.getParams().setParameter(const_.S4(11452), false);
		client.getParams().setParameter(const_.S4(11453), 20000);
		client.getParams().setParameter(const_.S4(11454), 20000);
		client.getParams().setParameter(const_.S4(11455), 20000);
		client.getParams().setParameter(const_.S4(11456), 20000);

		try {
			// The transaction name is appended to the base URL. A name that is not valid in a URI
			// ends in URISyntaxException and a null result.
			httpUrl += param.httpTR;

			URI uri = new URI(httpUrl);
			HttpPost httpPost = new HttpPost();
			httpPost.setURI(uri);
			
			JSONObject json = new JSONObject();
			
			String strNumEx = "";
			// S_HNPH_NO must not be null. Its first three characters are dropped, so "abcdef"
			// becomes "def", and a value of length 3 or less sends "".
			if(	GlobalValues.STEP_INFO.S_HNPH_NO.length() > 3) 
				strNumEx = GlobalValues.STEP_INFO.S_HNPH_NO.substring(3);
			
			json.put("MEDIA_GB", "mobisa");
			json.put("NUM_EX", strNumEx);

			// strValue needs at least strParam.length entries. A repeated name overwrites an
			// earlier key, including MEDIA_GB and NUM_EX.
			int len = param.strParam.length;
			for(int i=0; i<len; i++)
			{
				json.put(param.strParam[i] , param.strValue[i]);				
			}
			
			List<NameValuePair> pairList = new ArrayList<NameValuePair>();
			// The whole JSON travels as one UTF-8 form field named after the transaction.
			pairList.add(new BasicNameValuePair(param.httpTR, json.toString()));

			LogUtility.common_l_ex(true, this.getClass(), new Object() {}.getClass(), 
									"### " + mCallerClassName + " ### \n[" + mTrName + ":" + mTaskID + "] \nReq_Uri : \n" + httpUrl);
			LogUtility.common_l_ex(true, this.getClass(), new Object() {}.getClass(), 
									"### " + mCallerClassName + " ### \n[" + mTrName + ":" + mTaskID + "] \nReq_Data : \n" + json.toString());
			LogUtility.common_l_ex(true, this.getClass(), new Object() {}.getClass(), 
									"### " + mCallerClassName + " ### \n[" + mTrName + ":" + mTaskID + "] \nReq_Data_Length : \n" + json.toString().length());
			
			httpPost.setEntity(new UrlEncodedFormEntity(pairList, HTTP.UTF_8));

			HttpResponse response = client.execute(httpPost);

			if (response == null) {
				return null;
			}
			
			// A body that is not JSON also yields null, so the receiver sees the same value as for
			// a network failure.
			String jsonStr = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);

			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				return jsonObj;
			} catch (JSONException e) {
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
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
	 * Paired with the clearWaitCover in onPostExecute.
	 */
	@Override
    protected void onPreExecute() {
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		
		if(SHOW_TIME)
			startTime = System.currentTimeMillis();
    }
	
	@Override
	protected void onPostExecute(JSONObject result) {
		if( mReceiver != null){
			if( result != null){
				LogUtility.common_l_ex(true, this.getClass(), new Object() {}.getClass(), const_.S4(11457) + mCallerClassName + const_.S4(11458) + mTrName + const_.S4(11459) + mTaskID + const_.S4(11460) + result.toString() );
			}else{
				LogUtility.common_l_ex(true, this.getClass(), new Object() {}.getClass(), const_.S4(11461) + mCallerClassName + const_.S4(11462) + mTrName + const_.S4(11463) + mTaskID + const_.S4(11464));
			}
			// This is called with null for every failure. taskID lets one receiver tell several
			// requests apart.
			mReceiver.onReceive(result, mTaskID);
		}
		
        App.getInstance().getMainStartActivityContext().getHeroSViewManager().clearWaitCover();
        
        // startTime is set only when SHOW_TIME was already true in onPreExecute. Milliseconds are
        // divided by 1000 to get seconds, so 1530 shows 1.53.
        if(SHOW_TIME){
            endTime = System.currentTimeMillis();
            if(const_.S4(11465).equals(mTrName)){
            	Util.Toast(App.getInstance().getMainStartActivityContext(), const_.S4(11466) + String.valueOf((double)(endTime - startTime) / 1000) + const_.S4(11467), false);
            	LogUtility.common_l_ex(true, this.getClass(), new Object() {}.getClass(), const_.S4(11468) + String.valueOf((double)(endTime - startTime) / 1000) + const_.S4(11469));
            }
    	}
		super.onPostExecute(result);
	}
}
