/*
 * Shows either the terms of service or the privacy policy in a web view, chosen by a boolean
 * intent extra. The page closes when the agree button is tapped. The activity passes its pause and
 * resume calls on to the web view and destroys the view when the activity is destroyed.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.os.Bundle;
import android.view.KeyEvent;

import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class UserProtocolActivity extends BaseActivity {
    public static final String EXTRA_IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL = "IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL";
    private BeautyPlusWebView webView;

    private void initViews() {
        // A true extra picks the terms of service; a false or missing extra picks the privacy
        // policy. The URL comes from the matching string resource.
        String url2 = getString(getIntent().getBooleanExtra(EXTRA_IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL, false) ? R.string.meitu_terms_of_service:R.string.meitu_privacy_policy);
        this.webView = (BeautyPlusWebView) findViewById(R.id.bpwv_protocol);
        this.webView.loadUrl(url2);
        findViewById(R.id.tv_agree).setOnClickListener(v -> finish());
    }

    // Back is disabled; the page is left through the agree button
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The web view is null if initViews never assigned it, so the teardown is skipped in that
        // case.
        if (this.webView != null) {
            // Animations are released and child views removed before destroy, so nothing touches
            // the view after it is destroyed.
            ViewAnimUtil.release(this.webView);
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is passed on unchanged to the base activity.
        return super.onKeyDown(keyCode, event);
    }
}
