package com.elrovio.camera.beauty;

import com.drarerix.came.widget.SaveLoadingView;

/**
 * When the save ring has filled, the movie screen goes on as after a save.
 */
class SaveLoadingListener implements SaveLoadingView.OnLoadingListener {

    final MovieActivity activity;

    SaveLoadingListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete() {
        activity.setLoading(false);
    }
}
