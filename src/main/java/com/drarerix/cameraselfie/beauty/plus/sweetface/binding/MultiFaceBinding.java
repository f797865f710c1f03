/*
 * Holds the root frame, a back button, a multiple-face selection view and a hint text from
 * layout_multi_face. Its static inflate and bind factories supply DataBindingUtil's default
 * component when the caller gives none. They then inflate or bind R.layout.layout_multi_face and
 * cast the result to this type. Unlike the other abstract bindings shown, it exposes its root
 * layout as a public field.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class MultiFaceBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final MakeupMultipleFaceSelectView multiFaceSelectView;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The order is root, back button, face select view, hint. Subclasses must pass views in this
     * order so that each field gets the view its type names.
     */
    protected MultiFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ImageButton backButton, MakeupMultipleFaceSelectView multiFaceSelectView, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.multiFaceSelectView = multiFaceSelectView;
        this.hintText = hintText;
    }

    @NonNull
    public static MultiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. Either way the binding is
        // returned, not the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultiFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MultiFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument form below, and both tie this
        // binding to R.layout.layout_multi_face.
        return (MultiFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_multi_face, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MultiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MultiFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_multi_face, null, false, component);
    }

    @Deprecated
    public static MultiFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated layout_multi_face view instead of inflating a new one.
        return (MultiFaceBinding) bind(component, view, R.layout.layout_multi_face);
    }
}
