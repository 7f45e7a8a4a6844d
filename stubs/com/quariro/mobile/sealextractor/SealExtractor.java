package com.quariro.mobile.sealextractor;

/**
 * Stand-in for the OCR SDK's native seal extractor (not rebuilt), which cuts a seal or signature
 * out of a picture and writes it to a file. Like the SDK's other native parts here it has no
 * licence for this app, so it extracts nothing: {@link #ExtractSeal} writes no file and answers
 * false, which SealOcr reports as a failed extraction.
 */
public final class SealExtractor {

    private static final SealExtractor instance = new SealExtractor();

    private SealExtractor() {
    }

    public static SealExtractor getInstance() {
        return instance;
    }

    public boolean ExtractSeal(byte[] imageData, int left, int top, int width, int height, int resizeFactor,
            int mode, String dstFilePath) {
        return false;
    }
}
