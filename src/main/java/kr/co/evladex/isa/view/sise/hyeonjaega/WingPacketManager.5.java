package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import kr.co.evladex.isa.App;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class WingPacketManager {
    private String accountNo;
    private String branchCode;
    private String terminalId;
    private HashMap<Integer, String> codeMap;

    public String makeWingForMichegyeol(String division, String itemCode, String groupCode, String option)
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

        String commNum = App.getInstance().getService().GetCommunicationGubun(2);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, commNum);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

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

    public void makeWingForOnlineWithdrawSelectInst(WingDataController controller, String branchCode) {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        String selectType = StringDecryptor.decrypt(new byte[]{49}, -1249272498, -1636412215);

        String filler = StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535);

        String paddedFiller = Util.FillSpaceWithValue(filler, 30);

        controller.Query(query, branchCode, selectType, paddedFiller);
    }

    public void makeWingForOtpGeoraeConfirm(WingDataController controller, String account, String code, String type,
            String title, String target, String description, String amount, String detail) {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        String paddedCode = Util.FillSpaceWithValue(code, 8);

        String paddedTitle = Util.FillSpaceWithValue(title, 40);

        String paddedTarget = Util.FillSpaceWithValue(target, 20);

        String paddedDescription = Util.FillSpaceWithValue(description, 60);

        String paddedAmount = Util.FillSpaceWithValue(amount, 15);

        String paddedDetail = Util.FillSpaceWithValue(detail, 1000);

        controller.Query(query, account, paddedCode, type, paddedTitle, paddedTarget, paddedDescription, paddedAmount,
                paddedDetail);
    }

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

    public void makeWingForPossiblePrice(WingDataController controller, int key)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        String account = this.accountNo;

        String branch = this.branchCode;

        String terminal = this.terminalId;

        // The key is boxed and looked up in codeMap through reflection
        HashMap<Integer, String> codes = this.codeMap;
        Integer boxedKey = (Integer) Class.forName(StringDecryptor.decrypt(-1060060576, new byte[]{}, -1762015786,
                1152690799))
                .getMethod(StringDecryptor.decrypt(-1616372820, 1167817834, new byte[]{}), int.class)
                .invoke(null, key);
        String code = (String) codes.getClass()
                .getMethod(StringDecryptor.decrypt(-143179858, new byte[]{}, -89227124, -902009907, -947004097),
                        Object.class)
                .invoke(codes, boxedKey);

        String fixedValue = StringDecryptor.decrypt(1114585362, new byte[]{}, -1327009029, 616276740, 477388417);

        String paddedFiller = Util.FillSpaceWithValue(
                StringDecryptor.decrypt(new byte[0], -2110466547, -1079559695, 1065542880, -1416543535), 122);

        controller.Query(query, account, branch, terminal, code, fixedValue, paddedFiller);
    }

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

        String paddedItemCode = Util.FillSpaceWithValue(itemCode, 12);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecryptor.decrypt(891873486, 1895613488, new byte[]{}), String.class)
                .invoke(sb, paddedItemCode);

        return (String) sb.getClass()
                .getMethod(StringDecryptor.decrypt(408203129, 1162072799, 833367851, new byte[]{}, -714463684))
                .invoke(sb);
    }

    public void makeWingForProcessDeposit(WingDataController controller, String account, String amount) {
        String query = StringDecryptor.decrypt(-1309504808, -1858594654, new byte[]{}, 1680554283);

        String accountValue = this.accountNo;

        String branch = this.branchCode;

        String terminal = this.terminalId;

        String typeCode = StringDecryptor.decrypt(667941156, new byte[]{}, -114380758);

        String paddedAccount = Util.FillSpaceWithValue(account, 24);

        String paddedAmount = Util.FillZeroWithValue(amount, 15);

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
}
