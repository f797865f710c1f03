/*
 * Process-wide scheduler that runs UseCase instances through a TaskExecutor and routes their
 * outcomes back through it. execute stores the request values and a wrapping callback on the use
 * case, then queues a UseCaseTask that calls the use case's body. When the use case reports
 * success or an error, the wrapper forwards it to deliverResult or deliverError, so the executor
 * decides how and where the caller's callback is invoked.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base.a;

public class UseCaseScheduler {

    private static volatile UseCaseScheduler INSTANCE;

    private final TaskExecutor taskExecutor;

    private UseCaseScheduler(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    public static UseCaseScheduler getInstance() {
        //DCL
        if (INSTANCE == null) {
            synchronized (UseCaseScheduler.class) {
                if (INSTANCE == null) {

                    INSTANCE = new UseCaseScheduler(new com.drarerix.came.util.DefaultTaskExecutor());
                }
            }
        }
        return INSTANCE;
    }

    private <V extends UseCase.ResponseValues> void notifyError(Integer errorCode,
            UseCase.UseCaseCallback<V> useCaseCallback) {
        taskExecutor.deliverError(errorCode, useCaseCallback);
    }

    public <V extends UseCase.ResponseValues> void notifyResult(final V response,
            UseCase.UseCaseCallback<V> useCaseCallback) {
        taskExecutor.deliverResult(response, useCaseCallback);
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValues> void execute(UseCase<T, R> useCase,
            T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        // The wrapper replaces the caller's callback, so the use case reaches the caller only
        // through the executor.
        useCase.setCallback(new CallbackWrapper<>(callback, this));

        // Every use case is queued under the same task name.
        taskExecutor.execute(new UseCaseTask(this, "UseCaseTask", useCase));
    }

    /**
     * Adapter holding the caller's callback and the scheduler, turning use-case outcomes into
     * executor deliveries.
     */
    private static final class CallbackWrapper<V extends UseCase.ResponseValues>
            implements UseCase.UseCaseCallback<V> {

        private final UseCase.UseCaseCallback<V> useCaseCallback;
        private final UseCaseScheduler useCaseScheduler;

        public CallbackWrapper(UseCase.UseCaseCallback<V> useCaseCallback,
                UseCaseScheduler useCaseScheduler) {
            this.useCaseCallback = useCaseCallback;
            this.useCaseScheduler = useCaseScheduler;
        }

        @Override
        public void onSuccess(V response) {
            useCaseScheduler.notifyResult(response, useCaseCallback);
        }

        @Override
        public void onError(Integer errorCode) {
            useCaseScheduler.notifyError(errorCode, useCaseCallback);
        }
    }

}
