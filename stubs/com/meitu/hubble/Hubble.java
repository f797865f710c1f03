// Stand-in for the outside meitu Hubble network monitor; this stand-in watches and reports nothing.
package com.meitu.hubble;

import android.app.Application;

public class Hubble {
    private Hubble() {
    }

    /** Would start monitoring the app's network calls with the config. */
    public static void a(Application application, HubbleConfig config) {
    }
}
