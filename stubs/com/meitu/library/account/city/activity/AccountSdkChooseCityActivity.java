// Stand-in for the outside meitu account SDK's place picker. The place list is not available, so the
// screen closes at once without a result.
package com.meitu.library.account.city.activity;

import android.app.Activity;
import android.os.Bundle;

public class AccountSdkChooseCityActivity extends Activity {
    public static final String EXTRA_PLACE = "extra_place";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
