/*
 * Keeps a process-wide map from flow keys to FlowBean entries behind a SoftReference, so the
 * garbage collector may drop it under memory pressure. Each reader calls ensureCacheLoaded and
 * then reads through currentCache; the loader has no JSON to parse, so an installed map comes only
 * from setCache. Exposure is recorded by setting a flag on the shared FlowBean objects, which
 * later readers then see.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean.FireBaseABTestEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean.FlowBean;

import java.lang.ref.SoftReference;
import java.util.Map;

public class FireBaseAbTestCache {

    //软引用缓存，可被垃圾回收
    private static SoftReference<Map<String, FlowBean>> sCache;

    /**
     * 缓存中对应流量的分组与枚举一致时，标记后返回true，否则返回false
     */
    public static boolean isInTestGroup(FireBaseABTestEnum firebaseTestEnum) {
        // 开关在此处恒为关闭
        BaseApplication.getApplication();
        boolean abTestOn = false;
        if (!abTestOn) {
            return false;
        }
        BaseApplication.getApplication();
        // 此处没有可读取的配置值
        String values = null;
        if (!TextUtils.isEmpty(values)) {
            values = values.trim();


            // Expects comma-separated "code_groupCode" pairs, e.g. "3_1,4_2" matches an enum with
            // code 4 and group code 2; a pair without "_" or with non-numeric parts throws instead
            // of being skipped.
            String[] valueGroup = values.split(",");

            for (int i = 0; i < valueGroup.length; i++) {
                String currentGroupValue = valueGroup[i];
                String[] codes = currentGroupValue.split("_");
                //code_groupCode
                if (firebaseTestEnum.getCode() == Integer.valueOf(codes[0])
                        && firebaseTestEnum.getGroupCode() == Integer.valueOf(codes[1])) {
                    return true;
                }
            }
        }

        ensureCacheLoaded();

        Map<String, FlowBean> cache = currentCache();
        if (cache != null) {
            FlowBean redColumnBean = cache.get(firebaseTestEnum.getFlowKey());
            if (redColumnBean != null && firebaseTestEnum.getGroupCode() == redColumnBean.getGroupCode()) {
                // Marks the bean held in the cached map itself, so callers of getCache and
                // getCachedBean see exposed = 1 afterwards.
                redColumnBean.setExposed(1);
                BaseApplication.getApplication();
                // 序列化结果未被保存
                GsonHelper.getGson().toJson(sCache.get());
                return true;
            }
        }

        return false;
    }

    /**
     * 用于完成方法传入全部曝光
     */
    public static boolean markAllExposed() {
        ensureCacheLoaded();

        Map<String, FlowBean> cache = currentCache();
        if (cache != null) {
            for (Map.Entry<String, FlowBean> entry : cache.entrySet()) {
                FlowBean firebaseTestBean = entry.getValue();
                firebaseTestBean.setExposed(1);
            }
            BaseApplication.getApplication();
            // 序列化结果未被保存
            GsonHelper.getGson().toJson(sCache.get());
        }
        return false;
    }

    private static void ensureCacheLoaded() {
        // Checked again inside the lock so two threads that both find no map do not each parse and
        // install one; a SoftReference cleared by the collector also lands here and triggers
        // another load attempt.
        if (sCache == null || sCache.get() == null) {
            synchronized (FireBaseAbTestCache.class) {
                if (sCache == null || sCache.get() == null) {
                    BaseApplication.getApplication();
                    // 此处没有可读取的缓存数据
                    String objectJson = null;
                    if (!TextUtils.isEmpty(objectJson)) {
                        //能获取到数据不为空，则直接缓存下来
                        Map<String, FlowBean> map = GsonHelper.getGson().fromJson(objectJson, new BeanMapTypeToken().getType());
                        sCache = new SoftReference<Map<String, FlowBean>>(map);
                    }
                }
            }
        }
    }

    private static Map<String, FlowBean> currentCache() {
        // Reads the static field once into a local so the null check and get() act on the same
        // reference even if setCache replaces it meanwhile.
        SoftReference<Map<String, FlowBean>> ref = sCache;
        return ref != null ? ref.get() : null;
    }

    public static FlowBean getCachedBean(String key) {
        ensureCacheLoaded();

        Map<String, FlowBean> cache = currentCache();
        if (cache != null) {
            return cache.get(key);
        }
        return null;
    }


    public static void setCache(Map<String, FlowBean> map) {
        sCache = new SoftReference<>(map);
    }

    /**
     * Returns the live map, so changes a caller makes to it alter the shared cache; null when
     * nothing is cached or the map was collected.
     */
    public static Map<String, FlowBean> getCache() {
        ensureCacheLoaded();

        Map<String, FlowBean> cache = currentCache();
        if (cache != null) {
            return cache;
        }
        return null;
    }
}
