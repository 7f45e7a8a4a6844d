package com.quariro.mobile.recognize;

/**
 * Told when a recognition task has finished; the result stands in RecognizeResult.
 */
public interface IRecognizeCallback {
    void onFinish();
}
