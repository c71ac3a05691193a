/*
 * Reads the first twelve bytes of a file and matches them against the video signatures listed on
 * isVideo. A file that cannot be opened, or reads short, counts as not video.
 */
package app.common.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 按文件头判断文件类型（下载缓存里的文件没有扩展名）。
 */
public class FileTypeUtils {

    /**
     * MP4/MOV/3GP（第 4 字节起为 "ftyp"）、MKV/WebM（1A 45 DF A3）、AVI（"RIFF"…"AVI "）、FLV（"FLV"）为视频
     */
    public static boolean isVideo(String path) {
        byte[] head = new byte[12];
        int read;
        try (InputStream in = new FileInputStream(path)) {
            read = in.read(head);
        } catch (IOException e) {
            return false;
        }
        if (read < 12) {
            return false;
        }
        // ISO-8859-1 maps each byte to exactly one char, so string offsets equal byte offsets.
        String ascii = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
        return ascii.startsWith("ftyp", 4)
                || (head[0] == 0x1A && head[1] == 0x45 && head[2] == (byte) 0xDF && head[3] == (byte) 0xA3)
                || (ascii.startsWith("RIFF") && ascii.startsWith("AVI ", 8))
                || ascii.startsWith("FLV");
    }
}
