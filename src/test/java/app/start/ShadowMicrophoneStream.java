package app.start;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Random;

/**
 * The microphone of a device as an AudioRecord reads it: from its start, 16-bit PCM of the room's noise at the
 * record's rate and channels, as the app's clock passes (Robolectric's record hands out silence at once, as fast as
 * it is read). A blocking read waits until the sound it asks for has come; once the record stops, it reads nothing.
 */
@Implements(AudioRecord.class)
public class ShadowMicrophoneStream {
    @RealObject
    private AudioRecord record;
    private volatile long started;
    /** The bytes read since the start. */
    private volatile long heard;

    /** A quarter of a second of samples, as Robolectric's record gives. */
    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        return audioFormat == AudioFormat.ENCODING_PCM_16BIT ? 2 * channelCount * (sampleRate / 4) : AudioRecord.ERROR_BAD_VALUE;
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        started = SystemClock.uptimeMillis();
        heard = 0;
        return AudioRecord.SUCCESS;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
        int bytes = hear(size, blocking);
        byte[] noise = new byte[bytes];
        new Random().nextBytes(noise);
        System.arraycopy(noise, 0, data, offset, bytes);
        return bytes;
    }

    @Implementation
    protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
        int samples = hear(2 * size, blocking) / 2;
        Random random = new Random();
        for (int i = 0; i < samples; i++) {
            data[offset + i] = (short) random.nextInt();
        }
        return samples;
    }

    /** How many of these bytes (whole frames) the microphone has heard for this read: waits for them if blocking. */
    private int hear(int size, boolean blocking) {
        int frame = 2 * record.getChannelCount();
        size -= size % frame;
        while (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            long due = (SystemClock.uptimeMillis() - started) * record.getSampleRate() / 1000 * frame - heard;
            if (due >= size || !blocking) {
                int bytes = (int) Math.min(size, Math.max(0, due));
                heard += bytes;
                return bytes;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return 0;
            }
        }
        return 0;
    }
}
