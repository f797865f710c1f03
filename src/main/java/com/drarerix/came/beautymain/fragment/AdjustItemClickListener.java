package com.drarerix.came.beautymain.fragment;

import android.view.View;

import com.drarerix.came.beautymain.data.AdjustItemBean;

/**
 * A tap on an adjustment makes it the one the slider adjusts.
 */
class AdjustItemClickListener implements View.OnClickListener {
    final AdjustFragment.AdjustViewHolder holder;
    final AdjustItemBean item;

    AdjustItemClickListener(AdjustFragment.AdjustViewHolder holder, AdjustItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClicked(item);
    }
}
