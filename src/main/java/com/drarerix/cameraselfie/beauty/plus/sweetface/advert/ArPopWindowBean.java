/*
 * One pop-up window: display fields (style, type, title, content, picture, button text), a jump
 * type and URL, end time, show times, version limits, an id and the linked materials.
 * AbstractArBusinessManager keeps only pop-ups whose version_control and min_version pass
 * VersionChecker. It downloads popup_picture under a path derived from id.
 * ArPopWindowRepositoryImpl picks a pop-up by searching materialList for a material number.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import java.io.Serializable;
import java.util.List;

public class ArPopWindowBean implements Serializable {

    /**
     * The three values match the 0, 1 and 2 listed in the jump_type field's comment.
     */
    public static final int JUMP_TYPE_SHARE = 0;

    public static final int JUMP_TYPE_INTERNAL_BROWSER = 1;

    public static final int JUMP_TYPE_EXTERNAL_BROWSER = 2;

    private int style;

    private int type;

    private String popup_title;

    private String popup_content;

    /**
     * The picture URL; together with id it gives the local file path checked before any download.
     */
    private String popup_picture;

    /**
     * 0:分享模式,1:内部浏览器,2:外部浏览器
     */
    private int jump_type;

    private String jump_url;

    private String button_content;

    private int end_time;

    private int show_times;

    /**
     * Passed to VersionChecker.isVersionSupported together with min_version; a rejected pop-up is
     * removed before the data is cached.
     */
    private int version_control;

    private int min_version;

    /**
     * A null or empty list never matches any material number in findPopWindowByMaterial.
     */
    private List<ArBusinessBean> materialList;

    /**
     * 弹窗ID
     */
    private int id;

    public String getButtonContent() {
        return button_content;
    }

    public int getEndTime() {
        return end_time;
    }

    /**
     * removePopWindow compares pop-ups by this id, and the picture path is derived from it.
     */
    public int getId() {
        return id;
    }

    public int getJumpType() {
        return jump_type;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public List<ArBusinessBean> getMaterialList() {
        return materialList;
    }

    public int getMinVersion() {
        return min_version;
    }

    public String getPopupContent() {
        return popup_content;
    }

    public String getPopupPicture() {
        return popup_picture;
    }

    public String getPopupTitle() {
        return popup_title;
    }

    public int getShowTimes() {
        return show_times;
    }

    public int getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    public int getVersionControl() {
        return version_control;
    }

    public void setButtonContent(String button_content) {
        this.button_content = button_content;
    }

    public void setEndTime(int end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJumpUrl(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setMaterialList(List<ArBusinessBean> materialList) {
        this.materialList = materialList;
    }

    public void setMinVersion(int min_version) {
        this.min_version = min_version;
    }

    public void setPopupContent(String popup_content) {
        this.popup_content = popup_content;
    }

    public void setPopupPicture(String popup_picture) {
        this.popup_picture = popup_picture;
    }

    public void setPopupTitle(String popup_title) {
        this.popup_title = popup_title;
    }

    public void setShowTimes(int show_times) {
        this.show_times = show_times;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionControl(int version_control) {
        this.version_control = version_control;
    }
}
