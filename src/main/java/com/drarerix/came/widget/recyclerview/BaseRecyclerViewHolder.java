package com.drarerix.came.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A holder of BaseRecyclerAdapter. Subclasses have a public (Context, ViewGroup) constructor,
 * which the adapter calls, and show their item in onBindViewHolder.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(Context context, ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    /**
     * Shows the item; this base shows nothing.
     */
    public void onBindViewHolder(int position, AdapterItem<T> item, List<Object> payloads) {
    }
}
