/*
 * Binds the selfie-confirm layout to three nullable Boolean properties and pushes their values
 * into a few views. The constructor maps the inflated view tree into a 47-slot array, passes most
 * slots up to SelfieConfirmBinding, keeps two views for itself, and then marks everything dirty.
 * Each setter stores its value, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views tied to the dirty
 * properties: progress sets visibility on four views, tipVisible on three, and enabled sets alpha
 * and the switch's enabled state.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PlanBSwitch;
import com.drarerix.came.widget.PressRelativeLayout;
import com.drarerix.came.widget.PressStrokeTextView;
import com.drarerix.came.widget.SaveLoadingView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class AiBeautyBinding extends SelfieConfirmBinding  {

  /**
   * No included layouts are mapped, so null is passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; these slots run from 8 to 46.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 to 7 are not in this table. They hold the root and the views that receive bound
    // values, which mapBindings finds by their tags. The constructor clears those tags with
    // setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vs_filter_explain, 8);
    sViewsWithIds.put(R.id.fl_container, 9);
    sViewsWithIds.put(R.id.source_image_view, 10);
    sViewsWithIds.put(R.id.vs_water_tips, 11);
    sViewsWithIds.put(R.id.ai_tips, 12);
    sViewsWithIds.put(R.id.tv_ai_beauty_debug, 13);
    sViewsWithIds.put(R.id.bottomOpt_container, 14);
    sViewsWithIds.put(R.id.back_container, 15);
    sViewsWithIds.put(R.id.back_btn, 16);
    sViewsWithIds.put(R.id.back_text, 17);
    sViewsWithIds.put(R.id.save_btn, 18);
    sViewsWithIds.put(R.id.saveLoadingView, 19);
    sViewsWithIds.put(R.id.edit_container, 20);
    sViewsWithIds.put(R.id.edit_btn, 21);
    sViewsWithIds.put(R.id.edit_text, 22);
    sViewsWithIds.put(R.id.share_container, 23);
    sViewsWithIds.put(R.id.share_btn, 24);
    sViewsWithIds.put(R.id.share_text, 25);
    sViewsWithIds.put(R.id.tv_montage_tip_container, 26);
    sViewsWithIds.put(R.id.tv_montage_tip, 27);
    sViewsWithIds.put(R.id.start_ai_beauty, 28);
    sViewsWithIds.put(R.id.ai_beauty_text, 29);
    sViewsWithIds.put(R.id.imageView2, 30);
    sViewsWithIds.put(R.id.ll_ai_beauty_tips, 31);
    sViewsWithIds.put(R.id.tv_ai_beauty_tips, 32);
    sViewsWithIds.put(R.id.ai_adjustment_container, 33);
    sViewsWithIds.put(R.id.v_ai_logo, 34);
    sViewsWithIds.put(R.id.tv_beauty_title, 35);
    sViewsWithIds.put(R.id.tv_progress, 36);
    sViewsWithIds.put(R.id.ai_beauty_seek_bar, 37);
    sViewsWithIds.put(R.id.tv_natural, 38);
    sViewsWithIds.put(R.id.tv_smooth, 39);
    sViewsWithIds.put(R.id.tv_perclein, 40);
    sViewsWithIds.put(R.id.ll_ai_bottom_menu, 41);
    sViewsWithIds.put(R.id.ibtn_beauty_cancel, 42);
    sViewsWithIds.put(R.id.ibtn_beauty_apply, 43);
    sViewsWithIds.put(R.id.share_mask, 44);
    sViewsWithIds.put(R.id.fragment_save_share, 45);
    sViewsWithIds.put(R.id.clickBarrier, 46);
  }
  // views
  @NonNull
  private final android.widget.TextView tipText;
  /**
   * overlayView and tipText are kept here rather than in the superclass; overlayView follows
   * progress and tipText follows tipVisible.
   */
  @NonNull
  private final View overlayView;

  /**
   * The slot count 47 must cover every index read below, 0 through 46.
   */
  public AiBeautyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 as the local field count because no observable objects are tracked, which is why
   * onFieldChange handles no ids. Slot 11 is a ViewStub, wrapped in a ViewStubProxy so its content
   * can be bound once inflated.
   */
  private AiBeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[33]
        , (SeekBar) bindings[37]
        , (TextView) bindings[29]
        , (TextView) bindings[12]
        , (IconFrontView) bindings[16]
        , (LinearLayout) bindings[15]
        , (PressStrokeTextView) bindings[17]
        , (ConstraintLayout) bindings[14]
        , (View) bindings[46]
        , (IconFrontView) bindings[21]
        , (LinearLayout) bindings[20]
        , (PressStrokeTextView) bindings[22]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[45]
        , (AutoFitTextView) bindings[43]
        , (TextView) bindings[42]
        , (ImageView) bindings[30]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[31]
        , (LinearLayout) bindings[41]
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[18]
        , (SaveLoadingView) bindings[19]
        , (RelativeLayout) bindings[0]
        , (IconFrontView) bindings[24]
        , (LinearLayout) bindings[23]
        , (View) bindings[44]
        , (PressStrokeTextView) bindings[25]
        , (WaterMarkImageView) bindings[10]
        , (PressRelativeLayout) bindings[28]
        , (PlanBSwitch) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[32]
        , (TextView) bindings[35]
        , (TextView) bindings[2]
        , (TextView) bindings[27]
        , (LinearLayout) bindings[26]
        , (TextView) bindings[38]
        , (TextView) bindings[40]
        , (AutoFitTextView) bindings[36]
        , (TextView) bindings[39]
        , (View) bindings[34]
        , (View) bindings[8]
        , new ViewStubProxy((ViewStub) bindings[11])
        );
    this.tipImage.setTag(null);
    this.tipIcon.setTag(null);
    this.overlayView = (View) bindings[1];
    this.overlayView.setTag(null);
    this.tipText = (TextView) bindings[5];
    this.tipText.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    this.beautySwitch.setTag(null);
    this.beautyLabel.setTag(null);
    // Links the stub to this binding so that a binding created when the stub inflates belongs to
    // this one; executeBindings then runs that inner binding on each pass.
    this.waterTipsStub.setContainingBinding(this);
    // Stores this binding on the root view, so a later bind on the same view can find it instead
    // of mapping again.
    setRootTag(root);
    // Sets the all-dirty bit so the first pass applies every property, including ones that are
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit and appears in each of the masks 0x9, 0xa and 0xc in
        // executeBindings, so all three view groups are refreshed. Assigning the field rather than
        // or-ing drops any single-property bits, which the full refresh covers anyway.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a pass is pending. A new binding reports pending work until
    // executeBindings first runs, because the constructor leaves 0x8 set.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (9 == variableId) {
            setTipVisible((Boolean) variable);
      }
      else if (12 == variableId) {
            setEnabled((Boolean) variable);
      }
      else if (3 == variableId) {
            setProgress((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    // Only the dirty bit is set under the lock; the field itself is written before it. Bit 0x2
    // marks enabled.
    this.enabled = enabled;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setProgress(@Nullable Boolean progress) {
    // Bit 0x4 marks progress as changed.
    this.progress = progress;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setTipVisible(@Nullable Boolean tipVisible) {
    // Bit 0x1 marks tipVisible as changed.
    this.tipVisible = tipVisible;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits in one locked step means a setter that runs during this pass
    // sets a fresh bit and gets its own later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean tipVisible = this.tipVisible;
    Boolean enabled = this.enabled;
    Boolean progress = this.progress;
    // These defaults survive only when the matching mask is clear, and in that case the views are
    // not touched either.
    float enabledAlpha = 0.0f;
    int progressVisibility = android.view.View.GONE;
    boolean switchEnabled = false;
    int tipVisibility;
    boolean enabledIsNull;

    if ((dirtyFlags & 0x9L) != 0) {
        // safeUnbox turns null into false, so a null tipVisible hides the views just as false
        // does.
        boolean tipVisibleValue = ViewDataBinding.safeUnbox(tipVisible);
        if((dirtyFlags & 0x9L) != 0) {
            if(tipVisibleValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        tipVisibility = tipVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
    } else {
        tipVisibility = android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // A null enabled unboxes to false. Null is also tracked separately, because the switch's
        // enabled state treats null differently from false.
        boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
        enabledIsNull = enabled == null;
        if((dirtyFlags & 0xaL) != 0) {
            if(enabledValue) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(enabledIsNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // For example, enabled true gives alpha 1.0, while false or null gives 0.5.
        enabledAlpha = enabledValue ? 1.0f : 0.5f;
    } else {
        enabledIsNull = false;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // A true progress makes the progress bar, overlay, tip image and beauty label VISIBLE.
        // False or null leaves them GONE.
        boolean progressValue = ViewDataBinding.safeUnbox(progress);
        if((dirtyFlags & 0xcL) != 0) {
            if(progressValue) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if (progressValue) {
            progressVisibility = android.view.View.VISIBLE;
        }
    } else {
        progressVisibility = android.view.View.VISIBLE;
    }
    // Null and false share the 0.5 alpha but differ here: only false disables the switch.
    if ((dirtyFlags & 0xaL) != 0) {
        // the switch stays enabled while no value is bound
        switchEnabled = enabledIsNull ? true : enabled.booleanValue();
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.tipImage.setVisibility(progressVisibility);
        this.overlayView.setVisibility(progressVisibility);
        this.progressBar.setVisibility(progressVisibility);
        this.beautyLabel.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.tipIcon.setVisibility(tipVisibility);
        this.tipText.setVisibility(tipVisibility);
        this.beautySwitch.setVisibility(tipVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // View.setAlpha exists only from API level 11, so on older runtimes only the switch's
        // enabled state is applied.
        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.tipIcon.setAlpha(enabledAlpha);
            this.tipText.setAlpha(enabledAlpha);
            this.beautySwitch.setAlpha(enabledAlpha);
        }
        this.beautySwitch.setEnabled(switchEnabled);
    }
    // The stub's binding exists only after the stub has been inflated; until then nothing is run
    // for it.
    if (this.waterTipsStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.waterTipsStub.getBinding());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
