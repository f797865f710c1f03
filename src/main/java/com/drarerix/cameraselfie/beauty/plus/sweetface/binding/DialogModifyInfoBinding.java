/*
 * Defines the typed view holder for the modify info dialog layout, exposing a title, a name input,
 * a dismiss button, an outside area, a colour indicator and a gender chooser with male, female and
 * others buttons. Its static factories inflate R.layout.dialog_fr_modify_info or bind an existing
 * view, and the overloads without a component fall through to those that take
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the located views through
 * the protected constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Abstract so that only a subclass that has mapped the views can create it.
 */
public abstract class DialogModifyInfoBinding extends ViewDataBinding {
    @NonNull
    public final View colorIndicator;
    @NonNull
    public final AutoFitTextView femaleBtn;
    @NonNull
    public final TextView genderTxt;
    @NonNull
    public final PressImageView ivDismiss;
    @NonNull
    public final AutoFitTextView maleBtn;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final AutoFitTextView othersBtn;
    @NonNull
    public final View outSide;
    @NonNull
    public final LinearLayout sexContainer;
    @NonNull
    public final LinearLayout sexGroup;
    @NonNull
    public final TextView titleView;

    /**
     * Parameters are filled positionally by the subclass, so their order must match the casts made
     * there; outSide and colorIndicator are typed as plain View and expose no widget methods.
     */
    protected DialogModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View colorIndicator, AutoFitTextView femaleBtn, TextView genderTxt, PressImageView ivDismiss
        , AutoFitTextView maleBtn, EditText nameInput, AutoFitTextView othersBtn, View outSide
        , LinearLayout sexContainer, LinearLayout sexGroup, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorIndicator = colorIndicator;
        this.femaleBtn = femaleBtn;
        this.genderTxt = genderTxt;
        this.ivDismiss = ivDismiss;
        this.maleBtn = maleBtn;
        this.nameInput = nameInput;
        this.othersBtn = othersBtn;
        this.outSide = outSide;
        this.sexContainer = sexContainer;
        this.sexGroup = sexGroup;
        this.titleView = titleView;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters, which is the usual
     * choice when a dialog or fragment adds the view later.
     */
    @NonNull
    public static DialogModifyInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from dialog_fr_modify_info instead of inflating a new tree.
     */
    public static DialogModifyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogModifyInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast trusts that inflateInternal returns the binding type registered for this layout
        // id.
        return (DialogModifyInfoBinding) inflateInternal(inflater, R.layout.dialog_fr_modify_info, root
            , attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root view's own layout attributes are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogModifyInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Passing a null parent forces attachToRoot to false here.
        return (DialogModifyInfoBinding) inflateInternal(inflater, R.layout.dialog_fr_modify_info, null, false
            , bindingComponent);
    }

    @Deprecated
    public static DialogModifyInfoBinding bind(@NonNull View view
        , @Nullable Object bindingComponent) {
        // Delegates to the base bind with this dialog's layout id; the view must come from that
        // layout for the cast to hold.
        return (DialogModifyInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fr_modify_info);
    }
}
