/*
 * Gives typed access to the views of the activity_location_search layout: six final, non-null view
 * fields, filled once by a subclass through the protected constructor. The static factories wrap
 * ViewDataBinding. The short inflate and bind overloads add DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads inflate or bind
 * R.layout.activity_location_search and cast the result to this type. Callers then reach the
 * search input, nearby list and text labels through the fields instead of looking views up by id.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ActivityLocationSearchBinding extends ViewDataBinding {
  @NonNull
  public final View divideLine;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RatioRelativeLayout rootLayout;

  @NonNull
  public final RecyclerView nearbyList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView emptyTipsText;

  /**
   * Subclasses pass views already found in the inflated tree, and _localFieldCount goes to
   * ViewDataBinding unchanged. The fields are final, so these references stay fixed for the life
   * of the binding.
   */
  protected ActivityLocationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divideLine, AppCompatEditText searchInput,
      RatioRelativeLayout rootLayout, RecyclerView nearbyList, TextView cancelText,
      TextView emptyTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.searchInput = searchInput;
    this.rootLayout = rootLayout;
    this.nearbyList = nearbyList;
    this.cancelText = cancelText;
    this.emptyTipsText = emptyTipsText;
  }

  /**
   * Fills in whatever default component DataBindingUtil currently holds. When attachToRoot is
   * true, the inflated root is added to the given parent.
   */
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: the delegate passes a null parent and attachToRoot false, so the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated activity_location_search layout. Unlike the inflate
   * overloads, this one carries no NonNull mark on its result.
   */
  public static ActivityLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout id maps to a binding of this type. Both inflate paths end here or
   * in the overload below.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLocationSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_search, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityLocationSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_search, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated tree instead of inflating a new one. The cast relies on the layout
   * id passed to ViewDataBinding.bind.
   */
  @Deprecated
  public static ActivityLocationSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityLocationSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_location_search);
  }
}
