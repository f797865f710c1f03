/*
 * Banner entry of type 4 that holds display state flags, a title, subtitle and URL, and a random
 * pick of paired text resources. getRandomTextIds caches its pair until it is asked for a new one.
 * A click delegates to the wrapped IconBannerItem when the item is clickable and one is set;
 * otherwise it opens AR_MODE_URL.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.net.Uri;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;

import java.util.Random;

public class SelfieBannerItem extends BannerItem {

	/**
	 * Read in pairs by getRandomTextIds: index i (0 to 2) together with index i + 6.
	 */
	private static final int[] textResIds = {
			R.string.today_surprise,
			R.string.editor_advise,
			R.string.sponsorship,
			R.string.today_surprise_content,
			R.string.editor_advise_content,
			R.string.ths_surpport_content,
			R.string.today_surprise_content_b,
			R.string.editor_advise_content_b,
			R.string.ths_surpport_content
	};

	private OperationBannerItem operation;
	private IconBannerItem bannerItem;
	private boolean loaded;
	private boolean visible;
	private boolean clickable;
	private boolean ready;
	private boolean expanded;
	private int [] cachedTextIds;

	/**
	 * Example: a draw of 1 returns {editor_advise, editor_advise_content_b}. The same array is
	 * returned until newId is true.
	 */
	public int[] getRandomTextIds(boolean newId){
		if(newId || cachedTextIds == null) {
			Random randGenerator = new Random();
			int idx = randGenerator.nextInt(3);
			cachedTextIds = new int[]{textResIds[idx], textResIds[idx + 6]};
		}
		return cachedTextIds;
	}

	private String title;
	private String subtitle;
	private String url;

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public IconBannerItem getBannerItem() {
		return bannerItem;
	}

	public OperationBannerItem getOperation() {
		return operation;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isClickable() {
		return clickable;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setTitle(String title1) {
		this.title = title1;
	}

	public void setUrl(String url1) {
		this.url = url1;
	}

	public String getUrl() {
		return url;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public int getType() {
		return 4;
	}

	@Override
	public void onClick(Activity context) {
		IconBannerItem bannerItem = getBannerItem();
		// A missing wrapped item and a non-clickable state both fall back to AR_MODE_URL rather
		// than doing nothing.
		if(!clickable|| bannerItem == null) {
			DeepLinkRouter.open(context, Uri.parse(OperationBannerItem.AR_MODE_URL), true);
		} else {
			// IconBannerItem's own onClick is empty, so only a subclass override has an effect
			// here.
			getBannerItem().onClick(context);
		}
	}
}
