/*
 * Background task that preloads resources and AR data with the host AppStartupManager's context.
 * Any Exception from either call is caught and passed to Debug.c, so a failure in the first
 * preload also skips the second.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import com.elrovio.camera.ardata.ArDataLoader;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.task.NamedTask;

import app.core.preload.resource.ResourcePreloader;

class AdvertPreloadTask extends NamedTask {
    final AppStartupManager host;

    AdvertPreloadTask(AppStartupManager host, String name) {
        super(name);
        this.host = host;
    }

    @Override
    public void execute() {
        try {
            ResourcePreloader.preload(host.context);
            ArDataLoader.preload(host.context);
        } catch (Exception e) {
            Debug.c(e);
        }
    }
}
