/*
 * Binds the album's big-photo layout. At construction, mapBindings scans the view tree once into
 * 28 slots; each slot is cast to its widget type and passed to FragmentBigPhotoBinding, and then
 * the first rebind is scheduled. Variables and field changes are ignored, so the only state is the
 * dirty-flag word. executeBindings, hasPendingBindings and invalidateAll share that word under
 * this instance's lock. The static id table is filled during class initialisation, so it is
 * complete before any constructor passes it to mapBindings.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.beautymain.widget.EditCropView;
import com.drarerix.came.mypage.BigPhotoViewPager;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.came.widget.CustomRecyclerView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class AlbumBinding  extends FragmentBigPhotoBinding {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 has no entry here; it holds the
   * root view, whose tag the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts as -1L, with all bits set, so hasPendingBindings reports true before the first
   * executeBindings. invalidateAll later writes 1L, and either nonzero value counts as pending.
   */
  private long mDirtyFlags = -1L;
  
  /**
   * mapBindings walks the view and returns a 28-slot array, which the private constructor casts
   * and hands on. The count is 28 because the highest id slot is 27 and slot 0 is also needed.
   */
  public AlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
  }
  
  // Clears the dirty flags; this layout has no bound expressions.
  @Override
  protected void executeBindings() {
    // executeBindings(), hasPendingBindings() and invalidateAll() all lock this instance, so the reset cannot interleave with an invalidateAll() on
    // another thread.
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      // Zeroing the word is the whole rebind pass here. After it, hasPendingBindings returns false
      // until invalidateAll runs again.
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
    // Called after the synchronized block has been left. requestRebind schedules executeBindings,
    // which takes the same lock.
    requestRebind();
  }
  
  /**
   * No fields are observed, so a change notification never leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Returns true for any id without storing the value, so callers see the variable as accepted
   * while no view changes.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  
  private AlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass constructor expects in that position. For
    // example, R.id.vp_album is slot 2 and becomes the final BigPhotoViewPager argument, and
    // R.id.crop_done is slot 25 and becomes the first TextView. Changing an id-to-slot pair in the
    // static table without moving the matching cast gives a ClassCastException or the wrong view.
    super(bindingComponent, root, 0, (TextView)bindings[25], (TextView)bindings[27], (ConstraintLayout)bindings[24], (EditCropView)bindings[26], (ImageView)bindings[15], (ImageView)bindings[17], (ImageView)bindings[18], (ImageView)bindings[16], (ImageView)bindings[1], (ImageButton)bindings[5], (PressImageView)bindings[9], (LinearLayout)bindings[22], (LinearLayout)bindings[4], (LinearLayout)bindings[20], (LinearLayout)bindings[14], (LinearLayout)bindings[19], (LinearLayout)bindings[13], (LinearLayout)bindings[12], (RelativeLayout)bindings[6], (RatioRelativeLayout)bindings[0], (CompatShadowToolBar)bindings[3], (CustomRecyclerView)bindings[11], (Space)bindings[7], (AutoFitTextView)bindings[8], (AutoFitTextView)bindings[10], (TextView)bindings[21], (PressTextView)bindings[23], (BigPhotoViewPager)bindings[2]);
    // Slot 0 is the root RatioRelativeLayout; its layout tag is cleared once mapping has used it.
    this.ratioContainer.setTag(null);
    // Tags the root with this binding so that the binding can be found from the view later.
    setRootTag(root);
    // The first rebind is requested only after every view field is set.
    invalidateAll();
  }
  
  static {
    // Each put pairs a view id with its slot in the array that mapBindings builds. Slots 1 to 27
    // are each used exactly once.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.vp_album, 2);
    sViewsWithIds.put(R.id.rl_top_bar, 3);
    sViewsWithIds.put(R.id.ll_back, 4);
    sViewsWithIds.put(R.id.iv_cancel, 5);
    sViewsWithIds.put(R.id.rl_function, 6);
    sViewsWithIds.put(R.id.sp_anchor, 7);
    sViewsWithIds.put(R.id.tv_all_photo, 8);
    sViewsWithIds.put(R.id.iv_preview, 9);
    sViewsWithIds.put(R.id.tv_compare_title, 10);
    sViewsWithIds.put(R.id.rv_album, 11);
    sViewsWithIds.put(R.id.rl_bottom_bar, 12);
    sViewsWithIds.put(R.id.ll_share, 13);
    sViewsWithIds.put(R.id.ll_edit, 14);
    sViewsWithIds.put(R.id.edit_ic, 15);
    sViewsWithIds.put(R.id.edit_start3_ic, 16);
    sViewsWithIds.put(R.id.edit_start1_ic, 17);
    sViewsWithIds.put(R.id.edit_start2_ic, 18);
    sViewsWithIds.put(R.id.ll_effect_compare, 19);
    sViewsWithIds.put(R.id.ll_delete, 20);
    sViewsWithIds.put(R.id.tv_create_montage, 21);
    sViewsWithIds.put(R.id.ll_ai_beauty, 22);
    sViewsWithIds.put(R.id.tv_paid_filter, 23);
    sViewsWithIds.put(R.id.crop_ui_container, 24);
    sViewsWithIds.put(R.id.crop_done, 25);
    sViewsWithIds.put(R.id.crop_view, 26);
    sViewsWithIds.put(R.id.crop_image_select, 27);
  }
}
