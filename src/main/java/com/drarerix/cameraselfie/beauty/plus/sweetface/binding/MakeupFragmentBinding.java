/*
 * Holds typed handles for the nine views of the fragment_makeup layout and the static factories
 * that produce them. The protected constructor stores each view in a public final field in
 * parameter order, so a subclass must pass the views in that order. Every inflate overload goes
 * through ViewDataBinding.inflateInternal with R.layout.fragment_makeup, and every bind overload
 * goes through ViewDataBinding.bind. The versions without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.camera.widget.CameraContractImageView;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class MakeupFragmentBinding  extends ViewDataBinding {
  @NonNull
  public final CameraContractImageView ivContract;
  
  @NonNull
  public final PressImageView ivIcon;
  
  @NonNull
  public final RatioRelativeLayout rlBeautySeekbarContainer;
  
  @NonNull
  public final LinearLayout rlClear;
  
  @NonNull
  public final RatioRelativeLayout rlContainer;
  
  @NonNull
  public final RecyclerView rvMakeup;
  
  @NonNull
  public final UpDownSeekBar sbMakeup;
  
  @NonNull
  public final TextView tvReset;
  
  @NonNull
  public final View vBkNew;
  
  /**
   * Passes _localFieldCount on to ViewDataBinding. Because the fields are final, the stored
   * references are never reassigned.
   */
  protected MakeupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraContractImageView ivContract, PressImageView ivIcon, RatioRelativeLayout rlBeautySeekbarContainer, LinearLayout rlClear, RatioRelativeLayout rlContainer, RecyclerView rvMakeup, UpDownSeekBar sbMakeup, TextView tvReset, View vBkNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContract = ivContract;
    this.ivIcon = ivIcon;
    this.rlBeautySeekbarContainer = rlBeautySeekbarContainer;
    this.rlClear = rlClear;
    this.rlContainer = rlContainer;
    this.rvMakeup = rvMakeup;
    this.sbMakeup = sbMakeup;
    this.tvReset = tvReset;
    this.vBkNew = vBkNew;
  }
  
  @NonNull
  public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil.getDefaultComponent(). The view is inflated with a null parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Deprecated, yet the three-argument overload still calls it. The cast requires that inflating
   * R.layout.fragment_makeup produces a MakeupFragmentBinding.
   */
  @Deprecated
  @NonNull
  public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MakeupFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_makeup, root, attachToRoot, component);
  }
  
  /**
   * A null parent and attachToRoot false mean the root view is returned unattached.
   */
  @Deprecated
  @NonNull
  public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MakeupFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_makeup, null, false, component);
  }
  
  public static MakeupFragmentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Binds a view tree already inflated from R.layout.fragment_makeup instead of inflating a new
   * one.
   */
  @Deprecated
  public static MakeupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MakeupFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_makeup);
  }
}
