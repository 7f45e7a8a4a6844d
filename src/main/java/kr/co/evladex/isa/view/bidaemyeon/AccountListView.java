/*
 * Shows the accounts opened under the current customer in a popup page with labels and a
 * two-column scroll table. Loading the view, or onShow(true), builds a JSON request from the
 * real-name number and a fresh request id. The request is AES-encrypted and sent through
 * GetDataTask. The reply arrives in onReceive, where it is decrypted and its RQSTID compared with
 * the stored id. The table is then filled with account name and number pairs, or a no-account
 * message is shown. The first button asks for confirmation in a popup, and its first choice pops
 * the main activity's back stack and navigates to that view.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIScrollTable;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;
import privovik.sui.SUIScrollTable;
import privovik.sui.SUIScrollTableParam;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;

import raltavio.data.TableData;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountListView extends BaseView implements View.OnClickListener, KiwoomHttpReceiver, LLUIScrollTable.OnScrollTableListener {
    // 비대면 계좌개설 고객의 신규 계좌번호 조회 TASK
    private static final int TASK_GETLIST = 0;

    private SUIScrollTable m_scrTable;
    private TableData m_tableData;
    
    SUIButton mBtn12;
    private Context mContext;

    private SUIPopup mPopup;
    
	private SUIButton btn_first;
	String m_strAccountName = "";
	private SUILabel label_text;
	private SUILabel label_text2;
	private SUILabel label_text_sub;

	// 송신 RQSTID (응답 데이터 유효성 체크용)
	private String m_RQSTID;    	

    public AccountListView(Context context) {
        super(context);

        // The context must be a BidaeMyeonMain_PopupView; any other type fails this cast with
        // ClassCastException.
        mContext = ((BidaeMyeonMain_PopupView) context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(const_.S4(9985));
        mInflater.inflate(R.layout.v_popup_account_list_view, this);

        init();
    }
    
    private void goBackPopup(){
    	LUINotiPopup popup = new LUINotiPopup(mContext, const_.S4(9987),
				const_.S4(9986), const_.S4(9988), const_.S4(9989));
		popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
			@Override
			public boolean onPressButton(int which) {

				// Only button index 0 acts: it pops the previous view name from the main
				// activity's back stack and navigates there. Every press returns true, whichever
				// button was pressed.
				switch (which) {
				case 0:
					onShow(false);
					String viewName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
					App.getInstance().getMainStartActivityContext().gotoView(viewName, false, null, true);
					break;
				}
				return true;
			}
		});

		popup.showDialog();
    }

    /**
     * Returns s1 when it is non-empty, else s2 when that is non-empty, else an empty string.
     * Examples: nvl(null, "0") gives "0" and nvl("", null) gives "".
     */
    public static String nvl(String s1,String s2){
		return (s1==null||s1.length()<=0) ? (s2==null||s2.length()<=0 ? "" : s2) : s1;
	}

	private void initTable() {

		SUIScrollTableParam membInfo = new SUIScrollTableParam();

		// Two equal columns of 221, name then account number, matching the String pairs built in
		// onReceive.
		int[] iColWidth = {221, 221};
		Object[] iColTitle = {const_.S4(9990), const_.S4(9991)};

		UIFont uifTitleFont = UIFont.defaultFontWithSize(14.f);
		uifTitleFont.type = Typeface.DEFAULT_BOLD;
		Rect[] rtHeaderCell = membInfo.getCellRect(iColWidth, membInfo.m_iHeaderHeight);

		int[] iRowCellWidth = {221, 221};
		UIFont uifTableFont = UIFont.defaultFontWithSize(13.f);
		// Row cells are 50 high, the same value as m_iRowHeight below.
		Rect[] rtCell = membInfo.getCellRect(iRowCellWidth, 50);

		membInfo.m_iHeaderTypes = new int[]{0, 0};
		membInfo.m_iHeaderHeight = 55;
		membInfo.m_iHeaderWidths = iColWidth;
		membInfo.m_obHeaderTitle = iColTitle;
		membInfo.m_uifHeaderFont = uifTitleFont;
		membInfo.m_iHeaderFontSize = new int[]{14, 14};
		membInfo.m_iHeaderGravity = new int[]{Gravity.CENTER, Gravity.CENTER};
		membInfo.m_iHeaderLine = new int[]{0, 0};
		membInfo.m_rtHeaderCell = rtHeaderCell;

		membInfo.m_iRowTypes = new int[]{0, 0};
		membInfo.m_iRowHeight = 50;
		membInfo.m_iRowWidths = iRowCellWidth;
		membInfo.m_uifRowFont = uifTableFont;
		membInfo.m_iRowFontSize = new int[]{13, 13};
		membInfo.m_iRowGravity = new int[]{Gravity.CENTER, Gravity.CENTER};
		membInfo.m_iRowFIDs = new int[]{0, 0};
		membInfo.m_iRowLabelType = new int[]{-1, -1};
		membInfo.m_iRowFormats = new int[]{0, 0};
		membInfo.m_iRowLine = new int[]{0, 0};
		membInfo.m_rtRowCell = rtCell;

		membInfo.m_iFixCount = 0;
		membInfo.m_iStyle = 0;
		membInfo.m_iRealtimeType = 0;

		membInfo.m_bLabelAutoFit = new boolean[]{true, true};

		m_scrTable.setInitValue(membInfo);
		m_scrTable.setOnLUITableListener(this);
	}
	
	// 신규 계좌번호 조회 요청
	 public void GetList() {	    	
	    	// A new id is made for each request. onReceive compares the echoed RQSTID with this
	    	// value, so only the latest request's reply matches.
	    	m_RQSTID = Util.getUUID();

				String[] plist_name = new String[1];
				String[] plist_data = new String[1];

				String s_relno = GlobalValues.STEP_INFO.S_RLNM_NO;
				String[] ary_in_key = {const_.S4(9992), const_.S4(9993)};
				String[] ary_in_data = {GlobalValues.STEP_INFO.S_RLNM_NO, m_RQSTID};
				String s_toast = const_.S4(9994) + s_relno;

				JSONObject json_send = new JSONObject();
				try {
					// Keys and values are paired by index, so both arrays must keep the same
					// length.
					for (int i = 0; i < ary_in_data.length; i++) {
						json_send.put(ary_in_key[i], ary_in_data[i]);
					}
				} catch (JSONException e) {
					// A JSON failure is only printed; the request is still sent with whatever was
					// already put.
					e.printStackTrace();
				}

				String str_send = json_send.toString();

				// AES256 암호화
				String enc_sRTNOUT = Util.strEncodeAES256(const_.S4(9995), str_send);
				
				// The encrypted payload is the request's single named parameter.
				plist_name[0] = const_.S4(9996);
				plist_data[0] = enc_sRTNOUT;
				
				TaskParams mParamGetList = new TaskParams(const_.S4(9997), plist_name, plist_data, this, TASK_GETLIST);

				// The request runs asynchronously. Its result comes back through onReceive with
				// TASK_GETLIST as the task id.
				new GetDataTask().execute(mParamGetList);
	}


	public void init() {
        btn_first = (SUIButton) findViewById(R.id.btn_first);
		btn_first.setText(const_.S4(9998));
		btn_first.setTextColor(Color.WHITE);
		btn_first.setFont(UIFont.defaultFontWithSize(16.f));
		btn_first.setOnClickListener(this);
		
		

        label_text = (SUILabel) findViewById(R.id.label_text);
        label_text.setFont(UIFont.defaultFontWithSize(14.f));
        label_text.setTextColor(Color.BLACK);
        label_text.setBold();
        
        
        label_text_sub = (SUILabel) findViewById(R.id.label_text_sub);
        label_text_sub.setFont(UIFont.defaultFontWithSize(12.f));
        label_text_sub.setTextColor(Color.rgb(102, 102, 102));
        label_text_sub.setText(const_.S4(9999));
        
        label_text2 = (SUILabel) findViewById(R.id.account_list_text2);
        label_text2.setFont(UIFont.defaultFontWithSize(13.f));
        label_text2.setTextColor(Color.rgb(102, 102, 102));
        label_text2.setTextAutoFit(false);
        label_text2.setText(const_.S4(10000));
        Util.setViewMargin(label_text2, 10, 10 , 0 , 0);
        

    	m_scrTable = (SUIScrollTable)findViewById(R.id.data_list);
    	initTable();
    }
    
   @Override
  	public void onClick(View v) {

  		if(v.equals(btn_first))
  		{
  			goBackPopup() ;
  		}
    }

    
	public void onShow(boolean b) {
		// Only true starts a query.
		if (b == true) {
			// 계좌개설정보 조회서비스
			GetList();
		}
	}


    // 비대면 계좌개설정보 조회서비스 응답 처리
    @Override
    public void onReceive(JSONObject json_Recv, int task_id) {
    	// Replies for other task ids are ignored.
    	if (task_id == TASK_GETLIST) {    //계좌개설정보 조회서비스	
    		
    		JSONObject Jsontest = null;
    		String strRST_CODE = "";
    		String strRST_RSPCD = "";
    		String strGRID_CNT = "";
    		
			try {
			    
	    		// The reply payload is stored encrypted under RTNOUT and is decrypted before
	    		// parsing. A missing key or a parse error jumps to the catch below.
	    		String str_RECV = json_Recv.getString("RTNOUT");
		    	
    			// 암호화된 응답 복호화
	    		str_RECV = Util.getDecryptAES(str_RECV);
		    	
		    	Jsontest = new JSONObject(str_RECV);
		    	
				strRST_CODE = Jsontest.getString("");
				String strCodeLog = "strRST_CODE >> " + strRST_CODE;
				
				strRST_RSPCD = Jsontest.getString("");
				String strRspcdLog = "json_Recv.getString(\"resp_gubn\") >> " + strRST_RSPCD;
				
		    	String strRQSTID = Jsontest.getString("RQSTID");
		    	
		    	// 응답 데이터 유효성 체크
		    	if (!strRQSTID.equals(m_RQSTID)) {				
					mPopup.setTitle("");
					mPopup.setText("잘못된 요청입니다.");
					mPopup.show();		
				} 
				
				// If either result field fails its check, the no-account message is shown and the
				// server's resp_mesg appears as a toast. Only the success path touches the table.
				if (!strRST_CODE.equals("") 
					    ||  !Jsontest.getString("").equals("0") )
					{
							label_text.setText(GlobalValues.STEP_INFO.S_CUST_NM + " 고객님 명의로 개설된 계좌가 없습니다.");	
							Util.Toast(mContext, Jsontest.getString("resp_mesg"),true);
					}	
					else  {
						strGRID_CNT = Jsontest.getString("GRID_CNT");
						String strlog = "strGRID_CNT >> " + strGRID_CNT;
						
						label_text.setText(GlobalValues.STEP_INFO.S_CUST_NM + " 고객님의 계좌개설 내역은 다음과 같습니다.");	
						
						// The table data is created once and cleared on each reply, so a repeated
						// query replaces the rows instead of appending to them.
						if(m_tableData==null) {
							m_tableData = new TableData();
						}
			        	
			        	m_tableData.clear();
			        
			        	// GRID_CNT gives the row count, with null or empty counting as 0. A
			        	// non-numeric value throws NumberFormatException and lands in the catch.
			        	// Row i reads ACNT_NM_i and ACNT_NO_i.
			        	for(int i=0; i<Integer.parseInt(nvl(strGRID_CNT, "0")); i++) {
			        		
			        		String strAcntno = "ACNT_NO_" + Integer.toString(i);
			        		String ACNT_NM = Jsontest.getString("ACNT_NM_" + Integer.toString(i));
			        		String accntno = Jsontest.getString(strAcntno);
			        		
			            	// Numbers of 8 or more characters are shown as the first four, a dash,
			            	// then the next four, and anything past the eighth is dropped.
			            	// Example: 1234567890 becomes 1234-5678, while a 6-character number
			            	// stays as it is.
			            	if( accntno.length() >= 8 )
			            	{
			            		String strTmp = new String(accntno.substring(0,4));
			            		strTmp += "-";
			            		strTmp += accntno.substring(4,8);
			            		accntno = new String(strTmp);
			            	}

			            	m_tableData.add(new String[] {ACNT_NM, accntno});
			        	}
			        	// The rows are handed over and the table redrawn only once, after the
			        	// whole loop.
			        	m_scrTable.setTableData(m_tableData);
			        	m_scrTable.notifyDataSetChanged();	
					}				
			} catch (Exception e) {

				// Any failure in decrypting, parsing or a key lookup leaves the table unchanged
				// and shows the customer name with a constant suffix.
				label_text.setText(GlobalValues.STEP_INFO.S_CUST_NM + const_.S4(10001));	
			}			
    	}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onPrev() {
        return false;
    }

    @Override
    public boolean onNext() {
        return false;
    }

    @Override
    public void onViewLoad() {
		// 계좌개설정보 조회
		GetList();
    }


    @Override
    public void onHeaderCheckedChanged(LLUICheckButton checkButton, boolean b, int col) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, View v) {

    }

    @Override
    public void onScrollEnd() {

    }

}
