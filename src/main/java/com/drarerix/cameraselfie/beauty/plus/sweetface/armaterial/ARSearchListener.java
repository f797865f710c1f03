package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

/**
 * The host of the AR search panel. The panel's state is 1 while the user searches and 2 once a
 * material was chosen.
 */
public interface ARSearchListener {
    int getState();

    void setState(int state);

    void onSearchFocused();

    void onSearchResult();

    void onCancel();

    void onDismiss();

    void onHidden();
}
