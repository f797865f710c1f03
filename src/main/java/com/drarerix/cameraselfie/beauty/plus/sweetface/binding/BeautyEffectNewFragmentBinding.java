/*
 * Exposes the views of the beauty_effect_new_fragment layout as final, non-null fields and offers
 * static factories that inflate or bind that layout. A concrete subclass locates the views and
 * passes them to the protected constructor in its parameter order; the constructor stores them
 * after the base ViewDataBinding setup. Each short factory supplies DataBindingUtil's default
 * component and delegates to a deprecated overload that takes the component explicitly. Those
 * overloads call ViewDataBinding.inflateInternal or bind with this layout id and cast the result
 * to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrovio.camera.widget.BreathImageView;
import com.elrovio.camera.widget.BreathTextView;
import com.elrovio.camera.widget.CheckImageView;
import com.elrovio.camera.widget.ClipRelativeLayout;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.FilterIndexRecyclerView;
import com.drarerix.came.widget.HorizonScrollBar;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;

public abstract class BeautyEffectNewFragmentBinding extends ViewDataBinding {
    /**
     * Filled from the view with id biv_collect, which is slot 20 in
     * BeautyEffectNewFragmentBindingImpl.
     */
    @NonNull
    public final BreathImageView biv;

    /**
     * Filled from the view with id cb_blur, slot 8.
     */
    @NonNull
    public final CheckImageView cb;

    @NonNull
    public final CheckImageView cbDarkCorner;

    @NonNull
    public final LinearLayout collectContainer;

    @NonNull
    public final RatioRelativeLayout containerListIv;

    @NonNull
    public final HorizonScrollBar hsbFilter;

    /**
     * Typed as plain View and filled from the view with id ic_recommend, slot 2.
     */
    @NonNull
    public final View icRecommend;

    @NonNull
    public final ImageView ivLeftArrow;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final LinearLayout llBlurDarkContainer;

    @NonNull
    public final UpDownSeekBar mSbEffectFilter;

    @NonNull
    public final PressImageView pivDismiss;

    @NonNull
    public final PressImageView pvCollect;

    @NonNull
    public final RecyclerView rcvSort;

    @NonNull
    public final RatioRelativeLayout rlBeautyFilterContainer;

    @NonNull
    public final RatioRelativeLayout rlCollect;

    @NonNull
    public final RatioRelativeLayout rlDismissArrow;

    @NonNull
    public final ClipRelativeLayout rlFilter;

    /**
     * Filled from slot 1, which has no id entry in the Impl's table. It is not the view with id
     * rl_filter_seekbar_container.
     */
    @NonNull
    public final RatioRelativeLayout rlFilterSeekbarContainer;

    /**
     * Filled from the view with id rl_filter_seekbar_container, slot 5.
     */
    @NonNull
    public final RatioRelativeLayout rlFilterSeekbarContainerTest;

    /**
     * Receives the layout root, slot 0.
     */
    @NonNull
    public final RatioRelativeLayout rlFilterTest;

    @NonNull
    public final RatioRelativeLayout rlLeftArrow;

    @NonNull
    public final RatioRelativeLayout rlRightArrow;

    @NonNull
    public final RatioRelativeLayout rlSeekbarContainer;

    @NonNull
    public final FilterIndexRecyclerView rvFilterNew;

    @NonNull
    public final AutoFitTextView tvCollect;

    @NonNull
    public final BreathTextView tvCollectTips;

    @NonNull
    public final View vBk;

    @NonNull
    public final View vBkNew;

    @NonNull
    public final View vBkSeekbar;

    @NonNull
    public final View vBlurLine;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and
     * BeautyEffectNewFragmentBindingImpl passes 0. The fields are final, so this constructor is
     * the only place they are assigned.
     */
    protected BeautyEffectNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BreathImageView biv, CheckImageView cb, CheckImageView cbDarkCorner, LinearLayout collectContainer,
        RatioRelativeLayout containerListIv, HorizonScrollBar hsbFilter, View icRecommend, ImageView ivLeftArrow,
        ImageView ivRightArrow, LinearLayout llBlurDarkContainer, UpDownSeekBar mSbEffectFilter,
        PressImageView pivDismiss, PressImageView pvCollect, RecyclerView rcvSort,
        RatioRelativeLayout rlBeautyFilterContainer, RatioRelativeLayout rlCollect,
        RatioRelativeLayout rlDismissArrow, ClipRelativeLayout rlFilter,
        RatioRelativeLayout rlFilterSeekbarContainer, RatioRelativeLayout rlFilterSeekbarContainerTest,
        RatioRelativeLayout rlFilterTest, RatioRelativeLayout rlLeftArrow, RatioRelativeLayout rlRightArrow,
        RatioRelativeLayout rlSeekbarContainer, FilterIndexRecyclerView rvFilterNew, AutoFitTextView tvCollect,
        BreathTextView tvCollectTips, View vBk, View vBkNew, View vBkSeekbar, View vBlurLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biv = biv;
        this.cb = cb;
        this.cbDarkCorner = cbDarkCorner;
        this.collectContainer = collectContainer;
        this.containerListIv = containerListIv;
        this.hsbFilter = hsbFilter;
        this.icRecommend = icRecommend;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.llBlurDarkContainer = llBlurDarkContainer;
        this.mSbEffectFilter = mSbEffectFilter;
        this.pivDismiss = pivDismiss;
        this.pvCollect = pvCollect;
        this.rcvSort = rcvSort;
        this.rlBeautyFilterContainer = rlBeautyFilterContainer;
        this.rlCollect = rlCollect;
        this.rlDismissArrow = rlDismissArrow;
        this.rlFilter = rlFilter;
        this.rlFilterSeekbarContainer = rlFilterSeekbarContainer;
        this.rlFilterSeekbarContainerTest = rlFilterSeekbarContainerTest;
        this.rlFilterTest = rlFilterTest;
        this.rlLeftArrow = rlLeftArrow;
        this.rlRightArrow = rlRightArrow;
        this.rlSeekbarContainer = rlSeekbarContainer;
        this.rvFilterNew = rvFilterNew;
        this.tvCollect = tvCollect;
        this.tvCollectTips = tvCollectTips;
        this.vBk = vBk;
        this.vBkNew = vBkNew;
        this.vBkSeekbar = vBkSeekbar;
        this.vBlurLine = vBlurLine;
    }

    /**
     * As with LayoutInflater, root supplies layout params, and when attachToRoot is true the
     * inflated view is also added to root.
     */
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree already inflated from beauty_effect_new_fragment, using the default
     * component.
     */
    public static BeautyEffectNewFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this abstract type, so callers get the typed view fields whatever
        // subclass was created.
        return (BeautyEffectNewFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_effect_new_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is not attached and gets no parent layout params.
     */
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BeautyEffectNewFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_effect_new_fragment, null, false, component);
    }

    @Deprecated
    public static BeautyEffectNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against the beauty_effect_new_fragment layout id.
        return (BeautyEffectNewFragmentBinding)bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_effect_new_fragment);
    }
}
