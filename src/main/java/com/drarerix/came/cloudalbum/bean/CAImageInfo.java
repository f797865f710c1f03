package com.drarerix.came.cloudalbum.bean;

import java.io.Serializable;

/**
 * One photo of the album pages: its media store id, file, size in pixels, when it was taken and
 * its mime type.
 */
public class CAImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long id;
    private final String imagePath;
    private final int width;
    private final int height;
    private final long dateTaken;
    private final String mimeType;

    public CAImageInfo(long id, String imagePath, int width, int height, long dateTaken, String mimeType) {
        this.id = id;
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
        this.dateTaken = dateTaken;
        this.mimeType = mimeType;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public boolean isGif() {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    /**
     * The same media store photo, even when read again.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CAImageInfo && ((CAImageInfo) other).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
