package com.evmebex.oss.http;

/**
 * Bytes sent so far out of the total while OssAsyncService uploads.
 */
public interface IOssProgressCallback {

    void onProgress(long current, long total);
}
