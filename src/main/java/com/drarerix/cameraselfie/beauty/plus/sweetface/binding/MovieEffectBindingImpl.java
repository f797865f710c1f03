/*
 * Binds the movie effect layout. mapBindings fills a four-slot array with the root LinearLayout
 * and three id-tagged views. The private constructor casts the seek bar, container and list into
 * the parent's fields and keeps the root in a private field. No variables exist, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class MovieEffectBindingImpl extends MovieEffectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; the three ids take slots 1 to 3, giving the array size 4.
        sViewsWithIds.put(R.id.sb_movie_effect, 1);
        sViewsWithIds.put(R.id.fl_movie_container, 2);
        sViewsWithIds.put(R.id.rlv_movie_effect, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MovieEffectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MovieEffectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters: container from slot 2, list from slot 3,
        // seek bar from slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SeekBar) bindings[1]
            );
        // The root is read from slot 0 here because the parent constructor does not take it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock pairs with the locked read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
