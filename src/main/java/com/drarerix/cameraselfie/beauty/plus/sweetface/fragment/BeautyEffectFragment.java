package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.template.bean.Filter;

/**
 * The camera's filter panel: the filter list (BeautyFilterEffectNewFragment) and the way to the
 * filter store. Keeps the filter chosen on it (its group and id) and tells its listener about each
 * choice, and whether the user made it.
 */
public class BeautyEffectFragment extends BaseFragment {

    public interface FilterSelectListener {
        void onFilterSelected(Filter filter, boolean byUser);

        void onSelectionChanged();
    }

    int groupNumber;
    int filterId;
    FilterSelectListener listener;
    /**
     * Set while a filter is chosen from code, so the next update is not reported as the user's.
     */
    boolean selectedByCode;
    boolean selectionChanged;
    private final BeautyEffectFragmentListener filterCallback = new BeautyEffectFragmentListener(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private static final String KEY_LIST_ID = "list_id";
    private int listId;

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    /** Hears the alpha bar of the filter list. */
    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public int getFilterId() {
        return filterId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The panel fills the camera's container, however narrow its words are.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout list = new FrameLayout(inflater.getContext());
        if (listId == 0) {
            listId = savedInstanceState != null ? savedInstanceState.getInt(KEY_LIST_ID, View.generateViewId()) : View.generateViewId();
        }
        list.setId(listId);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView store = new TextView(inflater.getContext());
        store.setText(R.string.filter_center);
        store.setOnClickListener(v -> filterCallback.onReset());
        root.addView(store);
        if (getChildFragmentManager().getFragments().isEmpty()) {
            BeautyFilterEffectNewFragment filters = new BeautyFilterEffectNewFragment();
            filters.setSeekBarListener(seekBarListener);
            getChildFragmentManager().beginTransaction().add(list.getId(), filters).commit();
        } else {
            Object restored = getChildFragmentManager().findFragmentById(list.getId());
            if (restored instanceof BeautyFilterEffectNewFragment) {
                ((BeautyFilterEffectNewFragment) restored).setSeekBarListener(seekBarListener);
            }
        }
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LIST_ID, listId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model's setFilterIds sets the chosen group and filter.
        BeautyFilterViewModel model = ViewModelProviders.of(getActivity()).get(BeautyFilterViewModel.class);
        model.getReadyData().observe(this, ready -> filterCallback.onRangeChanged(model.getGroupNumber(), model.getFilterId()));
        // A filter applied on the list is the chosen filter.
        model.getFilterSelectData().observe(this, chosen -> filterCallback.onFilterUpdate(chosen.getGroupNumber(), chosen, chosen.getFilterId(), false));
    }
}
