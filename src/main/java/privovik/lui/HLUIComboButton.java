/*
 * A LinearLayout combo box: a title label, with an optional hint label above it, that opens a
 * drop-down ListView of strings and reports the picked row. setInitValue must run first. It
 * converts the HLUIComboParam sizes, builds the labels, list, adapter, cover layout and
 * PopupWindow, and resets state. setArrList then fills the rows, and setArrValues supplies a
 * parallel value list. onClick positions the list with setListView and shows it; a row tap goes
 * through onItemClick to setComboListSelect, which updates the title, notifies OnComboListener and
 * closes. selectedIndex, where -1 means nothing is chosen, is the state shared by the title, the
 * getters and the adapter.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.List;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;

import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.Array;

import unnamed.StringDecryptor;

/**
 * Acts as its own listener: onClick serves both this view (registered in setDefault) and coverView
 * (registered in createControl), and onItemClick serves mList.
 */
public class HLUIComboButton extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Fired just before the popup opens, and only on the PopupWindow path where param.m_coverView
	 * is null.
	 */
	public interface OnComboClickListener {
		public void onClickCombo();
	}
	
	
    /**
     * Fired by setComboListSelect after the title changes; mButton is btnFunction, which is null
     * when no blank button is configured.
     */
    public interface OnComboListener {

        void onSelected(HLUIComboButton mCombo, LLUIButton mButton, int index);
    }

    /**
     * Read by the switch in setListView; any other value takes the default case, which matches
     * DIRECTION_DOWN without the left inset.
     */
    protected static final int DIRECTION_DOWN = 0;
    protected static final int DIRECTION_UP = 1;
    protected static final int DIRECTION_RIGHT_DOWN = 2;
    protected static final int DIRECTION_RIGHT_UP = 3;
    protected static final int DIRECTION_DYNAMIC = 4;

    protected OnComboClickListener listenerClick;
    protected OnComboListener listener = null;

    /**
     * Called at the end of every onClick that passes the isEnable check, whichever view was
     * tapped.
     */
    public interface OnClick2Listener {
    	void onClick2();
    }
    protected OnClick2Listener click2Listener;
    
    /**
     * Shared and mutable: initConversion rescales it in place, and setListView may overwrite
     * m_iListWidth, so a param object reused by another combo carries these changes.
     */
    protected HLUIComboParam param;

    protected ListView mList;
    /**
     * Full-window (-1 is MATCH_PARENT) focusable popup whose content is coverView.
     */
    private PopupWindow mPopupView;
    /**
     * Holds mList and the optional btnFunction; its left and top padding place the list on screen,
     * and a tap on it closes the list.
     */
    protected LinearLayout coverView;
    /**
     * Only gates onClick; createControl sets it true and setEnable changes it only when a disabled
     * image is configured.
     */
    protected boolean isEnable;
    protected boolean isHidden;
    protected SUILabel labelTitleM;
    protected SUILabel labelHint;
    protected LLUIButton btnFunction;
    protected ComboListAdapter adapter;
    /**
     * One-element String arrays rebuilt from arrListM; the adapter holds this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    protected Array<String[]> arrList;
    /**
     * Indexed by selectedIndex in the value getters; only set through setArrValues.
     */
    private Array<String> arrListValues;
    private Array<String> arrListM;
    protected int direction;

    /**
     * -1 means nothing selected; setArrList resets it to -1 or 0 depending on hint text.
     */
    protected int selectedIndex;


    public HLUIComboButton(Context context) {
        super(context);
        setDefault();
    }

    public HLUIComboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefault();
    }

    /**
     * Only this constructor builds the control; the other two leave param and all child views null
     * until setInitValue is called.
     */
    public HLUIComboButton(Context context, HLUIComboParam param) {
        super(context);
        setInitValue(param);
    }

    /**
     * Covers both display paths: dismisses the popup and detaches coverView from whichever parent
     * holds it; each step is guarded against null or a missing parent.
     */
    private void close() {
        if (mPopupView != null) {
            mPopupView.dismiss();
        }
        if (coverView != null && coverView.getParent() != null) {
            ((ViewGroup) coverView.getParent()).removeView(coverView);
        }
    }

    /**
     * Rebuilds every child, the adapter and the popup from this.param, discarding any earlier rows
     * and views.
     */
    private void createControl() {
        setPadding(
                ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(param.m_iPaddingLeft),
                ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(param.m_iPaddingTop),
                ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(param.m_iPaddingRight),
                ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(param.m_iPaddingBottom));

        removeAllViews();

        labelTitleM = new SUILabel(getContext());
        labelHint = new SUILabel(getContext());
        LinearLayout.LayoutParams hintLayoutParam;
        // A gone hint takes no space; otherwise the hint wraps its content and is visible only
        // with hint text and m_useSmallHintText set, while INVISIBLE keeps its space reserved.
        if (param.m_goneHintTextArea) {
            labelHint.setVisibility(View.GONE);
            hintLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1);
        } else if (param.m_strHintText.length() > 0 && param.m_useSmallHintText) {
            labelHint.setVisibility(View.VISIBLE);
            hintLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            labelHint.setVisibility(View.INVISIBLE);
            hintLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        arrListM = new Array<>();
        setOrientation(LinearLayout.VERTICAL);
        // This local param shadows the field, so the lines below use this.param for the
        // HLUIComboParam; the title's height 0 with weight 3 makes it fill whatever the hint
        // leaves.
        LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT, 0, 3);
        labelHint.setLayoutParams(hintLayoutParam);
        labelTitleM.setLayoutParams(param);
        labelHint.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        if (this.param.m_uifFntHint != null) {
            labelHint.setFont(this.param.m_uifFntHint);
        }
        labelTitleM.setGravity(this.param.m_iComboTitleAlign);
        labelTitleM.setFont(this.param.m_uifFntTitle);
        labelTitleM.setTextAutoFit(this.param.m_uifFnAutofit);
        // A zero colour keeps the labels' own default text colour.
        if (this.param.m_iTextColor != 0) {
            labelTitleM.setTextColor(this.param.m_iTextColor);
            labelHint.setTextColor(this.param.m_iTextColor);
        }
        labelTitleM.setBackgroundResource(this.param.m_iImageComboTitle);
        addView(labelHint);
        addView(labelTitleM);

        mList = new ListView(getContext());
        arrList = new Array<>();

        LayoutParams lp = null;
        adapter = new ComboListAdapter(getContext(), 0, arrList);
        coverView = new LinearLayout(getContext());

        lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        coverView.setLayoutParams(lp);
        coverView.setOrientation(LinearLayout.VERTICAL);
        coverView.setOnClickListener(this);

        // m_iListWidth may still be 0 here; setListView sets the real size before the list is
        // shown.
        lp = new LinearLayout.LayoutParams(this.param.m_iListWidth, this.param.m_iListHeight);
        mList.setLayoutParams(lp);
        mList.setBackgroundResource(R.color.WHITE);
        mList.setAdapter(adapter);
        mList.setSelector(R.color.TRANSPARENT);
        mList.setScrollingCacheEnabled(false);
        mList.setScrollbarFadingEnabled(true);
        mList.setOnItemClickListener(this);
        
        // This drawable replaces the white background set a few lines above.
        mList.setBackgroundResource(R.drawable.bg_combo_01);

        mList.setDividerHeight(0);
        mList.setCacheColorHint(Color.argb(0, 0, 0, 0));

        coverView.addView(mList);

        // The button instance comes from param and is placed inside the cover; onClick resizes it
        // to list width and cell height on each open.
        if (this.param.m_luibBlankButton != null) {
            btnFunction = this.param.m_luibBlankButton;
            lp = new LinearLayout.LayoutParams(this.param.m_iListWidth, this.param.m_iListHeight);
            btnFunction.setLayoutParams(lp);
            coverView.addView(btnFunction);
        }

        mPopupView = new PopupWindow(coverView, -1, -1, true);
        mPopupView.setContentView(coverView);

        isEnable = true;
    }

    private void setDefault() {
        isHidden = false;
        direction = DIRECTION_DOWN;
        selectedIndex = -1;
        setOnClickListener(this);
    }

    /**
     * Returns early on an empty list, leaving the title as it was. Otherwise the title shows the
     * hint when nothing is selected and hint text exists, a fixed string when nothing is selected
     * and there is no hint, or the selected row.
     */
    private void setView() {
        if (arrList.size() == 0) {
            return;
        }

        if (param.m_strHintText.length() > 0 && selectedIndex < 0) {
            labelTitleM.setText(param.m_strHintText);
        } else if (selectedIndex < 0) {
            labelTitleM.setText(StringDecryptor.decrypt(140848512, 1629226001, 1280092166, new byte[0]));
        } else {
            labelTitleM.setText(arrList.get(selectedIndex)[0]);
        }
        adapter.notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectedIndex;
    }

    /**
     * Reads arrListM, which setArrList keeps index-aligned with arrList.
     */
    public String getSelectString() {
        if (arrList.size() == 0 || selectedIndex < 0) {
            return StringDecryptor.decrypt(140848512, 1629226001, 1280092166, new byte[0]);
        } else {
            return arrListM.get(selectedIndex);
        }
    }

    /**
     * Requires setArrValues to have been called and selectedIndex to be a valid index into that
     * list.
     */
    public String getStrSelectValue() {
        return arrListValues.get(selectedIndex);
    }

    /**
     * Same precondition as getStrSelectValue; the string is converted by Util.parseInteger.
     */
    public int getiSelectValue() {
        return Util.parseInteger(arrListValues.get(selectedIndex));
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * View.equals is identity here. Closing first detaches coverView from any parent, because
     * adding a view that already has a parent throws IllegalStateException.
     */
    @Override
    public void onClick(View view) {
        if (!isEnable) {
            return;
        }

        if (view.equals(this) && arrList != null) {
            this.close();
            setListView();
            // Resized on every open because setListView may have just changed m_iListWidth from 0
            // to this view's width.
            if (btnFunction != null) {
                ViewGroup.LayoutParams lp = btnFunction.getLayoutParams();
                lp.width = param.m_iListWidth;
                lp.height = param.m_iCellHeight;
                btnFunction.setLayoutParams(lp);
            }

            // Without m_coverView the cover fills a popup anchored at the top of the main
            // activity's decor view, and its padding places the list. Otherwise the cover is added
            // straight into m_coverView and listenerClick is not called.
            if (param.m_coverView == null) {	
            	if(listenerClick!=null) {
            		listenerClick.onClickCombo();
            	}
                mPopupView.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);

            } else {
                param.m_coverView.addView(coverView);
            }
        } else if (view.equals(coverView)) {
            close();
        }
        if(click2Listener!=null) {
        	click2Listener.onClick2();
        }
    }

    /**
     * Every item click closes the list; the selection is applied only for clicks coming from
     * mList.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.equals(mList)) {
            setComboListSelect(position);
        }
        close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void onclearText() {
        labelTitleM.setText(StringDecryptor.decrypt(140848512, 1629226001, 1280092166, new byte[0]));
    }

    /**
     * With hint text the selection becomes -1 so the hint shows; otherwise it becomes 0. Example:
     * ["A","B"] with no hint gives arrList [["A"],["B"]], selectedIndex 0 and title "A". An empty
     * arr leaves selectedIndex 0 with no rows, and setView returns early.
     */
    public void setArrList(Array<String> arr) {
        if (param.m_strHintText.length() > 0) {
            selectedIndex = -1;
        } else {
            selectedIndex = 0;
        }
        arrListM = arr;
        arrList.clear();
        for (int i = 0; i < arrListM.size(); i++) {
            String[] strList = {arrListM.get(i)};
            arrList.add(strList);
        }
        setView();
    }

    public void setArrValues(Array<String> arr) {
        arrListValues = arr;
    }
    
    public void setComboClickListener(OnComboClickListener click) {
    	listenerClick = click;
    }

    public void setComboListClose() {
        this.close();
    }

    /**
     * Stores the index even for an empty list, then returns before touching labels or the
     * listener. With hint text the title turns black and the hint text moves to labelHint. The
     * listener fires on every call, including a repeat of the same index.
     */
    public void setComboListSelect(int index) {
        selectedIndex = index;

        if (arrList.size() == 0) {
            return;
        }
        if (param.m_strHintText.length() > 0) {
            labelTitleM.setTextColor(Color.rgb(0, 0, 0));
            labelTitleM.setText(arrList.get(selectedIndex)[0]);
            labelHint.setText(param.m_strHintText);
        } else {
            labelTitleM.setText(arrList.get(selectedIndex)[0]);
        }

        if (listener != null) {
            listener.onSelected(this, btnFunction, selectedIndex);
        }

        // Invalidating makes the ListView rebuild its rows through getView.
        adapter.notifyDataSetInvalidated();
    }

    /**
     * Unlike setComboListSelect, this skips the empty check and the listener; index must be valid
     * for arrList.
     */
    public void setComboSelectIndex(int index) {
        selectedIndex = index;
        labelTitleM.setText(arrList.get(selectedIndex)[0]);
        adapter.notifyDataSetInvalidated();
    }

    public void setComboTitleColor(int color) {
        labelTitleM.setTextColor(color);
    }

    /**
     * With a disabled image it toggles isEnable, swaps the title colour and this view's
     * background. Without one it falls back to View.setEnabled and leaves isEnable unchanged. Both
     * paths refresh the title through setView.
     */
    public void setEnable(boolean enable) {
        if (param.m_iImageComboTitleDisable != 0) {
            isEnable = enable;
            int drawable;
            
            if (enable) {
                labelTitleM.setTextColor(param.m_iTextColor);
                drawable = param.m_iImageComboTitle;
            } else {
                labelTitleM.setTextColor(param.m_iTextDisableColor);
                drawable = param.m_iImageComboTitleDisable;
            }
            
            setBackgroundResource(drawable);
        } else {
            setEnabled(enable);
        }
        
        this.setView();
    }

    /**
     * INVISIBLE hides the combo but keeps its layout space.
     */
    public void setHidden(boolean hidden) {
        isHidden = hidden;
        setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * initConversion runs before createControl so every view is built with scaled sizes; it leaves
     * values untouched when the system width is 480 or the height is 800. setView then returns
     * early because arrList is still empty.
     */
    public void setInitValue(HLUIComboParam param) {
        param.initConversion();
        this.param = param;
        this.createControl();
        this.setDefault();
        this.setView();
    }

    public void setListDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Sizes mList, then pads coverView so the list lands next to this view. getLocationOnScreen
     * gives screen coordinates, and subtracting rect.top makes them relative to the visible frame
     * that the cover fills.
     */
    protected void setListView() {
        final int deviceHeight = ConversionPixelToDpi.getHeightPixel();

        int paddingLeft = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(7);
        int paddingBottom = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10);
        ViewGroup.LayoutParams lp = mList.getLayoutParams();

        // Width 0 means this view's width, less 10 scaled. The list is param.m_iListWidth
        // less 10 scaled, and onClick then uses param.m_iListWidth for btnFunction.
        if (param.m_iListWidth == 0) {
            param.m_iListWidth = getWidth();
            lp.width = param.m_iListWidth - paddingBottom;
        } else {
            lp.width = param.m_iListWidth - paddingBottom;
        }
        // Shrinks the list to its content when the configured height is larger: each row counts
        // m_iCellHeight plus 1 pixel, plus 25 scaled. Example: 3 rows of 60 against a height of
        // 400 gives 183 < 400, so the height becomes 183 plus the scaled 25; 10 rows give 610 and
        // keep 400 with scrolling.
        if (param.m_iListHeight > arrList.size() * param.m_iCellHeight + arrList.size()) {
            paddingBottom = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(25);
            lp.height = arrList.size() * param.m_iCellHeight + arrList.size() + paddingBottom;
        }

        mList.setLayoutParams(lp);


        int bottom = 0;

        int[] array = new int[2];
        final Rect rect = new Rect();
        getLocationOnScreen(array);
        getWindowVisibleDisplayFrame(rect);

        // DOWN puts the list just below this view, and UP ends it at this view's top. The RIGHT
        // variants neither add the left inset nor subtract rect.top.
        switch (direction) {
            case DIRECTION_DOWN:
                coverView.setPadding(array[0] + paddingLeft, array[1] + getHeight() - rect.top, 0, 0);
                break;
            case DIRECTION_UP:
                coverView.setPadding(array[0] + paddingLeft, array[1] - lp.height - rect.top, 0, 0);
                break;
            case DIRECTION_RIGHT_DOWN:
                coverView.setPadding(array[0], array[1] - getHeight(), 0, 0);
                break;
            case DIRECTION_RIGHT_UP:
                coverView.setPadding(array[0], array[1] - lp.height, 0, 0);
                break;
            // Opens downward when the space from this view's top to the screen bottom exceeds the
            // list height plus 50 scaled; otherwise it opens upward, shifted down by 40 scaled.
            // Example: a height of 1920 with the top at 1500 leaves 420, which is less than 400 +
            // 50, so it opens upward.
            case DIRECTION_DYNAMIC:

                bottom = deviceHeight - array[1];
                paddingBottom = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(40);

                int hintHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(50);
                if (bottom > lp.height + hintHeight) {
                    coverView.setPadding(array[0] + paddingLeft, array[1] + getHeight() - rect.top, 0, 0);
                } else {
                    coverView.setPadding(array[0] + paddingLeft, array[1] - lp.height - rect.top + paddingBottom, 0, 0);
                }
                break;
            default:
                coverView.setPadding(array[0], array[1] + getHeight() - rect.top, 0, 0);
                break;
        }
        // Index 0 needs no scroll, since the list already starts at the top.
        if (selectedIndex > 0) {
            mList.setSelection(selectedIndex);
        }
    }

    public void setListener(OnComboListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when hint text exists; without it the title and selection stay as they are.
     */
    public void setNoSelected() {
        if (param.m_strHintText.length() > 0) {
            labelTitleM.setTextColor(param.m_iTextColor);
            labelTitleM.setText(param.m_strHintText);
            labelHint.setText(StringDecryptor.decrypt(140848512, 1629226001, 1280092166, new byte[0]));
            selectedIndex = -1;
        }
    }
    /**
     * Like setNoSelected, but blanks the title instead of showing the hint.
     */
    public void setNoSelectedNoHint() {
        if (param.m_strHintText.length() > 0) {
            labelTitleM.setTextColor(param.m_iTextColor);
            labelTitleM.setText(StringDecryptor.decrypt(140848512, 1629226001, 1280092166, new byte[0]));
            labelHint.setText(StringDecryptor.decrypt(140848512, 1629226001, 1280092166, new byte[0]));
            selectedIndex = -1;
        }
    }
    
    public void setOnClick2Listener(OnClick2Listener click2Listener) {
    	this.click2Listener = click2Listener;
    }

    /**
     * Opens the popup directly, bypassing the isEnable check, listenerClick, the m_coverView path
     * and the btnFunction resizing done in onClick.
     */
    public void show() {
        setListView();
        mPopupView.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
    }

    /**
     * Shows element 0 of each array in arrList; resourceId 0 goes unused because getView builds
     * its own rows.
     */
    private class ComboListAdapter extends ArrayAdapter<String[]> {

        public ComboListAdapter(Context context, int resourceId, List<String[]> listM) {
            super(context, resourceId, listM);
        }

        private LLUILabel createLabelM() {
            LLUILabel labelTitleM = new LLUILabel(getContext());

            labelTitleM.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            labelTitleM.setFont(param.m_uifFntList);
            labelTitleM.setGravity(param.m_iComboTitleAlign);
            labelTitleM.setTextColor(param.m_iTextColor);
            labelTitleM.setTextAutoFit(param.m_uifFnAutofit);
            return labelTitleM;

        }

        /**
         * Each row is a RelativeLayout of fixed height m_iCellHeight holding a single label at
         * child index 0.
         */
        private RelativeLayout createRow() {

            RelativeLayout row = new RelativeLayout(getContext());
            row.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, param.m_iCellHeight));

            int paddingLeft = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(4);
            int paddingRight = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(4);
            row.setPadding(0, 0, 0, 0);

            row.addView(createLabelM());
            return row;
        }

        /**
         * Reuses convertView as a row from createRow with its label at child 0. Colours are reset
         * on every bind because recycled rows may come from other positions.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RelativeLayout layout;
            LLUILabel childLabel;

            layout = (RelativeLayout) convertView;
            if (layout == null) {
                layout = createRow();
            }

            childLabel = (LLUILabel) layout.getChildAt(0);
            String[] item = getItem(position);
            childLabel.setText(item[0]);

            layout.setBackgroundResource(0);
            childLabel.setBackgroundResource(R.color.WHITE);
            childLabel.setTextColor(param.m_iTextColor);

            return layout;
        }
    }
}
