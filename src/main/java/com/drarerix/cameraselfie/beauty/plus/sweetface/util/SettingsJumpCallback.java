/*
 * Handles the two buttons of a CommonDialog: either one can finish the activity, and the positive
 * one also opens a system settings screen chosen by the type code and the SDK level.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.drarerix.came.util.CommonDialog;

/**
 * 跳转到系统设置的回调
 */
final class SettingsJumpCallback implements CommonDialog.DialogListener {
	final boolean finishOnAction;
	final Activity activity;
	final int settingsType;

	SettingsJumpCallback(boolean finishOnAction, Activity activity, int settingsType) {
		this.finishOnAction = finishOnAction;
		this.activity = activity;
		this.settingsType = settingsType;
	}

	@Override
	public void onNegative() {
		if (finishOnAction) {
			activity.finish();
		}
	}

	@Override
	public void onPositive() {
		if (finishOnAction) {
			activity.finish();
		}
		// Only -5 is checked; for any other type, SDK 10 and below gets wireless settings and
		// newer systems the main settings page, each with request code 0.
		if (settingsType == -5) { // 跳转到APN设置
			activity.startActivityForResult(new Intent(Settings.ACTION_APN_SETTINGS), 0);
		} else if (Build.VERSION.SDK_INT <= 10) { // 跳转到无线设置页面
			activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
		} else { // 跳转到系统设置页面
			activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
		}
	}
}
