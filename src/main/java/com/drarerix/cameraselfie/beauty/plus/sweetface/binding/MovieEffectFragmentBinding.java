/*
 * Exposes the FrameLayout container, RecyclerView and SeekBar of the fragment_movie_effect layout
 * as final fields and offers static inflate and bind entry points. The non-deprecated overloads
 * add DataBindingUtil's default component and forward to the deprecated ones. Those pass the
 * layout id to ViewDataBinding and cast the result back to this type.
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
import android.widget.SeekBar;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class MovieEffectFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout movieContainer;
    @NonNull
    public final RecyclerView movieEffectList;
    @NonNull
    public final SeekBar movieEffectSeekBar;

    /**
     * localFieldCount counts tracked observable fields, and the subclass passes 0. The three views
     * must follow this parameter order.
     */
    protected MovieEffectFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout movieContainer
        , RecyclerView movieEffectList
        , SeekBar movieEffectSeekBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.movieContainer = movieContainer;
        this.movieEffectList = movieEffectList;
        this.movieEffectSeekBar = movieEffectSeekBar;
    }

    @NonNull
    public static MovieEffectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MovieEffectFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MovieEffectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id matching the layout this class describes.
        return (MovieEffectFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_movie_effect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MovieEffectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the binding component, then uses the overload below with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MovieEffectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached until the
        // caller adds it.
        return (MovieEffectFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_movie_effect, null, false, bindingComponent);
    }
    @Deprecated
    public static MovieEffectFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from this layout rather than inflating
        // again.
        return (MovieEffectFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_movie_effect);
    }
}
