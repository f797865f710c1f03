/*
 * Typed holder for the four views of the dialog_montage_multiple_face layout: a cancel image
 * button, an image view, a multiple-face selection view and an OK text. Its static factories
 * inflate that layout or bind an existing root, all reaching ViewDataBinding with the same layout
 * id and casting the result to this type. The protected constructor only stores what a subclass
 * found.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView;

public abstract class MontageMultipleFaceDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibtnFaceSelectCancel;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final MakeupMultipleFaceSelectView mmfsvMultipleFaceView;
    @NonNull
    public final TextView tvOk;

    /**
     * _localFieldCount is forwarded unchanged. The view arguments are stored in declaration order
     * and never replaced.
     */
    protected MontageMultipleFaceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibtnFaceSelectCancel
        , ImageView ivImage
        , MakeupMultipleFaceSelectView mmfsvMultipleFaceView
        , TextView tvOk
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibtnFaceSelectCancel = ibtnFaceSelectCancel;
        this.ivImage = ivImage;
        this.mmfsvMultipleFaceView = mmfsvMultipleFaceView;
        this.tvOk = tvOk;
    }
    @NonNull
    public static MontageMultipleFaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MontageMultipleFaceDialogBinding bindWithDefault(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MontageMultipleFaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MontageMultipleFaceDialogBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_montage_multiple_face, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MontageMultipleFaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, so the result has no parent and is not attached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MontageMultipleFaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MontageMultipleFaceDialogBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_montage_multiple_face, null, false, bindingComponent);
    }
    @Deprecated
    public static MontageMultipleFaceDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MontageMultipleFaceDialogBinding) ViewDataBinding.bind(bindingComponent, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_montage_multiple_face);
    }
}
