/*
 * Concrete binding for the camera top bar. mapBindings splits the view tree into 20 slots. Slot 0,
 * the root RelativeLayout, is kept in a private field, and slots 1 to 19 are cast and passed to
 * CameraFragmentTopBinding in its parameter order. The dirty-flag word is the only state, shared
 * by executeBindings, hasPendingBindings and invalidateAll under the instance lock. Variables and
 * field changes are ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrovio.camera.ui.FastCaptureProgressBar;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class CameraTopBarBinding  extends CameraFragmentTopBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Holds slot 0 of the mapped array, kept here because the superclass constructor takes only
   * slots 1 to 19.
   */
  @NonNull
  private final RelativeLayout mRoot;
  
  /**
   * The initial -1L reports a pending rebind until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  
  public CameraTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 20 is the root slot 0 plus the 19 ids in sViewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
  }
  
  // Clears the dirty flags; this layout has no bound expressions.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  // Reports whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  // Marks everything dirty and schedules a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  /**
   * No fields are observed, so no change notification causes a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Returns true for any variable without storing it.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  
  private CameraTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order. certificateAlbums is slot 16 and is the
    // first argument, mRlTopBar is slot 1 and becomes the RatioRelativeLayout, and rl_center is
    // slot 3 and becomes the final RelativeLayout.
    super(bindingComponent, root, 0, (IconFrontView)bindings[16], (IconFrontView)bindings[14], (IconFrontView)bindings[18], (IconFrontView)bindings[17], (IconFrontView)bindings[15], (IconFrontView)bindings[19], (ConstraintLayout)bindings[13], (FastCaptureProgressBar)bindings[5], (IconFrontView)bindings[6], (IconFrontView)bindings[2], (IconFrontView)bindings[4], (IconFrontView)bindings[9], (IconFrontView)bindings[8], (IconFrontView)bindings[7], (IconFrontView)bindings[11], (IconFrontView)bindings[12], (ConstraintLayout)bindings[10], (RatioRelativeLayout)bindings[1], (RelativeLayout)bindings[3]);
    this.mRoot = (RelativeLayout)bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mRoot.setTag(null);
    setRootTag(root);
    // The first rebind is requested only after every view field is set.
    invalidateAll();
  }
  
  static {
    // Each id's slot must match the index that the constructor reads for that id's argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRlTopBar, 1);
    sViewsWithIds.put(R.id.mIvBack, 2);
    sViewsWithIds.put(R.id.rl_center, 3);
    sViewsWithIds.put(R.id.mIvFlash, 4);
    sViewsWithIds.put(R.id.mFpbProgress, 5);
    sViewsWithIds.put(R.id.mIvAlbumNew, 6);
    sViewsWithIds.put(R.id.mIvSwitchRatio, 7);
    sViewsWithIds.put(R.id.mIvSwitchCamera, 8);
    sViewsWithIds.put(R.id.mIvSettingNew, 9);
    sViewsWithIds.put(R.id.mMontageTopBar, 10);
    sViewsWithIds.put(R.id.mMontageBack, 11);
    sViewsWithIds.put(R.id.mMontageSwitch, 12);
    sViewsWithIds.put(R.id.certificateTopBar, 13);
    sViewsWithIds.put(R.id.certificateBack, 14);
    sViewsWithIds.put(R.id.certificateRatio, 15);
    sViewsWithIds.put(R.id.certificateAlbums, 16);
    sViewsWithIds.put(R.id.certificateFlash, 17);
    sViewsWithIds.put(R.id.certificateDelay, 18);
    sViewsWithIds.put(R.id.certificateSwitch, 19);
  }
}
