/*
 * Three string keys, each valued as its field name without the Key suffix.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.constants;

public interface SwitchKeys {
    String optimizationKey="optimization";
    String isChinaKey = "isChina"; // 是否是国内用户
    String isIapSaleOffSwitchKey = "isIapSaleOffSwitch"; // 是否开启iap折扣开关
}
