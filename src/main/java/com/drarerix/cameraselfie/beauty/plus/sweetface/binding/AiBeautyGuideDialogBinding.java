/*
 * Exposes the views of the dialog_ai_beauty_guide layout as final non-null fields and provides
 * static inflate and bind entry points. The short overloads fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. A
 * concrete subclass fills the fields through the protected constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.BeautyBlingView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class AiBeautyGuideDialogBinding extends ViewDataBinding {
    @NonNull
    public final BeautyBlingView blingView;
    @NonNull
    public final Button startButton;
    @NonNull
    public final ImageView uploadGuideView;
    @NonNull
    public final RatioRelativeLayout rootLayout;
    @NonNull
    public final TextView cancelText;

    /**
     * localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
     * The five views must arrive in this parameter order.
     */
    protected AiBeautyGuideDialogBinding(Object bindingComponent, View root, int localFieldCount
        , BeautyBlingView blingView
        , Button startButton
        , ImageView uploadGuideView
        , RatioRelativeLayout rootLayout
        , TextView cancelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.blingView = blingView;
        this.startButton = startButton;
        this.uploadGuideView = uploadGuideView;
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
    }

    @NonNull
    public static AiBeautyGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and adds only the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AiBeautyGuideDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AiBeautyGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the layout id here matching the layout this class describes.
        return (AiBeautyGuideDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_beauty_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AiBeautyGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AiBeautyGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root in a hierarchy itself.
        return (AiBeautyGuideDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_beauty_guide, null, false, bindingComponent);
    }
    @Deprecated
    public static AiBeautyGuideDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (AiBeautyGuideDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_ai_beauty_guide);
    }
}
