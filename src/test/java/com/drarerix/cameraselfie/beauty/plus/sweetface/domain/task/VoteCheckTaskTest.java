package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VoteCheckTaskTest {

    @Test
    public void withoutSignInHomeAsksTheVoteServerNothing() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();

        assertTrue(host.await(() -> server.first("/push/check.json") != null, Duration.ofSeconds(30)));
        host.await(() -> false, Duration.ofSeconds(1));
        assertNull(server.first("/api/vote/msg"));
        server.stop();
    }
}
