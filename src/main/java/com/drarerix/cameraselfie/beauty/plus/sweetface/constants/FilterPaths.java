/*
 * Builds the drawArray.plist path under one fixed filter folder.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.constants;

public class FilterPaths {

    // 基础路径
    public static final String FILTER_BASE_PATH = "filter_internal/1010/1000";

    // 完整的绘制数组文件路径
    public static final String DRAW_ARRAY_PATH = FILTER_BASE_PATH + "/drawArray.plist";

    /**
     * Matches the folder's last segment but is not derived from it.
     */
    public static final int BASE_ID = 1000;
}
