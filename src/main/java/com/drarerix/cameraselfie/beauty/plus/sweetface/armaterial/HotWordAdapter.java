/*
 * Binds each word of the list to a padded TextView and passes taps to an optional click listener.
 * The adapter keeps the caller's list, not a copy, so changes to that list show after a notify
 * call.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The row of hot search words. The list is the panel's own and is refilled in place.
 */
class HotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnItemClickListener {
        void onItemClick(View itemView, RecyclerView.ViewHolder holder, int viewType, int position);
    }

    private final Context context;
    private final List<String> words;
    private OnItemClickListener itemClickListener;

    HotWordAdapter(Context context, List<String> words) {
        this.context = context;
        this.words = words;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The padding is 8dp at the sides and 4dp at top and bottom; at density 2 that is 16px and
        // 8px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(words.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getAdapterPosition is read at click time, so the position stays right after
                // items move. The bound position is used only for the view type.
                itemClickListener.onItemClick(v, holder, getItemViewType(position), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }
}
