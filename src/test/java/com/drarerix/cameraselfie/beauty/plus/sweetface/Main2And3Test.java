package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.drarerix.cameraselfie.beauty.plus.sweetface.other.SharedPreferencesUtil;
import host.AppHost;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Main2And3Test {

    @Test
    public void main2OpensHomeAndMain3Stays() {
        AppHost host = new AppHost();
        assertTrue(host.start(new Intent(AppHost.app(), Main2Activity.class)) instanceof ActivityHome);
        assertTrue(SharedPreferencesUtil.isTagEnable(AppHost.app(), "inGallery", false));

        assertTrue(host.start(new Intent(AppHost.app(), Main3Activity.class)) instanceof Main3Activity);
    }
}
