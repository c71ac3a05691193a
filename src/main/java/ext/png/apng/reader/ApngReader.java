package ext.png.apng.reader;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngReader;
import ar.com.hjg.pngj.chunks.ChunkFactory;
import ar.com.hjg.pngj.chunks.PngChunk;

import ext.png.apng.reader.chunks.AnimationControlChunk;
import ext.png.apng.reader.chunks.FrameControlChunk;

import java.io.File;

/**
 * A PNGJ reader that knows the APNG chunks: acTL and fcTL come out as AnimationControlChunk and
 * FrameControlChunk in getChunksList(). Frame data (IDAT, fdAT) is skipped.
 */
public class ApngReader extends PngReader {

    public ApngReader(File file) {
        super(file);
        chunkseq.setChunkFactory(new ApngChunkFactory());
        addChunkToSkip("fdAT");
    }

    /**
     * Reads every chunk up to IEND.
     */
    public void readChunks() {
        readSkippingAllRows();
    }

    public static class ApngChunkFactory extends ChunkFactory {
        @Override
        public PngChunk createEmptyChunkExtended(String id, ImageInfo info) {
            if (AnimationControlChunk.ID.equals(id)) {
                return new AnimationControlChunk(info);
            }
            if (FrameControlChunk.ID.equals(id)) {
                return new FrameControlChunk(info);
            }
            return super.createEmptyChunkExtended(id, info);
        }
    }
}
