package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.AdvertService;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.hwbusinesskit.core.bean.AdData;
import com.meitu.library.application.BaseApplication;

/**
 * The app's advert service: shows the ad SDK's ad of a placement, and makes the home banner's
 * advert from the ad of the top banner slot.
 */
public class AdvertServiceImpl extends AdvertService implements HomeAdvertProvider {

    @Override
    public void showAdvert(Context context, int i, String placement) {
        AdData ad = AdSdk.getAd(placement);
        if (ad != null) {
            AdSdk.show(context, ad);
        }
        AdSdk.load(placement);
    }

    @Override
    public HomeAdvert getAdvert(int maxCount) {
        String slot = BaseApplication.getApplication().getString(R.string.ad_slot_banner_topbanner);
        AdData ad = maxCount > 0 ? AdSdk.getAd(slot) : null;
        if (ad == null) {
            AdSdk.load(slot);
            return null;
        }
        return new HomeAdvert(HomeAdvert.TYPE_NETWORK, 0, 0, null, ad.getImageUrl(), null, 0, 0, null, 0);
    }
}
