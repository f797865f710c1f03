package com.drarerix.came.beautymain.activity;

import android.content.Context;

import com.drarerix.came.util.LinkOpener;
import com.drarerix.came.widget.dialog.RatingDialog;

/**
 * The score dialog after saving: a good score (four or five stars) opens the app's store page.
 * showFreeStoreVisible and showWithoutAd are what the dialog was opened with.
 */
class ScoreDialogListener implements RatingDialog.OnRateListener {
    private static final int GOOD_GRADE = 3;

    final MainActivityBeauty activity;
    final boolean showFreeStoreVisible;
    final boolean showWithoutAd;

    ScoreDialogListener(MainActivityBeauty activity, boolean showFreeStoreVisible, boolean showWithoutAd) {
        this.activity = activity;
        this.showFreeStoreVisible = showFreeStoreVisible;
        this.showWithoutAd = showWithoutAd;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onRate(Context context, int grade) {
        if (grade >= GOOD_GRADE) {
            LinkOpener.openStorePage(context, "beauty_score");
        }
    }

    @Override
    public void onCancel() {
    }
}
