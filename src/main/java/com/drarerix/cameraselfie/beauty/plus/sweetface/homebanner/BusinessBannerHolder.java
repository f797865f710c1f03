package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.SelfieBannerItem;

/**
 * Home banner cell of the sponsored slot. Until its content is loaded it shows nothing; once
 * loaded it shows the item's title and subtitle, or one of the app's own texts when the item has
 * none. A click reports the position kept in the item view's tag; a long press asks for the ad
 * feedback dialog.
 */
public class BusinessBannerHolder extends RecyclerView.ViewHolder {
    private final ImageView bannerImage;
    private final TextView titleText;
    private final TextView contentText;
    private ItemClickListener itemClickListener;
    private BusinessBannerListener businessBannerListener;
    private boolean loading = true;

    public BusinessBannerHolder(View view, HomeBannerAdapter adapter) {
        super(view);
        bannerImage = view.findViewById(R.id.iv_content);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        view.setOnClickListener(clicked -> {
            if (itemClickListener != null && view.getTag() instanceof Integer) {
                itemClickListener.onItemClick((Integer) view.getTag());
            }
        });
        view.setOnLongClickListener(clicked -> {
            if (itemClickListener != null && view.getTag() instanceof Integer) {
                itemClickListener.onItemLongClick((Integer) view.getTag());
            }
            return true;
        });
    }

    public void bindBanner(Activity activity, int position, SelfieBannerItem item) {
        int visibility = loading && !item.isLoaded() ? View.INVISIBLE : View.VISIBLE;
        if (titleText != null) {
            titleText.setVisibility(visibility);
        }
        if (contentText != null) {
            contentText.setVisibility(visibility);
        }
        if (bannerImage != null) {
            bannerImage.setVisibility(visibility);
        }
        if (visibility != View.VISIBLE) {
            if (businessBannerListener != null) {
                // posted: the list may not be changed while it lays this cell out
                itemView.post(() -> businessBannerListener.onBannerLoaded(position));
            }
            return;
        }
        int[] texts = item.getRandomTextIds(false);
        if (titleText != null) {
            if (item.getTitle() != null) {
                titleText.setText(item.getTitle());
            } else {
                titleText.setText(texts[0]);
            }
        }
        if (contentText != null) {
            if (item.getSubtitle() != null) {
                contentText.setText(item.getSubtitle());
            } else {
                contentText.setText(texts[1]);
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setBusinessBannerListener(BusinessBannerListener businessBannerListener) {
        this.businessBannerListener = businessBannerListener;
    }
}
