/*
 * Binds the moving average fragment layout to typed references; the layout holds icons, seek bars,
 * prompts, a blur view and a small TextureView. The public constructor has mapBindings walk the
 * root once into a 27-slot array, with the root in slot 0 and 26 id-tagged views in slots 1 to 26.
 * The private constructor casts every slot into the parent's 27 fields. There are no variables or
 * observable fields, so the dirty flag only marks that a rebind was requested and executeBindings
 * just clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.camera.movingaverage.BlurSelectedView;
import com.elrovio.camera.movingaverage.MvSeekBar;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class MovingAverageBindingImpl extends MovingAverageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's value is its slot number. Slot 0 is kept for the root, so the highest slot,
        // 26, plus one gives the array size 27 passed below.
        sViewsWithIds.put(R.id.blur_view, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.test_a_b_layer, 3);
        sViewsWithIds.put(R.id.skin_icon, 4);
        sViewsWithIds.put(R.id.skin_title, 5);
        sViewsWithIds.put(R.id.skin_seek_bar, 6);
        sViewsWithIds.put(R.id.smooth_icon, 7);
        sViewsWithIds.put(R.id.smooth_title, 8);
        sViewsWithIds.put(R.id.smooth_seek_bar, 9);
        sViewsWithIds.put(R.id.skip, 10);
        sViewsWithIds.put(R.id.apply, 11);
        sViewsWithIds.put(R.id.test_c_layer, 12);
        sViewsWithIds.put(R.id.blur_test_icon, 13);
        sViewsWithIds.put(R.id.blur_test_name, 14);
        sViewsWithIds.put(R.id.blur_test_Apply, 15);
        sViewsWithIds.put(R.id.prompt_content, 16);
        sViewsWithIds.put(R.id.blur_test_skip, 17);
        sViewsWithIds.put(R.id.skin_big_icon, 18);
        sViewsWithIds.put(R.id.smooth_big_icon, 19);
        sViewsWithIds.put(R.id.red_dot, 20);
        sViewsWithIds.put(R.id.user_prompt, 21);
        sViewsWithIds.put(R.id.texture_layer, 22);
        sViewsWithIds.put(R.id.small_view, 23);
        sViewsWithIds.put(R.id.effect_prompt, 24);
        sViewsWithIds.put(R.id.swap_icon, 25);
        sViewsWithIds.put(R.id.close_icon, 26);
    }

    public MovingAverageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MovingAverageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order.
        // applyText takes slot 11, rootLayout takes slot 0 as the twelfth argument, and userPrompt
        // takes slot 21. Adding a view therefore means updating both the slot table and this list.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (AutoFitTextView) bindings[15]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (AutoFitTextView) bindings[17]
            , (BlurSelectedView) bindings[1]
            , (ImageView) bindings[26]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[18]
            , (ImageView) bindings[4]
            , (MvSeekBar) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextureView) bindings[23]
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[7]
            , (MvSeekBar) bindings[9]
            , (TextView) bindings[8]
            , (PressImageView) bindings[25]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[21]
            );
        // Clears the root's own tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from invalidateAll until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed 0 as
        // the count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 1 and schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the same lock as invalidateAll. A concurrent invalidateAll
            // either lands before the read or leaves a fresh flag after the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
