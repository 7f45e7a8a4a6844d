/*
 * Builds a centred modal menu with a bold title, up to three option buttons and an OK button. It
 * inflates its layout into itself and hands itself to an SUIPopup as content. The constructor runs
 * init, which picks the visible buttons by type and shows the popup straight away. The background,
 * text and listener setters therefore change a popup that is already on screen. Only the close
 * button is wired here, and it closes the popup.
 */
package kr.co.evladex.isa.view.brokerage;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;

public class BrokerageMenu_Popup extends RelativeLayout implements View.OnClickListener {

    /**
     * Layout types read by init: TYPE_ONE keeps button 1 and forces OK visible, TYPE_TWO keeps
     * buttons 1 and 2, TYPE_ONE_NO_BTN keeps button 1 only, and TYPE_THREE keeps all three buttons
     * stacked vertically.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ONE_NO_BTN = 4;

    private Context mContext;
    private SUIPopup mPopupWindow;

    private SUILabel mMainTitle;
    private LinearLayout m_layModal;

    private LinearLayout mLinearLayout;
    private SUIButton mBtnClose, mBtnOk, mBtn1, mBtn2, mBtn3;

    /**
     * The layout is inflated into this view before init runs, because init looks up every child by
     * id and would get null without it.
     */
    public BrokerageMenu_Popup(Context context, final int type, String title) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(const_.S4(11076));
        inflater.inflate(R.layout.v_popup_brokerage, this);

        init(type, title);
    }

    /**
     * Each call makes a new SUIPopup and shows it, replacing mPopupWindow, so later calls to
     * onShow(false) reach only the newest popup.
     */
    public void init(int type, String title) {

        mPopupWindow = new SUIPopup(mContext);
        mPopupWindow.setStyle(12);
        // Auto close is off, so the popup stays until onShow(false) is called, which the close
        // button does.
        mPopupWindow.setAutoClose(false);
        mPopupWindow.setGravity(Gravity.CENTER);

        m_layModal = (LinearLayout)findViewById(R.id.brokerage_popup_main);
        m_layModal.setGravity(Gravity.CENTER);

        mMainTitle = (SUILabel)findViewById(R.id.brokerage_popup_title);
        mMainTitle.setFont(UIFont.defaultFontWithSize(18));
        mMainTitle.setTextColorID(R.color.BLACK);
        mMainTitle.setBold();
        mMainTitle.setText(title);

        mLinearLayout = (LinearLayout)findViewById(R.id.brokerage_popup_ll);

        mBtn1 = (SUIButton)findViewById(R.id.brokerage_popup_btn_1);
        mBtn2 = (SUIButton)findViewById(R.id.brokerage_popup_btn_2);
        mBtn3 = (SUIButton)findViewById(R.id.brokerage_popup_btn_3);
        mBtnOk = (SUIButton)findViewById(R.id.brokerage_popup_btn_ok);
        mBtnOk.setTextColorID(R.color.white);

        // Buttons 1 and OK keep their layout visibility unless a case changes them. Only TYPE_ONE
        // forces OK visible. An unknown type such as 5 changes nothing, so every button shows in
        // the layout's own orientation.
        switch (type) {
            case TYPE_ONE:
                mBtn2.setVisibility(GONE);
                mBtn3.setVisibility(GONE);
                mBtnOk.setVisibility(VISIBLE);
                break;

            case TYPE_ONE_NO_BTN:
                mBtn2.setVisibility(GONE);
                // falls through: button 3 is hidden as well
            case TYPE_TWO:
                mBtn3.setVisibility(GONE);
                break;

            case TYPE_THREE:
                mLinearLayout.setOrientation(LinearLayout.VERTICAL);
                break;

            default:
                break;
        }

        mBtnClose = (SUIButton)findViewById(R.id.brokerage_popup_close_btn);
        mBtnClose.setOnClickListener(this);

        // The popup needs this view before show, and showing here means that construction alone
        // puts the popup on screen.
        mPopupWindow.setView(this);
        onShow(true);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled here; the option and OK buttons use listeners passed in
        // through the setters below.
        if (v.equals(mBtnClose)) { onShow(false); }
    }

    public void onShow(boolean bShow) {
        if (bShow) {
            mPopupWindow.show();
        } else {
            mPopupWindow.close();
        }
    }

    public void setOrientation(int type) {

    }

    /**
     * Takes a resource id, not a colour value, unlike setBtnOkBackgroundColor.
     */
    public void setBtn1Background(int color) {
        mBtn1.setBackgroundResource(color);
    }

    public void setBtn1ClickListener(OnClickListener listener) {
        mBtn1.setOnClickListener(listener);
    }

    public void setBtn2Background(int color) {
        mBtn2.setBackgroundResource(color);
    }

    public void setBtn2ClickListener(OnClickListener listener) {
        mBtn2.setOnClickListener(listener);
    }

    public void setBtn3Background(int color) {
        mBtn3.setBackgroundResource(color);
    }

    public void setBtn3ClickListener(OnClickListener listener) {
        mBtn3.setOnClickListener(listener);
    }

    /**
     * Takes a colour value such as 0xFFFF0000, while setBtnOkBackground takes a resource id.
     */
    public void setBtnOkBackgroundColor(int color) {
        mBtnOk.setBackgroundColor(color);
    }

    public void setBtnOkClickListener(OnClickListener listener) {
        mBtnOk.setOnClickListener(listener);
    }

    public void setBtnOkBackground(int color) {
        mBtnOk.setBackgroundResource(color);
    }

    public void setBtnOkText(String text) {
        mBtnOk.setText(text);
    }

    public void setBtnOkTextColor(int color) {
        mBtnOk.setTextColor(color);
    }
}
