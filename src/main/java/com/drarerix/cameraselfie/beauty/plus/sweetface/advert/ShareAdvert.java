/*
 * An advert shown after the user shares. It adds a title, description, icon URL with a local icon
 * path, button text and page position to BaseAdvert, plus a shown flag held only in memory.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

/**
 * 用户分享以后弹出的广告的数据结构
 */
public class ShareAdvert extends BaseAdvert {

    /**
     * String codes meant to be compared with ad_page. The ad_page comment lists 1 to 3, and "4" is
     * also defined here as PAGE_TYPE_SCRAWL.
     */
    public static final String PAGE_TYPE_CAMERA = "1";

    public static final String PAGE_TYPE_EDIT = "2";

    public static final String PAGE_TYPE_VIDEO = "3";

    public static final String PAGE_TYPE_SCRAWL = "4";


    /**
     * Starts false and changes only through setHasShowed.
     */
    private boolean hasShowed = false;

    /**
     * 标题
     */
    private String title;

    /**
     * 副标题
     */
    private String description;

    /**
     * icon地址
     */
    private String icon;

    /**
     * 需要下载的icon本地的地址
     */
    private String iconPath;

    /**
     * 按钮文字
     */
    private String button_text;

    /**
     * 广告位置(拍照模式：1;美化图片模式：2;美化视频模式：3)
     */
    private String ad_page;

    public String getAdPage() {
        return ad_page;
    }

    public String getButtonText() {
        return button_text;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasShowed() {
        return hasShowed;
    }

    public void setAdPage(String ad_page) {
        this.ad_page = ad_page;
    }

    public void setButtonText(String button_text) {
        this.button_text = button_text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasShowed(boolean hasShowed) {
        this.hasShowed = hasShowed;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
