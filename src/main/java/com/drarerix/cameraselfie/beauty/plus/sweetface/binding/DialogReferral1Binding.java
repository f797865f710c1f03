/*
 * Declares the binding for the dialog_referral1 layout. It holds three buttons and an image view
 * as final fields, plus three bindable values that a subclass stores through the abstract setters:
 * two click listeners and an enabled flag. The getters return the protected fields, so they
 * reflect whatever a setter last wrote there and are null until then. The static inflate and bind
 * overloads resolve through ViewDataBinding with R.layout.dialog_referral1 and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.Button;
import android.widget.ImageView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogReferral1Binding extends ViewDataBinding {
    /**
     * Protected so that subclass setters can assign these fields; the public getters read them
     * back unchanged.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected View.OnClickListener secondClickListener;
    /**
     * This is a boxed Boolean, so null is a possible value distinct from false, and code that
     * unboxes it must handle null.
     */
    @Bindable
    protected Boolean enabled;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnInvite;
    @NonNull
    public final ImageView ivImage;

    protected DialogReferral1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnCancel, Button btnConfirm, Button btnInvite, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnInvite = btnInvite;
        this.ivImage = ivImage;
    }

    @NonNull
    public static DialogReferral1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogReferral1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogReferral1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_referral1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogReferral1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogReferral1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogReferral1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_referral1, (ViewGroup)null, false, bindingComponent);
    }

    public static DialogReferral1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReferral1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogReferral1Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_referral1);
    }

    @Nullable
    public View.OnClickListener getSecondClickListener() {
        return this.secondClickListener;
    }

    @Nullable
    public Boolean getEnabled() {
        return this.enabled;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * getClickListener returns clickListener, so an implementation must assign that field for the
     * getter to see the new listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener listener);

    /**
     * Accepts null as well as true and false; getEnabled returns whatever the implementation
     * stored in enabled, including null.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);
}
