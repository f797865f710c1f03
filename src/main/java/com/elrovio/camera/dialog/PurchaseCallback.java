/*
 * Turns BillingManager results into updates on the BaseArDialog it was built with. Each callback
 * reads or writes that dialog's fields (paidInfoDao, currentPaidInfo, priceCallback,
 * billingAvailable, arMaterial) and then shows a toast or a dialog, or applies the material. Both
 * restore callbacks hide the loading indicator before anything else. Result codes are plain ints,
 * and any code without a case does nothing beyond that.
 */
package com.elrovio.camera.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.PaidCategories;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.meitu.template.bean.ArMaterialPaidInfo;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.statistics.FbEventLogger;
import com.drarerix.came.statistics.StatisticsHelper;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import app.common.prefs.BetaTipsPrefs;
import common.data.sdk.AccountSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 控制购买的流程结果交互
 */

class PurchaseCallback implements BillingManager.BillingListener {

    /**
     * The one dialog shared by every callback. Callbacks change its state directly instead of
     * keeping their own.
     */
    final BaseArDialog dialog;

    PurchaseCallback(BaseArDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * On code 1, each stored paid-info record whose goods id is in goodsIdList is marked paid with
     * value 2 and saved. On code 0, a logged-in user with accounts enabled gets the account
     * restore dialog, and anyone else gets the restore-failed dialog.
     */
    @Override
    public void onRestoreAllFinished(int resultCode, List<String> goodsIdList) {
        dialog.hideLoading();
        switch (resultCode) {
            case 1:
                List<ArMaterialPaidInfo> paidInfoList = dialog.paidInfoDao.getPaidInfoList();

                // With no stored records the method stops here, so no toast appears even if ids
                // were restored.
                if (paidInfoList == null)
                    break;

                // The toast depends only on goodsIdList being non-empty, so it appears even when
                // no id matches a stored record.
                if (goodsIdList != null && goodsIdList.size() > 0) {
                    ToastUtil.show(dialog.context, R.string.purchases_restored);
                }

                if (goodsIdList != null)
                    for (String goodsId : goodsIdList) {
                        for (ArMaterialPaidInfo paidInfo : paidInfoList) {
                            // applyMaterial runs once per match, so two matching records apply the
                            // material twice. A goods id repeated in goodsIdList saves the same
                            // record again.
                            if (paidInfo.getGoodsId().equals(goodsId)) {
                                paidInfo.setIsPaid(2);
                                dialog.paidInfoDao.save(paidInfo);
                                dialog.applyMaterial();
                            }
                        }
                    }
                break;
            case 0:
                if (BetaTipsPrefs.isAccountEnabled(dialog.getContext()) && AccountSdk.isLoggedIn()) {
                    dialog.showAccountRestoreDialog();
                    return;
                }
                dialog.showRestoreFailedDialog();
                break;
            case 4:
                ToastUtil.show(dialog.context, R.string.restore_purchases_null_tip);
                break;
        }
    }


    /**
     * Clears billingAvailable on the dialog, tells priceCallback when one is set, then hides
     * loading.
     */
    @Override
    public void onSetupFailed() {
        dialog.billingAvailable = false;
        ToastUtil.show(dialog.context, R.string.google_play_setup_failure);
        if (dialog.priceCallback != null)
            dialog.priceCallback.onBillingUnavailable();
        dialog.hideLoading();
    }


    /**
     * Without a priceCallback the result is dropped. With code 1, only the price whose key equals
     * the current goods id is forwarded. If nothing matches, or currentPaidInfo is null, the
     * callback is never told anything.
     */
    @Override
    public void onPricesQueried(int resultCode, Map<String, String> priceMap) {
        if (dialog.priceCallback == null)
            return;

        switch (resultCode) {
            case 0:
                dialog.priceCallback.onPriceQueryFailed();
                break;
            case 1:
                if (dialog.currentPaidInfo != null && !TextUtils.isEmpty(dialog.currentPaidInfo.getGoodsId())) {
                    for (Map.Entry<String, String> entry : priceMap.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey()) && dialog.currentPaidInfo.getGoodsId().equals(entry.getKey())) {
                            dialog.priceCallback.onPriceLoaded(entry.getValue());
                        }
                    }
                }
                break;

        }
    }


    @Override
    public void onPurchaseFinished(int resultCode, int purchaseState) {
        switch (resultCode) {
            case 0:
                ToastUtil.show(dialog.context, R.string.purchasing_failure);
                break;
            case 1:
                dialog.notifyPurchaseResult(true);
                //点击购买成功统计
                ArAnalyAgent.onArPurchased(dialog.arMaterial, dialog.statisticsFrom);
                // On success, currentPaidInfo and arMaterial are dereferenced without a check, so
                // both must be set before a purchase starts. Paid categories also log an ARID
                // event and a purchase event with a fixed amount of 0.99.
                if (PaidCategories.isPaidCategory(dialog.currentPaidInfo.getCategoryNumber())) {
                    Map<String, Object> params = new HashMap<>(8);
                    params.put("ARID", dialog.arMaterial.getNumber());
                    StatisticsHelper.logEvent(dialog.context, PaidCategories.getEventName(dialog.currentPaidInfo.getCategoryNumber()), params);

                    Bundle bundle = new Bundle();
                    bundle.putString("CONTENT", PaidCategories.getContentName(dialog.currentPaidInfo.getCategoryNumber()));
                    bundle.putString("currency", "0.99");
                    FbEventLogger.logPurchase(dialog.context, "EVENT_NAME_PURCHASED", 0.99, bundle);
                }
                dialog.onPurchaseCompleted();
                break;
            case 2:
                dialog.notifyPurchaseResult(false);
                // The group number is sent only when arMaterial exists and the context is not an
                // ActivityCamera that hides groups; otherwise 0 is sent. The video flag is true
                // only for an ActivityCamera in video mode.
                Analytics.logArPurchase(dialog.arMaterial != null && (!(dialog.getContext() instanceof ActivityCamera) || !((ActivityCamera) dialog.getContext()).shouldHideGroup()) ? dialog.arMaterial.getGroupNumber() : 0, false, !(dialog.getContext() instanceof ActivityCamera) || !((ActivityCamera) dialog.getContext()).isVideoMode() ? false : true);
                break;
            case 6:
                com.meitu.template.widget.ToastUtil.show(R.string.web_net_error);
                break;
        }

    }


    @Override
    public void onRestoreFinished(int resultCode) {
        dialog.hideLoading();
        switch (resultCode) {
            case 1:
                // The record is reloaded by number so isPaid reflects what the restore stored. The
                // in-memory object would still hold its old value. currentPaidInfo must be
                // non-null here.
                dialog.currentPaidInfo = dialog.paidInfoDao.loadPaidInfo(dialog.currentPaidInfo.getNumber());
                if (dialog.currentPaidInfo.getIsPaid() == 2) {
                    dialog.applyMaterial();
                    ToastUtil.show(dialog.context, R.string.purchases_restored);
                } else {
                    ToastUtil.show(dialog.context, R.string.restore_purchases_null_tip);
                }
                break;
            case 0:
                if (BetaTipsPrefs.isAccountEnabled(dialog.getContext()) && AccountSdk.isLoggedIn()) {
                    dialog.showAccountRestoreDialog();
                    return;
                }
                dialog.showRestoreFailedDialog();
                break;
            case 5:
                ToastUtil.show(dialog.context, R.string.wait);
                break;
            case 4:
                ToastUtil.show(dialog.context, R.string.restore_purchases_null_tip);
                break;
            case 6:
                com.meitu.template.widget.ToastUtil.show(R.string.web_net_error);
                break;
        }
    }

}
