package com.drarerix.came.beautymain.nativecontroller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The edit steps of one editing session, kept in the order they were applied. Undo moves the
 * position back, redo forward; a new step drops the steps undone.
 */
public class ImageStack implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<ImageStackModel> steps = new ArrayList<>();
    private int position;

    void push(ImageStackModel model) {
        while (steps.size() > position) {
            steps.remove(steps.size() - 1);
        }
        steps.add(model);
        position = steps.size();
    }

    boolean canUndo() {
        return position > 0;
    }

    boolean canRedo() {
        return position < steps.size();
    }

    void undo() {
        if (canUndo()) {
            position--;
        }
    }

    void redo() {
        if (canRedo()) {
            position++;
        }
    }

    int getPosition() {
        return position;
    }

    /**
     * The steps in effect, oldest first.
     */
    public List<ImageStackModel> getAnalyticsStepQueue() {
        return new ArrayList<>(steps.subList(0, position));
    }
}
