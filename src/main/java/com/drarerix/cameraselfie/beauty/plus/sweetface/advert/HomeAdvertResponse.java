/*
 * A response mapped by Gson with three HomeAdvert lists, each bound to its JSON key through
 * SerializedName. A key missing from the JSON leaves its list null.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeAdvertResponse {

    /**
     * 推广广告
     */
    @SerializedName("promotion_ad")
    public List<HomeAdvert> promotionAd;

    /**
     * 运营广告
     */
    @SerializedName("filter_operation")
    public List<HomeAdvert> filterOperation;

    /**
     * 首页大图广告
     */
    @SerializedName("home_big_picture_ad")
    public List<HomeAdvert> homeBigPictureAd;
}
