/*
 * Wraps a native audio mixer: microphone and speaker frames are pushed in through native calls,
 * and a thread started by the constructor polls for mixed output every 20 ms and passes it to the
 * listener. The constructor runs Init before starting that thread. closeMixer interrupts the
 * thread and then calls CloseMixer. Sample rates and channel counts are forwarded to native code
 * unchanged.
 */
package tv.danmaku.ijk.media.recorder;

public class AudioMixer {
    public static final String TAG = "AudioMixer";
    public Thread audioMixThread;
    public AudioMixerListener audioMixerListener;

    public AudioMixer() {
        Init();

        audioMixThread = new Thread(new AudioMixThread());
        audioMixThread.start();
    }

    public class AudioMixThread implements Runnable {

        @Override
        public void run() {

            while (true) {
                // A new buffer is made for each poll, so the listener may keep the array it
                // receives.
                byte[] buf = new byte[4096];
                int len = 4096;
                // ret is only checked for being non-negative; the listener always gets 4096 as the
                // length, whatever ret is.
                int ret = GetMixerFrame(buf, len);
                String msg = "GetMixerFrame: buf = " + buf + ", len = " + len + ", ret = " + ret;
                if (ret >= 0) {
                    if (audioMixerListener != null) {
                        audioMixerListener.onFrame(buf, len);
                    }
                }
                try {
                    // An interrupt that arrives during GetMixerFrame sets the thread's interrupt
                    // flag, and this sleep then throws at once, so the loop still ends within one
                    // pass.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // closeMixer 中断线程后结束混音循环
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The interrupt ends the poll loop at its next sleep. The field is cleared, so a second call
     * only repeats CloseMixer.
     */
    public void closeMixer() {
        if (audioMixThread != null) {
            audioMixThread.interrupt();
        }
        audioMixThread = null;

        CloseMixer();
    }

    public int pushMicFrame(byte[] buf, int len) {
        return PushMicFrame(buf, len);
    }

    public int pushSpeakerFrame(byte[] buf, int len) {
        return PushSpeakerFrame(buf, len);
    }

    /**
     * The polling thread reads this field on every pass, so the listener can be set or replaced at
     * any time; while it is null, frames are dropped.
     */
    public void setAudioMixerListener(AudioMixerListener audioMixerListener) {
        this.audioMixerListener = audioMixerListener;
    }

    public void setMicParameters(int sampleRate, int channelCount) {
        SetMicParameters(sampleRate, channelCount);
    }

    public void setSpeakerParameters(int sampleRate, int channelCount) {
        SetSpeakerParameters(sampleRate, channelCount);
    }


    /*
     * 本地方法
     * */
    private native int Init();

    private native int PushMicFrame(byte[] buf, int len);

    private native int PushSpeakerFrame(byte[] buf, int len);

    private native int GetMixerFrame(byte[] buf, int len);

    private native void CloseMixer();

    private native void SetMicParameters(int sampleRate, int channelCount);

    private native void SetSpeakerParameters(int sampleRate, int channelCount);
}
