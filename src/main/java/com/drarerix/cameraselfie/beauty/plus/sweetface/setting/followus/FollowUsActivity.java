/*
 * Shows the follow-us screen and carries out what FollowUsPresenter decides for each tapped
 * account row: an app launch, a confirmation dialog, a web page or a no-network alert. Confirming
 * the dialog goes back to the presenter through FollowUsDialogCallback, which reads the presenter
 * field, so that field must be set before any dialog can appear.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

/**
 *
 * 关注我们
 */
public class FollowUsActivity extends BaseActivity implements View.OnClickListener, FollowUsContract.FollowUsView {

    FollowUsPresenter presenter;

    /**
     * Opens the in-app WebActivity with the address under the "url" extra. Both the not-installed
     * path and the failed-launch fallback end here.
     */
    private void openWebActivity( String url) {
        Intent webIntent = new Intent();
        webIntent.setClass(this, WebActivity.class);
        webIntent.putExtra("url", url);
        startActivity(webIntent);
    }


    /**
     * Registers this activity as the click listener for the back button and the four account rows.
     * It must run after setContentView, which onCreate ensures.
     */
    protected void markActivityCalled() {
        ((Button)findViewById(R.id.btn_left)).setOnClickListener(this);
        ((TableRow)findViewById(R.id.st_account_facebook)).setOnClickListener(this);
        ((TableRow)findViewById(R.id.st_account_twitter)).setOnClickListener(this);
        ((TableRow)findViewById(R.id.st_account_instagram)).setOnClickListener(this);
        ((TableRow)findViewById(R.id.st_account_line)).setOnClickListener(this);
    }


    @Override
    public void showWebPage(String url) {
        openWebActivity(url);
    }

    @Override
    public void showConfirmDialog(String msg) {
        // Passes a new FollowUsDialogCallback, so OK calls the presenter's onConfirmFollow and
        // Cancel does nothing.
        AlertDialogHelper.showDialog(this, null, msg, getString(R.string.ok), getString(R.string.cancel), new FollowUsDialogCallback(this));
    }

    @Override
    public void onClick(View v) {
        //避免点击过快
        if (ClickGuard.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.st_account_facebook) {
            presenter.followFacebook();
        } else if (id == R.id.st_account_twitter) {
            presenter.followTwitter();
        } else if (id == R.id.st_account_instagram) {
            presenter.followInstagram();
        } else if (id == R.id.st_account_line) {
            // The presenter's followLine returns after a context check, so the Line message is the
            // dialog shown here.
            presenter.followLine();
            DialogUtil.showTwoButtonDialog(this, null,
                    getString(R.string.line_follow_us),
                    getString(R.string.line_btn_ok),
                    null, null, null, null, false);

        } else if (id == R.id.btn_left) {
            finish();

        }
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);





        setContentView(R.layout.share_account_login);
        // Created before the click listeners are attached, so every click handler finds a
        // presenter.
        presenter = new FollowUsPresenter(this, this);

        markActivityCalled();

    }

    @Override
    public void showNoNetworkError() {
        showNoNetworkAlert(this);
    }

    private void showNoNetworkAlert(Context context) {
        DialogUtil.showSingleButtonDialog(context, context.getString(R.string.prompt),
                context.getString(R.string.no_net_meassage), context
                .getString(R.string.ok), null, null, false);
    }

    @Override
    public void tryStartIntent(Intent intent, String webUrl) {
        // If no app can handle the intent, startActivity throws, and the catch opens the given web
        // address in WebActivity instead.
        try {
            startActivity(intent);
        } catch (Exception e) {

            openWebActivity( webUrl);
        }
    }



}
