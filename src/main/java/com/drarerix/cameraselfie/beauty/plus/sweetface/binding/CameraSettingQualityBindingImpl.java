/*
 * Concrete binding for the image-quality settings screen, built on ImageQualityActivityBinding.
 * One mapBindings pass collects the root plus nineteen views by id: a top bar, a back ImageButton,
 * a top divider, and four RelativeLayout rows (lower, normal, higher, ultra). The ids pair each
 * row with a TextView, an ImageView and a divider View. The root LinearLayout is kept in a private
 * field here rather than passed to the parent. No variables or observable fields are bound, so the
 * dirty mask only records whether a rebind is still queued.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class CameraSettingQualityBindingImpl extends ImageQualityActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots run from 1 to 19 in the order the ids appear, and slot 0 is the root, so
        // mapBindings receives a length of 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_camera_setting_top_bar, 1);
        sViewsWithIds.put(R.id.ibtn_camera_setting_go_back, 2);
        sViewsWithIds.put(R.id.setting_divide_camera_setting_top_divide_line, 3);
        sViewsWithIds.put(R.id.rl_quality_lower, 4);
        sViewsWithIds.put(R.id.tv_lower, 5);
        sViewsWithIds.put(R.id.iv_lower, 6);
        sViewsWithIds.put(R.id.setting_divide_1, 7);
        sViewsWithIds.put(R.id.rl_quality_normal, 8);
        sViewsWithIds.put(R.id.tv_normal, 9);
        sViewsWithIds.put(R.id.iv_normal, 10);
        sViewsWithIds.put(R.id.setting_divide_2, 11);
        sViewsWithIds.put(R.id.rl_quality_higher, 12);
        sViewsWithIds.put(R.id.tv_higher, 13);
        sViewsWithIds.put(R.id.iv_higher, 14);
        sViewsWithIds.put(R.id.setting_divide_3, 15);
        sViewsWithIds.put(R.id.rl_quality_ultra, 16);
        sViewsWithIds.put(R.id.tv_ultra, 17);
        sViewsWithIds.put(R.id.iv_ultra, 18);
        sViewsWithIds.put(R.id.setting_divide_4, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CameraSettingQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CameraSettingQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order. For example, the
        // ImageViews go in as slots 14, 6, 10, 18 (higher, lower, normal, ultra), and the top
        // divider at slot 3 comes after dividers 7, 11, 15 and 19. Swapping two arguments of the
        // same type still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // The root is cast to LinearLayout and held only in this class. The cast throws if the
        // layout's root element is a different type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // This must come after the field assignment because it dereferences rootLayout. setRootTag
        // then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer first leaves the mask all ones; this call narrows it to
                // one bit once the constructor reaches invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a non-zero mask counts as pending. After executeBindings zeroes it, this
            // returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, since the layout declares no variables to
        // hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is zero, so no observable field exists whose
        // change could mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the mask to zero under the lock. No view is touched afterwards because there
            // are no binding expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
