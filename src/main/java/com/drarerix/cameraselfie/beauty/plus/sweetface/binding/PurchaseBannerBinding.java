/*
 * Builds the binding for the purchase banner dialog: the public constructor maps the view tree
 * into 14 slots, and the private one casts and forwards slots 1 to 13 to FilterIapDialogBinding
 * and keeps slot 0, the root RatioRelativeLayout, in rootLayout3. The binding is marked dirty on
 * construction, and executeBindings only clears that flag, because there are no variables or
 * observed fields to apply.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class PurchaseBannerBinding extends FilterIapDialogBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_bg, 1);
        viewsWithIds.put(R.id.crv_filter_banner, 2);
        viewsWithIds.put(R.id.rv_point, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.rrl_bottom, 5);
        viewsWithIds.put(R.id.fl_look_video, 6);
        viewsWithIds.put(R.id.tv_look_video, 7);
        viewsWithIds.put(R.id.tv_purchase, 8);
        viewsWithIds.put(R.id.tv_restore, 9);
        viewsWithIds.put(R.id.pb_price_loading, 10);
        viewsWithIds.put(R.id.pb_video_loading, 11);
        viewsWithIds.put(R.id.tv_content, 12);
        viewsWithIds.put(R.id.iv_close, 13);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass resets it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final com.meitu.ratiorelativelayout.RatioRelativeLayout rootLayout3;

    public PurchaseBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the highest slot, 13, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private PurchaseBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forwarded in the superclass's parameter order. bindings[2] is cast to CustomRecyclerView
        // and passed first, and bindings[3] is cast to RecyclerView and passed seventh. A
        // mismatched view type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.drarerix.came.widget.CustomRecyclerView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (com.drarerix.came.widget.LoadingView) bindings[10]
                , (com.drarerix.came.widget.LoadingView) bindings[11]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[12]
                , (com.drarerix.came.widget.PressTextView) bindings[7]
                , (com.drarerix.came.widget.PressTextView) bindings[8]
                , (com.drarerix.came.widget.PressTextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[1]
        );
        // Slot 0, the root, is held only in this class. Its tag is cleared before setRootTag links
        // the root to this binding.
        this.rootLayout3 = (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind right after construction.
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flag in one locked step, so hasPendingBindings reports false
            // until invalidateAll sets it again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

}
