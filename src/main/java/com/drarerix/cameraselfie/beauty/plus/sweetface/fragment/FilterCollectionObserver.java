/*
 * Sets the collected state of the observed filter on BeautyFilterEffectNewFragment. The collection
 * layout is hidden for filter id 0 and shown otherwise. The filter counts as collected if its id
 * appears in the colon-separated list from EnvPrefs. If it does not, the filter's own isCollection
 * value of 1 decides.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.meitu.library.application.BaseApplication;
import com.meitu.template.bean.Filter;
import com.drarerix.came.util.common.PenIdParser;

import framework.common.prefs.EnvPrefs;

class FilterCollectionObserver implements Observer<Filter> {
    final BeautyFilterEffectNewFragment fragment;

    FilterCollectionObserver(BeautyFilterEffectNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Filter filter) {
        if(filter != null) {
            fragment.binding.collectionLayout.setVisibility(filter.getFilterId() == 0 ? View.GONE : View.VISIBLE);
            // For example, "3:17:" splits into "3" and "17"; String.split drops trailing empty
            // parts. Empty middle parts such as in "3::17" are skipped by the check below.
            String[] mCollectionIds = EnvPrefs.getCollectedFilterIds(BaseApplication.getApplication()).split(":");
            for (int i = 0; i < mCollectionIds.length; i++) {
                if (mCollectionIds[i] == null || mCollectionIds[i].isEmpty()) {
                    continue;
                }

                // Each entry is parsed with 0 as the default value and compared with the filter's
                // id.
                if (PenIdParser.parseInt(mCollectionIds[i], 0) == filter.getFilterId()) {
                    fragment.setCollected(true);
                    // The first match ends the scan; the filter's own isCollection field is not
                    // consulted.
                    return;
                }
            }
            fragment.setCollected(filter.getIsCollection() == 1);
        }
    }
}
