/*
 * Contract for looking up the pop-up linked to a material number, replacing the stored pop-up
 * data, and removing a single pop-up.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data.ArBusinessData;

public interface ArPopWindowRepository {


    /**
     * Returns the pop-up whose material list contains the number, or null if none does.
     */
    ArPopWindowBean findPopWindowByMaterial(int materialNumber);

    /**
     * @param businessData
     * 设置弹窗数据
     */
    void setBusinessData(ArBusinessData businessData);

    /**
     * @param bean
     * 删除弹窗
     */
    void removePopWindow(ArPopWindowBean bean);

}
