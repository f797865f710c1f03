package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model;

import java.util.List;

/**
 * One promotion experiment as the config server sends it: the experiment codes it applies to and
 * the texts of its dialog. showState 1 means the dialog may be shown.
 */
public class ExperimentData {
    private List<Integer> codes;
    private int showState;
    private String title;
    private String subtitle;
    private String content;
    private String buttonText;
    private String positiveText;
    private String negativeText;
    private String label;
    private String hint;

    public List<Integer> getCodes() {
        return codes;
    }

    public int getShowState() {
        return showState;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }
}
