package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.mypage.MyPageActivityAlbum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.FilterCenterActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.elrovio.camera.ActivityCamera;

/**
 * Opens the screen an app link (beautyplus://host?query) names: zipai the camera, meiyan the photo
 * album for beautifying, subscribe the subscription page, webview the web page of its url
 * parameter, setting the settings, home the home screen and filterCenter the filter center. The link itself is handed to the
 * screen as the intent's data, so it can read the link's parameters.
 */
public final class DeepLinkRouter {
    private static final String SCHEME = "beautyplus";
    private static final String KEY_WEB_ENTITY = "KEY_WEB_ENTITY";
    private static final String EXTRA_FROM = "EXTRA_FROM";

    private DeepLinkRouter() {
    }

    /**
     * True for an app link this version cannot open, so the user is asked to update the app.
     */
    public static boolean isUnsupported(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        // the home screen opens picture and feedback links itself
        boolean homeLink = "picturelink".equals(uri.getHost()) || "feedback".equals(uri.getHost());
        return SCHEME.equals(uri.getScheme()) && target(uri) == null && !homeLink;
    }

    /**
     * Opens the screen of the link; false when the link names no screen or none could open.
     */
    public static boolean route(Activity activity, Uri uri) {
        return route(activity, 0, uri, null);
    }

    /**
     * Opens the screen of the link, marking whether it was opened from the home screen.
     */
    public static void open(Activity activity, Uri uri, boolean fromHome) {
        Intent intent = intentFor(activity, uri);
        if (intent != null) {
            intent.putExtra(ActivityHome.EXTRA_IS_FROM_HOME, fromHome);
            start(activity, intent);
        }
    }

    /**
     * Opens the screen of the link for a web page: from tells which page kind asked, and the
     * entity lets the opened screen answer that page.
     */
    public static boolean route(Activity activity, int from, Uri uri, WebEntity entity) {
        Intent intent = intentFor(activity, uri);
        if (intent == null) {
            return false;
        }
        intent.putExtra(EXTRA_FROM, from);
        if (entity != null) {
            intent.putExtra(KEY_WEB_ENTITY, entity);
        }
        return start(activity, intent);
    }

    private static Intent intentFor(Activity activity, Uri uri) {
        Class<? extends Activity> target = uri == null ? null : target(uri);
        if (target == null) {
            return null;
        }
        Intent intent = new Intent(activity, target);
        intent.setData(uri);
        if (target == WebActivity.class) {
            String url = uri.getQueryParameter("url");
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            intent.putExtra("url", url);
        }
        if (target == FilterCenterActivity.class) {
            // the filter center reads the group and filter asked for (theme, item) from an entity
            intent.putExtra(KEY_WEB_ENTITY, new WebEntity(uri.toString()));
        }
        return intent;
    }

    private static Class<? extends Activity> target(Uri uri) {
        if (!SCHEME.equals(uri.getScheme()) || uri.getHost() == null) {
            return null;
        }
        switch (uri.getHost()) {
            case "zipai":
                return ActivityCamera.class;
            case "meiyan":
                return MyPageActivityAlbum.class;
            case "subscribe":
                return SubscribeActivity.class;
            case "webview":
                return WebActivity.class;
            case "setting":
                return ActivitySetting.class;
            case "home":
                return ActivityHome.class;
            case "filterCenter":
                return FilterCenterActivity.class;
            default:
                return null;
        }
    }

    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
