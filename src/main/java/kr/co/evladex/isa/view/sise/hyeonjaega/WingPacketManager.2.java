package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

/**
 * Builds the wing query packets.
 * */
public class WingPacketManager{
	
	/**
	 * 계좌번호
	 */
	private String accountNo;

	/**
	 * Last field of the account name/fee query.
	 */
	private String accountCode;
	
	/**
	 * Constant parameters by number.
	 */
	private HashMap<Integer, String> codeMap;

	/**
	 * Service names, looked up by index.
	 */
	private ArrayList<String> pendingPackets = new ArrayList<String>();
		
	/**
	 * Fills the constant parameter table.
	 */
	private void initConstParams() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		this.codeMap = new HashMap<Integer, String>();
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(100)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(101)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(102)}), StringDecryptor.decryptBytesC(667941156, new byte[]{}, -114380758));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(103)}), StringDecryptor.decryptBytesD(new byte[]{}, -784711236, -1725950467, -582746272));

		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(200)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(201)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(202)}), StringDecryptor.decryptBytesE(-1949750162, new byte[]{}, 2059708305, -1186819698));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(203)}), StringDecryptor.decryptBytesI(-972345020, new byte[]{}, -1334616893, -1139937835, -1912524132));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(204)}), StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(205)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(206)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(207)}), StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(208)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(209)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
		
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(300)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(301)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(302)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(303)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
		
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(400)}), StringDecryptor.decryptBytesC(667941156, new byte[]{}, -114380758));
		codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(401)}), StringDecryptor.decryptBytesD(new byte[]{}, -784711236, -1725950467, -582746272));
	}
	
	/**
	 * 상수값파라미터반환
	 * 
	 * @param number
	 * @return
	 */
	public  String getConstParam(int number) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		return (String)codeMap.getClass().getMethod(StringDecryptor.decryptBytesI(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(number)}));
	}
	
	/**
	 * Appends the service names to the list and returns the index of the given one.
	 */
	public int getSvcId(String svcName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		for (String name : svcNames) {
			((Boolean)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytes(new byte[]{}, 1644637720, 1220497290, 555901708, -716459759), Object.class).invoke(this.pendingPackets, name)).booleanValue();
		}
		return (Integer)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytes(1694329399, 1240444927, new byte[]{}, 2091329800, -1503650267), Object.class).invoke(this.pendingPackets, svcName);
	}
	
	/**
	 * Appends the service names to the list and returns the one at the given index.
	 */
	public String getSvcString(int index) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		for (String name : svcNames) {
			((Boolean)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytes(new byte[]{}, 1644637720, 1220497290, 555901708, -716459759), Object.class).invoke(this.pendingPackets, name)).booleanValue();
		}
		return (String)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytesI(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class).invoke(this.pendingPackets, index);
	}
	
	/**
	 * First 10 characters of the account number.
	 */
	public String makeWingForAccount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		return (String)accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, new Object[]{Integer.valueOf(0), Integer.valueOf(10)});
	}
	
	/**
	 * Account name / fee query.
	 */
	public void makeWingForAccountNameFee(WingDataController wdc, String accountName, String ip, String key){
		wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), Util.FillSpaceWithValue(accountName, 20), ip, Util.FillZeroWithValue(key, 15), accountNo, accountCode);
	}
	
	/**
	 * First 8 characters of the given value.
	 */
	public String makeWingForCertificateForKiwoon(String auth) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		return (String)auth.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(auth, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
	}
	
	/**
	 * OTP query.
	 */
	public void makeWingForCertificateOPT(WingDataController wdc, String otp){
		wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, Util.FillSpaceWithValue(otp, 8));
	}
	
	/**
	 * OTP (E2E) query.
	 */
	public void makeWingForCertificateOTP_E2E(WingDataController wdc, String otp, String otpInput){
		wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[]{-123}, 1984333063), accountNo, StringDecryptor.decryptBytesE(-806223217, new byte[]{}, -703988335, 404011573), StringDecryptor.decryptBytesC(-1250330139, new byte[]{-9}, -1946343637), otp, Util.FillSpaceWithValue(StringDecryptor.decryptBytes(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 8));
	}
	
	/**
	 * 인증관련 - 보안카드 유효성 체크위한 질의.
	 */
	public void makeWingForCheckSecurityCard(WingDataController wdc, String securityCardNumber, String securityCardAnswer){
		wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}), StringDecryptor.decryptBytesL(-1454590065, -2061130259, 1782391123, 1320437924, new byte[]{}), accountNo, Util.FillSpaceWithValue(securityCardNumber, 4), securityCardAnswer);
	}

}
