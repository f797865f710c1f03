// Stand-in for the outside meitu template library's filter record (as the material config lists it).
package com.meitu.template.bean;

public class Filter implements Cloneable {
    private Integer filterId;
    private int groupNumber;
    private String name;
    private String thumbnail;
    private int alpha;
    private int isCollection;
    private int recommendType;

    public Integer getFilterId() {
        return filterId;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /** The strength the filter is applied with, 0-100. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** 1 when the user has collected the filter. */
    public int getIsCollection() {
        return isCollection;
    }

    /** How the filter came to be recommended: 0, 1 or 2 as the config gives it. */
    public int getRecommendType() {
        return recommendType;
    }

    @Override
    public Filter clone() {
        try {
            return (Filter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
