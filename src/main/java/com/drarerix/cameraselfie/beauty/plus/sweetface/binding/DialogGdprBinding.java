/*
 * Holds the views of the dialog_gdpr layout as public final fields and supplies static factories
 * that inflate that layout or bind to an existing inflated copy. The constructor stores each of
 * the 24 views exactly as given, in parameter order, so a concrete subclass such as
 * DialogGdprEuroBinding must locate them in the tree and pass them in that order. Each factory
 * without a component argument looks up DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. Those overloads call ViewDataBinding and cast the result to
 * this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class DialogGdprBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAgree;
    @NonNull
    public final FrameLayout flDisagree;
    @NonNull
    public final ImageView ivInEuro;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivNotEuro;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RatioRelativeLayout rlEu;
    @NonNull
    public final RatioRelativeLayout rlInEuro;
    @NonNull
    public final RatioRelativeLayout rlNotEuro;
    @NonNull
    public final PressTextView tvAgree;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvContent3;
    @NonNull
    public final TextView tvContent4;
    @NonNull
    public final TextView tvContent5;
    @NonNull
    public final TextView tvContent6;
    @NonNull
    public final TextView tvContent7;
    @NonNull
    public final TextView tvContent8;
    @NonNull
    public final TextView tvContent9;
    @NonNull
    public final PressTextView tvDisagree;
    @NonNull
    public final TextView tvInEuro;
    @NonNull
    public final TextView tvNotEuro;
    @NonNull
    public final AutoFitTextView tvSelectTitle;
    @NonNull
    public final AutoFitTextView tvTitle;

    /**
     * The parameters run alphabetically by field name rather than by position in the view tree,
     * which is why subclasses pass array slots out of order. _localFieldCount is forwarded to
     * ViewDataBinding as the number of observed fields.
     */
    protected DialogGdprBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout flAgree, FrameLayout flDisagree, ImageView ivInEuro, ImageView ivLogo,
                                ImageView ivNotEuro, LinearLayout llBottom, RatioRelativeLayout rlEu, RatioRelativeLayout rlInEuro,
                                RatioRelativeLayout rlNotEuro, PressTextView tvAgree, TextView tvContent1, TextView tvContent2,
                                TextView tvContent3, TextView tvContent4, TextView tvContent5, TextView tvContent6, TextView tvContent7,
                                TextView tvContent8, TextView tvContent9, PressTextView tvDisagree, TextView tvInEuro, TextView tvNotEuro,
                                AutoFitTextView tvSelectTitle, AutoFitTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAgree = flAgree;
        this.flDisagree = flDisagree;
        this.ivInEuro = ivInEuro;
        this.ivLogo = ivLogo;
        this.ivNotEuro = ivNotEuro;
        this.llBottom = llBottom;
        this.rlEu = rlEu;
        this.rlInEuro = rlInEuro;
        this.rlNotEuro = rlNotEuro;
        this.tvAgree = tvAgree;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
        this.tvContent7 = tvContent7;
        this.tvContent8 = tvContent8;
        this.tvContent9 = tvContent9;
        this.tvDisagree = tvDisagree;
        this.tvInEuro = tvInEuro;
        this.tvNotEuro = tvNotEuro;
        this.tvSelectTitle = tvSelectTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGdprBinding bind(@NonNull View view) {
        // Returns a binding for a view already inflated from dialog_gdpr; see the two-argument
        // bind for the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_gdpr. The cast succeeds only if the binding
        // made for that layout is this class or a subclass; otherwise it throws
        // ClassCastException.
        return (DialogGdprBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gdpr, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the result is detached and the layout
        // parameters on the layout's root element are not resolved.
        return (DialogGdprBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gdpr, null, false, component);
    }

    @Deprecated
    public static DialogGdprBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind receives the expected layout id, so the created binding matches
        // dialog_gdpr.
        return (DialogGdprBinding) ViewDataBinding.bind(component, view, R.layout.dialog_gdpr);
    }
}
