/*
 * Declares the typed view handles for the camera movie layout and the static ways to obtain them.
 * Each handle is a public final field set once by the protected constructor, so a concrete
 * subclass must pass the views in exactly this order. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.camera_movie_activity. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Two handles are ViewStubProxy wrappers rather than views,
 * because their content exists only once the stub is inflated.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.drarerix.came.widget.FilterDegreeContainer;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class CameraMovieBinding  extends ViewDataBinding {
  /**
   * Filled from the constructor parameter clickBarrier, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final View vClickBarrierView;
  
  @NonNull
  public final FrameLayout flContainer;
  
  @NonNull
  public final FrameLayout flMovieContainer;
  
  @NonNull
  public final FrameLayout fragmentSaveShare;
  
  @NonNull
  public final FilterDegreeContainer llBeautySeekbarAdjustTipContainer;
  
  /**
   * Wraps a ViewStub. The stub's views and binding exist only after it is inflated, so read them
   * through the proxy.
   */
  @NonNull
  public final ViewStubProxy cameraGuideTipStub;
  
  @NonNull
  public final FrameLayout picContainer;
  
  @NonNull
  public final WaterMarkImageView rivCameraBeautyShow;
  
  @NonNull
  public final RelativeLayout rlCameraBeautyBottom;
  
  @NonNull
  public final RelativeLayout rlCameraBeautyBottomContainer;
  
  @NonNull
  public final RelativeLayout rlRoot;
  
  @NonNull
  public final View shareMask;
  
  @NonNull
  public final TextView tipsView;
  
  @NonNull
  public final View vClickBackground;
  
  /**
   * The second stub wrapper, handled the same way as cameraGuideTipStub.
   */
  @NonNull
  public final ViewStubProxy storyShareTipStub;
  
  protected CameraMovieBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickBarrier, FrameLayout flContainer, FrameLayout flMovieContainer, FrameLayout fragmentSaveShare, FilterDegreeContainer llBeautySeekbarAdjustTipContainer, ViewStubProxy cameraGuideTipStub, FrameLayout picContainer, WaterMarkImageView rivCameraBeautyShow, RelativeLayout rlCameraBeautyBottom, RelativeLayout rlCameraBeautyBottomContainer, RelativeLayout rlRoot, View shareMask, TextView tipsView, View vClickBackground, ViewStubProxy storyShareTipStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClickBarrierView = clickBarrier;
    this.flContainer = flContainer;
    this.flMovieContainer = flMovieContainer;
    this.fragmentSaveShare = fragmentSaveShare;
    this.llBeautySeekbarAdjustTipContainer = llBeautySeekbarAdjustTipContainer;
    this.cameraGuideTipStub = cameraGuideTipStub;
    this.picContainer = picContainer;
    this.rivCameraBeautyShow = rivCameraBeautyShow;
    this.rlCameraBeautyBottom = rlCameraBeautyBottom;
    this.rlCameraBeautyBottomContainer = rlCameraBeautyBottomContainer;
    this.rlRoot = rlRoot;
    this.shareMask = shareMask;
    this.tipsView = tipsView;
    this.vClickBackground = vClickBackground;
    this.storyShareTipStub = storyShareTipStub;
  }
  
  @NonNull
  public static CameraMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CameraMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil.getDefaultComponent(). The view is inflated with a null parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Deprecated, yet the three-argument overload still calls it. inflateInternal inflates
   * R.layout.camera_movie_activity into root and returns the binding built for it, which is cast
   * here.
   */
  @Deprecated
  @NonNull
  public static CameraMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CameraMovieBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_movie_activity, root, attachToRoot, component);
  }
  
  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a parent.
   */
  @Deprecated
  @NonNull
  public static CameraMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CameraMovieBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_movie_activity, null, false, component);
  }
  
  public static CameraMovieBinding bind(@NonNull View view) {
    // Forwards to the two-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Binds a view that is already inflated instead of inflating a new one. The result is cast to
   * CameraMovieBinding.
   */
  @Deprecated
  public static CameraMovieBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraMovieBinding)ViewDataBinding.bind(component, view, R.layout.camera_movie_activity);
  }
}
