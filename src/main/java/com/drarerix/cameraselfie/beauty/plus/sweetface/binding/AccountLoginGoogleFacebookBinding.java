/*
 * Finds the views that ActivityAccountLoginBinding exposes and hands them to its constructor. The
 * public constructor has ViewDataBinding.mapBindings walk the inflated tree and place each view
 * whose id is listed in sViewsWithIds into a 13-slot array, with the root in slot 0. The private
 * constructor then passes those slots to the parent in the parent's parameter order. The layout
 * has no variables or observable fields, so the only state is a dirty flag: invalidateAll raises
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class AccountLoginGoogleFacebookBinding extends ActivityAccountLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mIvClose, 1);
        sViewsWithIds.put(R.id.mIvLogo, 2);
        sViewsWithIds.put(R.id.mLlGoogleLogin, 3);
        sViewsWithIds.put(R.id.iv_google_icon, 4);
        sViewsWithIds.put(R.id.mTvStartWithGoogle, 5);
        sViewsWithIds.put(R.id.mLlFacebookLogin, 6);
        sViewsWithIds.put(R.id.iv_fb_icon, 7);
        sViewsWithIds.put(R.id.mTvStartWithFacebook, 8);
        sViewsWithIds.put(R.id.mTvIapTips, 9);
        sViewsWithIds.put(R.id.mVLine, 10);
        sViewsWithIds.put(R.id.mTvSignUp, 11);
        sViewsWithIds.put(R.id.mTvLoginIn, 12);
    }

    @NonNull
    private final RatioRelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending work. invalidateAll
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AccountLoginGoogleFacebookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree; for example, the view with
        // R.id.iv_fb_icon lands in slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag under the same lock as invalidateAll and hasPendingBindings.
        // No view is updated because the layout binds no expressions.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings to run later, which clears the flag again.
        requestRebind();
    }

    private AccountLoginGoogleFacebookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor: slot 7 (iv_fb_icon) becomes
        // ivFbIcon, slot 1 (mIvClose) becomes ivClose and slot 10 (mVLine) becomes vLine. A wrong
        // index casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[12], (AutoFitTextView) bindings[11], (AutoFitTextView) bindings[8], (AutoFitTextView) bindings[5], (View) bindings[10]);
        rootLayout = (RatioRelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so later lookups of the view return it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
