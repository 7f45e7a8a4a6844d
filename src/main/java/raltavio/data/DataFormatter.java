/*
 * Turns raw numeric, time or date text into display text by applying a bit set of flags, in a
 * fixed order, inside one static method. When sosuflag asks for fraction digits, the text is first
 * padded. The method then filters leading characters and strips spaces. It then handles the sign,
 * cuts the fraction, shows or blanks zero, groups digits, and adds time or date separators and a
 * trailing value. Every step rewrites the same local result, so each flag sees what the earlier
 * flags produced. Small private helpers test the text against StringDecryptor patterns, while
 * removeComma, removeDot and removeExceptNumber strip characters on their own.
 */
package raltavio.data;

import unnamed.StringDecryptor;

public class DataFormatter {
	/**
	 * Each flag is a separate bit, so callers combine them with |, as in F_INSERT_COMMA |
	 * F_SHOW_ZERO = 0x0021, and GetFormattedString tests each bit on its own.
	 */
	public static final int F_NONE = 0x0000; // 변환하지 않음
	public static final int F_INSERT_COMMA = 0x0001; // 컴마를 삽입
	public static final int F_INSERT_SIGN_ALL = 0x0002; // 부호(+,-)를 모두 붙여줌
	public static final int F_REMOVE_SIGN = 0x0004; // 부호를 모두 삭제 (+,-)
	public static final int F_INSERT_SIGN_MIN = 0x0008; // 음수부호(-)만 붙임
	public static final int F_SHOW_ZERO = 0x0020; // 0일 경우 공백 대신 0을 뿌려줌
	public static final int F_INSERT_PERCENT = 0x0010; // 백분율(%) 삽입
	public static final int F_ALWAYS_ZERO = 0x0080; // 0일 경우 무조건 0을 표시
	public static final int F_REMOVE_ZERO = 0x0040; // 0일 경우 공백을 표시
	public static final int F_CUT_SOSU = 0x400; // 소수점이 있다면 무조건 탈락시킨다.
	public static final int F_TIME = 0x0800; // 시간창
	public static final int F_TIME2 = 0x1000; // 시간창
	public static final int F_DATE = 0x2000; // 일자창
	public static final int F_DATE2 = 0x4000; // 일자창 내부용 (연도 두 자리부터)
	public static final int F_DATE3 = 0x8000; // 일자창 내부용 (월부터)
	public static final int F_REMAIN_SPACE = 0x0100; // 공백을 제거하지 않고 유지
	public static final int F_REMAIN_HEAD_ZERO = 0x0200; // 0으로 시작하는 필드값에 따라 종목코드, 주문번호,
															// 화면번호 등과 같이 앞에 나오는 0 이 있어야 하는 경우 유지한다

	/**
	 * 소수부 자리 수 없이 값을 포맷한다
	 * 
	 * @param v
	 *            값
	 * @param format
	 *            포맷 플래그
	 * @return 포맷된 문자열
	 */
	public static String GetFormattedString(final CharSequence v, final int format) {
		// Passes sosuflag 0, so the padding step is skipped and F_CUT_SOSU keeps nothing after the
		// separator value.
		return GetFormattedString(v, 0, format);
	}

	/**
	 * @param v
	 *            값
	 * @param sosuflag
	 *            소수부 표시하고자 하는경우 해당 자리 수, 소수부가 포함되지 않은 값의 경우 0을준다
	 * @param format
	 *            포맷 플래그
	 * @return 포맷된 문자열
	 */
	public static String GetFormattedString(final CharSequence v, final int sosuflag, final int format) {
		// Below, the StringDecryptor results are named by their role in the padding and sign
		// steps: the base value (decryptBytesG, tmp's start), the pad value (decryptBytesF,
		// prefixed while padding), the separator value (decryptBytesD, inserted before the last
		// sosuflag characters), and the sign values (decryptBytesB added to positives,
		// decryptBytesK to negatives).
		String result = null;
		int _sosu = sosuflag;

		// Null gives null, and empty text comes back as the same empty string before any flag is
		// read.
		if (v == null) {
			return null;
		}

		result = v.toString();

		// 값이 없는 경우 반환
		if (v.length() <= 0) {
			return result;
		}

		// F_NONE returns the text untouched, even when sosuflag is positive.
		if (format == 0) {
			return result;
		}

		// Padding runs only when sosuflag is positive and isSosuNum rejects the text. Here i =
		// length - sosuflag is where the separator value goes: for "12345" with sosuflag 2, i = 3
		// and the separator sits between "123" and "45".
		if (_sosu > 0) {
			// 소수부가 포함된 값인 경우
			if (!isSosuNum(result)) {
				// 소수부를 표시하고자 하는 경우
				// 소수부가 포함되지 않은 값인 경우, 소수부를 붙여 준다
				// 1. 소수부가 하나도 없음
				int i = result.length() - _sosu;
				if (i > 0) {
					result = result.substring(0, i) + StringDecryptor.decryptBytesD(new byte[] {}, -2202484, 1905287995, -221195387)
							+ result.substring(i, result.length());
				} else if (i == 0) {
					// When the text is exactly sosuflag characters long, only the decryptBytesH
					// value is prefixed.
					result = StringDecryptor.decryptBytesH(new byte[] {}, 2079547309, -1375235261, -353974867, 1675455631) + result;
				} else {
					// 2. 있다고 믿을만한 소수부가 있긴 있으되, 소수부 자리수에 부합하는 자리수가 안됨
					while (i < 0) {
						// A shortfall of -i characters is filled with -i pad values, then the
						// decryptBytesH value is prefixed: "5" with sosuflag 3 gets two pad values
						// and then that prefix.
						result = StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449) + result;
						i++;
					}
					result = StringDecryptor.decryptBytesH(new byte[] {}, 2079547309, -1375235261, -353974867, 1675455631) + result;
				}
			}
		}

		// tmp collects the kept prefix while the leading-character scan runs.
		String tmp = StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]);

		// Unless F_REMAIN_HEAD_ZERO is set, the scan works from the left. A sign value at index 0
		// is copied and the scan goes on. A pad value is dropped unless it is the last character.
		// The separator value, or any other character, ends the scan and keeps the rest of the
		// text. With p standing for the pad value, "pp7" becomes "7".
		if ((format & F_REMAIN_HEAD_ZERO) == 0) {
			// 앞에있는 0 제거
			for (int j = 0; j < result.length(); j++) {
				String a = null;

				a = result.substring(j, j + 1);
				if ((j == 0 && a.equals(StringDecryptor.decryptBytesB(-277843718, new byte[] { -126 }, -1621135549)))) {
					tmp = tmp + a;
					continue;
				} else if (j == 0 && a.equals(StringDecryptor.decryptBytesK(542895296, -1732580705, 511777943, new byte[] { 46 }, 1278762062))) {
					tmp = tmp + a;
					continue;
				} else if (a.equals(StringDecryptor.decryptBytesD(new byte[] {}, -2202484, 1905287995, -221195387))) {
					// A pad value is placed ahead of the separator, and the remaining text is
					// appended unchanged.
					tmp = tmp + StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449) + result.substring(j, result.length());
					result = tmp;
					break;
				} else if (a.equals(StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449))) {

					// Text made only of pad values keeps one copy, so this loop does not empty
					// such input.
					if (j == result.length() - 1) {
						tmp = tmp + StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449);
						continue;
					}
					continue;
				} else {
					tmp = tmp + result.substring(j, result.length());
					result = tmp;
				}
				// Reached only after the final else branch, because every other branch has already
				// continued or broken.
				break;
			}
			// 끝까지 돌았을 때도 누적된 값으로 바꾼다
			result = tmp;
		}

		// Unless F_REMAIN_SPACE is set, the text is trimmed and two StringDecryptor substrings are
		// each replaced with the base value.
		if ((format & F_REMAIN_SPACE) == 0) {
			// 공백 등을 제거한다
			result = result.trim().replace(StringDecryptor.decryptBytesD(new byte[] {}, 2035780916, -1660657455, 105120684), StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]))
					.replace(StringDecryptor.decryptBytesL(-1365724644, -1011996482, 1396155521, 1950211656, new byte[] {}), StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]));

		}

		// Double.parseDouble throws NumberFormatException if earlier steps left text that is not a
		// number. Zero matches neither branch, so it gets no sign.
		if ((format & F_INSERT_SIGN_ALL) > 0 && !isSign(result)) {

			// 양수다
			if (Double.parseDouble(result) > 0) {
				tmp = StringDecryptor.decryptBytesB(-277843718, new byte[] { -126 }, -1621135549);
				result = tmp + result;
			} else if (Double.parseDouble(result) < 0) {
				tmp = StringDecryptor.decryptBytesK(542895296, -1732580705, 511777943, new byte[] { 46 }, 1278762062);
				result = tmp + result;
			}
		}
		
		// F_INSERT_SIGN_MIN removes only the positive sign value, so a leading negative sign
		// stays.
		if ((format & F_INSERT_SIGN_MIN) > 0 && isSign(result)) {
			if (result.substring(0, 1).equals(StringDecryptor.decryptBytesB(-277843718, new byte[] { -126 }, -1621135549))) {
				result = result.substring(1, result.length());
			}
		}

		// This step compares against the literal '+' and '-' characters rather than the sign
		// values. A doubled sign such as "+-" drops two characters, otherwise one is dropped, and
		// a lone one-character sign becomes empty.
		if ((format & F_REMOVE_SIGN) > 0 && isSign(result)) {
			if (result.length() > 1) {
				// 앞글자가 부호다
				if (result.charAt(0) == '+') {
					// 양수부호
					if (result.charAt(1) == '+' || result.charAt(1) == '-') {
						// [++] OR [+-] 였다 걍날린다
						result = result.substring(2, result.length());
					} else {
						// [+ ]였다 1글자만 날린다
						result = result.substring(1, result.length());
					}
				} else if (result.charAt(0) == '-') {
					// 음수부호
					if (result.charAt(1) == '-' || result.charAt(1) == '+') {
						// [--] OR [-+] 였다 걍날린다
						result = result.substring(2, result.length());
					} else {
						// [- ]였다 1글자만 날린다
						result = result.substring(1, result.length());
					}

				}
			} else {
				// 1글자다 걍날린다
				result = result.substring(1, result.length());
			}
		}

		// Cuts the text after the first separator value. With sosuflag 0 and the separator at
		// index i > 0, ix = i, so "12" + separator + "34" becomes "12". Otherwise ix = i + 1 and
		// sosuflag more characters are kept, and Math.min stops the cut at the end of the text.
		if ((format & F_CUT_SOSU) > 0) {
			boolean dot_found = false;
			int ix = 0;

			for (int i = 0; i < result.length(); i++) {
				if (result.substring(i, i + 1).equals(StringDecryptor.decryptBytesD(new byte[] {}, -2202484, 1905287995, -221195387))) {
					dot_found = true;
					if (sosuflag == 0 && i > 0) { /* 소수부 자리수 없음 */
						ix = i - 0;
					} else {
						ix = i + 1;
					}
					break;
				}
			}

			if (dot_found) {
				result = result.substring(0, Math.min(ix + sosuflag, result.length()));
			}
		}

		// Empty text becomes the pad value, and text that starts with the separator value gets a
		// pad value in front.
		if ((format & F_SHOW_ZERO) > 0) {

			if (result.length() == 0) {
				result = StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449);
			} else if (result.substring(0, 1).equals(StringDecryptor.decryptBytesD(new byte[] {}, -2202484, 1905287995, -221195387))) {
				result = StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449) + result;
			}
		}

		// Text that fails the decryptBytesL pattern, or equals the base value, is first replaced
		// by the pad value. If Double.valueOf then reads zero, the result becomes the base value.
		if ((format & F_REMOVE_ZERO) > 0) {

			if (!result.matches(StringDecryptor.decryptBytesL(-456573828, 1485114152, 1584930598, 1572385361, new byte[] {}))
					|| result.equals(StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]))) {
				result = StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449);
			}
			// 0인가?
			if (Double.valueOf(result).doubleValue() == 0) {
				result = StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]);
			}

		}

		// This step runs after F_REMOVE_ZERO, so when both flags are set, a zero that step turned
		// into the base value becomes the pad value again.
		if (((format & F_ALWAYS_ZERO) & 0x0080) > 0) {

			if (!result.matches(StringDecryptor.decryptBytesL(-456573828, 1485114152, 1584930598, 1572385361, new byte[] {}))
					|| result.equals(StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]))) {
				result = StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449);
			}
			// 0인가?
			if (Double.valueOf(result).doubleValue() == 0) {
				result = StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449);
			}

		}

		// Runs only when isComma rejects the text. i starts at the length, or at the separator
		// index if there is one. j is 1 when a sign value leads. A group value is then inserted
		// every three characters, moving left. For "1234567", inserts land at 4 and then 1, giving
		// 1,234,567 with the group value in place of each comma. Working from the right keeps the
		// smaller indices valid.
		if (((format & F_INSERT_COMMA) & 0x0001) > 0) {
			if (!isComma(result)) {
				int i;
				int j;

				i = result.length();
				if (i > 0) {
					// 부호가 있는지 검사한다
					j = (result.substring(0, 1).equals(StringDecryptor.decryptBytesB(-277843718, new byte[] { -126 }, -1621135549)) || result.substring(0, 1).equals(StringDecryptor.decryptBytesK(542895296, -1732580705, 511777943, new byte[] { 46 }, 1278762062))) ? 1
							: 0;

					// 소수부분이 있다면 그 전까지만 해당됨
					if (result.indexOf(StringDecryptor.decryptBytesD(new byte[] {}, -2202484, 1905287995, -221195387)) >= 0) {
						i = result.indexOf(StringDecryptor.decryptBytesD(new byte[] {}, -2202484, 1905287995, -221195387));
					}

					while ((i - 3) > j) {
						i -= 3;

						result = result.substring(0, i) + StringDecryptor.decryptBytesG(1528444323, -888253594, 311437715, new byte[] { -22 }) + result.substring(i, result.length());
					}
				}
			}
		}

		// Only text of exactly six characters is split 2-2-2 with a StringDecryptor separator
		// between the pairs. Any other length passes through unchanged.
		if (((format & F_TIME) & 0x0800) > 0) {
			if (result.length() == 6) {
				result = result.substring(0, 2) + StringDecryptor.decryptBytesB(-424165205, new byte[] { -47 }, -2068523976) + result.substring(2, 4)
						+ StringDecryptor.decryptBytesB(-424165205, new byte[] { -47 }, -2068523976) + result.substring(4, 6);
			}
		}

		// Same 2-2-2 split, with one StringDecryptor value added before it and another after it.
		if (((format & F_TIME2) & 0x1000) > 0) {
			if (result.length() == 6) {
				result = StringDecryptor.decryptBytesH(new byte[] { 111 }, 1248402576, -2003267064, -360055564, 93154398) + result.substring(0, 2)
						+ StringDecryptor.decryptBytesB(-424165205, new byte[] { -47 }, -2068523976) + result.substring(2, 4)
						+ StringDecryptor.decryptBytesB(-424165205, new byte[] { -47 }, -2068523976) + result.substring(4, 6)
						+ StringDecryptor.decryptBytesF(-1086761949, -2055421671, new byte[] {}, -21611875);
			}
		}

		// Eight-character text is split 4-2-2. Because later steps test for a length of exactly 8,
		// F_DATE2 and F_DATE3 no longer apply once this step has run.
		if (((format & F_DATE) & 0x2000) > 0) {
			if (result.length() == 8) {
				result = result.substring(0, 4) + StringDecryptor.decryptBytesG(-152856872, -1434968431, -1833578176, new byte[] { -112 }) + result.substring(4, 6)
						+ StringDecryptor.decryptBytesG(-152856872, -1434968431, -1833578176, new byte[] { -112 }) + result.substring(6, 8);
			}
		}

		// Drops the first two characters and splits the rest 2-2-2: "20240315" would become "24",
		// "03", "15" joined by the separator.
		if (((format & F_DATE2) & 0x4000) > 0) {
			if (result.length() == 8) {
				result = result.substring(2, 4) + StringDecryptor.decryptBytesG(-152856872, -1434968431, -1833578176, new byte[] { -112 }) + result.substring(4, 6)
						+ StringDecryptor.decryptBytesG(-152856872, -1434968431, -1833578176, new byte[] { -112 }) + result.substring(6, 8);
			}
		}

		// Keeps only the last four characters, joined 2-2.
		if (((format & F_DATE3) & 0x8000) > 0) {
			if (result.length() == 8) {
				result = result.substring(4, 6) + StringDecryptor.decryptBytesG(-152856872, -1434968431, -1833578176, new byte[] { -112 }) + result.substring(6, 8);
			}
		}

		// When F_REMOVE_ZERO is also set and the text equals a decryptBytesF value or the base
		// value, the base value is returned at once. Otherwise a StringDecryptor value is
		// appended.
		if (((format & F_INSERT_PERCENT) & 0x0010) > 0) {
			if ((format & F_REMOVE_ZERO) > 0 && (result.equals(StringDecryptor.decryptBytesF(545892753, -1638076359, new byte[] {}, -859813801)) || result.equals(StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0])))) {
				return StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]);
			} else {
				result = result + StringDecryptor.decryptBytesD(new byte[] {}, 331186832, 963110049, -1342059218);
			}
		}

		return result;
	}

	/**
	 * String.matches requires the whole text to fit the pattern, not just part of it.
	 */
	private static boolean isComma(final String value) {
		return value.matches(StringDecryptor.decryptBytesE(1854646457, new byte[] {}, 2050837373, 2140354762));
	}

	/**
	 * Returns true only when the first character equals one of the two sign values. Empty text
	 * returns false.
	 */
	private static boolean isSign(final String value) {
		if (value.length() <= 0) {
			return false;
		}

		if (value.substring(0, 1).equals(StringDecryptor.decryptBytesB(-277843718, new byte[] { -126 }, -1621135549))
				|| value.substring(0, 1).equals(StringDecryptor.decryptBytesK(542895296, -1732580705, 511777943, new byte[] { 46 }, 1278762062))) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isSosuNum(final String value) {
		return value.matches(StringDecryptor.decryptBytesA(new byte[] {}, 2120107915, 490315023));
	}

	/**
	 * Copies every character except ',' onto the base value. A null argument throws
	 * NullPointerException.
	 */
	public static String removeComma(final String number) {
		String result = StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]);
		for (int i = 0; i < number.length(); i++) {
			if (number.charAt(i) != ',') {
				result = result + number.charAt(i);
			}
		}
		return result;
	}

	/**
	 * Copies every character except '.' onto the base value, in the same way as removeComma.
	 */
	public static String removeDot(final String number) {
		String result = StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]);
		for (int i = 0; i < number.length(); i++) {
			if (number.charAt(i) != '.') {
				result = result + number.charAt(i);
			}
		}
		return result;
	}

	/**
	 * 숫자 이외의 문자를 제거한다
	 * 
	 * @param strParam
	 *            값
	 * @return 숫자만 남은 문자열
	 */
	public String removeExceptNumber(final String strParam) {
		// An instance method, not static, so it needs a DataFormatter object. It keeps only ASCII
		// digits '0' to '9' after the base value. When no digit was found, the pad value is
		// appended so the result is never just the base value.
		StringBuffer convertedStr = new StringBuffer(StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]));
		char tempChar;

		for (int i = 0; i < strParam.length(); i++) {
			tempChar = strParam.charAt(i);
			if (tempChar >= '0' && tempChar <= '9') {
				convertedStr.append(tempChar);
			}
		}

		if (convertedStr.toString().equals(StringDecryptor.decryptBytesG(-1161593846, -2111542546, -1967948020, new byte[0]))) {
			convertedStr.append(StringDecryptor.decryptBytesF(-2107896691, -865303941, new byte[] {}, -674669449));
		}

		return convertedStr.toString();
	}
}
