/*
 * Static helpers with no state. Time strings are split on colons into integer hours and minutes
 * plus fractional seconds, and the number parsers return null instead of throwing.
 */
package com.velnodex.util;

import java.util.Locale;

/**
 * Conversions between VAST/VMAP time strings ("HH:MM:SS" or "HH:MM:SS.mmm") and milliseconds,
 * and lenient number parsing.
 */
public final class ConversionUtils {

    private ConversionUtils() {
    }

    /**
     * Each field is cut from the total, e.g. 90500 gives 00:01:30.500; hours are not wrapped at
     * 24, so 90000000 gives 25:00:00.000.
     */
    public static String millisToTimeString(long millis) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d.%03d",
                millis / 3600000, (millis / 60000) % 60, (millis / 1000) % 60, millis % 1000);
    }

    /**
     * @return the milliseconds of the time string; 0 for null, "start" or a string that is no time
     */
    public static int timeStringtoMillis(String time) {
        if (time == null) {
            return 0;
        }
        // "start" and any string without exactly two colons give 0 here.
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return 0;
        }
        try {
            double seconds = Double.parseDouble(parts[2]);
            // Seconds may carry a fraction, rounded to whole ms: 00:01:30.5 gives 60000 + 30500 =
            // 90500.
            return Integer.parseInt(parts[0]) * 3600000 + Integer.parseInt(parts[1]) * 60000
                    + (int) Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            YoLog.w(Constant.getLogTag(), "Invalid time string: " + time);
            return 0;
        }
    }

    /** @return the value, or null if the string is no number */
    public static Float toFloat(String value) {
        try {
            return Float.valueOf(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** @return the value, or null if the string is no number */
    public static Double toDouble(String value) {
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
