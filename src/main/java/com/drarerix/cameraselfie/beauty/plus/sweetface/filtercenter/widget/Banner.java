/*
 * Wraps a ViewPager of image pages in a FrameLayout. Callers set the image loader, the images, the
 * item count and the options, then call start, which installs an adapter whose page count is the
 * smaller of the item count and the number of images. Each page view is made and filled by the
 * loader when the pager asks for it. Auto play posts a runnable on this view that moves one page
 * on and reposts itself, so a single pending call drives the turning until stopAutoPlay or release
 * removes it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of image pages, one shown at a time, that can turn to the next page by itself every few
 * seconds and wraps around after the last one. Pages are made and filled by an image loader.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    /**
     * The banner's own copy of the images; setImages replaces its contents.
     */
    private final List<Object> images = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerClickListener clickListener;
    private int itemCount;
    private boolean autoPlay;
    /**
     * Milliseconds between page turns: 2000 unless setDelayTime changes it.
     */
    private int delayTime = 2000;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Pages turn only with more than one item, and the modulo wraps from the last page to
            // the first; for example, with 3 items, page 2 goes to (2 + 1) % 3 = 0.
            if (itemCount > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % itemCount, true);
            }
            // Reposts even when no page turned, so the loop keeps running until it is removed.
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("rawtypes")
    public void setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    /** Builds the pages from the images and starts turning them if auto play is on. */
    public void start() {
        pager.setAdapter(new BannerAdapter());
        if (autoPlay) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending turn, so calling this twice does not double the
        // speed.
        removeCallbacks(nextPage);
        postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    public void release() {
        stopAutoPlay();
        // Dropping the adapter removes the page views from the pager.
        pager.setAdapter(null);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // For example, an item count of 5 with 3 images gives 3 pages.
            return Math.min(itemCount, images.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position), page);
            // The position is fixed when the page is made, so the listener gets that page's index.
            page.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onBannerClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
