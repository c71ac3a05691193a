/*
 * Static helpers that pair bytes low-first into signed 16-bit samples and split them back, with an
 * odd trailing byte dropped.
 */
package com.wellenia.utils;

/**
 * Conversions between 16-bit little-endian PCM bytes and samples, and sample reversal.
 */
public final class Utils {

    private Utils() {
    }

    public static short[] byte2short(byte[] bytes) {
        short[] samples = new short[bytes.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // The low byte is masked so it stays unsigned, while the high byte keeps its sign:
            // bytes 0x34, 0x12 give 0x1234, and 0xFF, 0xFF give -1.
            samples[i] = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
        }
        return samples;
    }

    public static byte[] short2byte(short[] samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            // The byte cast keeps only the low 8 bits, and the shift below supplies the high byte.
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }

    /** Reverses the order of the samples in place. */
    public static void shortreverse(short[] samples) {
        for (int i = 0, j = samples.length - 1; i < j; i++, j--) {
            short t = samples[i];
            samples[i] = samples[j];
            samples[j] = t;
        }
    }
}
