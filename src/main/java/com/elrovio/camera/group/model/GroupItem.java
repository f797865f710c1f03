package com.elrovio.camera.group.model;

/**
 * One row of an expandable list: a node, open or closed.
 */
public class GroupItem<N> {

    private final N node;
    private final boolean expanded;

    public GroupItem(N node, boolean expanded) {
        this.node = node;
        this.expanded = expanded;
    }

    public N getNode() {
        return node;
    }
}
