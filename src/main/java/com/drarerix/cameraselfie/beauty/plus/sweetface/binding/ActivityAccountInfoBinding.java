/*
 * Defines the typed view holder for the account info screen layout, exposing its top bar, avatar,
 * finish button and the labelled rows for nickname, gender, birthday, region, race, skin tone and
 * account management. Static factories either inflate R.layout.activity_account_info or bind an
 * already inflated view, and both hand back the concrete binding that the data binding runtime
 * builds for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.ErrorMsgTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Abstract so that only a subclass can build it; the subclass finds each view in the inflated tree
 * and passes it up through the protected constructor.
 */
public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a holder keeps pointing at the
     * same view objects for its whole life.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ErrorMsgTextView errorToast;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView finishButton;
    @NonNull
    public final RelativeLayout accountManagerRow;
    @NonNull
    public final RelativeLayout birthDayRow;
    @NonNull
    public final RelativeLayout genderRow;
    @NonNull
    public final RelativeLayout nickNameRow;
    @NonNull
    public final RelativeLayout raceRow;
    @NonNull
    public final RelativeLayout regionRow;
    @NonNull
    public final RelativeLayout skinToneRow;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final RatioRelativeLayout contentRatioLayout;
    @NonNull
    public final TextView birthDayValue;
    @NonNull
    public final TextView genderValue;
    @NonNull
    public final EditText nickNameInput;
    @NonNull
    public final TextView raceValue;
    @NonNull
    public final TextView regionValue;
    @NonNull
    public final TextView skinToneValue;
    @NonNull
    public final TextView skinToneTitle;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView birthDayTitle;
    @NonNull
    public final TextView genderTitle;
    @NonNull
    public final TextView nickNameTitle;
    @NonNull
    public final TextView raceTitle;
    @NonNull
    public final TextView regionTitle;

    /**
     * Parameter order is the contract with subclasses, which cast their mapped views positionally
     * into these slots. Some parameter names differ from the fields they fill: contentLayout goes
     * to contentRatioLayout, and each *Text parameter goes to the matching *Value field.
     */
    protected ActivityAccountInfoBinding(Object _bindingComponent, View _root
        , int _localFieldCount, LinearLayout llContent, ErrorMsgTextView errorToast
        , ImageButton backButton, CircleImageView avatar, TextView finishButton
        , RelativeLayout accountManagerRow, RelativeLayout birthDayRow, RelativeLayout genderRow
        , RelativeLayout nickNameRow, RelativeLayout raceRow, RelativeLayout regionRow
        , RelativeLayout skinToneRow, RelativeLayout topBar, RatioRelativeLayout contentLayout
        , TextView birthDayText, TextView genderText, EditText nickNameInput, TextView raceText
        , TextView regionText, TextView skinToneText, TextView skinToneTitle, TextView titleView
        , TextView birthDayTitle, TextView genderTitle, TextView nickNameTitle
        , TextView raceTitle, TextView regionTitle) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.errorToast = errorToast;
        this.backButton = backButton;
        this.avatar = avatar;
        this.finishButton = finishButton;
        this.accountManagerRow = accountManagerRow;
        this.birthDayRow = birthDayRow;
        this.genderRow = genderRow;
        this.nickNameRow = nickNameRow;
        this.raceRow = raceRow;
        this.regionRow = regionRow;
        this.skinToneRow = skinToneRow;
        this.topBar = topBar;
        this.contentRatioLayout = contentLayout;
        this.birthDayValue = birthDayText;
        this.genderValue = genderText;
        this.nickNameInput = nickNameInput;
        this.raceValue = raceText;
        this.regionValue = regionText;
        this.skinToneValue = skinToneText;
        this.skinToneTitle = skinToneTitle;
        this.titleView = titleView;
        this.birthDayTitle = birthDayTitle;
        this.genderTitle = genderTitle;
        this.nickNameTitle = nickNameTitle;
        this.raceTitle = raceTitle;
        this.regionTitle = regionTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_account_info rather than creating a new view
     * tree.
     */
    public static ActivityAccountInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflateInternal, so the layout id passed here must be the one this
     * binding type describes.
     */
    @Deprecated
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAccountInfoBinding) inflateInternal(inflater, R.layout.activity_account_info, root
            , attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, suited to
     * Activity.setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the new root view has no parent layout parameters until
     * it is added somewhere.
     */
    @Deprecated
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        return (ActivityAccountInfoBinding) inflateInternal(inflater, R.layout.activity_account_info, null
            , false, bindingComponent);
    }

    /**
     * Delegates to the base bind with the activity_account_info id; the cast assumes the view came
     * from that layout.
     */
    @Deprecated
    public static ActivityAccountInfoBinding bind(@NonNull View view
        , @Nullable Object bindingComponent) {
        return (ActivityAccountInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_account_info);
    }
}
