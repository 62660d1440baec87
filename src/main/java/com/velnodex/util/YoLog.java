/*
 * Static logger that prefixes each line with its level letter and tag, e.g. W/Velnodex: message.
 */
package com.velnodex.util;

/**
 * Library log. Debug and info lines are written only when their flag is set in DEBUG_FLAGS;
 * warnings and errors always. Lines go to System.out / System.err, which Android sends to logcat.
 */
public final class YoLog {

    /** Bit mask of the debug areas to log (1 session, 2 manifest, 4 poll, 16 ping, 64 parse, ...). */
    public static int DEBUG_FLAGS = 0;

    private YoLog() {
    }

    /**
     * Prints when flag shares a bit with DEBUG_FLAGS. With DEBUG_FLAGS 5 (1 and 4), flags 1 and 4
     * print and 2 does not; flag 0 never prints.
     */
    public static void d(int flag, String tag, String message) {
        if ((DEBUG_FLAGS & flag) != 0) {
            System.out.println("D/" + tag + ": " + message);
        }
    }

    public static void i(int flag, String tag, String message) {
        if ((DEBUG_FLAGS & flag) != 0) {
            System.out.println("I/" + tag + ": " + message);
        }
    }

    public static void w(String tag, String message) {
        System.err.println("W/" + tag + ": " + message);
    }

    public static void e(String tag, String message) {
        System.err.println("E/" + tag + ": " + message);
    }

    public static void e(String tag, String message, Throwable t) {
        // The throwable is appended through its toString, giving its class and message but no
        // stack trace.
        System.err.println("E/" + tag + ": " + message + ": " + t);
    }
}
