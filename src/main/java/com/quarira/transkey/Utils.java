/*
 * Static helpers for a keypad component: hex encoding and decoding of byte arrays, dp and pixel
 * conversion using the display density, a byte-range copy, and storage of integer lists and a
 * boolean flag in private SharedPreferences. Integer lists are written as one string in which each
 * value is followed by a separator from const_.S4. They are read back by splitting a stored string
 * on a separator and parsing each token as an int. Preference file names, keys and separators all
 * come from const_.S4 indices.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Utils {

	/**
	 * Returns null for null or empty input. Masking with 0xFF turns a negative byte such as -1
	 * into 255, so toHexString gives "ff" instead of "ffffffff". Only the last two characters of
	 * the prefixed string are kept, so each byte adds exactly two characters.
	 */
	public static String byteArrayToHex(byte[] array) {
		if (array == null || array.length == 0)
			return null;

		StringBuffer hexStrBuf = new StringBuffer(2 * array.length);

		for (int i = 0; i < array.length; i++) {

			String hexStr = const_.S4(9530) + Integer.toHexString(0xFF & array[i]);
			hexStrBuf.append(hexStr.substring(hexStr.length() - 2));
		}
		return hexStrBuf.toString();
	}

	/**
	 * Scales by densityDpi / 160. For example, 10 dp at 480 dpi gives 10 * 3 = 30 px.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * Inverse of convertDpToPixel. For example, 30 px at 480 dpi gives 30 / 3 = 10 dp.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	/**
	 * Copies source[from, to) into a new array of length to - from. If to < from,
	 * NegativeArraySizeException is thrown. A range past the end of source makes arraycopy throw
	 * IndexOutOfBoundsException.
	 */
	public static byte[] copyOfRange(byte[] source, int from, int to) {
		byte[] range = new byte[to - from];
		System.arraycopy(source, from, range, 0, range.length);

		return range;
	}

	/**
	 * Defaults to true when the key is absent. The catch also falls through to true, for example
	 * when the stored value is not a boolean and getBoolean throws.
	 */
	public static boolean getReArrangeKeypad(Context context) {
		SharedPreferences mPrefs = context.getSharedPreferences(const_.S4(9531), Context.MODE_PRIVATE);
		try {
			boolean is_disorder = mPrefs.getBoolean("reArrange", true);
			return is_disorder;
		} catch (Exception e) {
		}

		return true;
	}

	/**
	 * Null input gives null, and an empty string also gives null because bArray is never
	 * allocated. Each character pair is parsed as base 16, so "0aff" gives {10, -1}. An odd
	 * trailing character is dropped because length / 2 rounds down. Non-hex characters throw
	 * NumberFormatException.
	 */
	public static byte[] hexToByteArray(String hexStr) {
		byte[] bArray = null;
		if (hexStr == null)
			return null;

		if (hexStr.length() != 0) {
			bArray = new byte[hexStr.length() / 2];
			for (int i = 0; i < bArray.length; i++) {
				bArray[i] = (byte) Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
			}
		}
		return bArray;
	}

	public static ArrayList<Integer> loadDummyNumberIndexList(Context context) {
		ArrayList<Integer> list = readIntArrayPrefs(const_.S4(9532), context);
		if (list == null)
			list = new ArrayList<Integer>();
		return list;
	}

	public static ArrayList<Integer> loadDummySymbolIndexList(Context context) {
		ArrayList<Integer> list = readIntArrayPrefs(const_.S4(9533), context);
		if (list == null)
			list = new ArrayList<Integer>();
		return list;
	}

	public static ArrayList<Integer> loadDummyTextIndexList(Context context) {
		ArrayList<Integer> list = readIntArrayPrefs(const_.S4(9534), context);
		if (list == null)
			list = new ArrayList<Integer>();
		return list;
	}

	/**
	 * An absent key reads as "", which gives an empty list, so the result is never null. Tokens
	 * are parsed in stored order, and any token that is not an integer throws
	 * NumberFormatException.
	 */
	public static ArrayList<Integer> readIntArrayPrefs(String what, Context c) {
		SharedPreferences prefs = c.getSharedPreferences(const_.S4(9535), c.MODE_PRIVATE);
		String savedString = prefs.getString(what, "");

		StringTokenizer st = new StringTokenizer(savedString, const_.S4(9536));
		ArrayList<Integer> Keys = new ArrayList<Integer>();
		while (st.hasMoreTokens()) {
			String intString = st.nextToken();
			int code = Integer.parseInt(intString);
			Keys.add(code);
		}

		return Keys;
	}

	public static void saveDummyNumberIndexList(Context context, List<Integer> lists) {
		saveIntListPrefs(const_.S4(9537), context, lists);
	}

	public static void saveDummySymbolIndexList(Context context, List<Integer> lists) {
		saveIntListPrefs(const_.S4(9538), context, lists);
	}

	public static void saveDummyTextIndexList(Context context, List<Integer> lists) {
		saveIntListPrefs(const_.S4(9539), context, lists);
	}

	/**
	 * Appends each value followed by the separator, so [3, 7] becomes "3", separator, "7",
	 * separator. commit writes synchronously before returning.
	 */
	public static void saveIntListPrefs(String prefsName, Context context, List<Integer> lists) {
		SharedPreferences prefs = context.getSharedPreferences(const_.S4(9540), Context.MODE_PRIVATE);
		String saveStr = "";
		for (Integer key : lists)
			saveStr += key + const_.S4(9541);

		SharedPreferences.Editor editor = prefs.edit();
		editor = prefs.edit();
		editor.putString(prefsName, saveStr);
		editor.commit();
	}

	/**
	 * Writes the flag under a key from const_.S4 and commits synchronously.
	 */
	public static void setReArrangeKeypad(Context context, boolean flag) {
		SharedPreferences.Editor mPrefs = context.getSharedPreferences(const_.S4(9542), Context.MODE_PRIVATE).edit();
		mPrefs.putBoolean(const_.S4(9543), flag);
		mPrefs.commit();
	}

}
