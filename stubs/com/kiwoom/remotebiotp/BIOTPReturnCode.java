package com.kiwoom.remotebiotp;

/**
 * Stand-in for the remote bio-OTP app's table of return codes (the app is not rebuilt). It holds no
 * descriptions, and says so for each code.
 */
public final class BIOTPReturnCode {

    private BIOTPReturnCode() {
    }

    public static String getReturnDesc(String code) {
        return "no description for return code " + code;
    }
}
