package com.drarerix.came.util;

/**
 * Which of the app's server environments this build uses.
 */
public class ServerConfig {

    /**
     * This build talks to the production servers, not the beta ones.
     */
    public static boolean isBeta() {
        return false;
    }
}
