/*
 * Feeds the subscribe screen's banner carousel: each row inflates the banner item layout into a
 * SubscribeActivity.BannerViewHolder, and ImageLoaderProxy loads the drawable id stored at that
 * position in resIds into the holder's banner view.
 */
package com.drarerix.came.billing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.List;

class BannerAdapter extends RecyclerView.Adapter {
    final SubscribeActivity activity;
    final List resIds;

    BannerAdapter(SubscribeActivity activity,List resIds) {
        this.activity = activity;
        this.resIds = resIds;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the activity's bannerCount, not from resIds.size(). The two
        // must agree so that every bound position has an id in resIds.
        return activity.bannerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageLoaderProxy.getInstance().loadDrawableResource(
                activity,
                ((SubscribeActivity.BannerViewHolder) viewHolder).banner, (Integer) this.resIds.get(position)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.subscribe_banner_item_layout, viewGroup, false);
        return new SubscribeActivity.BannerViewHolder(itemView);
    }
}
