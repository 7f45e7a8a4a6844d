/*
 * A per-screen record made of public fields with no behaviour: its identity (sequence number, menu
 * ID, category, class and view names), its titles and image name, and boolean flags named for
 * member groups, certificate use, memory clearing and account types.
 */
package rentebex.navigation;

/**
 * 
 * ViewID별 정보를 담은 클래스
 * 
 */
public final class AUTO_MenuInfo
{
	public int				seqId;
	public String			menuId;
	public int				category;
	public String			strViewName;
	public String			strClassname;
	public char   connectionGb;
	public boolean 			bUseJusikOnly;
	public boolean 			bUseKiwodeurimOnly;
	public boolean 			bUseInVirtualTrade;
	public boolean 			bUseQuantMember;
	public boolean 			bUseCert;
	public boolean 			bClearMemory;
	public boolean 			bNotUseKiwodeurimNoMember;
	public boolean 			bUseAccountJoomoon;
	public boolean 			bUseAccountHwanjeon;
	public boolean 			bUseAccountIpchool;
	public boolean 			bUseAccountUsangCheong;
	public boolean 			bUseAccountGeumSang;
	public boolean 			bUseAccountNightOption;
	public boolean 			bUseAccountNightFuture;
	public boolean 			bUseAccountOverseaFuture;
	public String			shortTitle;
	public String			fullTitle;
	public String			imgName;
}
