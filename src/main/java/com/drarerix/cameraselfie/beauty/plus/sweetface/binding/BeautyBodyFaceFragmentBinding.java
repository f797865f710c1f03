/*
 * Declares the typed handle for R.layout.fragment_beauty_body_face: twelve public view fields,
 * each set once by the constructor, plus static factories that inflate or bind that layout. Each
 * factory that takes no component supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that takes an explicit component. That overload calls ViewDataBinding with
 * the layout id. BeautyBodyFaceFragmentBindingImpl passes the views in constructor order, so the
 * field list, the parameter list and the subclass's argument list have to stay in step.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrovio.camera.widget.CameraContractImageView;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class BeautyBodyFaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CameraContractImageView beautyContract;

  @NonNull
  public final IconFrontView beautyLeftIcon;

  @NonNull
  public final AutoFitTextView beautyLeftText;

  @NonNull
  public final RecyclerView beautyRecycleView;

  @NonNull
  public final UpDownSeekBar beautySeekBar;

  @NonNull
  public final LinearLayout containerBg;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final PressImageView pivDismiss;

  @NonNull
  public final RatioRelativeLayout seekbarContainer;

  /**
   * dismissArrow and seekbarContainer share the type RatioRelativeLayout, and dividingLine and
   * bkView are both plain View. Swapping either pair of constructor arguments would still compile
   * but would wire up the wrong views.
   */
  @NonNull
  public final RatioRelativeLayout dismissArrow;

  @NonNull
  public final View bkView;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   */
  protected BeautyBodyFaceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraContractImageView beautyContract, IconFrontView beautyLeftIcon,
      AutoFitTextView beautyLeftText, RecyclerView beautyRecycleView,
      UpDownSeekBar beautySeekBar, LinearLayout containerBg, ConstraintLayout contentContainer,
      View dividingLine, PressImageView pivDismiss, RatioRelativeLayout seekbarContainer,
      RatioRelativeLayout dismissArrow, View bkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyContract = beautyContract;
    this.beautyLeftIcon = beautyLeftIcon;
    this.beautyLeftText = beautyLeftText;
    this.beautyRecycleView = beautyRecycleView;
    this.beautySeekBar = beautySeekBar;
    this.containerBg = containerBg;
    this.contentContainer = contentContainer;
    this.dividingLine = dividingLine;
    this.pivDismiss = pivDismiss;
    this.seekbarContainer = seekbarContainer;
    this.dismissArrow = dismissArrow;
    this.bkView = bkView;
  }

  @NonNull
  public static BeautyBodyFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any app-wide binding component still applies when the
    // caller does not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeautyBodyFaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyBodyFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching the result only when
    // attachToRoot is true, and returns the binding created for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_body_face, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyBodyFaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyBodyFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent; the
    // caller has to add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_body_face, null, false, component);
  }

  @Deprecated
  public static BeautyBodyFaceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through the library's mapper for this layout id; the cast depends on
    // that mapper producing this type for the layout.
    return (BeautyBodyFaceFragmentBinding)bind(component, view, R.layout.fragment_beauty_body_face);
  }
}
