package com.elrovio.camera.beauty;

import com.meitu.template.bean.Filter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.MovieBlurListFragment;

import app.common.prefs.AppPrefs;

/**
 * Carries the blur list's choices to the movie effect: slider moves show at once and are kept
 * when the slider is let go (mode 1 blur, 2 light); a chosen light becomes the effect's light.
 */
class BlurListListenerAdapter implements MovieBlurListFragment.BlurListListener {

    private static final int MODE_BLUR = 1;

    final MovieActivity activity;

    BlurListListenerAdapter(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekProgress(int mode, int progress) {
        activity.presenter.setProgress(mode, progress);
    }

    @Override
    public void onSeekStop(int mode, int progress) {
        activity.presenter.setProgress(mode, progress);
        if (mode == MODE_BLUR) {
            AppPrefs.setMovieBlurProgress(activity, progress);
        } else {
            AppPrefs.setMovieLightProgress(activity, progress);
        }
    }

    @Override
    public void onLightSelected(Filter light) {
        if (light != null && light.getFilterId() != null) {
            activity.presenter.setFaculaType(light.getFilterId());
        }
        activity.presenter.applyMovieFilter(light, true);
    }
}
