/*
 * Gives typed access to the views of the layout_batch_edit layout and creates bindings for it
 * through the data binding library. The views are a top bar, several sections, two seek bars, a
 * filter list, tip rows and text labels. LayoutBatchEditBindingImpl finds them in the inflated
 * tree and passes them to the protected constructor, whose final fields stay fixed for the life of
 * the binding. The short inflate and bind forms fetch DataBindingUtil's default component and
 * forward to the deprecated forms, which hand the layout id to ViewDataBinding and cast the
 * result.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.came.mypage.batchedit.BatchEditSwitchTab;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.came.widget.FilterRecycleView;

public abstract class LayoutBatchEditBinding extends ViewDataBinding {
  /**
   * Though typed as an ImageView, it is filled from the view with id cb_blur in
   * LayoutBatchEditBindingImpl; cbDarkCornerIcon likewise comes from cb_dark_corner.
   */
  @NonNull
  public final ImageView cbBlurIcon;

  @NonNull
  public final ImageView cbDarkCornerIcon;

  @NonNull
  public final ImageView ivBatchCancel;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Filled from the view with id ll_beauty_seekbar_adjust_tip_container, not from an id named
   * after this field.
   */
  @NonNull
  public final LinearLayout llTipsContainer;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llTips2;

  @NonNull
  public final LinearLayout llTips3;

  /**
   * Filled from the view with id rl_batch_top_bar, which LayoutBatchEditBindingImpl casts to
   * CompatShadowToolBar.
   */
  @NonNull
  public final CompatShadowToolBar toolBar;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlEffect;

  @NonNull
  public final RelativeLayout rlEffectSelect;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlOneKey;

  /**
   * Receives the layout's root view from slot 0 of the mapped bindings; the view with id
   * rl_batch_top_bar goes to toolBar instead.
   */
  @NonNull
  public final RelativeLayout rlBatchTopBar;

  @NonNull
  public final FilterRecycleView rvFilter;

  @NonNull
  public final SeekBar sbFilter;

  @NonNull
  public final SeekBar sbOneKey;

  @NonNull
  public final BatchEditSwitchTab stBatch;

  @NonNull
  public final TextView tvBeautyAdjustName;

  @NonNull
  public final TextView tvBeautyAdjustValue;

  @NonNull
  public final TextView tvBeautyFilterName;

  @NonNull
  public final AutoFitTextView tvClear;

  @NonNull
  public final AutoFitTextView tvDone;

  @NonNull
  public final TextView tvOneKeyAlpha;

  @NonNull
  public final AutoFitTextView tvTips1;

  @NonNull
  public final AutoFitTextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  /**
   * Parameter order must match the order of the casts in LayoutBatchEditBindingImpl's constructor.
   * Swapping two arguments of the same type, such as two RelativeLayouts, would still compile but
   * would attach the wrong view to a field.
   */
  protected LayoutBatchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbBlurIcon, ImageView cbDarkCornerIcon, ImageView ivBatchCancel,
      ImageView ivLeftArrow, ImageView ivRightArrow, LinearLayout llTipsContainer,
      LinearLayout llTips1, LinearLayout llTips2, LinearLayout llTips3, CompatShadowToolBar toolBar,
      RelativeLayout rlBottomBar, RelativeLayout rlEffect, RelativeLayout rlEffectSelect,
      RelativeLayout rlFilter, RelativeLayout rlOneKey, RelativeLayout rlBatchTopBar,
      FilterRecycleView rvFilter, SeekBar sbFilter, SeekBar sbOneKey, BatchEditSwitchTab stBatch,
      TextView tvBeautyAdjustName, TextView tvBeautyAdjustValue, TextView tvBeautyFilterName,
      AutoFitTextView tvClear, AutoFitTextView tvDone, TextView tvOneKeyAlpha,
      AutoFitTextView tvTips1, AutoFitTextView tvTips2, TextView tvTips3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBlurIcon = cbBlurIcon;
    this.cbDarkCornerIcon = cbDarkCornerIcon;
    this.ivBatchCancel = ivBatchCancel;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llTipsContainer = llTipsContainer;
    this.llTips1 = llTips1;
    this.llTips2 = llTips2;
    this.llTips3 = llTips3;
    this.toolBar = toolBar;
    this.rlBottomBar = rlBottomBar;
    this.rlEffect = rlEffect;
    this.rlEffectSelect = rlEffectSelect;
    this.rlFilter = rlFilter;
    this.rlOneKey = rlOneKey;
    this.rlBatchTopBar = rlBatchTopBar;
    this.rvFilter = rvFilter;
    this.sbFilter = sbFilter;
    this.sbOneKey = sbOneKey;
    this.stBatch = stBatch;
    this.tvBeautyAdjustName = tvBeautyAdjustName;
    this.tvBeautyAdjustValue = tvBeautyAdjustValue;
    this.tvBeautyFilterName = tvBeautyFilterName;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
    this.tvOneKeyAlpha = tvOneKeyAlpha;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  @NonNull
  public static LayoutBatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: true adds the tree to root, false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBatchEditBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from layout_batch_edit instead of inflating a new one.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBatchEditBinding)ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_batch_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the returned root has no parent and no layout parameters
    // from one.
    return (LayoutBatchEditBinding)ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_batch_edit, null, false, component);
  }

  @Deprecated
  public static LayoutBatchEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBatchEditBinding)ViewDataBinding.bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_batch_edit);
  }
}
