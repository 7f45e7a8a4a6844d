package com.kiwoom.remotebiotp;

/**
 * Stand-in for a response of the remote bio-OTP app (the app is not rebuilt): the action it answers,
 * its response code, and the OTP plain and encrypted.
 */
public class BIOTPResponseData {

    private final String action;
    private final String respCode;
    private final byte[] otp;
    private final byte[] encOtp;

    public BIOTPResponseData(String action, String respCode, byte[] otp, byte[] encOtp) {
        this.action = action;
        this.respCode = respCode;
        this.otp = otp;
        this.encOtp = encOtp;
    }

    public String getAction() {
        return action;
    }

    public String getRespCode() {
        return respCode;
    }

    public byte[] getOtp() {
        return otp;
    }

    public byte[] getEncOtp() {
        return encOtp;
    }
}
