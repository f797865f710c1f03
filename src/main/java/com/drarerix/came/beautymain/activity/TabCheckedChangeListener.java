/*
 * Acts only when a button becomes checked and both tab fragments exist. Comparing the button with
 * the two radios decides which fragment is shown; any other button hides both. Every hide and show
 * goes into one fragment transaction.
 */
package com.drarerix.came.beautymain.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;

/**
 * The tab buttons of the editor: the checked one shows its tools and hides the other tab's.
 */
class TabCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivityBeauty activity;

    TabCheckedChangeListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button losing its check also fires this listener; returning here keeps a switch to
        // one transaction.
        if (!isChecked || activity.baseTabFragment == null || activity.advanceTabFragment == null) {
            return;
        }
        boolean base = buttonView == activity.baseEditRadio;
        boolean advance = buttonView == activity.advanceEditRadio;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (base) {
            transaction.hide(activity.advanceTabFragment).show(activity.baseTabFragment);
        } else if (advance) {
            transaction.hide(activity.baseTabFragment).show(activity.advanceTabFragment);
        } else {
            transaction.hide(activity.baseTabFragment).hide(activity.advanceTabFragment);
        }
        // commitAllowingStateLoss does not throw when the activity's state has already been saved,
        // but the tab change may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }
}
