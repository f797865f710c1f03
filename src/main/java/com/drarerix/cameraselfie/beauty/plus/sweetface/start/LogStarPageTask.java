/*
 * Named task that logs one analytics event for the start page. StartupAdvertViewModel.onResume
 * submits it to TaskExecutor on every resume, and execute never reads the view model it holds.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.task.NamedTask;

class LogStarPageTask extends NamedTask {
    final StartupAdvertViewModel viewModel;

    LogStarPageTask(StartupAdvertViewModel viewModel, String name) {
        super(name);
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        Analytics.logEvent("starpageappr");
    }
}
