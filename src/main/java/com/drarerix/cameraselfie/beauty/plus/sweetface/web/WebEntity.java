package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.net.Uri;

import java.io.Serializable;

/**
 * The web page that opened a screen through an app link. The opened screen carries it (extra
 * KEY_WEB_ENTITY) so that it can return its result to that page. The page's address says what it
 * wants: "share=1" to get the result shared, "facula" the light effect to start with, "theme"
 * and "item" the filter group and filter to use.
 */
public class WebEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String pageUrl;
    private boolean hasPush;

    public WebEntity(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Whether the result was already handed back to the page. Results go back to a page only
     * through its own screen, so an entity carried on is never pushed yet.
     */
    public boolean isHasPush() {
        return hasPush;
    }

    /**
     * The light effect the page asks for, or null.
     */
    public String getFacula() {
        return queryParameter("facula");
    }

    /**
     * The number of the filter group the page asks for, or null.
     */
    public String getTheme() {
        return queryParameter("theme");
    }

    /**
     * The number of the filter in that group, or null.
     */
    public String getItem() {
        return queryParameter("item");
    }

    /**
     * Whether the page of entity wants the result shared.
     */
    public static boolean needShare(WebEntity entity) {
        return entity != null && "1".equals(entity.queryParameter("share"));
    }

    private String queryParameter(String name) {
        if (pageUrl == null) {
            return null;
        }
        try {
            return Uri.parse(pageUrl).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
