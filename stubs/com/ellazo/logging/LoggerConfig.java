package com.ellazo.logging;

import java.util.Map;

/**
 * Stand-in for the ellazo logging library's configuration (outside code): the loggers by name,
 * each a map of its settings, the level names and the default level.
 */
public class LoggerConfig {

    private final Map loggers;
    private final Map levels;
    private final String defaultLevel;

    public LoggerConfig(Map loggers, Map levels, String defaultLevel) {
        this.loggers = loggers;
        this.levels = levels;
        this.defaultLevel = defaultLevel;
    }
}
