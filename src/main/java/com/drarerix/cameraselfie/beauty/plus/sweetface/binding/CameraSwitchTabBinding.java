/*
 * Holds references to the seven views of the camera_switch_tab layout and offers static factories
 * that either inflate that layout or bind an existing view, returning the result cast to this
 * type. Each short overload fills in DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that takes an explicit component. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.camera_switch_tab.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarerix.came.comic.widget.StrokeTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Being abstract, this type is reached only through the static factories, which cast a concrete
 * binding to it.
 */
public abstract class CameraSwitchTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final StrokeTextView firstTabText;

  @NonNull
  public final StrokeTextView secondTabText;

  @NonNull
  public final StrokeTextView thirdTabText;

  @NonNull
  public final StrokeTextView fourthTabText;

  /**
   * Each view reference is final and set once here; the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected CameraSwitchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIcon, LinearLayout tabContainer, RelativeLayout tabRoot,
      StrokeTextView firstTabText, StrokeTextView secondTabText, StrokeTextView thirdTabText,
      StrokeTextView fourthTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabContainer = tabContainer;
    this.tabRoot = tabRoot;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.thirdTabText = thirdTabText;
    this.fourthTabText = fourthTabText;
  }

  @NonNull
  public static CameraSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component, so callers of this overload never pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static CameraSwitchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CameraSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable Object bindingComponent) {
    // The cast holds only if R.layout.camera_switch_tab resolves to a binding of this type.
    return (CameraSwitchTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.camera_switch_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CameraSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the caller must attach the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CameraSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the
    // inflated root.
    return (CameraSwitchTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.camera_switch_tab, null, false, bindingComponent);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CameraSwitchTabBinding bind(@NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Binds the given view against R.layout.camera_switch_tab rather than inflating a new one.
    return (CameraSwitchTabBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.camera_switch_tab);
  }
}
