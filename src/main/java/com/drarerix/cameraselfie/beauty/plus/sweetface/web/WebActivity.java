/*
 * Hosts a web page inside the app and carries out what that page asks for: sharing, opening other
 * apps or deep links, showing dialogs, and reporting image results. Setup runs in initPage, from
 * onCreate and again from onNewIntent. It reads the URL, source and page type from the intent,
 * sets the layout to match, and builds a WebActionHandler presenter. The presenter's JsBridge and
 * WebViewClientListener are attached to the web view, so script commands and page events reach the
 * presenter, which calls back into this activity through the WebCommandListener methods. Share
 * requests first store the link, title, text and image in package-visible fields. The sharePackage
 * and shareChannel fields then decide how shareContent and shareImageTo send them. One lazily
 * built progress dialog is shared by showLoading and by markActivityCalled, which hides it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.meitu.countrylocation.util.SignUtil;
import com.meitu.libmtsns.Facebook.PlatformFacebookSSOShare;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.core.CommonWebView;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.ActivityUtil;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.AppInstallUtil;
import com.drarerix.came.util.ChannelHelper;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.came.util.PermissionChecker;
import com.drarerix.came.util.ResUtil;
import com.drarerix.came.util.ShareUtil;
import com.drarerix.came.util.common.ShareIntentHelper;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.PromptDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountModel;

import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebActivity extends BaseActivity implements View.OnClickListener, WebContract.WebCommandListener {
    private static final String FEEDBACK_URL = "http://feedback.example/cym/restore-feedback/";
    private static final String FEEDBACK_URL_BACKUP = "http://restore.example/cym/restore-feedback/";

    /**
     * Request codes that onActivityResult compares against to tell an image pick result from a
     * capture result.
     */
    public static final int REQUEST_PICK_IMAGE = 306;
    public static final int REQUEST_CAPTURE_IMAGE = 825;

    /**
     * Checked in onRequestPermissionsResult, and passed again to the permission request dialog so
     * that a second request comes back to the same branch.
     */
    public static final int PERMISSION_REQUEST_CODE = 3;

    /**
     * Extra key that onActivityResult looks for in the result Intent to see whether a save URI was
     * returned.
     */
    public static final String SAVE_URI_KEY = "saveUri";

    /**
     * The page URL from the "url" extra. In initPage it can be replaced by the formatted referral
     * URL.
     */
    private String url;
    private TextView titleView;
    private String pageTitle;
    private BeautyPlusWebView webView;
    private String lastUrl;
    private String fromSource;
    private Button restoreFeedbackButton;
    private View netErrorLayout;
    private View netErrorContainer;
    /**
     * Created anew on every initPage call. onActivityResult and onRequestPermissionsResult forward
     * their outcomes to it.
     */
    WebContract.WebPresenter presenter;
    /**
     * Built at most once by showLoading and reused afterward. markActivityCalled only hides it and
     * never clears it.
     */
    protected CommonProgressDialog loadingDialog = null;
    private ActionPopup actionPopup = null;
    private SharePopup sharePopup = null;
    /**
     * Target package and channel name for the share routes. shareContent, shareImageTo and the
     * permission callback read them, but this class never assigns them.
     */
    String sharePackage = null;
    String shareChannel = null;
    /**
     * Last share request as stored by showSharePopup, so the share menu can read it after the
     * popup is shown.
     */
    String shareLink;
    String shareTitle;
    String shareDescription;
    String shareImage;
    /**
     * Created on the first showPromptDialog call. onKeyDown checks it so Back closes the dialog
     * before it leaves the page.
     */
    private Dialog promptDialog = null;


    /**
     * Brings ActivityHome forward only when this activity was started with a data URI. CLEAR_TOP
     * with SINGLE_TOP reuses an existing home instance instead of stacking a new one. The page
     * finishes in both cases.
     */
    private void returnToHome() {
        if (!TextUtils.isEmpty(getIntent().getDataString())) {
            Intent startIntent = new Intent(this, ActivityHome.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(startIntent);
        }
        WebActivity.this.finish();
    }

    /**
     * 打开facebook粉丝页
     */
    private void openFacebookFans() {
        // Falls back to loading the fan page URL in this web view when the Facebook page cannot be
        // opened through AppInstallUtil.
        if (!AppInstallUtil.openFacebookPage(this)) {
            loadUrl(getString(R.string.join_facebook_fans_url));
        }
    }

    private void openTwitterFollow() {
        if (!AppInstallUtil.openTwitterPage(this)) {
            loadUrl(getString(R.string.twitter_attention_url));
        }
    }

    /**
     * Runs on first creation and on each new intent. Without a "url" extra it finishes before any
     * view is looked up, so webView can still be null on that path. The null checks in loadUrl,
     * onPause, onResume and onDestroy cover this.
     */
    private void initPage() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        netErrorLayout = findViewById(R.id.fl_net_error);
        netErrorContainer = findViewById(R.id.ll_net_error);
        webView = (BeautyPlusWebView) findViewById(R.id.advert_web);
        findViewById(R.id.ibtn_go_home).setOnClickListener(this);

        //设置关闭按钮
        if (getIntent().getBooleanExtra("PARAMETER_FROM_AR_H5", false)) {
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_close);
        }

        fromSource = intent.getStringExtra("from");
        // Only the "home_ad4" source can turn into a referral page or show the follow-us button.
        // Every other source, including a missing one, shows the finish button instead.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("home_ad4")) {
            // The beta or release referral base is chosen by ServerConfig.isBeta. Only URLs that
            // start with that base are rewritten into the referral template, filled with channel
            // id, device id and "banner".
            String baseUrl = ResUtil.getString(com.drarerix.came.util.ServerConfig.isBeta() ? R.string.referral_base_beta : R.string.referral_base);
            if (url.startsWith(baseUrl)) {
                // Tags the intent as a referral page, so the page-type check below takes the
                // referral layout branch.
                getIntent().putExtra("", "referral");
                String refer = String.format(ResUtil.getString(com.drarerix.came.util.ServerConfig.isBeta() ? R.string.referral_beta : R.string.referral),
                        ChannelHelper.getChannelId(this), DeviceInfo.getDeviceId(this), "banner", null);
                url = refer;
            } else {
                findViewById(R.id.tv_follow_us_on_facebook).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_follow_us_on_facebook).setOnClickListener(this);
            }
        } else {
            findViewById(R.id.finishWeb).setVisibility(View.VISIBLE);
            findViewById(R.id.finishWeb).setOnClickListener(this);
        }

        // Page type from the intent. "help_feedback" gets a white top bar and a back icon, and
        // places the web view and error layout below the bar. "referral" hides the finish button
        // and makes the bar transparent.
        String wePage = getIntent().getStringExtra("");
        if ("help_feedback".equals(wePage)) {
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back);
            findViewById(R.id.advert_web_top).setBackgroundColor(Color.WHITE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((FrameLayout) webView).getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.advert_web_top);
            ((FrameLayout) webView).setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) netErrorLayout.getLayoutParams();
            lp1.addRule(RelativeLayout.BELOW, R.id.advert_web_top);
            netErrorLayout.setLayoutParams(lp1);
        } else if ("referral".equals(wePage)) {
            findViewById(R.id.finishWeb).setVisibility(View.GONE);
            findViewById(R.id.advert_web_top).setBackgroundColor(Color.TRANSPARENT);
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back_white);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((FrameLayout) webView).getLayoutParams();
            // Sets the BELOW anchor to -1 instead of the top bar's id, so the page is no longer
            // placed under the now transparent bar.
            lp.addRule(RelativeLayout.BELOW, -1);
            ((FrameLayout) webView).setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) netErrorLayout.getLayoutParams();
            lp1.addRule(RelativeLayout.BELOW, -1);
            netErrorLayout.setLayoutParams(lp1);
        }

        // Title order: help_feedback pages always use the fixed string resource, otherwise the
        // "title" extra is used, otherwise the title stays empty.
        pageTitle = intent.getStringExtra("title");
        titleView = (TextView) findViewById(R.id.advert_title);
        titleView.setText("");
        if (!TextUtils.isEmpty(wePage) && wePage.equals("help_feedback")) {
            titleView.setText(R.string.help_feedback);
        } else if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }
        // Integer extra, 0 when absent, handed to the presenter together with the source.
        int flags = intent.getIntExtra("", 0);

        //初始化webview, 并进入url
        presenter = new WebActionHandler(this, this, flags, fromSource);
        ((CommonWebView) webView).setMTCommandScriptListener(((WebActionHandler) presenter).new JsBridge());
        ((CommonWebView) webView).setCommonWebViewListener(((WebActionHandler) presenter).new WebViewClientListener(0));

        restoreFeedbackButton = (Button) findViewById(R.id.btn_restore_feedback);
        restoreFeedbackButton.setOnClickListener(this);
        ((CommonWebView) webView).setIsCanSaveImageOnLongPress(true);
        // Loading comes after the listeners are attached, so events from the first page already
        // reach the presenter.
        loadUrl(url);
    }

    private void openFeedback() {
        StringBuilder feedbackFullUrl = new StringBuilder(getString(R.string.iap_feedback));
        loadUrl(feedbackFullUrl.toString());
    }

    /**
     * The first argument is the link. Facebook gets it through shareViaFacebook; other routes
     * append it to the text. Example: content "Hi" and link L give "Hi\nL", while empty content
     * gives just L. The WhatsApp and fallback routes send the image file when the path exists on
     * disk, otherwise only text. Line always sends text.
     */
    final void shareContent(final String platform, final String title, final String content, final String imageUrl) {
        if ("Facebook".equals(shareChannel)) {
            shareViaFacebook(platform, title, content, imageUrl);
        } else {
            String shareContent = content;
            if (!TextUtils.isEmpty(content)) {
                shareContent = content + "\n";
            }

            if ("".equals(shareChannel)) {
                // On the route with no channel name, a missing image URL means only the link is
                // shared through ShareIntentHelper.
                if (TextUtils.isEmpty(imageUrl)) {
                    ShareIntentHelper.shareLink(this, platform);
                } else {
                    ShareIntentHelper.shareWithImage(this, platform, title, shareContent, imageUrl);
                }
            } else if ("WhatsApp".equals(shareChannel)) {
                if (com.meitu.library.util.io.FileUtils.isFileExist(imageUrl)) {
                    shareImageTo(imageUrl, shareContent + platform);
                } else {
                    ShareUtil.shareText(this, shareContent + platform, sharePackage, shareChannel);
                }
            } else if ("Line".equals(shareChannel)) {
                ShareUtil.shareText(this, shareContent + platform, sharePackage, shareChannel);
            } else {
                if (com.meitu.library.util.io.FileUtils.isFileExist(imageUrl)) {
                    shareImageTo(imageUrl, shareContent + platform);
                } else {
                    ShareUtil.shareText(this, shareContent + platform, sharePackage, shareChannel);
                }
            }
        }
    }

    /**
     * 通过url载入网页
     */
    private void loadUrl(final String url) {
        // Does nothing for an empty URL or before the web view is found. Every page load in this
        // class passes through here, so the clientVersion placeholder is always filled in first.
        if (!TextUtils.isEmpty(url) && null != webView) {
            webView.loadUrl(replaceClientVersion(url));
        }
    }

    private void loadUrlWithSignedHeaders(String url) {
        Map<String, String> headers = HeaderUtil.getHeaders(this);
        loadUrlWithHeaders(url, headers);
        showLoading();
    }

    /**
     * Replaces every "{{clientVersion}}" with the app version name. Example:
     * "page?v={{clientVersion}}" with version X becomes "page?v=X". If the version name is empty,
     * the placeholder stays in the URL as literal text.
     */
    private String replaceClientVersion(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("{{clientVersion}}")) {
            String version = com.meitu.library.helper.app.AppInfo.getVersionName();
            if (!TextUtils.isEmpty(version)) {
                url = url.replace("{{clientVersion}}", version);
            }
        }

        return url;
    }

    class BaseWebViewListener extends com.meitu.webview.core.CommonWebViewListener {

    }

    private void showNetError(final String reloadUrl) {
        ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back);
        netErrorLayout.setVisibility(View.VISIBLE);
        netErrorContainer.setVisibility(View.VISIBLE);

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                netErrorLayout.getLayoutParams();
        params.topMargin = 0;
        netErrorLayout.setLayoutParams(params);
        netErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String load = TextUtils.isEmpty(reloadUrl) ? WebActivity.this.url : reloadUrl;
                loadUrl(load);
                netErrorContainer.setVisibility(View.GONE);
                params.topMargin = com.meitu.library.util.display.DisplayUtil.dpToPx(2f);
                netErrorLayout.setLayoutParams(params);
            }
        });
    }

    /**
     * Hides the loading dialog through the same UI-thread path that markActivityCalled uses.
     */
    @Override
    public void dismissLoading() {
        markActivityCalled();
    }

    /**
     * Maps share result codes to feedback. -1008 shows the request-canceled toast, -1005 shows the
     * network-error toast, and 0 hides the loading dialog. Any other code is ignored.
     */
    final void handleErrorCode(int code) {
        switch (code) {
            case -1008:
                ToastUtil.show(this, getString(R.string.com_facebook_request_canceled));
                break;
            case 0:
                markActivityCalled();
                break;
            case -1005:
                ToastUtil.show(this, getString(R.string.com_facebook_network_error));
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the UI thread because it is also reached from presenter and callback code that can
     * run elsewhere. It does nothing if the dialog was never built or is already hidden.
     */
    public void markActivityCalled() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the dialog directly without posting, so it must be called on the UI thread. Back can
     * cancel the dialog, but a touch outside it cannot.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CommonProgressDialog.ProgressDialogBuilder(this)
                    .setTheme(R.style.waitingDialog)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    @Override
    public void closePage() {
        // Hides the loading dialog before finishing, so it is not still showing when the window
        // goes away.
        markActivityCalled();
        finish();
    }

    @Override
    public void finish() {
        // Pages opened with PARAMETER_FROM_AR_H5 use ActivityUtil's exit transition, and all
        // others slide out. Both are set right after super.finish(), where Android applies a
        // pending transition to this exit.
        super.finish();
        if (this.getIntent().getBooleanExtra("PARAMETER_FROM_AR_H5", false)) {
            ActivityUtil.overrideExitTransition(this);
        } else {
            WebActivity.this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
    }

    @Override
    public void showPromptDialog() {
        // Reuses one PromptDialog instance for every later request.
        if (null == promptDialog) {
            promptDialog = new PromptDialog(this);
            promptDialog.show();
        } else {
            promptDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != webView) {
            // Every result is forwarded to the web view before the RESULT_OK check, so the web
            // view also sees canceled results.
            webView.a(requestCode, resultCode, data);
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For a picked image, the presenter is told the image was saved unless close-after-save is
        // on and the result carries a save URI.
        if (requestCode == REQUEST_PICK_IMAGE) {
            boolean closeAfterSave = BetaTipsPrefs.isCloseAfterSave();
            if (closeAfterSave) {
                if (data.getExtras() != null && data.getExtras().getString(SAVE_URI_KEY) != null) {
                    data.getExtras().getString(SAVE_URI_KEY);
                } else {
                    presenter.onImageSaved();
                }
            } else {
                presenter.onImageSaved();
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (null != data && data.getExtras() != null && data.getExtras().getString(SAVE_URI_KEY) != null) {
                data.getExtras().getString(SAVE_URI_KEY);
                // A capture result that carries a save URI turns the close-after-save preference
                // off again.
                BetaTipsPrefs.setCloseAfterSave(false);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The finish and go-home buttons both go through returnToHome. The follow-us button opens
        // Twitter for Twitter channels and Facebook otherwise.
        switch (v.getId()) {
            case R.id.finishWeb:
                returnToHome();
                break;
            case R.id.ibtn_go_home:
                returnToHome();
                break;
            case R.id.tv_follow_us_on_facebook:
                if (ChannelHelper.isTwitterChannel(this)) {
                    openTwitterFollow();
                } else {
                    openFacebookFans();
                }
                break;
            case R.id.btn_restore_feedback:
                openFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initPage, because initPage looks up every view by id.
        this.setContentView(R.layout.activity_advert_web);
        initPage();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its container and emptied before destroy() is called on
        // it. The WebView flag preference is written only when a web view existed.
        if (null != webView) {
            RelativeLayout container = (RelativeLayout) findViewById(R.id.rl_advert_web);
            container.removeView(webView);

            ((FrameLayout) webView).removeAllViews();
            ((CommonWebView) webView).destroy();
            AppPrefs.setWebViewFlag(1);
        }
        // Resets close-after-save and hides the loading dialog before super.onDestroy, so a dialog
        // still showing is not left attached to a finished activity.
        BetaTipsPrefs.setCloseAfterSave(false);
        markActivityCalled();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a showing prompt dialog and consumes the key. Only a second press
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != promptDialog && promptDialog.isShowing()) {
                promptDialog.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before initPage, which reads every extra through getIntent().
        setIntent(intent);
        String newUrl = intent.getStringExtra("url");

        // 重复进入同一webview不需要重新加载url
        if (!TextUtils.isEmpty(lastUrl) && lastUrl.equals(newUrl)) {
            return;
        }

        // Re-runs the full setup, which builds a new presenter, rewires the listeners and loads
        // the new URL.
        initPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            // Passes the activity's pause and resume on to the web view when it exists.
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first grant result decides success. On success the presenter gets the
            // current share channel so it can continue the share.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onStoragePermissionGranted(shareChannel);
            } else {
                // When permission checking is disabled or the device is below Android M, a generic
                // denied dialog is shown and no rationale is checked.
                if (!PermissionChecker.isPermissionCheckEnabled(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DialogUtil.showPermissionDeniedDialog(this);
                    return;
                }

                for (int i = 0; i < permissions.length; i++) {
                    // A permission that is denied with no rationale to show counts as blocked, so
                    // storage sends the user to the settings dialog. Any other entry brings up the
                    // request dialog again.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] != 0) {
                            DialogUtil.showStorageSettingDialog(this);
                        }
                    } else {
                        DialogUtil.showPermissionRequestDialog(this, PERMISSION_REQUEST_CODE, null);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void loadUri(Uri uri) {
        // Loads the URI's string form through loadUrl, with the same empty check and placeholder
        // handling.
        loadUrl(uri.toString());
    }

    private final class WebJsInterface {

        @JavascriptInterface
        public void back() {
            closePage();
        }

        @JavascriptInterface
        public void logEvent(String codeid, String key, String params) {
            // An empty key records the event by code id alone. Otherwise the key and params string
            // are passed along as well.
            if (TextUtils.isEmpty(key)) {
                Analytics.logEvent(codeid);
            } else {
                Analytics.logEvent(codeid, key, params);
            }
        }

        /**
         * Returns a JSON string with "meta" and "body" objects, or null if anything throws, for
         * example when params is not valid JSON. The signature covers the values of the params
         * merged with uid, access token, app id and timestamp, without their keys.
         */
        @JavascriptInterface
        public String sigEncode(String params, String keyType) {
            JSONObject jAll = new JSONObject();
            String resultStr = null;

            try {
                // Seconds since the epoch, cast to int and sent as a string. The same value goes
                // into both the signed params and meta.
                String sigTimestamp = (int) (System.currentTimeMillis() / 1000) + "";
                JSONObject jParams = new JSONObject(params);
                List<String> paramsArr = new ArrayList<>();

                String uid = AccountModel.getInstance().getUserId();
                String accessToken = com.meitu.library.account.open.MTAccount.getAccessToken(com.meitu.library.account.open.MTAccount.getClientId());
                jParams.put("uid", uid);
                jParams.put("access_token", accessToken);
                jParams.put("app_id", "YOUR_APP_ID");
                jParams.put("sig_timestamp", sigTimestamp);

                // 取出所有参数值并排序后参与签名
                Iterator<?> it = jParams.keys();
                while (it.hasNext()) {
                    Object key = it.next();
                    paramsArr.add(jParams.get(key.toString()).toString());
                }
                // String sort, so numbers order as text. Example: values "b", "10", "2" become
                // "10", "2", "b". The signature therefore does not depend on the key order
                // JSONObject returns.
                Collections.sort(paramsArr);

                JsonArray jPmArr = new JsonArray();
                for (int i = 0; i < paramsArr.size(); i++) {
                    jPmArr.add(paramsArr.get(i));
                }
                // The sorted values are serialized as a JSON array and signed. That result is
                // signed again with keyType in front of it.
                String md5Params = SignUtil.sign(jPmArr.toString());
                String sign;
                if (com.drarerix.came.util.ServerConfig.isBeta()) {
                    sign = SignUtil.sign(keyType + md5Params + "");
                } else {
                    sign = SignUtil.sign(keyType + md5Params + "");
                }
                // Meta carries the second signature reversed character by character, for example
                // "abc" becomes "cba".
                String reverse = new StringBuilder(sign).reverse().toString();

                JSONObject jMeta = new JSONObject();
                jMeta.put("uid", uid);
                jMeta.put("access_token", accessToken);
                jMeta.put("app_id", "YOUR_APP_ID");
                jMeta.put("", reverse);
                jMeta.put("sig_timestamp", sigTimestamp);

                // Body is parsed again from the original params, so it lacks the uid, token, app
                // id and timestamp added to jParams.
                JSONObject jBody = new JSONObject(params);

                jAll.put("meta", jMeta);
                jAll.put("body", jBody);
                resultStr = jAll.toString();
            } catch (Exception e) {
                Debug.c(e);
                resultStr = null;
            }
            return resultStr;
        }
    }

    private void handleShareResult(com.meitu.libmtsns.framwork.SnsPlatform platform, int actionType,
            com.meitu.libmtsns.framwork.SnsPlatform.ShareParams customReCallBack) {
        switch (actionType) {
            case 0:
                platform.a(customReCallBack);
                break;
            default:
                break;
        }
    }

    @Override
    public void shareToPlatform(String title, String content, String url, String platform, int actionType) {
        // runOnUiThread runs the ShareTask at once when already on the UI thread, and otherwise
        // posts it there.
        runOnUiThread(new ShareTask(this, actionType, platform, url, title, content));
    }

    @Override
    public void showActionPopup(String url, String title, String content, String imageUrl) {
        // The popup and its ActionMenuListener are built once and reused. Each call only shows it
        // again, anchored to the bottom of the root container.
        if (null == actionPopup) {
            actionPopup = new ActionPopup(this, new ActionMenuListener(this));
        }

        actionPopup.showAtLocation((View) findViewById(R.id.rl_advert_web), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showSharePopup(String url, String title, String content, String imageUrl) {
        // Stores the request before the popup appears, so the share menu reads the current values.
        // The link gets the clientVersion substitution here.
        shareLink = replaceClientVersion(url);
        shareTitle = title;
        shareDescription = content;
        shareImage = imageUrl;
        if (null == sharePopup) {
            sharePopup = new SharePopup(this, new ShareMenuListener(this));
        }

        sharePopup.showAtLocation((View) findViewById(R.id.rl_advert_web), Gravity.BOTTOM, 0, 0);
    }

    private void shareViaFacebook(String url, String title, String content, String imageUrl) {
        // Gets the Facebook platform from ShareManager. The share params are built from the link
        // and content, with the image set on the params. A FacebookShareCallback is created with
        // both the platform and those params.
        PlatformFacebookSSOShare platformFacebookSSOShare = (PlatformFacebookSSOShare) com.meitu.libmtsns.framwork.ShareManager.getPlatform(this,
                PlatformFacebookSSOShare.class);
        PlatformFacebookSSOShare.Params.Builder ssoCustomizedBuilder = new PlatformFacebookSSOShare.Params.Builder(url);
        PlatformFacebookSSOShare.Params ssoSharedParams = ssoCustomizedBuilder.b(content).a();
        ssoSharedParams.c = imageUrl;
        platformFacebookSSOShare.a(new FacebookShareCallback(this, platformFacebookSSOShare, ssoSharedParams));
        platformFacebookSSOShare.a(ssoSharedParams);
    }

    final void shareImageTo(String imageUrl, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Limits the send intent to sharePackage. The image goes in as a content URI from
        // ShareIntentHelper, with read permission granted so the target app can open it.
        shareIntent.setPackage(sharePackage);

        Uri imageUri = ShareIntentHelper.getShareUri(this, imageUrl);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/jpeg");
        if (!TextUtils.isEmpty(content)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);

        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager pm = getPackageManager();
        // Checking resolveActivity first avoids ActivityNotFoundException. When the target app is
        // missing, a toast names the channel instead.
        if (pm.resolveActivity(shareIntent, 0) != null) {
            startActivity(shareIntent);
        } else {
            String format = String.format(getString(R.string.share_app_not_installed), shareChannel);
            ToastUtil.show(this, format);
        }
    }

    @Override
    public void loadPage(String url) {
        // Presenter entry point that loads a URL in this web view through loadUrl.
        loadUrl(url);
    }

    @Override
    public void openIntentUri(Uri uri) {
        try {
            // Parses an intent: style URI. Adding BROWSABLE and clearing the component and
            // selector means the intent cannot name an explicit activity and only matches
            // activities that accept browsable intents.
            Intent intent = Intent.parseUri(uri.toString(), 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            startActivity(intent);
        } catch (URISyntaxException e) {
            Debug.c(e);
        } catch (ActivityNotFoundException e) {
            // A URI that cannot be parsed is only logged. When no app can handle it, a toast
            // appears only for URIs that mention Instagram; others fail silently.
            if (uri.toString().contains("Instagram") || uri.toString().contains("instagram")) {
                String format = String.format(getString(R.string.share_app_not_installed), "Instagram");
                ToastUtil.show(this, format);
            }
        }
    }

    @Override
    public void handleDeepLink(int from, Uri uri, WebEntity entity) {
        // Unsupported links show a dialog and keep the page open. Routed links close this page for
        // every source value except 5.
        if (DeepLinkRouter.isUnsupported(uri.toString())) {
            AlertDialogHelper.showUnsupportedLinkDialog(this);
            return;
        }

        DeepLinkRouter.route(this, from, uri, entity);
        if (from != 5) {
            finish();
        }
    }

    @Override
    public void openAppOrLoad(String packageName, Uri uri, String fallbackUrl) {
        // Restricts the view intent to packageName. Any exception, such as the app not being
        // installed, loads the fallback URL in this web view instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (Exception oe) {
            loadPage(fallbackUrl);
        }
    }

    @Override
    public void openExternal(Uri intentUri) {
        try {
            // Lets the system choose a viewer for the URI. If starting it throws, a toast reports
            // that it could not be opened.
            Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(this, R.string.open_failed);
        }
    }

    @Override
    public void setLoadingVisible(boolean show) {
        // true shows the loading dialog directly, and false hides it through the UI-thread path.
        if (show) {
            showLoading();
        } else {
            markActivityCalled();
        }
    }

    @Override
    public void onPageStart() {

    }

    private void loadUrlWithHeaders(String url, Map<String, String> headers) {
        if (!TextUtils.isEmpty(url) && null != webView) {
            webView.loadUrl(replaceClientVersion(url), headers);
        }
    }

    @Override
    public void onPageFinish() {

    }
}
