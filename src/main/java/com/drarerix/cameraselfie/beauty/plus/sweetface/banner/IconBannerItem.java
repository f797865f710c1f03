/*
 * Banner entry described by icon, title and description resource ids, with type code 2 and a click
 * that does nothing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class IconBannerItem extends BannerItem {

	@DrawableRes
	protected int iconRes;
	@StringRes
	private int titleRes;
	@StringRes
	private int descriptionRes;

	@DrawableRes
	public int getIconRes() {
		return iconRes;
	}

	@StringRes
	public int getDescriptionRes() {
		return descriptionRes;
	}

	/**
	 * Defaults to the icon drawable; subclasses override it to choose a different background.
	 */
	@DrawableRes
	public int getBackgroundRes() {
		return iconRes;
	}

	@StringRes
	public int getTitleRes() {
		return titleRes;
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void onClick(Activity context) {
		return;
	}
}
