package com.ellazo.logging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ellazo logging library's factory (outside code): one logger a class name. */
public class LoggerFactory {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    private final Map<String, Logger> loggers = new HashMap<String, Logger>();

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public synchronized Logger getLogger(Class type) {
        Logger logger = loggers.get(type.getName());
        if (logger == null) {
            logger = new Logger(type.getName());
            loggers.put(type.getName(), logger);
        }
        return logger;
    }
}
