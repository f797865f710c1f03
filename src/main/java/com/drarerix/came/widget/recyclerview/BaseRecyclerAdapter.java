/*
 * Keeps a flat list of AdapterItems and maps holder classes to view types in the order they are
 * first seen. getItemViewType registers a class the first time it meets it. onCreateViewHolder
 * then uses the type as an index back into that list to build the holder by reflection. Binding
 * hands the whole AdapterItem to the holder and sets a click listener that passes the row's data
 * on only when it matches the registered data class.
 */
package com.drarerix.came.widget.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose rows name their own holder class; the holders are made through their
 * (Context, ViewGroup) constructor.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    public interface OnItemClickListener<T> {
        /**
         * @return true when the click was handled
         */
        boolean onItemClick(int position, T data);
    }

    private final Context context;
    private final List<AdapterItem<?>> items = new ArrayList<>();
    /**
     * View types are indexes into this list. The list only grows, so a type number keeps the same
     * class for the adapter's whole life.
     */
    private final List<Class<?>> holderClasses = new ArrayList<>();
    private OnItemClickListener<Object> clickListener;
    /**
     * Only rows whose data is an instance of this class reach clickListener.
     */
    private Class<?> clickDataClass;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the data, each with a holder of holderClass; append adds them after the rows shown,
     * otherwise they replace them.
     */
    public <T> void setData(List<T> data, Class<? extends BaseRecyclerViewHolder<T>> holderClass, boolean append) {
        // Replacing clears the rows but not holderClasses, so view types already handed out stay
        // valid.
        if (!append) {
            items.clear();
        }
        for (T value : data) {
            items.add(new AdapterItem<>(value, holderClass));
        }
        // Appends also trigger a full refresh, so every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * Hears clicks on rows whose data is of dataClass.
     */
    @SuppressWarnings("unchecked")
    public <T> void setOnItemClickListener(OnItemClickListener<T> listener, Class<T> dataClass) {
        // The unchecked cast holds because a click passes data on only after
        // clickDataClass.isInstance accepts it.
        clickListener = (OnItemClickListener<Object>) listener;
        clickDataClass = dataClass;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> holderClass = items.get(position).getHolderClass();
        // Example: rows whose holders are A, B, A get the types 0, 1, 0.
        int type = holderClasses.indexOf(holderClass);
        if (type < 0) {
            holderClasses.add(holderClass);
            type = holderClasses.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Only a public constructor is found. A missing one, or one that throws, surfaces as
            // an IllegalStateException.
            Constructor<?> constructor = holderClasses.get(viewType).getConstructor(Context.class, ViewGroup.class);
            return (BaseRecyclerViewHolder) constructor.newInstance(context, parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("holder needs a public (Context, ViewGroup) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // Routes the bind without payloads through the payload version with an empty list, so
        // holders have a single entry point.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        AdapterItem<?> item = items.get(position);
        holder.onBindViewHolder(position, item, payloads);
        // Set on every bind, which replaces the listener left on a recycled view.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the row may have moved since it was
            // bound. A row with no current position is ignored.
            int current = holder.getAdapterPosition();
            if (clickListener == null || current == RecyclerView.NO_POSITION) {
                return;
            }
            Object data = items.get(current).getData();
            if (clickDataClass.isInstance(data)) {
                // The listener's boolean result is not used here.
                clickListener.onItemClick(current, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
