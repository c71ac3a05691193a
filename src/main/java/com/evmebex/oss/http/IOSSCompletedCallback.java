package com.evmebex.oss.http;

import java.util.ArrayList;

/**
 * Result of an OssAsyncService upload: the URL of one file, the URLs of a file list, or the
 * client and service error texts. Each caller overrides the outcomes it waits for.
 */
public interface IOSSCompletedCallback {

    default void onSuccess(String url) {
    }

    default void onSuccess(ArrayList<String> urls) {
    }

    default void onFailure(String clientMsg, String serviceCode, String serviceMsg) {
    }
}
