/*
 * Binds a share dialog layout that holds a row containing an included share-link layout, plus a
 * RecyclerView, and defines no variables of its own. The included layout's binding, titleBar, is
 * tracked as local observable field 0, so a change in it sets a dirty bit here. Invalidation,
 * pending-binding checks, the lifecycle owner and each binding pass are all forwarded to titleBar.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ShareListBinding extends DialogShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside slot 1, the row, and its binding goes to slot 2. There are four
    // slots in all, and the RecyclerView in slot 3 is found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        1,
        new String[] {"view_process_share_link"},
        new int[] {2},
        new int[] {R.layout.view_process_share_link});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_share, 3);
  }
  // views
  @NonNull
  private final LinearLayout shareRow;

  public ShareListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ShareListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, the id that
    // onFieldChange checks.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (ViewProcessShareLinkBinding) bindings[2]
        );
    this.shareRow = (LinearLayout) bindings[1];
    this.shareRow.setTag(null);
    this.shareRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so both layouts are refreshed together.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, even when this binding's own bits are
    // clear.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the include observe lifecycle-aware data under the same owner as
    // this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((ViewProcessShareLinkBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(ViewProcessShareLinkBinding object, int fieldId) {
    // Field id 0 is the data binding library's id for a change to the whole object. It sets bit
    // 0x1 and returns true; other ids are ignored.
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The bits are cleared but not tested: every pass runs the include's bindings, since this
    // layout binds no values of its own.
    ViewDataBinding.executeBindingsOn(titleBar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
