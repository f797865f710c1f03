package com.drarerix.came.backend.bean;

/**
 * A banner of the filter center: its picture, and its weight, the heaviest shown first.
 */
public class FilterCenterAd extends BaseOperationAd {
    private int weight;
    private String picture;

    public int getWeight() {
        return weight;
    }

    public String getPicture() {
        return picture;
    }
}
