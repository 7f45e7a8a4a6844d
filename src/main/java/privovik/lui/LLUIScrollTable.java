/*
 * Builds a two-part Android table in which the header and every row are split at m_iFixCount into
 * a fixed left block and a right block that scrolls horizontally, with an optional second ListView
 * (mListFix) for the first m_iFixRowCount rows. setInitValue takes the LLUIScrollTableParam and
 * builds the header views, so it must run before setTableData, which splits the incoming TableData
 * rows between mTableDataFix and mTableData and binds each set to its own ListAdapter. Each
 * adapter inflates row layouts, creates one view per column according to the column type code, and
 * registers the row's scrolling half in mListScroll. A horizontal scroll of the header is stored
 * in m_CurX and replayed on all registered rows through moveScroll. The header check button writes
 * CHECK or UNCHECK down the whole check column, row check buttons write only their own cell, and
 * item clicks, end-of-list scrolling and button clicks are forwarded to the registered listeners.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.evladex.isa.R;

import rentebex.LColor;
import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.Array;
import raltavio.data.TableData;
import raltavio.datacontroller.RealtimeAdapter;

import unnamed.StringDecryptor;

/**
 * The table is its own listener for header arrow changes, scrolling and item clicks on both lists,
 * the header check button, and clicks on header buttons and toggle labels; createControl and the
 * header factory methods below wire these.
 */
public class LLUIScrollTable 
	extends RelativeLayout
	implements 
		LLUIArrowHScrollView.OnChangeArrowListener,
		AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener,
		LLUICheckButton.OnCheckButtonListener,
		View.OnClickListener
	{

	/**
	 * 고정된 헤더의 위치
	 * */
	private static final int FIX = 0;

	/**
	 * 스크롤되는 헤더의 위치
	 * */
	private static final int SCROLL = 1;

	
	/**
	 * Codes for setRealTimeType, which stores the chosen code in mRealtimeType.
	 */
	public static final int REAL_UPDATE_BY_KEYCOLUMN_DUP = 1;
	public static final int REAL_UPDATE_BY_KEYCOLUMN_NO_DUP = 2;
	
	/** 
	 * 첫번째 고정 ROW만 갱신
	 * */
	public static final int REAL_UPDATE_BY_FIXED_ROW = 3;
	
	/**
	 * 첫번째 고정 ROW로만 삽입
	 * */
	public static final int REAL_INSERT_BY_FIXED_ROW = 4;
	
	/**
	 * 첫번째 고정 ROW로만 삽입 - 최소화
	 * */
	public static final int REAL_INSERT_BY_FIXED_ROW_MIIN = 5;
	
	/************************
	 * 체크박스 관련 텍스트
	 */
	private static final String CHECK = StringDecryptor.decryptBytesL(
			-1006302268, 1504698178, -2044758716, 801169493, new byte[] {});
	/**
	 * CHECK and UNCHECK are the cell values that the header check handler onCheck writes into the
	 * check column and counts against mMaxCheckNumber; setTableData also writes UNCHECK down that
	 * column after every load.
	 */
	private static final String UNCHECK = StringDecryptor.decryptBytesJ(
			-290607538, -2003568758, new byte[] {}, 2038338878, -526104421);
	
	/**
	 * Row adapter shared by both lists: iType TYPE_FIX marks the adapter of the fixed-row list and
	 * TYPE_NORMAL the main list, which changes row colouring and per-column label backgrounds. All
	 * column layout comes from the outer mParam, so an adapter can only be built after
	 * setInitValue.
	 */
	private class ListAdapter extends ArrayAdapter<String[]>
	{

		public static final int TYPE_FIX = 0;
		public static final int TYPE_NORMAL = 1;
		/**
		 * Layout resource inflated for each new row; getView expects it to contain the
		 * luiTableRowFix and luiTableRow containers.
		 */
		int rowlayout;
		int iType;
		LayoutInflater vi;
		/**
		 * One flag per row. notifyDataSetChanged keeps it the same length as the data, while
		 * getCheckArray reads the table cells rather than these flags.
		 */
		ArrayList<Boolean> arrayChecks;
		
		public ListAdapter(Context context, int textViewResourceId, List<String[]> objects, int iType)
		{
			super(context, textViewResourceId, objects);
			
			// 체크 배열
			int size = objects.size();
			rowlayout = textViewResourceId;
			
			vi = LayoutInflater.from(context);
			arrayChecks = new ArrayList<Boolean>();
			// Post-decrement makes the loop run exactly objects.size() times, so every row starts
			// with a false flag; an empty list adds none.
			while(size-- > 0)
				arrayChecks.add(false);
			
			this.iType = iType;
			// Resets the outer highlighted-row index, so any earlier highlight is cleared whenever
			// a new adapter replaces an old one.
			mSelRow = -1;
		}

		/**
		 * Cell views are created only when convertView is null; recycled rows keep their child
		 * views and only get their colours and values rebound. The child layout therefore has to
		 * match the current mParam for every row the list hands back.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			RelativeLayout v = (RelativeLayout) convertView;

			final RelativeLayout layoutFix;
			final RelativeLayout layoutScroll;

			if (v == null)
			{
				// 고정영역 셋팅
				v = (RelativeLayout) vi.inflate(rowlayout, parent, false);

				layoutFix = (RelativeLayout) v.findViewById(R.id.luiTableRowFix);
				layoutScroll = (RelativeLayout) v
						.findViewById(R.id.luiTableRow);

				v.setFocusable(false);
				layoutFix.setFocusable(false);
				layoutScroll.setFocusable(false);

				// '셀 클릭 기능 활성화 관련
				if (mParam.m_blCellClick == true)
				{
					layoutFix.setBackgroundResource(R.drawable.v_selector_cellclick_focus);
					layoutScroll.setBackgroundResource(R.drawable.v_selector_cellclick_focus);
				}

				// Registering the scrolling half lets moveScroll shift it later, and moving it to
				// m_CurX right away lines a freshly created row up with the header's current
				// horizontal offset. Entries leave this list only in clearTable.
				mListScroll.add(layoutScroll);
				// 스크롤 이동 처리
				moveScroll(m_CurX);

				// 고정영역의 높이 계산
				ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
				if (layoutParams != null)
				{
					// Height is one scaled row height, and width spans the fixed and scrolling
					// column widths together, so the row is wider than the screen when the
					// scrolling part overflows.
					layoutParams.height = getChangeRateHeight(mParam.m_iRowHeight);
					layoutParams.width = getChangeRateWidth(getFixHeaderWidth() + getScrollHeaderWidth());
					v.setLayoutParams(layoutParams);
				}

				// 행생성
				createFixRow(layoutFix);
				createScrollRow(layoutScroll);
				
			}
			else
			{
				layoutFix = (RelativeLayout) v.findViewById(R.id.luiTableRowFix);
				layoutScroll = (RelativeLayout) v.findViewById(R.id.luiTableRow);
			}

			// Row view ids start at 1000, e.g. position 3 gets 1003.
			v.setId(1000+position);
			if (iType == TYPE_FIX)
			{
				// The first background is overwritten at once by the result of checkRowColor,
				// which is this same fixed-row colour unless a type 7 cell matches one of the
				// highlight patterns.
				v.setBackgroundResource(mParam.m_iFixRowBackColorID);
				v.setBackgroundResource(checkRowColor(mParam.m_iFixRowBackColorID, position));
			}

			else
			{
				// With m_bSelRowColor, the row at mSelRow is shown in LCOLOR_ANI_BG and other rows
				// alternate: positions 0, 2, 4 get LCOLOR_TABLE_ROW_ODD and positions 1, 3, 5 get
				// LCOLOR_TABLE_ROW_EVEN, because position 0 is the first row.
				if (mParam.m_bSelRowColor)
				{
					v.setBackgroundColor(position == mSelRow ? LColor.LCOLOR_ANI_BG : ((position % 2) == 0) ? LColor.LCOLOR_TABLE_ROW_ODD : LColor.LCOLOR_TABLE_ROW_EVEN);
				}
				else
				{
					int rowcolor;
					// Same alternation with resource ids, followed by checkRowColor, which can
					// replace the stripe colour with the Maesu or Maedo colour for the row.
					if ((position % 2) == 0)
					{
						v.setBackgroundResource(mParam.m_iRowColorOddID);
						rowcolor = mParam.m_iRowColorOddID;
					}
					else
					{
						v.setBackgroundResource(mParam.m_iRowColorEvenID);
						rowcolor = mParam.m_iRowColorEvenID;
					}
					v.setBackgroundResource(checkRowColor(rowcolor, position));
				}
			}



			// 값셋팅
			String[] data = null; 

			// The count check keeps getItem in range. When the row array is null or empty, no
			// values are bound, and a recycled row keeps whatever it showed before.
			if (getCount() > position)
				data = getItem(position);
			if (data != null && data.length > 0)
			{
				setFixRowView(layoutFix, position);
				setScrollRowView(layoutScroll, position);

				// With m_blSelectedView, the row at selectedIndex grows to two row heights and
				// hosts the single shared selectedView in its lower half (its top margin is one
				// row height). A View can have only one parent, so it is detached from its
				// previous row first.
				if (mParam.m_blSelectedView)
				{
					if (position == selectedIndex)
					{
						ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
						layoutParams.height = getChangeRateHeight(mParam.m_iRowHeight * 2);
						v.setLayoutParams(layoutParams);

						RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(LLUIScrollTable.this.getWidth(), getChangeRateHeight(mParam.m_iRowHeight));
						ps.topMargin = getChangeRateHeight(mParam.m_iRowHeight);
						selectedView.setLayoutParams(ps);
						if (selectedView.getParent() != null)
							((ViewGroup) selectedView.getParent()).removeView(selectedView);
						if (v.findViewById(selectedView.getId()) == null)
							v.addView(selectedView);
					}
					else
					{
						// Every other row returns to one row height and drops selectedView if this
						// recycled row was the one carrying it.
						ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
						layoutParams.height = getChangeRateHeight(mParam.m_iRowHeight);
						v.setLayoutParams(layoutParams);
						if (v.findViewById(selectedView.getId()) != null)
							v.removeView(selectedView);
					}
				}
			}
			
			return v;
		}

		/**
		 * Resizes arrayChecks to the current row count, keeping existing flags by index and adding
		 * false for new rows. For example, 3 old flags and 5 rows give the 3 old flags plus 2
		 * false; 5 old flags and 3 rows keep only the first 3.
		 */
		@Override
		public void notifyDataSetChanged()
		{
			// 체크 배열의 크기를 데이터 갯수에 맞춘다.
			int count = getCount();
			ArrayList<Boolean> oldChecks = arrayChecks;
			arrayChecks = new ArrayList<Boolean>();
			for (int i = 0; i < count; i++)
			{
				if (i < oldChecks.size())
					arrayChecks.add(oldChecks.get(i));
				else
					arrayChecks.add(false);
			}
			super.notifyDataSetChanged();
		}
		
		public void setRowColorChangeIndes(int i){
			mSelRow = i;
		}
		
		/**
		 * The result comes from the outer mTableData rather than arrayChecks: each row gives true
		 * when its check-column cell equals the value produced by StringDecryptor. Its length
		 * therefore follows mTableData, and rows held in mTableDataFix are not included.
		 */
		public ArrayList<Boolean> getCheckArray()
		{
			if( arrayChecks == null)
				return null;
			ArrayList<Boolean> checks = new ArrayList<Boolean>();
			for(int i = 0; i < mTableData.size(); i++)
			{
				int nColCheckbox = findCheckBtnIdx();
				checks.add(StringDecryptor.decryptBytesK(-1006387747, -1817792477, 356871329, new byte[] {}, -663282715).equals(mTableData.get(i)[nColCheckbox])? true: false);
			}
			
			return checks;
		}
		
		private void createFixRow(RelativeLayout layout)
		{
			// Sizes the fixed container to one scaled row height before setFixRow fills it with
			// cell views.
			ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
			if (layoutParams != null)
			{
				layoutParams.height = getChangeRateHeight(mParam.m_iRowHeight);
				layoutParams.width = getChangeRateWidth(getFixHeaderWidth() + mParam.m_iFixCount);
				layout.setLayoutParams(layoutParams);
			}
			setFixRow(layout);
		}

		private void createScrollRow(RelativeLayout layout)
		{
			// The scrolling container is as wide as the scaled sum of the scrolling column widths,
			// so it can be shifted by moveScroll without clipping its cells.
			ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
			if (layoutParams != null)
			{
				layoutParams.height = getChangeRateHeight(mParam.m_iRowHeight);
				layoutParams.width = getChangeRateWidth(getScrollHeaderWidth());
				layout.setLayoutParams(layoutParams);
			}
			setScrollRow(layout);
		}

		private void setFixRow(RelativeLayout layout)
		{

			// Adds one child per fixed column in column order, because setFixRowView finds column
			// i's view as child i. Every type from 0 to 7 adds exactly one view, with type 5 an
			// empty placeholder. The dividers are appended only after all cells, so they do not
			// disturb that indexing.
			for (int i = 0; i < mParam.m_iFixCount; i++)
			{
				// 뷰를 만든다.
				View iv = null;
				switch (mParam.m_iRowTypes[i])
				{
					case 0: // 텍스트 생성
					case 4: // 텍스트 생성
					case 7: // 텍스트 생성
						iv = createLabel(i, FIX);
						break;
					case 2: // 방향
						iv = createArrow(i, FIX, 1);
						break;
					case 3: // 체크버튼
						iv = createCheck(i, FIX);
						break;
					case 1:
						iv = createImage(i, FIX);
						break;
					case 6:
						iv = createButton(i, FIX);
						break;
					case 5:
						iv = new View(getContext());
						break;
				}
				if (iv != null)
					layout.addView(iv);
			}

			for (int i = 0; i < mParam.m_iFixCount; i++)
				layout.addView(createLine(i, FIX));
		}

		private void setScrollRow(RelativeLayout layout)
		{

			// Mirrors setFixRow for the columns from m_iFixCount on. Type 3 adds no view here, so
			// check buttons exist only in the fixed block.
			for (int i = mParam.m_iFixCount; i < mParam.m_iRowTypes.length; i++)
			{
				// 뷰를 만든다.
				View iv = null;
				switch (mParam.m_iRowTypes[i])
				{
					case 0: // 텍스트 생성
					case 4: // 텍스트 생성
					case 7: // 텍스트 생성
						iv = createLabel(i, SCROLL);
						break;
					case 2: // 방향
						iv = createArrow(i, SCROLL, 1);
						break;
					case 3: // 체크버튼 추가안함 고정행에만 들어가도록
						break;
					case 1: // 이미지 암표시
						iv = createImage(i, SCROLL);
						break;
					case 6:
						iv = createButton(i, SCROLL);
						break;
					case 5:
						iv = new View(getContext());
						break;
					default: // 문제있을때

						break;
				}
				if (iv != null)
					layout.addView(iv);
			}

			for (int i = mParam.m_iFixCount; i < mParam.m_iRowTypes.length; i++)
				layout.addView(createLine(i, SCROLL));
		}

		private void setFixRowView(RelativeLayout layout, int position)
		{
			// Rebinds a row's values into the views created by setFixRow; the view for column i is
			// child i, and its value is rowData[i].
			String[] rowData = (String[]) getItem(position);
			for (int i = 0; i < mParam.m_iFixCount; i++)
			{
				switch (mParam.m_iRowTypes[i])
				{
					case 0:
						LLUILabel LLUL = (LLUILabel) layout.getChildAt(i);
						if (LLUL != null)
							LLUL.setText(rowData[i]);
						break;

					case 2:
						LLUILabel aw = (LLUILabel) layout.getChildAt(i);
						// Util.getArrowImage maps the cell text to a drawable id, which is applied
						// as the label's background.
						int imageid = Util.getArrowImage(rowData[i]);
						aw.setBackgroundResource(imageid);
						break;

					case 6:
						LLUIButton btn = (LLUIButton) layout.getChildAt(i);
						if (btn != null)
							btn.setText(rowData[i]);

						// The row position becomes the button id, which the click handler in
						// createButton passes on as default_id. The cell text is replaced by a
						// fixed StringDecryptor caption, and the cell value only decides whether
						// the button is enabled, by comparing it with another StringDecryptor
						// value.
						btn.setId(position);
						if (btn != null)
						{
							btn.setText(StringDecryptor.decryptBytesJ(1800813215, -335006393, new byte[] {}, -1768910297, -459623680));
							if (StringDecryptor.decryptBytesA(new byte[] {-15}, -1422505242, 2075436249).equals(rowData[i]))
								btn.setEnable(true);
							else
								btn.setEnable(false);
						}
						break;

					case 1:
						LLUIImage LLUI = (LLUIImage) layout.getChildAt(i);
						// A cell equal to the StringDecryptor value clears the image. Any other
						// cell is parsed as a drawable resource id and applied only when the
						// result is non-zero, so a zero result leaves the image a recycled view
						// already had.
						if (rowData[i].equals(StringDecryptor.decryptBytesK(-1006387747, -1817792477, 356871329, new byte[] {}, -663282715)))
						{
							LLUI.setImageResource(0);
						}
						else
						{
							int res = Util.parseInteger(rowData[i]);
							if (res != 0)
								LLUI.setImageResource(res);
						}
						break;

					case 3:
						LLUICheckButton LLUCB = (LLUICheckButton) layout.getChildAt(i);
						// The cell chooses checked or unchecked by matching one of two
						// StringDecryptor values; a value matching neither leaves the button's
						// previous state. The row position stored as the id is what the listener
						// in createCheck uses as the row index.
						if (rowData[i].equals(StringDecryptor.decryptBytesK(-1006387747, -1817792477, 356871329, new byte[] {}, -663282715)))
						{
							LLUCB.setCheck(true);
						}
						else if (rowData[i].equals(StringDecryptor.decryptBytesE(-1676238508, new byte[] {-39}, -1830163274, -1819135653)))
						{
							LLUCB.setCheck(false);
						}
						LLUCB.setId(position);
						break;

					case 5:
						break;

					// Toggle column: while mToggleState holds true for key 4, the label shows the
					// column whose header type is 4 and uses this column's formatter. Otherwise it
					// shows the type 5 column and uses the next column's formatter. The i++ skips
					// that next column, whose value is shown here instead.
					case 4:
						// set Label
						LLUILabel Label = (LLUILabel) layout.getChildAt(i);
						if (Label != null)
						{
							String Data = null;
							if (mToggleState.get(4) == true)
							{
								Label.setFormatter(mParam.m_iRowFormats[i]);
								Data = rowData[findTypeIdx(4)];
							}
							else
							{
								Label.setFormatter(mParam.m_iRowFormats[i + 1]);
								Data = rowData[findTypeIdx(5)];
							}
							Label.setText(Data);
						}
						i++;
						break;

					case 7:
						LLUILabel stockRate = (LLUILabel) layout.getChildAt(i);
						if (stockRate != null)
							stockRate.setText(rowData[i]);

						// String.matches treats each StringDecryptor value as a regular
						// expression. A match on either of the first two sets RED text and a match
						// on any of the other three sets BLUE; otherwise the text colour is left
						// as it was.
						if( 	rowData[i].matches( StringDecryptor.decryptBytesD(new byte[] {},1033683898,-558298897, -894299343).toString())
							||	rowData[i].matches( StringDecryptor.decryptBytesI(1298036651, new byte[] {}, 1820146906, -1849957150, 1164794649).toString()))
						{
							stockRate.setTextColor(getResources().getColor(R.color.RED));
						}
						else if( 	rowData[i].matches( StringDecryptor.decryptBytesG(-717839663, -2129460582, 72111775, new byte[] {}))
								||	rowData[i].matches( StringDecryptor.decryptBytesL(-560359550, 46884158, 974855142, -1213515052, new byte[] {}))
								||	rowData[i].matches( StringDecryptor.decryptBytesK(-1222740614, -450604730, 1038259339, new byte[] {}, -1979465184)))
						{
							stockRate.setTextColor(getResources().getColor(R.color.BLUE));	// 파랑
						}		
						break;
				}
			}
		}

		private void setScrollRowView(RelativeLayout layout, int position)
		{
			// Same binding as setFixRowView for the scrolling columns. The container holds only
			// these columns, so column i is child i - m_iFixCount; e.g. with m_iFixCount 2, column
			// 5 is child 3.
			String[] rowData = (String[]) getItem(position);
			for (int i = mParam.m_iFixCount; i < mParam.m_iRowTypes.length; i++)
			{
				switch (mParam.m_iRowTypes[i])
				{
					case 0:
						LLUILabel LLUL = (LLUILabel) layout.getChildAt(i - mParam.m_iFixCount);
						// A row shorter than the column list leaves the extra labels with their
						// previous text instead of failing on the array index.
						if (LLUL != null && rowData.length > i)
							LLUL.setText(rowData[i]);
						break;

					case 2:
						LLUILabel aw = (LLUILabel) layout.getChildAt(i - mParam.m_iFixCount);
						int imageid = Util.getArrowImage(rowData[i]);
						((LLUILabel) aw).setBackgroundResource(Util.getArrowImage(rowData[i]));
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) aw.getLayoutParams();
						// Resizes the arrow to fit the chosen drawable: 15 by 15 scaled units for
						// c_arrow_bottom and c_arrow_top, and 12 by 10 for c_lower_arrow and
						// c_upper_arrow. It is then re-centred from ArrowLeftMargin; e.g. a column
						// width of 80 and an arrow width of 12 give leftMargin = ArrowLeftMargin +
						// 40 - 6.
						if (imageid == R.drawable.c_arrow_bottom || imageid == R.drawable.c_arrow_top)
						{
							params.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(15);
							params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(15);
							// rightMargin mirrors the centring offset so the arrow keeps the same
							// gap on both sides.
							params.leftMargin = ArrowLeftMargin + mParam.m_iRowWidths[i] / 2 - params.width / 2;
							params.rightMargin = mParam.m_iRowWidths[i] / 2 - params.width / 2;
						}
						else if (imageid == R.drawable.c_lower_arrow || imageid == R.drawable.c_upper_arrow)
						{
							params.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(12);
							params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(10);
							params.leftMargin = ArrowLeftMargin	+ mParam.m_iRowWidths[i] / 2 - params.width / 2;
							params.rightMargin = mParam.m_iRowWidths[i] / 2 - params.width / 2;
						}
						aw.setLayoutParams(params);

						break;

					case 6:
						LLUIButton btn = (LLUIButton) layout
								.getChildAt(i - mParam.m_iFixCount);
						if (btn != null)
							btn.setText(rowData[i]);

						btn.setId(position);
						if (btn != null)
						{
							btn.setText(StringDecryptor.decryptBytesJ(
									1800813215, -335006393, new byte[] {},
									-1768910297, -459623680));
							// Same enable rule as the fixed part: the caption is a fixed
							// StringDecryptor value, and the button is enabled only when the cell
							// equals another StringDecryptor value.
							if (StringDecryptor.decryptBytesA(
									new byte[] {-15}, -1422505242, 2075436249)
									.equals(rowData[i]))
								btn.setEnable(true);
							else
								btn.setEnable(false);
						}
						break;

					case 1:
						LLUIImage LLUI = (LLUIImage) layout.getChildAt(i
								- mParam.m_iFixCount);
						// Same image rule as the fixed part: the StringDecryptor value clears the
						// image, and a non-zero parsed cell value sets it.
						if (rowData[i].equals(StringDecryptor.decryptBytesK(
								-1006387747, -1817792477, 356871329,
								new byte[] {}, -663282715)))
						{
							LLUI.setImageResource(0);
						}
						else
						{
							int res = Util.parseInteger(rowData[i]);
							if (res != 0)
								LLUI.setImageResource(res);
						}
						break;

					case 3:
						break;

					case 5:
						break;

					case 4:
						// set Label
						LLUILabel Label = (LLUILabel) layout.getChildAt(i
								- mParam.m_iFixCount);
						if (Label != null)
						{
							String Data = null;
							// Same toggle logic as the fixed part; the i++ below skips the paired
							// column.
							if (mToggleState
									.get(4) == true)
							{
								Label.setFormatter(mParam.m_iRowFormats[i]);
								Data = rowData[findTypeIdx(4)];
							}
							else
							{
								Label.setFormatter(mParam.m_iRowFormats[i + 1]);
								Data = rowData[findTypeIdx(5)];
							}
							Label.setText(Data);
						}
						i++;
						break;

					case 7:
						LLUILabel stockRate = (LLUILabel) layout.getChildAt(i
								- mParam.m_iFixCount);
						if (stockRate != null)
							stockRate.setText(rowData[i]);
						// Text colouring uses the same five StringDecryptor patterns as the fixed
						// part, and they also feed checkRowColor.
						if (rowData[i]
								.matches(StringDecryptor.decryptBytesD(
										new byte[] {}, 1033683898, -558298897,
										-894299343).toString())
								|| rowData[i]
										.matches(StringDecryptor
												.decryptBytesI(1298036651,
														new byte[] {},
														1820146906,
														-1849957150,
														1164794649).toString()))
						{
							stockRate.setTextColor(getResources().getColor(
									R.color.RED)); // 빨강
						}
						else if (rowData[i]
								.matches(StringDecryptor.decryptBytesG(
										-717839663, -2129460582, 72111775,
										new byte[] {}))
								|| rowData[i]
										.matches(StringDecryptor
												.decryptBytesL(-560359550,
														46884158, 974855142,
														-1213515052,
														new byte[] {}))
								|| rowData[i]
										.matches(StringDecryptor
												.decryptBytesK(-1222740614,
														-450604730, 1038259339,
														new byte[] {},
														-1979465184)))
						{
							stockRate.setTextColor(getResources().getColor(
									R.color.BLUE));
						}
						break;

				}
			}
		}

		private int getChangeRateWidth(int width)
		{
			// Converts unscaled widths to pixels with the scroll-table width rate.
			return ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(width);
		}

		private int getLeftMargin(int index)
		{

			// Sums the unscaled row widths of all columns before index; e.g. widths {60, 80, 100}
			// and index 2 give 140.
			int width = 0;
			for (int i = 0; i < index; i++)
			{
				width += mParam.m_iRowWidths[i];
			}
			// 위치 컬럼 길이에 따라서 달라지게 한다.
			return width;

		}

		private int getFixHeaderWidth()
		{
			// Fixed-block width in unscaled units: taken from the m_rtRowCell rectangles when
			// header rectangles are configured, otherwise from m_iRowWidths.
			int width = 0;
			if (mParam.m_rtHeaderCell != null)
			{
				for (int i = 0; i < mParam.m_iFixCount; i++)
				{
					width += mParam.m_rtRowCell[i].width();
				}
			}
			else
			{
				for (int i = 0; i < mParam.m_iFixCount; i++)
				{
					width += mParam.m_iRowWidths[i];
				}
			}
			return width;
		}

		private int getScrollHeaderWidth()
		{
			// Sums the unscaled widths of every column from m_iFixCount to the end; e.g. widths
			// {60, 80, 100} with one fixed column give 180.
			int width = 0;
			for (int i = mParam.m_iFixCount; i < mParam.m_iRowWidths.length; i++)
			{
				width += mParam.m_iRowWidths[i];
			}
			return width;
		}

		@Override
		public void clear()
		{
			// Check flags are dropped together with the rows, so a later refill starts them from
			// an empty list.
			arrayChecks = new ArrayList<Boolean>();
			super.clear();
		}

		private ImageView createLine(int index, int type)
		{

			// Builds a 1-pixel vertical divider at the right edge of column index; a non-zero
			// m_iRowLine entry makes it transparent. In the scrolling block the fixed width is
			// subtracted because that container starts where the fixed columns end. For example,
			// widths {60, 80, 100}, one fixed column and index 2 give 140 + 100 - 60 + 1 = 181
			// before scaling.
			ImageView riv = new ImageView(getContext());
			RelativeLayout.LayoutParams params;

			// m_rtHeaderCell == null 여부에 따라서 가로길이 계산하는 부분을 분리함.
			if (mParam.m_rtHeaderCell == null)
			{
				switch (type)
				{
					case FIX:
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_iRowHeight));
						params.leftMargin = getChangeRateWidth((getLeftMargin(index) + mParam.m_iRowWidths[index]));
						if (mParam.m_iRowLine != null && mParam.m_iRowLine[index] != 0)
						{
							riv.setBackgroundResource(R.color.TRANSPARENT);
						}
						else
						{
							riv.setBackgroundResource(mParam.m_iLineDividerFixColorID);
						}
						break;
					case SCROLL:

						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_iRowHeight));
						params.leftMargin = getChangeRateWidth((getLeftMargin(index) + mParam.m_iRowWidths[index] - getFixHeaderWidth() + 1));
						if (mParam.m_iRowLine != null && mParam.m_iRowLine[index] != 0)
						{
							riv.setBackgroundResource(R.color.TRANSPARENT);
						}
						else
						{
							riv.setBackgroundResource(mParam.m_iLineDividerSclColorID);
						}
						break;
					default:
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_iRowHeight));
						params.leftMargin = getChangeRateWidth(
										(getLeftMargin(index)
											+ mParam.m_iRowWidths[index] 
											+ 1 ));
						if( mParam.m_iRowLine != null && mParam.m_iRowLine[index] != 0 )
						{
							riv.setBackgroundResource(R.color.TRANSPARENT);
						}
						else
						{
							riv.setBackgroundResource( mParam.m_iLineDividerSclColorID );							
						}
						break;
				}

			}
			else
			{
				switch (type)
				{
					case FIX:
						// With cell rectangles, the divider takes the height of the cell and sits
						// at the cell's right edge.
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_rtRowCell[index].height()));
						params.leftMargin = getChangeRateWidth((mParam.m_rtRowCell[index].left + mParam.m_rtRowCell[index].width()));
						if (mParam.m_iRowLine != null && mParam.m_iRowLine[index] != 0)
						{
							riv.setBackgroundResource(R.color.TRANSPARENT);
						}
						else
						{
							riv.setBackgroundResource(mParam.m_iLineDividerFixColorID);
						}
						break;
					case SCROLL:
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_rtRowCell[index].height()));
						params.leftMargin = getChangeRateWidth((mParam.m_rtRowCell[index].left + mParam.m_rtRowCell[index].width() - getFixHeaderWidth() + 1));
						if (mParam.m_iRowLine != null && mParam.m_iRowLine[index] != 0)
						{
							riv.setBackgroundResource(R.color.TRANSPARENT);
						}
						else
						{
							riv.setBackgroundResource(mParam.m_iLineDividerSclColorID);
						}
						break;
					default:
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_rtRowCell[index].height()));
						params.leftMargin = getChangeRateWidth((mParam.m_rtRowCell[index].left + mParam.m_rtRowCell[index].width() + 1));
						if (mParam.m_iRowLine != null && mParam.m_iRowLine[index] != 0)
						{
							riv.setBackgroundResource(R.color.TRANSPARENT);
						}
						else
						{
							riv.setBackgroundResource(mParam.m_iLineDividerSclColorID);
						}
						break;
				}

				// The divider is also offset by the cell's top, so multi-line cell layouts get
				// dividers at the right height.
				params.topMargin = mParam.m_rtRowCell[index].top;
			}

			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			riv.setLayoutParams(params);
			riv.setScaleType(ImageView.ScaleType.FIT_XY);
			return riv;
		}

		private RelativeLayout.LayoutParams setLayoutParams(int index, int type)
		{
			// Computes the frame of one row cell. With cell rectangles, size and position come
			// from m_rtRowCell; otherwise they come from the header widths and the header height.
			// Scrolling cells are shifted left by the fixed width. For non-button columns the
			// method returns early.
			RelativeLayout.LayoutParams params;
			if (mParam.m_rtHeaderCell != null)
			{

				params = new RelativeLayout.LayoutParams(getChangeRateWidth(mParam.m_rtRowCell[index].width()), getChangeRateHeight(mParam.m_rtRowCell[index].height()));

				switch (type)
				{
					case FIX:
						params.leftMargin = getChangeRateWidth(mParam.m_rtRowCell[index].left);
						break;
					case SCROLL:
						params.leftMargin = getChangeRateWidth(mParam.m_rtRowCell[index].left - getFixHeaderWidth());
						break;
					default:
						params.leftMargin = getChangeRateWidth(mParam.m_rtRowCell[index].left);
						break;
				}
				params.topMargin = getChangeRateHeight(mParam.m_rtRowCell[index].top);
				if (mParam.m_iRowTypes[index] != 6)
				{
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					return params;
				}
			}
			else
			{
				params = new RelativeLayout.LayoutParams(getChangeRateWidth(mParam.m_iHeaderWidths[index]), getChangeRateHeight(mParam.m_iHeaderHeight));
				switch (type)
				{
					case FIX:
						params.leftMargin = getChangeRateWidth(getLeftMargin(index));
						break;
					case SCROLL:
						params.leftMargin = getChangeRateWidth(getLeftMargin(index) - getFixHeaderWidth());
						break;
					default:
						params.leftMargin = getChangeRateWidth(getLeftMargin(index));
						break;
				}

				if (mParam.m_iRowTypes[index] != 6)
				{
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					return params;
				}
			}

			// 버튼은 상하좌우 여백을 준다.
			params.topMargin += ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(4);
			params.bottomMargin += ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(4);

			params.leftMargin += ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(4);
			params.rightMargin += ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(4);

			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			return params;
		}

		/**
		 * Left margin of the most recently created arrow cell; setScrollRowView starts from it
		 * when it re-centres an arrow after choosing its drawable.
		 */
		private int ArrowLeftMargin;

		private LLUILabel createArrow(int index, int type, int arrowtype)
		{
			LLUILabel arrow = new LLUILabel(getContext());
			// Starts from the full cell frame, then shrinks it to a 12 by 10 scaled arrow centred
			// horizontally. leftMargin grows by half the column width minus half the arrow width,
			// e.g. a 100 px column and a 12 px arrow add 44.
			RelativeLayout.LayoutParams params = setLayoutParams(index, type);
			ArrowLeftMargin = params.leftMargin;
			int colWidth = params.width;
			int colHeight = params.height;
			params.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(12);
			params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(10);

			// 컬럼 가운데에 화살표를 놓는다.
			params.leftMargin += colWidth / 2 - params.width / 2;
			params.rightMargin = colWidth / 2 - params.width / 2;

			params.addRule(RelativeLayout.CENTER_VERTICAL);
			arrow.setLayoutParams(params);
			arrow.setFocusable(false);
			arrow.setFID(mParam.m_iRowFIDs[index]);
			return arrow;
		}

		private LLUIButton createButton(final int index, int type)
		{
			LLUIButton button = new LLUIButton(getContext());
			// Text colour comes per column from m_iRowTextColor when that array is set, otherwise
			// from the shared id. The tag holds the column index and the id is later set to the
			// row position, and both reach OnTableButtonListener.onButtonClick.
			button.setLayoutParams(setLayoutParams(index, type));

			button.setGravity(mParam.m_iRowGravity[index]);

			button.setEnableOverlay(true);
			button.setTextColorID(mParam.m_iRowTextColor == null ? mParam.m_iRowTextColorID : mParam.m_iRowTextColor[index]);
			button.setBackgroundResource(R.color.TRANSPARENT);
			button.setFont(UIFont.defaultFontWithSize(mParam.m_iRowFontSize[index]));
			button.setTypeface(mParam.m_uifRowFont.type);
			button.setTag(index);
			button.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (mOnButtonListener != null)
					{
						int default_id = v.getId();
						int tag = ((Integer) v.getTag()).intValue();
						mOnButtonListener.onButtonClick(v, default_id, tag);
					}

				}
			});

			// With per-column row images, the button shows that image and starts disabled; binding
			// later enables it only for the matching cell value.
			if (mParam.m_iRowImage != null)
			{
				button.setBackgroundResource(mParam.m_iRowImage[index]);
				button.setEnable(false);

			}

			return button;
		}

		private LLUILabel createLabel(int index, int type)
		{
			LLUILabel label = new LLUILabel(getContext());
			// Applies per-column gravity, font size, colour type, formatter and FID from mParam,
			// plus horizontal padding of 5 scaled units.
			label.setLayoutParams(setLayoutParams(index, type));
			label.setGravity(mParam.m_iRowGravity[index]);
			label.setTextColorID(mParam.m_iRowTextColorID);
			label.setBackgroundResource(R.color.TRANSPARENT);
			label.setFont(UIFont.defaultFontWithSize(mParam.m_iRowFontSize[index]));
			label.setColorType(mParam.m_iRowLabelType[index]);
			label.setTypeface(mParam.m_uifRowFont.type);
			label.setFormatter(mParam.m_iRowFormats[index]);
			label.setFID(mParam.m_iRowFIDs[index]);
			label.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(5), 0, ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(5), 0);
			label.setExpandRect(true); // 높이 영역 넓히기
			// 라벨 컬럼 별로 백그라운드 색상 다르게 지정 (스크롤 되는 부분만)
			if(mParam.m_iColColorID != null && iType == TYPE_NORMAL)
				label.setBackgroundColor(mParam.m_iColColorID[index]);

			// 길이 (한줄, 두줄) 결정, 오토피트 결정
			if (mParam.m_bLabelAutoFit != null)
			{
				label.setTextAutoFit(mParam.m_bLabelAutoFit[index]);
				label.setLines(mParam.m_iEachLabelLine != null ? mParam.m_iEachLabelLine[index] : mParam.m_iLabelLine);
			}

			// The tag holds the column index and the unscaled sum of the fixed header widths. The
			// touch listener only records the touched label in mSelTableView and returns false, so
			// the list still handles the touch and onItemClick passes that label on.
			if (mParam.m_bUseHSangsePopup == true)
			{
				int[] tag = new int[2];
				tag[0] = index; // 0: 컬럼 인덱스
				// 1: 고정영역 너비 (Margin값 보정)
				for (int i = 0; i < mParam.m_iFixCount; i++)
					tag[1] += mParam.m_iHeaderWidths[i];

				label.setTag(tag);

				label.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						mSelTableView = v;
						
						return false;
					}
				});
			}

			return label;
		}

		private LLUIImage createImage(final int index, int type)
		{
			LLUIImage image = new LLUIImage(getContext());
			// Row images start empty; setFixRowView and setScrollRowView supply the drawable from
			// the cell value.
			image.setLayoutParams(setLayoutParams(index, type));
			image.setScaleType(ImageView.ScaleType.CENTER);
			image.setImageResource(0);
			image.setFocusable(false);
			return image;
		}

		private LLUICheckButton createCheck(int index, int type)
		{
			// Row check button. Its id is overwritten with the row position during binding, which
			// lets the listener write into the right row of this adapter's data.
			LLUICheckButton cb = new LLUICheckButton(getContext());
			cb.setLayoutParams(setLayoutParams(index, type));

			cb.setOnlyCheck(true);
			cb.setListener(new LLUICheckButton.OnCheckButtonListener()
			{
				@Override
				public void onCheck(LLUICheckButton v, boolean isCheck)
				{
					// Unchecking any single row also clears the header check box, because the
					// column is then no longer fully checked.
					if (!v.isCheck())
						mHeaderCheckBox.setCheck(false);

					final int row = v.getId();
					// The row is a position in this adapter's own data: the fixed rows or the others.
					final TableData rows = (iType == TYPE_FIX) ? mTableDataFix : mTableData;
					// Each branch writes its own StringDecryptor value into the check column of
					// that row, then reports the row to
					// OnScrollTableListener.onHeaderCheckedChanged.
					if (rows == null)
						return;
					if (v.isCheck())
					{
						rows.updateCell(row, findCheckBtnIdx(),
								StringDecryptor.decryptBytesI(-784545869, new byte[] {}, -1362630515, -1028579709, 1775109509));

						if (mOnLUITableListener != null)
							mOnLUITableListener.onHeaderCheckedChanged(v, true, row);
					}
					else
					{
						rows.updateCell(row, findCheckBtnIdx(),
								StringDecryptor.decryptBytesF(-1716669833, -243945521, new byte[] {101}, 405303254));
						if (mOnLUITableListener != null)
							mOnLUITableListener.onHeaderCheckedChanged(v, false,	row);
					}

				}
			});
			cb.setFocusable(false);

			cb.setId(index);

			return cb;
		}

		/**
		 * 비교 라벨 값에 따라 행 배경색을 결정한다.
		 */
		private int checkRowColor(int color, int position)
		{
			// Walks the column types, with cellIdx tracking the column. At the first type 7 cell
			// matching a red pattern it returns the Maesu colour, and at the first matching a blue
			// pattern it returns the Maedo colour. A type 7 cell matching neither does not stop
			// the search, and with no match the given colour is returned.
			int rowcolor = color;
			int cellIdx = 0;
			for (int type : mParam.m_iRowTypes)
			{
				if (type == 7)
				{
					String data[] = getItem(position);
					String text = data[cellIdx];

					if( 	text.matches( StringDecryptor.decryptBytesD(new byte[] {},1033683898,-558298897, -894299343).toString())
						||	text.matches( StringDecryptor.decryptBytesI(1298036651, new byte[] {}, 1820146906, -1849957150, 1164794649).toString()))
					{
						return R.color.ScrollTableRowMaesu;
					}
					else if( 	text.matches( StringDecryptor.decryptBytesG(-717839663, -2129460582, 72111775, new byte[] {}))
							||	text.matches( StringDecryptor.decryptBytesL(-560359550, 46884158, 974855142, -1213515052, new byte[] {}))
							||	text.matches( StringDecryptor.decryptBytesK(-1222740614, -450604730, 1038259339, new byte[] {}, -1979465184)))
					{
						return R.color.ScrollTableRowMaedo;// 파랑
					}
				}
				cellIdx++;
			}
			return rowcolor;
		}
	}

	/**
	 * One view shared by all rows; getView moves it into the row at selectedIndex, which is -1
	 * while no row is selected.
	 */
	protected LinearLayout selectedView;
	protected int selectedIndex;


	/**
	 * Header frame for column index: from the header rectangles when given, otherwise from header
	 * widths and header height. Scrolling header cells are shifted left by the fixed width,
	 * because their container starts after the fixed block.
	 */
	private RelativeLayout.LayoutParams setLayoutParams(int index, int type)
	{
		RelativeLayout.LayoutParams params;
		if (mParam.m_rtHeaderCell != null)
		{
			params = new RelativeLayout.LayoutParams(
						getChangeRateWidth(mParam.m_rtHeaderCell[index].width())
					,	getChangeRateHeight(mParam.m_rtHeaderCell[index].height()));		
			switch (type)
			{
				case FIX:
					params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left);
					break;
				case SCROLL:
					params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left - getFixHeaderWidth());
					break;
				default:
					params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left);
					break;
			}
			params.topMargin = mParam.m_rtHeaderCell[index].top;
		}
		else
		{
			params = new RelativeLayout.LayoutParams(getChangeRateWidth(mParam.m_iHeaderWidths[index]), getChangeRateHeight(mParam.m_iHeaderHeight));
			switch (type)
			{
				case FIX:
					params.leftMargin = getChangeRateWidth(getLeftMargin(index));
					break;
				case SCROLL:
					params.leftMargin = getChangeRateWidth(getLeftMargin(index) - getFixHeaderWidth());
					break;
				default:
					params.leftMargin = getChangeRateWidth(getLeftMargin(index));
					break;
			}
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		return params;
	}

	/** 데이터를 관리하는 자료구조 */
	protected TableData mTableData;
	/**
	 * Holds the first m_iFixRowCount rows when fixed rows are configured; otherwise it stays null,
	 * and all rows are held in mTableData.
	 */
	protected TableData mTableDataFix;

	/** 어뎁터 */
	protected ListAdapter mListAdapter;
	/**
	 * Adapter for mListFix, created only when m_iFixRowCount is above zero.
	 */
	protected ListAdapter mListAdapterFix;

	/** 고정영역 헤더뷰 */
	protected RelativeLayout mFixHeaderView;
	/**
	 * Scrolling halves of every row view created so far; moveScroll shifts them all together.
	 */
	protected ArrayList<RelativeLayout> mListScroll;

	/** 스크롤 영역 헤더뷰 */
	protected RelativeLayout mScrollHeaderView;

	/** 헤더용 스크롤뷰 */
	protected LLUIArrowHScrollView mFixHeaderRow;

	/** 좌우 방향 아이콘 */
	protected View mLeftArrow;
	protected View mRightArrow;

	/** 테이블 파라매터 클래스 */
	protected LLUIScrollTableParam mParam;

	/** 테이블 리스트 */
	protected ListView mList;
	protected ListView mListFix;

	/** 스크롤 Listener */
	protected OnScrollTableListener mOnLUITableListener;
	protected OnTableButtonListener mOnButtonListener;
	protected OnTableScrollListener mOnScrollListener;
	protected OnScrollStateChangedListener mOnScrollStateChangedListener;

	/** 현재 가로 스크롤 위치 */
	private int m_CurX;

	/** 스크롤의 끝에 왔는지 여부 */
	protected boolean bIsEndScroll;

	/** 헤더 뷰 */
	protected Array<View> mHeaderViews;

	/** 테이블 Hidden 여부 */
	protected boolean isHidden;

	/**
	 * 멀티체크가 가능할 경우 체크할수 있는 갯수
	 */
	protected int mMaxCheckNumber;

	/**
	 * Keyed by header type. createToggleLabel puts true for the toggle label's type, and onClick
	 * flips entry 4 to switch which column the toggle cells show.
	 */
	protected HashMap<Integer, Boolean> mToggleState; // TOGGLE기능
	protected LLUICheckButton mHeaderCheckBox;
	/**
	 * Set to LCOLOR_ANI_BG and hidden in createControl.
	 */
	private View m_AniBg; // 화면 저하 배경
	private AlphaAnimation m_AlphaAni;
	private Object[] m_Tag;

	/**
	 * Delegates to the main adapter, so fixed rows are not included; the result is null before the
	 * first setTableData and after clearTable.
	 */
	public ArrayList<Boolean> getCheckArray()
	{
		if (mListAdapter != null && mListAdapter.getCheckArray() != null)
			return mListAdapter.getCheckArray();
		else
			return null;
	}

	public LinearLayout getSelectedView()
	{
		return selectedView;
	}

		/**
		 * Inflates c_hluitable into this view with a LayoutInflater obtained from the context's
		 * system service, so createControl can find its children. mParam stays unset until
		 * setInitValue is called.
		 */
		public LLUIScrollTable(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(StringDecryptor.decryptBytesK(-55581845, 1806395989, 1795785687, new byte[] {}, -1557854710));
		mInflater.inflate(R.layout.c_hluitable, this);
		createControl();
		setDefault();
	}

	/**
	 * Same setup as the XML constructor, followed by setInitValue with the given parameters.
	 */
	public LLUIScrollTable(Context context, LLUIScrollTableParam param)
	{
		super(context);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(StringDecryptor.decryptBytesK(-55581845, 1806395989, 1795785687, new byte[] {}, -1557854710));
		mInflater.inflate(R.layout.c_hluitable, this);

		createControl();
		setDefault();

		setInitValue(param);

	}
	
	private void setDefault()
	{
		// mMaxCheckNumber -1 means the header check button checks every row with no limit;
		// selectedIndex -1 means no row is selected.
		isHidden = false;
		bIsEndScroll = false;
		mMaxCheckNumber = -1;
		selectedIndex = -1;
		m_CurX = 0;
	}

	public void setInitValue(LLUIScrollTableParam param)
	{
		// Order matters. setStyle runs before the header is built, makeHeaderView fills
		// mHeaderViews, addHeaderView places those views by column position, and then backgrounds
		// and selectedView are set. Calling this method again rebuilds the header views.
		mParam = param;
		mParam.setStyle(mParam.m_iStyle);
		makeHeaderView();
		addHeaderView();
		setHeaderView();
		setSelectedView();

	}

	/**
	 * Appends rows to mTableData. It needs an earlier setTableData, because mTableData and
	 * mListAdapter must already exist.
	 */
	public void setNextRequestData(TableData data)
	{
		addTable(data);
	}

	/**
	 * 테이블의 Hidden 여부를 결정한다.
	 * 
	 * @param isHidden
	 */
	public void setHidden(boolean isHidden)
	{
		this.isHidden = isHidden;
		// INVISIBLE hides the table but keeps its space in the layout.
		setVisibility(this.isHidden ? INVISIBLE : VISIBLE);

	}

	public boolean isHidden()
	{
		return isHidden;
	}

	/** 컨트롤 생성 */
	private void createControl()
	{
		// Looks up the children of the inflated layout and wires the listeners. The header scroll
		// view reports its x offset through onChangeX, which stores it in m_CurX for rows created
		// later and shifts the rows that already exist.
		mTableData = null;
		m_AniBg = findViewById( R.id.luiTable_AniView );
		m_AniBg.setBackgroundColor(LColor.LCOLOR_ANI_BG);
		m_AniBg.setVisibility(View.GONE);

		// 헤더뷰 만들기
		mFixHeaderView = (RelativeLayout) findViewById(R.id.luiTable_FixHeaderView);
		mScrollHeaderView = (RelativeLayout) findViewById(R.id.luiTable_FixHeaderRowView);
		mFixHeaderRow = (LLUIArrowHScrollView) findViewById(R.id.luiTable_FixHeaderRow);
		mFixHeaderRow
				.setOnChangeArrowListener(LLUIScrollTable.this);
		mFixHeaderRow.setOnChangeScrollListener(new LLUIArrowHScrollView.OnChangeScrollListener()
		{
			@Override
			public void onChangeX(int x)
			{
				m_CurX = x;
				moveScroll(x);
			}
		});


		
		// 리스트뷰 만들기
		mList = (ListView) findViewById(R.id.luiTable_FixList);
		// Both lists report scrolling and item clicks to this table. The scrolling cache is
		// disabled and the selector is transparent, so rows show only their own colours.
		mList.setOnScrollListener(this);
		mList.setOnItemClickListener(this);
		mList.setScrollingCacheEnabled(false);
		mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mList.setSelector(R.color.TRANSPARENT);

		mListFix = (ListView) findViewById(R.id.luiTable_FixList_FixRow);
		mListFix.setOnScrollListener(this);
		mListFix.setOnItemClickListener(this);
		mListFix.setScrollingCacheEnabled(false);
		mListFix.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListFix.setSelector(R.color.TRANSPARENT);

		mLeftArrow = findViewById(R.id.luiTable_LeftArrow);
		mLeftArrow.getLayoutParams().width = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidthforScrollTable(11);
		mLeftArrow.getLayoutParams().height = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidthforScrollTable(13);

		mRightArrow = findViewById(R.id.luiTable_RightArrow);
		mRightArrow.getLayoutParams().width = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidthforScrollTable(11);
		mRightArrow.getLayoutParams().height = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidthforScrollTable(13);

		mHeaderViews = new Array<View>();

		selectedView = new LinearLayout(getContext());
		mListScroll = new ArrayList<RelativeLayout>();

		mToggleState = new HashMap<Integer, Boolean>();

		mSelRow = -1;
	}

	private void setSelectedView()
	{
		// getWidth() is 0 before layout, but getView re-sizes selectedView to the table's width
		// whenever a row is selected. The fixed id lets getView find it inside a row.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getWidth(),
				mParam.m_iRowHeight);
		selectedView.setLayoutParams(params);
		selectedView.setId(100000);
		selectedView.setBackgroundColor(Color.argb(150, 255, 0, 0));
	}

	
	// 테이블 데이터 설정
	public void setTableData(TableData data)
	{
		// Null clears the table. If rows are already present, the new data replaces them.
		// Otherwise this is a first load: the data is split and adapters, widths, margins and
		// dividers are set up.
		if (data == null)
		{
			clearTable();
			return;
		}

		if (mTableData != null && mTableData.size() > 0)
		{
			// Without fixed rows, the new data replaces mTableData outright and gets a fresh
			// adapter, which also resets mSelRow.
			if (mParam.m_iFixRowCount == 0)
			{
				mTableData = data;
				mListAdapter = new ListAdapter(getContext(), R.layout.c_hluitablerow, mTableData, ListAdapter.TYPE_NORMAL);
				mList.setAdapter(mListAdapter);
			}
			else
			{
				// With fixed rows, the existing TableData objects are emptied and refilled, so the
				// adapters keep pointing at them. The first m_iFixRowCount rows go to
				// mTableDataFix; e.g. m_iFixRowCount 1 and 4 rows put row 0 in the fixed list and
				// rows 1 to 3 in the main list.
				mTableData.clear();
				mTableDataFix.clear();
				TableData tableDatas = null;
				for (int i = 0; i < data.size(); i++)
				{
					tableDatas = (mParam.m_iFixRowCount > i ? mTableDataFix: mTableData);
					tableDatas.add(data.get(i));
				}
			}
		}
		else
		{
			// First load: the same split as the refill case, but into newly created TableData
			// objects.
			if (mParam.m_iFixRowCount == 0)
				mTableData = data;
			else
			{
				// 고정 Row가 있을 경우
				mTableData = new TableData();
				mTableDataFix = new TableData();
				TableData tableDatas = null;
				for (int i = 0; i < data.size(); i++)
				{
					tableDatas = (mParam.m_iFixRowCount > i ? mTableDataFix : mTableData);
					tableDatas.add(data.get(i));
				}
			}

			ColorDrawable divider;
			if (mParam.m_iFixRowCount > 0)
			{ // 고정 Row가 있을 경우
				mListAdapterFix = new ListAdapter(getContext(), R.layout.c_hluitablerow, mTableDataFix, ListAdapter.TYPE_FIX);
				mListFix.setAdapter(mListAdapterFix);

				int fixWidth = 0;
				for (int i = 0; i < mParam.m_iHeaderWidths.length; i++)
					fixWidth += getChangeRateWidth(mParam.m_iHeaderWidths[i]);

				// Without fixed columns, the fixed-row list starts below the header.
				ViewGroup.LayoutParams fixlayoutParams = mListFix.getLayoutParams();
				if (mParam.m_iFixCount <= 0)
				{
					fixlayoutParams.width = getChangeRateWidth(fixWidth + mParam.m_iFixCount);
					((MarginLayoutParams)fixlayoutParams).topMargin = getChangeRateHeight(mParam.m_iHeaderHeight);
				}
				else
				{
					fixlayoutParams.width = getChangeRateWidth(fixWidth + mParam.m_iFixCount);
				}

				mListFix.setLayoutParams(fixlayoutParams);

				mListFix.setDividerHeight(0);

				mListAdapterFix.notifyDataSetChanged();

				// The fixed rows' bottom line view is hidden.
				View fixshadowView = findViewById(R.id.luiTable_FixList_FixRowLine);
				fixshadowView.setVisibility(View.GONE);
				
				View shadowView = findViewById(R.id.luiTable_FixList_shadow);
				
				mListAdapter = new ListAdapter(getContext(), R.layout.c_hluitablerow, mTableData, ListAdapter.TYPE_NORMAL);
				mList.setAdapter(mListAdapter);

				int width = 0;
				for (int i = 0; i < mParam.m_iHeaderWidths.length; i++)
					width += getChangeRateWidth(mParam.m_iHeaderWidths[i]);

				ViewGroup.LayoutParams layoutParams = mList.getLayoutParams();
				ViewGroup.LayoutParams layoutParamsShadow = shadowView.getLayoutParams();
				
				// Without fixed columns, the main list starts below the header and the fixed rows;
				// e.g. header 40, row 30 and 2 fixed rows give 100 before scaling. With fixed
				// columns it starts below the fixed rows only, and a 10-unit shadow view is placed
				// at the same top.
				if (mParam.m_iFixCount <= 0)
				{
					layoutParams.width = getChangeRateWidth(width + mParam.m_iFixCount);
					((MarginLayoutParams)layoutParams).topMargin = getChangeRateHeight(mParam.m_iHeaderHeight + (mParam.m_iRowHeight * mParam.m_iFixRowCount));
					mList.setLayoutParams(layoutParams);
				}
				else
				{
					layoutParams.width = getChangeRateWidth(width + mParam.m_iFixCount);
					((MarginLayoutParams)layoutParams).topMargin = getChangeRateHeight(mParam.m_iRowHeight * mParam.m_iFixRowCount);
					((MarginLayoutParams)layoutParamsShadow).topMargin = ((MarginLayoutParams)layoutParams).topMargin;
					
					((MarginLayoutParams)layoutParamsShadow).height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
					shadowView.setVisibility(View.VISIBLE);
					
					mList.setLayoutParams(layoutParams);
					shadowView.setLayoutParams(layoutParamsShadow);
				}

				divider = new ColorDrawable(getResources().getColor(mParam.m_iDividerColorID));
			}
			else
			{
				// No fixed rows: only the main list is set up, below the header when there are no
				// fixed columns.
				mListAdapter = new ListAdapter(getContext(), R.layout.c_hluitablerow, mTableData, ListAdapter.TYPE_NORMAL);
				mList.setAdapter(mListAdapter);

				int width = 0;
				for (int i = 0; i < mParam.m_iHeaderWidths.length; i++)
				{
					width += getChangeRateWidth(mParam.m_iHeaderWidths[i]);
				}

				ViewGroup.LayoutParams layoutParams = mList.getLayoutParams();

				if (mParam.m_iFixCount <= 0)
				{

					layoutParams.width = getChangeRateWidth(width + mParam.m_iFixCount);
					((MarginLayoutParams)layoutParams).topMargin = getChangeRateHeight(mParam.m_iHeaderHeight);
				}
				else
					layoutParams.width = getChangeRateWidth(width + mParam.m_iFixCount);

				mList.setLayoutParams(layoutParams);

				divider = new ColorDrawable(getResources().getColor(mParam.m_iDividerColorID));
			}

			// The main list gets a 1 px divider in m_iDividerColorID, while the fixed-row list has
			// divider height 0.
			mList.setDivider(divider);
			mList.setDividerHeight(1);
		}

		mListAdapter.notifyDataSetChanged();
		
		// After every load, each row of mTableData holds UNCHECK in the check column, whatever the
		// incoming data held there.
		if (findCheckBtnIdx() != -1)
			mTableData.updateColumn(findCheckBtnIdx(), UNCHECK);
	}
	
	public void clearTable()
	{
		
		// Drops both adapters and data sets, unchecks the header box, scrolls the header back to 0
		// and forgets the registered row views. The next setTableData therefore takes the
		// first-load branch and rebuilds the list layouts.
		if(mListAdapter != null)
		{
			mListAdapter.clear();
			mListAdapter.notifyDataSetChanged();
			mListAdapter = null;
		}
		if(mTableData != null)
		{
			mTableData.clear();
			mTableData = null;
		}
		if(mListAdapterFix != null)
		{
			mListAdapterFix.clear();
			mListAdapterFix.notifyDataSetChanged();
			mListAdapterFix = null;
		}
		if(mTableDataFix != null)
		{
			mTableDataFix.clear();
			mTableDataFix = null;
		}
		
		if(mHeaderCheckBox != null)
		{
			mHeaderCheckBox.setCheck(false);
		}

		if (mFixHeaderRow != null)
		{
			mFixHeaderRow.scrollTo(0, 0);
		}
			
		if( mListScroll != null)
		{
			mListScroll.clear();	
		}
		
		mSelRow = -1;
	}

	private void addTable(TableData data)
	{
		// Appends to the existing data and refreshes only the main list.
		mTableData.addTable(data);
		mListAdapter.notifyDataSetChanged();
	}
	
	private void moveScroll(int x)
	{
		// Keeps each row's vertical scroll and sets its horizontal scroll to x, so all rows move
		// with the header.
		for(RelativeLayout r: mListScroll)
			r.scrollTo(x, r.getScrollY());
	}

	private void makeHeaderView()
	{		
		makeFixHeaderView();
		makeScrollHeaderView();
	}

	private void makeFixHeaderView()
	{
		// 화살표 처리
		RelativeLayout.LayoutParams leftArrow = (RelativeLayout.LayoutParams) mLeftArrow.getLayoutParams();
		RelativeLayout.LayoutParams rightArrow = (RelativeLayout.LayoutParams) mRightArrow.getLayoutParams();
		// 화살표 위치 변경.
		leftArrow.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(mParam.m_iHeaderHeight)/2 - leftArrow.height/2;
		mLeftArrow.setLayoutParams(leftArrow);
		rightArrow.topMargin = leftArrow.topMargin;
		mRightArrow.setLayoutParams(rightArrow);
		
		mFixHeaderView.removeAllViews();
		// The fixed views must be created first, because the scrolling header views are appended
		// after them and addFixHeaderView takes the first m_iFixCount entries.
		mHeaderViews.clear();

		// Type 4 creates one toggle label and skips the next column, and types outside the switch
		// add nothing. In those cases mHeaderViews holds fewer entries than there are columns.
		for (int i = 0; i < mParam.m_iFixCount; i++)
		{
			switch (mParam.m_iHeaderTypes[i])
			{
				case 0: // 텍스트 생성
				case 7:
					mHeaderViews.add(createLabel(i, FIX));
					break;
				case 2: // 방향
					mHeaderViews.add(createArrow(i, FIX, 1));
					break;
				case 3: // 체크버튼
					mHeaderViews.add(createCheck(i, FIX));
					break;
				case 1:
					mHeaderViews.add(createImage(i, FIX));
					break;
				case 6:
					mHeaderViews.add(createButton(i, FIX));
					break;
				case 4:
					mHeaderViews.add(createToggleLabel(i, FIX));
					i++;
					break;
			}

		}
	}

	private void makeScrollHeaderView()
	{
		mScrollHeaderView.removeAllViews();
		// Appends the scrolling header views after the fixed ones. A type 4 column again consumes
		// the following column.
		for (int i = mParam.m_iFixCount; i < mParam.m_iHeaderTypes.length; i++)
		{
			switch (mParam.m_iHeaderTypes[i])
			{
				case 0: // 텍스트 생성
				case 7:
					mHeaderViews.add(createLabel(i, SCROLL));
					break;
				case 2: // 방향
					mHeaderViews.add(createArrow(i, SCROLL, 1));
					break;
				case 3: // 체크버튼
					mHeaderViews.add(createCheck(i, SCROLL));
					break;
				case 1: // 이미지 암표시
					mHeaderViews.add(createImage(i, SCROLL));
					break;
				case 6:
					mHeaderViews.add(createButton(i, SCROLL));
					break;
				case 4:
					mHeaderViews.add(createToggleLabel(i, SCROLL));
					i++;
					break;
			}
		}
	}

	private LLUIImage createArrow(int index, int type, int arrowtype)
	{
		// Header arrow: an LLUIImage in the full header cell, typed by arrowtype.
		LLUIImage image = new LLUIImage(getContext());
		image.setLayoutParams(setLayoutParams(index, type));
		image.setScaleType(ImageView.ScaleType.CENTER);
		image.setType(arrowtype);
		return image;
	}

	private LLUIButton createButton(int index, int type)
	{
		LLUIButton button = new LLUIButton(getContext());
		button.setLayoutParams(setLayoutParams(index, type));
		button.setGravity(mParam.m_iHeaderGravity[index]);
		button.setText((String) mParam.m_obHeaderTitle[index]);
		button.setTextColorID(mParam.m_iHeaderTextColor != null ? mParam.m_iHeaderTextColor[index] : mParam.m_iHeaderTextColorID);
		button.setBackgroundResource(R.color.TRANSPARENT);
		button.setFont(UIFont.defaultFontWithSize(mParam.m_iHeaderFontSize[index]));
		button.setTypeface(mParam.m_uifHeaderFont.type);
		// The id is the header type (6), which onClick uses to recognise header buttons. The tag
		// is the column index, passed to OnTableButtonListener with default_id -1.
		button.setId(mParam.m_iHeaderTypes[index]);
		button.setOnClickListener(this);
		button.setTag(index);
		if (mParam.m_iHeaderImage != null)
			button.setBackgroundResource(mParam.m_iHeaderImage[index]);
		return button;
	}

	private LLUICheckButton createCheck(int index, int type)
	{
		// The table is the listener of the header box, and only the most recently created one is
		// kept as mHeaderCheckBox; row check buttons clear it when unchecked.
		LLUICheckButton cb = new LLUICheckButton(getContext());
		cb.setLayoutParams(setLayoutParams(index, type));
		cb.setOnlyCheck(true);
		cb.setListener(this);
		mHeaderCheckBox = cb;
		return cb;
	}

	private LLUIImage createImage(int index, int type)
	{
		LLUIImage image = new LLUIImage(getContext());
		image.setLayoutParams(setLayoutParams(index, type));
		// For image columns, the header title entry is an Integer drawable id rather than a
		// String.
		image.setImageResource((Integer) mParam.m_obHeaderTitle[index]);
		image.setScaleType(ImageView.ScaleType.CENTER);
		return image;
	}

	private LinearLayout createLabel(int index, int type)
	{
		// The header text sits in a LinearLayout sized to the header cell and aligned by header
		// gravity. The label itself wraps its content, because the last setLayoutParams call
		// replaces the sized one.
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(setLayoutParams(index, type));
		layout.setGravity(mParam.m_iHeaderGravity[index]);
		layout.setPadding(0, 0, 0, 0);

		LLUILabel label = new LLUILabel(getContext());
		if (mParam.m_rtHeaderCell != null)
			label.setLayoutParams(new RelativeLayout.LayoutParams(getChangeRateWidth(mParam.m_rtHeaderCell[index].width()), getChangeRateHeight(mParam.m_rtHeaderCell[index].height())));
		else
			label.setLayoutParams(new RelativeLayout.LayoutParams(getChangeRateWidth(mParam.m_iHeaderWidths[index]), getChangeRateHeight(mParam.m_iHeaderHeight)));
		label.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		label.setText((String) mParam.m_obHeaderTitle[index]);
		label.setTextColorID(mParam.m_iHeaderTextColorID);
		label.setBackgroundResource(R.color.TRANSPARENT);
		label.setFont(UIFont.defaultFontWithSize(mParam.m_iHeaderFontSize[index]));
		label.setTypeface(mParam.m_uifHeaderFont.type);
		label.setExpandRect(true);
		layout.addView(label);
		return layout;
	}

	private ImageView createLine(int index, int type)
	{
		ImageView line = new ImageView(getContext());
		RelativeLayout.LayoutParams params;
		int lineColor;

		// Vertical divider after header column index. The last fixed column gets a full-height 1
		// px line in the fixed divider colour. Other columns get a 2 px line three quarters of the
		// header height, starting one eighth down so it is centred; e.g. height 40 gives a 30-unit
		// line at 5.
		if (mParam.m_rtHeaderCell != null)
		{
			switch (type)
			{
				case FIX:
					if (index == mParam.m_iFixCount - 1)
					{
						// 고정영역의 마지막 라인
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_rtHeaderCell[index].height()));
						params.topMargin = getChangeRateHeight(mParam.m_rtHeaderCell[index].top);
						params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left + mParam.m_rtHeaderCell[index].width());
						lineColor = mParam.m_iLineDividerFixColorID;
						break;
					}
					params = new RelativeLayout.LayoutParams(2, getChangeRateHeight(mParam.m_rtHeaderCell[index].height() / 4 * 3));
					params.topMargin = getChangeRateHeight(mParam.m_rtHeaderCell[index].height() / 8);
					params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left + mParam.m_rtHeaderCell[index].width() - 1);
					lineColor = mParam.m_iLineDividerHaederID;
					break;
				case SCROLL:
					params = new RelativeLayout.LayoutParams(2, getChangeRateHeight(mParam.m_rtHeaderCell[index].height() / 4 * 3));
					params.topMargin = getChangeRateHeight(mParam.m_rtHeaderCell[index].height() / 8);
					params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left + mParam.m_rtHeaderCell[index].width() - getFixHeaderWidth());
					lineColor = mParam.m_iLineDividerHaederID;
					break;
				default:
					params = new RelativeLayout.LayoutParams(2, getChangeRateHeight(mParam.m_rtHeaderCell[index].height() / 4 * 3));
					params.topMargin = getChangeRateHeight(mParam.m_rtHeaderCell[index].height() / 8);
					params.leftMargin = getChangeRateWidth(mParam.m_rtHeaderCell[index].left + mParam.m_rtHeaderCell[index].width());
					lineColor = mParam.m_iLineDividerHaederID;
					break;
			}
		}
		else
		{
			switch (type)
			{
				case FIX:
					if (index == mParam.m_iFixCount - 1)
					{
						// 고정영역의 마지막 라인
						params = new RelativeLayout.LayoutParams(1, getChangeRateHeight(mParam.m_iHeaderHeight));
						params.leftMargin = getChangeRateWidth(getLeftMargin(index) + mParam.m_iHeaderWidths[index]);
						lineColor = mParam.m_iLineDividerFixColorID;
						break;
					}
					params = new RelativeLayout.LayoutParams(2, getChangeRateHeight(mParam.m_iHeaderHeight / 4 * 3));
					params.topMargin = getChangeRateHeight(mParam.m_iHeaderHeight / 8);
					params.leftMargin = getChangeRateWidth(getLeftMargin(index) + mParam.m_iHeaderWidths[index] - 1);
					lineColor = mParam.m_iLineDividerHaederID;
					break;
				case SCROLL:
					params = new RelativeLayout.LayoutParams(2, getChangeRateHeight(mParam.m_iHeaderHeight / 4 * 3));
					params.topMargin = getChangeRateHeight(mParam.m_iHeaderHeight / 8);
					params.leftMargin = getChangeRateWidth(getLeftMargin(index) + mParam.m_iHeaderWidths[index] - getFixHeaderWidth());
					lineColor = mParam.m_iLineDividerHaederID;
					break;
				default:
					params = new RelativeLayout.LayoutParams(2, getChangeRateHeight(mParam.m_iHeaderHeight / 4 * 3));
					params.topMargin = getChangeRateHeight(mParam.m_iHeaderHeight / 8);
					params.leftMargin = getChangeRateWidth(getLeftMargin(index) + mParam.m_iHeaderWidths[index]);
					lineColor = mParam.m_iLineDividerHaederID;
					break;
			}
		}

		line.setBackgroundResource(lineColor);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// A zero or negative column width hides its divider by giving the line zero width.
		if (mParam.m_iHeaderWidths[index] <= 0)
			params.width = 0;
		line.setLayoutParams(params);
		line.setScaleType(ImageView.ScaleType.CENTER);
		return line;
	}

	private LinearLayout createToggleLabel(int index, int type)
	{
		// The label id is the header type (4), so onClick recognises it. mToggleState for that
		// type starts true, so the type 4 column is shown first.
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(setLayoutParams(index, type));
		layout.setGravity(mParam.m_iHeaderGravity[index]);
		layout.setBackgroundResource(R.drawable.c_toggle_list_table);
		layout.setPadding(0, 0, 0, 0);

		LLUILabel label = new LLUILabel(getContext());
		label.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		label.setText((String) mParam.m_obHeaderTitle[index]);
		label.setTextColorID(mParam.m_iHeaderTextColorID);
		label.setBackgroundResource(R.color.TRANSPARENT);
		label.setFont(UIFont.defaultFontWithSize(mParam.m_iHeaderFontSize[index]));
		label.setTypeface(mParam.m_uifHeaderFont.type);
		label.setId(mParam.m_iHeaderTypes[index]);
		mToggleState.put(mParam.m_iHeaderTypes[index], true);
		label.setOnClickListener(this);
		layout.addView(label);
		return layout;
	}

	private int getFixHeaderWidth()
	{
		// Unscaled width of the fixed header columns, taken from the header rectangles when given,
		// otherwise from the header widths.
		int width = 0;
		if (mParam.m_rtHeaderCell != null)
		{
			for (int i = 0; i < mParam.m_iFixCount; i++)
				width += mParam.m_rtHeaderCell[i].width();
		}
		else
		{
			for (int i = 0; i < mParam.m_iFixCount; i++)
				width += mParam.m_iHeaderWidths[i];
		}
		return width;
	}

	private int getLeftMargin(int index)
	{
		// Unscaled sum of the header widths before index; e.g. {60, 80, 100} and index 2 give 140.
		int width = 0;
		for (int i = 0; i < index; i++)
			width += mParam.m_iHeaderWidths[i];
		return width;
	}

	private void addHeaderView()
	{
		// 고정 영역 헤더뷰 추가
		addFixHeaderView();
		// 스크롤 영역 헤더뷰 추가
		addScrollHeaderView();
		// 고정 영역 헤더 라인 추가
		addFixHeaderLine();
	}

	private void addFixHeaderLine()
	{
		// One divider per fixed column, added after the header views so the views keep their
		// indices.
		for (int i = 0; i < mParam.m_iFixCount; i++)
		{
			mFixHeaderView.addView(createLine(i, FIX));
		}
	}
	
	private void addFixHeaderView()
	{
		// With no fixed columns, the fixed header is hidden.
		if (mParam.m_iFixCount <= 0) {
			mFixHeaderView.setVisibility(View.GONE);
			return;
		}
		
		for (int i = 0; i < mParam.m_iFixCount; i++)
			mFixHeaderView.addView(mHeaderViews.get(i));

		mFixHeaderView.getLayoutParams().height = getChangeRateHeight(mParam.m_iHeaderHeight); 
	}


	private void addScrollHeaderView()
	{
		// Each remaining header view is followed by its divider. createLine receives the list
		// position i as the column index.
		for (int i = mParam.m_iFixCount; i < mHeaderViews.size(); i++)
		{
			mScrollHeaderView.addView(mHeaderViews.get(i));
			mScrollHeaderView.addView(createLine(i, SCROLL));
		}

		mScrollHeaderView.getLayoutParams().height = getChangeRateHeight(mParam.m_iHeaderHeight);
	}

	private void addScrollHeaderLine()
	{
		// Adds a divider for each scrolling header entry, indexed by list position.
		for (int i = mParam.m_iFixCount; i < mHeaderViews.size(); i++)
		{
			mScrollHeaderView.addView(createLine(i, SCROLL));
		}
	}

	/**
	 * 대응되는 위치에 행을 삽입한다
	 * 
	 * @param index
	 * @param ss
	 */
	protected void insertRow(int index, String[] ss)
	{
		// The new row has one slot per column, so binding can index any column. The given values
		// are copied in only when index is below the current row count.
		String[] ns = new String[mParam.m_iRowTypes.length];
		if ( mListAdapter.getCount() > index)
			System.arraycopy(ss, 0, ns, 0, ss.length);
		
		mTableData.insertRow(index, ns);
		mListAdapter.notifyDataSetChanged();
	}

	/**
	 * 실시간 갱신 방식 설정
	 * */
	private int mRealtimeType = 0;
	
	public void setRealTimeType(int nType){
		mRealtimeType =  nType;
	}
	
	private int findDKEY(String dKEY)
	{
		// Linear search of mTableData for the first row whose key column equals dKEY. It returns
		// -1 when there is no key column or no row matches.
		int ColID = findIdxDKEY();
		if (ColID == -1)
			return -1;

		for (int i = 0; i < mTableData.size(); i++)
		{
			if (mTableData.get(i)[ColID].equals(dKEY))
			{
				return i;
			}
		}

		return -1;

	}
	
	private int findIdxDKEY()
	{
		for (int i = 0; i < mParam.m_iRowFIDs.length; i++)
		{
			if ( i == 9001)
				return i;
		}
		return -1;
	}
	
	private void UpdateByKeycolumnDup(RealtimeAdapter d)
	{
	}

	
	private void UpdateByKeycolumnNoDup(RealtimeAdapter d)
	{
		// Finds the row by the value for FID 9001 and overwrites only the columns whose FID has a
		// value, keeping the others. updateRow then refreshes the list.
		String key = d.StringForFID(9001);
		int idx = findDKEY(key);
		if (idx < 0) {
			return;		
		}
		else {
			String[] rowData = mTableData.get(idx);
			for (int i = 0; i < mParam.m_iRowTypes.length; i++)
			{
				String nVal = d.StringForFID(mParam.m_iRowFIDs[i]);
				if (nVal != null)
					rowData[i] = nVal;
			}
			
			updateRow(idx, rowData);
		}
	}

	
	private void UpdateByFixedRow(RealtimeAdapter d)
	{
		// Merges the available FID values into the first row of mTableData in place and refreshes
		// it.
		String[] rowData = mTableData.get(0);
		for (int i = 0; i < mParam.m_iRowTypes.length; i++)
		{
			String nVal = d.StringForFID(mParam.m_iRowFIDs[i]);
			if (nVal != null)
				rowData[i] = nVal;
		}
		
		updateRow(0, rowData);
	}
	

	private void InsertByFiexedRow(RealtimeAdapter d)
	{
		// Merges the available values into the current first row and inserts the result as a new
		// row 0.
		String[] rowData = mTableData.get(0);
		for (int i = 0; i < mParam.m_iRowTypes.length; i++)
		{
			String nVal = d.StringForFID(mParam.m_iRowFIDs[i]);
			if (nVal != null)
				rowData[i] = nVal;
		}
		
		insertRow(0, rowData);
	}
	
	/**
	 * 대응되는 스트링 행을 변경한다.
	 * 
	 * @param index
	 * @param rowData
	 */
	protected void updateRow(int index, String[] rowData)
	{
		// Replaces the row and refreshes only the main list.
		mTableData.updateRow(index, rowData);
		mListAdapter.notifyDataSetChanged();
	}


	private int findCheckBtnIdx()
	{
		// First column whose header type is 3, or -1 when there is none. Callers use it as the
		// check column in every row.
		for (int i = 0; i < mParam.m_iHeaderTypes.length; i++)
		{
			if (mParam.m_iHeaderTypes[i] == 3)
				return i;
		}
		return -1;
	}
	
	private int findTypeIdx(int type)
	{
		// First column whose header type equals type, or -1; the toggle logic uses it to find the
		// type 4 and type 5 columns.
		for (int i = 0; i < mParam.m_iHeaderTypes.length; i++)
		{
			if (mParam.m_iHeaderTypes[i] == type)
				return i;
		}

		return -1;
	}

	/************************************************
	 * -. 헤더의 토글 라벨 및 버튼 클릭 처리
	 ************************************************/
	@Override
	public void onClick(View v)
	{
		// Id 4 is the toggle label: the state flips, the label shows the title of the type 4 or
		// type 5 column, and the list is invalidated so rows rebind with the other column. Id 6 is
		// a header button, reported with default_id -1 and the column index from its tag.
		if (v.getId() == 4)
		{
			mToggleState.put(4, !mToggleState.get(4));
			String text = null;
			if (mToggleState.get(4) == true)
				text = (String) mParam.m_obHeaderTitle[findTypeIdx(4)];
			else
				text = (String) mParam.m_obHeaderTitle[findTypeIdx(5)];

			((LLUILabel) v).setText(text);

			if (mListAdapter != null)
				mListAdapter.notifyDataSetInvalidated();
		}
		else if (v.getId() == 6)
		{
			if (mOnButtonListener != null)
			{
				int tag = Integer.valueOf(((Integer) v.getTag()).toString());
				mOnButtonListener.onButtonClick(v, -1, tag);

			}
		}
	}

	/************************************************
	 * -. 화살표 방향 변경 함수
	 ************************************************/
	private void setArrow(int state)
	{
		// state says which arrows show: 0 none, 1 right only, 2 left only, 3 both; any other value
		// leaves them unchanged.
		switch (state)
		{
			case 0:
				mLeftArrow.setVisibility(View.INVISIBLE);
				mRightArrow.setVisibility(View.INVISIBLE);
				break;
			case 1:
				mLeftArrow.setVisibility(View.INVISIBLE);
				mRightArrow.setVisibility(View.VISIBLE);

				break;
			case 2:
				mLeftArrow.setVisibility(View.VISIBLE);
				mRightArrow.setVisibility(View.INVISIBLE);
				break;
			case 3:
				mLeftArrow.setVisibility(View.VISIBLE);
				mRightArrow.setVisibility(View.VISIBLE);
				break;
		}
	}

	/******************
	 * 리스트 버튼을 체크할 최대 값을 설정할수 있다
	 *****************/
	public void setMaxCheckNumber(int number)
	{
		// -1, set by setDefault, means no limit.
		mMaxCheckNumber = number;
	}

	@Override
	public boolean onChangeArrow(int state)
	{
		setArrow(state);
		return true;
	}

	@Override
	public void onCheck(LLUICheckButton view, boolean isCheck)
	{
		// Checking with no limit writes CHECK to every row. With a limit, the existing CHECK cells
		// are counted first, then UNCHECK cells are checked from the top until the count reaches
		// the limit; e.g. limit 3 with 1 row already checked checks the next 2 unchecked rows.
		// Unchecking writes UNCHECK everywhere.
		if(mListAdapter != null)
		{
			if (isCheck)
			{
				if (mMaxCheckNumber == -1)
				{
					mTableData.updateColumn(findCheckBtnIdx(), CHECK);
				}
				else
				{
					int nCheckCount = 0; 
					for( int i=0 ;i < mTableData.size(); i++)
					if( mTableData.get(i)[findCheckBtnIdx()].equals(CHECK) )
					{
						nCheckCount++;
					}

					for (int i = 0; i < mTableData.size(); i++)
					{
						if (nCheckCount >= mMaxCheckNumber)
							break;

						String value = mTableData.get(i)[findCheckBtnIdx()];
						if (value.equals(UNCHECK))
						{
							mTableData.updateCell(i, findCheckBtnIdx(), CHECK);
							nCheckCount++;
						}
					}
				}
			}else
			{
				mTableData.updateColumn(findCheckBtnIdx(), UNCHECK);
			}
		}
	
		// The listener gets row -1 to show that the header box changed, and the list then rebinds
		// so the row buttons follow the cells.
		if(mOnLUITableListener != null)
		{
			mOnLUITableListener.onHeaderCheckedChanged(view, view.isCheck(), -1);
		}
		
		if(mListAdapter != null)
			mListAdapter.notifyDataSetInvalidated();
	}

	
	public int getFirstVisiblePos()
	{
		// Refers to the main list only; fixed rows are not counted.
		return mList.getFirstVisiblePosition();
	}
	
	public void setFirstVisiblePos(int position)
	{
		mList.setSelection(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// With m_blSelectedView, clicking the selected row again deselects it, and clicking any
		// other row moves the selection there.
		if (mParam.m_blSelectedView)
		{
			if (selectedIndex == position)
				selectedIndex = -1;
			else
				selectedIndex = position;

			if (mListAdapter != null)
				mListAdapter.notifyDataSetInvalidated();
		}

		// item을 클릭하면 리스너로 전달한다.
		if (mOnLUITableListener != null && (parent.equals(mList) || parent.equals(mListFix)))
		{
			// Main-list positions are shifted by m_iFixRowCount so the listener sees indices into
			// the full data; e.g. with 2 fixed rows, main-list position 0 is reported as 2. The
			// last view is mSelTableView, which stays null unless labels with m_bUseHSangsePopup
			// have been touched.
			if (parent.equals(mList))
				mOnLUITableListener.onItemClick(parent, view, position + mParam.m_iFixRowCount, id,
						mSelTableView);
			else if (parent.equals(mListFix))
				mOnLUITableListener.onItemClick(parent, view, position, id,
						mSelTableView);
			else
				return;
		}
	}

	public TableData getTableData()
	{
		return mTableData;
	}

	private View mSelTableView;
	
	/************************************************
	 * -. 리스너 Interface용 클래스 - 스크롤뷰 리스너
	 ************************************************/
	public interface OnScrollTableListener
	{
		public void onItemClick(AdapterView<?> parent, View view, int position, long id, View selectedView);
		
		public void onScrollEnd();

		public void onHeaderCheckedChanged(LLUICheckButton v, boolean isChecked, int indexId);
	}

	public void setOnLUITableListener(OnScrollTableListener listener)
	{
		mOnLUITableListener = listener;
	}

	/**
	 * Only the main list is tracked. While the last item is visible (first + visible == total),
	 * onScrollEnd and the scroll listener fire on every scroll callback, not just once;
	 * onScrollEnd also needs mTableData to exist.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

		if (view.equals(mList) && firstVisibleItem + visibleItemCount == totalItemCount)
		{
			bIsEndScroll = true;

			if (bIsEndScroll)
			{
				if (mOnLUITableListener != null && mTableData != null)
					mOnLUITableListener.onScrollEnd();
				if (mOnScrollListener != null)
					mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
		else if (view.equals(mList) && firstVisibleItem + visibleItemCount < totalItemCount)
		{
			bIsEndScroll = false;
		}
	}

	/************************************************
	 * -. 리스너 Interface용 클래스 - 스크롤,아이템선택 리스너
	 ************************************************/
	public interface OnTableScrollListener
	{
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount);
	}

	/************************************************
	 * -. 리스너 Interface용 클래스 - 스크롤 상태변화 기능 생성(더보기 호출용)
	 ************************************************/
	public interface OnScrollStateChangedListener
	{
		public void onScrollStateChanged(AbsListView view, int scrollState);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Forwarded unchanged for both lists.
		if (mOnScrollStateChangedListener != null)
		{
			mOnScrollStateChangedListener.onScrollStateChanged(view, scrollState);
		}
	}

	/************************************************
	 * -. 스크롤 리스너 설정
	 ************************************************/
	public void setOnLUITableListener(OnTableScrollListener listener)
	{
		// Overload of setOnLUITableListener, chosen by listener type; it sets the scroll listener
		// that fires at the end of the list.
		mOnScrollListener = listener;
	}

	/************************************************
	 * -. 스크롤 상태변화 리스너 설정(더보기 호출용)
	 ************************************************/
	public void setOnScrollStateChangedListene(OnScrollStateChangedListener listener)
	{
		// Receives scroll state changes from both lists.
		mOnScrollStateChangedListener = listener;
	}

	/************************************************
	 * -. 리스너 Interface용 클래스 - Button Click Listener
	 ************************************************/
	public interface OnTableButtonListener
	{
		public void onButtonClick(View view, int default_id, int index);
	}

	public void setOnButtonListener(OnTableButtonListener listener)
	{
		mOnButtonListener = listener;
	}


	private int getChangeRateWidth(int width)
	{
		// Same width scaling as the adapter's helper, applied to header sizes.
		return ConversionPixelToDpi.conversionPixelToPixelAtRateWidthforScrollTable(width);

	}

	private int getChangeRateHeight(int height)
	{
		// Converts unscaled heights to pixels with the height rate.
		return ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(height);

	}
	
	private void setHeaderView()
	{
		// Both header blocks use the same background, m_iHeaderBGColorID.
		setFixHeaderView();
		setScrollHeaderView();
	}

	private void setFixHeaderView()
	{
		mFixHeaderView.setBackgroundResource(mParam.m_iHeaderBGColorID);
	}


	private void setScrollHeaderView()
	{
		mScrollHeaderView.setBackgroundResource(mParam.m_iHeaderBGColorID);
	}
	
	public void notifyDataSetChanged(){
		// Refreshes only the main list; the fixed-row list is not notified.
		if(mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Row highlighted when m_bSelRowColor is on; -1 means none. It is reset by createControl,
	 * clearTable and every new ListAdapter.
	 */
	private int mSelRow;
}
