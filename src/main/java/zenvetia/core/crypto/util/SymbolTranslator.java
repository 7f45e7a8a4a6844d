/*
 * Holds a fixed string-to-string lookup table filled once at class load from seven const_.S5
 * pairs; translate returns the mapped value, or null for an unknown key.
 */
package zenvetia.core.crypto.util;

import com.stealien.const_;

import java.util.Hashtable;

public class SymbolTranslator {

	/**
	 * Filled only in the static block below and never changed afterwards.
	 */
	private static Hashtable table = new Hashtable();

	static {
		table.put(const_.S5(12250), const_.S5(12251));
		table.put(const_.S5(12252), const_.S5(12253));
		table.put(const_.S5(12254), const_.S5(12255));
		table.put(const_.S5(12256), const_.S5(12257));
		table.put(const_.S5(12258), const_.S5(12259));
		table.put(const_.S5(12260), const_.S5(12261));
		table.put(const_.S5(12262), const_.S5(12263));
	}

	public static String translate(String origin) {
		// Hashtable.get throws NullPointerException for a null origin.
		return (String) table.get(origin);
	}
}
