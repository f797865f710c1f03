/*
 * Holds typed references to a cancel text, a Lottie progress animation and a prompt text from the
 * ai_beauty_container_layout layout, and offers static factories that inflate or bind that layout.
 * The short factories supply DataBindingUtil's default component and delegate to the overloads
 * that take a component. Those overloads work only on R.layout.ai_beauty_container_layout and cast
 * the library's result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class AiBeautyContainerBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final LottieAnimationView progressView;
    @NonNull
    public final TextView promptText;

    /**
     * Subclasses pass in views already found in the inflated layout. The three fields are final,
     * so each reference is fixed for the life of the binding.
     */
    protected AiBeautyContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, LottieAnimationView progressView, TextView promptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.progressView = progressView;
        this.promptText = promptText;
    }

    @NonNull
    public static AiBeautyContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AiBeautyContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AiBeautyContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiBeautyContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the library maps this layout resource to a subclass of this type.
        return (AiBeautyContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ai_beauty_container_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AiBeautyContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attach, so the returned root view
        // is detached.
        return (AiBeautyContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ai_beauty_container_layout, null, false, component);
    }

    @Deprecated
    public static AiBeautyContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from the same layout instead of inflating a new
        // one.
        return (AiBeautyContainerBinding) bind(component, view, R.layout.ai_beauty_container_layout);
    }
}
