/*
 * Exposes the three views of the nearby_item layout as final fields set once by the protected
 * constructor: a divider, the root LinearLayout and a name TextView. The static factories inflate
 * or bind nearby_item. They default the component to DataBindingUtil's default and cast the
 * ViewDataBinding result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class NearbyItemBinding extends ViewDataBinding {
    @NonNull
    public final View divideLine;

    /**
     * The layout root, which NearbyItemBindingImpl fills from slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvName;

    protected NearbyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divideLine, LinearLayout rootLayout, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divideLine = divideLine;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
    }

    /**
     * root gives layout params, and when attachToRoot is true the view is also added to root.
     */
    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NearbyItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (NearbyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nearby_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NearbyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nearby_item, null, false, component);
    }

    /**
     * Binds an existing view tree against the nearby_item layout id.
     */
    @Deprecated
    public static NearbyItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (NearbyItemBinding)bind(component, view, R.layout.nearby_item);
    }
}
