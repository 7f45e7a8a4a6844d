package com.ellazo.logging;

import java.util.Map;

/**
 * Stand-in for the ellazo logging library's configuration (outside code), made from the loggers by
 * name, the level names and the default level; it keeps none of them.
 */
public class LoggerConfig {

    public LoggerConfig(Map loggers, Map levels, String defaultLevel) {
    }
}
