/*
 * Declares typed references to the share_new_fragment layout's views, plus the two bindings of its
 * included link panels, layoutAdA and layoutAdB. A subclass locates them and passes them by
 * position to the protected constructor. The constructor stores each one and links both includes
 * to this binding as their container. The static inflate and bind factories fix the layout id, and
 * the overloads without a component supply DataBindingUtil's default component and delegate.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ShareNewFragmentBinding extends ViewDataBinding {

  @NonNull
  public final View btnDismiss;

  @NonNull
  public final FrameLayout csavAdView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivDefaultAd;

  @NonNull
  public final PressImageView ivDismiss;

  @NonNull
  public final RelativeLayout llAdContainer;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final PressImageView pivReportEnter;

  @NonNull
  public final PressTextView pvHome;

  @NonNull
  public final PressTextView pvNext;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDefaultAd;

  @NonNull
  public final RecyclerView rvSharePlatform;

  /**
   * This is the binding of an included layout rather than a view. Its own views are reached
   * through it, and its rebinds are run from this binding's subclass.
   */
  @NonNull
  public final ViewProcessShareLinkBinding layoutAdA;

  @NonNull
  public final ViewProcessShareLinkBinding layoutAdB;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many arguments share a type, such as the RelativeLayouts and PressTextViews, so position alone
   * decides which field gets which view. A swap compiles but mislabels the views.
   */
  protected ShareNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnDismiss, FrameLayout csavAdView, FrameLayout flAd, ImageView ivDefaultAd,
      PressImageView ivDismiss, RelativeLayout llAdContainer, LinearLayout llButtonContainer,
      PressImageView pivReportEnter, PressTextView pvHome, PressTextView pvNext,
      RelativeLayout rlAdContainer, RelativeLayout rlContent, RelativeLayout rlDefaultAd,
      RecyclerView rvSharePlatform, ViewProcessShareLinkBinding layoutAdA,
      ViewProcessShareLinkBinding layoutAdB, RelativeLayout rlBottom, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.csavAdView = csavAdView;
    this.flAd = flAd;
    this.ivDefaultAd = ivDefaultAd;
    this.ivDismiss = ivDismiss;
    this.llAdContainer = llAdContainer;
    this.llButtonContainer = llButtonContainer;
    this.pivReportEnter = pivReportEnter;
    this.pvHome = pvHome;
    this.pvNext = pvNext;
    this.rlAdContainer = rlAdContainer;
    this.rlContent = rlContent;
    this.rlDefaultAd = rlDefaultAd;
    this.rvSharePlatform = rvSharePlatform;
    this.layoutAdA = layoutAdA;
    // Registers this binding as the container of the include, so a rebind the include requests is
    // routed through this binding. It must follow the assignment because it reads the field.
    setContainedBinding(this.layoutAdA);
    this.layoutAdB = layoutAdB;
    setContainedBinding(this.layoutAdB);
    this.rlBottom = rlBottom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from share_new_fragment, using the default component.
   */
  public static ShareNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id is a subclass of this type,
    // such as ShareNewFragmentAdBinding.
    return (ShareNewFragmentBinding)inflateInternal(inflater, R.layout.share_new_fragment,
                                                 root, attachToRoot, component);
  }

  @NonNull
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, and the caller adds getRoot() to its
    // container.
    return (ShareNewFragmentBinding)inflateInternal(inflater, R.layout.share_new_fragment, null, false, component);
  }

  @Deprecated
  public static ShareNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareNewFragmentBinding)bind(component, view, R.layout.share_new_fragment);
  }
}
