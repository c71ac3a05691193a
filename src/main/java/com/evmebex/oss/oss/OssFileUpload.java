package com.evmebex.oss.oss;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.OssAsyncService;

/**
 * Uploads one file to the given OSS host and bucket, under objectKey with the given file name,
 * through OssAsyncService; the callback hears the result.
 */
public class OssFileUpload {

    public static OssAsyncService ossUpload(String objectHost, String bucketName, String objectKey, String etagName,
                                            String uploadFilePath, IOSSCompletedCallback callback) {
        OssAsyncService service = new OssAsyncService(AppMaster.getInstance().getAppContext());
        service.setUploadManger(OssUploadManager.getOssUploadManager());
        service.setParams(objectHost, bucketName, objectKey, etagName, uploadFilePath);
        service.setCompletedCallback(callback);
        service.newStart();
        return service;
    }
}
