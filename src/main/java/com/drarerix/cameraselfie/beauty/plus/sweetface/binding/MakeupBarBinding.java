/*
 * Concrete binding for a makeup panel. mapBindings fills 10 slots. Slot 0, the root
 * RatioRelativeLayout, is kept privately, and slots 1 to 9 are cast and passed to
 * MakeupFragmentBinding with a local field count of 0. A rebind only resets the dirty-flag word,
 * which executeBindings, hasPendingBindings and invalidateAll share under the instance lock.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.camera.widget.CameraContractImageView;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class MakeupBarBinding  extends MakeupFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Slot 0 of the mapped array; the superclass receives only slots 1 to 9.
   */
  @NonNull
  private final RatioRelativeLayout mRoot;
  
  /**
   * The value -1L means a rebind is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  public MakeupBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 10 slots: the root plus the nine ids listed in the static block.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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
   * With zero fields watched, no change notification triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Reports every variable as accepted, but stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  
  private MakeupBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, iv_contract is slot 3 and becomes ivContract, the first argument; rv_makeup is
    // slot 9 and becomes rvMakeup; and v_bk_new is slot 4 and is the last argument.
    super(bindingComponent, root, 0, (CameraContractImageView)bindings[3], (PressImageView)bindings[7], (RatioRelativeLayout)bindings[1], (LinearLayout)bindings[6], (RatioRelativeLayout)bindings[5], (RecyclerView)bindings[9], (UpDownSeekBar)bindings[2], (TextView)bindings[8], (View)bindings[4]);
    this.mRoot = (RatioRelativeLayout)bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static {
    // mapBindings reads this table in the constructor, so it must be complete before the first
    // instance exists, which static initialisation ensures.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_beauty_seekbar_container, 1);
    sViewsWithIds.put(R.id.sb_makeup, 2);
    sViewsWithIds.put(R.id.iv_contract, 3);
    sViewsWithIds.put(R.id.v_bk_new, 4);
    sViewsWithIds.put(R.id.rl_container, 5);
    sViewsWithIds.put(R.id.rl_clear, 6);
    sViewsWithIds.put(R.id.iv_icon, 7);
    sViewsWithIds.put(R.id.tv_reset, 8);
    sViewsWithIds.put(R.id.rv_makeup, 9);
  }
}
