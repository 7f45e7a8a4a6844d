package com.ellazo.logging;

/** Stand-in for the ellazo logging library's logger (outside code); it writes nothing. */
public class Logger {

    Logger() {
    }
}
