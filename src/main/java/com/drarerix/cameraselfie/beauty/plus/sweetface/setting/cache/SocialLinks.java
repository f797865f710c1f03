/*
 * Picks Instagram, Facebook and Twitter page addresses for the device's country. Each getter reads
 * the country code from DeviceInfo's location and compares it with a fixed set of codes in their
 * upper- and lower-case forms. It returns the first match's regional link, or a global default
 * when nothing matches. The Instagram app variants use addresses with a "_u" path segment, while
 * the Facebook app variant reads its links from string resources.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache;

import android.content.Context;

import com.drarerix.came.util.DeviceInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class SocialLinks {
    public static final String INSTAGRAM_NAME = "instagram";
    public static final String FACEBOOK_NAME = "facebook";
    public static final String TWITTER_NAME = "twitter";
    /**
     * Regional Facebook pages, chosen by getFacebookUrl from the country code.
     */
    public static final String FACEBOOK_APP_URL = "https://www.facebook.com/GlowCam";
    public static final String FACEBOOK_INDONESIA_URL = "https://www.facebook.com/GlowCamIndonesia";
    public static final String FACEBOOK_INDIA_URL = "https://www.facebook.com/GlowCamIndia";
    public static final String FACEBOOK_THAILAND_URL = "https://www.facebook.com/GlowCamThailand";
    public static final String FACEBOOK_VIETNAM_URL = "https://www.facebook.com/GlowCamAppVietnam";
    public static final String FACEBOOK_SOUTH_KOREA_URL = "https://www.facebook.com/GlowCamSouthKorea";
    public static final String FACEBOOK_JAPAN_URL = "https://www.facebook.com/GlowCamJapan";
    public static final String FACEBOOK_PHILIPPINES_URL = "https://www.facebook.com/GlowCamPhilippines";
    /**
     * Global Facebook page used when no country matches; it holds the same value as
     * FACEBOOK_APP_URL.
     */
    public static final String FACEBOOK_URL = FACEBOOK_APP_URL;
    /**
     * Twitter has one global link with no country variants.
     */
    public static final String TWITTER_URL = "https://twitter.com/glowcamcom/";
    /**
     * Regional web profiles pair with the INSTAGRAM_APP_ constants below, which differ only by the
     * "_u" segment before the account name.
     */
    public static final String INSTAGRAM_JAPAN_URL = "https://www.instagram.com/glowcam_jp/";
    public static final String INSTAGRAM_KOREA_URL = "https://www.instagram.com/glowcam_kr/";
    public static final String INSTAGRAM_THAILAND_URL = "https://www.instagram.com/glowcam_th/";
    public static final String INSTAGRAM_INDONESIA_URL = "https://www.instagram.com/glowcam_id/";
    public static final String INSTAGRAM_INDIA_URL = "https://www.instagram.com/glowcam_in/";
    public static final String INSTAGRAM_PHILIPPINES_URL = "https://www.instagram.com/glowcam_ph/";
    public static final String INSTAGRAM_MALAYSIA_URL = "https://www.instagram.com/glowcam_my/";
    public static final String INSTAGRAM_APP_JAPAN_URL = "https://www.instagram.com/_u/glowcam_jp/";
    public static final String INSTAGRAM_APP_KOREA_URL = "https://www.instagram.com/_u/glowcam_kr/";
    public static final String INSTAGRAM_VIETNAM_URL = "https://www.instagram.com/glowcam_vn/";
    public static final String INSTAGRAM_BRAZIL_URL = "https://www.instagram.com/glowcam_br/";
    public static final String INSTAGRAM_APP_THAILAND_URL = "https://www.instagram.com/_u/glowcam_th/";
    public static final String INSTAGRAM_APP_INDONESIA_URL = "https://www.instagram.com/_u/glowcam_id/";
    public static final String INSTAGRAM_APP_INDIA_URL = "https://www.instagram.com/_u/glowcam_in/";
    public static final String INSTAGRAM_APP_PHILIPPINES_URL = "https://www.instagram.com/_u/glowcam_ph/";
    public static final String INSTAGRAM_APP_MALAYSIA_URL = "https://www.instagram.com/_u/glowcam_my/";
    public static final String INSTAGRAM_APP_VIETNAM_URL = "https://www.instagram.com/_u/glowcam_vn/";
    public static final String INSTAGRAM_APP_BRAZIL_URL = "https://www.instagram.com/_u/glowcam_br/";
    /**
     * Global fallbacks, returned when the country code matches none of the regional checks.
     */
    public static final String INSTAGRAM_APP_URL = "https://instagram.com/_u/glowcamapp";
    public static final String INSTAGRAM_URL = "https://www.instagram.com/glowcamapp/";

    /**
     * Every getter calls this once. If DeviceInfo ever yielded a null code, the first equals call
     * below would throw NullPointerException.
     */
    private static final String getCountryCode(Context context) {
        return DeviceInfo.getLocation(context).getCountry_code();
    }

    /**
     * Only all-upper or all-lower codes match, so "jp" and "JP" give the Japan link but "Jp" falls
     * through. The covered countries are Japan, Korea, Indonesia, Malaysia, Philippines, Vietnam,
     * Thailand, India and Brazil, and a code such as "US" ends at INSTAGRAM_APP_URL.
     */
    public static String getInstagramAppUrl(Context context) {
        String countryCode = getCountryCode(context);
        if (countryCode.equals("jp") || countryCode.equals("JP")) {
            return INSTAGRAM_APP_JAPAN_URL;
        }
        if (countryCode.equals("KR") || countryCode.equals("kr")) {
            return INSTAGRAM_APP_KOREA_URL;
        }
        if (countryCode.equals("ID") || countryCode.equals("id")) {
            return INSTAGRAM_APP_INDONESIA_URL;
        }
        if (countryCode.equals("my") || countryCode.equals("MY")) {
            return INSTAGRAM_APP_MALAYSIA_URL;
        }
        if (countryCode.equals("PH") || countryCode.equals("ph")) {
            return INSTAGRAM_APP_PHILIPPINES_URL;
        }
        if (countryCode.equals("VN") || countryCode.equals("vn")) {
            return INSTAGRAM_APP_VIETNAM_URL;
        }
        if (countryCode.equals("th") || countryCode.equals("TH")) {
            return INSTAGRAM_APP_THAILAND_URL;
        }
        if (countryCode.equals("IN") || countryCode.equals("in")) {
            return INSTAGRAM_APP_INDIA_URL;
        }
        // Brazil is the last regional check and is folded into the return.
        return (countryCode.equals("BR") || countryCode.equals("br")) ? INSTAGRAM_APP_BRAZIL_URL : INSTAGRAM_APP_URL;
    }

    /**
     * Reads the language from the resource configuration's locale rather than the country code the
     * other getters use.
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Links come from string resources rather than from the constants. Indonesia and the
     * Philippines share one resource, while Malaysia and Brazil have no case here and, like any
     * other code, get the default resource.
     */
    public static String getFacebookAppUrl(Context context) {
        String countryCode = getCountryCode(context);
        if (countryCode.equals("jp") || countryCode.equals("JP")) {
            return context.getString(R.string.facebook_app_japan_url);
        }
        if (countryCode.equals("KR") || countryCode.equals("kr")) {
            return context.getString(R.string.facebook_app_keroea_url);
        }
        if (countryCode.equals("IN") || countryCode.equals("in")) {
            return context.getString(R.string.facebook_app_meIndia_url);
        }
        if (countryCode.equals("ID") || countryCode.equals("id") || countryCode.equals("PH") || countryCode.equals("ph")) {
            return context.getString(R.string.facebook_app_indonesia_url);
        }
        if (countryCode.equals("VN") || countryCode.equals("vn")) {
            return context.getString(R.string.facebook_app_vietnam_url);
        }
        if (countryCode.equals("th") || countryCode.equals("TH")) {
            return context.getString(R.string.facebook_app_thailand_url);
        }
        return context.getString(R.string.facebook_app_attention_url);
    }

    /**
     * Same countries as getFacebookAppUrl but taken from the constants, and here the Philippines
     * has its own page. Malaysia and Brazil fall through to FACEBOOK_URL.
     */
    public static String getFacebookUrl(Context context) {
        String countryCode = getCountryCode(context);
        if (countryCode.equals("jp") || countryCode.equals("JP")) {
            return FACEBOOK_JAPAN_URL;
        }
        if (countryCode.equals("KR") || countryCode.equals("kr")) {
            return FACEBOOK_SOUTH_KOREA_URL;
        }
        if (countryCode.equals("IN") || countryCode.equals("in")) {
            return FACEBOOK_INDIA_URL;
        }
        if (countryCode.equals("ID") || countryCode.equals("id")) {
            return FACEBOOK_INDONESIA_URL;
        }
        if (countryCode.equals("PH") || countryCode.equals("ph")) {
            return FACEBOOK_PHILIPPINES_URL;
        }
        if (countryCode.equals("VN") || countryCode.equals("vn")) {
            return FACEBOOK_VIETNAM_URL;
        }
        if (countryCode.equals("th") || countryCode.equals("TH")) {
            return FACEBOOK_THAILAND_URL;
        }
        return FACEBOOK_URL;
    }

    /**
     * Web counterpart of getInstagramAppUrl with the same order of checks. For example, "br" gives
     * the Brazil profile and "fr" the global INSTAGRAM_URL.
     */
    public static String getInstagramUrl(Context context) {
        String countryCode = getCountryCode(context);
        if (countryCode.equals("jp") || countryCode.equals("JP")) {
            return INSTAGRAM_JAPAN_URL;
        }
        if (countryCode.equals("KR") || countryCode.equals("kr")) {
            return INSTAGRAM_KOREA_URL;
        }
        if (countryCode.equals("ID") || countryCode.equals("id")) {
            return INSTAGRAM_INDONESIA_URL;
        }
        if (countryCode.equals("my") || countryCode.equals("MY")) {
            return INSTAGRAM_MALAYSIA_URL;
        }
        if (countryCode.equals("PH") || countryCode.equals("ph")) {
            return INSTAGRAM_PHILIPPINES_URL;
        }
        if (countryCode.equals("VN") || countryCode.equals("vn")) {
            return INSTAGRAM_VIETNAM_URL;
        }
        if (countryCode.equals("th") || countryCode.equals("TH")) {
            return INSTAGRAM_THAILAND_URL;
        }
        if (countryCode.equals("IN") || countryCode.equals("in")) {
            return INSTAGRAM_INDIA_URL;
        }
        return (countryCode.equals("BR") || countryCode.equals("br")) ? INSTAGRAM_BRAZIL_URL : INSTAGRAM_URL;
    }
}
