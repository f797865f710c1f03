/*
 * Builds the ordered list of share buttons for the device's country, which it reads from
 * DeviceInfo. getShareTargets chooses by mode: MODE_SIMPLE gives a short list from
 * addCountryTargets, MODE_ALL gives a longer list from addShareTargets, and any other mode gives
 * an empty list. Each per-country helper appends ShareItems of display name, package name and
 * button background. The background comes from getButtonBackground, keyed by the channel name.
 * getShareIconRes is a separate name-to-icon lookup for a smaller set of channels, with the same
 * fallback drawable.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.text.TextUtils;

import com.meitu.countrylocation.LocationBean;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.ResUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseShareFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按国家提供分享渠道
 *
 */
public class ShareChannels {

    /**
     * Marker for the mode argument; it declares no members and lists no allowed values, so it does
     * not limit which int callers pass.
     */
    public @interface ShareMode {

    }

    /**
     * MODE_ORIGINAL matches neither branch in getShareTargets, so that mode returns an empty list.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_ORIGINAL = 1;
    public static final int MODE_SIMPLE = 2;

    public static List<BaseShareFragment.ShareItem> getShareTargets(final Context context, boolean isHDShare,
                                                                    @ShareMode int mode) {
        List<BaseShareFragment.ShareItem> list = new ArrayList<>();
        // The helpers switch on location.getCountry_code(); a switch on a null String throws
        // NullPointerException, so a location without a country code fails here.
        final LocationBean location = DeviceInfo.getLocation(context);
        if (mode == MODE_SIMPLE) {
            addCountryTargets(context, list, location);
        } else if (mode == MODE_ALL) {
            addShareTargets(context, list, location, isHDShare);
        }
        return list;
    }

    /**
     * Used for "BR" in addShareTargets: Instagram, Facebook, Twitter and WhatsApp, in that order.
     */
    private static void addBasicTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
        list.add(new BaseShareFragment.ShareItem("WhatsApp", "com.whatsapp", resolveButtonBg("WhatsApp")));
    }

    /**
     * Used for "CN". Both WeChat entries target the same package, and the Weibo item takes its
     * display name from a string resource but its background from the "Weibo" key.
     */
    private static void addChineseTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("WeChatMoments", "com.tencent.mm", resolveButtonBg("WeChatMoments")));
        list.add(new BaseShareFragment.ShareItem("WeChat", "com.tencent.mm", resolveButtonBg("WeChat")));
        list.add(new BaseShareFragment.ShareItem(ResUtil.getString(R.string.save_and_share_weibo),
                "com.sina.weibo", resolveButtonBg("Weibo")));
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
    }

    /**
     * Used for "JP". The Email item has a null package name.
     */
    private static void addJapanTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Email", null, resolveButtonBg("Email")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
    }

    private static void addKoreanTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("KakaoTalk", "com.kakao.talk", resolveButtonBg("KakaoTalk")));
        list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Email", null, resolveButtonBg("Email")));
    }

    /**
     * Used for "MY" in addShareTargets, giving that country the longest list here, with seven
     * items.
     */
    private static void addSouthAmericaTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("WhatsApp", "com.whatsapp", resolveButtonBg("WhatsApp")));
        list.add(new BaseShareFragment.ShareItem("WeChat", "com.tencent.mm", resolveButtonBg("WeChat")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
        list.add(new BaseShareFragment.ShareItem("Migme", "com.projectgoth", resolveButtonBg("Migme")));
    }

    /**
     * Used for "MX" in addShareTargets.
     */
    private static void addMalaysiaTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
        list.add(new BaseShareFragment.ShareItem("WhatsApp", "com.whatsapp", resolveButtonBg("WhatsApp")));
    }

    /**
     * Used for "SG" in addShareTargets, with WhatsApp first.
     */
    private static void addMexicoTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("WhatsApp", "com.whatsapp", resolveButtonBg("WhatsApp")));
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("WeChat", "com.tencent.mm", resolveButtonBg("WeChat")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
    }

    /**
     * Used for any country code not listed in addShareTargets.
     */
    private static void addSingaporeTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
        list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
        list.add(new BaseShareFragment.ShareItem("Migme", "com.projectgoth", resolveButtonBg("Migme")));
    }

    /**
     * Appends the short list for MODE_SIMPLE to the caller's list and returns that same list.
     * Because useMessenger is false, only the non-Facebook items of each branch are added.
     */
    private static List<BaseShareFragment.ShareItem> addCountryTargets(final Context context, List<BaseShareFragment.ShareItem> list,
                                                                       final LocationBean location) {
        String country = location.getCountry_code();
        // always false: Facebook is never added here
        boolean useMessenger = false;
        // Country codes are matched case-sensitively. Example: "JP" appends Instagram, Line and
        // C_CHANNEL, 3 items. "US", "MX", "BR" and "CN" get Instagram and WhatsApp, and every
        // other code gets Instagram and Line.
        switch (country) {
            case "US":
            case "MX":
            case "BR":
            case "CN":
                list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
                if (useMessenger) {
                    list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
                }
                list.add(new BaseShareFragment.ShareItem("WhatsApp", "com.whatsapp", resolveButtonBg("WhatsApp")));
                break;
            case "JP":
                list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
                if (useMessenger) {
                    list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
                }
                list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
                list.add(new BaseShareFragment.ShareItem("C_CHANNEL", "tv.cchan.harajuku", resolveButtonBg("C_CHANNEL")));
                break;
            case "MY":
            case "SG":
            case "KR":
                if (useMessenger) {
                    list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
                }
                list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
                list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
                break;
            default:
                list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
                if (useMessenger) {
                    list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
                }
                list.add(new BaseShareFragment.ShareItem("Line", "jp.naver.line.android", resolveButtonBg("Line")));
                break;
        }
        return list;
    }

    /**
     * Only six channel names have their own icon; null, empty or any other name, for example
     * "WeChat" or "Email", returns the generic "more" drawable.
     */
    public static int getShareIconRes(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Facebook":
                    return R.drawable.web_share_facebook_normal;
                case "Twitter":
                    return R.drawable.web_share_twitter_normal;
                case "Instagram":
                    return R.drawable.web_share_ins_normal;
                case "KakaoTalk":
                    return R.drawable.web_share_kakao_normal;
                case "WhatsApp":
                    return R.drawable.web_share_whatsapp_normal;
                case "Line":
                    return R.drawable.web_share_line_normal;

            }
        }
        return R.drawable.new_share_more_btn_bg_new;
    }

    /**
     * Single point through which every item in this class gets its background, delegating to
     * getButtonBackground.
     */
    private static int resolveButtonBg(String channel) {
        return getButtonBackground(channel);
    }

    /**
     * 按国家添加分享渠道
     * @param context
     * @param list
     * @param location
     * @param isHDShare
     * @return
     */
    public static List<BaseShareFragment.ShareItem> addShareTargets(final Context context, List<BaseShareFragment.ShareItem> list,
                                                                    final LocationBean location, boolean isHDShare) {
        // The HD item is added before any country items, so when isHDShare is true it is always at
        // index 0. Example: "CN" with isHDShare true gives 6 items: hd_share, WeChatMoments,
        // WeChat, the Weibo item, Instagram, Facebook.
        if (isHDShare) {
            list.add(new BaseShareFragment.ShareItem("hd_share", null, resolveButtonBg("hd_share")));
        }
        String country = location.getCountry_code();
        // Each case calls one helper, and the helper's name does not always match the country; the
        // lists actually added are the ones described on each helper.
        switch (country) {
            case "US":
                addDefaultTargets(list);
                break;
            case "BR":
                addBasicTargets(list);
                break;
            case "MX":
                addMalaysiaTargets(list);
                break;
            case "CN":
                addChineseTargets(list);
                break;
            case "KR":
                addKoreanTargets(list);
                break;
            case "JP":
                addJapanTargets(list);
                break;
            case "SG":
                addMexicoTargets(list);
                break;
            case "MY":
                addSouthAmericaTargets(list);
                break;
            default:
                addSingaporeTargets(list);
                break;
        }
        return list;
    }

    /**
     * Used for "US": the same four channels in the same order as the "BR" list.
     */
    private static void addDefaultTargets(List<BaseShareFragment.ShareItem> list) {
        list.add(new BaseShareFragment.ShareItem("Instagram", "com.instagram.android", resolveButtonBg("Instagram")));
        list.add(new BaseShareFragment.ShareItem("Facebook", "com.facebook.katana", resolveButtonBg("Facebook")));
        list.add(new BaseShareFragment.ShareItem("Twitter", "com.twitter.android", resolveButtonBg("Twitter")));
        list.add(new BaseShareFragment.ShareItem("WhatsApp", "com.whatsapp", resolveButtonBg("WhatsApp")));
    }

    /**
     * Starts from the "more" drawable, so null, empty and unknown names all keep it. Matching is
     * exact and case-sensitive; "facebook" falls back while "Facebook" gets its own drawable.
     * "More" maps explicitly to the same default.
     */
    public static int getButtonBackground(String type) {
        int res = R.drawable.new_share_more_btn_bg_new;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Facebook":
                    res = R.drawable.new_share_facebook_btn_bg_new;
                    break;
                case "KakaoTalk":
                    res = R.drawable.new_share_kakaotalk_btn_bg_new;
                    break;
                case "Twitter":
                    res = R.drawable.new_share_twitter_btn_bg_new;
                    break;
                case "Instagram":
                    res = R.drawable.new_share_instagram_btn_bg_new;
                    break;
                case "WhatsApp":
                    res = R.drawable.new_share_whatsapp_btn_bg_new;
                    break;
                case "Line":
                    res = R.drawable.new_share_line_btn_bg_new;
                    break;
                case "WeChatMoments":
                    res = R.drawable.new_share_wechat_moments_btn_bg_new;
                    break;
                case "WeChat":
                    res = R.drawable.new_share_wechat_btn_bg_new;
                    break;
                case "Migme":
                    res = R.drawable.new_share_migme_btn_bg_new;
                    break;
                case "C_CHANNEL":
                    res = R.drawable.new_share_c_channel_btn_bg_new;
                    break;
                case "hd_share":
                    res = R.drawable.hd_share_icon;
                    break;
                case "Weibo":
                    res = R.drawable.new_share_weibo_btn_bg_new;
                    break;
                case "Email":
                    res = R.drawable.new_share_email_btn_bg_new;
                    break;
                case "More":
                    res = R.drawable.new_share_more_btn_bg_new;
                    break;
                case "AD":
                    res = R.drawable.share_surprise_btn_bg_new;
                    break;
            }
        }
        return res;
    }
}
