/*
 * Maps a 36-slot view array for a screen with monthly and yearly price cards, a banner pager, a
 * countdown, a back button and a bottom row of restore, terms and privacy links. Each typed view
 * is passed to ActivitySubscribeBinding, and no variables are bound. Slot 0 is the root, and slots
 * 1 to 35 come from the static id table. The dirty mask only tracks whether a binding pass is
 * pending.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class SubscribeLayoutBindingImpl extends ActivitySubscribeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number is an index read in the constructor. Changing one without changing the
        // matching cast puts the wrong view into a parent field or fails the cast.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.ll_count_down, 5);
        sViewsWithIds.put(R.id.tv_left_time, 6);
        sViewsWithIds.put(R.id.ibtn_back, 7);
        sViewsWithIds.put(R.id.rl_banner, 8);
        sViewsWithIds.put(R.id.vp_banner, 9);
        sViewsWithIds.put(R.id.iv_right_first, 10);
        sViewsWithIds.put(R.id.iv_common_banner, 11);
        sViewsWithIds.put(R.id.tv_try_free, 12);
        // Slots 13 to 20 hold the monthly card, from its container through its loading frame.
        sViewsWithIds.put(R.id.rrl_monthly, 13);
        sViewsWithIds.put(R.id.tv_month_day_price, 14);
        sViewsWithIds.put(R.id.tv_month, 15);
        sViewsWithIds.put(R.id.rtv_discount_monthly_tips, 16);
        sViewsWithIds.put(R.id.iv_25_discount_monthly_tips, 17);
        sViewsWithIds.put(R.id.tv_month_discount_price, 18);
        sViewsWithIds.put(R.id.tv_month_price, 19);
        sViewsWithIds.put(R.id.fl_monthly_loading, 20);
        // Slots 21 to 29 mirror the monthly block for the yearly card, with an extra shadow image
        // at slot 21.
        sViewsWithIds.put(R.id.iv_yearly_shadow, 21);
        sViewsWithIds.put(R.id.rrl_yearly, 22);
        sViewsWithIds.put(R.id.tv_year_day_price, 23);
        sViewsWithIds.put(R.id.tv_year, 24);
        sViewsWithIds.put(R.id.rtv_discount_yearly_tips, 25);
        sViewsWithIds.put(R.id.iv_25_discount_yearly_tips, 26);
        sViewsWithIds.put(R.id.tv_year_discount_price, 27);
        sViewsWithIds.put(R.id.tv_year_price, 28);
        sViewsWithIds.put(R.id.fl_yearly_loading, 29);
        // Slots 30 to 35 are the bottom container, restore, two line dividers, terms of service
        // and privacy policy.
        sViewsWithIds.put(R.id.rl_bottom, 30);
        sViewsWithIds.put(R.id.tv_restore, 31);
        sViewsWithIds.put(R.id.tv_left_line_divider, 32);
        sViewsWithIds.put(R.id.tv_terms_of_service, 33);
        sViewsWithIds.put(R.id.tv_right_line_divider, 34);
        sViewsWithIds.put(R.id.tv_privacy_policy, 35);
    }

    public SubscribeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 sizes the array to hold slot 0 plus the 35 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private SubscribeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, the first
        // two are the monthly and yearly loading frames from slots 20 and 29, the root from slot 0
        // comes twelfth, and the banner pager from slot 9 comes last.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[5]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[30]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[13]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[22]
                , (com.drarerix.came.widget.RotateTextView) bindings[16]
                , (com.drarerix.came.widget.RotateTextView) bindings[25]
                , (android.widget.TextView) bindings[32]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[6]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[15]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[14]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[18]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[19]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[3]
                , (android.widget.TextView) bindings[33]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[2]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[12]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[24]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[23]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[27]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[28]
                , (com.drarerix.came.widget.infiniteview.InfinitePageRecyclerView) bindings[9]
        );
        // priceCard1 is a parent field. Its mapping tag is cleared before setRootTag tags the root
        // with this binding.
        this.priceCard1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with one bit, which still marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variable ids, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask under the lock is the whole pass, so hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
