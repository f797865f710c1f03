package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;

/**
 * AR业务接口
 */
public interface ArBusinessLoader {

    /**
     * 加载AR业务数据
     */
    void load(Context context, int materialNumber);

}
