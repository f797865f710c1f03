package com.elrovio.camera.group.util;

import com.elrovio.camera.group.model.GroupItem;
import com.elrovio.camera.group.model.GroupNode;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the filter list: one node per filter group, with its filters, in the groups'
 * order.
 */
public class GroupHelper {

    private static List<GroupItem<GroupNode<FilterGroup, Filter>>> lastItems;

    /**
     * Without refresh the rows built last time are handed out again. A null group list gives
     * null.
     */
    public static synchronized List<GroupItem<GroupNode<FilterGroup, Filter>>> buildGroupItems(
            List<FilterGroup> groups, boolean expanded, boolean refresh) {
        if (!refresh && lastItems != null) {
            return lastItems;
        }
        if (groups == null) {
            return null;
        }
        List<GroupItem<GroupNode<FilterGroup, Filter>>> items = new ArrayList<>();
        for (FilterGroup group : groups) {
            if (group != null) {
                items.add(new GroupItem<>(new GroupNode<>(group, group.getFilters()), expanded));
            }
        }
        lastItems = items;
        return items;
    }
}
