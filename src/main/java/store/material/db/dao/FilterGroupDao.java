/*
 * Reads the stored filter groups from a JSON array under the key "groups" of the private
 * "filter_group_db" file. Each call to getAll decodes the whole array into new objects.
 */
package store.material.db.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meitu.template.bean.FilterGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored filter groups, kept as a JSON list.
 */
public class FilterGroupDao {

    private static final String NAME = "filter_group_db";
    private static final String KEY_GROUPS = "groups";

    private final SharedPreferences prefs;

    public FilterGroupDao(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public List<FilterGroup> getAll() {
        String json = prefs.getString(KEY_GROUPS, null);
        // No stored array gives an empty mutable list, not null.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken lets Gson decode the elements as FilterGroup objects.
        return new Gson().fromJson(json, new TypeToken<List<FilterGroup>>() { }.getType());
    }
}
