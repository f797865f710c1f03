/*
 * Binds one operation card of the home banner list from the item's resource ids. The click
 * position comes from the item view's tag, which has to be set to an Integer outside this holder.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.OperationBannerItem;

/**
 * Home banner cell of an operation card: its picture, title and description. A click reports the
 * position kept in the item view's tag.
 */
public class PurchaseBannerHolder extends RecyclerView.ViewHolder {
    private final ImageView bannerImage;
    private final TextView titleText;
    private final TextView contentText;
    private ItemClickListener itemClickListener;

    public PurchaseBannerHolder(View view) {
        super(view);
        bannerImage = view.findViewById(R.id.iv_content);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        view.setOnClickListener(clicked -> {
            // When no listener is set, or the tag is not an Integer, the click does nothing.
            if (itemClickListener != null && view.getTag() instanceof Integer) {
                itemClickListener.onItemClick((Integer) view.getTag());
            }
        });
    }

    public void bindBanner(Activity activity, OperationBannerItem item) {
        // A resource id of 0 skips that view, so a reused cell keeps whatever its last bind set
        // there.
        if (bannerImage != null && item.getIconRes() != 0) {
            bannerImage.setImageResource(item.getIconRes());
        }
        if (titleText != null && item.getTitleRes() != 0) {
            titleText.setText(item.getTitleRes());
        }
        if (contentText != null && item.getDescriptionRes() != 0) {
            contentText.setText(item.getDescriptionRes());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
