/*
 * Typed view holder for dialog_photo_progress: a root LinearLayout, a progress TextView, and two
 * plain Views for the track and the bar. A subclass supplies all four non-null views through the
 * protected constructor. The short inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads inflate or bind
 * R.layout.dialog_photo_progress and cast the result to this type.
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

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogPhotoProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView progressText;

  /**
   * The track and bar are typed only as View. Callers get the general View API (size, layout
   * params, visibility) rather than a progress widget's methods.
   */
  @NonNull
  public final View progressTrack;

  @NonNull
  public final View progressBar;

  /**
   * The four views arrive by position. progressTrack and progressBar share the type View, so
   * swapping them still compiles but assigns the wrong view to each field.
   */
  protected DialogPhotoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView progressText, View progressTrack, View progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressText = progressText;
    this.progressTrack = progressTrack;
    this.progressBar = progressBar;
  }

  /**
   * Fills in the default component. When attachToRoot is true, the inflated root is added to the
   * given parent.
   */
  @NonNull
  public static DialogPhotoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static DialogPhotoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated dialog_photo_progress layout. The result has no
   * NonNull mark.
   */
  public static DialogPhotoProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or below. The cast assumes the layout id resolves to a binding of
   * this type.
   */
  @Deprecated
  @NonNull
  public static DialogPhotoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogPhotoProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_photo_progress, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogPhotoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogPhotoProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_photo_progress, null, false, bindingComponent);
  }

  /**
   * Binds an existing tree instead of inflating a new one, keyed by the layout id.
   */
  @Deprecated
  public static DialogPhotoProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogPhotoProgressBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_photo_progress);
  }
}
