package com.elrovio.camera.beauty;

import android.content.Context;

import com.meitu.template.bean.ArMaterial;
import com.meitu.template.bean.Filter;
import com.drarerix.came.statistics.Analytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of AR materials: purchases and saved AR videos.
 */
public class ArAnalyAgent {

    /**
     * An AR video as the camera recorded it: the AR material used (0 for none), the length in
     * seconds, the filters used, whether the material is an IP one and whether it was unlocked
     * by a rewarded video, and the statistics the share page reports.
     */
    public static class ArVideoInfo implements Serializable {
        private int arMaterialId;
        private float duration;
        private List<Filter> useFilters;
        private boolean ipAr;
        private boolean videoReward;
        private Serializable statisticBean;

        public int getArMaterialId() {
            return arMaterialId;
        }

        public float getDuration() {
            return duration;
        }

        public List<Filter> getUseFilters() {
            return useFilters;
        }

        public boolean isIpAr() {
            return ipAr;
        }

        public boolean isVideoReward() {
            return videoReward;
        }

        public Serializable getStatisticBean() {
            return statisticBean;
        }
    }

    /** from is where the purchase dialog was opened. */
    public static void onArPurchased(ArMaterial material, String from) {
        Map<String, String> params = new HashMap<>(4);
        params.put("ID", material == null ? "0" : "AR" + material.getNumber());
        params.put("来源", from == null ? "" : from);
        Analytics.logEventWithParams("ar_purchase_success", params);
    }

    /**
     * fromShare tells a save started from share; multiRecord a video recorded in several parts.
     */
    public static void reportVideoSave(Context context, ArVideoInfo info, boolean fromShare, boolean multiRecord) {
        Map<String, String> params = new HashMap<>(4);
        params.put("ID", info == null || info.getArMaterialId() == 0 ? "0" : "AR" + info.getArMaterialId());
        params.put("来源", fromShare ? "分享" : "保存");
        params.put("分段", multiRecord ? "是" : "否");
        Analytics.logEventWithParams("ar_video_save", params);
    }
}
