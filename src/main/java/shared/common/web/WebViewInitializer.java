package shared.common.web;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Creates one WebView early, on the main thread, so the web engine is loaded before the first web
 * page opens. The WebView is kept for the life of the process.
 */
public class WebViewInitializer {

    private static final WebViewInitializer INSTANCE = new WebViewInitializer();

    private WebView webView;

    public static WebViewInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Not on low-memory devices.
     */
    public static boolean shouldPreload(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && !am.isLowRamDevice();
    }

    public void preload(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            create(context);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> create(context));
        }
    }

    private void create(Context context) {
        if (webView == null) {
            webView = new WebView(context);
        }
    }
}
