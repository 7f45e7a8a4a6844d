package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.HashMap;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

// Builds outgoing wing request strings from the account, branch, terminal and code data.
// Method and class names used here are resolved by reflection from encrypted strings.
public class WingPacketManager {
	private String accountNo; // 계좌번호
	
	private String branchCode; // 지점코드
	
	private String terminalId; // 단말기번호
	
	private HashMap<Integer, String> codeMap;
	
	public String makeWingForChueongsan(final String PBW9031, final String windowLocation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		StringBuilder queryData = new StringBuilder();
		
		final String account = accountNo;
		final String accountPart = (String) account.getClass()
				.getMethod(StringDecryptor.decryptInner(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, accountPart);
		final String terminal = terminalId;
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, terminal);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, PBW9031);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, windowLocation);
		
		return (String) queryData.getClass()
				.getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(queryData);
	}
	
	public String makeWingForConnectedAccount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		StringBuilder queryData = new StringBuilder();
		
		final String account = accountNo;
		final String accountPart = (String) account.getClass()
				.getMethod(StringDecryptor.decryptInner(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, accountPart);
		final String terminal = terminalId;
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, terminal);
		
		return (String) queryData.getClass()
				.getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(queryData);
	}
	
	public void makeWingForDepositJangoCheck(WingDataController wingController, String inputPassword)
	{
		wingController.Query(StringDecryptor.decryptInner(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode,
				Util.FillSpaceWithValue(inputPassword, 24));
	}

	public String makeWingForDepositPossiblePrice(String wing0110, String password, int code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		StringBuilder queryData = new StringBuilder();
		
		final String account = accountNo;
		final String accountPart = (String) account.getClass()
				.getMethod(StringDecryptor.decryptInner(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, accountPart);
		final String zeroFilled = Util.FillZeroWithValue(wing0110, 4);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, zeroFilled);
		final String spaceFilled = Util.FillSpaceWithValue(password, 24);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, spaceFilled);
		final HashMap<Integer, String> codes = codeMap;
		final Integer codeKey = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, code);
		final String codeValue = (String) codes.getClass()
				.getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class)
				.invoke(codes, codeKey);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, codeValue);
		
		return (String) queryData.getClass()
				.getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(queryData);
	}
	
	public void makeWingForFavoriteAccount(final WingDataController controller)
	{
		controller.Query(StringDecryptor.decryptInner(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId,
				StringDecryptor.decryptSplit(667941156, new byte[]{}, -114380758));
	}
	
	public String makeWingForForicheNight(String wing0110, String possibleRemainPrice, String paybackPrice, int code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		final Calendar cal = (Calendar) Class.forName(StringDecryptor.decryptSplitTriple(-460830152, new byte[]{}, -338035868, -1613072800, 1249706397))
				.getMethod(StringDecryptor.decryptInner(1997071858, 802389719, new byte[]{}, -278545557))
				.invoke(null);
		StringBuilder queryData = new StringBuilder();
		
		final String account = accountNo;
		final String accountPart = (String) account.getClass()
				.getMethod(StringDecryptor.decryptInner(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, accountPart);
		final String terminal = terminalId;
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, terminal);
		
		// Calendar fields 1, 2 (plus one) and 5, formatted with one pattern
		final String dateFormat = StringDecryptor.decryptTrailing(1636703640, -1907174411, new byte[]{});
		final Object[] dateValues = new Object[3];
		final int year = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
				.invoke(cal, 1);
		dateValues[0] = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, year);
		final int month = ((Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
				.invoke(cal, 2)).intValue() + 1;
		dateValues[1] = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, month);
		final int day = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
				.invoke(cal, 5);
		dateValues[2] = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, day);
		final String dateText = (String) Class.forName(StringDecryptor.decryptTrailingWide(-756949042, -2001228827, -941629747, 1879501572, new byte[]{}))
				.getMethod(StringDecryptor.decryptSplitPair(318788141, new byte[]{}, -731159203, -1040549007), String.class, Object[].class)
				.invoke(null, dateFormat, dateValues);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, dateText);
		
		final String fill10 = Util.FillSpaceWithValue(StringDecryptor.decryptLeadingWide(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, fill10);
		final String fill3 = Util.FillSpaceWithValue(StringDecryptor.decryptLeadingWide(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 3);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, fill3);
		final String fill15 = Util.FillSpaceWithValue(StringDecryptor.decryptLeadingWide(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 15);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, fill15);
		final String secondFill10 = Util.FillSpaceWithValue(StringDecryptor.decryptLeadingWide(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, secondFill10);
		final String fill1 = Util.FillSpaceWithValue(StringDecryptor.decryptLeadingWide(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 1);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, fill1);
		
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, wing0110);
		final String paybackFilled = Util.FillZeroWithValue(paybackPrice, 21);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, paybackFilled);
		final String remainFilled = Util.FillZeroWithValue(possibleRemainPrice, 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, remainFilled);
		final String secondPaybackFilled = Util.FillZeroWithValue(paybackPrice, 21);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, secondPaybackFilled);
		final HashMap<Integer, String> codes = codeMap;
		final Integer codeKey = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, code);
		final String codeValue = (String) codes.getClass()
				.getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class)
				.invoke(codes, codeKey);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, codeValue);
		final String tail = StringDecryptor.decryptLeading(new byte[]{}, 886163844, -2113330903, -1157428706);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, tail);
		
		return (String) queryData.getClass()
				.getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(queryData);
	}
	
	public String makeWingForForichePossiblePrice(int code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		StringBuilder queryData = new StringBuilder();
		
		final String account = accountNo;
		final String accountPart = (String) account.getClass()
				.getMethod(StringDecryptor.decryptInner(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, accountPart);
		final String terminal = terminalId;
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, terminal);
		final HashMap<Integer, String> codes = codeMap;
		final Integer codeKey = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, code);
		final String codeValue = (String) codes.getClass()
				.getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class)
				.invoke(codes, codeKey);
		queryData = (StringBuilder) queryData.getClass()
				.getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(queryData, codeValue);
		
		return (String) queryData.getClass()
				.getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(queryData);
	}
}
