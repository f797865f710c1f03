/*
 * Typed view holder for dialog_new_feature_test, so dialog code can reach the video view,
 * countdown, title and content text, the former and latter buttons, and the try-it and skip
 * buttons without id lookups. A subclass maps the inflated tree and hands the views to the
 * protected constructor in a fixed order. The static factories wrap ViewDataBinding. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads inflate or bind R.layout.dialog_new_feature_test and cast the result back to this
 * type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.CountDownView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.came.widget.RatioConnerRelativeLayout;
import com.drarerix.came.widget.VideoPlayView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Binding for dialog_new_feature_test, holding fifteen views that are all non-null. Several are
 * custom widgets from com.drarerix.came.widget, and their casts fail if the layout gives those ids a
 * different view type.
 */
public abstract class DialogNewFeatureTestBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final VideoPlayView dialogVideoView;

  @NonNull
  public final AutoFitTextView featureTitleText;

  @NonNull
  public final CircleImageView newFeatureImage;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final RelativeLayout interestLayout;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final PressTextView featureFormerButton;

  @NonNull
  public final PressTextView featureLatterButton;

  /**
   * The concrete binding fills this from slot 0 of its mapped views, the top of the inflated tree.
   */
  @NonNull
  public final RatioConnerRelativeLayout rootLayout;

  @NonNull
  public final TextView betaText;

  @NonNull
  public final AutoFitTextView featureContentText;

  @NonNull
  public final PressTextView skipButton;

  @NonNull
  public final PressTextView tryItButton;

  /**
   * Fifteen views arrive by position. Several share a type: four PressTextView, two
   * AutoFitTextView and two plain TextView. A subclass that swaps two of those still compiles but
   * assigns the wrong view to the field.
   */
  protected DialogNewFeatureTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, ScrollView contentScroll, VideoPlayView dialogVideoView,
      AutoFitTextView featureTitleText, CircleImageView newFeatureImage, ImageView showImage,
      RelativeLayout interestLayout, TextView viewCountText, PressTextView featureFormerButton,
      PressTextView featureLatterButton, RatioConnerRelativeLayout rootLayout, TextView betaText,
      AutoFitTextView featureContentText, PressTextView skipButton, PressTextView tryItButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.contentScroll = contentScroll;
    this.dialogVideoView = dialogVideoView;
    this.featureTitleText = featureTitleText;
    this.newFeatureImage = newFeatureImage;
    this.showImage = showImage;
    this.interestLayout = interestLayout;
    this.viewCountText = viewCountText;
    this.featureFormerButton = featureFormerButton;
    this.featureLatterButton = featureLatterButton;
    this.rootLayout = rootLayout;
    this.betaText = betaText;
    this.featureContentText = featureContentText;
    this.skipButton = skipButton;
    this.tryItButton = tryItButton;
  }

  /**
   * Fills in DataBindingUtil's default component. When attachToRoot is true, the inflated root is
   * added to the given parent.
   */
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated dialog_new_feature_test layout. The result carries
   * no NonNull mark, unlike the inflate overloads.
   */
  public static DialogNewFeatureTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two inflate paths end here or in the overload below. The cast assumes the layout id
   * resolves to a binding of this type.
   */
  @Deprecated
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogNewFeatureTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_feature_test, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the four-argument form with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogNewFeatureTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_feature_test, null, false, bindingComponent);
  }

  /**
   * Wraps an existing tree instead of inflating a new one, using the layout id to pick the binding
   * class.
   */
  @Deprecated
  public static DialogNewFeatureTestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogNewFeatureTestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_new_feature_test);
  }
}
