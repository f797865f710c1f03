package com.drarerix.came.util;

import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

/**
 * The use case scheduler's executor: use cases run on the background pool and their results
 * reach the callbacks on the main thread; a use case started without a callback reports to nobody.
 */
public class DefaultTaskExecutor implements com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.TaskExecutor {

    @Override
    public void execute(NamedTask task) {
        TaskExecutor.execute(task);
    }

    @Override
    public <V extends UseCase.ResponseValues> void deliverResult(V response,
            UseCase.UseCaseCallback<V> callback) {
        if (callback != null) {
            MainHandler.post(() -> callback.onSuccess(response));
        }
    }

    @Override
    public <V extends UseCase.ResponseValues> void deliverError(Integer errorCode,
            UseCase.UseCaseCallback<V> callback) {
        if (callback != null) {
            MainHandler.post(() -> callback.onError(errorCode));
        }
    }
}
