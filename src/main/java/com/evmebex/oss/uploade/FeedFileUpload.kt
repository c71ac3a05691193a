/*
 * Handles uploads of feed content. Images and voice clips each go through an OssAsyncService held
 * in a field, and videos go through the UpLoadVideoManager singleton. Each upload method first
 * cancels and replaces the service for its kind, then sets the target parameters and callbacks
 * that forward to the caller's listener, and then starts it. Both voice methods share one field,
 * so an instance tracks at most one voice upload at a time. destory cancels the tracked services
 * and clears the video manager's data.
 */
package com.evmebex.oss.uploade

import app.publish.PublishListener
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.oss.http.IOSSCompletedCallback
import com.evmebex.oss.http.IOssProgressCallback
import com.evmebex.oss.http.OssAsyncService
import com.evmebex.oss.oss.OssUploadManager
import com.evmebex.oss.videoupload.UpLoadVideoManager
import com.evmebex.oss.videoupload.VideoCallback
import java.io.File

class FeedFileUpload {
    /**
     * Holds the current image batch service. It is null before the first image upload and after
     * destory.
     */
    private var uploadImageService: OssAsyncService? = null
    /**
     * Shared by uploadVoice and uploadGameVoice, so starting either one cancels whatever the other
     * started.
     */
    private var uploadVoiceService: OssAsyncService? = null


    /**
     * Video uploads are not held in a field, so they are cleared through UpLoadVideoManager's
     * cleanData instead.
     */
    fun destory() {
        if (uploadImageService != null) {
            uploadImageService!!.cancle()
            uploadImageService = null
        }
        if (uploadVoiceService != null) {
            uploadVoiceService!!.cancle()
            uploadVoiceService = null
        }
        UpLoadVideoManager.getInstance().cleanData()
    }

    /**
     * 视频上传
     */
    fun uploadVideo(path: String, callback: PublishListener) {
        // An empty path returns without calling the listener, so the caller gets no error and no
        // completion.
        if (StringUtils.isEmptyOrNullStr(path)){
            return
        }
        // The file's MD5 is computed here, on the calling thread, and is passed to the manager
        // along with the path.
        val fileMd5 = StringUtils.getMD5(File(path))
        UpLoadVideoManager.getInstance().uploadVideo(fileMd5, path, object : VideoCallback {
            override fun onPublishComplete(url: String, persistentId: String) {
                callback?.onPublishComplete(url,persistentId)
                LogUtils.d("persistentId:$persistentId")
            }

            override fun onPublishError(code: Int, desc: String) {
                callback?.onPublishError(code,desc)
            }

            override fun onPublishProgress(key: String, progress: Double) {
                // Progress is multiplied by 100 and truncated: 0.4567 becomes 45.67, then 45, then
                // 45.0.
                callback?.onPublishProgress(key,(progress * 100).toInt().toDouble())
            }
        })
    }

    /**
     * 文本图片数组上传
     */
    fun uploadImageList(imageList: List<String>, back: OssUploadCallBack?) {
        // A running image batch is cancelled before it is replaced, so one instance never tracks
        // two image uploads.
        if (uploadImageService != null) {
            uploadImageService!!.cancle()
            uploadImageService = null
        }
        uploadImageService = OssAsyncService(AppMaster.getInstance().appContext)
        uploadImageService!!.setUploadManger(OssUploadManager.getOssUploadManager())
        // Images use "feed-static" and the "img" prefix on their own host. Both voice methods use
        // a different host with "feed-media".
        uploadImageService!!.setParams("https://s2.feed.example", "feed-static", "img", imageList)
        uploadImageService!!.setCompletedCallback(object : IOSSCompletedCallback {
            override fun onSuccess(url: String) {
                // A null listener is allowed. The upload still runs, but its results and progress
                // are dropped.
                back?.onSuccess(url)
            }

            override fun onSuccess(urls: ArrayList<String>) {
                back?.onSuccess(urls)
            }

            override fun onFailure(clientMsg: String, serviceCode: String, serviceMsg: String) {
                back?.onFailure(clientMsg, serviceCode, serviceMsg)
            }
        })

        uploadImageService!!.setProgressCallback(object : IOssProgressCallback {
            override fun onProgress(current: Long, total: Long) {
                back?.onProgress(current, total)
            }
        })
        // start is called only after the parameters and both callbacks are attached.
        uploadImageService!!.start()
    }

    /**
     * 文本语音上传
     */
    fun uploadVoice(voicePath: String, back: OssUploadCallBack?) {
        if (uploadVoiceService != null) {
            uploadVoiceService!!.cancle()
            uploadVoiceService = null
        }
        // setParams takes a list, so the single voice file is wrapped in a one-element list.
        val paths = ArrayList<String>()
        paths.add(voicePath)
        uploadVoiceService = OssAsyncService(AppMaster.getInstance().appContext)
        uploadVoiceService!!.setUploadManger(OssUploadManager.getOssUploadManager())
        uploadVoiceService!!.setParams("https://s3.feed.example", "feed-media", "vo", paths)
        uploadVoiceService!!.setCompletedCallback(object : IOSSCompletedCallback {
            override fun onSuccess(url: String) {
                back?.onSuccess(url)
            }

            override fun onSuccess(urls: ArrayList<String>) {
                back?.onSuccess(urls)
            }

            override fun onFailure(clientMsg: String, serviceCode: String, serviceMsg: String) {
                back?.onFailure(clientMsg, serviceCode, serviceMsg)
            }
        })
        uploadVoiceService!!.setProgressCallback(object : IOssProgressCallback {
            override fun onProgress(current: Long, total: Long) {
                back?.onProgress(current, total)
            }
        })
        uploadVoiceService!!.start()

    }

    /**
     * 游戏语音上传
     */
    fun uploadGameVoice(voicePath: String, back: OssUploadCallBack?) {
        // Uses the same service field as uploadVoice, so this also cancels a plain voice upload
        // that is still in flight.
        if (uploadVoiceService != null) {
            uploadVoiceService!!.cancle()
            uploadVoiceService = null
        }
        val paths = ArrayList<String>()
        paths.add(voicePath)
        uploadVoiceService = OssAsyncService(AppMaster.getInstance().appContext)
        uploadVoiceService!!.setUploadManger(OssUploadManager.getOssUploadManager())
        // Differs from uploadVoice only in the "game/reversed_challenge" prefix.
        uploadVoiceService!!.setParams("https://s3.feed.example", "feed-media", "game/reversed_challenge", paths)
        uploadVoiceService!!.setCompletedCallback(object : IOSSCompletedCallback {
            override fun onSuccess(url: String) {
                back?.onSuccess(url)
            }

            override fun onSuccess(urls: ArrayList<String>) {
                back?.onSuccess(urls)
            }

            override fun onFailure(clientMsg: String, serviceCode: String, serviceMsg: String) {
                back?.onFailure(clientMsg, serviceCode, serviceMsg)
            }
        })
        uploadVoiceService!!.setProgressCallback(object : IOssProgressCallback {
            override fun onProgress(current: Long, total: Long) {
                back?.onProgress(current, total)
            }
        })
        uploadVoiceService!!.start()
    }
}
