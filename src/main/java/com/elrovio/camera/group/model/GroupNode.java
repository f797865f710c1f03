package com.elrovio.camera.group.model;

import java.util.List;

/**
 * A group of an expandable list whose children are of type C, e.g. a filter group of filters.
 */
public class GroupNode<G, C> {

    private final G group;
    private final List<C> children;

    public GroupNode(G group, List<C> children) {
        this.group = group;
        this.children = children;
    }

    public G getGroup() {
        return group;
    }

    public List<C> getChildren() {
        return children;
    }
}
