/*
 * Binds the AI beauty container layout, which has no bindable variables, by locating its four
 * views and tracking whether a binding pass is pending. The public constructor maps the view tree
 * into a four-slot array, with slot 0 as the root and slots 1 to 3 taken from the static id table.
 * It then hands the typed views to the parent. A binding pass only clears the dirty mask, because
 * no values flow into the views.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class AiBeautyContainerBindingImpl extends AiBeautyContainerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll call then narrows it to bit 1.
     */
    private long dirtyFlags = -1;

    public AiBeautyContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AiBeautyContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the id table: slot 3 is the cancel text (ai_beauty_loading_cancel),
        // slot 1 is the progress view and slot 2 is the prompt text.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's tag is cleared here. The other three views are found by id, not by tag,
        // and setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.ai_progress, 1);
        sViewsWithIds.put(R.id.ai_prompt_text, 2);
        sViewsWithIds.put(R.id.ai_beauty_loading_cancel, 3);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, yet every id is reported as accepted and nothing
        // is stored.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the mask under the lock marks the pass as done.
            // hasPendingBindings returns false after this until invalidateAll runs again.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
