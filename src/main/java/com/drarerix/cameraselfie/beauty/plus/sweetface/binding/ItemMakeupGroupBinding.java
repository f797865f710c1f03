/*
 * Defines the typed view holder for a makeup group list item, which exposes only an icon view and
 * a name label. Static factories inflate R.layout.item_makeup_group or bind an existing view, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent() to the versions
 * that take one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Abstract so that a subclass must locate the two views and pass them in.
 */
public abstract class ItemMakeupGroupBinding extends ViewDataBinding {
    @NonNull
    public final IconFrontView icon;
    @NonNull
    public final AutoFitTextView name;

    /**
     * The subclass supplies icon and name in this order, matching its own cast positions.
     */
    protected ItemMakeupGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView icon, AutoFitTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    /**
     * For list rows the parent is usually the RecyclerView or list, with attachToRoot false so the
     * adapter attaches the row.
     */
    @NonNull
    public static ItemMakeupGroupBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a row view already inflated from item_makeup_group, which suits reusing views without
     * inflating again.
     */
    public static ItemMakeupGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMakeupGroupBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on item_makeup_group being registered with this binding type.
        return (ItemMakeupGroupBinding) inflateInternal(inflater, R.layout.item_makeup_group, root
            , attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMakeupGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters of the row root are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMakeupGroupBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        return (ItemMakeupGroupBinding) inflateInternal(inflater, R.layout.item_makeup_group, null, false
            , bindingComponent);
    }

    /**
     * Delegates to the base bind using the item_makeup_group id.
     */
    @Deprecated
    public static ItemMakeupGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMakeupGroupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_makeup_group);
    }
}
