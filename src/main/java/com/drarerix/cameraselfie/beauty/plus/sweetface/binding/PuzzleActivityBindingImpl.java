/*
 * Concrete binding for the puzzle screen. It maps an inflated tree into seventeen slots, hands
 * sixteen views to the abstract parent in its parameter order, and keeps the RatioRelativeLayout
 * root for itself. No variables or observable fields exist, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty flag. The public constructor runs
 * mapBindings, and the private one turns the resulting array into typed views.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.puzzle.patchedworld.PatchedWorldView;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.MaskView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.TipClipRalativeLayout;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class PuzzleActivityBindingImpl extends PuzzleActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries, not the parent's parameters. For example,
        // R.id.fl_share maps to 13, so bindings[13] becomes shareLayout, the first argument to
        // super, while R.id.rl_puzzle_mode at 1 becomes puzzleModeLayout.
        sViewsWithIds.put(R.id.rl_puzzle_mode, 1);
        sViewsWithIds.put(R.id.ll_sb, 2);
        sViewsWithIds.put(R.id.puzzle_board_sb, 3);
        sViewsWithIds.put(R.id.puzzle_rv, 4);
        sViewsWithIds.put(R.id.rv_ratio, 5);
        sViewsWithIds.put(R.id.pwv_puzzle, 6);
        sViewsWithIds.put(R.id.rl_tips, 7);
        sViewsWithIds.put(R.id.tv_ajust_name, 8);
        sViewsWithIds.put(R.id.tv_ajust_value, 9);
        sViewsWithIds.put(R.id.tv_change_tip, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_save, 12);
        sViewsWithIds.put(R.id.fl_share, 13);
        sViewsWithIds.put(R.id.tcl_tips, 14);
        sViewsWithIds.put(R.id.mv_tip_bk, 15);
        sViewsWithIds.put(R.id.tip_line, 16);
    }
    // views
    @NonNull
    private final RatioRelativeLayout root;
    // runtime
    private long mDirtyFlags = -1L;

    public PuzzleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen ids; it has to stay above the highest slot in use,
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }private PuzzleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (PressImageView) bindings[11]
            , (PressImageView) bindings[12]
            , (LinearLayout) bindings[2]
            , (MaskView) bindings[15]
            , (SeekBar) bindings[3]
            , (RecyclerView) bindings[4]
            , (PatchedWorldView) bindings[6]
            , (RatioRelativeLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (TipClipRalativeLayout) bindings[14]
            , (ImageView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (AutoFitTextView) bindings[10]
            );
        // The cast fails with ClassCastException if the layout's root is not a
        // RatioRelativeLayout. Clearing the tag and calling setRootTag let the library find this
        // binding from the root view.
        this.root = (RatioRelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags start at -1 with every bit set, and this call reduces them to the single
            // bit that marks a rebind as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole rebind; no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
