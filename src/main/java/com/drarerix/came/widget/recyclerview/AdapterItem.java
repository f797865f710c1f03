package com.drarerix.came.widget.recyclerview;

/**
 * One row of a BaseRecyclerAdapter: its data and the holder class that shows it.
 */
public class AdapterItem<T> {

    private final T data;
    private final Class<? extends BaseRecyclerViewHolder<T>> holderClass;

    AdapterItem(T data, Class<? extends BaseRecyclerViewHolder<T>> holderClass) {
        this.data = data;
        this.holderClass = holderClass;
    }

    public T getData() {
        return data;
    }

    Class<? extends BaseRecyclerViewHolder<T>> getHolderClass() {
        return holderClass;
    }
}
