/*
 * Typed view holder for item_photo_count, with a root RelativeLayout and one TextView for the
 * count. A subclass supplies both non-null views through the protected constructor. The short
 * inflate and bind overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads inflate or bind R.layout.item_photo_count and cast the result to this
 * type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ItemPhotoCountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView photoCountText;

  /**
   * Both views come from the subclass's mapped tree. The final fields keep these references fixed
   * for the binding's lifetime.
   */
  protected ItemPhotoCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView photoCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.photoCountText = photoCountText;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params and the caller adds the
   * root later.
   */
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attachment, so no parent layout params apply to the root.
   */
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated item_photo_count layout. The result has no NonNull
   * mark.
   */
  public static ItemPhotoCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout id resolves to a binding of this type.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemPhotoCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_count, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the four-argument form with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPhotoCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_count, null, false, bindingComponent);
  }

  /**
   * Wraps an existing tree instead of inflating a new one, using the layout id to choose the
   * binding class.
   */
  @Deprecated
  public static ItemPhotoCountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemPhotoCountBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_photo_count);
  }
}
