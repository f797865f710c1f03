/*
 * Posted action that asks the fragment's adapter to scroll to the selected position; it does
 * nothing while the adapter is still null.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

class MovieEffectSelectRunnable implements Runnable {
    final MovieEffectFragment fragment;

    MovieEffectSelectRunnable(MovieEffectFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.adapter.scrollToSelected(fragment.getSelectedPosition());
        }
    }
}
