/*
 * Exposes ten views of the view_process_share_link layout as final fields and supplies static
 * inflate and bind helpers for it. Helpers without a component argument pass the default component
 * to their deprecated overloads. Those overloads call into ViewDataBinding with
 * R.layout.view_process_share_link and cast the result to this abstract type.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ViewProcessShareLinkBinding extends ViewDataBinding {

    /**
     * Every field is assigned once in the constructor; the subclass decides which views fill them.
     */
    @NonNull
    public final TextView copyLink;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final TextView loadingPrompt;

    @NonNull
    public final ProgressBar processProgress;

    @NonNull
    public final AutoFitTextView processPrompt;

    @NonNull
    public final RelativeLayout progressBarContainer;

    @NonNull
    public final TextView progressPercent;

    @NonNull
    public final ConstraintLayout shareContainer;

    @NonNull
    public final TextView shareMore;

    @NonNull
    public final TextView shareThis;

    /**
     * The superclass call must come first, and the fields follow in the declared parameter order.
     * Because several neighbouring parameters are TextViews, a reordered argument list still
     * compiles.
     */
    protected ViewProcessShareLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView copyLink, ConstraintLayout loadingContainer, TextView loadingPrompt, ProgressBar processProgress, AutoFitTextView processPrompt, RelativeLayout progressBarContainer, TextView progressPercent, ConstraintLayout shareContainer, TextView shareMore, TextView shareThis
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyLink = copyLink;
        this.loadingContainer = loadingContainer;
        this.loadingPrompt = loadingPrompt;
        this.processProgress = processProgress;
        this.processPrompt = processPrompt;
        this.progressBarContainer = progressBarContainer;
        this.progressPercent = progressPercent;
        this.shareContainer = shareContainer;
        this.shareMore = shareMore;
        this.shareThis = shareThis;
    }

  @NonNull
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds only if the library maps this layout id to a subclass of this type.
    return (ViewProcessShareLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_process_share_link,
      null, false, bindingComponent);
  }

  @NonNull
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets the root take layout params from parent; attachToParent chooses whether it is also
    // added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewProcessShareLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_process_share_link, root, attachToRoot, bindingComponent);
  }

  public static ViewProcessShareLinkBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProcessShareLinkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the library picks the binding class for the view, then narrows the
    // result to this type.
    return (ViewProcessShareLinkBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_process_share_link);
  }
}
