/*
 * Holds the five views of the batch-edit switch-tab layout and offers static ways to inflate that
 * layout or attach to a view already inflated from it. The short inflate and bind overloads fill
 * in the default binding component and forward to the deprecated overloads. Those pass this
 * layout's resource id to ViewDataBinding and cast the result. Because the class is abstract, the
 * object returned is a concrete subclass.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarerix.came.comic.widget.StrokeTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class BatchEditSwitchTabBinding extends ViewDataBinding {

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final StrokeTextView firstTabText;

  @NonNull
  public final StrokeTextView secondTabText;

  protected BatchEditSwitchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabImage, LinearLayout tabContainer, RelativeLayout tabRoot,
      StrokeTextView firstTabText, StrokeTextView secondTabText) {
    // The view fields are final and set once here; nothing in this class changes them afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImage = tabImage;
    this.tabContainer = tabContainer;
    this.tabRoot = tabRoot;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
  }

  @NonNull
  public static BatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag unchanged, adding only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatchEditSwitchTabBinding>inflateInternal(inflater, R.layout.layout_batch_edit_switch_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BatchEditSwitchTabBinding>inflateInternal(inflater, R.layout.layout_batch_edit_switch_tab, null, false, component);
  }

  public static BatchEditSwitchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchEditSwitchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view; the result is
    // then cast to this type.
    return (BatchEditSwitchTabBinding)ViewDataBinding.bind(component, view, R.layout.layout_batch_edit_switch_tab);
  }
}
