/*
 * Extracts a zip archive into a folder, optionally dropping a top directory that every entry
 * shares. unzip resolves each entry against the canonical target folder, skips entries that would
 * land outside it, and writes files through FileUtils.
 */
package com.evmebex.android.lib.utils;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * 解压到 folder，保留压缩包里的目录
     */
    public static boolean upZipFile(String zipFile, String folder) {
        return unzip(zipFile, folder, false);
    }

    /**
     * 解压到 folder；压缩包里的文件都在同一个顶层目录下时，去掉这层目录
     */
    public static boolean upZipFileDir(String zipFile, String folder) {
        return unzip(zipFile, folder, true);
    }

    public static boolean unzip(String zipPath, String folder, boolean stripTopDir) {
        try (ZipFile zip = new ZipFile(zipPath)) {
            // The shared prefix comes from a first full pass over the entries, before anything is
            // written.
            String top = stripTopDir ? commonTopDir(zip) : null;
            File root = new File(folder).getCanonicalFile();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // e.g. with top "res/", "res/img/a.png" becomes "img/a.png", and the "res/" entry
                // itself becomes "" and is skipped.
                String name = top == null ? entry.getName() : entry.getName().substring(top.length());
                if (name.isEmpty()) continue;
                // Canonical form resolves ".." and symbolic links, so an entry like "../x" ends up
                // outside root and fails the check below.
                File out = new File(root, name).getCanonicalFile();
                // 不解压到 folder 之外
                String rootPath = root.getPath().endsWith(File.separator) ? root.getPath() : root.getPath() + File.separator;
                // The trailing separator stops a sibling such as "/data/out2" from passing as
                // inside "/data/out".
                if (!out.getPath().startsWith(rootPath)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else if (!FileUtils.writeFileFromIS(out, zip.getInputStream(entry), false)) {
                    // The first failed write stops extraction, and files already written stay in
                    // place.
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LogUtils.showException(e);
            return false;
        }
    }

    /**
     * 全部条目共同的顶层目录（如 "res/"），没有时为 null
     */
    public static String commonTopDir(ZipFile zip) {
        String top = null;
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            int slash = name.indexOf('/');
            // Any entry at the archive root, with no slash, means there is no shared top
            // directory.
            if (slash == -1) return null;
            String dir = name.substring(0, slash + 1);
            if (top == null) top = dir;
            else if (!top.equals(dir)) return null;
        }
        // An empty archive also gives null, so nothing is stripped.
        return top;
    }
}
