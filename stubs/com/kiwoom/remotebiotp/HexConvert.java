package com.kiwoom.remotebiotp;

import java.util.HexFormat;

/** Replacement for the remote bio-OTP library's hex helper: bytes as lower-case hex, two digits each. */
public final class HexConvert {

    private HexConvert() {
    }

    public static String asHex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
