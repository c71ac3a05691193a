/*
 * Uploads one local file or a queue of local files to Alibaba OSS through the client held by
 * BaseUploadManger, and reports the resulting object URLs through IOSSCompletedCallback. Callers
 * configure fields through a setParams overload, setmFileType, setProgressCallback and
 * setCompletedCallback, then call start() or newStart(). start() builds result URLs with
 * OssFileUtil.getOssFullPath from the bucket name, and newStart() builds them with
 * getNewOssFullPath from objectHost. After each successful put, image uploads make a GET on the
 * object with "?x-oss-process=image/info" and may append size parameters to the URL. Multi-file
 * uploads run strictly one at a time, and the next put starts only from the previous success
 * handler. The fields task and conn hold the in-flight put and the in-flight lookup, and cancle()
 * tears down both.
 */
package com.evmebex.oss.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.link.OssUrlHelper;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evmebex.android.lib.utils.Digest;
import com.evmebex.oss.OssFileUtil;
import com.evmebex.oss.oss.BaseUploadManger;
import com.evmebex.android.lib.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Not thread-safe beyond the synchronized start methods, and every field is public, so a caller
 * that writes a field directly skips the setters.
 */
public class OssAsyncService {

    public Context context;
    public IOSSCompletedCallback completedCallback;
    /**
     * Must be non-null before any upload. The single-file paths call getOss() on it without a
     * check, and the queue paths report success instead of uploading when it is null.
     */
    public BaseUploadManger uploadManger;
    /**
     * Holds the pending OSS put so that cancle() and waitUntilFinished() can reach it. It is
     * overwritten by each new put and nulled by cancle().
     */
    public OSSAsyncTask task;
    /**
     * Bound to the main looper, so the constructors can run on any thread. Only failure callbacks
     * are posted through it, and success callbacks run on whatever thread the SDK delivers
     * onSuccess on.
     */
    public Handler mainHandler;
    public String bucketName;
    public String objectKey;
    public String uploadFilePath;
    /**
     * Used as a FIFO queue and consumed in place, so the list given to setParams must support
     * remove(0). After a failure it still holds the failed path at its head.
     */
    public List<String> uploadFileList;
    public ArrayList<String> resultList;
    /**
     * When this is IMAGE, every success triggers the extra image/info HTTP lookup. VOICE skips it
     * and reports the bare URL.
     */
    public FILE_TYPE mFileType = FILE_TYPE.IMAGE;
    public IOssProgressCallback progressCallback;

    /**
     * Holds the image/info connection currently open, so that cancle() can disconnect it from
     * another thread. The multi-file handler also compares against it to detect that cancle() ran.
     */
    public HttpURLConnection conn = null;

    /**
     * Only read by the "new" upload paths, which pass it to getNewOssFullPath. newStart() rejects
     * a null value.
     */
    public String objectHost;
    /**
     * Object name used by uploadNewSingleFile instead of the file digest. When it is empty there,
     * the digest is computed and stored back into it.
     */
    public String etagName;

    public enum FILE_TYPE {
        IMAGE, VOICE
    }

    /**
     * Success handler for start()'s queue. It records one URL for the head of uploadFileList, then
     * either uploads the next path or reports the whole list. For example, with three paths the
     * sequence is three puts, three calls to this method, and one onSuccess carrying three URLs.
     */
    private void onMultiFileRequestSuccess(String bucketName, String requestUrl) {
        // Clears the finished task and any earlier lookup connection before a new conn is opened
        // below.
        cancle();
        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        if (mFileType == FILE_TYPE.IMAGE) {
            InputStream in = null;
            HttpURLConnection lookupConn = null;
            try {
                // The image/info response is expected to be JSON carrying Format, ImageHeight and
                // ImageWidth objects, each with a "value" string.
                URL url = new URL(requestUrl + "?x-oss-process=image/info");
                // Keeping a local copy lets the catch block tell whether cancle() nulled or
                // replaced the shared conn while this request was blocked.
                conn = lookupConn = (HttpURLConnection) url.openConnection();
                // Connect and read each wait at most 30 seconds, so one lookup can delay the next
                // upload by up to about a minute.
                conn.setReadTimeout(30 * 1000);
                conn.setConnectTimeout(30 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("accept", "*/*");
                conn.setRequestProperty("connection", "Keep-Alive");
                String infoStr = null;

                int code = conn.getResponseCode();
                if (code == 200) {
                    in = conn.getInputStream();

                    // Reads the whole body in 128-byte chunks, then decodes it with the platform
                    // default charset.
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[128];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    outStream.flush();
                    infoStr = outStream.toString();

                    if (infoStr != null) {
                        JSONObject json = new JSONObject(infoStr);
                        // optJSONObject returns null for a missing key, so a missing Format,
                        // ImageHeight or ImageWidth makes the optString calls below throw. The
                        // catch block then falls back to the bare URL.
                        JSONObject formatJson = json.optJSONObject("Format");
                        JSONObject heightJson = json.optJSONObject("ImageHeight");
                        JSONObject widthJson = json.optJSONObject("ImageWidth");
                        String format = formatJson.optString("value");
                        String height = heightJson.optString("value");
                        String width = widthJson.optString("value");

                        // These two bucket names always get the bare URL, even when size
                        // information came back.
                        if ("feed-media".equalsIgnoreCase(bucketName) || "feed-static".equalsIgnoreCase(bucketName)) {
                            resultList.add(requestUrl);
                        } else {
                            // optString yields "" for an absent "value", so an empty format,
                            // height or width is the usual way this branch is reached.
                            if (format == null || "".equalsIgnoreCase(format.trim()) || height == null || "".equalsIgnoreCase(height.trim()) || width == null || "".equalsIgnoreCase(width.trim())) {
                                resultList.add(requestUrl);
                            } else {
                                if (!"gif".equalsIgnoreCase(format)) {
                                    resultList.add(requestUrl + "@1e_2o_0l_" + height + "h_" + width + "w_90q.jpg");
                                } else {
                                    resultList.add(requestUrl + "@1e_2o_0l_" + height + "h_" + width + "w_90q." + format);
                                }
                            }
                        }
                    } else {
                        resultList.add(requestUrl);
                    }
                } else {
                    //不能获取图片信息的情况
                    in = conn.getErrorStream();
                    // A non-200 answer, such as for a non-image object, still counts as an upload
                    // success and records the plain URL. The error stream is kept in in only so
                    // that finally closes it.
                    resultList.add(requestUrl);
                }
            } catch (Exception e) {
                // When cancle() nulls conn, the disconnect makes the pending read throw. Returning
                // here adds no URL, does not dequeue the path, and fires no callback.
                if (lookupConn != null && conn != lookupConn) {
                    // cancle() ran during the lookup, so the list stops here.
                    return;
                }
                //不能获取图片信息的情况
                resultList.add(requestUrl);
            } finally {
                // Close failures are ignored because the URL has already been recorded.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            resultList.add(requestUrl);
        }

        // The queue is dequeued only after a success, so the path at index 0 is always the one
        // that was just uploaded.
        if (uploadFileList != null && uploadFileList.size() > 0) {
            // Removing before the size check decides the case: one path left means the list
            // becomes empty and the final callback fires, while more paths left means the
            // recursion continues.
            uploadFileList.remove(0);
            if (uploadFileList.size() == 0) {
                if (completedCallback != null) {
                    completedCallback.onSuccess(resultList);
                }
            } else {
                // Starts the next put from this callback thread. The chain continues until the
                // list is empty or a put fails.
                uploadFileByPath();
            }
        } else {
            // Reached when the queue was emptied or replaced during the upload. Whatever has been
            // collected so far is reported.
            if (completedCallback != null) {
                completedCallback.onSuccess(resultList);
            }
        }
    }

    /**
     * Success handler for newStart()'s queue. It follows the same dequeue-and-continue logic as
     * onMultiFileRequestSuccess, except that it continues with uploadNewFileByPath. It has no
     * cancellation check.
     */
    private void onNewMultiFileRequestSuccess(String requestUrl) {
        cancle();
        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        if (mFileType == FILE_TYPE.IMAGE) {
            InputStream in = null;
            try {
                URL url = new URL(requestUrl + "?x-oss-process=image/info");
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(30 * 1000);
                conn.setConnectTimeout(30 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("accept", "*/*");
                conn.setRequestProperty("connection", "Keep-Alive");
                String infoStr = null;

                int code = conn.getResponseCode();
                if (code == 200) {
                    in = conn.getInputStream();

                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[128];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    outStream.flush();
                    infoStr = outStream.toString();

                    if (infoStr != null) {
                        JSONObject json = new JSONObject(infoStr);
                        JSONObject formatJson = json.optJSONObject("Format");
                        String format = formatJson.optString("value");
                        // Every branch of this method adds requestUrl unchanged. The lookup only
                        // decides how long this step takes, not what URL is stored.
                        resultList.add(requestUrl);
                    } else {
                        resultList.add(requestUrl);
                    }
                } else {
                    //不能获取图片信息的情况
                    resultList.add(requestUrl);
                }
            } catch (Exception e) {
                //不能获取图片信息的情况
                resultList.add(requestUrl);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            resultList.add(requestUrl);
        }

        // Same queue rule as the older handler: dequeue the finished path, then finish or upload
        // the next one.
        if (uploadFileList != null && uploadFileList.size() > 0) {
            uploadFileList.remove(0);
            if (uploadFileList.size() == 0) {
                if (completedCallback != null) {
                    completedCallback.onSuccess(resultList);
                }
            } else {
                uploadNewFileByPath();
            }
        } else {
            if (completedCallback != null) {
                completedCallback.onSuccess(resultList);
            }
        }
    }

    /**
     * Success handler for uploadNewSingleFile. Whatever the lookup returns, the single reported
     * value is requestUrl.
     */
    private void onNewSingleFileRequestSuccess(String requestUrl) {
        cancle();

        if (mFileType == FILE_TYPE.IMAGE) {
            InputStream in = null;
            // Set before each onSuccess call, so an exception thrown from inside the callback does
            // not lead the catch block to report success a second time.
            boolean notified = false;
            try {
                URL url = new URL(requestUrl + "?x-oss-process=image/info");
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(30 * 1000);
                conn.setConnectTimeout(30 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("accept", "*/*");
                conn.setRequestProperty("connection", "Keep-Alive");
                String infoStr = null;

                int code = conn.getResponseCode();
                if (code == 200) {
                    in = conn.getInputStream();

                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[128];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    outStream.flush();
                    infoStr = outStream.toString();

                    if (infoStr != null) {
                        JSONObject json = new JSONObject(infoStr);
                        JSONObject formatJson = json.optJSONObject("Format");
                        String format = formatJson.optString("value");
                        notified = true;
                        completedCallback.onSuccess(requestUrl);
                    } else {
                        notified = true;
                        if (completedCallback != null) {
                            completedCallback.onSuccess(requestUrl);
                        }
                    }
                } else {
                    //不能获取图片信息的情况
                    notified = true;
                    if (completedCallback != null) {
                        completedCallback.onSuccess(requestUrl);
                    }
                }
            } catch (Exception e) {
                //不能获取图片信息的情况
                if (completedCallback != null && !notified) {
                    completedCallback.onSuccess(requestUrl);
                }
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            if (completedCallback != null) {
                completedCallback.onSuccess(requestUrl);
            }
        }
    }

    /**
     * Success handler for uploadSingleFile. It applies the same URL-suffix rules as the multi-file
     * handler, without the bucket exception, and reports exactly one string.
     */
    private void onSingleFileRequestSuccess(String requestUrl) {
        cancle();

        if (mFileType == FILE_TYPE.IMAGE) {
            InputStream in = null;
            boolean notified = false;
            try {
                URL url = new URL(requestUrl + "?x-oss-process=image/info");
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(30 * 1000);
                conn.setConnectTimeout(30 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("accept", "*/*");
                conn.setRequestProperty("connection", "Keep-Alive");
                String infoStr = null;

                int code = conn.getResponseCode();
                if (code == 200) {
                    in = conn.getInputStream();

                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[128];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    outStream.flush();
                    infoStr = outStream.toString();

                    if (infoStr != null) {
                        JSONObject json = new JSONObject(infoStr);
                        JSONObject formatJson = json.optJSONObject("Format");
                        JSONObject heightJson = json.optJSONObject("ImageHeight");
                        JSONObject widthJson = json.optJSONObject("ImageWidth");
                        String format = formatJson.optString("value");
                        String height = heightJson.optString("value");
                        String width = widthJson.optString("value");
                        // Set before any branch below calls the callback, so an exception thrown
                        // from the callback itself is not followed by a second onSuccess with the
                        // bare URL.
                        notified = true;
                        if (format == null || "".equalsIgnoreCase(format.trim()) || height == null || "".equalsIgnoreCase(height.trim()) || width == null || "".equalsIgnoreCase(width.trim())) {
                            if (completedCallback != null) {
                                completedCallback.onSuccess(requestUrl);
                            }
                        } else {
                            // Non-gif images get a ".jpg" ending, and gifs keep their own format
                            // as the extension. The height and width come from the lookup above.
                            if (!"gif".equalsIgnoreCase(format)) {
                                if (completedCallback != null) {
                                    completedCallback.onSuccess(requestUrl + "@1e_2o_0l_" + height + "h_" + width + "w_90q.jpg");
                                }
                            } else {
                                if (completedCallback != null) {
                                    completedCallback.onSuccess(requestUrl + "@1e_2o_0l_" + height + "h_" + width + "w_90q." + format);
                                }
                            }
                        }
                    } else {
                        notified = true;
                        if (completedCallback != null) {
                            completedCallback.onSuccess(requestUrl);
                        }
                    }
                } else {
                    //不能获取图片信息的情况
                    notified = true;
                    if (completedCallback != null) {
                        completedCallback.onSuccess(requestUrl);
                    }
                }
            } catch (Exception e) {
                //不能获取图片信息的情况
                if (completedCallback != null && !notified) {
                    completedCallback.onSuccess(requestUrl);
                }
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            if (completedCallback != null) {
                completedCallback.onSuccess(requestUrl);
            }
        }
    }

    /**
     * The OSS client must be supplied later through setUploadManger before start() or newStart().
     */
    public OssAsyncService(Context context) {
        super();
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public OssAsyncService(Context context, BaseUploadManger uploadManger) {
        super();
        this.context = context;
        this.uploadManger = uploadManger;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setUploadManger(BaseUploadManger uploadManger) {
        this.uploadManger = uploadManger;
    }

    /**
     * Configures a queue upload for start(). Any uploadFilePath left from an earlier call still
     * wins in start() if that file exists.
     */
    public void setParams(String bucketName, String objectKey, List<String> uploadFileList) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFileList = uploadFileList;
    }

    /**
     * 设置多文件上传参数（配合 newStart 使用）
     */
    public void setParams(String objectHost, String bucketName, String objectKey, List<String> uploadFileList) {
        this.objectHost = objectHost;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFileList = uploadFileList;
    }

    /**
     * 设置单个文件上传参数
     */
    public void setParams(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * @param objectHost     bucket选择
     * @param bucketName     bucket
     * @param objectKey      doman path
     * @param etagName       文件名称
     * @param uploadFilePath 文件路径
     */
    public void setParams(String objectHost, String bucketName, String objectKey, String etagName, String uploadFilePath) {
        // Configures a single upload for newStart(). A non-empty etagName replaces the digest as
        // the last key segment.
        this.objectHost = objectHost;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.etagName = etagName;
        this.uploadFilePath = uploadFilePath;
    }

    public void setHeadParams(String objectKey, String etagName, String uploadFilePath) {
        // Fills objectHost and bucketName from OssUrlHelper, so only newStart() uses this setup in
        // a meaningful way.
        setParams(OssUrlHelper.getHeadPicHost(context), OssUrlHelper.DefaultHosts.otherHostDefault, objectKey, etagName, uploadFilePath);
    }

    public void setmFileType(FILE_TYPE type) {
        this.mFileType = type;
    }

    public void setProgressCallback(IOssProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Path choice: a set uploadFilePath whose file exists comes first, then a non-empty
     * uploadFileList. Otherwise, as with a null bucket or key, failure is reported with three
     * empty strings and nothing is uploaded.
     */
    public synchronized void start() {
        if (bucketName == null || objectKey == null) {
            if (completedCallback != null) {
                completedCallback.onFailure("", "", "");
            }
        } else {
            // A configured path whose file no longer exists falls through to the list branch
            // rather than failing at once.
            if (uploadFilePath != null && new File(uploadFilePath).exists()) {
                uploadSingleFile();
            } else if (uploadFileList != null && uploadFileList.size() > 0) {
                uploadFileByPath();
            } else if (completedCallback != null) {
                completedCallback.onFailure("", "", "");
            }
        }
    }

    /**
     * 开始新的上传任务
     */
    public synchronized void newStart() {
        // Same dispatch as start(), plus the objectHost requirement. Result URLs come from
        // getNewOssFullPath instead of getOssFullPath.
        if (objectHost == null || bucketName == null || objectKey == null) {
            if (completedCallback != null) {
                completedCallback.onFailure("", "", "");
            }
        } else {
            if (uploadFilePath != null && new File(uploadFilePath).exists()) {
                uploadNewSingleFile();
            } else if (uploadFileList != null && uploadFileList.size() > 0) {
                uploadNewFileByPath();
            } else if (completedCallback != null) {
                completedCallback.onFailure("", "", "");
            }
        }
    }

    /**
     * Blocks the calling thread until the current put ends, then drops the reference. For a queue,
     * this covers only the put in flight, not the later ones.
     */
    public void waitUntilFinished() {
        if (task != null) {
            task.waitUntilFinished();
            task = null;
        }
    }

    /**
     * Stops the pending put and disconnects any image/info lookup. Exceptions from either are
     * swallowed so that the success handlers can call this unconditionally.
     */
    public void cancle() {
        try {
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uploads only the head of uploadFileList. The next item is started from
     * onMultiFileRequestSuccess, never from here.
     */
    private synchronized void uploadFileByPath() {
        // When the queue is empty or there is no OSS client, this reports resultList as a success.
        // resultList may still be null if nothing was uploaded yet.
        if (uploadFileList == null || uploadFileList.size() == 0 || uploadManger == null) {
            if (completedCallback != null) {
                completedCallback.onSuccess(resultList);
            }
        } else {
            final String localPath = uploadFileList.get(0);
            // The digest of the file contents becomes the object name, so the stored key and the
            // returned URL depend on the bytes, not on the local file name.
            final String etag = Digest.computeMD5(new File(localPath));
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey + "/" + etag, localPath);
            ObjectMetadata metadata = new ObjectMetadata();
            String contentType = FileUtils.getMIMEType(localPath);
            if (contentType != null && !"*/*".equalsIgnoreCase(contentType)) {
                metadata.setContentType(contentType);
            }
            put.setMetadata(metadata);
            task = uploadManger.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    onMultiFileRequestSuccess(bucketName, OssFileUtil.getOssFullPath(bucketName, objectKey, etag));
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                    // A failed put ends the queue. The path stays at index 0 and earlier URLs stay
                    // in resultList, so no partial success is reported.
                    if (completedCallback != null && mainHandler != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (completedCallback != null) {
                                    // Falls back to the literal failure text when an exception is
                                    // absent, and to code "-1" when there is no service-side
                                    // error.
                                    completedCallback.onFailure(clientException != null ? clientException.getMessage() : "上传失败"
                                            , serviceException == null ? "-1" : serviceException.getErrorCode()
                                            , serviceException != null ? serviceException.getRawMessage() : "上传失败");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Head-of-queue upload for newStart(). Its success URL is built from objectHost rather than
     * bucketName, and it continues through onNewMultiFileRequestSuccess.
     */
    private synchronized void uploadNewFileByPath() {
        if (uploadFileList == null || uploadFileList.size() == 0 || uploadManger == null) {
            if (completedCallback != null) {
                completedCallback.onSuccess(resultList);
            }
        } else {
            final String localPath = uploadFileList.get(0);
            final String etag = Digest.computeMD5(new File(localPath));
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey + "/" + etag, localPath);
            ObjectMetadata metadata = new ObjectMetadata();
            String contentType = FileUtils.getMIMEType(localPath);
            if (contentType != null && !"*/*".equalsIgnoreCase(contentType)) {
                metadata.setContentType(contentType);
            }
            put.setMetadata(metadata);
            task = uploadManger.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    onNewMultiFileRequestSuccess(OssFileUtil.getNewOssFullPath(objectHost, objectKey, etag));
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                    if (completedCallback != null && mainHandler != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (completedCallback != null) {
                                    completedCallback.onFailure(clientException != null ? clientException.getMessage() : "上传失败"
                                            , serviceException == null ? "-1" : serviceException.getErrorCode()
                                            , serviceException != null ? serviceException.getRawMessage() : "上传失败");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 上传新的任务
     *
     */
    private void uploadNewSingleFile() {
        // Digest of the file, used only when no etagName was configured. Because it is written
        // back to the field, a later run on this instance reuses that name.
        if (TextUtils.isEmpty(etagName)) {
            etagName = Digest.computeMD5(new File(uploadFilePath));
        }
        final String etag = etagName;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey + "/" + etag, uploadFilePath);
        if (progressCallback != null) {
            // Progress arrives on the SDK's thread as bytes sent so far and total bytes. Only the
            // single-file paths attach it.
            put.setProgressCallback(new OSSProgressCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {
                    progressCallback.onProgress(currentSize, totalSize);
                }
            });
        }
        ObjectMetadata metadata = new ObjectMetadata();
        String contentType = FileUtils.getMIMEType(uploadFilePath);
        if (contentType != null && !"*/*".equalsIgnoreCase(contentType)) {
            metadata.setContentType(contentType);
        }
        put.setMetadata(metadata);
        // uploadManger is used without a null check here, unlike the queue paths.
        task = uploadManger.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                onNewSingleFileRequestSuccess(OssFileUtil.getNewOssFullPath(objectHost, objectKey, etag));
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                // Failure is posted to the main thread. Success reaches the callback directly on
                // the SDK thread, after the lookup in onNewSingleFileRequestSuccess.
                if (completedCallback != null && mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completedCallback.onFailure(clientException != null ? clientException.getMessage() : "上传失败"
                                    , serviceException == null ? "-1" : serviceException.getErrorCode()
                                    , serviceException != null ? serviceException.getRawMessage() : "上传失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Single-file upload for start(). The object name is always the content digest, and etagName
     * is ignored.
     */
    private void uploadSingleFile() {
        final String etag = Digest.computeMD5(new File(uploadFilePath));
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey + "/" + etag, uploadFilePath);
        if (progressCallback != null) {
            put.setProgressCallback(new OSSProgressCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {
                    progressCallback.onProgress(currentSize, totalSize);
                }
            });
        }
        ObjectMetadata metadata = new ObjectMetadata();
        String contentType = FileUtils.getMIMEType(uploadFilePath);
        if (contentType != null && !"*/*".equalsIgnoreCase(contentType)) {
            metadata.setContentType(contentType);
        }
        put.setMetadata(metadata);
        task = uploadManger.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // OssFileUtil builds the URL from bucketName, objectKey and the digest. That URL
                // is also the base for the image/info request.
                onSingleFileRequestSuccess(OssFileUtil.getOssFullPath(bucketName, objectKey, etag));
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                if (completedCallback != null && mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (completedCallback != null) {
                                completedCallback.onFailure(clientException != null ? clientException.getMessage() : "上传失败"
                                        , serviceException == null ? "-1" : serviceException.getErrorCode()
                                        , serviceException != null ? serviceException.getRawMessage() : "上传失败");
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 设置结果回调（注意，最终的回调并不一定是在UI线程）
     */
    public void setCompletedCallback(IOSSCompletedCallback completedCallback) {
        // Successes can arrive on an OSS callback thread, while failures from a put are posted to
        // the main thread. Configuration failures from start() and newStart() run on the caller's
        // thread.
        this.completedCallback = completedCallback;
    }
}
