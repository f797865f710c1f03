// Stand-in for the outside meitu material database. Nothing is downloaded or bought here, so it holds no
// AR material groups and no purchase records.
package com.meitu.room.database;

import android.content.Context;

import com.drarerix.came.billing.PurchaseRecord;
import com.meitu.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {
    private DBHelper() {
    }

    public static List<ArMaterialGroup> getArMaterialGroups(Context context) {
        return new ArrayList<>();
    }

    /** The AR material group of the number, or null when there is none. */
    public static ArMaterialGroup getArMaterialGroup(Context context, int number) {
        return null;
    }

    public static List<PurchaseRecord> getPurchaseRecords(Context context) {
        return new ArrayList<>();
    }

    public static void deletePurchaseRecord(Context context, PurchaseRecord record) {
    }
}
