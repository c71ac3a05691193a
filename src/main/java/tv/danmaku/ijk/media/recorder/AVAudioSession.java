/*
 * Holds one process-wide audio session id in a static field; AudioCapturer.initLiving stores its
 * recorder's id here, and it reads 0 until then.
 */
package tv.danmaku.ijk.media.recorder;

public class AVAudioSession {
    public static final String TAG = "AVAudioSession";
    public static int mAudioSessionID = 0;

    public static void setSessionID(int id) {
        mAudioSessionID = id;
    }

    public static int getSessionID() {
        return mAudioSessionID;
    }
}
