package com.drarerix.came.util;

import android.content.Context;
import android.content.Intent;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

/**
 * Opens the help pages (feedback, purchase help, referral) in the app's web screen.
 */
public class FeedbackLauncher {

    public static void openFeedback(Context context) {
        open(context, context.getString(R.string.help_feedback_web_url), "help_feedback");
    }

    /**
     * from goes to the web page as its kind (WebActivity's "" extra; "help_feedback" gives the
     * feedback layout).
     */
    public static void openPurchaseHelp(Context context, String from) {
        open(context, context.getString(R.string.iap_feedback), from);
    }

    public static void openReferral(Context context, String from) {
        open(context, context.getString(ServerConfig.isBeta() ? R.string.referral_base_beta : R.string.referral_base), from);
    }

    private static void open(Context context, String url, String from) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("", from);
        context.startActivity(intent);
    }
}
