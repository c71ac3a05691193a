/*
 * Uploads the image and voice content of chat messages through the HttpFactory taken from
 * HttpExecutor, and writes progress, remote URLs or a failure status back into the message
 * payload. Each public upload call wraps its arguments in an UploadObject and queues it on a
 * single-thread executor for its media type. Non-gif images are first recompressed with Tiny at a
 * quality chosen from file size, and the temporary copy is deleted when the upload ends. The voice
 * worker blocks on voiceLock after starting an upload until a listener callback signals it, so the
 * next queued voice job waits. cancelAll shuts both executors down, wakes any waiter and clears
 * the shared instance; callbacks that arrive later see the null executor and leave the message
 * alone.
 */
package com.evmebex.android.im.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ImageMessageContent;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.http.HttpFactory;
import com.evmebex.im.sdk.util.MessageStore;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import app.chat.message.card.RowCallback;
import app.chat.picture.ImageCompressor;
import app.image.loader.ImageDisplayHelper;
import app.image2.ImageUtils;
import listener.ProgressCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 目标
 * 文件上传
 * 上传：图片，语音等
 *
 */

public class ObjectUploader {


    /**
     * Process-wide instance, created lazily by getInstance and cleared by cancelAll, so the next
     * getInstance after a cancel builds a fresh uploader with new executors and locks.
     */
    public static ObjectUploader instance;

    /**
     * The application context is kept instead of the caller's, so the singleton does not hold on
     * to an Activity.
     */
    public Context context;

    /**
     * Empty arrays used only as wait/notify monitors; after cancelAll nulls them, lockOrNot on
     * them returns at once.
     */
    public byte[] imageLock;

    /**
     * Monitor the voice worker waits on until its upload's listener signals it.
     */
    public byte[] voiceLock;

    /**
     * Handshake flag shared by both locks: a notifier sets it true before notifyAll and the waiter
     * resets it to false after waking, so a signal sent before the waiter reaches wait is not
     * lost.
     */
    private boolean signalled;

    /**
     * Single-thread pool, so queued image jobs start in submission order; it is null after
     * cancelAll, and the listeners check that to ignore late results.
     */
    public ExecutorService imageExecutor;

    /**
     * Single-thread pool whose worker stays blocked in doVoiceUpload until the current upload
     * reports back, so voice uploads run strictly one after another.
     */
    public ExecutorService voiceExecutor;

    /**
     * When false, refreshUI does nothing: progress and failure changes are still stored in the
     * message but are not pushed to the adapter.
     */
    public boolean refreshView;

    /**
     * Creates both executors and both locks up front, because uploadImage and uploadVoice use them
     * without null checks.
     */
    public ObjectUploader(Context context) {
        this.context = context.getApplicationContext();
        imageExecutor = Executors.newFixedThreadPool(1);
        voiceExecutor = Executors.newFixedThreadPool(1);
        imageLock = new byte[]{};
        voiceLock = new byte[]{};
    }

    /**
     * Synchronized on the class so two threads cannot both see null and build separate uploaders;
     * the context argument matters only on the call that creates the instance.
     */
    public synchronized static ObjectUploader getInstance(Context context) {
        if (instance == null) {
            instance = new ObjectUploader(context);
        }
        return instance;
    }

    /**
     * Monitor helper with two roles. With waitOrNot true it blocks until signalled is true and
     * then consumes the signal; otherwise it may sleep 150 ms, sets signalled and wakes all
     * waiters. A null lock, as after cancelAll, makes it a no-op, and an interruption is caught
     * and printed, so a waiter interrupted by shutdownNow leaves without consuming the flag.
     */
    private void lockOrNot(Object lock, boolean waitOrNot, boolean sleepOrNot) {
        if (lock == null) return;
        synchronized (lock) {
            try {
                if (waitOrNot) {
                    // The loop guards against spurious wakeups and against a notifyAll that
                    // another waiter has already consumed.
                    while (!signalled) {
                        lock.wait();
                    }
                    signalled = false;
                } else {
                    if (sleepOrNot) {
                        // The pause happens while the lock is held, before the waiting voice
                        // worker is released.
                        Thread.sleep(150);
                    }
                    signalled = true;
                    lock.notifyAll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The row's adapter is asked to redraw only when an adapter was supplied and refreshView is
     * on.
     */
    private void refreshUI(final UploadObject<?> uploadObject) {
        if (uploadObject.adapter == null || !refreshView) return;
        uploadObject.adapter.handleAction();
    }

    /**
     * Order matters: the executors are shut down first, which interrupts a voice worker blocked in
     * wait; then both locks are signalled in case a waiter is still inside wait; only then are the
     * locks nulled.
     */
    public void cancelAll() {
        // Clearing the singleton first makes the next getInstance create a new uploader instead of
        // returning this shut-down one.
        instance = null;
        if (null != imageExecutor) {
            imageExecutor.shutdownNow();
            imageExecutor = null;
        }
        if (null != voiceExecutor) {
            voiceExecutor.shutdownNow();
            voiceExecutor = null;
        }
        lockOrNot(imageLock, false, false);
        lockOrNot(voiceLock, false, false);
        imageLock = null;
        voiceLock = null;
    }

    public boolean isRefreshView() {
        return refreshView;
    }

    public void setRefreshView(boolean refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Invoked only when an upload succeeds and the payload already holds the remote URLs; failure
     * and cancel never reach it.
     */
    public static interface UploadCallback {
        /**
         * 上传完毕
         *
         */
        void callback(@NonNull ContentMessage.Payload payload, ChatContentMessage message);

    }

    /**
     * Queues the job and returns at once; imageExecutor must still be non-null, so this is not for
     * use on an object after its cancelAll.
     */
    public synchronized void uploadImage(UploadCallback callback, ImageMessageContent imageContent, ChatContentMessage message, RowCallback adapter) {
        UploadObject uploadObject = new UploadObject<>(callback, imageContent, message, adapter);
        imageExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doImageUpload(uploadObject);
            }
        });
    }

    /**
     * Deletes the compressed copy, if there is one; an empty path means the original file was
     * uploaded and must be kept.
     */
    private void deleteTempFile(String tempFile) {
        File tmpFile = StringUtils.isEmpty(tempFile)
                ? null
                : new File(tempFile);
        if (tmpFile != null && tmpFile.exists()) {
            tmpFile.delete();
        }
    }

    /**
     * Runs on the image worker. It builds a listener that mirrors progress into the payload,
     * compresses the local image (gif through ImageCompressor, others through Tiny) and starts the
     * upload. It returns without waiting, so the result arrives later through the listener.
     * tempFilePath is filled only when a separate compressed file was produced, and the success,
     * failure and cancel callbacks all delete it.
     */
    private synchronized void doImageUpload(final UploadObject<ImageMessageContent> uploadObject) {
        final ImageMessageContent imageContent = uploadObject.messageContent;
        final ChatContentMessage message = uploadObject.message;
        // Mutable holder, so the listener, created before compression runs, can see the temp path
        // set later in the compress callback.
        final StringBuilder tempFilePath = new StringBuilder();
        final ProgressCallback<String> listener = new ProgressCallback<String>() {
            // Starts at 0, so progress reports that round to 0% cause no update.
            int lastPercent;

            @Override
            public void onProgressing(long fsize, long uploaded) {
                if (null == imageExecutor) return;
                // The multiplication is done in long before the cast; for example, 512 of 2048
                // bytes gives 25.
                int percent = (int) (uploaded * 100l / fsize);
                // Capped at 99 so that 100 is set only by onSuccess, after the remote URL is
                // stored; a report of 2048 of 2048 bytes still shows 99.
                percent = Math.min(99, percent);
                if (percent != lastPercent) {
                    lastPercent = percent;

                    // The content is re-serialized into the payload and afterPayloadChanged is
                    // called, so the message carries the new percent.
                    ContentMessage.Payload payload = message.getPayload();
                    imageContent.setUploadPercent(percent);
                    payload.setContent(imageContent.toString());
                    message.afterPayloadChanged();

                    refreshUI(uploadObject);
                }
            }

            @Override
            public void onSuccess(String msgFunc) {
                if (null != imageExecutor) {
                    ContentMessage.Payload payload = message.getPayload();
                    imageContent.setRemoteUrl(msgFunc);
                    // The thumbnail URL is derived from the remote URL at 400x400.
                    imageContent.setThumbnailUrl(ImageDisplayHelper.buildSizedUrl(msgFunc, 400, 400));
                    imageContent.setUploadPercent(100);

                    payload.setContent(imageContent.toString());
                    message.afterPayloadChanged();

                    if (null != uploadObject.uploadCallback) {
                        uploadObject.uploadCallback.callback(payload, message);
                    }
                }

                // The temp file is removed even after cancelAll, because deletion sits outside the
                // executor check.
                deleteTempFile(tempFilePath.toString());
            }

            @Override
            public void onFailure(Integer statusCode, String statusMsg) {
                if (null != imageExecutor) {
                    // A failure marks the message SendFail and persists only its status through
                    // MessageStore.
                    message.setStatus(ChatContentMessage.ChatMessageStatus.SendFail);
                    MessageStore.updateChatMessage(message.getId(), null, message.getStatus());

                    refreshUI(uploadObject);
                }

                deleteTempFile(tempFilePath.toString());
            }

            @Override
            public void onCancel(String msgFunc) {
                deleteTempFile(tempFilePath.toString());
            }
        };

        // Without an HttpFactory the upload fails at once through the same listener, so the
        // message is marked SendFail.
        final HttpFactory httpFactory = HttpExecutor.getInstance().getHttpFactory();
        if (httpFactory == null) {
            listener.onFailure(-1, "No HttpFactory.");
            return;
        }
        String imgUrl = imageContent.getLocalUrl();
        final String mimeType = imageContent.getMimeType();
        // Gifs go through ImageCompressor with the send-original flag; if it returns a different
        // path, that path is a temp file to delete afterwards.
        if ("gif".equals(mimeType)) {
            String compressFileUrl = ImageCompressor.compressIfNeeded(context, imgUrl, mimeType, imageContent.isSendOriginalImage());
            if (!compressFileUrl.equalsIgnoreCase(imgUrl)) {
                tempFilePath.append(compressFileUrl);
            }
            httpFactory.uploadImage(compressFileUrl, mimeType, listener);
        } else {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.isKeepSampling = true;//按原图比例压缩
            // An original-image file over the 2 limit gets quality 90. The same file sent without
            // the original flag fails the first test and, not being within 1, gets 70.
            if (!ImageUtils.isFileSizeWithin(imgUrl, 2) && imageContent.isSendOriginalImage()) {//发送原图且大小超过2M,采用90%压缩质量
                options.quality = 90;
            } else if (ImageUtils.isFileSizeWithin(imgUrl, 1)) {
                options.quality = 50;//原图片大小小于1M,采用50%压缩质量
            } else {
                options.quality = 70;//原图片大小大于1M,小于2M,采用70%压缩质量
            }
            // Compression runs asynchronously, and the upload starts from its callback.
            Tiny.getInstance().source(imgUrl).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String filePath, Throwable t) {
                    // If compression fails or yields no path, the original file is uploaded and
                    // nothing is recorded for deletion.
                    if (!isSuccess || StringUtils.isEmpty(filePath)) {
                        httpFactory.uploadImage(imgUrl, mimeType, listener);
                        return;
                    }
                    if (null != tempFilePath) {
                        tempFilePath.append(filePath);
                    }
                    httpFactory.uploadImage(filePath, mimeType, listener);
                }
            });
        }
    }

    /**
     * 上传语音
     *
     */
    public synchronized void uploadVoice(final UploadCallback callback, final VoiceMessageContent voiceContent, final ChatContentMessage message, RowCallback adapter) {
        // Queues the voice job; the single worker then blocks inside doVoiceUpload until this
        // upload's listener signals voiceLock.
        UploadObject uploadObject = new UploadObject<>(callback, voiceContent, message, adapter);
        voiceExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doVoiceUpload(uploadObject);
            }
        });
    }

    /**
     * Runs on the voice worker. It collects the local files that exist (the main file, then the
     * AAC file), uploads them in one call and then waits on voiceLock. Each listener outcome ends
     * by signalling voiceLock, which releases this thread so the next queued voice job can start.
     * Null voice content returns before any upload.
     */
    private void doVoiceUpload(final UploadObject<VoiceMessageContent> uploadObject) {


        final VoiceMessageContent voiceContent = uploadObject.messageContent;
        if (null == voiceContent) return;
        final ChatContentMessage message = uploadObject.message;
        final ProgressCallback<ArrayList<String>> listener = new ProgressCallback<ArrayList<String>>() {
            @Override
            public void onProgressing(long fsize, long uploaded) {
            }

            @Override
            public void onSuccess(ArrayList<String> msgFunc) {


                if (null == voiceContent) return;
                // A null or empty result list is handled as a failure.
                if (ListUtils.isNullOrEmpty(msgFunc)) {
                    onFailure(-1, "fail");
                    return;
                }

                // After cancelAll the result is ignored and the message is not updated.
                if (null == voiceExecutor) {
                    lockOrNot(voiceLock, false, true);
                    return;
                }
                // hasaac means only the AAC path is set and haswav means only the main path is
                // set; when exactly one local path is set, exactly one of the two holds.
                boolean hasaac = StringUtils.isEmptyOrNullStr(voiceContent.getLocalUrl()) && !StringUtils.isEmptyOrNullStr(voiceContent.getLocalAACUrl());
                boolean haswav = !StringUtils.isEmptyOrNullStr(voiceContent.getLocalUrl()) && StringUtils.isEmptyOrNullStr(voiceContent.getLocalAACUrl());

                // A single URL is matched to the one local file that exists; otherwise two URLs
                // are needed, in the order the paths were added: get(0) becomes the remote URL and
                // get(1) the remote AAC URL. If both paths are set but only one file existed, one
                // URL comes back, falls to the else branch and fails.
                if (msgFunc.size() == 1 && (hasaac || haswav)) {
                    if (hasaac) {
                        voiceContent.setRemoteAACUrl(msgFunc.get(0));
                    } else if (StringUtils.isEmptyOrNullStr(voiceContent.getLocalAACUrl())) {
                        voiceContent.setRemoteUrl(msgFunc.get(0));
                    }
                } else {
                    if (msgFunc.size() < 2) {
                        onFailure(-1, "fail");
                        return;
                    }
                    voiceContent.setRemoteUrl(msgFunc.get(0));
                    voiceContent.setRemoteAACUrl(msgFunc.get(1));
                }


                // The payload receives the new remote URLs before the success callback runs.
                ContentMessage.Payload payload = message.getPayload();
                payload.setContent(voiceContent.toString());
                message.afterPayloadChanged();

                if (null != uploadObject.uploadCallback) {
                    uploadObject.uploadCallback.callback(payload, message);
                }
                // The signal comes last, after the callback, so the next voice upload starts only
                // once this one is fully recorded.
                lockOrNot(voiceLock, false, true);
            }

            @Override
            public void onFailure(Integer statusCode, String statusMsg) {
                if (null == voiceExecutor) {
                    lockOrNot(voiceLock, false, true);
                    return;
                }
                message.setStatus(ChatContentMessage.ChatMessageStatus.SendFail);
                MessageStore.updateChatMessage(message.getId(), null, message.getStatus());

                refreshUI(uploadObject);
                lockOrNot(voiceLock, false, true);
            }

            @Override
            public void onCancel(ArrayList<String> msgFunc) {
                lockOrNot(voiceLock, false, true);
            }
        };

        HttpFactory httpFactory = HttpExecutor.getInstance().getHttpFactory();
        if (httpFactory == null) {
            listener.onFailure(-1, "No HttpFactory.");
            return;
        }
        // Only paths that are non-empty and point to existing files are sent, so the list may be
        // empty.
        ArrayList<String> voicePaths = new ArrayList<>();
        if (!StringUtils.isEmptyOrNullStr(voiceContent.getLocalUrl()) && FileUtils.isFileExists(voiceContent.getLocalUrl())) {
            voicePaths.add(voiceContent.getLocalUrl());
        }
        if (!StringUtils.isEmptyOrNullStr(voiceContent.getLocalAACUrl()) && FileUtils.isFileExists(voiceContent.getLocalAACUrl())) {
            voicePaths.add(voiceContent.getLocalAACUrl());
        }

        httpFactory.uploadVoice(voicePaths, listener);
        // Blocks the voice worker until a listener signals; a signal sent before this call is kept
        // in signalled, so it is not missed.
        lockOrNot(voiceLock, true, false);
    }

    /**
     * Bundles one upload's callback, content, message and adapter; the private constructor means
     * only ObjectUploader creates it.
     */
    public static class UploadObject<T> {
        public UploadCallback uploadCallback;
        public T messageContent;
        public ChatContentMessage message;
        public RowCallback adapter;

        private UploadObject(UploadCallback uploadCallback, T messageContent, ChatContentMessage message, RowCallback adapter) {
            this.uploadCallback = uploadCallback;
            this.messageContent = messageContent;
            this.message = message;
            this.adapter = adapter;
        }
    }
}
