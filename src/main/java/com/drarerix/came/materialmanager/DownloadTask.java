/*
 * Fetches the url with a shared OkHttp client and streams the body into a temporary file beside
 * the target. The temp file is renamed to the target only after the whole body is written.
 * Listeners are read on the network thread, so set them before calling start. Each failing step
 * reports through the same fail method.
 */
package com.drarerix.came.materialmanager;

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
import okhttp3.ResponseBody;

/**
 * Downloads one url to one file. The file appears only when the download is complete. Listeners
 * are called on a network thread.
 */
public class DownloadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnSuccessListener {
        void onSuccess(DownloadTask task, File output);
    }

    public interface OnProgressListener {
        void onProgress(DownloadTask task, long downloaded, long total);
    }

    public interface OnFailureListener {
        void onFailure(DownloadTask task);
    }

    private final String url;
    private final File output;
    private OnSuccessListener onSuccessListener;
    private OnProgressListener onProgressListener;
    private OnFailureListener onFailureListener;

    private DownloadTask(String url, File output) {
        this.url = url;
        this.output = output;
    }

    public static DownloadTask create(String url, String outputPath) {
        return new DownloadTask(url, new File(outputPath));
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        onSuccessListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void setOnFailureListener(OnFailureListener listener) {
        onFailureListener = listener;
    }

    public void start() {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // An invalid url fails at once, on the caller's thread rather than a network thread.
            fail();
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response);
                } catch (IOException e) {
                    fail();
                } finally {
                    // Closed whether save returned or threw, which releases the connection.
                    response.close();
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        ResponseBody body = response.body();
        // A failed status reports failure without touching any file.
        if (!response.isSuccessful() || body == null) {
            fail();
            return;
        }
        File parent = output.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // For example, ar/materials.json is written as ar/materials.json.tmp, so a reader never
        // sees a partial file under the real name.
        File temp = new File(output.getPath() + ".tmp");
        // OkHttp gives -1 when the length is unknown, and progress then reports that -1 as the
        // total.
        long total = body.contentLength();
        long downloaded = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                downloaded += read;
                if (onProgressListener != null) {
                    // Called once per chunk of at most 8192 bytes, with the running byte count.
                    onProgressListener.onProgress(this, downloaded, total);
                }
            }
        }
        // The rename runs only after both streams are closed, so the target holds the full body.
        // If the rename fails, the temp file is deleted before failure is reported.
        if (!temp.renameTo(output)) {
            temp.delete();
            fail();
            return;
        }
        if (onSuccessListener != null) {
            onSuccessListener.onSuccess(this, output);
        }
    }

    private void fail() {
        if (onFailureListener != null) {
            onFailureListener.onFailure(this);
        }
    }
}
