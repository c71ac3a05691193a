/*
 * Holds the two acTL integers. PNGJ fills them through parseFromRaw when reading, and
 * createRawChunk serializes them, each as a 4-byte big-endian value at offsets 0 and 4.
 */
package ext.png.apng.reader.chunks;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngHelperInternal;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkSingle;

/**
 * The acTL chunk of an APNG file: number of frames and number of plays (0 loops for ever).
 */
public class AnimationControlChunk extends PngChunkSingle {
    public static final String ID = "acTL";

    public int frameCount;
    public int playCount;

    public AnimationControlChunk(ImageInfo info) {
        super(ID, info);
    }

    /**
     * Reads the values again from the chunk's raw data.
     */
    public void parse() {
        // A chunk built in code rather than read has no raw data, so parse leaves the fields as
        // they are.
        if (getRaw() != null) {
            parseFromRaw(getRaw());
        }
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    @Override
    public ChunkRaw createRawChunk() {
        // Eight bytes hold the two counts, and true allocates the data array that the writes below
        // fill.
        ChunkRaw raw = createEmptyChunk(8, true);
        PngHelperInternal.writeInt4tobytes(frameCount, raw.data, 0);
        PngHelperInternal.writeInt4tobytes(playCount, raw.data, 4);
        return raw;
    }

    @Override
    public void parseFromRaw(ChunkRaw raw) {
        frameCount = PngHelperInternal.readInt4fromBytes(raw.data, 0);
        playCount = PngHelperInternal.readInt4fromBytes(raw.data, 4);
    }

    @Override
    public ChunkOrderingConstraint getOrderingConstraint() {
        // acTL must come before the image data.
        return ChunkOrderingConstraint.BEFORE_IDAT;
    }
}
