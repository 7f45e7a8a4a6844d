package com.facebook;

/**
 * Stand-in for the Facebook SDK's logging behaviours (the analytics service is not rebuilt): the
 * one the app turns on.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
