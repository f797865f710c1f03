/*
 * Classifies integer filter type codes and device regions against fixed lists: special types 5 to
 * 7, valid types 0 to 4 and 8 to 12, and an extended subset of the valid types that leaves out 8
 * and 9.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.content.Context;

import com.elrovio.camera.CameraDefine;
import com.drarerix.came.util.DeviceInfo;

public class FilterTypeUtil {
    /**
     * Holds the same values isSpecialType tests, but the methods compare against literals, so
     * editing this array does not change their results.
     */
    public static int sSpecialTypes[] = new int[]{5, 6, 7};

    /**
     * Holds exactly the codes isValidType accepts; 5, 6 and 7 are absent, so a type is never both
     * special and valid.
     */
    public static int[] sNormalTypes = new int[]{0, 1, 2, 3, 4, 8, 9, 10, 11, 12};

    /**
     * 是否为特殊地区
     *
     * @param context .
     * @return 是否为特殊地区
     */
    public static boolean isSpecialRegion(Context context) {
        // True when any one of the four DeviceInfo region checks passes; the checks run in order
        // and stop at the first match.
        return DeviceInfo.isJapan(context)
                || DeviceInfo.isKorea(context)
                || DeviceInfo.isChina(context)
                || DeviceInfo.isTaiwan(context);
    }

    //是否为其他地区
    public static boolean isOtherRegion(Context context) {
        return DeviceInfo.isIndia(context)
                || DeviceInfo.isIndonesia(context)
                || DeviceInfo.isPhilippines(context)
                || DeviceInfo.isBrazil(context);
    }
    /**
     * 是否为特殊滤镜
     *
     * @param filterType 滤镜类型
     * @return 是特殊滤镜
     */
    public static  boolean isSpecialType(@CameraDefine.FilterTypeAnnotation int filterType) {
        return filterType == 5
                || filterType == 6
                || filterType == 7;
    }
    //是否为第九类滤镜
    public static  boolean isTypeNine(int type) {
        return type == 9;
    }

    public static  boolean isValidType(@CameraDefine.FilterTypeAnnotation int uiFilterType) {
        switch (uiFilterType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return true;
            default:
                return false;
        }
    }

    public static  boolean isTypeEight(@CameraDefine.FilterTypeAnnotation int filterType) {
        return filterType == 8;
    }

    /**
     * Accepts the isValidType codes minus 8 and 9, so 9 is valid and type nine but not extended,
     * while 13 fails all three checks.
     */
    public static  boolean isExtendedType(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 10:
            case 11:
            case 12:
                return true;
            default:
                return false;
        }
    }
}
