package com.drarerix.came.billing.activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.constants.SwitchKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sale page opens from home only on the start's sale switch, which a normal start leaves off. */
@RunWith(RobolectricTestRunner.class)
public class IapSaleOffJobsTest {

    @Test
    public void aNormalStartLeavesTheSalePageClosed() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.await(() -> host.top() instanceof ActivityHome, Duration.ofSeconds(10)));
        assertTrue(host.settle() instanceof ActivityHome);
        // the switch reaches home under the name home reads, and is off
        assertTrue(host.top().getIntent().hasExtra(SwitchKeys.isIapSaleOffSwitchKey));
        assertFalse(host.top().getIntent().getBooleanExtra(SwitchKeys.isIapSaleOffSwitchKey, true));
    }
}
