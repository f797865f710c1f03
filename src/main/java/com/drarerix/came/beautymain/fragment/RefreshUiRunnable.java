package com.drarerix.came.beautymain.fragment;

/**
 * Shows the automatic mode state of the page's controller, on the UI thread.
 */
class RefreshUiRunnable implements Runnable {
    final BaseAutoHandModuleFragment fragment;

    RefreshUiRunnable(BaseAutoHandModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) {
            fragment.updateAutoState();
        }
    }
}
