/*
 * Uploads one file through UploadManager, reusing an upload token cached in MMKV while it is fresh
 * and fetching a new one from VideoUploadModel otherwise. publish picks the path: an empty
 * publishTag goes through publishWithToken, while a given tag is used directly as the token. Both
 * paths end in uploadWithToken, which parses the response, optionally registers the key with the
 * backend and reports to the PublishListener. pendingTags holds the file paths of started uploads.
 * It is emptied on most outcomes and by cancel, which also sets UploadManager's cancel flag.
 */
package app.upload.core;

import com.evmebex.android.lib.utils.DateUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.upload.FileUploadResponse;

import app.cache.MmkvHelper;
import app.mvp.observer.QuietObserver;
import app.publish.PublishListener;

import java.util.LinkedList;

/**
 * 带有缓存机制的上传文件
 */

public class CachedTokenUploader {

    /**
     * Appended by uploadWithToken and only ever cleared as a whole, so one upload finishing
     * empties it for all.
     */
    public LinkedList<String> pendingTags = new LinkedList<>();

    public static CachedTokenUploader instance;

    public static CachedTokenUploader getInstance() {
        if (null == instance) {
            synchronized (CachedTokenUploader.class) {
                if (null == instance) {
                    instance = new CachedTokenUploader();
                }
            }
        }
        return instance;
    }


    public void publish(String publishTag, String filePath, String fileName, boolean isFromCache, PublishListener listener) {
        if (StringUtils.isEmptyOrNullStr(publishTag)) {
            publishDefault(fileName, filePath, listener);
        } else {
            uploadWithToken(publishTag, filePath, fileName, isFromCache, listener);
        }
    }

    /**
     * Resets the cancel flag first, because a previous cancel leaves it set and it would stop this
     * upload too. The handler tells apart a non-empty key, an empty key, a null or unparsable
     * response, and a failed status.
     */
    public final void uploadWithToken(String publishTag, String filePath, String fileName, boolean isFromCache, PublishListener listener) {
        pendingTags.add(filePath);
        UploadManager.getInstance().setCancelled(false);
        UploadManager.getInstance().publish(filePath, fileName, publishTag, (key, info, response) -> {
            if (info.isOK() && null != response) {
                try {
                    FileUploadResponse uploadResponse = GSON.create().data(response.toString()).
                            getSync(FileUploadResponse.class);
                    if (null != uploadResponse) {
                        if ((!StringUtils.isEmptyOrNullStr(uploadResponse.getKey()))) {
                            // With isFromCache, the key is first registered with the backend via
                            // uploadQiNiuKey, and the listener gets the string that call returns
                            // instead of the raw key; otherwise the raw key is passed on directly.
                            if (isFromCache) {
                                VideoUploadModel.getInstance().uploadQiNiuKey(null, 1, uploadResponse.getKey(),
                                        new QuietObserver<>(null,
                                                s -> {
                                                    if (null != listener) {
                                                        listener.onPublishComplete(s, uploadResponse.getHash());
                                                    }
                                                    // The cached token is cleared after a successful
                                                    // upload, so the next upload without a tag requests
                                                    // a new one.
                                                    MmkvHelper.saveString("cacheToken", "");

                                                    pendingTags.clear();
                                                }, throwable -> {
                                            if (null != listener) {
                                                listener.onPublishError(-1, "上传失败");
                                                pendingTags.clear();
                                            }
                                        }));
                            } else {
                                if (null != listener) {
                                    listener.onPublishComplete(uploadResponse.getKey(), uploadResponse.getHash());
                                }
                                MmkvHelper.saveString("cacheToken", "");

                                pendingTags.clear();
                            }

                        } else {
                            // An empty key counts as a failure only when isFromCache is true;
                            // otherwise the listener still gets onPublishComplete with the empty
                            // key.
                            if (isFromCache) {
                                if (null != listener) {
                                    listener.onPublishError(-1, "上传失败");
                                }
                            } else {
                                if (null != listener) {
                                    listener.onPublishComplete(uploadResponse.getKey(), uploadResponse.getHash());
                                }
                            }
                            pendingTags.clear();
                        }
                    } else {
                        if (null != listener) {
                            listener.onPublishError(-1, "上传失败");
                        }
                        pendingTags.clear();
                    }
                } catch (Exception ex) {
                    if (null != listener) {
                        listener.onPublishError(-1, "上传失败");
                    }
                    pendingTags.clear();
                    ex.printStackTrace();
                }
            } else {
                // When info.statusCode is -2 the handler returns quietly: there is no listener call, and
                // the cached token and pendingTags are kept.
                if (info.statusCode == -2) {
                    return;
                }
                // On a failed status, the cached token and pendingTags are cleared only when a
                // listener was given; with a null listener they stay as they were.
                if (null != listener) {
                    listener.onPublishError(-1, "上传失败");
                    MmkvHelper.saveString("cacheToken", "");

                    pendingTags.clear();
                }
            }
        }, listener);
    }


    public void publishDefault(String fileName, String filePath, PublishListener listener) {
        publishWithToken(fileName, filePath, true, listener);
    }

    public void publishWithToken(String fileName, String filePath, boolean isFromCache, PublishListener listener) {
        long startTime = MmkvHelper.getLongOrDefault("cacheTokenTime",0L);
        long callTime =TimeManager.getInstance().getServiceTime();
        long cdLongTime = DateUtils.cdLongTime(startTime, callTime);
        String token = MmkvHelper.getStringOrDefault("cacheToken","");
        // The cached token is reused only when it is non-empty and cdLongTime, from its saved time
        // to the current server time, is below 3000. If no time was ever saved, the start is 0.
        // Otherwise a new token is requested, and its time and value are saved before uploading.
        if (cdLongTime < 3000 && !StringUtils.isEmptyOrNullStr(token)) {
            uploadWithToken(token, filePath, fileName, isFromCache, listener);
        } else {
            VideoUploadModel.getInstance().requestSign(null, 1, new QuietObserver<>(null,
                    videoUploadKey -> {
                        // A null key from a successful request ends here with no listener call.
                        if (null != videoUploadKey) {
                            MmkvHelper.saveLong("cacheTokenTime",TimeManager.getInstance().getServiceTime());
                            MmkvHelper.saveString("cacheToken", videoUploadKey.getAccess_token());
                            uploadWithToken(videoUploadKey.getAccess_token(), filePath, fileName, isFromCache, listener);
                        }
                    }, throwable -> {
                // On a failed request the user sees a toast. pendingTags and the cached token are
                // cleared only when a listener is given.
                ToastUtil.s("获取签名失败,请稍后重试");
                if (null != listener) {
                    listener.onPublishError(-1, "获取签名失败");
                    pendingTags.clear();
                    MmkvHelper.saveString("cacheToken", "");
                }
            }));
        }
    }

    public void publishQueued(String publishTag, String filePath, String fileName, boolean isFromCache, PublishListener listener) {
        publish(publishTag, filePath, fileName, isFromCache, listener);
    }

    /**
     * After this, UploadManager's cancellation signal returns true, so a running upload can stop;
     * the next uploadWithToken resets the flag.
     */
    public void cancel() {
        pendingTags.clear();
        UploadManager.getInstance().setCancelled(true);
    }


}
