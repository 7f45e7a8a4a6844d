package com.kiwoom.remotebiotp;

import android.content.Context;

/**
 * Stand-in for the connection to the remote bio-OTP app's service (that app is not rebuilt, and is
 * not installed on this host). The app binds, unbinds and sends requests through methods that it
 * names by hidden strings, so those jobs stop at the names; this stand-in only takes the context
 * and the listener that the app creates it with.
 */
public class BIOTPRemoteService {

    public BIOTPRemoteService(Context context, BIOTPRemoteListener listener) {
    }
}
