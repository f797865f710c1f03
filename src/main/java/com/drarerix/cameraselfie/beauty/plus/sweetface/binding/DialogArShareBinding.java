/*
 * Wraps the views of the dialog_ar_share layout: six public final fields hold two image views, two
 * ratio layouts, a recycler list and a fitting text view, each set once by the constructor. The
 * static inflate and bind methods either inflate that layout or attach to a view already inflated
 * from it, and every route ends in the superclass's inflateInternal or bind with the same layout
 * id. The overloads without a component argument fill in DataBindingUtil's default component,
 * while the deprecated ones let the caller pass one explicitly.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogArShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgShare;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RatioRelativeLayout rlRoot;

  @NonNull
  public final RatioRelativeLayout rlRoot2;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final AutoFitTextView tvTipsShare;

  /**
   * Subclasses must pass the six views in this signature's order. Two parameters share the
   * RatioRelativeLayout type and two share ImageView, so a swapped pair still compiles but binds
   * the wrong view to a field.
   */
  protected DialogArShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgShare, ImageView ivCancel, RatioRelativeLayout rlRoot,
      RatioRelativeLayout rlRoot2, RecyclerView rvShare, AutoFitTextView tvTipsShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgShare = ivBgShare;
    this.ivCancel = ivCancel;
    this.rlRoot = rlRoot;
    this.rlRoot2 = rlRoot2;
    this.rvShare = rvShare;
    this.tvTipsShare = tvTipsShare;
  }

  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root, if
    // non-null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogArShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the binding created for dialog_ar_share being an instance of this type.
    return (DialogArShareBinding)inflateInternal(inflater, R.layout.dialog_ar_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return (DialogArShareBinding)inflateInternal(inflater, R.layout.dialog_ar_share, null, false, component);
  }

  @Deprecated
  public static DialogArShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_ar_share layout for the cast to this type to hold.
    return (DialogArShareBinding)bind(component, view, R.layout.dialog_ar_share);
  }
}
