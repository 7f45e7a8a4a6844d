/*
 * Builds the parts of outgoing requests for a WingDataController: some methods hand the parts
 * straight to its Query method, others join them on a StringBuilder and return the text. Account
 * state comes from three setters: setAccountNumber fills accountNo, setAccountGoods fills
 * branchCode and accountCode, and setAccountPwd fills terminalId. Most builders read these fields,
 * so the setters must run first. The constructor fills codeMap once, and every method that takes
 * an int code reads one part from it. Class names, method names and many fixed parts come from
 * StringDecryptor calls and are invoked through reflection, so the String builders and a few Query
 * methods declare the reflection exceptions.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kr.co.evladex.isa.App;

import privovik.sui.SUIAccount;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

// Builds outgoing wing request strings from the account, branch, terminal and code data.
// Method and class names used here are resolved by reflection from encrypted strings.
/**
 * Builds the wing query packets.
 * */
public class WingPacketManager {

    /**
     * 계좌번호
     */
    private String accountNo; // 계좌번호
    /**
     * Only setAccountGoods writes this field, together with accountCode, so the two hold the same
     * value. Most Query calls send it right after accountNo.
     */
    private String branchCode; // 지점코드
    /**
     * Only setAccountPwd writes this field, so it carries the value passed there. Most String
     * builders append it second, right after the part taken from accountNo, and several Query
     * calls send it after branchCode.
     */
    private String terminalId; // 단말기번호

    /**
     * Constant parameters by number.
     */
    private HashMap<Integer, String> codeMap;

    /**
     * Service names, looked up by index.
     */
    private ArrayList<String> pendingPackets = new ArrayList<>();
    /**
     * Starts as an empty array, and no method in this class assigns a new one. getSvcId and
     * getSvcString pass each of its elements to pendingPackets before doing their lookup.
     */
    private String[] packetFields = {};

    /**
     * Last field of the account name/fee query: the goods code that setAccountGoods sets.
     */
    private String accountCode;

	/**
	 * Runs initConstParams before anything else, so codeMap is filled by the time any code lookup
	 * can run. A failure in those reflective calls propagates out of the constructor, and no
	 * object is returned.
	 */
	public WingPacketManager() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		initConstParams();
	}

    /**
     * The three account values that the queries send first: the account number (its first 8
     * digits), the goods code (digits 8 to 10) and the encrypted account password, kept in
     * accountNo, branchCode and terminalId, the fields the queries read in that order.
     */
    public void setAccountNumber(String accountNumber) {
        // Stored as given, with no check. While it is null, every builder that starts from
        // accountNo.getClass() throws NullPointerException, whereas the Query-based methods pass
        // the null on to WingDataController.
        this.accountNo = accountNumber;
    }

    public void setAccountGoods(String accountGoods) {
        // The same value goes to branchCode and accountCode. makeWingForAccountNameFee sends
        // accountCode and the other Query methods send branchCode, so a change here reaches both
        // kinds of request.
        this.branchCode = accountGoods;
        this.accountCode = accountGoods;
    }

    public void setAccountPwd(String accountPwd) {
        // The value lands in terminalId, the field the String builders append after the account
        // part. Most requests send it unchanged, but the three right-check queries pass it through
        // FillSpaceWithValue with 64.
        this.terminalId = accountPwd;
    }

    /**
     * Fills the constant parameter table.
     */
    private void initConstParams() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // The map is created before the inserts below so they have a target. Only this method
        // assigns codeMap, and the constructor calls it, so the field is set once an instance
        // exists.
        this.codeMap = new HashMap<Integer, String>();
        // Each insert looks up a method that takes two Objects on the map's class, by a
        // StringDecryptor name, and invokes it with a key and a value. The key is what a static
        // int-taking method, on a class also named by StringDecryptor, returns for the literal
        // number (100 here). The value is a further StringDecryptor result.
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(100)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
        // Keys 100 to 103 each take their value from a different StringDecryptor method, so this
        // first group uses four distinct calls.
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(101)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(102)}), StringDecryptor.decryptBytesC(667941156, new byte[]{}, -114380758));
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(103)}), StringDecryptor.decryptBytesD(new byte[]{}, -784711236, -1725950467, -582746272));

        // Keys 200 to 209 reuse calls with identical arguments. 200, 205 and 208 share the call
        // used for 100; 201, 206 and 209 share the one used for 101; 204 and 207 share another.
        // 202 and 203 each have their own.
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

        // Keys 300 to 303 alternate between the calls used for 100 and 101: 300 and 302 match 100,
        // while 301 and 303 match 101.
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(300)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(301)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(302)}), StringDecryptor.decryptBytesA(new byte[]{49}, -1249272498, -1636412215));
        codeMap.getClass().getMethod(StringDecryptor.decryptBytesG(417372081, -1942558752, new byte[]{}), Object.class, Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(303)}), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}));

        // Keys 400 and 401 reuse the calls given to 102 and 103. Across all groups there are
        // twenty inserts, with numbers 100 to 103, 200 to 209, 300 to 303 and 400 to 401.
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
        // Turns number into a key with the same static int-taking method the inserts used, then
        // invokes a one-Object method on codeMap and casts the result to String. Only the twenty
        // numbers inserted in initConstParams had an entry put in, and a non-String result fails
        // the cast with ClassCastException.
        return (String)codeMap.getClass().getMethod(StringDecryptor.decryptBytesI(-143179858, new byte[]{}, -89227124, -902009907, -947004097), Object.class).invoke(this.codeMap, Class.forName(StringDecryptor.decryptBytesE(-1060060576, new byte[]{}, -1762015786, 1152690799)).getMethod(StringDecryptor.decryptBytesG(-1616372820, 1167817834, new byte[]{}), int.class).invoke(null, new Object[]{Integer.valueOf(number)}));
    }

    /**
     * Appends the service names to the list and returns the index of the given one.
     */
    public int getSvcId(String svcName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // Each element of packetFields goes to a one-Object method on pendingPackets. The Boolean
        // it returns is unboxed and discarded, so the loop runs only for its effect on the list.
        for (String name : packetFields) {
            ((Boolean)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytes(new byte[]{}, 1644637720, 1220497290, 555901708, -716459759), Object.class).invoke(this.pendingPackets, name)).booleanValue();
        }
        // Invokes a one-Object method on pendingPackets with svcName and casts the result to
        // Integer. Returning it from an int method unboxes it, so a null result raises
        // NullPointerException here.
        return (Integer)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytes(1694329399, 1240444927, new byte[]{}, 2091329800, -1503650267), Object.class).invoke(this.pendingPackets, svcName);
    }

    /**
     * Appends the service names to the list and returns the one at the given index.
     */
    public String getSvcString(int index) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // The same loop as in getSvcId runs again on every call, so both lookups see the list
        // after packetFields has been passed to it.
        for (String name : packetFields) {
            ((Boolean)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytes(new byte[]{}, 1644637720, 1220497290, 555901708, -716459759), Object.class).invoke(this.pendingPackets, name)).booleanValue();
        }
        // The index is boxed for invoke and matched to the int.class parameter. The result is cast
        // to String, so a non-String element fails with ClassCastException.
        return (String)pendingPackets.getClass().getMethod(StringDecryptor.decryptBytesI(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class).invoke(this.pendingPackets, index);
    }

    /**
     * First 10 characters of the account number.
     */
    public String makeWingForAccount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // Invokes a method taking two ints on accountNo, found by a StringDecryptor name, with 0
        // and 10, and returns the result cast to String. Most String builders below open with the
        // same call, so they share its failures, such as NullPointerException before
        // setAccountNumber has run.
        return (String)accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, new Object[]{Integer.valueOf(0), Integer.valueOf(10)});
    }

    /**
     * Account name / fee query.
     */
    public void makeWingForAccountNameFee(WingDataController wdc, String accountName, String ip, String key){
        // After the Query name come accountName with FillSpaceWithValue and 20, ip unchanged, key
        // with FillZeroWithValue and 15, then accountNo and accountCode. makeWingForSoosooFee
        // builds the same shape but sends branchCode, which holds the same value.
        wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), Util.FillSpaceWithValue(accountName, 20), ip, Util.FillZeroWithValue(key, 15), accountNo, accountCode);
    }

    /**
     * First 8 characters of the given value.
     */
    public String makeWingForCertificateForKiwoon(String auth) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // Reads no field. The two-int method is invoked on auth with 0 and 8, so a null auth
        // throws NullPointerException from auth.getClass().
        return (String)auth.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(auth, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
    }

    /**
     * OTP query.
     */
    public void makeWingForCertificateOPT(WingDataController wdc, String otp){
        // Only two parts follow the Query name: accountNo unchanged, and otp through
        // FillSpaceWithValue with 8.
        wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, Util.FillSpaceWithValue(otp, 8));
    }

    /**
     * OTP (E2E) query.
     */
    public void makeWingForCertificateOTP_E2E(WingDataController wdc, String otp, String otpInput){
        // Unlike makeWingForCertificateOPT, accountNo sits between fixed StringDecryptor parts and
        // otp goes through unchanged. The last part is a StringDecryptor result passed through
        // FillSpaceWithValue with 8.
        wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[]{-123}, 1984333063), accountNo, StringDecryptor.decryptBytesE(-806223217, new byte[]{}, -703988335, 404011573), StringDecryptor.decryptBytesC(-1250330139, new byte[]{-9}, -1946343637), otp, Util.FillSpaceWithValue(StringDecryptor.decryptBytes(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 8));
    }

    /**
     * 인증관련 - 보안카드 유효성 체크위한 질의.
     */
    public void makeWingForCheckSecurityCard(WingDataController wdc, String securityCardNumber, String securityCardAnswer){
        // Sends two fixed StringDecryptor parts before accountNo, then securityCardNumber through
        // FillSpaceWithValue with 4, and securityCardAnswer unchanged.
        wdc.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), StringDecryptor.decryptBytesL(1964024948, 1820014853, 93368860, 85407180, new byte[]{}), StringDecryptor.decryptBytesL(-1454590065, -2061130259, 1782391123, 1320437924, new byte[]{}), accountNo, Util.FillSpaceWithValue(securityCardNumber, 4), securityCardAnswer);
    }

    /**
     * Joins four parts in order on one StringBuilder: the two-int result of accountNo with 0 and
     * 10, terminalId, PBW9031 and windowLocation. It returns the text that a no-argument builder
     * method gives.
     */
    public String makeWingForChueongsan(final String PBW9031, final String windowLocation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        StringBuilder queryData = new StringBuilder();

        final String account = accountNo;
        // This is the same two-int call on the account as in makeWingForAccount. It runs on the
        // local copy, so accountNo must already be set.
        final String accountPart = (String) account.getClass()
                .getMethod(StringDecryptor.decryptInner(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class)
                .invoke(account, 0, 10);
        // A one-String method of StringBuilder, looked up by a StringDecryptor name, is invoked
        // with the part, and its result is cast back and kept as queryData. Each later step
        // therefore works on whatever builder this call returned, and a failure inside the call
        // arrives wrapped in InvocationTargetException.
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, accountPart);
        // terminalId goes in unchanged, so a null terminalId reaches the builder method as a null
        // argument rather than failing here.
        final String terminal = terminalId;
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, terminal);
        // PBW9031 and windowLocation pass through no Util call, so whatever the caller hands in
        // appears in the text as given.
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, PBW9031);
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, windowLocation);

        // The no-argument method is looked up by a StringDecryptor name and its result is cast to
        // String. That String is the only value returned, and the builder is dropped afterwards.
        return (String) queryData.getClass()
                .getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(queryData);
    }

    /**
     * Returns only the first two parts that makeWingForChueongsan builds, the account part and
     * terminalId, joined the same way. makeWingForPosition and makeWingForYetak produce the same
     * pair.
     */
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

    /**
     * Sends accountNo, branchCode, and inputPassword through FillSpaceWithValue with 24. It uses
     * no reflection, so it declares no reflective exceptions.
     */
    public void makeWingForDepositJangoCheck(WingDataController wingController, String inputPassword)
    {
        wingController.Query(StringDecryptor.decryptInner(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode,
                Util.FillSpaceWithValue(inputPassword, 24));
    }

    /**
     * Joins four parts: the account part, wing0110, password, and the codeMap part for code.
     * terminalId is not read here.
     */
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
        // wing0110 gets FillZeroWithValue with 4 here. makeWingForForicheNight appends the same
        // parameter with no Util call.
        final String zeroFilled = Util.FillZeroWithValue(wing0110, 4);
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, zeroFilled);
        // password gets 24, the same number makeWingForDepositJangoCheck gives its inputPassword.
        final String spaceFilled = Util.FillSpaceWithValue(password, 24);
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, spaceFilled);
        final HashMap<Integer, String> codes = codeMap;
        // The int code becomes a key through the same static method that initConstParams used for
        // its inserts, so code 205 targets the entry inserted under 205.
        final Integer codeKey = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
                .getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
                .invoke(null, code);
        // The one-Object method on the map returns an Object, which is then cast to String. A code
        // with no insert in initConstParams has no matching entry.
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

    /**
     * Sends accountNo, branchCode and terminalId, then one fixed StringDecryptor part.
     */
    public void makeWingForFavoriteAccount(final WingDataController controller)
    {
        controller.Query(StringDecryptor.decryptInner(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId,
                StringDecryptor.decryptSplit(667941156, new byte[]{}, -114380758));
    }

    /**
     * Combines, in this order, the account part, terminalId, a date text built from a calendar,
     * and five fillers made from one StringDecryptor result. Then come wing0110, three amount
     * parts, the codeMap part for code and a closing fixed part.
     */
    public String makeWingForForicheNight(String wing0110, String possibleRemainPrice, String paybackPrice, int code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Calls a static no-argument method on a class named by StringDecryptor and casts the
        // result to Calendar. All three date values are read from this one Calendar object.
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
        // The three slots are filled in order from calendar arguments 1, 2 and 5. They are later
        // passed, together with dateFormat, to the static two-parameter call below.
        final Object[] dateValues = new Object[3];
        // Invokes a one-int method of the Calendar, found by a StringDecryptor name, with 1, and
        // the Integer it returns is unboxed into year.
        final int year = (Integer) cal.getClass()
                .getMethod(StringDecryptor.decryptSplitTriple(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
                .invoke(cal, 1);
        // The int is boxed again through the same static int-taking method used for codeMap keys,
        // and the result is stored in the slot.
        dateValues[0] = (Integer) Class.forName(StringDecryptor.decryptSplitPair(-1060060576, new byte[]{}, -1762015786, 1152690799))
                .getMethod(StringDecryptor.decryptTrailing(-1616372820, 1167817834, new byte[]{}), int.class)
                .invoke(null, year);
        // One is added after unboxing and before boxing, so a raw result of 11 becomes 12 in slot
        // 1. Slots 0 and 2 carry their results unchanged.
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
        // invoke gets dateFormat and dateValues as two separate arguments, so the array is passed
        // whole as the Object[] parameter rather than spread. The returned String is appended
        // after terminalId.
        final String dateText = (String) Class.forName(StringDecryptor.decryptTrailingWide(-756949042, -2001228827, -941629747, 1879501572, new byte[]{}))
                .getMethod(StringDecryptor.decryptSplitPair(318788141, new byte[]{}, -731159203, -1040549007), String.class, Object[].class)
                .invoke(null, dateFormat, dateValues);
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, dateText);

        // Each filler passes the same StringDecryptor result through FillSpaceWithValue with a
        // different number: 10, 3, 15, 10 and 1, appended in that order.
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

        // wing0110 is appended as given, unlike makeWingForDepositPossiblePrice, which first
        // passes it through FillZeroWithValue with 4.
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, wing0110);
        // paybackPrice is used twice, each time through FillZeroWithValue with 21.
        // possibleRemainPrice, with FillZeroWithValue and 10, sits between the two copies.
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
        // The code part is looked up the same way as in makeWingForDepositPossiblePrice, so code
        // 300 gives the entry inserted under 300.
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
        // A fixed part from StringDecryptor closes the text, after the code part.
        final String tail = StringDecryptor.decryptLeading(new byte[]{}, 886163844, -2113330903, -1157428706);
        queryData = (StringBuilder) queryData.getClass()
                .getMethod(StringDecryptor.decryptTrailing(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(queryData, tail);

        return (String) queryData.getClass()
                .getMethod(StringDecryptor.decryptInnerWide(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(queryData);
    }

    /**
     * Joins the account part, terminalId and the codeMap part for code, in that order. The same
     * three steps recur in makeWingForYesugeum, which adds a second code part.
     */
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

    // Fields are padded to fixed widths and appended in order through reflection.
    public String makeWingForJoomoonNew(String n10_CurQty, String n10_CurAmt, String n15_UnMnstdCurQty,
                                        String n10_UnMnstdQty, String n15_UnMnstdAmt, String n10_CessAmt, String n15_PssesPrcReln,
                                        String n15_TradeCur, String n15_TradeUnMnstd, String n15_GoalAmt, String n15_GoalProrPosbAmt,
                                        String n20_InsrAmt, String commFee) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each invoke returns a builder that is kept under a new local name, and the next step
        // calls the method on that result. The locals therefore name positions in one chain, not
        // separate builders.
        StringBuilder accInfo = new StringBuilder();

        // This is the same two-int call with 0 and 10 as in makeWingForAccount, so accountNo must
        // be set first.
        String sAccntNo = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder accntNo = (StringBuilder) accInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accInfo, sAccntNo);

        String sTerminalId = terminalId;
        StringBuilder transNo = (StringBuilder) accntNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntNo, sTerminalId);

        // n10_CurQty is the only caller value in this method that goes through FillSpaceWithValue,
        // with 12. The others use FillZeroWithValue with 1, 9 or 15.
        String sCurQty = Util.FillSpaceWithValue(n10_CurQty, 12);
        StringBuilder curQty = (StringBuilder) transNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transNo, sCurQty);
        String sCurAmt = Util.FillZeroWithValue(n10_CurAmt, 1);
        StringBuilder curAmt = (StringBuilder) curQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(curQty, sCurAmt);
        String sUnmnstdCurQty = Util.FillZeroWithValue(n15_UnMnstdCurQty, 1);
        StringBuilder unmnstdCurQty = (StringBuilder) curAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(curAmt, sUnmnstdCurQty);
        String sUnmnstdQty = Util.FillZeroWithValue(n10_UnMnstdQty, 9);
        StringBuilder unmnstdQty = (StringBuilder) unmnstdCurQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(unmnstdCurQty, sUnmnstdQty);
        String sUnmnstdAmt = Util.FillZeroWithValue(n15_UnMnstdAmt, 15);
        StringBuilder unmnstdAmt = (StringBuilder) unmnstdQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(unmnstdQty, sUnmnstdAmt);
        // A fixed StringDecryptor part goes between n15_UnMnstdAmt and n10_CessAmt. A call with
        // the same numbers appears in makeWingForJoomoonReplace after orgOrderNo and in
        // makeWingForJoomoonSandl after opType.
        String sFixedCode = StringDecryptor.decryptInlineBytes(new byte[]{49}, -1249272498, -1636412215);
        StringBuilder fixedCode = (StringBuilder) unmnstdAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(unmnstdAmt, sFixedCode);
        String sCessAmt = Util.FillZeroWithValue(n10_CessAmt, 1);
        StringBuilder cessAmt = (StringBuilder) fixedCode.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(fixedCode, sCessAmt);
        String sPssesPrcReln = Util.FillZeroWithValue(n15_PssesPrcReln, 15);
        StringBuilder pssesPrcReln = (StringBuilder) cessAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(cessAmt, sPssesPrcReln);
        String sTradeCur = Util.FillZeroWithValue(n15_TradeCur, 1);
        StringBuilder tradeCur = (StringBuilder) pssesPrcReln.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(pssesPrcReln, sTradeCur);
        String sTradeUnMnstd = Util.FillZeroWithValue(n15_TradeUnMnstd, 15);
        StringBuilder tradeUnMnstd = (StringBuilder) tradeCur.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(tradeCur, sTradeUnMnstd);
        String sGoalAmt = Util.FillZeroWithValue(n15_GoalAmt, 1);
        StringBuilder goalAmt = (StringBuilder) tradeUnMnstd.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(tradeUnMnstd, sGoalAmt);
        String sGoalProrPosbAmt = Util.FillZeroWithValue(n15_GoalProrPosbAmt, 15);
        StringBuilder goalProrPosbAmt = (StringBuilder) goalAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(goalAmt, sGoalProrPosbAmt);
        String sInsrAmt = Util.FillZeroWithValue(n20_InsrAmt, 15);
        StringBuilder insrAmt = (StringBuilder) goalProrPosbAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(goalProrPosbAmt, sInsrAmt);
        // A second fixed StringDecryptor part follows n20_InsrAmt. makeWingForPossibleVolume
        // appends a call with the same numbers after terminalId.
        String formatAmt = StringDecryptor.decryptBytesK(-1775694934, 1244229810, 1799608387, new byte[]{}, -705118639);
        StringBuilder formatAmtInfo = (StringBuilder) insrAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(insrAmt, formatAmt);

        // Here commFee comes before the communication value. makeWingForJoomoonReplace and
        // makeWingForJoomoonSandl append the communication value first and commFee last.
        String sCommFee = Util.FillZeroWithValue(commFee, 1);
        StringBuilder transConvType = (StringBuilder) formatAmtInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(formatAmtInfo, sCommFee);

        // The value comes from App.getInstance().getService() with argument 2 at call time, so
        // this part depends on the application's service rather than on this object's fields.
        String commGubun = App.getInstance().getService().GetCommunicationGubun(2);
        StringBuilder commKind = (StringBuilder) transConvType.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transConvType, commGubun);

        // The no-argument method closes the chain, and its result is returned as the request text.
        return (String) commKind.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[]{}, -714463684)).invoke(commKind);
    }

    // Fields are padded to fixed widths and appended in order through reflection.
    public String makeWingForJoomoonPosition(String n15_Qty, String n12_Type, String n9_Type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Joins the account part and terminalId, then n15_Qty (FillZeroWithValue, 15), n12_Type
        // (FillSpaceWithValue, 12) and n9_Type (FillZeroWithValue, 9). The communication value for
        // argument 2 comes last.
        StringBuilder accInfo = new StringBuilder();

        String sAccntNo = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder accntNo = (StringBuilder) accInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accInfo, sAccntNo);

        String sTerminalId = terminalId;
        StringBuilder transNo = (StringBuilder) accntNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntNo, sTerminalId);

        String sQty = Util.FillZeroWithValue(n15_Qty, 15);
        StringBuilder accntPswd = (StringBuilder) transNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transNo, sQty);
        String sProdCode = Util.FillSpaceWithValue(n12_Type, 12);
        StringBuilder prodCode = (StringBuilder) accntPswd.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntPswd, sProdCode);
        String sOpType = Util.FillZeroWithValue(n9_Type, 9);
        StringBuilder opTypeKind = (StringBuilder) prodCode.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(prodCode, sOpType);

        String commGubun = App.getInstance().getService().GetCommunicationGubun(2);
        StringBuilder commKind = (StringBuilder) opTypeKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(opTypeKind, commGubun);

        return (String) commKind.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[]{}, -714463684)).invoke(commKind);
    }

    // Fields are padded to fixed widths and appended in order through reflection; the account is not read.
    public String makeWingForJoomoonReplace(SUIAccount account, String pswd, String prodCodeValue, String opType, String orgOrderNo,
                                            String n10_CurQty, String n10_CurAmt, String n10_UnMnstdQty, String n15_UnMnstdAmt,
                                            String n10_CessAmt, String n15_PssesPrcReln, String commFee)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Opens the same way as makeWingForJoomoonSandl: account part, terminalId, pswd
        // (FillZeroWithValue, 15), prodCodeValue (FillSpaceWithValue, 12) and opType
        // (FillZeroWithValue, 9). orgOrderNo (FillZeroWithValue, 15) follows.
        StringBuilder accInfo = new StringBuilder();

        String sAccntNo = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder accntNo = (StringBuilder) accInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accInfo, sAccntNo);

        String sTerminalId = terminalId;
        StringBuilder transNo = (StringBuilder) accntNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntNo, sTerminalId);

        // pswd, prodCodeValue and opType get 15, 12 and 9. These are the same numbers
        // makeWingForMichegyeolCancel gives orderNo, itemCode and quantity, with the same Util
        // methods.
        String sPswd = Util.FillZeroWithValue(pswd, 15);
        StringBuilder accntPswd = (StringBuilder) transNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transNo, sPswd);
        String sProdCode = Util.FillSpaceWithValue(prodCodeValue, 12);
        StringBuilder prodCode = (StringBuilder) accntPswd.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntPswd, sProdCode);
        String sOpType = Util.FillZeroWithValue(opType, 9);
        StringBuilder opTypeKind = (StringBuilder) prodCode.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(prodCode, sOpType);
        String sOrgOrderNo = Util.FillZeroWithValue(orgOrderNo, 15);
        StringBuilder orgOrder = (StringBuilder) opTypeKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(opTypeKind, sOrgOrderNo);
        // The fixed part comes after orgOrderNo. After it, the FillZeroWithValue numbers for the
        // six amount parameters run 1, 15, 1, 15, 1, 15.
        String sFixedCode = StringDecryptor.decryptInlineBytes(new byte[]{49}, -1249272498, -1636412215);
        StringBuilder newTypeKind = (StringBuilder) orgOrder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(orgOrder, sFixedCode);
        String sCurQty = Util.FillZeroWithValue(n10_CurQty, 1);
        StringBuilder curQty = (StringBuilder) newTypeKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(newTypeKind, sCurQty);
        String sCurAmt = Util.FillZeroWithValue(n10_CurAmt, 15);
        StringBuilder curAmt = (StringBuilder) curQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(curQty, sCurAmt);
        String sUnmnstdQty = Util.FillZeroWithValue(n10_UnMnstdQty, 1);
        StringBuilder unmnstdCurQty = (StringBuilder) curAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(curAmt, sUnmnstdQty);
        String sUnmnstdAmt = Util.FillZeroWithValue(n15_UnMnstdAmt, 15);
        StringBuilder unmnstdAmt = (StringBuilder) unmnstdCurQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(unmnstdCurQty, sUnmnstdAmt);
        String sCessAmt = Util.FillZeroWithValue(n10_CessAmt, 1);
        StringBuilder cessAmt = (StringBuilder) unmnstdAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(unmnstdAmt, sCessAmt);
        String sPssesPrcReln = Util.FillZeroWithValue(n15_PssesPrcReln, 15);
        StringBuilder pssesPrcReln = (StringBuilder) cessAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(cessAmt, sPssesPrcReln);

        // The communication value for argument 2 precedes commFee (FillZeroWithValue, 1), the
        // reverse of the order in makeWingForJoomoonNew.
        String commGubun = App.getInstance().getService().GetCommunicationGubun(2);
        StringBuilder commKind = (StringBuilder) pssesPrcReln.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(pssesPrcReln, commGubun);
        String sCommFee = Util.FillZeroWithValue(commFee, 1);
        StringBuilder commGub = (StringBuilder) commKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(commKind, sCommFee);

        return (String) commGub.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[]{}, -714463684)).invoke(commGub);
    }

    // Fields are padded to fixed widths and appended in order through reflection.
    public String makeWingForJoomoonSandl(String pswd, String prodCodeValue, String opType, String n10_CurQty, String n15_CurAmt,
                                          String n0_Item1, String n0_Item2, String n10_NoGoalCurQty, String n0_Item3, String commFee)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Opens like makeWingForJoomoonReplace but without orgOrderNo, so the fixed part comes
        // right after opType. Six values follow, with FillZeroWithValue numbers 1, 15, 1, 15, 1,
        // 15.
        StringBuilder accInfo = new StringBuilder();

        String sAccntNo = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder accntNo = (StringBuilder) accInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accInfo, sAccntNo);

        String sTerminalId = terminalId;
        StringBuilder transNo = (StringBuilder) accntNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntNo, sTerminalId);

        String sPswd = Util.FillZeroWithValue(pswd, 15);
        StringBuilder accPswd = (StringBuilder) transNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transNo, sPswd);
        String sProdCode = Util.FillSpaceWithValue(prodCodeValue, 12);
        StringBuilder prodCode = (StringBuilder) accPswd.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accPswd, sProdCode);
        String sOpType = Util.FillZeroWithValue(opType, 9);
        StringBuilder opTypeKind = (StringBuilder) prodCode.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(prodCode, sOpType);
        String sFixedCode = StringDecryptor.decryptInlineBytes(new byte[]{49}, -1249272498, -1636412215);
        StringBuilder newTypeKind = (StringBuilder) opTypeKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(opTypeKind, sFixedCode);
        String sCurQty = Util.FillZeroWithValue(n10_CurQty, 1);
        StringBuilder curQty = (StringBuilder) newTypeKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(newTypeKind, sCurQty);
        String sCurAmt = Util.FillZeroWithValue(n15_CurAmt, 15);
        StringBuilder curAmt = (StringBuilder) curQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(curQty, sCurAmt);
        String sItem1 = Util.FillZeroWithValue(n0_Item1, 1);
        StringBuilder reserveItem1 = (StringBuilder) curAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(curAmt, sItem1);
        String sItem2 = Util.FillZeroWithValue(n0_Item2, 15);
        StringBuilder reserveItem2 = (StringBuilder) reserveItem1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(reserveItem1, sItem2);
        String sNoGoalCurQty = Util.FillZeroWithValue(n10_NoGoalCurQty, 1);
        StringBuilder unmnstdCurQty = (StringBuilder) reserveItem2.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(reserveItem2, sNoGoalCurQty);
        String sItem3 = Util.FillZeroWithValue(n0_Item3, 15);
        StringBuilder reserveItem3 = (StringBuilder) unmnstdCurQty.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(unmnstdCurQty, sItem3);

        // As in makeWingForJoomoonReplace, the communication value goes in before commFee, so both
        // methods end with commFee through FillZeroWithValue and 1.
        String commGubun = App.getInstance().getService().GetCommunicationGubun(2);
        StringBuilder commKind = (StringBuilder) reserveItem3.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(reserveItem3, commGubun);
        String sCommFee = Util.FillZeroWithValue(commFee, 1);
        StringBuilder commGub = (StringBuilder) commKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(commKind, sCommFee);

        return (String) commGub.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[]{}, -714463684)).invoke(commGub);
    }

    public void makeWingForLinkBankAccount(WingDataController controller) {
        // Sends accountNo, branchCode and terminalId unchanged. makeWingForLinkBankAccountDeposit
        // passes exactly the same arguments to Query.
        controller.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId);
    }

    public void makeWingForLinkBankAccountDeposit(WingDataController controller) {
        controller.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId);
    }

    /**
     * Joins the account part and terminalId, then division (1), itemCode (12), groupCode (3) and
     * option (1), each through FillSpaceWithValue. makeWingForMicheong takes the same arguments
     * and runs the same steps.
     */
    public String makeWingForMichegyeol(String division, String itemCode, String groupCode, String option)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        // sb is replaced by each call's result, so later steps use the builder that this call
        // returned.
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        String paddedDivision = Util.FillSpaceWithValue(division, 1);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedDivision);

        String paddedItemCode = Util.FillSpaceWithValue(itemCode, 12);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedItemCode);

        String paddedGroupCode = Util.FillSpaceWithValue(groupCode, 3);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedGroupCode);

        String paddedOption = Util.FillSpaceWithValue(option, 1);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedOption);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Joins the account part, terminalId, orderNo (FillZeroWithValue, 15), itemCode
     * (FillSpaceWithValue, 12) and quantity (FillZeroWithValue, 9). The communication value for
     * argument 2 comes last.
     */
    public String makeWingForMichegyeolCancel(String orderNo, String itemCode, String quantity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        String paddedOrderNo = Util.FillZeroWithValue(orderNo, 15);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedOrderNo);

        String paddedItemCode = Util.FillSpaceWithValue(itemCode, 12);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedItemCode);

        String paddedQuantity = Util.FillZeroWithValue(quantity, 9);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedQuantity);

        // The communication value is the last part, read from the application service at call
        // time.
        String commNum = App.getInstance().getService().GetCommunicationGubun(2);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, commNum);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Uses the same steps and numbers as makeWingForMichegyeol, so equal arguments give equal
     * text. A layout change has to be made in both methods to keep them alike.
     */
    public String makeWingForMicheong(String division, String itemCode, String groupCode, String option)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        String paddedDivision = Util.FillSpaceWithValue(division, 1);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedDivision);

        String paddedItemCode = Util.FillSpaceWithValue(itemCode, 12);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedItemCode);

        String paddedGroupCode = Util.FillSpaceWithValue(groupCode, 3);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedGroupCode);

        String paddedOption = Util.FillSpaceWithValue(option, 1);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedOption);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * The branchCode parameter hides the field of the same name, so the caller's value is sent and
     * the one stored by setAccountGoods is not. No account field is read.
     */
    public void makeWingForOnlineWithdrawSelectInst(WingDataController controller, String branchCode) {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        String selectType = StringDecryptor.decrypt(new byte[]{49}, -1249272498, -1636412215);

        String filler = StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535);

        // The filler is one StringDecryptor result passed through FillSpaceWithValue with 30.
        // makeWingForYusangStandardDateCheck ends with the same kind of part.
        String paddedFiller = Util.FillSpaceWithValue(filler, 30);

        controller.Query(query, branchCode, selectType, paddedFiller);
    }

    /**
     * Sends the caller's account rather than accountNo, so this request does not depend on the
     * setters.
     */
    public void makeWingForOtpGeoraeConfirm(WingDataController controller, String account, String code, String type,
            String title, String target, String description, String amount, String detail) {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        // code gets 8 and type is sent unchanged. Then come title 40, target 20, description 60,
        // amount 15 and detail 1000, all through FillSpaceWithValue. makeWingForSendOtpGeoraeInfo
        // uses the same five numbers.
        String paddedCode = Util.FillSpaceWithValue(code, 8);

        String paddedTitle = Util.FillSpaceWithValue(title, 40);

        String paddedTarget = Util.FillSpaceWithValue(target, 20);

        String paddedDescription = Util.FillSpaceWithValue(description, 60);

        String paddedAmount = Util.FillSpaceWithValue(amount, 15);

        String paddedDetail = Util.FillSpaceWithValue(detail, 1000);

        controller.Query(query, account, paddedCode, type, paddedTitle, paddedTarget, paddedDescription, paddedAmount,
                paddedDetail);
    }

    /**
     * Returns the account part followed by terminalId, the same two-part text as
     * makeWingForConnectedAccount and makeWingForYetak.
     */
    public String makeWingForPosition()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Sends accountNo, branchCode, terminalId, the codeMap part for key, a fixed part and a filler
     * with 122. A fixed part and a filler with those same numbers also appear in
     * makeWingForProcessDeposit.
     */
    public void makeWingForPossiblePrice(WingDataController controller, int key)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        String account = this.accountNo;

        String branch = this.branchCode;

        String terminal = this.terminalId;

        // The key is boxed and looked up in codeMap through reflection
        HashMap<Integer, String> codes = this.codeMap;
        // key is converted with the same static method that initConstParams used, so key 401
        // selects the entry inserted for 401. A key outside the twenty inserted numbers matches no
        // insert.
        Integer boxedKey = (Integer) Class.forName(StringDecryptor.decrypt(-1060060576, new byte[]{}, -1762015786,
                1152690799))
                .getMethod(StringDecryptor.decrypt(-1616372820, 1167817834, new byte[]{}), int.class)
                .invoke(null, key);
        String code = (String) codes.getClass()
                .getMethod(StringDecryptor.decrypt(-143179858, new byte[]{}, -89227124, -902009907, -947004097),
                        Object.class)
                .invoke(codes, boxedKey);

        String fixedValue = StringDecryptor.decrypt(1114585362, new byte[]{}, -1327009029, 616276740, 477388417);

        // The filler passes one StringDecryptor result through FillSpaceWithValue with 122 and is
        // the last part sent.
        String paddedFiller = Util.FillSpaceWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 122);

        controller.Query(query, account, branch, terminal, code, fixedValue, paddedFiller);
    }

    /**
     * Joins the account part, terminalId, a fixed part, and itemCode through FillSpaceWithValue
     * with 12.
     */
    public String makeWingForPossibleVolume(String itemCode)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        String fixedValue = StringDecryptor.decrypt(-1775694934, 1244229810, 1799608387, new byte[]{}, -705118639);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, fixedValue);

        // itemCode gets 12, as it does in makeWingForMichegyeol and makeWingForMichegyeolCancel.
        String paddedItemCode = Util.FillSpaceWithValue(itemCode, 12);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedItemCode);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Sends the three stored fields, a fixed type part, the caller's account (FillSpaceWithValue,
     * 24) and amount (FillZeroWithValue, 15). A long run of filler parts built from one
     * StringDecryptor result follows.
     */
    public void makeWingForProcessDeposit(WingDataController controller, String account, String amount) {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        // accountValue is the stored accountNo, while the account parameter goes into
        // paddedAccount, so both accounts travel in one request.
        String accountValue = this.accountNo;

        String branch = this.branchCode;

        String terminal = this.terminalId;

        String typeCode = StringDecryptor.decrypt(667941156, new byte[]{}, -114380758);

        String paddedAccount = Util.FillSpaceWithValue(account, 24);

        String paddedAmount = Util.FillZeroWithValue(amount, 15);

        // The first zero fillers use FillZeroWithValue with 10, 3, 15, 10 and 1.
        // makeWingForForicheNight passes the same sequence of numbers to FillSpaceWithValue.
        String zeroPad10 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 10);

        String zeroPad3 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 3);

        String zeroPad15 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 15);

        String secondZeroPad10 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 10);

        String zeroPad1 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 1);

        String fixedValue = StringDecryptor.decrypt(1114585362, new byte[]{}, -1327009029, 616276740, 477388417);

        // After the fixed part, the filler numbers run 122 with FillSpaceWithValue, then 40, 9, 8
        // and 9 with FillZeroWithValue, in that order.
        String spacePad122 = Util.FillSpaceWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 122);

        String zeroPad40 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 40);

        String zeroPad9 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 9);

        String zeroPad8 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 8);

        String secondZeroPad9 = Util.FillZeroWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 9);

        controller.Query(query, accountValue, branch, terminal, typeCode, paddedAccount, paddedAmount, zeroPad10,
                zeroPad3, zeroPad15, secondZeroPad10, zeroPad1, fixedValue, spacePad122, zeroPad40, zeroPad9,
                zeroPad8, secondZeroPad9);
    }

    /**
     * Joins the account part, terminalId, a fixed part, and then fromValue and toValue unchanged.
     */
    public String makeWingForQueryForNaeyeok(String fromValue, String toValue)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        String fixedValue = StringDecryptor.decrypt(1964024948, 1820014853, 93368860, 85407180, new byte[]{-84});
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, fixedValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, fromValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, toValue);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Joins the account part, terminalId, fromValue, toValue, code through FillSpaceWithValue with
     * 3, and a closing fixed part. Unlike makeWingForQueryForNaeyeok, no fixed part sits before
     * the dates.
     */
    public String makeWingForQueryForNaeyeokNight(String fromValue, String toValue, String code)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, fromValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, toValue);

        String paddedCode = Util.FillSpaceWithValue(code, 3);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedCode);

        String fixedValue = StringDecryptor.decrypt(91421001, -224422445, new byte[]{}, -1909721215, -283079029);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, fixedValue);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Unlike the other String builders, the text opens with a StringDecryptor part whose numbers
     * match the first argument of the Query calls. The account part, terminalId, fromValue,
     * toValue, a filler with 21 and a fixed part follow.
     */
    public String makeWingForQueryForNaeyeokStock(String fromValue, String toValue)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();

        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, query);

        String account = this.accountNo;
        String accountValue = (String) account.getClass()
                .getMethod(StringDecryptor.decrypt(-1063234431, 1695799063, new byte[]{}, -635629075),
                        int.class, int.class)
                .invoke(account, 0, 10);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, accountValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, this.terminalId);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, fromValue);

        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, toValue);

        // The filler passes one StringDecryptor result through FillSpaceWithValue with 21 and sits
        // between toValue and the closing fixed part.
        String padded21 = Util.FillSpaceWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 21);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, padded21);

        String typeCode = StringDecryptor.decrypt(667941156, new byte[]{}, -114380758);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, typeCode);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    /**
     * Sends the three stored fields, param1 to param5 unchanged, and a closing fixed part.
     */
    public void makeWingForQueryIche(WingDataController wing, String param1, String param2, String param3, String param4, String param5) {
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, branchCode, terminalId, param1, param2, param3, param4, param5, StringDecryptor.decryptBytesB(667941156, new byte[] {}, -114380758));
    }

    public void makeWingForRecentAccount(WingDataController wing) {
        // Sends only accountNo and branchCode after the Query name.
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, branchCode);
    }

    public void makeWingForSecurityMedia(WingDataController wing, String param1, String param2) {
        // param1 goes through FillZeroWithValue with 3, and param2 through FillSpaceWithValue with
        // 40.
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, Util.FillZeroWithValue(param1, 3), Util.FillSpaceWithValue(param2, 40));
    }

    public void makeWingForSendOtpGeoraeInfo(WingDataController wing, String param1, String param2, String param3, String param4, String param5, String param6, String param7) {
        // Reads no field. param1 and param2 go unchanged, then param3 to param7 through
        // FillSpaceWithValue with 40, 20, 60, 15 and 1000, the numbers makeWingForOtpGeoraeConfirm
        // uses after its type part.
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), param1, param2, Util.FillSpaceWithValue(param3, 40), Util.FillSpaceWithValue(param4, 20), Util.FillSpaceWithValue(param5, 60), Util.FillSpaceWithValue(param6, 15), Util.FillSpaceWithValue(param7, 1000));
    }

    public void makeWingForSmartOTPPinNumber(WingDataController wing) {
        // Sends accountNo alone after the Query name, so a null accountNo reaches Query as null.
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo);
    }

    /**
     * Joins the account part, terminalId, and pass through FillSpaceWithValue with 15. Each step's
     * result becomes the target of the next.
     */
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

    /**
     * Joins the account part, terminalId, param1 and param2; the last two go in unchanged.
     */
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
        // Puts the caller's values before the account fields: param1 (FillSpaceWithValue, 20),
        // param2, and param3 (FillZeroWithValue, 15), then accountNo and branchCode. This is the
        // same order as in makeWingForAccountNameFee.
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), Util.FillSpaceWithValue(param1, 20), param2, Util.FillZeroWithValue(param3, 15), accountNo, branchCode);
    }

    /**
     * Reads no field and joins only param1 and param2, so it needs no setter to have run.
     */
    public String makeWingForSoosooFeeLevel(String param1, String param2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        StringBuilder result1 = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(builder, param1);
        StringBuilder result2 = (StringBuilder) result1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result1, param2);
        String data1 = (String) result2.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[] {}, -714463684)).invoke(result2);
        return data1;
    }

    public void makeWingForWithdraw(WingDataController wing, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10) {
        // After the stored fields, param1 and param2 use FillZeroWithValue with 15 and 18, and
        // param5 is sent unchanged. param8 alone uses FillSpaceWithValueHangul with 40; the rest
        // use FillSpaceWithValue with 20, 3, 7, 2, 16 and 16.
        wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), accountNo, branchCode, terminalId, Util.FillZeroWithValue(param1, 15), Util.FillZeroWithValue(param2, 18), Util.FillSpaceWithValue(param3, 20), Util.FillSpaceWithValue(param4, 3), param5, Util.FillSpaceWithValue(param6, 7), Util.FillSpaceWithValue(param7, 2), Util.FillSpaceWithValueHangul(param8, 40), Util.FillSpaceWithValue(param9, 16), Util.FillSpaceWithValue(param10, 16));
    }

    /**
     * Builds text from the account part and terminalId, fillers 10, 3, 15 and 10, a fixed part,
     * param1 (FillZeroWithValue, 18), a fixed part and param2. Fillers 25 and 3, param3, and
     * fillers 20, 7, 2 and 32 follow.
     */
    public String makeWingForWithdrawKW(String param1, String param2, String param3) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String data1 = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[] {}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder result1 = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(builder, data1);
        StringBuilder result2 = (StringBuilder) result1.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result1, terminalId);
        // Every filler in this method passes the same StringDecryptor result through
        // FillSpaceWithValue; only the number changes.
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
        // param1 gets 18 with FillZeroWithValue, the number makeWingForWithdraw gives its param2.
        String data7 = Util.FillZeroWithValue(param1, 18);
        StringBuilder result8 = (StringBuilder) result7.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result7, data7);
        String data8 = StringDecryptor.decryptBytesA(new byte[] {}, -1249272498, -1636412215);
        StringBuilder result9 = (StringBuilder) result8.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[] {}), String.class).invoke(result8, data8);
        // param2 is appended unchanged, as param3 is later, each placed after a fixed part or a
        // group of fillers.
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
        // The reference text is recomputed with the same call before every comparison. The three
        // blocks cover three of the four combinations of whether param1 and param4 match it.
        String data1 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
        // The match test invokes a one-Object method of param1's class, found by a StringDecryptor
        // name, with the reference and unboxes the Boolean it returns. A null param1 throws
        // NullPointerException at getClass.
        if (!(Boolean) param1.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param1, data1)) {
            String data2 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
            if (!(Boolean) param4.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param4, data2)) {
                // Case where neither value matches: the full layout is sent, with param1 after two
                // fixed parts and param4 after two more, and separator parts from StringDecryptor
                // between the values. The method returns right after.
                wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), accountNo, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), branchCode, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), terminalId, StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesWithKeys(1114585362, new byte[] { -81 }, -1327009029, 616276740, 477388417), param1, Util.FillZeroWithValue(param2, 15), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param3, 18), StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesB(-1250330139, new byte[] { -9 }, -1946343637), param4, Util.FillSpaceWithValue(param5, 20), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param6, 3), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), param7, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param8, 7), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param9, 2), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValueHangul(param10, 40), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param11, 16), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param12, 16));
                return;
            }
        }
        // Reached when param1 matched, or when param1 did not match but param4 did. For example, a
        // non-matching param1 with a matching param4 skips the send at 1090 and takes the next
        // one.
        String data3 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
        if (!(Boolean) param1.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param1, data3)) {
            String data4 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
            if ((Boolean) param4.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param4, data4)) {
                // Case where param1 does not match and param4 does: the first layout without
                // param4 and the two fixed parts before it, so a separator and param5 follow
                // param3 directly.
                wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), accountNo, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), branchCode, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), terminalId, StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesWithKeys(1114585362, new byte[] { -81 }, -1327009029, 616276740, 477388417), param1, Util.FillZeroWithValue(param2, 15), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param3, 18), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param5, 20), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param6, 3), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), param7, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param8, 7), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param9, 2), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValueHangul(param10, 40), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param11, 16), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param12, 16));
                return;
            }
        }
        // Reached whenever param1 matches. If param4 also matches, no block sends anything and the
        // method ends without calling Query.
        String data5 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
        if ((Boolean) param1.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param1, data5)) {
            String data6 = StringDecryptor.decryptBytesH(new byte[] {}, -2110466547, -1079559695, 1065542880, -1416543535);
            if (!(Boolean) param4.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, 1779609306, 1814400306), Object.class).invoke(param4, data6)) {
                // Case where param1 matches and param4 does not: the two fixed parts and param1
                // after terminalId are left out, while param4 and its two leading fixed parts
                // stay.
                wing.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[] {}, 1680554283), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), accountNo, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), branchCode, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), terminalId, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillZeroWithValue(param2, 15), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param3, 18), StringDecryptor.decryptBytesB(-1834938181, new byte[] { -58 }, 310349492), StringDecryptor.decryptBytesB(-1250330139, new byte[] { -9 }, -1946343637), param4, Util.FillSpaceWithValue(param5, 20), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param6, 3), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), param7, StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param8, 7), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param9, 2), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValueHangul(param10, 40), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param11, 16), StringDecryptor.decryptBytesK(-495603048, -1682206269, 1783752658, new byte[] {}, 1984333063), Util.FillSpaceWithValue(param12, 16));
            }
        }
    }

    // Builds the message through reflective calls whose class and method names are resolved at runtime.
    public String makeWingForYesugeum(int index, int type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException
    {
        // Joins the account part, terminalId, the codeMap part for index and the codeMap part for
        // type. For index 200 and type 300, the text ends with the entries inserted for 200 and
        // then for 300.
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
        // Both lookups read the same codeMap; indexMap and typeMap are two local names for one
        // map.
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
        // Produces the same two-part text as makeWingForConnectedAccount and makeWingForPosition,
        // built the same way.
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
        // Sends accountNo, branchCode, a filler (FillZeroWithValue, 3), terminalId, the caller's
        // yusangAccount, a filler (FillSpaceWithValue, 12) and two fixed parts.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode
                , Util.FillZeroWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 3), terminalId, yusangAccount
                , Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 12)
                , StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
                , StringDecryptor.unmask(2014313944, 263808780, -1391708152, new byte[]{-79}));
    }

    public void makeWingForYusangInvestManual(WingDataController yusangWingSender, String yusangAccount, String transferAmount, String stockCode)
    {
        // Sends the three stored fields, yusangAccount, transferAmount through FillSpaceWithValue
        // with 12, and stockCode unchanged.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId
                , yusangAccount, Util.FillSpaceWithValue(transferAmount, 12), stockCode);

    }

    public void makeWingForYusangNormalRequestOrCancel(WingDataController yusangWingSender, String yusangAccount, String transferAmount, String stockCode, String conditionCode)
    {
        // One StringDecryptor result is computed once and reused for every blank filler in the
        // call, with the numbers 3 and 6 and then a long run of 12.
        String blank = StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535);
        // Caller values come first here: yusangAccount, transferAmount (12), stockCode, then
        // accountNo and branchCode. conditionCode goes through FillSpaceWithValue with 12 after
        // terminalId, and two identical fixed parts close the list.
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
        // terminalId is the only stored field passed through FillSpaceWithValue, with 64, and a
        // fixed part sits between branchCode and it. The reserve and trust right checks have the
        // same shape but put stockCode (12) second and type third.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(transferAmount, 12)
                , stockCode, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), Util.FillSpaceWithValue(terminalId, 64)
                , conditionCode, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758));
    }

    public void makeWingForYusangReserveDetailCheck(WingDataController yusangWingSender, String yusangAccount, String type)
    {
        // type comes first, through FillSpaceWithValue with 12, before yusangAccount. terminalId
        // is sent unchanged here, not with 64.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), Util.FillSpaceWithValue(type, 12), yusangAccount
                , StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), accountNo, branchCode, terminalId
                , StringDecryptor.unmask(2014313944, 263808780, -1391708152, new byte[]{-79}));
    }

    public void makeWingForYusangReserveRequestOrCancel(WingDataController yusangWingSender, String yusangAccount, String stockCode, String type, String reserveCode, String fee1, String fee2, String fee3, String conditionCode)
    {
        // Sends yusangAccount, stockCode (12), type, and the stored fields with a fixed part
        // before terminalId, then another fixed part. reserveCode and conditionCode
        // (FillZeroWithValue, 15 each), an 8 filler, fee1 to fee3 (FillSpaceWithValue, 4 each) and
        // two identical closing parts follow.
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
        // Passes the same list to Query as makeWingForYusangTrustRightCheck.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(stockCode, 12)
                , type, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), Util.FillSpaceWithValue(terminalId, 64)
                , conditionCode, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758));
    }

    public void makeWingForYusangRightCheck(WingDataController yusangWingSender, String yusangAccount)
    {
        // The same fixed StringDecryptor part is sent twice, once before and once after
        // yusangAccount, and two more fixed parts close the list.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId
                , StringDecryptor.decode(new byte[]{49}, -1249272498, -1636412215), yusangAccount
                , StringDecryptor.decode(new byte[]{49}, -1249272498, -1636412215)
                , StringDecryptor.decrypt(667941156, new byte[]{}, -114380758)
                , StringDecryptor.unmask(2014313944, 263808780, -1391708152, new byte[]{-79}));
    }

    public void makeWingForYusangStandardDateCheck(WingDataController yusangWingSender, String yusangAccount, String standardDate)
    {
        // Reads no field: only yusangAccount, standardDate unchanged, and a blank filler with 30
        // follow the Query name.
        String padding = Util.FillSpaceWithValue(StringDecryptor.reveal(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 30);
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, standardDate, padding);
    }

    public void makeWingForYusangTrustRequestOrCancel(WingDataController yusangWingSender, String yusangAccount, String stockCode, String type, String fee1, String fee2)
    {
        // Unlike the reserve request, both fees use FillSpaceWithValue with 15 and come after two
        // blank 15 fillers. An 8 filler follows them, before the two identical closing parts.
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
        // Passes the same parts as makeWingForYusangReserveRightCheck.
        yusangWingSender.Query(StringDecryptor.deobfuscate(-1309504808, -1858594654, new byte[]{}, 1680554283), yusangAccount, Util.FillSpaceWithValue(stockCode, 12)
                , type, accountNo, branchCode, StringDecryptor.unwrap(91421001, -224422445, new byte[]{}, -1909721215, -283079029), Util.FillSpaceWithValue(terminalId, 64)
                , conditionCode, StringDecryptor.decrypt(667941156, new byte[]{}, -114380758));
    }

    // Builds the message through reflective calls whose class and method names are resolved at runtime;
    // the calendar fields 1, 2 (plus one) and 5 are combined between the two arguments.
    public String makeWingHwanjeonHwancheckNight(String code, String amount) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Joins code, a date text and amount, and reads no field. The calendar comes from a static
        // no-argument method on a class named by StringDecryptor.
        Calendar calendar = (Calendar) Class.forName(StringDecryptor.descramble(-460830152, new byte[]{}, -338035868, -1613072800, 1249706397))
                .getMethod(StringDecryptor.deobfuscate(1997071858, 802389719, new byte[]{}, -278545557)).invoke(null);
        StringBuilder strBuilder = new StringBuilder();
        // code is appended first and unchanged, so it opens the text.
        StringBuilder afterCode = (StringBuilder) strBuilder.getClass()
                .getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(strBuilder, code);
        // template and fieldValues feed the two-parameter static call below, built with the same
        // numbers as in makeWingForForicheNight.
        String template = StringDecryptor.decipher(1636703640, -1907174411, new byte[]{});
        Object[] fieldValues = new Object[3];
        int firstField = (Integer) calendar.getClass()
                .getMethod(StringDecryptor.descramble(-143179858, new byte[]{}, -89227124, -902009907, -947004097), int.class)
                .invoke(calendar, 1);
        fieldValues[0] = (Integer) Class.forName(StringDecryptor.unscramble(-1060060576, new byte[]{}, -1762015786, 1152690799))
                .getMethod(StringDecryptor.decipher(-1616372820, 1167817834, new byte[]{}), int.class)
                .invoke(null, firstField);
        // As in makeWingForForicheNight, one is added to the result for argument 2, so a raw 0
        // becomes 1 in slot 1.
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
        // template and fieldValues are passed as two arguments, so the array is received whole as
        // the Object[] parameter.
        String combined = (String) Class.forName(StringDecryptor.restore(-756949042, -2001228827, -941629747, 1879501572, new byte[]{}))
                .getMethod(StringDecryptor.unscramble(318788141, new byte[]{}, -731159203, -1040549007), String.class, Object[].class)
                .invoke(null, template, fieldValues);
        StringBuilder afterFields = (StringBuilder) afterCode.getClass()
                .getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(afterCode, combined);
        // amount goes in unchanged after the date text, and the builder's final text is returned.
        StringBuilder afterAmount = (StringBuilder) afterFields.getClass()
                .getMethod(StringDecryptor.decipher(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(afterFields, amount);
        return (String) afterAmount.getClass()
                .getMethod(StringDecryptor.recover(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(afterAmount);
    }

}
