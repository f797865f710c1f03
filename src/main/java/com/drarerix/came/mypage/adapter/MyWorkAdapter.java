/*
 * Turns a list of album photos into grid rows and tracks which of them are selected. setData and
 * setLayoutType rebuild the flat rows list from images, inserting a date header wherever the
 * formatted date changes. The GridLayoutManager made on attach gives each header the full row
 * width. The selection stays a subset of images across data changes, and each change to it, or to
 * the count set from outside, is posted as a SelectionState through LiveData.
 */
package com.drarerix.came.mypage.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.mypage.LayoutPrefs;
import com.drarerix.came.util.ImageLoaderProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The photo grid of the album page. Photos can be shown in one grid or grouped under their year,
 * month or day. In edit mode (type 2) a tap selects a photo, up to the maximum; outside it a tap
 * picks the photo and a long press asks for the large view.
 */
public class MyWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sent with a long press outside type 2, asking for the large view.
     */
    public static final int CLICK_PREVIEW = 0;
    /**
     * Sent when a tap picks a photo; in type 2 this happens only when the tap newly selects it.
     */
    public static final int CLICK_PICK = 2;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_IMAGE = 1;
    /**
     * Indexed by layoutType: 0 shows no headers, 1 groups by year, 2 by month and 3 by day.
     */
    private static final String[] DATE_PATTERNS = {null, "yyyy", "yyyy-MM", "yyyy-MM-dd"};

    @IntDef({CLICK_PREVIEW, CLICK_PICK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
    }

    public interface OnItemClickListener {
        void onItemClick(@ClickType int type, int position, CAImageInfo image, View view);
    }

    /**
     * The counts posted after each selection change. The total is the value given to setCount, not
     * the number of loaded photos.
     */
    public static class SelectionState {
        private final int selectedCount;
        private final int totalCount;

        SelectionState(int selectedCount, int totalCount) {
            this.selectedCount = selectedCount;
            this.totalCount = totalCount;
        }

        public int getSelectedCount() {
            return selectedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    private final Context context;
    /**
     * The photos in display order. Positions reported to the listener are indexes into this list,
     * not into rows.
     */
    private final List<CAImageInfo> images = new ArrayList<>();
    /**
     * What the list shows: date headers (String) and photos (CAImageInfo).
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Kept as a subset of images: setData drops entries no longer present, comparing with equals.
     */
    private final List<CAImageInfo> selected = new ArrayList<>();
    private final MutableLiveData<SelectionState> selectionState = new MutableLiveData<>();
    private OnItemClickListener onItemClickListener;
    private GridLayoutManager layoutManager;
    /**
     * When false, taps in type 2 skip selection and report a pick directly.
     */
    private boolean selectable = true;
    /**
     * 2 means taps toggle selection; setEditMode sets it to 2 or 0.
     */
    private int type;
    private int editMode;
    /**
     * No limit until set.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    private int count;
    private int layoutType;
    private int columnCount;

    public MyWorkAdapter(Context context) {
        this.context = context;
        // Both preferences are read once here, and later setters change them only in memory.
        layoutType = LayoutPrefs.getLayoutType(context);
        columnCount = LayoutPrefs.getColumnCount(context);
    }

    /**
     * Returns whether the photos differ from those shown, in which case they replace them.
     */
    public boolean setData(List<CAImageInfo> data) {
        // A null list is treated as an empty one, which clears the grid.
        List<CAImageInfo> newImages = data == null ? new ArrayList<>() : data;
        // An equal list posted again leaves the rows untouched, so the grid is not redrawn.
        if (sameImages(newImages)) {
            return false;
        }
        images.clear();
        images.addAll(newImages);
        // Photos removed from the folder cannot stay selected.
        selected.retainAll(images);
        buildRows();
        postSelectionState();
        return true;
    }

    public void setCount(int count) {
        this.count = count;
        postSelectionState();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setType(int type, boolean clearSelection) {
        this.type = type;
        // Without clearSelection the current picks survive the type change; they are only redrawn.
        if (clearSelection) {
            selected.clear();
            postSelectionState();
        }
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    /**
     * Edit mode 1 selects photos for deleting or sharing; 0 leaves it.
     */
    public void setEditMode(int mode) {
        editMode = mode;
        // Mode 1 gives type 2; any other value gives type 0. Either way the selection is cleared.
        setType(mode == 1 ? 2 : 0, true);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        buildRows();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        // Before the adapter is attached there is no layout manager; the stored count is then used
        // when one is created.
        if (layoutManager != null) {
            layoutManager.setSpanCount(columnCount);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MutableLiveData<SelectionState> getSelectionState() {
        return selectionState;
    }

    /**
     * With clear, the selection is emptied after it is read.
     */
    public List<CAImageInfo> getSelectedImages(boolean clear) {
        List<CAImageInfo> result = new ArrayList<>(selected);
        if (clear) {
            selected.clear();
            postSelectionState();
            notifyDataSetChanged();
        }
        return result;
    }

    /**
     * Selects every photo up to the maximum, or clears the selection when all are selected.
     */
    public void toggleSelectAll() {
        // For example, with 30 photos and a maximum of 9 the target is 9. Nine selected clears the
        // selection, while five selected are replaced by the first 9 photos.
        int target = Math.min(images.size(), maxSelectCount);
        boolean allSelected = selected.size() >= target;
        selected.clear();
        if (!allSelected) {
            selected.addAll(images.subList(0, target));
        }
        postSelectionState();
        notifyDataSetChanged();
    }

    public void unselect(CAImageInfo image) {
        selected.remove(image);
        postSelectionState();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A new manager is made on each attach, with the column count known at that moment.
        layoutManager = new GridLayoutManager(context, columnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes every column, e.g. all 4 in a 4-column grid, so it always starts
                // and fills its own line.
                return getItemViewType(position) == VIEW_TYPE_HEADER ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? VIEW_TYPE_HEADER : VIEW_TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_HEADER) {
            TextView header = new TextView(context);
            // 8 dp of padding, e.g. 16 px at density 2.0.
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            header.setGravity(Gravity.CENTER_VERTICAL);
            view = header;
        } else {
            ImageView imageView = new ImageView(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Measuring with the width spec for both sides makes every cell square.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, so an empty subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((TextView) holder.itemView).setText((String) row);
            return;
        }
        CAImageInfo image = (CAImageInfo) row;
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoaderProxy.getInstance().loadImage(context, imageView, image.getImagePath());
        // Selected photos are drawn at half opacity.
        imageView.setAlpha(selected.contains(image) ? 0.5f : 1f);
        // Listeners are set again on every bind, so each one holds the photo currently shown in
        // that cell.
        imageView.setOnClickListener(v -> onImageClicked(image, v));
        imageView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed, so in type 2 or without a listener
            // nothing happens.
            if (type == 2 || onItemClickListener == null) {
                return false;
            }
            onItemClickListener.onItemClick(CLICK_PREVIEW, images.indexOf(image), image, v);
            return true;
        });
    }

    /**
     * In edit mode 1 a tap only changes the selection. In any other type 2 (e.g. the puzzle) a
     * newly selected photo is also reported.
     */
    private void onImageClicked(CAImageInfo image, View view) {
        // In type 2 with editMode 1, a tap only toggles selection and returns. With any other
        // editMode, a newly selected photo continues on to be reported as a pick. Deselecting, or
        // a tap refused at the maximum, returns silently.
        if (type == 2 && selectable) {
            boolean nowSelected = toggle(image);
            if (editMode == 1 || !nowSelected) {
                return;
            }
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(CLICK_PICK, images.indexOf(image), image, view);
        }
    }

    private boolean toggle(CAImageInfo image) {
        boolean nowSelected;
        // remove returns true when the photo was selected, so a second tap deselects it.
        if (selected.remove(image)) {
            nowSelected = false;
        } else if (selected.size() < maxSelectCount) {
            selected.add(image);
            nowSelected = true;
        } else {
            // At the maximum nothing changes and no redraw is posted; false tells the caller not
            // to report a pick.
            return false;
        }
        postSelectionState();
        notifyDataSetChanged();
        return nowSelected;
    }

    private void buildRows() {
        rows.clear();
        // Values outside 1 to 3 fall back to no headers.
        String pattern = layoutType > 0 && layoutType < DATE_PATTERNS.length ? DATE_PATTERNS[layoutType] : null;
        SimpleDateFormat format = pattern == null ? null : new SimpleDateFormat(pattern, Locale.getDefault());
        String lastHeader = null;
        for (CAImageInfo image : images) {
            if (format != null) {
                // getDateTaken is passed to Date as milliseconds since the epoch and formatted in
                // the device's default time zone and locale.
                String header = format.format(new Date(image.getDateTaken()));
                // A header is added only when the text differs from the previous photo's. With the
                // month pattern, months A, A, B give the rows A, photo, photo, B, photo, so photos
                // of one date share a header only if they are adjacent.
                if (!header.equals(lastHeader)) {
                    rows.add(header);
                    lastHeader = header;
                }
            }
            rows.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * The comparison is order-sensitive and uses equals. The same photos in a new order count as
     * different and rebuild the rows.
     */
    private boolean sameImages(List<CAImageInfo> other) {
        if (other.size() != images.size()) {
            return false;
        }
        for (int i = 0; i < other.size(); i++) {
            if (!other.get(i).equals(images.get(i))) {
                return false;
            }
        }
        return true;
    }

    private void postSelectionState() {
        // postValue hands the value to the main thread, so observers see it later, and quick
        // successive calls may deliver only the last state.
        selectionState.postValue(new SelectionState(selected.size(), count));
    }
}
