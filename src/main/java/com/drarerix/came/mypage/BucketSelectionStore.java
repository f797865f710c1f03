package com.drarerix.came.mypage;

import android.arch.lifecycle.MutableLiveData;

/**
 * The folder last chosen on an album page, kept for the next album page opened, e.g. the one that
 * replaces a puzzle photo.
 */
public final class BucketSelectionStore {

    private static final BucketSelectionStore INSTANCE = new BucketSelectionStore();

    private final MutableLiveData<BucketSelection> selection = new MutableLiveData<>();

    private BucketSelectionStore() {
    }

    public static BucketSelectionStore getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<BucketSelection> getSelection() {
        return selection;
    }
}
