/*
 * Holds typed references to the 18 views of the ar_sanrio_purchase_layout layout. These are a
 * close button, a title background, a cover, a pager with a point RecyclerView, an info list, and
 * purchase, rewarded-video, subscribe and restore controls. A subclass passes every view to the
 * protected constructor, which stores each in a final field and never reassigns it. The static
 * inflate and bind methods pass R.layout.ar_sanrio_purchase_layout to ViewDataBinding. They either
 * inflate the layout or attach to an existing one, and cast the result to this type. Two- and
 * three-argument forms fill in DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CustomRecyclerView;
import com.drarerix.came.widget.InfiniteViewPager;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class SanrioPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitTextView aftvPurchase;

  @NonNull
  public final AutoFitTextView aftvRvideo;

  @NonNull
  public final CustomRecyclerView crvInappInfo;

  /**
   * A RatioRelativeLayout despite the fl prefix, so code that treats it as a FrameLayout will not
   * compile.
   */
  @NonNull
  public final RatioRelativeLayout flCover;

  @NonNull
  public final InfiniteViewPager infiniteViewPager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRvideoPlay;

  @NonNull
  public final ImageView ivTitleBg;

  /**
   * Typed as RatioRelativeLayout even though its name begins with ll.
   */
  @NonNull
  public final RatioRelativeLayout llIap;

  @NonNull
  public final ProgressBar pbPurchase;

  @NonNull
  public final ProgressBar pbRvideo;

  @NonNull
  public final PressTextView ptvRestore;

  @NonNull
  public final RelativeLayout rlPurchase;

  @NonNull
  public final RelativeLayout rlRvideo;

  @NonNull
  public final RelativeLayout rlSubscribe;

  /**
   * Named rootView but declared only as a RatioRelativeLayout field. It is distinct from the View
   * passed to the constructor as _root, which ViewDataBinding keeps for itself.
   */
  @NonNull
  public final RatioRelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final AutoFitTextView subscribe;

  /**
   * Parameters follow the fields' name order. Three AutoFitTextViews, three RatioRelativeLayouts,
   * three ImageViews, three RelativeLayouts and two ProgressBars share types, so a subclass
   * passing them in the wrong position compiles but wires the wrong view.
   */
  protected SanrioPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitTextView aftvPurchase, AutoFitTextView aftvRvideo, CustomRecyclerView crvInappInfo,
      RatioRelativeLayout flCover, InfiniteViewPager infiniteViewPager, ImageView ivClose,
      ImageView ivRvideoPlay, ImageView ivTitleBg, RatioRelativeLayout llIap,
      ProgressBar pbPurchase, ProgressBar pbRvideo, PressTextView ptvRestore,
      RelativeLayout rlPurchase, RelativeLayout rlRvideo, RelativeLayout rlSubscribe,
      RatioRelativeLayout rootView, RecyclerView rvPoint, AutoFitTextView subscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aftvPurchase = aftvPurchase;
    this.aftvRvideo = aftvRvideo;
    this.crvInappInfo = crvInappInfo;
    this.flCover = flCover;
    this.infiniteViewPager = infiniteViewPager;
    this.ivClose = ivClose;
    this.ivRvideoPlay = ivRvideoPlay;
    this.ivTitleBg = ivTitleBg;
    this.llIap = llIap;
    this.pbPurchase = pbPurchase;
    this.pbRvideo = pbRvideo;
    this.ptvRestore = ptvRestore;
    this.rlPurchase = rlPurchase;
    this.rlRvideo = rlRvideo;
    this.rlSubscribe = rlSubscribe;
    this.rootView = rootView;
    this.rvPoint = rvPoint;
    this.subscribe = subscribe;
  }

  @NonNull
  public static SanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so a component set once for the app applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SanrioPurchaseBinding bind(@NonNull View view) {
    // view must already be the root of an inflated ar_sanrio_purchase_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null and receives the inflated layout. The cast
    // throws ClassCastException if the binding built for this layout is not a
    // SanrioPurchaseBinding.
    return (SanrioPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ar_sanrio_purchase_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout's root gets no parent layout params. The caller attaches the
    // returned root itself.
    return (SanrioPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ar_sanrio_purchase_layout, null, false, component);
  }

  @Deprecated
  public static SanrioPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view instead of inflating new views.
    return (SanrioPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.ar_sanrio_purchase_layout);
  }
}
