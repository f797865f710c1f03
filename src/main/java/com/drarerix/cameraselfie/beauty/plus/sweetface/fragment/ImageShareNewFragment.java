/*
 * Shows the post-save share sheet: it inflates its layout, sets up the share-platform list and the
 * title and buttons by shareType, and wires the next, home and close buttons. The default ad is
 * shown only when the device is offline or the user is subscribed. A ShareLinkAnimator is built
 * only when the host is SelfieConfirmActivity or MainActivityBeauty, with a different panel and
 * layout for each. While that panel is expanded or animating, dismiss collapses it or does nothing
 * instead of closing the sheet. Share types 9 and 5 are special modes that get no fragment exit
 * animation and use the base class's exit animation fields instead.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.beautymain.utils.ShareGuideManager;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.statistics.StatisticsHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseShareFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ShareNewFragmentBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.MainClass;

import app.common.share.ShareLinkAnimator;
import core.image.common.AiSupportChecker;
import common.data.prefs.BillingPrefs;

public class ImageShareNewFragment extends BaseShareFragment implements View.OnClickListener {
    public static final String TAG = "BaseShareFragment";

    ShareNewFragmentBinding binding;

    private ShareLinkAnimator shareLinkAnimator;
    private View shareLinkProcessView;
    private View shareLinkContainer;

    public static ImageShareNewFragment newInstance(Bundle bundle) {
        ImageShareNewFragment fragment = new ImageShareNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Share types 9 and 5 are the special modes that skip the fragment exit animation and set the
     * base exit animation fields in onViewCreated.
     */
    private boolean isSpecialMode() {
        return shareType == 9 || shareType == 5;
    }
    /**
     * The source label depends on the host activity type. Any other host logs an empty label.
     */
    private void reportShareIconShow() {
        Analytics.logEvent("HDshare_icon","来源",(getActivity() instanceof SelfieConfirmActivity)?"自拍保存分享页":((getActivity() instanceof MainActivityBeauty)?"美颜保存分享页":""));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onShareLinkVisible(boolean show) {
        if (shareLinkAnimator != null) {
            shareLinkAnimator.setActive(show);
            if (show) {
                if (getActivity() instanceof MainActivityBeauty) {
                    binding.rlBottom.setVisibility(View.GONE);
                    shareLinkProcessView.setVisibility(View.GONE);
                    shareLinkContainer.setVisibility(View.VISIBLE);
                } else if (getActivity() instanceof SelfieConfirmActivity) {
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    shareLinkProcessView.setVisibility(View.VISIBLE);
                    shareLinkContainer.setVisibility(View.GONE);
                    // For the selfie host the ad frame is placed below the share-link process
                    // view, which was just made visible.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.flAd.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.share_link_process_view);
                }
                reportShareIconShow();
            }
        }
    }

    @Override
    public void dismiss() {
        if (shareLinkAnimator != null) {
            if (shareLinkAnimator.isExpanded()) {
                shareLinkAnimator.collapse();
                return;
            } else if (shareLinkAnimator.isAnimating()) {
                return;
            }
        }
        super.dismiss();
    }

    @Override
    public void gotoBilling(String from) {
        SubscribeActivity.startWithSource(mActivity, from);
    }


    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.btn_dismiss:
                dismiss();
                break;
            // Type 16 logs its own event. For unsubscribed users with unlock enabled on a device
            // that passes AiSupportChecker, the unlock state is refreshed before goNext. Event
            // "501" is logged on both the next and home paths.
            case R.id.pv_next:
                if (shareType == 16) {
                    Analytics.logEvent("puzzle_save_share_cont");
                } else {
                    Analytics.logEvent("ad_save_beautify_continue");
                    StatisticsHelper.logEvent(mActivity,"ad_save_beautify_continue");
                }

                if (!BillingPrefs.isSubscribed()) {
                    if (BillingPrefs.isUnlockEnabled()) {
                        boolean base = false;
                        if (AiSupportChecker.isSupported()) {
                            base = true;
                        }
                        if (base) {
                            UnlockManager.getInstance().refresh();
                        }
                    }
                }
                Analytics.logEvent("501");
                goNext();
                break;
            case R.id.pv_home:
                if (shareType == 16) {
                    Analytics.logEvent("puzzle_save_share_back");
                }
                Analytics.logEvent("501");
                goHome();
                break;
        }
    }

    //重写里面所有出场和入场动画
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        //特殊模式没有退出动画
        if (isSpecialMode() && !enter) {
            return null;
        }
        int animId = enter ? R.anim.beauty_bottom_menu_up : R.anim.beauty_bottom_menu_down;
        Animation animation = AnimationUtils.loadAnimation(mActivity, animId);
        return animation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated and onShareLinkVisible reach views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.share_new_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isAppUnlockOK = false;
        if (mActivity != null && mActivity instanceof BaseActivity) {
            isAppUnlockOK = ((BaseActivity) mActivity).isUnlocked();
        }
        if (showAdIcon && !isAppUnlockOK) {
            StatisticsHelper.logEvent(mActivity,"ad_selfie_save_icon_show",null);
            Analytics.logEventWithParams("ad_selfie_save_icon_show",null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For special modes, the base class's animation container and exit animation are set here.
        if (isSpecialMode()) {
            animContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
            exitAnimId = R.anim.beauty_bottom_menu_down;
        }
        setupView(binding.rvSharePlatform);
        // The default ad view is set up only when the network is down or the user is subscribed.
        if (NetworkUtil.isNetworkAvailable(mActivity) && !BillingPrefs.isSubscribed()) {
            // 有网络且未订阅时不显示默认广告
        } else {
            setupView(binding.rlDefaultAd);
        }
        binding.ivDismiss.setOnClickListener(this);
        binding.btnDismiss.setOnClickListener(this);
        // The title and the next/home buttons appear only for share types 3 and 16.
        if (shareType == 3 || shareType == 16) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.llButtonContainer.setVisibility(View.VISIBLE);
        }else {
            binding.tvTitle.setVisibility(View.GONE);
            binding.llButtonContainer.setVisibility(View.GONE);
        }
        binding.pvNext.setOnClickListener(this);
        binding.pvHome.setOnClickListener(this);

        // The guide is reset whenever the image was saved and the guide is requested, but it is
        // shown only for type 3.
        if (saved && showGuide) {
            ShareGuideManager.getInstance().reset();
            if (shareType == 3) {
                ShareGuideManager.getInstance().show(mActivity);
            }
        }
        shareLinkProcessView = view.findViewById(R.id.share_link_process_view);
        shareLinkContainer = view.findViewById(R.id.share_link_container);
        // The animator type and the view it drives depend on the host. Other hosts get no
        // animator, so dismiss and onShareLinkVisible skip their panel logic.
        if (getActivity() instanceof SelfieConfirmActivity) {
            shareLinkAnimator = new ShareLinkAnimator(shareLinkProcessView, true);
            shareLinkAnimator.setType(4);
        } else if (getActivity() instanceof MainActivityBeauty) {
            shareLinkAnimator = new ShareLinkAnimator(shareLinkContainer, true);
            shareLinkAnimator.setType(3);
        }

        if (shareLinkAnimator != null) {
            shareLinkAnimator.setCallback(new ImageShareCallback(this));
            // Both listeners call super.dismiss directly, bypassing this class's dismiss and its
            // expanded and animating checks.
            shareLinkAnimator.setOnCloseListener(() -> { ImageShareNewFragment.super.dismiss(); });
            shareLinkAnimator.setOnFinishListener(() -> { ImageShareNewFragment.super.dismiss(); });
        }

        MainClass.showNativeWithNameView("native_demo", getActivity(), "fl_ad");
    }

    @Override
    public void release() {
        super.release();
    }
}
