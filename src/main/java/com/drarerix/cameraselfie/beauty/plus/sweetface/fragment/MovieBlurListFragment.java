/*
 * Panel whose one slider serves whichever of two effects mode names, with a row of light
 * thumbnails shown only in light mode. init loads each mode's last slider value from AppPrefs
 * along with the starting light id. setListType switches the mode, and updateViews sets the row's
 * visibility and puts the slider at that mode's value. Setters called before onCreateView only
 * store their values, and onViewCreated applies them. Slider events go through
 * MovieBlurSeekListener, and a thumbnail tap updates lightId and calls onLightSelected on the
 * listener.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.meitu.template.bean.Filter;
import com.drarerix.came.util.ImageLoaderProxy;

import app.common.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie screen's panel for its two effects: mode 1 the background blur (a slider), mode 2 the
 * light spots (a row of light materials and a slider for their strength).
 */
public class MovieBlurListFragment extends BaseFragment {
    /**
     * These mode ids are also the keys of the movie config read in init.
     */
    static final int MODE_BLUR = 1;
    static final int MODE_LIGHT = 2;

    /**
     * Hears the panel's slider and the chosen light material.
     */
    public interface BlurListListener {
        void onSeekProgress(int mode, int progress);

        void onSeekStop(int mode, int progress);

        void onLightSelected(Filter light);
    }

    BlurListListener seekListener;
    /**
     * Starts in blur mode, so the light row stays hidden until setListType(MODE_LIGHT) is called.
     */
    int mode = MODE_BLUR;
    int blurProgress;
    int lightProgress;
    /**
     * Id of the light drawn as selected; each material's id is compared with it on bind.
     */
    int lightId;
    private final List<Filter> materials = new ArrayList<>();
    private float rotation;
    private RecyclerView listView;
    private SeekBar seekBar;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new LightAdapter();

    public static MovieBlurListFragment newInstance() {
        return new MovieBlurListFragment();
    }

    public void setListener(BlurListListener listener) {
        this.seekListener = listener;
    }

    /**
     * The light material the photo already has.
     */
    public void setMovieFilter(Filter filter) {
        // A filter without an id leaves the current lightId unchanged.
        if (filter != null && filter.getFilterId() != null) {
            lightId = filter.getFilterId();
        }
    }

    /**
     * Takes the light type to start with and the last slider values.
     */
    public void init(Activity activity, int faculaType) {
        lightId = faculaType;
        SparseIntArray config = AppPrefs.getMovieConfig(activity);
        // SparseIntArray.get returns 0 for a missing key, so with no saved config both sliders
        // start at 0.
        blurProgress = config.get(MODE_BLUR);
        lightProgress = config.get(MODE_LIGHT);
    }

    public void setListType(int listType) {
        this.mode = listType;
        updateViews();
    }

    public void setMaterials(List<Filter> list) {
        materials.clear();
        // The list is copied into materials, and null empties the row.
        if (list != null) {
            materials.addAll(list);
        }
        refreshList();
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the light thumbnails upright for a photo shown at this rotation, in degrees.
     */
    public void setRotationInfo(float rotation) {
        this.rotation = rotation;
        refreshList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        seekBar = new SeekBar(inflater.getContext());
        // Progress runs from 0 to 100 in both modes.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new MovieBlurSeekListener(this));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
    }

    private void updateViews() {
        // Before onCreateView the views do not exist; onViewCreated calls this again, so a mode
        // set earlier still takes effect.
        if (seekBar == null) {
            return;
        }
        listView.setVisibility(mode == MODE_LIGHT ? View.VISIBLE : View.GONE);
        seekBar.setProgress(mode == MODE_LIGHT ? lightProgress : blurProgress);
    }

    private class LightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Square 55 dp cells, which is 110 px at density 2.0.
            int size = (int) (55 * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Filter light = materials.get(position);
            ImageView view = (ImageView) holder.itemView;
            // Each thumbnail is turned by the photo's rotation in degrees.
            view.setRotation(rotation);
            // getFilterId is checked for null first, because comparing it with the int lightId
            // unboxes it.
            view.setSelected(light.getFilterId() != null && light.getFilterId() == lightId);
            ImageLoaderProxy.getInstance().loadImage(view.getContext(), view,
                    FilterThumbnailUtil.getThumbnailUrl(light.getThumbnail()));
            view.setOnClickListener(v -> {
                if (light.getFilterId() != null) {
                    lightId = light.getFilterId();
                }
                if (seekListener != null) {
                    seekListener.onLightSelected(light);
                }
                // Rebinds every cell so the highlight moves to the tapped light.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return materials.size();
        }
    }
}
