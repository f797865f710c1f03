/*
 * Pairs a folder with its photos in two references fixed at construction. The list is stored as
 * passed, not copied. When the album has no folders, the model builds one with a null bucket and
 * an empty list.
 */
package com.drarerix.came.mypage;

import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.cloudalbum.bean.CAImageInfo;

import java.util.List;

/**
 * The album folder chosen and its photos.
 */
public class BucketSelection {
    public final BucketInfo bucket;
    public final List<CAImageInfo> images;

    public BucketSelection(BucketInfo bucket, List<CAImageInfo> images) {
        this.bucket = bucket;
        this.images = images;
    }
}
