/*
 * Holds typed references to the views of the dialog_web_share layout. The layout has four rows,
 * each made of a LinearLayout, a PressImageView and a TextView, plus a cancel TextView. The
 * constructor only stores the views a subclass passes in, so every field is final and set once.
 * Callers get an instance through the static inflate or bind methods. All of these end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_web_share, then
 * cast the result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogWebShareBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView ivFirst;

  @NonNull
  public final PressImageView ivForth;

  @NonNull
  public final PressImageView ivSecond;

  @NonNull
  public final PressImageView ivThird;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llForth;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvWebShareCancel;

  /**
   * Views are assigned by parameter position, and that order differs from the order of the rows in
   * the layout. A subclass must pass each view in the matching slot. There are four
   * PressImageViews, four LinearLayouts and five TextViews, so a wrong slot compiles fine but
   * silently wires the wrong row.
   */
  protected DialogWebShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView ivFirst, PressImageView ivForth, PressImageView ivSecond,
      PressImageView ivThird, LinearLayout llFirst, LinearLayout llForth, LinearLayout llSecond,
      LinearLayout llThird, TextView tvFirst, TextView tvForth, TextView tvSecond, TextView tvThird,
      TextView tvWebShareCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivForth = ivForth;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.llFirst = llFirst;
    this.llForth = llForth;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvWebShareCancel = tvWebShareCancel;
  }

  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component from DataBindingUtil, so this call behaves like
    // the four-argument overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The cast throws
    // ClassCastException if the binding created for this layout is not a DialogWebShareBinding.
    return (DialogWebShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied. The
    // caller must add the returned root view somewhere itself.
    return (DialogWebShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_share, null, false, component);
  }

  @Deprecated
  public static DialogWebShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate anything. The view passed in must already be the root of an inflated
    // dialog_web_share layout, or the result does not match this type.
    return (DialogWebShareBinding)ViewDataBinding.bind(component, view, R.layout.dialog_web_share);
  }
}
