package app.start;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The media player of a device: it plays the sound files the app hands it (Robolectric's player takes only the
 * sources it was told of), for as long as their frames last: AMR, as the microphone records it, and AAC in ADTS
 * frames, as the voice messages come from the server. A source of no such frames it refuses as before.
 */
@Implements(MediaPlayer.class)
public class ShadowSpeaker extends ShadowMediaPlayer {

    private static final int[] AMR_FRAME_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        // the app's own descriptor, read where the player reads it and left open for the app to close
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        know(DataSource.toDataSource(fd, offset, length), in.readAllBytes());
        super.setDataSource(fd, offset, length);
    }

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        if (new File(path).isFile()) {
            know(DataSource.toDataSource(path), Files.readAllBytes(new File(path).toPath()));
        }
        super.setDataSource(path);
    }

    private static void know(DataSource source, byte[] sound) {
        int duration = duration(sound);
        if (duration >= 0) {
            addMediaInfo(source, new MediaInfo(duration, 0));
        }
    }

    /** How long the sound's frames last, in milliseconds, or -1 where it has none the device plays. */
    private static int duration(byte[] sound) {
        double ms = 0;
        if (new String(sound, 0, Math.min(6, sound.length)).equals("#!AMR\n")) {
            // 20 ms frames, each one's first byte giving its mode, which gives its size
            for (int i = 6; i < sound.length; i += AMR_FRAME_SIZES[(sound[i] >> 3) & 15]) {
                ms += 20;
            }
            return (int) ms;
        }
        int i = 0;
        // frames of 1024 samples, each one's header giving its sample rate and its size
        while (i + 7 <= sound.length && (sound[i] & 0xFF) == 0xFF && (sound[i + 1] & 0xF0) == 0xF0) {
            int rate = (sound[i + 2] >> 2) & 15;
            int size = (sound[i + 3] & 3) << 11 | (sound[i + 4] & 0xFF) << 3 | (sound[i + 5] & 0xFF) >> 5;
            if (rate >= AAC_RATES.length || size < 7) {
                return -1;
            }
            ms += 1024_000.0 / AAC_RATES[rate];
            i += size;
        }
        return i > 0 && i >= sound.length ? (int) ms : -1;
    }
}
