/*
 * Concrete binding for the account info layout that finds its views by id in one pass and hands
 * them to the abstract parent. A static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the root RelativeLayout. The private constructor casts
 * those slots into the parent's fields, tags the root with this binding and marks everything
 * dirty. Rebinding only clears the dirty flags, because no view is written during executeBindings.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.ErrorMsgTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ActivityAccountInfoContentBinding extends ActivityAccountInfoBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout root;
    /**
     * All 64 bits set at creation, so hasPendingBindings is true until the first executeBindings:
     * -1 != 0 is true, after a pass it is 0 and false, after invalidateAll it is 1 and true again.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;

        // Slot numbers here must match the indexes the private constructor reads; moving an id to
        // another slot would cast the wrong view into a field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mRlTopbar, 1);
        viewsWithIds.put(R.id.mIbtnBack, 2);
        viewsWithIds.put(R.id.mRrlContent, 3);
        viewsWithIds.put(R.id.mIvAvatar, 4);
        viewsWithIds.put(R.id.mTvTitle, 5);
        viewsWithIds.put(R.id.ll_content, 6);
        viewsWithIds.put(R.id.mRlNickName, 7);
        viewsWithIds.put(R.id.mTvTitleNickName, 8);
        viewsWithIds.put(R.id.mTvNickName, 9);
        viewsWithIds.put(R.id.mRlGender, 10);
        viewsWithIds.put(R.id.mTvTitleGender, 11);
        viewsWithIds.put(R.id.mTvGender, 12);
        viewsWithIds.put(R.id.mRlBirthDay, 13);
        viewsWithIds.put(R.id.mTvTitleBirthDay, 14);
        viewsWithIds.put(R.id.mTvBirthDay, 15);
        viewsWithIds.put(R.id.mRlRegion, 16);
        viewsWithIds.put(R.id.mTvTitleRegion, 17);
        viewsWithIds.put(R.id.mTvRegion, 18);
        viewsWithIds.put(R.id.mRlRace, 19);
        viewsWithIds.put(R.id.mTvTitleRace, 20);
        viewsWithIds.put(R.id.mTvRace, 21);
        viewsWithIds.put(R.id.mRlSkinTone, 22);
        viewsWithIds.put(R.id.mTvTilteSkinTone, 23);
        viewsWithIds.put(R.id.mTvSkinTone, 24);
        viewsWithIds.put(R.id.mRlAccountManager, 25);
        viewsWithIds.put(R.id.mIvFinish, 26);
        viewsWithIds.put(R.id.mEmtvErrorToast, 27);
    }

    public ActivityAccountInfoContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots means the root at index 0 plus the 27 ids registered above, numbered 1 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock invalidateAll uses, so a flag set
        // after this block survives for the next pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting any nonzero value is enough, since hasPendingBindings only checks for zero.
            this.dirtyFlags = 1L;
        }
        // Called outside the lock; it asks the base class to schedule a binding pass rather than
        // running one here.
        requestRebind();
    }

    private ActivityAccountInfoContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is cast to the parent's parameter at the same position; for example slot 9,
        // registered for R.id.mTvNickName, becomes the EditText nickNameInput.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6],
              (ErrorMsgTextView) bindings[27]
            , (ImageButton) bindings[2], (CircleImageView) bindings[4]
            , (TextView) bindings[26], (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[13], (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[7], (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[16], (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[1], (RatioRelativeLayout) bindings[3]
            , (TextView) bindings[15], (TextView) bindings[12], (EditText) bindings[9]
            , (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[24]
            , (TextView) bindings[23], (TextView) bindings[5], (TextView) bindings[14]
            , (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[20]
            , (TextView) bindings[17]);
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view, so
        // the binding can later be looked up from that view.
        this.root.setTag(null);
        setRootTag(root);
        // Makes the first binding pass pending as soon as the object exists.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing the value, so callers get true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so observed objects never trigger a rebind here.
        return false;
    }
}
