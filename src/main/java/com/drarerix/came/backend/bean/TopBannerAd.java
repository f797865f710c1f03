package com.drarerix.came.backend.bean;

/**
 * A banner at the top of the home page. A top ad (isTop) competes with the other top ads by weight,
 * which is weightBefore until the user has seen it and weightAfter since. pictureB is its picture,
 * video an optional clip, and DataTestB the texts and layout for the banner tests.
 */
public class TopBannerAd extends BaseOperationAd {
    public String pictureB;
    public int adType;
    public TextInfo DataTestB = new TextInfo();
    private boolean isTop;
    private int weightBefore;
    private int weightAfter;
    private transient int weight;
    private int isVideo;
    private String video;
    private int bgColor;

    public boolean isTop() {
        return isTop;
    }

    public int getWeightBefore() {
        return weightBefore;
    }

    public int getWeightAfter() {
        return weightAfter;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getVideo() {
        return video;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * displayType picks the banner layout and d the test group; the texts fill it.
     */
    public static class TextInfo {
        public int displayType;
        public int d;
        public String title;
        public String subtitle;
        public String content;
    }
}
