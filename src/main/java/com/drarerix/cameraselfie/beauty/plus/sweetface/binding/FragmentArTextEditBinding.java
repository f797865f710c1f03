/*
 * Exposes five views of the fragment_ar_text_edit layout as final, non-null fields. A concrete
 * subclass locates them and passes them once to the protected constructor. The static factories
 * inflate or bind that layout; the short forms pass DataBindingUtil's default component to
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with the layout id and
 * cast the result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.ArEditTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class FragmentArTextEditBinding extends ViewDataBinding {
    @NonNull
    public final ArEditTextView arEditText;

    @NonNull
    public final PressImageView confirmButton;

    @NonNull
    public final PressImageView ivCancel;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observed fields that the base class tracks for this
     * binding.
     */
    protected FragmentArTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ArEditTextView arEditText, PressImageView confirmButton, PressImageView ivCancel, RelativeLayout rlRoot,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arEditText = arEditText;
        this.confirmButton = confirmButton;
        this.ivCancel = ivCancel;
        this.rlRoot = rlRoot;
        this.tvTitle = tvTitle;
    }

    /**
     * As with LayoutInflater, root supplies layout params, and attachToRoot decides whether the
     * view is also added to root.
     */
    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArTextEditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentArTextEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ar_text_edit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given parent layout params.
     */
    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentArTextEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ar_text_edit, null, false, component);
    }

    /**
     * Looks up the binding for the view against the fragment_ar_text_edit layout id.
     */
    @Deprecated
    public static FragmentArTextEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentArTextEditBinding)bind(component, view, R.layout.fragment_ar_text_edit);
    }
}
