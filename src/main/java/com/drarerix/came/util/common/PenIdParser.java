package com.drarerix.came.util.common;

/**
 * Reads ids that the server sends as strings.
 */
public class PenIdParser {

    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
