/*
 * Defines the typed view holder for a single makeup item in a list, exposing a background and
 * border image, a circular preview image, a rotating loading view, a download icon, a container
 * and a name label. Static factories either inflate R.layout.item_makeup_item or bind an already
 * inflated view, and the overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to those that take one. A subclass supplies the located views through the protected constructor,
 * and each field then keeps the same view for the life of the holder.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.ForeverRotateView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Abstract so that only a subclass that has located the views can create it.
 */
public abstract class ItemMakeupItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView border;
    @NonNull
    public final CircleImageView circleImage;
    @NonNull
    public final ForeverRotateView loading;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView name;

    /**
     * The subclass passes the seven views in exactly this order; swapping two of the same type,
     * such as background and border, would compile but point the fields at the wrong views.
     */
    protected ItemMakeupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background, ImageView border, CircleImageView circleImage
        , ForeverRotateView loading, ImageView downloadIcon, RelativeLayout container
        , TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.border = border;
        this.circleImage = circleImage;
        this.loading = loading;
        this.downloadIcon = downloadIcon;
        this.container = container;
        this.name = name;
    }

    /**
     * For adapter rows, pass the list as root with attachToRoot false so the list attaches the row
     * itself.
     */
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an item view already inflated from item_makeup_item, such as a recycled row.
     */
    public static ItemMakeupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on item_makeup_item being registered with this binding type.
        return (ItemMakeupItemBinding) inflateInternal(inflater, R.layout.item_makeup_item, root, attachToRoot
            , bindingComponent);
    }

    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        return (ItemMakeupItemBinding) inflateInternal(inflater, R.layout.item_makeup_item, null, false
            , bindingComponent);
    }

    /**
     * Delegates to the base bind with the item_makeup_item id; the view must come from that
     * layout.
     */
    @Deprecated
    public static ItemMakeupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMakeupItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_makeup_item);
    }
}
