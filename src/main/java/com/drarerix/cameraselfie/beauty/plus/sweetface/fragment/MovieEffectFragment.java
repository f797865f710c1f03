/*
 * Shows a horizontal strip of movie filters above a strength seek bar. The host supplies the list
 * with setFilters, the choice with setSelectedFilter, and callbacks with setListener and
 * setSeekBarListener. These may run before or after the view exists: each stores its value and
 * touches views only when they are non-null, and onViewCreated applies what was stored. A tap goes
 * through MovieFilterAdapter.switchFilter, which records the selection, notifies the listener,
 * shows the bar with the filter's saved alpha and centres the item.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.meitu.library.util.device.DeviceUtils;
import com.meitu.library.utils.res.ResourcesUtils;
import com.meitu.template.bean.Filter;
import com.drarerix.came.beautymain.utils.FastLinearLayoutManager;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.widget.RecyclerScrollHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import app.common.prefs.AppPrefs;

import java.util.List;

public class MovieEffectFragment extends BaseFragment {

    public static final String TAG = "MovieEffectFragment";
    /**
     * These are view types. Position 0 always uses the original layout and every other position
     * uses the filter layout, whatever the filter ids are.
     */
    public static final int TYPE_ORIGINAL = 0;
    public static final int TYPE_FILTER = 1;

    private View rootView;

    private FrameLayout container;
    RecyclerView recyclerView;
    MovieFilterAdapter adapter;
    private SeekBar seekBar;

    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private FilterSelectListener listener;
    private List<Filter> filters;
    /**
     * Id of the selected filter, 0 until one is chosen. Every bound row compares its id against
     * this value to draw the selected look. An id of 0 also keeps the seek bar hidden.
     */
    int selectedFilterId = 0;
    /**
     * Filter whose saved alpha is shown on the seek bar. It stays null until setSelectedFilter or
     * switchFilter sets it.
     */
    private Filter selectedFilter;
    private LinearLayoutManager layoutManager;
    private RequestOptions requestOptions;

    /**
     * Display mode, applied by setMode. Mode 2 selects the alternate seek bar drawables, and mode
     * 3 gives a transparent background.
     */
    private int mode = 3;

    public static MovieEffectFragment newInstance() {
        return new MovieEffectFragment();
    }

    /**
     * Linear search by id. It returns 0 both when the match is at position 0 and when there is no
     * list or no match, so the two cases look the same. With ids [0, 5, 9] and a selected id of 9
     * the result is 2.
     */
    public int getSelectedPosition() {
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                if (selectedFilterId == filters.get(i).getFilterId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public RequestOptions getRequestOptions() {
        // Built once and reused for every thumbnail load. It requests a square 55 dp image and
        // shows filter_default on error or for a null source.
        if (requestOptions == null) {
            int size = DeviceUtils.dpToPx(55f);
            requestOptions = new RequestOptions().skipMemoryCache(false)
                    .error(R.drawable.filter_default)
                    .fallback(R.drawable.filter_default)
                    .override(size, size);
        }
        return requestOptions;
    }

    public void setMode(int mode) {
        // The mode is stored first, so a call made before the view exists still takes effect when
        // onViewCreated calls setMode again.
        this.mode = mode;

        if (mode == 2) {
            updateSeekBarDrawables(R.drawable.filter_seekbar_thumb_2,
                    R.drawable.filter_seekbar_progressdrawable_2);
        } else {
            updateSeekBarDrawables(R.drawable.filter_seekbar_thumb,
                    R.drawable.filter_seekbar_progressdrawable);
        }

        if (container != null) {
            // Mode 3 is transparent and any other mode is white, so mode 2 has a white background
            // with the second drawable set.
            container.setBackgroundColor(mode == 3 ? Color.TRANSPARENT : Color.WHITE);
        }
    }

    public void setSeekBarProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation happens here; child views are looked up from rootView in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_movie_effect, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.rlv_movie_effect);
        seekBar = rootView.findViewById(R.id.sb_movie_effect);
        container = rootView.findViewById(R.id.fl_movie_container);

        // seekBarListener may still be null at this point. setSeekBarListener attaches a later
        // listener directly.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // The adapter keeps the current filters reference, which may be null. getItemCount then
        // reports 0 until setFilters supplies a list.
        adapter = new MovieFilterAdapter(filters);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration());
        layoutManager = new FastLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        // MovieEffectScrollRunnable is queued on the list's message queue, so it runs after this
        // method has set the adapter and layout manager.
        recyclerView.post(new MovieEffectScrollRunnable(this));
        if (seekBar != null) {
            if (selectedFilterId == 0) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the strip
                // does not shift when the bar appears.
                seekBar.setVisibility(View.INVISIBLE);
            } else {
                seekBar.setVisibility(View.VISIBLE);
            }
        }
        if (selectedFilter != null && seekBar != null) {
            // Before any filter is selected the bar keeps the progress from its layout.
            seekBar.setProgress(AppPrefs.getFilterAlpha(selectedFilter));
        }

        // Reapplies the stored mode now that seekBar and container exist.
        setMode(mode);
    }

    // Swaps the seek bar drawables while keeping the bounds of the progress drawable.
    private void updateSeekBarDrawables(@DrawableRes final int thumbId, @DrawableRes final int progressId) {
        if (seekBar != null) {
            // Posting defers the swap to the seek bar's message queue, so it runs after the
            // calling code has finished.
            seekBar.post(() -> {
                seekBar.setThumb(ResourcesUtils.getDrawable(thumbId));
                Drawable drawable = ResourcesUtils.getDrawable(progressId);
                // The bounds must be read before setProgressDrawable; after that call
                // getProgressDrawable returns the new drawable.
                Rect bounds = seekBar.getProgressDrawable().getBounds();
                seekBar.setProgressDrawable(drawable);
                seekBar.getProgressDrawable().setBounds(bounds);
            });
        }
    }

    public void setFilters(List<Filter> filters) {
        // The fragment and the adapter hold the same list object. Later changes the caller makes
        // to that list appear after the next notify.
        this.filters = filters;
        if (adapter != null) {
            adapter.setData(this.filters);
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedFilter(Filter filter) {
        // A null filter is ignored and the previous selection stays. A filter with id 0 is
        // accepted and hides the bar.
        if (filter == null) {
            return;
        }
        selectedFilterId = filter.getFilterId();
        selectedFilter = filter;
        if (adapter != null) {
            // Rebinds every row, so the old selection mark is cleared and the new one drawn.
            adapter.notifyDataSetChanged();
        }
        if (recyclerView != null) {
            // Queued after the rebind requested above, so MovieEffectSelectRunnable sees the
            // updated rows.
            recyclerView.post(new MovieEffectSelectRunnable(this));
        }
        if (seekBar != null) {
            if (selectedFilterId == 0) {
                seekBar.setVisibility(View.INVISIBLE);
            } else {
                seekBar.setVisibility(View.VISIBLE);
            }
        }
        // selectedFilter cannot be null here because of the early return, so only seekBar decides.
        if (selectedFilter != null && seekBar != null) {
            seekBar.setProgress(AppPrefs.getFilterAlpha(selectedFilter));
        }
    }

    /**
     * This toggles rather than sets. For a non-zero selection, a hidden bar is shown with the
     * given filter's saved alpha and a visible bar is hidden. With id 0 nothing changes. The alpha
     * comes from the parameter, not the field.
     */
    final void updateSeekBarVisibility(Filter selectedFilter) {
        if(seekBar != null) {
            if(selectedFilterId != 0) {
                if(seekBar.getVisibility() != View.VISIBLE) {
                    seekBar.setProgress(AppPrefs.getFilterAlpha(selectedFilter));
                    seekBar.setVisibility(View.VISIBLE);
                } else {
                    seekBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        // Attaches at once if the view exists; otherwise onViewCreated attaches the stored
        // listener.
        this.seekBarListener = seekBarListener;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this.seekBarListener);
        }
    }

    public void reportFilterClick(Filter filter) {
        // The id is sent as a string, so id 12 is logged as "12".
        Analytics.logEvent("movie_filterid_click", "filter_id", "" + filter.getFilterId());
    }

    class MovieFilterAdapter extends RecyclerView.Adapter {

        final MovieEffectFragment fragment = MovieEffectFragment.this;
        List<Filter> filterList;

        public MovieFilterAdapter(List<Filter> filters) {
            filterList = filters;
        }

        /**
         * Three cases, based on the visible range. At or before the first visible position it
         * jumps with scrollToPosition. Inside the range it scrolls by that child's left edge so
         * the item moves to the start. Past the last visible position it jumps again.
         */
        public void scrollToItem(int index) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int dx;
            if (index <= firstVisibleItemPosition) {
                recyclerView.scrollToPosition(index);
            } else if (index <= lastVisibleItemPosition) {
                // getChildAt counts from the first attached view. With the first visible position
                // at 3 and an index of 5, child 2 is taken and the list scrolls by its left
                // offset.
                dx = recyclerView.getChildAt(index - firstVisibleItemPosition).getLeft();
                recyclerView.scrollBy(dx, 0);
            } else {
                recyclerView.scrollToPosition(index);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_ORIGINAL : TYPE_FILTER;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are bound until data arrives.
            return filterList == null ? 0 : filterList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Checks for an empty list before get; getItemCount already returns 0 in that case.
            if (filterList == null || filterList.size() <= 0) {
                return;
            }
            Filter filter = filterList.get(position);
            if (holder instanceof FilterViewHolder) {
                bindFilterViewHolder((FilterViewHolder) holder, filter);
            } else if (holder instanceof OriginalViewHolder) {
                bindOriginalViewHolder((OriginalViewHolder) holder, filter);
            }
            // The click listener is replaced on every bind so it carries the row's current
            // position.
            bindClickListener(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_ORIGINAL) {
                View itemView = LayoutInflater.from(mActivity)
                        .inflate(R.layout.item_movie_ori, parent, false);
                return new OriginalViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(mActivity)
                        .inflate(R.layout.item_movie_effect, parent, false);
                return new FilterViewHolder(itemView);
            }
        }

        public void setData(List<Filter> list) {
            filterList = list;
        }

        private void bindFilterViewHolder(FilterViewHolder holder, Filter filter) {
            if (filter == null) {
                return;
            }
            ImageLoaderProxy.getInstance().loadImage(mActivity, holder.thumbView,
                    FilterThumbnailUtil.getThumbnailUrl(filter.getThumbnail()), getRequestOptions());
            holder.titleView.setText(filter.getName());
            // Selected filter rows show both the check icon and the mask. All other rows hide both
            // with GONE.
            if (filter.getFilterId() == selectedFilterId) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.maskView.setVisibility(View.VISIBLE);
            } else {
                holder.maskView.setVisibility(View.GONE);
                holder.selectedIcon.setVisibility(View.GONE);
            }
        }

        private void bindOriginalViewHolder(OriginalViewHolder holder, Filter filter) {
            // The original row marks selection by swapping its background image rather than with
            // an icon or mask.
            holder.titleView.setText(filter.getName());
            holder.imageView.setImageResource(filter.getFilterId() == selectedFilterId ?
                    R.drawable.ori_filter_bg_sel : R.drawable.ori_filter_bg);
        }

        private void bindClickListener(RecyclerView.ViewHolder holder, int position) {
            final int index = position;
            // Each row gets its own listener holding this adapter and the row index.
            holder.itemView.setOnClickListener(new MovieEffectItemClickListener(this, index));
        }

        void switchFilter(Filter filter, int position) {
            reportFilterClick(filter);
            // The selection fields are updated before the listener runs, so getSelectedPosition
            // already returns the new position inside the callback.
            selectedFilterId = filter.getFilterId();
            selectedFilter = filter;
            if (listener != null) {
                listener.onFilterSelected(filter);
            }
            // seekBar is used without a null check. Rows exist only after onViewCreated, which has
            // already assigned it.
            if (selectedFilterId == 0) {
                seekBar.setVisibility(View.INVISIBLE);
            } else if (seekBar.getVisibility() != View.VISIBLE) {
                seekBar.setVisibility(View.VISIBLE);
            }
            // The progress is set even for id 0, while the bar is hidden.
            seekBar.setProgress(AppPrefs.getFilterAlpha(filter));
            scrollToSelected(position);
        }

        public void scrollToSelected(int position) {
            // The layout manager is null before onViewCreated, so scrolling is skipped until then.
            if(layoutManager == null) {
                return;
            }
            int size = getItemCount();
            // Uses the item count as the bound when centring the position.
            RecyclerScrollHelper.scrollToCenter(layoutManager, recyclerView, position, size);
        }

        /**
         * Holds the four views of a filter row, looked up once when the holder is created.
         */
        class FilterViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbView;
            TextView titleView;
            ImageView selectedIcon;
            ImageView maskView;

            public FilterViewHolder(View view) {
                super(view);
                thumbView = view.findViewById(R.id.iv_movie_filter);
                titleView = view.findViewById(R.id.tv_movie_filter);
                selectedIcon = view.findViewById(R.id.iv_movie_filter_select);
                maskView = view.findViewById(R.id.iv_movie_item_mask);
            }
        }

        /**
         * Holds the background image and title of the original row.
         */
        class OriginalViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            ImageView imageView;

            public OriginalViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.iv_bg);
                titleView = view.findViewById(R.id.tv_movie_filter_ori);
            }
        }
    }

    /**
     * Host callback. onFilterSelected is called on each tap in the strip; nothing in this class
     * calls onClose.
     */
    public interface FilterSelectListener {

        void onFilterSelected(Filter filter);

        void onClose();
    }

    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 9 dp on each side of every item, so neighbours are 18 dp apart and the two ends
            // are inset by 9 dp.
            outRect.set(DeviceUtils.dpToPx(9f), 0, DeviceUtils.dpToPx(9f), 0);
        }
    }
}
