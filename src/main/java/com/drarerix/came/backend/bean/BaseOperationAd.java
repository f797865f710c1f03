package com.drarerix.came.backend.bean;

/**
 * An operation ad from the app's backend: its id and where a tap leads (linkTarget 1 opens the
 * link in the app's web page, 2 and 3 outside).
 */
public class BaseOperationAd {
    private int id;
    private int linkTarget;
    private String link;

    public int getId() {
        return id;
    }

    public int getLinkTarget() {
        return linkTarget;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
