/*
 * Builds the binding for the movie result dialog: the public constructor maps the view tree into
 * 12 slots, and the private one forwards slots 1 to 11 to MovieIapDialogBinding and keeps slot 0,
 * the root RatioRelativeLayout, in its own field. Construction ends by marking the binding dirty
 * and requesting a rebind; executeBindings only resets the flag, since no variables or observed
 * fields exist.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class MovieResultBinding extends MovieIapDialogBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rrl_container, 1);
        viewsWithIds.put(R.id.v_bg, 2);
        viewsWithIds.put(R.id.iv_movie_result, 3);
        viewsWithIds.put(R.id.rrl_bottom, 4);
        viewsWithIds.put(R.id.fl_look_video, 5);
        viewsWithIds.put(R.id.tv_look_video, 6);
        viewsWithIds.put(R.id.tv_purchase, 7);
        viewsWithIds.put(R.id.tv_restore, 8);
        viewsWithIds.put(R.id.pb_price_loading, 9);
        viewsWithIds.put(R.id.pb_video_loading, 10);
        viewsWithIds.put(R.id.iv_close, 11);
    }

    /**
     * All bits set at start, so a rebind counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final com.meitu.ratiorelativelayout.RatioRelativeLayout rootLayout;

    public MovieResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the highest slot, 11, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private MovieResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in superclass order, not slot order. bindings[11], the iv_close view, goes second
        // and becomes closeImage; bindings[1], rrl_container, becomes containerLayout.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (com.drarerix.came.widget.LoadingView) bindings[9]
                , (com.drarerix.came.widget.LoadingView) bindings[10]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[4]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[1]
                , (com.drarerix.came.widget.PressTextView) bindings[6]
                , (com.drarerix.came.widget.PressTextView) bindings[7]
                , (com.drarerix.came.widget.PressTextView) bindings[8]
                , (android.view.View) bindings[2]
        );
        // The root has no superclass field, so it is kept here. Its tag is cleared before
        // setRootTag ties the root to this binding.
        this.rootLayout = (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since no variables are declared.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flag under the lock, so hasPendingBindings turns false after
            // this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

}
