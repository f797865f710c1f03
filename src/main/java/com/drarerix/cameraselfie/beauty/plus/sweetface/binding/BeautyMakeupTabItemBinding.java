/*
 * Typed handle for R.layout.beauty_makeup_tab_item that holds a RelativeLayout root, a TextView
 * label and an indicator View, each set once by the constructor. The static factories either
 * inflate that layout or bind an existing view. When no component is given, they add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that call
 * ViewDataBinding with the layout id.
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

public abstract class BeautyMakeupTabItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final View indicator;

  /**
   * The parameter named root fills the public field, while _root goes to the base class;
   * subclasses pass views in the order root, label, indicator.
   */
  protected BeautyMakeupTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView label, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.label = label;
    this.indicator = indicator;
  }

  @NonNull
  public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeautyMakeupTabItemBinding bind(@NonNull View view) {
    // Uses the default component so that binding an existing view behaves the same as inflating
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.beauty_makeup_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach produce a detached tab view for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.beauty_makeup_tab_item, null, false, component);
  }

  @Deprecated
  public static BeautyMakeupTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the library's mapper; the cast expects that
    // mapper to return this type.
    return (BeautyMakeupTabItemBinding)bind(component, view, R.layout.beauty_makeup_tab_item);
  }
}
