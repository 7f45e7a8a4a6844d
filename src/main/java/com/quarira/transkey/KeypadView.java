package com.quarira.transkey;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quarira.transkey.cmvp.CMVP_Wrapper;

import java.util.Arrays;

/**
 * One keypad of TransKeyView, built in code: type 4 numeric, 5 and 6 lower and upper case QWERTY,
 * 7 and 8 Hangul jamo and their shifted form, 9 symbols. Each character key's code is its index
 * in the keypad's string table, which holds the characters XORed with TransKeyCipher.WORD_MASK.
 * When the keypad is rearranged (Utils.getReArrangeKeypad), the numeric keys are shuffled among
 * two dummy keys and each letter row gets one dummy key at a random place; dummy keys send -9.
 */
public class KeypadView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    static final int[] STRING_TABLE4 = encode("0123456789");
    static final int[] STRING_TABLE5 = encode("0123456789qwertyuiopasdfghjklzxcvbnm ");
    static final int[] STRING_TABLE6 = encode("0123456789QWERTYUIOPASDFGHJKLZXCVBNM ");
    static final int[] STRING_TABLE7 = encode("0123456789ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔㅁㄴㅇㄹㅎㅗㅓㅏㅣㅋㅌㅊㅍㅠㅜㅡ");
    static final int[] STRING_TABLE8 = encode("0123456789ㅃㅉㄸㄲㅆㅛㅕㅑㅒㅖㅁㄴㅇㄹㅎㅗㅓㅏㅣㅋㅌㅊㅍㅠㅜㅡ");
    static final int[] STRING_TABLE9 = encode("!@#$%^&*()`~-_=+[]{}\\|;:'\",.<>/?");

    private static final int DUMMY = -9;
    private static final int NUMBER_COLUMNS = 4;
    private static final int KEY_HEIGHT_DP = 48;
    /** Width in pixels that the key images are drawn for. */
    private static final float BASE_WIDTH = 480.0F;
    private static final int[][] LETTER_ROWS = {{1, 2, 3, 4, 5, 6, 7, 8, 9, 0}, range(10, 20), range(20, 29),
            range(29, 36)};
    private static final int[][] SYMBOL_ROWS = {range(0, 10), range(10, 21), range(21, 32)};

    final int keyPadType;
    /** The character keys in keypad order, dummies included. */
    int[] transStringTable;
    final KeypadProperty m_kProp = new KeypadProperty();
    private IKeypadActionListener listener;
    private Key spaceKey;

    static class KeypadProperty {
        int m_height;
    }

    public KeypadView(Context context, int keyPadType, int layoutType, int realDataLength, boolean bSequential,
            boolean bResBtnSound, int listenerType, int topPadding, int highestTopPadding, boolean useTalkBack,
            boolean speakPassword, int language, boolean upperFixMode, boolean reserved1, boolean reserved2,
            boolean useCancelButton) {
        this(context, keyPadType, null, topPadding, 0, 0, upperFixMode, useCancelButton);
    }

    /**
     * Rebuilds a numeric keypad in the key order of an earlier one.
     */
    public KeypadView(Context context, int keyPadType, int layoutType, int[] transStringTable, int realDataLength,
            boolean bSequential, boolean bResBtnSound, int listenerType, boolean useTalkBack, boolean speakPassword,
            int language, boolean upperFixMode, boolean reserved1, boolean reserved2, boolean useCancelButton) {
        this(context, keyPadType, transStringTable, 0, 0, 0, upperFixMode, useCancelButton);
    }

    public KeypadView(Context context, int keyPadType, int layoutType, int realDataLength, boolean bSequential,
            int line3Padding, int topPadding, int highestTopPadding, boolean bDisableSymbol, boolean bResBtnSound,
            int listenerType, int leftRightMargin, boolean useTalkBack, boolean speakPassword, boolean upperFixMode,
            int language, boolean reserved1, boolean reserved2, boolean useCancelButton) {
        this(context, keyPadType, null, topPadding, line3Padding, leftRightMargin, upperFixMode, useCancelButton);
    }

    private KeypadView(Context context, int keyPadType, int[] order, int topPadding, int line3Padding,
            int sideMargin, boolean upperFixMode, boolean useCancelButton) {
        super(context);
        this.keyPadType = keyPadType;
        setOrientation(VERTICAL);
        setPadding(sideMargin, topPadding, sideMargin, 0);
        boolean rearrange = Utils.getReArrangeKeypad(context);
        int[][] rows;
        if (keyPadType == 4) {
            rows = chunk(order != null ? order : numberOrder(rearrange), NUMBER_COLUMNS);
        } else {
            rows = withDummies(keyPadType == 9 ? SYMBOL_ROWS : LETTER_ROWS, rearrange);
        }
        transStringTable = flatten(rows);
        int[] table = stringTable(keyPadType);
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = newRow();
            if (r == 2 && keyPadType != 4) {
                row.setPadding(line3Padding, 0, line3Padding, 0);
            }
            if (r == 3) {
                addKey(row, -6, "⇧", 1).setSelected(upperFixMode);
            }
            for (int code : rows[r]) {
                addKey(row, code, code == DUMMY ? "" : String.valueOf((char) TransKeyCipher.DEC_WORD(table[code])), 1);
            }
            if (r == 3) {
                addKey(row, -8, "⌫", 1);
            }
        }
        LinearLayout bottom = newRow();
        if (keyPadType == 4) {
            if (useCancelButton) {
                addKey(bottom, -10, "✕", 1);
            }
            addKey(bottom, -8, "⌫", 1);
        } else {
            if (keyPadType == 9) {
                addKey(bottom, -3, "ABC", 1);
            } else {
                addKey(bottom, -1, "한/A", 1);
                addKey(bottom, -2, "!#", 1);
            }
            spaceKey = addKey(bottom, -4, "␣", 3);
            if (keyPadType == 9) {
                addKey(bottom, -8, "⌫", 1);
            }
        }
        addKey(bottom, -5, "✓", 1);
    }

    /** The string table of a keypad type, or null for a type that has none. */
    static int[] stringTable(int keyPadType) {
        switch (keyPadType) {
            case 4:
                return STRING_TABLE4;
            case 5:
                return STRING_TABLE5;
            case 6:
                return STRING_TABLE6;
            case 7:
                return STRING_TABLE7;
            case 8:
                return STRING_TABLE8;
            case 9:
                return STRING_TABLE9;
            default:
                return null;
        }
    }

    public float getScaleRate() {
        return getResources().getDisplayMetrics().widthPixels / BASE_WIDTH;
    }

    /** The space key, or null on the numeric keypad. */
    public Key getSpaceKey() {
        return spaceKey;
    }

    public void setKeypadActionListener(IKeypadActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onKey((Key) view);
        }
    }

    /**
     * A character key being pressed asks for its zoom popup; letting go of any key hides it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (listener != null) {
            Key key = (Key) view;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && key.keyCode >= 0) {
                key.locate();
                listener.onDrawPopup(key);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onDrawPopup(null);
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        m_kProp.m_height = h;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (KEY_HEIGHT_DP * getResources().getDisplayMetrics().density)));
        return row;
    }

    private Key addKey(LinearLayout row, int keyCode, String label, int weight) {
        Key key = new Key(getContext(), keyCode, row.getChildCount(), label);
        key.setOnClickListener(this);
        key.setOnTouchListener(this);
        row.addView(key, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        return key;
    }

    /** The ten digits and two dummies, shuffled when rearranged. */
    private static int[] numberOrder(boolean rearrange) {
        int[] order = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0, DUMMY, DUMMY};
        if (rearrange) {
            for (int i = order.length - 1; i > 0; i--) {
                int j = CMVP_Wrapper.getInstance().getRandomIntData(i + 1);
                int swap = order[i];
                order[i] = order[j];
                order[j] = swap;
            }
        }
        return order;
    }

    /** Each row with one dummy key at a random place when rearranged. */
    private static int[][] withDummies(int[][] rows, boolean rearrange) {
        int[][] result = new int[rows.length][];
        for (int r = 0; r < rows.length; r++) {
            if (!rearrange) {
                result[r] = rows[r].clone();
                continue;
            }
            int at = CMVP_Wrapper.getInstance().getRandomIntData(rows[r].length + 1);
            result[r] = new int[rows[r].length + 1];
            System.arraycopy(rows[r], 0, result[r], 0, at);
            result[r][at] = DUMMY;
            System.arraycopy(rows[r], at, result[r], at + 1, rows[r].length - at);
        }
        return result;
    }

    private static int[][] chunk(int[] order, int columns) {
        int[][] rows = new int[(order.length + columns - 1) / columns][];
        for (int r = 0; r < rows.length; r++) {
            rows[r] = Arrays.copyOfRange(order, r * columns, Math.min(order.length, (r + 1) * columns));
        }
        return rows;
    }

    private static int[] flatten(int[][] rows) {
        int length = 0;
        for (int[] row : rows) {
            length += row.length;
        }
        int[] flat = new int[length];
        int at = 0;
        for (int[] row : rows) {
            System.arraycopy(row, 0, flat, at, row.length);
            at += row.length;
        }
        return flat;
    }

    private static int[] range(int from, int to) {
        int[] codes = new int[to - from];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = from + i;
        }
        return codes;
    }

    private static int[] encode(String characters) {
        int[] table = new int[characters.length()];
        for (int i = 0; i < table.length; i++) {
            table[i] = characters.charAt(i) ^ TransKeyCipher.WORD_MASK;
        }
        return table;
    }
}
