/*
 * A serializable base for advert records. It holds an id, a link URL, a picture and a local image
 * path, an ad version and version type, an ad type, channel type and channel list, weights for
 * before and after showing, and an after action. The fields are protected, so subclasses such as
 * HomeAdvert assign them directly in their constructors.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import java.io.Serializable;

/**
 * 基础广告类
 */
public class BaseAdvert implements Serializable {

    public static final int COMIC_ADVERT_TYPE = 6;

    /**
     * Fixed so that serialized objects stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id 唯一标识
     */
    protected int id;

    protected String url;

    protected String picture;

    /**
     * Kept apart from picture; HomeAdvert's full constructor sets both.
     */
    protected String imgPath;
    /**
     * 广告版本
     */
    protected int ad_version;

    /**
     * 广告的类型
     */
    protected int ad_type = 0;

    /**
     * 广告渠道类型
     */
    protected int channel_type;

    /**
     * 广告渠道列表
     */
    protected String channel_list;

    /**
     * 展示权重
     */
    protected int ad_weight = 0;

    /**
     * 展示后权重
     */
    protected int ad_weight_after = 0;

    /**
     * Set through setAfterAction or by HomeAdvert's full constructor.
     */
    protected int after_action;

    /**
     * 版本类型
     */
    protected int ad_version_type;

    public int getAdVersion() {
        return ad_version;
    }


    public int getAdVersionType() {
        return ad_version_type;
    }

    public int getAdWeight() {
        return ad_weight;
    }

    public int getAdWeightAfter() {
        return ad_weight_after;
    }

    public int getAfterAction() {
        return after_action;
    }

    public String getChannelList() {
        return channel_list;
    }

    public int getChannelType() {
        return channel_type;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public void setAdVersion(int ad_version) {
        this.ad_version = ad_version;
    }

    public void setAdVersionType(int ad_version_type) {
        this.ad_version_type = ad_version_type;
    }

    public void setAdWeight(int ad_weight) {
        this.ad_weight = ad_weight;
    }

    public void setAdWeightAfter(int ad_weight_after) {
        this.ad_weight_after = ad_weight_after;
    }

    public void setAfterAction(int after_action) {
        this.after_action = after_action;
    }

    public void setChannelList(String channel_list) {
        this.channel_list = channel_list;
    }

    public void setChannelType(int channel_type) {
        this.channel_type = channel_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
