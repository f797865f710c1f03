/*
 * Counts down the view model's countdownSeconds once per second on its handler, and sets
 * readyLiveData to true once the count is no longer above zero.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

class CountdownRunnable implements Runnable {

    ViewModelHolder holder;

    @Override
    public void run() {
        // The count drops before the check, so a start of 3 posts twice more and sets ready on the
        // third run; holder must be set before the first run.
        holder.viewModel.countdownSeconds--;
        if (holder.viewModel.countdownSeconds > 0) {
            // continue
            holder.viewModel.handler.postDelayed(this, 1000L);
        } else {
            // notify end
            holder.viewModel.getReadyLiveData().setValue(true);
        }
        Integer tickTimes = holder.viewModel.countdownSeconds;
    }
}
