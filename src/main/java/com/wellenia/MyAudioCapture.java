/*
 * Captures 16-bit PCM from the CAMCORDER audio source with AudioRecord and feeds it in 2048-byte
 * blocks to a MyAudioRecorder that wraps the native encoder, reporting a volume estimate for each
 * block. A constructor validates the path, sample rate and channel count, then builds the writer,
 * the AudioRecord and, where available, noise suppression and echo cancelling on its session.
 * startRecord launches a reader thread that runs until stopRecord or closeRecord sets mStop; those
 * then stop the writer and report the written file's duration. With a reverse path, blocks are
 * also queued, and after stop AudioReverseThread writes them back in reverse order.
 */
package com.wellenia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wellenia.utils.AudioBuffer;
import com.wellenia.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MyAudioCapture {
    public static final String TAG = MyAudioCapture.class.getSimpleName();
    public MyAudioRecorder mAudioWriter = null;
    public AudioStateListener mAudioStateListener;
    public AudioVolumeListener audioVolumeCall;
    public AudioRecord mAudioRecord = null;
    /**
     * Set once an AudioRecord exists or recording starts, and cleared by stopRecord and
     * closeRecord; both of those return at once while it is false.
     */
    public boolean mInit = false;
    /**
     * Checked by the reader thread after every read; while true, the samples just read are
     * discarded and no block is completed.
     */
    public boolean mPause = false;
    /**
     * Ends the reader thread at its next read, and is the condition AudioReverseThread waits for.
     */
    public boolean mStop = false;
    public int nVersion = 102;


    /**
     * These are defaults only; initCapture overwrites mSampleRate, mChannels and mChannelLayout
     * when its checks pass.
     */
    public int mSampleRate = 48000;
    public int mChannels = 1;
    public int mChannelLayout = AudioFormat.CHANNEL_IN_MONO;
    public int mBufSize = 0;
    public String mFileName = null;
    /**
     * Allowed sample rates, compared as decimal strings via String.valueOf(sampleRate); for
     * example 22050 is not listed, so initCapture gives up and no AudioRecord is made.
     */
    public String[] mSampleRateArray = new String [] {"8000","16000","32000","44100","48000","56000","96000","128000","192000","256000"};
    public String[] mChannelsArray = new String [] {"1","2"};

    /**
     * Last value from calculateVolume, written on the reader thread; 0 until the first full block.
     */
    public double mAudioVolume = 0;
    public NoiseSuppressor audioNoiseSuppressor = null;
    public AcousticEchoCanceler audioEchoCanceler = null;
    public int audioSessionID;
    public Context mContext = null;


    public double getCurrentAudioVolume() {
        return mAudioVolume;
    }

    // 停止录音后，从队列尾部逐块取出数据，反转后写入倒放文件
    public class AudioReverseThread extends Thread {

        @Override
        public void run() {
            // Started only from the reader thread after mStop is set, so the mStop test passes at
            // once; the loop ends when the queue is empty or the writer has been cleared.
            while (true)
            {
                if (mStop) {
                    try {
                        if (mAudioWriter == null) {
                            return;
                        }
                        if (mAudioWriter != null) {
                            AudioBuffer as = new AudioBuffer();
                            // Blocks are taken from the tail, so the last recorded block is
                            // written first; blocks A, B, C come out as C, B, A.
                            int size = queue.size();
                            if (size < 1) {
                                return;
                            }
                            as = queue.remove(size-1);
                            if (as.len > 0) {
                                // Within a block the order is flipped as an array of shorts via
                                // Utils, which, together with tail-first removal, writes the whole
                                // recording backwards.
                                short[] ptr_output =  Utils.byte2short(as.data);
                                Utils.shortreverse(ptr_output);
                                byte[] bytes_pkg = Utils.short2byte(ptr_output);
                                mAudioWriter.pushAudioReverseData(bytes_pkg, bytes_pkg.length);
                                try {
                                    Thread.sleep(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /***
     *参数说明:
     *context:用于申请权限的 Activity
     *str_path:本地音源完整路径
     *sampleRate:采样率
     *channels:通道数（1或2）
    ***/
    public MyAudioCapture(Context context, String str_path, int sampleRate, int channels) {
        mContext = context;
        // The permission request is asynchronous, so initCapture below runs before the user
        // answers; request code 200 is what the Activity's permission result callback receives.
        String[] PERMISSIONS={Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkSelfPermission(PERMISSIONS,200);
        initCapture(str_path, null, sampleRate, channels);
    }

    /***
     *参数说明:
     *context:用于申请权限的 Activity
     *str_path:本地音源完整路径
     *str_path_reverse:倒放音源完整路径
     *sampleRate:采样率
     *channels:通道数（1或2）
     ***/
    public MyAudioCapture(Context context, String str_path, String str_path_reverse, int sampleRate, int channels) {
        mContext = context;
        String[] PERMISSIONS={Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkSelfPermission(PERMISSIONS,200);
        initCapture(str_path, str_path_reverse, sampleRate, channels);
    }

    /***
     *参数说明:
     *str_path:本地音源完整路径
     *sampleRate:采样率
     *channels:通道数（1或2）
     ***/
    public MyAudioCapture(String str_path, int sampleRate, int channels) {
        // Skips the permission check, so mContext stays null, and AudioRecord only works if
        // recording permission was already granted.
        this.initCapture(str_path, null, sampleRate, channels);
    }

    /***
     *参数说明:
     *str_path:本地音源完整路径
     *str_path_reverse:倒放音源完整路径
     *sampleRate:采样率
     *channels:通道数（1或2）
     ***/
    public MyAudioCapture(String str_path, String str_path_reverse, int sampleRate, int channels) {
        this.initCapture(str_path, str_path_reverse, sampleRate, channels);
    }

    /**
     * Reads each little-endian 16-bit sample, folds negative values (0x8000 and up) into a
     * magnitude, sums the magnitudes and returns 10*log10(1 + sum / length / 2). Because length
     * counts bytes, this mean is a quarter of the average sample magnitude: a 2048-byte block of
     * samples at 1000 gives 1,024,000 / 2048 / 2 = 250 and about 24.0, and silence gives 0.
     * Expects an even length; callers pass 2048.
     */
    private double calculateVolume(byte[] buffer) {
        double sum = 0;
        for (int i = 0; i < buffer.length; i += 2) {
            final int v1 = buffer[i] & 0xff;
            final int v2 = buffer[i + 1] & 0xff;
            int temp = v1 + (v2 << 8); // 小端
            if (temp >= 0x8000) {
                // For example, -1 (0xffff) becomes 0 and -32768 (0x8000) becomes 32767.
                temp = 0xffff - temp;
            }
            sum += Math.abs(temp);
        }
        final double amplitude = sum / buffer.length / 2;
        return 10 * Math.log10(1 + amplitude);
    }

    /**
     * Any failed check returns with mAudioRecord still null, so startRecord returns -1 for this
     * object.
     */
    private void initCapture(String str_path, String str_path_reverse, int sampleRate, int channels) {

        // A path of null or at most two characters aborts; MyAudioRecorder.audioInit applies its
        // own minimum of four characters.
        if (str_path == null || str_path.isEmpty() || str_path.length() <= 2) {
            return ;
        }

        // Set before the rate and channel checks, so it follows str_path_reverse even when
        // initialisation stops early.
        if (str_path_reverse != null ) {
            bAudioReverse = true;
        }
        else
        {
            bAudioReverse = false;
        }

        List<String> list = Arrays.asList(mSampleRateArray);
        if(!list.contains(String.valueOf(sampleRate)))
            return;
        list  = Arrays.asList(mChannelsArray);
        if(!list.contains(String.valueOf(channels)))
            return;

        // Compares against this object's timestamps. At 0 (nothing recorded yet) the check is
        // skipped; otherwise a gap of at most INTER_TIME ms aborts.
        if (lastRecordStop > 0) {
            long currTime = System.currentTimeMillis();

            long duration = currTime - lastRecordStop;


            if (duration <= INTER_TIME) {
                return;
            }
        }

        if (lastRecordInit > 0) {
            long currTime = System.currentTimeMillis();

            long duration = currTime - lastRecordInit;


            if (duration <= INTER_TIME) {
                return;
            }
        }

        lastRecordInit = System.currentTimeMillis();
        mAudioWriter = new MyAudioRecorder();
        try {
            // The native output rate is fixed at 48000 whatever sampleRate is; exceptions are
            // printed and construction continues.
            mAudioWriter.audioInit(str_path, str_path_reverse, sampleRate, channels, 48000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mAudioWriter != null) {
            // Relays the writer's simplified state codes to whatever mAudioStateListener holds
            // when a state arrives, so the listener may be set after construction.
            mAudioWriter.setAudioStateListener(new AudioStateListener() {
                @Override
                public void AudioStateNotify(int nState) {
                    if (mAudioStateListener != null) {
                        mAudioStateListener.AudioStateNotify(nState);
                    }
                }
            });
        }

        mSampleRate = sampleRate;
        mChannels = channels;
        mFileName = str_path;

        if (mChannels == 1) {
            mChannelLayout = AudioFormat.CHANNEL_IN_MONO;
        } else {
            mChannelLayout = AudioFormat.CHANNEL_IN_STEREO;
        }

        // getMinBufferSize returns a negative error code for an unsupported rate and layout, and
        // in that case no AudioRecord is created.
        mBufSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelLayout,
                AudioFormat.ENCODING_PCM_16BIT);

        try {
            // Releases any earlier AudioRecord before a new one is made.
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord  = null;
            }

            if (mBufSize > 0 && mAudioRecord == null) {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, mSampleRate,mChannelLayout,
                        AudioFormat.ENCODING_PCM_16BIT, mBufSize);
                mInit = true;
            }

            // If no AudioRecord was created, this call throws and the catch skips both audio
            // effects.
            audioSessionID = mAudioRecord.getAudioSessionId();
            // Effects attach to this AudioRecord's session id; create may return null, hence the
            // null checks.
            if (NoiseSuppressor.isAvailable()) {
                audioNoiseSuppressor = NoiseSuppressor.create(audioSessionID);
                if (audioNoiseSuppressor != null) {
                    audioNoiseSuppressor.setEnabled(true);
                }
            }
            if (AcousticEchoCanceler.isAvailable()) {
                audioEchoCanceler = AcousticEchoCanceler.create(audioSessionID);
                if (audioEchoCanceler != null) {
                    audioEchoCanceler.setEnabled(true);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioStateListener(AudioStateListener listener) {
        mAudioStateListener = listener;
    }
    public void setAudioVolumeListener(AudioVolumeListener listener) {
        this.audioVolumeCall = listener;
    }

    public int getVersion() {
        return nVersion;
    }

    //权限检查
    public void checkSelfPermission(String[] Permissions, int RequestCode){
        List<String> PermissionNotGrantedList = new ArrayList<String>();    //保存所有未打开的申请权限
        //查看权限是否已申请
        for (String permission : Permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionNotGrantedList.add(permission);
            }
        }
        //没有打开的权限，list不为空，申请权限
        if (!PermissionNotGrantedList.isEmpty()) {
            // The whole list is requested, not just the missing permissions, and the cast assumes
            // mContext is an Activity.
            ActivityCompat.requestPermissions(((Activity)mContext), Permissions, RequestCode);
        }
    }


    /**
     * Holds copies of full blocks in recording order; the reader thread fills it, and
     * AudioReverseThread empties it from the end.
     */
    public ArrayList<AudioBuffer> queue = new ArrayList<AudioBuffer>();
    public boolean bAudioReverse = false;
    public AudioReverseThread mThread = null;
    /**
     * Minimum gap in milliseconds enforced by initCapture and startRecord against the last init,
     * start and stop.
     */
    public final long INTER_TIME    =   2000; // 连续录制与停止录制的时间间隔时间,单位:毫秒
    public long lastRecordInit      =   0;    // 上次初始化录制时间
    public long lastRecordRecord    =   0;    // 上次录制时间
    public long lastRecordStop      =   0;    // 上次停止录制时间
    /**
     * Returns -1 without an AudioRecord, or when the last stop or last start was at most 2000 ms
     * ago; for example, a call 1500 ms after stopRecord returns -1 and records nothing. Otherwise
     * it starts the AudioRecord, launches the reader thread and returns 0 at once; an exception
     * from startRecording is only printed.
     */
    public int startRecord(){

        if (mAudioRecord == null) {
            return -1;
        }

        if (lastRecordStop > 0) {
            long currTime = System.currentTimeMillis();

            long duration = currTime - lastRecordStop;


            if (duration <= INTER_TIME) {
                return -1;
            }
        }

        if (lastRecordRecord > 0) {
            long currTime = System.currentTimeMillis();

            long duration = currTime - lastRecordRecord;


            if (duration <= INTER_TIME) {
                return -1;
            }
        }

        mStop = false;
        mInit = true;
        try {
            mAudioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }

        lastRecordRecord = System.currentTimeMillis();

        // Block size in bytes: 1024 mono samples or 512 stereo frames at 16 bits each.
        final int BUFFER_SIZE = 2048;
        // 每读满一块数据就写入编码器并计算音量；停止时按需启动倒放线程
        new Thread(new Runnable() {
            public void run() {
                byte[] recordingData = new byte[BUFFER_SIZE];
                while (true) {
                    int offset = 0;
                    // The inner loop fills one block, with offset counting bytes already read, so
                    // partial reads such as 1280 then 768 complete a 2048-byte block before it is
                    // used.
                    while (true) {

                        if (mAudioRecord == null) {
                            return;
                        }

                        int numRead = 0;
                        try {
                            numRead = mAudioRecord.read(recordingData, offset, BUFFER_SIZE - offset);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // On stop the partly filled block is dropped. The reverse thread is
                        // started from here, after the last block was queued, so reading of queue
                        // begins only once this thread has stopped adding to it.
                        if (mStop) {
                            if (bAudioReverse == true) {
                                mThread = new AudioReverseThread();
                                mThread.start();
                            }
                            return;
                        }

                        // Paused data is overwritten by the next read, because offset is not
                        // advanced.
                        if (mPause) {
                            continue;
                        }

                        // Negative values are AudioRecord error codes; both errors and empty reads
                        // are retried.
                        if (numRead <= 0) {
                            continue;
                        }

                        offset += numRead;
                        if (offset == BUFFER_SIZE) {
                            // A separate copy is queued because recordingData is reused for the
                            // next block.
                            if (bAudioReverse == true) {
                                AudioBuffer as = new AudioBuffer();
                                as.data = new byte[BUFFER_SIZE];
                                System.arraycopy(recordingData, 0, as.data, 0, BUFFER_SIZE);
                                as.len = BUFFER_SIZE;
                                queue.add(as);
                            }

                            // The volume calculation and its callback run on this background
                            // thread, not the caller's, and only while a writer exists.
                            if (mAudioWriter != null) {

                                mAudioWriter.pushAudioData(recordingData, BUFFER_SIZE);

                                byte[] audioData = new byte[BUFFER_SIZE];

                                System.arraycopy(recordingData, 0, audioData, 0, BUFFER_SIZE);
                                mAudioVolume = calculateVolume(audioData);
                                if (audioVolumeCall != null) {
                                    audioVolumeCall.currentVolumeListener(mAudioVolume);
                                }
                            }

                            // Leaves the inner loop so offset restarts at 0 for the next block.
                            break;
                        }
                    }
                }
            }
        }).start();

        return 0;
    }

    /**
     * Only the reader thread reacts; AudioRecord keeps running and the writer is not paused.
     */
    public void pauseRecord(boolean enable) {
        mPause = enable;
    }

    /**
     * Blocks the calling thread for at least 200 ms plus a MediaPlayer prepare. The AudioRecord is
     * stopped but kept, so startRecord may run again after INTER_TIME, whereas closeRecord frees
     * it.
     */
    public void stopRecord(){
        if (mInit == false) {
            return;
        }
        // Set before the AudioRecord stops, so the reader thread exits right after its current
        // read returns.
        mStop = true;
        if(mAudioRecord != null) {
            mAudioRecord.stop();
            mInit = false;
        }

        if (mAudioWriter != null) {
            mAudioWriter.audioStop();
        }

        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer = new MediaPlayer();
        int fileLength = 0;
        try {
            // Duration is in milliseconds from MediaPlayer; any failure to open or prepare the
            // file leaves it at 0, and that 0 is still reported.
            mediaPlayer.setDataSource(mFileName);
            mediaPlayer.prepare();
            fileLength = mediaPlayer.getDuration();
        } catch (Exception e) {
        }
        if (this.audioVolumeCall != null) {
            this.audioVolumeCall.fileDurationCallBack(fileLength);
        }
        mediaPlayer.release();
        mediaPlayer = null;



        if (audioNoiseSuppressor != null) {
            audioNoiseSuppressor.setEnabled(false);
            audioNoiseSuppressor.release();
        }
        if (audioEchoCanceler != null) {
            audioEchoCanceler.setEnabled(false);
            audioEchoCanceler.release();
        }

        // Starts the 2000 ms window during which startRecord returns -1.
        lastRecordStop = System.currentTimeMillis();
    }

    /**
     * Does nothing after stopRecord, because both clear mInit. Otherwise it releases the
     * AudioRecord, the writer and the effects, so this object can no longer record (startRecord
     * returns -1).
     */
    public void closeRecord() {
        if (mInit == false) {
            return;
        }

        mStop = true;
        if(mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
            mInit = false;
        }
        mAudioRecord = null;

        if(mAudioWriter != null){
            mAudioWriter.audioClose();
        }
        // Once mAudioWriter is cleared, an AudioReverseThread still draining the queue returns on
        // its next pass.
        mAudioWriter = null;

        if (audioNoiseSuppressor != null) {
            audioNoiseSuppressor.release();
            audioNoiseSuppressor = null;
        }
        if (audioEchoCanceler != null) {
            audioEchoCanceler.release();
            audioEchoCanceler = null;
        }

        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaPlayer = new MediaPlayer();
        int fileLength = 0;
        try {
            mediaPlayer.setDataSource(mFileName);
            mediaPlayer.prepare();
            fileLength = mediaPlayer.getDuration();
        } catch (Exception e) {
        }
        if (this.audioVolumeCall != null) {
            this.audioVolumeCall.fileDurationCallBack(fileLength);
        }
        mediaPlayer.release();
        mediaPlayer = null;

        lastRecordStop = System.currentTimeMillis();
    }

    /**
     * Used only inside stopRecord and closeRecord to read the file duration, then released and
     * cleared.
     */
    public MediaPlayer mediaPlayer = null;
}
