/*
 * Wraps the views of the dialog_filter_recommend layout in eight public final fields set once by
 * the constructor. They are a ConstraintLayout, a Banner, an ImageView, a RelativeLayout, a
 * ProgressBar and three TextViews. The static factories either inflate that layout or attach to a
 * view already inflated from it, and each ends in the superclass's inflateInternal or bind with
 * the same layout id. Calls without a component use DataBindingUtil's default component, and the
 * deprecated overloads accept one from the caller.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.Banner;

public abstract class DialogFilterRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The eight views arrive in an order unlike the field declarations. The three TextView
   * parameters are interchangeable to the compiler, so a swap among downloadText, messageText and
   * titleText would silently put the wrong view in a field.
   */
  protected DialogFilterRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ProgressBar progressBar,
      ImageView imageView, RelativeLayout relativeLayout, TextView downloadText,
      TextView messageText, TextView titleText, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.downloadText = downloadText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.banner = banner;
  }

  @NonNull
  public static DialogFilterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view joins root. When it is false, root, if non-null,
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFilterRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFilterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast depends on the binding created for dialog_filter_recommend being an instance of
    // this type.
    return (DialogFilterRecommendBinding)inflateInternal(inflater, R.layout.dialog_filter_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFilterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return (DialogFilterRecommendBinding)inflateInternal(inflater, R.layout.dialog_filter_recommend, null, false, component);
  }

  @Deprecated
  public static DialogFilterRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_filter_recommend layout for the cast to hold.
    return (DialogFilterRecommendBinding)bind(component, view, R.layout.dialog_filter_recommend);
  }
}
