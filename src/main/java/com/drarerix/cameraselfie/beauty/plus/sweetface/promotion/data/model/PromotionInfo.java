/*
 * Holds the texts and show state of one promotion dialog, read through getters only.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model;

/**
 * The server's texts and state for one promotion dialog. showState 1 means the dialog may be
 * shown.
 */
public class PromotionInfo {
    /**
     * With no setters, these fields get values only by reflection, such as JSON mapping that
     * matches the snake_case field names.
     */
    private String label;
    private String hint;
    private String subtitle;
    private String content;
    private String button_text;
    private String positive_text;
    private String negative_text;
    /**
     * Stays 0 when no value is set, and the dialog is then not shown.
     */
    private int show_state;

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return button_text;
    }

    public String getPositiveText() {
        return positive_text;
    }

    public String getNegativeText() {
        return negative_text;
    }

    public int getShowState() {
        return show_state;
    }
}
