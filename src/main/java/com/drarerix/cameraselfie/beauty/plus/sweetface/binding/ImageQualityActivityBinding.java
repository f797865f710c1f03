/*
 * Typed holder for the views of the activity_image_quality layout: one image button, four image
 * views, five relative layouts, five plain views and four text views, kept in public final fields.
 * A subclass locates these views and passes them to the protected constructor, which forwards its
 * first three arguments to ViewDataBinding. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result.
 * The shorter overloads fill in DataBindingUtil's default component.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageQualityActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final RelativeLayout layout3;
    @NonNull
    public final RelativeLayout layout4;
    @NonNull
    public final RelativeLayout layout5;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    /**
     * Each argument is stored by position, so a subclass that swaps two views of the same type,
     * such as view1 and view2, still compiles but wires the wrong views to the fields.
     */
    protected ImageQualityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , RelativeLayout layout1
        , RelativeLayout layout2
        , RelativeLayout layout3
        , RelativeLayout layout4
        , RelativeLayout layout5
        , View view1
        , View view2
        , View view3
        , View view4
        , View view5
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    @NonNull
    public static ImageQualityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as bind with the default component; the view is expected to be the root of an inflated
     * activity_image_quality layout.
     */
    public static ImageQualityActivityBinding bindWithDefault(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. The overload without a component argument calls it with the default
     * component.
     */
    @Deprecated
    @NonNull
    public static ImageQualityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImageQualityActivityBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_image_quality, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImageQualityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageQualityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return (ImageQualityActivityBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_image_quality, null, false, bindingComponent);
    }
    @Deprecated
    public static ImageQualityActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ImageQualityActivityBinding) ViewDataBinding.bind(bindingComponent, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_image_quality);
    }
}
