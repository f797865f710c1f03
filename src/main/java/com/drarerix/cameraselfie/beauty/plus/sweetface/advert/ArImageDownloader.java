/*
 * Downloads a picture with OkHttp in the background to the path StoragePaths gives for the popup
 * id and URL. The body is first written to a sibling ".part" file and renamed to the final path
 * only after it has been copied in full. A file at the final path is therefore a complete
 * download. The finally block removes a leftover partial file when no final file exists.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the pictures of AR popups in the background to the file StoragePaths gives for the
 * popup and URL. A failed download leaves no file behind, so it is tried again on the next load.
 */
class ArImageDownloader {
    /**
     * One client serves all downloads of this instance, so they share its connection pool and
     * dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    void downloadPicture(int popWindowId, String url) {
        final String path = StoragePaths.getFileDirForUrl(popWindowId, url);
        // An empty path or URL leaves nothing to download to or from, so no request is made.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
            return;
        }
        // enqueue returns at once, and the callbacks run later on OkHttp's threads, so callers
        // never wait for the download.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged and creates no file.
                Debug.c(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File target = new File(path);
                // Writing into the .part file first keeps a half-copied body away from the final
                // path.
                File part = new File(path + ".part");
                try {
                    // A non-2xx answer or a missing body writes nothing, and the finally block
                    // still closes the response.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The rename publishes the picture in one step; if it fails, the partial copy
                    // is deleted.
                    if (!part.renameTo(target)) {
                        part.delete();
                    }
                } finally {
                    // Closing releases the connection. The check then removes a part file that was
                    // left when copying threw before the rename.
                    response.close();
                    if (part.exists() && !target.exists()) {
                        part.delete();
                    }
                }
            }
        });
    }
}
