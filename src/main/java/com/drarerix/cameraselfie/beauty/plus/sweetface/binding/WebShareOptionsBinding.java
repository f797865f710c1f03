/*
 * Concrete binding for the dialog_web_share views declared by DialogWebShareBinding. The public
 * constructor collects the root LinearLayout and 13 views with IDs into a 14-slot array with
 * ViewDataBinding.mapBindings. It passes the 13 views to the parent and keeps the root in its own
 * private field. It then tags the root and calls invalidateAll. No variables or observed fields
 * exist, so the other overrides only set, test and clear one dirty flag.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class WebShareOptionsBinding extends DialogWebShareBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_first, 1);
        sViewsWithIds.put(R.id.iv_first, 2);
        sViewsWithIds.put(R.id.tv_first, 3);
        sViewsWithIds.put(R.id.ll_second, 4);
        sViewsWithIds.put(R.id.iv_second, 5);
        sViewsWithIds.put(R.id.tv_second, 6);
        sViewsWithIds.put(R.id.ll_third, 7);
        sViewsWithIds.put(R.id.iv_third, 8);
        sViewsWithIds.put(R.id.tv_third, 9);
        sViewsWithIds.put(R.id.ll_forth, 10);
        sViewsWithIds.put(R.id.iv_forth, 11);
        sViewsWithIds.put(R.id.tv_forth, 12);
        sViewsWithIds.put(R.id.tv_web_share_cancel, 13);
    }
    /**
     * -1 leaves every flag set until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept here because the parent class declares no field for the root LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public WebShareOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 table entries. Adding an ID without raising this count
        // leaves the new view without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WebShareOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot order. For example, slot 2 (iv_first)
        // comes first, then slot 11 (iv_forth). The cancel TextView in slot 13 comes last.
        super(bindingComponent, root, 0
            , (PressImageView) bindings[2]
            , (PressImageView) bindings[11]
            , (PressImageView) bindings[5]
            , (PressImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so the view
        // later maps back to this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag in use. requestRebind then schedules executeBindings.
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
        // Returns true for any variableId and stores nothing, because this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock shared with invalidateAll, so hasPendingBindings
            // returns false after this pass. No view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
