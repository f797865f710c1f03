/*
 * Unlock dialog for AR materials, styled one way for materials in an IP group and another way for
 * the rest. The constructor classifies the material, picks a background colour and loads its group
 * from the database. inflateLayout then binds the data-bound layout and sets visibility, colours
 * and layout ratios from that classification and from billing preferences. Once the material is
 * unlocked, it is either downloaded in the background with the dialog closed, or applied at once.
 */
package com.elrovio.camera.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elrovio.camera.PaidCategories;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.meitu.template.bean.ArMaterial;
import com.meitu.template.bean.ArMaterialGroup;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.SanrioPurchaseBinding;

import common.data.prefs.BillingPrefs;

import java.util.HashMap;

public class IpPurchaseDialog extends BaseArDialog implements View.OnClickListener {

    private static final String DEFAULT_IP_COLOR = "#F9E1E5";
    /**
     * Holds either the material's own colour code or the fixed default; inflateLayout applies it
     * only when it is non-empty.
     */
    private String ipColorCode;
    SanrioPurchaseBinding binding;
    private int groupNumber;
    private boolean isIpMaterial;
    private ArMaterialGroup materialGroup;
    private boolean rewardedVisible;
    private boolean showBannerStats;
    private boolean subscribeClicked;

    public IpPurchaseDialog(Context context, RecyclerView.Adapter adapter, ArMaterial material,
                            boolean showBannerStats, String entryType) {
        super(context, adapter, material.getArMaterialPaidInfoNumber(), material.getNumber(), entryType);
        isIpMaterial = PaidCategories.isIpGroup(material.getGroupNumber());
        ipColorCode = isIpMaterial ? material.getIpColorCode() : DEFAULT_IP_COLOR;
        groupNumber = material.getGroupNumber();
        // The group lookup may yield null; both uses below check for that before reading the
        // group's logo or ad slot.
        materialGroup = com.meitu.room.database.DBHelper.getArMaterialGroup(context, groupNumber);
        this.showBannerStats = showBannerStats;
    }

    @Override
    protected boolean isCloseVisible() {
        return binding.ivClose != null && binding.ivClose.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    protected void reportBannerStats() {
        // Logs only when the dialog was opened with banner stats enabled, sending a fixed amount
        // and this dialog's paid-info number.
        if (showBannerStats) {
            // banner数据上报
            HashMap<String, String> map = new HashMap(4);
            map.put("金额", "0.99");
            map.put("ID", String.valueOf(getPaidInfoNumber()));
            Analytics.logEventWithParams("home_banner_IP_buy_ad", map);
        }
    }

    /**
     * Fills a resource template by text replacement. With three materials and price "$0.99", every
     * "x" becomes "3" and every "¥" becomes "$0.99", since String.replace substitutes all
     * occurrences; a single material uses the other template and replaces only the price.
     */
    void updatePriceText(String price) {
        String content;
        if (materialList.size() > 1) {
            content = context.getString(R.string.buy_ar_more_than_one);
            content = content.replace("x", String.valueOf(materialList.size()));
            content = content.replace("¥", price);
            binding.aftvPurchase.setText(content);
        } else {
            content = context.getString(R.string.buy_ar_just_one);
            content = content.replace("¥", price);
            binding.aftvPurchase.setText(content);
        }
    }

    @Override
    protected String getButtonText() {
        // Non-IP materials use the generic id, and an IP group with a logo supplies its own ad
        // slot id. Other IP groups get the IP id, except one group number that gets a separate
        // one.
        if (!isIpMaterial) {
            return getContext()
                    .getString(R.string.ar_unlock_ad_id);
        }
        if (materialGroup != null && !TextUtils.isEmpty(materialGroup.getIpLogo())) {
            return materialGroup.getAdSlotId();
        }
        return groupNumber != 510028 ?
                getContext().getString(R.string.ip_unlock_ad_id)
                : getContext().getString(R.string.ip_special_unlock_ad_id);
    }

    @Override
    protected void setRewardedState(boolean enable) {
        // Stored for the rewarded-video click; the button stays clickable whether or not the video
        // is ready.
        rewardedVisible = enable;
        if (enable) {
            binding.pbRvideo.setVisibility(View.INVISIBLE);
            binding.ivRvideoPlay.setVisibility(View.VISIBLE);
        } else {
            binding.pbRvideo.setVisibility(View.VISIBLE);
            binding.ivRvideoPlay.setVisibility(View.GONE);
        }
        binding.rlRvideo.setClickable(true);
    }

    @Override
    protected ViewStateListener createViewListener() {
        return new IpViewStateHandler(this);
    }

    @Override
    protected DownloadListener createDownloadListener() {
        return new ArDownloadListener(this);
    }

    @Override
    protected PurchaseStateListener createPurchaseListener() {
        return new IpPurchaseStateUpdater(this);
    }

    @Override
    protected void inflateLayout() {
        Log.d("iSDK:", "ShowDialog");
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ar_sanrio_purchase_layout, null, false);
        setContentView(binding.getRoot());
        // A non-IP dialog hides the title image. An IP group with a logo shows it through Glide,
        // and one without a logo keeps the layout's visibility.
        if (!isIpMaterial) {
            binding.ivTitleBg.setVisibility(View.GONE);
        } else {
            if (materialGroup != null && !TextUtils.isEmpty(materialGroup.getIpLogo())) {
                binding.ivTitleBg.setVisibility(View.VISIBLE);
                Glide.with(context).load(materialGroup.getIpLogo()).into(binding.ivTitleBg);
            }
        }
        RatioRelativeLayout.LayoutParams firstLayoutParams;
        RatioRelativeLayout.LayoutParams secondLayoutParams;
        binding.rlPurchase.setEnabled(false);
        binding.ivClose.setOnClickListener(this);
        binding.rlSubscribe.setOnClickListener(this);
        binding.rlPurchase.setOnClickListener(this);
        // When in-app purchase is hidden and unlocking is enabled, only the rewarded-video route
        // is offered, with matching text.
        if (BillingPrefs.isIapHidden() && BillingPrefs.isUnlockEnabled()) {
            binding.rlPurchase.setVisibility(View.GONE);
            binding.aftvRvideo.setText(R.string.sub_watch_video_to_unlocl);
        }
        binding.rlRvideo.setOnClickListener(this);
        binding.ptvRestore.setOnClickListener(this);
        if (!TextUtils.isEmpty(ipColorCode)) {
            // Color.parseColor throws IllegalArgumentException for a code it cannot parse, so a
            // malformed colour from the material stops inflation here.
            binding.rootView.setBackgroundColor(Color.parseColor(ipColorCode));
        }
        pointRecyclerView = binding.rvPoint;
        infoRecyclerView = binding.crvInappInfo;
        viewPager = binding.infiniteViewPager;
        firstLayoutParams = (RatioRelativeLayout.LayoutParams) binding.flCover.getLayoutParams();
        secondLayoutParams = (RatioRelativeLayout.LayoutParams) binding.llIap.getLayoutParams();
        // Both branches size the cover by heightRatio and place the purchase block by
        // topMarginRatio. IP materials get 230 and 325, with subscription hidden and the solid
        // white-text purchase style. Others get 150 and 429, showing subscription when it is
        // enabled and otherwise using that same solid style.
        if (isIpMaterial) {
            secondLayoutParams.topMarginRatio = 325F;
            binding.rlSubscribe.setVisibility(View.GONE);
            binding.rlPurchase.setBackgroundResource(R.drawable.ar_iap_dialog_solid_bg_sel);
            binding.pbPurchase.setIndeterminateDrawable(getContext().getResources()
                    .getDrawable(R.drawable.progress_ar_purchase_loading_white));
            binding.aftvPurchase.setTextColor(Color.WHITE);
            firstLayoutParams.heightRatio = 230F;
        } else {
            if (BillingPrefs.isSubscriptionEnabled()) {
                binding.rlSubscribe.setVisibility(View.VISIBLE);
            } else {
                binding.rlSubscribe.setVisibility(View.GONE);
                binding.aftvPurchase.setTextColor(Color.WHITE);
                binding.rlPurchase.setBackgroundResource(R.drawable.ar_iap_dialog_solid_bg_sel);
            }
            firstLayoutParams.heightRatio = 150F;
            secondLayoutParams.topMarginRatio = 429F;
        }
        // An empty price removes the "¥" placeholder, so the label can show before any price is
        // loaded.
        updatePriceText("");
        initData();
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                closeDialog();
                break;
            case R.id.rl_subscribe:
                subscribeClicked = true;
                subscribe();
                break;
            case R.id.rl_purchase:
                purchase();
                break;
            case R.id.rl_rvideo:
                playRewardedVideo(rewardedVisible);
                break;
            case R.id.ptv_restore:
                restorePurchase();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUnlocked() {
        // A needed download starts in the background and the dialog closes at once;
        // ArDownloadListener then applies the material if the download manager reports it
        // downloaded.
        if (needDownload()) {
            startDownload(false);
            dismiss();
        } else {
            applyMaterial();
        }
    }
}
