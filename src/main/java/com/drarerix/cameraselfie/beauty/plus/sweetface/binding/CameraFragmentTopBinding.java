/*
 * Declares the views of the camera_fragment_top layout as public final fields and offers static
 * inflate and bind entry points that return an instance of this abstract type. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload funnels into ViewDataBinding.bind. When no component is given, the default component is
 * filled in, and the concrete subclass that fills the fields is chosen by that library call.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elrovio.camera.ui.FastCaptureProgressBar;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class CameraFragmentTopBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconFlash;

    @NonNull
    public final IconFrontView iconTimer;

    @NonNull
    public final IconFrontView iconSwitch;

    @NonNull
    public final IconFrontView iconFilter;

    @NonNull
    public final IconFrontView iconBeauty;

    @NonNull
    public final IconFrontView iconSticker;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final FastCaptureProgressBar captureProgress;

    @NonNull
    public final IconFrontView iconGrid;

    @NonNull
    public final IconFrontView iconRatio;

    @NonNull
    public final IconFrontView iconSetting;

    @NonNull
    public final IconFrontView iconHdr;

    @NonNull
    public final IconFrontView iconMusic;

    @NonNull
    public final IconFrontView iconTimerMode;

    @NonNull
    public final IconFrontView iconRotate;

    @NonNull
    public final IconFrontView iconClose;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final RatioRelativeLayout ratioContainer;

    @NonNull
    public final RelativeLayout cameraRoot;

    /**
     * Parameters are stored in the order they are declared; _localFieldCount goes to the
     * superclass, which sizes its table of observed fields from it.
     */
    protected CameraFragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView iconFlash, IconFrontView iconTimer, IconFrontView iconSwitch, IconFrontView iconFilter, IconFrontView iconBeauty, IconFrontView iconSticker, ConstraintLayout topContainer, FastCaptureProgressBar captureProgress, IconFrontView iconGrid, IconFrontView iconRatio, IconFrontView iconSetting, IconFrontView iconHdr, IconFrontView iconMusic, IconFrontView iconTimerMode, IconFrontView iconRotate, IconFrontView iconClose, ConstraintLayout bottomContainer, RatioRelativeLayout ratioContainer, RelativeLayout cameraRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFlash = iconFlash;
        this.iconTimer = iconTimer;
        this.iconSwitch = iconSwitch;
        this.iconFilter = iconFilter;
        this.iconBeauty = iconBeauty;
        this.iconSticker = iconSticker;
        this.topContainer = topContainer;
        this.captureProgress = captureProgress;
        this.iconGrid = iconGrid;
        this.iconRatio = iconRatio;
        this.iconSetting = iconSetting;
        this.iconHdr = iconHdr;
        this.iconMusic = iconMusic;
        this.iconTimerMode = iconTimerMode;
        this.iconRotate = iconRotate;
        this.iconClose = iconClose;
        this.bottomContainer = bottomContainer;
        this.ratioContainer = ratioContainer;
        this.cameraRoot = cameraRoot;
    }

  @NonNull
  public static CameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no layout params from a container are
    // applied; the caller adds the root somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on the library mapping R.layout.camera_fragment_top to a subclass of this
    // type; any other mapping fails with ClassCastException.
    return (CameraFragmentTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_fragment_top,
      null, false, bindingComponent);
  }

  @NonNull
  public static CameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets inflation use its layout params; attachToParent decides whether the
    // root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CameraFragmentTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_fragment_top, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds to a view already inflated from camera_fragment_top, using the default component.
   */
  public static CameraFragmentTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentTopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for the view; the cast narrows
    // the result to this type.
    return (CameraFragmentTopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.camera_fragment_top);
  }
}
