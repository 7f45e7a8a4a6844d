/*
 * Shows a web view, loads a start URL into it and turns its callbacks into queries. A callback
 * string is split into values, and once there are at least twenty, the first twenty plus one
 * padded value are sent through the data controller obtained in setViewInit. A reply reaches
 * OnReceivePacket and is matched to that controller by name. If the reply has no error, one URL
 * per returned item is set on the web view, followed by a final URL. The controller's error
 * message is then shown in a popup.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.os.Message;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.R;

import privovik.lui.LLUIWebTransKeyview;
import privovik.sui.SUIPopup;
import privovik.sui.SUIWebTranskeyView;

import rentebex.base.BaseActivity;
import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class Eopjong extends BaseActivity implements LLUIWebTransKeyview.OnWebViewCallBackListener {
	private SUIWebTranskeyView webView;
    private WingDataController dataController;
	
	@Override
	protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// The layout must be set before initViews, because findViewById only finds the web view
		// after setContentView.
		super.setViewInit();
        setContentView(R.layout.v_isa_result);
		initDataController();
		initViews();
	}
	
	private void initDataController() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
	    // The controller comes from addDC with id 2 and a name string; OnReceivePacket decodes the
	    // same name to recognise replies to this controller.
	    dataController = (WingDataController) addDC(2,
	    		StringDecryptor.decodeString(668521854, new byte[]{}, -408582146, -1576520023));
	}
	
	/** 화면 구성과 관련된 요소 초기화 작업 */
	private void initViews() {
		webView = (SUIWebTranskeyView) findViewById(R.id.isa_webview_result);
		// Registering this activity as listener is what routes web view events into
		// onCallBackEvent.
		webView.setOnWebViewCallBackListener(this);
		loadUrl();
	}	
	
	private void loadUrl() {
		String url = StringDecryptor.decryptString(1234877668, -601944687, 167581256, -117149576, new byte[]{});
		webView.setURL(url);
	}	  		
	
    private void requestQuery(String[] arrValues) {
        // Precondition: arrValues has at least twenty entries, and only indexes 0 to 19 are sent.
        // The last argument is a decoded value passed to Util.FillSpaceWithValue with width 8.
        dataController.Query(
                StringDecryptor.decryptString(-1782660474, -951938545, 1481451155, -832603112, new byte[]{}),
                arrValues[0], arrValues[1], arrValues[2], arrValues[3],
                arrValues[4], arrValues[5], arrValues[6], arrValues[7],
                arrValues[8], arrValues[9], arrValues[10], arrValues[11],
                arrValues[12], arrValues[13], arrValues[14], arrValues[15],
                arrValues[16], arrValues[17], arrValues[18], arrValues[19],
                Util.FillSpaceWithValue(
                        StringDecryptor.decipherString(1116055076, -1958354631, new byte[0], 1571103161, -851087557), 8));
    }	

	/*
	 * 데이터를 수신하는 곳.
	 * 문자열 메서드는 리플렉션으로 호출한다.
	 */
	@Override
	public int OnReceivePacket(int id, Object TranType, Object Data) {
		try {
			// While paused, the packet goes straight to the superclass, so the web view is not
			// touched and no popup appears.
			if (ActivityState == ID_ONPAUSE) return super.OnReceivePacket(id, TranType, Data);
			
			// Only id 87 is treated as a controller reply; any other id falls through to the
			// superclass unchanged.
			if (id == 87) {
			    WingDataController cont = (WingDataController) Data;
			    String ioName = cont.m_ioName;
			    String queryName = StringDecryptor.decodeString(668521854, new byte[]{}, -408582146, -1576520023);
			    // A String method with one Object parameter is found by name and invoked on ioName
			    // with the decoded query name. Its Boolean result decides whether this reply
			    // belongs to this screen's query.
			    if ((Boolean) ioName.getClass()
			            .getMethod(StringDecryptor.unscrambleString(-101287750, -1624032505, -13125555, new byte[]{}),
			            Object.class).invoke(ioName, queryName)) {
	                if (!cont.errorExist()) {
	                    String[] seqArray = cont.getSeqData();
	                    if (seqArray.length > 0) {
	                        for (int i=0; i < seqArray.length; i++) {
	                        	StringDecryptor.decipherString(-1543793634, 698993157, new byte[]{}, -536669591, -2121731730);
	                        	// For each item, a new StringBuilder is passed a first string, the
	                        	// index i, a second string, the item and a third string, in that
	                        	// order. Each step goes through the same method looked up by name,
	                        	// and a no-argument method then yields the URL.
	                        	StringBuilder builder = new StringBuilder();
	                        	String first = StringDecryptor.unmaskString(-1117879653, new byte[]{}, -165588231);
	                        	StringBuilder withFirst = (StringBuilder) builder.getClass()
	                        			.getMethod(StringDecryptor.revealString(new byte[]{}, -881414110, 524007885),
	                        			String.class).invoke(builder, first);
	                        	StringBuilder withIndex = (StringBuilder) withFirst.getClass()
	                        			.getMethod(StringDecryptor.revealString(new byte[]{}, -881414110, 524007885),
	                        			int.class).invoke(withFirst, i);
	                        	String second = StringDecryptor.restoreString(-941298597, -1244388593, new byte[]{});
	                        	StringBuilder withSecond = (StringBuilder) withIndex.getClass()
	                        			.getMethod(StringDecryptor.revealString(new byte[]{}, -881414110, 524007885),
	                        			String.class).invoke(withIndex, second);
	                        	String item = seqArray[i];
	                        	StringBuilder withItem = (StringBuilder) withSecond.getClass()
	                        			.getMethod(StringDecryptor.revealString(new byte[]{}, -881414110, 524007885),
	                        			String.class).invoke(withSecond, item);
	                        	String third = StringDecryptor.resolveString(new byte[]{}, 2106999032, -1002237863, 1480824386, -1034082408);
	                        	StringBuilder withThird = (StringBuilder) withItem.getClass()
	                        			.getMethod(StringDecryptor.revealString(new byte[]{}, -881414110, 524007885),
	                        			String.class).invoke(withItem, third);
	                            String tmp = (String) withThird.getClass()
	                            		.getMethod(StringDecryptor.deobfuscateString(-1494052407, 1749410904,
	                            		new byte[]{}, -1060862955)).invoke(withThird);
                            webView.setURL(tmp);
	                        }

	                        // Set once after the loop, and only when at least one item came back.
	                        // For example, two items give the web view three URLs in turn.
	                        webView.setURL(StringDecryptor.resolveString(new byte[]{}, 1892094446, -567435778, -167127007, -1862205499));
	                    }
	                }
	                // Runs for every matching reply, whether or not the controller reported an
	                // error.
	                showPopup(cont.getErrorMessage());
			    }
			}
			
			return super.OnReceivePacket(id, TranType, Data);
		} catch (Throwable thrown) {
			// Lets reflection's checked exceptions, or any other Throwable, leave unchanged and
			// unwrapped; the throw keeps the compiler satisfied because rethrow never returns.
			throw rethrow(thrown);
		}
	}
	
	private void showPopup(String message) {
        SUIPopup dlg = new SUIPopup(Eopjong.this);
        // The message becomes the popup title, and style 1 is applied before show.
        dlg.setStyle(1);
        dlg.setTitle(message);
        dlg.show();
	}
	
	
	/**
	 * Does not call the superclass, so nothing happens on resume.
	 */
	@Override
	protected void onResume(int state) {

	}
	
	
	@Override
	public void handleLocalMessage(Message msg) {

	}


	@Override
	public void onCallBackEvent(String data) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// A String method with one String parameter is found by name and invoked on data with a
		// decoded argument. Its result must be a String array.
		String argument = StringDecryptor.unscrambleString(-1923779913, 17900562, 977949091, new byte[]{});
		String[] arrData = (String[]) data.getClass()
				.getMethod(StringDecryptor.resolveString(new byte[]{}, -1907498532, -1270927147, -2111877623, 944814381),
				String.class).invoke(data, argument);
		// A null result or fewer than twenty elements sends no query, since requestQuery reads
		// indexes 0 to 19. For example, twenty values are sent, while nineteen are dropped.
		if(arrData != null && arrData.length > 19) {
		    requestQuery(arrData);
		}
	}

	/** 검사 예외를 선언 없이 그대로 다시 던진다. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original Throwable is thrown as it is. The
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
