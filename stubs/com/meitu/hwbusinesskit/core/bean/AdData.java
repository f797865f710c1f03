// Stand-in for the outside ad SDK's (hwbusinesskit) ad record; the stand-in SDK delivers no ads.
package com.meitu.hwbusinesskit.core.bean;

public class AdData {

    private String imageUrl;

    /** The address of the ad's picture. */
    public String getImageUrl() {
        return imageUrl;
    }
}
