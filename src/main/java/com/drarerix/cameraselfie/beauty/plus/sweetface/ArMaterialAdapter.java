/*
 * Feeds a RecyclerView from one mixed list. ArMaterial entries become numbered text cells, Media
 * entries become image cells loaded by Glide, and any other object becomes a text cell reading
 * "GIPHY". Views are built in code rather than inflated, so onBindViewHolder relies on the child
 * order set in onCreateViewHolder. selectedNumber is the shared selection state: bind marks the
 * cell whose material has that number, getSelectedPosition searches for it, and a material tap
 * changes it and redraws. setItems replaces the list without notifying, so the caller notifies the
 * RecyclerView afterwards.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.meitu.template.bean.ArMaterial;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialSelectListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.DismissCallback;

import frame.core.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of AR materials and GIPHY media on a 15-column grid: materials take 3 columns, media 5,
 * and the "giphy_title" marker row the whole width. Tapping a material chooses it; tapping the
 * chosen material again closes the panel.
 */
public class ArMaterialAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int SPAN_COUNT = 15;
    private static final int TYPE_MATERIAL = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_MEDIA = 2;

    /**
     * Hears that the image of a GIPHY media cell has loaded.
     */
    public interface OnMediaLoadListener {
        void onMediaLoaded(String mediaId);
    }

    /**
     * Hears a tap on any cell.
     */
    public interface ItemListener {
        void onItemClick(int position);
    }

    private final Context context;
    final List<Object> items = new ArrayList<>();
    OnMediaLoadListener mediaLoadListener;
    private ItemListener itemListener;
    private DismissCallback dismissCallback;
    private ArMaterialListener arMaterialListener;
    private ArMaterialSelectListener materialSelectListener;
    /**
     * Holds a material number, not a position; -1 before anything is chosen.
     */
    private int selectedNumber = -1;
    /**
     * While false, media binds skip the Glide request.
     */
    private boolean visible = true;

    public ArMaterialAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<?> list) {
        // Clears first, so a null list leaves the grid empty rather than keeping the old items.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setSelectedNumber(int number) {
        this.selectedNumber = number;
    }

    /**
     * The position of the chosen material, or -1.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Returns the first match; with duplicate numbers the later ones are never reported.
            if (item instanceof ArMaterial && ((ArMaterial) item).getNumber() == selectedNumber) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Redraws the cell of the material with the same number.
     */
    public void updateMaterial(ArMaterial material) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Every material with that number is replaced and redrawn, not just the first.
            if (item instanceof ArMaterial && ((ArMaterial) item).getNumber() == material.getNumber()) {
                items.set(i, material);
                notifyItemChanged(i);
            }
        }
    }

    void handleMaterialEvent(ArMaterial arMaterial, int position) {
        // Out-of-range positions, including -1 from getAdapterPosition, are ignored.
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setArMaterialListener(ArMaterialListener arMaterialListener) {
        this.arMaterialListener = arMaterialListener;
    }

    public void setMaterialSelectListener(ArMaterialSelectListener materialSelectListener) {
        this.materialSelectListener = materialSelectListener;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        // Only installs the span lookup on the given manager; attaching the manager to a
        // RecyclerView is left to the caller.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, SPAN_COUNT));
    }

    /**
     * Media images load only while the grid is visible.
     */
    public void setVisible(boolean visible) {
        // Only a change acts. Hiding starts nothing and leaves loads already in flight, while
        // showing rebinds every cell so media skipped while hidden now load.
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ArMaterial) {
            return TYPE_MATERIAL;
        }
        // Anything that is neither a material nor a media is treated as the title row.
        return item instanceof Media ? TYPE_MEDIA : TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fifth of the parent's width, e.g. a 1080 px parent gives 216 px high cells; before
        // layout the width is 0 and cells wrap their content instead. Title cells always wrap.
        int cell = parent.getWidth() > 0 ? parent.getWidth() / 5 : ViewGroup.LayoutParams.WRAP_CONTENT;
        View view;
        if (viewType == TYPE_MEDIA) {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(new ImageView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
            view = frame;
        } else {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_TITLE ? ViewGroup.LayoutParams.WRAP_CONTENT : cell));
            view = text;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ArMaterial) {
            ArMaterial material = (ArMaterial) item;
            TextView text = (TextView) holder.itemView;
            text.setText(String.valueOf(material.getNumber()));
            // The selected state lets a state-list background or text color mark the chosen cell.
            text.setSelected(material.getNumber() == selectedNumber);
            // The position is read at tap time, so it follows moves made since binding.
            text.setOnClickListener(v -> onMaterialClick(material, holder.getAdapterPosition()));
        } else if (item instanceof Media) {
            Media media = (Media) item;
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Child 0 is the image and child 1 the progress bar, as added in onCreateViewHolder;
            // reordering those adds breaks these casts.
            ImageView image = (ImageView) frame.getChildAt(0);
            ProgressBar progressBar = (ProgressBar) frame.getChildAt(1);
            holder.itemView.setClickable(false);
            holder.itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemClick(holder.getAdapterPosition());
                }
            });
            Image still = media.getImages() == null ? null : media.getImages().getFixedWidthSmall();
            // Without a visible grid or a fixed-width small rendition no request is made.
            // Otherwise the bar shows and the image stays invisible, and MediaLoadListener
            // receives both views plus the holder and media.
            if (visible && still != null) {
                progressBar.setVisibility(View.VISIBLE);
                image.setVisibility(View.INVISIBLE);
                Glide.with(context).load(still.getGifUrl())
                        .listener(new MediaLoadListener(this, progressBar, image, holder, media)).into(image);
            }
        } else {
            ((TextView) holder.itemView).setText("GIPHY");
        }
    }

    private void onMaterialClick(ArMaterial material, int position) {
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
        // A second tap on the chosen material asks the dismiss callback to close with code 1 and
        // skips the select listeners; the item listener has already been told.
        if (material.getNumber() == selectedNumber) {
            if (dismissCallback != null) {
                dismissCallback.onDismiss(1);
            }
            return;
        }
        // The selection changes before the listeners run, so a listener calling
        // getSelectedPosition sees the new cell. notifyDataSetChanged clears the old cell's
        // selected state as well as setting the new one.
        selectedNumber = material.getNumber();
        notifyDataSetChanged();
        if (materialSelectListener != null) {
            materialSelectListener.onMaterialSelected(material);
        }
        if (arMaterialListener != null) {
            arMaterialListener.onMaterialClick(material, position);
        }
    }
}
