/*
 * Persists the paid state of AR materials as one JSON array under a single key of the
 * "ar_material_db" preferences file, through a process-wide instance. Reads decode the whole array
 * each time; a save decodes it, replaces or appends the record whose number matches, and writes
 * the whole array back.
 */
package store.material.db.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meitu.template.bean.ArMaterialPaidInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored paid state of the AR materials, kept as a JSON list.
 */
public class ArMaterialDao {

    private static final String NAME = "ar_material_db";
    private static final String KEY_PAID_INFO = "paid_info";

    /**
     * volatile makes the fully constructed instance visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile ArMaterialDao instance;

    private final SharedPreferences prefs;

    private ArMaterialDao(Context context) {
        // The application context is used, so the long-lived singleton keeps no reference to an
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static ArMaterialDao getInstance(Context context) {
        // Double-checked locking creates the instance at most once; only the first caller's
        // context is ever used.
        if (instance == null) {
            synchronized (ArMaterialDao.class) {
                if (instance == null) {
                    instance = new ArMaterialDao(context);
                }
            }
        }
        return instance;
    }

    public List<ArMaterialPaidInfo> getPaidInfoList() {
        String json = prefs.getString(KEY_PAID_INFO, null);
        // With nothing stored, this returns a new empty mutable list, so save can append to it.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds ArMaterialPaidInfo objects instead
        // of generic maps.
        return new Gson().fromJson(json, new TypeToken<List<ArMaterialPaidInfo>>() { }.getType());
    }

    /**
     * The record with this number; null when there is none.
     */
    public ArMaterialPaidInfo loadPaidInfo(int number) {
        // The records come freshly decoded on every call, so changing the returned record changes
        // nothing stored until it is passed to save.
        for (ArMaterialPaidInfo info : getPaidInfoList()) {
            if (info.getNumber() == number) {
                return info;
            }
        }
        return null;
    }

    /**
     * Stores the record in place of the one with its number, or adds it.
     */
    public void save(ArMaterialPaidInfo paidInfo) {
        List<ArMaterialPaidInfo> list = getPaidInfoList();
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber() == paidInfo.getNumber()) {
                list.set(i, paidInfo);
                replaced = true;
                // Only the first record with a matching number is replaced.
                break;
            }
        }
        if (!replaced) {
            list.add(paidInfo);
        }
        // The whole list is re-encoded and rewritten, even when only one record changed.
        prefs.edit().putString(KEY_PAID_INFO, new Gson().toJson(list)).apply();
    }
}
