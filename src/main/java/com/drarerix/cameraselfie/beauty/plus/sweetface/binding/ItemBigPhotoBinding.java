/*
 * Wraps the two views of the item_big_photo layout: a RealtimeFilterImageView and a
 * RelativeLayout, both held in public final fields assigned by the constructor. The static inflate
 * and bind methods create that layout or attach to a view already inflated from it, and each
 * finishes in the superclass's inflateInternal or bind with the same layout id. DataBindingUtil's
 * default component is supplied unless a deprecated overload passes one.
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

import com.drarerix.came.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ItemBigPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeFilterImageView filterImage;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Subclasses pass the filter image view first and the root layout second.
   */
  protected ItemBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeFilterImageView filterImage, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage = filterImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root, if
    // non-null, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBigPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the binding created for item_big_photo being an instance of this type.
    return (ItemBigPhotoBinding)inflateInternal(inflater, R.layout.item_big_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return (ItemBigPhotoBinding)inflateInternal(inflater, R.layout.item_big_photo, null, false, component);
  }

  @Deprecated
  public static ItemBigPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_big_photo layout for the cast to hold.
    return (ItemBigPhotoBinding)bind(component, view, R.layout.item_big_photo);
  }
}
