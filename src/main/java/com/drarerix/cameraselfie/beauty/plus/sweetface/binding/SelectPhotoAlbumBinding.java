/*
 * Concrete binding for activity_select_photo that fills the view fields of
 * ActivitySelectPhotoBinding and binds no data to them. The public constructor has
 * ViewDataBinding.mapBindings fill an 11-slot array from the id table in the static block. The
 * private constructor casts slots 1 to 10 into the superclass constructor and keeps slot 0, the
 * RelativeLayout root, in mRoot. invalidateAll sets the single dirty flag and requests a rebind,
 * and executeBindings clears it again.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class SelectPhotoAlbumBinding extends ActivitySelectPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indices used in the private constructor; slot 0 is left
        // for the root, which mapBindings finds by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_delete_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_all, 3);
        sViewsWithIds.put(R.id.cb_album_title, 4);
        sViewsWithIds.put(R.id.fl_done_bg, 5);
        sViewsWithIds.put(R.id.tv_done, 6);
        sViewsWithIds.put(R.id.rv_album, 7);
        sViewsWithIds.put(R.id.sb_album, 8);
        sViewsWithIds.put(R.id.album_selector, 9);
        sViewsWithIds.put(R.id.album_selector_content, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;

    public SelectPhotoAlbumBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the 10 listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SelectPhotoAlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.drarerix.came.widget.PressImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.drarerix.came.widget.CommonScrollbar) bindings[8]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[6]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so
        // DataBindingUtil can find it from that view later.
        this.mRoot.setTag(null);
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
                // Bit 0x1, invalidate all, is the only flag defined here, so it is assigned rather
                // than ORed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never triggers a rebind.
        return false;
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
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
