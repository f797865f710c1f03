/*
 * A named background task that tells the slim fragment's controller to apply its levels, then
 * hides that fragment's loading indicator once the call returns.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.util.task.NamedTask;

class SlimStepTask extends NamedTask {
    final SlimFragment fragment;

    SlimStepTask(SlimFragment slimFragment, String s) {
        super(s);
        this.fragment = slimFragment;
    }

    @Override
    public void execute() {
        this.fragment.controller.applyLevels();
        this.fragment.hideLoading();
    }
}
