package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;

import unnamed.StringDecryptor;

class ConfirmListener implements ChulgeumConfirmPopup.OnChulgeumConfirmListener
{
    final ISAChulgeum outer;
    
    ConfirmListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public void onCertInput()
    {
        String keyName = StringDecryptor.decryptBytesL(-1458207138, 2128188092, 1324961059, -1795070489, new byte[]{});
        outer.showSecurityKeypad(keyName, 100, 2010, 5);
    }
    
    @Override
    public void onConfirmClick(CharSequence otp, CharSequence pwPin) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        if ((Boolean) outer.bankCode.getClass().getMethod(StringDecryptor.decodeString(-1239887219, new byte[]{}, 1043183632, -1475227639, 251704514), String.class).invoke(outer.bankCode, StringDecryptor.decryptBytesB(-787425725, new byte[]{+0x40, +0x5C}, 744290037)))
        {
            if (!outer.popupShown || !outer.isInputValid())
            {
                if (outer.accountIndex != 0) outer.requestTransfer();
                else outer.requestWithdraw();
            }
            else
            {
                // 오류 팝업 표시 시 저장 후 확인 누를때
                outer.popupShown = false;
                if (App.getInstance().getConnectionManager().isEmergencyID())
                {
                    if (outer.accountIndex == 1)
                    {
                        outer.requestTransfer();
                    }
                    else if (outer.accountIndex == 0)
                    {
                        outer.requestWithdraw();
                    }
                }
                else
                {
                    if (outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), (String) pwPin))
                    {
                        if (outer.accountIndex == 1)
                        {
                            outer.requestTransfer();
                        }
                        else if (outer.accountIndex == 0)
                        {
                            outer.requestWithdraw();
                        }
                    }
                    else
                    {
                        outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
                    }
                }
            }
        }
        else if ((Boolean) outer.bankCode.getClass().getMethod(StringDecryptor.decodeString(-1239887219, new byte[]{}, 1043183632, -1475227639, 251704514), String.class).invoke(outer.bankCode, StringDecryptor.decryptBytesG(-1624590491, -509876774, -1480210883, new byte[]{-87, +0x40})))
        {
            if (outer.isInputValid())
            {
                if (App.getInstance().getConnectionManager().isEmergencyID())
                {
                    if (outer.accountIndex == 1)
                    {
                        outer.requestTransfer();
                    }
                    else if (outer.accountIndex == 0)
                    {
                        outer.requestWithdraw();
                    }
                }
                else
                {
                    if (outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), (String) pwPin))
                    {
                        if (outer.accountIndex == 1)
                        {
                            outer.requestTransfer();
                        }
                        else if (outer.accountIndex == 0)
                        {
                            outer.requestWithdraw();
                        }
                    }
                    else
                    {
                        outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
                    }
                }
            }
            else
            {
                if (App.getInstance().getConnectionManager().isEmergencyID() || outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), (String) pwPin))
                {
                    outer.requestCertificateOtp((String) otp);
                }
                else
                {
                    outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
                }
            }
        }
        else if ((Boolean) outer.bankCode.getClass().getMethod(StringDecryptor.decodeString(-1239887219, new byte[]{}, 1043183632, -1475227639, 251704514), String.class).invoke(outer.bankCode, StringDecryptor.decryptBytesK(830882545, -30013338, 1670804350, new byte[]{}, 1349978971)))
        {
            if (App.getInstance().getConnectionManager().isEmergencyID() || outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), (String) pwPin))
            {
                outer.requestSecurityCard((String) otp);
            }
            else
            {
                outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
            }
        }
    }
    
    @Override
    public void onConfirmClick(String otp, String smsCode, String pwPin, int fctype, boolean georaeInput) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        if ((Boolean) outer.bankCode.getClass().getMethod(StringDecryptor.decodeString(-1239887219, new byte[]{}, 1043183632, -1475227639, 251704514), String.class).invoke(outer.bankCode, StringDecryptor.decryptBytesB(-787425725, new byte[]{+0x40, +0x5C}, 744290037)))
        {
            if (!outer.popupShown || !outer.isInputValid())
            {
                if (outer.accountIndex != 0) outer.requestTransfer();
                else outer.requestWithdraw();
            }
            else
            {
                // 오류 팝업 표시 시 저장 후 확인 누를때
                outer.popupShown = false;
                if (App.getInstance().getConnectionManager().isEmergencyID())
                {
                    if (outer.accountIndex == 1)
                    {
                        outer.requestTransfer();
                    }
                    else if (outer.accountIndex == 0)
                    {
                        outer.requestWithdraw();
                    }
                }
                else
                {
                    if (outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), pwPin))
                    {
                        if (outer.accountIndex == 1)
                        {
                            outer.requestTransfer();
                        }
                        else if (outer.accountIndex == 0)
                        {
                            outer.requestWithdraw();
                        }
                    }
                    else
                    {
                        outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
                    }
                }
            }
        }
        else if ((Boolean) outer.bankCode.getClass().getMethod(StringDecryptor.decodeString(-1239887219, new byte[]{}, 1043183632, -1475227639, 251704514), String.class).invoke(outer.bankCode, StringDecryptor.decryptBytesG(-1624590491, -509876774, -1480210883, new byte[]{-87, +0x40})))
        {
            if (outer.isInputValid())
            {
                if (App.getInstance().getConnectionManager().isEmergencyID())
                {
                    if (outer.accountIndex == 1)
                    {
                        outer.requestTransfer();
                    }
                    else if (outer.accountIndex == 0)
                    {
                        outer.requestWithdraw();
                    }
                }
                else
                {
                    if (outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), pwPin))
                    {
                        if (outer.accountIndex == 1)
                        {
                            outer.requestTransfer();
                        }
                        else if (outer.accountIndex == 0)
                        {
                            outer.requestWithdraw();
                        }
                    }
                    else
                    {
                        outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
                    }
                }
            }
            else
            {
                if (App.getInstance().getConnectionManager().isEmergencyID() || outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), pwPin))
                {
                    if (fctype == 3 && !georaeInput)
                    {
                        outer.requestOtpGeoraeConfirm(smsCode);
                    }
                    else
                    {
                        outer.requestCertificateOtpE2E(otp, smsCode);
                    }
                }
                else
                {
                    outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
                }
            }
        }
        else if ((Boolean) outer.bankCode.getClass().getMethod(StringDecryptor.decodeString(-1239887219, new byte[]{}, 1043183632, -1475227639, 251704514), String.class).invoke(outer.bankCode, StringDecryptor.decryptBytesK(830882545, -30013338, 1670804350, new byte[]{}, 1349978971)))
        {
            if (App.getInstance().getConnectionManager().isEmergencyID() || outer.checkCertPassword(App.getInstance().getMainStartActivityContext().getSelectedPubCert(), pwPin))
            {
                outer.requestSecurityCard(smsCode);
            }
            else
            {
                outer.showPopupMessage(StringDecryptor.decryptBytesK(-1709663158, 631983094, 1958256424, new byte[]{}, 1183848201));
            }
        }
    }
    
    @Override
    public void onOtpInput()
    {
        String keyName = StringDecryptor.decryptBytesD(new byte[]{}, 1448052845, -1815591113, 1960030149);
        outer.showSecurityKeypad(keyName, 8, 2009, 4);
    }
    
    @Override
    public void onPINRefresh()
    {
        outer.requestSmartOtpPin();
    }
}
