/*
 * Holds references to the four views of the fragment_montage_material layout (a RecyclerView, a
 * ViewPager, an ImageView and a LinearLayout) and offers static factories that inflate the layout
 * or bind an existing view, returning the result cast to this type. The short overloads pass
 * DataBindingUtil.getDefaultComponent() on to deprecated overloads that take an explicit
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_montage_material.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Being abstract, this type is reached only through the static factories, which cast a concrete
 * binding to it.
 */
public abstract class MontageMaterialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView materialRecyclerView;

  @NonNull
  public final ViewPager materialPager;

  @NonNull
  public final ImageView materialIcon;

  @NonNull
  public final LinearLayout materialContainer;

  /**
   * The four view references are final and assigned once; the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected MontageMaterialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView materialRecyclerView, ViewPager materialPager,
      ImageView materialIcon, LinearLayout materialContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialRecyclerView = materialRecyclerView;
    this.materialPager = materialPager;
    this.materialIcon = materialIcon;
    this.materialContainer = materialContainer;
  }

  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component, so callers of this overload never pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view with the default component instead of inflating a new one.
   */
  public static MontageMaterialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable Object bindingComponent) {
    // The cast holds only if R.layout.fragment_montage_material resolves to a binding of this
    // type.
    return (MontageMaterialFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_montage_material, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the caller must attach the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the
    // inflated root.
    return (MontageMaterialFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_montage_material, null, false, bindingComponent);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MontageMaterialFragmentBinding bind(@NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Binds the given view against R.layout.fragment_montage_material rather than inflating a new
    // one.
    return (MontageMaterialFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_montage_material);
  }
}
