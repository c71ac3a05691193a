/*
 * Downloads the audio of received voice messages into local voice storage and writes the download
 * status and local path back into the message. Requests arrive through downVoiceFile for a whole
 * IMMessage or through downloadVoice for one chat message. Each request is wrapped in a
 * DownloadObject that checks the message is eligible and computes the target path.
 * downloadingPaths, guarded by the downloader's monitor, stops a second request for the same path
 * while one is in flight, and every listener outcome removes the path again. Only the remote AAC
 * URL is downloaded, and currentRequest holds the most recently started request so that cancelAll
 * can cancel it.
 */
package com.evmebex.android.im.http;

import android.content.Context;
import android.widget.BaseAdapter;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.FileMessageContent;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.util.IMStorageUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.litesuits.http.request.AbstractRequest;

import app.chat.message.card.ChatMessageAdapter;
import listener.ProgressCallback;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 目标
 * 文件下载
 * 下载：语音等
 *
 */

public class VoiceDownloader {


    /**
     * Cleared by cancelAll, so the next getInstance builds a new downloader with an empty
     * downloadingPaths.
     */
    public static VoiceDownloader instance;

    public boolean refreshView;

    public Context context;
    /**
     * Initialises HttpExecutor if needed, since downloads go through it, and keeps the application
     * context for storage paths.
     */
    public VoiceDownloader(Context context) {
        this.context = context.getApplicationContext();
        HttpExecutor.getInstance().initIfNeeded();
    }

    public synchronized static VoiceDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceDownloader(context);
        }
        return instance;
    }

    /**
     * Only a ChatMessageAdapter is refreshed, through requestTrimMessages; any other adapter, a
     * null adapter or refreshView set to false gets nothing.
     */
    private void refreshUI(final DownloadObject downloadObject) {
        if(downloadObject.adapter == null || !refreshView) return;
        if(downloadObject.adapter instanceof ChatMessageAdapter){
            ((ChatMessageAdapter)downloadObject.adapter).requestTrimMessages();
        }
    }

    /**
     * Holds only the most recently started download, so cancelAll can cancel only that one.
     */
    public AbstractRequest<?> currentRequest;

    /**
     * Local target paths with a download in progress; read and changed only under the
     * VoiceDownloader monitor.
     */
    private final Set<String> downloadingPaths = new HashSet<>();

    /**
     * Clears the singleton and cancels the last request; this object's downloadingPaths is left as
     * it is.
     */
    public void cancelAll(){
        instance = null;
        if(currentRequest != null){
            currentRequest.cancel();
            currentRequest = null;
        }
    }

    public boolean isRefreshView() {
        return refreshView;
    }

    public void setRefreshView(boolean refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Downloads every chat content message of type 4 without an adapter, so no UI refresh follows;
     * a message that is not a content message, or has no content messages, is ignored.
     */
    public void downVoiceFile(IMMessage imMessage){
        List<ContentMessage> contentMessages =  imMessage.isContentMessage()
                                                ? imMessage.getContentMessages()
                                                : null;
        if(contentMessages == null || contentMessages.isEmpty()) return;
        for (ContentMessage contentMessage : contentMessages) {
            // 4 为语音消息类型
            if(contentMessage.isChatMessage() &&
                    contentMessage.getContentType() == 4){
                downloadVoice((ChatContentMessage) contentMessage, null);
            }
        }
    }

    /**
     * Synchronized on this object, like onDownloadFinished, so the check-and-add on
     * downloadingPaths cannot interleave with a removal. An ineligible message returns before any
     * path is reserved.
     */
    public synchronized void downloadVoice(final ChatContentMessage message, BaseAdapter adapter) {
        final DownloadObject downloadObject = new DownloadObject(message, adapter);
        if (!downloadObject.messageCorrect) return;
        // A local path that is already being downloaded is not downloaded a second time.
        if (!downloadingPaths.add(downloadObject.createLocalPath())) return;
        doVoiceDownload(downloadObject);
    }

    /**
     * Downloads the AAC URL only. With no AAC URL the listener fails at once, which marks the
     * message Fail and frees the reserved path.
     */
    private void doVoiceDownload(final DownloadObject downloadObject) {
        String remoteAACUrl = downloadObject.getRemoteAACUrl();
        final ProgressCallback<File> listener = new ProgressCallback<File>() {
            @Override
            public void onProgressing(long fsize, long uploaded) {
            }

            @Override
            public void onSuccess(File file) {
                // On success the file path is stored, and onDownloadStatusChanged routes it to the
                // AAC or the main local URL by its extension.
                downloadObject.onDownloadStatusChanged(FileMessageContent.DownloadStatus.Success, file.getPath());
                downloadObject.onDownloadFinished();
            }

            @Override
            public void onCancel(File file) {
                downloadObject.onDownloadStatusChanged(FileMessageContent.DownloadStatus.Fail,null);
                downloadObject.onDownloadFinished();
            }

            @Override
            public void onFailure(Integer statusCode, String msg) {
                downloadObject.onDownloadStatusChanged(FileMessageContent.DownloadStatus.Fail, null);
                downloadObject.onDownloadFinished();
            }
        };

        if (StringUtils.isEmpty(remoteAACUrl)) {
            listener.onFailure(-1, "No remote url.");
            currentRequest = null;
            return;
        }
        final String localPath = downloadObject.createLocalPath();
        LogUtils.d("Dev","voice update localPath:"+localPath);
        // The returned request is kept so that cancelAll can cancel it.
        this.currentRequest = HttpExecutor.getInstance().downloadFile(context, remoteAACUrl, localPath, listener);
    }

    /**
     * Non-static inner class, so it can use the outer context, refreshUI and downloadingPaths.
     */
    public class DownloadObject implements Serializable {
        public ChatContentMessage message;
        public BaseAdapter adapter;
        public boolean messageCorrect;

        /**
         * The path depends only on sender id and timestamp, with a fixed Receive direction, so one
         * message always maps to one path; downloadVoice and onDownloadFinished rely on this to
         * add and remove the same key.
         */
        private final String createLocalPath() {
            String uid = String.valueOf(message.getSenderId());
            String localName = IMStorageUtil.createVoiceFileName(ChatContentMessage.ChatMessageDirect.Receive, uid, message.getTimestamp());
            return IMStorageUtil.getVoicePath(context, null) + "/" + localName;
        }

        private final String getRemoteAACUrl() {
            FileMessageContent content = this.message.getVoiceMessageContent();
            return content == null ? null : content.getRemoteAACUrl();
        }

        private final String getRemoteUrl() {
            FileMessageContent content = this.message.getVoiceMessageContent();
            return content == null ? null : content.getRemoteUrl();
        }
        /**
         * 下载状态变更
         *  status           当前状态
         */
        private void onDownloadStatusChanged(FileMessageContent.DownloadStatus status,String filePath) {
            // Does nothing when the status or the voice content is missing. A path ending in .aac
            // sets the local AAC URL and any other path sets the local URL; for example, a path
            // ending in x.aac becomes localAACUrl. The content is re-serialized into the payload
            // and, for Success or Fail, persisted through MessageStore before the adapter is
            // refreshed.
            VoiceMessageContent content = this.message.getVoiceMessageContent();
            if (status == null || content == null) return;
            ContentMessage.Payload payload = this.message.getPayload();

            content.setDownloadStatus(status);
            if(!StringUtils.isEmpty(filePath)){
                if(filePath.endsWith(".aac")){
                    content.setLocalAACUrl(filePath);
                }else {
                    content.setLocalUrl(filePath);
                }
            }
            final String downloadStatus = content.toString();

            payload.setContent(downloadStatus);

            this.message.afterPayloadChanged();
            if (status == FileMessageContent.DownloadStatus.Success || status == FileMessageContent.DownloadStatus.Fail) {
                MessageStore.updateChatMessage(this.message.getId(), null, null, downloadStatus);
            }
            refreshUI(this);
        }

        /**
         * 下载完毕
         *
         */
        private void onDownloadFinished() {
            // Locks the outer downloader, the monitor downloadVoice holds, so this removal cannot
            // interleave with its check-and-add.
            synchronized (VoiceDownloader.this) {
                downloadingPaths.remove(createLocalPath());
            }
        }

        /**
         * Eligible only for a received type-4 message whose voice content has never been
         * downloaded (null status) or last failed; any other status, such as Success, blocks a
         * repeat download.
         */
        private DownloadObject(ChatContentMessage message, BaseAdapter adapter) {
            this.message = message;
            this.adapter = adapter;
            // 只处理接收到的语音消息（类型 4）
            if (message == null ||
                    message.getContentType() != 4 || message.getDirect() != ChatContentMessage.ChatMessageDirect.Receive) {
                this.messageCorrect = false;
            } else {
                FileMessageContent fmc = message.getVoiceMessageContent();
                FileMessageContent.DownloadStatus downloadStatus = fmc == null ? null : fmc.getDownloadStatus();
                this.messageCorrect = fmc != null && (downloadStatus == null || downloadStatus == FileMessageContent.DownloadStatus.Fail);
            }
        }
    }
}
