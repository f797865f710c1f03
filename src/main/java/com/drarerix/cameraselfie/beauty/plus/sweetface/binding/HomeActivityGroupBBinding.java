/*
 * Describes the home_activity_group_b layout through 23 public view fields. They include an
 * AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout, three IconFrontViews, two
 * ImageViews, two TextViews, two PressAutoFitTextViews, a PressImageView, two LinearLayouts, four
 * RatioRelativeLayouts, a RelativeLayout, a RecyclerView and two plain Views. Unlike the other
 * bindings here, these fields are not final and the constructor assigns none of them. The static
 * factories inflate the layout or attach to an existing root through the superclass's
 * inflateInternal or bind. They supply DataBindingUtil's default component unless a deprecated
 * overload passes one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressAutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class HomeActivityGroupBBinding extends ViewDataBinding {
  /**
   * This field and every one below it are non-final, so any code holding the binding may replace
   * them at any time. A value read earlier is not guaranteed to match the current one.
   */
  @NonNull
  public AppBarLayout appBar;

  @NonNull
  public CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public CoordinatorLayout coordinatorLayout;

  @NonNull
  public IconFrontView iconFrontFirst;

  @NonNull
  public IconFrontView iconFrontSecond;

  @NonNull
  public IconFrontView iconFrontThird;

  @NonNull
  public ImageView imageFirst;

  @NonNull
  public ImageView imageSecond;

  @NonNull
  public LinearLayout linearLeft;

  @NonNull
  public LinearLayout linearRight;

  @NonNull
  public RecyclerView recyclerFilter;

  @NonNull
  public RatioRelativeLayout ratioLayoutBottom;

  @NonNull
  public RatioRelativeLayout ratioLayoutLeft;

  @NonNull
  public RatioRelativeLayout ratioLayoutRight;

  @NonNull
  public RatioRelativeLayout ratioLayoutTop;

  @NonNull
  public RelativeLayout relativeContainer;

  @NonNull
  public PressAutoFitTextView pressTextFirst;

  @NonNull
  public PressAutoFitTextView pressTextSecond;

  @NonNull
  public PressImageView pressImageBack;

  @NonNull
  public TextView textFirst;

  @NonNull
  public TextView textSecond;

  @NonNull
  public View bottomView;

  @NonNull
  public View dividerView;

  /**
   * The superclass receives the component, the root view and the local field count. None of the
   * public fields is assigned here, so each holds null until something sets it.
   */
  protected HomeActivityGroupBBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeActivityGroupBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root, if
    // non-null, only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeActivityGroupBBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from home_activity_group_b, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityGroupBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This class is abstract, so the cast holds only if the binding created for
    // home_activity_group_b is an instance of a subclass of it.
    return (HomeActivityGroupBBinding)inflateInternal(inflater, R.layout.home_activity_group_b, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityGroupBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityGroupBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the root view.
    return (HomeActivityGroupBBinding)inflateInternal(inflater, R.layout.home_activity_group_b, null, false, component);
  }

  @Deprecated
  public static HomeActivityGroupBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a home_activity_group_b layout for the cast to succeed.
    return (HomeActivityGroupBBinding)bind(component, view, R.layout.home_activity_group_b);
  }
}
