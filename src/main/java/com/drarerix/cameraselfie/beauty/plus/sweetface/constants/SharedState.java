/*
 * Holds one public, mutable static string that any code may read or replace.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.constants;

public class SharedState {

    public static String lastKey = "";

}
