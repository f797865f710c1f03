/*
 * Extends the shared web view component. When inflated from XML with attributes, it builds a thin
 * full-width horizontal progress bar. It also holds a download handler and a client. The download
 * handler takes a link's last path segment as the file name, passes the link to the file
 * downloader, and attaches an install receiver when the link ends in ".apk". The client queues
 * image saves on a background executor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.core.CommonWebView;
import com.meitu.webview.core.CommonWebViewClient;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.FileDownloader;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyPlusWebView extends CommonWebView {
    private ProgressBar progressBar;
    /**
     * Callback for page titles, set through setOnReceivedTitle; it may stay null.
     */
    private OnReceivedTitleListener titleListener;

    public void setOnReceivedTitle(OnReceivedTitleListener listener) {
        this.titleListener = listener;
    }

    public BeautyPlusWebView(Context context) {
        super(context);
    }

    public BeautyPlusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Width -1 is MATCH_PARENT; the height of 2 dp is converted to pixels for the current
        // screen density.
        this.progressBar.setLayoutParams(new FrameLayout.LayoutParams(-1, DisplayUtil.dpToPx(2.0f)));
        new DownloadListener();
        new WebViewClient();
    }

    public class WebViewClient extends CommonWebViewClient {
        private void saveImage(String imgUrl) {
            if (!TextUtils.isEmpty(imgUrl)) {
                // A null or empty URL is skipped, so no task is queued. Otherwise the save runs on
                // the executor under the given task name rather than on the calling thread.
                TaskExecutor.execute(new SaveImageTask(this, "WebView-SaveImage", imgUrl));
            }
        }
    }

    private class DownloadListener {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Context context = getContext();
            // A missing link shows an error toast and returns before any download is started.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show(context, R.string.link_not_correct);
                return;
            }
            try {
                // Everything after the last slash becomes the name, so "a/b/app.apk" gives
                // "app.apk". With no slash, lastIndexOf returns -1 and the whole URL is kept.
                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                // APK downloads get a receiver that installs them once finished
                FileDownloader.DownloadInStallBroadcastReceiver installBroadcastReceiver = null;
                if (url.endsWith(".apk")) {
                    installBroadcastReceiver = new FileDownloader.DownloadInStallBroadcastReceiver();
                }
                FileDownloader.download(getContext(), url, fileName, installBroadcastReceiver);
                ToastUtil.show(context, R.string.downloading);
            } catch (Exception e) {
                Debug.c(e);
                ToastUtil.show(context, R.string.download_failed);
            }
        }
    }

    interface OnReceivedTitleListener {
        void onReceivedTitle(String title);
    }
}
