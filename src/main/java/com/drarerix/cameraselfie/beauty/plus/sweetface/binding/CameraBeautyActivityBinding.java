/*
 * Declares typed references to the views of the camera_beauty_activity layout, including two
 * ViewStubProxy fields for parts that are inflated on demand. A subclass finds each view and
 * passes it to the protected constructor, which only stores it in the matching final field.
 * Callers get an instance through the static inflate and bind factories. The overloads without a
 * component add DataBindingUtil's default component and delegate to the component-taking ones,
 * which inflate or bind by the fixed layout id and cast to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.widget.ExpandLinearLayout;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.FilterDegreeContainer;
import com.drarerix.came.widget.PressStrokeTextView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class CameraBeautyActivityBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final PressStrokeTextView pstvTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final PressStrokeTextView pstvApply;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final ExpandLinearLayout expandMenu;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FrameLayout flContainerA;

  @NonNull
  public final RelativeLayout rlContainerA;

  @NonNull
  public final FrameLayout flContainerB;

  @NonNull
  public final FrameLayout flContainerC;

  @NonNull
  public final RelativeLayout rlContainerC;

  @NonNull
  public final ImageView ivIconA;

  @NonNull
  public final ImageView ivIconB;

  @NonNull
  public final FilterDegreeContainer filterDegree;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final TextView tvLevelA;

  @NonNull
  public final TextView tvLevelB;

  @NonNull
  public final RelativeLayout rlPanel;

  @NonNull
  public final ImageView ivIconC;

  @NonNull
  public final ImageView ivIconD;

  @NonNull
  public final WaterMarkImageView watermark;

  @NonNull
  public final RelativeLayout rlMaskA;

  @NonNull
  public final RelativeLayout rlMaskB;

  @NonNull
  public final RelativeLayout rlMaskC;

  @NonNull
  public final RelativeLayout rlMaskD;

  @NonNull
  public final RatioRelativeLayout rrlMain;

  @NonNull
  public final UpDownSeekBar seekBarDegree;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTextA;

  @NonNull
  public final TextView tvTextB;

  @NonNull
  public final TextView tvTextC;

  @NonNull
  public final View viewLineA;

  @NonNull
  public final View viewLineB;

  /**
   * The proxy itself is non-null, but the wrapped stub's views and binding stay null until the
   * stub is inflated. Code that reaches into it must check for null or inflate the stub first.
   */
  @NonNull
  public final ViewStubProxy vsStubA;

  @NonNull
  public final ViewStubProxy vsStubB;

  /**
   * Arguments are matched by position only, and many share a type (ImageView, RelativeLayout,
   * TextView, FrameLayout). A caller that swaps two of them still compiles and silently stores
   * views under the wrong names. _localFieldCount is handed to ViewDataBinding as the number of
   * local fields it observes.
   */
  protected CameraBeautyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCameraBack, ImageButton ibtnBack, PressStrokeTextView pstvTitle,
      ImageView ivLogo, PressStrokeTextView pstvApply, LinearLayout llBottomMenu,
      ExpandLinearLayout expandMenu, ImageButton ibtnClose, RelativeLayout rlTop,
      FrameLayout flContainerA, RelativeLayout rlContainerA, FrameLayout flContainerB,
      FrameLayout flContainerC, RelativeLayout rlContainerC, ImageView ivIconA, ImageView ivIconB,
      FilterDegreeContainer filterDegree, LinearLayout llAdjust, TextView tvLevelA,
      TextView tvLevelB, RelativeLayout rlPanel, ImageView ivIconC, ImageView ivIconD,
      WaterMarkImageView watermark, RelativeLayout rlMaskA, RelativeLayout rlMaskB,
      RelativeLayout rlMaskC, RelativeLayout rlMaskD, RatioRelativeLayout rrlMain,
      UpDownSeekBar seekBarDegree, View viewDivider, ConstraintLayout clRoot, TextView tvTextA,
      TextView tvTextB, TextView tvTextC, View viewLineA, View viewLineB, ViewStubProxy vsStubA,
      ViewStubProxy vsStubB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCameraBack = ivCameraBack;
    this.ibtnBack = ibtnBack;
    this.pstvTitle = pstvTitle;
    this.ivLogo = ivLogo;
    this.pstvApply = pstvApply;
    this.llBottomMenu = llBottomMenu;
    this.expandMenu = expandMenu;
    this.ibtnClose = ibtnClose;
    this.rlTop = rlTop;
    this.flContainerA = flContainerA;
    this.rlContainerA = rlContainerA;
    this.flContainerB = flContainerB;
    this.flContainerC = flContainerC;
    this.rlContainerC = rlContainerC;
    this.ivIconA = ivIconA;
    this.ivIconB = ivIconB;
    this.filterDegree = filterDegree;
    this.llAdjust = llAdjust;
    this.tvLevelA = tvLevelA;
    this.tvLevelB = tvLevelB;
    this.rlPanel = rlPanel;
    this.ivIconC = ivIconC;
    this.ivIconD = ivIconD;
    this.watermark = watermark;
    this.rlMaskA = rlMaskA;
    this.rlMaskB = rlMaskB;
    this.rlMaskC = rlMaskC;
    this.rlMaskD = rlMaskD;
    this.rrlMain = rrlMain;
    this.seekBarDegree = seekBarDegree;
    this.viewDivider = viewDivider;
    this.clRoot = clRoot;
    this.tvTextA = tvTextA;
    this.tvTextB = tvTextB;
    this.tvTextC = tvTextC;
    this.viewLineA = viewLineA;
    this.viewLineB = viewLineB;
    this.vsStubA = vsStubA;
    this.vsStubB = vsStubB;
  }

  /**
   * Uses root for layout params and adds the inflated tree to it only when attachToRoot is true.
   */
  @NonNull
  public static CameraBeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from camera_beauty_activity. A root from another layout does not
   * match the fixed layout id.
   */
  public static CameraBeautyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraBeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast is
    // sound only while that binding extends this class.
    return (CameraBeautyActivityBinding)inflateInternal(inflater, R.layout.camera_beauty_activity, root,
                                                 attachToRoot, component);
  }

  @NonNull
  public static CameraBeautyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for the detached case below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraBeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params, which the caller
    // then sets as content or adds to a container by hand.
    return (CameraBeautyActivityBinding)inflateInternal(inflater, R.layout.camera_beauty_activity, null, false, component);
  }

  @Deprecated
  public static CameraBeautyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same fixed layout id as the inflate paths, so a view from another layout does not
    // produce this binding.
    return (CameraBeautyActivityBinding)bind(component, view, R.layout.camera_beauty_activity);
  }
}
