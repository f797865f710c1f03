/*
 * Exposes the views of the item_montage_adjust_page layout as public final fields: three
 * CustomSeekbar controls each paired with a ConstraintLayout, an icon, a divider and six text
 * views. It also supplies static factories that inflate the layout or bind to an existing copy.
 * The constructor only stores what it receives, so a concrete subclass must find the views and
 * pass them in parameter order. Factories without a component argument use DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding and cast
 * the result.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.camera.montage.CustomSeekbar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ItemMontageAdjustPageBinding extends ViewDataBinding {
    @NonNull
    public final CustomSeekbar seekBar1;
    @NonNull
    public final ConstraintLayout container1;
    @NonNull
    public final CustomSeekbar seekBar2;
    @NonNull
    public final ConstraintLayout container2;
    @NonNull
    public final CustomSeekbar seekBar3;
    @NonNull
    public final ConstraintLayout container3;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;

    /**
     * The parameters alternate seek bar then container for each of the three pairs, followed by
     * icon, divider and text1 to text6. Swapping two arguments of the same type compiles but wires
     * the wrong view.
     */
    protected ItemMontageAdjustPageBinding(Object bindingComponent, View root, int localFieldCount, CustomSeekbar seekBar1, ConstraintLayout container1, CustomSeekbar seekBar2, ConstraintLayout container2, CustomSeekbar seekBar3, ConstraintLayout container3, ImageView icon, View divider, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar1 = seekBar1;
        this.container1 = container1;
        this.seekBar2 = seekBar2;
        this.container2 = container2;
        this.seekBar3 = seekBar3;
        this.container3 = container3;
        this.icon = icon;
        this.divider = divider;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    @NonNull
    public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMontageAdjustPageBinding bind(@NonNull View view) {
        // Binds to a view already inflated from item_montage_adjust_page.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for item_montage_adjust_page
        // is not this type.
        return (ItemMontageAdjustPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_montage_adjust_page, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached result: a null parent with attachToRoot false leaves the root
        // element's XML layout parameters unresolved.
        return (ItemMontageAdjustPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_montage_adjust_page, null, false, component);
    }

    @Deprecated
    public static ItemMontageAdjustPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding create the binding registered for this
        // layout.
        return (ItemMontageAdjustPageBinding) ViewDataBinding.bind(component, view, R.layout.item_montage_adjust_page);
    }
}
