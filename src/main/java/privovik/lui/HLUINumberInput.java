/*
 * Shows a tappable numeric field that opens the app's shared number keypad and keeps the entered
 * value. Callers first pick a keypad type with setLUINumberInput or setType, plus a length, a
 * length pair, a point value, a price or a market type for the types that use them. A touch or
 * OnShowKeyPad then passes the stored value and those settings to the keypad and registers this
 * view as its listener. When the keypad reports completion, onKeypadComplete stores the value and
 * redisplays it, and setText and getText format it according to the same type code.
 */
package privovik.lui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;
import privovik.sui.SUINumberKeypad;

import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.DataFormatter;

import unnamed.StringDecryptor;

public class HLUINumberInput extends SUILabel implements HLUINumberKeypad.$OnLUINormalKeypadListener {
    /**
     * Keypad type codes kept in mType; showKeyPad, getText and setText switch on the raw numbers,
     * so a changed value here must also be changed in those cases.
     */
    public static final int KEYPAD_CHART_WITH_LENGTH = 17;
    public static final int KEYPAD_HWANJEON_NONE = 9;
    public static final int KEYPAD_IPCHULKUM = 16;
    public static final int KEYPAD_JUMUN_PRICE_MEADO = 7;
    public static final int KEYPAD_JUMUN_PRICE_MEADO_M = 8;
    public static final int KEYPAD_JUMUN_PRICE_MEASU = 5;
    public static final int KEYPAD_JUMUN_PRICE_MEASU_P = 6;
    public static final int KEYPAD_JUMUN_VOLUME = 3;
    public static final int KEYPAD_JUMUN_VOLUME_NOSP = 4;
    public static final int KEYPAD_NORMAL_ACCOUNT = 1;
    public static final int KEYPAD_NORMAL_CHART = 15;
    public static final int KEYPAD_NORMAL_NONE = 0;
    public static final int KEYPAD_NORMAL_PASSWORD = 2;
    public static final int KEYPAD_NORMAL_PLUSMINUS = 14;
    public static final int KEYPAD_NORMAL_POINT = 13;
    public static final int KEYPAD_NORMAL_WITH_LENGTH = 10;
    public static final int KEYPAD_STOCK_JUMUN_PRICE = 12;
    public static final int KEYPAD_STOCK_JUMUN_VOLUME = 11;
    /**
     * Market codes meant for setMarketTime; the class only stores the chosen one and hands it to
     * the keypad for type 11.
     */
    public static final int MARKET_BASE_VOL1 = 1;
    public static final int MARKET_BASE_VOL10 = 0;
    public static final int MARKET_YEYAK_VOL1 = 3;
    public static final int MARKET_YEYAK_VOL10 = 2;
    /**
     * mLength feeds the keypad for types 1, 2, 10, 14 and 17, len1 and len2 only for type 13, and
     * mPrice, mPointValue and m_iMarketType only for type 11.
     */
    private OnLUINumberInputListener mListener;
    private int mLength;
    private int mType;
    private double mPointValue;
    /**
     * Raw, unformatted value; the visible text is derived from it per type in setText.
     */
    private String mValue;
    private String mPrice;
    private int m_iMarketType;
    private int len1;
    private int len2;

    public interface OnLUINumberInputListener {
        void onNumberInputComplete(HLUINumberInput hluiNumberInput, boolean z, String str);
    }

    public HLUINumberInput(Context context) {
        super(context);
        // setText runs while mType is still 0, so the initial value is shown through the type 0
        // formatting.
        this.mValue = StringDecryptor.decryptBytesB(-1317397492, new byte[0], -1926870348);
        this.mPrice = StringDecryptor.decryptBytesC(-439129329, 1079320498, new byte[]{-127});
        this.len1 = 0;
        this.len2 = 0;
        this.m_bEnable = true;
        setText(this.mValue);
        this.m_bEnable = true;
        init();
    }

    public HLUINumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mValue = StringDecryptor.decryptBytesB(-1317397492, new byte[0], -1926870348);
        this.mPrice = StringDecryptor.decryptBytesC(-439129329, 1079320498, new byte[]{-127});
        this.len1 = 0;
        this.len2 = 0;
        this.m_bEnable = true;
        setText(this.mValue);
        this.m_bEnable = true;
        init();
    }

    private void init() {
        int h = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(8);
        setPadding(h, 0, h, 0);
        // Gravity 16 is Gravity.CENTER_VERTICAL; the side padding of 8 is scaled to the screen
        // width.
        setGravity(16);
        // Default point value, handed to the keypad only when the type is 11.
        this.mPointValue = 1.0d;
    }

    private void showKeyPad() {
        App.getInstance().getHeroSViewManager().getNumberKeypad().setOnNormalKeypadListener(this);
        // The minimum volume is reset to 0 before every show because the keypad is shared, and a
        // value set by another input would otherwise carry over.
        App.getInstance().getHeroSViewManager().getNumberKeypad().setMinVolume(0);
        App.getInstance().getHeroSViewManager().getNumberKeypad().setOnNormalKeypadListener(this);
        // Each type picks the keypad's third argument; types 1, 2, 10, 14 and 17 break out to use
        // mLength, and types not listed, such as 6 and 8, show nothing.
        switch (this.mType) {
            case 0:
            case 3:
            case 4:
            case 9:
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, 30);
                return;
            case 1:
            case 2:
            case 10:
            case 14:
            case 17:
                break;
            case 5:
            case 7:
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, 11);
                return;
            case 11:
                // Point value, market type and price must be pushed before showKeypad so the
                // keypad opens with them, and setInitNumberKeypad is called only after it is
                // shown.
                App.getInstance().getHeroSViewManager().getNumberKeypad().setPointValue(this.mPointValue);
                App.getInstance().getHeroSViewManager().getNumberKeypad().setMarketType(this.m_iMarketType);
                App.getInstance().getHeroSViewManager().getNumberKeypad().setInputPriceForStockVolumeStyle(this.mPrice);
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, 8);
                App.getInstance().getHeroSViewManager().setInitNumberKeypad();
                return;
            case 12:
                App.getInstance().getHeroSViewManager().getNumberKeypad1().setJumunType(0);
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, 7);
                return;
            case 13:
                // Type 13 is the only type that passes the two lengths from the three-argument
                // setter.
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, this.len1, this.len2);
                return;
            case 15:
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, 3);
                return;
            case 16:
                App.getInstance().getHeroSViewManager().getNumberKeypad().showKeypad(this.mValue, this.mType, 15);
                return;
            default:
                return;
        }
        SUINumberKeypad numberKeypad = App.getInstance().getHeroSViewManager().getNumberKeypad();
        String str = this.mValue;
        int i = this.mType;
        numberKeypad.showKeypad(str, i, this.mLength);
    }

    public void OnShowKeyPad() {
        showKeyPad();
    }

    /**
     * Closes the shared keypad, whichever input opened it.
     */
    public void setKeypadClose() {
        if (App.getInstance().getHeroSViewManager().getNumberKeypad() != null) {
            App.getInstance().getHeroSViewManager().getNumberKeypad().closeView();
        }
    }

    public void setLUINumberInput(int type) {
        this.mType = type;
    }

    public void setOnLUINumberInputListener(OnLUINumberInputListener listener) {
        this.mListener = listener;
    }

    public void setLUINumberInput(int type, int length) {
        this.mType = type;
        this.mLength = length;
    }

    public void setLUINumberInput(int type, int length1, int length2) {
        this.mType = type;
        this.len1 = length1;
        this.len2 = length2;
    }

    public void setPointValue(double pointValue) {
        this.mPointValue = pointValue;
    }

    public void setInputPriceForStockVolumeStyle(String inputPrice) {
        this.mPrice = inputPrice;
    }

    public void setMarketTime(int iMarketType) {
        this.m_iMarketType = iMarketType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Returns mValue formatted for the type, or the raw mValue for the types listed together;
     * unlisted types such as 6 and 8 get the default value instead of what was entered.
     */
    public CharSequence getText() {
        CharSequence ret = StringDecryptor.decryptBytesB(-1317397492, new byte[0], -1926870348);
        switch (this.mType) {
            case 0:
            case 10:
            case 15:
            case 16:
                return DataFormatter.GetFormattedString(this.mValue, 0, 64);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 11:
            case 12:
            case 13:
            case 14:
                return this.mValue;
            case 9:
                return DataFormatter.GetFormattedString(this.mValue, 0, 32);
            case 17:
                return DataFormatter.GetFormattedString(this.mValue, 0, 512);
            default:
                return ret;
        }
    }

    public void onKeypadSpacial(HLUINumberKeypad hluiNumberKeypad, boolean isSpacial) {
        switch (this.mType) {
            case 7:
            case 9:
            case 17:
                return;
            default:
                return;
        }
    }

    /**
     * Incomplete results are dropped without notifying the listener. For types 11 and 12 a parsed
     * value of zero or less resets the field, yet the listener still gets the raw value, so a type
     * 12 entry of "0" clears the display while the listener receives "0".
     */
    public void onKeypadComplete(HLUINumberKeypad hluiNumberKeypad, boolean isCompleted, String value) {
        if (isCompleted) {
            double dou = Util.parseDouble(value);
            if ((this.mType == 12 || this.mType == 11) && dou <= 0.0d) {
                this.mValue = StringDecryptor.decryptBytesB(-1317397492, new byte[0], -1926870348);
            } else {
                this.mValue = value;
            }
            // setText stores mValue again and shows it formatted for the current type.
            setText(this.mValue);
            if (this.mListener != null) {
                this.mListener.onNumberInputComplete(this, isCompleted, value);
            }
        }
    }

    private boolean m_bEnable = true;

    public boolean getEnable() {
        return this.m_bEnable;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so each press opens the keypad while enabled, and
        // the event still reaches the superclass.
        if (this.m_bEnable && event.getAction() == 0) {
            showKeyPad();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the raw text in mValue and displays a type-specific form. The cast requires a String,
     * and null clears both the view and mValue.
     */
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            super.setText(text, type);
            this.mValue = null;
            return;
        }
        String strText = (String) text;
        this.mValue = strText;
        String cs = StringDecryptor.decryptBytesB(-1317397492, new byte[0], -1926870348);
        switch (this.mType) {
            case 0:
            case 10:
            case 15:
            case 16:
                strText = DataFormatter.GetFormattedString(text, 0, 65);
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 13:
            case 14:
                break;
            // For type 2 one fixed unit is appended per character, so the display has the length
            // of the input while mValue keeps the real digits.
            case 2:
                cs = StringDecryptor.decryptBytesB(-1317397492, new byte[0], -1926870348);
                int i = 0;
                while (i < text.length()) {
                    i++;
                    cs = cs + StringDecryptor.decryptBytesG(855176604, 1901759440, 71327782, new byte[0]);
                }
                strText = cs;
                break;
            case 9:
                strText = DataFormatter.GetFormattedString(text, 0, 33);
                break;
            case 11:
            case 12:
                strText = DataFormatter.GetFormattedString(text, 0, 1);
                break;
            case 17:
                strText = DataFormatter.GetFormattedString(text, 0, 513);
                break;
            default:
                strText = cs;
                break;
        }
        super.setText(strText, type);
    }

    /**
     * m_bEnable is what onTouchEvent checks, so a disabled field also stops opening the keypad;
     * the background drawable is switched to match.
     */
    public void setEnabled(boolean enabled) {
        setClickable(enabled);
        this.m_bEnable = enabled;
        if (enabled) {
            setBackgroundResource(R.drawable.c_input_enable);
        } else {
            setBackgroundResource(R.drawable.c_input_disable);
        }
        super.setEnabled(enabled);
    }
}
