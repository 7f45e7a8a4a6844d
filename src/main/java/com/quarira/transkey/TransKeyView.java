/*
 * Shows an Android keypad view that takes input through its own on-screen key layouts instead of
 * the system keyboard. Each accepted key is encrypted as a 16-byte block, and the view shows a key
 * image, a masked image or a placeholder character instead of the real value. Keypad views report
 * presses through onKey and onDrawPopup. onKey dispatches to backspace, shift, layout switching,
 * completion or handleCharacter, and these all read and write one shared TransKeyViewData: the
 * cipher blocks, the real length, the dummy string and the current keypad. On done or cancel,
 * setIntentData packs the encrypted input, HMAC-signed variants and the key into an Intent for the
 * listener. setWindow must be called before the first popup is drawn.
 */
package com.quarira.transkey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.stealien.const_;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class TransKeyView extends LinearLayout implements View.OnClickListener, IKeypadActionListener {
    /**
     * Drawable resource name of the masked character image. It is looked up by name wherever a
     * character is drawn as hidden or the cursor placeholder needs its size.
     */
    static String KEY_PRE_STRING_INPUT_PASSWORD = "transkey_input_password";
    private static final String LOG_TAG = "TransKeyView";
    static String[] KEY_PRE_STRING_INPUT = {const_.S4(9357), const_.S4(9358), const_.S4(9359), const_.S4(9360),
            const_.S4(9361)};
    Context context;
    /**
     * Keypad currently shown. Its keyPadType selects key images and drives the shift and layout
     * toggles, and its getScaleRate scales every drawn character and popup.
     */
    private KeypadView curKeyPad;
    private EditText editText;
    private LinearLayout imageKeyContainer;
    private FrameLayout keypadContainer;
    private HorizontalScrollView keyscrollView;
    ITransKeyActionListener listener;
    private RelativeLayout m_containerZoom;
    private Drawable m_dLeftQuertyPopup;
    private Drawable m_dMidQuertyPopup;
    private Drawable m_dNumberPopup;
    private Drawable m_dRightQuertyPopup;
    /**
     * The display's scaledDensity. It converts the configured paddings and the 3-unit text margin
     * into pixels.
     */
    private float m_iScale;
    /**
     * Optional view that shows an image of the most recent key. It is cleared on backspace,
     * clear-all, done and cancel, so the last key does not stay on screen.
     */
    private ImageView m_lastInputView;
    /**
     * One slot per full keypad type 5 to 9, stored at index type minus 5. For example, type 7 goes
     * to slot 2.
     */
    private KeypadView[] normalKeypad;
    Resources resources;
    private SoundPool sound_pool;
    private int soundid;
    TransKeyCipher transKeyCipher;
    TransKeyViewData transKeyViewData;
    private ImageButton m_btnClearAll = null;
    ImageButton m_buttonDone = null;
    ImageButton m_buttonCancel = null;
    Window kWindow = null;
    /**
     * Status bar height in pixels. It is subtracted from popup positions and computed once,
     * guarded by m_isGetStatusBar.
     */
    int m_iStatusBarHeight = 0;
    boolean m_isGetStatusBar = false;
    /**
     * Prefix put in front of a key image name to find the last-input image. It is set through
     * setCustumNaviImagePrefix and is empty by default.
     */
    String m_CustomNaviLastInputImage_Prefix = "";
    /**
     * Caps-lock state of the shift key. While true, typing a character does not drop an upper-case
     * keypad back to lower case.
     */
    public boolean m_isUpperFixMode = false;
    boolean m_useClearButton = true;
    String m_lastImageStr = null;
    /**
     * Seconds before the newest visible character is masked. With 2, the mask task is posted 2000
     * ms after the key press.
     */
    int m_hideTimerDelay = 2;
    /**
     * When true, bytes 2 to 15 of each plain block are filled with random bytes, so two presses of
     * the same key never produce the same plain block. When false, those bytes stay zero.
     */
    boolean m_SameKeyEncryptEnable = true;
    boolean m_UseNumpadCancelBtn = false;
    String popupTitleMsg = "";
    int m_line3Padding = 0;
    int m_topPadding = 0;
    int m_highestTopPadding = 0;
    Toast m_toast = null;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view. threadTask runs there.
     */
    private Handler handler = new Handler();
    private final String passwordChar;
    /**
     * Delayed task that masks the last shown character. Every add or backspace removes it before
     * posting again, so at most one is pending.
     */
    private Runnable threadTask;

    /**
     * Builds a fresh input session from the full option set. Every option is copied into a new
     * TransKeyViewData before any view is inflated. Throws if setup fails.
     */
    public TransKeyView(Context context, TransKeyCipher cipher, int ckKeypadType, int inputType, String label,
            int maxLength, int minLength, int useUniqueId, boolean bDisableSymbol, boolean bDisableSpace,
            boolean bSequential, String strHint, String strMaxLengthMessage, String strMinLengthMessage,
            int line3Padding, int topPadding, int highestTopPadding, int editCharReduceRate, boolean showCursor,
            String bDisableSymbolMessage, int hintSize, boolean bResBtnSound, int listenerType, int leftRightMargin,
            boolean useTalkBack, boolean supportAccessibilitySpeakPassword, boolean useShiftOption, int language,
            boolean useClearButton, boolean useNumpadCancelButton, boolean samekey_encrypt_enable, String popupTitle)
            throws Exception {
        super(context);
        passwordChar = const_.S4(9362);
        // Created before init so that every later key press can post or cancel it.
        threadTask = new Runnable() {
            @Override
            public void run() {
                TransKeyView.this.ReplaceLastCharToAsterisk();
            }
        };
        init(cipher, ckKeypadType, inputType, label, maxLength, minLength, useUniqueId, bDisableSymbol,
                bDisableSpace, bSequential, strHint, strMaxLengthMessage, strMinLengthMessage, line3Padding,
                topPadding, highestTopPadding, editCharReduceRate, showCursor, bDisableSymbolMessage, hintSize,
                bResBtnSound, listenerType, leftRightMargin, useTalkBack, supportAccessibilitySpeakPassword,
                useShiftOption, language, useClearButton, useNumpadCancelButton, samekey_encrypt_enable, popupTitle);
    }

    /**
     * Short form of the constructor. Options it does not take keep their TransKeyViewData
     * defaults.
     */
    public TransKeyView(Context context, TransKeyCipher cipher, int ckKeypadType, int inputType, String label,
            int maxLength, int minLength, int useUniqueId, boolean bDisableSymbol, boolean bDisableSpace,
            boolean bSequential, String strHint, String strMaxLengthMessage, String strMinLengthMessage,
            boolean samekey_encrypt_enable, String popupTitle) throws Exception {
        super(context);
        passwordChar = const_.S4(9363);
        threadTask = new Runnable() {
            @Override
            public void run() {
                TransKeyView.this.ReplaceLastCharToAsterisk();
            }
        };
        init(cipher, ckKeypadType, inputType, label, maxLength, minLength, useUniqueId, bDisableSymbol,
                bDisableSpace, bSequential, strHint, strMaxLengthMessage, strMinLengthMessage, samekey_encrypt_enable,
                popupTitle);
    }

    /**
     * Rebuilds a view from saved session data. Passing true makes the numeric keypad start from a
     * new layout instead of the saved key table.
     */
    TransKeyView(Context context, TransKeyCipher cipher, TransKeyViewData data) throws Exception {
        super(context);
        passwordChar = const_.S4(9364);
        threadTask = new Runnable() {
            @Override
            public void run() {
                TransKeyView.this.ReplaceLastCharToAsterisk();
            }
        };
        init(cipher, data, true);
    }

    /**
     * Redraws already entered input after the view is rebuilt, one view per stored block, with
     * realDataLength blocks stored in cipherData. For example, a length of 3 means 48 bytes, and
     * block i starts at byte i * 16. Nothing is drawn when the length is 0.
     */
    private void DisplayImage() throws Exception {
        byte[] block = new byte[16];
        if (transKeyViewData.realDataLength > 0) {
            String imageName = null;
            for (int i = 0; i < transKeyViewData.realDataLength; i++) {
                Drawable drawable;
                if (transKeyViewData.inputType != 2 && transKeyViewData.inputType != 3
                        && transKeyViewData.inputType != 4 || i == transKeyViewData.realDataLength) {
                    // Each stored key is one encrypted 16-byte block: keypad type + 1, key index + 1, padding
                    System.arraycopy(transKeyViewData.cipherData, i * 16, block, 0, 16);
                    byte[] plain = transKeyCipher.decryptData(block, 16);
                    // Subtracts the +1 that handleCharacter added before encrypting. For example,
                    // a space is stored as 6 and 37, which becomes image name lookup (5, 36). A
                    // letter key 10 on keypad 5 is stored as 6 and 11, which becomes (5, 10).
                    imageName = ITranskeyCommon.getImageName(plain[0] - 1, plain[1] - 1);
                    int identifier = resources.getIdentifier(imageName, const_.S4(9367), context.getPackageName());
                    drawable = resources.getDrawable(identifier);
                } else {
                    // Input types 2, 3 and 4 redraw every stored character as the password image.
                    // imageName stays null on this path.
                    int identifier = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, const_.S4(9365),
                            getContext().getPackageName());
                    drawable = resources.getDrawable(identifier);
                }
                // Ends holding the name from the last iteration. It stays null when the masked
                // branch was taken.
                m_lastImageStr = imageName;
                ImageView view = new ImageView(getContext()) {
                    @Override
                    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                        super.onSizeChanged(w, h, oldw, oldh);
                        TransKeyView.this.setScroll();
                    }
                };
                // Very old platform levels get a fixed 7-pixel top margin with wrap-content size.
                if (Build.VERSION.SDK_INT <= 3) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.topMargin = 7;
                    view.setLayoutParams(params);
                }
                // Shrinks the image by the reduce rate, then applies the keypad scale. For
                // example, width 40, rate 20 and scale 1.5 give 40 * 80 / 100 * 1.5 = 48 px.
                if (transKeyViewData.editCharReduceRate > 0) {
                    int width = (int) (drawable.getIntrinsicWidth() * (100 - transKeyViewData.editCharReduceRate)
                            / 100.0F * curKeyPad.getScaleRate());
                    int height = (int) (drawable.getIntrinsicHeight() * (100 - transKeyViewData.editCharReduceRate)
                            / 100.0F * curKeyPad.getScaleRate());
                    view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
                view.setImageDrawable(drawable);
                imageKeyContainer.addView(view);
                // The last-input image is updated on each pass, but only when a real key image
                // name was decoded.
                if (m_lastInputView != null) {
                    int identifier = resources.getIdentifier(new StringBuilder(String.valueOf(m_CustomNaviLastInputImage_Prefix))
                            .append(imageName).toString(), const_.S4(9368), context.getPackageName());
                    if (imageName != null) {
                        Drawable lastDrawable = resources.getDrawable(identifier);
                        m_lastInputView.setImageDrawable(lastDrawable);
                    }
                }
            }
            // Re-adds the cursor once, after all character views, so it sits at the end of the
            // line.
            resumeCursor();
            return;
        }
    }

    /**
     * For masked input types 2, 3 and 4, swaps the last character view for the password image. A
     * character is then readable only until this runs. It is called directly by addImage and later
     * by threadTask. The popup is hidden for every input type.
     */
    private void ReplaceLastCharToAsterisk() {
        if (transKeyViewData.inputType == 2 || transKeyViewData.inputType == 3 || transKeyViewData.inputType == 4) {
            if (transKeyViewData.showCursor) {
                // The cursor and its placeholder are removed first, so that the last child is a
                // character and not the placeholder.
                removeCursorView(imageKeyContainer);
            }
            int childCount = imageKeyContainer.getChildCount();
            // When the line is empty nothing is swapped. resumeCursor then is not called, but the
            // popup is still hidden.
            if (childCount > 0) {
                if (transKeyViewData.inputType == 4) {
                    if (childCount >= 1) {
                        imageKeyContainer.removeViewAt(childCount - 1);
                    }
                } else {
                    imageKeyContainer.removeViewAt(childCount - 1);
                }
                int identifier = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, const_.S4(9369),
                        getContext().getPackageName());
                Drawable drawable = resources.getDrawable(identifier);
                ImageView view = new ImageView(getContext()) {
                    @Override
                    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                        super.onSizeChanged(w, h, oldw, oldh);
                        TransKeyView.this.setScroll();
                    }
                };
                if (Build.VERSION.SDK_INT <= 3) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.topMargin = 7;
                    view.setLayoutParams(params);
                }
                if (transKeyViewData.editCharReduceRate > 0) {
                    int width = (int) (drawable.getIntrinsicWidth() * (100 - transKeyViewData.editCharReduceRate)
                            / 100.0F * curKeyPad.getScaleRate());
                    int height = (int) (drawable.getIntrinsicHeight() * (100 - transKeyViewData.editCharReduceRate)
                            / 100.0F * curKeyPad.getScaleRate());
                    view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
                view.setImageDrawable(drawable);
                if (transKeyViewData.inputType == 4) {
                    if (childCount >= 1) {
                        imageKeyContainer.addView(view, childCount - 1);
                    }
                } else {
                    imageKeyContainer.addView(view);
                }
                // The cursor removed at the start is put back behind the new masked image.
                resumeCursor();
            }
        }
        TouchZoomUp();
    }

    /**
     * Appends a 2 px wide, full-height blinking cursor and, after it, an invisible image of a
     * masked character. removeCursorView depends on this order: it deletes the cursor and the
     * child right after it.
     */
    private void addCursorView(LinearLayout layout) {
        CursorView view = new CursorView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(2, -1));
        layout.addView(view);
        int identifier = context.getResources()
                .getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, const_.S4(9370), context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(identifier);
        // Invisible placeholder keeps the container height equal to an input character
        ImageView placeholder = new ImageView(context);
        placeholder.setImageDrawable(drawable);
        // The placeholder is sized like a shrunk character. It is capped at 75% of the edit field
        // height: height 80 and field height 60 give ratio 45 / 80 = 0.5625, so a 48 x 80 size
        // becomes 27 x 45.
        if (transKeyViewData.editCharReduceRate > 0) {
            int width = (int) (drawable.getIntrinsicWidth() * (100 - transKeyViewData.editCharReduceRate) / 100.0F
                    * curKeyPad.getScaleRate());
            int height = (int) (drawable.getIntrinsicHeight() * (100 - transKeyViewData.editCharReduceRate) / 100.0F
                    * curKeyPad.getScaleRate());
            float editHeight = editText.getHeight();
            float heightF = height;
            if (heightF > editHeight) {
                float ratio = (float) (editHeight * 0.75 / height);
                width = (int) (width * ratio);
                height = (int) (ratio * heightF);
            }
            placeholder.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
        // Visibility 4 is INVISIBLE. The placeholder keeps its layout space, so the line height
        // stays the same even when empty.
        placeholder.setVisibility(4);
        layout.addView(placeholder);
    }

    /**
     * Draws the newly typed key. Input type 3 draws the masked image at once. The view then either
     * masks the character at once or schedules threadTask. Input type 4 never schedules the timer,
     * so its newest character is masked only when the next key is typed.
     */
    private void addImage(Key key) {
        // Masks the character typed before this one, so at most the newest character is ever
        // readable. This also re-adds the cursor, which the next lines remove again.
        ReplaceLastCharToAsterisk();
        int keyCode = key.keyCode;
        String imageName = ITranskeyCommon.getImageName(curKeyPad.keyPadType, keyCode);
        int identifier = resources.getIdentifier(imageName, const_.S4(9371), getContext().getPackageName());
        Drawable drawable = resources.getDrawable(identifier);
        if (transKeyViewData.inputType == 3) {
            int passwordIdentifier = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, const_.S4(9372),
                    getContext().getPackageName());
            drawable = resources.getDrawable(passwordIdentifier);
        }
        // Removes the cursor so that the new image goes at the end, and resumeCursor puts the
        // cursor back after it.
        if (transKeyViewData.showCursor) {
            removeCursorView(imageKeyContainer);
        }
        ImageView view = new ImageView(getContext()) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                TransKeyView.this.setScroll();
            }
        };
        if (Build.VERSION.SDK_INT <= 3) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.topMargin = 7;
            view.setLayoutParams(params);
        }
        if (transKeyViewData.editCharReduceRate > 0) {
            int width = (int) (drawable.getIntrinsicWidth() * (100 - transKeyViewData.editCharReduceRate) / 100.0F
                    * curKeyPad.getScaleRate());
            int height = (int) (drawable.getIntrinsicHeight() * (100 - transKeyViewData.editCharReduceRate) / 100.0F
                    * curKeyPad.getScaleRate());
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
        view.setImageDrawable(drawable);
        imageKeyContainer.addView(view);
        m_lastImageStr = imageName;
        if (m_lastInputView != null) {
            Drawable lastDrawable = null;
            int lastIdentifier = resources.getIdentifier(new StringBuilder(String.valueOf(m_CustomNaviLastInputImage_Prefix))
                    .append(imageName).toString(), const_.S4(9373), getContext().getPackageName());
            // An identifier of 0 means no resource carries the prefixed name. In that case the
            // last-input image is left unchanged.
            if (lastIdentifier != 0) {
                lastDrawable = resources.getDrawable(lastIdentifier);
            }
            if (lastDrawable != null) {
                m_lastInputView.setImageDrawable(lastDrawable);
            }
        }
        if (transKeyViewData.bInputImageDefaultAsterisk) {
            ReplaceLastCharToAsterisk();
        } else {
            // Any pending mask task is cancelled before a new one is posted, so the delay always
            // counts from the latest key press.
            handler.removeCallbacks(threadTask);
            if (transKeyViewData.inputType != 4) {
                handler.postDelayed(threadTask, m_hideTimerDelay * 1000);
            }
        }
        resumeCursor();
    }

    /**
     * Used for input types other than 0, 2, 3 and 4. Each key shows a fixed placeholder text
     * instead of a key image. ReplaceLastCharToAsterisk does nothing for these types, so the
     * posted task here only hides the popup.
     */
    private void addText(Key key) {
        if (transKeyViewData.showCursor) {
            removeCursorView(imageKeyContainer);
        }
        TextView view = new TextView(getContext()) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                TransKeyView.this.setScroll();
            }
        };
        view.setText(const_.S4(9374));
        // -16777216 is 0xFF000000, opaque black.
        view.setTextColor(-16777216);
        float textSize = editText.getTextSize();
        // The text size is in pixels, taken from the edit field and shrunk by the reduce rate and
        // keypad scale. For example, 30 px at rate 20 and scale 1 gives 24 px.
        if (transKeyViewData.editCharReduceRate > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * (100 - transKeyViewData.editCharReduceRate) / 100.0F * curKeyPad.getScaleRate());
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        // A right margin of 3 * scaledDensity pixels spaces the placeholder characters apart.
        params.rightMargin = (int) (m_iScale * 3.0F);
        view.setLayoutParams(params);
        imageKeyContainer.addView(view);
        int identifier = context.getResources()
                .getIdentifier(const_.S4(9375), const_.S4(9376), context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(identifier);
        if (m_lastInputView != null) {
            m_lastInputView.setImageDrawable(drawable);
        }
        resumeCursor();
        TouchZoomUp();
        if (!transKeyViewData.bInputImageDefaultAsterisk) {
            handler.removeCallbacks(threadTask);
            if (transKeyViewData.inputType != 4) {
                handler.postDelayed(threadTask, m_hideTimerDelay * 1000);
            }
        }
    }

    /**
     * The Serializable must be a TransKeyViewData, or the cast throws ClassCastException. The
     * session's cipher text and lengths are reused as they are.
     */
    public static TransKeyView copyFromData(Context context, TransKeyCipher cipher, Serializable serializable)
            throws Exception {
        return new TransKeyView(context, cipher, (TransKeyViewData) serializable);
    }

    /**
     * Returns a random printable ASCII character from 33 to 125, because nextInt(93) gives 0 to 92
     * and 33 is added. The key code is ignored. If the SHA1PRNG algorithm is missing, it returns
     * the NUL character. Within this class only the length of dummyValues is ever read.
     */
    private char createDummy(int keyCode) {
        char dummy;
        try {
            dummy = (char) (SecureRandom.getInstance("SHA1PRNG").nextInt(93) + 33);
        } catch (NoSuchAlgorithmException e) {
            if (Global.debug) {
                Log.d(const_.S4(9377), e.getStackTrace().toString());
            }
            dummy = '\0';
        }
        return dummy;
    }

    /**
     * Restore path for text-display types. It draws one placeholder TextView per character counted
     * in dummyValues, then re-adds the cursor once at the end.
     */
    private void displayText() {
        if (transKeyViewData.dummyValues.length() > 0) {
            for (int i = 0; i < transKeyViewData.dummyValues.length(); i++) {
                TextView view = new TextView(getContext()) {
                    @Override
                    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                        super.onSizeChanged(w, h, oldw, oldh);
                        TransKeyView.this.setScroll();
                    }
                };
                view.setText(const_.S4(9378));
                view.setTextColor(-16777216);
                float textSize = editText.getTextSize();
                if (transKeyViewData.editCharReduceRate > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * (100 - transKeyViewData.editCharReduceRate) / 100.0F
                            * curKeyPad.getScaleRate());
                } else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.rightMargin = (int) (m_iScale * 3.0F);
                view.setLayoutParams(params);
                imageKeyContainer.addView(view);
                int identifier = context.getResources()
                        .getIdentifier(const_.S4(9379), const_.S4(9380), context.getPackageName());
                Drawable drawable = context.getResources().getDrawable(identifier);
                if (m_lastInputView != null) {
                    m_lastInputView.setImageDrawable(drawable);
                }
            }
            resumeCursor();
            return;
        }
    }

    /**
     * Reports whether any child is a CursorView. A null layout counts as having no cursor.
     */
    private boolean existCursorView(LinearLayout layout) {
        boolean found = false;
        if (layout == null) {
            return false;
        }
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (layout.getChildAt(i) instanceof CursorView) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Looks up the zoom container and four popup backgrounds: one for the numeric keypad and left,
     * middle and right ones for the letter rows. It runs on every keypad switch, so the fields
     * always reflect the current layout.
     */
    private void getPopupRes() {
        String packageName = context.getPackageName();
        m_containerZoom = (RelativeLayout) findViewById(resources.getIdentifier(const_.S4(9381), const_.S4(9382),
                packageName));
        int identifier = resources.getIdentifier(const_.S4(9383), const_.S4(9384), packageName);
        m_dNumberPopup = resources.getDrawable(identifier);
        int identifier1 = resources.getIdentifier(const_.S4(9385), const_.S4(9386), packageName);
        m_dLeftQuertyPopup = resources.getDrawable(identifier1);
        int identifier2 = resources.getIdentifier(const_.S4(9387), const_.S4(9388), packageName);
        m_dMidQuertyPopup = resources.getDrawable(identifier2);
        int identifier3 = resources.getIdentifier(const_.S4(9389), const_.S4(9390), packageName);
        m_dRightQuertyPopup = resources.getDrawable(identifier3);
    }

    /**
     * Deletes the last character on screen and, when input exists, the last encrypted block and
     * dummy character. The view count and the stored length move together. Pressing it on empty
     * input changes no data and only restores the cursor.
     */
    private void handleBackspace() {
        if (transKeyViewData.inputType != 0 && transKeyViewData.inputType != 2 && transKeyViewData.inputType != 3
                && transKeyViewData.inputType != 4) {
            // A pending mask task is dropped. The character that becomes last was already masked
            // when the deleted one was typed.
            handler.removeCallbacks(threadTask);
            if (transKeyViewData.showCursor) {
                removeCursorView(imageKeyContainer);
            }
            int childCount = imageKeyContainer.getChildCount();
            if (childCount > 0) {
                imageKeyContainer.removeViewAt(childCount - 1);
                if (transKeyViewData.showCursor) {
                    addCursorView(imageKeyContainer);
                }
                setScroll();
            } else if (childCount == 0) {
                resumeCursor();
            }
        } else {
            handler.removeCallbacks(threadTask);
            if (transKeyViewData.showCursor) {
                removeCursorView(imageKeyContainer);
            }
            int childCount = imageKeyContainer.getChildCount();
            if (childCount > 0) {
                imageKeyContainer.removeViewAt(childCount - 1);
                resumeCursor();
                setScroll();
            } else if (childCount == 0) {
                resumeCursor();
            }
        }
        if (transKeyViewData.dummyValues.length() > 0) {
            try {
                // Shrinks cipherData by one block. For example, a length of 3 copies the first 32
                // of 48 bytes and becomes 2. A length of 1 clears the data to null and 0.
                if (transKeyViewData.realDataLength > 1) {
                    byte[] shortened = new byte[(transKeyViewData.realDataLength - 1) * 16];
                    System.arraycopy(transKeyViewData.cipherData, 0, shortened, 0,
                            (transKeyViewData.realDataLength - 1) * 16);
                    transKeyViewData.cipherData = shortened;
                    transKeyViewData.realDataLength--;
                } else {
                    transKeyViewData.cipherData = null;
                    transKeyViewData.realDataLength = 0;
                }
            } catch (Exception e) {
                // A failure ends the session through the listener's done callback, carrying the
                // exception message, and leaves dummyValues untrimmed.
                handleClose(e.getMessage());
                if (Global.debug) {
                    Log.d(const_.S4(9391), e.getStackTrace().toString());
                }
                return;
            }
            transKeyViewData.dummyValues = transKeyViewData.dummyValues.substring(0,
                    transKeyViewData.dummyValues.length() - 1);
        }
        if (m_lastInputView != null) {
            m_lastInputView.setImageDrawable(null);
        }
    }

    /**
     * Reports cancellation to the listener. A non-empty message adds two extras, an integer 0 and
     * the message text, before the input data. Without a listener nothing happens.
     */
    private void handleCancel(String message) {
        if (listener != null) {
            Intent intent = new Intent();
            if (message != null && message.length() > 0) {
                intent.putExtra(const_.S4(9392), 0);
                intent.putExtra(const_.S4(9393), message);
            }
            setIntentData(intent);
            listener.cancel(intent);
        }
    }

    /**
     * Accepts key codes of 0 or more and -4, the space code used here. The key is encrypted into a
     * new block, appended to cipherData, and a dummy character is recorded. Other negative codes
     * skip straight to the shift reset at the end.
     */
    private void handleCharacter(Key key) {
        if (key.keyCode >= 0 || key.keyCode == -4) {
            // At maxLength the key is dropped. A warning toast is shown only when a non-empty
            // message is configured. The early return also skips the shift reset.
            if (this.transKeyViewData.maxLength <= this.transKeyViewData.realDataLength) {
                if (this.transKeyViewData.strMaxLengthMessage == null) {
                    return;
                }
                if (this.transKeyViewData.strMaxLengthMessage.length() == 0) {
                    return;
                }
                if (m_toast != null) {
                    m_toast.setText(this.transKeyViewData.strMaxLengthMessage);
                } else {
                    m_toast = Toast.makeText(context, this.transKeyViewData.strMaxLengthMessage, 1);
                }
                // The toast is raised by a tenth of the keypad height. For example, height 600
                // gives a y offset of -60. Gravity 1 centers it horizontally, and duration 1 is
                // the long toast.
                int yOffset = 0 - curKeyPad.m_kProp.m_height / 10;
                m_toast.setGravity(1, 0, yOffset);
                m_toast.show();
                TouchZoomUp();
                return;
            }
            // Plain block: keypad type + 1, key code + 1, then random padding
            byte[] plainBlock = new byte[16];
            // Both values are stored plus one. For example, keypad 5 and key 10 give bytes 6 and
            // 11. DisplayImage subtracts the one again.
            plainBlock[0] = (byte) (curKeyPad.keyPadType + 1);
            plainBlock[1] = (byte) (key.keyCode + 1);
            if (m_SameKeyEncryptEnable) {
                try {
                    SecureRandom instance = SecureRandom.getInstance("SHA1PRNG");
                    byte[] padding = new byte[14];
                    instance.nextBytes(padding);
                    System.arraycopy(padding, 0, plainBlock, 2, padding.length);
                } catch (NoSuchAlgorithmException e) {
                    SecureRandom random = new SecureRandom();
                    byte[] padding = new byte[14];
                    random.nextBytes(padding);
                    System.arraycopy(padding, 0, plainBlock, 2, padding.length);
                    e.printStackTrace();
                }
            }
            // Space is stored as the fixed pair 6 and 37 whatever keypad is showing, after the
            // random padding is written.
            if (key.keyCode == -4) {
                plainBlock[0] = 6;
                plainBlock[1] = 37;
            }
            try {
                byte[] encrypted = transKeyCipher.encryptData(plainBlock, 16);
                // cipherData always holds realDataLength blocks of 16 bytes. Appending to 2 stored
                // blocks builds a 48-byte array with the new block at offset 32.
                if (this.transKeyViewData.realDataLength > 0) {
                    byte[] combined = new byte[(this.transKeyViewData.realDataLength + 1) * 16];
                    System.arraycopy(this.transKeyViewData.cipherData, 0, combined, 0,
                            this.transKeyViewData.cipherData.length);
                    System.arraycopy(encrypted, 0, combined, this.transKeyViewData.cipherData.length,
                            encrypted.length);
                    this.transKeyViewData.cipherData = combined;
                } else {
                    this.transKeyViewData.cipherData = encrypted;
                }
                this.transKeyViewData.realDataLength++;
            } catch (Exception e) {
                // When encryption fails, nothing is appended and the session closes through the
                // listener with the error message.
                handleClose(e.getMessage());
                if (Global.debug) {
                    Log.d(const_.S4(9396), e.getStackTrace().toString());
                }
                return;
            }
            if (Global.debug) {
                Log.d(const_.S4(9394), const_.S4(9395));
            }
            // The built-in click sound is skipped for space.
            if (key.keyCode != -4) {
                playBtnEffectOnlyInternalSound(key);
            }
            char createDummy = createDummy(key.keyCode);
            TransKeyViewData transKeyViewData = this.transKeyViewData;
            String dummyValues = transKeyViewData.dummyValues;
            // Adds one random character so that dummyValues keeps the same length as the stored
            // blocks.
            transKeyViewData.dummyValues = new StringBuilder(String.valueOf(dummyValues)).append(createDummy).toString();
            if (this.transKeyViewData.inputType != 0 && this.transKeyViewData.inputType != 2
                    && this.transKeyViewData.inputType != 3 && this.transKeyViewData.inputType != 4) {
                addText(key);
            } else {
                addImage(key);
            }
        }
        // A one-shot shift falls back to lower case after a character: keypad 6 goes to 5 and 8
        // goes to 7. This does not happen when caps lock is on or the shift option is off.
        if (this.transKeyViewData.useShiftOption && !m_isUpperFixMode) {
            if (curKeyPad.keyPadType == 6) {
                showKeypad(5);
            } else if (curKeyPad.keyPadType == 8) {
                showKeypad(7);
            }
        }
    }

    /**
     * Reports completion to the listener, with the same extras layout as handleCancel. It is used
     * both for a normal close and for encryption failures.
     */
    private void handleClose(String message) {
        if (listener != null) {
            Intent intent = new Intent();
            if (message != null && message.length() > 0) {
                intent.putExtra(const_.S4(9397), 0);
                intent.putExtra(const_.S4(9398), message);
            }
            setIntentData(intent);
            listener.done(intent);
        }
    }

    /**
     * Shift toggles the lower-case layouts 5 and 7 to their upper-case layouts 6 and 8. With the
     * shift option on, pressing shift on an upper-case layout first locks caps and redraws it, and
     * a second press unlocks and returns to lower case. Without the option, it returns directly.
     */
    private void handleShift() {
        switch (curKeyPad.keyPadType) {
            case 5:
                showKeypad(6);
                break;
            case 6:
                if (this.transKeyViewData.useShiftOption) {
                    if (!m_isUpperFixMode) {
                        TransKeyViewData transKeyViewData = this.transKeyViewData;
                        m_isUpperFixMode = true;
                        transKeyViewData.isUpperFixMode = true;
                        showKeypad(6);
                        break;
                    }
                    TransKeyViewData transKeyViewData = this.transKeyViewData;
                    m_isUpperFixMode = false;
                    transKeyViewData.isUpperFixMode = false;
                    showKeypad(5);
                    break;
                }
                showKeypad(5);
                break;
            case 7:
                showKeypad(8);
                break;
            case 8:
                if (this.transKeyViewData.useShiftOption) {
                    if (!m_isUpperFixMode) {
                        m_isUpperFixMode = true;
                        showKeypad(8);
                        break;
                    }
                    m_isUpperFixMode = false;
                    showKeypad(7);
                    break;
                }
                showKeypad(7);
                break;
            default:
                break;
        }
    }

    /**
     * Packs every constructor option into a new TransKeyViewData. The first keypad shown is the
     * configured type, and caps lock starts from the field's current value.
     */
    private void init(TransKeyCipher cipher, int ckKeypadType, int inputType, String label, int maxLength,
            int minLength, int useUniqueId, boolean bDisableSymbol, boolean bDisableSpace, boolean bSequential,
            String strHint, String strMaxLengthMessage, String strMinLengthMessage, int line3Padding, int topPadding,
            int highestTopPadding, int editCharReduceRate, boolean showCursor, String bDisableSymbolMessage,
            int hintSize, boolean bResBtnSound, int listenerType, int leftRightMargin, boolean useTalkBack,
            boolean supportAccessibilitySpeakPassword, boolean useShiftOption, int language, boolean useClearButton,
            boolean useNumpadCancelButton, boolean samekey_encrypt_enable, String popupTitle) throws Exception {
        TransKeyViewData data = new TransKeyViewData();
        data.ckKeypadType = ckKeypadType;
        data.inputType = inputType;
        data.label = label;
        data.curKeypadIndex = ckKeypadType;
        data.maxLength = maxLength;
        data.minLength = minLength;
        data.useUniqueId = useUniqueId;
        data.bDisableSymbol = bDisableSymbol;
        data.bDisableSpace = bDisableSpace;
        data.bSequential = bSequential;
        data.strHint = strHint;
        data.strMaxLengthMessage = strMaxLengthMessage;
        data.strMinLengthMessage = strMinLengthMessage;
        data.line3Padding = line3Padding;
        data.topPadding = topPadding;
        data.highestTopPadding = highestTopPadding;
        data.editCharReduceRate = editCharReduceRate;
        data.showCursor = showCursor;
        data.bDisableSymbolMessage = bDisableSymbolMessage;
        data.hintSize = hintSize;
        data.bResBtnSound = bResBtnSound;
        data.listenerType = listenerType;
        data.leftRightMargin = leftRightMargin;
        data.useTalkBack = useTalkBack;
        data.supportAccessibilitySpeakPassword = supportAccessibilitySpeakPassword;
        data.useShiftOption = useShiftOption;
        data.language = language;
        data.useClearButton = useClearButton;
        data.isUpperFixMode = m_isUpperFixMode;
        data.useNumpadCancelButton = useNumpadCancelButton;
        data.samekey_encrypt_enable = samekey_encrypt_enable;
        data.popupTitle = popupTitle;
        init(cipher, data);
    }

    /**
     * Same as the full form, but leaves the layout, cursor, sound, accessibility and button
     * options at their TransKeyViewData defaults.
     */
    private void init(TransKeyCipher cipher, int ckKeypadType, int inputType, String label, int maxLength,
            int minLength, int useUniqueId, boolean bDisableSymbol, boolean bDisableSpace, boolean bSequential,
            String strHint, String strMaxLengthMessage, String strMinLengthMessage, boolean samekey_encrypt_enable,
            String popupTitle) throws Exception {
        TransKeyViewData data = new TransKeyViewData();
        data.ckKeypadType = ckKeypadType;
        data.inputType = inputType;
        data.label = label;
        data.curKeypadIndex = ckKeypadType;
        data.maxLength = maxLength;
        data.minLength = minLength;
        data.useUniqueId = useUniqueId;
        data.bDisableSymbol = bDisableSymbol;
        data.bDisableSpace = bDisableSpace;
        data.bSequential = bSequential;
        data.strHint = strHint;
        data.strMaxLengthMessage = strMaxLengthMessage;
        data.strMinLengthMessage = strMinLengthMessage;
        data.isUpperFixMode = m_isUpperFixMode;
        data.samekey_encrypt_enable = samekey_encrypt_enable;
        data.popupTitle = popupTitle;
        init(cipher, data);
    }

    /**
     * Sets up a session in a fixed order. It stores the data and cipher, inflates the portrait or
     * landscape layout, and converts paddings. It then builds the first keypad, wires the
     * localized Done, Cancel and clear buttons, redraws any restored input, and resets the cursor,
     * hint and sound. Data and cipher come first because showKeypad and the redraw methods read
     * them.
     */
    private void init(TransKeyCipher transKeyCipher, TransKeyViewData transKeyViewData) throws Exception {
        this.transKeyViewData = transKeyViewData;
        this.transKeyCipher = transKeyCipher;
        context = getContext();
        resources = getResources();
        String packageName = context.getPackageName();
        int identifier = resources.getIdentifier(const_.S4(9399), const_.S4(9400), packageName);
        if (identifier > 0) {
            setBackgroundResource(identifier);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(const_.S4(9401));
        DeviceProperty property = new DeviceProperty();
        property.DetectResolution(context);
        addView(inflater.inflate(property.IsPortrait()
                ? resources.getIdentifier(const_.S4(9402), const_.S4(9403), packageName)
                : resources.getIdentifier(const_.S4(9404), const_.S4(9405), packageName), null));
        m_useClearButton = this.transKeyViewData.useClearButton;
        m_iScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Paddings are given in scaled units. For example, topPadding 10 at scaledDensity 2.0
        // becomes 20 px.
        m_line3Padding = (int) (this.transKeyViewData.line3Padding * m_iScale);
        m_topPadding = (int) (this.transKeyViewData.topPadding * m_iScale);
        m_highestTopPadding = (int) (this.transKeyViewData.highestTopPadding * m_iScale);
        m_UseNumpadCancelBtn = transKeyViewData.useNumpadCancelButton;
        m_SameKeyEncryptEnable = transKeyViewData.samekey_encrypt_enable;
        keypadContainer = (FrameLayout) findViewById(resources.getIdentifier(const_.S4(9406), const_.S4(9407),
                packageName));
        // Five slots, one for each keypad type 5 to 9 that showKeypad can build.
        normalKeypad = new KeypadView[5];
        popupTitleMsg = transKeyViewData.popupTitle;
        // Type 4 is the numeric keypad. It is built here directly with layout 2 and is never
        // routed through showKeypad, which builds only types 5 to 9.
        if (this.transKeyViewData.ckKeypadType == 4) {
            getPopupRes();
            // A saved key table is passed to the new keypad when one exists. The keypad's table is
            // then written back so that the session data always carries it.
            if (this.transKeyViewData.transStringTable[0] == null) {
                curKeyPad = new KeypadView(context, 4, 2, this.transKeyViewData.realDataLength,
                        this.transKeyViewData.bSequential, this.transKeyViewData.bResBtnSound,
                        this.transKeyViewData.listenerType, this.transKeyViewData.topPadding,
                        this.transKeyViewData.highestTopPadding, this.transKeyViewData.useTalkBack,
                        this.transKeyViewData.supportAccessibilitySpeakPassword, this.transKeyViewData.language,
                        m_isUpperFixMode, false, false, m_UseNumpadCancelBtn);
            } else {
                curKeyPad = new KeypadView(context, 4, 2, this.transKeyViewData.transStringTable[0],
                        this.transKeyViewData.realDataLength, this.transKeyViewData.bSequential,
                        this.transKeyViewData.bResBtnSound, this.transKeyViewData.listenerType,
                        this.transKeyViewData.useTalkBack, this.transKeyViewData.supportAccessibilitySpeakPassword,
                        this.transKeyViewData.language, m_isUpperFixMode, false, false, m_UseNumpadCancelBtn);
            }
            curKeyPad.setKeypadActionListener(this);
            this.transKeyViewData.transStringTable[0] = curKeyPad.transStringTable;
            keypadContainer.addView(curKeyPad);
        } else {
            showKeypad(this.transKeyViewData.curKeypadIndex);
        }
        ((TextView) findViewById(resources.getIdentifier(const_.S4(9408), const_.S4(9409), packageName)))
                .setText(this.transKeyViewData.label);
        int identifier1 = resources.getIdentifier(const_.S4(9410), const_.S4(9411), packageName);
        if (identifier1 != 0) {
            m_buttonDone = (ImageButton) findViewById(identifier1);
            String imageName = const_.S4(9412);
            // The Done image name gets a language suffix for languages 1 to 7. Any other value
            // keeps the base name.
            switch (this.transKeyViewData.language) {
                case 1:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9419)).toString();
                    break;
                case 2:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9418)).toString();
                    break;
                case 3:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9417)).toString();
                    break;
                case 4:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9416)).toString();
                    break;
                case 5:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9415)).toString();
                    break;
                case 6:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9414)).toString();
                    break;
                case 7:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9413)).toString();
                    break;
                default:
                    break;
            }
            int identifier2 = resources.getIdentifier(imageName, const_.S4(9420), packageName);
            if (m_buttonDone != null) {
                m_buttonDone.setBackgroundResource(identifier2);
                m_buttonDone.setOnClickListener(this);
            }
        }
        int identifier2 = resources.getIdentifier(const_.S4(9421), const_.S4(9422), packageName);
        if (identifier2 != 0) {
            m_buttonCancel = (ImageButton) findViewById(identifier2);
            String imageName = const_.S4(9423);
            switch (this.transKeyViewData.language) {
                case 1:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9430)).toString();
                    break;
                case 2:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9429)).toString();
                    break;
                case 3:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9428)).toString();
                    break;
                case 4:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9427)).toString();
                    break;
                case 5:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9426)).toString();
                    break;
                case 6:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9425)).toString();
                    break;
                case 7:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9424)).toString();
                    break;
                default:
                    break;
            }
            int identifier3 = resources.getIdentifier(imageName, const_.S4(9431), packageName);
            if (m_buttonCancel != null) {
                m_buttonCancel.setBackgroundResource(identifier3);
                m_buttonCancel.setOnClickListener(this);
            }
        }
        int identifier3 = resources.getIdentifier(const_.S4(9432), const_.S4(9433), packageName);
        m_btnClearAll = (ImageButton) findViewById(identifier3);
        // When clear-all is turned off, the button is set to GONE (8) instead of losing its
        // listener.
        if (identifier3 != 0) {
            if (m_useClearButton) {
                m_btnClearAll.setOnClickListener(this);
            } else {
                m_btnClearAll.setVisibility(8);
            }
        }
        editText = (EditText) findViewById(resources.getIdentifier(const_.S4(9434), const_.S4(9435), packageName));
        if (this.transKeyViewData.hintSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.transKeyViewData.hintSize);
        }
        m_lastInputView = (ImageView) findViewById(resources.getIdentifier(const_.S4(9436), const_.S4(9437),
                packageName));
        imageKeyContainer = (LinearLayout) findViewById(resources.getIdentifier(const_.S4(9438), const_.S4(9439),
                packageName));
        keyscrollView = (HorizontalScrollView) findViewById(resources.getIdentifier(const_.S4(9440), const_.S4(9441),
                packageName));
        if (!m_useClearButton) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) keyscrollView.getLayoutParams();
            // applyDimension with unit 1 converts 8 dp to pixels, for example 16 px at density 2.
            // This fills the side space left by the hidden clear button.
            int margin = (int) TypedValue.applyDimension(1, 8.0F, getResources().getDisplayMetrics());
            layoutParams.setMargins(margin, 0, margin, 0);
        }
        if (this.transKeyViewData.dummyValues.length() > 0) {
            // This test holds only for input type 4, so type 4 restores as text and every other
            // type restores as images.
            if (this.transKeyViewData.inputType != 0 && this.transKeyViewData.inputType != 1
                    && this.transKeyViewData.inputType != 2 && this.transKeyViewData.inputType != 3
                    && this.transKeyViewData.inputType == 4) {
                displayText();
            } else {
                DisplayImage();
            }
        }
        // The redraw methods have already added a cursor. Removing the cursor and adding it again
        // leaves exactly one, at the end.
        removeCursorView(imageKeyContainer);
        resumeCursor();
        // Sets the hint, the clear button and the space key to match the restored length.
        FetchComplete();
        if (this.transKeyViewData.bResBtnSound) {
            loadSound(context);
        }
    }

    /**
     * Restore variant of setup, with the same order as the main init. Caps lock is restored from
     * the data. newKeypad chooses between a new numeric layout and the saved key table. The
     * last-input image is cleared at the end so that no restored key is shown.
     */
    private void init(TransKeyCipher transKeyCipher, TransKeyViewData transKeyViewData, boolean newKeypad)
            throws Exception {
        this.transKeyViewData = transKeyViewData;
        this.transKeyCipher = transKeyCipher;
        context = getContext();
        resources = getResources();
        String packageName = context.getPackageName();
        int identifier = resources.getIdentifier(const_.S4(9442), const_.S4(9443), packageName);
        if (identifier > 0) {
            setBackgroundResource(identifier);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(const_.S4(9444));
        DeviceProperty property = new DeviceProperty();
        property.DetectResolution(context);
        addView(inflater.inflate(property.IsPortrait()
                ? resources.getIdentifier(const_.S4(9445), const_.S4(9446), packageName)
                : resources.getIdentifier(const_.S4(9447), const_.S4(9448), packageName), null));
        m_iScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        m_line3Padding = (int) (this.transKeyViewData.line3Padding * m_iScale);
        m_topPadding = (int) (this.transKeyViewData.topPadding * m_iScale);
        m_highestTopPadding = (int) (this.transKeyViewData.highestTopPadding * m_iScale);
        m_useClearButton = this.transKeyViewData.useClearButton;
        m_SameKeyEncryptEnable = this.transKeyViewData.samekey_encrypt_enable;
        keypadContainer = (FrameLayout) findViewById(resources.getIdentifier(const_.S4(9449), const_.S4(9450),
                packageName));
        normalKeypad = new KeypadView[5];
        // Caps lock comes from the saved data here, while the option-based setup starts it
        // unlocked.
        m_isUpperFixMode = this.transKeyViewData.isUpperFixMode;
        popupTitleMsg = transKeyViewData.popupTitle;
        if (this.transKeyViewData.ckKeypadType == 4) {
            getPopupRes();
            if (newKeypad) {
                curKeyPad = new KeypadView(context, 4, 2, this.transKeyViewData.realDataLength,
                        this.transKeyViewData.bSequential, this.transKeyViewData.bResBtnSound,
                        this.transKeyViewData.listenerType, this.transKeyViewData.topPadding,
                        this.transKeyViewData.highestTopPadding, this.transKeyViewData.useTalkBack,
                        this.transKeyViewData.supportAccessibilitySpeakPassword, this.transKeyViewData.language,
                        this.transKeyViewData.isUpperFixMode, false, false, this.transKeyViewData.useNumpadCancelButton);
            } else {
                curKeyPad = new KeypadView(context, 4, 2, this.transKeyViewData.transStringTable[0],
                        this.transKeyViewData.realDataLength, this.transKeyViewData.bSequential,
                        this.transKeyViewData.bResBtnSound, this.transKeyViewData.listenerType,
                        this.transKeyViewData.useTalkBack, this.transKeyViewData.supportAccessibilitySpeakPassword,
                        this.transKeyViewData.language, this.transKeyViewData.isUpperFixMode, false, false,
                        this.transKeyViewData.useNumpadCancelButton);
            }
            curKeyPad.setKeypadActionListener(this);
            this.transKeyViewData.transStringTable[0] = curKeyPad.transStringTable;
            keypadContainer.addView(curKeyPad);
        } else {
            showKeypad(this.transKeyViewData.curKeypadIndex);
        }
        ((TextView) findViewById(resources.getIdentifier(const_.S4(9451), const_.S4(9452), packageName)))
                .setText(this.transKeyViewData.label);
        int identifier1 = resources.getIdentifier(const_.S4(9453), const_.S4(9454), packageName);
        if (identifier1 != 0) {
            m_buttonDone = (ImageButton) findViewById(identifier1);
            String imageName = const_.S4(9455);
            switch (this.transKeyViewData.language) {
                case 1:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9462)).toString();
                    break;
                case 2:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9461)).toString();
                    break;
                case 3:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9460)).toString();
                    break;
                case 4:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9459)).toString();
                    break;
                case 5:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9458)).toString();
                    break;
                case 6:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9457)).toString();
                    break;
                case 7:
                    imageName = new StringBuilder(String.valueOf(imageName)).append(const_.S4(9456)).toString();
                    break;
                default:
                    break;
            }
            identifier1 = resources.getIdentifier(imageName, const_.S4(9463), packageName);
            m_buttonDone.setBackgroundResource(identifier1);
        }
        m_buttonDone.setOnClickListener(this);
        String checkImageName = const_.S4(9464);
        switch (this.transKeyViewData.language) {
            case 1:
                checkImageName = new StringBuilder(String.valueOf(checkImageName)).append(const_.S4(9465)).toString();
                break;
            default:
                break;
        }
        int identifier2 = resources.getIdentifier(checkImageName, const_.S4(9466), packageName);
        ImageView view = (ImageView) findViewById(identifier1);
        if (view != null) {
            view.setBackgroundResource(identifier2);
        }
        int identifier3 = resources.getIdentifier(const_.S4(9467), const_.S4(9468), packageName);
        if (identifier3 != 0) {
            m_buttonCancel = (ImageButton) findViewById(identifier3);
            String cancelImageName = const_.S4(9469);
            switch (this.transKeyViewData.language) {
                case 1:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9476))
                            .toString();
                    break;
                case 2:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9475))
                            .toString();
                    break;
                case 3:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9474))
                            .toString();
                    break;
                case 4:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9473))
                            .toString();
                    break;
                case 5:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9472))
                            .toString();
                    break;
                case 6:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9471))
                            .toString();
                    break;
                case 7:
                    cancelImageName = new StringBuilder(String.valueOf(cancelImageName)).append(const_.S4(9470))
                            .toString();
                    break;
                default:
                    break;
            }
            int identifier4 = resources.getIdentifier(cancelImageName, const_.S4(9477), packageName);
            m_buttonCancel.setBackgroundResource(identifier4);
            m_buttonCancel.setOnClickListener(this);
        }
        int identifier4 = resources.getIdentifier(const_.S4(9478), const_.S4(9479), packageName);
        m_btnClearAll = (ImageButton) findViewById(identifier4);
        if (identifier4 != 0) {
            if (m_useClearButton) {
                m_btnClearAll.setOnClickListener(this);
            } else {
                m_btnClearAll.setVisibility(8);
            }
        }
        editText = (EditText) findViewById(resources.getIdentifier(const_.S4(9480), const_.S4(9481), packageName));
        if (this.transKeyViewData.hintSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.transKeyViewData.hintSize);
        }
        m_lastInputView = (ImageView) findViewById(resources.getIdentifier(const_.S4(9482), const_.S4(9483),
                packageName));
        imageKeyContainer = (LinearLayout) findViewById(resources.getIdentifier(const_.S4(9484), const_.S4(9485),
                packageName));
        keyscrollView = (HorizontalScrollView) findViewById(resources.getIdentifier(const_.S4(9486), const_.S4(9487),
                packageName));
        if (!m_useClearButton) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) keyscrollView.getLayoutParams();
            int margin = (int) TypedValue.applyDimension(1, 8.0F, getResources().getDisplayMetrics());
            layoutParams.setMargins(margin, 0, margin, 0);
        }
        if (this.transKeyViewData.dummyValues.length() > 0) {
            // Here input types 0, 2, 3 and 4 restore as images and all others as text, matching
            // how handleCharacter draws them.
            if (this.transKeyViewData.inputType != 0 && this.transKeyViewData.inputType != 2
                    && this.transKeyViewData.inputType != 3 && this.transKeyViewData.inputType != 4) {
                displayText();
            } else {
                DisplayImage();
            }
        }
        removeCursorView(imageKeyContainer);
        resumeCursor();
        FetchComplete();
        if (this.transKeyViewData.bResBtnSound) {
            loadSound(context);
        }
        if (m_lastInputView != null) {
            m_lastInputView.setImageDrawable(null);
        }
    }

    /**
     * Creates a pool of at most 5 streams on stream type 3, the music stream. soundid stays 0 when
     * the click resource is missing, and playBtnEffectOnlyResSound skips playback in that case.
     */
    private void loadSound(Context context) {
        sound_pool = new SoundPool(5, 3, 0);
        int identifier = resources.getIdentifier(const_.S4(9488), const_.S4(9489), context.getPackageName());
        if (identifier != 0) {
            soundid = sound_pool.load(context, identifier, 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads the click sound after the view is reattached, because detaching releases the
        // pool.
        if (transKeyViewData != null && transKeyViewData.bResBtnSound && sound_pool == null) {
            loadSound(context);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sound_pool != null) {
            sound_pool.release();
            sound_pool = null;
            // soundid is reset so that no play call uses a released pool.
            soundid = 0;
        }
    }

    /**
     * Plays the platform click effect (0 is the standard click) only when no resource click sound
     * is configured, so each key gets exactly one kind of sound.
     */
    private void playBtnEffectOnlyInternalSound(Key key) {
        if (!transKeyViewData.bResBtnSound) {
            if (Global.debug) {
                Log.d(const_.S4(9490), const_.S4(9491));
            }
            key.playSoundEffect(0);
        }
    }

    private void playBtnEffectOnlyResSound(Key key) {
        if (transKeyViewData.bResBtnSound) {
            if (Global.debug) {
                Log.d(const_.S4(9492), const_.S4(9493));
            }
            if (soundid != 0) {
                // Full volume on both channels, lowest priority, no loop and normal rate.
                sound_pool.play(soundid, 1.0F, 1.0F, 0, 0, 1.0F);
            }
        }
    }

    /**
     * Removes the first CursorView and the child right after it, which is its invisible
     * placeholder. Returns whether a cursor was found. getChildAt past the end returns null, so a
     * cursor in last position is removed alone.
     */
    private boolean removeCursorView(LinearLayout layout) {
        int childCount = layout.getChildCount();
        boolean removed = false;
        int i = 0;
        while (i < childCount) {
            View childAt = layout.getChildAt(i);
            i++;
            View nextChild = layout.getChildAt(i);
            if (!(childAt instanceof CursorView)) {
                continue;
            }
            // The cursor is followed by its invisible placeholder image
            layout.removeView(childAt);
            if (nextChild != null) {
                layout.removeView(nextChild);
            }
            removed = true;
            break;
        }
        return removed;
    }

    private void setScroll() {
        // 66 is FOCUS_RIGHT. It scrolls the input line to its end so that the newest character
        // stays visible. Added views call it from onSizeChanged, once their width is known.
        keyscrollView.fullScroll(66);
    }

    private void setSpaceKeyClickable() {
        if (curKeyPad != null && transKeyViewData != null) {
            // The space key is disabled once input reaches maxLength on any keypad except the
            // numeric one. For example, maxLength 8 with 8 entered disables it. At any other
            // length it is enabled again.
            if (curKeyPad.keyPadType != 4 && transKeyViewData.maxLength == transKeyViewData.realDataLength) {
                Key spaceKey = curKeyPad.getSpaceKey();
                if (spaceKey != null) {
                    spaceKey.setClickable(false);
                }
            } else {
                Key spaceKey = curKeyPad.getSpaceKey();
                if (spaceKey != null) {
                    spaceKey.setClickable(true);
                }
            }
        }
    }

    /**
     * Builds a new KeypadView of type 5 to 9 on every call and stacks it in the container. The
     * previous keypad is only made INVISIBLE (4), not removed. Any other type returns with nothing
     * changed. Only a type 5 keypad records its key table in the session data.
     */
    private void showKeypad(int keypadType) {
        getPopupRes();
        if (keypadType == 5) {
            normalKeypad[0] = new KeypadView(context, 5, 5, transKeyViewData.realDataLength,
                    transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
                    transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                    transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
                    transKeyViewData.supportAccessibilitySpeakPassword, m_isUpperFixMode, transKeyViewData.language,
                    false, false, m_UseNumpadCancelBtn);
            normalKeypad[0].setKeypadActionListener(this);
            transKeyViewData.transStringTable[0] = normalKeypad[0].transStringTable;
            keypadContainer.addView(normalKeypad[0]);
        } else if (keypadType == 6) {
            normalKeypad[1] = new KeypadView(context, 6, 5, transKeyViewData.realDataLength,
                    transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
                    transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                    transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
                    transKeyViewData.supportAccessibilitySpeakPassword, m_isUpperFixMode, transKeyViewData.language,
                    false, false, m_UseNumpadCancelBtn);
            normalKeypad[1].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[1]);
        } else if (keypadType == 7) {
            normalKeypad[2] = new KeypadView(context, 7, 5, transKeyViewData.realDataLength,
                    transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
                    transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                    transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
                    transKeyViewData.supportAccessibilitySpeakPassword, m_isUpperFixMode, transKeyViewData.language,
                    false, false, m_UseNumpadCancelBtn);
            normalKeypad[2].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[2]);
        } else if (keypadType == 8) {
            normalKeypad[3] = new KeypadView(context, 8, 5, transKeyViewData.realDataLength,
                    transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
                    transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                    transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
                    transKeyViewData.supportAccessibilitySpeakPassword, m_isUpperFixMode, transKeyViewData.language,
                    false, false, m_UseNumpadCancelBtn);
            normalKeypad[3].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[3]);
        } else {
            if (keypadType != 9) {
                return;
            }
            normalKeypad[4] = new KeypadView(context, 9, 5, transKeyViewData.realDataLength,
                    transKeyViewData.bSequential, m_line3Padding, m_topPadding, m_highestTopPadding,
                    transKeyViewData.bDisableSymbol, transKeyViewData.bResBtnSound, transKeyViewData.listenerType,
                    transKeyViewData.leftRightMargin, transKeyViewData.useTalkBack,
                    transKeyViewData.supportAccessibilitySpeakPassword, m_isUpperFixMode, transKeyViewData.language,
                    false, false, m_UseNumpadCancelBtn);
            normalKeypad[4].setKeypadActionListener(this);
            keypadContainer.addView(normalKeypad[4]);
        }
        if (curKeyPad != null) {
            curKeyPad.setVisibility(4);
        }
        // Slot index is the type minus 5. curKeypadIndex is updated so that a restored view
        // reopens the same layout.
        curKeyPad = normalKeypad[keypadType - 5];
        curKeyPad.setVisibility(0);
        transKeyViewData.curKeypadIndex = curKeyPad.keyPadType;
        FetchComplete();
    }

    private void showMinMessageDialog() {
        // The default message is the minimum length followed by a fixed suffix. For example,
        // minLength 6 starts with 6. A non-empty custom message replaces it. Without a popup
        // title, the message itself becomes the dialog title.
        String message = new StringBuilder(String.valueOf(transKeyViewData.minLength)).append(const_.S4(9494))
                .toString();
        if (transKeyViewData.strMinLengthMessage != null && transKeyViewData.strMinLengthMessage.length() > 0) {
            message = transKeyViewData.strMinLengthMessage;
        }
        if (popupTitleMsg != null && popupTitleMsg.length() > 0) {
            new AlertDialog.Builder(context).setTitle(popupTitleMsg).setMessage(message)
                    .setPositiveButton(const_.S4(9495), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            new AlertDialog.Builder(context).setTitle(message)
                    .setPositiveButton(const_.S4(9496), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Shows the hint and hides the clear button (INVISIBLE, keeping its space) only while nothing
     * is entered. Otherwise the hint is emptied and the button shown. Call it after every change
     * to realDataLength.
     */
    public void FetchComplete() {
        if (transKeyViewData.realDataLength == 0) {
            if (editText != null) {
                editText.setHint(transKeyViewData.strHint);
            }
            if (m_btnClearAll != null && m_useClearButton) {
                m_btnClearAll.setVisibility(4);
            }
        } else {
            if (editText != null) {
                editText.setHint("");
            }
            if (m_btnClearAll != null && m_useClearButton) {
                m_btnClearAll.setVisibility(0);
            }
        }
        // The space key state is refreshed only while input does not exceed maxLength.
        if (transKeyViewData.maxLength < transKeyViewData.realDataLength) {
            return;
        }
        setSpaceKeyClickable();
    }

    public String GetUniqueID() {
        return ITranskeyCommon.GetUniqueID(context);
    }

    /**
     * Draws the magnified key bubble. The background is the numeric one on keypad 4. On the letter
     * rows it is the left one for column 0, the right one for column 10 and the middle one
     * otherwise. The background button (tag 0) and the enlarged image (tag 1) are found in the
     * zoom container and reused, or created once.
     */
    public void TouchZoomDown(int imageResId, Key key) {
        int iBallonX = key.iBallonX;
        int iBallonY = key.iBallonY;
        int iColumIndex = key.iColumIndex;
        Drawable popup;
        if (curKeyPad.keyPadType == 4) {
            popup = this.m_dNumberPopup;
        } else if (iColumIndex != 0) {
            if (iColumIndex != 10) {
                popup = m_dMidQuertyPopup;
            } else {
                popup = m_dRightQuertyPopup;
            }
        } else {
            popup = m_dLeftQuertyPopup;
        }
        RelativeLayout m_containerZoom = this.m_containerZoom;
        if (m_containerZoom == null) {
            return;
        }
        // Tag 0 marks the popup background button
        int childCount = m_containerZoom.getChildCount();
        Button button;
        if (childCount > 0) {
            button = null;
            for (int i = 0; i < childCount; i++) {
                View childAt = m_containerZoom.getChildAt(i);
                Object tag = childAt.getTag();
                if (tag != null && ((Integer) tag).intValue() == 0) {
                    button = (Button) childAt;
                    button.setVisibility(0);
                }
            }
        } else {
            button = null;
        }
        if (button == null) {
            button = new Button(context);
            button.setTag(Integer.valueOf(0));
        }
        if (popup == null) {
            return;
        }
        button.setBackgroundDrawable(popup);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        int intrinsicWidth = popup.getIntrinsicWidth();
        int intrinsicHeight = popup.getIntrinsicHeight();
        int popupWidth = (int) (intrinsicWidth * curKeyPad.getScaleRate());
        int popupHeight = (int) (intrinsicHeight * curKeyPad.getScaleRate());
        // The bubble top sits 80% of its height above the key anchor, minus the status bar. For
        // example, anchor 500, height 100 and bar 40 give 380.
        int popupTop = iBallonY - (int) (popupHeight * 0.8) - m_iStatusBarHeight;
        int iLeft;
        // Edge columns align the bubble with the key's outer edge so that it stays on screen.
        // Otherwise it is centered: anchor 300 with width 120 gives left 240.
        if (iColumIndex == 0) {
            iLeft = key.iLeft;
        } else if (iColumIndex == 10) {
            iLeft = key.iRight - popupWidth;
        } else {
            iLeft = iBallonX - popupWidth / 2;
        }
        // The numeric keypad shows only the background, placed at the key's left edge and anchor
        // height, and draws no enlarged image.
        if (curKeyPad.keyPadType == 4) {
            int numberLeft = key.iLeft;
            int numberTop = iBallonY - m_iStatusBarHeight;
            params.width = popupWidth;
            params.height = popupHeight;
            params.setMargins(numberLeft, numberTop, 0, 0);
            if (childCount == 0) {
                m_containerZoom.addView(button, params);
            } else {
                button.setLayoutParams(params);
            }
            return;
        }
        params.width = popupWidth;
        params.height = popupHeight;
        params.setMargins(iLeft, popupTop, 0, 0);
        if (childCount == 0) {
            m_containerZoom.addView(button, params);
        } else {
            button.setLayoutParams(params);
        }
        // Tag 1 marks the enlarged key image shown on the popup
        int childCount1 = m_containerZoom.getChildCount();
        Button imageButton;
        if (childCount1 > 0) {
            imageButton = null;
            for (int i = 0; i < childCount1; i++) {
                View childAt = m_containerZoom.getChildAt(i);
                Object tag = childAt.getTag();
                if (tag != null && ((Integer) tag).intValue() == 1) {
                    imageButton = (Button) childAt;
                    imageButton.setVisibility(0);
                }
            }
        } else {
            imageButton = null;
        }
        if (imageButton == null) {
            imageButton = new Button(context);
            imageButton.setTag(Integer.valueOf(1));
        }
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
        Drawable drawable = resources.getDrawable(imageResId);
        imageButton.setBackgroundDrawable(drawable);
        // The enlarged image is 1.5 times the key image, then scaled. For example, intrinsic width
        // 40 gives 60, and at scale 1.5 gives 90 px.
        int enlargedWidth = (int) (drawable.getIntrinsicWidth() * 1.5);
        int imageIntrinsicHeight = drawable.getIntrinsicHeight();
        int imageWidth = (int) (enlargedWidth * curKeyPad.getScaleRate());
        int imageHeight = (int) ((int) (imageIntrinsicHeight * 1.5) * curKeyPad.getScaleRate());
        imageParams.width = imageWidth;
        imageParams.height = imageHeight;
        double widthRatio;
        double rightOffsetRatio;
        double topRatio;
        // Orientation 2 is landscape, which uses its own placement ratios.
        if (context.getResources().getConfiguration().orientation == 2) {
            widthRatio = 0.7;
            rightOffsetRatio = 0.3;
            topRatio = 1.1;
        } else {
            widthRatio = 0.65;
            rightOffsetRatio = 0.38;
            topRatio = 1.5;
        }
        int imageLeft;
        // In edge bubbles, the image is centered within the narrower part of the bubble. For
        // example, in portrait, width 200 and image 90 give (130 - 90) / 2 = 20. The right bubble
        // then shifts it by another 200 * 0.38 = 76.
        if (popup != m_dLeftQuertyPopup && popup != m_dRightQuertyPopup) {
            imageLeft = (popupWidth - imageWidth) / 2;
        } else {
            imageLeft = (int) (popupWidth * widthRatio - imageWidth) / 2;
        }
        // The vertical offset is derived from the widths and then multiplied by the ratio. For
        // example, (200 - 90) / 2 = 55 becomes 82 in portrait.
        int imageTop = (popupWidth - imageWidth) / 2;
        imageParams.setMargins(popup == m_dRightQuertyPopup
                ? iLeft + imageLeft + (int) (popupWidth * rightOffsetRatio) : iLeft + imageLeft,
                popupTop + (int) (imageTop * topRatio), 0, 0);
        // On the first draw the container holds only the background button just added, so a count
        // of 1 means the image button is new.
        if (childCount1 == 1) {
            m_containerZoom.addView(imageButton, imageParams);
        } else {
            imageButton.setLayoutParams(imageParams);
        }
    }

    /**
     * Hides every popup child with INVISIBLE instead of removing it, so that TouchZoomDown can
     * reuse the tagged buttons.
     */
    public void TouchZoomUp() {
        RelativeLayout m_containerZoom = this.m_containerZoom;
        if (m_containerZoom == null) {
            return;
        }
        int childCount = m_containerZoom.getChildCount();
        for (int i = 0; i < childCount; i++) {
            m_containerZoom.getChildAt(i).setVisibility(4);
        }
    }

    /**
     * Public done path. Below a positive minimum it only shows the dialog. Otherwise it clears the
     * last-input image and hands the packed input to the listener. It expects a listener to be
     * set, since it does not check for one.
     */
    public void completeTranskey() {
        if (transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength) {
            showMinMessageDialog();
        } else {
            if (m_lastInputView != null) {
                m_lastInputView.setImageDrawable(null);
            }
            Intent intent = new Intent();
            setIntentData(intent);
            listener.done(intent);
        }
    }

    /**
     * Closes the session as done or cancelled. In both cases a positive minimum that has not been
     * reached shows the dialog instead, so cancelling is blocked too.
     */
    public void finishTransKey(boolean done) {
        if (done) {
            if (transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength) {
                showMinMessageDialog();
            } else {
                handleClose(null);
            }
        } else if (transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength) {
            showMinMessageDialog();
        } else {
            handleCancel(null);
        }
        FetchComplete();
    }

    public int getInputLength() {
        return transKeyViewData.realDataLength;
    }

    /**
     * Measures the status bar once per view through the window's visible frame. setWindow must
     * have been called first. If the frame has a left inset and a top above 50, the height is
     * taken as 0: top 60 with left 100 gives 0, while top 60 with left 0 gives 60.
     */
    public void getStatusBarHeight() {
        if (m_isGetStatusBar) {
            return;
        }
        m_isGetStatusBar = true;
        Rect rect = new Rect();
        kWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        if (rect.left != 0) {
            if (top > 50) {
                m_iStatusBarHeight = 0;
            } else {
                m_iStatusBarHeight = top;
            }
        } else {
            m_iStatusBarHeight = top;
        }
    }

    /**
     * Handles the clear, Done and Cancel buttons. Nothing happens until a listener is set.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (m_btnClearAll != null && view.getId() == m_btnClearAll.getId()) {
                if (m_lastInputView != null) {
                    m_lastInputView.setImageDrawable(null);
                }
                // Clear-all removes the views and resets the cipher data, the length and the dummy
                // string together, so they stay consistent. It also drops any toast and pending
                // mask task.
                imageKeyContainer.removeAllViews();
                transKeyViewData.cipherData = null;
                transKeyViewData.realDataLength = 0;
                transKeyViewData.dummyValues = "";
                if (m_toast != null) {
                    m_toast.cancel();
                }
                handler.removeCallbacks(threadTask);
                resumeCursor();
                FetchComplete();
                return;
            }
            if (view.getId() == m_buttonDone.getId()) {
                if (transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength) {
                    showMinMessageDialog();
                } else {
                    if (m_lastInputView != null) {
                        m_lastInputView.setImageDrawable(null);
                    }
                    Intent intent = new Intent();
                    setIntentData(intent);
                    listener.done(intent);
                }
                return;
            }
            // Cancel is not gated by minLength, unlike Done.
            if (view.getId() == m_buttonCancel.getId()) {
                if (m_lastInputView != null) {
                    m_lastInputView.setImageDrawable(null);
                }
                Intent intent = new Intent();
                setIntentData(intent);
                listener.cancel(intent);
            }
        }
    }

    /**
     * Called when a key is pressed, before the key is handled. The previous bubble is always
     * hidden. A new one is drawn only while input is below maxLength, since a key pressed at the
     * limit would be rejected anyway.
     */
    @Override
    public void onDrawPopup(Key key) {
        getStatusBarHeight();
        TouchZoomUp();
        if (key == null) {
            return;
        }
        if (transKeyViewData.maxLength <= transKeyViewData.realDataLength) {
            return;
        }
        int keyCode = key.keyCode;
        String imageName = ITranskeyCommon.getImageName(curKeyPad.keyPadType, keyCode);
        TouchZoomDown(resources.getIdentifier(imageName, const_.S4(9497), getContext().getPackageName()), key);
    }

    /**
     * Dispatches by key code. -9 is ignored, -8 deletes, -6 is shift, -5 is done and -10 is
     * cancel. -1 swaps letter layouts, -2 opens symbols and -3 leaves symbols. Every other code is
     * a character, and -4 (space) is dropped when space is disabled. Done and cancel return early
     * and skip FetchComplete, and cancel also plays no sound.
     */
    @Override
    public void onKey(Key key) {
        if (key.keyCode == -9) {
            return;
        }
        if (key.keyCode == -8) {
            handleBackspace();
        } else if (key.keyCode == -6) {
            handleShift();
        } else {
            if (key.keyCode == -5) {
                if (transKeyViewData.minLength > 0 && transKeyViewData.realDataLength < transKeyViewData.minLength) {
                    showMinMessageDialog();
                } else {
                    handleClose(null);
                }
                if (Global.debug) {
                    Log.d(const_.S4(9498), const_.S4(9499));
                }
                playBtnEffectOnlyResSound(key);
                return;
            }
            if (key.keyCode == -10) {
                handleCancel(null);
                return;
            }
            if (key.keyCode == -1) {
                // When not sequential, the same layout type is rebuilt. Otherwise layouts 5 and 6
                // switch to 7, and 7 and 8 switch back to 5.
                if (!transKeyViewData.bSequential) {
                    showKeypad(curKeyPad.keyPadType);
                } else if (curKeyPad.keyPadType != 5 && curKeyPad.keyPadType != 6) {
                    if (curKeyPad.keyPadType == 7 || curKeyPad.keyPadType == 8) {
                        showKeypad(5);
                    }
                } else {
                    showKeypad(7);
                }
            } else if (key.keyCode == -2) {
                if (!transKeyViewData.bDisableSymbol) {
                    if (curKeyPad.keyPadType != 9) {
                        // Remembers the layout the symbol keypad was opened from, so that -3 can
                        // return to it.
                        transKeyViewData.ckPrevKeypadType = curKeyPad.keyPadType;
                        showKeypad(9);
                    }
                } else {
                    String message = const_.S4(9500);
                    if (transKeyViewData.bDisableSymbolMessage != null
                            && transKeyViewData.bDisableSymbolMessage.length() > 0) {
                        message = transKeyViewData.bDisableSymbolMessage;
                    }
                    if (popupTitleMsg != null && popupTitleMsg.length() > 0) {
                        new AlertDialog.Builder(context).setTitle(popupTitleMsg).setMessage(message)
                                .setPositiveButton(const_.S4(9501), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        new AlertDialog.Builder(context).setTitle(message)
                                .setPositiveButton(const_.S4(9502), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            } else if (key.keyCode == -3) {
                if (!transKeyViewData.bDisableSymbol) {
                    // A previous type of 0 means symbols were never opened from a letter layout,
                    // so the lower-case layout 5 is used.
                    if (transKeyViewData.ckPrevKeypadType == 0) {
                        transKeyViewData.ckPrevKeypadType = 5;
                    }
                    showKeypad(transKeyViewData.ckPrevKeypadType);
                }
            } else {
                if (transKeyViewData.bDisableSpace && key.keyCode == -4) {
                    return;
                }
                handleCharacter(key);
            }
        }
        if (Global.debug) {
            Log.d(const_.S4(9503), const_.S4(9504));
        }
        playBtnEffectOnlyResSound(key);
        FetchComplete();
    }

    /**
     * Sets the last-input image from a saved image name with the current prefix. A null name does
     * nothing. m_lastInputView must exist, since it is used without a check.
     */
    public void reloadLastInput(String m_lastImageStr) {
        if (m_lastImageStr == null) {
            return;
        }
        this.m_lastImageStr = m_lastImageStr;
        int identifier = resources.getIdentifier(new StringBuilder(String.valueOf(m_CustomNaviLastInputImage_Prefix))
                .append(this.m_lastImageStr).toString(), const_.S4(9505), context.getPackageName());
        if (this.m_lastImageStr != null) {
            Drawable drawable = resources.getDrawable(identifier);
            m_lastInputView.setImageDrawable(drawable);
        }
    }

    /**
     * Adds a cursor only when cursors are on. Callers remove any existing cursor first, otherwise
     * two would appear.
     */
    public void resumeCursor() {
        if (transKeyViewData.showCursor) {
            addCursorView(imageKeyContainer);
        }
    }

    /**
     * A non-empty prefix gets a fixed separator appended before it is used in image names. Null or
     * empty turns the prefix off.
     */
    public void setCustumNaviImagePrefix(String prefix) {
        if (prefix != null && prefix.length() != 0) {
            m_CustomNaviLastInputImage_Prefix = new StringBuilder(String.valueOf(prefix)).append(const_.S4(9506))
                    .toString();
            return;
        }
        m_CustomNaviLastInputImage_Prefix = "";
    }

    public void setInfoMessage(String message) {
        String packageName = context.getPackageName();
        TextView view = (TextView) findViewById(resources.getIdentifier(const_.S4(9507), const_.S4(9508), packageName));
        if (view != null) {
            view.setText(message);
        }
    }

    /**
     * Fills the Intent with the session result. With input, it adds the hex cipher text and
     * HMAC-SHA1 signed copies before and after padding, plus one mask string per character. It
     * also adds the key bytes, the length, a combined key-and-data string and, if enabled, a
     * signed device ID. Without input, the text extras are empty, the length is 0 and only the key
     * is real.
     */
    public void setIntentData(Intent intent) {
        if (m_toast != null) {
            // Any length warning toast is dismissed so that it does not stay visible after the
            // session ends.
            m_toast.cancel();
        }
        int length = transKeyViewData.dummyValues.length();
        int i = 0;
        if (length > 0) {
            String cipherHex = TransKeyCipher.asHexString(transKeyViewData.cipherData);
            intent.putExtra(const_.S4(9509), cipherHex);
            byte[] secureKey = transKeyCipher.getSecureKey();
            // The HMAC is computed over the lower-cased hex, so the signature does not depend on
            // hex letter case, and the hex tag is placed before the data.
            String hmac = TransKeyCipher.asHexString(SSCrypto_HMACSHA1.getHmacSHA1(cipherHex.toLowerCase(), secureKey,
                    16));
            String signedData = new StringBuilder(String.valueOf(hmac)).append(cipherHex).toString();
            intent.putExtra(const_.S4(9510), signedData);
            // Pad up to maxLength with encrypted blocks of random bytes
            if (transKeyViewData.realDataLength > 0 && transKeyViewData.realDataLength < transKeyViewData.maxLength) {
                int paddingCount = transKeyViewData.maxLength - transKeyViewData.realDataLength;
                for (int p = 0; p < paddingCount; p++) {
                    byte[] paddingBlock = new byte[16];
                    paddingBlock[0] = 0;
                    paddingBlock[1] = 0;
                    try {
                        SecureRandom instance = SecureRandom.getInstance("SHA1PRNG");
                        byte[] randomBytes = new byte[14];
                        instance.nextBytes(randomBytes);
                        System.arraycopy(randomBytes, 0, paddingBlock, 2, randomBytes.length);
                    } catch (NoSuchAlgorithmException e) {
                        SecureRandom random = new SecureRandom();
                        byte[] randomBytes = new byte[14];
                        random.nextBytes(randomBytes);
                        System.arraycopy(randomBytes, 0, paddingBlock, 2, randomBytes.length);
                        e.printStackTrace();
                    }
                    String paddingHex = Utils.byteArrayToHex(transKeyCipher.encryptData(paddingBlock, 16));
                    cipherHex = new StringBuilder(String.valueOf(cipherHex)).append(paddingHex).toString();
                }
            }
            // A second signature covers the padded hex, so the padded form carries its own HMAC
            // tag.
            String paddedHmac = TransKeyCipher.asHexString(SSCrypto_HMACSHA1.getHmacSHA1(cipherHex.toLowerCase(),
                    secureKey, 16));
            String signedPaddedData = new StringBuilder(String.valueOf(paddedHmac)).append(cipherHex).toString();
            intent.putExtra(const_.S4(9511), signedPaddedData);
            StringBuffer buffer = new StringBuffer();
            for (; i < transKeyViewData.dummyValues.length(); i++) {
                buffer.append(const_.S4(9519));
            }
            intent.putExtra(const_.S4(9512), buffer.length() != 0 ? buffer.toString() : "");
            intent.putExtra(const_.S4(9513), transKeyCipher.getSecureKey());
            intent.putExtra(const_.S4(9514), transKeyViewData.realDataLength);
            String keyAndData = new StringBuilder(const_.S4(9515))
                    .append(TransKeyCipher.asHexString(transKeyCipher.getSecureKey()))
                    .append(TransKeyCipher.asHexString(transKeyViewData.cipherData)).toString();
            intent.putExtra(const_.S4(9516), keyAndData);
            // When unique IDs are on, the device ID is sent both plain and with an HMAC tag made
            // with the same key.
            if (transKeyViewData.useUniqueId == 1) {
                String uniqueId = GetUniqueID();
                String idHmac = TransKeyCipher.asHexString(SSCrypto_HMACSHA1.getHmacSHA1(uniqueId.toLowerCase(),
                        secureKey, 16));
                String signedId = new StringBuilder(String.valueOf(idHmac)).append(uniqueId).toString();
                intent.putExtra(const_.S4(9517), uniqueId);
                intent.putExtra(const_.S4(9518), signedId);
            }
            return;
        }
        intent.putExtra(const_.S4(9520), "");
        intent.putExtra(const_.S4(9521), transKeyCipher.getSecureKey());
        intent.putExtra(const_.S4(9522), "");
        intent.putExtra(const_.S4(9523), 0);
        intent.putExtra(const_.S4(9524), "");
        intent.putExtra(const_.S4(9525), "");
        if (transKeyViewData.useUniqueId == 1) {
            byte[] secureKey = transKeyCipher.getSecureKey();
            String uniqueId = GetUniqueID();
            String idHmac = TransKeyCipher.asHexString(SSCrypto_HMACSHA1.getHmacSHA1(uniqueId.toLowerCase(),
                    secureKey, 16));
            String signedId = new StringBuilder(String.valueOf(idHmac)).append(uniqueId).toString();
            intent.putExtra(const_.S4(9526), uniqueId);
            intent.putExtra(const_.S4(9527), signedId);
        }
    }

    public void setNoticeMessage(String message) {
        String packageName = context.getPackageName();
        TextView view = (TextView) findViewById(resources.getIdentifier(const_.S4(9528), const_.S4(9529), packageName));
        if (view != null) {
            view.setText(message);
        }
    }

    /**
     * Until this is set, button clicks do nothing and handleClose and handleCancel send nothing.
     */
    public void setTransKeyListener(ITransKeyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Window whose decor view getStatusBarHeight measures. It must be set before the first key
     * popup.
     */
    public void setWindow(Window kWindow) {
        this.kWindow = kWindow;
    }
}
