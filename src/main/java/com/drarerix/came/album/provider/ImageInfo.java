package com.drarerix.came.album.provider;

import android.net.Uri;

import java.io.Serializable;

/**
 * One photo of the system album as the album screen lists it: its media store id, its content
 * uri and its file path.
 */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String imageId;
    private final String imageUri;
    private final String imagePath;

    public ImageInfo(String imageId, Uri imageUri, String imagePath) {
        this.imageId = imageId;
        this.imageUri = imageUri == null ? null : imageUri.toString();
        this.imagePath = imagePath;
    }

    public String getImageId() {
        return imageId;
    }

    public Uri getImageUri() {
        return imageUri == null ? null : Uri.parse(imageUri);
    }

    public String getImagePath() {
        return imagePath;
    }
}
