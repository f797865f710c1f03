package com.elrovio.camera;

import com.meitu.library.application.BaseApplication;
import com.meitu.room.database.DBHelper;
import com.meitu.template.bean.ArMaterialGroup;

/**
 * Paid AR material categories and IP (licensed character) groups. A material sold on its own has
 * category 0; any other category is a paid category with its own purchase event.
 */
public class PaidCategories {

    public static boolean isIpGroup(int groupNumber) {
        ArMaterialGroup group = DBHelper.getArMaterialGroup(BaseApplication.getApplication(), groupNumber);
        return group != null && group.getIsIp() == 1;
    }

    public static boolean isPaidCategory(int categoryNumber) {
        return categoryNumber != 0;
    }

    /** The purchase event of a category, e.g. 12 gives "ar_category_12_buy". */
    public static String getEventName(int categoryNumber) {
        return "ar_category_" + categoryNumber + "_buy";
    }

    /** The content named in a category's purchase, e.g. 12 gives "AR_CATEGORY_12". */
    public static String getContentName(int categoryNumber) {
        return "AR_CATEGORY_" + categoryNumber;
    }
}
