/*
 * Holds the views of the item_preview_photo layout, which are a selection checkbox, a
 * default-selection image, a thumbnail image and a SquareView, and creates instances through
 * static inflate and bind overloads. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_preview_photo and casts the result to this type. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent(). ItemThumbBinding is one
 * subclass: it locates the views and passes them to the constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.drarerix.came.widget.SquareView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ItemPreviewPhotoBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final ImageView ivDefaultSelect;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final SquareView squareView;

    /**
     * The parameter order is checkbox, default-select image, thumbnail, square view;
     * ItemThumbBinding passes slots 2, 3, 1 and 0 to match it.
     */
    protected ItemPreviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CheckBox cbSelect, ImageView ivDefaultSelect, ImageView ivThumb, SquareView squareView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.ivDefaultSelect = ivDefaultSelect;
        this.ivThumb = ivThumb;
        this.squareView = squareView;
    }

    /**
     * For list items, pass the parent as root with attachToRoot false, so the item gets the
     * parent's layout parameters without being added to the parent.
     */
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPreviewPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_preview_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPreviewPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_preview_photo, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Turns an existing view of this layout into a binding rather than inflating a new one.
     */
    public static ItemPreviewPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPreviewPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPreviewPhotoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_preview_photo);
    }
}
