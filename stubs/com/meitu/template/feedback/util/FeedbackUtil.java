// Stand-in for the outside meitu feedback library's environment switches: test channel, pre-release and
// pre-IAP flags, kept in SharedPreferences. This build is not a test channel.
package com.meitu.template.feedback.util;

import android.content.Context;
import android.content.SharedPreferences;

import android.util.Log;

import com.meitu.library.application.BaseApplication;
import com.meitu.template.bean.Chat;

public class FeedbackUtil {
    private static final String PREFS_NAME = "feedback_environment";
    private static final String KEY_FORMAL = "formal_environment";
    private static final String KEY_PRE_IAP = "pre_iap_enabled";

    private FeedbackUtil() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isTestChannel() {
        return false;
    }

    /** The pre-release switch is offered on test channels only. */
    public static boolean isPreReleaseAvailable() {
        return isTestChannel();
    }

    public static boolean isFormalEnvironment() {
        return prefs().getBoolean(KEY_FORMAL, true);
    }

    public static void setFormalEnvironment(boolean formal) {
        prefs().edit().putBoolean(KEY_FORMAL, formal).apply();
    }

    /** Pre-release servers are used when the switch is offered and set away from formal. */
    public static boolean isPreRelease() {
        return isPreReleaseAvailable() && !isFormalEnvironment();
    }

    public static boolean isPreIapEnabled() {
        return prefs().getBoolean(KEY_PRE_IAP, false);
    }

    public static void setPreIapEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PRE_IAP, enabled).apply();
    }

    /** The address feedback replies go to; the outside library keeps none here. */
    public static String getReceiveEmail(Context context) {
        return null;
    }

    /** The outside feedback service is not reachable from this build: the message is only logged. */
    public static void sendFeedback(Context context, String content, String email, Chat chat) {
        Log.i("FeedbackUtil", "feedback from " + email + ": " + content);
    }
}
