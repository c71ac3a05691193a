/*
 * Maps the 26-byte fcTL body to fields and back: five 4-byte big-endian integers, two 2-byte delay
 * parts, then one byte each for the dispose and blend ops. As a PngChunkMultiple, it has one
 * instance per frame.
 */
package ext.png.apng.reader.chunks;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngHelperInternal;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkMultiple;

/**
 * The fcTL chunk of an APNG file: size, offset, delay, dispose op and blend op of one frame.
 */
public class FrameControlChunk extends PngChunkMultiple {
    public static final String ID = "fcTL";

    public int sequence;
    public int width;
    public int height;
    public int xOffset;
    public int yOffset;
    public int delayNum;
    /**
     * The frame delay is delayNum/delayDen seconds, so 1 and 10 give 100 ms.
     */
    public int delayDen;
    public byte disposeOp;
    public byte blendOp;

    public FrameControlChunk(ImageInfo info) {
        super(ID, info);
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public byte getDisposeOp() {
        return disposeOp;
    }

    public byte getBlendOp() {
        return blendOp;
    }

    @Override
    public ChunkRaw createRawChunk() {
        // The length 26 matches the offsets written below, the last of which is 25.
        ChunkRaw raw = createEmptyChunk(26, true);
        PngHelperInternal.writeInt4tobytes(sequence, raw.data, 0);
        PngHelperInternal.writeInt4tobytes(width, raw.data, 4);
        PngHelperInternal.writeInt4tobytes(height, raw.data, 8);
        PngHelperInternal.writeInt4tobytes(xOffset, raw.data, 12);
        PngHelperInternal.writeInt4tobytes(yOffset, raw.data, 16);
        // Only the low 16 bits of each delay part are stored, high byte first: 300 gives 0x01,
        // 0x2C.
        raw.data[20] = (byte) (delayNum >> 8);
        raw.data[21] = (byte) delayNum;
        raw.data[22] = (byte) (delayDen >> 8);
        raw.data[23] = (byte) delayDen;
        raw.data[24] = disposeOp;
        raw.data[25] = blendOp;
        return raw;
    }

    @Override
    public void parseFromRaw(ChunkRaw raw) {
        sequence = PngHelperInternal.readInt4fromBytes(raw.data, 0);
        width = PngHelperInternal.readInt4fromBytes(raw.data, 4);
        height = PngHelperInternal.readInt4fromBytes(raw.data, 8);
        xOffset = PngHelperInternal.readInt4fromBytes(raw.data, 12);
        yOffset = PngHelperInternal.readInt4fromBytes(raw.data, 16);
        // Masking with 0xff stops bytes above 127 from sign-extending, so each delay part reads as
        // 0 to 65535.
        delayNum = ((raw.data[20] & 0xff) << 8) | (raw.data[21] & 0xff);
        delayDen = ((raw.data[22] & 0xff) << 8) | (raw.data[23] & 0xff);
        // Both ops are kept as raw signed bytes, with no range check.
        disposeOp = raw.data[24];
        blendOp = raw.data[25];
    }

    @Override
    public ChunkOrderingConstraint getOrderingConstraint() {
        // No ordering constraint, because fcTL chunks appear among the frame data both before and
        // after IDAT.
        return ChunkOrderingConstraint.NONE;
    }
}
