/*
 * Holds a fixed palette of opaque and translucent ARGB colors as static int fields, grouped by
 * screen style, for other code to pass to Android drawing and view calls. Each value is built
 * once, when the class is first initialized, by Color.argb, which packs the alpha, red, green and
 * blue bytes into one int laid out as 0xAARRGGBB. These are method results, not compile-time
 * constants, so none of them can serve as a switch case label. The class keeps no instance state.
 */
package rentebex;

import android.graphics.Color;

/**
 * Every field is static and final, so callers read the colors through the class name, and values
 * set here cannot be reassigned at run time.
 */
public class LColor 
{
	/********************************************
	** Color Table 
	*********************************************/
	public static final int LCOLOR_NUMBER_UP			= Color.argb(0xFF, 0xED, 0x00, 0x7C);
	/**
	 * Packing example: argb(0xFF, 0x1D, 0x4F, 0xDE) gives 0xFF1D4FDE; because alpha 0xFF sets the
	 * top bit, the int is negative, which is normal for any opaque color.
	 */
	public static final int LCOLOR_NUMBER_DOWN			= Color.argb(0xFF, 0x1D, 0x4F, 0xDE);
	/**
	 * LCOLOR_NUMBER_NORMAL, LCOLOR_DATA and LCOLOR_BLACK hold the same value 0xFF2C2C2C, but as
	 * separate fields, so editing one leaves the other two unchanged.
	 */
	public static final int LCOLOR_NUMBER_NORMAL		= Color.argb(0xFF, 0x2C, 0x2C, 0x2C);
	public static final int LCOLOR_LABEL				= Color.argb(0xFF, 0x58, 0x5A, 0x5F);
	public static final int LCOLOR_DATA					= Color.argb(0xFF, 0x2C, 0x2C, 0x2C);
	/**
	 * Despite the name, this is the dark gray 0xFF2C2C2C, not pure black 0xFF000000.
	 */
	public static final int LCOLOR_BLACK				= Color.argb(0xFF, 0x2C, 0x2C, 0x2C);
	
	/**
	 * Pure opaque white, 0xFFFFFFFF; LCOLOR_POPUP_TITLE, LCOLOR_YETAK_WHITE_BG and several row
	 * colors repeat the same value.
	 */
	public static final int LCOLOR_WHITE				= Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
	public static final int LCOLOR_RED					= Color.argb(0xFF, 0xE3, 0x2D, 0x73);
	public static final int LCOLOR_BLUE					= Color.argb(0xFF, 0x2D, 0x5B, 0xE0);
	/**
	 * The lite variants stay fully opaque and only raise the channels, for example 0xFFA8C9
	 * against LCOLOR_RED's 0xE32D73, so they never let the background show through.
	 */
	public static final int LCOLOR_RED_LITE				= Color.argb(0xFF, 0xFF, 0xA8, 0xC9);
	public static final int LCOLOR_BLUE_LITE			= Color.argb(0xFF, 0x8E, 0xC6, 0xFA);
	/**
	 * Both grays have three equal channels: 0xC8 is 200 and 0x88 is 136 of 255.
	 */
	public static final int LCOLOR_LIGHTGRAY			= Color.argb(0xFF, 0xC8, 0xC8, 0xC8);
	public static final int LCOLOR_GRAY					= Color.argb(0xFF, 0x88, 0x88, 0x88);
	
	/*--------------------------------------------------------------------
	**	Style : TOPMI
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_POPUP_TITLE			= Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
	
	/**
	 * The three menubar colors share full alpha and differ only in their RGB bytes.
	 */
	public static final int LCOLOR_MENUBAR_FXMARGIN		= Color.argb(0xFF, 0x71, 0x76, 0x92);
	public static final int LCOLOR_MENUBAR_MARKET		= Color.argb(0xFF, 0x92, 0x72, 0x86);
	public static final int LCOLOR_MENUBAR_JOB			= Color.argb(0xFF, 0x5A, 0x71, 0x7F);
	/*--------------------------------------------------------------------
	**	Style : JOOMOON
	**-------------------------------------------------------------------*/
	//NEW_MAEDO
	public static final int LCOLOR_JOOMOON_NEW_MAEDO_BG	= Color.argb(0xFF, 0xEE, 0xF6, 0xFF);
	/**
	 * The JOOMOON groups follow one pattern of background shades, tab text pair and text color,
	 * but not field for field: CHUNGSAN has no BG3 and two text colors, SANDL has no TEXT, so a
	 * change to one group does not map one-to-one onto another.
	 */
	public static final int LCOLOR_JOOMOON_NEW_MAEDO_BG2 = Color.argb(0xFF, 0xBD, 0xDA, 0xFF);
	public static final int LCOLOR_JOOMOON_NEW_MAEDO_BG3 = Color.argb(0xFF, 0xC3, 0xDD, 0xFF);
	public static final int LCOLOR_JOOMOON_NEW_MAEDO_TAPTEXT = Color.argb(0xFF, 0x18, 0x4C, 0x7D);
	public static final int LCOLOR_JOOMOON_NEW_MAEDO_TAPTEXT2 = Color.argb(0xFF, 0x94, 0xA4, 0xCF);
	public static final int LCOLOR_JOOMOON_NEW_MAEDO_TEXT = Color.argb(0xFF, 0x22, 0x43, 0x74);
	//NEW_MAESU
	public static final int LCOLOR_JOOMOON_NEW_MAESU_BG		= Color.argb(0xFF, 0xFF, 0xF4, 0xF8);
	public static final int LCOLOR_JOOMOON_NEW_MAESU_BG2 = Color.argb(0xFF, 0xFF, 0xCC, 0xE9);
	public static final int LCOLOR_JOOMOON_NEW_MAESU_BG3 = Color.argb(0xFF, 0xFF, 0xD6, 0xE5);
	public static final int LCOLOR_JOOMOON_NEW_MAESU_TAPTEXT = Color.argb(0xFF, 0x94, 0x08, 0x33);
	public static final int LCOLOR_JOOMOON_NEW_MAESU_TAPTEXT2	= Color.argb(0xFF, 0xC5, 0xB8, 0xBA);
	public static final int LCOLOR_JOOMOON_NEW_MAESU_TEXT = Color.argb(0xFF, 0x7B, 0x44, 0x58);
	//CHUNGSAN
	public static final int LCOLOR_JOOMOON_CHUNGSAN_BG	= Color.argb(0xFF, 0xFF, 0xFB, 0xE9);
	/**
	 * CHUNGSAN splits its text color into separate MAEDO and MAESU values below instead of one
	 * TEXT field.
	 */
	public static final int LCOLOR_JOOMOON_CHUNGSAN_BG2 = Color.argb(0xFF, 0xFF, 0xE7, 0xA6);
	public static final int LCOLOR_JOOMOON_CHUNGSAN_TAPTEXT	= Color.argb(0xFF, 0x57, 0x4C, 0x2E);
	public static final int LCOLOR_JOOMOON_CHUNGSAN_TAPTEXT2 = Color.argb(0xFF, 0xBF, 0xB3, 0x8E);
	public static final int LCOLOR_JOOMOON_CHUNGSAN_MAEDO_TEXT = Color.argb(0xFF, 0x12, 0x36, 0x9D);
	public static final int LCOLOR_JOOMOON_CHUNGSAN_MAESU_TEXT = Color.argb(0xFF, 0xB0, 0x17, 0x67);
	//SANDL
	public static final int LCOLOR_JOOMOON_SANDL_BG	= Color.argb(0xFF, 0xEE, 0xE9, 0xFF);
	public static final int LCOLOR_JOOMOON_SANDL_BG2 = Color.argb(0xFF, 0xDB, 0xC5, 0xFF);
	public static final int LCOLOR_JOOMOON_SANDL_BG3 = Color.argb(0xFF, 0xDE, 0xCE, 0xFF);
	public static final int LCOLOR_JOOMOON_SANDL_TAPTEXT = Color.argb(0xFF, 0x49, 0x3A, 0x67);
	public static final int LCOLOR_JOOMOON_SANDL_TAPTEXT2 = Color.argb(0xFF, 0xB2, 0xAA, 0xC5);
	//CANCLE
	public static final int LCOLOR_JOOMOON_CANCLE_BG	= Color.argb(0xFF, 0xF2, 0xFF, 0xEF);
	public static final int LCOLOR_JOOMOON_CANCLE_BG2 = Color.argb(0xFF, 0xD9, 0xE7, 0xB4);
	public static final int LCOLOR_JOOMOON_CANCLE_BG3 = Color.argb(0xFF, 0xDA, 0xEF, 0xBC);
	public static final int LCOLOR_JOOMOON_CANCLE_TAPTEXT = Color.argb(0xFF, 0x47, 0x4F, 0x35);
	public static final int LCOLOR_JOOMOON_CANCLE_TAPTEXT2 = Color.argb(0xFF, 0x97, 0x9F, 0x81);
	public static final int LCOLOR_JOOMOON_CANCLE_TEXT = Color.argb(0xFF, 0x59, 0x63, 0x3D);
	/*--------------------------------------------------------------------
	**	Style : YETAK
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_YETAK_WHITE_BG	= Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
	/**
	 * The YETAK backgrounds are all opaque; the white one equals LCOLOR_WHITE.
	 */
	public static final int LCOLOR_YETAK_YELLOW_BG	= Color.argb(0xFF, 0xFF, 0xED, 0xC2);
	public static final int LCOLOR_YETAK_RED_BG		= Color.argb(0xFF, 0xFF, 0xC4, 0xFF);
	/*--------------------------------------------------------------------
	**	Style : LIST
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_TABLE_DIVIDER_FIX_HAEDER		= Color.argb(0xFF, 0xAB, 0xB7, 0xB9);
	/**
	 * Alpha 0x66 is 102 of 255, about 40 percent opacity, so 0x66ABB7B9 blends with whatever lies
	 * beneath; the fixed-header divider above uses the same RGB at full alpha.
	 */
	public static final int LCOLOR_TABLE_DIVIDER_SCROLL_HAEDER	= Color.argb(0x66, 0xAB, 0xB7, 0xB9);
	/**
	 * Row dividers repeat the scrolling-header divider exactly, including its 0x66 alpha.
	 */
	public static final int LCOLOR_TABLE_DIVIDER_ROW			= Color.argb(0x66, 0xAB, 0xB7, 0xB9);
	public static final int LCOLOR_TABLE_ROW1			= Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
	/**
	 * Alpha 0x99 is 153 of 255, 60 percent, so the alternate row tints the view behind it rather
	 * than drawing a fixed gray.
	 */
	public static final int LCOLOR_TABLE_ROW2			= Color.argb(0x99, 0xF1, 0xF1, 0xF1);
	public static final int LCOLOR_TABLE_ROW_MAEDO		= Color.argb(0xFF, 0xE6, 0xF0, 0xFE);
	public static final int LCOLOR_TABLE_ROW_MAESU		= Color.argb(0xFF, 0xFF, 0xF6, 0xFF);
	
	public static final int LCOLOR_KWANSIM_LIST_ROW_FIRST		= Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
	/**
	 * Alpha 0x26 is 38 of 255, about 15 percent, the faintest translucency in the table.
	 */
	public static final int LCOLOR_KWANSIM_LIST_ROW_SECOND		= Color.argb(0x26, 0xBC, 0xBC, 0xBC);
	
	/**
	 * Decimal arguments mean the same as hex ones: 255 is 0xFF and 245 is 0xF5, so this value is
	 * 0xFFF5F5F5.
	 */
	public static final int LCOLOR_KWANSIM_LISTSANGSE_ROW_SECOND = Color.argb(255, 245, 245, 245);
	public static final int LCOLOR_KWANSIM_LISTSANGSE_ROW_TOP1 = Color.argb(255, 237, 237, 237);
	public static final int LCOLOR_KWANSIM_LISTSANGSE_ROW_TOP2 = Color.argb(255, 228, 228, 228);
	/*--------------------------------------------------------------------
	**	Style : SISEWATCH
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_SISEWATCH_MAEDO = Color.argb(0xFF, 0xE3, 0x0D, 0x7F);
	public static final int LCOLOR_SISEWATCH_MAESOO = Color.argb(0xFF, 0x1C, 0x4F, 0xDC);
	public static final int LCOLOR_SISEWATCH_ACCOUNT_BG = Color.argb(0xFF, 0xED, 0xF0, 0xFF);
	public static final int LCOLOR_KEYPAD_MAEDO = Color.argb(255, 188, 229, 255);
	public static final int LCOLOR_KEYPAD_MAESOO = Color.argb(255, 255, 190, 242);
	
	public static final int LCOLOR_HOGALIST_MAEDO_UP = Color.argb(255, 126, 161, 219);
	public static final int LCOLOR_HOGALIST_MAESOO_UP = Color.argb(255, 220, 128, 165);
	public static final int LCOLOR_HOGALIST_NORMAL = Color.argb(255, 175, 175, 175);

	/**
	 * The combo list swaps one pair: selected is gray 102 (0xFF666666) background with white text,
	 * unselected is white background with the same gray text.
	 */
	public static final int LCOLOR_COMBOLIST_SELECTED_BG = Color.argb(255, 102, 102, 102);
	public static final int LCOLOR_COMBOLIST_SELECTED_TEXT = Color.argb(255, 255, 255, 255);
	public static final int LCOLOR_COMBOLIST_UNSELECTED_BG = Color.argb(255, 255, 255, 255);
	public static final int LCOLOR_COMBOLIST_UNSELECTED_TEXT = Color.argb(255, 102, 102, 102);
	
	/*--------------------------------------------------------------------
	**	Style : KWANSIM
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_KWANSIM_EDIT_DEFAULT_LIST1 = Color.argb(255, 215, 225, 238);
	public static final int LCOLOR_KWANSIM_EDIT_DEFAULT_LIST2 = Color.argb(255, 202, 214, 229);
	public static final int LCOLOR_KWANSIM_EDIT_LIST1 = Color.argb(255, 255, 255, 255);
	public static final int LCOLOR_KWANSIM_EDIT_LIST2 = Color.argb(255, 245, 245, 245);
	
	public static final int LCOLOR_KWANSIM_EDIT_BTN_GROUP = Color.argb(255, 71, 75, 122);
	public static final int LCOLOR_KWANSIM_SANSE_GRAY = Color.argb(255, 153, 153, 153);

	public static final int LCOLOR_HOGA_POPUP_UP	= Color.argb(255, 187, 0, 98);
	public static final int LCOLOR_HOGA_POPUP_DOWN	= Color.argb(255, 22, 57, 155);
	/*--------------------------------------------------------------------
	**	Style : JANGO
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_TABLE_ROW_ODD		= Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
	/**
	 * LCOLOR_TABLE_ROW_ODD and LCOLOR_TABLE_ROW_EVEN repeat LCOLOR_TABLE_ROW1 and
	 * LCOLOR_TABLE_ROW2 value for value, including the 0x99 alpha on the even row.
	 */
	public static final int LCOLOR_TABLE_ROW_EVEN		= Color.argb(0x99, 0xF1, 0xF1, 0xF1);
	/*--------------------------------------------------------------------
	**	Style : AnimationWizard
	**-------------------------------------------------------------------*/
	public static final int LCOLOR_ANI_BG			= Color.argb(0xFF, 0xDB, 0xE3, 0xFF);
	
	/**
	 * Has no body; no field depends on an instance.
	 */
	public LColor()
	{
	}

}
