/*
 * Builds a promotion dialog from the item's config, with the item itself as the action listener,
 * and shows it on the given activity. It then stores the current time in item.startTime. The
 * item's positive and negative click handlers subtract that time from the click time to measure
 * how long the dialog stayed open.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.app.Activity;

import com.drarerix.came.widget.dialog.PromotionDialog;

class DialogShowTask implements Runnable {
    final PromotionItem item;
    final Activity activity;

    DialogShowTask(PromotionItem item, Activity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void run() {
        PromotionDialog.Builder builder = new PromotionDialog.Builder();
        PromotionDialog dialog = builder.setSubtitle(item.config.getSubtitle(activity))
                .setButtonText(item.config.getButtonText(activity))
                .setIcon(item.config.getIconRes())
                .setListener(item)
                .setLabel(item.config.getLabel())
                .setRequiresNetwork(item.requiresNetwork)
                .setHint(item.config.getHint())
                .setActivity(activity)
                .setExperimentCode(item.config.getExperimentCode())
                .setNegativeText(item.config.getNegativeText())
                .build(activity);

        dialog.show();
        dialog.onShown();

        // Set after show(), so the measured stay runs from display, not from building the dialog.
        item.startTime = System.currentTimeMillis();

        final String tag = "" + item.config.getExperimentCode();
    }
}
