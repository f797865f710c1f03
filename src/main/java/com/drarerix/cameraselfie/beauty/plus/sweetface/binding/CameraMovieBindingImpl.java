/*
 * Concrete binding for the camera movie layout. It maps the inflated tree into 15 slots, wraps the
 * two ViewStub slots in ViewStubProxy objects and hands every view to CameraMovieBinding with a
 * local field count of 0. Its rebind pass clears the shared dirty flags, then forwards to the
 * bindings of whichever stubs have been inflated. Variables and field changes are ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.drarerix.came.widget.FilterDegreeContainer;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class CameraMovieBindingImpl  extends CameraMovieBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * All bits are set at start, so a pending rebind is reported until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;
  
  public CameraMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Uses 15 slots: slot 0 is the root RelativeLayout, and slots 1 to 14 come from the id table.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }
  
  // Clears the dirty flags and runs the bindings of any inflated view stubs.
  @Override
  protected void executeBindings() {
    // The lock guards only the flag reset; the stub work below runs without it.
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Stub bindings run after the lock is released, and only for a stub whose getBinding() is non-null.
    if (this.cameraGuideTipStub.getBinding() != null)
      ViewDataBinding.executeBindingsOn(this.cameraGuideTipStub.getBinding()); 
    if (this.storyShareTipStub.getBinding() != null)
      ViewDataBinding.executeBindingsOn(this.storyShareTipStub.getBinding()); 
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
   * The local field count is 0, so no field is watched and this method always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Accepts any variable id and value without storing them.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  
  private CameraMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 9 and 10 are ViewStubs and are wrapped here. Slot 10 becomes cameraGuideTipStub and
    // slot 9 becomes storyShareTipStub, the reverse of their order in the id table. Slot 14
    // becomes vClickBarrierView.
    super(bindingComponent, root, 0, (View)bindings[14], (FrameLayout)bindings[1], (FrameLayout)bindings[8], (FrameLayout)bindings[12], (FilterDegreeContainer)bindings[13], new ViewStubProxy((ViewStub)bindings[10]), (FrameLayout)bindings[3], (WaterMarkImageView)bindings[2], (RelativeLayout)bindings[6], (RelativeLayout)bindings[5], (RelativeLayout)bindings[0], (View)bindings[11], (TextView)bindings[4], (View)bindings[7], new ViewStubProxy((ViewStub)bindings[9]));
    // Links each stub's later binding to this one. This is done before invalidateAll(), so the first pass
    // already has the link.
    this.cameraGuideTipStub.setContainingBinding(this);
    // rlRoot is slot 0, the root view; its layout tag is cleared, and setRootTag then tags the
    // root with this binding.
    this.rlRoot.setTag(null);
    this.storyShareTipStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }
  
  static {
    // Filled during class initialisation, before any constructor reads it through mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container, 1);
    sViewsWithIds.put(R.id.riv_camera_beauty_show, 2);
    sViewsWithIds.put(R.id.pic_container, 3);
    sViewsWithIds.put(R.id.tips_view, 4);
    sViewsWithIds.put(R.id.rl_camera_beauty_bottom_container, 5);
    sViewsWithIds.put(R.id.rl_camera_beauty_bottom, 6);
    sViewsWithIds.put(R.id.v_click_background, 7);
    sViewsWithIds.put(R.id.fl_movie_container, 8);
    sViewsWithIds.put(R.id.vs_story_share_tip, 9);
    sViewsWithIds.put(R.id.mCameraGuideTip, 10);
    sViewsWithIds.put(R.id.share_mask, 11);
    sViewsWithIds.put(R.id.fragment_save_share, 12);
    sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 13);
    sViewsWithIds.put(R.id.clickBarrier, 14);
  }
}
