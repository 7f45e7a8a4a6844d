/*
 * Holds a fixed array of four menu entry strings taken from const_ constants.
 */
package kr.co.evladex.isa.rentebex.navigation;

import com.stealien.const_;

public final class AUTO_MenuTable {
	
	public static final String MENU_LIST[] = {
		const_.S4(9834),
		const_.S4(9835),
		const_.S4(9836),
		const_.S4(9837)
	};

}
