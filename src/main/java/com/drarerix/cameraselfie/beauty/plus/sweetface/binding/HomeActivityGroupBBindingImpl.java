/*
 * Builds the home screen's binding by looking up each view of the inflated layout once, casting it
 * into a parent field, and then tagging the root so the binding can be found from that view. There
 * are no variables and no observed fields, so the dirty flag only tracks whether the first, empty
 * binding pass has run. invalidateAll marks that pass pending and requests a rebind, and
 * executeBindings clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressAutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;

/**
 * Binding for home_activity_group_b. It has no variables; it fills the parent's fields from the
 * views mapped by the root's tag (slot 0, the CoordinatorLayout) and by the ids below.
 */
public class HomeActivityGroupBBindingImpl extends HomeActivityGroupBBinding {
    /**
     * mapBindings reads this table in the constructor, so the static block fills it before any
     * instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slots 1 to 22 are used once each and 0
        // is left for the root; for example, R.id.recycler_filter lands in slot 10 and is cast to
        // RecyclerView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.icon_front_first, 3);
        sViewsWithIds.put(R.id.icon_front_second, 4);
        sViewsWithIds.put(R.id.icon_front_third, 5);
        sViewsWithIds.put(R.id.image_first, 6);
        sViewsWithIds.put(R.id.image_second, 7);
        sViewsWithIds.put(R.id.linear_left, 8);
        sViewsWithIds.put(R.id.linear_right, 9);
        sViewsWithIds.put(R.id.recycler_filter, 10);
        sViewsWithIds.put(R.id.ratio_layout_bottom, 11);
        sViewsWithIds.put(R.id.ratio_layout_left, 12);
        sViewsWithIds.put(R.id.ratio_layout_right, 13);
        sViewsWithIds.put(R.id.ratio_layout_top, 14);
        sViewsWithIds.put(R.id.relative_container, 15);
        sViewsWithIds.put(R.id.press_text_first, 16);
        sViewsWithIds.put(R.id.press_text_second, 17);
        sViewsWithIds.put(R.id.press_image_back, 18);
        sViewsWithIds.put(R.id.text_first, 19);
        sViewsWithIds.put(R.id.text_second, 20);
        // Slot 22 is the highest, which is why mapBindings is asked for 23 slots.
        sViewsWithIds.put(R.id.bottom_view, 21);
        sViewsWithIds.put(R.id.divider_view, 22);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings. Every
     * method that touches this flag holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public HomeActivityGroupBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 23 must stay one past the highest slot in sViewsWithIds. A slot whose view is
        // not found stays null, and the cast below passes that null through.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds);
        // Each cast must match the view class in the layout, or the constructor throws
        // ClassCastException.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.appBar = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.iconFrontFirst = (IconFrontView) bindings[3];
        this.iconFrontSecond = (IconFrontView) bindings[4];
        this.iconFrontThird = (IconFrontView) bindings[5];
        this.imageFirst = (ImageView) bindings[6];
        this.imageSecond = (ImageView) bindings[7];
        this.linearLeft = (LinearLayout) bindings[8];
        this.linearRight = (LinearLayout) bindings[9];
        this.recyclerFilter = (RecyclerView) bindings[10];
        this.ratioLayoutBottom = (RatioRelativeLayout) bindings[11];
        this.ratioLayoutLeft = (RatioRelativeLayout) bindings[12];
        this.ratioLayoutRight = (RatioRelativeLayout) bindings[13];
        this.ratioLayoutTop = (RatioRelativeLayout) bindings[14];
        this.relativeContainer = (RelativeLayout) bindings[15];
        this.pressTextFirst = (PressAutoFitTextView) bindings[16];
        this.pressTextSecond = (PressAutoFitTextView) bindings[17];
        this.pressImageBack = (PressImageView) bindings[18];
        this.textFirst = (TextView) bindings[19];
        this.textSecond = (TextView) bindings[20];
        this.bottomView = (View) bindings[21];
        this.dividerView = (View) bindings[22];
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root so it can later be looked up from that view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the super call passed 0 local fields, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only resets the flag; there is no expression to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
