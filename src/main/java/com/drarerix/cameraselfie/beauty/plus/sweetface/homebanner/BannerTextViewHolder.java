/*
 * Holds a banner cell with an image, a title and a description. Binding loads the item's
 * background drawable with the shared banner request options and sets both texts from the
 * IconBannerItem. Clicks go through GridClickListener, which reads the Integer position tag and
 * passes it to the item click listener.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.IconBannerItem;

public class BannerTextViewHolder extends RecyclerView.ViewHolder {
    private TextView titleText;
    private TextView contentText;
    private ImageView bannerImage;
    /**
     * Package-private so GridClickListener can read it at click time; while it is null, clicks are
     * ignored.
     */
    ItemClickListener itemClickListener;

    public BannerTextViewHolder(View view) {
        super(view);
        this.bannerImage = view.findViewById(R.id.iv_content);
        this.titleText = view.findViewById(R.id.tv_title);
        this.contentText = view.findViewById(R.id.tv_content);
        view.setOnClickListener(new GridClickListener(this, view));
    }

    public void bindBanner(Activity context, IconBannerItem bannerItem) {
        RequestOptions options = ImageLoaderProxy.getInstance().getBannerRequestOptions();
        ImageLoaderProxy.getInstance().loadDrawableResource(context, this.bannerImage, bannerItem.getBackgroundRes(), options);
        this.titleText.setText(bannerItem.getTitleRes());
        this.contentText.setText(bannerItem.getDescriptionRes());
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
