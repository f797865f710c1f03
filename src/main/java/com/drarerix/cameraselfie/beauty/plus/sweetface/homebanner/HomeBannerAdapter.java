/*
 * Adapts the home banner list to a RecyclerView. replaceItems copies cards into the adapter's own
 * list after releasing a playing first-slot video. getItemViewType reads each card's type,
 * onCreateViewHolder picks a layout and holder for it, and onBindViewHolder binds it and stores
 * the position as the view's tag for the click listener. addLoadingItem and removeLoadingItem
 * append and drop the subscription card on the UI thread through recyclerView.post. The remaining
 * public methods act on a video card that sits at index 0.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.widget.HomeBannerVideoView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.BannerAdPresenter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.BannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.IconBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.OperationBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.PictureBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.SelfieBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.SubscribedBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.VideoBannerItem;

import common.data.prefs.BillingPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerAdapter extends RecyclerView.Adapter {

    // 局部刷新时的 payload 标记
    public static final int PAYLOAD_UPDATE = 1;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Created empty in the constructor; replaceItems copies into it, so the caller's list is never
     * kept.
     */
    private List<BannerItem> items = null;
    // 订阅banner
    private SubscribedBannerItem loadingItem;
    // 需要显示"正在加载"的标志
    private Boolean loadingVisible = false;
    private ItemClickListener listener;

    /**
     * The position comes from the tag set in onBindViewHolder, and context must be an Activity for
     * the cast to work.
     */
    private View.OnClickListener itemClickListener = view -> {
        int position = (int) view.getTag();
        items.get(position).onClick((Activity) context);
    };

    public void replaceItems(List< BannerItem > items) {
        // The video is released even when the new list is null or empty; in that case the current
        // cards stay and nothing is redrawn.
        releaseVideoBanner();
        if (items != null && !items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public SubscribedBannerItem getLoadingItem() {
        return loadingItem;
    }

    public Boolean getLoadingVisible() {
        return loadingVisible;
    }

    public List< BannerItem > getItems() {
        return items;
    }

    public HomeBannerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.items = new ArrayList<>();
        this.recyclerView = recyclerView;
    }

    /**
     * Acts only when position 0 is the first visible item and holds a video card: it clears the
     * tip and path, then releases the player. If position 1 is first visible, it returns false and
     * touches nothing.
     */
    public boolean releaseVideoBanner() {
        boolean isWebVideo = false;
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int bannerAdIdx = layoutManager.findFirstVisibleItemPosition();
        if (bannerAdIdx == 0 && items != null && items.size() > 0) {
            BannerItem item = items.get(0);
            if (item instanceof VideoBannerItem) {
                View firstView = layoutManager.findViewByPosition(0);
                HomeBannerVideoView videoView = (HomeBannerVideoView) firstView.findViewById(R.id.vpv_home_banner_video);
                if (context instanceof ActivityHome) {
                    // Returns true only inside ActivityHome when the video is playing and its
                    // current index is TARGET_WEB.
                    if (((VideoBannerItem) item).playing && ((VideoBannerItem) item).currentIndex == VideoBannerItem.TARGET_WEB) {
                        isWebVideo = true;
                    }
                }

                ((VideoBannerItem) item).tipText = null;
                ((VideoBannerItem) item).videoPath = null;
                videoView.releaseVideo();
            }
        }

        return isWebVideo;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions give -1, which onCreateViewHolder handles with its default
        // branch.
        if (position >= 0 && position <= items.size() - 1) {
            return items.get(position).getType();
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerItem item = items.get(position);
        // The presenter is bound as a picture card built from its current ad; the list still holds
        // the presenter itself.
        if (item instanceof BannerAdPresenter) {
            item = new PictureBannerItem(((BannerAdPresenter) item).getCurrentAd());
        }
        // The switch uses the stored card's type, so types 5 to 11 share the top-banner holder,
        // and any type without a case is left unbound.
        switch (getItemViewType(position)) {
            case 3: {
                ((PurchaseBannerHolder) holder).bindBanner((Activity) context, (OperationBannerItem) item);
            }
            break;
            case 4: {
                ((BusinessBannerHolder) holder).bindBanner((Activity) context, position, (SelfieBannerItem) item);
                break;
            }
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                ((TopBannerViewHolder) holder).bindTopBanner(((Activity) context),
                        (PictureBannerItem) item);
                break;
            case 2:
                ((BannerTextViewHolder) holder).bindBanner(((Activity) context),
                        (IconBannerItem) item);
                break;
            case 12:
                // SubscriptionBanner
                ((BannerImageViewHolder) holder).bindBanner(((Activity) context),
                        (SubscribedBannerItem) item);
                break;
            case 13:
                ((VideoBannerViewHolder) holder).bindBanner(context, (VideoBannerItem) item);
                break;
        }
        // Set on every bind, so after items shift the click listener still reads the current
        // position.
        holder.itemView.setTag(position);

    }

    public void dismissVideoBanner(int bannerId) {
        // The list must not be empty; get(0) throws IndexOutOfBoundsException otherwise.
        BannerItem item = items.get(0);
        if (item instanceof VideoBannerItem) {
            // Only the video card whose ad id matches is changed: its cover is hidden,
            // sShowAdsOnStart is cleared, and every card is rebound.
            if (((VideoBannerItem) item).bannerAd.getId() == bannerId) {
                ActivityHome.sShowAdsOnStart = false;
                ((VideoBannerItem) item).showCover = false;
                notifyDataSetChanged();
            }
        }
    }

    public void reportVideoPlayback(String triggerMethod) {
        BannerItem item = items.get(0);
        if(item instanceof VideoBannerItem){
            Map<String, String> args = new HashMap<>(1);
            // The remaining playback time is duration minus position, so 15000 and 6000 give
            // "9000".
            args.put("播放时长", String.valueOf(((VideoBannerItem) item).duration - ((VideoBannerItem) item).position));
            args.put("触发方式", triggerMethod);
        }
    }

    /**
     * 扫描可见区域内的程序化广告位
     */
    public void scanFirstVisibleRange() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            // A position below zero means no item is laid out, so there is nothing to scan.
            if (first < 0) {
                return;
            }
            int last = layoutManager.findLastVisibleItemPosition();
            int impressionedPosition = -1;
            for (int i = first; i <= last; i++) {
                BannerItem item = items.get(i);
                boolean impressed = false;
                // Only sponsored cards in the visible range are looked at; every other card is
                // skipped.
                if (!(item instanceof SelfieBannerItem)) {
                    continue;
                }
                if (impressed) {
                    impressionedPosition = i;
                    break;
                }
            }
            if (impressionedPosition == -1) {
                return;
            }
        } catch (NullPointerException ignore) {
            Debug.c(ignore);
        }
    }

    public void scanVisibleRange() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Same scan as scanFirstVisibleRange, but a missing layout manager returns here
            // instead of reaching the catch.
            if (layoutManager == null) {
                return;
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            if (first < 0) {
                return;
            }
            int last = layoutManager.findLastVisibleItemPosition();
            int impressionedPosition = -1;
            for (int i = first; i <= last; i++) {
                BannerItem item = items.get(i);
                boolean impressed = false;
                if (!(item instanceof SelfieBannerItem)) {
                    continue;
                }
                if (impressed) {
                    impressionedPosition = i;
                    break;
                }
            }
            if (impressionedPosition == -1) {
                return;
            }
        } catch (NullPointerException ignore) {
            Debug.c(ignore);
        }
    }

    /**
     * 剔除订阅模块
     */
    public void removeLoadingItem() {
        // Nothing is removed while subscription is disabled, matching the guard in addLoadingItem.
        if (!BillingPrefs.isSubscriptionEnabled()) {
            return;
        }
        recyclerView.post(() -> {
            synchronized (loadingVisible) {
                if (items != null && loadingItem != null && loadingVisible) {
                    // The loading card is expected to be last, which addLoadingItem ensures by
                    // appending: with 6 cards the removal is reported at index 5.
                    int restIndex = items.size() - 1;
                    items.remove(loadingItem);
                    loadingItem.setSelected(false);
                    notifyItemRemoved(restIndex);
                    loadingVisible = false;
                }

            }
        });

    }

    public void stopVideoBanner() {
        // Only the first video card found is reset; the loop stops there.
        for (BannerItem item : items) {
            if (item instanceof VideoBannerItem) {
                ((VideoBannerItem) item).reset();
                break;
            }
        }
    }

    public void addLoadingItem() {
        // Posting defers the insert to the UI thread after the current frame's work, and the
        // loadingVisible check keeps the card from being added twice.
        if (!BillingPrefs.isSubscriptionEnabled()) {
            return;
        }
        recyclerView.post(() -> {
            synchronized (loadingVisible) {
                if (loadingItem == null) ;
                if (items != null && loadingItem != null && !loadingVisible) {
                    // The index is the size before the add: with 5 cards the insert is reported at
                    // index 5.
                    int restIndex = items.size();
                    items.add(loadingItem);
                    notifyItemInserted(restIndex);
                    loadingVisible = true;
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payloads, super delegates to the two-argument onBindViewHolder for a full bind.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            int payloadSign = (int) payloads.get(0);
            // A payload bind expects a sponsored card at this position; any other card type fails
            // this cast.
            SelfieBannerItem item = (SelfieBannerItem) items.get(position);
            // Only PAYLOAD_UPDATE on a business holder marks the card loaded and collapsed, stops
            // the spinner and rebinds; other payloads change nothing.
            if (payloadSign == PAYLOAD_UPDATE && holder instanceof BusinessBannerHolder) {
                BusinessBannerHolder viewHolder = (BusinessBannerHolder) holder;
                item.setLoaded(true);
                item.setExpanded(false);
                viewHolder.setLoading(false);
                viewHolder.bindBanner((Activity) context, position, item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2:
                // ICON
                View view = inflater.inflate(R.layout.default_groupb_item_layout, parent, false);
                holder = new BannerTextViewHolder(view);
                ((BannerTextViewHolder) holder).setItemClickListener(listener);
                break;
            case 3:
                view = inflater.inflate(R.layout.default_groupb_item_layout, parent, false);
                holder = new PurchaseBannerHolder(view);
                ((PurchaseBannerHolder) holder).setItemClickListener(listener);
                break;
            case 4:
                // 程序化：传统型
                view = inflater.inflate(R.layout.buisiness_groupb_item_layout, parent, false);
                holder = new BusinessBannerHolder(view, this);
                ((BusinessBannerHolder) holder).setItemClickListener(listener);
                ((BusinessBannerHolder) holder).setBusinessBannerListener(new BusinessBannerListener(this));
                break;
            case 5:
                view = inflater.inflate(R.layout.operation1_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 6:
                view = inflater.inflate(R.layout.operation2_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 7:
                view = inflater.inflate(R.layout.operation3_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 8:
                view = inflater.inflate(R.layout.operation4_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 9:
                view = inflater.inflate(R.layout.operation5_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 10:
                view = inflater.inflate(R.layout.operation6_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 11:
                view = inflater.inflate(R.layout.operation7_groupb_item_layout, parent, false);
                holder = new TopBannerViewHolder(view);
                ((TopBannerViewHolder) holder).setItemClickListener(listener);
                break;
            case 12:
                // 订阅
                view = inflater.inflate(R.layout.operation8_groupb_item_layout, parent, false);
                holder = new BannerImageViewHolder(view);
                ((BannerImageViewHolder) holder).setItemClickListener(listener);
                break;
            case 13:
                view = inflater.inflate(R.layout.item_home_video_banner, parent, false);
                holder = new VideoBannerViewHolder(view, this);
                ((VideoBannerViewHolder) holder).setItemClickListener(listener);
                break;
            default:
                // The default branch also covers the -1 returned for out-of-range positions.
                view = inflater.inflate(R.layout.default_groupb_item_layout, parent, false);
                holder = new PurchaseBannerHolder(view);
                ((PurchaseBannerHolder) holder).setItemClickListener(listener);
                break;
        }
        return holder;
    }

    public void setListener(ItemClickListener listener) {
        // Holders created before this call keep the listener they were given.
        this.listener = listener;
    }
}
