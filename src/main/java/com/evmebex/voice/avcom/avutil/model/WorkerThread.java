/*
 * Runs a dedicated looper thread that owns the RtcEngine and makes engine calls on that thread.
 * Each public action (join, leave, configure, preview, exit) first checks the calling thread. From
 * another thread it packs its arguments into a Message and posts it to WorkerHandler, which
 * unpacks them and calls the same method again on the worker thread. Callers must start the thread
 * and then call awaitReady, because the handler and the engine are only created inside run.
 * callState is shared state that join, leave and configure update.
 */
package com.evmebex.voice.avcom.avutil.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.evmebex.android.lib.utils.LogUtils;

import app.velnedor.AppIdProvider;
import app.config2.StoragePaths;
import app.voice.call.model.CallInfo;
import app.voice.call.model.EngineConfig;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class WorkerThread extends Thread {
    public final Context context;
    public final EngineConfig engineConfig;

    private static final int ACTION_WORKER_THREAD_QUIT = 0X1010;

    /**
     * Message codes: the leave and configure codes are offsets from the join code (0x2010 gives
     * 0x2011 and 0x2012), and preview is 0x2014, so the values are distinct from each other and
     * from the quit code.
     */
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = ACTION_WORKER_JOIN_CHANNEL + 1;
    private static final int ACTION_WORKER_CONFIG_ENGINE = ACTION_WORKER_JOIN_CHANNEL + 2;
    private static final int ACTION_WORKER_PREVIEW = ACTION_WORKER_JOIN_CHANNEL + 4;

    /**
     * Assigned in run on the worker thread and null until then, so the posting branches of the
     * public methods need the thread started and ready first.
     */
    public WorkerHandler handler;

    public CallInfo callState;

    /**
     * Volatile so that a caller spinning in awaitReady sees the write made in run. Because handler
     * is assigned before this flag is set, that caller also sees the handler.
     */
    public volatile boolean ready;

    public RtcEngine rtcEngine;


    public WorkerThread(Context context) {
        super();

        this.context = context;
        this.callState = new CallInfo();

        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Seeds callState.duration from a stored integer preference, 0 when it is absent, before
        // engineConfig is built from the same callState.
        callState.duration = pref.getInt("pOCXx_uid", 0);

        this.engineConfig = new EngineConfig(this.context, callState);
    }

    /*
     * thread entrance
     */
    @Override
    public void run() {
        LogUtils.d("start to run");
        // prepare must come before creating the handler, which binds to this thread's looper;
        // without it the Handler constructor throws.
        Looper.prepare();
        handler = new WorkerHandler(this);
        // Creating the engine here means it is built on the worker thread before any queued action
        // runs.
        getRtcEngine();

        // Set only after the handler and engine exist; loop then blocks until exit quits the
        // looper.
        ready = true;

        Looper.loop();
    }


    public static final class WorkerHandler extends Handler {

        public WorkerThread worker;

        public WorkerHandler(WorkerThread worker) {
            this.worker = worker;
        }


        /**
         * Clearing worker makes handleMessage drop any message that still arrives after exit.
         */
        public void release() {
            this.worker = null;
        }


        @Override
        public void handleMessage(Message msg) {
            WorkerThread worker = this.worker;
            if (worker == null) {
                LogUtils.d("handler is already released! " + msg.what);
                return;
            }

            switch (msg.what) {
                case ACTION_WORKER_THREAD_QUIT:
                    worker.exit();
                    break;
                case ACTION_WORKER_JOIN_CHANNEL:
                    // A join message carries the channel name as the first element of a String
                    // array and the uid in arg1.
                    worker.joinChannel(((String[]) msg.obj)[0], msg.arg1);
                    break;
                case ACTION_WORKER_LEAVE_CHANNEL:
                    worker.leaveChannel((String) msg.obj);
                    break;
                case ACTION_WORKER_CONFIG_ENGINE:
                    Object[] configData = (Object[]) msg.obj;
                    // The array order must match configEngine's posting branch: direction, then
                    // width, then height.
                    worker.configEngine((int) configData[0], (String) configData[1], (String) configData[2]);
                    break;
                case ACTION_WORKER_PREVIEW:
                    Object[] previewData = (Object[]) msg.obj;
                    worker.preview((boolean) previewData[0], (SurfaceView) previewData[1], (int) previewData[2]);
                    break;
            }
        }
    }


    public final void exit() {
        // Called off the worker thread, exit only posts a quit message; the real shutdown runs
        // when the handler processes it.
        if (currentThread() != this) {
            LogUtils.d("exit() - exit app thread asynchronously");
            handler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            return;
        }

        ready = false;

        LogUtils.d("exit() > start");

        // quit stops the loop and discards messages still queued, so actions posted just before
        // exit may never run.
        Looper.myLooper().quit();

        handler.release();

        LogUtils.d("exit() > end");
    }

    public final void awaitReady() {
        // Polls every 20 ms; an interrupt is logged and the wait continues.
        while (!ready) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LogUtils.d("wait for " + WorkerThread.class.getSimpleName());
        }
    }

    public final RtcEngine getRtcEngine() {
        // Creates the engine once; later calls return the cached instance.
        if (rtcEngine == null) {
            String appId = AppIdProvider.resolveAppId();

            // An empty app id throws instead of creating an engine, and a failed create is logged
            // and rethrown as a RuntimeException.
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                rtcEngine = RtcEngine.create(context, appId, engineConfig.eventHandler);
            } catch (Exception e) {
                LogUtils.e(Log.getStackTraceString(e));
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

            rtcEngine.setChannelProfile(0);

            // Turns on volume reports with the arguments 2000, 3 and true.
            rtcEngine.enableAudioVolumeIndication(2000, 3, true);

            // The log file path is the base storage directory, then the package name, then
            // log/agora-rtc.log.
            rtcEngine.setLogFile(StoragePaths.getBaseDirPath() + context.getPackageName() + "/log/" + "agora-rtc.log");
        }
        return rtcEngine;
    }

    public final void joinChannel(String channelName, int optionalUid) {
        if (currentThread() != this) {
            LogUtils.d("joinChannel() - worker thread asynchronously " + channelName + " " + optionalUid);
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new String[]{channelName};
            envelop.arg1 = optionalUid;
            handler.sendMessage(envelop);
            return;
        }

        getRtcEngine();
        // Joins with a null token, a fixed info string and the given uid. callState.remark then
        // keeps the channel name until leaveChannel resets callState.
        rtcEngine.joinChannel(null, channelName, "OpenVCall", optionalUid);

        callState.remark = channelName;

        onJoinChannel();

        LogUtils.d("joinChannel " + channelName + " " + optionalUid);
    }

    public final void onJoinChannel() {

    }

    public final void leaveChannel(String channelName) {
        if (currentThread() != this) {
            LogUtils.d("leaveChannel() - worker thread asynchronously " + channelName);
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_LEAVE_CHANNEL;
            envelop.obj = channelName;
            handler.sendMessage(envelop);
            return;
        }

        // Leaving before the engine exists skips the engine call but still resets callState.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        onLeaveChannel();
        callState.reset();

        LogUtils.d("leaveChannel " + channelName);
    }

    public final void onLeaveChannel() {

    }

    public final void configEngine(int cameraDirection, String width, String height) {
        if (currentThread() != this) {
            LogUtils.d("configEngine() - worker thread asynchronously " + cameraDirection + " " + height);
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_CONFIG_ENGINE;
            envelop.obj = new Object[]{cameraDirection, width, height};
            handler.sendMessage(envelop);
            return;
        }

        getRtcEngine();

        // The direction value is stored in callState.status and is then passed as the video
        // profile.
        callState.status = cameraDirection;
        // Only a non-empty width turns on encryption: height is passed as the mode and width as
        // the secret.
        if(!TextUtils.isEmpty(width)){
            rtcEngine.setEncryptionMode(height);
            rtcEngine.setEncryptionSecret(width);
        }

        // The false argument keeps width and height unswapped.
        rtcEngine.setVideoProfile(callState.status, false);

        LogUtils.d("configEngine " + callState.status + " " + height);
    }

    public final void preview(boolean start, SurfaceView view, int uid) {
        if (currentThread() != this) {
            // Masking with 0xFFFFFFFFL logs the uid as unsigned, so -1 prints as 4294967295.
            LogUtils.d("preview() - worker thread asynchronously " + start + " " + view + " " + (uid & 0XFFFFFFFFL));
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_PREVIEW;
            envelop.obj = new Object[]{start, view, uid};
            handler.sendMessage(envelop);
            return;
        }

        getRtcEngine();

        if (start) {
            // Binds the view as the local canvas, with render mode argument 1, before starting
            // preview. Stopping the preview does not unbind the view.
            rtcEngine.setupLocalVideo(new VideoCanvas(view, 1, uid));
            rtcEngine.startPreview();
        } else {
            rtcEngine.stopPreview();
        }
    }

}
