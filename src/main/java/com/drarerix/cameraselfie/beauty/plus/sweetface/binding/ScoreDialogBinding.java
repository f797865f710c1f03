/*
 * Holds typed references to the six views of the feature_dialog_scrore layout: an ImageView, a
 * NumberSeekBar, two PressAutoFitTextViews and two AutoFitTextViews. A subclass supplies the views
 * through the protected constructor, which stores them once in final fields. The static factories
 * pass R.layout.feature_dialog_scrore to ViewDataBinding to inflate or bind, and cast the result
 * to this type.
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

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressAutoFitTextView;
import com.drarerix.came.widget.dialog.NumberSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ScoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NumberSeekBar seekBar;

  @NonNull
  public final PressAutoFitTextView pressTitleText;

  @NonNull
  public final AutoFitTextView titleText;

  @NonNull
  public final PressAutoFitTextView pressValueText;

  @NonNull
  public final AutoFitTextView valueText;

  /**
   * pressTitleText and pressValueText share one type, as do titleText and valueText. A subclass
   * that swaps either pair in this call still compiles but attaches text to the wrong view.
   */
  protected ScoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, NumberSeekBar seekBar, PressAutoFitTextView pressTitleText,
      AutoFitTextView titleText, PressAutoFitTextView pressValueText, AutoFitTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.pressTitleText = pressTitleText;
    this.titleText = titleText;
    this.pressValueText = pressValueText;
    this.valueText = valueText;
  }

  @NonNull
  public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ScoreDialogBinding bind(@NonNull View view) {
    // view must already be the root of an inflated feature_dialog_scrore layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root, which then must be non-null. A binding of another
    // class makes the cast throw ClassCastException.
    return (ScoreDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feature_dialog_scrore, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not generated, so the caller must supply
    // them when adding the view.
    return (ScoreDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feature_dialog_scrore, null, false, component);
  }

  @Deprecated
  public static ScoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses already inflated views. The explicit component replaces the default one.
    return (ScoreDialogBinding)ViewDataBinding.bind(component, view, R.layout.feature_dialog_scrore);
  }
}
