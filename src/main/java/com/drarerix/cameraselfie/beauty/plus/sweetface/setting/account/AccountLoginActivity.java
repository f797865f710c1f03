/*
 * Login screen offering Google, Facebook and the account SDK's own login and sign-up pages. Launch
 * helpers pack a router, a source value and a flag into the Intent, and onCreate reads them back.
 * Google results for request code 9001 return through onActivityResult to LoginManager, Facebook
 * results reach LoginPlatformListener, and SDK login or registration outcomes arrive as EventBus
 * events handled on the main thread. After a successful login or registration the account data is
 * refreshed from the server and the screen finishes; every finish() posts a LoginFinishEvent
 * carrying the source value.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.meitu.libmtsns.Facebook.PlatformFacebook;
import com.meitu.libmtsns.framwork.ShareManager;
import com.meitu.library.account.bean.AccountSdkPlatform;
import com.meitu.library.account.event.AccountSdkRegisterEvent;
import com.meitu.library.account.event.AccountSdkLoginSuccessEvent;
import com.meitu.library.account.event.AccountSdkLoginFailedEvent;
import com.meitu.library.account.event.AccountSdkLoginStartEvent;
import com.meitu.library.account.open.PlatformToken;
import com.meitu.library.account.open.MTAccount;
import com.meitu.library.account.util.AccountSdkLog;
import com.meitu.library.account.util.AccountSdkLoginUtil;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.AppHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;

import core.common.prefs.BannerRepository;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AccountLoginActivity";

    public static final String PROFILE_EXTRA = "EXTRA_TO_PROFILE";
    public static final String ROUTER_EXTRA = "EXTRA_TO_ROUTER";
    public static final String NEED_REQUEST_BEC_EXTRA = "NEED_REQUEST_BEC";
    public static final String FROM_EXTRA = "EXTRA_FROM";

    public static final int FROM_TYPE_3 = 3;
    public static final int FROM_TYPE_4 = 4;
    public static final int FROM_TYPE_5 = 5;
    public static final int FROM_TYPE_6 = 6;
    public static final int FROM_TYPE_7 = 7;
    public static final int FROM_TYPE_8 = 8;

    /**
     * Runs the Google sign-in flow; its client id is set through the static setter in onCreate,
     * before any click can start it.
     */
    private LoginManager loginManager = new LoginManager();
    private boolean toProfile = false;

    /**
     * Package-private so FacebookLoginTask can attach it; it holds the activity only weakly and is
     * set to null in onDestroy.
     */
    LoginPlatformListener platformListener = new LoginPlatformListener(this);

    private AppHelper appHelper = AppHelper.getInstance();

    /**
     * Set by the login and register subscribers so the onResume that follows a success skips its
     * source lookup; onResume clears it every time.
     */
    private boolean loginSucceeded = false;
    private boolean needRequestBec;
    /**
     * Source value from FROM_EXTRA, 0 when absent; it controls the IAP tip and is posted in
     * LoginFinishEvent.
     */
    private int from;
    private Dialog waitingDialog;
    private com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityAccountLoginBinding binding;
    private AccountLoginRouter router;
    /**
     * Passed to LoginFinishEvent as its cancelled value; it starts false.
     */
    private boolean resultFlag = false;
    private LoginManager.LoginCallback loginCallback = new AccountLoginCallback(this);;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            toProfile = getIntent().getBooleanExtra(PROFILE_EXTRA, false);
            // The router arrives as a Serializable extra, which is why AccountLoginRouter extends
            // Serializable; it is null when the screen was started without one.
            router = (AccountLoginRouter) getIntent().getSerializableExtra(ROUTER_EXTRA);
            needRequestBec = getIntent().getBooleanExtra(NEED_REQUEST_BEC_EXTRA, false);
            from = getIntent().getIntExtra(FROM_EXTRA, 0);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_login);
        binding.tvStartWithGoogle.setText(String.format(getString(R.string.login_with_account), "GOOGLE"));
        binding.tvStartWithFacebook.setText(String.format(getString(R.string.login_with_account), "FACEBOOK"));
        binding.llFacebookLogin.setOnClickListener(this);
        binding.llGoogleLogin.setOnClickListener(this);
        binding.tvLoginIn.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // Only source values 3 to 7 show the IAP tip; see isFromEntryPoint.
        if (isFromEntryPoint()) {
            binding.tvIapTips.setVisibility(View.VISIBLE);
        }
        /**
         * 将Google登录的ClientId设置给loginManager
         */
        if (DialogUtil.isTestEnvironment()){
            setGoogleClientId(getResources().getString(R.string.google_client_id_test));
        }else {
            setGoogleClientId(getResources().getString(R.string.google_client_id));
        }
        // Registered after the views exist; onDestroy unregisters so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ShareManager.release(true, true);
        platformListener = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!loginSucceeded) {
            getSourceTag();
            getSourceTag();
        }
        loginSucceeded = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for request code 9001 go to LoginManager with loginCallback; every result, that
        // one included, is also passed to ShareManager.
        if (requestCode == 9001) {
            loginManager.handleResult(intent, loginCallback);
        }
        ShareManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the close button.
        exitToSettings();
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that ClickGuard treats as too close to the previous one, so a double tap
        // cannot start two login flows.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mIvClose:
                exitToSettings();
                break;
            case R.id.mLlFacebookLogin:
                onFacebookLoginClick();
                break;
            case R.id.mLlGoogleLogin:
                onGoogleLoginClick();
                break;
            case R.id.mTvLoginIn:
                onLoginClick();
                break;
            case R.id.mTvSignUp:
                onSignUpClick();
                break;
            default:
                break;
        }
    }


    /**
     * 点击Login
     */
    private void onLoginClick() {
        // The network check comes before any reset or SDK call; offline, only the no-network
        // dialog appears.
        if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(this)) {
            AlertDialogHelper.showNoNetwork(this);
            return;
        }
        appHelper.reset();
        BannerRepository.setEnabled(this, false);
        // The outcome of the SDK page is handled by the EventBus subscribers below, not by a
        // return value.
        MTAccount.login(this);
        getSourceTag();
        getSourceTag();
    }

    /**
     * 点击注册
     */
    private void onSignUpClick() {
        if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(this)) {
            AlertDialogHelper.showNoNetwork(this);
            return;
        }
        appHelper.reset();
        BannerRepository.setEnabled(this, false);
        // Same path as login, but the SDK opens registration, whose success is handled by
        // onRegisterComplete.
        MTAccount.register(this);
        getSourceTag();
        getSourceTag();
    }

    private void onFacebookLoginClick() {
        // Unlike the SDK buttons, the source lookup runs before the network check, so it happens
        // even when offline.
        getSourceTag();
        getSourceTag();
        if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(this)) {
            AlertDialogHelper.showNoNetwork(this);
            return;
        }
        appHelper.reset();
        // Platform setup runs through TaskExecutor; results come back to platformListener.
        TaskExecutor.execute(new FacebookLoginTask(this, "StartWithFacebookTask"));
    }


    private void onGoogleLoginClick() {
        getSourceTag();
        getSourceTag();
        if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(this)) {
            AlertDialogHelper.showNoNetwork(this);
            return;
        }
        appHelper.reset();
        // LoginManager reports through loginCallback once onActivityResult hands it the
        // request-9001 result.
        loginManager.startGoogleLogin(this, loginCallback);
    }

    //获取来源
    private String getSourceTag() {
        // Every case breaks without assigning, so the method returns an empty string for any
        // source value, and callers ignore the result.
        String tag = "";
        switch (from) {
            case FROM_TYPE_7:
                break;
            case FROM_TYPE_3:
                break;
            case FROM_TYPE_4:
                break;
            case FROM_TYPE_5:
                break;
            case FROM_TYPE_8:
                break;
            case FROM_TYPE_6:
                break;
            default:
                break;
        }
        return tag;
    }

    /**
     * 设置GoogleId
     */
    public static final void setGoogleClientId(String clientId) {
        LoginManager.setClientId(clientId);
    }

    /**
     * Called after a successful login or registration: a welcome toast, then finish(), which also
     * posts LoginFinishEvent.
     */
    public void markActivityCalled() {
        ToastUtil.show(this, getString(R.string.welcome_onboard));
        finish();
    }

    private void exitToSettings() {
        getSourceTag();

       // With a router the caller's screen is still underneath, so finishing returns to it;
       // without one, CLEAR_TOP with SINGLE_TOP brings an existing settings screen to the front
       // instead of stacking a new copy, and the slide animation is applied after finish().
       if (router != null) {
           finish();
       } else {
            Intent intent = new Intent(this, ActivitySetting.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
       }
    }

    private void finishIfLoggedIn() {
        // Checks the SDK's stored login for the current client id; a valid login opens
        // AccountInfoActivity, passing the router on when present, and the screen finishes in
        // either case.
        boolean loggedIn = AccountSdkLoginUtil.isLoginValid(AccountSdkLoginUtil.getLoginConnectBean(MTAccount.getClientId()));
        if (loggedIn) {
            if (router != null) {
                AccountInfoActivity.start(this, router);
            } else {
                AccountInfoActivity.start(this);
            }
        }
        finish();
    }

    public void refreshAccountInfo() {
        // Loads the server copy of the account; AccountDataLoadCallback receives the result.
        AccountModel.getInstance().loadServerAccountData(this, new AccountDataLoadCallback(this));
    }

    public void showWaitingDialog() {
        // runOnUiThread lets background code call this; the dialog is built once and reused,
        // cannot be dismissed by back or an outside touch, and is not shown while the activity is
        // finishing or already showing it.
        runOnUiThread(() -> {
            if (waitingDialog == null) {
                waitingDialog = new CommonProgressDialog.ProgressDialogBuilder(this)
                        .setTheme(R.style.waitingDialog)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .build();
            }
            if (!isFinishing() && !waitingDialog.isShowing()) {
                waitingDialog.show();
            }
        });
	}

    public void dismissWaitingDialog() {
        runOnUiThread(() -> {
            // Clearing the reference after dismiss means the next showWaitingDialog builds a fresh
            // dialog; while finishing, the dialog is left as is.
            if (waitingDialog != null && waitingDialog.isShowing() && !isFinishing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
        });
    }

    public void updateAccount(AccountData accountData) {
        // A null conversion result logs the SDK account out instead of saving; otherwise the
        // profile is saved and ExternalPlatformCallback, which also holds the original
        // AccountData, handles the result.
        AccountInfo accountInfo = AccountModel.toAccountInfo(accountData);

        if (accountInfo == null) {
            MTAccount.logout();
            return;
        }

        AccountModel.getInstance().updateAccountInfo(this, accountInfo,
                new ExternalPlatformCallback(this, accountData));
    }

    private void showCancelled() {
        AccountSdkLog.a("login: onCancel");
        ToastUtil.show(this, getString(R.string.cancel_login));
    }

    private void showLoginError() {
        ToastUtil.show(this, getString(R.string.login_error));
    }

    private boolean isFromEntryPoint() {
        // True for source values 3 to 7; FROM_TYPE_8 and the default 0 return false, so from 8
        // hides the IAP tip.
        return from == FROM_TYPE_3 || from == FROM_TYPE_4 || from == FROM_TYPE_5 || from == FROM_TYPE_6 || from == FROM_TYPE_7;
    }


    /**
     * Opens the screen with only a router, so the source value defaults to 0 and no IAP tip shows.
     */
    public static void start(Context context, @NonNull AccountLoginRouter router) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra(ROUTER_EXTRA, router);
        context.startActivity(intent);
    }

    public static void startWithFrom(Context context, int from, @NonNull AccountLoginRouter router) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra(ROUTER_EXTRA, router);
        intent.putExtra(FROM_EXTRA, from);
        context.startActivity(intent);
    }

    /**
     * Same as startWithFrom but also sets NEED_REQUEST_BEC_EXTRA to true, read back into
     * needRequestBec.
     */
    public static void startNeedRequestBec(Context context, int from, @NonNull AccountLoginRouter router) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra(ROUTER_EXTRA, router);
        intent.putExtra(NEED_REQUEST_BEC_EXTRA, true);
        intent.putExtra(FROM_EXTRA, from);
        context.startActivity(intent);
    }

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives requestCode when this
     * screen finishes.
     */
    public static void startForResult(Activity activity, int from, int requestCode, @NonNull AccountLoginRouter router) {
        Intent intent = new Intent(activity, AccountLoginActivity.class);
        intent.putExtra(ROUTER_EXTRA, router);
        intent.putExtra(FROM_EXTRA, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStarted(AccountSdkLoginStartEvent event) {
        // Shows the non-cancellable waiting dialog once the SDK signals a login start; the failure
        // subscriber dismisses it.
        showWaitingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFailed(AccountSdkLoginFailedEvent event) {
        if(event==null)
            return;
       event.a.finish();
        // Shows the error toast and dismisses the dialog, while this activity stays open for
        // another attempt.
        ToastUtil.show(this, getString(R.string.login_error));
        dismissWaitingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(AccountSdkLoginSuccessEvent event) {
        if(event==null)
            return;
        event.a.finish();
        // The flag is set first so the onResume after the SDK page closes skips its lookup; the
        // server refresh then starts before markActivityCalled finishes this screen.
        loginSucceeded = true;
        refreshAccountInfo();
        markActivityCalled();
        getSourceTag();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterComplete(AccountSdkRegisterEvent event) {
        if(event==null)
            return;
        event.a.finish();
        // Registration is treated like a login: same flag, refresh and finish.
        loginSucceeded = true;
        refreshAccountInfo();
        markActivityCalled();
        getSourceTag();
    }

    @Override
    public void finish() {
        // Every exit path goes through here, so subscribers get one event per finish() call; the
        // event carries from as resultCode and resultFlag as cancelled.
        EventBus.getDefault().post(new LoginFinishEvent(from, resultFlag));
        super.finish();
    }

    /**
     * Receives Facebook platform callbacks; the WeakReference lets a destroyed activity be
     * collected, and each callback returns early once it is gone. Platforms are matched by simple
     * class name, so only PlatformFacebook results are acted on.
     */
    static class LoginPlatformListener extends com.meitu.libmtsns.framwork.PlatformActionListener {

        private WeakReference<AccountLoginActivity> activityRef;

        public LoginPlatformListener(AccountLoginActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void a(com.meitu.libmtsns.framwork.SnsPlatform platform, int action, com.meitu.libmtsns.framwork.ResultMsg resulting, Object... customArgs) {
            AccountSdkLog.a("login: onStatus");

            AccountLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if (platform.getClass().getSimpleName().equals(PlatformFacebook.class.getSimpleName())) {
                if (action == 65537) { //Facebook登录
                    int errCode = resulting.a();
                    // Code 0 exchanges the Facebook access token for an account login through
                    // MTAccount; -1010 and -1009 end with no toast, and any code other than those,
                    // 0 and -1008 falls to the error toast.
                    switch (errCode) {
                        case 0: { //成功
                            PlatformToken facebookToken = new PlatformToken();
                            facebookToken.setAccessToken(com.meitu.libmtsns.Facebook.FacebookTokenHelper.getAccessToken(activity));
                            MTAccount.loginByPlatformToken(activity, facebookToken, AccountSdkPlatform.FACEBOOK);
                            break;
                        }
                        case -1008: { //取消
                            activity.showCancelled();
                            break;
                        }
                        case -1010:
                        case -1009: {
                            break;
                        }
                        default: { //错误弹提示
                            activity.showLoginError();
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void a(com.meitu.libmtsns.framwork.SnsPlatform platform, int status) {
            AccountLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Any platform reaching this overload gets the cancel toast, without the Facebook
            // class check used above.
            activity.showCancelled();
        }
    }

    public static class LoginFinishEvent {
        private int resultCode;
        private boolean cancelled;

        public LoginFinishEvent(int resultCode, boolean cancelled) {
            this.resultCode = resultCode;
            this.cancelled = cancelled;
        }

        public int getResultCode() {
            return resultCode;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
