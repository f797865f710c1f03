/*
 * Binds the share page variant that carries an ad slot, building on ShareNewFragmentBinding. Its
 * static tables tell mapBindings where each view sits and which two containers each include a
 * view_process_share_link layout; those includes' bindings become layoutAdA and layoutAdB. One
 * dirty-flag word holds three bits: one per include plus one for a full invalidation. Every
 * rebind, pending check, invalidation and lifecycle owner change is passed on to both includes.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * <p>
 * 带广告位的分享页
 * </p>
 */
public class ShareNewFragmentAdBinding extends ShareNewFragmentBinding{
    //@formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 19 binding slots. Each setIncludes call names the parent slot, the
        // include's layout name, the slot its binding fills and its resource. Here slot 1, the
        // content container, holds the include bound into slot 3, and slot 2, the bottom
        // container, holds the one bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                1,
                new String[]{"view_process_share_link"},
                new int[]{3},
                new int[]{R.layout.view_process_share_link});
        sIncludes.setIncludes(
                2,
                new String[]{"view_process_share_link"},
                new int[]{4},
                new int[]{R.layout.view_process_share_link});
        // Only views with ids are listed here. The root and the two include containers have no
        // entry, yet they still take slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dismiss, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rv_share_platform, 7);
        sViewsWithIds.put(R.id.ll_button_container, 8);
        sViewsWithIds.put(R.id.pv_next, 9);
        sViewsWithIds.put(R.id.pv_home, 10);
        sViewsWithIds.put(R.id.fl_ad, 11);
        sViewsWithIds.put(R.id.rl_ad_container, 12);
        sViewsWithIds.put(R.id.ll_ad_container, 13);
        sViewsWithIds.put(R.id.csav_ad_view, 14);
        sViewsWithIds.put(R.id.piv_report_enter, 15);
        sViewsWithIds.put(R.id.rl_default_ad, 16);
        sViewsWithIds.put(R.id.iv_default_ad, 17);
        sViewsWithIds.put(R.id.btn_dismiss, 18);
    }
    //@formatter:on
    @NonNull
    private final RelativeLayout rlRoot;
    /**
     * Bit 0x1 marks layoutAdA, 0x2 marks layoutAdB and 0x4 marks a full invalidation; starting at
     * -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    /**
     * 构造函数
     *
     * @param bindingComponent 数据绑定组件
     * @param root             根布局
     */
    public ShareNewFragmentAdBinding(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed up is the local field count. The two includes are observed as local fields 0
     * and 1, which onFieldChange maps back to layoutAdA and layoutAdB.
     */
    private ShareNewFragmentAdBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        //@formatter:off
        super(
                bindingComponent,
                root,
                2,
                (View) bindings[18],
                (FrameLayout) bindings[14],
                (FrameLayout) bindings[11],
                (ImageView) bindings[17],
                (PressImageView) bindings[5],
                (RelativeLayout) bindings[13],
                (LinearLayout) bindings[8],
                (PressImageView) bindings[15],
                (PressTextView) bindings[10],
                (PressTextView) bindings[9],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[16],
                (RecyclerView) bindings[7],
                (ViewProcessShareLinkBinding) bindings[3],
                (ViewProcessShareLinkBinding) bindings[4],
                (RelativeLayout) bindings[2],
                (TextView) bindings[6]
        );
        //@formatter:on
        rlRoot = (RelativeLayout) bindings[0];
        rlRoot.setTag(null);
        // The two include containers get their tags cleared, like the root.
        rlContent.setTag(null);
        rlBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs both included bindings in this pass, so their views update together with this
        // binding.
        executeBindingsOn(layoutAdA);
        executeBindingsOn(layoutAdB);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings is what
        // runs them.
        if (layoutAdA.hasPendingBindings()) {
            return true;
        }
        if (layoutAdB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 4 stands for a full rebind, and the includes are
            // invalidated separately below.
            mDirtyFlags = 4L;
        }
        layoutAdA.invalidateAll();
        layoutAdB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that observers in both includes follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAdA.setLifecycleOwner(lifecycleOwner);
        layoutAdB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAdA((ViewProcessShareLinkBinding) object, fieldId);
            case 1:
                return onChangeLayoutAdB((ViewProcessShareLinkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutAdA(ViewProcessShareLinkBinding LayoutAdA, int fieldId) {
        // Only fieldId 0, a change of the whole include, sets the bit. For example, a change in
        // layoutAdB sets 0x2 and leaves the 0x4 bit as it was.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutAdB(ViewProcessShareLinkBinding LayoutAdB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
