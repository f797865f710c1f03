package com.elrovio.camera.mvp.download;

import android.text.TextUtils;

import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.application.BaseApplication;
import com.drarerix.came.push.bean.IconSwitchBean;
import com.drarerix.came.util.ImageLoaderProxy;

import app.common.prefs.StickerPrefs;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the icon that the push config's icon switch names, one at a time in the background.
 * The switch is stored in StickerPrefs only once its icon is on disk.
 */
public class IconDownloadManager {

    private static final IconDownloadManager INSTANCE = new IconDownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> downloadingUrls = Collections.synchronizedSet(new HashSet<String>());

    public static IconDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * A switch without url, or whose url is already downloading, is ignored.
     */
    public void download(IconSwitchBean iconSwitch) {
        if (iconSwitch == null || TextUtils.isEmpty(iconSwitch.url) || !downloadingUrls.add(iconSwitch.url)) {
            return;
        }
        executor.execute(() -> {
            try {
                File file = ImageLoaderProxy.getInstance().downloadFile(iconSwitch.url, new RequestOptions());
                if (file != null && file.exists()) {
                    StickerPrefs.setIconSwitch(BaseApplication.getApplication(), iconSwitch);
                }
            } finally {
                downloadingUrls.remove(iconSwitch.url);
            }
        });
    }

    public boolean isDownloading(IconSwitchBean iconSwitch) {
        return iconSwitch != null && iconSwitch.url != null && downloadingUrls.contains(iconSwitch.url);
    }
}
