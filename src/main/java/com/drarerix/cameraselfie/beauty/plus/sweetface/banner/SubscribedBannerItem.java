/*
 * Icon banner with type code 12 whose background and click depend on the subscription flag in
 * BillingPrefs, read again on every call.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.support.annotation.DrawableRes;

import com.drarerix.came.util.common.ToastUtil;

import common.data.prefs.BillingPrefs;

public class SubscribedBannerItem extends IconBannerItem {

	@DrawableRes
	private int subscribedIconRes;

	@Override
	public void onClick(Activity context) {
		// Non-subscribers get no reaction to a click.
		if (BillingPrefs.isSubscribed()) {
			ToastUtil.show(context, "banner订阅默认图");
		}
	}

	@DrawableRes
	@Override
	public int getBackgroundRes() {
		if (BillingPrefs.isSubscribed()) {
			return subscribedIconRes;
		} else {
			return iconRes;
		}
	}

	@Override
	public int getType() {
		return 12;
	}

}
