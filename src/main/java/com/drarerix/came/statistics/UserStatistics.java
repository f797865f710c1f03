package com.drarerix.came.statistics;

import android.content.Context;

import java.util.Collections;

/**
 * User properties for the statistics (new or returning user). Logged only.
 */
public class UserStatistics {

    private static final String TAG = "UserStatistics";

    public static void setUserType(Context context, String userType) {
        Analytics.log(TAG, "user_property", Collections.singletonMap("user_type", userType));
    }
}
