/*
 * Gives typed access to the views of the dialog_share layout, including the binding of an included
 * title bar layout, and creates bindings for it through the data binding library. The short
 * inflate and bind forms fetch DataBindingUtil's default component and forward to the deprecated
 * forms. Those call ViewDataBinding with the dialog_share layout id and cast the result to this
 * type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout shareRoot;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final ViewProcessShareLinkBinding titleBar;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout shareRoot, RecyclerView shareList, ViewProcessShareLinkBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareRoot = shareRoot;
    this.shareList = shareList;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar binding, so a rebind requested by the
    // title bar is forwarded here instead of being scheduled on its own.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogShareBinding)ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return (DialogShareBinding)ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_share, null, false, component);
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareBinding)ViewDataBinding.bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_share);
  }
}
