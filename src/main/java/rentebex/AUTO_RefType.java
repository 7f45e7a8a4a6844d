/*
 * Holds shared codes for charts, market and index identifiers, platforms, debug categories and
 * publishers, all as public static fields read by other classes. The int fields are compile-time
 * constants: some are bit flags meant to be combined with OR, others are plain sequential codes.
 * Every String field and every array element is built once, in declaration order, by a
 * StringDecryptor.decrypt call while the class initializes. Reading any of them therefore triggers
 * that initialization. g_szPubIDList has exactly one entry per PUBLISHER_ID code, so those codes
 * can index it.
 */
package rentebex;

import unnamed.StringDecryptor;

/**
 * Declares no instance members and no constructor, so it works only as a holder of static fields;
 * the implicit public constructor still allows instances, which carry no state.
 */
public class AUTO_RefType {
	/**
	 * Each overlay is a distinct power of two, so several can share one mask via bitwise OR; for
	 * example MA | ENVELOPE gives 0x1 | 0x4 = 0x5, and (mask & CHART_OVERLAY_ENVELOPE) != 0 tests
	 * for one of them.
	 */
	public static final int CHART_OVERLAY_MA = 0x00000001;
	public static final int CHART_OVERLAY_BOLLINGER_BAND = 0x00000002;
	public static final int CHART_OVERLAY_ENVELOPE = 0x00000004;
	public static final int CHART_OVERLAY_ICHMOKU = 0x00000008;
	public static final int CHART_OVERLAY_PRICE_VOLUME = 0x00000010;
	/**
	 * Equals the OR of the five flags above, 0x1 + 0x2 + 0x4 + 0x8 + 0x10 = 0x1f; a new overlay
	 * bit has to be added here as well or it will fall outside ALL.
	 */
	public static final int CHART_OVERLAY_ALL = 0x0000001f;
	/**
	 * The next bit above the highest flag 0x10 and not part of ALL, so any non-negative mask below
	 * it holds only defined overlay bits.
	 */
	public static final int CHART_OVERLAY_MAX = 0x00000020;

	/**
	 * Period codes are plain sequential values, not flags, so exactly one applies at a time; the
	 * numbering does not follow duration, with MONTH at 1, SECOND at 6 and MINUTE (4) before HOUR
	 * (5).
	 */
	public static final int CHART_PERIOD_TICK = 0;
	public static final int CHART_PERIOD_MONTH = 1;
	public static final int CHART_PERIOD_WEEK = 2;
	public static final int CHART_PERIOD_DAY = 3;
	public static final int CHART_PERIOD_MINUTE = 4;
	public static final int CHART_PERIOD_HOUR = 5;
	public static final int CHART_PERIOD_SECOND = 6;

	/**
	 * Indicator codes run from 0 to 7 without gaps, with NONE at 0 meaning no indicator is chosen.
	 */
	public static final int CHART_INDICATOR_NONE = 0;
	public static final int CHART_INDICATOR_TRADING_VOLUME = 1; //거래량
	public static final int CHART_INDICATOR_MACD = 2;
	public static final int CHART_INDICATOR_STOCHASTICS_SLOW = 3;
	public static final int CHART_INDICATOR_RSI = 4;
	public static final int CHART_INDICATOR_ESTRANGEMENT_RATIO = 5;//이격도
	public static final int CHART_INDICATOR_RCI = 6;
	public static final int CHART_INDICATOR_CMO = 7;//CMO
	/**
	 * One past the last indicator code, so it equals the number of codes including NONE and can
	 * size an array indexed by indicator; adding an indicator means raising MAX by one.
	 */
	public static final int CHART_INDICATOR_MAX = 8;

	/**
	 * Unlike the int fields, these strings come from a method call, so they are not compile-time
	 * constants: they are not inlined into other classes, cannot serve as switch case labels, and
	 * are set only when this class initializes. If any call throws, initialization fails with
	 * ExceptionInInitializerError and later uses of the class get NoClassDefFoundError.
	 */
	public static final String UPJONG_KOSPI		= StringDecryptor.decrypt(955946752, -615695256, -633822946, -800803525, new byte[]{});
	public static final String UPJONG_KOSPI200	= StringDecryptor.decrypt(-2052148973, -714462393, new byte[]{}, 1924413505, -877416620);
	public static final String UPJONG_KOSDAQ	= StringDecryptor.decrypt(new byte[]{}, -817246027, 15782646);
	public static final String UPJONG_VKOSPI	= StringDecryptor.decrypt(new byte[]{}, -1435556974, -2080962481);
	public static final String UPJONG_ENERGY	= StringDecryptor.decrypt(-1567614607, -246634024, new byte[]{}, -875018517, 1299701781);
	public static final String UPJONG_ITTECH	= StringDecryptor.decrypt(236592573, 1707927775, -1642875742, new byte[]{}, 349841534);
	public static final String UPJONG_FINANC	= StringDecryptor.decrypt(-610557737, new byte[]{}, 414349674, -367546785, 567543752);
	public static final String UPJONG_CONSUM	= StringDecryptor.decrypt(new byte[]{}, -2055285666, -1899974187);

	/**
	 * Each call passes its own argument list, with int values and a byte array in varying
	 * positions and counts; the resulting value depends entirely on StringDecryptor.decrypt.
	 */
	public static final String JISUCODE_AMERICA_DOWJONES 				= StringDecryptor.decrypt(-325391643, -121562490, new byte[]{}, -682802068);
	public static final String JISUCODE_AMERICA_SNP500 					= StringDecryptor.decrypt(-1962077967, -638728962, new byte[]{}, 944349061);
	public static final String JISUCODE_AMERICA_NASDAQ 					= StringDecryptor.decrypt(-1302087851, -1313361343, 225379910, new byte[]{});
	public static final String JISUCODE_AMERICA_RUSSEL					= StringDecryptor.decrypt(1348890259, new byte[]{}, 1932441513);
	public static final String JISUCODE_AMERICA_CANADA 					= StringDecryptor.decrypt(-1891712521, new byte[]{}, -409107269, 225920822);
	public static final String JISUCODE_AMERICA_SNP500_SEONMUL			= StringDecryptor.decrypt(new byte[]{}, -2138318321, 1589397756, -651154034, 1444271790);
	public static final String JISUCODE_AMERICA_MINI_NASDAQ			= StringDecryptor.decrypt(-1624017795, 577219652, new byte[]{}, -1038886526);
	public static final String JISUCODE_EUROPE_EUROSTOCKS50 			= StringDecryptor.decrypt(37801069, new byte[]{}, 1716614236);
	public static final String JISUCODE_EUROPE_UK 						= StringDecryptor.decrypt(-2057135256, new byte[]{}, -2087825064, 1594049806);
	public static final String JISUCODE_EUROPE_GERMANY 					= StringDecryptor.decrypt(864567960, 1589940156, new byte[]{}, 798372554, -1576293505);
	public static final String JISUCODE_EUROPE_FRANCE 					= StringDecryptor.decrypt(new byte[]{}, 2006509020, -1134110084, 1689336041, -114765558);
	public static final String JISUCODE_EUROPE_SWISS 					= StringDecryptor.decrypt(-972094192, -505050780, new byte[]{}, -140970490);
	public static final String JISUCODE_EUROPE_RUSIA 					= StringDecryptor.decrypt(-833126600, new byte[]{}, -1795472309);
	public static final String JISUCODE_ASIA_NIKKEI 					= StringDecryptor.decrypt(-1523512017, new byte[]{}, 1024010604, 489580221, 1591640559);
	public static final String JISUCODE_ASIA_SANGHAEB 					= StringDecryptor.decrypt(new byte[]{}, 57705522, 1398543504, 1362993145, -825701278);
	public static final String JISUCODE_ASIA_SIMCHEONB 					= StringDecryptor.decrypt(1202848901, 895207121, -1601916704, 1282112797, new byte[]{});
	public static final String JISUCODE_ASIA_SANGHAE_JONGHAP 			= StringDecryptor.decrypt(541719938, -473242991, -230357395, new byte[]{}, -383185812);
	public static final String JISUCODE_ASIA_CSI300						= StringDecryptor.decrypt(new byte[]{}, 2038652337, -1917561617, 1154059211);
	public static final String JISUCODE_ASIA_SANGHAEA 					= StringDecryptor.decrypt(new byte[]{}, -1531910922, -351775199);
	public static final String JISUCODE_ASIA_HONGHANG 					= StringDecryptor.decrypt(-989838068, new byte[]{}, 1432053732);
	public static final String JISUCODE_ASIA_HONGH 						= StringDecryptor.decrypt(232661287, -1214923196, -1064699297, new byte[]{});
	public static final String JISUCODE_ASIA_TAIWAN 					= StringDecryptor.decrypt(-1699501103, -1135444860, -1809043071, -155718532, new byte[]{});
	public static final String JISUCODE_ASIA_SINGAPORE 					= StringDecryptor.decrypt(4782433, new byte[]{}, -2089027155, 1415152879, 539240625);
	public static final String JISUCODE_ASIA_INDIA 						= StringDecryptor.decrypt(-10602012, -87306503, 1208791229, 1951816336, new byte[]{});
	public static final String JISUCODE_ASIA_AUSTRALIA 					= StringDecryptor.decrypt(new byte[]{}, 2145110192, 804040562, 679123147);
	public static final String JISUCODE_ASIA_PHILIPPINES 				= StringDecryptor.decrypt(-1917030685, 496211605, 2100037884, new byte[]{});
	public static final String JISUCODE_ASIA_INDONESIA 					= StringDecryptor.decrypt(218727586, -968492346, 854446609, new byte[]{}, 730000909);
	public static final String JISUCODE_ASIA_MALAYSIA 					= StringDecryptor.decrypt(1718492660, new byte[]{}, 764549431);
	public static final String JISUCODE_ASIA_THAILAND 					= StringDecryptor.decrypt(-1924347613, -1884934893, new byte[]{});
	public static final String JISUCODE_AMERICA_MEXICO 					= StringDecryptor.decrypt(-1689696850, new byte[]{}, -1465379733);
	public static final String JISUCODE_AMERICA_BRAZIL 					= StringDecryptor.decrypt(-1295166029, 1416684088, -741267180, new byte[]{}, -589655307);
	/**
	 * These ticker strings are built the same way as the codes above and some names overlap with
	 * them, but each is a separate call with its own arguments, so matching names do not imply
	 * matching values.
	 */
	public static final String TICKERCODE_KOSPI_JONGHAP 				= StringDecryptor.decrypt(-1339854644, 614075116, 604021633, -14510262, new byte[]{});
	public static final String TICKERCODE_KOSDAQ_JONGHAP 				= StringDecryptor.decrypt(920127065, -1230555718, new byte[]{});
	public static final String TICKERCODE_KOSPI200 						= StringDecryptor.decrypt(new byte[]{}, 1892831973, -999048802, 1796728045);
	public static final String TICKERCODE_SEONMUL_RECENT 				= StringDecryptor.decrypt(new byte[]{}, 75052678, -442896803, 769015268, 1854989343);
	public static final String TICKERCODE_NASDAQ 						= StringDecryptor.decrypt(862062428, 1909101402, 976672795, -1862514857, new byte[]{});
	public static final String TICKERCODE_MININASDAQ					= StringDecryptor.decrypt(-136239701, -1440273700, new byte[]{}, -701061586);
	public static final String TICKERCODE_DOWJONES 						= StringDecryptor.decrypt(-1622699573, -1035088519, new byte[]{});
	public static final String TICKERCODE_SNP500 						= StringDecryptor.decrypt(670599382, -2086814856, new byte[]{}, -1279758061);
	public static final String TICKERCODE_SNP500_SEONMUL 				= StringDecryptor.decrypt(new byte[]{}, -1776171715, -1844533581);
	public static final String TICKERCODE_NIKKEI 						= StringDecryptor.decrypt(-644690858, new byte[]{}, -1465561038, -191302549, -109176690);
	public static final String TICKERCODE_SINGAPORE 					= StringDecryptor.decrypt(-1625748887, 857077371, new byte[]{});
	public static final String TICKERCODE_TIWAN 						= StringDecryptor.decrypt(new byte[]{}, 1680357827, 661353752);
	public static final String TICKERCODE_CHINA 						= StringDecryptor.decrypt(new byte[]{}, 11593276, -482784368, 449335735);
	public static final String TICKERCODE_HONGKONG 						= StringDecryptor.decrypt(282726007, new byte[]{}, -1728441105, 1908472326);
	public static final String TICKERCODE_HONGKONGH 					= StringDecryptor.decrypt(-1807957330, new byte[]{}, -295372184, 1884533844, 43662612);
	public static final String TICKERCODE_INDIA 						= StringDecryptor.decrypt(new byte[]{}, -833781588, 1650296829);
	public static final String TICKERCODE_SANGHAE_JONGHAP 				= StringDecryptor.decrypt(-1057224038, -910647831, 1068914227, new byte[]{}, -1721499399);	/////상해종합지수
	/**
	 * Its call arguments are identical to those of entry 17, counting from 0, of g_szPlatforms
	 * below.
	 */
	public static final String TICKERCODE_NEWS 							= StringDecryptor.decrypt(1314409567, 1559182081, new byte[]{});

	/**
	 * Holds twenty entries, indices 0 to 19. final fixes only the array reference, so any class
	 * can still overwrite single elements and every reader sees the change; the trailing comma
	 * after the last entry adds no element.
	 */
	public static final String[] g_szPlatforms = 
	{
		StringDecryptor.decrypt(new byte[]{}, 1390178140, 496316979, 1453816461, 260980457),
		StringDecryptor.decrypt(new byte[]{}, 770339459, -1712554339),
		StringDecryptor.decrypt(-795908240, -268108870, 6137947, new byte[]{}),
		StringDecryptor.decrypt(-1370868780, new byte[]{}, 106489636, -1558906276, 559869308),
		StringDecryptor.decrypt(new byte[]{}, 502578628, 1205984990),
		StringDecryptor.decrypt(-1502878341, new byte[]{}, 461616741, 561221201),
		StringDecryptor.decrypt(-2058790850, -454213394, 1222957592, 1524526332, new byte[]{}),
		StringDecryptor.decrypt(-133074182, -1510776944, -967969876, new byte[]{}, -238818265),
		StringDecryptor.decrypt(new byte[]{}, 2001233744, 1179395549),
		StringDecryptor.decrypt(-214305618, 1708782770, 1051436759, 1070209732, new byte[]{}),
		StringDecryptor.decrypt(-640759406, -678032975, -1865407559, new byte[]{}, 1689937631),
		StringDecryptor.decrypt(-732449019, 504855494, -2010103893, new byte[]{}),
		StringDecryptor.decrypt(-1474823706, -957207864, -2066962691, new byte[]{}),
		StringDecryptor.decrypt(-925865966, new byte[]{}, 615571204),
		StringDecryptor.decrypt(new byte[]{}, -1532612301, 374741348),
		StringDecryptor.decrypt(389804815, new byte[]{}, 97737382),
		StringDecryptor.decrypt(-249713416, new byte[]{}, -1841441062),
		StringDecryptor.decrypt(1314409567, 1559182081, new byte[]{}),
		StringDecryptor.decrypt(1836058368, 1150265876, 166783021, new byte[]{}),
		StringDecryptor.decrypt(-956492235, new byte[]{}, -549660865, -1617988890, -357746781),
	};

	/**
	 * Holds sixteen entries, indices 0 to 15, one per PUBLISHER_ID code. Entries 1 to 7 repeat the
	 * call arguments of g_szPlatforms entries 1 to 7, entries 8 to 15 repeat those of
	 * g_szPlatforms entries 9 to 16, and entry 0 has arguments of its own; as with g_szPlatforms,
	 * elements stay writable.
	 */
	public static final String[] g_szPubIDList = 
	{
		StringDecryptor.decrypt(-1724834385, new byte[]{}, 546230535),
		StringDecryptor.decrypt(new byte[]{}, 770339459, -1712554339),
		StringDecryptor.decrypt(-795908240, -268108870, 6137947, new byte[]{}),
		StringDecryptor.decrypt(-1370868780, new byte[]{}, 106489636, -1558906276, 559869308),
		StringDecryptor.decrypt(new byte[]{}, 502578628, 1205984990),
		StringDecryptor.decrypt(-1502878341, new byte[]{}, 461616741, 561221201),
		StringDecryptor.decrypt(-2058790850, -454213394, 1222957592, 1524526332, new byte[]{}),
		StringDecryptor.decrypt(-133074182, -1510776944, -967969876, new byte[]{}, -238818265),
		StringDecryptor.decrypt(-214305618, 1708782770, 1051436759, 1070209732, new byte[]{}),
		StringDecryptor.decrypt(-640759406, -678032975, -1865407559, new byte[]{}, 1689937631),
		StringDecryptor.decrypt(-732449019, 504855494, -2010103893, new byte[]{}),
		StringDecryptor.decrypt(-1474823706, -957207864, -2066962691, new byte[]{}),
		StringDecryptor.decrypt(-925865966, new byte[]{}, 615571204),
		StringDecryptor.decrypt(new byte[]{}, -1532612301, 374741348),
		StringDecryptor.decrypt(389804815, new byte[]{}, 97737382),
		StringDecryptor.decrypt(-249713416, new byte[]{}, -1841441062),
	};

	/**
	 * Debug categories are bit flags to be ORed into a mask, with NONE as the zero mask; COMMON |
	 * REALTIME, for example, is 0x1 | 0x20 = 0x21.
	 */
	public static final int DBG_TYPE_NONE = 0x00000000;
	public static final int DBG_TYPE_COMMON = 0x00000001;
	public static final int DBG_TYPE_NORMAL = 0x00000002;
	public static final int DBG_TYPE_WING = 0x00000004;
	public static final int DBG_TYPE_REALTIME = 0x00000020;
	public static final int DBG_TYPE_UREALTIME = 0x00000040;
	/**
	 * ETC takes 0x10 although it is declared after REALTIME (0x20); bit 0x8 is not given to any
	 * category here.
	 */
	public static final int DBG_TYPE_ETC = 0x00000010;
	public static final int DBG_TYPE_LIB_ONLY = 0x00000100;
	/**
	 * Sets all low 16 bits, which covers every flag above, the highest being LIB_ONLY at 0x100,
	 * and also bits that no category uses.
	 */
	public static final int DBG_TYPE_ALL = 0x0000FFFF;

	/**
	 * Platform codes take each value from 1 to 22 exactly once and 0 is not used; IPAD is declared
	 * first with 3, and the rest follow in numeric order.
	 */
	public static final int PLATFORM_HEROT_IPAD = (3);

	public static final int PLATFORM_HEROS_IPHONE    = (1);
	public static final int PLATFORM_HEROS_ANDROID   = (2);
	public static final int PLATFORM_HEROSW_IPHONE  = (4);
	public static final int PLATFORM_HEROSW_ANDROID = (5);

	public static final int PLATFORM_HEROT_HONEYCOMB = (6);

	public static final int PLATFORM_HEROS2J_IPHONE = (7);
	public static final int PLATFORM_HEROS2J_ANDROID = (8);

	public static final int PLATFORM_HEROS2S_IPHONE = (9);

	public static final int PLATFORM_HEROS2S_ANDROID = (10);
	public static final int PLATFORM_HEROSN_IPHONE = (11);
	public static final int PLATFORM_HEROSN_ANDROID = (12);
	public static final int PLATFORM_HEROSWA_IPHONE = (13);
	public static final int PLATFORM_HEROT_PLUS_IPAD = (14);
	public static final int PLATFORM_HEROSD_ANDROID = (15);
	public static final int PLATFORM_HEROSD_IPHONE = (16);
	public static final int PLATFORM_HEROSFUND_ANDROID = (17);
	public static final int PLATFORM_HEROSFUND_IPHONE = (18);
	public static final int PLATFORM_ISA_ANDROID = (19);
	public static final int PLATFORM_ISA_IPHONE = (20);
	public static final int PLATFORM_ACCOUNT_ANDROID = (21);
	/**
	 * The highest platform code; an array indexed directly by these codes would need 23 slots
	 * because they start at 1.
	 */
	public static final int PLATFORM_ACCOUNT_IPHONE	= (22);

	/**
	 * Publisher codes run from 0 to 15 without gaps, matching the sixteen entries of
	 * g_szPubIDList; a new code needs an array entry at the same index to keep the two aligned.
	 */
	public static final int PUBLISHER_ID_ALL					= 0;
	public static final int PUBLISHER_ID_GONGSI					= 1;
	public static final int PUBLISHER_ID_HANGYEONGNEWS			= 2;
	public static final int PUBLISHER_ID_INFOSTAK				= 3;
	public static final int PUBLISHER_ID_EDAILY					= 4;
	public static final int PUBLISHER_ID_YEONHAPNEWS			= 5;
	public static final int PUBLISHER_ID_MONEYTODAY				= 6;
	public static final int PUBLISHER_ID_ETODAT					= 7;
	public static final int PUBLISHER_ID_HAEOETUJAJEONGBO		= 8;
	public static final int PUBLISHER_ID_TUJAJAMUNTEAM			= 9;
	public static final int PUBLISHER_ID_NEWSPIM				= 10;
	public static final int PUBLISHER_ID_ASIAECONOMY			= 11;
	public static final int PUBLISHER_ID_TOMATOTV				= 12;
	public static final int PUBLISHER_ID_MAEILECONOMY			= 13;
	public static final int PUBLISHER_ID_WORLDNEWS				= 14;
	/**
	 * The last publisher code, equal to the last valid index of g_szPubIDList.
	 */
	public static final int PUBLISHER_ID_HERALDECONOMY			= 15;
}
