/*
 * Holds the 28 views of the fragment_big_photo layout as public final fields and provides static
 * inflate and bind helpers. The constructor only stores what a subclass passes in, one argument
 * per field, after handing the component, root and local field count to ViewDataBinding. Each
 * helper without a component argument fills in DataBindingUtil.getDefaultComponent and forwards to
 * its deprecated twin. That twin calls the library with R.layout.fragment_big_photo and casts the
 * result, so the concrete class is decided by the library's layout mapping.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.beautymain.widget.EditCropView;
import com.drarerix.came.mypage.BigPhotoViewPager;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.came.widget.CustomRecyclerView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class FragmentBigPhotoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final ConstraintLayout cropContainer;

    @NonNull
    public final EditCropView cropView;

    @NonNull
    public final ImageView ivLeftArrow;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final ImageView ivFlip;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final PressImageView applyButton;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final LinearLayout layoutBeauty;

    @NonNull
    public final LinearLayout layoutMakeup;

    @NonNull
    public final LinearLayout layoutSticker;

    @NonNull
    public final LinearLayout layoutFrame;

    @NonNull
    public final LinearLayout layoutText;

    @NonNull
    public final LinearLayout layoutBottomTab;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final RatioRelativeLayout ratioContainer;

    @NonNull
    public final CompatShadowToolBar toolBar;

    @NonNull
    public final CustomRecyclerView recyclerView;

    /**
     * This Space is the support-library widget from android.support.v4.widget, not
     * android.widget.Space, so the subclass must cast to that class.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final AutoFitTextView labelFirst;

    @NonNull
    public final AutoFitTextView labelSecond;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final PressTextView pressText;

    @NonNull
    public final BigPhotoViewPager viewPager;

    /**
     * Arguments must come in the declared order. Neighbours of the same type, such as titleText
     * and saveText or labelFirst and labelSecond, would be silently swapped if a subclass passed
     * them reversed.
     */
    protected FragmentBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView saveText, ConstraintLayout cropContainer, EditCropView cropView, ImageView ivLeftArrow, ImageView ivRightArrow, ImageView ivRotate, ImageView ivFlip, ImageView ivReset, ImageButton backButton, PressImageView applyButton, LinearLayout layoutFilter, LinearLayout layoutBeauty, LinearLayout layoutMakeup, LinearLayout layoutSticker, LinearLayout layoutFrame, LinearLayout layoutText, LinearLayout layoutBottomTab, RelativeLayout topBar, RatioRelativeLayout ratioContainer, CompatShadowToolBar toolBar, CustomRecyclerView recyclerView, Space spacer, AutoFitTextView labelFirst, AutoFitTextView labelSecond, TextView hintText, PressTextView pressText, BigPhotoViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.saveText = saveText;
        this.cropContainer = cropContainer;
        this.cropView = cropView;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.ivRotate = ivRotate;
        this.ivFlip = ivFlip;
        this.ivReset = ivReset;
        this.backButton = backButton;
        this.applyButton = applyButton;
        this.layoutFilter = layoutFilter;
        this.layoutBeauty = layoutBeauty;
        this.layoutMakeup = layoutMakeup;
        this.layoutSticker = layoutSticker;
        this.layoutFrame = layoutFrame;
        this.layoutText = layoutText;
        this.layoutBottomTab = layoutBottomTab;
        this.topBar = topBar;
        this.ratioContainer = ratioContainer;
        this.toolBar = toolBar;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.hintText = hintText;
        this.pressText = pressText;
        this.viewPager = viewPager;
    }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attach set to false, inflateInternal returns the binding for a detached
    // root; the cast assumes the layout maps to a subclass of this type.
    return (FragmentBigPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_big_photo,
      null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root get layout params from it; with attachToParent true, the
    // root is also added to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All four inflate overloads end here, the only place the layout id is passed for inflation.
    return (FragmentBigPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_big_photo, root, attachToRoot, bindingComponent);
  }

  public static FragmentBigPhotoBinding bind(@NonNull View view) {
    // Wraps an already inflated view in a binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigPhotoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for the view; the cast narrows
    // it to this type.
    return (FragmentBigPhotoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_big_photo);
  }
}
