/*
 * Reports an operation's outcome: a typed result, or a failure code with message.
 */
package listener;

/**
 * 回调
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(Integer code, String msg);

}
