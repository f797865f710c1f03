/*
 * Activity that shows its layout, sets the "inGallery" preference tag and then opens ActivityHome
 * in a new task when that tag is set. An inner counter calls AdsUtil on every second count.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.other.ModUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.SharedPreferencesUtil;

public class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModUtils.getIdLayout(this,"activity_main2"));
        // count starts at 0 for each new activity instance, so after this increment it is 1.
        count++;
        Log.d("AdsUtil: ", "timeshow" + count);
        if(count%2==0){
            Log.d("AdsUtil: ", count + "is time to show");
        }
        // The tag is written before startA reads it, so the navigation branch runs when startA is
        // called from onCreate.
        SharedPreferencesUtil.setTagEnable(this,"inGallery",true);
        startA();

    }

    int count;
    public void startA() {
        // The toast branch runs only when the "inGallery" tag reads false.
        if(SharedPreferencesUtil.isTagEnable(this,"inGallery",false)){
            Intent intent = new Intent();
            intent.setClass(this,ActivityHome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else Toast.makeText(this, "Please try Camera first!", Toast.LENGTH_SHORT).show();


    }
    /**
     * Keeps its own counter, separate from the activity's; ads are requested on counts 2, 4, 6 and
     * so on.
     */
    private class AdsCounter {
        int count;

        public void countAndShowAd() {
            count++;
            Log.d("AdsUtil: ", "timeshow" + count);
            if(count%2==0){
                Log.d("AdsUtil: ", count + "is time to show");
                AdsUtil.loadAndRunads(Main2Activity.this,"abc");
            }
        }
    }
}
