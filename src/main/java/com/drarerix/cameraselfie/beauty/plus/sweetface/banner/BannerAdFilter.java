/*
 * Chooses one pinned ("top") banner ad by a weighted random draw and moves it to the front of the
 * banner list. filter collects the pinned ads into topAds, sets each ad's weight according to
 * whether its id was already shown, and sums the weights into totalWeight. pickByWeight then maps
 * a random number onto consecutive weight ranges. pickAd draws again from the ads kept by the last
 * filter call.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.backend.bean.TopBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 横幅广告轮播策略，权重策略
 */

public class BannerAdFilter {
	// 置顶广告集合
	private List<TopBannerAd> topAds = new ArrayList<TopBannerAd>();
	// 总权重
	private int totalWeight = 0;

	/**
	 * Changes dataList in place. A null list returns before the reset, which leaves the previous
	 * topAds for pickAd. Example: [A top w3, B, C top w1] gives ranges A [0,3) and C [3,4); a draw
	 * of 3 picks C, and the result is [C, B].
	 */
	public void filter(List<TopBannerAd> dataList, List<Integer> shownAds) {
		if (null == dataList) {
			return;
		}
		totalWeight = 0;
		topAds.clear();
		Debug.b("ADFilter", "=========start=======");
		Debug.b("ADFilter", "处理前集合大小=" + dataList.size());

		if (shownAds != null) {
			Debug.b("ADFilter", "已经显示过的ID=" + shownAds);
		}
		if (!dataList.isEmpty()) {
			for (TopBannerAd tba : dataList) {
				if (tba.isTop()) {
					applyShownWeight(shownAds, tba);
					totalWeight += tba.getWeight();
					topAds.add(tba);
				}
			}
		}

		TopBannerAd sbd = pickByWeight();

		// With a single pinned ad nothing is drawn, and that ad stays where it was.
		if (!topAds.isEmpty() && topAds.size() > 1) {
			dataList.removeAll(topAds);
		}

		if (null != sbd) {
			dataList.add(0, sbd);
		}

		Debug.b("ADFilter", "处理后集合大小=" + dataList.size());
		Debug.b("ADFilter", "=========end=======");

	}

	/**
	 * 根据是否展示过应用展示前或展示后的权重
	 */
	private void applyShownWeight(List<Integer> shownList, TopBannerAd tba) {
		if (null == shownList || shownList.isEmpty()) {
			Debug.b("ADFilter", "id =" + tba.getId() + "是否展示过：" + "否 " + "展示前权重：" + tba.getWeightBefore());
			tba.setWeight(tba.getWeightBefore());
		} else {
			if (containsId(shownList, tba.getId())) {
				Debug.b("ADFilter", "id =" + tba.getId() + "是否展示过：" + "是 " + "展示后权重：" + tba.getWeightAfter());
				tba.setWeight(tba.getWeightAfter());
			} else {
				Debug.b("ADFilter", "id =" + tba.getId() + "是否展示过：" + "否 " + "展示前权重：" + tba.getWeightBefore());
				tba.setWeight(tba.getWeightBefore());
			}
		}
	}

	/**
	 * 权重调度
	 */
	private TopBannerAd pickByWeight() {
		// The draw falls in 0..totalWeight-1. An ad of weight 0 has an empty range and is never
		// picked, and a total of zero returns null.
		int currentRandom = this.randomBelow(totalWeight);
		Debug.b("ADFilter", "总权重=" + String.valueOf(totalWeight));
		Debug.b("ADFilter", "当前随机数" + String.valueOf(currentRandom));
		if (topAds.size() > 1) {
			int leastMargin = 0;
			for (int i = 0; i < topAds.size(); i++) {
				Debug.b("ADFilter", "topID =" + topAds.get(i).getId() + "命中范围=+{" + leastMargin + ","
						+ (topAds.get(i).getWeight() + leastMargin) + "}");
				// 位置+大小
				boolean isInnerStage = currentRandom >= leastMargin && currentRandom < topAds.get(i).getWeight() + leastMargin;
				leastMargin += topAds.get(i).getWeight();
				if (isInnerStage) {
					Debug.b("ADFilter", "命中：ADFilter: id=" + topAds.get(i).getId() + " 权重：" + topAds.get(i).getWeight());
					return topAds.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Only recomputes the weights for the current shown list. It returns null unless the last
	 * filter kept at least two pinned ads.
	 */
	public TopBannerAd pickAd(List<Integer> shownAds) {
		if (null != topAds && topAds.size() > 1) {
			totalWeight = 0;
			for (int i = 0; i < topAds.size(); i++) {
				applyShownWeight(shownAds, topAds.get(i));
				totalWeight += topAds.get(i).getWeight();
			}
		}
		TopBannerAd sbd = pickByWeight();
		return sbd;
	}

	private int randomBelow(int max) {
		return (int) (Math.random() * max + 0);
	}

	/**
	 * Compares by value, because each Integer entry is unboxed to int.
	 */
	private boolean containsId(List<Integer> shownAds, int adId) {
		for (int j = 0; j < shownAds.size(); j++) {
			if (shownAds.get(j) == adId) {
				return true;
			}
		}
		return false;
	}

}
