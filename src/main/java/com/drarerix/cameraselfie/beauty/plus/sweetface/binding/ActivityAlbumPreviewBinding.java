/*
 * Holds typed references to the views of the activity_album_preview layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and bind ends
 * in ViewDataBinding.bind, with the result cast to this type. The constructor only stores the nine
 * views a subclass hands it, and the final fields never change afterwards.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.album.AlbumViewPager;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressImageView;

public abstract class ActivityAlbumPreviewBinding extends ViewDataBinding {
    @NonNull
    public final IconFrontView pvBack;
    @NonNull
    public final PressImageView pvCamera;
    @NonNull
    public final PressImageView pvDelete;
    @NonNull
    public final PressImageView pvEdit;
    @NonNull
    public final PressImageView pvShare;
    @NonNull
    public final RelativeLayout rlBottomBar;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final AlbumViewPager vpPhoto;

    /**
     * Called by a subclass with views it has already located. The three leading arguments go to
     * ViewDataBinding unchanged, and _localFieldCount is how many observable fields that subclass
     * tracks.
     */
    protected ActivityAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView pvBack
        , PressImageView pvCamera
        , PressImageView pvDelete
        , PressImageView pvEdit
        , PressImageView pvShare
        , RelativeLayout rlBottomBar
        , RelativeLayout rlTopBar
        , TextView tvNum
        , AlbumViewPager vpPhoto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pvBack = pvBack;
        this.pvCamera = pvCamera;
        this.pvDelete = pvDelete;
        this.pvEdit = pvEdit;
        this.pvShare = pvShare;
        this.rlBottomBar = rlBottomBar;
        this.rlTopBar = rlTopBar;
        this.tvNum = tvNum;
        this.vpPhoto = vpPhoto;
    }
    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as bind with DataBindingUtil's default component; the view is expected to be the root
     * of an inflated activity_album_preview layout.
     */
    public static ActivityAlbumPreviewBinding bindWithDefault(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root as
        // LayoutInflater does, and the returned binding still refers to the layout's own views.
        return (ActivityAlbumPreviewBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_album_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the new root comes back detached and
        // without layout parameters from any parent; the caller must add it to a hierarchy.
        return (ActivityAlbumPreviewBinding) ViewDataBinding.inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_album_preview, null, false, bindingComponent);
    }
    @Deprecated
    public static ActivityAlbumPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAlbumPreviewBinding) ViewDataBinding.bind(bindingComponent, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_album_preview);
    }
}
