/*
 * Holds seven typed view references for the beauty_crop_rotate_fragment layout and offers inflate
 * and bind factories that create the binding registered for that layout id and cast it to this
 * type. The views come from a subclass constructor, which must pass them in the parameter order
 * below, and they are then exposed as public final fields. The overloads without a component
 * argument delegate to the deprecated ones using the default binding component.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CropRotateFragmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.meitu.ratiorelativelayout.RatioRelativeLayout ratioLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.drarerix.came.beautymain.widget.gesturewidget.EditRotateCropView cropView;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.drarerix.came.beautymain.widget.MirrorSeekBar rotateSeekBar;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Here field order and parameter order match. BeautyCropRotateBinding passes slots 1, 5, 6, 2,
     * 4, 3 and 7 in this order, so slot 6 lands in cropView.
     */
    protected CropRotateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        , com.meitu.ratiorelativelayout.RatioRelativeLayout ratioLayout
                                        , android.widget.FrameLayout frameLayout
                                        , com.drarerix.came.beautymain.widget.gesturewidget.EditRotateCropView cropView
                                        , android.view.View overlayView
                                        , android.support.v7.widget.RecyclerView recyclerView
                                        , com.drarerix.came.beautymain.widget.MirrorSeekBar rotateSeekBar
                                        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioLayout = ratioLayout;
        this.frameLayout = frameLayout;
        this.cropView = cropView;
        this.overlayView = overlayView;
        this.recyclerView = recyclerView;
        this.rotateSeekBar = rotateSeekBar;
        this.titleText = titleText;
    }

    @NonNull
    public static CropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated beauty_crop_rotate_fragment layout, because the binding
     * is resolved by that layout id.
     */
    public static CropRotateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static CropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates its registered binding. The cast throws
        // ClassCastException if that binding does not extend this class.
        return (CropRotateFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_crop_rotate_fragment, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static CropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static CropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the root has no layout params from a parent until the
        // caller adds it to one.
        return (CropRotateFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_crop_rotate_fragment, null, false, bindingComponent);
    }
    
    @Deprecated
    public static CropRotateFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or reuses the binding for an existing view tree, and expects it to match this
        // layout id.
        return (CropRotateFragmentBinding)bind(bindingComponent, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_crop_rotate_fragment);
    }
}
