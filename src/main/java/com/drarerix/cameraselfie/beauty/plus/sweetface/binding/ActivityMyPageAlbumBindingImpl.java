/*
 * Concrete binding for the activity_my_page_album layout: it locates the layout's views by
 * resource id, hands them to ActivityMyPageAlbumBinding, and keeps a dirty-flag word that drives
 * rebinding. The static sViewsWithIds table maps each view id to a slot in the array built by
 * mapBindings. The private constructor reads those slots and wraps the two ViewStub slots in
 * ViewStubProxy. invalidateAll marks the binding dirty and requests a rebind; executeBindings then
 * clears the flags and passes the rebind down to any stub binding that has been inflated. Reads
 * and writes of the flags are guarded by synchronized(this).
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.CommonScrollbar;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ActivityMyPageAlbumBindingImpl extends ActivityMyPageAlbumBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 34, and slot 0 is reserved for the root view, which has no
        // entry here. For example, R.id.rv_album maps to slot 13, which the private constructor
        // casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cb_album_title, 4);
        sViewsWithIds.put(R.id.rl_function, 5);
        sViewsWithIds.put(R.id.iv_menu, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.ll_bottom_container, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
        sViewsWithIds.put(R.id.nav_ad_container, 10);
        sViewsWithIds.put(R.id.piv_report_enter, 11);
        sViewsWithIds.put(R.id.vb_puzzle, 12);
        sViewsWithIds.put(R.id.rv_album, 13);
        sViewsWithIds.put(R.id.sb_album, 14);
        sViewsWithIds.put(R.id.tv_remove, 15);
        sViewsWithIds.put(R.id.hd_selected_view, 16);
        sViewsWithIds.put(R.id.hd_selected_count, 17);
        sViewsWithIds.put(R.id.ll_empty, 18);
        sViewsWithIds.put(R.id.tv_empty, 19);
        sViewsWithIds.put(R.id.ll_album_bucket_tip, 20);
        sViewsWithIds.put(R.id.sp_compare_tips_right, 21);
        sViewsWithIds.put(R.id.album_selector, 22);
        sViewsWithIds.put(R.id.album_selector_content, 23);
        sViewsWithIds.put(R.id.tv_mask, 24);
        sViewsWithIds.put(R.id.ll_puzzle, 25);
        sViewsWithIds.put(R.id.tv_puzzle, 26);
        sViewsWithIds.put(R.id.iv_puzzle, 27);
        sViewsWithIds.put(R.id.puzzle_tip, 28);
        sViewsWithIds.put(R.id.tv_puzzle_tip, 29);
        sViewsWithIds.put(R.id.iv_tips, 30);
        sViewsWithIds.put(R.id.v_animate_bg, 31);
        sViewsWithIds.put(R.id.iv_animate, 32);
        sViewsWithIds.put(R.id.fl_container, 33);
        sViewsWithIds.put(R.id.vs_batch_edit, 34);
    }

    @NonNull
    private final FrameLayout flRoot;
    /**
     * Bit set of pending changes; any nonzero value makes hasPendingBindings report true. After
     * construction it only ever holds 1 or 0.
     */
    private long mDirtyFlags;

    public ActivityMyPageAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: the root plus the 34 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ActivityMyPageAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 22
        // (album_selector) comes first and slot 4 (cb_album_title) third. The local field count is
        // 0 because no observable fields are tracked.
        super(bindingComponent, root, 0, (FrameLayout)bindings[22], (FrameLayout)bindings[23], (CheckBox)bindings[4], (RelativeLayout)bindings[9], (FrameLayout)bindings[33], (PressTextView)bindings[17], (ConstraintLayout)bindings[16], (ImageView)bindings[32], (ImageButton)bindings[3], (ImageView)bindings[2], (ImageButton)bindings[6], (ImageView)bindings[27], (ImageView)bindings[30], (LinearLayout)bindings[20], (FrameLayout)bindings[8], (LinearLayout)bindings[18], (LinearLayout)bindings[25], (FrameLayout)bindings[10], (PressImageView)bindings[11], (RelativeLayout)bindings[28], (RelativeLayout)bindings[5], (CompatShadowToolBar)bindings[1], (RecyclerView)bindings[13], (CommonScrollbar)bindings[14], (Space)bindings[21], (PressImageView)bindings[7], (TextView)bindings[19], (View)bindings[24], (TextView)bindings[26], (TextView)bindings[29], (PressTextView)bindings[15], (View)bindings[31], new ViewStubProxy((ViewStub)bindings[12]), new ViewStubProxy((ViewStub)bindings[34]));
        // Starts as all ones so the binding counts as dirty; invalidateAll below narrows the value
        // to 1.
        this.mDirtyFlags = -1;
        this.flRoot = (FrameLayout)bindings[0];
        // Clears the plain tag that mapBindings matched on; setRootTag then stores this binding on
        // the root view so the binding can be found from the view.
        this.flRoot.setTag((Object)null);
        // Tells each stub proxy its parent binding, so a binding created when the stub inflates is
        // linked to this one.
        this.vbPuzzle.setContainingBinding(this);
        this.vsBatchEdit.setContainingBinding(this);
        this.setRootTag(root);
        // Comes last, after every field including the stub proxies is set, because it requests a
        // rebind that leads to executeBindings reading those proxies.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the superclass declares no bindable
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the same lock that invalidateAll uses, so an
        // invalidation arriving during this pass leaves its flag set for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A stub's binding is null until the stub is inflated; once it exists, its pending
        // bindings run in the same pass as this binding's.
        if(this.vbPuzzle.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.vbPuzzle.getBinding());
        }

        if(this.vsBatchEdit.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.vsBatchEdit.getBinding());
        }

    }
}
