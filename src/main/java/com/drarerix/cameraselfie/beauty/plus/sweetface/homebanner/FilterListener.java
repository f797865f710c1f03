/*
 * Receives filter events, each tagged with a category: selection, change, application with or
 * without a level and first-to-tab flag, cancellation and reset.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import com.meitu.template.bean.Filter;

public interface FilterListener {
    void onFilterSelected(int category, Filter filter);

    void onFilterChanged(int category, Filter filter);

    void onFilterApplied(int category, Filter filter);

    void onFilterAppliedWithLevel(int category, Filter filter, int level, boolean firstToTheTab);

    void onFilterCancel();

    void onFilterReset();
}
