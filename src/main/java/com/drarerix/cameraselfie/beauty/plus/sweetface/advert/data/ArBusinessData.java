package com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data;

import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.ArPopWindowBean;

import java.util.List;

/**
 * The AR business data the server sends: its sync key and the popups tied to AR materials.
 */
public class ArBusinessData {
    private String sync_key;
    private List<ArPopWindowBean> pop_windows;

    public String getSyncKey() {
        return sync_key;
    }

    public List<ArPopWindowBean> getPopWindows() {
        return pop_windows;
    }

    public void setPopWindows(List<ArPopWindowBean> popWindows) {
        this.pop_windows = popWindows;
    }
}
