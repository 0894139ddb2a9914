/*
 * Formats byte counts as text and sums the size of a file or of a whole folder tree.
 */
package com.sylarix.androidframe.common.file;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具
 */
public class FileDetailHandler {

    private FileDetailHandler() {
    }

    /**
     * 字节数转为文字，如 512 为 "512B"，1536 为 "1.50KB"
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            // Each unit starts at 1024 of the one below; e.g. 5,242,880 bytes reach this branch
            // and print as "5.00MB".
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 目录（含子目录）中所有文件的字节数，目录不存在时为 0
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder or on an I/O error, which then counts as
        // 0.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recursion sums nested folders; only file lengths are added, never the size of a
                // folder entry itself.
                size += getDirSize(child);
            }
        }
        return size;
    }
}
