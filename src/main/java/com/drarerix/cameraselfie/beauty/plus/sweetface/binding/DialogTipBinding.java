/*
 * Binds the dialog_tip layout: a title, a tip text and two buttons, plus six bindable properties
 * (four strings and two click listeners). Getters read the protected fields directly. Each setter
 * is abstract, so a subclass decides how a new value reaches the views. The static factories route
 * through the default component to overloads tied to R.layout.dialog_tip and cast the result to
 * this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    /**
     * These fields are written only by subclass setters. A getter returns the last value set even
     * before a binding pass has shown it in a view.
     */
    @Bindable
    protected View.OnClickListener cancelListener;
    @Bindable
    protected String cancelText;
    @Bindable
    protected View.OnClickListener confirmListener;
    @Bindable
    protected String confirmText;
    @Bindable
    protected String tip;
    @Bindable
    protected String title;

    /**
     * The parameter order differs from the field order. Subclasses must pass views as title,
     * cancel, confirm, tip, or the wrong view lands in each field.
     */
    protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView cancelButton, TextView confirmButton, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tipText = tipText;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * In the shown subclass, setting the title stores it and schedules a rebind, so the text view
     * changes only on the next binding pass.
     */
    public abstract void setTitle(@Nullable String str);

    @Nullable
    public View.OnClickListener getCancelListener() {
        return this.cancelListener;
    }

    /**
     * A null listener is accepted. Once bound, it clears the cancel button's click handler.
     */
    public abstract void setCancelListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public String getCancelText() {
        return this.cancelText;
    }

    public abstract void setCancelText(@Nullable String str);

    @Nullable
    public View.OnClickListener getConfirmListener() {
        return this.confirmListener;
    }

    /**
     * Works the same way as the cancel listener, but the value reaches the confirm button.
     */
    public abstract void setConfirmListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public String getConfirmText() {
        return this.confirmText;
    }

    public abstract void setConfirmText(@Nullable String str);

    @Nullable
    public String getTip() {
        return this.tip;
    }

    public abstract void setTip(@Nullable String str);

    @Deprecated
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends here, so this is the one place that ties the binding
        // type to R.layout.dialog_tip.
        return (DialogTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tip, null, false, component);
    }

    @Deprecated
    public static DialogTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing dialog_tip view instead of inflating a new one.
        return (DialogTipBinding) bind(component, view, R.layout.dialog_tip);
    }
}
