package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages whose screens are open: a page is registered when its screen opens and
 * unregistered when it closes.
 */
public final class WebEntityManager {
    private static final WebEntityManager INSTANCE = new WebEntityManager();

    private final List<WebEntity> entities = new ArrayList<>();

    private WebEntityManager() {
    }

    public static WebEntityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(WebEntity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public synchronized void unregister(WebEntity entity) {
        entities.remove(entity);
    }
}
