package com.quarira.transkey;

/**
 * Settings shared by the keypad classes.
 */
public class Global {
    /** Turns on the keypad's debug log lines. */
    public static boolean debug = false;
}
