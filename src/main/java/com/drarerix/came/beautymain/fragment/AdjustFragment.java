/*
 * Hosts a panel of ten adjustment items that the user picks from a horizontal list and tunes with
 * one shared mirrored slider. onCreateView fills the item list once and wires up the slider and
 * the adapter. initSeekBar selects the first item, so currentItem is set before any bind or slider
 * callback reads it. Each slider callback goes through applyValue, which stores the raw progress
 * on the current item, turns it into a signed value, shows or hides the value tip and forwards the
 * value to adjustListener. Sharpen, highlight and fade are one-way items on a 0–100 bar starting
 * at 0. Every other type is two-way, on a 0–200 bar centred at 100, and selectItem and recordState
 * both repeat this split.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.beautymain.data.AdjustItemBean;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.FastLinearLayoutManager;
import com.drarerix.came.beautymain.widget.MirrorSeekBar;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.IconFrontView;

import app.core.beauty.callback.ValueChangeListener;
import beauty.effect.gl.controller.AdjustController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdjustFragment extends BaseOpenGLFragment implements MirrorSeekBar.MirrorSeekBarListener {
    /**
     * Filled once by initAdjustItems. Its order sets the row order on screen and the order of the
     * values getParams returns, and index 0 is the item selected first.
     */
    private final List<AdjustItemBean> items = new ArrayList();
    private MirrorSeekBar seekBar;
    private AdjustAdapter adapter;
    /**
     * The item the slider currently drives, read by the view holder and by applyValue. It is null
     * until initSeekBar calls selectItem, and bind dereferences it without a check.
     */
    AdjustItemBean currentItem;
    /**
     * Receives the type, the signed value and the report flag from applyValue. When it is null,
     * applyValue still stores the progress and updates the tip; only the forwarding is skipped.
     */
    ValueChangeListener adjustListener;

    /**
     * The last number in each entry is its starting raw slider value: 100 for two-way items, which
     * is the centre and signed 0, and 0 for sharpen, highlight and fade. Saturation and fade are
     * built from a drawable id and a trailing false instead of a string id, and bind chooses the
     * image view or the icon-font view from isIconFont.
     */
    private void initAdjustItems() {
        AdjustItemBean temp;
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Light, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_brightness, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_brightness, 100);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Contrast, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_contrast, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_contrast, 100);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Sharpen, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_definition, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_sharpen, 0);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Saturation, com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_adjust_saturation_btn_ic_sel, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_saturation, 100, false);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Temperature, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_temperature, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_temperature, 100);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Dark, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_halation, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette, 100);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_FillLight, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_filllight, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_fill_light, 100);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_HightLight, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_hightlight, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights, 0);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Shadow, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.if_shadow, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_shadows, 100);
        this.items.add(temp);
        temp = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Fade, com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_adjust_fade_color_btn_ic_sel, com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_fade, 0, false);
        this.items.add(temp);
    }

    /**
     * Shows the loading indicator and runs AdjustInitGlTask off the calling thread. Nothing
     * happens when the activity is null or finishing. This runs on every onShow, not only the
     * first.
     */
    private void initGl() {
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            showLoading();
            TaskExecutor.execute(new AdjustInitGlTask(this, "Adjust InitGL"));
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        this.initGl();
    }

    @Override
    protected void onApply() {
        super.onApply();
        Map<String, Object> map = new HashMap(32);

        // Writes one entry per item, keyed by its stat key, saying whether the item's value has
        // moved off its default (see recordState).
        for (int i = 0; i < this.items.size(); ++i) {
            this.recordState((AdjustItemBean) this.items.get(i), map);
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_adjust_fragment, container, false);
        // The guard stops the list from doubling when the view is recreated while this fragment
        // instance and its list survive.
        if (this.items.isEmpty()) {
            this.initAdjustItems();
        }
        // This must run after the list is filled, because initSeekBar selects items.get(0).
        this.initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleView.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_adjust);
        contrastButton.setBackgroundResource(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_contrast_btn_new_ic_normal);
        contrastButton.setVisibility(View.VISIBLE);
    }

    private void initViews(View view) {
        this.initSeekBar(view);
        this.initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        RecyclerView rv = (RecyclerView) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rv_adjust_list);
        // Without an item animator, the notifyItemChanged calls from refreshItem redraw the
        // selection at once, with no change animation.
        rv.setItemAnimator(null);
        // Orientation 0 is LinearLayoutManager's HORIZONTAL, and the layout is not reversed.
        FastLinearLayoutManager linearLayoutManager = new FastLinearLayoutManager(this.getContext(), 0, false);
        rv.setLayoutManager(linearLayoutManager);
        this.adapter = new AdjustFragment.AdjustAdapter();
        rv.setAdapter(this.adapter);
    }

    private void initSeekBar(View view) {
        this.seekBar = (MirrorSeekBar) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.sb_beauty);
        this.seekBar.setOnMirrorSeekBarTouchListener(this);
        // Selecting here sets the bar's range and progress, and sets currentItem before the
        // adapter's first bind compares rows against it.
        this.selectItem(this.items.get(0));
    }

    /**
     * Stores the raw progress on currentItem, then derives the signed value used for the tip and
     * the listener. Two-way types subtract 100, so progress 130 gives +30 and 40 gives -60;
     * one-way types pass the progress through. adjustType picks the label and the offset, but the
     * listener is given currentItem's type, so every caller passes currentItem's type to keep the
     * two in step. With report true the tip is hidden instead of shown.
     */
    private void applyValue(AdjustItemBean.AdjustTypeEnum adjustType, int progress, boolean report) {
        this.currentItem.setValue(progress);
        String countExtValue;
        int pValue;
        // 双向调节项以 100 为零点
        switch (adjustType) {
        case Type_Fade:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_fade);
            pValue = progress;
            break;
        case Type_Light:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_brightness);
            pValue = progress - 100;
            break;
        case Type_Dark:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette);
            pValue = progress - 100;
            break;
        case Type_HightLight:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights);
            pValue = progress;
            break;
        case Type_Contrast:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_contrast);
            pValue = progress - 100;
            break;
        case Type_Saturation:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_saturation);
            pValue = progress - 100;
            break;
        case Type_Sharpen:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_sharpen);
            pValue = progress;
            break;
        case Type_Temperature:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_temperature);
            pValue = progress - 100;
            break;
        case Type_Shadow:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_shadows);
            pValue = progress - 100;
            break;
        case Type_FillLight:
            countExtValue = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_fill_light);
            pValue = progress - 100;
            break;
        // Any type not listed above gets an empty label and no offset.
        default:
            countExtValue = "";
            pValue = progress;
        }

        if (report) {
            this.hideValueTip();
        } else if (pValue > 0) {
            // The sign is written with a space, so +30 shows as "+ 30" and -60 as "- 60"; zero
            // shows as "0".
            this.showValueTip(countExtValue, "+ " + pValue);
        } else if (pValue < 0) {
            this.showValueTip(countExtValue, "- " + -pValue);
        } else {
            this.showValueTip(countExtValue, String.valueOf(pValue));
        }

        if (this.adjustListener != null) {
            this.adjustListener.onValueChanged(this.currentItem.getType(), pValue, report);
        }

    }

    /**
     * The signed value of each item, in the list's order, as the adjust effect has them.
     */
    @Override
    protected ArrayList<Float> getParams() {
        // Only an AdjustController holds these per-type values, so any other current filter yields
        // null instead of a list.
        if (!(currentFilter instanceof AdjustController)) {
            return null;
        }
        ArrayList<Float> params = new ArrayList<>();
        for (AdjustItemBean item : items) {
            params.add((float) ((AdjustController) currentFilter).getValue(item.getType()));
        }
        return params;
    }

    @Override
    protected String getFilterName() {
        return null;
    }

    @Override
    public void onMirrorStartTracking(MirrorSeekBar seekBar) {
        // Starting a drag shows the tip for the current position at once, before any progress
        // change arrives.
        this.applyValue(this.currentItem.getType(), seekBar.getProgress(), false);
    }

    @Override
    public void onMirrorProgressChanged(MirrorSeekBar seekBar, int progress) {
        this.applyValue(this.currentItem.getType(), progress, false);
    }

    @Override
    public void onMirrorStopTracking(MirrorSeekBar seekBar, int progress) {
        // Reuses the value stored by the last progress callback instead of the final progress
        // argument. The call passes report=true, so the tip hides and the listener sees the final
        // value.
        this.applyValue(this.currentItem.getType(), this.currentItem.getValue(), true);
    }

    @Override
    public void onRelease() {
    }

    /**
     * Hands the GL surface view to the new instance through setSurfaceView before it is returned.
     */
    public static AdjustFragment newInstance(MTGLSurfaceView surfaceView) {
        AdjustFragment f = new AdjustFragment();
        f.setSurfaceView(surfaceView);
        return f;
    }

    // 记录每一项是否偏离了默认值
    private void recordState(AdjustItemBean item, Map<String, Object> state) {
        // The default is 100 for two-way types and 0 for sharpen, highlight and fade, the same as
        // in selectItem. For example, contrast at 100 and fade at 0 both record "否", while
        // contrast at 120 records "是".
        int value = item.getValue();
        AdjustItemBean.AdjustTypeEnum type = item.getType();
        String used;
        if (type != AdjustItemBean.AdjustTypeEnum.Type_Sharpen && type != AdjustItemBean.AdjustTypeEnum.Type_HightLight && type != AdjustItemBean.AdjustTypeEnum.Type_Fade) {
            used = value != 100 ? "是" : "否";
        } else {
            used = value != 0 ? "是" : "否";
        }

        state.put(item.getStatKey(), used);
    }

    /**
     * Points the shared slider at the chosen item and restores that item's stored raw value.
     * Two-way types get the range 0–200 with centre 100 and the double-sided flag; sharpen,
     * highlight and fade get 0–100 from 0. setRange runs before setProgress, so the stored value
     * is applied against the new item's range. The listener is not called here; values only change
     * through slider callbacks.
     */
    void selectItem(AdjustItemBean item) {
        this.currentItem = item;
        AdjustItemBean.AdjustTypeEnum type = this.currentItem.getType();
        int barLength;
        int defaultValue;
        boolean isDouble;
        if (type != AdjustItemBean.AdjustTypeEnum.Type_Sharpen && type != AdjustItemBean.AdjustTypeEnum.Type_HightLight && type != AdjustItemBean.AdjustTypeEnum.Type_Fade) {
            barLength = 200;
            defaultValue = 100;
            isDouble = true;
        } else {
            barLength = 100;
            defaultValue = 0;
            isDouble = false;
        }

        seekBar.setRange(0, barLength, defaultValue, isDouble);
        this.seekBar.setProgress(this.currentItem.getValue());
    }

    /**
     * Reads the fragment's items list directly and keeps no copy, so any change to that list needs
     * a notify call on this adapter.
     */
    private class AdjustAdapter extends RecyclerView.Adapter<AdjustFragment.AdjustViewHolder> {
        public AdjustAdapter() {
        }

        private AdjustItemBean getItem(int position) {
            // Returns null for any out-of-range position instead of throwing, and onBindViewHolder
            // then leaves the row unbound.
            return AdjustFragment.this.items != null && position >= 0 && position <= AdjustFragment.this.items.size() - 1 ? (AdjustItemBean) AdjustFragment.this.items.get(position) : null;
        }

        @Override
        public void onBindViewHolder(AdjustFragment.AdjustViewHolder holder, int position) {
            if (holder != null) {
                AdjustItemBean item = this.getItem(position);
                if (item != null) {
                    holder.bind(item);
                }

            }
        }

        @Override
        public int getItemCount() {
            return AdjustFragment.this.items.size();
        }


        @Override
        public AdjustFragment.AdjustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(AdjustFragment.this.activity).inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_adjust_item, parent, false);
            return AdjustFragment.this.new AdjustViewHolder(itemView);
        }
    }

    class AdjustViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;//标题
        ImageView thumbView;//图标
        private IconFrontView iconView;//图标字体

        public AdjustViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_name);
            this.thumbView = itemView.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.civ_thumbnail);
            this.iconView = itemView.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.civ_thumbnail_icon_font);
        }
        /**
         * Finds the first position whose type matches and refreshes only that row. Items are
         * matched by type, not by identity. Nothing happens for a null entry or an empty list.
         */
        final void refreshItem(AdjustItemBean tagEntry) {
            if (AdjustFragment.this.items != null && !AdjustFragment.this.items.isEmpty() && tagEntry != null) {
                for (int position = 0; position < AdjustFragment.this.items.size(); ++position) {
                    AdjustItemBean entry = (AdjustItemBean) AdjustFragment.this.items.get(position);
                    if (tagEntry.getType() == entry.getType()) {
                        AdjustFragment.this.adapter.notifyItemChanged(position);
                        return;
                    }
                }

            } else {
                return;
            }
        }
        /**
         * Makes the tapped item the one the slider adjusts, and redraws it and the item before.
         */
        final void onItemClicked(AdjustItemBean item) {
            AdjustItemBean previous = AdjustFragment.this.currentItem;
            AdjustFragment.this.selectItem(item);
            // Selection changes first, so when each row rebinds, bind already sees the new
            // currentItem: the old row loses its highlight and the new row gains it. Tapping the
            // selected item again refreshes the same row twice.
            refreshItem(previous);
            refreshItem(item);
        }

        private void bind(final AdjustItemBean item) {
            this.titleView.setText(item.getNameRes());

            // Compares types, not object identity, to mark the row as selected.
            boolean selected = item.getType() == AdjustFragment.this.currentItem.getType();
            this.thumbView.setSelected(selected);
            this.titleView.setSelected(selected);

            if (item.isIconFont()) {
                iconView.setVisibility(View.VISIBLE);
                thumbView.setVisibility(View.GONE);

                this.iconView.setText(item.getIconFontRes());
            } else {
                iconView.setVisibility(View.GONE);
                thumbView.setVisibility(View.VISIBLE);

                this.thumbView.setImageResource(item.getImageRes());
            }
            // Every bind installs a fresh listener holding this holder and the row's current item,
            // so a recycled view never acts on the item it showed before.
            this.itemView.setOnClickListener(new AdjustItemClickListener(this, item));
        }
    }
}
