/*
 * Passes rating-dialog events from a ConfirmDialogTask on to the caller's listener when one was
 * given.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.content.Context;

import com.drarerix.came.widget.dialog.RatingDialog;

import java.util.HashMap;
import java.util.Map;

class DialogCallback implements RatingDialog.OnRateListener {
    final ConfirmDialogTask task;

    DialogCallback(ConfirmDialogTask task) {
        this.task = task;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onRate(Context context, int grade) {
        // Setting the count to 2 puts it at or above PromotionConfig.minShowCount (1), so
        // PromotionItem.canShow returns false for this key variant afterwards.
        task.item.writeDisplayCount(context, 2, task.flag);
        Map<String, String> configParams = new HashMap<>(4);
        configParams.put("实验abcode", "" + task.item.config.getExperimentCode());
        configParams.put("分数", "" + (grade + 1));
        if (task.callback != null) {
            task.callback.onRate(context, grade);
        }
    }

    @Override
    public void onCancel() {
        final String tag = "" + task.item.config.getExperimentCode();
        if (task.callback != null) {
            task.callback.onCancel();
        }
    }
}
