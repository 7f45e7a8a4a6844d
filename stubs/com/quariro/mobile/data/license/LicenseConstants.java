package com.quariro.mobile.data.license;

/**
 * Replacement for the OCR SDK's driving-licence constants: whether a region correction (see
 * {@link LicenseRegionCorrectManager}) succeeded.
 */
public final class LicenseConstants {

    private LicenseConstants() {
    }

    public enum CorrectionErr {
        ERR_CODE_SUCCESS, ERR_CODE_FAIL
    }
}
