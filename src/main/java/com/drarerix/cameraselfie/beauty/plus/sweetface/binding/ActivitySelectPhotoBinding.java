/*
 * Gives typed access to the views of the activity_select_photo layout and creates bindings for it
 * through the Android data binding library. The overloads without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this
 * type. Subclasses such as SelectPhotoAlbumBinding pick the views out of the inflated tree and
 * hand them to the protected constructor, which stores them in final fields.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CommonScrollbar;
import com.drarerix.came.widget.PressImageView;

public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout albumSelector;

  @NonNull
  public final FrameLayout albumSelectorContent;

  @NonNull
  public final CheckBox cbAlbumTitle;

  @NonNull
  public final FrameLayout flDoneBg;

  @NonNull
  public final PressImageView ivAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RatioRelativeLayout rlDeleteBar;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final CommonScrollbar sbAlbum;

  @NonNull
  public final AutoFitTextView tvDone;

  /**
   * Each view argument is stored once in a final field, so the references cannot change for the
   * life of the binding. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * tracking of observed fields.
   */
  protected ActivitySelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout albumSelector, FrameLayout albumSelectorContent, CheckBox cbAlbumTitle,
      FrameLayout flDoneBg, PressImageView ivAll, ImageView ivBack,
      RatioRelativeLayout rlDeleteBar, RecyclerView rvAlbum, CommonScrollbar sbAlbum,
      AutoFitTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSelector = albumSelector;
    this.albumSelectorContent = albumSelectorContent;
    this.cbAlbumTitle = cbAlbumTitle;
    this.flDoneBg = flDoneBg;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.rlDeleteBar = rlDeleteBar;
    this.rvAlbum = rvAlbum;
    this.sbAlbum = sbAlbum;
    this.tvDone = tvDone;
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectPhotoBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_select_photo rather than inflating a new
    // one.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectPhotoBinding)ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_select_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a parent.
    return (ActivitySelectPhotoBinding)ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_select_photo, null, false, component);
  }

  @Deprecated
  public static ActivitySelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectPhotoBinding)ViewDataBinding.bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_select_photo);
  }
}
