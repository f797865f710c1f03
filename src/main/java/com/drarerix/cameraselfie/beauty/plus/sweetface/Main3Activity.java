/*
 * Activity that sends a notification when created and shows the more-apps screen on every third
 * resume.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.os.Bundle;
import android.util.Log;

import android.support.v7.app.AppCompatActivity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.noticenter.UtilsNoti;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.ModUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.MoreApps;

public class Main3Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ModUtils.getIdLayout(this,"activity_main3"));
        UtilsNoti.sendNotification();
    }
    /**
     * Counts resumes of this instance and is reset after each more-apps display.
     */
    int count;

    @Override
    protected void onResume() {
        super.onResume();
        count++;
        Log.e("AdsUtils", "count show more app: "+count);
        // The reset makes the display fire on the 3rd, 6th, 9th… resume.
        if(count==3){
            MoreApps.showMoreApp(this, false);
            count=0;
        }
    }
}
