/*
 * Receives the result of a use case for a BaseActivity: success starts the advert with false, and
 * an error sets the activity's advertStarted flag back to false.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

class BaseActivityCallback implements UseCase.UseCaseCallback<UseCase.ResponseValues> {
    final BaseActivity activity;

    BaseActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UseCase.ResponseValues responseValues) {
        this.activity.startAdvert(false);
    }

    @Override
    public void onError(Integer usecaseId) {
        this.activity.advertStarted = false;
    }
}
