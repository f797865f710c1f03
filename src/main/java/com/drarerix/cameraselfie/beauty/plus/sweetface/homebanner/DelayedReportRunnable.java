/*
 * Posted on the video view 300 ms after playback starts. If the item view sits in ActivityHome and
 * the banner has tip text, it reports that text through the holder's reportClickEvent.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.text.TextUtils;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;

class DelayedReportRunnable implements Runnable {
    final VideoBannerViewHolder holder;

    DelayedReportRunnable(VideoBannerViewHolder videoBannerViewHolder) {
        this.holder = videoBannerViewHolder;
    }

    @Override
    public void run() {
        if ((this.holder.itemView.getContext() instanceof ActivityHome)) {
            if (!TextUtils.isEmpty(this.holder.bannerItem.tipText)) {
                this.holder.reportClickEvent(this.holder.bannerItem.tipText);
            }
        }
    }
}
