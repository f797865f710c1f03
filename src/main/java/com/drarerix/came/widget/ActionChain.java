package com.drarerix.came.widget;

import java.util.LinkedList;

/**
 * Steps run one after another: each step gets the chain and calls proceed() when the next step
 * may run, at once or later (after a dialog closes). A step that never calls proceed() ends the
 * chain there.
 */
public class ActionChain {

    public interface Action {
        void run(ActionChain chain);
    }

    private final LinkedList<Action> actions = new LinkedList<>();

    public void add(Action action) {
        actions.add(action);
    }

    public void start() {
        proceed();
    }

    /**
     * Runs the next step, if there is one.
     */
    public void proceed() {
        Action next = actions.poll();
        if (next != null) {
            next.run(this);
        }
    }
}
