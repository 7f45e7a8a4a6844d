package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;

import privovik.sui.SUIAccount;

import rentebex.etc.Util;

import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

public class WingPacketManager {
    private String accountNo;
    private String branchCode;
    private String terminalId;

    // Fields are padded to fixed widths and appended in order through reflection.
    public String makeWingForJoomoonNew(String n10_CurQty, String n10_CurAmt, String n15_UnMnstdCurQty,
                                        String n10_UnMnstdQty, String n15_UnMnstdAmt, String n10_CessAmt, String n15_PssesPrcReln,
                                        String n15_TradeCur, String n15_TradeUnMnstd, String n15_GoalAmt, String n15_GoalProrPosbAmt,
                                        String n20_InsrAmt, String commFee) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder accInfo = new StringBuilder();

        String sAccntNo = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder accntNo = (StringBuilder) accInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accInfo, sAccntNo);

        String sTerminalId = terminalId;
        StringBuilder transNo = (StringBuilder) accntNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntNo, sTerminalId);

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
        String formatAmt = StringDecryptor.decryptBytesK(-1775694934, 1244229810, 1799608387, new byte[]{}, -705118639);
        StringBuilder formatAmtInfo = (StringBuilder) insrAmt.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(insrAmt, formatAmt);

        String sCommFee = Util.FillZeroWithValue(commFee, 1);
        StringBuilder transConvType = (StringBuilder) formatAmtInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(formatAmtInfo, sCommFee);

        String commGubun = App.getInstance().getService().GetCommunicationGubun(2);
        StringBuilder commKind = (StringBuilder) transConvType.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transConvType, commGubun);

        return (String) commKind.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[]{}, -714463684)).invoke(commKind);
    }

    // Fields are padded to fixed widths and appended in order through reflection.
    public String makeWingForJoomoonPosition(String n15_Qty, String n12_Type, String n9_Type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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

        StringBuilder accInfo = new StringBuilder();

        String sAccntNo = (String) accountNo.getClass().getMethod(StringDecryptor.decryptBytesF(-1063234431, 1695799063, new byte[]{}, -635629075), int.class, int.class).invoke(accountNo, 0, 10);
        StringBuilder accntNo = (StringBuilder) accInfo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accInfo, sAccntNo);

        String sTerminalId = terminalId;
        StringBuilder transNo = (StringBuilder) accntNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntNo, sTerminalId);

        String sPswd = Util.FillZeroWithValue(pswd, 15);
        StringBuilder accntPswd = (StringBuilder) transNo.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(transNo, sPswd);
        String sProdCode = Util.FillSpaceWithValue(prodCodeValue, 12);
        StringBuilder prodCode = (StringBuilder) accntPswd.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(accntPswd, sProdCode);
        String sOpType = Util.FillZeroWithValue(opType, 9);
        StringBuilder opTypeKind = (StringBuilder) prodCode.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(prodCode, sOpType);
        String sOrgOrderNo = Util.FillZeroWithValue(orgOrderNo, 15);
        StringBuilder orgOrder = (StringBuilder) opTypeKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(opTypeKind, sOrgOrderNo);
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

        String commGubun = App.getInstance().getService().GetCommunicationGubun(2);
        StringBuilder commKind = (StringBuilder) reserveItem3.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(reserveItem3, commGubun);
        String sCommFee = Util.FillZeroWithValue(commFee, 1);
        StringBuilder commGub = (StringBuilder) commKind.getClass().getMethod(StringDecryptor.decryptBytesC(891873486, 1895613488, new byte[]{}), String.class).invoke(commKind, sCommFee);

        return (String) commGub.getClass().getMethod(StringDecryptor.decryptBytesK(408203129, 1162072799, 833367851, new byte[]{}, -714463684)).invoke(commGub);
    }

    public void makeWingForLinkBankAccount(WingDataController controller) {
        controller.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId);
    }

    public void makeWingForLinkBankAccountDeposit(WingDataController controller) {
        controller.Query(StringDecryptor.decryptBytesF(-1309504808, -1858594654, new byte[]{}, 1680554283), accountNo, branchCode, terminalId);
    }

}
