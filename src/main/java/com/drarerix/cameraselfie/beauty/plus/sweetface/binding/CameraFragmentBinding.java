/*
 * Binds the camera screen's view tree. Two static tables assign each view id, and the single
 * included top layout, a slot in a 95-entry array, and the private constructor passes those slots
 * to the base class and ties the stub proxies to this binding. One dirty-flag word, always read
 * and written while locked on this object, records whether the included top layout changed or a
 * full rebind was requested. invalidateAll, hasPendingBindings and setLifecycleOwner each also act
 * on the included top binding. executeBindings clears the flags and then runs the top binding and
 * each stub whose binding is non-null.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * cameraTopBinding, mRlFragmentContainer and the stub proxies are not declared here, so they come
 * from CameraFragmentBindingBase and are filled by the private constructor's super call.
 */
public class CameraFragmentBinding extends CameraFragmentBindingBase {

    /**
     * Lists, for a parent slot, which layouts are included and which slots their bindings take; it
     * is marked nullable but the static block always sets it.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot where mapBindings places that view, so the constructor
     * can pick each view by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bit 0: included top layout changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // 95 is the slot count: the root takes slot 0, the include takes slot 3, and 93 id'd views
        // take slots 1, 2 and 4 through 94. It must equal the 95 passed to mapBindings in the
        // public constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(95);
        // The three arrays are parallel, with one entry per include: inside slot 0, the
        // camera_fragment_top layout is bound into slot 3.
        sIncludes.setIncludes(0,
                new String[]{"camera_fragment_top"},
                new int[]{3},
                new int[]{R.layout.camera_fragment_top});
        // Slot 0 is left out because it is the root, and slot 3 because the include above fills
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_filter_explain, 1);
        sViewsWithIds.put(R.id.mSurfaceLayout, 2);
        sViewsWithIds.put(R.id.mMTCameraLayout, 4);
        sViewsWithIds.put(R.id.mFocusView, 5);
        sViewsWithIds.put(R.id.mFaceView, 6);
        sViewsWithIds.put(R.id.face_detect_view, 7);
        sViewsWithIds.put(R.id.iv_montage_face_rect, 8);
        sViewsWithIds.put(R.id.tv_montage_no_face_tip, 9);
        sViewsWithIds.put(R.id.fl_ar_core_container, 10);
        sViewsWithIds.put(R.id.vpClickBarrier, 11);
        sViewsWithIds.put(R.id.mFastPictureAnimView, 12);
        sViewsWithIds.put(R.id.v_bottom_click_barrier, 13);
        sViewsWithIds.put(R.id.v_ar_core_click_barrier, 14);
        sViewsWithIds.put(R.id.mTimingIV, 15);
        sViewsWithIds.put(R.id.mRlViewPort, 16);
        sViewsWithIds.put(R.id.tv_no_support_video, 17);
        sViewsWithIds.put(R.id.mTvInputFps, 18);
        sViewsWithIds.put(R.id.mTvOutputFps, 19);
        sViewsWithIds.put(R.id.mTvArId, 20);
        sViewsWithIds.put(R.id.last_frame_image, 21);
        sViewsWithIds.put(R.id.id_card_cover, 22);
        sViewsWithIds.put(R.id.moving_average_tip, 23);
        sViewsWithIds.put(R.id.mVWhiteCover, 24);
        sViewsWithIds.put(R.id.mVFillLight, 25);
        sViewsWithIds.put(R.id.vs_edit_text, 26);
        sViewsWithIds.put(R.id.vs_location, 27);
        sViewsWithIds.put(R.id.vs_left_free_count, 28);
        sViewsWithIds.put(R.id.tv_camera_tips, 29);
        sViewsWithIds.put(R.id.rl_ar_core_tips, 30);
        sViewsWithIds.put(R.id.tv_ar_core_tips, 31);
        sViewsWithIds.put(R.id.lav_ar_core, 32);
        sViewsWithIds.put(R.id.v_black_cover, 33);
        sViewsWithIds.put(R.id.seekBarContainer2, 34);
        sViewsWithIds.put(R.id.mExportSb, 35);
        sViewsWithIds.put(R.id.rl_ar_container, 36);
        sViewsWithIds.put(R.id.interceptView, 37);
        sViewsWithIds.put(R.id.bottom_fragment_container, 38);
        sViewsWithIds.put(R.id.camera_table_new, 39);
        sViewsWithIds.put(R.id.v_line_new, 40);
        sViewsWithIds.put(R.id.tv_collect_tips, 41);
        sViewsWithIds.put(R.id.rl_giphy_fragment_container, 42);
        sViewsWithIds.put(R.id.vs_ar_help, 43);
        sViewsWithIds.put(R.id.rl_ar_search_fragment_container, 44);
        sViewsWithIds.put(R.id.rl_movie_container, 45);
        sViewsWithIds.put(R.id.mFlBottomBar, 46);
        sViewsWithIds.put(R.id.mRlCameraBar, 47);
        sViewsWithIds.put(R.id.mCameraButton, 48);
        sViewsWithIds.put(R.id.rl_camera_animation_view, 49);
        sViewsWithIds.put(R.id.pv_camera, 50);
        sViewsWithIds.put(R.id.mIvMovieFilter, 51);
        sViewsWithIds.put(R.id.mIvAr, 52);
        sViewsWithIds.put(R.id.mTvMontageAlbum, 53);
        sViewsWithIds.put(R.id.red_dot, 54);
        sViewsWithIds.put(R.id.mIvFilter, 55);
        sViewsWithIds.put(R.id.sp_center, 56);
        sViewsWithIds.put(R.id.iv_delete_video, 57);
        sViewsWithIds.put(R.id.iv_video_finish, 58);
        sViewsWithIds.put(R.id.camera_switch_tab, 59);
        sViewsWithIds.put(R.id.bpv_recording_progress, 60);
        sViewsWithIds.put(R.id.piv_h5, 61);
        sViewsWithIds.put(R.id.mVideo2GifTip, 62);
        sViewsWithIds.put(R.id.mCbArDiySwitch, 63);
        sViewsWithIds.put(R.id.mCbArMusic, 64);
        sViewsWithIds.put(R.id.montage_dress_up_enter, 65);
        sViewsWithIds.put(R.id.montage_enter_red_dot, 66);
        sViewsWithIds.put(R.id.ll_montage_dress_tip, 67);
        sViewsWithIds.put(R.id.ll_makeup_level, 68);
        sViewsWithIds.put(R.id.vs_paid_filter, 69);
        sViewsWithIds.put(R.id.rl_ar_makeup, 70);
        sViewsWithIds.put(R.id.ll_ar_ic_container, 71);
        sViewsWithIds.put(R.id.cb_ar_markup, 72);
        sViewsWithIds.put(R.id.cb_ar_beauty, 73);
        sViewsWithIds.put(R.id.ar_makeup_seek_bar, 74);
        sViewsWithIds.put(R.id.tv_ar_level_tips, 75);
        sViewsWithIds.put(R.id.mCancelArTip, 76);
        sViewsWithIds.put(R.id.vs_ar_core_paint, 77);
        sViewsWithIds.put(R.id.mVClickBarrier, 78);
        sViewsWithIds.put(R.id.mLlBeautyTips, 79);
        sViewsWithIds.put(R.id.vs_movie_guide, 80);
        sViewsWithIds.put(R.id.rl_album_mask, 81);
        sViewsWithIds.put(R.id.v_album_mask, 82);
        sViewsWithIds.put(R.id.iv_album_animation, 83);
        sViewsWithIds.put(R.id.iv_argiphy_delete, 84);
        sViewsWithIds.put(R.id.ar_pop_container, 85);
        sViewsWithIds.put(R.id.image_container, 86);
        sViewsWithIds.put(R.id.arPopView, 87);
        sViewsWithIds.put(R.id.loading_dialog, 88);
        sViewsWithIds.put(R.id.popView_indicator_left, 89);
        sViewsWithIds.put(R.id.movingFragmentContainer, 90);
        sViewsWithIds.put(R.id.montageFragmentContainer, 91);
        sViewsWithIds.put(R.id.tv_montage_save, 92);
        sViewsWithIds.put(R.id.montage_back, 93);
        sViewsWithIds.put(R.id.mv_fragment, 94);
    }

    /**
     * mapBindings walks root and uses the two static tables to fill a 95-slot array, which the
     * private constructor then hands out by index.
     */
    public CameraFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }

    // bindings[] is indexed by the positions registered in sViewsWithIds and sIncludes
    private CameraFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case, id 0 for the
        // included top binding, in onFieldChange. Arguments follow the base-class parameter order,
        // so each index here must agree with the slot given in sViewsWithIds. ViewStub slots are
        // wrapped in ViewStubProxy so that the layout they inflate later can still be bound
        // through this object.
        super(bindingComponent, root, 1
                , (com.drarerix.came.widget.UpDownSeekBar) bindings[74]
                , (android.support.constraint.ConstraintLayout) bindings[85]
                , (android.widget.ImageView) bindings[87]
                , (android.widget.RelativeLayout) bindings[38]
                , (com.elrovio.camera.BreathePointView) bindings[60]
                , (com.elrovio.camera.CameraSwitchTab) bindings[59]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.CheckBox) bindings[73]
                , (android.widget.CheckBox) bindings[72]
                , (com.elrovio.camera.fr.FaceDetectView) bindings[7]
                , (android.widget.FrameLayout) bindings[10]
                , (android.view.View) bindings[22]
                , (android.widget.RelativeLayout) bindings[86]
                , (android.view.View) bindings[37]
                , (android.widget.ImageView) bindings[83]
                , (com.drarerix.came.widget.PressImageView) bindings[84]
                , (com.drarerix.came.widget.PressImageView) bindings[57]
                , (android.widget.ImageView) bindings[8]
                , (com.drarerix.came.widget.PressImageView) bindings[58]
                , (android.widget.ImageView) bindings[21]
                , (com.airbnb.lottie.LottieAnimationView) bindings[32]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.ProgressBar) bindings[88]
                , (com.elrovio.camera.CameraButton) bindings[48]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[76])
                , (android.widget.CheckBox) bindings[63]
                , (android.widget.CheckBox) bindings[64]
                , (com.drarerix.came.widget.BreathVerticalSeekBar) bindings[35]
                , (com.elrovio.camera.SimpleFaceView) bindings[6]
                , (android.view.View) bindings[12]
                , (android.widget.RelativeLayout) bindings[46]
                , (com.elrovio.camera.mvp.SimpleFocusView) bindings[5]
                , (android.widget.ImageView) bindings[52]
                , (com.drarerix.came.widget.IconFrontView) bindings[55]
                , (com.drarerix.came.widget.IconFrontView) bindings[51]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[79])
                , (com.meitu.library.camera.MTCameraLayout) bindings[4]
                , (CameraFragmentTopBinding) bindings[3]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[47]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.view.View) bindings[2]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (com.drarerix.came.widget.PressAutoFitTextView) bindings[53]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[78]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[25])
                , (android.view.View) bindings[24]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[62])
                , (com.drarerix.came.widget.PressImageView) bindings[93]
                , (android.widget.FrameLayout) bindings[65]
                , (android.view.View) bindings[66]
                , (android.widget.FrameLayout) bindings[91]
                , (android.widget.TextView) bindings[23]
                , (android.widget.FrameLayout) bindings[90]
                , (android.widget.FrameLayout) bindings[94]
                , (com.drarerix.came.widget.PressImageView) bindings[61]
                , (android.widget.ImageView) bindings[89]
                , (com.drarerix.came.widget.PressImageView) bindings[50]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.RelativeLayout) bindings[81]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[36]
                , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[70]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[49]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[45]
                , (com.drarerix.came.widget.VerticalSeekBarWrapper) bindings[34]
                , (android.widget.Space) bindings[56]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[29]
                , (com.elrovio.camera.widget.BreathTextView) bindings[41]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[92]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
                , (android.view.View) bindings[82]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[11]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[77])
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[43])
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[26])
                , (android.view.View) bindings[1]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[28])
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[80])
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[69])
        );
        // Each stub proxy is tied to this binding. The same stubs are walked in executeBindings(), so adding a
        // stub means adding it in both places.
        this.mCancelArTip.setContainingBinding(this);
        this.mLlBeautyTips.setContainingBinding(this);
        // Clearing this tag happens before setRootTag, so if this container is also the root, the
        // tag left on it is the one setRootTag writes.
        this.mRlFragmentContainer.setTag(null);
        this.mTimingIV.setContainingBinding(this);
        this.mVFillLight.setContainingBinding(this);
        this.mVideo2GifTip.setContainingBinding(this);
        this.tvNoSupportVideo.setContainingBinding(this);
        this.vsArCorePaint.setContainingBinding(this);
        this.vsArHelp.setContainingBinding(this);
        this.vsEditText.setContainingBinding(this);
        this.vsLeftFreeCount.setContainingBinding(this);
        this.vsLocation.setContainingBinding(this);
        this.vsMovieGuide.setContainingBinding(this);
        this.vsPaidFilter.setContainingBinding(this);
        // Tags root with this binding, so DataBindingUtil.getBinding on that view can return this
        // object.
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll() reaches into cameraTopBinding.
        invalidateAll();
    }

    /**
     * Requests a full pass for this binding and for the included top layout; the stubs are not
     * invalidated here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so bit 0 is dropped; that is harmless because bit 1
            // already means everything is rebound. Example: flags 0x1 become 0x2.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so the included binding's own locking never nests inside this
        // one.
        cameraTopBinding.invalidateAll();
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts: 0x1 after a top-layout change, 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the top layout's pending state is checked; stub bindings are not consulted, so a
        // stub with pending work alone gives false here.
        if (cameraTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class stores the owner first, then it is passed on so the included top binding
        // uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        cameraTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only observed local field, the included top binding; any other id returns
        // false, which marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTop((CameraFragmentTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0 and returns true; every other field id from the top binding is
     * ignored here and causes no rebind of this layout.
     */
    private boolean onChangeIncludedTop(CameraFragmentTopBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // OR keeps bit 1 set if a full rebind is already pending, so a top-layout
                    // change never cancels it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the flags cleared inside one lock, so a change that arrives
        // during this pass sets new bits for the next pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The top binding runs first, on every pass, whatever the flags hold.
        ViewDataBinding.executeBindingsOn(cameraTopBinding);
        // A stub's binding runs only when getBinding() yields a non-null value. The order of the stubs
        // below does not depend on the flags.
        if (mCancelArTip.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(mCancelArTip.getBinding());
        }
        if (mLlBeautyTips.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(mLlBeautyTips.getBinding());
        }
        if (mTimingIV.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(mTimingIV.getBinding());
        }
        if (mVFillLight.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(mVFillLight.getBinding());
        }
        if (mVideo2GifTip.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(mVideo2GifTip.getBinding());
        }
        if (tvNoSupportVideo.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(tvNoSupportVideo.getBinding());
        }
        if (vsArCorePaint.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsArCorePaint.getBinding());
        }
        if (vsArHelp.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsArHelp.getBinding());
        }
        if (vsEditText.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsEditText.getBinding());
        }
        if (vsLeftFreeCount.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsLeftFreeCount.getBinding());
        }
        if (vsLocation.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsLocation.getBinding());
        }
        if (vsMovieGuide.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsMovieGuide.getBinding());
        }
        // A stub that has not been inflated has no binding and is skipped.
        if (vsPaidFilter.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsPaidFilter.getBinding());
        }
    }
}
