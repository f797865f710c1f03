/*
 * Builds and shows a rating dialog for one promotion item, and is meant to run as a posted
 * Runnable. The dialog's title, content, style, network requirement and positive text come from
 * the item's config. A DialogCallback wrapping this task receives the dialog's events. Just before
 * showing, the stored display count for the chosen key variant goes up by one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.app.Dialog;
import android.content.Context;

import com.drarerix.came.widget.dialog.RatingDialog;

class ConfirmDialogTask implements Runnable {
    final PromotionItem item;
    final Context context;
    final RatingDialog.OnRateListener callback;
    final boolean flag;

    ConfirmDialogTask(PromotionItem item, Context context, boolean flag, RatingDialog.OnRateListener callback) {
        this.item = item;
        this.context = context;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        RatingDialog.Builder builder = new RatingDialog.Builder();
        Dialog dialog = builder.setTitle(item.config.getTitle(context))
                .setContent(item.config.getContent(context))
                .setStyle(item.config.getStyleRes())
                .setRequiresNetwork(item.requiresNetwork)
                .setPositiveText(item.config.getPositiveText())
                .setListener(new DialogCallback(this))
                .build(context);
        // flag picks the score key with or without the beauty suffix, and the same flag is used to
        // write back, so the two counters stay apart.
        final int showCount = item.getDisplayCount(context, flag);
        item.writeDisplayCount(context, showCount + 1, flag);
        dialog.show();
        final String tag = "" + item.config.getExperimentCode();
    }
}
