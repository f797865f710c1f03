/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

public class EmptyUtil {
}
