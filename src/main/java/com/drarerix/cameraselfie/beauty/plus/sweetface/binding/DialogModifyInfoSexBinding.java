/*
 * Concrete binding for the modify info dialog that locates its eleven named views in one pass over
 * the inflated tree. A static table assigns each view id a slot from 1 to 11, slot 0 being the
 * root LinearLayout, and the private constructor casts the slots into the parent's fields. Binding
 * passes only clear the dirty flags, and the object accepts any variable and ignores field
 * changes.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogModifyInfoSexBinding extends DialogModifyInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout root;
    /**
     * Starts with all bits set so a first binding pass is pending; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;

        // These slot numbers must stay in step with the indexes read in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.out_side, 1);
        viewsWithIds.put(R.id.iv_dismiss, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.color_indicator, 4);
        viewsWithIds.put(R.id.name, 5);
        viewsWithIds.put(R.id.sex_container, 6);
        viewsWithIds.put(R.id.gender_txt, 7);
        viewsWithIds.put(R.id.sex_group, 8);
        viewsWithIds.put(R.id.male_btn, 9);
        viewsWithIds.put(R.id.female_btn, 10);
        viewsWithIds.put(R.id.others_btn, 11);
    }

    public DialogModifyInfoSexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root at index 0 plus the 11 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock that invalidateAll also takes.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DialogModifyInfoSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the parent's parameters, for example slot 4
        // (R.id.color_indicator) becomes colorIndicator and slot 10 becomes femaleBtn.
        super(bindingComponent, root, 0, (View) bindings[4], (AutoFitTextView) bindings[10]
            , (TextView) bindings[7], (PressImageView) bindings[2], (AutoFitTextView) bindings[9]
            , (EditText) bindings[5], (AutoFitTextView) bindings[11], (View) bindings[1]
            , (LinearLayout) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so it can
        // be found from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass right after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever requests a rebind.
        return false;
    }
}
