/*
 * Builds a row of equal-width LLUIButton children from an LLUIRadioButtonParam and keeps one of
 * them marked as the current choice. setInitValue stores the param, creates the buttons through
 * createControl, resets the choice to index 0 and paints every button through setView. Each later
 * change of choice, whether from setSelectButtonIndex, setSelectButtonID or a tap routed through
 * onClick, updates selectedButtonNumber and then repaints with setView. The chosen button gets the
 * selected color, image and font, and the others get the normal ones. An OnRadioButtonListener
 * hears about a tap only after the new state has been painted.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import rentebex.UIFont;

import unnamed.StringDecryptor;

public class LLUIRadioButton extends LinearLayout implements View.OnClickListener {

    /**
     * Index into buttons of the current choice. It is not range-checked, so a value outside
     * 0..totalButtonCount-1 leaves every button drawn in the normal state.
     */
    protected int selectedButtonNumber;
    /**
     * Stays null until setInitValue runs createControl, which is why setEnable checks for null.
     */
    protected ArrayList<LLUIButton> buttons;
    protected int totalButtonCount;
    protected boolean isHidden;
    /**
     * Kept by reference, and setInitValue writes m_uiSelFont into it, so a param shared between
     * controls shares that change.
     */
    protected LLUIRadioButtonParam param;
    protected OnRadioButtonListener listener;

    // <editor-fold defaultstate="collapsed" desc="CONSTRUCTOR"> 
    public LLUIRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // When the view comes from XML there is no param yet: buttons stays null and
        // totalButtonCount stays 0, so this setView paints nothing until setInitValue is called.
        setDefault();
        setView();
    }

    public LLUIRadioButton(Context context, LLUIRadioButtonParam param) {
        super(context);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        setInitValue(param);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="INTERNAL METHOD"> 
    private void createControl() {
        this.setBackgroundResource(param.m_iBackgroundImage);

        buttons = new ArrayList<LLUIButton>();
        // The button count is the larger of the title and normal-image list sizes, e.g. 3 titles
        // and 1 image give 3 buttons that share that one image.
        totalButtonCount = (param.m_narrBtnTitle.size() > param.m_arrBtnNormalImageID
                .size()) ? param.m_narrBtnTitle.size() : param.m_arrBtnNormalImageID.size();

        // Clearing first lets a second setInitValue replace the old buttons instead of adding more
        // after them.
        removeAllViews();

        for (int i = 0; i < totalButtonCount; i++) {
            LLUIButton uiButton = new LLUIButton(getContext());

            uiButton.setAutoOverlay(false);
            // A width of 0 with weight 1 splits the row evenly, so three buttons each take a third
            // of the free width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LayoutParams.MATCH_PARENT);
            params.weight = 1;
            uiButton.setLayoutParams(params);
            uiButton.setPadding(0, 0, 0, 0);
            uiButton.setOnClickListener(this);
            uiButton.setTextColorID(param.m_iTextColor);
            uiButton.setEnableOverlay(param.m_bEnableOverlay);

            // IDs come from m_narrBtnID only when its size equals the button count. Otherwise
            // every button gets the same fixed StringDecryptor value, and setSelectButtonID can
            // then only ever match the first button.
            uiButton
                    .setId(param.m_narrBtnID.size() == totalButtonCount ? param.m_narrBtnID.get(i)
                            : StringDecryptor.decrypt(-221472767, new byte[0], -474704454, 607768724));

            String title;

            // A single title is shared by all buttons, and a list of matching size gives one title
            // per button. Any other size, e.g. 2 titles for 3 buttons, falls back to the fixed
            // StringDecryptor value.
            if (param.m_narrBtnTitle.size() == 1) {
                title = param.m_narrBtnTitle.get(0);
            } else if (param.m_narrBtnTitle.size() > 1 && param.m_narrBtnTitle.size() == totalButtonCount) {
                title = param.m_narrBtnTitle.get(i);
            } else {
                title = StringDecryptor.decrypt(-221472767, new byte[0], -474704454, 607768724);
            }

            uiButton.setTitleText(title);

            // Images follow the same rule, except that a size mismatch such as 2 images for 3
            // buttons sets no image at all.
            if (param.m_arrBtnNormalImageID.size() == 1) {
                uiButton.setImage(param.m_arrBtnNormalImageID.get(0));
            } else if (param.m_arrBtnNormalImageID.size() > 1) {
                if (param.m_arrBtnNormalImageID.size() == totalButtonCount) {
                    uiButton.setImage(param.m_arrBtnNormalImageID.get(i));
                }
            }

            buttons.add(uiButton);
        }

        for (int i = 0; i < totalButtonCount; i++) {
            addView(buttons.get(i));

            // Spacers go only between buttons: 3 buttons get 2 spacers, and the one built on the
            // last pass is never added.
            if (param.m_iMarginWidth > 0) {
                ImageView margin = new ImageView(getContext());
                margin.setLayoutParams(new LinearLayout.LayoutParams(param.m_iMarginWidth,
                        LayoutParams.WRAP_CONTENT));

                if (i < (totalButtonCount - 1))
                    addView(margin);
            }
        }
    }

    private void setDefault() {
        isHidden = false;
        selectedButtonNumber = 0;
    }

    /**
     * Gives every button the selected color and the selected images, with the normal font.
     * setInitValue then calls setView, which resets the unselected buttons.
     */
    private void setInitView() {
        for (int i = 0; i < totalButtonCount; i++) {
            buttons.get(i).setEnabled(true);
            buttons.get(i).setTextColorID(param.m_iSelectedTextColor);
            buttons.get(i).setFont(param.m_uifFont);

            if (param.m_arrBtnSelectedImageID.size() == 1) {
                buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(0));
            } else if (param.m_arrBtnSelectedImageID.size() > 1) {
                if (param.m_arrBtnSelectedImageID.size() == totalButtonCount) {
                    buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(i));
                }
            }
        }
    }

    private void setView() {
        for (int i = 0; i < totalButtonCount; i++) {
            if (i == selectedButtonNumber) {
                // The chosen button is disabled unless m_continues is set, so normally a second
                // tap on it sends no click. With m_continues, a repeat tap reaches onClick and
                // notifies the listener again.
                if (param.m_continues) {
                    buttons.get(i).setEnabled(true);
                } else {
                    buttons.get(i).setEnabled(false);
                }

                buttons.get(i).setTextColorID(param.m_iSelectedTextColor);

                if (param.m_arrBtnSelectedImageID.size() == 1) {
                    buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(0));
                } else if (param.m_arrBtnSelectedImageID.size() > 1) {
                    if (param.m_arrBtnSelectedImageID.size() == totalButtonCount) {
                        buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(i));
                    }
                }
                buttons.get(i).setFont(param.m_uiSelFont);
            } else {
                buttons.get(i).setEnabled(true);
                buttons.get(i).setTextColorID(param.m_iTextColor);

                if (param.m_arrBtnNormalImageID.size() == 1) {
                    buttons.get(i).setImage(param.m_arrBtnNormalImageID.get(0));
                } else if (param.m_arrBtnNormalImageID.size() > 1) {
                    if (param.m_arrBtnNormalImageID.size() == totalButtonCount) {
                        buttons.get(i).setImage(param.m_arrBtnNormalImageID.get(i));
                    }
                }
                buttons.get(i).setFont(param.m_uifFont);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PROPERTY SETTING"> 
    public String getSelectButtonID() {
        return buttons.get(selectedButtonNumber).getID();
    }

    public int getSelectButtonIndex() {
        return selectedButtonNumber;
    }

    public int getTotalButtonCount() {
        return totalButtonCount;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);

        if (buttons == null) {
            return;
        }

        // Enabling every child would also enable the chosen button, so setView is run afterwards
        // to apply the m_continues rule again.
        for (LLUIButton uiButton : buttons) {
            uiButton.setEnable(enable);
        }

        if (enable) {
            setView();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        Drawable bgDrawable = this.getBackground();
        // No background is set when the background resource is 0
        if (bgDrawable != null) {
            if (enabled) {
                bgDrawable.clearColorFilter();
            } else {
                // When disabled, a translucent white (alpha 100) is painted over the background
                // with SRC_ATOP, which lightens only its opaque pixels.
                bgDrawable.setColorFilter(
                        Color.argb(100, android.graphics.Color.red(Color.WHITE), android.graphics.Color
                                .green(Color.WHITE), android.graphics.Color.blue(Color.WHITE)),
                        PorterDuff.Mode.SRC_ATOP);
            }
            invalidateDrawable(bgDrawable);
        }

        super.setEnabled(enabled);
    }

    public void setHidden(boolean isHide) {
        isHidden = isHide;
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
    }

    public void setInitValue(LLUIRadioButtonParam param) {
        this.param = param;

        // A missing selected font falls back to the normal one, so setView always has a font to
        // apply.
        if (this.param.m_uiSelFont == null) {
            this.param.m_uiSelFont = this.param.m_uifFont;
        }

        createControl();
        // setDefault must run after createControl and before painting, so each new set of buttons
        // starts with index 0 chosen.
        setDefault();
        setInitView();
        setView();

    }

    public void setListener(OnRadioButtonListener listener) {
        this.listener = listener;
    }

    public void setRefresh() {
        setView();
    }

    public void setSelectButtonID(String id) {
        for (int i = 0; i < totalButtonCount; i++) {
            // The first button whose ID matches wins. If none matches, the current choice is left
            // unchanged.
            if (buttons.get(i).getID().equals(id)) {
                setSelectButtonIndex(i);
                return;
            }
        }
    }

    public void setSelectButtonIndex(int index) {
        selectedButtonNumber = index;
        setView();
    }

    public void setVieticalType(boolean isVertical) {
        this.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="OVERRIDE"> 
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < totalButtonCount; i++) {
            // Finds which child was tapped, and the choice is updated before the listener is
            // called, so getSelectButtonIndex already returns the new index.
            if (buttons.get(i).equals(v)) {
                setSelectButtonIndex(i);

                if (listener != null) {
                    listener.onSelected(this, buttons.get(i));
                }
                return;
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="INTERFACE"> 
    public interface OnRadioButtonListener {
        public void onSelected(LLUIRadioButton sender, LLUIButton selButton);
    }
    // </editor-fold>

}
