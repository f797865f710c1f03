/*
 * Binds the pen list to square thumbnail views in a row. Both setters rebind every cell, so the
 * selection highlight and the cell size follow the latest call. Clicks go to the one listener
 * passed in, which can read the position from the view's tag and look the pen up with getItem.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.magic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The row of pen thumbnails. Each cell is a square of the row's height, tagged with its position
 * for the click listener; the selected pen is shown selected.
 */
public class PenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final android.view.View.OnClickListener clickListener;
    private final List<PenItem> pens;
    private int selectedIndex;
    /**
     * Until setItemHeight is called, cells wrap their thumbnail instead of being square.
     */
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PenListAdapter(Context context, android.view.View.OnClickListener clickListener, List<PenItem> pens, int selectedIndex) {
        this.context = context;
        this.clickListener = clickListener;
        this.pens = pens;
        this.selectedIndex = selectedIndex;
    }

    public PenItem getItem(int position) {
        return pens.get(position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // Params are set on each bind so that a changed itemHeight reaches cells that are reused.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemHeight, itemHeight));
        view.setImageResource(pens.get(position).getThumbResId());
        view.setSelected(position == selectedIndex);
        // The tag is refreshed on every bind because a recycled view may have shown another
        // position.
        view.setTag(position);
        view.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return pens == null ? 0 : pens.size();
    }
}
