package com.facebook;

/**
 * Stand-in for the Facebook SDK's settings (the analytics service is not rebuilt). It takes the
 * settings that the app makes; with no service behind it, they change nothing.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
