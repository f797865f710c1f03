/*
 * Compile-time constants for the googleplay release build. Static final primitives and strings are
 * inlined into the code that reads them, so changing a value needs a rebuild of that code.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

public final class AppBuildInfo {
    public static final String APPLICATION_ID = "com.drarerix.cameraselfie.beauty.plus.sweetface";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_TEST_FEATURES = false;
    public static final boolean ENABLE_BETA_FEATURES = false;
    public static final String FLAVOR = "googleplay";
    public static final int VERSION_CODE = 70190;
    public static final String VERSION_NAME = "7.0.190";
}
