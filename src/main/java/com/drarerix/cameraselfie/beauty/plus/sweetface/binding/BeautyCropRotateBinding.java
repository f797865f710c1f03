/*
 * Builds the crop and rotate screen's binding: the public constructor maps the view tree into 8
 * slots, and the private one forwards slots 1 to 7 to CropRotateFragmentBinding and keeps slot 0,
 * the outer RatioRelativeLayout, in its own field. Pending state is a single dirty flag, set on
 * construction and cleared by executeBindings, which writes nothing to the views.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyCropRotateBinding extends CropRotateFragmentBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_beauty_new_bottom_bar, 2);
        viewsWithIds.put(R.id.sb_rotate, 3);
        viewsWithIds.put(R.id.rv_function, 4);
        viewsWithIds.put(R.id.beauty_view_area, 5);
        viewsWithIds.put(R.id.ecv_beauty_crop_rotate_view, 6);
        viewsWithIds.put(R.id.tv_tip, 7);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final com.meitu.ratiorelativelayout.RatioRelativeLayout rootLayout;

    public BeautyCropRotateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root, slot 1 for the inner ratio layout, and slots 2 to 7 from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private BeautyCropRotateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: slot 1 becomes ratioLayout, slot 6 cropView and slot 3
        // rotateSeekBar.
        super(bindingComponent, root, 0
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (com.drarerix.came.beautymain.widget.gesturewidget.EditRotateCropView) bindings[6]
                , (android.view.View) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (com.drarerix.came.beautymain.widget.MirrorSeekBar) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.ratioLayout.setTag(null);
        // Slot 0 is the root. Its tag is cleared before setRootTag reuses the root to point at
        // this binding.
        this.rootLayout = (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flag under the lock, so hasPendingBindings is false after this
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

}
