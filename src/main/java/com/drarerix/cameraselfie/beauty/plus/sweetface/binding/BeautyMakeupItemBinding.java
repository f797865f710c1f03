/*
 * Typed handle for R.layout.beauty_makeup_item that exposes seven views, including a public root
 * field, plus static inflate and bind factories. The factories without a component add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding. BeautyMakeupItemBindingImpl supplies every view through the constructor,
 * in parameter order.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.ForeverRotateView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class BeautyMakeupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView download;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ForeverRotateView loading;

  @NonNull
  public final ImageView selectMask;

  /**
   * The root view is a public field here, so the Impl uses this inherited field instead of keeping
   * its own copy.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView name;

  /**
   * circleImage, download and selectMask are all ImageView, so swapping their arguments would
   * compile but would wire up the wrong views.
   */
  protected BeautyMakeupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImage, ImageView download, CircleImageView icon, ForeverRotateView loading,
      ImageView selectMask, RelativeLayout root, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.download = download;
    this.icon = icon;
    this.loading = loading;
    this.selectMask = selectMask;
    this.root = root;
    this.name = name;
  }

  @NonNull
  public static BeautyMakeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root at once; when false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeautyMakeupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyMakeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.beauty_makeup_item, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyMakeupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyMakeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach return a detached item view, which the caller has to place
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.beauty_makeup_item, null, false, component);
  }

  @Deprecated
  public static BeautyMakeupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the library's mapper and casts the result to
    // this type.
    return (BeautyMakeupItemBinding)bind(component, view, R.layout.beauty_makeup_item);
  }
}
