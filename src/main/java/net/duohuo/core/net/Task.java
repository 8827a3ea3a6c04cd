/*
 * By default buildResult passes the Result itself on. A subclass that overrides it must return a
 * T, since that value reaches onResult.
 */
package net.duohuo.core.net;

/**
 * Callback of a request. buildResult runs on the worker thread and may turn the Result into the
 * value given to onResult, which runs on the main thread; onError runs instead when no answer came.
 */
public abstract class Task<T> {

    Result result;

    public Result getResult() {
        return result;
    }

    public Object buildResult(Result result) {
        return result;
    }

    public abstract void onResult(T t);

    public void onError() {
    }
}
