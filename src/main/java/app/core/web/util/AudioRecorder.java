/*
 * Captures microphone audio as 8 kHz 16-bit PCM on a background thread and turns each buffer into
 * a loudness value for a VolumeListener. startRecord first calls stopRecord to release any earlier
 * session. It then builds a fresh AudioRecord through initRecorder, starts a reader thread, and
 * can start a timer whose completion stops recording. The caller and the reader thread share the
 * recording flag and the recordThread field. The reader loops only while recording is true and
 * recordThread is still that thread, so either stopRecord or a newer startRecord ends it.
 */
package app.core.web.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxTimer;

/**
 * 录音录制
 */
public class AudioRecorder {
    public volatile static AudioRecorder instance;

    public AudioRecorder() {
    }

    public int bufferSize = 0;

    public AudioRecord audioRecord;
    public boolean recording;

    public Thread recordThread = null;
    public RxTimer timer = null;

    public final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check under the class lock keeps two racing callers from each
     * creating one.
     */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * <p>Title:initRecorder</p>
     * <p>Description: 初始化录音器</p>
     */
    public void initRecorder() {
        // The minimum size the platform reports for this rate and format is used for the
        // AudioRecord and, in the reader thread, as both the short array length and the read
        // length.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                8000, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /**
     * <p>Title:stopRecord</p>
     * <p>Description: 停止录音</p>
     */
    public void stopRecord() {
        LogUtils.e("AudioRecorder", "===stopRecord===");
        // The reader thread's final cleanup also locks this object, so it cannot run stopRecord at
        // the same moment as a caller.
        synchronized (this) {
            // Cleared first so a running reader loop exits at its next check.
            recording = false;
            try {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (recordThread != null) {
                    // Interrupting ends the reader's 100 ms wait early; its catch only prints, and
                    // the loop then stops because recordThread no longer names that thread.
                    recordThread.interrupt();
                    recordThread = null;
                }
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } finally {
                        // In finally so the recorder is released and the field cleared even when
                        // stop throws.
                        audioRecord.release();
                        audioRecord = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * <p>Title:startRecord</p>
     * <p>Description: 开始录音</p>
     */
    public void startRecord(final long timeLong, final VolumeListener listener) {
        // Ends any earlier session first, so this object holds at most one AudioRecord on the
        // microphone.
        stopRecord();
        recording = true;
        initRecorder();
        if (null != audioRecord) {
            audioRecord.startRecording();
        }
        // The reader keeps its own reference because stopRecord nulls the field while the thread
        // may still be finishing a read.
        final AudioRecord record = audioRecord;
        LogUtils.e("AudioRecorder", "===startRecord===");
        recordThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    final int mBufferSize = bufferSize;
                    final short[] buffer = new short[mBufferSize];
                    while (recording && recordThread == Thread.currentThread()) {
                        final int bufferReadResult = record.read(buffer, 0, mBufferSize);
                        long v = 0;
                        for (int i = 0; i < bufferReadResult; i++) {
                            // Each squared 16-bit sample fits in an int (at most 32768² =
                            // 1,073,741,824); the running sum is kept in a long.
                            v += buffer[i] * buffer[i];
                        }
                        // Mean square of the samples, in decibels. Example: 160 samples all equal
                        // to 100 give v = 1,600,000, mean 10,000, log10 4, so 40 dB, then 0.4
                        // after the division by 100. Full scale gives about 90.3 dB, so the value
                        // sent lies roughly between 0 and 0.9.
                        double db = bufferReadResult > 0 ? 10 * Math.log10(v / (double) bufferReadResult) : 0;
                        if (db <= 0) db = 0;
                        db = db / 100;
                        if (null != listener) listener.onVolumeChanged(db);
                        LogUtils.e("分贝值 = " + db + "dB");
                        synchronized (lock) {
                            lock.notify();
                            try {
                                // Waits up to 100 ms between reads, which paces the listener
                                // callbacks.
                                lock.wait(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs again after the loop ends unless a newer recording has replaced this
                    // thread; the fields are already null by then, so it only clears state.
                    synchronized (AudioRecorder.this) {
                        if (recordThread == Thread.currentThread()) {
                            stopRecord();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recordThread.start();
        // A timeLong of zero or less records until stopRecord is called.
        if (timeLong > 0) {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            timer = new RxTimer();
            timer.delay(timeLong, new RxTimer.RxAction() {

                @Override
                public void next(long number) {
                    LogUtils.e("AudioRecorder==========>" + number);
                }

                @Override
                public void complete() {
                    stopRecord();
                }
            });
        }
    }

    /**
     * <p>ClassName:VolumeListener</p>
     * <p>Description:音量监听</p>
     */
    public interface VolumeListener {
        /**
         * Called on the reader thread, not the caller's thread, with the scaled level computed in
         * the loop.
         */
        public void onVolumeChanged(double db);
    }
}
