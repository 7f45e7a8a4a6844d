/*
 * Constants describing menu entities: the ID string length for each level, a category code for
 * each level, entity counts, and the ID of each known menu and popup. Each ID is a zero-padded
 * digit string whose length matches its level, so "0003" has four characters, equal to
 * MENU3_ID_LENGTH.
 */
package rentebex.navigation;

/**
 * 
 * Final Attribute로 구성된 상수와 Key , Index 관련 클래스
 * 
 */
public final class AUTO_MenuID {

	/**
	 * Each named ID below has exactly the length given for its level: "01" has 2 characters, "001"
	 * has 3, "0001" has 4 and "00001" has 5.
	 */
	public static final int MENU1_ID_LENGTH						= 2;
	public static final int MENU2_ID_LENGTH						= 3;
	public static final int MENU3_ID_LENGTH						= 4;
	public static final int POPUP_ID_LENGTH						= 5;
	public static final int VIEW_ID_LENGTH						= 4;
	public static final int MYMENU_ID_LENGTH					= 6;
	
	/**
	 * CATEGORY_MENU3 and CATEGORY_VIEW share the value 3, and MENU3 and VIEW IDs share length 4,
	 * so neither the code nor the length alone tells those two kinds apart.
	 */
	public static final int CATEGORY_MENU1						= 1;
	public static final int CATEGORY_MENU2						= 2;
	public static final int CATEGORY_MENU3						= 3;
	public static final int CATEGORY_VIEW						= 3;
	public static final int CATEGORY_POPUP						= 4;
	public static final int CATEGORY_MYMENU						= 5;

	/**
	 * TOTAL_ENTITY_COUNT of 29 equals 1 + 4 + 4 + 20, the menu and popup totals without
	 * TOTAL_VIEW_COUNT.
	 */
	public static final int TOTAL_MENU1_COUNT					= 1;
	public static final int TOTAL_MENU2_COUNT					= 4;
	public static final int TOTAL_MENU3_COUNT					= 4;
	public static final int TOTAL_VIEW_COUNT					= 4;
	public static final int TOTAL_POPUP_COUNT					= 20;
	public static final int TOTAL_ENTITY_COUNT					= 29;
	
	/**
	 * IDs are grouped by length rather than by order; the same digits at a different length, such
	 * as "001" and "0001", name different entries.
	 */
	public static final String ID_Menu1_KiwodeurimNew 			= "01";
	public static final String ID_Popup_Login 					= "00003";
	public static final String ID_Menu3_ThemeGroup 				= "0003";
	public static final String ID_Menu2_GwansimKD 				= "001";
	public static final String ID_Menu3_Eopjong 				= "0004";
	public static final String ID_Menu2_ChartKD 				= "004";
	public static final String ID_Menu3_RankingSearch 			= "0002";
	public static final String ID_Menu3_SiseAnalysis 			= "0001";
	public static final String ID_Menu2_HyeonjaegaKD 			= "002";
	public static final String ID_Menu2_JisuKD 					= "003";
	public static final String ID_Popup_Chogi 					= "00002";
	public static final String ID_Popup_StartBidaeMyon_Popup 	= "00001";

	public static final String ID_Popup_CommonWebview 			= "00004";
	public static final String ID_Popup_Cert 					= "00005";
	public static final String ID_Popup_CertCopy 				= "00006";
	public static final String ID_Popup_CertMgnt 				= "00007";
	public static final String ID_Popup_CertIssue 				= "00008";
	public static final String ID_Popup_CertCheangePW 			= "00009";
	public static final String ID_Popup_CertRegister 			= "00010";
	public static final String ID_Popup_BidaeMyeonMain 			= "00011";
	public static final String ID_Popup_ISASangpumGangip 		= "00012";
	public static final String ID_Popup_ISAJagyeogGyeogoa 		= "00013";
	public static final String ID_Popup_ISAChulgeum 			= "00014";

	public static final String ID_Popup_ISAVideoCounsel 		= "00015";

	public static final String ID_Popup_ISAAccountTran 			= "00016";
	public static final String ID_Popup_CertOnlineIdentity 		= "00017";
	public static final String ID_Popup_BidaeMyonQNA 			= "00018";
	public static final String ID_Popup_ISAJango 				= "00019";
	public static final String ID_Popup_ISAJangoSangSe			= "00020";
	public static final String ID_Popup_CertReissueStop			= "00021";
	public static final String ID_Popup_BrokerageISAAccountRegistration = "00022";

}
