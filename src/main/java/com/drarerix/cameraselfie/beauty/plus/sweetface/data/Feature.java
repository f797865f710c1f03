package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

/**
 * A home screen feature banner: its picture and whether it is a commercial advert (isComl 1).
 */
public class Feature {
    private String url;
    private int isComl;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsComl(int isComl) {
        this.isComl = isComl;
    }
}
