package com.drarerix.came.mypage;

/**
 * What the album page's dialogs and panels ask of the page: read the album again, reset it, and
 * open the subscription page from a given origin.
 */
public interface AlbumPageListener {
    void onRefresh();

    void onPageReset();

    void onSubscribeRequest(String origin);
}
