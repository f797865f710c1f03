/*
 * Holds an image-only banner cell. Binding loads the item's background drawable resource into the
 * image view using the shared banner request options, and a click reports the cell position to the
 * item click listener.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.IconBannerItem;

public class BannerImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView bannerImage;
    private ItemClickListener itemClickListener;

    public BannerImageViewHolder(View view) {
        super(view);
        this.bannerImage = view.findViewById(R.id.iv_content);
        // The position is read from the item view's tag at click time, so the tag must hold an
        // Integer; the listener is also read then, so it may be set after construction.
        view.setOnClickListener(clicked -> {
            int position = (Integer)view.getTag();
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(position);
            }
        });
    }

    public void bindBanner(Activity activity, IconBannerItem bannerItem) {
        RequestOptions options = ImageLoaderProxy.getInstance().getBannerRequestOptions();

        ImageLoaderProxy.getInstance().loadDrawableResource(activity, this.bannerImage,
                bannerItem.getBackgroundRes(), options);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
