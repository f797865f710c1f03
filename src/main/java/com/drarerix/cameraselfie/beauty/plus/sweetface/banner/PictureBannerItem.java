/*
 * Banner backed by a TopBannerAd. The constructor derives a layout type code and a screen-sized
 * Glide image request from the ad's fields, and getPictureUrl adds a width parameter to the
 * picture URL. A click opens the ad's link: openLink sends deep links to DeepLinkRouter and other
 * links, after a network check, to WebActivity or an external viewer.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.backend.bean.TopBannerAd;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.common.ToastHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;

import common.data.holder.AppDataHolder;

public class PictureBannerItem extends BannerItem {

	private String pictureUrl;
	private String videoUrl;
	private TopBannerAd bannerAd;
	private int bannerType;
	private com.bumptech.glide.request.RequestOptions imageRequest;

	public PictureBannerItem(TopBannerAd bannerAd) {
		super();
		this.pictureUrl = bannerAd.pictureB;
		this.bannerAd = bannerAd;
		// Read before any branch, so DataTestB must be non-null even when adType is 1.
		int testGroup = bannerAd.DataTestB.d;

		// adType 1 is tested first and overrides the test group. Otherwise groups 2, 3, 4 and 5
		// map to types 8, 7, 5 and 6, and any other value maps to 9.
		int screenWidth = DisplayUtil.getScreenWidth();
		int width = 0;
		int height= 0;
		// 按屏幕宽度与设计稿比例计算请求的图片尺寸
		if(bannerAd.adType == 1) {
			bannerType = 10;
			width = screenWidth * 335 / 375;
			float imageWidthSource = 309.2f;
			float imageHeightSource = 279.2f;
			// Example at 1080 wide: width 1080 * 335 / 375 = 964, and height (int)(1080 * 309.2 /
			// 375) = 890, then 890 * 279.2 / 309.2 truncated to 803.
			height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
		} else if (testGroup == 2) {
			bannerType = 8;
			float imageWidthSource = 361.5f;
			float imageHeightSource = 331.5f;
			// Example at 1080 wide: 1041 * 331.5 / 361.5 gives height 954, with width 964.
			height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
			width = screenWidth * 335 / 375;
		} else if (testGroup == 3) {
			bannerType = 7;
			float imageWidthSource = 361.5f;
			float imageHeightSource = 331.5f;
			height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
			width = screenWidth * 335 / 375;
		} else if (testGroup == 4) {
			bannerType = 5;
			float imageWidthSource = 361.5f;
			float imageHeightSource = 331.5f;
			height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
			width = screenWidth * 335 / 375;
		} else if (testGroup == 5) {
			bannerType = 6;
			float imageWidthSource = 361.5f;
			float imageHeightSource = 331.5f;
			height = (int) ((int) (screenWidth * imageWidthSource / 375) * imageHeightSource / imageWidthSource);
			width = screenWidth * 335 / 375;
		} else {
			bannerType = 9;
			width = screenWidth * 335 / 375;
			// Same 361.5 base but a 339 height: 1080 wide gives 1041 * 339 / 361.5 = 976.
			height = (int) ((int) (screenWidth * 361.5f / 375) * 339 / 361.5f);
		}
		imageRequest = ImageLoaderProxy.getInstance().getBannerRequestOptions().clone().override(width, height);
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	@Override
	public int getType() {
		return bannerType;
	}

	/**
	 * The size parameter is added on every call, and the stored URL stays unchanged.
	 */
	public String getPictureUrl() {
		return addImageSizeParam(pictureUrl);
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public com.bumptech.glide.request.RequestOptions getImageRequest() {
		return imageRequest;
	}

	public TopBannerAd getBannerAd() {
		return bannerAd;
	}

	@Override
	public void onClick(Activity activity) {
		openLink(activity, bannerAd.getLinkTarget(), null
				, bannerAd.getLink(), bannerAd.getId(), "home_ad4");
	}

	public void openLink(Activity activity, int type,
						 String title, String url, int id, String from) {
		// An empty or null URL does nothing.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Deep links skip the network check; only other URLs need checkNetwork to return 1.
		if (AppDataHolder.isDeepLink(url)) {
			DeepLinkRouter.open(activity, Uri.parse(url), true);
		} else {
			int networkType = com.meitu.library.util.net.NetworkUtil.checkNetwork(activity);
			if (networkType != 1) {
				NetworkErrorHelper.showNetworkError(activity, networkType);
				return;
			}
			Intent intent = new Intent();
			// Type 1 opens WebActivity with url, id, from and an optional title. Types 2 and 3 ask
			// the system to view the URI and show a toast if that throws. Any other value does
			// nothing.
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
}
