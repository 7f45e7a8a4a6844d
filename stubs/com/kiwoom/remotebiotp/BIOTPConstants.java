package com.kiwoom.remotebiotp;

/**
 * Stand-in for the remote bio-OTP app's constants (the app is not rebuilt): the actions the app
 * asks of it.
 */
public final class BIOTPConstants {

    private BIOTPConstants() {
    }

    public enum Action {
        REG, REQUEST_OTP
    }
}
