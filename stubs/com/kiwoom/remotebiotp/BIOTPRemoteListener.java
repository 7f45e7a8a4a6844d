package com.kiwoom.remotebiotp;

/**
 * Stand-in for the remote bio-OTP app's callback interface (the app is not rebuilt): a response,
 * or an error as text.
 */
public interface BIOTPRemoteListener {

    void handleSuccess(BIOTPResponseData data);

    void handleErrorInfo(String data);
}
