/*
 * Holds one final public reference to each view, stub proxy and nested binding of the camera
 * screen, all set once by the constructor, which a subclass calls with the views it found in the
 * inflated layout. Callers read these fields directly. Nothing here evaluates binding expressions;
 * as an abstract ViewDataBinding it leaves executeBindings and the dirty-flag methods to the
 * subclass. The nested top binding is registered as contained, so its rebind requests are
 * forwarded to this binding. The constructor takes its arguments in its own parameter order, which
 * differs from the field order at cameraTopBinding.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.drarerix.came.widget.BreathVerticalSeekBar;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressAutoFitTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.came.widget.VerticalSeekBarWrapper;
import com.elrovio.camera.BreathePointView;
import com.elrovio.camera.CameraButton;
import com.elrovio.camera.CameraSwitchTab;
import com.elrovio.camera.SimpleFaceView;
import com.elrovio.camera.fr.FaceDetectView;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.camera.widget.BreathTextView;
import com.meitu.library.camera.MTCameraLayout;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;

/**
 * Base binding for R.layout.camera_mvp_activity: the views of the camera screen, the included
 * camera_fragment_top binding and the stubs it inflates on demand. Fields are named after the ids
 * of their views.
 */
public abstract class CameraFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final UpDownSeekBar arMakeupSeekBar;
    @NonNull
    public final ConstraintLayout arPopContainer;
    @NonNull
    public final ImageView arPopView;
    @NonNull
    public final RelativeLayout bottomFragmentContainer;
    @NonNull
    public final BreathePointView bpvRecordingProgress;
    @NonNull
    public final CameraSwitchTab cameraSwitchTab;
    @NonNull
    public final LinearLayout cameraTableNew;
    /**
     * This is a nested binding, not a view, so views of the included top layout are reached
     * through its own fields. In the constructor it is the 40th view argument, after
     * mMTCameraLayout, rather than at this field's position.
     */
    @NonNull
    public final CameraFragmentTopBinding cameraTopBinding;
    @NonNull
    public final CheckBox cbArBeauty;
    @NonNull
    public final CheckBox cbArMarkup;
    @NonNull
    public final FaceDetectView faceDetectView;
    @NonNull
    public final FrameLayout flArCoreContainer;
    @NonNull
    public final View idCardCover;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final View interceptView;
    @NonNull
    public final ImageView ivAlbumAnimation;
    @NonNull
    public final PressImageView ivArgiphyDelete;
    @NonNull
    public final PressImageView ivDeleteVideo;
    @NonNull
    public final ImageView ivMontageFaceRect;
    @NonNull
    public final PressImageView ivVideoFinish;
    @NonNull
    public final ImageView lastFrameImage;
    @NonNull
    public final LottieAnimationView lavArCore;
    @NonNull
    public final LinearLayout llArIcContainer;
    @NonNull
    public final LinearLayout llMakeupLevel;
    @NonNull
    public final LinearLayout llMontageDressTip;
    @NonNull
    public final ProgressBar loadingDialog;
    @NonNull
    public final CameraButton mCameraButton;
    /**
     * Like the other stub proxy fields here, this layout is not in the tree until the stub is
     * inflated. Before that, getRoot() and getBinding() return null and isInflated() returns
     * false. After inflation, getViewStub() returns null.
     */
    @NonNull
    public final ViewStubProxy mCancelArTip;
    @NonNull
    public final CheckBox mCbArDiySwitch;
    @NonNull
    public final CheckBox mCbArMusic;
    @NonNull
    public final BreathVerticalSeekBar mExportSb;
    @NonNull
    public final SimpleFaceView mFaceView;
    @NonNull
    public final View mFastPictureAnimView;
    @NonNull
    public final RelativeLayout mFlBottomBar;
    @NonNull
    public final SimpleFocusView mFocusView;
    @NonNull
    public final ImageView mIvAr;
    @NonNull
    public final IconFrontView mIvFilter;
    @NonNull
    public final IconFrontView mIvMovieFilter;
    /**
     * This is another stub proxy. Check isInflated(), or inflate it through getViewStub(), before
     * touching its root.
     */
    @NonNull
    public final ViewStubProxy mLlBeautyTips;
    /**
     * This field is the 39th view argument, just before cameraTopBinding. Up to this point the
     * parameter order matches the field order.
     */
    @NonNull
    public final MTCameraLayout mMTCameraLayout;
    @NonNull
    public final RatioRelativeLayout mRlCameraBar;
    @NonNull
    public final RatioRelativeLayout mRlFragmentContainer;
    @NonNull
    public final RelativeLayout mRlViewPort;
    @NonNull
    public final View mSurfaceLayout;
    @NonNull
    public final ViewStubProxy mTimingIV;
    @NonNull
    public final TextView mTvArId;
    @NonNull
    public final TextView mTvInputFps;
    @NonNull
    public final PressAutoFitTextView mTvMontageAlbum;
    @NonNull
    public final TextView mTvOutputFps;
    @NonNull
    public final View mVClickBarrier;
    @NonNull
    public final ViewStubProxy mVFillLight;
    @NonNull
    public final View mVWhiteCover;
    @NonNull
    public final ViewStubProxy mVideo2GifTip;
    @NonNull
    public final PressImageView montageBack;
    @NonNull
    public final FrameLayout montageDressUpEnter;
    @NonNull
    public final View montageEnterRedDot;
    @NonNull
    public final FrameLayout montageFragmentContainer;
    @NonNull
    public final TextView movingAverageTip;
    @NonNull
    public final FrameLayout movingFragmentContainer;
    @NonNull
    public final FrameLayout mvFragment;
    @NonNull
    public final PressImageView pivH5;
    @NonNull
    public final ImageView popViewIndicatorLeft;
    @NonNull
    public final PressImageView pvCamera;
    @NonNull
    public final ImageView redDot;
    @NonNull
    public final RelativeLayout rlAlbumMask;
    @NonNull
    public final RatioRelativeLayout rlArContainer;
    @NonNull
    public final RatioRelativeLayout rlArCoreTips;
    @NonNull
    public final RelativeLayout rlArMakeup;
    @NonNull
    public final RelativeLayout rlArSearchFragmentContainer;
    @NonNull
    public final RelativeLayout rlCameraAnimationView;
    @NonNull
    public final RelativeLayout rlGiphyFragmentContainer;
    @NonNull
    public final RelativeLayout rlMovieContainer;
    @NonNull
    public final VerticalSeekBarWrapper seekBarContainer2;
    @NonNull
    public final Space spCenter;
    @NonNull
    public final TextView tvArCoreTips;
    @NonNull
    public final TextView tvArLevelTips;
    @NonNull
    public final TextView tvCameraTips;
    @NonNull
    public final BreathTextView tvCollectTips;
    @NonNull
    public final TextView tvMontageNoFaceTip;
    @NonNull
    public final TextView tvMontageSave;
    /**
     * This field is typed as a stub proxy, not a TextView. Its text view is only reachable through
     * getRoot() after inflation.
     */
    @NonNull
    public final ViewStubProxy tvNoSupportVideo;
    @NonNull
    public final View vAlbumMask;
    @NonNull
    public final View vArCoreClickBarrier;
    @NonNull
    public final View vBlackCover;
    @NonNull
    public final View vBottomClickBarrier;
    @NonNull
    public final View vLineNew;
    @NonNull
    public final View vpClickBarrier;
    /**
     * vsArCorePaint through vsPaidFilter are stub proxies with the same null-until-inflated rule,
     * except vsFilterExplain.
     */
    @NonNull
    public final ViewStubProxy vsArCorePaint;
    @NonNull
    public final ViewStubProxy vsArHelp;
    @NonNull
    public final ViewStubProxy vsEditText;
    /**
     * This field is typed as a plain View, not a stub proxy, so it needs no inflate call and has
     * no proxy state to check.
     */
    @NonNull
    public final View vsFilterExplain;
    @NonNull
    public final ViewStubProxy vsLeftFreeCount;
    @NonNull
    public final ViewStubProxy vsLocation;
    @NonNull
    public final ViewStubProxy vsMovieGuide;
    @NonNull
    public final ViewStubProxy vsPaidFilter;

    /**
     * The subclass must pass views in exactly this parameter order. Swapping two arguments of the
     * same type still compiles but wires each field to the other view; for example, swapping
     * cbArBeauty and cbArMarkup links each checkbox field to the other checkbox.
     */
    protected CameraFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            UpDownSeekBar arMakeupSeekBar,
            ConstraintLayout arPopContainer,
            ImageView arPopView,
            RelativeLayout bottomFragmentContainer,
            BreathePointView bpvRecordingProgress,
            CameraSwitchTab cameraSwitchTab,
            LinearLayout cameraTableNew,
            CheckBox cbArBeauty,
            CheckBox cbArMarkup,
            FaceDetectView faceDetectView,
            FrameLayout flArCoreContainer,
            View idCardCover,
            RelativeLayout imageContainer,
            View interceptView,
            ImageView ivAlbumAnimation,
            PressImageView ivArgiphyDelete,
            PressImageView ivDeleteVideo,
            ImageView ivMontageFaceRect,
            PressImageView ivVideoFinish,
            ImageView lastFrameImage,
            LottieAnimationView lavArCore,
            LinearLayout llArIcContainer,
            LinearLayout llMakeupLevel,
            LinearLayout llMontageDressTip,
            ProgressBar loadingDialog,
            CameraButton mCameraButton,
            ViewStubProxy mCancelArTip,
            CheckBox mCbArDiySwitch,
            CheckBox mCbArMusic,
            BreathVerticalSeekBar mExportSb,
            SimpleFaceView mFaceView,
            View mFastPictureAnimView,
            RelativeLayout mFlBottomBar,
            SimpleFocusView mFocusView,
            ImageView mIvAr,
            IconFrontView mIvFilter,
            IconFrontView mIvMovieFilter,
            ViewStubProxy mLlBeautyTips,
            MTCameraLayout mMTCameraLayout,
            CameraFragmentTopBinding cameraTopBinding,
            RatioRelativeLayout mRlCameraBar,
            RatioRelativeLayout mRlFragmentContainer,
            RelativeLayout mRlViewPort,
            View mSurfaceLayout,
            ViewStubProxy mTimingIV,
            TextView mTvArId,
            TextView mTvInputFps,
            PressAutoFitTextView mTvMontageAlbum,
            TextView mTvOutputFps,
            View mVClickBarrier,
            ViewStubProxy mVFillLight,
            View mVWhiteCover,
            ViewStubProxy mVideo2GifTip,
            PressImageView montageBack,
            FrameLayout montageDressUpEnter,
            View montageEnterRedDot,
            FrameLayout montageFragmentContainer,
            TextView movingAverageTip,
            FrameLayout movingFragmentContainer,
            FrameLayout mvFragment,
            PressImageView pivH5,
            ImageView popViewIndicatorLeft,
            PressImageView pvCamera,
            ImageView redDot,
            RelativeLayout rlAlbumMask,
            RatioRelativeLayout rlArContainer,
            RatioRelativeLayout rlArCoreTips,
            RelativeLayout rlArMakeup,
            RelativeLayout rlArSearchFragmentContainer,
            RelativeLayout rlCameraAnimationView,
            RelativeLayout rlGiphyFragmentContainer,
            RelativeLayout rlMovieContainer,
            VerticalSeekBarWrapper seekBarContainer2,
            Space spCenter,
            TextView tvArCoreTips,
            TextView tvArLevelTips,
            TextView tvCameraTips,
            BreathTextView tvCollectTips,
            TextView tvMontageNoFaceTip,
            TextView tvMontageSave,
            ViewStubProxy tvNoSupportVideo,
            View vAlbumMask,
            View vArCoreClickBarrier,
            View vBlackCover,
            View vBottomClickBarrier,
            View vLineNew,
            View vpClickBarrier,
            ViewStubProxy vsArCorePaint,
            ViewStubProxy vsArHelp,
            ViewStubProxy vsEditText,
            View vsFilterExplain,
            ViewStubProxy vsLeftFreeCount,
            ViewStubProxy vsLocation,
            ViewStubProxy vsMovieGuide,
            ViewStubProxy vsPaidFilter) {
        // In ViewDataBinding, _localFieldCount sizes the table of observed local fields, and _root
        // becomes the root view returned by getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here. Adding a view therefore means a new
        // field, a new parameter, a new line here, and a matching argument at the same position in
        // the subclass call.
        this.arMakeupSeekBar = arMakeupSeekBar;
        this.arPopContainer = arPopContainer;
        this.arPopView = arPopView;
        this.bottomFragmentContainer = bottomFragmentContainer;
        this.bpvRecordingProgress = bpvRecordingProgress;
        this.cameraSwitchTab = cameraSwitchTab;
        this.cameraTableNew = cameraTableNew;
        this.cbArBeauty = cbArBeauty;
        this.cbArMarkup = cbArMarkup;
        this.faceDetectView = faceDetectView;
        this.flArCoreContainer = flArCoreContainer;
        this.idCardCover = idCardCover;
        this.imageContainer = imageContainer;
        this.interceptView = interceptView;
        this.ivAlbumAnimation = ivAlbumAnimation;
        this.ivArgiphyDelete = ivArgiphyDelete;
        this.ivDeleteVideo = ivDeleteVideo;
        this.ivMontageFaceRect = ivMontageFaceRect;
        this.ivVideoFinish = ivVideoFinish;
        this.lastFrameImage = lastFrameImage;
        this.lavArCore = lavArCore;
        this.llArIcContainer = llArIcContainer;
        this.llMakeupLevel = llMakeupLevel;
        this.llMontageDressTip = llMontageDressTip;
        this.loadingDialog = loadingDialog;
        this.mCameraButton = mCameraButton;
        this.mCancelArTip = mCancelArTip;
        this.mCbArDiySwitch = mCbArDiySwitch;
        this.mCbArMusic = mCbArMusic;
        this.mExportSb = mExportSb;
        this.mFaceView = mFaceView;
        this.mFastPictureAnimView = mFastPictureAnimView;
        this.mFlBottomBar = mFlBottomBar;
        this.mFocusView = mFocusView;
        this.mIvAr = mIvAr;
        this.mIvFilter = mIvFilter;
        this.mIvMovieFilter = mIvMovieFilter;
        this.mLlBeautyTips = mLlBeautyTips;
        this.mMTCameraLayout = mMTCameraLayout;
        // This assignment must come before setContainedBinding below, which reads the field.
        this.cameraTopBinding = cameraTopBinding;
        // This makes this binding the container of the top binding, so the top binding's rebind
        // requests and executePendingBindings calls are forwarded here. ViewDataBinding skips a
        // null argument, which would leave the top binding unlinked.
        setContainedBinding(this.cameraTopBinding);
        // Parameter order resumes here after the cameraTopBinding step.
        this.mRlCameraBar = mRlCameraBar;
        this.mRlFragmentContainer = mRlFragmentContainer;
        this.mRlViewPort = mRlViewPort;
        this.mSurfaceLayout = mSurfaceLayout;
        this.mTimingIV = mTimingIV;
        this.mTvArId = mTvArId;
        this.mTvInputFps = mTvInputFps;
        this.mTvMontageAlbum = mTvMontageAlbum;
        this.mTvOutputFps = mTvOutputFps;
        this.mVClickBarrier = mVClickBarrier;
        this.mVFillLight = mVFillLight;
        this.mVWhiteCover = mVWhiteCover;
        this.mVideo2GifTip = mVideo2GifTip;
        this.montageBack = montageBack;
        this.montageDressUpEnter = montageDressUpEnter;
        this.montageEnterRedDot = montageEnterRedDot;
        this.montageFragmentContainer = montageFragmentContainer;
        this.movingAverageTip = movingAverageTip;
        this.movingFragmentContainer = movingFragmentContainer;
        this.mvFragment = mvFragment;
        this.pivH5 = pivH5;
        this.popViewIndicatorLeft = popViewIndicatorLeft;
        this.pvCamera = pvCamera;
        this.redDot = redDot;
        this.rlAlbumMask = rlAlbumMask;
        this.rlArContainer = rlArContainer;
        this.rlArCoreTips = rlArCoreTips;
        this.rlArMakeup = rlArMakeup;
        this.rlArSearchFragmentContainer = rlArSearchFragmentContainer;
        this.rlCameraAnimationView = rlCameraAnimationView;
        this.rlGiphyFragmentContainer = rlGiphyFragmentContainer;
        this.rlMovieContainer = rlMovieContainer;
        this.seekBarContainer2 = seekBarContainer2;
        this.spCenter = spCenter;
        this.tvArCoreTips = tvArCoreTips;
        this.tvArLevelTips = tvArLevelTips;
        this.tvCameraTips = tvCameraTips;
        this.tvCollectTips = tvCollectTips;
        this.tvMontageNoFaceTip = tvMontageNoFaceTip;
        this.tvMontageSave = tvMontageSave;
        this.tvNoSupportVideo = tvNoSupportVideo;
        this.vAlbumMask = vAlbumMask;
        this.vArCoreClickBarrier = vArCoreClickBarrier;
        this.vBlackCover = vBlackCover;
        this.vBottomClickBarrier = vBottomClickBarrier;
        this.vLineNew = vLineNew;
        this.vpClickBarrier = vpClickBarrier;
        this.vsArCorePaint = vsArCorePaint;
        this.vsArHelp = vsArHelp;
        this.vsEditText = vsEditText;
        // vsFilterExplain is stored as a plain View, unlike the stub proxies assigned on either
        // side of it.
        this.vsFilterExplain = vsFilterExplain;
        this.vsLeftFreeCount = vsLeftFreeCount;
        this.vsLocation = vsLocation;
        this.vsMovieGuide = vsMovieGuide;
        // This is the last assignment. The constructor requests no rebind and sets no root tag, so
        // both are left to the subclass after this returns.
        this.vsPaidFilter = vsPaidFilter;
    }
}
