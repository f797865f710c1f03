package com.drarerix.came.album;

import android.support.v7.widget.GridLayoutManager;

/**
 * Every thumbnail of the album grid takes one column.
 */
class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ImageAlbumFragment fragment;

    AlbumSpanSizeLookup(ImageAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
