/*
 * Concrete binding for the purchase layout described by SanrioPurchaseBinding. The public
 * constructor gathers the root and its 17 views with IDs into an 18-slot array through
 * ViewDataBinding.mapBindings, using the ID-to-slot table built once in the static block. The
 * private constructor casts each slot to its widget type and passes it to the parent, which keeps
 * the references. It then tags the root and marks the binding dirty. With no variables or observed
 * fields, the remaining overrides only set, test and clear one dirty flag.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CustomRecyclerView;
import com.drarerix.came.widget.InfiniteViewPager;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class PurchaseSubscribeBinding extends SanrioPurchaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_title_bg, 1);
        sViewsWithIds.put(R.id.fl_cover, 2);
        sViewsWithIds.put(R.id.crv_inapp_info, 3);
        sViewsWithIds.put(R.id.infiniteViewPager, 4);
        sViewsWithIds.put(R.id.rv_point, 5);
        sViewsWithIds.put(R.id.ll_iap, 6);
        sViewsWithIds.put(R.id.rl_subscribe, 7);
        sViewsWithIds.put(R.id.subscribe, 8);
        sViewsWithIds.put(R.id.rl_purchase, 9);
        sViewsWithIds.put(R.id.pb_purchase, 10);
        sViewsWithIds.put(R.id.aftv_purchase, 11);
        sViewsWithIds.put(R.id.rl_rvideo, 12);
        sViewsWithIds.put(R.id.pb_rvideo, 13);
        sViewsWithIds.put(R.id.iv_rvideo_play, 14);
        sViewsWithIds.put(R.id.aftv_rvideo, 15);
        sViewsWithIds.put(R.id.ptv_restore, 16);
        sViewsWithIds.put(R.id.iv_close, 17);
    }
    /**
     * -1 marks every flag dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PurchaseSubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the 17 entries in sViewsWithIds. If that table grows,
        // this count must grow with it, or mapBindings has no slot for the new view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PurchaseSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list, which sorts the views by field
        // name. For example, aftv_purchase maps to 11, so bindings[11] is cast to AutoFitTextView
        // and passed first as aftvPurchase. The root in bindings[0] is passed near the end as
        // rootView.
        super(bindingComponent, root, 0
            , (AutoFitTextView) bindings[11]
            , (AutoFitTextView) bindings[15]
            , (CustomRecyclerView) bindings[3]
            , (RatioRelativeLayout) bindings[2]
            , (InfiniteViewPager) bindings[4]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (RatioRelativeLayout) bindings[6]
            , (ProgressBar) bindings[10]
            , (ProgressBar) bindings[13]
            , (PressTextView) bindings[16]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[7]
            , (RatioRelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (AutoFitTextView) bindings[8]
            );
        // rootView is the slot-0 root. Its tag is cleared first, then setRootTag stores this
        // binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever used. Setting it and calling requestRebind schedules an
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and keeps nothing, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock, so hasPendingBindings returns false after
            // this pass. Nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change notification never triggers a rebind.
        return false;
    }
}
