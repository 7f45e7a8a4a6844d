package com.quariro.mobile.data.license;

/**
 * Replacement for the OCR SDK's result of a driving-licence region correction: whether it
 * succeeded, and the region it gives (the text as read when it failed).
 */
public class LicenseRegionCorrectionResult {

    private final LicenseConstants.CorrectionErr correctionErr;
    private final String correctedRegion;

    LicenseRegionCorrectionResult(LicenseConstants.CorrectionErr correctionErr, String correctedRegion) {
        this.correctionErr = correctionErr;
        this.correctedRegion = correctedRegion;
    }

    public LicenseConstants.CorrectionErr getCorrectionErr() {
        return correctionErr;
    }

    public String getCorrectedRegion() {
        return correctedRegion;
    }
}
