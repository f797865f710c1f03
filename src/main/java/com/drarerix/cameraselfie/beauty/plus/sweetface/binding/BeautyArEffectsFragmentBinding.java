/*
 * Declares the view references for the beauty_ar_effects_fragment layout and the static entry
 * points that inflate or bind that layout. A subclass such as ArMakeupFragmentBinding finds the
 * views and passes them through the protected constructor, which stores each one once in a public
 * final field. The inflate and bind overloads without a component look up DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those call ViewDataBinding with the
 * layout id and cast the result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.widget.CheckImageView;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class BeautyArEffectsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final UpDownSeekBar seekBar;
    @NonNull
    public final RatioRelativeLayout bottomMenu;
    @NonNull
    public final CheckBox beautyCheckBox;
    @NonNull
    public final CheckBox markupCheckBox;
    @NonNull
    public final CheckImageView lockImage;
    @NonNull
    public final PressImageView backButton;
    @NonNull
    public final PressImageView saveButton;
    @NonNull
    public final LinearLayout arIconContainer;
    @NonNull
    public final LinearLayout makeupContainer;
    @NonNull
    public final FrameLayout arContainer;
    @NonNull
    public final RatioRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final View seekbarTipContainer;
    @NonNull
    public final View touchView;
    @NonNull
    public final TextView frameText;
    /**
     * A stub proxy wraps a layout that is inflated later, so its view and binding are null until
     * that happens.
     */
    @NonNull
    public final ViewStubProxy editTextStub;
    @NonNull
    public final ViewStubProxy facePromptStub;
    @NonNull
    public final ViewStubProxy locationStub;

    /**
     * Parameters must arrive in the order of the fields they fill. Many share a type (two check
     * boxes, two PressImageView, two LinearLayout, two RatioRelativeLayout and three stub
     * proxies), so a swapped argument still compiles. _localFieldCount is the number of observable
     * fields the subclass tracks.
     */
    protected BeautyArEffectsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UpDownSeekBar seekBar
        , RatioRelativeLayout bottomMenu
        , CheckBox beautyCheckBox
        , CheckBox markupCheckBox
        , CheckImageView lockImage
        , PressImageView backButton
        , PressImageView saveButton
        , LinearLayout arIconContainer
        , LinearLayout makeupContainer
        , FrameLayout arContainer
        , RatioRelativeLayout rootLayout
        , RelativeLayout menuLayout
        , View seekbarTipContainer
        , View touchView
        , TextView frameText
        , ViewStubProxy editTextStub
        , ViewStubProxy facePromptStub
        , ViewStubProxy locationStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.bottomMenu = bottomMenu;
        this.beautyCheckBox = beautyCheckBox;
        this.markupCheckBox = markupCheckBox;
        this.lockImage = lockImage;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.arIconContainer = arIconContainer;
        this.makeupContainer = makeupContainer;
        this.arContainer = arContainer;
        this.rootLayout = rootLayout;
        this.menuLayout = menuLayout;
        this.seekbarTipContainer = seekbarTipContainer;
        this.touchView = touchView;
        this.frameText = frameText;
        this.editTextStub = editTextStub;
        this.facePromptStub = facePromptStub;
        this.locationStub = locationStub;
    }

    @NonNull
    public static BeautyArEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BeautyArEffectsFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BeautyArEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its id. The cast
        // throws ClassCastException if that binding is not of this type.
        return (BeautyArEffectsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.beauty_ar_effects_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static BeautyArEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BeautyArEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag mean the caller must add the returned root to a
        // view hierarchy itself.
        return (BeautyArEffectsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.beauty_ar_effects_fragment, null, false, component);
    }
    @Deprecated
    public static BeautyArEffectsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The layout id tells ViewDataBinding which binding to
        // create, so the view must come from beauty_ar_effects_fragment.
        return (BeautyArEffectsFragmentBinding)bind(component, view, R.layout.beauty_ar_effects_fragment);
    }
}
