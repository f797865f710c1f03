package com.drarerix.came.beautymain.activity;

import android.content.Context;

import com.drarerix.came.beautymain.viewmodel.BeautyMainViewModel;
import com.drarerix.came.util.LinkOpener;
import com.drarerix.came.widget.dialog.RatingDialog;

/**
 * The rating promotion of the editor: a good rating (four or five stars) opens the app's store
 * page; the promotion is then done.
 */
class PromotionItemCallback implements RatingDialog.OnRateListener {
    private static final int GOOD_GRADE = 3;

    final MainActivityBeauty activity;
    final BeautyMainViewModel.PromotionEvent event;

    PromotionItemCallback(MainActivityBeauty activity, BeautyMainViewModel.PromotionEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onRate(Context context, int grade) {
        if (grade >= GOOD_GRADE) {
            LinkOpener.openStorePage(context, "beauty_rating");
        }
        activity.beautyViewModel.getPromotionEvent().setValue(null);
    }

    @Override
    public void onCancel() {
        activity.beautyViewModel.getPromotionEvent().setValue(null);
    }
}
