/*
 * Abstract unit of work typed by its request and response values. UseCaseScheduler stores the
 * request and a wrapped callback on it, then execute2 calls executeUseCase with the stored
 * request. Subclasses report outcomes through getCallback.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base.a;

// UseCase 基类，所有的用户场景或者请求在这里统一处理
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> {

    protected int errorCode = -6;
    private Q mRequestValues;
    private UseCaseCallback<P> mUseCaseCallback;

    protected abstract void executeUseCase(Q requestValues);

    public Q getRequestValues() {
        return mRequestValues;
    }

    public void setRequestValues(Q requestValues) {
        mRequestValues = requestValues;
    }

    public UseCaseCallback<P> getCallback() {
        return mUseCaseCallback;
    }

    /**
     * Package-private entry point called by UseCaseTask; it passes whatever request was last set,
     * or null if none was set.
     */
    void execute2() {
        executeUseCase(mRequestValues);
    }

    public void setCallback(UseCaseCallback<P> callback) {
        mUseCaseCallback = callback;
    }

    public interface RequestValues {
    }

    public interface ResponseValues {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(Integer errorCode);
    }
}
