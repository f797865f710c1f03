/*
 * Binds the magic pen screen by mapping 14 slots from an inflated hierarchy and passing them to
 * MosaicActivityBinding's constructor. Slot 0 is the root, and slots 1 to 13 come from the id
 * table. The root RelativeLayout is kept here in mRootView because the base constructor takes no
 * root argument. The binding holds no variables, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.beautymain.widget.AimingChooseView;
import com.drarerix.came.widget.IconFrontRadioButton;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.magic.MagicPenGLSurfaceView;

public class BeautyMagicPenBinding extends MosaicActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Private reference to slot 0; the constructor clears its tag.
     */
    @NonNull
    private final RelativeLayout mRootView;
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Index numbers must match the slots the private constructor reads. For example, slot 5
        // (beauty_bottom_menu) is passed as the first argument.
        sViewsWithIds.put(R.id.gl_surface_view, 1);
        sViewsWithIds.put(R.id.ibtn_undo, 2);
        sViewsWithIds.put(R.id.ibtn_redo, 3);
        sViewsWithIds.put(R.id.ibtn_contrast, 4);
        sViewsWithIds.put(R.id.beauty_bottom_menu, 5);
        sViewsWithIds.put(R.id.rl_material_container, 6);
        sViewsWithIds.put(R.id.ll_mosaic_container, 7);
        sViewsWithIds.put(R.id.rbtn_eraser, 8);
        sViewsWithIds.put(R.id.rv_mosaics, 9);
        sViewsWithIds.put(R.id.ctv_aiming_size, 10);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 11);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 12);
        sViewsWithIds.put(R.id.tv_beauty_title, 13);
    }

    public BeautyMagicPenBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BeautyMagicPenBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not index order. The five ImageButton arguments are
        // passed as slots 12, 11, 4, 3, 2, so a reordered slot compiles but wires the wrong
        // button.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (AimingChooseView) bindings[10]
            , (MagicPenGLSurfaceView) bindings[1]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[7]
            , (IconFrontRadioButton) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[13]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a pass, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered.
        return false;
    }
}
