// Stand-in for the outside meitu material database. Its AR material groups are those of the AR
// materials the app has fetched (ArMaterialManager), an IP group where its materials have an IP
// colour code; nothing is bought here, so it holds no purchase records.
package com.meitu.room.database;

import android.content.Context;
import android.text.TextUtils;

import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.meitu.template.bean.ArMaterial;
import com.meitu.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DBHelper {
    private DBHelper() {
    }

    /** The groups of the known AR materials, in the order their first material comes. */
    public static List<ArMaterialGroup> getArMaterialGroups(Context context) {
        Set<Integer> numbers = new LinkedHashSet<>();
        for (ArMaterial material : ArMaterialManager.getInstance(context).getMaterials()) {
            numbers.add(material.getGroupNumber());
        }
        List<ArMaterialGroup> groups = new ArrayList<>();
        for (int number : numbers) {
            groups.add(getArMaterialGroup(context, number));
        }
        return groups;
    }

    /**
     * The AR material group of the number, or null when no known material is in it. A group whose
     * materials carry an IP colour code is an IP group.
     */
    public static ArMaterialGroup getArMaterialGroup(Context context, int number) {
        List<ArMaterial> materials = ArMaterialManager.getInstance(context).getGroupMaterials(number);
        if (materials.isEmpty()) {
            return null;
        }
        boolean ip = false;
        for (ArMaterial material : materials) {
            ip |= !TextUtils.isEmpty(material.getIpColorCode());
        }
        return new ArMaterialGroup(number, ip ? 1 : 0);
    }

    public static List<PurchaseRecord> getPurchaseRecords(Context context) {
        return new ArrayList<>();
    }

    public static void deletePurchaseRecord(Context context, PurchaseRecord record) {
    }
}
