/*
 * Shows the device's photos as a three-column grid of square thumbnails and reports a tapped photo
 * to the host activity. Callers push a list through setImages, which copies it into the fragment's
 * own list and notifies the ThumbnailAdapter. The adapter reads that same list for its count and
 * its bindings. A tap goes from the item view's tag to onItemClicked, which checks that the file
 * exists and that its header decodes before calling the ImageSelectListener taken from the host in
 * onAttach. Each failed check is shown through AlertDialogHelper.showAlert instead.
 */
package com.drarerix.came.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.came.util.CommonDialog;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.ProgressDialogUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BaseFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.TraceHelper;

import common.data.prefs.BillingPrefs;

import java.util.ArrayList;
import java.util.List;

public class ImageAlbumFragment extends BaseFragment {
    public static final String TAG = "ImageAlbumFragment";

    /**
     * Index of the last tap that passed the file checks; onItemClicked is the only place that
     * writes it.
     */
    private int selectedIndex = 0;
    private boolean pendingResumeCheck = false;
    private boolean shouldRefresh = true;
    /**
     * Pixel gap from the image_thumbnail_spacing dimension, used as each cell's top margin and as
     * the left margin of every column except the first.
     */
    protected int spacing;
    /**
     * Cell edge length in pixels: screen width divided by spanCount, e.g. 1080 / 3 = 360.
     */
    private int thumbnailSize;

    private int spanCount = 0;
    /**
     * Created in onCreate and never replaced; setImages changes its contents rather than the
     * reference, so the adapter keeps reading the same object.
     */
    private List<ImageInfo> images;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private ThumbnailAdapter adapter;
    /**
     * Set from the host context in onAttach; null when the host does not implement
     * ImageSelectListener.
     */
    private ImageSelectListener selectListener;

    private Dialog loadingDialog;

    public static ImageAlbumFragment newInstance() {
        return new ImageAlbumFragment();
    }

    private void clearState() {}

    private void checkPermissions() {
        if (!BillingPrefs.isSubscribed()) {
            if (shouldRefresh) {
                getString(R.string.album_permission_tip);
            }
        }
    }

    private void showToast(String message) {
        AlertDialogHelper.showAlert(getActivity(), message, (CommonDialog.Callback) null);
    }

    /**
     * One listener is shared by every item view; the position comes from the tag that
     * onBindViewHolder sets, so a view recycled to another row reports its new position.
     */
    private View.OnClickListener itemClickListener = v -> {
        int position = (int) v.getTag();
        onItemClicked(position);
    };

    private void onItemClicked(int position) {
        // Guards against a tag from an older binding after the list shrank or was emptied.
        if (images == null || position < 0 || position >= images.size()) {
            return;
        }

        Uri uri = images.get(position).getImageUri();
        // The grid entry holds a content Uri, so it is resolved to a file path before the file can
        // be checked on disk.
        String path = com.drarerix.came.album.provider.MediaStoreHelper.queryImagePath(getActivity(), uri);
        if (!com.meitu.library.util.io.FileUtils.isFileExist(path)) {
            showToast(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.toast_selected_image_not_exist));
        } else {
            // Decode only the bounds to detect damaged images
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // No pixels are loaded here; an unreadable header leaves outWidth and outHeight at -1
            // (or 0), so any of these values, or a cancelled decode, counts as a damaged file.
            if (!options.mCancel && options.outWidth != 0 && options.outHeight != 0 && options.outWidth != -1 && options.outHeight != -1) {
                selectedIndex = position;

                // The listener receives the ImageInfo together with its grid index.
                if (selectListener != null && images != null && selectedIndex < images.size()) {
                    selectListener.onImageSelected(images.get(selectedIndex), selectedIndex);
                }
            } else {
                showToast(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.toast_image_damaged_please_choose_again));
            }
        }
    }

    /**
     * Needs onCreateView to have run, because recyclerView is assigned in initViews.
     */
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    protected void requestRefresh() {
        shouldRefresh = true;
    }

    /**
     * The photos could not be read: the grid is emptied.
     */
    public void onLoadFailed() {
        setImages(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list exists only from onCreate on, so setImages and getItemCount depend on onCreate
        // having run.
        images = new ArrayList<>();

        // getActivity() is already set here because onAttach runs before onCreate.
        loadingDialog = ProgressDialogUtils.createLoadingDialog(getActivity(),
                getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.toast_please_later), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.album_image_grid, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed together with the view so that it does not outlive its window.
        loadingDialog.dismiss();
        clearState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding a fragment does not call onResume again, so the check is repeated
        // here when the fragment becomes visible.
        if (hidden) {
            clearState();
        } else {
            Activity hostActivity = mActivity;
            checkPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records the album-page trace event on every resume.
        TraceHelper.trace("进入相册页");

        Activity hostActivity = mActivity;
        // A hidden fragment still resumes with its activity, so the check runs only while it is
        // visible; onHiddenChanged covers a later show.
        if (!isHidden()) {
            checkPermissions();
        }
        pendingResumeCheck = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initViews(View view) {
        adapter = new ThumbnailAdapter();
        spacing = getResources().getDimensionPixelSize(com.drarerix.cameraselfie.beauty.plus.sweetface.R.dimen.image_thumbnail_spacing);
        // Fixed at three columns; both thumbnailSize and the column test in updateItemLayout
        // depend on this value.
        spanCount = 3;
        thumbnailSize = com.meitu.library.util.display.DisplayUtil.getScreenWidth() / spanCount;

        view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.nav_ad_container);

        recyclerView = (RecyclerView) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rv_album);

        // Orientation 1 means vertical, and false means the layout is not reversed.
        layoutManager = new GridLayoutManager(mActivity, spanCount, 1, false);
        adapter = new ThumbnailAdapter();

        layoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setImages(List<ImageInfo> images) {
        // Clearing first means that null or an empty list leaves the grid empty; the elements are
        // copied, so later changes to the caller's list do not reach the grid.
        this.images.clear();
        if (images != null && !images.isEmpty()) {
            this.images.addAll(images);
        }

        // The adapter is notified whenever it exists, so the grid always matches the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the fragment's images list directly and keeps no data of its own, so the fragment must
     * notify it after every change.
     */
    class ThumbnailAdapter extends RecyclerView.Adapter {
        private RequestOptions requestOptions;

        ThumbnailAdapter() {
            // This local value shadows the fragment field; with override(int), Glide sizes each
            // thumbnail to a square of this edge, which is one third of the screen width.
            int thumbnailSize = (int) (com.meitu.library.util.display.DisplayUtil.getScreenWidth() / 3.0F);

            // Disk and memory caching are both off, so every bind loads from the source; the same
            // loading drawable is shown while loading, on error and for a null path.
            requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.ic_showpic_loading)
                .error(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.ic_showpic_loading)
                .fallback(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.ic_showpic_loading)
                .override(thumbnailSize);
        }

        private void updateItemLayout(ThumbnailViewHolder holder, int position) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbView.getLayoutParams();
            params.width = thumbnailSize;
            params.height = thumbnailSize;
            params.topMargin = spacing;
            // Only the first column drops its left margin: with 3 columns, position 3 gives 3 % 3
            // = 0 and sits flush, while position 4 gets spacing.
            params.leftMargin = position % spanCount == 0 ? 0 : spacing;
            holder.thumbView.setLayoutParams(params);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mActivity)
                    .inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.album_grid_item, parent, false);
            return new ThumbnailViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailViewHolder tvh = (ThumbnailViewHolder) holder;

            updateItemLayout(tvh, position);

            // The boxed position stored here is unboxed by itemClickListener when the view is
            // tapped.
            tvh.itemView.setTag(position);

            // Guards against binding a position that is beyond the current list.
            if (position < images.size()) {
                ImageLoaderProxy.getInstance().loadImage(
                    ImageAlbumFragment.this,
                    tvh.thumbView,
                    images.get(position).getImagePath(),
                    requestOptions
                );
            }
        }
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                return;
            }
            thumbView = (ImageView) itemView.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.album_thumb);

            itemView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only a host that implements ImageSelectListener receives selections; with any other
            // host, taps are still checked but not reported.
            selectListener = (ImageSelectListener) context;
        } catch (ClassCastException e) {
            selectListener = null;
        }
    }

    /**
     * Implemented by the host activity and called from the click path on the main thread with the
     * chosen image and its grid index.
     */
    public interface ImageSelectListener {
        void onImageSelected(ImageInfo image, int position);
    }
}
