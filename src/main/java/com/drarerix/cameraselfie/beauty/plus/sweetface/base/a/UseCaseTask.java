/*
 * Named task that, when the executor calls execute, runs one use case's body with its stored
 * request.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base.a;

import com.drarerix.came.util.task.NamedTask;

class UseCaseTask extends NamedTask {
    final UseCaseScheduler callback;
    final UseCase useCase;

    UseCaseTask(UseCaseScheduler callback, String name, UseCase useCase) {
        super(name);
        this.callback = callback;
        this.useCase = useCase;
    }

    @Override
    public void execute() {
        useCase.execute2();
    }
}
