/*
 * Runs named tasks and delivers use-case results or error codes to their callbacks;
 * UseCaseScheduler relies on it for both running and delivery.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base.a;

public interface TaskExecutor {

    void execute(com.drarerix.came.util.task.NamedTask task);

    <V extends UseCase.ResponseValues> void deliverResult(V response,
            UseCase.UseCaseCallback<V> callback);

    <V extends UseCase.ResponseValues> void deliverError(Integer errorCode,
            UseCase.UseCaseCallback<V> callback);
}
