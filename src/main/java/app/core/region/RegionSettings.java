/*
 * Saves the country code the user picked under one key of a private preferences file, written with
 * apply.
 */
package app.core.region;

import android.content.Context;

/**
 * The region the user chose in the settings.
 */
public class RegionSettings {

    private static final String NAME = "region_prefs";
    private static final String KEY_COUNTRY_CODE = "country_code";

    public static void setCountryCode(Context context, String countryCode) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_COUNTRY_CODE, countryCode).apply();
    }
}
