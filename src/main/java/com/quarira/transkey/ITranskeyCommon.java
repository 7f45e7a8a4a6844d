package com.quarira.transkey;

import android.content.Context;
import android.provider.Settings;

import com.stealien.const_;

import static com.quarira.transkey.TransKeyView.KEY_PRE_STRING_INPUT;

/**
 * What the keypad screens share: the image name of a key and the device's unique id.
 */
public interface ITranskeyCommon {

    /**
     * The image of the key with this index on this keypad type, as TransKeyView draws typed
     * characters. The space key (-4) is stored as key index 36 of keypad type 5.
     */
    static String getImageName(int keypadType, int keyIndex) {
        if (keyIndex == -4) {
            keypadType = 5;
            keyIndex = 36;
        }
        String imageName;
        int[] table = KeypadView.stringTable(keypadType);
        int encodedChar = table == null ? 0 : table[keyIndex];
        // The key index is turned back into a character through the per-keypad table,
        // and that character selects the image.
        int ch = (char) TransKeyCipher.DEC_WORD(encodedChar);
        if (Character.isLowerCase((char) ch)) {
            // Letters are numbered from 0, so 'c' gives suffix 2 and, below, 'C' also
            // gives 2.
            ch -= 97;
            imageName = new StringBuilder(String.valueOf(KEY_PRE_STRING_INPUT[0])).append(ch).toString();
        } else if (Character.isUpperCase((char) ch)) {
            ch -= 65;
            imageName = new StringBuilder(String.valueOf(KEY_PRE_STRING_INPUT[1])).append(ch).toString();
        } else if (Character.isDigit((char) ch)) {
            // Digits use the key index as the suffix, not the character.
            imageName = new StringBuilder(String.valueOf(KEY_PRE_STRING_INPUT[2])).append(keyIndex)
                    .toString();
        } else if (Character.isWhitespace((char) ch)) {
            imageName = const_.S4(9366);
        } else if (keyIndex >= 10 && keyIndex < 21) {
            imageName = new StringBuilder(String.valueOf(KEY_PRE_STRING_INPUT[2])).append(keyIndex)
                    .toString();
        } else {
            // Symbol indexes from 21 upward are shifted down by 11, so index 25 maps
            // to suffix 14.
            if (keyIndex >= 21) {
                keyIndex -= 11;
            }
            imageName = new StringBuilder(String.valueOf(KEY_PRE_STRING_INPUT[3])).append(keyIndex)
                    .toString();
        }
        return imageName;
    }

    /** The device's id (ANDROID_ID), or "" where the device has none. */
    static String GetUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
