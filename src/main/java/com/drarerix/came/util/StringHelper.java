package com.drarerix.came.util;

/**
 * Makes request values safe to send: never null, no surrounding blanks.
 */
public class StringHelper {

    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }
}
