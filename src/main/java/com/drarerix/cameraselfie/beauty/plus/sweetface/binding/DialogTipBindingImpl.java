/*
 * Keeps six values in fields and applies them to the four views of the dialog tip in batched
 * passes driven by a dirty-bit mask. Each setter stores its value, ORs in its own bit, notifies
 * its property id and requests a rebind. executeBindings later takes and clears the mask under the
 * lock, then updates only the views whose bits are set. invalidateAll sets a separate bit that
 * every mask test includes, which forces all six updates.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class DialogTipBindingImpl extends DialogTipBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 confirm text, 2 title, 4 cancel text, 8 tip, 16 confirm listener, 32 cancel
     * listener, 64 full invalidation. The constructor replaces the all-ones start value with 64.
     */
    private long dirtyFlags = -1;

    public DialogTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id table, all five slots are filled without looking up any view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 2 title, 4 cancel button, 3 confirm button, 1 tip, and 0 is the root.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags used during mapping are cleared from all five views. setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id goes to the setter that notifies that same id: for example, 8 goes to
        // setConfirmText, which notifies 8. An unknown id returns false and changes nothing. A
        // value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setConfirmText((String) variable);
        } else if (11 == variableId) {
            setTitle((String) variable);
        } else if (1 == variableId) {
            setCancelText((String) variable);
        } else if (7 == variableId) {
            setTip((String) variable);
        } else if (10 == variableId) {
            setConfirmListener((View.OnClickListener) variable);
        } else if (2 == variableId) {
            setCancelListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // The bit is ORed under the lock so it can't be lost while executeBindings is swapping
            // the mask to zero.
            this.dirtyFlags |= 2;
        }
        // Observers are notified after the field already holds the new value but before the view
        // is rebound.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setCancelListener(@Nullable View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setCancelText(@Nullable String CancelText) {
        this.cancelText = CancelText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setConfirmListener(@Nullable View.OnClickListener ConfirmListener) {
        this.confirmListener = ConfirmListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setConfirmText(@Nullable String ConfirmText) {
        this.confirmText = ConfirmText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setTip(@Nullable String Tip) {
        this.tip = Tip;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, not an OR: 64 alone already makes every mask test below true, so
            // the bits of earlier setter calls are not needed.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String confirmText;
        String cancelText;
        String tip;
        View.OnClickListener cancelListener;
        String title;
        View.OnClickListener confirmListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter running at the same moment may
        // have its value applied now, and applied again on the next pass because its bit was set
        // after the swap.
        confirmText = this.confirmText;
        title = this.title;
        cancelText = this.cancelText;
        tip = this.tip;
        confirmListener = this.confirmListener;
        cancelListener = this.cancelListener;
        // Each mask is 64 plus one field's bit. For example, 65 = 64 | 1: after setConfirmText the
        // mask is 1 and 65 & 1 is nonzero. After invalidateAll the mask is 64, which also matches.
        // After only setTip the mask is 8, and 65 & 8 is zero.
        boolean confirmTextChanged = (65 & dirtyFlags) != 0;
        boolean cancelTextChanged = (68 & dirtyFlags) != 0;
        boolean tipChanged = (72 & dirtyFlags) != 0;
        boolean confirmListenerChanged = (80 & dirtyFlags) != 0;
        boolean cancelListenerChanged = (96 & dirtyFlags) != 0;
        // The title has no named flag. Here 66 = 64 | 2 tests the title bit directly.
        if ((66 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (cancelListenerChanged) {
            // A null cancelListener clears the button's click handler.
            this.cancelButton.setOnClickListener(cancelListener);
        }
        if (cancelTextChanged) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelText);
        }
        if (confirmTextChanged) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmText);
        }
        if (confirmListenerChanged) {
            this.confirmButton.setOnClickListener(confirmListener);
        }
        if (tipChanged) {
            TextViewBindingAdapter.setText(this.tipText, tip);
        }
    }
}
