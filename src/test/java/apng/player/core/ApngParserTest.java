/*
 * Checks that the animated PNG asset is read as a header followed by a sequence of frames, both by
 * the streaming parser and by the decoder, and that a file whose content is not PNG is refused.
 * The parser keeps its position between calls. readHeader comes first, then each nextFrame call
 * moves one frame forward until it returns null, and reset rewinds it so the same frames can be
 * read again.
 */
package apng.player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apng.cache.ApngDecoder;

@RunWith(RobolectricTestRunner.class)
public class ApngParserTest {

    /**
     * The path is relative, so it is resolved against the working directory of the test run.
     */
    private static final String LOADING = "src/main/assets/loading_p.png";

    @Test
    public void splitsTheAnimationIntoFramesAndStartsAgainAfterReset() throws Exception {
        ApngParser parser = new ApngParser(LOADING);
        ApngHeader header = parser.readHeader();
        assertEquals(3, header.getFrameCount());
        assertEquals(0, header.getNumPlays());
        // Two passes show that reset rewinds: the second pass must give the same three frames with
        // the same delay and width.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < header.getFrameCount(); i++) {
                ApngFrame frame = parser.nextFrame();
                assertNotNull(frame);
                // The delay is a fraction of a second, num/den, so times 1000 and rounded it gives
                // milliseconds; 1/10 and 10/100 both give 100.
                assertEquals(100, Math.round(frame.getDelayNum() * 1000f / frame.getDelayDen()));
                Bitmap bitmap = BitmapFactory.decodeStream(frame.getImageStream());
                assertEquals(48, bitmap.getWidth());
            }
            // A play count of 0 means endless looping in APNG, yet nextFrame stops with null after
            // the last frame instead of wrapping around.
            assertNull(parser.nextFrame());
            parser.reset();
        }
    }

    @Test
    public void decoderReadsTheFrameControlChunksThroughPngj() {
        ApngDecoder decoder = new ApngDecoder();
        decoder.load(new File(LOADING));
        assertEquals(3, decoder.frames.size());
        // In APNG, dispose op 0 means the frame area is left as it is before the next frame is
        // drawn.
        assertEquals(0, decoder.frames.get(2).getDisposeOp());
    }

    @Test(expected = com.evmebex.apng.FormatNotSupportException.class)
    public void aFileThatIsNoPngIsRefused() throws Exception {
        // The temp file keeps a .png suffix, so the refusal has to come from the bytes and not
        // from the name.
        File file = File.createTempFile("apng", ".png");
        java.nio.file.Files.write(file.toPath(), "not a png at all".getBytes());
        new ApngParser(file.getPath()).readHeader();
    }
}
