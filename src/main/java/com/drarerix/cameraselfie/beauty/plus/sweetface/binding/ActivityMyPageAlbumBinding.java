/*
 * Holds direct references to the views of the activity_my_page_album layout and offers static
 * inflate and bind factories that return them as this type. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_page_album, and each bind overload
 * ends in ViewDataBinding.bind, so the concrete subclass created for that layout is cast back to
 * this type. The constructor only copies views that are already located into final fields;
 * subclasses such as ActivityMyPageAlbumBindingImpl find the views and pass them in. The overloads
 * without a binding component fill in DataBindingUtil.getDefaultComponent().
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.CommonScrollbar;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Exposes each view as a public final field that is fixed at construction, so callers reach views
 * without findViewById. The class declares no bindable variables.
 */
public abstract class ActivityMyPageAlbumBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout albumSelector;
    @NonNull
    public final FrameLayout albumSelectorContent;
    @NonNull
    public final CheckBox cbAlbumTitle;
    @NonNull
    public final RelativeLayout flAdContainer;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final PressTextView hdSelectedCount;
    @NonNull
    public final ConstraintLayout hdSelectedView;
    @NonNull
    public final ImageView ivAnimate;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageButton ivMenu;
    @NonNull
    public final ImageView ivPuzzle;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final LinearLayout llAlbumBucketTip;
    @NonNull
    public final FrameLayout llBottomContainer;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llPuzzle;
    @NonNull
    public final FrameLayout navAdContainer;
    @NonNull
    public final PressImageView pivReportEnter;
    @NonNull
    public final RelativeLayout puzzleTip;
    @NonNull
    public final RelativeLayout rlFunction;
    @NonNull
    public final CompatShadowToolBar rlTopBar;
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final CommonScrollbar sbAlbum;
    @NonNull
    public final Space spCompareTipsRight;
    @NonNull
    public final PressImageView tvAll;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final View tvMask;
    @NonNull
    public final TextView tvPuzzle;
    @NonNull
    public final TextView tvPuzzleTip;
    @NonNull
    public final PressTextView tvRemove;
    @NonNull
    public final View vAnimateBg;
    /**
     * The two stub fields are ViewStubProxy wrappers rather than views: the stubbed content exists
     * only after inflation, so callers go through the proxy to reach it and its binding.
     */
    @NonNull
    public final ViewStubProxy vbPuzzle;
    @NonNull
    public final ViewStubProxy vsBatchEdit;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields.
     * The other arguments must already be this layout's views in exactly this order, because each
     * is stored in the matching field without any check.
     */
    protected ActivityMyPageAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout albumSelector, FrameLayout albumSelectorContent, CheckBox cbAlbumTitle,
                                         RelativeLayout flAdContainer, FrameLayout flContainer, PressTextView hdSelectedCount,
                                         ConstraintLayout hdSelectedView, ImageView ivAnimate, ImageButton ivBack, ImageView ivCancel,
                                         ImageButton ivMenu, ImageView ivPuzzle, ImageView ivTips, LinearLayout llAlbumBucketTip,
                                         FrameLayout llBottomContainer, LinearLayout llEmpty, LinearLayout llPuzzle,
                                         FrameLayout navAdContainer, PressImageView pivReportEnter, RelativeLayout puzzleTip,
                                         RelativeLayout rlFunction, CompatShadowToolBar rlTopBar, RecyclerView rvAlbum,
                                         CommonScrollbar sbAlbum, Space spCompareTipsRight, PressImageView tvAll, TextView tvEmpty,
                                         View tvMask, TextView tvPuzzle, TextView tvPuzzleTip, PressTextView tvRemove,
                                         View vAnimateBg, ViewStubProxy vbPuzzle, ViewStubProxy vsBatchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumSelector = albumSelector;
        this.albumSelectorContent = albumSelectorContent;
        this.cbAlbumTitle = cbAlbumTitle;
        this.flAdContainer = flAdContainer;
        this.flContainer = flContainer;
        this.hdSelectedCount = hdSelectedCount;
        this.hdSelectedView = hdSelectedView;
        this.ivAnimate = ivAnimate;
        this.ivBack = ivBack;
        this.ivCancel = ivCancel;
        this.ivMenu = ivMenu;
        this.ivPuzzle = ivPuzzle;
        this.ivTips = ivTips;
        this.llAlbumBucketTip = llAlbumBucketTip;
        this.llBottomContainer = llBottomContainer;
        this.llEmpty = llEmpty;
        this.llPuzzle = llPuzzle;
        this.navAdContainer = navAdContainer;
        this.pivReportEnter = pivReportEnter;
        this.puzzleTip = puzzleTip;
        this.rlFunction = rlFunction;
        this.rlTopBar = rlTopBar;
        this.rvAlbum = rvAlbum;
        this.sbAlbum = sbAlbum;
        this.spCompareTipsRight = spCompareTipsRight;
        this.tvAll = tvAll;
        this.tvEmpty = tvEmpty;
        this.tvMask = tvMask;
        this.tvPuzzle = tvPuzzle;
        this.tvPuzzleTip = tvPuzzleTip;
        this.tvRemove = tvRemove;
        this.vAnimateBg = vAnimateBg;
        this.vbPuzzle = vbPuzzle;
        this.vsBatchEdit = vsBatchEdit;
    }

    /**
     * Delegates to the four-argument overload with the default component. When attachToRoot is
     * true the inflated layout is added to root; when it is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_my_page_album and casts the result. The cast holds because this
     * layout's binding is created as ActivityMyPageAlbumBindingImpl, a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static ActivityMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMyPageAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_page_album, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent because root is null and attachToRoot is false, so the caller must
     * add getRoot() to a view hierarchy.
     */
    @NonNull
    public static ActivityMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMyPageAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_page_album, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one, again
     * using the default component.
     */
    public static ActivityMyPageAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyPageAlbumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyPageAlbumBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_page_album);
    }
}
