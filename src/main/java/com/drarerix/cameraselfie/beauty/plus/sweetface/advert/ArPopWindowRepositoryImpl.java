/*
 * Keeps the pop-up data in memory, backed by an ArCache. Data is read from the cache at
 * construction and again before each lookup or removal. Every write goes to the cache first, then
 * to the in-memory copy. Lookups search pop-ups from the end of the list, and removal saves the
 * data back only when something was removed.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data.ArBusinessData;

import java.util.Iterator;
import java.util.List;

public class ArPopWindowRepositoryImpl implements ArPopWindowRepository {

    /**
     * A null cache means nothing is read or saved; only the in-memory data is used.
     */
    ArCache<ArBusinessData> cache;

    ArBusinessData businessData;


    public ArPopWindowRepositoryImpl(Context context, @NonNull ArCache<ArBusinessData> cache) {
        this.cache = cache;
        // Loads the stored data at once, so lookups work right after construction.
        refreshData();
    }


    /**
     * If the cache is null, the current in-memory data is kept unchanged.
     */
    private void refreshData(){
        if (cache != null) {
            businessData = cache.getData();
        }
    }

    /**
     * Re-reads the cache, then scans pop-ups from last to first and returns the first one that
     * lists the number. Example: for [A with material 5, B with materials 5 and 7], number 5
     * returns B.
     */
    @Override
    public ArPopWindowBean findPopWindowByMaterial(int materialNumber) {
        //1.解析缓存  find pop
        refreshData();
        if (businessData == null) {
            return null;
        }
        List<ArPopWindowBean> list = businessData.getPopWindows();
        if (list == null || list.isEmpty()) {
            return null;
        }
        //从后往前找到符合条件的弹窗
        for (int i = list.size() - 1; i >= 0; i--) {
            ArPopWindowBean bean = list.get(i);
            List<ArBusinessBean> data = bean.getMaterialList();
            if (data == null || data.isEmpty()) {
                continue;
            }
            for (int j = 0; j < data.size(); j++) {
                ArBusinessBean arBusinessBean = data.get(j);
                if (arBusinessBean.getMaterialNumber() == materialNumber) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void setBusinessData(ArBusinessData businessData) {
        if (cache != null ) {
            cache.saveData(businessData);
        }
        this.businessData = businessData;
    }

    /**
     * Removes only the first pop-up whose id matches the given bean's id. The cache is written
     * only if a removal happened.
     */
    @Override
    public void removePopWindow(ArPopWindowBean bean) {
        refreshData();
        boolean hasDelete = false;
        if (businessData != null) {
            Iterator<ArPopWindowBean> iterator = businessData.getPopWindows().iterator();
            while (iterator.hasNext()) {
                ArPopWindowBean temp = iterator.next();
                if (temp.getId() == bean.getId()) {
                    iterator.remove();
                    hasDelete = true;
                    break;
                }
            }
        }
        if (hasDelete) {
            //删除成功
            if (cache != null ) {
                cache.saveData(businessData);
            }
        }
    }
}
