/*
 * Tells the editor whether the device's default locale names a country in a fixed set of European
 * codes; one shared instance holds no state, so the answer is worked out again on each call.
 */
package com.drarerix.came.beautymain.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Whether the editor runs as the European site, which is decided by the device's country.
 */
public final class BeautyMainConfig {

    private static final Set<String> EUROPEAN_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "IS", "LI", "NO", "CH"));

    private static final BeautyMainConfig INSTANCE = new BeautyMainConfig();

    private BeautyMainConfig() {
    }

    public static BeautyMainConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // The country is upper-cased with Locale.US before the lookup, so a locale reporting "fr"
        // still becomes "FR" and matches.
        return EUROPEAN_COUNTRIES.contains(Locale.getDefault().getCountry().toUpperCase(Locale.US));
    }
}
