/*
 * Edits a signed-in user's profile on one screen: nickname, avatar, gender, birthday, region, race
 * and skin tone. The activity is the view half of AccountContract, and AccountInfoPresenter holds
 * the editable AccountInfo. Each picker callback first writes the chosen value into the presenter
 * and then redraws only its own row. Whole-screen refreshes come back through showAccountInfo
 * after refreshAccount. Avatar changes go through a chain of activity results: the camera or
 * gallery result goes to the crop screen, and the crop result is loaded into the avatar view and
 * handed to the presenter. Leaving the screen goes through confirmBeforeExit, and closing ends in
 * finishOrLogin.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.account.city.activity.AccountSdkChooseCityActivity;
import com.meitu.library.account.city.util.AccountSdkPlace;
import com.meitu.library.account.event.AccountEvent;
import com.meitu.library.account.open.AccountSdkLauncher;
import com.meitu.library.account.photocrop.AccountSdkPhotoCropActivity;
import com.meitu.library.util.Debug.Debug;
import com.meitu.library.utils.display.DisplayUtils;
import com.meitu.library.util.net.NetworkUtil;
import com.meitu.library.utils.res.ResourcesUtils;
import com.meitu.template.feedback.FeedbackPictureSendActivity;
import com.drarerix.came.util.common.ToastHelper;
import com.drarerix.came.util.ActivityLauncher;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.ProgressDialogUtils;
import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.PermissionRequester;
import com.drarerix.came.widget.SkinToneDialog;
import com.drarerix.came.widget.wheelview.DatePickerDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityAccountInfoBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker.AvatarSourcePicker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker.GenderPicker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker.RacePicker;

import core.common.prefs.BannerRepository;
import lib.media.tools.uri.UriPathResolver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoActivity extends BaseActivity implements AccountContract.AccountInfoView, View.OnClickListener {
    private ActivityAccountInfoBinding binding;

    /**
     * Created in onCreate before bindListeners and refreshAccount. Every click handler reads the
     * current values from it, so it must exist before any row can be tapped.
     */
    AccountContract.AccountInfoPresenter presenter;
    private InputMethodManager inputMethodManager;
    /**
     * Built lazily by showLoadingDialog and set back to null by hideLoadingDialog, so each show
     * after a hide builds a fresh dialog.
     */
    private CommonProgressDialog loadingDialog;

    /**
     * Receives the results forwarded by onRequestPermissionsResult and runs the callbacks passed
     * to request in requestAvatarSource.
     */
    private PermissionRequester permissionRequester;

    // request codes
    public static final int REQUEST_PICK_IMAGE = 1234;
    /**
     * The four request codes are kept distinct so onActivityResult can tell apart the gallery,
     * camera, crop and city results.
     */
    public static final int REQUEST_CAPTURE_PHOTO = 2345;
    public static final int REQUEST_CROP_PHOTO = 23412;
    public static final int REQUEST_CHOOSE_CITY = 13412;
    public static final int OPTION_FIRST = 1;
    public static final int OPTION_SECOND = 2;

    /**
     * Used both as the extra name handed to the crop activity and as the key read back from its
     * result in onActivityResult.
     */
    public static final String EXTRA_CROP_PHOTO_PATH = "CROP_PHOTO_PATH";

    /**
     * 拍照生成文件路径
     */
    private String avatarFilePath = FeedbackPictureSendActivity.PICTURE_DIR + "account_avatar";
    /**
     * Created once on the first showMinorityDialog call and reused on later calls.
     */
    private Dialog dialog;

    /**
     * Non-null only when the screen was opened through start(Context, AccountLoginRouter). It then
     * replaces a plain finish in finishOrLogin.
     */
    private AccountLoginRouter loginRouter;

    private void alignLabels() {
        //对齐标题
        final int minWidth = DisplayUtils.dipToPx(90.0F);
        final int moreWidth = DisplayUtils.dipToPx(15.0F);
        // The label column is as wide as the widest title plus 15dp, with a floor of 90dp. For
        // example, a widest title of 100dp gives 115dp, while titles all narrower than 75dp give
        // 90dp.
        int labelWidth = Math.max(binding.nickNameTitle.getWidth() + moreWidth, minWidth);
        labelWidth = Math.max(binding.genderTitle.getWidth() + moreWidth, labelWidth);
        labelWidth = Math.max(binding.birthDayTitle.getWidth() + moreWidth, labelWidth);
        labelWidth = Math.max(binding.regionTitle.getWidth() + moreWidth, labelWidth);
        labelWidth = Math.max(binding.raceTitle.getWidth() + moreWidth, labelWidth);
        labelWidth = Math.max(binding.skinToneTitle.getWidth() + moreWidth, labelWidth);
        ((ViewGroup.MarginLayoutParams) binding.nickNameInput.getLayoutParams()).leftMargin = labelWidth;
        ((ViewGroup.MarginLayoutParams) binding.genderValue.getLayoutParams()).leftMargin = labelWidth;
        ((ViewGroup.MarginLayoutParams) binding.birthDayValue.getLayoutParams()).leftMargin = labelWidth;
        ((ViewGroup.MarginLayoutParams) binding.regionValue.getLayoutParams()).leftMargin = labelWidth;
        ((ViewGroup.MarginLayoutParams) binding.raceValue.getLayoutParams()).leftMargin = labelWidth;
        ((ViewGroup.MarginLayoutParams) binding.skinToneValue.getLayoutParams()).leftMargin = labelWidth;
        // After all value views share the same left margin, requestLayout makes the new margins
        // take effect.
        ViewAnimUtil.setStartMargin(binding.skinToneValue, labelWidth);
        binding.contentRatioLayout.requestLayout();
    }

    //是否需要弹出保存信息的对话框
    private void confirmBeforeExit() {
        // When the presenter reports no edits, the screen closes at once. Otherwise the user is
        // asked whether to save, in a dialog that can be cancelled.
        if (presenter.hasChanges()) {
            AlertDialogHelper.showDialog(this, getString(R.string.need_save_title), getString(R.string.need_save_content),
                    getString(R.string.confirm_save), getString(R.string.no_thanks),
                    true, new RetryCallback(this));
        } else {
            finishOrLogin();
        }
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener(this);
        binding.finishButton.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        binding.birthDayRow.setOnClickListener(this);
        binding.regionRow.setOnClickListener(this);
        binding.accountManagerRow.setOnClickListener(this);
        binding.genderRow.setOnClickListener(this);
        // Making the container focusable and requesting focus here keeps the initial focus off the
        // nickname field.
        binding.contentRatioLayout.setFocusable(true);
        binding.contentRatioLayout.requestFocus();
        binding.nickNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(binding.nickNameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        binding.nickNameInput.addTextChangedListener(new NickNameWatcher(this));

        // The filter rejects a single typed space or newline by returning an empty string.
        // Returning null keeps the input unchanged, so longer pasted text that contains spaces
        // still passes.
        binding.nickNameInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            if (" ".equals(source) || "\n".equals(source)) {
                return "";
            }
            return null;
        }});

        // Posted so that alignLabels runs after the first layout pass, when the title views have
        // real widths; before layout getWidth returns 0.
        binding.nickNameInput.post(() -> {
            alignLabels();
        });

        binding.raceRow.setOnClickListener(this);
        binding.skinToneRow.setOnClickListener(this);
    }

    private void requestAvatarSource() {
        // 0: take a photo, 1: pick from the gallery
        AvatarSourcePicker.show(this, option -> {
            if (option == 0) {
                permissionRequester.request(1, new String[]{}, (requestCode, permissions, grantResults) -> {
                    if (requestCode == 1) {
                        // The camera writes to the fixed avatarFilePath, which onActivityResult
                        // later passes to the crop screen, because a capture result carries no
                        // path of its own.
                        ActivityLauncher.openCamera(AccountInfoActivity.this, avatarFilePath, REQUEST_CAPTURE_PHOTO);
                    }
                    for (int i = 0; i < permissions.length; i++) {
                        if ("android.permission.RECORD_AUDIO".equals(permissions[i])) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            }
                        } else if ("android.permission.CAMERA".equals(permissions[i])) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            }
                        } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[i])) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            }
                        }
                    }
                });
            } else if (option == 1) {
                permissionRequester.request(2, new String[]{}, (requestCode, permissions, grantResults) -> {
                    if (requestCode == 2) {

                        ActivityLauncher.openGallery(AccountInfoActivity.this, REQUEST_PICK_IMAGE);
                    }
                    for (int i = 0; i < permissions.length; i++) {
                        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[i])) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            }
                        }
                    }
                });
            }
        });
    }

    final void finishOrLogin() {
        // A screen opened with a router hands control to it instead of closing, so the login flow
        // decides what comes next.
        if (loginRouter != null) {
            loginRouter.onLogin(this, true);
        } else {
            finish();
        }
    }

    private void showNetworkError() {
        ToastHelper.show(R.string.error_network);
    }

    private void loadAvatar(final String url) {
        // Only http and https URLs count as online. A local file path, such as the crop output,
        // takes the other branch.
        boolean onLine = URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url);
        // The memory cache is always skipped. The disk cache is used only for online images, so a
        // local file that is rewritten at the same path is read again rather than served stale.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(onLine ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .placeholder(R.drawable.account_default_avatar)
                .error(R.drawable.account_default_avatar)
                .fallback(R.drawable.account_default_avatar);
        if (!onLine) {
            options.signature(new UnkeyedCacheKey(this));
        }

        ImageLoaderProxy.getInstance().loadImage(this, binding.avatar, url, options);
    }

    /**
     * Returns 0 for null, empty or unparsable text, for example "abc", and sends the exception to
     * Debug.c instead of throwing.
     */
    private float parseFloatSafe(String number) {
        float value = 0;
        if (!TextUtils.isEmpty(number)) {
            try {
                value = Float.parseFloat(number);
            } catch (Exception e) {
                Debug.c(e);
            }
        }
        return value;
    }

    private void setGenderText(@AccountInfo.GenderType int genderType) {
        // Codes 0, 1, 2 and 9 map to their strings. Any other code leaves the gender text empty.
        String gender = "";
        switch (genderType) {
            case 0:
                gender = getString(R.string.no_select);
                break;
            case 1:
                gender = ResourcesUtils.getString(R.string.male);
                break;
            case 2:
                gender = ResourcesUtils.getString(R.string.female);
                break;
            case 9:
                gender = getString(R.string.keep_secret);
                break;
            default:
                break;
        }
        binding.genderValue.setText(gender);
    }

    private void setRaceText(@AccountInfo.RaceType int raceType) {
        // An unset race, code 0, shows "(optional)" in translucent black (alpha 0x50) and returns
        // early. Every other code is drawn in opaque black.
        if (raceType == 0) {
            binding.raceValue.setTextColor(0x50000000);
            binding.raceValue.setText("(" + getString(R.string.optional) + ")");
            return;
        }
        String race = "";
        switch (raceType) {
            case 9:
                race = getString(R.string.do_not_reveal);
                break;
            case 2:
                race = getString(R.string.asian_race);
                break;
            case 1:
                race = getString(R.string.white_race);
                break;
            case 3:
                race = getString(R.string.black_race);
                break;
            default:
                break;
        }
        binding.raceValue.setText(race);
        binding.raceValue.setTextColor(0xFF000000);
    }

    private void setSkinToneText(@AccountInfo.ToneType int select) {
        // Same scheme as setRaceText: 0 shows a dimmed "(optional)", 1 to 6 map to tone names, and
        // any other code shows empty text in black.
        if (select == 0) {
            binding.skinToneValue.setText("(" + getString(R.string.optional) + ")");
            binding.skinToneValue.setTextColor(0x50000000);
            return;
        }
        String skintone = "";
        switch (select) {
            case 4:
                skintone = getString(R.string.skin_olive);
                break;
            case 5:
                skintone = getString(R.string.skin_brown);
                break;
            case 6:
                skintone = getString(R.string.skin_dark);
                break;
            case 1:
                skintone = getString(R.string.skin_fair);
                break;
            case 2:
                skintone = getString(R.string.skin_light);
                break;
            case 3:
                skintone = getString(R.string.skin_medium);
                break;
            default:
                break;
        }
        binding.skinToneValue.setText(skintone);
        binding.skinToneValue.setTextColor(0xFF000000);
    }

    /**
     * A clickable text span. On a click it checks the network and either shows the network toast
     * or asks ActivityLauncher to open the app with the given package id. The stored context is
     * used only to look up the link colour.
     */
    public class WalletLinkSpan extends ClickableSpan {

        private Context context;

        private String url;

        public WalletLinkSpan(Context context, String url) {
            super();
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Any checkNetwork result other than 1 is treated as a network error.
            if (NetworkUtil.checkNetwork(AccountInfoActivity.this) != 1) {
                showNetworkError();
            } else {
                ActivityLauncher.openApp(AccountInfoActivity.this, "bec.wallet.app");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.blue)); // 设置文本颜色
            ds.setUnderlineText(false); // 去掉下划线
        }

    }

    /**
     * Replace url parameter value.
     *
     * @param url           The url to be replaced.
     * @param key           The key of url param.
     * @param replaceString The replace string is to be written.
     * @return The new replaced url.
     */
    public static String replaceUrlParam(String url, String key, String replaceString) {
        // Returns the url unchanged when the url or key is empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        // The key is placed into the regex as is, and each match through to the next '&' is
        // rewritten. For example, "a?x=1&y=2" with key "x" and value "9" gives "a?x=9&y=2".
        return url.replaceAll("(" + key + "=[^&]*)", key + "=" + replaceString);
    }

    public static String formatDecimal(double number, int scale) {
        // Negative scales throw. A scale of 0 uses the pattern "0", and for example 2.5 formats as
        // "2" under DecimalFormat's default half-even rounding.
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(number);
        }

        String result = "";
        for (int i = 0; i < scale; i++) {
            result += "0";
        }
        // For scale 2 the pattern is "0.00", so 3.14159 gives "3.14". English symbols force a '.'
        // separator whatever the device locale.
        return new DecimalFormat("0." + result, new DecimalFormatSymbols(Locale.ENGLISH)).format(number);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.b("AccountInfoActivity", "requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Cancelled or failed results are dropped, so backing out of the camera, gallery, crop or
        // city screen leaves the shown data unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case REQUEST_PICK_IMAGE: {
                String path = null;
                if (data != null) {
                    // The gallery Uri is resolved to a file path, and that path is sent on to the
                    // crop screen under the same extra key that REQUEST_CROP_PHOTO later reads.
                    path = UriPathResolver.getPath(AccountInfoActivity.this, data);
                    AccountSdkPhotoCropActivity.start(AccountInfoActivity.this, path, EXTRA_CROP_PHOTO_PATH, REQUEST_CROP_PHOTO);
                }
                break;
            }
            case REQUEST_CAPTURE_PHOTO: {
                Debug.b("AccountInfoActivity", "CAPTURE_REQUEST_CODE:" + avatarFilePath);
                AccountSdkPhotoCropActivity.start(AccountInfoActivity.this, avatarFilePath, EXTRA_CROP_PHOTO_PATH, REQUEST_CROP_PHOTO);
                break;
            }
            case REQUEST_CHOOSE_CITY:
                if (data != null) {
                    AccountSdkPlace place = (AccountSdkPlace) data.getSerializableExtra(AccountSdkChooseCityActivity.EXTRA_PLACE);
                    if (place != null) {
                        // The place is stored first and the account info is read back afterwards,
                        // so the row shows the country, province and city names as the presenter
                        // now holds them.
                        presenter.setPlace(place);
                        AccountInfo accountInfo = presenter.getAccountInfo();
                        showRegion(accountInfo.getCountryName(), accountInfo.getProvinceName(), accountInfo.getCityName());
                    }
                }
                break;

            case REQUEST_CROP_PHOTO: {
                if (data != null) {
                    final String path = data.getStringExtra(EXTRA_CROP_PHOTO_PATH);
                    if (!TextUtils.isEmpty(path)) {
                        // The cropped file is drawn at once and stored as the avatar URL. The
                        // upload itself happens in presenter.save.
                        loadAvatar(path);
                        presenter.setAvatarUrl(path);
                    }
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Routing the back key through confirmBeforeExit means unsaved edits always trigger the
        // save prompt.
        confirmBeforeExit();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are ignored, which stops a double tap from
        // opening two pickers or saving twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The current values are read once and used to preselect each picker.
        AccountInfo accountInfo = presenter.getAccountInfo();

        switch (v.getId()) {
            case R.id.mIbtnBack:
                confirmBeforeExit();
                break;

            case R.id.mIvAvatar:
                requestAvatarSource();
                break;

            case R.id.mRlGender:
                GenderPicker.show(AccountInfoActivity.this, accountInfo.getGender(),
                        (value, text) -> {
                            presenter.setGender(value);
                            setGenderText(value);
                        });
                break;

            case R.id.mRlBirthDay:
                DatePickerDialog.show(AccountInfoActivity.this, accountInfo.getYear(),
                        accountInfo.getMonth(), accountInfo.getDay(), (year, month, date) -> {
                            presenter.setBirthday(year, month, date);
                            showBirthday(year, month, date);
                        });
                break;
            case R.id.mRlRegion:
                Intent intent = new Intent(AccountInfoActivity.this, AccountSdkChooseCityActivity.class);
                startActivityForResult(intent, REQUEST_CHOOSE_CITY);
                break;

            case R.id.mIvFinish:
                presenter.save();
                break;

            case R.id.mRlAccountManager:
                // The banner flag is turned off before the account manager screen is opened.
                BannerRepository.setEnabled(this, false);
                AccountSdkLauncher.openAccountManager(this);
                break;

            case R.id.mRlRace:
                RacePicker.show(this, accountInfo.getRace(), (value, text) -> {
                    presenter.setRace(value);
                    setRaceText(value);
                });
                break;

            case R.id.mRlSkinTone:
                SkinToneDialog.showSkinTone(this, accountInfo.getSkinTone(), (value, text) -> {
                    presenter.setSkinTone(value);
                    setSkinToneText(value);
                });
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra name matches the key written by start(Context, AccountLoginRouter). It stays
        // null when the screen was opened through start(Activity).
        loginRouter = (AccountLoginRouter) getIntent().getSerializableExtra("EXTRA_TO_ROUTER");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        presenter = new AccountInfoPresenter(this);
        permissionRequester = new PermissionRequester(this);
        bindListeners();
        // Registered before refreshAccount, and unregistered in onDestroy, so account events are
        // delivered while the screen is alive.
        EventBus.getDefault().register(this);
        presenter.refreshAccount();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the helper match the result to the callback that was passed to its
        // request call.
        if (permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Wrapped in runOnUiThread so the presenter may call this from any thread.
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new CommonProgressDialog.ProgressDialogBuilder(AccountInfoActivity.this)
                        .setTheme(R.style.waitingDialog)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .build();
            }
            // The dialog is not shown while the activity is finishing, and showing it twice is
            // avoided.
            if (!isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });
    }

    @Override
    public void showSaveButton() {
        // The save button shows and hides through runOnUiThread, like the loading dialog.
        runOnUiThread(() -> binding.finishButton.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideSaveButton() {
        runOnUiThread(() -> binding.finishButton.setVisibility(View.GONE));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountInfoActivity.class));
    }

    public static void start(Context context, @NonNull AccountLoginRouter router) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        intent.putExtra("EXTRA_TO_ROUTER", router);
        context.startActivity(intent);
    }

    @Override
    public void onSignOut() {
        // The presenter's info is cleared first, so the router or the closing screen no longer
        // sees the signed-out account.
        presenter.clearInfo();
        finishOrLogin();
    }

    @Override
    public void showAccountInfo(AccountInfo accountInfo) {
        runOnUiThread(() -> {
            // A null AccountInfo leaves every row as it is.
            if (accountInfo != null) {
                binding.nickNameInput.setText(accountInfo.getScreenName());

                setGenderText(accountInfo.getGender());

                showRegion(accountInfo.getCountryName(), accountInfo.getProvinceName(), accountInfo.getCityName());

                loadAvatar(accountInfo.getAvatar());

                showBirthday(accountInfo.getYear(), accountInfo.getMonth(), accountInfo.getDay());

                setRaceText(accountInfo.getRace());

                setSkinToneText(accountInfo.getSkinTone());
            }
        });
    }

    private void showRegion(String province, String city, String district) {
        // Joins up to three names with spaces and stops at the first empty one. ("A", "", "C")
        // shows "A"; all empty shows the "not selected" text.
        if (TextUtils.isEmpty(province)) {
            binding.regionValue.setText(getString(R.string.no_select));
        } else {
            if (TextUtils.isEmpty(city)) {
                binding.regionValue.setText(province);
            } else {
                if (TextUtils.isEmpty(district)) {
                    binding.regionValue.setText(province + " " + city);
                } else {
                    binding.regionValue.setText(province + " " + city + " " + district);
                }
            }
        }
    }

    private void showBirthday(int year, int month, int date) {
        // Each part is printed with %d and no padding. Year 1990, month 5 and date 7 show as
        // "1990/5/7".
        binding.birthDayValue.setText(String.format(new Locale(""), "%d", year) + "/" + String.format(new Locale(""), "%d", month) + "/" + String.format(new Locale(""), "%d", date));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(AccountEvent event) {
        // A non-null event closes the activity it carries, if any, then this screen, and then
        // clears the AccountModel cache.
        if (event != null) {
            if (event.activity != null) {
                event.activity.finish();
            }
            finish();
            AccountModel.getInstance().clearCache();
        }
    }

    @Override
    public void onAvatarUpdated(String origin) {
        runOnUiThread(() -> binding.errorToast.show(origin));
    }

    @Override
    public void showMinorityDialog() {
        if (dialog == null) {
            dialog = ProgressDialogUtils.createDialog(this, getResources().getString(R.string.text_monority), new LogoutCallback(this));
        }
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on a finger-down: if the view with id mTvNickName has focus and the touch falls
        // outside its on-screen bounds, focus is cleared so focus-change listeners can react.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v.getId() == R.id.mTvNickName) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                }
            }
        }

        // The event is always passed on, so the touch still reaches its target after focus is
        // cleared.
        return super.dispatchTouchEvent(ev);
    }
}
