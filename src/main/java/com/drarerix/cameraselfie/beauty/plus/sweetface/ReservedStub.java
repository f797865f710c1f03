/*
 * Empty public class that declares no members at all.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

public class ReservedStub {
}
