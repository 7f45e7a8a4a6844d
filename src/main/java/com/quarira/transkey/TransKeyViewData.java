package com.quarira.transkey;

import java.io.Serializable;

/**
 * The settings and the input of one TransKeyView. It is Serializable so that a view can be rebuilt
 * from it through TransKeyView.copyFromData. The input is kept only as encrypted 16-byte blocks
 * in cipherData, one per key, with one dummy character per key in dummyValues.
 */
public class TransKeyViewData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Keypad type the view starts with: 4 numeric, 5 to 8 letters, 9 symbols. */
    int ckKeypadType;
    /** Keypad shown now, and the one that the symbols keypad returns to. */
    int curKeypadIndex;
    int ckPrevKeypadType;
    int inputType;
    String label;
    int maxLength;
    int minLength;
    int useUniqueId;
    boolean bDisableSymbol;
    boolean bDisableSpace;
    boolean bSequential;
    String strHint;
    String strMaxLengthMessage;
    String strMinLengthMessage;
    int line3Padding;
    int topPadding;
    int highestTopPadding;
    int editCharReduceRate;
    boolean showCursor = true;
    String bDisableSymbolMessage;
    int hintSize;
    boolean bResBtnSound;
    int listenerType;
    int leftRightMargin;
    boolean useTalkBack;
    boolean supportAccessibilitySpeakPassword;
    boolean useShiftOption;
    int language;
    boolean useClearButton = true;
    boolean isUpperFixMode;
    boolean useNumpadCancelButton;
    boolean samekey_encrypt_enable = true;
    boolean bInputImageDefaultAsterisk;
    String popupTitle;

    /** Encrypted input, 16 bytes a key, and the number of keys it holds. */
    byte[] cipherData;
    int realDataLength;
    String dummyValues = "";
    /** Key order of the keypad that was built first, so a rebuilt numeric keypad looks the same. */
    int[][] transStringTable = new int[1][];
}
