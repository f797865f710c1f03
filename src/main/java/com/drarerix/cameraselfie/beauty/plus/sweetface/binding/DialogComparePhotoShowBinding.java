/*
 * Wraps the views of the dialog_compare_photo_show layout: a CircleImageView, a PressImageView, a
 * PressTextView and a LinearLayout, each kept in a public final field set once by the constructor.
 * The static inflate and bind methods create that layout or attach to a view already inflated from
 * it. All of them finish in the superclass's inflateInternal or bind with the same layout id.
 * Overloads without a component argument use DataBindingUtil's default component, and the
 * deprecated ones take the component explicitly.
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

import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogComparePhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final PressImageView removeImage;

  @NonNull
  public final PressTextView titleText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The parameter order differs from the field order because titleText comes first here.
   * Subclasses must pass the views in this signature's order.
   */
  protected DialogComparePhotoShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PressTextView titleText, CircleImageView avatarImage,
      PressImageView removeImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.removeImage = removeImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogComparePhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. When it is false, root, if non-null, is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogComparePhotoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComparePhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only if the binding created for dialog_compare_photo_show is an instance of
    // this type.
    return (DialogComparePhotoShowBinding)inflateInternal(inflater, R.layout.dialog_compare_photo_show, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComparePhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComparePhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view tree with no parent, which the caller must attach to a hierarchy itself.
    return (DialogComparePhotoShowBinding)inflateInternal(inflater, R.layout.dialog_compare_photo_show, null, false, component);
  }

  @Deprecated
  public static DialogComparePhotoShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_compare_photo_show layout for the cast to hold.
    return (DialogComparePhotoShowBinding)bind(component, view, R.layout.dialog_compare_photo_show);
  }
}
