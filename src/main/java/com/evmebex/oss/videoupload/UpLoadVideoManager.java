/*
 * Uploads videos to Qiniu with an upload token cached in MMKV. Each entry point reuses the cached
 * token while it is younger than MAX_CACHE_TOKEN_TIME and non-empty; otherwise it asks
 * TCVideoModel for a new token and saves it with the server time. It then adds the path to
 * taskList, resets the shared cancel flag and calls FileUploadManager.uploadFile. The completion
 * handler parses the reply into FileUploadResponse and reports through VideoCallback. uploadVideo
 * first registers the returned key with the server, while uploadVideoAndNotUploadKey reports the
 * key directly.
 */
package com.evmebex.oss.videoupload;

import com.evmebex.android.lib.utils.DateUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.upload.FileUploadResponse;
import com.evmebex.oss.videoupload.model.TCVideoModel;

import app.cache.MmkvHelper;
import app.mvp.observer.QuietObserver;

import java.util.LinkedList;

/**
 * <p>Description: 上传视频的帮助类</p>
 */
public class UpLoadVideoManager {
    public static String TAG = UpLoadVideoManager.class.getSimpleName();
    /**
     * A path is added when an upload starts. The whole list is cleared on success, on most
     * failures and by cleanData, so isTaskVideo reads it as "an upload is running".
     */
    public  LinkedList<String> taskList ;

    public  UpLoadVideoManager() {
        taskList = new LinkedList<>();
    }
    public LinkedList<String> getTaskList() {
        return taskList;
    }

    public static UpLoadVideoManager instance;
    public static  UpLoadVideoManager getInstance() {
        if (instance == null) {
            // The lock is taken only while instance is still null, so later calls skip
            // synchronization.
            synchronized (UpLoadVideoManager.class) {
                if (instance == null) {
                    instance = new UpLoadVideoManager();
                }
            }
        }
        return instance;
    }

    public  boolean isTaskVideo() {
        return getTaskList().size() >0;
    }

    public  void cleanData() {
        // Clearing the list and then raising the cancel flag makes the running upload end with the
        // cancelled status, which the completion handlers exclude from error reporting.
        getTaskList().clear();
        FileUploadManager.getInstance().setCancelled(true);
    }

    //cache token
    public static final int MAX_CACHE_TOKEN_TIME = 50 * 60;


    /**
     * 上传视频
     */
    public  void uploadVideo(final String _awsBucket,   final String _filePath,  final VideoCallback callback) {
        // The age comes from cdLongTime on the saved time and the current server time, the same
        // clock used when saving, so the device clock plays no part. A token is reused only when
        // the age is below 50 * 60 = 3000, so an age of 2999 reuses it and 3000 fetches a new one.
        // On first use the token defaults to "", so a fetch happens whatever the age.
        long cacheToken_time = DateUtils.cdLongTime(MmkvHelper.getLongOrDefault("cacheTokenTime", 0L), TimeManager.getInstance().getServiceTime());
        String cacheToken = MmkvHelper.getStringOrDefault("cacheToken","");
        if ((cacheToken_time < MAX_CACHE_TOKEN_TIME && !StringUtils.isEmptyOrNullStr(cacheToken))) {
            // The path is added before the upload starts, so isTaskVideo is already true while it
            // runs.
            taskList.add(_filePath);
            //上传状态重置数据
            FileUploadManager.getInstance().setCancelled(false);
            // _awsBucket is passed as uploadFile's key argument, and callback also serves as the
            // progress listener.
            FileUploadManager.getInstance().uploadFile(_filePath, _awsBucket, cacheToken, (key, result, jsonObject) -> {
                if (result.isOK() && jsonObject != null) {
                    try {
                        FileUploadResponse uploadResponse = GSON.create().data(jsonObject.toString()).getSync(FileUploadResponse.class);
                        if(uploadResponse !=null){
                            // The key is registered with the server first; onPublishComplete then
                            // receives the key the server returns, together with the file hash.
                            TCVideoModel.getInstance().uploadQiNiuKey(null, 1, uploadResponse.getKey(), new QuietObserver<>(null, uploadedKey -> {
                                if (callback != null) {
                                    callback.onPublishComplete(uploadedKey, uploadResponse.getHash());
                                }
                                getTaskList().clear();
                            }, error -> {
                                if (callback != null) {
                                    callback.onPublishError(-1, "上传失败");
                                }
                                // A failed registration empties the cached token, so the next
                                // upload fetches a new one.
                                MmkvHelper.saveString("cacheToken", "");
                                getTaskList().clear();
                            }));
                        }
                        LogUtils.e(TAG, jsonObject.toString());
                    } catch (Exception e) {
                        // On an exception the list is cleared and the callback is not called.
                        getTaskList().clear();
                        e.printStackTrace();
                    }
                } else {
                    //用户取消上传时不回调错误
                    if (result.statusCode != -2) {
                        if (callback != null) {
                            callback.onPublishError(-1, "上传失败");
                        }
                        // Any failure other than a cancel empties the cached token, so the next
                        // call fetches a fresh one.
                        MmkvHelper.saveString("cacheToken", "");
                        getTaskList().clear();
                    }
                    LogUtils.e(TAG, result.toString());
                }
            }, callback);
        } else {
            // With no usable cached token, a new one is fetched first, and the upload starts only
            // in the success handler.
            TCVideoModel.getInstance().getVideoSine(null, 1, new QuietObserver<>(null, req -> {
                // Saved with server time so the age check in later calls measures against the same
                // clock.
                MmkvHelper.saveLong("cacheTokenTime", TimeManager.getInstance().getServiceTime());
                MmkvHelper.saveString("cacheToken",req.getAccess_token());
                if (req != null) {
                    taskList.add(_filePath);
                    //上传状态重置数据
                    FileUploadManager.getInstance().setCancelled(false);
                    FileUploadManager.getInstance().uploadFile(_filePath, _awsBucket, req.getAccess_token(), (key, result, jsonObject) -> {
                        if (result.isOK() && jsonObject != null) {
                            try {
                                FileUploadResponse uploadResponse = GSON.create().data(jsonObject.toString()).getSync(FileUploadResponse.class);
                                if(uploadResponse !=null){
                                    // Same registration step as the cached-token branch, now using
                                    // the freshly fetched token's upload.
                                    TCVideoModel.getInstance().uploadQiNiuKey(null, 1, uploadResponse.getKey(), new QuietObserver<>(null, uploadedKey -> {
                                        if (callback != null) {
                                            callback.onPublishComplete(uploadedKey, uploadResponse.getHash());
                                        }
                                        getTaskList().clear();
                                    }, error -> {
                                        if (callback != null) {
                                            callback.onPublishError(-1, "上传失败");
                                            MmkvHelper.saveString("cacheToken", "");
                                            getTaskList().clear();
                                        }
                                    }));
                                }
                                LogUtils.e(TAG, jsonObject.toString());
                            } catch (Exception e) {
                                getTaskList().clear();
                                // A parse exception empties the freshly saved token, forcing a new
                                // fetch on the next call.
                                MmkvHelper.saveString("cacheToken", "");
                                e.printStackTrace();
                            }
                        } else {
                            //用户取消上传时不回调错误
                            if (result.statusCode != -2 && callback != null) {
                                callback.onPublishError(-1, "上传失败");
                                MmkvHelper.saveString("cacheToken", "");
                                getTaskList().clear();
                            }
                            LogUtils.e(TAG, result.toString());
                        }
                    }, callback);
                }
            }, e -> {
                // A failed token fetch shows a toast whether or not a callback exists; the error
                // callback, list clearing and token reset run only when callback is non-null.
                ToastUtil.s("获取签名失败,请稍后重试");
                if (callback != null) {
                    callback.onPublishError(-1, "获取签名失败");
                    getTaskList().clear();
                    MmkvHelper.saveString("cacheToken", "");
                }
            }));
        }
    }

    // 上传视频, 不保存云端
    public  void uploadVideoAndNotUploadKey(final String _awsBucket,   final String _filePath,  final VideoCallback callback) {
        // Same token caching and reuse rule as uploadVideo; only the success path differs.
        long cacheToken_time = DateUtils.cdLongTime(MmkvHelper.getLongOrDefault("cacheTokenTime", 0L), TimeManager.getInstance().getServiceTime());
        String cacheToken = MmkvHelper.getStringOrDefault("cacheToken","");
        if ((cacheToken_time < MAX_CACHE_TOKEN_TIME && !StringUtils.isEmptyOrNullStr(cacheToken))) {
            taskList.add(_filePath);
            //上传状态重置数据
            FileUploadManager.getInstance().setCancelled(false);
            FileUploadManager.getInstance().uploadFile(_filePath, _awsBucket, cacheToken, (key, result, jsonObject) -> {
                if (result.isOK() && jsonObject != null) {
                    try {
                        FileUploadResponse uploadResponse = GSON.create().data(jsonObject.toString()).getSync(FileUploadResponse.class);
                        if(uploadResponse !=null){
                            if (callback != null) {
                                // Reports the key from the upload reply directly; no server
                                // registration happens in this method.
                                callback.onPublishComplete(uploadResponse.getKey(), uploadResponse.getHash());
                            }
                            getTaskList().clear();
                        }
                        LogUtils.e(TAG, jsonObject.toString());
                    } catch (Exception e) {
                        getTaskList().clear();
                        e.printStackTrace();
                    }
                } else {
                    //用户取消上传时不回调错误
                    if (result.statusCode != -2 && callback != null) {
                        callback.onPublishError(-1, "上传失败");
                        getTaskList().clear();
                    }
                    LogUtils.e(TAG, result.toString());
                }
            }, callback);
        } else {
            TCVideoModel.getInstance().getVideoSine(null, 1, new QuietObserver<>(null, req -> {
                MmkvHelper.saveLong("cacheTokenTime", TimeManager.getInstance().getServiceTime());
                MmkvHelper.saveString("cacheToken",req.getAccess_token());
                if (req != null) {
                    taskList.add(_filePath);
                    //上传状态重置数据
                    FileUploadManager.getInstance().setCancelled(false);
                    FileUploadManager.getInstance().uploadFile(_filePath, _awsBucket, req.getAccess_token(), (key, result, jsonObject) -> {
                        if (result.isOK() && jsonObject != null) {
                            try {
                                FileUploadResponse uploadResponse = GSON.create().data(jsonObject.toString()).getSync(FileUploadResponse.class);
                                if(uploadResponse !=null){
                                    if (callback != null) {
                                        callback.onPublishComplete(uploadResponse.getKey(), uploadResponse.getHash());
                                    }
                                    getTaskList().clear();
                                }

                                LogUtils.e(TAG, jsonObject.toString());
                            } catch (Exception e) {
                                getTaskList().clear();
                                // A parse exception empties the freshly saved token as well as the
                                // list.
                                MmkvHelper.saveString("cacheToken", "");
                                e.printStackTrace();
                            }
                        } else {
                            //用户取消上传时不回调错误
                            if (result.statusCode != -2 && callback != null) {
                                callback.onPublishError(-1, "上传失败");
                                MmkvHelper.saveString("cacheToken", "");
                                getTaskList().clear();
                            }
                            LogUtils.e(TAG, result.toString());
                        }
                    }, callback);
                }
            }, e -> {
                // Same token-fetch failure handling as in uploadVideo.
                ToastUtil.s("获取签名失败,请稍后重试");
                if (callback != null) {
                    callback.onPublishError(-1, "获取签名失败");
                    getTaskList().clear();
                    MmkvHelper.saveString("cacheToken", "");
                }
            }));
        }
    }

}
