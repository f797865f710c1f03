package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.util.SparseIntArray;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.meitu.template.bean.Filter;

/**
 * The movie effect screen: a photo given a cinematic look (blur and light spots, with a filter)
 * and saved.
 */
public interface MovieContract {

    interface MovieView {
        /** Tells whether the screen is busy; while busy, taps are queued. */
        void setControlsEnabled(boolean enabled);

        void showLoading();

        /** The photo is ready to be shown. */
        void onPreparing();

        void setResultBitmap(Bitmap bitmap);

        void setFilterPreview(Bitmap bitmap);

        void setLoading(boolean loading);

        void onSaveComplete();

        void onSaveFailed();

        void onSaveResult(SelfiePhotoData data, boolean canEdit, boolean existMagicCatFaces, SaveResult saveResult);

        void exitOrShare();

        /** A cancelled save leaves nothing queued. */
        void resetPending();

        void onSkinReset(String effectMsg);

        void onExit();
    }

    interface Presenter {
        /** False when there is no photo to work on. */
        boolean onCreate();

        void start();

        boolean isProcessing();

        SelfiePhotoData getPhotoData();

        void setMovieConfig(SparseIntArray config);

        /** Sets the strength of one mode (1 blur, 2 light) and shows the effect. */
        void setProgress(int mode, int progress);

        void applyMovieFilter(Filter filter, boolean render);

        void setFaculaType(int type);

        int getMode();

        boolean hasEffect();

        /** The effect shown in the unlock dialog. */
        Bitmap getBlurInfo();

        void save(int action);

        void saveOriginal();

        boolean isSaving();

        void setCancelled(boolean cancelled);

        void release();
    }
}
