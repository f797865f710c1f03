package com.drarerix.came.puzzle.patchedworld.event;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;

import java.util.List;

/**
 * Posted on the event bus when the puzzle's photos change: the photos now in it and the one in
 * focus.
 */
public class PuzzleEvent {
    private final List<CAImageInfo> images;
    private final int position;

    public PuzzleEvent(List<CAImageInfo> images, int position) {
        this.images = images;
        this.position = position;
    }

    public List<CAImageInfo> getImages() {
        return images;
    }

    public int getPosition() {
        return position;
    }
}
