/*
 * Typed holder for the views of the item_my_page_album layout: a check box, four image views, a
 * LoadingView, a SquareView and a TextView. Subclasses find the views and hand them to the
 * protected constructor. The static factories inflate or bind that layout through ViewDataBinding
 * and cast the result back to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.widget.LoadingView;
import com.drarerix.came.widget.SquareView;

public abstract class MyPageAlbumItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final ImageView ivGif;
    @NonNull
    public final ImageView ivImported;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final SquareView squareView;
    @NonNull
    public final TextView tvEffect;

    /**
     * Subclasses must pass views in exactly this sequence, in which loadingView comes between
     * ivImported and ivPreview. Swapping two of the same-typed image views here would still
     * compile.
     */
    protected MyPageAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbSelect
        , ImageView ivGif
        , ImageView ivImported
        , LoadingView loadingView
        , ImageView ivPreview
        , ImageView ivThumb
        , SquareView squareView
        , TextView tvEffect
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.ivGif = ivGif;
        this.ivImported = ivImported;
        this.loadingView = loadingView;
        this.ivPreview = ivPreview;
        this.ivThumb = ivThumb;
        this.squareView = squareView;
        this.tvEffect = tvEffect;
    }
    @NonNull
    public static MyPageAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPageAlbumItemBinding bindWithDefault(@NonNull View view) {
        // Binds an already inflated item root using DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyPageAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MyPageAlbumItemBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_my_page_album, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyPageAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyPageAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and a false attach flag, the returned root is detached.
        return (MyPageAlbumItemBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_my_page_album, null, false, bindingComponent);
    }
    @Deprecated
    public static MyPageAlbumItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MyPageAlbumItemBinding) ViewDataBinding.bind(bindingComponent, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_my_page_album);
    }
}
