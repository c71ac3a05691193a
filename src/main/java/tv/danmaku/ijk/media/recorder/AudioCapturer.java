/*
 * Captures PCM audio from an AudioRecord on a background thread in fixed-size frames, passing each
 * frame to an IAudioDataCallback and a decibel level to an AudioVolumeListener. The format setters
 * only store values. initLiving, or one of the path constructors, builds the recorder from them;
 * startRecord launches the reader thread; stopRecord stops and releases everything, then reports
 * the duration of mFileName. Echo cancellation and noise suppression attach to the recorder's
 * audio session, whose id is shared through AVAudioSession. The reader thread and stopRecord
 * coordinate through the volatile mStop flag and the object's lock around each read and around the
 * release.
 */
package tv.danmaku.ijk.media.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AudioCapturer {
    public static final String TAG = "AudioCapturer";
    public IAudioDataCallback audioDataCallback;
    public AcousticEchoCanceler audioEchoCanceler; //AEC
    public AudioRecord mAudioRecord;
    public NoiseSuppressor audioNoiseSuppressor; //NS
    public AudioVolumeListener audioVolumeCall;
    /**
     * Set this through setSystemAudioProcess before initLiving and leave it unchanged until
     * stopRecord. Both methods read it to decide on communication mode and on creating and
     * releasing the noise suppressor.
     */
    public boolean bAudioProcess;
    public Context mContext;
    public MediaPlayer mediaPlayer;
    public int nVersion;

    public int mSampleRate;
    public int mChannels;
    public int mChannelLayout;
    public int mBitDepths;
    public int mBufSize;
    public int audioSessionID;
    public boolean mPause;
    /**
     * Volatile so the capture thread sees stopRecord's request without taking the lock.
     */
    public volatile boolean mStop;
    public String mFileName;
    /**
     * Allowed values are kept as strings and checked with String.valueOf, so a rate such as 22050
     * is rejected by the setter and by the constructors.
     */
    public String[] mSampleRateArray = {"8000", "16000", "32000", "44100", "48000", "56000", "96000", "128000", "192000", "256000"};
    public String[] mChannelsArray = {"1", "2"};
    public String[] mBitsDepthArray = {"8", "16", "32"};
    /**
     * Last level in decibels, written by the capture thread after each full frame.
     */
    public double mAudioVolume = 0.0;

    public AudioCapturer() {
        mAudioRecord = null;
        mediaPlayer = null;
        audioDataCallback = null;
        audioEchoCanceler = null;
        audioNoiseSuppressor = null;
        bAudioProcess = false;
        mContext = null;
        mPause = false;
        mStop = false;
        nVersion = 102;

        mSampleRate = 44100;
        mChannels = 2;
        mChannelLayout = AudioFormat.CHANNEL_IN_MONO;
        // mBitDepths holds an AudioFormat encoding constant, not a bit count: 2 is
        // ENCODING_PCM_16BIT, and getAudioBitDepth maps the constant back to 8, 16 or 32.
        mBitDepths = 2;
        mBufSize = 0;
        audioSessionID = 0;
    }

    /**
     * The permission request is asynchronous, and its outcome is not checked here. If any
     * permission is missing, mContext is cast to Activity, so it must be one.
     */
    public AudioCapturer(Context context) {
        this();
        mContext = context;
        checkSelfPermission(new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
    }

    /**
     * Each invalid argument returns early: a path of two characters or fewer, or a rate or channel
     * count outside the lists. This leaves the defaults and no recorder, so a later startRecord
     * returns -1.
     */
    public AudioCapturer(Context context, String audioFilePath, int rate, int channels) {
        this();
        mContext = context;

        if (audioFilePath == null || audioFilePath.isEmpty() || audioFilePath.length() <= 2) {
            return;
        }

        if (!Arrays.asList(mSampleRateArray).contains(String.valueOf(rate))) {
            return;
        }

        if (!Arrays.asList(mChannelsArray).contains(String.valueOf(channels))) {
            return;
        }
        checkSelfPermission(new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
        if ((lastRecordStop > 0) && (System.currentTimeMillis()) - lastRecordStop <= INTER_TIME) {
            return;
        }
        if ((lastRecordInit > 0) && (System.currentTimeMillis()) - lastRecordInit <= INTER_TIME) {
            return;
        }
        lastRecordInit = System.currentTimeMillis();
        mSampleRate = rate;
        mChannels = channels;
        mFileName = audioFilePath;

        if (channels == 1) {
            mChannelLayout = AudioFormat.CHANNEL_IN_MONO;
        } else {
            mChannelLayout = AudioFormat.CHANNEL_IN_STEREO;
        }

        // getMinBufferSize returns a negative error code for an unsupported combination, and then
        // no recorder is built.
        mBufSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelLayout, mBitDepths);

        try {
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
            if (mBufSize > 0 && mAudioRecord == null) {
                // This recorder uses the CAMCORDER source with no echo or noise processing;
                // initLiving releases it and builds a MIC recorder that has them.
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, mSampleRate,
                        mChannelLayout, mBitDepths, mBufSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the constructor above but with no permission request, so RECORD_AUDIO must already
     * be granted for AudioRecord to work.
     */
    public AudioCapturer(String audioFilePath, int rate, int channels) {
        this();

        if (audioFilePath == null || audioFilePath.isEmpty() || audioFilePath.length() <= 2) {
            return;
        }

        if (!Arrays.asList(mSampleRateArray).contains(String.valueOf(rate))) {
            return;
        }

        if (!Arrays.asList(mChannelsArray).contains(String.valueOf(channels))) {
            return;
        }
        if ((lastRecordStop > 0) && (System.currentTimeMillis()) - lastRecordStop <= INTER_TIME) {
            return;
        }
        if ((lastRecordInit > 0) && (System.currentTimeMillis()) - lastRecordInit <= INTER_TIME) {
            return;
        }
        lastRecordInit = System.currentTimeMillis();
        mSampleRate = rate;
        mChannels = channels;
        mFileName = audioFilePath;

        if (channels == 1) {
            mChannelLayout = AudioFormat.CHANNEL_IN_MONO;
        } else {
            mChannelLayout = AudioFormat.CHANNEL_IN_STEREO;
        }

        mBufSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelLayout, mBitDepths);

        try {
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
            if (mBufSize > 0 && mAudioRecord == null) {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, mSampleRate,
                        mChannelLayout, mBitDepths, mBufSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将 16 位小端采样的平均幅值换算为分贝
    private double calculateVolume(byte[] buffer) {
        double v = 0;
        for (int i = 0; i < buffer.length; i += 2) {
            int a = (buffer[i] & 0xFF) + ((buffer[i + 1] & 0xFF) << 8);
            if (a >= 32768) {
                a = 65535 - a;
            }
            v += Math.abs(a);
        }
        // Example: 4096 bytes of samples all at 100 give v = 204800, then 204800/(4096/2) = 100, and
        // 10*log10(101) ≈ 20.0. The +1 makes silence 0 instead of the log of zero.
        return (10 * Math.log10((v / (buffer.length / 2)) + 1));

    }

    /**
     * Reads 32-bit float samples into the byte buffer from offset in native byte order and returns
     * the byte count, or the recorder's non-positive result unchanged. Example: offset 1024 in a
     * 4096-byte buffer asks for (4096-1024)/4 = 768 floats, and 768 floats read return 3072.
     */
    private int readFloat(byte[] buffer, int offset) {
        float[] samples = new float[(buffer.length - offset) / 4];
        int count = mAudioRecord.read(samples, 0, samples.length, AudioRecord.READ_BLOCKING);
        if (count <= 0) {
            return count;
        }
        ByteBuffer.wrap(buffer, offset, count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(samples, 0, count);
        return count * 4;
    }

    /**
     * Returns false only when the platform has no echo canceler. A null from create still returns
     * true and leaves the field null, so setAudioAECProcess then gives -1.
     */
    private boolean initAudioAECProcess(int aecSessionID) {
        if (!AcousticEchoCanceler.isAvailable()) {
            return false;
        }
        audioEchoCanceler = AcousticEchoCanceler.create(aecSessionID);
        if (audioEchoCanceler != null) {
            audioEchoCanceler.setEnabled(true);
        }
        return true;
    }

    /**
     * Same pattern as initAudioAECProcess, applied to the noise suppressor.
     */
    private boolean initAudioNSProcess(int nsSessionID) {
        if (!NoiseSuppressor.isAvailable()) {
            return false;
        }
        audioNoiseSuppressor = NoiseSuppressor.create(nsSessionID);
        if (audioNoiseSuppressor != null) {
            audioNoiseSuppressor.setEnabled(true);
        }
        return true;
    }

    /**
     * Clears the field even when nothing was created, so repeated calls do nothing more.
     */
    private void releaseAudioAECProcess() {
        if (audioEchoCanceler != null) {
            audioEchoCanceler.setEnabled(false);
            audioEchoCanceler.release();
        }
        audioEchoCanceler = null;
    }

    private void releaseAudioNSProcess() {
        if (audioNoiseSuppressor != null) {
            audioNoiseSuppressor.setEnabled(false);
            audioNoiseSuppressor.release();
        }
        audioNoiseSuppressor = null;
    }

    /**
     * Returns the effect's setEnabled status code, or -1 when no effect exists.
     */
    private int setAudioAECProcess(boolean enable) {
        return (audioEchoCanceler != null) ? audioEchoCanceler.setEnabled(enable) : -1;
    }

    private int setAudioNSProcess(boolean enable) {
        return (audioNoiseSuppressor != null) ? audioNoiseSuppressor.setEnabled(enable) : -1;
    }

    /**
     * Requests the whole list whenever any entry is missing, not only the missing ones. The result
     * arrives later in the Activity's onRequestPermissionsResult with reqCode.
     */
    public void checkSelfPermission(String[] permissionsList, int reqCode) {
        List<String> mNeedRequestPermissionList = new ArrayList<>();

        for (String permission : permissionsList) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                mNeedRequestPermissionList.add(permission);
            }
        }
        if (!mNeedRequestPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) mContext, permissionsList, reqCode);
        }
    }

    /**
     * Any encoding other than 8-bit and float, including the 16-bit default, reports 16.
     */
    public int getAudioBitDepth() {
        if (mBitDepths == AudioFormat.ENCODING_PCM_8BIT) {
            return 8;
        }
        if (mBitDepths == AudioFormat.ENCODING_PCM_FLOAT) {
            return 32;
        }
        return 16;
    }

    public int getAudioChannelCount() {
        return mChannels;
    }

    public int getAudioSampleRate() {
        return mSampleRate;
    }

    public double getCurrentAudioVolume() {
        return mAudioVolume;
    }

    public int getVersion() {
        return nVersion;
    }

    /**
     * Timestamps in milliseconds of the last init, stop and start. startRecord refuses to start
     * within INTER_TIME (2000 ms) of a stop or of an earlier start.
     */
    public long lastRecordInit = 0;
    public long lastRecordStop = 0;
    public long lastRecordRecord = 0;

    public boolean bLivingAudio = false;

    public final long INTER_TIME = 2000;

    /**
     * Builds the MIC recorder from the current sample rate, channel layout and encoding, so the
     * setters must run before this. It publishes the session id through AVAudioSession, always
     * attempts echo cancellation, and adds noise suppression only when bAudioProcess is set.
     * Returns whether a recorder exists.
     */
    public boolean initLiving() {

        bLivingAudio = true;
        if (bAudioProcess) {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
        }
        // A negative error code stays negative after doubling, so an unsupported format returns
        // false here.
        mBufSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelLayout, mBitDepths) * 2;
        if (mBufSize <= 0) {
            return false;
        }

        try {
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
            if (mBufSize > 0 && mAudioRecord == null) {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
                        mChannelLayout, mBitDepths, mBufSize);
            }
            // If the AudioRecord constructor throws, the catch skips this, mAudioRecord stays null
            // and false is returned.
            audioSessionID = mAudioRecord.getAudioSessionId();
            AVAudioSession.setSessionID(audioSessionID);

            initAudioAECProcess(audioSessionID);
            setAudioAECProcess(true);

            if (bAudioProcess) {
                initAudioNSProcess(audioSessionID);
                setAudioNSProcess(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (mAudioRecord != null);
    }

    /**
     * While paused, the thread keeps reading but discards what it reads. No frames or volume
     * updates are produced, and the paused audio is not buffered.
     */
    public void pauseRecord(boolean on) {
        mPause = on;
    }

    /**
     * Only stores the encoding; like the other setters, it takes effect when initLiving next
     * builds the recorder.
     */
    public boolean setAudioBitDepth(int bits) {
        if (!Arrays.asList(mBitsDepthArray).contains(String.valueOf(bits))) {
            return false;
        }
        if (bits == 8) {
            mBitDepths = AudioFormat.ENCODING_PCM_8BIT;
        } else if (bits == 16) {
            mBitDepths = AudioFormat.ENCODING_PCM_16BIT;
        } else if (bits == 32) {
            mBitDepths = AudioFormat.ENCODING_PCM_FLOAT;
        }
        return true;
    }

    public boolean setAudioChannelCount(int channels) {
        if (!Arrays.asList(mChannelsArray).contains(String.valueOf(channels))) {
            return false;
        }
        if (channels == 1) {
            mChannelLayout = AudioFormat.CHANNEL_IN_MONO;
        } else {
            mChannelLayout = AudioFormat.CHANNEL_IN_STEREO;
        }
        mChannels = channels;
        return true;
    }

    public void setAudioDataCallback(IAudioDataCallback callback) {
        audioDataCallback = callback;
    }

    /**
     * Changes no existing recorder; the new rate is used by the next initLiving.
     */
    public boolean setAudioSampleRate(int sampleRate) {
        if (!Arrays.asList(mSampleRateArray).contains(String.valueOf(sampleRate))) {
            return false;
        }
        mSampleRate = sampleRate;
        return true;
    }

    public void setAudioVolumeListener(AudioVolumeListener callback) {
        audioVolumeCall = callback;
    }

    public void setSystemAudioProcess(boolean enable) {
        bAudioProcess = enable;
    }

    /**
     * Returns 0 once recording has started and a capture thread is running. Returns -1 when there
     * is no recorder, when the call falls within 2000 ms of the last stop or start, or when
     * startRecording throws.
     */
    public int startRecord() {
        if (mAudioRecord == null) {
            return -1;
        }

        if ((lastRecordStop > 0) && (System.currentTimeMillis() - lastRecordStop <= INTER_TIME)) {
            return -1;
        }

        if ((lastRecordRecord > 0) && (System.currentTimeMillis() - lastRecordRecord <= INTER_TIME)) {
            return -1;
        }
        // A failure in startRecording is printed and -1 is returned without starting the
        // thread.
        mStop = false;
        try {
            mAudioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        lastRecordRecord = System.currentTimeMillis();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // A frame is 2048 bytes for mono and 4096 for stereo. With 16-bit samples both
                // hold 1024 sample frames, about 23 ms at 44100 Hz.
                byte[] audioBuffer = new byte[mChannels == 1 ? 2048 : 4096];
                while (true) {
                    int offset = 0;
                    int result;
                    // 读满一帧后回调数据并计算音量
                    while (offset < audioBuffer.length) {
                        if (mStop == true) {
                            return;
                        }
                        if (mAudioRecord != null) {
                            result = 0;
                            try {
                                // Reading under the object lock keeps stopRecord from releasing
                                // the recorder in the middle of a read; the check inside the lock
                                // covers a stop that happened while waiting for it.
                                synchronized (AudioCapturer.this) {
                                    if (mStop == true || mAudioRecord == null) {
                                        return;
                                    }
                                    if (mBitDepths == AudioFormat.ENCODING_PCM_FLOAT) {
                                        result = readFloat(audioBuffer, offset);
                                    } else {
                                        result = mAudioRecord.read(audioBuffer, offset, audioBuffer.length - offset);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mStop == true) {
                                return;
                            }
                            // A paused read, or a result of 0 or a negative error, leaves offset
                            // as it was, and the loop reads again.
                            if ((!mPause) && (result > 0)) {
                                offset += result;
                                // A read may return fewer bytes than asked for, so the frame is
                                // delivered only when offset reaches the full length.
                                if (offset == audioBuffer.length) {
                                    if (audioDataCallback != null) {
                                        // The callback receives the live array, which the next
                                        // frame overwrites, so a listener that keeps the data must
                                        // copy it before returning.
                                        audioDataCallback.onAudioDataAvailable(audioBuffer, System.currentTimeMillis());
                                    }
                                    byte[] tmp = new byte[audioBuffer.length];
                                    System.arraycopy(audioBuffer, 0, tmp, 0, audioBuffer.length);
                                    mAudioVolume = calculateVolume(tmp);
                                    if (audioVolumeCall != null) {
                                        audioVolumeCall.currentVoiceCallback(mAudioVolume);
                                    }
                                    // break ends this frame, and the outer loop starts the next
                                    // one at offset 0.
                                    break;
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                }
            }
        }).start();

        return 0;
    }


    /**
     * Ends capture and releases the effects and the recorder, then reports the length of mFileName
     * through fileDurationCallBack. The capturer itself writes nothing to that file. Afterwards
     * initLiving is needed again before startRecord can succeed.
     */
    public void stopRecord() {
        // Set first, so the capture thread ends at its next check and does not read from the
        // recorder once it is released.
        mStop = true;
        releaseAudioAECProcess();
        if (bAudioProcess) {
            releaseAudioNSProcess();
        }
        // stop() ends a blocked read; the recorder is released once that read has returned.
        AudioRecord record = mAudioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        synchronized (this) {
            if (mAudioRecord != null) {
                mAudioRecord.release();
            }
            mAudioRecord = null;
        }
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After prepare, getDuration gives the file's length in milliseconds.
        mediaPlayer = new MediaPlayer();
        int duration = 0;
        try {
            mediaPlayer.setDataSource(mFileName);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (Exception e) {
            // 无法读取文件时长时按 0 回调
        }
        if (audioVolumeCall != null) {
            audioVolumeCall.fileDurationCallBack(duration);
        }

        mediaPlayer.release();
        mediaPlayer = null;
        // Starts the 2000 ms window during which startRecord returns -1.
        lastRecordStop = System.currentTimeMillis();
        bLivingAudio = false;
    }
}
