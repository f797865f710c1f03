/*
 * Downloads imageUrl with OkHttp on the task's thread and writes the bytes to a file in the public
 * pictures folder. It then broadcasts a media scan so the gallery lists the file. An unsuccessful
 * response or any exception ends the method without the broadcast.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.drarerix.came.util.task.NamedTask;
import com.meitu.library.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves an image of a web page (long press) into the pictures folder and announces it to the
 * gallery.
 */
class SaveImageTask extends NamedTask {
    final BeautyPlusWebView.WebViewClient client;
    final String imageUrl;

    SaveImageTask(BeautyPlusWebView.WebViewClient client, String name, String imageUrl) {
        super(name);
        this.client = client;
        this.imageUrl = imageUrl;
    }

    @Override
    public void execute() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String fileName = Uri.parse(imageUrl).getLastPathSegment();
        if (fileName != null) {
            // getName keeps only the part after the last separator, so "a/b.png" becomes "b.png"
            // and the file goes directly into dir.
            fileName = new File(fileName).getName();
        }
        if (fileName == null || fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            // An empty, missing or dot name is replaced by "web_" plus the current time in
            // milliseconds and ".jpg".
            fileName = "web_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, fileName);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return;
            }
            // The folder is created only after a successful response, so an unsuccessful response
            // creates nothing on storage.
            dir.mkdirs();
            // Both streams close when the copy ends or throws. The copy moves 8 KB chunks until
            // read returns -1.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            Context context = BaseApplication.getApplication();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
