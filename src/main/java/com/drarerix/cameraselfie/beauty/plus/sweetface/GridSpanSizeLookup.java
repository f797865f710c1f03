/*
 * Sets how many grid spans each ArMaterialAdapter item takes, by item type: an AR material takes
 * 3, Giphy media take 5, and anything else takes the span size given at construction.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.support.v7.widget.GridLayoutManager;

import com.giphy.sdk.core.models.Media;
import com.meitu.template.bean.ArMaterial;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ArMaterialAdapter adapter;
    final int defaultSpanSize;

    GridSpanSizeLookup(ArMaterialAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.defaultSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // The position indexes the adapter's items list directly, so it has to lie within that
        // list.
        if (this.adapter.items.get(position) instanceof ArMaterial) {
            return 3;
        }
        return this.adapter.items.get(position) instanceof Media ? 5 : this.defaultSpanSize;
    }
}
