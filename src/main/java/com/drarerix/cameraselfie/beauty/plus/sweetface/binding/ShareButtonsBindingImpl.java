/*
 * Binds two click listeners and an enabled flag onto the buttons, image and two card views of a
 * layout whose typed fields come from DialogReferral1Binding. Each setter stores its value, ORs in
 * its own dirty bit, notifies listeners and requests a rebind. executeBindings then takes the bits
 * under the lock and applies only the parts whose bits, or the invalidate-all bit 0x8, are set.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.drarerix.came.widget.MTCardView;

public class ShareButtonsBindingImpl extends DialogReferral1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings places every view by its binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final MTCardView mCardPrimary;
    @NonNull
    private final MTCardView mCardSecondary;

    public ShareButtonsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6, as read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareButtonsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Removes the binding tags that mapBindings used to locate each view.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnInvite.setTag(null);
        this.ivImage.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCardPrimary = (com.drarerix.came.widget.MTCardView) bindings[1];
        this.mCardPrimary.setTag(null);
        this.mCardSecondary = (com.drarerix.came.widget.MTCardView) bindings[4];
        this.mCardSecondary.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6 and 4 lead to the three setters, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false. The cast throws if the value has the
        // wrong type.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener given here is kept in the field secondClickListener and, through
        // executeBindings, ends up on btnCancel and ivImage.
        this.secondClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        // Kept in the field clickListener and, through executeBindings, ends up on btnConfirm and
        // btnInvite.
        this.clickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Null is accepted; executeBindings unboxes it with safeUnbox, which treats null as false.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener secondClickListener = this.clickListener;
        android.view.View.OnClickListener clickListener = this.secondClickListener;
        java.lang.Boolean enabled = this.enabled;
        int primaryCardVisibility = 0;
        int secondaryCardVisibility = 0;

        // Mask 0xc covers enabled (0x4) and invalidate all (0x8). For example, setEnabled(true)
        // leaves 0x4 set, so the primary card becomes GONE and the secondary VISIBLE; with false
        // or null the primary is VISIBLE and the secondary GONE.
        if ((dirtyFlags & 0xcL) != 0) {
        if(ViewDataBinding.safeUnbox(enabled)) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
        }
        else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
        }
            primaryCardVisibility = ((ViewDataBinding.safeUnbox(enabled)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            secondaryCardVisibility = ((ViewDataBinding.safeUnbox(enabled)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x9 is the first listener bit plus invalidate all, so a change to only the enabled
        // flag leaves these listeners alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnCancel.setOnClickListener(clickListener);
            this.ivImage.setOnClickListener(clickListener);
        }
        // Mask 0xa is the second listener bit plus invalidate all.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnConfirm.setOnClickListener(secondClickListener);
            this.btnInvite.setOnClickListener(secondClickListener);
        }
        // Uses the same 0xc test as the computation above, so the visibilities applied here are
        // always the ones just computed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mCardPrimary.setVisibility(primaryCardVisibility);
            this.mCardSecondary.setVisibility(secondaryCardVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): secondClickListener
        flag 2 (0x4L): enabled
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
