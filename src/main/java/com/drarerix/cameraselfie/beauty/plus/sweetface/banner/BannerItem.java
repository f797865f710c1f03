/*
 * Base for home banner entries: it holds a selection flag, leaves the type code and click action
 * to subclasses, and rewrites some picture URLs to request a width sized to the screen.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.util.Log;

import com.meitu.library.util.display.DisplayUtil;

public abstract class BannerItem {
	private boolean selected;

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public abstract int getType();
	public abstract void onClick(Activity context);

	/**
	 * Only URLs containing the checked host string are changed. Example: 720 wide gives scale 2
	 * and width 640, 540 gives 480, and anything wider than 1080 adds nothing.
	 */
	public static String addImageSizeParam(String picUrl) {
		if (picUrl.contains("meitudata.com")) {
			int screenWidth = DisplayUtil.getScreenWidth();

			if (screenWidth <= 1080) { // 根据设备屏幕宽度计算请求的图片宽度
				float scale;

				if (screenWidth <= 540) {
					scale = 1.5f;
				} else if (screenWidth <= 720) {
					scale = 2;
				} else {
					scale = 3;
				}
				picUrl = picUrl + "?imageView2/2/w/" + Math.round(320 * scale);
			}

			Log.v("BannerPictureUrl", picUrl);
		}

		return picUrl;
	}
}
