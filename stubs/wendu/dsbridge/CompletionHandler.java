// Stands in for DSBridge (wendu.dsbridge, a JavaScript bridge for WebView), which no registry serves: a small
// working replacement written from the app's callers.
package wendu.dsbridge;

/** Answers one asynchronous call from the page's JavaScript. */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
