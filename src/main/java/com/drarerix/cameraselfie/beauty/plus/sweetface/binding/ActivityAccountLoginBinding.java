/*
 * Declares the views of the activity_account_login layout as public final fields and offers static
 * factories that inflate that layout or attach to an already inflated view. The constructor only
 * stores the views it is given; a concrete subclass such as AccountLoginGoogleFacebookBinding
 * finds them in the tree and passes them in. Each factory without a component argument fetches
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one.
 * That overload calls into ViewDataBinding and casts the result to this type.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFbIcon;
    @NonNull
    public final ImageView ivGoogleIcon;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llFacebookLogin;
    @NonNull
    public final LinearLayout llGoogleLogin;
    @NonNull
    public final TextView tvIapTips;
    @NonNull
    public final TextView tvLoginIn;
    @NonNull
    public final AutoFitTextView tvSignUp;
    @NonNull
    public final AutoFitTextView tvStartWithFacebook;
    @NonNull
    public final AutoFitTextView tvStartWithGoogle;
    @NonNull
    public final View vLine;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the shown subclass
     * passes 0. Each view argument is stored unchanged, so the caller decides which view fills
     * which field.
     */
    protected ActivityAccountLoginBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFbIcon, ImageView ivGoogleIcon, ImageView ivClose, ImageView ivLogo, LinearLayout llFacebookLogin, LinearLayout llGoogleLogin, TextView tvIapTips, TextView tvLoginIn, AutoFitTextView tvSignUp, AutoFitTextView tvStartWithFacebook, AutoFitTextView tvStartWithGoogle, View vLine) {
        super(bindingComponent, root, localFieldCount);
        this.ivFbIcon = ivFbIcon;
        this.ivGoogleIcon = ivGoogleIcon;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.llFacebookLogin = llFacebookLogin;
        this.llGoogleLogin = llGoogleLogin;
        this.tvIapTips = tvIapTips;
        this.tvLoginIn = tvLoginIn;
        this.tvSignUp = tvSignUp;
        this.tvStartWithFacebook = tvStartWithFacebook;
        this.tvStartWithGoogle = tvStartWithGoogle;
        this.vLine = vLine;
    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountLoginBinding bind(@NonNull View view) {
        // Binds to a view already inflated from activity_account_login. The cast in the
        // two-argument bind throws ClassCastException if the binding created for the view is not
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent is used only to build layout parameters, and the
        // returned binding's root is not added to it.
        return (ActivityAccountLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the layout parameters on the layout's root element are not
        // resolved against any container.
        return (ActivityAccountLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
    }

    @Deprecated
    public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding create the binding registered for
        // activity_account_login.
        return (ActivityAccountLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_account_login);
    }
}
