/*
 * Downloads a file over HTTP or HTTPS into a local path, resuming from a stored byte offset, and
 * reports start, progress, completion and failure to a listener. run() calls makeRequest(), which
 * opens the connection with a Range header and checks the body size. makeRequest() then hands the
 * body stream to DownloadCallback.download(), which appends it to the file. The running flag is
 * set true by postStarted and false by postComplete and postFailure. Clearing it through
 * setRunning makes the copy loop stop at its next check and report Interrupted. Events go through
 * a main-looper Handler, so listener methods run on the UI thread in the order they were posted.
 */
package com.evmebex.android.update;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evmebex.android.bean.DownloadFileBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;

import app.chat.support.StorageUtils2;
import app.update.download.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class UpdateDownloadRequest implements Runnable {

    /**
     * Of these codes, the code below posts only UnknownHost, IO, Interrupted and MemoryOut.
     */
    public static enum FailureCode {
        UnknownHost, Socket, SocketTimeout, ConnectTimeout,IO, HttpResponse, Json, Interrupted, MemoryOut
    }

    public DownloadFileBean fileBean;
    public DownloadListener listener;
    public DownloadCallback callback;

    /**
     * Loop condition for download(); it becomes true only in postStarted and returns to false on
     * every complete or failure post.
     */
    public boolean running = false;

    public UpdateDownloadRequest(DownloadFileBean bean, DownloadListener listener) {
        this.fileBean = bean;
        this.listener = listener;
        // The callback builds its Handler here, so it binds to the main looper whichever thread
        // constructs the request.
        this.callback = new DownloadCallback();
    }

    /**
     * Meant to run on a worker thread; checked exceptions from makeRequest become failure events,
     * while errors inside download are turned into events there.
     */
    @Override
    public void run() {
        try {
            makeRequest();
        } catch (IOException e) {
            e.printStackTrace();
            callback.postFailure(FailureCode.IO);
        } catch (InterruptedException e) {
            e.printStackTrace();
            callback.postFailure(FailureCode.Interrupted);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * This method actually make the request
     *
     * @throws IOException
     * @throws InterruptedException
     */
    public final void makeRequest() throws IOException, InterruptedException {

        LogUtils.d("UpdateDownloadRequest","makeRequest==");
        // If the thread is already interrupted the method returns without posting anything, so the
        // listener hears nothing.
        if (!Thread.currentThread().isInterrupted()) {
            String downloadUrl = fileBean.getDownloadURL();
            // An empty URL is reported as UnknownHost before any connection is opened.
            if (TextUtils.isEmpty(downloadUrl)) {
                callback.postFailure(FailureCode.UnknownHost);
                return;
            }

            HttpURLConnection con;
            if (downloadUrl.startsWith("https")) {
                con = (HttpsURLConnection) new URL(downloadUrl).openConnection();
            } else {
                con = (HttpURLConnection) new URL(downloadUrl).openConnection();
            }
            con.setRequestMethod("GET");
            con.setConnectTimeout(5000);
            // Asking for the identity encoding keeps the server from compressing the body, so the
            // content length matches the bytes written to disk.
            con.setRequestProperty("Accept-Encoding", "identity");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            /*设置支持断点*/
            long fileLength = 0;
            if (fileBean != null) {
                fileLength = fileBean.getFileLength();
            }
            // For a stored length of 1000 this sends "bytes=1000-", asking for everything after
            // the first 1000 bytes; with 0 it asks for the whole file.
            con.setRequestProperty("Range", "bytes=" + fileLength + "-");
            con.connect();
            // Resetting the stored length matters because download() reads it again as the offset
            // used for progress.
            if (fileLength > 0 && con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // the server ignored the range and sends the whole file: write it from the start
                fileBean.setFileLength(0);
                new File(fileBean.getFilePath()).delete();
            }
            // For a 206 response this is the size of the remaining part only; it is -1 when the
            // server sends no length, and -1 passes both checks below.
            final int contentLength = con.getContentLength();
            LogUtils.e("UpdateDownloadRequest","makeRequest==fileLength:" + fileLength + "==contentLength: " + contentLength);
            // An empty body counts as complete without postStarted ever firing.
            if(contentLength == 0){
                con.disconnect();
                callback.postComplete();
                return;
            }
            // A body larger than the value from StorageUtils2.getData2Bytes() is refused as
            // MemoryOut before any byte is written.
            if(contentLength>StorageUtils2.getData2Bytes()){
                con.disconnect();
                callback.postFailure(FailureCode.MemoryOut);
                return;
            }
            if (!Thread.currentThread().isInterrupted()) {
                callback.download(con.getInputStream(), contentLength);
            }
        }
    }

    /**
     * Inner class that shares the outer request's listener, fileBean and running flag; every
     * listener call goes through dispatchMessage.
     */
    public class DownloadCallback{

        public Handler handler;
        /**
         * Counts only the bytes written in this session, not the resumed offset, and is the count
         * passed to onComplete.
         */
        public int downloaded = 0;

        public DownloadCallback() {
            // handleMessage routes back into dispatchMessage, so posting from the worker thread
            // moves each event onto the main thread.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    DownloadCallback.this.dispatchMessage(msg);
                }
            };
        }

        /**
         * The else branch runs only if handler was cleared after construction, since the
         * constructor always sets it.
         */
        public Message obtainMessage(int responseMessage, Object response) {
            Message msg = null;
            if (handler != null) {
                msg = this.handler.obtainMessage(responseMessage, response);
            } else {
                msg = Message.obtain();
                msg.what = responseMessage;
                msg.obj = response;
            }
            return msg;
        }

        /**
         * Without a handler the event is dispatched at once on the calling thread.
         */
        public void postMessage(Message msg) {
            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                dispatchMessage(msg);
            }
        }

        /**
         * Message codes: 1 started, 2 progress with Object[]{Integer}, 3 complete, 4 failure with
         * Object[]{FailureCode}; any other code is ignored.
         */
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyStarted();
                    break;
                case 2:
                    Object[] progressResponse = (Object[]) msg.obj;
                    notifyProgress(((int) progressResponse[0]));
                    break;
                case 3:
                    notifyComplete();
                    break;
                case 4:
                    Object[] failureResponse = (Object[]) msg.obj;
                    notifyFailure((FailureCode) failureResponse[0]);
                    break;
            }
        }

        /**
         * Setting running here is what lets the copy loop in download start, so this call must
         * come before the loop.
         */
        public void postStarted() {
            setRunning(true);
            postMessage(obtainMessage(1, null));
        }

        public void postComplete() {
            setRunning(false);
            postMessage(obtainMessage(3, null));
        }

        public void postFailure(FailureCode error) {
            setRunning(false);
            postMessage(obtainMessage(4, new Object[]{error}));
        }

        public final void postProgress(int progress) {
            postMessage(obtainMessage(2, new Object[]{progress}));
        }

        public void notifyStarted() {
            if (listener != null) {
                listener.onStarted();
            }
        }

        public void notifyProgress(int progress) {
            if (listener != null) {
                listener.onProgress(progress, fileBean);
            }
        }

        public void notifyComplete() {
            if (listener != null) {
                listener.onComplete(downloaded, fileBean);
            }
        }

        public void notifyFailure(FailureCode failureCode) {
            if (listener != null) {
                listener.onFailure(failureCode, fileBean);
            }
        }

        /**
         * On API 23 and above, a missing WRITE_EXTERNAL_STORAGE grant closes the stream and posts
         * an IO failure without touching the file.
         */
        public void download(InputStream reader, int fileLength) {
            //sdk>=23时用户权限
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                //判断是否获得了权限
                if (ContextCompat.checkSelfPermission(AppMaster.getInstance().getAppContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //获得写权限失败
                    LogUtils.e("没有获取到写权限");
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    postFailure(FailureCode.IO);
                    return;
                }
            }
            RandomAccessFile out = null;
            // Reset so a reused callback counts from zero for each download.
            downloaded = 0;
            // len is the stored offset and is used only for the progress math; the write position
            // comes from the file's actual size.
            long len = 0;
            try {
                if (fileBean != null) {
                        len = fileBean.getFileLength();
                }
                byte[] buffer = new byte[1024 * 10];
                // Mode "rw" creates the file if it is missing and keeps existing content, which
                // resuming relies on.
                out = new RandomAccessFile(fileBean.getFilePath(),"rw");

               /*支持断点*/
                long fileSize = out.length();
                LogUtils.d("UpdateDownloadRequest","len: " + fileSize + "===fileLength: " + len );
               // Seeking to the end makes new bytes append after what is already on disk.
               out.seek(fileSize);
                postStarted();
                int tempProgress = 0;
                int limit = 0;
                long startDownLoadTime = System.currentTimeMillis();
                while(isRunning()) {
                    int reader_temp = reader.read(buffer);
                    if (reader_temp == -1) {
                        break;
                    }
                    out.write(buffer, 0 , reader_temp);
                    downloaded += reader_temp;
                    // With len 1000, fileLength 3000 and downloaded 1500, progress is
                    // (1500+1000)*100/4000 = 62. Because len is a long, the math is done in long
                    // and does not overflow before the division.
                    if (downloaded < fileLength + len) {
                        tempProgress = (int) ((downloaded + len ) * 100 / (fileLength + len));
                        // Throttles events: below 100, progress is posted on the first counted
                        // chunk and then on every 400th, at most about 4000 KiB apart with 10 KiB
                        // reads.
                        if (limit % 400 == 0) {
                            if (tempProgress < 100) {
                                postProgress(tempProgress);
                            }
                        }
                        // A value of 100 or more is posted every time, ignoring the throttle.
                        if (tempProgress >= 100) {
                            postProgress(tempProgress);
                        }
                        limit++;
                    }
                }
                /*计算总时间与总速度*/
                long endDownLoadTime = System.currentTimeMillis();
                // Elapsed time and speed are only logged, never sent to the listener.
                float speedTime = (endDownLoadTime - startDownLoadTime) / (float)1000 ;
                float speed = downloaded / (float)1024 / speedTime;
                LogUtils.d("UpdateDownloadRequest","total时间--" + String.valueOf(speedTime) + "==total速度--" + String.valueOf(speed));
                LogUtils.d("UpdateDownloadRequest","limit==" + limit);
                // If running is still true, the loop ended because the stream returned -1; if
                // false, the flag was cleared externally and this counts as an interruption.
                if (isRunning()) {
                    postComplete();
                } else {
                    postFailure(FailureCode.Interrupted);
                }
            } catch (IOException e) {
                e.printStackTrace();
                postFailure(FailureCode.IO);
            }finally {

                // A failure to close either stream posts an IO failure event of its own.
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    postFailure(FailureCode.IO);
                }
            }
        }
    }
}
