package com.evmebex.oss.uploade;

import java.util.ArrayList;

/**
 * What FeedFileUpload reports of an image or voice upload; each caller overrides what it waits
 * for.
 */
public interface OssUploadCallBack {

    default void onSuccess(String url) {
    }

    default void onSuccess(ArrayList<String> urls) {
    }

    default void onFailure(String clientMsg, String serviceCode, String serviceMsg) {
    }

    default void onProgress(long current, long total) {
    }
}
