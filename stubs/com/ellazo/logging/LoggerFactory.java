package com.ellazo.logging;

/** Stand-in for the ellazo logging library's factory (outside code): a logger for a class. */
public class LoggerFactory {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public Logger getLogger(Class type) {
        return new Logger();
    }
}
