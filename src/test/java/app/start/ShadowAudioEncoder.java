package app.start;

import com.wellenia.MyAudioRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The native AudioEncoder library of a device, which MyAudioRecorder's natives call (no build of it is here): a plain
 * stand-in, and the class loads without it. AudioInit opens the take's file and its reversed file; the PCM pushed to
 * each is written there as ADTS AAC frames (AAC LC at the output rate, a frame for each 1024 samples of it, its bytes
 * folded from that PCM), so each file lasts as long as its PCM. The states go to AudioReverseState as the library
 * tells them: Init on AudioInit, Recording at the take's first PCM and on resume, Pause, Stop once the take is written,
 * Reversed once the reversed PCM has come to the take's length, Close, and Failed where a file cannot be written.
 */
@Implements(MyAudioRecorder.class)
public class ShadowAudioEncoder {
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    @RealObject
    private MyAudioRecorder recorder;
    private int sampleRate;
    private int channels;
    private int outSampleRate;
    private Aac take;
    private Aac reversed;
    private final List<byte[]> reverseList = new ArrayList<>();
    private boolean paused;

    @Implementation
    protected static void __staticInitializer__() {
        // no System.loadLibrary: the library is this stand-in
    }

    @Implementation
    protected synchronized void AudioInit(String path, String reversePath, int sampleRate, int channels, int outSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.outSampleRate = outSampleRate;
        take = open(path);
        reversed = reversePath == null || reversePath.isEmpty() ? null : open(reversePath);
        if (take != null) {
            recorder.AudioReverseState(MyAudioRecorder.Audio_Init);
        }
    }

    @Implementation
    protected synchronized void SetFilePath(String path) {
        if (take != null) {
            take.close();
        }
        take = open(path);
    }

    @Implementation
    protected void HandleMessage() {
        // the reversing runs as its PCM is pushed
    }

    @Implementation
    protected synchronized void PushAudioData(byte[] pcm, int size) {
        if (take != null && !paused) {
            if (take.samples == 0 && take.pcm.length == 0) {
                recorder.AudioReverseState(MyAudioRecorder.Audio_Recording);
            }
            write(take, pcm, size);
        }
    }

    @Implementation
    protected synchronized void PushAudioReverseData(byte[] pcm, int size) {
        if (reversed != null) {
            write(reversed, pcm, size);
            reversedWhenDone();
        }
    }

    /** A block for the library to reverse itself once the take stops: the last block first, each one's samples backwards. */
    @Implementation
    protected synchronized void PushAudioReverseList(byte[] pcm, int size) {
        reverseList.add(Arrays.copyOf(pcm, size));
    }

    @Implementation
    protected synchronized void AudioPause(boolean pause) {
        paused = pause;
        recorder.AudioReverseState(pause ? MyAudioRecorder.Audio_Pause : MyAudioRecorder.Audio_Recording);
    }

    @Implementation
    protected synchronized void AudioStop() {
        if (take != null) {
            take.close();
            recorder.AudioReverseState(take.failed ? MyAudioRecorder.Audio_Failed : MyAudioRecorder.Audio_Stop);
        }
        for (int i = reverseList.size() - 1; i >= 0 && reversed != null; i--) {
            byte[] block = reverseList.get(i);
            byte[] backwards = new byte[block.length];
            for (int at = 0; at + 1 < block.length; at += 2) {
                backwards[block.length - 2 - at] = block[at];
                backwards[block.length - 1 - at] = block[at + 1];
            }
            write(reversed, backwards, backwards.length);
        }
        reverseList.clear();
        reversedWhenDone();
    }

    @Implementation
    protected synchronized void AudioClose() {
        for (Aac aac : new Aac[]{take, reversed}) {
            if (aac != null) {
                aac.close();
            }
        }
        reversed = null;
        recorder.AudioReverseState(MyAudioRecorder.Audio_Close);
    }

    /** The reversed file is done once the take has stopped and its reversed PCM is as long as the take's. */
    private void reversedWhenDone() {
        if (take != null && take.closed && reversed != null && reversed.received() >= take.received()) {
            reversed.close();
            recorder.AudioReverseState(reversed.failed ? MyAudioRecorder.Audio_Failed : MyAudioRecorder.Audio_Reversed);
            reversed = null;
        }
    }

    private Aac open(String path) {
        try {
            return new Aac(new FileOutputStream(path));
        } catch (IOException e) {
            recorder.AudioReverseState(MyAudioRecorder.Audio_Failed);
            return null;
        }
    }

    private void write(Aac aac, byte[] pcm, int size) {
        if (aac.closed) {
            return;
        }
        try {
            aac.push(pcm, size);
        } catch (IOException e) {
            aac.failed = true;
            recorder.AudioReverseState(MyAudioRecorder.Audio_Failed);
        }
    }

    /** One ADTS AAC file being written: the PCM not yet encoded, the input samples encoded and the frames written. */
    private final class Aac {
        final FileOutputStream out;
        byte[] pcm = new byte[0];
        long samples;
        long frames;
        boolean closed;
        boolean failed;

        Aac(FileOutputStream out) {
            this.out = out;
        }

        long received() {
            return samples + pcm.length / (2 * channels);
        }

        void push(byte[] data, int size) throws IOException {
            byte[] more = Arrays.copyOf(pcm, pcm.length + size);
            System.arraycopy(data, 0, more, pcm.length, size);
            pcm = more;
            // frame k holds the input samples up to the one where its 1024 output samples end
            for (long end; (end = (frames + 1) * 1024 * sampleRate / outSampleRate) - samples <= pcm.length / (2 * channels); ) {
                int bytes = (int) (end - samples) * 2 * channels;
                frame(Arrays.copyOf(pcm, bytes));
                pcm = Arrays.copyOfRange(pcm, bytes, pcm.length);
                samples = end;
                frames++;
            }
        }

        private void frame(byte[] span) throws IOException {
            byte[] payload = new byte[64];
            for (int i = 0; i < span.length; i++) {
                payload[i % payload.length] ^= span[i];
            }
            int length = 7 + payload.length;
            int rate = 0;
            while (rate + 1 < AAC_RATES.length && AAC_RATES[rate] != outSampleRate) {
                rate++;
            }
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) (1 << 6 | rate << 2 | channels >> 2),
                    (byte) ((channels & 3) << 6 | length >> 11), (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1F), (byte) 0xFC});
            out.write(payload);
        }

        void close() {
            if (!closed) {
                closed = true;
                try {
                    out.close();
                } catch (IOException e) {
                    failed = true;
                }
            }
        }
    }
}
