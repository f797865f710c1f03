/*
 * Binds the views of an inflated layout for its superclass: a static table gives 38 view ids their
 * slots 1 to 38, the public constructor collects the views into a 39-slot array, and the private
 * constructor casts each slot to its widget type and hands them over. One dirty-flag word tracks
 * pending work. invalidateAll sets it and requests a rebind, and executeBindings clears it and
 * then runs the bindings of whichever of the two stub proxies have already inflated.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.widget.ExpandLinearLayout;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.FilterDegreeContainer;
import com.drarerix.came.widget.PressStrokeTextView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class CameraBeautyFragmentBinding extends CameraBeautyActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the view's slot in the array the constructor reads; R.id.arrow maps to 17, so
     * that view lands in bindings[17] and is passed on as an ImageView. Slot 0 has no entry here
     * and is read as the RatioRelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.riv_camera_beauty_show, 1);
        sViewsWithIds.put(R.id.rl_camera_beauty_bottom_container, 2);
        sViewsWithIds.put(R.id.rl_camera_beauty_bottom, 3);
        sViewsWithIds.put(R.id.btn_save_and_back, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btn_save_and_share, 6);
        sViewsWithIds.put(R.id.filter_level_container, 7);
        sViewsWithIds.put(R.id.rl_level, 8);
        sViewsWithIds.put(R.id.iv_beauty_level, 9);
        sViewsWithIds.put(R.id.red_point, 10);
        sViewsWithIds.put(R.id.mrlFilters, 11);
        sViewsWithIds.put(R.id.iv_filters, 12);
        sViewsWithIds.put(R.id.vs_story_share_tip, 13);
        sViewsWithIds.put(R.id.vs_water_tips, 14);
        sViewsWithIds.put(R.id.ell_makeup, 15);
        sViewsWithIds.put(R.id.guide_makeup_tip, 16);
        sViewsWithIds.put(R.id.arrow, 17);
        sViewsWithIds.put(R.id.tv_guide_makeup_tip, 18);
        sViewsWithIds.put(R.id.tv_left_free_count, 19);
        sViewsWithIds.put(R.id.v_click_background, 20);
        sViewsWithIds.put(R.id.fl_beauty_level_container, 21);
        sViewsWithIds.put(R.id.fl_beauty_fragment_container, 22);
        sViewsWithIds.put(R.id.tab_container, 23);
        sViewsWithIds.put(R.id.face_beauty_tab, 24);
        sViewsWithIds.put(R.id.body_beauty_tab, 25);
        sViewsWithIds.put(R.id.red_dot, 26);
        sViewsWithIds.put(R.id.camera_table_new, 27);
        sViewsWithIds.put(R.id.v_line_new, 28);
        sViewsWithIds.put(R.id.fl_filters_container, 29);
        sViewsWithIds.put(R.id.sb_beauty_filter_level, 30);
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 31);
        sViewsWithIds.put(R.id.rl_filter_name, 32);
        sViewsWithIds.put(R.id.mTvFilterGroupName, 33);
        sViewsWithIds.put(R.id.mTvFilterName, 34);
        sViewsWithIds.put(R.id.ll_paid_filter, 35);
        sViewsWithIds.put(R.id.tv_paid_filter, 36);
        sViewsWithIds.put(R.id.share_mask, 37);
        sViewsWithIds.put(R.id.fragment_save_share, 38);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    /**
     * Creates an instance of {@code CameraBeautyFragmentBinding}.
     *
     * @param bindingComponent The binding component.
     * @param view The root View of the inflated layout.
     */
    public CameraBeautyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and places each view listed in sViewsWithIds at its slot
        // in a 39-element array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 39, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must line up in order with the superclass parameters; a slot holding a different
     * widget type fails here with ClassCastException.
     */
    private CameraBeautyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[17] /* arrow */
            , (ImageButton) bindings[25] /* body_beauty_tab */
            , (PressStrokeTextView) bindings[5] /* btn_back */
            , (ImageView) bindings[4] /* btn_save_and_back */
            , (PressStrokeTextView) bindings[6] /* btn_save_and_share */
            , (LinearLayout) bindings[27] /* camera_table_new */
            , (ExpandLinearLayout) bindings[15] /* ell_makeup */
            , (ImageButton) bindings[24] /* face_beauty_tab */
            , (RelativeLayout) bindings[7] /* filter_level_container */
            , (FrameLayout) bindings[22] /* fl_beauty_fragment_container */
            , (RelativeLayout) bindings[21] /* fl_beauty_level_container */
            , (FrameLayout) bindings[29] /* fl_filters_container */
            , (FrameLayout) bindings[38] /* fragment_save_share */
            , (RelativeLayout) bindings[16] /* guide_makeup_tip */
            , (ImageView) bindings[9] /* iv_beauty_level */
            , (ImageView) bindings[12] /* iv_filters */
            , (FilterDegreeContainer) bindings[31] /* ll_beauty_seekbar_adjust_tip_container */
            , (LinearLayout) bindings[35] /* ll_paid_filter */
            , (TextView) bindings[33] /* mTvFilterGroupName */
            , (TextView) bindings[34] /* mTvFilterName */
            , (RelativeLayout) bindings[11] /* mrlFilters */
            , (ImageView) bindings[26] /* red_dot */
            , (ImageView) bindings[10] /* red_point */
            , (WaterMarkImageView) bindings[1] /* riv_camera_beauty_show */
            , (RelativeLayout) bindings[3] /* rl_camera_beauty_bottom */
            , (RelativeLayout) bindings[2] /* rl_camera_beauty_bottom_container */
            , (RelativeLayout) bindings[32] /* rl_filter_name */
            , (RelativeLayout) bindings[8] /* rl_level */
            , (RatioRelativeLayout) bindings[0]
            , (UpDownSeekBar) bindings[30] /* sb_beauty_filter_level */
            , (View) bindings[37] /* share_mask */
            , (ConstraintLayout) bindings[23] /* tab_container */
            , (TextView) bindings[18] /* tv_guide_makeup_tip */
            , (TextView) bindings[19] /* tv_left_free_count */
            , (TextView) bindings[36] /* tv_paid_filter */
            , (View) bindings[20] /* v_click_background */
            , (View) bindings[28] /* v_line_new */
            , new ViewStubProxy((ViewStub) bindings[13]) /* vs_story_share_tip */
            , new ViewStubProxy((ViewStub) bindings[14]) /* vs_water_tips */
            );
        // Clears whatever tag rrlMain held after inflation, before setRootTag stores this binding
        // on the root.
        this.rrlMain.setTag(null);
        // Linking both proxies to this binding ties the bindings they create when their stubs
        // inflate back to it; until a stub inflates, its getBinding returns null.
        this.vsStubA.setContainingBinding(this);
        this.vsStubB.setContainingBinding(this);

        // invalidateAll comes last so that the first rebind is requested on a fully built object
        // whose root tag is already set.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; pending work inside the stub bindings does not make
        // this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value as handled without storing anything.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public void invalidateAll() {
        // Setting the word to 1 under the lock makes hasPendingBindings true until executeBindings
        // clears it; requestRebind schedules that pass.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting together under the lock means an invalidateAll that arrives during
        // this pass leaves the word nonzero for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uninflated stubs have no binding and are skipped; an inflated stub's pending bindings
        // run now as part of this pass.
        if(vsStubA.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsStubA.getBinding());
        }
        if(vsStubB.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsStubB.getBinding());
        }
    }
}
