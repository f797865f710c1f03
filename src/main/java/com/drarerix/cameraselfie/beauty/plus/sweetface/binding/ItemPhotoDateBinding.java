/*
 * Typed view holder for item_photo_date: a root RelativeLayout and two TextViews for the day and
 * the date. A subclass supplies all three non-null views through the protected constructor. The
 * short inflate and bind overloads add DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads inflate or bind R.layout.item_photo_date and cast the
 * result to this type.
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

public abstract class ItemPhotoDateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dateText;

  /**
   * dayText and dateText are both TextView, so a subclass that passes them in swapped order still
   * compiles but shows each value in the other's view.
   */
  protected ItemPhotoDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView dayText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dayText = dayText;
    this.dateText = dateText;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params and the caller must attach
   * the returned root.
   */
  @NonNull
  public static ItemPhotoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ItemPhotoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated item_photo_date layout. The result carries no
   * NonNull mark.
   */
  public static ItemPhotoDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or below. The cast assumes the layout id resolves to a binding of
   * this type.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemPhotoDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_date, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPhotoDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_date, null, false, bindingComponent);
  }

  /**
   * Binds an existing tree instead of inflating a new one, keyed by the layout id.
   */
  @Deprecated
  public static ItemPhotoDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemPhotoDateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_photo_date);
  }
}
