/*
 * Wraps the native AudioEncoder library: each public method checks a static mInit flag shared by
 * every instance before calling its native counterpart. audioInit sets the flag to 1 and also
 * calls HandleMessage when a reverse path is given; audioStop and audioClose reset it, after which
 * pushes, pauses and path changes are ignored. pushAudioReverseData is the only push without that
 * check, so reversed data still reaches the native side after audioStop. AudioReverseState turns
 * detailed state codes into simplified ones before notifying the listener.
 */
package com.wellenia;

public class MyAudioRecorder {
    public AudioStateListener mAudioStateListener;
    /**
     * Static, so once any instance has initialised, another instance's audioInit returns 0 without
     * initialising natively.
     */
    public static int mInit = 0;
    //对推流状态进行回调
    static public final int Audio_unKnown  = 0;
    static public final int Audio_Init     = 1;
    static public final int Audio_Start    = 2;
    static public final int Audio_Recording= 3;
    static public final int Audio_Stop     = 4;
    static public final int Audio_Pause    = 5;
    static public final int Audio_Reversed = 6;
    static public final int Audio_Close = 7;
    static public final int Audio_Failed  = -1;

    static {
        System.loadLibrary("AudioEncoder");
    }

    public void setAudioStateListener(AudioStateListener listener) {
        mAudioStateListener = listener;
    }

    //对状态进行判断
    public int AudioReverseState(int nState) {

        // Mapping: Audio_Reversed gives 1, Audio_Recording 2, Audio_Failed -1, Audio_Stop or
        // Audio_Close 3, and anything else 0; for example Audio_Pause (5) yields 0. Without a
        // listener it returns 0 for every state.
        int nReturn = 0;
        if (mAudioStateListener != null) {
            if (Audio_Reversed == nState) {
                nReturn = 1;
            } else if (Audio_Recording == nState) {
                nReturn = 2;
            } else if (Audio_Failed == nState){
                nReturn = -1;
            } else if (Audio_Stop == nState || Audio_Close == nState){
                nReturn = 3;
            }

            mAudioStateListener.AudioStateNotify(nReturn);
        }
        return nReturn;
    }
    //初始化
    public int audioInit(String str_path, String str_path_reverse, int sampleRate, int channels, int outSampleRate) {
        // Returns -1 for a null path or one under four characters, leaving mInit unchanged.
        if (str_path == null || str_path.length() < 4)
        {
            return -1;
        }

        if (mInit > 0) {
            return 0;
        }

        AudioInit(str_path, str_path_reverse, sampleRate, channels, outSampleRate);
        if (str_path_reverse != null && str_path_reverse.length() > 0) {
            HandleMessage();
        }

        mInit = 1;
        return 0;
    }

    public void audioStop() {
        if (mInit <= 0)
        {
            return;
        }
        AudioStop();

        mInit = 0;
    }

    public void audioClose() {
        if (mInit <= 0)
        {
            return;
        }
        AudioClose();
        mInit = 0;
    }

    public void audioPause(boolean bPause) {
        if (mInit <= 0)
        {
            return;
        }

        AudioPause(bPause);
    }

    public void pushAudioData(byte[] arrAudio, int size) {
        if (mInit <= 0)
        {
            return;
        }

        PushAudioData(arrAudio, size);
    }

    public void pushAudioReverseData(byte[] arrBuf, int size) {
        PushAudioReverseData(arrBuf, size);
    }

    public void pushAudioReverseList(byte[] arrBuf, int size) {
        if (mInit <= 0)
        {
            return;
        }
        PushAudioReverseList(arrBuf, size);
    }

    public void setFilePath(String str_path) {
        if (mInit <= 0)
        {
            return;
        }

        SetFilePath(str_path);
    }

    private native void AudioInit(String str_path, String str_path_reverse, int sampleRate, int channels, int outSampleRate);
    private native void SetFilePath(String filePath);
    private native void AudioStop();
    private native void AudioClose();
    private native void AudioPause(boolean bPause);
    private native void PushAudioData(byte[] bytes_pkg, int size);
    private native void PushAudioReverseData(byte[] bytes_pkg, int size);
    private native void PushAudioReverseList(byte[] bytes_pkg, int size);
    private native void HandleMessage();
}
