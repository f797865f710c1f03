package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

/**
 * Told when a sponsored cell is bound before its content is ready. No ad network is present, so
 * the app's own texts are the content: the cell is refreshed at once with a partial rebind.
 */
class BusinessBannerListener {
    final HomeBannerAdapter adapter;

    BusinessBannerListener(HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    void onBannerLoaded(int position) {
        adapter.notifyItemChanged(position, HomeBannerAdapter.PAYLOAD_UPDATE);
    }
}
