package com.ellazo.logging;

/** Stand-in for the ellazo logging library's logger (outside code): a named logger. */
public class Logger {

    private final String name;

    Logger(String name) {
        this.name = name;
    }
}
