package app.start;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The microphone of a device: its recorder writes the file it records into once recording starts
 * (Robolectric's recorder writes none), so that what the app recorded is there when it stops: an AMR
 * recording holds a 20 ms frame of sound for each 20 ms of the app's clock that it ran.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {

    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
        record(getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB ? "#!AMR\n".getBytes() : new byte[0], false);
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB) {
            // frames of the 12.2 kbit/s mode: a header byte and 31 bytes of sound
            byte[] frames = new byte[(int) (SystemClock.uptimeMillis() - started) / 20 * 32];
            for (int i = 0; i < frames.length; i += 32) {
                frames[i] = 0x3C;
            }
            record(frames, true);
        }
    }

    private void record(byte[] sound, boolean append) {
        if (getOutputPath() != null) {
            try (FileOutputStream out = new FileOutputStream(new File(getOutputPath()), append)) {
                out.write(sound);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
