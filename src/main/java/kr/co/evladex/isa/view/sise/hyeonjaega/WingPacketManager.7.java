package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.HashMap;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class WingPacketManager
{

	private HashMap<Integer, String> codeMap;
	private String accountNo;
	private String branchCode;
	private String terminalId;

	// Builds the message through reflective calls whose class and method names are resolved at runtime.
	public String makeWingForYesugeum(int index, int type) throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		StringBuilder msgBuilder = new StringBuilder();
		String account = accountNo;
		String accountValue = (String) account.getClass()
				.getMethod(StringDecryptor.deobfuscate(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		StringBuilder afterAccount = (StringBuilder) msgBuilder.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(msgBuilder, accountValue);
		String terminal = terminalId;
		StringBuilder afterTerminal = (StringBuilder) afterAccount.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(afterAccount, terminal);
		HashMap<Integer, String> indexMap = codeMap;
		Integer indexKey = (Integer) Class.forName(StringDecryptor.unscramble(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decipher(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, index);
		String indexCode = (String) indexMap.getClass()
				.getMethod(StringDecryptor.descramble(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class)
				.invoke(indexMap, indexKey);
		StringBuilder afterIndex = (StringBuilder) afterTerminal.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(afterTerminal, indexCode);
		HashMap<Integer, String> typeMap = codeMap;
		Integer typeKey = (Integer) Class.forName(StringDecryptor.unscramble(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decipher(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, type);
		String typeCode = (String) typeMap.getClass()
				.getMethod(StringDecryptor.descramble(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class)
				.invoke(typeMap, typeKey);
		StringBuilder afterType = (StringBuilder) afterIndex.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(afterIndex, typeCode);
		return (String) afterType.getClass()
				.getMethod(StringDecryptor.recover(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(afterType);
	}

	// Builds the message through reflective calls whose method names are resolved at runtime.
	public String makeWingForYetak() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		StringBuilder msgBuilder = new StringBuilder();
		String account = accountNo;
		String accountValue = (String) account.getClass()
				.getMethod(StringDecryptor.deobfuscate(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
				.invoke(account, 0, 10);
		StringBuilder afterAccount = (StringBuilder) msgBuilder.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(msgBuilder, accountValue);
		String terminal = terminalId;
		StringBuilder afterTerminal = (StringBuilder) afterAccount.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(afterAccount, terminal);
		return (String) afterTerminal.getClass()
				.getMethod(StringDecryptor.recover(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(afterTerminal);
	}
	
	public void makeWingForYusangDetailCheck(WingDataController yusangWingSender, String yusangAccount)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode
				, Util.FillZeroWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 3), terminalId, yusangAccount
				, Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 12)
				, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
				, StringDecryptor.unmask(2014313944, 263808780, -1391708152, new byte[]{-79}));
	}
	
	public void makeWingForYusangInvestManual(WingDataController yusangWingSender, String yusangAccount, String transferAmount, String stockCode)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId
				, yusangAccount, Util.FillSpaceWithValue(transferAmount, 12), stockCode);
		
	}

	public void makeWingForYusangNormalRequestOrCancel(WingDataController yusangWingSender, String yusangAccount, String transferAmount, String stockCode, String conditionCode)
	{
		String blank = StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535);
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(transferAmount, 12)
				, stockCode, accountNo, branchCode, Util.FillSpaceWithValue(blank, 3)
				, terminalId, Util.FillSpaceWithValue(conditionCode, 12)
				, Util.FillSpaceWithValue(blank, 6), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, Util.FillSpaceWithValue(blank, 12), Util.FillSpaceWithValue(blank, 12)
				, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
				, StringDecryptor.descramble(1114585362, new byte[]{}, -1327009029, 616276740, 477388417)
				, StringDecryptor.descramble(1114585362, new byte[]{}, -1327009029, 616276740, 477388417));
	}

	public void makeWingForYusangNormalRightCheck(WingDataController yusangWingSender, String yusangAccount, String transferAmount, String stockCode, String conditionCode)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(transferAmount, 12)
				, stockCode, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), Util.FillSpaceWithValue(terminalId, 64)
				, conditionCode, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758));
	}

	public void makeWingForYusangReserveDetailCheck(WingDataController yusangWingSender, String yusangAccount, String type)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), Util.FillSpaceWithValue(type, 12), yusangAccount
				, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), accountNo, branchCode, terminalId
				, StringDecryptor.unmask(2014313944, 263808780, -1391708152, new byte[]{-79}));
	}

	public void makeWingForYusangReserveRequestOrCancel(WingDataController yusangWingSender, String yusangAccount, String stockCode, String type, String reserveCode, String fee1, String fee2, String fee3, String conditionCode)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(stockCode, 12)
				, type, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), terminalId
				, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
				, Util.FillZeroWithValue(reserveCode, 15), Util.FillZeroWithValue(conditionCode, 15)
				, Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 8), Util.FillSpaceWithValue(fee1, 4)
				, Util.FillSpaceWithValue(fee2, 4), Util.FillSpaceWithValue(fee3, 4)
				, StringDecryptor.descramble(1114585362, new byte[]{}, -1327009029, 616276740, 477388417)
				, StringDecryptor.descramble(1114585362, new byte[]{}, -1327009029, 616276740, 477388417));
	}

	public void makeWingForYusangReserveRightCheck(WingDataController yusangWingSender, String yusangAccount, String stockCode, String type, String conditionCode)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(stockCode, 12)
				, type, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), Util.FillSpaceWithValue(terminalId, 64)
				, conditionCode, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758));
	}

	public void makeWingForYusangRightCheck(WingDataController yusangWingSender, String yusangAccount)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId
				, StringDecryptor.decode(new byte[]{49}, -1249272498, -1636412215), yusangAccount
				, StringDecryptor.decode(new byte[]{49}, -1249272498, -1636412215)
				, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
				, StringDecryptor.unmask(2014313944, 263808780, -1391708152, new byte[]{-79}));
	}

	public void makeWingForYusangStandardDateCheck(WingDataController yusangWingSender, String yusangAccount, String standardDate)
	{
		String padding = Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 30);
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, standardDate, padding);
	}

	public void makeWingForYusangTrustRequestOrCancel(WingDataController yusangWingSender, String yusangAccount, String stockCode, String type, String fee1, String fee2)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(stockCode, 12)
				, type, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), terminalId
				, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
				, Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 15)
				, Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 15)
				, Util.FillSpaceWithValue(fee1, 15), Util.FillSpaceWithValue(fee2, 15)
				, Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 8)
				, StringDecryptor.descramble(1114585362, new byte[]{}, -1327009029, 616276740, 477388417)
				, StringDecryptor.descramble(1114585362, new byte[]{}, -1327009029, 616276740, 477388417));
	}

	public void makeWingForYusangTrustRightCheck(WingDataController yusangWingSender, String yusangAccount, String stockCode, String type, String conditionCode)
	{
		yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(stockCode, 12)
				, type, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), Util.FillSpaceWithValue(terminalId, 64)
				, conditionCode, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758));
	}

	// Builds the message through reflective calls whose class and method names are resolved at runtime;
	// the calendar fields 1, 2 (plus one) and 5 are combined between the two arguments.
	public String makeWingHwanjeonHwancheckNight(String code, String amount) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		Calendar calendar = (Calendar) Class.forName(StringDecryptor.descramble(-460830152, new byte[]{}, -338035868, -1613072800, 1249706397))
				.getMethod(StringDecryptor.deobfuscate(1997071858, 802389719, new byte[]{}, -278545557)).invoke(null);
		StringBuilder strBuilder = new StringBuilder();
		StringBuilder afterCode = (StringBuilder) strBuilder.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(strBuilder, code);
		String template = StringDecryptor.decipher(1636703640, -1907174411, new byte[]{});
		Object[] fieldValues = new Object[3];
		int firstField = (Integer) calendar.getClass()
				.getMethod(StringDecryptor.descramble(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
				.invoke(calendar, 1);
		fieldValues[0] = (Integer) Class.forName(StringDecryptor.unscramble(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decipher(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, firstField);
		int secondField = ((Integer) calendar.getClass()
				.getMethod(StringDecryptor.descramble(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
				.invoke(calendar, 2)).intValue() + 1;
		fieldValues[1] = (Integer) Class.forName(StringDecryptor.unscramble(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decipher(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, secondField);
		int thirdField = (Integer) calendar.getClass()
				.getMethod(StringDecryptor.descramble(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
				.invoke(calendar, 5);
		fieldValues[2] = (Integer) Class.forName(StringDecryptor.unscramble(-1060060576, new byte[]{}, -1762015786, 1152690799))
				.getMethod(StringDecryptor.decipher(-1616372820, 1167817834, new byte[]{}), int.class)
				.invoke(null, thirdField);
		String combined = (String) Class.forName(StringDecryptor.restore(-756949042, -2001228827, -941629747, 1879501572, new byte[]{}))
				.getMethod(StringDecryptor.unscramble(318788141, new byte[]{}, -731159203, -1040549007), String.class, Object[].class)
				.invoke(null, template, fieldValues);
		StringBuilder afterFields = (StringBuilder) afterCode.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(afterCode, combined);
		StringBuilder afterAmount = (StringBuilder) afterFields.getClass()
				.getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
				.invoke(afterFields, amount);
		return (String) afterAmount.getClass()
				.getMethod(StringDecryptor.recover(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
				.invoke(afterAmount);
	}
}
