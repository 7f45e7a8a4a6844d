/*
 * Builds a list of menu records from the string rows of AUTO_MenuInfoTable.MENUINFOS when
 * constructed, then answers per-menu lookups by id. Each row is read with a running column index
 * into one AUTO_MenuInfo: number columns are parsed as ints, one column becomes a single
 * character, and each flag is false only when its cell equals a given constant. Each getter scans
 * the list in order and returns a field of the first record whose menuId matches. When nothing
 * matches it returns an empty string, -1, a space or false.
 */
package rentebex.navigation;

import com.stealien.const_;

import java.util.ArrayList;

public final class S2MenuInfoTable {

	/**
	 * Records are kept in source row order, so if two rows share a menuId, every getter sees only
	 * the earlier one.
	 */
	public ArrayList<AUTO_MenuInfo> mAryMenuList = null;
	
	public S2MenuInfoTable() {
		mAryMenuList = new ArrayList<AUTO_MenuInfo>();
		for ( int i=0 ; i<AUTO_MenuInfoTable.MENUINFOS.length ; i++ ) {
			final String[] items = AUTO_MenuInfoTable.MENUINFOS[i];
			
			// col moves forward after every read, so the order of the assignments below decides
			// which column feeds which field, and adding or removing one read shifts every later
			// field.
			int col = 0;
			AUTO_MenuInfo info = new AUTO_MenuInfo();
			// A non-numeric or empty cell makes Integer.parseInt throw NumberFormatException,
			// which stops the whole constructor.
			info.category 					= Integer.parseInt(items[col++]);
			info.menuId 					= items[col++];
			info.seqId 						= Integer.parseInt(items[col++]);
			info.fullTitle 					= items[col++];
			info.shortTitle 				= items[col++];
			info.imgName 					= items[col++];
			// Any other value, including an empty cell, gives true.
			info.bUseCert 					= items[col++].equals(const_.S5(12028))?false:true;
			// An empty cell becomes a space. Otherwise col has already moved past the cell, so
			// col-1 reads that same cell and takes its first character; for example "AB" gives
			// 'A'.
			info.connectionGb 				= items[col++].equals("")?' ':items[col-1].charAt(0);
			info.bUseInVirtualTrade 		= items[col++].equals(const_.S5(12029))?false:true;
			// column 9 is not read
			col++;
			info.bUseAccountJoomoon 		= items[col++].equals(const_.S5(12030))?false:true;
			info.bUseAccountIpchool 		= items[col++].equals(const_.S5(12031))?false:true;
			info.bUseAccountHwanjeon 		= items[col++].equals(const_.S5(12032))?false:true;
			info.bUseAccountGeumSang 		= items[col++].equals(const_.S5(12033))?false:true;
			info.bUseAccountNightFuture 	= items[col++].equals(const_.S5(12034))?false:true;
			info.bUseAccountNightOption 	= items[col++].equals(const_.S5(12035))?false:true;
			info.bUseAccountUsangCheong 	= items[col++].equals(const_.S5(12036))?false:true;
			info.bUseAccountUsangCheong 	= items[col++].equals(const_.S5(12037))?false:true;
			info.bUseJusikOnly 				= items[col++].equals(const_.S5(12038))?false:true;
			// columns 19 and 20 are not read
			col += 2;
			// After the two skipped columns, reading resumes at column 21 and ends at column 22,
			// so each row needs at least 23 cells or an ArrayIndexOutOfBoundsException is thrown.
			info.bUseKiwodeurimOnly 		= items[col++].equals(const_.S5(12039))?false:true;
			info.bNotUseKiwodeurimNoMember 	= items[col++].equals(const_.S5(12040))?false:true;
			
			mAryMenuList.add(info);	
		}
	}
	
	/**
	 * compareTo returning 0 is an exact match. A null menuid throws NullPointerException before
	 * any match is tried.
	 */
	public String getImageName( String menuid ){
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.imgName;
		}
		return "";		
	}
	
	public int getCategory(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.category;
		}
		return -1;
	}

	/**
	 * Returns -1 when no row has this id.
	 */
	public int getSeqIDForWidx(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.seqId;
		}
		return -1;		
	}
	public String getClassName(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.strClassname;
		}
		return "";
	}

	/**
	 * A space here can mean either an unknown id or an empty connection cell, and callers cannot
	 * tell which.
	 */
	public char getConnectionGb(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.connectionGb;
		}
		return ' ';
	}

	public String getShortTitle(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.shortTitle;
		}
		return "";
	}
	
	public String getFullTitle( String menuid ){
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.fullTitle;
		}
		return "";		
	}
	
	/**
	 * False can mean either an unknown id or a cell equal to the constant.
	 */
	public boolean getUseCert( String menuid ){
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseCert;
		}
		return false;		
	}

	public boolean getbUseInVirtualTrade(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseInVirtualTrade;
		}
		return false;		
	}
	
	public boolean getbUseAccountJoomoon(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountJoomoon;
		}
		return false;
	}
	
	public boolean getbUseAccountIpchool(String menuid ) {	
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountIpchool;
		}
		return false;		
	}
	
	public boolean getbUseAccountHwanjeon(String menuid) {	
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountHwanjeon;
		}
		return false;		
	}
	
	/**
	 * Returns the bUseAccountGeumSang field.
	 */
	public boolean getbUseAccountFinance(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountGeumSang;
		}
		return false;
	}
	
	public boolean getbUseAccountNightFuture(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountNightFuture;
		}
		return false;
	}

	public boolean getbUseAccountNightOption(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountNightOption;
		}
		return false;
	}

	/**
	 * Returns bUseAccountUsangCheong, which holds the column 17 result because the constructor
	 * assigns it twice and the second assignment wins.
	 */
	public boolean getbUseAccountYusangcheongyak(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseAccountUsangCheong;
		}
		return false;
	}
	
	public boolean getbUseOnlyJusik(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseJusikOnly;
		}
		return false;
	}

	public boolean getbUseOnlyKiwodeurimMember(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bUseKiwodeurimOnly;
		}
		return false;
	}

	public boolean getbNotUseKiwodeurimNoMember(String menuid) {
		for ( AUTO_MenuInfo item : mAryMenuList ) {
			if (menuid.compareTo(item.menuId) == 0) 
				return item.bNotUseKiwodeurimNoMember;
		}
		return false;
	}

}
