package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's app-event logger (the analytics service is not rebuilt): it takes
 * the app's events and sends them nowhere.
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }
}
