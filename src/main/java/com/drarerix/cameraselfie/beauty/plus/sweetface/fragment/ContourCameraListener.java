/*
 * Reports the start and end of a compare gesture on a CameraContractImageView as FilterEventData
 * in category 1. Start is posted as action 4 and end as action 5, each on the fragment's view
 * model event data.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.elrovio.camera.widget.CameraContractImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterEventData;

class ContourCameraListener implements CameraContractImageView.OnCompareListener {
    final BeautyFaceFragment fragment;

    ContourCameraListener(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompareStart() {
        // LiveData.postValue hands the value to the main thread later. If several posts arrive
        // before delivery, only the last one reaches observers.
        fragment.viewModel.getEventData().postValue(new FilterEventData().setCategory(1).setAction(4));
    }

    @Override
    public void onCompareEnd() {
        fragment.viewModel.getEventData().postValue(new FilterEventData().setCategory(1).setAction(5));
    }
}
