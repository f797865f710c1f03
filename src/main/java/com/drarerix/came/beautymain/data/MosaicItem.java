/*
 * Holds one mosaic pen's data in plain fields, each read and written by its own getter and setter
 * with no checks or conversions. Nothing here keeps the fields consistent with one another, so
 * status, pay type or download progress are just what a setter last stored.
 */
package com.drarerix.came.beautymain.data;

/**
 * One mosaic pen of the mosaic page, read from the mosaic property list. Status: 0 built in, 1
 * downloaded, 2 downloading, 3 to be downloaded. Pay type 1 is sold.
 */
public class MosaicItem {
    private String id;
    private String configPath;
    private String materialPath;
    private String downloadUrl;
    /**
     * Starts at 0, so an item whose status is never set counts as built in.
     */
    private int status;
    /**
     * The setter keeps the array it is given and the getter returns that same array, so changes
     * made through either reference show up in the item.
     */
    private float[] penParams;
    private int penOption;
    private int position;
    private boolean selected;
    /**
     * Stored as given, with no clamping to any range.
     */
    private int downloadProgress;
    /**
     * Starts at 0, so an item whose pay type is never set does not count as sold.
     */
    private int payType;
    private String productId;
    private String purchaseInfo;
    /**
     * Kept next to thumbnailUrl; neither is chosen over the other here, so a reader must decide
     * which one to use.
     */
    private int thumbnailRes;
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float[] getPenParams() {
        return penParams;
    }

    public void setPenParams(float[] penParams) {
        this.penParams = penParams;
    }

    public int getPenOption() {
        return penOption;
    }

    public void setPenOption(int penOption) {
        this.penOption = penOption;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(String purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public int getThumbnailRes() {
        return thumbnailRes;
    }

    public void setThumbnailRes(int thumbnailRes) {
        this.thumbnailRes = thumbnailRes;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
