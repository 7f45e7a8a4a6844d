/*
 * Shows a popup with two tabs. Each tab lists names from its own list fetched from the server, and
 * the chosen row's code and name go to an OnBankCodeListener. The constructor inflates the layout,
 * and initControls builds and shows the popup window, then calls makeList for the initial
 * G_DataGubun. makeList fills a fresh adapter from the cached parallel name/code arrays. While a
 * tab's arrays are still null, it instead starts a GetDataTask and shows a wait cover. onReceive
 * hides the cover, stores the parsed arrays and rebuilds the list only if G_DataGubun still names
 * that tab, so G_DataGubun and the arrays are state shared by makeList, onReceive and every row's
 * click handler.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.stealien.const_;

import java.util.ArrayList;

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListView;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.manager.ConversionPixelToDpi;

import org.json.JSONException;
import org.json.JSONObject;

public class Bank_Popup extends RelativeLayout implements View.OnClickListener, KiwoomHttpReceiver {
    /**
     * Task types passed into TaskParams and handed back to onReceive, which uses them to tell the
     * two fetches apart.
     */
    private static final int TASK_GETLIST_B = 0;
    private static final int TASK_GETLIST_J = 1;

    private Context mContext;
    /**
     * Message popup for failed responses and errors, separate from mPopupWindow, which holds this
     * view itself.
     */
    private SUIPopup mPopup;
    /**
     * Wait cover shown while a fetch runs; initControls adds it to mPopupWindow, not to this
     * layout.
     */
    private RelativeLayout mWaitLayout;

    private SUIPopup mPopupWindow;

    SUIButton mBtn11;
    SUIButton mBtn12;

    SUIListView data_list;
    ListView list_view;          // 리스트 뷰

    private BankAdapter m_Adapter;

    /**
     * Parallel arrays: index i of a name list and of its code list describe the same entry. Null
     * means the list is not loaded yet, which makes makeList fetch it.
     */
    String [] strBankList_B = null;
    String [] strBankCode_B = null;

    String [] strBankList_J = null;
    String [] strBankCode_J = null;

    /**
     * Request parameter names and values; each GetList call replaces both arrays, so they hold
     * only the latest request.
     */
    String[] m_strParam;
    String[] m_strValue;

    int m_nProcStat = 0;

    private OnBankCodeListener mListener;

    // 현재 표시 중인 목록 구분
    private String G_DataGubun = const_.S4(10005);

    public Bank_Popup(Context context) {
        super(context);
        mContext = context;

        mPopup = new SUIPopup(mContext);
        mPopup.setStyle(9);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(const_.S4(10006));
        inflater.inflate(R.layout.v_popup_bank_list, this);

        initControls();
    }

    /**
     * Sends one name/value pair with this popup as receiver and TASK_GETLIST_B as task type, so
     * the result arrives in onReceive's B branch. The cover shown here is hidden only by
     * onReceive.
     */
    public void GetList_B(){
        m_strParam = new String[1];
        m_strValue = new String[1];

        m_strParam[0] = const_.S4(10007);
        m_strValue[0] = const_.S4(10008);
        TaskParams params = new TaskParams(const_.S4(10009), m_strParam, m_strValue, Bank_Popup.this, TASK_GETLIST_B);
        mWaitLayout.setVisibility(View.VISIBLE);
        new GetDataTask().execute(params);
    }

    /**
     * Same as GetList_B but for the J list, answered in onReceive's TASK_GETLIST_J branch.
     */
    public void GetList_J(){
        m_strParam = new String[1];
        m_strValue = new String[1];

        m_strParam[0] = const_.S4(10010);
        m_strValue[0] = const_.S4(10011);
        TaskParams params = new TaskParams(const_.S4(10012), m_strParam, m_strValue, Bank_Popup.this, TASK_GETLIST_J);
        mWaitLayout.setVisibility(View.VISIBLE);
        new GetDataTask().execute(params);
    }

    /**
     * Called from the constructor after inflation, since findViewById needs the inflated children.
     * mWaitLayout and list_view must be assigned before the closing makeList call, because a first
     * call with no cached list reaches GetList_B or GetList_J, which show the cover.
     */
    public void initControls(){
        mPopupWindow = new SUIPopup(mContext);
        mPopupWindow.setStyle(12);
        mPopupWindow.setAutoClose(false);
        mPopupWindow.setView(Bank_Popup.this);
        // The window is shown as soon as it is built, and the controls below are set up while it
        // is open.
        onShow(true);

        mBtn11 = (SUIButton)findViewById(R.id.bank_btn);
        mBtn11.setText(const_.S4(10013));
        mBtn11.setTextColor(Color.WHITE);
        mBtn11.setFont(UIFont.defaultFontWithSize(14));
        mBtn11.setOnClickListener(this);
        mBtn11.setAutoOverlay(false);
        mBtn11.setEnableOverlay(false);

        mBtn12 = (SUIButton)findViewById(R.id.stock_btn);
        mBtn12.setText(const_.S4(10014));
        mBtn12.setTextColor(Color.GRAY);
        mBtn12.setFont(UIFont.defaultFontWithSize(14));
        mBtn12.setOnClickListener(this);
        mBtn12.setAutoOverlay(false);
        mBtn12.setEnableOverlay(false);

        list_view = (ListView)findViewById(R.id.data_list);
        m_Adapter = new BankAdapter();

        LayoutInflater waitLayoutInflater = (LayoutInflater)getContext().getSystemService(const_.S4(10015));
        View vwWaitLayout = waitLayoutInflater.inflate(R.layout.c_lluiwaitcover, null);
        RelativeLayout layout = (RelativeLayout)vwWaitLayout.findViewById(R.id.luiwaitcover_bg);

        mWaitLayout = layout;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.addView(layout, params);
        // Raised above the popup content, then hidden until a fetch starts.
        mWaitLayout.bringToFront();
        mWaitLayout.setVisibility(View.INVISIBLE);

        list_view.setAdapter(m_Adapter);

        makeList(G_DataGubun);
    }

    /**
     * An unknown gubun leaves the list unchanged. With no cached list this only starts a fetch and
     * returns. onReceive later rebuilds the list if that tab is still the one shown.
     */
    public void makeList(String data_gubun) {
        // Stored before any fetch starts, so onReceive can later check whether this tab is still
        // the one shown.
        G_DataGubun = data_gubun;
        if(data_gubun.equals(const_.S4(10016))){
            if(strBankList_B == null)
            {
                GetList_B();
                return;
            }
            // A new adapter is built each time instead of appending to the old one, so rows are
            // never doubled; a cache of 3 entries always gives exactly 3 rows.
            m_Adapter = new BankAdapter();
            for(int i=0; i< strBankList_B.length; i++){
                m_Adapter.add(strBankList_B[i]);
            }
        }else if(data_gubun.equals(const_.S4(10017))){
            if(strBankList_J == null)
            {
                GetList_J();
                return;
            }
            m_Adapter = new BankAdapter();
            for(int i=0; i< strBankList_J.length; i++){
                m_Adapter.add(strBankList_J[i]);
            }
        }else{
            return;
        }
        // Reached only after a cached list was copied; the fetch path and the unknown-gubun path
        // return above.
        list_view.setAdapter(m_Adapter);
    }

    @Override
    public void onClick(View v) {
        // Button 11 is highlighted and button 12 dimmed, then the list for gubun S4(10018) is
        // requested; the else branch mirrors this for button 12 and S4(10019).
        if(v.equals(mBtn11)){
            mBtn11.setBackgroundResource(R.drawable.tab_03_s);
            mBtn11.setTextColor(Color.WHITE);
            mBtn12.setBackgroundResource(R.drawable.tab_04_n);
            mBtn12.setTextColor(Color.GRAY);
            // A fresh empty adapter is attached before makeList, so the other tab's rows are not
            // shown while a first fetch is pending.
            m_Adapter = new BankAdapter();
            list_view.setAdapter(m_Adapter);
            makeList(const_.S4(10018));
        }else if(v.equals(mBtn12)){
            mBtn11.setBackgroundResource(R.drawable.tab_03_n);
            mBtn11.setTextColor(Color.GRAY);
            mBtn12.setBackgroundResource(R.drawable.tab_04_s);
            mBtn12.setTextColor(Color.WHITE);
            m_Adapter = new BankAdapter();
            list_view.setAdapter(m_Adapter);
            makeList(const_.S4(10019));
        }
    }

    @Override
    public void onReceive(JSONObject param, int nTaskType) {
        // Hidden first, so the cover also goes away on errors and on an unknown task type.
        mWaitLayout.setVisibility(View.INVISIBLE);

        if (TASK_GETLIST_B == nTaskType) {
            if (param != null) {
                try {
                    // getString throws JSONException for a missing key, so a response without
                    // RST_CODE or resp_mesg ends in the catch block's error popup.
                    String RST_CODE = param.getString("RST_CODE");
                    String strMesg = param.getString("resp_mesg").trim();
                    if (RST_CODE == null || !param.getString("RST_CODE").equals("OK")) {
                        mPopup.setTitle("알림");
                        mPopup.setText(strMesg);
                        mPopup.show();
                    } else {
                        // CNT gives the entry count, and keys are the index plus a suffix: CNT "2"
                        // reads 0_CODE_B, 0_NAME_B, 1_CODE_B and 1_NAME_B. The new arrays replace
                        // any earlier cache.
                        int nCount = Integer.parseInt(param.getString("CNT"));
                        int nCnt = nCount;
                        strBankList_B = new String[nCnt];
                        strBankCode_B = new String[nCnt];

                        for(int i = 0; i < nCount; i++)
                        {
                            String strCodeKey = Integer.toString(i) + "_CODE_B";
                            String strNameKey = Integer.toString(i) + "_NAME_B";
                            strBankCode_B[i] = param.getString(strCodeKey);
                            strBankList_B[i] = param.getString(strNameKey);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPopup.setTitle(const_.S4(10020));
                    mPopup.setText(const_.S4(10021));
                    mPopup.show();
                }
            } else {
                mPopup.setTitle(const_.S4(10020));
                mPopup.setText(const_.S4(10021));
                mPopup.show();
            }

            // A failed first fetch leaves the cache null, so nothing is rebuilt or redrawn, and
            // the next makeList for this tab fetches again.
            if (strBankList_B == null) {
                return;
            }

            // Rebuilt only while the B tab is shown. makeList attaches a new adapter, and
            // notifyDataSetChanged below redraws it.
            if (G_DataGubun.equals(const_.S4(10016))) {
                makeList(G_DataGubun);
            }
        }
        else if (TASK_GETLIST_J == nTaskType) {
            if (param != null) {
                try {
                    String RST_CODE = param.getString("RST_CODE");
                    String strMesg = param.getString("resp_mesg").trim();
                    if (RST_CODE == null || !param.getString("RST_CODE").equals("OK")) {
                        mPopup.setTitle("알림");
                        mPopup.setText(strMesg);
                        mPopup.show();
                    } else {
                        int nCount = Integer.parseInt(param.getString("CNT"));
                        int nCnt = nCount;
                        strBankList_J = new String[nCnt];
                        strBankCode_J = new String[nCnt];

                        for(int i = 0; i < nCount; i++)
                        {
                            // Keys use the _CODE_J and _NAME_J suffixes, built the same way as in
                            // the B branch.
                            String strCodeKey = Integer.toString(i) + "_CODE_J";
                            String strNameKey = Integer.toString(i) + "_NAME_J";
                            strBankCode_J[i] = param.getString(strCodeKey);
                            strBankList_J[i] = param.getString(strNameKey);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPopup.setTitle(const_.S4(10022));
                    mPopup.setText(const_.S4(10023));
                    mPopup.show();
                }
            } else {
                mPopup.setTitle(const_.S4(10022));
                mPopup.setText(const_.S4(10023));
                mPopup.show();
            }

            if (strBankList_J == null) {
                return;
            }

            // As in the B branch, the list is rebuilt only while the J tab's gubun is the one
            // shown.
            if (G_DataGubun.equals(const_.S4(10017))) {
                makeList(G_DataGubun);
            }
        }
        else {
            return;
        }

        // Acts on whichever adapter is attached now: the rebuilt one, or the one left there by an
        // earlier call.
        m_Adapter.notifyDataSetChanged();
    }

    /**
     * true shows the popup window holding this view and false closes it; a row click calls this
     * with false.
     */
    public void onShow(boolean bShow){
        if(bShow)
            mPopupWindow.show();
        else
            mPopupWindow.close();
    }

    /**
     * Replaces the cached B arrays, so a later makeList for that tab uses them without fetching.
     * Rows index into both arrays by the same position.
     */
    public void setBankCodeB(String[] strBankCode, String[] strBankList){
        strBankCode_B = strBankCode;
        strBankList_B = strBankList;
    }

    /**
     * Same as setBankCodeB, for the J arrays.
     */
    public void setBankCodeJ(String[] strBankCode, String[] strBankList){
        strBankCode_J = strBankCode;
        strBankList_J = strBankList;
    }

    /**
     * Must be set before any row is clicked, since the row handler calls mListener without a null
     * check.
     */
    public void setOnBankCodeListener(OnBankCodeListener listener){
        this.mListener = listener;
    }

    /**
     * Stored as the row's tag, so a recycled row reuses its label instead of looking it up again.
     */
    class BankHolder{
        SUILabel label;
    }

    class BankDTO{
        private String name;
        private String code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds only display names; a row's position is used as the index into the cached code and
     * name arrays, so the adapter is filled in the same order as those arrays, as makeList does.
     */
    class BankAdapter extends BaseAdapter {
        private ArrayList<String> m_List;
        private View convertView;

        public BankAdapter() {
            m_List = new ArrayList<String>();
        }

        public void add(String str) {
            m_List.add(str);
        }

        @Override
        public int getCount() {
            return m_List.size();
        }

        @Override
        public Object getItem(int position) {
            return m_List.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void remove(int position){
            m_List.remove(position);
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {

            // A null convertView means a new row is inflated and its label height set once; a
            // recycled row only gets new text and new listeners.
            View curView = convertView;
            SUILabel label;
            final Context context = parent.getContext();
            if (curView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(const_.S4(10004));
                curView = inflater.inflate(R.layout.bank_list, parent, false);

                label = (SUILabel) curView.findViewById(R.id.text_label);
                label.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(60);
                BankHolder holder = new BankHolder();
                holder.label = label;

                curView.setTag(holder);
            } else {
                label = ((BankHolder)curView.getTag()).label;
            }

            label.setText(m_List.get(pos));

            // 선택한 항목의 코드와 이름을 전달하고 팝업을 닫음
            curView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code and name stay empty strings when G_DataGubun matches neither S4(10002)
                    // nor S4(10003).
                    String code = "";
                    String name = "";
                    if(G_DataGubun.equals(const_.S4(10002))) {
                        code = strBankCode_B[pos];
                        name = strBankList_B[pos];
                    }
                    else if(G_DataGubun.equals(const_.S4(10003))) {
                        code = strBankCode_J[pos];
                        name = strBankList_J[pos];
                    }
                    mListener.onClickBankCode(code, name);
                    onShow(false);
                }
            });

            // Returning true consumes the long press, so no further long-click handling runs for
            // the row.
            curView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

            return curView;
        }

    }

    private AdapterView.OnItemClickListener onClickListItem = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    /**
     * Receives the clicked row's code and name just before the popup window closes.
     */
    public interface OnBankCodeListener{
        public void onClickBankCode(String _code, String _name);
    }
}
