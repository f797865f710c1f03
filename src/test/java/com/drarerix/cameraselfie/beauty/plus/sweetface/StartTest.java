package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.drarerix.server.AppServer;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRoutesFromSplashToHome() throws Exception {
        AppServer server = AppHost.startServer();
        Activity top = new AppHost().launch();
        server.stop();

        assertTrue(top instanceof ActivityHome);
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_camera).getVisibility());
    }
}
