/*
 * Holds typed references to the views of the fragment_beauty_makeup layout, so callers reach them
 * without findViewById. Subclasses such as BeautyMakeupMultiFaceBinding locate each view and pass
 * it to the protected constructor, which only stores it. Callers get an instance through the
 * static inflate and bind factories. The overloads without a component add DataBindingUtil's
 * default component and delegate to the component-taking overloads, which use the fixed layout id
 * and cast the result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.beautymain.widget.AlphaImageButton;
import com.drarerix.came.beautymain.widget.UpShowView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class BeautyMakeupFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RatioRelativeLayout beautyBottomMenu;

  @NonNull
  public final FrameLayout flMakeup;

  @NonNull
  public final ImageButton ibtnBeautyApply;

  @NonNull
  public final ImageButton ibtnBeautyCancel;

  @NonNull
  public final ImageButton ibtnBeautyContrast;

  @NonNull
  public final AlphaImageButton ibtnMultiFace;

  @NonNull
  public final PressImageView ivMultiFace;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RatioRelativeLayout rlMultiFaceTips;

  @NonNull
  public final RatioRelativeLayout beautyRoot;

  @NonNull
  public final RecyclerView rvMakeup;

  @NonNull
  public final RecyclerView rvMakeupTab;

  @NonNull
  public final SeekBar sbBeautyLevel;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvAdjustNoFace;

  @NonNull
  public final UpShowView upShowView;

  /**
   * Wraps a ViewStub, so the stubbed views exist only after the stub is inflated. Until then the
   * proxy's binding is null, and subclasses check for that before rebinding it.
   */
  @NonNull
  public final ViewStubProxy vsMultiFace;

  /**
   * Views arrive by position, so callers must pass them in this exact order. Swapping two of the
   * same type, such as the two RecyclerViews or the two TextViews, still compiles but stores each
   * view under the wrong field. _localFieldCount goes to ViewDataBinding as the number of local
   * fields it observes.
   */
  protected BeautyMakeupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioRelativeLayout beautyBottomMenu, FrameLayout flMakeup, ImageButton ibtnBeautyApply,
      ImageButton ibtnBeautyCancel, ImageButton ibtnBeautyContrast, AlphaImageButton ibtnMultiFace,
      PressImageView ivMultiFace, RelativeLayout rlMenu, RatioRelativeLayout rlMultiFaceTips,
      RatioRelativeLayout beautyRoot, RecyclerView rvMakeup, RecyclerView rvMakeupTab,
      SeekBar sbBeautyLevel, TextView tvAdjust, TextView tvAdjustNoFace, UpShowView upShowView,
      ViewStubProxy vsMultiFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyBottomMenu = beautyBottomMenu;
    this.flMakeup = flMakeup;
    this.ibtnBeautyApply = ibtnBeautyApply;
    this.ibtnBeautyCancel = ibtnBeautyCancel;
    this.ibtnBeautyContrast = ibtnBeautyContrast;
    this.ibtnMultiFace = ibtnMultiFace;
    this.ivMultiFace = ivMultiFace;
    this.rlMenu = rlMenu;
    this.rlMultiFaceTips = rlMultiFaceTips;
    this.beautyRoot = beautyRoot;
    this.rvMakeup = rvMakeup;
    this.rvMakeupTab = rvMakeupTab;
    this.sbBeautyLevel = sbBeautyLevel;
    this.tvAdjust = tvAdjust;
    this.tvAdjustNoFace = tvAdjustNoFace;
    this.upShowView = upShowView;
    this.vsMultiFace = vsMultiFace;
  }

  /**
   * Uses root for layout params and attaches only when attachToRoot is true. The default component
   * is supplied, so the caller needs none.
   */
  @NonNull
  public static BeautyMakeupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. It must be the root of fragment_beauty_makeup, because
   * the layout id used for the lookup is fixed.
   */
  public static BeautyMakeupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyMakeupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BeautyMakeupFragmentBinding)inflateInternal(inflater, R.layout.fragment_beauty_makeup,
                                                 root, attachToRoot, component);
  }

  @NonNull
  public static BeautyMakeupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyMakeupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root with no parent layout params, so the caller
    // must add getRoot() to a container itself.
    return (BeautyMakeupFragmentBinding)inflateInternal(inflater, R.layout.fragment_beauty_makeup, null, false, component);
  }

  @Deprecated
  public static BeautyMakeupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is a subclass of this type.
    return (BeautyMakeupFragmentBinding)bind(component, view, R.layout.fragment_beauty_makeup);
  }
}
