/*
 * Binds the makeup fragment layout by collecting its views into one array and passing them up to
 * BeautyMakeupFragmentBinding. The static id table gives each view its slot. The public
 * constructor has mapBindings fill a 17-slot array from the view tree, and the private one casts
 * the slots into fields. The class observes no fields and holds no variables, so rebinding only
 * forwards to the multi-face stub's binding once that stub has been inflated.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.beautymain.widget.AlphaImageButton;
import com.drarerix.came.beautymain.widget.UpShowView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyMakeupMultiFaceBinding extends BeautyMakeupFragmentBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to an array slot, leaving slot 0 for the root. For example,
        // vs_multi_face goes to slot 14, and the constructor wraps that slot as the ViewStubProxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_show_view, 1);
        sViewsWithIds.put(R.id.beauty_bottom_menu, 2);
        sViewsWithIds.put(R.id.rl_menu, 3);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 4);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 5);
        sViewsWithIds.put(R.id.fl_makeup, 6);
        sViewsWithIds.put(R.id.rv_makeup, 7);
        sViewsWithIds.put(R.id.rv_makeup_tab, 8);
        sViewsWithIds.put(R.id.ibtn_multi_face, 9);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 10);
        sViewsWithIds.put(R.id.sb_beauty_level, 11);
        sViewsWithIds.put(R.id.tv_adjust, 12);
        sViewsWithIds.put(R.id.tv_adjust_no_face, 13);
        sViewsWithIds.put(R.id.vs_multi_face, 14);
        sViewsWithIds.put(R.id.rl_multi_face_tips, 15);
        sViewsWithIds.put(R.id.iv_multi_face, 16);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from creation. The constructor
     * then narrows the value to 1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BeautyMakeupMultiFaceBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BeautyMakeupMultiFaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RatioRelativeLayout) bindings[2],
                (FrameLayout) bindings[6],
                (ImageButton) bindings[5],
                (ImageButton) bindings[4],
                (ImageButton) bindings[10],
                (AlphaImageButton) bindings[9],
                (PressImageView) bindings[16],
                (RelativeLayout) bindings[3],
                (RatioRelativeLayout) bindings[15],
                (RatioRelativeLayout) bindings[0],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[8],
                (SeekBar) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (UpShowView) bindings[1],
                new ViewStubProxy((ViewStub) bindings[14])
        );
        // Clears the root's plain tag before setRootTag records this binding on it.
        beautyRoot.setTag(null);
        // Lets a binding created later from the stub find this one as its container.
        vsMultiFace.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidateAll from another thread is
        // not lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The stub's binding stays null until the stub is inflated, so nothing runs before then.
        if (vsMultiFace.getBinding() != null) {
            executeBindingsOn(vsMultiFace.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases: with a local field count of 0, no observed field exists to react to.
        switch (localFieldId) {
        }
        return false;
    }
}
