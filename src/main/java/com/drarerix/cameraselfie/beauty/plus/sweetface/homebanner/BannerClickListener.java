/*
 * Handles clicks on a top-banner cell: it reads the position stored as the item view's Integer tag
 * and passes it to the holder's item click listener, if one is set.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final TopBannerViewHolder holder;
    final View itemView;

    BannerClickListener(TopBannerViewHolder topBannerViewHolder, View itemView) {
        this.holder = topBannerViewHolder;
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
