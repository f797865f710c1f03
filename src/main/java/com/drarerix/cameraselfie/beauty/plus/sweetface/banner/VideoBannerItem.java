/*
 * Video banner backed by a TopBannerAd, with type code 13 and mutable playback state in public
 * fields. The constructor and reset both pick the A/B variant flag and one of two tip texts. reset
 * also returns paused, cover, mute, index, duration and finished to their start values. Clicks go
 * through openLink, which behaves as in PictureBannerItem.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.backend.bean.TopBannerAd;
import com.drarerix.came.util.common.ToastHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;

import common.data.holder.AppDataHolder;

import java.io.File;

public class VideoBannerItem extends BannerItem {

	/**
	 * These values match the openLink switch: 1 opens WebActivity, and 2 starts an ACTION_VIEW
	 * intent.
	 */
	public static int TARGET_WEB = 1;
	public static int TARGET_BROWSER = 2;

	/**
	 * Built once when the class loads, under the external storage root.
	 */
	public static String VIDEO_DIR =
			Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/files"
					+ File.separator + "banner_video";

	public static int STATE_UNSET = -1;
	public static int STATE_FAILED = -2;
	public static int STATE_IDLE = 0;

	public TopBannerAd bannerAd;

	public int position;
	public int duration;
	public boolean playing;
	public boolean finished;
	public boolean muted;
	public String videoPath;
	/**
	 * Starts at -1, the same value that reset restores.
	 */
	public int currentIndex = -1;

	public boolean paused;
	public boolean showCover = true;

	public String timeText = "00:00";
	public boolean videoVariantA;
	public String tipText;

	public VideoBannerItem(TopBannerAd bannerAd) {
		this.bannerAd = bannerAd;

		if(AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_B.getCode())) {
			videoVariantA = false;
		}
		// Group A is checked last, so a device in both groups gets true. A device in neither group
		// keeps the default false.
		if(AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_A.getCode())) {
			videoVariantA = true;
		}

		// The tip depends on ActivityHome.sFirstLaunch at construction time.
		if(ActivityHome.sFirstLaunch) {
			tipText = "home键回来自动播放";
		} else {
			tipText = "回到首页自动播放";
		}
	}

	@Override
	public int getType() {
		return 13;
	}

	@Override
	public void onClick(Activity activity) {
		openLink(activity, bannerAd.getLinkTarget(), null
				, bannerAd.getLink(), bannerAd.getId(), "home_ad4");
	}

	public void openLink(Activity activity, int type,
						 String title, String url, int id, String from) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (AppDataHolder.isDeepLink(url)) {
			DeepLinkRouter.open(activity, Uri.parse(url), true);
		} else {
			int networkType = com.meitu.library.util.net.NetworkUtil.checkNetwork(activity);
			// Any network type other than 1 shows the error and stops.
			if (networkType != 1) {
				NetworkErrorHelper.showNetworkError(activity, networkType);
				return;
			}
			Intent intent = new Intent();
			switch (type) {
				case 1:
					intent.setClass(activity, WebActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("id", id);
					intent.putExtra("from", from);
					if (!TextUtils.isEmpty(title)) {
						intent.putExtra("title", title);
					}
					activity.startActivity(intent);
					break;
				case 2:
				// Types 2 and 3 share the view-intent path. A failure to start is logged and shown
				// as a toast.
				case 3:
					try {
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						activity.startActivity(intent);
					} catch (Exception e) {
						Debug.c(e);
						ToastHelper.show(activity, R.string.open_failed, Toast.LENGTH_LONG);
					}
					break;
			}
		}

	}

	/**
	 * Recomputes the tip text and the variant flag as the constructor does, but in neither group
	 * the flag keeps its current value. position, playing, videoPath and timeText are left as they
	 * are.
	 */
	public void reset() {

		if(AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_B.getCode())) {
			videoVariantA = false;
		}
		if(AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_A.getCode())) {
			videoVariantA = true;
		}

		if(ActivityHome.sFirstLaunch) {
			tipText = "home键回来自动播放";
		} else {
			tipText = "回到首页自动播放";
		}
		paused = false;
		showCover = true;
		muted = false;
		currentIndex = -1;
		duration = 0;
		finished = false;
	}
}
