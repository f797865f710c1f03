package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

public interface ItemClickListener {
    /**
     * position is the Integer the adapter stores in the item view's tag.
     */
    void onItemClick(int position);

    /**
     * A long press on a sponsored cell asks for the ad feedback dialog.
     */
    void onItemLongClick(int position);
}
