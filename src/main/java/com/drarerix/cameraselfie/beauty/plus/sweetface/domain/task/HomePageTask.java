/*
 * Use case run when the home page is shown. If BetaTipsPrefs has the home page disabled, it
 * reports error code 3. Otherwise it logs impression events, toggles the impression timer and
 * reports success. Either way it then refreshes the shared app data when that data is marked
 * stale, after the callback has run.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Application;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.statistics.ImpressionTimer;
import com.drarerix.came.statistics.StatisticsHelper;
import com.drarerix.came.util.LanguageUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import common.data.holder.AppDataHolder;
import app.common.prefs.BetaTipsPrefs;

public class HomePageTask extends UseCase<HomePageTask.RequestValues,HomePageTask.ResponseValues>{

    private Application application;

    public HomePageTask(){
        application = BaseApplication.getApplication();
    }

    private void trackHomePage(RequestValues values){
        Analytics.logEvent("homepageappr");
        StatisticsHelper.logEvent(application, "ad_home_page_show", null);
        StatisticsHelper.logEvent(application, "home_impression", null);
        Analytics.onPageStart("homepage");
        // The extra new-user event needs both a new user and the language code "en".
        if(BetaTipsPrefs.isNewUser(application)) {
            String channel = LanguageUtil.getLanguage(application);
            if(channel.equals("en")) {
                StatisticsHelper.logEvent(application, "new_user_homepage_impression", null);
            }
        }

        // Each call flips the timer: a stopped timer is started, and a running one is reset to
        // start time 0 and marked stopped. Two calls in a row therefore end with the timer
        // stopped.
        if(!ImpressionTimer.getInstance().isRunning()){
            ImpressionTimer.getInstance().start();
        }else{
            ImpressionTimer.getInstance().setStartTime(0L);
            ImpressionTimer.getInstance().setRunning(false);
        }
    }

    private void updateAppData(){
        if(AppDataHolder.needsUpdate(application)){
            AppDataHolder.getInstance().update(application);
        }
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if(!BetaTipsPrefs.isHomeEnabled(application)){
            // The error path still refreshes app data before returning, as the success path does.
            getCallback().onError(ResponseValues.ERROR_CODE);
            updateAppData();
            return;
        }
        trackHomePage(requestValues);
        // Success is reported before updateAppData, so the callback does not wait for the refresh.
        getCallback().onSuccess(new ResponseValues());
        updateAppData();
    }

    public static class RequestValues implements UseCase.RequestValues{
        /**
         * Passed into trackHomePage but not read there.
         */
        private boolean value;

        public RequestValues(boolean value){
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValues{
        public static final int ERROR_CODE = 3;

        ResponseValues(){}
    }
}
