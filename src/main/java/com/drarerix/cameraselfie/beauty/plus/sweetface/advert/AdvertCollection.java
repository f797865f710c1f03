/*
 * A serializable wrapper around a list of ShareAdvert objects, held in share_ad and read or
 * replaced as a whole.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvertCollection implements Serializable {

    private ArrayList<ShareAdvert> share_ad;

    public ArrayList<ShareAdvert> getShareAd() {
        return share_ad;
    }

    public void setShareAd(ArrayList<ShareAdvert> share_ad) {
        this.share_ad = share_ad;
    }
}
