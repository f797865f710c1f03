/*
 * Wraps the two views of the item_album_photo layout: a GestureImageView and a RelativeLayout,
 * both stored in public final fields when the binding is constructed. The static inflate and bind
 * methods create that layout or attach to a view already inflated from it. Each ends in the
 * superclass's inflateInternal or bind with the same layout id, and DataBindingUtil's default
 * component is used unless a deprecated overload takes one from the caller.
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

import com.drarerix.came.beautymain.widget.gesturewidget.GestureImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ItemAlbumPhotoBinding extends ViewDataBinding {
  @NonNull
  public final GestureImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Subclasses pass the image view first and the root layout second.
   */
  protected ItemAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureImageView imageView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. When it is false, root, if non-null,
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlbumPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the binding created for item_album_photo being an instance of this type.
    return (ItemAlbumPhotoBinding)inflateInternal(inflater, R.layout.item_album_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (ItemAlbumPhotoBinding)inflateInternal(inflater, R.layout.item_album_photo, null, false, component);
  }

  @Deprecated
  public static ItemAlbumPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_album_photo layout for the cast to hold.
    return (ItemAlbumPhotoBinding)bind(component, view, R.layout.item_album_photo);
  }
}
