/*
 * Builds the filters page: a scrolling row with one button per filter group from the material
 * manager, placed in the slider panel. A tap posts a FilterGroupApplyTask for that group and its
 * place in the row. filterGroupCallback keeps the group picked, marks the photo as changed and
 * asks for a redraw. The picked group also names the effect, and through that name the key of the
 * applied step.
 */
package com.drarerix.came.beautymain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.IndexedValue;

import java.util.List;

/**
 * The filters page: the filter groups of the material config in a row, the one picked applied to
 * the photo as strong as the slider.
 */
public class BeautyFilterEffectsFragment extends SliderGLFragment {

    /**
     * Hears the filter group picked, with its place in the row.
     */
    interface FilterGroupCallback {
        void onResult(IndexedValue<FilterGroup> picked);
    }

    private LinearLayout groupRow;
    private IndexedValue<FilterGroup> pickedGroup;

    /**
     * Package visible, so other code in this package can report a pick. Each pick replaces the
     * last and counts as a change, even when the same group is picked again.
     */
    final FilterGroupCallback filterGroupCallback = picked -> {
        pickedGroup = picked;
        setEffectChanged(true);
        requestRender();
    };

    public static BeautyFilterEffectsFragment newInstance(MTGLSurfaceView surfaceView) {
        BeautyFilterEffectsFragment fragment = new BeautyFilterEffectsFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    /**
     * A new intent may come with other materials: the groups are read again.
     */
    public void handleNewIntent(Intent intent) {
        // The cache is cleared only while there is an activity. showGroups then returns early if
        // the page has no view yet.
        if (activity != null) {
            MaterialManager.getInstance(activity).clearCache();
        }
        showGroups();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        groupRow = new LinearLayout(inflater.getContext());
        HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
        scroll.addView(groupRow);
        return SliderPanel.create(inflater.getContext(), 100, 0, this, scroll);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGroups();
    }

    private void showGroups() {
        if (groupRow == null || activity == null) {
            return;
        }
        // Emptied first, so reading the groups again after a new intent does not add a second set
        // of buttons.
        groupRow.removeAllViews();
        List<FilterGroup> groups = MaterialManager.getInstance(activity).getFilters();
        for (int i = 0; i < groups.size(); i++) {
            final FilterGroup group = groups.get(i);
            final int position = i;
            Button button = new Button(activity);
            button.setText(group.getTitle());
            // Posted through the button to the UI thread's queue, so the task runs after this
            // click returns, with this button's group and index.
            button.setOnClickListener(v -> v.post(new FilterGroupApplyTask(this, group, position)));
            groupRow.addView(button);
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.if_filter;
    }

    @Override
    protected String getFilterName() {
        // Never null, so it always becomes the module key: with no pick it gives Filter, and a
        // group numbered 3 gives Filter3.
        return pickedGroup == null ? "Filter" : "Filter" + pickedGroup.value.getNumber();
    }

    @Override
    protected int getFeatureType() {
        return 34;
    }
}
