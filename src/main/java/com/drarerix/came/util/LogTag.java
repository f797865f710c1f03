package com.drarerix.came.util;

import com.drarerix.came.billing.bean.SubConfigInfo;

/**
 * Log tag of the subscription flow, and the check of the subscription config it logs about.
 */
public class LogTag {

    public static final String TAG = "Subscribe";

    /**
     * A config is usable only with both the monthly and the yearly offer in it.
     */
    public static boolean isInvalid(SubConfigInfo configInfo) {
        return configInfo == null || configInfo.getConfigData() == null
                || configInfo.getConfigData().getMonthly() == null
                || configInfo.getConfigData().getAnnually() == null;
    }
}
