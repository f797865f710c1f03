/*
 * Handles clicks on a BannerTextViewHolder cell: it reads the position stored as the item view's
 * Integer tag and passes it to the holder's item click listener when one is set.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.view.View;

class GridClickListener implements View.OnClickListener {
    final BannerTextViewHolder holder;
    final View itemView;

    GridClickListener(BannerTextViewHolder banner, View itemView) {
        this.holder = banner;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) this.itemView.getTag();
        if (this.holder.itemClickListener != null) {
            this.holder.itemClickListener.onItemClick(index);
        }
    }
}
