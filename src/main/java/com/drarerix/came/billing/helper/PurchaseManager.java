package com.drarerix.came.billing.helper;

import android.content.Context;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.template.bean.ArMaterialPaidInfo;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.billing.bean.RestoredPurchases;
import com.drarerix.came.billing.bean.SubInfo;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.util.DialogUtil;

import common.data.prefs.BillingPrefs;
import store.material.db.dao.ArMaterialDao;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The purchase kept on this device: cleared when the user is found unpaid, reported to the
 * subscription server when the store sold one, and checked before a stored record is kept; the
 * AR materials' paid records take the products a restore gave back.
 */
public final class PurchaseManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Hears the product ids of the items a restore found, or that the restore failed.
     */
    public interface RestoreListener {
        void onRestoreSuccess(List<String> productIds);

        void onFailure();
    }

    public PurchaseManager() {
    }

    /**
     * Marks paid every stored AR paid record whose product the store gave back.
     */
    public void saveRestoredPurchases(Context context, RestoredPurchases purchases) {
        List<String> productIds = purchases.getProductIds();
        if (productIds == null) {
            return;
        }
        ArMaterialDao dao = ArMaterialDao.getInstance(context);
        for (ArMaterialPaidInfo paidInfo : dao.getPaidInfoList()) {
            if (productIds.contains(paidInfo.getGoodsId())) {
                paidInfo.setIsPaid(2);
                dao.save(paidInfo);
            }
        }
    }

    /**
     * Forgets the saved purchase, so the user counts as unpaid until a purchase is found again.
     */
    public static void reset() {
        BillingPrefs.setSubscribedProductId("");
        BillingPrefs.setPurchaseToken("");
        BillingPrefs.setExpiryTime(BaseApplication.getApplication(), 0L);
    }

    /**
     * Sends the purchase to the subscription server. The answer is not needed here.
     */
    public static void reportPurchase(String productId, String token, String type) {
        FormBody body = new FormBody.Builder()
                .add("product_id", productId == null ? "" : productId)
                .add("token", token == null ? "" : token)
                .add("type", type)
                .build();
        Request request;
        try {
            request = new Request.Builder()
                    .url(DialogUtil.getServerHost(BaseApplication.getApplication()) + "/subscription/report")
                    .post(body)
                    .build();
        } catch (IllegalArgumentException e) {
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /**
     * A record without product or token is invalid. With verify, the server is asked too, and a
     * subscription whose expiry has passed is invalid; no answer keeps the record.
     */
    public static boolean isInvalid(PurchaseRecord record, boolean verify) throws IOException {
        if (TextUtils.isEmpty(record.getProductId()) || TextUtils.isEmpty(record.getPurchaseToken())) {
            return true;
        }
        if (!verify) {
            return false;
        }
        SubInfo info = BillingQuery.fetchSubscription(record.getProductId(), record.getPurchaseToken(), true);
        return info != null && !TextUtils.isEmpty(info.getExpiryTimeMillis())
                && Long.parseLong(info.getExpiryTimeMillis()) < System.currentTimeMillis();
    }
}
