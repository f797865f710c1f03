/*
 * About screen that shows the app version and opens the license, privacy, terms and regulation
 * pages in WebActivity. onCreate sets the layout and builds an AboutPresenterImpl with this
 * activity as both context and view. markActivityCalled then wires the buttons and asks the
 * presenter for the version, which comes back through showVersion. Button taps go through onClick
 * to one of the open methods, which pass a "title" and a "url" extra, or finish the screen for the
 * back button.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

import app.common.prefs.AppPrefs;

import java.util.Locale;

/**
 * 关于界面类,主要存放软件版本以及授权的组件
 *
 */
public class ActivityAbout extends BaseActivity implements View.OnClickListener, AboutContract.AboutView {
    /**
     * Fixed address for the license list; unlike the other pages, its address does not come from
     * string resources.
     */
    private static final String LICENSE_URL = "http://api.glowcam.example/public/libraries_we_use.html";

    private AboutContract.AboutPresenter presenter;
    /**
     * Both titles start as string resources. In Chinese locales they lose their 《》 brackets before
     * being used as button text and as web page titles.
     */
    private String termsTitle;
    private String protocolTitle;

    /**
     * 开源组件列表
     */
    private void openLicense() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title","License");
        intent.putExtra("url", LICENSE_URL);
        startActivity(intent);
    }

    /**隐私保护协议对应的界面*/
    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title",protocolTitle);
        intent.putExtra("url", getString(R.string.meitu_privacy_policy));
        startActivity(intent);
    }

    /**服务条款对应的界面*/
    private void openTermsOfService() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", termsTitle);
        intent.putExtra("url", getString(R.string.meitu_terms_of_service));
        startActivity(intent);
    }

    /**MTID 用户条款相关信息*/
    private void openMidRegulation(){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title","MTid Regulations");
        intent.putExtra("url", getString(R.string.meitu_mid_regulation));
        startActivity(intent);
    }

    /**
     * Must run after setContentView and after presenter is assigned, since it looks up views and
     * calls loadVersion, whose callback also looks up a view.
     */
    protected void markActivityCalled() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        findViewById(R.id.btn_setting_license).setOnClickListener(this);
        Button buttonPolicy = findViewById(R.id.btn_setting_policy);
        buttonPolicy.setOnClickListener(this);
        Button policyService=findViewById(R.id.btn_terms_of_service);
        policyService.setOnClickListener(this);
        protocolTitle = getString(R.string.home_user_protocol);
        termsTitle = getString(R.string.home_terms_of_service);
        String curLanguage = Locale.getDefault().getLanguage();
        Debug.b("dev","ActivityAbout  findView " + curLanguage);
        // Locale.CHINESE's language code is "zh", so any default language containing it matches,
        // and a title "《X》" becomes "X". Other languages keep the layout's button text and the
        // unstripped titles.
        if (!TextUtils.isEmpty(curLanguage)&&curLanguage.contains(Locale.CHINESE.getLanguage())) {
            protocolTitle = protocolTitle.replace("《", "");
            protocolTitle = protocolTitle.replace("》", "");
            buttonPolicy.setText(protocolTitle);

            termsTitle = termsTitle.replace("《", "");
            termsTitle = termsTitle.replace("》", "");
            policyService.setText(termsTitle);

        }

        findViewById(R.id.btn_mid_regulation).setOnClickListener(this);
        presenter.loadVersion();

        // Only in debug mode does tapping the logo flip the body-beauty preference and toast its
        // new value.
        if (DialogUtil.isDebugMode()) {
            findViewById(R.id.app_logo).setOnClickListener(v -> {
                boolean isOpen = AppPrefs.isBodyBeautyEnabled();
                AppPrefs.setBodyBeautyEnabled(!isOpen);
                ToastUtil.show(ActivityAbout.this, "全身美型效果开关：" + (!isOpen));
            });
        }
    }


    /**
     * 进行视图上的控制,用于显示软件的版本内容
     * @param version 版本内容
     */
    @Override
    public void showVersion(String version) {
        TextView textView = findViewById(R.id.app_version);
        // The presenter passes the raw version name, so "2.1.0" is shown as "v2.1.0".
        textView.setText("v" + version);
    }


    @Override
    public void onClick(View view) {
        // Views without a matching id are ignored.
        switch (view.getId()){
            case R.id.btn_setting_license:
                openLicense();
                break;
            case R.id.btn_setting_policy:
                openPrivacyPolicy();
                break;
            case R.id.btn_terms_of_service:
                openTermsOfService();
                break;
            case R.id.btn_mid_regulation:
                openMidRegulation();
                break;
            case R.id.ibtn_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, then the presenter, then markActivityCalled, because the last
        // one looks up views and immediately calls loadVersion.
        setContentView(R.layout.app_update);
        presenter = new AboutPresenterImpl(this, this);

        markActivityCalled();
    }
}
