/*
 * Built-in promotional banner whose content is fixed by a type constant. The constructor picks a
 * deep link, icon, title, description and button text, and for the two image types it also
 * prepares Glide options sized to the screen. A click routes the stored link through
 * DeepLinkRouter. getType always returns 3, while getCardType returns the constructor's type
 * constant.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meitu.library.util.display.DisplayUtil;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;

public class OperationBannerItem extends BannerItem {

	/**
	 * Values for the constructor's type argument. Any value other than TYPE_MEIYAN or TYPE_ZIPAI
	 * takes the last branch, not only TYPE_DEFAULT.
	 */
	public static final int TYPE_ZIPAI = 0x1;
	public static final int TYPE_MEIYAN = 0x2;
	public static final int TYPE_DEFAULT = 0x3;
	public static final String AR_MODE_URL = "beautyplus://zipai?mode=ar&item=500016";
	public static final String MEIYAN_URL = "beautyplus://meiyan";
	public static final String ZIPAI_URL = "beautyplus://zipai";

	@StringRes
	private int buttonTextRes;

	private String linkUrl;

	@BannerType
	private int type;
	@DrawableRes
	private int iconRes;
	@StringRes
	private int titleRes;
	@StringRes
	private int descriptionRes;

	private com.bumptech.glide.request.RequestOptions imageRequest;

	@BannerType
	public int getCardType() {
		return type;
	}

	public OperationBannerItem(@BannerType int type, boolean isDefaultBanner) {
		this.type = type;
		int screenWidth = DisplayUtil.getScreenWidth();
		if (type == TYPE_MEIYAN) {
			linkUrl = MEIYAN_URL;
			iconRes = R.drawable.home_operation_groupb2;
			titleRes = R.string.operation_beauty_title;
			descriptionRes = R.string.operation_beauty_content;
			buttonTextRes = R.string.go_beauty_people;
			int width = screenWidth * 335 / 375;
			float imageWidthSource = 369f;
			float imageHeightSource = 338.6f;
			// The width is scaled from a 375-wide layout, and the height keeps the source image's
			// aspect ratio. Example: 1080 wide gives width 964 and height 974 (1062 * 338.6 / 369,
			// truncated).
			int height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
			// clone() comes first, so override() changes only the copy.
			imageRequest = ImageLoaderProxy.getInstance().getBannerRequestOptions().clone().override(width, height);
		} else if (type == TYPE_ZIPAI) {
			linkUrl = ZIPAI_URL;
			iconRes = R.drawable.home_operation_groupb1;
			titleRes = R.string.operation_skin_camera;
			descriptionRes = R.string.operation_camera_content;
			buttonTextRes = R.string.go_take_pic;
			int width = screenWidth * 335 / 375;
			float imageWidthSource = 369f;
			float imageHeightSource = 338.6f;
			int height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
			imageRequest = ImageLoaderProxy.getInstance().getBannerRequestOptions().clone().override(width, height);
		} else {
			// This branch sets no imageRequest, so getImageRequest returns null for it.
			linkUrl = AR_MODE_URL;
			titleRes = R.string.dynamic_sticker;
			descriptionRes = R.string.fun_start_now;
			buttonTextRes = R.string.go_take_pic;
			// isDefaultBanner matters only here, where it chooses between two default drawables.
			if (isDefaultBanner) {
				iconRes = R.drawable.home_default;
			} else {
				iconRes = R.drawable.home_banner_default;
			}

		}
	}

	@Override
	public void onClick(Activity context) {
		DeepLinkRouter.open(context, Uri.parse(linkUrl), true);
	}

	@StringRes
	public int getDescriptionRes() {
		return descriptionRes;
	}

	@DrawableRes
	public int getIconRes() {
		return iconRes;
	}

	/**
	 * Replaces the icon chosen by the constructor.
	 */
	public void setIconRes(@DrawableRes int iconRes) {
		this.iconRes = iconRes;
	}

	public com.bumptech.glide.request.RequestOptions getImageRequest() {
		return imageRequest;
	}

	@StringRes
	public int getButtonTextRes() {
		return buttonTextRes;
	}

	@StringRes
	public int getTitleRes() {
		return titleRes;
	}

	@Override
	public int getType() {
		return 3;
	}

	@interface BannerType {

	}

}
