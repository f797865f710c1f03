package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the nearby places by the search text as it is typed.
 */
class SearchTextWatcher implements TextWatcher {
    final LocationSearchActivity activity;

    SearchTextWatcher(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The view model is bound after the listeners, so an edit before that is ignored.
        if (activity.viewModel != null) {
            activity.viewModel.filterWaypoints(s.toString());
        }
    }
}
