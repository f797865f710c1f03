/*
 * Holds typed references to the eleven views of the movie_iap_dialog layout and offers static
 * factories that inflate the layout or bind an inflated root. A concrete subclass maps the views,
 * casts them and passes them to this constructor, which stores each one in a public final field.
 * The inflate and bind overloads without a component argument use the default binding component
 * and then delegate to the deprecated overloads, which resolve the binding by layout id and cast
 * it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class MovieIapDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout lookVideoLayout;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView resultImage;
    @NonNull
    public final com.drarerix.came.widget.LoadingView priceLoading;
    @NonNull
    public final com.drarerix.came.widget.LoadingView videoLoading;
    @NonNull
    public final com.meitu.ratiorelativelayout.RatioRelativeLayout bottomLayout;
    @NonNull
    public final com.meitu.ratiorelativelayout.RatioRelativeLayout containerLayout;
    @NonNull
    public final com.drarerix.came.widget.PressTextView lookVideoText;
    @NonNull
    public final com.drarerix.came.widget.PressTextView purchaseText;
    @NonNull
    public final com.drarerix.came.widget.PressTextView restoreText;
    @NonNull
    public final android.view.View backgroundView;

    /**
     * priceLoading and videoLoading share a type, as do bottomLayout and containerLayout. Passing
     * either pair swapped raises no cast error; only the argument order keeps them apart.
     * MovieResultBinding passes slots 5, 11, 3, 9, 10, 4, 1, 6, 7, 8 and 2 in this order.
     */
    protected MovieIapDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , android.widget.FrameLayout lookVideoLayout
                                    , android.widget.ImageView closeImage
                                    , android.widget.ImageView resultImage
                                    , com.drarerix.came.widget.LoadingView priceLoading
                                    , com.drarerix.came.widget.LoadingView videoLoading
                                    , com.meitu.ratiorelativelayout.RatioRelativeLayout bottomLayout
                                    , com.meitu.ratiorelativelayout.RatioRelativeLayout containerLayout
                                    , com.drarerix.came.widget.PressTextView lookVideoText
                                    , com.drarerix.came.widget.PressTextView purchaseText
                                    , com.drarerix.came.widget.PressTextView restoreText
                                    , android.view.View backgroundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lookVideoLayout = lookVideoLayout;
        this.closeImage = closeImage;
        this.resultImage = resultImage;
        this.priceLoading = priceLoading;
        this.videoLoading = videoLoading;
        this.bottomLayout = bottomLayout;
        this.containerLayout = containerLayout;
        this.lookVideoText = lookVideoText;
        this.purchaseText = purchaseText;
        this.restoreText = restoreText;
        this.backgroundView = backgroundView;
    }

    @NonNull
    public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated movie_iap_dialog layout, because the binding is
     * resolved by that layout id.
     */
    public static MovieIapDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding registered for its id. The
        // cast throws ClassCastException if that binding is not a subtype of this class.
        return (MovieIapDialogBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.movie_iap_dialog, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the root gets no layout params from a container, which suits a view
        // that is added to a dialog later.
        return (MovieIapDialogBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.movie_iap_dialog, null, false, bindingComponent);
    }
    
    @Deprecated
    public static MovieIapDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or reuses the binding for an existing view tree of this layout id.
        return (MovieIapDialogBinding)bind(bindingComponent, view, R.layout.movie_iap_dialog);
    }
}
