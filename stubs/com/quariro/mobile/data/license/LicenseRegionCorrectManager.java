package com.quariro.mobile.data.license;

/**
 * Replacement for the OCR SDK's correction of the region that starts a Korean driving-licence
 * number (two Hangul letters naming one of the 16 issuing regions). A region read right is kept; a
 * reading with one letter wrong becomes the one region it can stand for; anything else fails.
 */
public class LicenseRegionCorrectManager {

    private static final String[] REGIONS = {
        "서울", "부산", "경기", "강원", "충북", "충남", "전북", "전남",
        "경북", "경남", "제주", "대구", "인천", "광주", "대전", "울산"
    };

    public LicenseRegionCorrectionResult correctLicenseRegion(String region) {
        for (String candidate : REGIONS) {
            if (candidate.equals(region)) {
                return new LicenseRegionCorrectionResult(LicenseConstants.CorrectionErr.ERR_CODE_SUCCESS, candidate);
            }
        }
        String match = null;
        for (String candidate : REGIONS) {
            if (differsInOneLetter(candidate, region)) {
                if (match != null) {
                    return failed(region);
                }
                match = candidate;
            }
        }
        return match != null
                ? new LicenseRegionCorrectionResult(LicenseConstants.CorrectionErr.ERR_CODE_SUCCESS, match)
                : failed(region);
    }

    private static LicenseRegionCorrectionResult failed(String region) {
        return new LicenseRegionCorrectionResult(LicenseConstants.CorrectionErr.ERR_CODE_FAIL, region);
    }

    private static boolean differsInOneLetter(String candidate, String region) {
        if (region == null || region.length() != candidate.length()) {
            return false;
        }
        int differences = 0;
        for (int i = 0; i < candidate.length(); i++) {
            if (candidate.charAt(i) != region.charAt(i)) {
                differences++;
            }
        }
        return differences == 1;
    }
}
