/*
 * Builds the movie and blur list screen's binding: it finds the screen's views, hands them to
 * MovieBlurListFragmentBinding and tracks whether a rebind is pending. The public constructor
 * first maps the root's subtree into a 23-slot array, then the private one casts those entries and
 * forwards them in the superclass's parameter order. No bindable variables or observed fields are
 * declared, so a rebind only clears the dirty flag and writes nothing to any view.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyBlurBinding extends MovieBlurListFragmentBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * fill slots 1 to 22.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sb_alpha, 1);
        viewsWithIds.put(R.id.ll_tab_bar, 2);
        viewsWithIds.put(R.id.iv_tab_movie, 3);
        viewsWithIds.put(R.id.v_tab_movie_line, 4);
        viewsWithIds.put(R.id.iv_tab_blur, 5);
        viewsWithIds.put(R.id.v_tab_blur_line, 6);
        viewsWithIds.put(R.id.ll_blur_mode, 7);
        viewsWithIds.put(R.id.ll_blur_divergent, 8);
        viewsWithIds.put(R.id.iv_blur_divergent, 9);
        viewsWithIds.put(R.id.tv_blur_divergent, 10);
        viewsWithIds.put(R.id.ll_blur_triangle, 11);
        viewsWithIds.put(R.id.iv_blur_triangle, 12);
        viewsWithIds.put(R.id.tv_blur_triangle, 13);
        viewsWithIds.put(R.id.ll_blur_hexagon, 14);
        viewsWithIds.put(R.id.iv_blur_hexagon, 15);
        viewsWithIds.put(R.id.tv_blur_hexagon, 16);
        viewsWithIds.put(R.id.ll_blur_heart, 17);
        viewsWithIds.put(R.id.iv_blur_heart, 18);
        viewsWithIds.put(R.id.iv_vip_tip, 19);
        viewsWithIds.put(R.id.tv_blur_heart, 20);
        viewsWithIds.put(R.id.rl_movie_filter, 21);
        viewsWithIds.put(R.id.rv_movie_list, 22);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * executeBindings first resets it.
     */
    private long dirtyFlags = -1;

    public BeautyBlurBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the highest slot used, 22, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private BeautyBlurBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are ordered by the superclass parameters, not by slot. For example, bindings[1],
        // the view with id sb_alpha, is cast to UpDownSeekBar and passed seventeenth. A type
        // mismatch throws ClassCastException here, during construction.
        super(bindingComponent, root, 0
                , (com.drarerix.came.widget.IconFrontView) bindings[9]
                , (com.drarerix.came.widget.IconFrontView) bindings[18]
                , (com.drarerix.came.widget.IconFrontView) bindings[15]
                , (com.drarerix.came.widget.IconFrontView) bindings[12]
                , (com.drarerix.came.widget.IconFrontView) bindings[5]
                , (com.drarerix.came.widget.IconFrontView) bindings[3]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.support.v7.widget.RecyclerView) bindings[22]
                , (com.drarerix.came.widget.UpDownSeekBar) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (com.drarerix.came.widget.AutoFitTextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[4]
        );
        // Clears the marker tag this view carried from the layout; setRootTag then ties the root
        // view to this binding.
        this.sixthContainer.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a rebind, so the first pass is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers take, so a flag set from another thread is
            // seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change and never triggers a
        // rebind on its own.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted without storing the value, since this binding has no
        // variables to hold.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flag in one locked step, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

}
