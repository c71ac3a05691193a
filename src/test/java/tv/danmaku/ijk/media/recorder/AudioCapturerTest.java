/*
 * Starts an AudioCapturer on the Robolectric application with recording and storage permissions
 * granted, and collects frame lengths and volumes through its two callbacks. It waits until a
 * volume arrives, stops, then checks that frames came, the first frame's size, and that an
 * immediate restart is refused.
 */
package tv.danmaku.ijk.media.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Recording: once started, the capturer hands on each full frame of the microphone's PCM audio and
 * its volume; a new start right after a stop is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCapturerTest {

    @Test
    public void framesAndTheirVolumeArriveWhileRecordingAndARestartAtOnceIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting these through the shadow is what lets startRecord return 0 below.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        String file = new File(app.getCacheDir(), "voice.pcm").getPath();
        // 44100 Hz and one channel, which gives the frame size checked below.
        AudioCapturer capturer = new AudioCapturer(app, file, 44100, 1);
        // Copy-on-write lists, since the callbacks may run on another thread while the test reads
        // the lists.
        List<Integer> frames = new CopyOnWriteArrayList<>();
        List<Double> volumes = new CopyOnWriteArrayList<>();
        capturer.setAudioDataCallback((data, time) -> frames.add(data.length));
        capturer.setAudioVolumeListener(new AudioVolumeListener() {
            @Override
            public void currentVoiceCallback(double volume) {
                volumes.add(volume);
            }

            @Override
            public void fileDurationCallBack(int durationMillis) {
            }
        });

        // 0 means the start was accepted.
        assertEquals(0, capturer.startRecord());
        long end = System.currentTimeMillis() + 60_000;
        // Waits up to 60 s, advancing the looper's clock by 20 ms and sleeping 20 ms of real time
        // on each turn.
        while (volumes.isEmpty() && System.currentTimeMillis() < end) {
            // the microphone hears as the app's clock passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        capturer.stopRecord();

        assertTrue(frames.size() > 0);
        // one channel: frames of 1024 16-bit samples
        assertEquals(2048, (int) frames.get(0));
        assertTrue(volumes.size() > 0);
        // -1 means a start right after stopRecord is refused.
        assertEquals(-1, capturer.startRecord());
    }
}
