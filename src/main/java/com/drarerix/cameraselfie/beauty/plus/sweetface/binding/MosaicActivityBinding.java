/*
 * Holds typed references to the views of the mosaic_activity layout. These are a root
 * RelativeLayout, an AimingChooseView, a MagicPenGLSurfaceView, five ImageButtons in a bottom
 * LinearLayout, an IconFrontRadioButton, a content RelativeLayout, a RecyclerView and a title
 * TextView. A subclass builds the instance and hands every view to the protected constructor,
 * which stores each one once in a final field. The static factories pass R.layout.mosaic_activity
 * to ViewDataBinding, either to inflate a fresh layout or to bind one already inflated, and cast
 * the returned binding to this type.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.beautymain.widget.AimingChooseView;
import com.drarerix.came.widget.IconFrontRadioButton;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.magic.MagicPenGLSurfaceView;

public abstract class MosaicActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AimingChooseView aimingChooseView;

  @NonNull
  public final MagicPenGLSurfaceView magicPenView;

  @NonNull
  public final ImageButton buttonFirst;

  @NonNull
  public final ImageButton buttonSecond;

  @NonNull
  public final ImageButton buttonThird;

  @NonNull
  public final ImageButton buttonFourth;

  @NonNull
  public final ImageButton buttonFifth;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final IconFrontRadioButton iconRadioButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Each argument lands in the field of the same name, in this exact order. buttonFirst through
   * buttonFifth share the type ImageButton, and rootLayout and contentLayout share RelativeLayout.
   * Swapping two of them in a subclass call compiles without error but connects the wrong view.
   */
  protected MosaicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AimingChooseView aimingChooseView,
      MagicPenGLSurfaceView magicPenView, ImageButton buttonFirst, ImageButton buttonSecond,
      ImageButton buttonThird, ImageButton buttonFourth, ImageButton buttonFifth,
      LinearLayout bottomLayout, IconFrontRadioButton iconRadioButton,
      RelativeLayout contentLayout, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.aimingChooseView = aimingChooseView;
    this.magicPenView = magicPenView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.buttonFifth = buttonFifth;
    this.bottomLayout = bottomLayout;
    this.iconRadioButton = iconRadioButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MosaicActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated mosaic_activity layout. Binding any other view
    // yields a binding that is not of this type, and the cast in the two-argument bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. If the binding created for this layout is
    // of another class, the cast throws ClassCastException.
    return (MosaicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mosaic_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false. The caller then
    // places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root loses any layout params it would take from a
    // container.
    return (MosaicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mosaic_activity, null, false, component);
  }

  @Deprecated
  public static MosaicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views that are already inflated instead of creating new ones. The explicit component
    // replaces the default one.
    return (MosaicActivityBinding)ViewDataBinding.bind(component, view, R.layout.mosaic_activity);
  }
}
