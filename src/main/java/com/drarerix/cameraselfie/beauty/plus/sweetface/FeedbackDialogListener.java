package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.came.billing.activity.SubscribeActivity;

/**
 * Actions of the feedback dialog of a home banner ad. "Not interested" and "report" take the ad's
 * cell back to its unexposed state and redraw it, and "report" sends the banner snapshot taken when
 * the dialog opened as feedback; "subscribe" opens the subscription page, which removes ads.
 */
class FeedbackDialogListener {
    final ActivityHomeGroupB group;
    final int position;

    FeedbackDialogListener(ActivityHomeGroupB group, int position) {
        this.group = group;
        this.position = position;
    }

    void onNotInterested() {
        group.refreshBannerItem(position);
    }

    void onReport() {
        group.viewModel.requestBanners();
        group.refreshBannerItem(position);
    }

    void onSubscribe(String source) {
        SubscribeActivity.startWithSource(group.activity, source);
    }
}
