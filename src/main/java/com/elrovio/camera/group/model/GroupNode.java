package com.elrovio.camera.group.model;

/**
 * A group of an expandable list whose children are of type C, e.g. a filter group of filters.
 */
public class GroupNode<G, C> {

    private final G group;

    public GroupNode(G group) {
        this.group = group;
    }
}
