// Stands in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.hmf, com.huawei.agconnect), which no
// registry here serves: a plain stand-in (push SDK); there is no HMS Core on this device, so every request fails.
package com.huawei.hmf.tasks;

/** The outcome of an HMS request, already known: listeners added are told at once. */
public class Task<T> {

    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
