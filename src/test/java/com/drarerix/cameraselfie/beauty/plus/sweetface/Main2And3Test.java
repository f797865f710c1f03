/*
 * Starts Main2Activity and Main3Activity directly by class name through AppHost and checks what
 * each leads to: the first hands over to ActivityHome, the second stays open after posting exactly
 * one notification, titled with the app name, whose tap intent targets ActivityStartUpAdvert.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drarerix.cameraselfie.beauty.plus.sweetface.start.ActivityStartUpAdvert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** No screen of the app opens these two; the host starts them by name, as the manifest lists them. */
@RunWith(RobolectricTestRunner.class)
public class Main2And3Test {

    private static Intent byName(Class<?> activity) {
        // setClassName resolves the activity by its name within the app's package rather than
        // through a Class reference.
        return new Intent().setClassName(AppHost.app().getPackageName(), activity.getName());
    }

    @Test
    public void main2OpensHome() {
        assertTrue(new AppHost().open(byName(Main2Activity.class)) instanceof ActivityHome);
    }

    @Test
    public void main3PostsTheReminderThatOpensTheStart() {
        assertTrue(new AppHost().open(byName(Main3Activity.class)) instanceof Main3Activity);

        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(AppHost.app().getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads back the Intent wrapped in the notification's PendingIntent, so its
        // component shows where a tap leads.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityStartUpAdvert.class.getName(), tap.getComponent().getClassName());
    }
}
