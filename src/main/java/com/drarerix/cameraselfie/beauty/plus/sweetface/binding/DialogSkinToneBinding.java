/*
 * Exposes the views of the dialog_skin_tone layout as typed final fields. These are six numbered
 * options, each made of a frame, a circular image, a selection image and an auto-fitting label,
 * plus the root layout and accept and refuse buttons. Being abstract, the class is built by a
 * subclass that passes all 27 views to the protected constructor, which stores them after the base
 * ViewDataBinding is set up. The static inflate and bind overloads resolve to ViewDataBinding
 * calls with the dialog_skin_tone layout id. When no component is given, they fill in
 * DataBindingUtil's default one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.PressTextView;

public abstract class DialogSkinToneBinding extends ViewDataBinding {
  /**
   * The number suffix is shared across the four option groups. In DialogSkinToneBindingImpl,
   * circle n, frame n, select n and label n come from ids ending in _n; for n = 2 these are
   * bg_select_2, fl_skin_2, iv_select_2 and tv_skin_2.
   */
  @NonNull
  public final CircleImageView skinCircle1;

  @NonNull
  public final CircleImageView skinCircle2;

  @NonNull
  public final CircleImageView skinCircle3;

  @NonNull
  public final CircleImageView skinCircle4;

  @NonNull
  public final CircleImageView skinCircle5;

  @NonNull
  public final CircleImageView skinCircle6;

  @NonNull
  public final FrameLayout skinFrame1;

  @NonNull
  public final FrameLayout skinFrame2;

  @NonNull
  public final FrameLayout skinFrame3;

  @NonNull
  public final FrameLayout skinFrame4;

  @NonNull
  public final FrameLayout skinFrame5;

  @NonNull
  public final FrameLayout skinFrame6;

  @NonNull
  public final ImageView skinSelect1;

  @NonNull
  public final ImageView skinSelect2;

  @NonNull
  public final ImageView skinSelect3;

  @NonNull
  public final ImageView skinSelect4;

  @NonNull
  public final ImageView skinSelect5;

  @NonNull
  public final ImageView skinSelect6;

  /**
   * In DialogSkinToneBindingImpl this is slot 0 of the mapped bindings, which is the root view
   * passed to mapBindings.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PressTextView acceptButton;

  @NonNull
  public final PressTextView refuseButton;

  @NonNull
  public final AutoFitTextView skinLabel1;

  @NonNull
  public final AutoFitTextView skinLabel2;

  @NonNull
  public final AutoFitTextView skinLabel3;

  @NonNull
  public final AutoFitTextView skinLabel4;

  @NonNull
  public final AutoFitTextView skinLabel5;

  @NonNull
  public final AutoFitTextView skinLabel6;

  /**
   * Parameters are grouped by kind: six circles, six frames, six select images, the root, two
   * buttons, then six labels, each group in option order 1 to 6. A subclass must keep this order,
   * because swapping views of the same type is not caught.
   */
  protected DialogSkinToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView skinCircle1, CircleImageView skinCircle2, CircleImageView skinCircle3,
      CircleImageView skinCircle4, CircleImageView skinCircle5, CircleImageView skinCircle6,
      FrameLayout skinFrame1, FrameLayout skinFrame2, FrameLayout skinFrame3,
      FrameLayout skinFrame4, FrameLayout skinFrame5, FrameLayout skinFrame6, ImageView skinSelect1,
      ImageView skinSelect2, ImageView skinSelect3, ImageView skinSelect4, ImageView skinSelect5,
      ImageView skinSelect6, RelativeLayout rootLayout, PressTextView acceptButton,
      PressTextView refuseButton, AutoFitTextView skinLabel1, AutoFitTextView skinLabel2,
      AutoFitTextView skinLabel3, AutoFitTextView skinLabel4, AutoFitTextView skinLabel5,
      AutoFitTextView skinLabel6) {
    // The base constructor runs first, as Java requires, receiving the component, the root and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.skinCircle1 = skinCircle1;
    this.skinCircle2 = skinCircle2;
    this.skinCircle3 = skinCircle3;
    this.skinCircle4 = skinCircle4;
    this.skinCircle5 = skinCircle5;
    this.skinCircle6 = skinCircle6;
    this.skinFrame1 = skinFrame1;
    this.skinFrame2 = skinFrame2;
    this.skinFrame3 = skinFrame3;
    this.skinFrame4 = skinFrame4;
    this.skinFrame5 = skinFrame5;
    this.skinFrame6 = skinFrame6;
    this.skinSelect1 = skinSelect1;
    this.skinSelect2 = skinSelect2;
    this.skinSelect3 = skinSelect3;
    this.skinSelect4 = skinSelect4;
    this.skinSelect5 = skinSelect5;
    this.skinSelect6 = skinSelect6;
    this.rootLayout = rootLayout;
    this.acceptButton = acceptButton;
    this.refuseButton = refuseButton;
    this.skinLabel1 = skinLabel1;
    this.skinLabel2 = skinLabel2;
    this.skinLabel3 = skinLabel3;
    this.skinLabel4 = skinLabel4;
    this.skinLabel5 = skinLabel5;
    this.skinLabel6 = skinLabel6;
  }

  /**
   * Passes root and attachToRoot through unchanged and adds DataBindingUtil's default component.
   */
  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view from this layout with the default component.
   */
  public static DialogSkinToneBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_skin_tone through ViewDataBinding.inflateInternal, handing it the optional
    // parent and the attach flag as given.
    return ViewDataBinding.<DialogSkinToneBinding>inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_skin_tone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, returning a detached hierarchy.
    return ViewDataBinding.<DialogSkinToneBinding>inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_skin_tone, null, false, component);
  }

  @Deprecated
  public static DialogSkinToneBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the dialog_skin_tone
    // layout id.
    return ViewDataBinding.<DialogSkinToneBinding>bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_skin_tone);
  }
}
