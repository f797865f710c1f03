package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

import android.support.annotation.StringRes;

/**
 * An entry of the home screen that opens a web page: its title, its page and its type (1 the
 * tutorial, 2 the questionnaire, 3 the trend page).
 */
public class HomeEntry {
    @StringRes
    private int titleRes;
    private String url;
    private int type;

    public void setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
