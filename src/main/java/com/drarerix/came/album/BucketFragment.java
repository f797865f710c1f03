/*
 * Shows the album folders as a list built in code, one row per folder with its name filling the
 * free width and its photo count at the end. The host fills it with setBuckets, and a row tap
 * reaches the activity through Listener only when the activity implements it. playExitAnimation
 * and showList slide the whole list up by its own height and back over the same duration.
 */
package com.drarerix.came.album;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.album.provider.BucketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of album folders, each with its photo count, that drops down over an album page. The
 * hosting activity implements Listener and hears which folder was chosen.
 */
public class BucketFragment extends Fragment {

    /**
     * Row height in dp, scaled by screen density in onCreateViewHolder; for example, 69 dp at
     * density 3 gives 207 px.
     */
    private static final int ITEM_HEIGHT_DP = 69;
    private static final long EXIT_DURATION_MS = 300;

    public interface Listener {
        void onBucketSelected(int index, BucketInfo info);
    }

    /**
     * Shared with the adapter, which only reads it for the count and for binding; setBuckets is
     * what changes it.
     */
    private final List<BucketInfo> buckets = new ArrayList<>();
    private final BucketAdapter adapter = new BucketAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Copies the given items into the fragment's own list, so later changes to the caller's list
     * do not reach the adapter until the next call.
     */
    public void setBuckets(List<BucketInfo> newBuckets) {
        buckets.clear();
        buckets.addAll(newBuckets);
        adapter.notifyDataSetChanged();
    }

    /**
     * Slides the list up out of sight; the host removes the fragment when it is done.
     */
    public void playExitAnimation() {
        View view = getView();
        if (view != null) {
            // Moving up by the full height puts the list wholly above where it was laid out;
            // before the view exists nothing runs.
            view.animate().translationY(-view.getHeight()).setDuration(EXIT_DURATION_MS).start();
        }
    }

    /**
     * Slides the list back in after playExitAnimation.
     */
    public void showList() {
        View view = getView();
        if (view != null) {
            view.animate().translationY(0).setDuration(EXIT_DURATION_MS).start();
        }
    }

    private class BucketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return buckets.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(ITEM_HEIGHT_DP * density)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(Math.round(16 * density), 0, Math.round(16 * density), 0);
            // The name goes first with zero width and weight 1, so it takes the spare width and
            // pushes the count, the second child, to the end; onBindViewHolder depends on this
            // child order.
            row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BucketInfo bucket = buckets.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(bucket.getDirName());
            ((TextView) row.getChildAt(1)).setText(String.valueOf(bucket.getCount()));
            // The index is read from the holder at tap time, while the bucket is the one captured
            // when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                if (getActivity() instanceof Listener) {
                    ((Listener) getActivity()).onBucketSelected(holder.getAdapterPosition(), bucket);
                }
            });
        }
    }
}
