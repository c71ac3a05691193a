// Stands in for Tiny (com.zxy.tiny, image compression), which no registry serves: a small working replacement
// written from the app's callers.
package com.zxy.tiny.callback;

/** Told where a compressed file went, or why compression failed. */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
