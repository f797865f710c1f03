/*
 * Holds a top banner cell. Binding tints the content background with the ad's background color,
 * loads the picture with a fade, and fills the title, subtitle and content from the ad's DataTestB
 * text info according to the banner type. Clicks go through BannerClickListener, which passes the
 * Integer tag position to the item click listener.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.backend.bean.TopBannerAd;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.PictureBannerItem;

public class TopBannerViewHolder extends RecyclerView.ViewHolder {
    private TextView titleText;
    private TextView subtitleText;
    private TextView contentText;
    private ImageView bannerImage;
    private View contentBackground;
    /**
     * Package-private so BannerClickListener can read it at click time.
     */
    ItemClickListener itemClickListener;

    public TopBannerViewHolder(View view) {
        super(view);
        this.bannerImage = view.findViewById(R.id.iv_content);
        this.titleText = view.findViewById(R.id.tv_title);
        this.subtitleText = view.findViewById(R.id.tv_subtitle);
        this.contentText = view.findViewById(R.id.tv_content);
        this.contentBackground = view.findViewById(R.id.v_content_bg);
        view.setOnClickListener(new BannerClickListener(this, view));
    }

    /**
     * The content background view's drawable must be a GradientDrawable, or the cast on the first
     * line throws.
     */
    public void bindTopBanner(Activity activity, PictureBannerItem pictureBannerItem) {
        ((GradientDrawable)this.contentBackground.getBackground()).setColor(pictureBannerItem.getBannerAd().getBgColor());
        ImageLoaderProxy.getInstance().loadImageWithFade(activity, bannerImage, pictureBannerItem.getPictureUrl(),
                pictureBannerItem.getImageRequest());
        int type = pictureBannerItem.getType();
        // Types 9 and 10 skip every text update; all other types use DataTestB when it is present.
        if (type != 9 && type != 10) {
            TopBannerAd.TextInfo dataTestB = pictureBannerItem.getBannerAd().DataTestB;
            if (dataTestB != null) {
                // Only types 5 and 6 touch the title. A null or empty title makes it INVISIBLE
                // (4), which keeps its space; otherwise it is set and made VISIBLE (0). E.g. type
                // 5 with "" hides the title but still sets the subtitle and content.
                if (type == 5 || type == 6) {
                    if (TextUtils.isEmpty(dataTestB.title)) {
                        this.titleText.setVisibility(4);
                    } else {
                        this.titleText.setText(dataTestB.title);
                        this.titleText.setVisibility(0);
                    }
                }

                this.subtitleText.setText(dataTestB.subtitle);
                this.contentText.setText(dataTestB.content);
            }
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
