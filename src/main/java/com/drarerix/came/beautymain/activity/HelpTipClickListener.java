package com.drarerix.came.beautymain.activity;

import android.view.View;

/**
 * A tap on the help tip puts it away and opens the help page.
 */
class HelpTipClickListener implements View.OnClickListener {
    final MainActivityBeauty activity;

    HelpTipClickListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.helpTipAnimator != null) {
            activity.helpTipAnimator.stopTips();
            activity.helpTipAnimator.setVisibility(View.GONE);
        }
        activity.openHelpPage(0);
    }
}
