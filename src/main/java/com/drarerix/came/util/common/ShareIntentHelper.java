package com.drarerix.came.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

/**
 * Shares links and pictures through the system share sheet.
 */
public class ShareIntentHelper {

    public static void shareLink(Activity activity, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * A picture that is a file on the device goes along as the stream; any other picture address
     * goes into the text after the link.
     */
    public static void shareWithImage(Activity activity, String link, String title, String content, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String text = (content == null ? "" : content) + link;
        Uri imageUri = getShareUri(activity, imageUrl);
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            text = text + (TextUtils.isEmpty(imageUrl) ? "" : "\n" + imageUrl);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * A uri through the app's file provider that the app shared to may read the picture file by, or
     * null when the path names no file.
     */
    public static Uri getShareUri(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        File file = new File(imagePath);
        return file.isFile() ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : null;
    }
}
