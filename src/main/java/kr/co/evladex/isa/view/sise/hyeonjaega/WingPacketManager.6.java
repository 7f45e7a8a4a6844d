package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class WingPacketManager {
	private String accountNo;
	private String branchCode;
	private String terminalId;

	public void makeWingForQueryIche(WingDataController wing, String param1, String param2, String param3, String param4, String param5) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, branchCode, terminalId, param1, param2, param3, param4, param5, StringDecryptor.decryptBytesB(667941156, new byte[] {}, -114380758));
	}

	public void makeWingForRecentAccount(WingDataController wing) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, branchCode);
	}

	public void makeWingForSecurityMedia(WingDataController wing, String param1, String param2) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, Util.FillZeroWithValue(param1, 3), Util.FillSpaceWithValue(param2, 40));
	}

	public void makeWingForSendOtpGeoraeInfo(WingDataController wing, String param1, String param2, String param3, String param4, String param5, String param6, String param7) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), param1, param2, Util.FillSpaceWithValue(param3, 40), Util.FillSpaceWithValue(param4, 20), Util.FillSpaceWithValue(param5, 60), Util.FillSpaceWithValue(param6, 15), Util.FillSpaceWithValue(param7, 1000));
	}

	public void makeWingForSmartOTPPinNumber(WingDataController wing) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo);
	}

	public String makeWingForSonik(String pass) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		StringBuilder builder = new StringBuilder();
		String data1 = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[] {}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
		StringBuilder result1 = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(builder, data1);
		StringBuilder result2 = (StringBuilder) result1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result1, terminalId);
		String data2 = Util.FillSpaceWithValue(pass, 15);
		StringBuilder result3 = (StringBuilder) result2.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result2, data2);
		String data3 = (String) result3.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[] {}, -714463684)).invoke(result3);
		return data3;
	}

	public String makeWingForSooik(String param1, String param2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		StringBuilder builder = new StringBuilder();
		String data1 = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[] {}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
		StringBuilder result1 = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(builder, data1);
		StringBuilder result2 = (StringBuilder) result1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result1, terminalId);
		StringBuilder result3 = (StringBuilder) result2.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result2, param1);
		StringBuilder result4 = (StringBuilder) result3.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result3, param2);
		String data2 = (String) result4.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[] {}, -714463684)).invoke(result4);
		return data2;
	}

	public void makeWingForSoosooFee(WingDataController wing, String param1, String param2, String param3) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), Util.FillSpaceWithValue(param1, 20), param2, Util.FillZeroWithValue(param3, 15), accountNo, branchCode);
	}

	public String makeWingForSoosooFeeLevel(String param1, String param2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		StringBuilder builder = new StringBuilder();
		StringBuilder result1 = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(builder, param1);
		StringBuilder result2 = (StringBuilder) result1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result1, param2);
		String data1 = (String) result2.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[] {}, -714463684)).invoke(result2);
		return data1;
	}

	public void makeWingForWithdraw(WingDataController wing, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10) {
		wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, branchCode, terminalId, Util.FillZeroWithValue(param1, 15), Util.FillZeroWithValue(param2, 18), Util.FillSpaceWithValue(param3, 20), Util.FillSpaceWithValue(param4, 3), param5, Util.FillSpaceWithValue(param6, 7), Util.FillSpaceWithValue(param7, 2), Util.FillSpaceWithValueHangul(param8, 40), Util.FillSpaceWithValue(param9, 16), Util.FillSpaceWithValue(param10, 16));
	}

	public String makeWingForWithdrawKW(String param1, String param2, String param3) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		StringBuilder builder = new StringBuilder();
		String data1 = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[] {}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
		StringBuilder result1 = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(builder, data1);
		StringBuilder result2 = (StringBuilder) result1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result1, terminalId);
		String data2 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 10);
		StringBuilder result3 = (StringBuilder) result2.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result2, data2);
		String data3 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 3);
		StringBuilder result4 = (StringBuilder) result3.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result3, data3);
		String data4 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 15);
		StringBuilder result5 = (StringBuilder) result4.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result4, data4);
		String data5 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 10);
		StringBuilder result6 = (StringBuilder) result5.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result5, data5);
		String data6 = StringDecryptor.decryptBytesK(-1022661916, -2069268897, -1659451197, new byte[] {}, -7013089);
		StringBuilder result7 = (StringBuilder) result6.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result6, data6);
		String data7 = Util.FillZeroWithValue(param1, 18);
		StringBuilder result8 = (StringBuilder) result7.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result7, data7);
		String data8 = StringDecryptor.decryptBytesA(new byte[] {}, -1249272498, -1636412215);
		StringBuilder result9 = (StringBuilder) result8.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result8, data8);
		StringBuilder result10 = (StringBuilder) result9.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result9, param2);
		String data9 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 25);
		StringBuilder result11 = (StringBuilder) result10.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result10, data9);
		String data10 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 3);
		StringBuilder result12 = (StringBuilder) result11.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result11, data10);
		StringBuilder result13 = (StringBuilder) result12.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result12, param3);
		String data11 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 20);
		StringBuilder result14 = (StringBuilder) result13.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result13, data11);
		String data12 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 7);
		StringBuilder result15 = (StringBuilder) result14.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result14, data12);
		String data13 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 2);
		StringBuilder result16 = (StringBuilder) result15.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result15, data13);
		String data14 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535), 32);
		StringBuilder result17 = (StringBuilder) result16.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result16, data14);
		String data15 = (String) result17.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[] {}, -714463684)).invoke(result17);
		return data15;
	}

	/*
	 * The packet layout depends on how the first and the fourth value compare
	 * with the same reference string.
	 */
	public void makeWingForWithdraw_E2E(WingDataController wing, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		String data1 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
		if (!(Boolean) param1.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param1, data1)) {
			String data2 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
			if (!(Boolean) param4.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param4, data2)) {
				wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), accountNo, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), branchCode, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), terminalId, StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesWithKeys(1114585362, new byte[] { -81 }, -1327009029, 616276740, 477388417), param1, Util.FillZeroWithValue(param2, 15), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param3, 18), StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesB(-1250330139, new byte[] { -9 }, -1946343637), param4, Util.FillSpaceWithValue(param5, 20), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param6, 3), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), param7, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param8, 7), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param9, 2), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValueHangul(param10, 40), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param11, 16), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param12, 16));
				return;
			}
		}
		String data3 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
		if (!(Boolean) param1.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param1, data3)) {
			String data4 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
			if ((Boolean) param4.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param4, data4)) {
				wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), accountNo, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), branchCode, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), terminalId, StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesWithKeys(1114585362, new byte[] { -81 }, -1327009029, 616276740, 477388417), param1, Util.FillZeroWithValue(param2, 15), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param3, 18), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param5, 20), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param6, 3), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), param7, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param8, 7), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param9, 2), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValueHangul(param10, 40), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param11, 16), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param12, 16));
				return;
			}
		}
		String data5 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
		if ((Boolean) param1.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param1, data5)) {
			String data6 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
			if (!(Boolean) param4.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param4, data6)) {
				wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), accountNo, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), branchCode, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), terminalId, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillZeroWithValue(param2, 15), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param3, 18), StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesB(-1250330139, new byte[] { -9 }, -1946343637), param4, Util.FillSpaceWithValue(param5, 20), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param6, 3), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), param7, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param8, 7), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param9, 2), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValueHangul(param10, 40), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param11, 16), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param12, 16));
			}
		}
	}
}
