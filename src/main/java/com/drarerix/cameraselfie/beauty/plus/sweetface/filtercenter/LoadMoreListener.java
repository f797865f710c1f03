/*
 * Callback that LoadMoreRecyclerView invokes when scrolling settles on its last item.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

public interface LoadMoreListener {
    void onLoadMore();
}
