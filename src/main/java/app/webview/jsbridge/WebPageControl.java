/*
 * Host-page callbacks the bridge uses to close, reload and report amplitude.
 */
package app.webview.jsbridge;

/**
 * 网页控制
 */
public interface WebPageControl {
    void close();

    void reload();

    void onAmplitude(double amplitude);
}
