/*
 * Callbacks for filter UI updates. Every method except onFilterPreview is marked @UiThread, so
 * those are meant to be called on the main thread; onFilterPreview carries no such mark.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.support.annotation.UiThread;

import com.meitu.template.bean.Filter;

public interface FilterUiCallback {
    @UiThread
    void onReset();
    @UiThread
    void onRangeChanged(int min, int max);
    @UiThread
    void onIndexSelected(int index);
    @UiThread
    void onProgressUpdate(int index, int progress);

    @UiThread
    void onFilterUpdate(int categoryId, Filter filter, int level, boolean isLongPressEnable);
    void onFilterPreview(Filter filter);
}
