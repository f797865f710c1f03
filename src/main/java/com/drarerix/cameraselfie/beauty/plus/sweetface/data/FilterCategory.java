package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

import com.meitu.template.bean.FilterGroup;

import java.util.List;

/**
 * A category of the filter list (original, portrait, food, landscape, others, collect) with its
 * filter groups.
 */
public class FilterCategory {
    private int id;
    private String name;
    private List<FilterGroup> filterGroups;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }
}
