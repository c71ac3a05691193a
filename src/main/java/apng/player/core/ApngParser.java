/*
 * The constructor reads the whole file into data. readHeader walks the chunks after the signature
 * up to the first fcTL, IDAT or IEND. It keeps IHDR and the acTL counts, copies every other chunk
 * whole into shared, and leaves pos at the first frame's chunks. Each nextFrame call resumes from
 * pos and gathers one fcTL and its data chunks until the next fcTL. framePng then wraps that data
 * with ihdr and shared into a standalone PNG. reset only rewinds pos, so the header and shared
 * chunks are kept.
 */
package apng.player.core;

import com.evmebex.apng.FormatNotSupportException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

/**
 * Splits an APNG file into its frames. Each frame comes out as a small PNG of its own: the file's
 * IHDR with the frame's size, the chunks shared by all frames (PLTE, tRNS, ...), the frame's IDAT
 * or fdAT data as IDAT, and IEND. readHeader() must run before nextFrame(); reset() starts again
 * from the first frame.
 */
public class ApngParser {
    /**
     * These eight bytes begin every PNG; each file is checked against them and each frame PNG is
     * given them.
     */
    public static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    public final byte[] data;
    public ApngHeader header;
    public byte[] ihdr;
    public byte[] shared;
    public int firstFramePos;
    /**
     * This is nextFrame's read offset. It moves forward past each frame's chunks and stops on the
     * fcTL of the next frame.
     */
    public int pos;

    public ApngParser(String path) throws IOException {
        data = Files.readAllBytes(new File(path).toPath());
    }

    public ApngHeader readHeader() throws IOException, FormatNotSupportException {
        // Later calls return the cached header and leave pos where it is.
        if (header != null) {
            return header;
        }
        // The file must hold at least the signature plus one chunk's length and type fields.
        if (data.length < SIGNATURE.length + 8) {
            throw new FormatNotSupportException("not a PNG file");
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (data[i] != SIGNATURE[i]) {
                throw new FormatNotSupportException("not a PNG file");
            }
        }
        ByteArrayOutputStream sharedChunks = new ByteArrayOutputStream();
        int frames = -1;
        int plays = 0;
        int p = SIGNATURE.length;
        // A chunk is a 4-byte length, a 4-byte type, the body and a 4-byte CRC, so it spans len +
        // 12 bytes. An IHDR with len 13, for example, takes 25 bytes.
        while (p + 8 <= data.length) {
            int len = readInt(data, p);
            String type = chunkType(p);
            // The whole chunk, including its CRC, must lie inside the file before any of it is
            // read.
            if (p + 12 + len > data.length) {
                throw new IOException("truncated chunk " + type);
            }
            if ("IHDR".equals(type)) {
                ihdr = new byte[len];
                System.arraycopy(data, p + 8, ihdr, 0, len);
            } else if ("acTL".equals(type)) {
                frames = readInt(data, p + 8);
                plays = readInt(data, p + 12);
            } else if ("fcTL".equals(type) || "IDAT".equals(type) || "IEND".equals(type)) {
                // The walk stops at the first frame data, so p points at it and no chunk from
                // there on is counted as shared.
                break;
            } else {
                // The chunk is copied with its length, type and CRC unchanged, so it is still
                // valid inside each frame PNG.
                sharedChunks.write(data, p, len + 12);
            }
            p += len + 12;
        }
        // An IHDR body has 13 bytes; width and height are its first 8.
        if (ihdr == null || ihdr.length < 13) {
            throw new FormatNotSupportException("no IHDR chunk");
        }
        // frames stays -1 when no acTL chunk was found, and an acTL that declares 0 frames is
        // rejected the same way.
        if (frames <= 0) {
            throw new FormatNotSupportException("not an animated PNG (no acTL chunk)");
        }
        shared = sharedChunks.toByteArray();
        firstFramePos = p;
        pos = p;
        header = new ApngHeader(readInt(ihdr, 0), readInt(ihdr, 4), frames, plays);
        return header;
    }

    public void reset() {
        pos = firstFramePos;
    }

    /**
     * The next frame, or null after the last one. An IDAT without an fcTL before it (a default
     * image that is not part of the animation) is skipped.
     */
    public ApngFrame nextFrame() throws IOException {
        if (header == null) {
            return null;
        }
        // ctl is the offset of the current frame's fcTL body, and stays -1 until an fcTL is met.
        int ctl = -1;
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        while (pos + 8 <= data.length) {
            int len = readInt(data, pos);
            String type = chunkType(pos);
            if ("IEND".equals(type)) {
                break;
            }
            if ("fcTL".equals(type)) {
                // A second fcTL ends this frame. pos stays on that fcTL, so the next call starts
                // there.
                if (ctl >= 0) {
                    break;
                }
                ctl = pos + 8;
            } else if ("IDAT".equals(type) && ctl >= 0) {
                image.write(data, pos + 8, len);
            } else if ("fdAT".equals(type) && ctl >= 0) {
                // fdAT data begins with its sequence number.
                image.write(data, pos + 12, len - 4);
            }
            pos += len + 12;
        }
        // The result is null at IEND, when the chunks run out, or when an fcTL has no data after
        // it. IEND is never stepped over, so later calls keep returning null until reset.
        if (ctl < 0 || image.size() == 0) {
            return null;
        }
        // The fcTL body holds the sequence number at 0, the width at 4, the height at 8, x at 12
        // and y at 16. The two-byte delay numerator and denominator are at 20 and 22, and the
        // dispose and blend op bytes at 24 and 25.
        int width = readInt(data, ctl + 4);
        int height = readInt(data, ctl + 8);
        return new ApngFrame(width, height, readInt(data, ctl + 12), readInt(data, ctl + 16),
                readShort(data, ctl + 20), readShort(data, ctl + 22), data[ctl + 24], data[ctl + 25],
                framePng(width, height, image.toByteArray()));
    }

    public final byte[] framePng(int width, int height, byte[] idat) {
        // This is only a starting capacity; the stream grows if the signature, IHDR and IEND
        // overhead need more.
        ByteArrayOutputStream out = new ByteArrayOutputStream(idat.length + shared.length + 64);
        out.write(SIGNATURE, 0, SIGNATURE.length);
        // The IHDR is cloned so the file's own copy stays intact for later frames. Only width and
        // height are replaced; the other fields, such as bit depth and color type, are kept.
        byte[] frameIhdr = ihdr.clone();
        writeInt(frameIhdr, 0, width);
        writeInt(frameIhdr, 4, height);
        writeChunk(out, "IHDR", frameIhdr);
        // PLTE and tRNS must come before IDAT in a PNG, so the shared chunks are written first.
        out.write(shared, 0, shared.length);
        // All of a frame's IDAT and fdAT bodies go out as one IDAT chunk, since together they form
        // one compressed stream.
        writeChunk(out, "IDAT", idat);
        writeChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    public static void writeChunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] head = new byte[8];
        writeInt(head, 0, body.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(typeBytes, 0, head, 4, 4);
        CRC32 crc = new CRC32();
        // The CRC covers the type and the body but not the length field.
        crc.update(typeBytes);
        crc.update(body);
        byte[] tail = new byte[4];
        // getValue holds the unsigned 32-bit CRC in a long. The cast keeps its low 32 bits, which
        // writeInt then writes big-endian.
        writeInt(tail, 0, (int) crc.getValue());
        out.write(head, 0, 8);
        out.write(body, 0, body.length);
        out.write(tail, 0, 4);
    }

    public final String chunkType(int offset) {
        return new String(data, offset + 4, 4, StandardCharsets.US_ASCII);
    }

    /**
     * The value is read big-endian, and masking with 0xff stops sign extension. For example, bytes
     * 00 00 01 2C give 300.
     */
    public static int readInt(byte[] b, int offset) {
        return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16) | ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff);
    }

    public static int readShort(byte[] b, int offset) {
        return ((b[offset] & 0xff) << 8) | (b[offset + 1] & 0xff);
    }

    public static void writeInt(byte[] b, int offset, int value) {
        b[offset] = (byte) (value >>> 24);
        b[offset + 1] = (byte) (value >>> 16);
        b[offset + 2] = (byte) (value >>> 8);
        b[offset + 3] = (byte) value;
    }
}
