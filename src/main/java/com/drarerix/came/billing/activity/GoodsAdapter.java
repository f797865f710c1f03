/*
 * RecyclerView adapter that lists FilterGroup goods. setFilterGroups swaps in a list and refreshes
 * the rows. Each row shows a cover icon chosen by group number, the title, the description and a
 * price label. Until a list is set, the adapter reports zero rows.
 */
package com.drarerix.came.billing.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FilterGroup> filterGroups;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is held by reference, and notifyDataSetChanged rebinds every visible row. Passing
     * null empties the view.
     */
    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filterGroups == null ? 0 : filterGroups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Leaves the row untouched when there is no list or the position lies beyond its end.
        if (filterGroups == null || position >= filterGroups.size()) return;
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
        FilterGroup filterGroup = filterGroups.get(position);
        // Numbers other than 6002, 6009 and 10000 set no image, so a recycled row keeps the cover
        // it showed before.
        switch (filterGroup.getNumber()) {
            case 6002:
                goodsViewHolder.coverImage.setImageResource(R.drawable.iap_element_ic);
                break;
            case 6009:
                goodsViewHolder.coverImage.setImageResource(R.drawable.iap_pulse_ic);
                break;
            case 10000:
                goodsViewHolder.coverImage.setImageResource(R.drawable.iap_reshape_ic);
                break;
        }
        goodsViewHolder.titleView.setText(filterGroup.getTitle());
        goodsViewHolder.contentView.setText(filterGroup.getDescription());
        // An empty money string leaves the price label as it was. isPaid 2 is written last, so the
        // purchased text replaces any price set just before it.
        if (!TextUtils.isEmpty(filterGroup.getMoney())) {
            goodsViewHolder.priceView.setText(filterGroup.getMoney());
        }
        if (filterGroup.getIsPaid() == 2) {
            goodsViewHolder.priceView.setText(context.getString(R.string.purchased));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so the layout params on the root of
        // iap_goods_item are not resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iap_goods_item, null);
        return new GoodsViewHolder(view);
    }

    /**
     * Looks up the four row views once per inflated item so that binding does not repeat
     * findViewById.
     */
    private class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView titleView;
        private TextView contentView;
        private PressTextView priceView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_goods_header);
            titleView = itemView.findViewById(R.id.tv_goods_title);
            contentView = itemView.findViewById(R.id.tv_goods_content);
            priceView = itemView.findViewById(R.id.piv_goods_price);
        }
    }
}
