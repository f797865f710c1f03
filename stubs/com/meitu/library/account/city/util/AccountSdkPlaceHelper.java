// Stand-in for the outside meitu account SDK's place data. The SDK's place list is not bundled here, so
// there are no places to find.
package com.meitu.library.account.city.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AccountSdkPlaceHelper {
    private AccountSdkPlaceHelper() {
    }

    public static List<AccountSdkPlace.Country> getCountries(Context context) {
        return new ArrayList<>();
    }

    /** The place of the named country, down to the given level (1 = country); null when not found. */
    public static AccountSdkPlace findPlace(Context context, String countryName, int level) {
        return null;
    }
}
