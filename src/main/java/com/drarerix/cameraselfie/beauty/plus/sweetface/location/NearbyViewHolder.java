/*
 * Row holder that inflates nearby_item through its base class, binds it with data binding, and
 * shows each row's String data as the name text. LocationSearchActivity passes this class to
 * BaseRecyclerAdapter for every nearby name.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.drarerix.came.widget.recyclerview.AdapterItem;
import com.drarerix.came.widget.recyclerview.BaseRecyclerViewHolder;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.NearbyItemBinding;

import java.util.List;

public class NearbyViewHolder extends BaseRecyclerViewHolder<String> {

    private final NearbyItemBinding binding;

    public NearbyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nearby_item);
        // itemView is set by the super constructor, so binding can only happen after that call.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void onBindViewHolder(int position, AdapterItem<String> item, List<Object> payloads) {
        super.onBindViewHolder(position, item, payloads);
        binding.tvName.setText(item.getData());
    }
}
