/*
 * Declares the 27 views of the fragment_moving_average layout as final non-null fields and
 * provides static inflate and bind entry points. The fields include the root, a BlurSelectedView
 * and two matching groups of icon, title, MvSeekBar and FrameLayout layer. They also include text
 * and icon views, a TextureView, and three ConstraintLayout layers besides the root. The short
 * overloads add DataBindingUtil's default component and forward to deprecated ones. Those pass the
 * layout id to ViewDataBinding and cast the result.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.camera.movingaverage.BlurSelectedView;
import com.elrovio.camera.movingaverage.MvSeekBar;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class MovingAverageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView applyText;
    @NonNull
    public final AutoFitTextView blurTestApply;
    @NonNull
    public final ImageView blurTestIcon;
    @NonNull
    public final TextView blurTestName;
    @NonNull
    public final AutoFitTextView blurTestSkip;
    @NonNull
    public final BlurSelectedView blurView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView effectPrompt;
    @NonNull
    public final TextView promptContent;
    @NonNull
    public final ImageView redDot;
    /**
     * Root of the layout and slot 0 in the subclass, whose constructor clears its tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * skinBigIconLayer and smoothBigIconLayer are FrameLayouts, unlike the ImageView fields
     * skinIcon and smoothIcon.
     */
    @NonNull
    public final FrameLayout skinBigIconLayer;
    @NonNull
    public final ImageView skinIcon;
    /**
     * skinSeekBar and smoothSeekBar are MvSeekBar rather than android.widget.SeekBar, so code
     * using them goes through that class's API.
     */
    @NonNull
    public final MvSeekBar skinSeekBar;
    @NonNull
    public final TextView skinTitle;
    @NonNull
    public final TextView skipText;
    /**
     * A TextureView displays a content stream through its SurfaceTexture rather than a drawable.
     */
    @NonNull
    public final TextureView smallView;
    @NonNull
    public final FrameLayout smoothBigIconLayer;
    @NonNull
    public final ImageView smoothIcon;
    @NonNull
    public final MvSeekBar smoothSeekBar;
    @NonNull
    public final TextView smoothTitle;
    @NonNull
    public final PressImageView swapIcon;
    @NonNull
    public final ConstraintLayout testABLayer;
    @NonNull
    public final ConstraintLayout testCLayer;
    @NonNull
    public final ConstraintLayout textureLayer;
    @NonNull
    public final TextView userPrompt;

    /**
     * Parameters are in alphabetical order of field name, and the subclass passes its slots in
     * that same order. localFieldCount is the number of tracked observable fields, 0 from the
     * subclass.
     */
    protected MovingAverageFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , TextView applyText
        , AutoFitTextView blurTestApply
        , ImageView blurTestIcon
        , TextView blurTestName
        , AutoFitTextView blurTestSkip
        , BlurSelectedView blurView
        , ImageView closeIcon
        , FrameLayout contentContainer
        , TextView effectPrompt
        , TextView promptContent
        , ImageView redDot
        , ConstraintLayout rootLayout
        , FrameLayout skinBigIconLayer
        , ImageView skinIcon
        , MvSeekBar skinSeekBar
        , TextView skinTitle
        , TextView skipText
        , TextureView smallView
        , FrameLayout smoothBigIconLayer
        , ImageView smoothIcon
        , MvSeekBar smoothSeekBar
        , TextView smoothTitle
        , PressImageView swapIcon
        , ConstraintLayout testABLayer
        , ConstraintLayout testCLayer
        , ConstraintLayout textureLayer
        , TextView userPrompt
        ) {
        // All 27 assignments run after the base constructor, so each field is set once and never
        // changes.
        super(bindingComponent, root, localFieldCount);
        this.applyText = applyText;
        this.blurTestApply = blurTestApply;
        this.blurTestIcon = blurTestIcon;
        this.blurTestName = blurTestName;
        this.blurTestSkip = blurTestSkip;
        this.blurView = blurView;
        this.closeIcon = closeIcon;
        this.contentContainer = contentContainer;
        this.effectPrompt = effectPrompt;
        this.promptContent = promptContent;
        this.redDot = redDot;
        this.rootLayout = rootLayout;
        this.skinBigIconLayer = skinBigIconLayer;
        this.skinIcon = skinIcon;
        this.skinSeekBar = skinSeekBar;
        this.skinTitle = skinTitle;
        this.skipText = skipText;
        this.smallView = smallView;
        this.smoothBigIconLayer = smoothBigIconLayer;
        this.smoothIcon = smoothIcon;
        this.smoothSeekBar = smoothSeekBar;
        this.smoothTitle = smoothTitle;
        this.swapIcon = swapIcon;
        this.testABLayer = testABLayer;
        this.testCLayer = testCLayer;
        this.textureLayer = textureLayer;
        this.userPrompt = userPrompt;
    }

    @NonNull
    public static MovingAverageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and keeps root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MovingAverageFragmentBinding bind(@NonNull View view) {
        // Uses the default component to attach a binding to a view already inflated from this
        // layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MovingAverageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id fragment_moving_average matching the layout this class
        // describes.
        return (MovingAverageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_average, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MovingAverageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MovingAverageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the returned root detached until the caller
        // adds it.
        return (MovingAverageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_average, null, false, bindingComponent);
    }
    @Deprecated
    public static MovingAverageFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MovingAverageFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_moving_average);
    }
}
