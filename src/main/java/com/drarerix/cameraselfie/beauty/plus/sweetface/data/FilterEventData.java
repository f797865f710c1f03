package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

/**
 * One user action on the beauty panels, for the view model's observers: the panel's category,
 * the action (3 progress set, 4 compare start, 5 compare end, 6 undo), the item type and its
 * progress.
 */
public class FilterEventData {
    private int category;
    private int action;
    private int type;
    private int progress;

    public FilterEventData setCategory(int category) {
        this.category = category;
        return this;
    }

    public FilterEventData setAction(int action) {
        this.action = action;
        return this;
    }

    public int getAction() {
        return action;
    }

    public FilterEventData setType(int type) {
        this.type = type;
        return this;
    }

    public FilterEventData setProgress(int progress) {
        this.progress = progress;
        return this;
    }
}
