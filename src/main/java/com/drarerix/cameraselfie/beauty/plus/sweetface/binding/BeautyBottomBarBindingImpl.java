/*
 * Maps the views of a layout whose root includes ai_beauty_container_layout into an 11-slot array,
 * and keeps the included binding in step with its own rebind cycle. The private constructor casts
 * each slot to the superclass's parameter types, clears two mapping tags and schedules a first
 * pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * includedBar, so the container refreshes whenever this binding does.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyBottomBarBindingImpl extends AiBeautyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root, slot 0, includes ai_beauty_container_layout, and that layout's binding is
        // stored in slot 4.
        sIncludes.setIncludes(
            0, new String[] {"ai_beauty_container_layout"},
            new int[] {4},
            new int[] {R.layout.ai_beauty_container_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 3 and 5 to 10 are found by view id. Slots 0 and 1 have no entry here and are
        // found through the tags that the constructor later clears.
        sViewsWithIds.put(R.id.rl_beauty_bottom_bar, 2);
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 3);
        sViewsWithIds.put(R.id.ai_beauty_seek_bar, 5);
        sViewsWithIds.put(R.id.free_time, 6);
        sViewsWithIds.put(R.id.beauty_view_area, 7);
        sViewsWithIds.put(R.id.source_image_view, 8);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 9);
        sViewsWithIds.put(R.id.clickBarrier, 10);
    }

    // bit 0 (0x1): included bar changed, bit 1 (0x2): full rebind requested
    private long mDirtyFlags = -1L;

    public BeautyBottomBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BeautyBottomBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, which is local id 0
        // in onFieldChange. Arguments are positional, so slots 2, 3 and 10 are all plain View and
        // could be swapped without any cast failing.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[5]
            , (com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AiBeautyContainerBinding) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.drarerix.came.beautymain.widget.gesturewidget.RealtimeFilterImageView) bindings[8]
            );
        this.constraintRoot.setTag(null);
        this.relativeLayout.setTag(null);
        // invalidateAll has to come after super, because it calls includedBar.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, so a pending 0x1 is absorbed by the full rebind.
            mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the container still has work, even when this binding's own flags are
        // clear.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AiBeautyContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AiBeautyContainerBinding State, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which reports that a rebind is needed. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so a change that arrives during the pass
            // sets fresh flags instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBar);
    }
}
