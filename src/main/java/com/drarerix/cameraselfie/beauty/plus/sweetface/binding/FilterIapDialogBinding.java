/*
 * Holds the view references of the filter_iap_dialog layout and offers static inflate and bind
 * entry points for it. The protected constructor receives the views from a subclass and stores
 * each in a public final field. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones. Those ask ViewDataBinding for the binding of
 * filter_iap_dialog and cast it to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CustomRecyclerView;
import com.drarerix.came.widget.LoadingView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class FilterIapDialogBinding extends ViewDataBinding {

    @NonNull
    public final CustomRecyclerView customRecyclerView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView coverImage;
    /**
     * The two loading views share one type, as do the three PressTextView fields, so the
     * constructor keeps them apart only by position.
     */
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final LoadingView loadingViewSecondary;
    @NonNull
    public final RatioRelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AutoFitTextView titleText;
    @NonNull
    public final PressTextView pressTextFirst;
    @NonNull
    public final PressTextView pressTextSecond;
    @NonNull
    public final PressTextView pressTextThird;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;

    /**
     * Parameter order equals field order. Several parameters share a type, so a subclass that
     * passes them in another order still compiles and assigns the wrong view.
     */
    protected FilterIapDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRecyclerView customRecyclerView
        , FrameLayout frameContainer
        , ImageView coverImage
        , LoadingView loadingView
        , LoadingView loadingViewSecondary
        , RatioRelativeLayout rootLayout
        , RecyclerView recyclerView
        , AutoFitTextView titleText
        , PressTextView pressTextFirst
        , PressTextView pressTextSecond
        , PressTextView pressTextThird
        , TextView messageText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customRecyclerView = customRecyclerView;
        this.frameContainer = frameContainer;
        this.coverImage = coverImage;
        this.loadingView = loadingView;
        this.loadingViewSecondary = loadingViewSecondary;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.pressTextFirst = pressTextFirst;
        this.pressTextSecond = pressTextSecond;
        this.pressTextThird = pressTextThird;
        this.messageText = messageText;
        this.divider = divider;
    }

    @NonNull
    public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterIapDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for filter_iap_dialog is not a
        // FilterIapDialogBinding.
        return (FilterIapDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_iap_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no parent layout params until the
        // caller adds it.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FilterIapDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_iap_dialog, null, false, component);
    }
    @Deprecated
    public static FilterIapDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from filter_iap_dialog, since that layout id decides
        // which binding is built for it.
        return (FilterIapDialogBinding)bind(component, view, R.layout.filter_iap_dialog);
    }
}
