// Stand-in for the outside meitu network utility: network state read from ConnectivityManager.
package com.meitu.library.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /** The network can be used. */
    private static final int NETWORK_OK = 1;
    /** A network is there but not connected. */
    private static final int NETWORK_NOT_CONNECTED = -2;
    /** No network is switched on. */
    private static final int NETWORK_OFF = -3;
    /** The state could not be read. */
    private static final int NETWORK_ERROR = -4;

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return checkNetwork(context) == NETWORK_OK;
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            return false;
        }
    }

    /** Returns NETWORK_OK (1) when connected, otherwise one of the negative codes above. */
    public static int checkNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                return NETWORK_OFF;
            }
            return info.isConnected() ? NETWORK_OK : NETWORK_NOT_CONNECTED;
        } catch (Exception e) {
            return NETWORK_ERROR;
        }
    }
}
