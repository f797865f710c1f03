/*
 * Holds the filter panel's state as plain fields filled through setters, with groupItems also
 * readable through its getter.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

import com.elrovio.camera.group.model.GroupItem;
import com.elrovio.camera.group.model.GroupNode;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.meitu.template.bean.FilterRecommendGroup;

import java.util.List;

/**
 * A snapshot of the beauty filter panel's data: the filter groups as list items, the selected
 * filter and group, its alpha, whether the user is choosing, and the recommended group.
 */
public class FilterData {
    private int filterId;
    private int groupNumber;
    /**
     * Setters store list references as given, without copying, so later changes to a caller's list
     * also show here.
     */
    private List<FilterGroup> filterGroups;
    /**
     * Each element is a GroupItem holding a GroupNode typed by FilterGroup and Filter.
     */
    private List<GroupItem<GroupNode<FilterGroup, Filter>>> groupItems;
    private boolean dataReady;
    /**
     * There is no range check; any int passed to setAlphaValue is stored as it is.
     */
    private int alphaValue;
    private boolean userSelecting;
    /**
     * Fields keep Java defaults (0, false, null) until their setters run, so dataReady is false on
     * a new instance.
     */
    private FilterRecommendGroup recommendGroup;

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public List<GroupItem<GroupNode<FilterGroup, Filter>>> getGroupItems() {
        return groupItems;
    }

    public void setGroupItems(List<GroupItem<GroupNode<FilterGroup, Filter>>> groupItems) {
        this.groupItems = groupItems;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public void setAlphaValue(int alphaValue) {
        this.alphaValue = alphaValue;
    }

    public void setUserSelecting(boolean userSelecting) {
        this.userSelecting = userSelecting;
    }

    public void setRecommendGroup(FilterRecommendGroup recommendGroup) {
        this.recommendGroup = recommendGroup;
    }
}
