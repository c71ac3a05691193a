/*
 * File-system helpers built on java.io.File. String paths go through getFileByPath, which gives
 * null for paths that StringUtils.isEmptyOrNullStr rejects; the File-taking methods treat that
 * null as a missing file. Every write goes through writeFileFromIS, which creates parent
 * directories and closes the input stream, and the copy and string-write helpers are thin wrappers
 * over it. The size and delete helpers recurse into directories, and getPath maps a file or
 * content Uri to a path through MediaStore. I/O exceptions in copy, write, read and path lookup
 * are logged through LogUtils and come back as false or null.
 */
package com.evmebex.android.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** getFileOrFilesSize 的单位 */
    public static final int SIZETYPE_B = 1;
    /**
     * Each step above SIZETYPE_B is one more division by 1024 in getFileOrFilesSize, so the values
     * must stay consecutive from 1.
     */
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static File getFileByPath(String path) {
        return StringUtils.isEmptyOrNullStr(path) ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        return isFileExists(getFileByPath(path));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 文件不存在或大小为 0
     */
    public static boolean isFileEmpty(String path) {
        File file = getFileByPath(path);
        // Directories also count as empty, since only a regular file passes isFile.
        return file == null || !file.isFile() || file.length() == 0;
    }

    /**
     * 存在、是文件且不为空
     */
    public static boolean isVoiceFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /**
     * 目录已存在或创建成功
     */
    public static boolean mkDirs(String path) {
        File dir = getFileByPath(path);
        // An existing directory counts as success without calling mkdirs. A plain file at the path
        // fails, because it is not a directory and mkdirs cannot create one there.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean deleteFile(String path) {
        return deleteFile(getFileByPath(path));
    }

    /**
     * 文件不存在也算删除成功
     */
    public static boolean deleteFile(File file) {
        // A directory is not removed here and gives false; deleteDir handles those.
        return file == null || !file.exists() || (file.isFile() && file.delete());
    }

    public static boolean deleteDir(String path) {
        return deleteDir(getFileByPath(path));
    }

    /**
     * 删除目录及其中全部内容；传入的是文件时删除该文件
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        if (dir.isFile()) return dir.delete();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first because a directory must be empty before delete succeeds. The
                // first child that cannot be deleted stops the walk with false, leaving the
                // remaining children and the directory in place.
                if (!deleteDir(file)) return false;
            }
        }
        return dir.delete();
    }

    /**
     * 路径最后一个分隔符之后的部分
     */
    public static String getFileName(String path) {
        if (StringUtils.isEmpty(path)) return path;
        // Only '/' counts as a separator: "a/b/c.txt" gives "c.txt", and a path ending in '/'
        // gives "".
        int index = path.lastIndexOf('/');
        return index == -1 ? path : path.substring(index + 1);
    }

    /**
     * 扩展名（不含点），没有为 ""
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        if (StringUtils.isEmpty(name)) return "";
        int dot = name.lastIndexOf('.');
        // The last dot is used, so "a.tar.gz" gives "gz" and "a." gives "". Taking the name first
        // keeps dots in directory names out, so "x.d/file" gives "".
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    public static String getMIMEType(String path) {
        // The extension is lowercased before the lookup, so "A.PNG" resolves like "a.png".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path).toLowerCase());
        return type == null ? "*/*" : type;
    }

    public static long getDirLength(String path) {
        return fileTotalSizeOfFileOrDir(getFileByPath(path));
    }

    /**
     * 文件大小或目录下全部文件的大小之和（字节）
     */
    public static long fileTotalSizeOfFileOrDir(File file) {
        if (file == null || !file.exists()) return 0;
        // Directories are summed recursively; an unreadable directory, where listFiles is null,
        // adds 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) size += fileTotalSizeOfFileOrDir(child);
        }
        return size;
    }

    /**
     * 按 sizeType（SIZETYPE_B/KB/MB/GB）返回文件或目录的大小
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        double size = fileTotalSizeOfFileOrDir(getFileByPath(path));
        // Divides once per step above SIZETYPE_B, at most three times. For example, 3145728 bytes
        // with SIZETYPE_MB gives 3145728 / 1024 / 1024 = 3.0. A sizeType of 1 or less leaves the
        // value in bytes, and anything above SIZETYPE_GB is treated as GB.
        for (int i = SIZETYPE_B; i < sizeType && i < SIZETYPE_GB; i++) {
            size /= 1024;
        }
        return size;
    }

    public static boolean copyFile(String srcPath, String destPath) {
        try {
            // writeFileFromIS closes the stream opened here. A missing source throws from the
            // constructor and gives false.
            return copyFile(new FileInputStream(srcPath), destPath);
        } catch (Exception e) {
            LogUtils.showException(e);
            return false;
        }
    }

    /**
     * 把输入流写入 destPath（覆盖），写完关闭流
     */
    public static boolean copyFile(InputStream in, String destPath) {
        return writeFileFromIS(getFileByPath(destPath), in, false);
    }

    /**
     * rewrite 为 false 且目标已存在时不复制
     */
    public static boolean copyfile(File src, File dest, Boolean rewrite) {
        if (src == null || !src.isFile() || dest == null) return false;
        // A null rewrite counts as false, so an existing dest is kept.
        if (dest.exists() && !Boolean.TRUE.equals(rewrite)) return false;
        return copyFile(src.getAbsolutePath(), dest.getAbsolutePath());
    }

    public static boolean writeFileFromIS(File file, InputStream in, boolean append) {
        if (in == null) return false;
        File parent = file == null ? null : file.getParentFile();
        // Ownership of in passes to this method: it is closed on this early return as well as
        // after the copy.
        if (file == null || (parent != null && !parent.isDirectory() && !parent.mkdirs())) {
            IOUtil.closeQuality(in);
            return false;
        }
        // Try-with-resources closes both streams whether the copy finishes or throws. With append
        // false, an existing file is truncated first.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            LogUtils.showException(e);
            return false;
        }
    }

    public static boolean writeFileFromString(String path, String content, boolean append) {
        return writeFileFromString(getFileByPath(path), content, append);
    }

    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (content == null) return false;
        // Text is always written as UTF-8, which readFile2String with an empty charset name reads
        // back the same way.
        return writeFileFromIS(file, new java.io.ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), append);
    }

    public static String readFile2String(String path, String charsetName) {
        return readFile2String(getFileByPath(path), charsetName);
    }

    /**
     * charsetName 为空时按 UTF-8 读；文件不存在或读取失败为 null
     */
    public static String readFile2String(File file, String charsetName) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at open. The loop keeps reading because one
            // read may return fewer bytes than asked, and only the first off bytes are decoded if
            // the file ends early.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < bytes.length && (len = in.read(bytes, off, bytes.length - off)) != -1) {
                off += len;
            }
            // An unknown charset name throws here and is caught, giving null.
            Charset charset = StringUtils.isEmpty(charsetName) ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
            return new String(bytes, 0, off, charset);
        } catch (Exception e) {
            LogUtils.showException(e);
            return null;
        }
    }

    /**
     * content:// 地址对应的文件路径（MediaStore 的 DATA 列），file:// 直接取路径；取不到为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is used. A provider without a DATA column throws from
                // getColumnIndexOrThrow, which is logged and gives null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return null;
    }
}
