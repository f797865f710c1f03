/*
 * Holds typed references to the views of the activity_subscribe layout, so screen code reaches
 * each view through a final field instead of looking it up by id. The class is abstract, so a
 * subclass creates it and passes every view to the protected constructor, which stores them once
 * the base ViewDataBinding is set up. The static inflate and bind overloads are the entry points.
 * Those without a component argument fill in DataBindingUtil's default component and forward to
 * the deprecated overloads, which call ViewDataBinding's internal inflate or bind with the
 * activity_subscribe layout id.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.RotateTextView;
import com.drarerix.came.widget.infiniteview.InfinitePageRecyclerView;

public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final ImageView iconImage6;

  @NonNull
  public final ImageView iconImage7;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RatioRelativeLayout priceCard1;

  @NonNull
  public final RatioRelativeLayout priceCard2;

  @NonNull
  public final LinearLayout priceBar;

  /**
   * This field receives the constructor argument named priceCard3, so the third of the four price
   * cards is reached here rather than through a field called priceCard3.
   */
  @NonNull
  public final RatioRelativeLayout monthlyCard;

  @NonNull
  public final RatioRelativeLayout priceCard4;

  @NonNull
  public final RotateTextView titleText1;

  @NonNull
  public final RotateTextView titleText2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AutoFitTextView priceText1;

  @NonNull
  public final AutoFitTextView priceText2;

  @NonNull
  public final AutoFitTextView priceText3;

  @NonNull
  public final AutoFitTextView priceText4;

  @NonNull
  public final AutoFitTextView priceText5;

  /**
   * There are three original-price views against five priceText views, so an index suffix in one
   * group does not imply a matching view in the other.
   */
  @NonNull
  public final TextView originalPriceText1;

  @NonNull
  public final TextView originalPriceText2;

  @NonNull
  public final TextView originalPriceText3;

  @NonNull
  public final AutoFitTextView periodText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final AutoFitTextView actionText1;

  @NonNull
  public final AutoFitTextView actionText2;

  @NonNull
  public final AutoFitTextView actionText3;

  @NonNull
  public final AutoFitTextView actionText4;

  @NonNull
  public final AutoFitTextView actionText5;

  @NonNull
  public final AutoFitTextView actionText6;

  @NonNull
  public final InfinitePageRecyclerView productList;

  /**
   * Views arrive by position, and a subclass must pass them in exactly this order. Swapping two
   * arguments of the same type, such as two AutoFitTextViews, still compiles but wires the wrong
   * view to a field.
   */
  protected ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftFrame, FrameLayout rightFrame, ImageButton closeButton, ImageView iconImage1,
      ImageView iconImage2, ImageView iconImage3, ImageView iconImage4, ImageView iconImage5,
      ImageView iconImage6, ImageView iconImage7, LinearLayout bottomBar,
      RatioRelativeLayout priceCard1, RatioRelativeLayout priceCard2, LinearLayout priceBar,
      RatioRelativeLayout priceCard3, RatioRelativeLayout priceCard4, RotateTextView titleText1,
      RotateTextView titleText2, TextView subtitleText, AutoFitTextView priceText1,
      AutoFitTextView priceText2, AutoFitTextView priceText3, AutoFitTextView priceText4,
      AutoFitTextView priceText5, TextView originalPriceText1, TextView originalPriceText2,
      TextView originalPriceText3, AutoFitTextView periodText, TextView termsText,
      AutoFitTextView actionText1, AutoFitTextView actionText2, AutoFitTextView actionText3,
      AutoFitTextView actionText4, AutoFitTextView actionText5, AutoFitTextView actionText6,
      InfinitePageRecyclerView productList) {
    // Java requires the base constructor to run first; it gets the component, the root view and
    // the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.closeButton = closeButton;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.bottomBar = bottomBar;
    this.priceCard1 = priceCard1;
    this.priceCard2 = priceCard2;
    this.priceBar = priceBar;
    this.monthlyCard = priceCard3;
    this.priceCard4 = priceCard4;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.subtitleText = subtitleText;
    this.priceText1 = priceText1;
    this.priceText2 = priceText2;
    this.priceText3 = priceText3;
    this.priceText4 = priceText4;
    this.priceText5 = priceText5;
    this.originalPriceText1 = originalPriceText1;
    this.originalPriceText2 = originalPriceText2;
    this.originalPriceText3 = originalPriceText3;
    this.periodText = periodText;
    this.termsText = termsText;
    this.actionText1 = actionText1;
    this.actionText2 = actionText2;
    this.actionText3 = actionText3;
    this.actionText4 = actionText4;
    this.actionText5 = actionText5;
    this.actionText6 = actionText6;
    this.productList = productList;
  }

  /**
   * Passes root and attachToRoot unchanged to the four-argument overload, adding DataBindingUtil's
   * default component.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal with the activity_subscribe layout
    // id, which ties this binding to that one resource.
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_subscribe, root, attachToRoot, component);
  }

  /**
   * No parent is given here. The call forwards to the overload that inflates with a null root and
   * attachToRoot false, so the caller gets a detached hierarchy to add where it wants.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_subscribe, null, false, component);
  }

  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id.
    return ViewDataBinding.<ActivitySubscribeBinding>bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_subscribe);
  }
}
