/*
 * Typed handle for R.layout.puzzle_activity: sixteen public view fields, each set once by the
 * constructor, plus static factories that inflate or bind that layout. Factories without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads,
 * which pass the layout id to ViewDataBinding. PuzzleActivityBindingImpl supplies the views in
 * this constructor's parameter order, so the field list, the parameter list and the Impl's
 * argument list have to change together.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.puzzle.patchedworld.PatchedWorldView;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.MaskView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.TipClipRalativeLayout;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class PuzzleActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout shareLayout;

  /**
   * backButton and saveButton are both PressImageView, so swapping them in the constructor call
   * would compile but would reverse the two buttons.
   */
  @NonNull
  public final PressImageView backButton;

  @NonNull
  public final PressImageView saveButton;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final SeekBar boardSeekBar;

  /**
   * puzzleRecycler and ratioRecycler share the type RecyclerView, so their argument positions are
   * checked only by order, not by the compiler.
   */
  @NonNull
  public final RecyclerView puzzleRecycler;

  @NonNull
  public final PatchedWorldView puzzleView;

  @NonNull
  public final RatioRelativeLayout puzzleModeLayout;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final TipClipRalativeLayout tipClipLayout;

  @NonNull
  public final ImageView tipLine;

  /**
   * ajustName and ajustValue are both TextView, and the same rule applies: only argument order
   * keeps them apart.
   */
  @NonNull
  public final TextView ajustName;

  @NonNull
  public final TextView ajustValue;

  @NonNull
  public final AutoFitTextView changeTip;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the Impl passes 0.
   */
  protected PuzzleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout shareLayout, PressImageView backButton, PressImageView saveButton,
      LinearLayout seekbarLayout, MaskView maskView, SeekBar boardSeekBar,
      RecyclerView puzzleRecycler, PatchedWorldView puzzleView, RatioRelativeLayout puzzleModeLayout,
      RelativeLayout tipsLayout, RecyclerView ratioRecycler, TipClipRalativeLayout tipClipLayout,
      ImageView tipLine, TextView ajustName, TextView ajustValue, AutoFitTextView changeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareLayout = shareLayout;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.seekbarLayout = seekbarLayout;
    this.maskView = maskView;
    this.boardSeekBar = boardSeekBar;
    this.puzzleRecycler = puzzleRecycler;
    this.puzzleView = puzzleView;
    this.puzzleModeLayout = puzzleModeLayout;
    this.tipsLayout = tipsLayout;
    this.ratioRecycler = ratioRecycler;
    this.tipClipLayout = tipClipLayout;
    this.tipLine = tipLine;
    this.ajustName = ajustName;
    this.ajustValue = ajustValue;
    this.changeTip = changeTip;
  }

  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the screen is added to root at once; when false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PuzzleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for the inflated
    // tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.puzzle_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller gets a detached view, for example to pass to
    // an activity as its content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.puzzle_activity, null, false, component);
  }

  @Deprecated
  public static PuzzleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the library's mapper for this layout id and casts the result to
    // this type.
    return (PuzzleActivityBinding)bind(component, view, R.layout.puzzle_activity);
  }
}
