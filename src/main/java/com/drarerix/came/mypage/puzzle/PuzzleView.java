/*
 * Keeps an ordered list of picked photos and shows it in a horizontal RecyclerView that it builds
 * itself and places inside the given root view. add, update and hide change that list and then
 * notify the adapter, which reads the same list for its count and for binding. Tapping a thumbnail
 * removes that photo from the list and reports it through OnItemRemovedListener, which is the only
 * way callers learn of removals.
 */
package com.drarerix.came.mypage.puzzle;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.util.ImageLoaderProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of photos picked for a puzzle, shown under the album grid in puzzle mode. Tapping a
 * photo takes it out again.
 */
public class PuzzleView {

    public interface OnItemRemovedListener {
        void onItemRemoved(CAImageInfo image);
    }

    private final View root;
    private final RecyclerView strip;
    private final List<CAImageInfo> images = new ArrayList<>();
    private OnItemRemovedListener onItemRemovedListener;

    public PuzzleView(Activity activity, View root) {
        this.root = root;
        strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new ThumbnailAdapter(activity));
        // When root is not a ViewGroup the strip is built but never placed on screen, while show
        // and hide still toggle root.
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(strip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The view starts hidden until show is called.
        root.setVisibility(View.GONE);
    }

    public void setOnItemRemovedListener(OnItemRemovedListener listener) {
        onItemRemovedListener = listener;
    }

    public void show(Activity activity) {
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Leaving puzzle mode drops the photos picked.
     */
    public void hide(Activity activity) {
        root.setVisibility(View.GONE);
        // The list is cleared without calling the listener, so callers are not told about each
        // photo that was dropped.
        images.clear();
        strip.getAdapter().notifyDataSetChanged();
    }

    public void add(CAImageInfo image) {
        images.add(image);
        strip.getAdapter().notifyDataSetChanged();
        // The list has at least one item here, so this scrolls to the photo just added at the end.
        strip.scrollToPosition(images.size() - 1);
    }

    /**
     * Replaces the list with newImages' elements, treating null as empty. Position scrolls only
     * when it is in range: with 2 images, position 3 or -1 leaves the scroll where it was.
     */
    public void update(List<CAImageInfo> newImages, int position) {
        images.clear();
        if (newImages != null) {
            images.addAll(newImages);
        }
        strip.getAdapter().notifyDataSetChanged();
        if (position >= 0 && position < images.size()) {
            strip.scrollToPosition(position);
        }
    }

    private class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Activity activity;
        private final int size;

        ThumbnailAdapter(Activity activity) {
            this.activity = activity;
            // 64 dp converted to pixels and rounded; at density 2.0 each thumbnail is a 128 by 128
            // pixel square.
            size = Math.round(64 * activity.getResources().getDisplayMetrics().density);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CAImageInfo image = images.get(position);
            ImageLoaderProxy.getInstance().loadImage(activity, (ImageView) holder.itemView, image.getImagePath());
            // The click removes the captured image object rather than the bound position, so it
            // stays correct after earlier removals; remove(Object) drops the first equal element.
            // The listener runs after the list and the adapter are updated.
            holder.itemView.setOnClickListener(v -> {
                images.remove(image);
                notifyDataSetChanged();
                if (onItemRemovedListener != null) {
                    onItemRemovedListener.onItemRemoved(image);
                }
            });
        }
    }
}
