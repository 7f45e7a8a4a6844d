/*
 * Wraps one account record and derives its product type and a display label from fixed character
 * positions in the account string, plus a set of single-field flags. getAccountType is the core:
 * it reads the sequence number (chars 8-9) and type code (chars 10-11), consults the info string
 * for integrated accounts, and returns one of the ID_ constants. Most check* methods and
 * getAccountNumberWithType compare against that result, while checkLabAccount and
 * checkNightOptionAccount test raw fields directly. Nothing is cached, so every call recomputes
 * from the current fields. The password is held in its InformationEncoder-encoded form and decoded
 * on each getPassword call.
 */
package kr.co.evladex.isa.rentebex.storage;

import com.stealien.const_;

import kr.co.evladex.isa.App;

import rentebex.etc.InformationEncoder;
import rentebex.etc.Util;

public class AccountInfo {

	/**
	 * Returned by getAccountType for sequence numbers 50-59 without an exception flag, and for any
	 * type code that matches no table entry.
	 */
	public static final int ID_ACCOUNT_UNKNOWN             = -1;

	/**
	 * getAccountType returns exactly one of these ints and callers compare them with ==, so every
	 * value must stay distinct. Single-product IDs use 0-18 and 29-31, and the integrated IDs
	 * below fill 19-28.
	 */
	public static final int ID_ACCOUNT_TRUST                = 0;
	public static final int ID_ACCOUNT_TRUST_GONGDONG       = 1;
	public static final int ID_ACCOUNT_SOOIK                = 2;
	public static final int ID_ACCOUNT_STOCKINVESTSINTAK    = 3;
	public static final int ID_ACCOUNT_HOUSEINVESTSINTAK    = 4;
	public static final int ID_ACCOUNT_YEGEUM               = 5;
	public static final int ID_ACCOUNT_SUNMOOL              = 6;
	public static final int ID_ACCOUNT_KOSDAQ_SUNMOOL      	= 7;
	public static final int ID_ACCOUNT_FOREIGNSTOCK        	= 8;
	public static final int ID_ACCOUNT_FOREIGNFUND          = 9;
	public static final int ID_ACCOUNT_NORMALSAVING         = 10;
	public static final int ID_ACCOUNT_WORKERSTOCKSAVING    = 11;
	public static final int ID_ACCOUNT_WORKERLONGSTOCKSAVING = 12;
	public static final int ID_ACCOUNT_WORKERJUSIKSAVING     = 13;
	public static final int ID_ACCOUNT_LONGSTOCKSAVING = 14;
	public static final int ID_ACCOUNT_NOTAXWORKERJUSIKSAVING = 15;
	public static final int ID_ACCOUNT_FXMARGIN = 16;
	public static final int ID_ACCOUNT_FOREIGNSUNMOOL = 17;
	public static final int ID_ACCOUNT_NIGHTOPTION = 18;
	public static final int ID_ACCOUNT_GOLDHYUNMUL = 29;
	
	public static final int ID_ACCOUNT_ISAACCOUNT = 30;
	public static final int ID_ACCOUNT_SINTAK = 31;

	/**
	 * 상품별 통합계좌 구분
	 */
	public static final int ID_TOTAL_ACCOUNT_TRUST = 19;
	public static final int ID_TOTAL_ACCOUNT_SOOIK = 20;
	public static final int ID_TOTAL_ACCOUNT_FOREIGNSTOCK = 21;
	public static final int ID_TOTAL_ACCOUNT_SUNMOOL = 22;
	public static final int ID_TOTAL_ACCOUNT_FOREIGNSUNMOOL = 23;
	public static final int ID_TOTAL_ACCOUNT_TRUST_SOOIK = 24;
	public static final int ID_TOTAL_ACCOUNT_TRUST_FOREIGNSTOCK = 25;
	public static final int ID_TOTAL_ACCOUNT_SOOIK_FOREIGNSTOCK = 26;
	public static final int ID_TOTAL_ACCOUNT_TRUST_SOOIK_FOREIGNSTOCK = 27;
	public static final int ID_TOTAL_ACCOUNT_SUNMOOL_FOREIGNSUNMOOL = 28;
	
	/**
	 * Layout read by substring throughout: chars 0-7 are the account number, 8-9 the sequence
	 * number and 10-11 the type code. Most methods need at least 12 characters, and
	 * checkIcheAccount needs 13.
	 */
	String account = null;
	String password = null;
	String name = null;
	/**
	 * For integrated accounts, getAccountType reads chars 0-2 as three product flags under one
	 * type code and chars 3-4 as two flags under the other. The second case needs at least 5
	 * characters.
	 */
	String info = null;
	
	/**
	 * 통합계좌 구분관련
	 */
	String algr = null;
	/**
	 * Methods compare these with the field as receiver (wrpf.equals(...)), so any flag a method
	 * reads must be non-null. The exception is algr, which is always compared constant-first.
	 */
	String ufgb = null;
	String rmsf = null;
	String livf = null;
	String wrpf = null;
	String onln = null;
	String psav = null;
	String txof = null;
	String isac = null;
	String cfduf = null;
	
	String createDate = null;

	/**
	 * Leaves every flag field null. Only the members that read none of them are usable on such an
	 * instance: getAccountName, getAccountNumber, getAccountFullNumber, getAccountSeqNumber and
	 * getPassword.
	 */
	public AccountInfo(String account, String info, String password, String createDate, String name){
		this.account = account;
		this.info = info;
		// Only the encoded form is stored; getPassword reverses it through decodingStrDecrypt.
		this.password = InformationEncoder.encodingStrEncrypt(password);
		this.createDate = createDate;
		this.name = name;
	}
	
	public AccountInfo(String account, String info, String algr, String ufgb, String rmsf, String livf, String wrpf, String onln, String password, String createDate, String name, String psav, String txof, String isac, String cfduf){
		this.account = account;
		this.info = info;
		this.algr = algr;
		this.ufgb = ufgb;
		this.rmsf = rmsf;
		this.livf = livf;
		this.wrpf = wrpf;
		this.onln = onln;
		this.password = InformationEncoder.encodingStrEncrypt(password);
		this.createDate = createDate;
		this.name = name;
		this.psav = psav;
		this.txof = txof;
		this.isac = isac;
		this.cfduf = cfduf;
	}
	
	/**
	 * True for single trust or sooik accounts, and for every integrated type that includes trust
	 * or sooik. An integrated FOREIGNSTOCK-only account is not included. Each comparison calls
	 * getAccountType again.
	 */
	public boolean checkFinanceAccount(){
		boolean isFinanceAccount = false;
		
		isFinanceAccount = (getAccountType() == ID_ACCOUNT_SOOIK) ||
				(getAccountType() == ID_ACCOUNT_TRUST) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_SOOIK_FOREIGNSTOCK) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_SOOIK) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_SOOIK) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_FOREIGNSTOCK) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_SOOIK_FOREIGNSTOCK);
		
		return isFinanceAccount;
	}
	
	/**
	 * Only the single SUNMOOL type counts; the integrated futures IDs return false here.
	 */
	public boolean checkFutureAccount(){
		boolean isFutureAccount = false;
		
		isFutureAccount = (getAccountType() == ID_ACCOUNT_SUNMOOL);
		
		return isFutureAccount;
	}

	/**
	 * True for the FX margin type and for every single or integrated type built on FOREIGNSTOCK or
	 * FOREIGNSUNMOOL.
	 */
	public boolean checkHwanjeonAccount(){
		return getAccountType() == ID_ACCOUNT_FXMARGIN ||
				getAccountType() == ID_ACCOUNT_FOREIGNSTOCK ||
				getAccountType() == ID_TOTAL_ACCOUNT_FOREIGNSTOCK ||
				getAccountType() == ID_TOTAL_ACCOUNT_FOREIGNSUNMOOL ||
				getAccountType() == ID_TOTAL_ACCOUNT_SUNMOOL_FOREIGNSUNMOOL ||
				getAccountType() == ID_ACCOUNT_FOREIGNSUNMOOL;
	}

	public boolean checkISAAccount(){
		return getAccountType() == ID_ACCOUNT_ISAACCOUNT;
	}
	
	/**
	 * getAccountType returns UNKNOWN for sequence numbers 50-59 unless wrpf or isac carries its
	 * exception value. A 50-59 account that reaches the check below has therefore passed one of
	 * those exceptions.
	 */
	public boolean checkIcheAccount(){
		boolean isIcheAccount = false;
		
		if(getAccountType() == ID_ACCOUNT_UNKNOWN || getAccountType() == ID_ACCOUNT_NIGHTOPTION)
			return false;
		
		String firstch = account.substring(12, 13);
		int nst = Integer.valueOf(account.substring(8, 10));

		// Example: sequence "55" with wrpf equal to this constant gives false. Sequence "55" with
		// any other wrpf, or sequence "12" with any wrpf, gives true.
		if(wrpf.equals(const_.S4(9838)) && (nst >= 50 && nst <= 59)){
			isIcheAccount = false;
		}else{
			isIcheAccount = true;
		}
		
		return isIcheAccount;
	}
	
	public boolean checkJoomoonAccount(){
		boolean isJoumoonAccount = false;
		// The running app's package name picks which set of types counts. A package matching none
		// of the three constants always yields false.
		String packagename = App.getInstance().getPackageName();
		
		if(packagename.equals(const_.S4(9839))){
			isJoumoonAccount = (getAccountType() == ID_ACCOUNT_TRUST) ||
					(getAccountType() == ID_TOTAL_ACCOUNT_TRUST) ||
					(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_SOOIK) ||
					(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_FOREIGNSTOCK) ||
					(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_SOOIK_FOREIGNSTOCK);
		}else if(packagename.equals(const_.S4(9840))){
			isJoumoonAccount = (getAccountType() == ID_ACCOUNT_SUNMOOL) ||
					(getAccountType() == ID_TOTAL_ACCOUNT_SUNMOOL_FOREIGNSUNMOOL);
		}else if(packagename.equals(const_.S4(9841))){
			isJoumoonAccount = (getAccountType() == ID_ACCOUNT_SUNMOOL);
		}
		
		return isJoumoonAccount;
	}
	
	/**
	 * Depends only on wrpf, not on the account type.
	 */
	public boolean checkLabAccount(){
		boolean isLabAccount = false;
		
		if(wrpf.equals(const_.S4(9842)))
			isLabAccount = true;
		else
			isLabAccount = false;
		
		return isLabAccount;
	}
	
	
	/**
	 * Does not call getAccountType. It requires the sequence number to equal one of three
	 * constants and the type code to equal a fourth. It also requires livf, psav, txof and isac to
	 * differ from their constants, so all four must be non-null.
	 */
	public boolean checkNightOptionAccount(){

		boolean isNightOptionAccount = false;
		
		String strnumber = account.substring(8, 10);
		String strtype = account.substring(10, 12);
		
		if( (strnumber.equals(const_.S4(9843)) || strnumber.equals(const_.S4(9844)) || strnumber.equals(const_.S4(9845))) &&
			strtype.equals(const_.S4(9846)) && 
			!livf.equals(const_.S4(9847)) && 
			!psav.equals(const_.S4(9848)) && 
			!txof.equals(const_.S4(9849)) && 
			!isac.equals(const_.S4(9850))){
			
			isNightOptionAccount = true;
			
		}
		
		return isNightOptionAccount;
		
	}
	
	/**
	 * True for single trust, normal saving and no-tax worker saving accounts, and for every
	 * integrated type that includes trust.
	 */
	public boolean checkYusangcheongyakAccount(){
		boolean isYusang = false;

		isYusang =
				(getAccountType() == ID_ACCOUNT_TRUST) ||
				(getAccountType() == ID_ACCOUNT_NORMALSAVING) ||
				(getAccountType() == ID_ACCOUNT_NOTAXWORKERJUSIKSAVING) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_SOOIK) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_FOREIGNSTOCK) ||
				(getAccountType() == ID_TOTAL_ACCOUNT_TRUST_SOOIK_FOREIGNSTOCK);

		return isYusang;
	}
	
	
	/**
	 * The result is the same as the first 10 characters, that is, the account number followed by
	 * the sequence number.
	 */
	public String getAccountFullNumber() {
		return account.substring(0, 8) + account.substring(8, 10);
	}

	public String getAccountName(){
		return name;
	}

	public String getAccountNumber(){
		return account.substring(0, 8);
	}
	/**
	 * Builds the display label as "NNNN" + separator + "NNNN" + one suffix. The suffix comes from
	 * the first matching branch: two sequence-number rules, then integrated futures, integrated
	 * securities, trust, sooik, and one branch per remaining single type. Any other value,
	 * including UNKNOWN, gets the final default.
	 */
	public String getAccountNumberWithType() {
		
		boolean isLabAccount = checkLabAccount();
		String strnumber = account.substring(0, 4) + const_.S4(9851) + account.substring(4, 8);
		String strindex = getAccountSeqNumber();
		int n = Util.parseInteger(strindex);

		int nType = getAccountType();
		// These two sequence-number rules come before any type test. Example: sequence "55" with
		// isac equal to the constant takes the first suffix whatever getAccountType returns.
		if(n >= 50 && n <= 59 && isac.equals(const_.S4(9852))){
			strnumber += const_.S4(9853);
		}else if(strindex.equals(const_.S4(9854)) && onln.equals(const_.S4(9855)) && isac.equals(const_.S4(9856))){
			strnumber += const_.S4(9857);
		}else if(nType == AccountInfo.ID_TOTAL_ACCOUNT_SUNMOOL ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_FOREIGNSUNMOOL ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_SUNMOOL_FOREIGNSUNMOOL){
			strnumber += const_.S4(9912);
		}else if(nType == AccountInfo.ID_TOTAL_ACCOUNT_TRUST ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_SOOIK ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_FOREIGNSTOCK ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_TRUST_SOOIK ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_TRUST_FOREIGNSTOCK ||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_TRUST_SOOIK_FOREIGNSTOCK||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_SOOIK_FOREIGNSTOCK||
				nType == AccountInfo.ID_TOTAL_ACCOUNT_FOREIGNSTOCK){
			// Inside the integrated securities branch, the first matching flag wins, in this
			// order: livf, wrpf, psav, algr, isac, then the default suffix.
			if(livf.equals(const_.S4(9899)))
				strnumber += const_.S4(9900);
			else if(wrpf.equals(const_.S4(9901))){
				// 이름은 최대 3자까지만 표시
				String strname = name.length() > 3 ? name.substring(0, 3) + const_.S4(9902) : name;
				strnumber += const_.S4(9903) + account.substring(8, 10) + const_.S4(9904) + strname;
			}
			else if(psav.equals(const_.S4(9905)))
				strnumber += const_.S4(9906);
			else if(const_.S4(9907).equals(algr))
				strnumber += const_.S4(9908);
			else if(isac.equals(const_.S4(9909)))
				strnumber += const_.S4(9910);
			else
				strnumber += const_.S4(9911);
		}else if(nType == AccountInfo.ID_ACCOUNT_TRUST){
			// For trust accounts, a matching sequence number with the online flag is tested first,
			// and then txof and algr choose among three suffixes. Otherwise the suffix comes from
			// the lab flag, then livf, then isac, then the default.
			if(strindex.equals(const_.S4(9858)) && onln.equals(const_.S4(9859)))
			{
				if(txof.equals(const_.S4(9860)))
					strnumber += const_.S4(9861);
				else if(const_.S4(9862).equals(algr))
					strnumber += const_.S4(9863);
				else
					strnumber += const_.S4(9864);
			}
			else if(isLabAccount)
				strnumber += const_.S4(9865);
			else if(livf.equals(const_.S4(9866)))
				strnumber += const_.S4(9867);
			else if(isac.equals(const_.S4(9868)))
				strnumber += const_.S4(9869);
			else
				strnumber += const_.S4(9870);
		}else if(nType == ID_ACCOUNT_TRUST_GONGDONG){
			
			strnumber += const_.S4(9871);
			
		}else if(nType == AccountInfo.ID_ACCOUNT_SOOIK){
			if(isLabAccount)
				strnumber += const_.S4(9872);
			else if(livf.equals(const_.S4(9873)))
				strnumber += const_.S4(9874);
			else if(isac.equals(const_.S4(9875)))
				strnumber += const_.S4(9876);
			else if(psav.equals(const_.S4(9877)))
				strnumber += const_.S4(9878);
			else
				strnumber += const_.S4(9879);
		}else if(nType == ID_ACCOUNT_STOCKINVESTSINTAK){
			strnumber += const_.S4(9880);
		}else if(nType == ID_ACCOUNT_HOUSEINVESTSINTAK){
			strnumber += const_.S4(9881);
		}else if(nType == ID_ACCOUNT_YEGEUM){
			strnumber += const_.S4(9882);
		}else if(nType == ID_ACCOUNT_SUNMOOL){
			strnumber += const_.S4(9883);
		}else if (nType == ID_ACCOUNT_KOSDAQ_SUNMOOL){
			strnumber += const_.S4(9884);
		}else if(nType == ID_ACCOUNT_FOREIGNSTOCK){
			strnumber += const_.S4(9885);
		}else if(nType == ID_ACCOUNT_FOREIGNFUND){
			strnumber += const_.S4(9886);
		}else if(nType == ID_ACCOUNT_NORMALSAVING){
			strnumber += const_.S4(9887);
		}else if(nType == ID_ACCOUNT_WORKERSTOCKSAVING){
			strnumber += const_.S4(9888);
		}else if(nType == ID_ACCOUNT_WORKERLONGSTOCKSAVING){
			strnumber += const_.S4(9889);
		}else if(nType == ID_ACCOUNT_WORKERJUSIKSAVING){
			strnumber += const_.S4(9890);
		}else if(nType == ID_ACCOUNT_LONGSTOCKSAVING){
			strnumber += const_.S4(9891);
		}else if(nType == ID_ACCOUNT_NOTAXWORKERJUSIKSAVING){
			strnumber += const_.S4(9892);
		}else if(nType == ID_ACCOUNT_FXMARGIN){
			strnumber += const_.S4(9893);
		}else if(nType == ID_ACCOUNT_FOREIGNSUNMOOL){
			strnumber += const_.S4(9894);
		}else if(nType == ID_ACCOUNT_NIGHTOPTION){
			strnumber += const_.S4(9895);
		}else if(nType == ID_ACCOUNT_GOLDHYUNMUL){
			strnumber += const_.S4(9896);
		}else if(nType == ID_ACCOUNT_SINTAK){
			strnumber += const_.S4(9897);
		}else{
			// Reached for UNKNOWN and for any ID with no branch above.
			strnumber += const_.S4(9898);
		}
		
		
		return strnumber;
	}

	public String getAccountSeqNumber(){
		return account.substring(8, 10);
	}
	
	/**
	 * Checks run in this order: the 50-59 sequence exception, then the two integrated type codes
	 * decided by info flags, then the single-product code table. wrpf and isac must be non-null.
	 */
	public int getAccountType(){
		String strindex = account.substring(8, 10);
		String strtype = account.substring(10, 12);
		
		// Throws NumberFormatException when chars 8-9 are not digits, and every method that calls
		// getAccountType passes that on.
		int nStartIndex = Integer.parseInt(strindex);
		// 예외 조건이 아니면 50~59번 계좌는 구분 불가
		if(!wrpf.equals(const_.S4(9913)) && !isac.equals(const_.S4(9914)) && (nStartIndex >= 50 && nStartIndex <= 59)){
			return ID_ACCOUNT_UNKNOWN;
		}
		
		//상품통합계좌
		if(strtype.equals(const_.S4(9915))){
			String buff = info.substring(0, 3);
			String infos[] = new String[3];
			infos[0] = buff.substring(0, 1);
			infos[1] = buff.substring(1, 2);
			infos[2] = buff.substring(2, 3);
			
			// The ISA flag is tested before the info pattern, so an ISA account is never classed
			// as an integrated combination.
			if(isac.equals(const_.S4(9916))){
				return ID_ACCOUNT_ISAACCOUNT;
			}else if(infos[0].equals(const_.S4(9917)) && infos[1].equals(const_.S4(9918)) && infos[2].equals(const_.S4(9919))){
				//위탁+수익증권+해외
				return ID_TOTAL_ACCOUNT_TRUST_SOOIK_FOREIGNSTOCK;
			}else if(infos[0].equals(const_.S4(9920)) && infos[1].equals(const_.S4(9921)) && infos[2].equals(const_.S4(9922))){
				//위탁
				return ID_TOTAL_ACCOUNT_TRUST;
			}else if(infos[0].equals(const_.S4(9923)) && infos[1].equals(const_.S4(9924)) && infos[2].equals(const_.S4(9925))){
				//수익증권
				return ID_TOTAL_ACCOUNT_SOOIK;
			}else if(infos[0].equals(const_.S4(9926)) && infos[1].equals(const_.S4(9927)) && infos[2].equals(const_.S4(9928))){
				//해외
				return ID_TOTAL_ACCOUNT_FOREIGNSTOCK;
			}else if(infos[0].equals(const_.S4(9929)) && infos[1].equals(const_.S4(9930)) && infos[2].equals(const_.S4(9931))){
				//위탁 + 수익증권
				return ID_TOTAL_ACCOUNT_TRUST_SOOIK;
			}else if(infos[0].equals(const_.S4(9932)) && infos[1].equals(const_.S4(9933)) && infos[2].equals(const_.S4(9934))){
				//위탁  + 해외
				return ID_TOTAL_ACCOUNT_TRUST_FOREIGNSTOCK;
			}else if(infos[0].equals(const_.S4(9935)) && infos[1].equals(const_.S4(9936)) && infos[2].equals(const_.S4(9937))){
				//수익증권  + 해외
				return ID_TOTAL_ACCOUNT_SOOIK_FOREIGNSTOCK;
			}
			
		}else if(strtype.equals(const_.S4(9938))){
			// Needs info to hold at least 5 characters.
			String buff = info.substring(3, 5);
			String infos[] = new String[2];
			infos[0] = buff.substring(0, 1);
			infos[1] = buff.substring(1, 2);
			
			if(infos[0].equals(const_.S4(9939)) && infos[1].equals(const_.S4(9940))){
				//선물
				return ID_TOTAL_ACCOUNT_SUNMOOL;
			}else if(infos[0].equals(const_.S4(9941)) && infos[1].equals(const_.S4(9942))){
				//해외선물
				return ID_TOTAL_ACCOUNT_FOREIGNSUNMOOL;
			}else if(infos[0].equals(const_.S4(9943)) && infos[1].equals(const_.S4(9944))){
				return ID_TOTAL_ACCOUNT_SUNMOOL_FOREIGNSUNMOOL;
			}
		}
		
		// Also reached when an integrated type code matched but none of its info patterns did.
		int nType = ID_ACCOUNT_UNKNOWN;
		if (strtype.equals(const_.S4(9945)))
			nType = ID_ACCOUNT_TRUST;
		else if (strtype.equals(const_.S4(9946)))
			nType = ID_ACCOUNT_TRUST_GONGDONG;
		else if (strtype.equals(const_.S4(9947)))
			nType = ID_ACCOUNT_SOOIK;
		else if (strtype.equals(const_.S4(9948)))
			nType = ID_ACCOUNT_STOCKINVESTSINTAK;
		else if (strtype.equals(const_.S4(9949)))
			nType = ID_ACCOUNT_HOUSEINVESTSINTAK;
		else if (strtype.equals(const_.S4(9950)))
			nType = ID_ACCOUNT_YEGEUM;
		else if (strtype.equals(const_.S4(9951)))
			nType = ID_ACCOUNT_SUNMOOL;
		else if (strtype.equals(const_.S4(9952)))
			nType = ID_ACCOUNT_KOSDAQ_SUNMOOL;
		else if (strtype.equals(const_.S4(9953)))
			nType = ID_ACCOUNT_FOREIGNSTOCK;
		else if (strtype.equals(const_.S4(9954)))
			nType = ID_ACCOUNT_FOREIGNFUND;
		else if (strtype.equals(const_.S4(9955)))
			nType = ID_ACCOUNT_NORMALSAVING;
		else if (strtype.equals(const_.S4(9956)))
			nType = ID_ACCOUNT_WORKERSTOCKSAVING;
		else if (strtype.equals(const_.S4(9957)))
			nType = ID_ACCOUNT_WORKERLONGSTOCKSAVING;
		else if (strtype.equals(const_.S4(9958)))
			nType = ID_ACCOUNT_WORKERJUSIKSAVING;
		else if (strtype.equals(const_.S4(9959)))
			nType = ID_ACCOUNT_LONGSTOCKSAVING;
		else if (strtype.equals(const_.S4(9960)))
			nType = ID_ACCOUNT_NOTAXWORKERJUSIKSAVING;
		else if (strtype.equals(const_.S4(9961)))
			nType = ID_ACCOUNT_FXMARGIN;
		else if ( strtype.equals(const_.S4(9962)))
			nType = ID_ACCOUNT_FOREIGNSUNMOOL;
		else if ( strtype.equals(const_.S4(9963)))
			nType = ID_ACCOUNT_NIGHTOPTION;
		else if(strtype.equals(const_.S4(9964)))
			nType = ID_ACCOUNT_GOLDHYUNMUL;
		else if ( strtype.equals(const_.S4(9965)))
			nType = ID_ACCOUNT_ISAACCOUNT;
		else if(strtype.equals(const_.S4(9966)))
			nType = ID_ACCOUNT_SINTAK;
		
		return nType;
	}
	
	public String getPassword() {
		// Decodes on every call; the plain value is never kept in a field.
		return InformationEncoder.decodingStrDecrypt(password);
	}

	@Override
	public String toString() {
		// Anything that renders this object through toString shows the typed account label.
		return getAccountNumberWithType();
	}

}
