package app.voicechat.player;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;

import java.io.File;

import app.config2.StoragePaths;
import app.publish.PublishController;

/**
 * Voice messages: records one into the voice folder (the record button's helper), and sizes a voice
 * bubble by its length in seconds (the chat rows).
 *
 * While recording, the level of the microphone goes to the handler as a frame index (0 to 6) every
 * 200 ms; in the last 10 seconds before the longest length the controller's onPublishRetry gets the
 * seconds left, and at the longest length the recording ends by itself through onPublishQueued.
 */
public class VoiceBubbleHelper {

    private static final int MIN_WIDTH_DP = 70;
    private static final int MAX_WIDTH_DP = 200;

    public final Context context;
    public final Handler levelHandler;
    public final int type;
    public long maxDuration = 60000L;
    public int minSeconds = 1;
    public PublishController publishController;
    public boolean isCountingDown;

    private MediaRecorder recorder;
    private String filePath;
    private String fileName;
    private long startTime;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public VoiceBubbleHelper(Context context, Handler levelHandler, int type) {
        this.context = context;
        this.levelHandler = levelHandler;
        this.type = type;
    }

    /** Bubble width for a voice message of the given seconds, between 70 and 200 dp. */
    public static void setBubbleWidth(View bubble, int seconds, Context context) {
        if (bubble == null) {
            return;
        }
        int dp = Math.min(MAX_WIDTH_DP, MIN_WIDTH_DP + Math.max(0, seconds) * (MAX_WIDTH_DP - MIN_WIDTH_DP) / 60);
        ViewGroup.LayoutParams params = bubble.getLayoutParams();
        if (params != null) {
            params.width = DensityUtil.dip2px(dp);
            bubble.setLayoutParams(params);
        }
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinSeconds(int minSeconds) {
        this.minSeconds = minSeconds;
    }

    public void setPublishController(PublishController publishController) {
        this.publishController = publishController;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    /** Starts recording a voice message to the chat target into a new AMR file. */
    public void startRecording(String target) throws Exception {
        cancelRecording();
        fileName = target + "_" + System.currentTimeMillis() + ".amr";
        filePath = StoragePaths.getVoiceDirPath() + fileName;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            discardRecording();
            throw e;
        }
        startTime = System.currentTimeMillis();
        isCountingDown = false;
        ticker.postDelayed(tick, 200);
    }

    private void onTick() {
        if (recorder == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= maxDuration) {
            long length = stopRecorder();
            if (publishController != null) {
                publishController.onPublishQueued(filePath, length);
            }
            return;
        }
        int level = 0;
        try {
            level = Math.min(6, recorder.getMaxAmplitude() * 7 / 32768);
        } catch (Exception e) {
            LogUtils.d("recorder level: " + e);
        }
        if (levelHandler != null) {
            levelHandler.sendEmptyMessage(level);
        }
        long left = maxDuration - elapsed;
        if (left <= 10000L) {
            isCountingDown = true;
            if (publishController != null) {
                publishController.onPublishRetry((int) ((left + 999) / 1000));
            }
        }
        ticker.postDelayed(tick, 200);
    }

    private long stopRecorder() {
        ticker.removeCallbacks(tick);
        isCountingDown = false;
        if (recorder == null) {
            return -1;
        }
        long length = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            LogUtils.d("recorder stop: " + e);
        }
        recorder.release();
        recorder = null;
        return length;
    }

    /**
     * Ends the recording: its length in seconds, 0 (and the file deleted) when shorter than the
     * shortest length, -1 when nothing was recording.
     */
    public long stopRecording() {
        long length = stopRecorder();
        if (length < 0) {
            return -1;
        }
        long seconds = length / 1000;
        if (seconds < minSeconds) {
            discardRecording();
            return 0;
        }
        return seconds;
    }

    /** Stops a recording that is going on and deletes its file. */
    public void cancelRecording() {
        if (recorder != null) {
            stopRecorder();
            discardRecording();
            if (publishController != null) {
                publishController.onPublishCancel();
            }
        }
    }

    /** Deletes the recorded file. */
    public void discardRecording() {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
