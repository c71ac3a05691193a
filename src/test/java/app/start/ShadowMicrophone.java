package app.start;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The microphone of a device: its recorder writes the file it records into once recording starts
 * (Robolectric's recorder writes none), and on stop what it heard: an AMR file, one 12.2 kbit/s frame
 * of the room's noise each 20 ms of the app's clock, so that what the app recorded is there when it stops.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
        if (getOutputPath() != null) {
            try {
                new File(getOutputPath()).createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() != null) {
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes());
                byte[] frame = new byte[32];
                for (long at = started; at + 20 <= SystemClock.uptimeMillis(); at += 20) {
                    new Random().nextBytes(frame);
                    frame[0] = 0x3C;
                    out.write(frame);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
