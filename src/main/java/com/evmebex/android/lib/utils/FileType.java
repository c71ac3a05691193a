/*
 * Identifies an image format from a file's first 12 bytes by checking each format's leading
 * signature in a fixed order. A file that cannot be opened or read gives "".
 */
package com.evmebex.android.lib.utils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Image type from the file's first bytes
 */
public class FileType {

    /**
     * "jpeg", "png", "gif", "webp" or "bmp"; "" when unknown or unreadable
     */
    public static String getFileType(String path) {
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            // A first read that yields fewer than 12 bytes counts as unknown, so even a valid but
            // very short file returns "".
            if (in.read(head) < head.length) return "";
        } catch (Exception e) {
            return "";
        }
        if ((head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8) return "jpeg";
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return "png";
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') return "gif";
        // "RIFF" alone is not enough; bytes 8–11 must also spell WEBP, because other formats share
        // the RIFF header.
        if (head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') return "webp";
        if (head[0] == 'B' && head[1] == 'M') return "bmp";
        return "";
    }
}
