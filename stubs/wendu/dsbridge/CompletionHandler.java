// Stands in for DSBridge (wendu.dsbridge, a JavaScript bridge for WebView), which no registry serves: a small
// working replacement written from the app's callers.
package wendu.dsbridge;

/** Answers one asynchronous call from the page's JavaScript. */
public interface CompletionHandler<T> {
    void complete(T retValue);

    /** Answers the page while the call goes on; the page's callback stays, so it is an answer too. */
    default void setProgressData(T value) {
        complete(value);
    }
}
