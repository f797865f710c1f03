/*
 * A home-screen advert. It adds a type (default, network or function), a second picture, an
 * after-show weight flag, is_coml and an equipment type to BaseAdvert. A new object starts with
 * type TYPE_NETWORK, not TYPE_DEFAULT.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

public class HomeAdvert extends BaseAdvert {

    /**
     * 默认类型的广告
     */
    public static final int TYPE_DEFAULT = 0;

    /**
     * 首页网络广告
     */
    public static final int TYPE_NETWORK = 1;

    /**
     * 首页功能广告
     */
    public static final int TYPE_FUNCTION = 2;

    private static final long serialVersionUID = 1L;

    /**
     * @see #TYPE_DEFAULT
     * @see #TYPE_NETWORK
     * @see #TYPE_FUNCTION
     */
    private int type = TYPE_NETWORK;

    private String picture_new;

    /**
     * Starts false and changes only through setIsAfterShowWeight; neither constructor sets it.
     */
    private boolean isAfterShowWeight = false;

    private int is_coml;

    /**
     * Has a getter but no setter here, so it stays 0 unless it is filled by deserialization.
     */
    private int equipment_type = 0;

    public int getEquipmentType() {
        return equipment_type;
    }

    public int getIsComl() {
        return is_coml;
    }

    public String getPictureNew() {
        return picture_new;
    }

    public int getType() {
        return type;
    }

    public boolean isAfterShowWeight() {
        return isAfterShowWeight;
    }

    public void setIsAfterShowWeight(boolean isAfterShowWeight) {
        this.isAfterShowWeight = isAfterShowWeight;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves type at TYPE_NETWORK (1) and every other field at its default.
     */
    public HomeAdvert() {
        super();
    }

    /**
     * Sets type and nine fields. id, ad_type, the channel fields, ad_version_type, equipment_type
     * and isAfterShowWeight keep their defaults.
     */
    public HomeAdvert(int type, int ad_version, int after_action, String picture, String imgPath, String url, int ad_weight, int ad_weight_after, String picture_new, int is_coml) {
        super();
        this.type = type;

        this.ad_version = ad_version;
        this.after_action = after_action;
        this.picture = picture;
        this.imgPath = imgPath;
        this.url = url;
        this.ad_weight = ad_weight;
        this.ad_weight_after = ad_weight_after;

        this.picture_new = picture_new;
        this.is_coml = is_coml;
    }

}
