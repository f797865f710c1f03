package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import java.io.Serializable;

/**
 * The web page that opened a screen through an app link. The opened screen carries it (extra
 * KEY_WEB_ENTITY) so that it can return its result to that page.
 */
public class WebEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String pageUrl;

    public WebEntity(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
