/*
 * Builds the AR makeup screen's binding by finding its views in an inflated hierarchy and handing
 * them to BeautyArEffectsFragmentBinding's fields. The public constructor has mapBindings fill an
 * 18-slot array. Slot 0 is the root, and slots 1 to 17 come from the id table in the static block.
 * The private constructor casts each slot into the base constructor, tags the root with this
 * binding and schedules a rebind. There are no variables or observed fields, so executeBindings
 * only clears the dirty flag and runs the pending bindings of any view stubs already inflated.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.widget.CheckImageView;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ArMakeupFragmentBinding extends BeautyArEffectsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with a single
     * bit, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Each index must match the slot the private constructor reads. Giving an id another
        // number moves that view into a different field through a cast that may fail at runtime.
        sViewsWithIds.put(R.id.seekbar_adjust_tip_container, 1);
        sViewsWithIds.put(R.id.touch_view, 2);
        sViewsWithIds.put(R.id.beauty_bottom_menu, 3);
        sViewsWithIds.put(R.id.rl_menu, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_save, 6);
        sViewsWithIds.put(R.id.rl_ar_container, 7);
        sViewsWithIds.put(R.id.civ_lock, 8);
        sViewsWithIds.put(R.id.ll_ar_makeup, 9);
        sViewsWithIds.put(R.id.ll_ar_ic_container, 10);
        sViewsWithIds.put(R.id.cb_ar_markup, 11);
        sViewsWithIds.put(R.id.cb_ar_beauty, 12);
        sViewsWithIds.put(R.id.ar_makeup_seekbar, 13);
        sViewsWithIds.put(R.id.vs_edit_text, 14);
        sViewsWithIds.put(R.id.vs_location, 15);
        sViewsWithIds.put(R.id.vs_face_tips, 16);
        sViewsWithIds.put(R.id.tv_frame, 17);
    }

    public ArMakeupFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the 17 ids above. A smaller count would leave the
        // highest indices outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ArMakeupFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. For example,
        // facePromptStub takes slot 16 (vs_face_tips), locationStub takes slot 15 (vs_location),
        // and the two check boxes take 12 then 11. Swapping two slots of equal type would compile
        // yet wire the wrong view.
        super(bindingComponent, root, 0
            , (UpDownSeekBar) bindings[13]
            , (RatioRelativeLayout) bindings[3]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[11]
            , (CheckImageView) bindings[8]
            , (PressImageView) bindings[5]
            , (PressImageView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (RatioRelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[17]
            , new ViewStubProxy((ViewStub) bindings[14])
            , new ViewStubProxy((ViewStub) bindings[16])
            , new ViewStubProxy((ViewStub) bindings[15])
            );
        // Clears the tag the layout placed on the root view, now that mapBindings has read it.
        this.rootLayout.setTag(null);
        // Linking each stub proxy to this binding lets the stub's layout be bound once it is
        // inflated. It also makes that binding reachable from executeBindings.
        this.editTextStub.setContainingBinding(this);
        this.facePromptStub.setContainingBinding(this);
        this.locationStub.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The captured flags are not read afterwards. Taking them under the lock only clears the
        // pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so each check skips stubs that have
        // not been shown.
        if (editTextStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(editTextStub.getBinding());
        }
        if (facePromptStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(facePromptStub.getBinding());
        }
        if (locationStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(locationStub.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since this binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // up is 0.
        return false;
    }
}
