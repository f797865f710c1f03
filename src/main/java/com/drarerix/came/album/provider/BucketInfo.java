package com.drarerix.came.album.provider;

import java.io.Serializable;

/**
 * One folder of the system album, as the media store groups photos.
 */
public class BucketInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String dirName;
    private int count;

    public BucketInfo(String id, String dirName) {
        this.id = id;
        this.dirName = dirName;
    }

    public String getId() {
        return id;
    }

    public String getDirName() {
        return dirName;
    }

    /**
     * How many photos the folder holds.
     */
    public int getCount() {
        return count;
    }

    void addPhoto() {
        count++;
    }
}
