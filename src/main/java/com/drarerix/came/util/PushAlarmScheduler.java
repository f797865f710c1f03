/*
 * Plans two notice broadcasts on one action, marked DATE_PUSH 1 and 2, timed from the first-open
 * time kept in BetaTipsPrefs. With needFirstUse false it records now as that time and resets the
 * stored push state to 0; with true it reuses the stored time. A notice still ahead is set as an
 * RTC_WAKEUP alarm, and one already past is sent at once as a broadcast if the stored push state
 * allows it.
 */
package com.drarerix.came.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meitu.library.util.Debug.Debug;

import app.common.prefs.BetaTipsPrefs;

import java.util.Calendar;

/**
 * 推送闹钟
 */
public class PushAlarmScheduler {

    /**
     * 后台10天推送闹钟
     *
     * @param needFirstUse true:使用已保存的首次进入时间，false:用currentTime进行计算
     */
    public static void scheduleTenDaysPush(Context context, boolean needFirstUse) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long currentTime = System.currentTimeMillis();

        // 获取第一次进入的时间
        if (needFirstUse) {
            currentTime = BetaTipsPrefs.getFirstOpenTime(context);
        } else {
            BetaTipsPrefs.setFirstOpenTime(context, currentTime);
            BetaTipsPrefs.setTenDaysPushState(context, 0);
        }

        // 推送通知逻辑
        final int ONE_DAY = 60 * 60 * 24;   // 86400秒
        final int PUSH_AFTER_FIRST_OPEN_1 = ONE_DAY * 9;  //第一个提示消息的推送时间
        final int PUSH_AFTER_FIRST_OPEN_2 = ONE_DAY * 16;        //第二个提示消息的推送时间


        // 设置第一个闹钟
        Intent beautyTipsIntent = new Intent("com.drarerix.cameraselfie.beauty.plus.sweetface.TenDaysPushNotification");
        beautyTipsIntent.putExtra("DATE_PUSH", 1);
        // Request codes 0 and 1 keep the two PendingIntents apart, since the intents share an
        // action and extras alone do not make them distinct.
        PendingIntent sendIntent = PendingIntent.getBroadcast(context, 0, beautyTipsIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //提示1 : 用户第一次打开app时间 + PUSH_AFTER_FIRST_OPEN_1
        Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.setTimeInMillis(currentTime);
        // Minutes from the current hour and minute to the next midnight, seconds ignored; at 14:30
        // it is 30 + 9*60 = 570.
        int min2Midnight = 60 - alarmStartTime.get(Calendar.MINUTE) + (23 - alarmStartTime.get(Calendar.HOUR_OF_DAY)) * 60;
        // Next midnight plus 12960 minutes (9 days) plus 1260 minutes (21 hours): first opened at
        // 14:30 on day D, the alarm falls at 21:00 on day D+10, keeping the original seconds.
        alarmStartTime.add(Calendar.SECOND, (min2Midnight + PUSH_AFTER_FIRST_OPEN_1 / 60 + 21 * 60) * 60);


        // 设置第二个闹钟
        Intent beautyTipsIntent2 = new Intent("com.drarerix.cameraselfie.beauty.plus.sweetface.TenDaysPushNotification");
        beautyTipsIntent2.putExtra("DATE_PUSH", 2);
        PendingIntent sendIntent2 = PendingIntent.getBroadcast(context, 1, beautyTipsIntent2, PendingIntent.FLAG_CANCEL_CURRENT);
        //提示2 : 用户第一次打开app时间 + PUSH_AFTER_FIRST_OPEN_2
        Calendar alarmStartTime2 = Calendar.getInstance();
        alarmStartTime2.setTimeInMillis(currentTime);
        alarmStartTime2.add(Calendar.SECOND, (min2Midnight + PUSH_AFTER_FIRST_OPEN_2 / 60 + 21 * 60) * 60);


        int pushState = BetaTipsPrefs.getTenDaysPushState(context);
        // The first notice is caught up only while the state is 0 and the second notice is not yet
        // due; once both are past, only the second is sent.
        if (pushState == 0 && alarmStartTime.getTimeInMillis() <= System.currentTimeMillis()
                && alarmStartTime2.getTimeInMillis() > System.currentTimeMillis()) {
            context.sendBroadcast(beautyTipsIntent);
        }

        if (manager != null && alarmStartTime.getTimeInMillis() > System.currentTimeMillis()) {
            try {
                manager.cancel(sendIntent);
                manager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), sendIntent);
            } catch (Exception e) {
                Debug.c(e);
            }
        }

        if ((pushState == 0 || pushState == 1) && alarmStartTime2.getTimeInMillis() <= System.currentTimeMillis()) {
            context.sendBroadcast(beautyTipsIntent2);
        }

        if (manager != null && alarmStartTime2.getTimeInMillis() > System.currentTimeMillis()) {
            try {
                manager.cancel(sendIntent2);
                manager.set(AlarmManager.RTC_WAKEUP, alarmStartTime2.getTimeInMillis(), sendIntent2);
            } catch (Exception e) {
                Debug.c(e);
            }
        }
    }

}
