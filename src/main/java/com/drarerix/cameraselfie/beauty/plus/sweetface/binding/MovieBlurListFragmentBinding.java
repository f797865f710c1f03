/*
 * Holds the view references of the movie_blur_list_fragment layout along with static inflate and
 * bind entry points for it. A subclass supplies the 23 views through the protected constructor,
 * which copies each into a public final field. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding with the layout id and cast the result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract  class MovieBlurListFragmentBinding extends ViewDataBinding {

    /**
     * The six icon views share one type and are told apart only by constructor position.
     */
    @NonNull
    public final IconFrontView iconFrontFirst;
    @NonNull
    public final IconFrontView iconFrontSecond;
    @NonNull
    public final IconFrontView iconFrontThird;
    @NonNull
    public final IconFrontView iconFrontFourth;
    @NonNull
    public final IconFrontView iconFrontFifth;
    @NonNull
    public final IconFrontView iconFrontSixth;
    @NonNull
    public final ImageView filterImage;
    /**
     * The containers are not all one type. relativeContainer sits between the third and fourth
     * LinearLayout, and seventhContainer is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final LinearLayout thirdContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final LinearLayout fourthContainer;
    @NonNull
    public final LinearLayout fifthContainer;
    @NonNull
    public final LinearLayout sixthContainer;
    @NonNull
    public final RelativeLayout seventhContainer;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final UpDownSeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AutoFitTextView autoFitText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Each parameter fills the field of the same name at the same position. There are six
     * IconFrontView, six LinearLayout and three TextView parameters, plus two each of
     * RelativeLayout and View, so a swapped argument compiles and silently wires the wrong view.
     */
    protected MovieBlurListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView iconFrontFirst
        , IconFrontView iconFrontSecond
        , IconFrontView iconFrontThird
        , IconFrontView iconFrontFourth
        , IconFrontView iconFrontFifth
        , IconFrontView iconFrontSixth
        , ImageView filterImage
        , LinearLayout firstContainer
        , LinearLayout secondContainer
        , LinearLayout thirdContainer
        , RelativeLayout relativeContainer
        , LinearLayout fourthContainer
        , LinearLayout fifthContainer
        , LinearLayout sixthContainer
        , RelativeLayout seventhContainer
        , RecyclerView listView
        , UpDownSeekBar seekBar
        , TextView titleText
        , TextView subtitleText
        , AutoFitTextView autoFitText
        , TextView bottomText
        , View topDivider
        , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFrontFirst = iconFrontFirst;
        this.iconFrontSecond = iconFrontSecond;
        this.iconFrontThird = iconFrontThird;
        this.iconFrontFourth = iconFrontFourth;
        this.iconFrontFifth = iconFrontFifth;
        this.iconFrontSixth = iconFrontSixth;
        this.filterImage = filterImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.relativeContainer = relativeContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.sixthContainer = sixthContainer;
        this.seventhContainer = seventhContainer;
        this.listView = listView;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.autoFitText = autoFitText;
        this.bottomText = bottomText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static MovieBlurListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MovieBlurListFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MovieBlurListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. The cast throws
        // ClassCastException if the binding created for this layout id is not a
        // MovieBlurListFragmentBinding.
        return (MovieBlurListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.movie_blur_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static MovieBlurListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MovieBlurListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here means the layout params of any future parent are not applied
        // during inflation.
        return (MovieBlurListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.movie_blur_list_fragment, null, false, component);
    }
    @Deprecated
    public static MovieBlurListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from movie_blur_list_fragment, because that layout id
        // decides which binding is created.
        return (MovieBlurListFragmentBinding)bind(component, view, R.layout.movie_blur_list_fragment);
    }
}
