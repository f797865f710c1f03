/*
 * Launch-ad use case for builds with no launch ad: executing it does nothing and sends no result
 * to its callback.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start.emptyad;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

/**
 * 启动广告（无广告）
 */
public class SplashAdEmpty extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // 无启动广告
    }
}
