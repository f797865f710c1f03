/*
 * Holds typed references to the views of the fragment_ai_beauty layout and offers static factories
 * that either inflate that layout or attach to a root that is already inflated. A concrete
 * subclass maps the layout's views and passes them to this constructor, which stores them in
 * public final fields and links the included bar's own binding as a child. Callers normally go
 * through inflate or bind, which build the binding registered for the layout id and cast it to
 * this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class AiBeautyFragmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.view.View midView;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final com.drarerix.came.beautymain.widget.gesturewidget.RealtimeFilterImageView realtimeFilterImageView;
    /**
     * This is the included layout's binding rather than a plain view, so the bar's own views are
     * reached through its fields.
     */
    @NonNull
    public final AiBeautyContainerBinding includedBar;
    @NonNull
    public final android.widget.ImageButton closeButton;

    /**
     * Views must arrive in this parameter order, which differs from the field order above:
     * includedBar comes second and closeButton seventh. A subclass must follow this list, not the
     * field list.
     */
    protected AiBeautyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , android.widget.SeekBar seekBar
                                      , AiBeautyContainerBinding includedBar
                                      , android.support.constraint.ConstraintLayout constraintRoot
                                      , android.widget.FrameLayout frameLayout
                                      , android.view.View topView
                                      , android.widget.TextView tipText
                                      , android.widget.ImageButton closeButton
                                      , android.view.View midView
                                      , android.view.View bottomView
                                      , android.widget.RelativeLayout relativeLayout
                                      , com.drarerix.came.beautymain.widget.gesturewidget.RealtimeFilterImageView realtimeFilterImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.includedBar = includedBar;
        // Registers the included bar's binding as a child of this one, so its pending bindings run
        // when this binding runs. It has to follow the assignment above, because it reads the
        // field.
        setContainedBinding(this.includedBar);
        this.constraintRoot = constraintRoot;
        this.frameLayout = frameLayout;
        this.topView = topView;
        this.tipText = tipText;
        this.midView = midView;
        this.bottomView = bottomView;
        this.relativeLayout = relativeLayout;
        this.realtimeFilterImageView = realtimeFilterImageView;
        this.closeButton = closeButton;
    }

    @NonNull
    public static AiBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated fragment_ai_beauty layout, because the binding is
     * resolved by that layout id.
     */
    public static AiBeautyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding registered for its id. The
        // cast throws ClassCastException if that binding is not a subtype of this class.
        return (AiBeautyFragmentBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_beauty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AiBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root comes back detached and with no layout
        // params from a parent.
        return (AiBeautyFragmentBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_beauty, null, false, bindingComponent);
    }

    @Deprecated
    public static AiBeautyFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or reuses the binding for an existing view tree; the layout id fixes which
        // concrete binding is expected.
        return (AiBeautyFragmentBinding) bind(bindingComponent, view, R.layout.fragment_ai_beauty);
    }

}
