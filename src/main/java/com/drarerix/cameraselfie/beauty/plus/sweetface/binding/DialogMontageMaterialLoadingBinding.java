/*
 * Exposes the five views of the dialog_montage_material_loading layout, including a Lottie
 * animation view, as public final fields. It also provides static factories that inflate that
 * layout or bind to an existing copy. The constructor stores each view as given, so whichever
 * subclass builds it decides which view fills each field. The factories without a component
 * argument read DataBindingUtil's default component and forward to deprecated overloads, which
 * call ViewDataBinding and cast the result to this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogMontageMaterialLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvMessage;

    /**
     * layoutRoot is stored like any other view and is not checked against root.
     */
    protected DialogMontageMaterialLoadingBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, LottieAnimationView lottieLoading, RelativeLayout layoutContent, RelativeLayout layoutRoot, TextView tvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.lottieLoading = lottieLoading;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static DialogMontageMaterialLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMontageMaterialLoadingBinding bind(@NonNull View view) {
        // Binds to a view already inflated from dialog_montage_material_loading.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMontageMaterialLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for this layout id is not this type.
        return (DialogMontageMaterialLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_montage_material_loading, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMontageMaterialLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMontageMaterialLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root whose XML layout parameters
        // are not resolved.
        return (DialogMontageMaterialLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_montage_material_loading, null, false, component);
    }

    @Deprecated
    public static DialogMontageMaterialLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding create the binding class registered for
        // dialog_montage_material_loading.
        return (DialogMontageMaterialLoadingBinding) ViewDataBinding.bind(component, view, R.layout.dialog_montage_material_loading);
    }
}
