package com.kiwoom.remotebiotp;

/**
 * Stand-in for a response of the remote bio-OTP app (the app is not rebuilt, so none is made): the
 * action it answers, its response code, and the OTP plain and encrypted, none of them here.
 */
public class BIOTPResponseData {

    public String getAction() {
        return null;
    }

    public String getRespCode() {
        return null;
    }

    public byte[] getOtp() {
        return null;
    }

    public byte[] getEncOtp() {
        return null;
    }
}
