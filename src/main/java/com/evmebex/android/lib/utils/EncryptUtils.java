/*
 * Applies a repeating UTF-8 key to data with XOR. xor does the byte work; encrypt feeds it UTF-8
 * text and keeps the result one char per byte; decrypt turns those bytes back into UTF-8 text.
 */
package com.evmebex.android.lib.utils;

import java.nio.charset.StandardCharsets;

/**
 * 与 key 逐字节异或；encrypt 与 decrypt 互逆
 */
public class EncryptUtils {

    public static byte[] xor(byte[] data, String key) {
        // Null data, or a key that StringUtils.isEmpty rejects, returns the very same array, not a
        // copy.
        if (data == null || StringUtils.isEmpty(key)) return data;
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats: with a 3-byte key, data byte 4 uses key byte 4 % 3 = 1.
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }

    /**
     * 结果按 ISO-8859-1 存成字符串，getBytes(ISO_8859_1) 可取回密文字节
     */
    public static String encrypt(String data, String key) {
        if (data == null) return null;
        return new String(xor(data.getBytes(StandardCharsets.UTF_8), key), StandardCharsets.ISO_8859_1);
    }

    public static String decrypt(byte[] data, String key) {
        if (data == null) return null;
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }
}
