/*
 * Implements an address-search popup: the user searches by keyword, pages through results, picks
 * one row, types a detail address, and has the server correct the combined address before it is
 * handed to a close listener. The search button runs requestAddress, which fills eight key/value
 * pairs through setInputValue and starts a GetDataTask tagged TASK_REQUESTADDRESS. onReceive
 * routes each reply by its task code: search replies go to ParseProcess, which fills
 * m_keyValueGrid and resets the selection flags. Scrolling near the end of the list calls
 * getNextData, which sends the stored continuation values and appends the next page. Selecting a
 * row sets m_nLinkIndex, and the detail button runs GetCorrectAddr, whose reply goes through
 * ParseCorrectAddr to a confirm modal whose second button calls onClose(true).
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.stealien.const_;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.lui.LLUITextInput;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIPopup;
import privovik.sui.SUIRadioButton;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.LogUtility;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the popup's content view and the receiver of its own network replies, so every
 * request started here reports back through onReceive on this object.
 */
public class Step4_UserInfo_AddressPopup extends LinearLayout implements HLUIComboButton.OnComboListener, android.view.View.OnClickListener, KiwoomHttpReceiver, HLUIComboButton.OnClick2Listener {
	/**
	 * Task codes passed into TaskParams and returned as the code argument of onReceive, which uses
	 * them to pick the parser for each reply.
	 */
	private static final int TASK_GETCORRECTADDR = 0;
	private static final int TASK_REQUESTADDRESS = 1;
	
	/**
	 * Set by casting the constructor's Context, so the popup can only be built from a
	 * BidaeMyeonMain_PopupView; any other context fails with a ClassCastException.
	 */
	private BidaeMyeonMain_PopupView 		m_Context;
	
	private SUIPopup			m_PopupNotice;	//팝업창
	private SUILabel				m_comboPopupCityLbl;	//시/도 선택 레이블
	private SUIRadioButton 				m_tabbarAddress;
	private SUIButton				m_btnPopupClose;
	private RelativeLayout			mWaitLayout;
	private View				m_viewPopupSearchTop;
	private LinearLayout			m_layoutPopupCombo;
	private SUICheckButton				m_checkStep4Btn1;
	private SUICheckButton				m_checkStep4Btn2;
	private SUIComboButton				m_comboPopupCity;

	private LLUITextInput			m_textInputSearch;
	private SUIButton				m_btnSearch;
	private LinearLayout			m_layoutContent;
	private LinearLayout			m_layoutDownArea;
	private View			m_layoutDownLine;
	private LLUITextInput 			m_textInputSangseResult;
	private LLUITextInput 			m_textInputSangseInput;
	private SUIButton 				m_btnSangseInput;

	/**
	 * Result rows keyed by list position. ParseProcess always inserts at keys size() onward, so
	 * the keys stay 0..n-1 without gaps, which getCount and getView rely on when they look rows up
	 * by position.
	 */
	private HashMap<Integer, AddressList> 	m_keyValueGrid;

	/**
	 * Server-side province codes indexed by the selected index of m_comboPopupCity. This array and
	 * the label list built in initComboValueProvince both hold 18 entries in matching order, so a
	 * combo index maps straight to its code.
	 */
	private String[]	m_ProvinceCode = 	{const_.S4(10538), const_.S4(10539), const_.S4(10540)
		, const_.S4(10541), const_.S4(10542), const_.S4(10543)
		, const_.S4(10544), const_.S4(10545), const_.S4(10546)
		, const_.S4(10547), const_.S4(10548), const_.S4(10549)
		, const_.S4(10550), "45", "46"
		, "47", "48", "50"};
	
	/**
	 * Continuation values copied from the last search reply and sent back in value[0] and value[1]
	 * of the next request; the search button empties them so a new search starts from the first
	 * page.
	 */
	private String m_strCNTN_GUBN 	= "";
	private String m_strNEXT_DATA 	= "";
	/**
	 * Position of the chosen row in m_keyValueGrid, or -1 when nothing is chosen; GetCorrectAddr
	 * treats -1 as an empty address.
	 */
	private int m_nLinkIndex	    = -1;
	/**
	 * Opaque value from onShow, returned unchanged as the first argument of OnPopupClose.
	 */
	private int m_nSelectIndex 		= 0;
	/**
	 * True while a next-page request is in flight, so ParseProcess appends rows instead of
	 * clearing the list; only the search button sets it back to false.
	 */
	private boolean	m_bSearchNext 	= false;

	/**
	 * Result fields filled by ParseCorrectAddr and passed to the listener in onClose(true).
	 * m_strHomeClsTp becomes "2" when the server returns a corrected address and "1" on the
	 * fallback path that keeps the row's own values.
	 */
	private String m_strPostNum1 	= "";
	private String m_strPostNum2 	= "";
	private String m_strCorrectAddr = "";
	private String m_strAddrSerial = "";
	private String m_strHomeClsTp = const_.S4(10551);

	private PopupListAdapter m_ListAdtScroll;
	private ListView						 m_ListScroll;
	/**
	 * 0 or 1 for the two check buttons; on tab 0 it is sent as value[3] plus one, so the server
	 * sees 1 or 2.
	 */
	private int 							 m_checkSearchTypeIndex = 0;	//지번 /도로명 ID 

	
	/**
	 * One flag per listed row, where 1 marks the single selected row. The array is rebuilt to the
	 * grid's size in setAddressList, and getView indexes it by position.
	 */
	private int arrRadioCheck[];
	/**
	 * Mirrors whether the last reply carried a non-blank NEXT_DATA; the scroll listener asks for
	 * another page only while this is true.
	 */
	private boolean m_moreNextData = true;
	
	private static final int LIST_COLOR_01 =  Color.argb(255, 255, 255, 255); //흰색
	private static final int LIST_COLOR_02 =  Color.argb( 153, 241, 241, 241); // 회색
	
	/**
	 * Outer popup window that hosts this view and the wait cover; m_PopupNotice is a separate
	 * popup used only for alerts.
	 */
	private SUIPopup			m_popupWindow; //상세 주소 입력 팝업
	
	private OnPopupCloseListener	mPopupCloseListener;

	private final String TEXT_INPUT_SANGSE_RESULT_HINT = const_.S4(10552);
	private final String TEXT_INPUT_SANGSE_INPUT_HINT = const_.S4(10553);
	/**
	 * Called only from onClose(true), after the detail-length check passes.
	 */
	public interface OnPopupCloseListener {	//구현함수
		public void OnPopupClose(int selectIndex, String postNum1, String postNum2, String correctAddr, String addrSerial, String homeClsTp);
	}

	/**
	 * Reads m_keyValueGrid and arrRadioCheck straight from the outer class. getItem and getItemId
	 * return fixed values, so callers must look rows up through the grid.
	 */
	private class PopupListAdapter extends BaseAdapter {
		private Step4_UserInfo_AddressPopup mContext;

		public PopupListAdapter(Step4_UserInfo_AddressPopup mContext) {
			super();
			this.mContext = mContext;
		}

		@Override
		public int getCount() {
			return m_keyValueGrid.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles convertView and inflates the row layout only when the list has none to
			// reuse.
			if (convertView == null){
//				 Layout Inflater 객체 생성
				LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(const_.S4(10532));
//				 Layout 생성
				convertView = inflater.inflate(R.layout.v_step4_userinfo_address_popup_listrow, null);
			}

			LinearLayout layoutHeader = (LinearLayout)convertView.findViewById(R.id.step4_popup_list_row_header);

			LinearLayout layouLabel0 = (LinearLayout)convertView.findViewById(R.id.step4_popup_list_row_label0);
			// Tapping the label selects the row, like the radio button and the header, and
			// updates m_nLinkIndex and the result field.
			layouLabel0.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position comes from the view's tag, which is reset on every bind below,
					// so a recycled row always reports the row it currently shows.
					int nPos = ((Integer) v.getTag()).intValue();
					m_nLinkIndex = nPos;
					// Clears every flag and then sets one, so at most one row is ever marked as
					// selected.
					for (int i = 0; i < arrRadioCheck.length; i++) {
						arrRadioCheck[i] = 0;
						if (i == nPos) {
							arrRadioCheck[i] = 1;
						}
					}
					m_ListAdtScroll.notifyDataSetChanged();
					// Passing false copies the chosen row's address into the result field, so
					// m_nLinkIndex has to be assigned before this call.
					changePopupLayout(false);
				}
			});
			layouLabel0.setTag(position);
			SUIButton btnRadio = (SUIButton)convertView.findViewById(R.id.step4_popup_list_row_check);
			// The radio image is sized to 13 units scaled by screen height, and the row header
			// below to 56.
			btnRadio.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(13);
			btnRadio.getLayoutParams().height  = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(13);
			btnRadio.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int nPos = ((Integer) v.getTag()).intValue();
					m_nLinkIndex = nPos;
					for (int i = 0; i < arrRadioCheck.length; i++) {
						arrRadioCheck[i] = 0;
						if (i == nPos)
							arrRadioCheck[i] = 1;
					}
					m_ListAdtScroll.notifyDataSetChanged();
					changePopupLayout(false);
				}
			});
			btnRadio.setTag(position);
			// A selected row shows the selected drawable on a grey header; every other row is
			// drawn white, so recycled views never keep a stale highlight.
			if(arrRadioCheck[position]==1)
			{
				btnRadio.setBackgroundResource(R.drawable.btn_radiobox_01_s);
				layoutHeader.setBackgroundColor(LIST_COLOR_02);
			}
			else
			{
				btnRadio.setBackgroundResource(R.drawable.btn_radiobox_01_n);
				layoutHeader.setBackgroundColor(LIST_COLOR_01);
			}

			SUILabel lblItem1 = (SUILabel)convertView.findViewById(R.id.step4_popup_list_row_label1);
			SUILabel lblItem2 = (SUILabel)convertView.findViewById(R.id.step4_popup_list_row_label2);
			lblItem1.setFont(UIFont.defaultFontWithSize(12));
			lblItem2.setFont(UIFont.defaultFontWithSize(12));
			lblItem1.setTextColorID(R.color.black);
			lblItem2.setTextColorID(R.color.black);
			lblItem2.setTextAutoFit(false);

			// The first label depends on the active tab: tab 1 places strAddressNumberJibun right
			// after strAddressNumber, while tab 0 rows carry an empty jibun value and show only
			// the number.
			if (m_tabbarAddress.getSelectButtonIndex() == 0) {
				lblItem1.setText(const_.S4(10533) + m_keyValueGrid.get(position).strAddressNumber + const_.S4(10534));
			} else {
				lblItem1.setText(const_.S4(10537) + m_keyValueGrid.get(Integer.valueOf(position)).strAddressNumber + m_keyValueGrid.get(position).strAddressNumberJibun + const_.S4(10534));
			}
			// The row's address text goes through a fixed substring substitution before display;
			// changePopupLayout applies a similar one for the result field.
			lblItem2.setText(m_keyValueGrid.get(Integer.valueOf(position)).strAddressResult.replace(const_.S4(10535), const_.S4(10536)));

			layoutHeader.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(56);
			layoutHeader.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int nPos = ((Integer) v.getTag()).intValue();

					m_nLinkIndex = nPos;
					for (int i = 0; i < arrRadioCheck.length; i++) {
						arrRadioCheck[i] = 0;
						if (i == nPos)
							arrRadioCheck[i] = 1;
					}
					m_ListAdtScroll.notifyDataSetChanged();
					changePopupLayout(false);
				}
			});
			// The header, label and radio button all carry the same tag and the same selection
			// logic, so a tap anywhere on the row selects it.
			layoutHeader.setTag(position);
			convertView.setClickable(true);
			return convertView;

		}

	}
	
	/**
	 * Shows the window first, then forces tab 0 and runs setTabState, which clears any earlier
	 * results, and finally resets the detail area.
	 */
	public void onShow(int nSelect) {

		m_nSelectIndex = nSelect;

		m_popupWindow.show(this);  //팝업 창 띄우기 
		m_tabbarAddress.setSelectButtonIndex(0);
		setTabState();
		changePopupLayout(true);
	}
	
	/**
	 * Encodes the corrected address as EUC-KR, where a Hangul syllable takes two bytes, and
	 * refuses to select it above 200 bytes. For example, 101 syllables make 202 bytes, so an alert
	 * appears and the popup stays open. If the encoding is unsupported, the check is skipped. A
	 * close without selection skips the listener.
	 */
	public void onClose(boolean bSelect) { //팝업창 닫기
		try {
			byte[] bytUtf8 = m_strCorrectAddr.getBytes("EUC-KR");
			
			if(bSelect && bytUtf8.length > 200)
			{
				m_PopupNotice.setTitle("알림");
				m_PopupNotice.setText("상세주소는 한글기준 100글자까지 입력 가능합니다.");
				m_PopupNotice.show();
				return;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if (bSelect && mPopupCloseListener != null) {
			//선택한 주소 데이터를 리스너에 전달
			mPopupCloseListener.OnPopupClose(m_nSelectIndex, m_strPostNum1, m_strPostNum2, m_strCorrectAddr, m_strAddrSerial, m_strHomeClsTp);

		}
		m_popupWindow.close();
	}
	
	/**
	 * Inflates the popup layout into this view before initControls, because initControls looks
	 * every control up by id inside that layout.
	 */
	public Step4_UserInfo_AddressPopup(Context context) {
		super(context);
		m_Context = (BidaeMyeonMain_PopupView) context;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService( const_.S4(10554) );
		inflater.inflate(R.layout.v_step4_userinfo_address_popup, this);
		initControls();
	}

	/**
	 * Builds both popups, wires every control and the paged list, then sets this view as the popup
	 * content and adds a hidden full-size wait cover above it.
	 */
	private void initControls() {
		
		m_popupWindow = new SUIPopup(m_Context);	//상세주소 팝업
		m_popupWindow.setStyle(15);
		m_popupWindow.setAutoClose(false);

		m_PopupNotice = new SUIPopup(m_Context);
		m_PopupNotice.setStyle(9);
		//팝업창
		m_tabbarAddress 		= (SUIRadioButton) 		findViewById(R.id.step4_popup_tab);
		initTabBar();

		m_btnPopupClose			= (SUIButton) 			findViewById(R.id.step4_popup_btn_close);
		ViewGroup.LayoutParams lpBtn1 = m_btnPopupClose.getLayoutParams();
		lpBtn1.width = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35);
		lpBtn1.height  = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35);
		m_btnPopupClose.setOnClickListener(this);

		m_viewPopupSearchTop	= (View) 		        findViewById(R.id.step4_popup_view_search_top);

		m_layoutPopupCombo		= (LinearLayout) 		findViewById(R.id.step4_popup_layout_combo);

		m_checkStep4Btn1 = (SUICheckButton) findViewById(R.id.step4_popup_radio_road);
		m_checkStep4Btn1.setImageResources(R.drawable.address_btn_radio_unselect, R.drawable.address_btn_radio_select);		
		m_checkStep4Btn1.setTitleText(const_.S4(10573));
		m_checkStep4Btn1.setFont(UIFont.defaultFontWithSize(12));
		// Whatever the checked argument says, the handler forces this button on and the other off,
		// so the pair behaves as one exclusive choice; setTabState then clears results that were
		// found with the old search type.
		m_checkStep4Btn1.setListener(new LLUICheckButton.OnCheckButtonListener() {			
			@Override
			public void onCheck(LLUICheckButton self, boolean checked) {
				m_checkSearchTypeIndex = 0;	//도로명 ID 
				m_checkStep4Btn1.setCheck(true);
				m_checkStep4Btn2.setCheck(false);
				
				setTabState();
			}
		});
		m_checkStep4Btn1.setMargin(0, 0, 0, 5);

		m_checkStep4Btn2 = (SUICheckButton) findViewById(R.id.step4_popup_radio_building);
		m_checkStep4Btn2.setImageResources(R.drawable.address_btn_radio_unselect, R.drawable.address_btn_radio_select);		
		m_checkStep4Btn2.setTitleText(const_.S4(10574));
		m_checkStep4Btn2.setFont(UIFont.defaultFontWithSize(12));
		m_checkStep4Btn2.setListener(new LLUICheckButton.OnCheckButtonListener() {
			
			@Override
			public void onCheck(LLUICheckButton self, boolean checked) {
				m_checkSearchTypeIndex = 1;
				
				m_checkStep4Btn1.setCheck(false);
				m_checkStep4Btn2.setCheck(true);
				
				setTabState();
			}
		});
		m_checkStep4Btn2.setMargin(0, 0, 0, 5);
		m_checkStep4Btn1.setCheck(true);

		m_comboPopupCityLbl = (SUILabel) findViewById(R.id.step4_popup_combo_city_label);
		m_comboPopupCityLbl.setFont(UIFont.defaultFontWithSize(12));
		m_comboPopupCityLbl.setTextColor(Color.BLACK);
		m_comboPopupCityLbl.setText(const_.S4(10575));
		m_comboPopupCity 		= (SUIComboButton)		findViewById(R.id.step4_popup_combo_city);
		m_comboPopupCity.setOnClick2Listener(this);
		// Fills the province list and then preselects its first entry, so the index read by
		// requestAddress and GetCorrectAddr starts in range.
		initComboValueProvince(m_comboPopupCity);
		m_comboPopupCity.setComboListSelect(0); //콤보상자 변수 초기화

		m_textInputSearch		= (LLUITextInput)		findViewById(R.id.step4_popup_textinput_search);
		m_textInputSearch.setBackgroundResource(R.drawable.address_input_bg);
		m_textInputSearch.setEditBoxPadding(10, 10);
		m_textInputSearch.SetButtonImage(R.drawable.address_btn_del_01_n);
		m_textInputSearch.setDeletBtnPadding(true, 5);
		m_textInputSearch.setLineVisible(false);
		m_textInputSearch.setTitle(const_.S4(10576));
		m_textInputSearch.setTitleVisible(false);
		m_textInputSearch.setTextSize(12);
		
		// When the search keyboard opens, the detail field titles are reset and the detail
		// keyboard is hidden, so only one of the two inputs is edited at a time.
		m_textInputSearch.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {			
			@Override
			public void onKeyboardShowEvent(boolean bShow) {
				if(bShow)
				{
					setInitSangseState();
					m_textInputSangseInput.hideKeyboard();
				}
			}
		});

		m_btnSearch				= (SUIButton) 			findViewById(R.id.step4_popup_btn_search);	//검색버튼
		m_btnSearch.setText(const_.S4(10577));
		m_btnSearch.setTextColor(Color.WHITE);
		m_btnSearch.setOnClickListener(this);

		m_layoutContent			= (LinearLayout) 		findViewById(R.id.step4_popup_layout_content); //콘텐츠 박스
		m_layoutDownArea		= (LinearLayout) 	    findViewById(R.id.step4_popup_layout_sangse);	//상세주소 등록 영역
		m_layoutDownLine		= findViewById(R.id.step4_popup_down_line);	//상세주소 등록 영역 구분선

		// The detail area stays invisible, still holding its space, until setAddressList shows it
		// once a page of results has arrived.
		setDownAreaVisible(false);

		m_textInputSangseResult	= (LLUITextInput) findViewById(R.id.step4_popup_textinput_sangse_result);
		m_textInputSangseResult.setTitle(const_.S4(10578));
		
		m_textInputSangseResult.setBackgroundResource(R.drawable.address_input_bg);
		m_textInputSangseResult.setEditBoxPadding(10, 10);
		m_textInputSangseResult.SetButtonImage(R.drawable.address_btn_del_01_n);
		m_textInputSangseResult.setDeletBtnPadding(true, 5);
		m_textInputSangseResult.setLineVisible(false);
		m_textInputSangseResult.setTitleVisible(false);
		// The result field is filled only by code from the selected row, through
		// changePopupLayout.
		m_textInputSangseResult.SetClickBackGround(); //지번/도로명/건물명 선택한 배경으로 교체 
		m_textInputSangseResult.SetButtonImage(0);
		m_textInputSangseResult.setTextSize(12);
		
		m_textInputSangseResult.setOnTextInputTouchListener(false);
		
		m_textInputSangseInput	= (LLUITextInput) findViewById(R.id.step4_popup_textinput_sangse_input);
		m_textInputSangseInput.setTitle(const_.S4(10579));
		
		m_textInputSangseInput.setEditBoxPadding(10, 10);
		m_textInputSangseInput.setDeletBtnPadding(true, 5);
		m_textInputSangseInput.SetButtonImage(R.drawable.address_btn_del_01_n);
		m_textInputSangseInput.setLineVisible(false);
		m_textInputSangseInput.setBackgroundResource(R.drawable.address_input_bg);
		m_textInputSangseInput.setTitleVisible(false);
		m_textInputSangseInput.setTextSize(12);	//상세주소 입력 텍스트 크기
		// Mirrors the search field's listener: opening this keyboard hides the search keyboard.
		m_textInputSangseInput.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
			
			@Override
			public void onKeyboardShowEvent(boolean bShow) {
				if(bShow)
				{
					m_textInputSearch.hideKeyboard();
				}
			}
		});
		

		m_btnSangseInput		= (SUIButton) 			findViewById(R.id.step4_popup_btn_sangse_input);
		m_btnSangseInput.setText(const_.S4(10580));
		m_btnSangseInput.setFont(UIFont.defaultFontWithSize(14));
		m_btnSangseInput.setTextColor(Color.WHITE);
		m_btnSangseInput.setOnClickListener(this);

		// The grid must exist before the list adapter is attached, because getCount reads its
		// size.
		m_keyValueGrid = new HashMap<Integer, AddressList>();

		changePopupLayout(true); //상세 주소 영역 초기화

		m_ListScroll	 		= (ListView) 		findViewById(R.id.step4_popup_listview);
		// Infinite scroll. loading starts true with previousTotalItemCount 0; when a first page of
		// 10 rows arrives, 10 > 0 sets loading false and stores 10. With 6 rows visible from index
		// 3, 10 - 6 = 4 <= 3 + 1, so the next page is requested and loading goes back to true.
		m_ListScroll.setOnScrollListener(new AbsListView.OnScrollListener() {	//스크롤시 이벤트 정의
			private int visibleThreshold = 1;
			private int previousTotalItemCount = 0;
			private boolean loading = true;
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) { 
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount,  int totalItemCount) {
				// When the list shrinks, as on a new search or tab change, the stored count drops
				// with it, and an empty list puts the listener back into waiting for a first page.
				if(!loading && totalItemCount < previousTotalItemCount) {
					previousTotalItemCount = totalItemCount;
					if(totalItemCount == 0) { loading = true; }
				}

				if(loading && totalItemCount > previousTotalItemCount) {
					loading = false;
					previousTotalItemCount = totalItemCount; //총 리스트 건수 
				}

				if(!loading && (totalItemCount - visibleItemCount)<= (firstVisibleItem + visibleThreshold) )// 목록 끝에 가까워지면 다음 데이터 요청
				{	
					// If getNextData refuses to send, for instance because the keyword is now too
					// short, loading stays true until the item count changes.
					if(m_moreNextData == true) { //next key 가 있을 시
						getNextData(); //패킷전송
						loading = true;
					}
				}

			}
		});

		m_ListAdtScroll = new PopupListAdapter(this);
		m_ListScroll.setAdapter(m_ListAdtScroll);

		// The wait cover is made visible just before each request and hidden in onReceive, so it
		// blocks the popup while a task runs.
		m_popupWindow.setView(this);

		// wait cover
		LayoutInflater inflaterCover = (LayoutInflater)this.getContext().getSystemService(
				const_.S4(10581));
		View viewCover = inflaterCover.inflate(R.layout.c_lluiwaitcover, null);
		mWaitLayout =  (RelativeLayout) viewCover.findViewById(R.id.luiwaitcover_bg);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		m_popupWindow.addView(mWaitLayout, params);
		mWaitLayout.bringToFront();
		mWaitLayout.setVisibility(View.INVISIBLE);
	}
	/**
	 * Restores the titles of the result and detail fields and greys the detail title.
	 */
	private void setInitSangseState()
	{
		m_textInputSangseResult.setTitle(const_.S4(10588));
		
		m_textInputSangseInput.setTitleColorGray(true);
		m_textInputSangseInput.setTitle(const_.S4(10589));
	}

	/**
	 * Only m_comboPopupCity gets the province labels; any other combo passed in gets an empty
	 * list. This view is registered as the combo listener, but onSelected ignores the event and
	 * the index is read later through getSelectIndex.
	 */
	private void initComboValueProvince(SUIComboButton comboView) {
		if( comboView.getChildCount() > 0 ) comboView.removeAllViews();

		
		HLUIComboParam icpParam = new HLUIComboParam();
		icpParam.m_iImageComboTitle	= R.drawable.address_combo_bg;
		icpParam.m_iComboTitleAlign	= Gravity.CENTER_VERTICAL | Gravity.LEFT;
		icpParam.m_iListWidth	    = 0;
		icpParam.m_iListHeight		= 320;
		icpParam.m_iCellHeight		= 60;
		icpParam.m_iMaxList			= 0;
		icpParam.m_uifFntTitle		= UIFont.defaultFontWithSize(12);
		icpParam.m_uifFntList		= UIFont.defaultFontWithSize(12);
		icpParam.m_goneHintTextArea = true;
		icpParam.m_iBottomBlankHeight = 0;
		icpParam.m_luibBlankButton = null;
		
		icpParam.m_coverView = null;

		Array<String> arrProvince = new Array<String>();
		
		if ( comboView.equals(m_comboPopupCity))
		{
			arrProvince.clear();
			arrProvince.add(new String[] { const_.S4(10562), const_.S4(10563), const_.S4(10564), 
					const_.S4(10565), const_.S4(10566), const_.S4(10567), 
					const_.S4(10568), const_.S4(10569), const_.S4(10570), 
					const_.S4(10571), const_.S4(10572), "충청북도", 
					"충청남도", "전라북도", "전라남도", "경상북도", "경상남도", "제주특별자치도"});
		}
		
		comboView.setInitValue(icpParam);
		comboView.setArrList(arrProvince);
		comboView.setListener(this);
	}

	/**
	 * Left empty because the chosen province is read when a request is built, not when it is
	 * picked.
	 */
	@Override
	public void onSelected(HLUIComboButton self, LLUIButton selector, int index) {

	}
	
	/**
	 * Sends the current search-field text together with the stored continuation values;
	 * m_bSearchNext is set first so that the reply is appended to the list.
	 */
	private void getNextData()
	{
		m_bSearchNext = true;
		boolean bRequest = requestAddress();  //검색조건 재검색 데이터 패킷 전송
		if(bRequest)
		m_layoutContent.setVisibility(View.VISIBLE);

	}
	
	/**
	 * Sends the selected row's address plus the typed detail for correction. It returns false and
	 * shows an alert when the address is shorter than 2 characters, when the detail fails the
	 * pattern, or when tab 0 has no province. It returns true once the task starts, and the reply
	 * reaches ParseCorrectAddr.
	 */
	public boolean GetCorrectAddr() {
		String strAddress1 = "";
		
		// A missing grid, no selection or an unknown key leaves the address empty, which
		// checkKeywordValidation then rejects with its own message.
		if(m_keyValueGrid == null || m_keyValueGrid.size() == 0 || m_nLinkIndex < 0 || m_keyValueGrid.get(m_nLinkIndex) == null) {
			strAddress1 = "";
		} else {
			strAddress1 = m_keyValueGrid.get(m_nLinkIndex).strAddressResult;
		}

		boolean isValid = checkKeywordValidation(strAddress1, const_.S4(10623));
		if (!isValid) {
			return false;
		}

		String strAddress2 = m_textInputSangseInput.GetText();
		
		String strPatternKorean = const_.S4(10624);
		Pattern p = Pattern.compile(strPatternKorean);
	    Matcher m = p.matcher(strAddress2);
	   
	    // matches() requires the whole detail string to fit the pattern, not just a part of it.
	    if(m.matches() == false)
	    {
	    	m_PopupNotice.setTitle(const_.S4(10625)); 		
			m_PopupNotice.setText(const_.S4(10626));
			m_PopupNotice.show();
			return false;
	    }
		
		
		int nSearchIndex = m_comboPopupCity.getSelectIndex();
		String strSearchCityID = "";
		
		if(m_tabbarAddress.getSelectButtonIndex() == 0)
		{
			if(nSearchIndex == -1) {
				m_PopupNotice.setTitle(const_.S4(10627)); 		
				m_PopupNotice.setText(const_.S4(10628));
				m_PopupNotice.show();
				return false;
			}
			// Only tab 0 sends a province code; tab 1 sends an empty value[4].
			strSearchCityID = m_ProvinceCode[nSearchIndex];
		}
	    
		// value[5] carries the joined address, while value[6] and value[7] carry the two parts
		// separately.
		String strAddress = strAddress1 + const_.S4(10629) + strAddress2;
		
		String[] key = new String[8];
		String[] value = new String[8];
		
		key[0] = const_.S4(10630);
		value[0] = "";
		key[1] = const_.S4(10631);
		value[1] = "";
		key[2] = const_.S4(10632);
		value[2] = const_.S4(10633); 
		key[3] = const_.S4(10634);
		key[4] = const_.S4(10635);
		
		if(m_tabbarAddress.getSelectButtonIndex() == 0) {
			value[3] = const_.S4(10636);
			value[4] = strSearchCityID;
		} else {
			value[3] = const_.S4(10637);		
			value[4] = "";
		}
		key[5] = const_.S4(10638);
		value[5] = strAddress;
		key[6] = const_.S4(10639);
		value[6] = strAddress1;
		key[7] = const_.S4(10640);
		value[7] = strAddress2;
		
		TaskParams taskParams = new TaskParams(const_.S4(10641), key, value, this, TASK_GETCORRECTADDR);
		
		mWaitLayout.setVisibility(View.VISIBLE);
		new GetDataTask().execute(taskParams);

		return true;
	}
	/**
	 * Shows the detail area and rebuilds the flags to the grid's current size, so after each page
	 * arrives no row, earlier pages included, appears selected.
	 */
	private void setAddressList() {
		setDownAreaVisible(true);
		
		arrRadioCheck = new int[m_keyValueGrid.size()];
		for(int i=0; i < arrRadioCheck.length; i++) {
			arrRadioCheck[i] = 0;
		}
		m_ListAdtScroll.notifyDataSetChanged();

	}
	private void setDownAreaVisible(boolean visible)
	{
		int _visibility = visible ? View.VISIBLE : View.INVISIBLE;
		m_layoutDownArea.setVisibility(_visibility);
		m_layoutDownLine.setVisibility(_visibility);
	}

	/**
	 * Configures the two-tab bar; changing tab reruns setTabState, which empties the list.
	 */
	private void initTabBar() {
		m_tabbarAddress.setListener(new LLUIRadioButton.OnRadioButtonListener() { //주소입력 라디오 박스

			@Override
			public void onSelected(LLUIRadioButton radio, LLUIButton selButton) {
				setTabState(); //도로명, 건물명 주소 선택
			}


		});
		
		LLUIRadioButtonParam rbParam = new LLUIRadioButtonParam();
		String arrButtonTitle[] = { const_.S4(10582), const_.S4(10583)  };
		Integer arrButtonImageN[] = { R.drawable.address_tab_03_n, R.drawable.address_tab_04_n };
		Integer arrButtonImageS[] = { R.drawable.address_tab_03_s, R.drawable.address_tab_04_s  };

		rbParam.m_iShowingBtnCnt			= 2;
		rbParam.m_uifFont					= UIFont.defaultFontWithSize(14);
		rbParam.m_uiSelFont					= UIFont.defaultFontWithSize(14);
		rbParam.m_narrBtnTitle.add(arrButtonTitle);
		rbParam.m_arrBtnNormalImageID.add(arrButtonImageN);
		rbParam.m_arrBtnSelectedImageID.add(arrButtonImageS);
		rbParam.m_iBackgroundImage	= 0;
		rbParam.m_iTextColor		= R.color.gray;
		rbParam.m_iSelectedTextColor= R.color.WHITE;
	    rbParam.m_iMarginWidth		= 0;
		m_tabbarAddress.setInitValue(rbParam);

		m_tabbarAddress.setSelectButtonIndex(0);
	}

	/**
	 * Hides both keyboards, clears the results and hides the detail area, then sets the search
	 * title from the tab and search type. The province combo shows only on tab 0; GONE on tab 1
	 * also frees its space.
	 */
	private void setTabState() {
		
		m_textInputSearch.hideKeyboard();		
		m_textInputSangseInput.hideKeyboard();

		m_layoutContent.setVisibility(View.INVISIBLE);
		m_keyValueGrid.clear();
		m_ListAdtScroll.notifyDataSetChanged();
		
		setDownAreaVisible(false);

		if (m_tabbarAddress.getSelectButtonIndex() == 0){
			m_textInputSearch.setTextSize(12);
			m_textInputSearch.setTitle(m_checkSearchTypeIndex == 0 ? const_.S4(10609) : const_.S4(10610));
			//지역 선택 하단 뷰를 노출 
			m_layoutPopupCombo.setVisibility(View.VISIBLE);
		}else {
			m_textInputSearch.setTextSize(12);
			m_textInputSearch.setTitle( const_.S4(10611));
			//지역 선택 하단 뷰를 숨김
			m_layoutPopupCombo.setVisibility(View.GONE);
		}
		changePopupLayout(true);
	}
	/**
	 * With true, hides the results and resets the result title. With false, writes the selected
	 * row's address into the result field, which requires m_nLinkIndex to be a key in the grid.
	 * Both paths reset the detail title.
	 */
	private void changePopupLayout(boolean bReset) {
		if(bReset)
		{
			m_layoutContent.setVisibility(View.INVISIBLE); //콘텐츠 숨김
			m_textInputSangseResult.setTitle(const_.S4(10555));	
		}
		else
		{

			String strAddressResult = m_keyValueGrid.get(m_nLinkIndex).strAddressResult.replace(const_.S4(10556), const_.S4(10557));
			m_textInputSangseResult.SetText(strAddressResult);
			
		}
		m_textInputSangseInput.setTitle(const_.S4(10558));
	}
	
	/**
	 * Treats null as empty and rejects fewer than 2 characters: "a" has length 1, so an alert with
	 * strMsg appears and false is returned.
	 */
	private boolean checkKeywordValidation(String strKeyword, String strMsg) {
		
		if(strKeyword == null)
		{
			strKeyword = "";
		}
		
		int nCount = strKeyword.length();
		
		if(nCount < 2)
		{
			m_PopupNotice.setTitle(const_.S4(10559));
			m_PopupNotice.setText(strMsg);
			m_PopupNotice.show();
			return false;
		}
		return true;
	}
	
	/**
	 * Validates the keyword and, on tab 0, a province choice before sending anything; false means
	 * no task was started and the wait cover stays hidden.
	 */
	private boolean requestAddress() {
		String strKeyword =  m_textInputSearch.GetText().toString();
			
		int nSelectIndex = m_comboPopupCity.getSelectIndex();
		
		boolean bValidation = checkKeywordValidation(strKeyword, const_.S4(10584));

		if(!bValidation)
			return false;
		
		if (m_tabbarAddress.getSelectButtonIndex() == 0){
			if(nSelectIndex == -1) {
				m_PopupNotice.setTitle(const_.S4(10585));
				m_PopupNotice.setText(const_.S4(10586));
				m_PopupNotice.show();
				
				return false;
			}
		}
		
		// Must match the eight slots that setInputValue writes.
		int nKeyLen = 8;

		String[] key = new String[nKeyLen];
		String[] value = new String[nKeyLen];

		setInputValue(key, value);
		TaskParams taskParams = new TaskParams(const_.S4(10587), key, value, this, TASK_REQUESTADDRESS);
		
		mWaitLayout.setVisibility(View.VISIBLE);
		new GetDataTask().execute(taskParams);

		return true;
	}

	/**
	 * Fills the caller's arrays in place. Tab 0 sends the search type and province code, tab 1
	 * sends fixed values in those slots, and both send the continuation values first and the
	 * keyword in slot 5. On tab 0 the combo index must not be -1, which requestAddress checks
	 * beforehand.
	 */
	private void setInputValue(String[] key, String[] value) {
		String strKeyword = m_textInputSearch.GetText().toString();

		if(m_tabbarAddress.getSelectButtonIndex() == 0) {
			int nSelectIndex = m_comboPopupCity.getSelectIndex();
			String strSelectedID = m_ProvinceCode[nSelectIndex];
			
			key[0] = const_.S4(10590);
			value[0] = m_strCNTN_GUBN;
			key[1] = const_.S4(10591);
			value[1] = m_strNEXT_DATA;
			key[2] = const_.S4(10592);
			value[2] = const_.S4(10593);
			key[3] = const_.S4(10594);
			value[3] = Integer.toString(m_checkSearchTypeIndex + 1); //선택한 검색 유형
			key[4] = const_.S4(10595);
			value[4] = strSelectedID;
			key[5] = const_.S4(10596);
			value[5] = strKeyword;
			key[6] = const_.S4(10597);
			value[6] = "";
			key[7] = const_.S4(10598);
			value[7] = "";
		} else {
			key[0] = const_.S4(10599).toString();
			value[0] = m_strCNTN_GUBN;
			key[1] = const_.S4(10600).toString();
			value[1] = m_strNEXT_DATA;
			key[2] = const_.S4(10601).toString();
			value[2] = const_.S4(10602).toString();
			key[3] = const_.S4(10603).toString();
			value[3] = "";
			key[4] = const_.S4(10604).toString();
			value[4] = const_.S4(10605).toString();
			key[5] = const_.S4(10606).toString();
			value[5] = strKeyword;
			key[6] = const_.S4(10607).toString();
			value[6] = "";
			key[7] = const_.S4(10608).toString();
			value[7] = "";
		}

	}

	/**
	 * Builds a text dump of the continuation value and each numbered row from a flat reply, and
	 * logs it only when bError is false.
	 */
	private void showResponseAddress(JSONObject j, boolean bError) throws JSONException {
		StringBuffer sb = new StringBuffer();
		sb.append(const_.S4(10612)+m_strNEXT_DATA+const_.S4(10613));

		int listCnt = Util.parseInteger(j.getString(const_.S4(10614)));
		sb.append(const_.S4(10615)+listCnt+const_.S4(10616));
		for(int i=0; i<listCnt; i++) {
			String strKey = "" + i;
			String sAddressNumber 			= j.getString(const_.S4(10617)+strKey);
			String sAddressResult = j.getString(strKey);

			sb.append(const_.S4(10618)+sAddressNumber+const_.S4(10619)+sAddressResult+const_.S4(10620));
		}

		if(!bError) {
			LogUtility.common_l(true, const_.S4(10621), const_.S4(10622)+sb.toString());
		}
	}
	
	/**
	 * On resp_gubn "0", an ADDR_CNT of "0" shows the server message, and otherwise the first
	 * ADDR_LIST item supplies the zip parts, address and serial. With DO_ZIP1 "123" and DO_ZIP2
	 * "45", the confirm text reads "[12345] " followed by the address. JSON errors are only
	 * printed.
	 */
	public void ParseCorrectAddr(JSONObject jResponse) {
		
		if(jResponse == null)
			return;
		
		try {
			if(jResponse.getString("resp_gubn").equals("0")) {
				String sCnt = jResponse.getString("ADDR_CNT");
				
				if(sCnt.equals("0")) {
					String sDealMsg = jResponse.getString("resp_mesg").trim();
					m_PopupNotice.setTitle("알림");
					m_PopupNotice.setText(sDealMsg);
					m_PopupNotice.show();
				}
				else {
					JSONArray jArray = jResponse.getJSONArray("ADDR_LIST");
					JSONObject item = jArray.getJSONObject(0);
					m_strPostNum1 = item.getString("DO_ZIP1");
					m_strPostNum2 = item.getString("DO_ZIP2");
					m_strCorrectAddr = item.getString("DO_ADDR");
					m_strAddrSerial = item.getString("NNMZ");
					m_strHomeClsTp = "2";
					confirmAddress("[" + m_strPostNum1 + m_strPostNum2 + "] " + m_strCorrectAddr);
				}

			} else {
				String sCode = jResponse.getString("resp_code");
				
				// For these two response codes the row's own number, jibun number and address plus
				// the typed detail are used instead, with an empty serial; any other code just
				// shows the server message.
				if(sCode.equals("505811") || sCode.equals("571758")) {
					m_strPostNum1 = m_keyValueGrid.get(m_nLinkIndex).strAddressNumber;
					m_strPostNum2 = m_keyValueGrid.get(m_nLinkIndex).strAddressNumberJibun;
					m_strCorrectAddr = m_keyValueGrid.get(m_nLinkIndex).strAddressResult + " " + m_textInputSangseInput.GetText();
					m_strAddrSerial = "";
					m_strHomeClsTp = "1";
					confirmAddress("[" + m_strPostNum1 + m_strPostNum2 + "] " + m_strCorrectAddr);
				}
				else {
					m_PopupNotice.setTitle("알림");
					m_PopupNotice.setText(jResponse.getString("resp_mesg").trim());
					m_PopupNotice.show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the address in a modal with a fixed second line. Only button index 1 finishes the
	 * selection through onClose(true); index 0 does nothing here.
	 */
	private void confirmAddress(String str) {
		int margin15 = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(15);
		int margin20 = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(20);
		
		LinearLayout llLayout = new LinearLayout(m_Context);
		SUILabel lblInfo1 = new SUILabel(m_Context);
		SUILabel lblInfo2 = new SUILabel(m_Context);

		llLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		llLayout.setOrientation(LinearLayout.VERTICAL);
		llLayout.setGravity(Gravity.CENTER);
		llLayout.setBackgroundColor(Color.WHITE);
		llLayout.setPadding(margin15, margin20, margin15, margin20);
		
		lblInfo1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		lblInfo1.setFont(UIFont.defaultFontWithSize(13));
		lblInfo1.setText(str);
		lblInfo1.setTextAutoFit(false);
		lblInfo1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lblInfo1.setBold();
		
		lblInfo2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		lblInfo2.setFont(UIFont.defaultFontWithSize(13));
		lblInfo2.setTextAutoFit(false);
		lblInfo2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lblInfo2.setPadding(0, margin20, 0, 0);
		lblInfo2.setText( const_.S4(10560));

		llLayout.addView(lblInfo1);
		llLayout.addView(lblInfo2);
		
		SUIListModal modal = new SUIListModal(m_Context, llLayout, 400, -2, 4);
		modal.setOKBtnTextColorID(R.color.POPUP_TITLE);
		modal.setCancelBtnTextColorID(R.color.POPUP_TITLE);
		modal.showAtLocationEx(m_popupWindow, const_.S4(10561));
		
		modal.setOnLUIModalListener(new SUIListModal.OnLUIModalListener() {
			@Override
			public void onBtnClick(int iBtnIndex) {
				switch(iBtnIndex) {
				case 0:
					break;
				case 1:
					onClose(true);
					break;
				}
			}
		});
	}

	/**
	 * Hides both keyboards before handling any button.
	 */
	@Override
	public void onClick(View v) {
		
		m_textInputSearch.hideKeyboard();		
		m_textInputSangseInput.hideKeyboard();
		
		if(v.equals(m_btnSearch)) //주소 검색 버튼
		{
			// A fresh search clears the selection and paging state, so ParseProcess replaces the
			// list instead of appending to it.
			m_nLinkIndex = -1;
			m_bSearchNext = false;
			m_strCNTN_GUBN = "";
			m_strNEXT_DATA = "";
			
			boolean bRequest = requestAddress();  //검색조건 패킷 전송
			if(bRequest)
			m_layoutContent.setVisibility(View.VISIBLE);

		} 
		else if(v.equals(m_btnPopupClose)) //상세주소 입력창 닫기
		{
			onClose(false);
		}
		else if(v.equals(m_btnSangseInput)) //상세주소 입력 버튼
		{
			GetCorrectAddr();
		}
		
	}

	@Override
	public void onReceive(JSONObject j, int code) {
		// The wait cover is hidden before routing, so it also disappears for null or failed
		// replies.
		mWaitLayout.setVisibility(View.INVISIBLE);
		
		if(code == TASK_GETCORRECTADDR)
		{
			ParseCorrectAddr(j);
			return;
		}
		
		if (TASK_REQUESTADDRESS == code) {
		
            // A null search reply is ignored; a non-"0" resp_gubn shows resp_mesg, and a
            // JSONException thrown by ParseProcess is caught and printed below.
            if (j == null)
				return;

            try {
            	//주소 검색 결과 패킷 받은후 resp_gubn 값이 0 일때 검색 결과 표출 아니면 에러메세지 표출 
				String sKey = j.getString("resp_gubn");
            	if(sKey.equals("0")) {
            		ParseProcess(j); //검색조건으로 데이터 받아오고 화면표출
            	}
            	else {
            		String sDealMsg = j.getString("resp_mesg").trim();
    				m_PopupNotice.setTitle("알림");
    				m_PopupNotice.setText(sDealMsg);
    				m_PopupNotice.show();
            	}
            	
            } catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Adds this page's rows at keys from the current size onward: with 10 rows held and a count of
	 * 5, rows 0..4 of the array become keys 10..14. A fresh search clears the grid first. The
	 * continuation values and m_moreNextData are stored before setAddressList refreshes the list.
	 */
	public void ParseProcess(JSONObject jResponse) throws JSONException {
		int totalCnt = Util.parseInteger(jResponse.getString(const_.S4(10642)));
		JSONArray rows = jResponse.getJSONArray(const_.S4(10643));
		if (!m_bSearchNext) {
			m_keyValueGrid.clear();
			m_ListAdtScroll.notifyDataSetChanged();

			setDownAreaVisible(false);
		}


		int nKeyIndex = m_keyValueGrid.size();
		
		if (m_tabbarAddress.getSelectButtonIndex() == 0){ //첫 번째 탭 선택시 검색 패킷 리스트 화면 표시값 담기
			// The loop runs over grid keys, and i - nKeyIndex turns each key back into an index
			// into this page's JSON array.
			for (int i = 0+nKeyIndex; i < totalCnt+nKeyIndex; i++) {
    			JSONObject item = rows.getJSONObject(i-nKeyIndex);
    			String sAddressNumber 			= item.getString(const_.S4(10644));
    			String sAddressResult = item.getString(const_.S4(10645));
    			AddressList pointItem = new AddressList();

    			pointItem.setAddressNumber(sAddressNumber);
    			pointItem.setAddressNumberJibun("");
    			pointItem.setAddressResult(sAddressResult);
    			m_keyValueGrid.put(i, pointItem);
    		}
		} else {
			for (int i = 0+nKeyIndex; i < totalCnt+nKeyIndex; i++) {
    			JSONObject item = rows.getJSONObject(i-nKeyIndex);

    			String sAddressNumber 			= item.getString(const_.S4(10646));
    			String sAddressNumberJibun 		= item.getString(const_.S4(10647));
    			String sAddressResult 			= item.getString(const_.S4(10648));
    			AddressList pointItem = new AddressList();

    			pointItem.setAddressNumber(sAddressNumber);
    			pointItem.setAddressNumberJibun(sAddressNumberJibun);
    			pointItem.setAddressResult(sAddressResult);

    			m_keyValueGrid.put(i, pointItem);
    		}
		}

		m_strCNTN_GUBN = jResponse.getString(const_.S4(10649));
		m_strNEXT_DATA = jResponse.getString(const_.S4(10650));
			// A whitespace-only continuation value counts as the last page.
			if(m_strNEXT_DATA.trim().length() > 0) {
				m_moreNextData = true;
			} else {
				m_moreNextData = false;
			}

		setAddressList();		
	}


	/**
	 * Plain holder for one result row; its fields start empty, and tab 0 rows keep an empty jibun
	 * value.
	 */
	private class AddressList {
		public String			 strAddressNumber 		= "";
		public String			 strAddressResult  		= "";
		public String			 strAddressNumberJibun 	= "";
		public void setAddressNumber	 	(String strAddressNumber)	{this.strAddressNumber = strAddressNumber;}
		public void setAddressNumberJibun	 	(String strAddressNumberJibun)	{this.strAddressNumberJibun = strAddressNumberJibun;}
		public void setAddressResult 		(String strAddressResult )		{this.strAddressResult  = strAddressResult;}

	}

	/**
	 * Tapping the province combo hides the search keyboard.
	 */
	@Override
	public void onClick2() {
		m_textInputSearch.hideKeyboard();
	}
	
	/**
	 * Stores the single listener that onClose(true) notifies; a later call replaces it, and null
	 * turns notification off.
	 */
	public void setOnPopupCloseListener(OnPopupCloseListener listener) {
		mPopupCloseListener = listener;
	}

}
