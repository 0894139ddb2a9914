/*
 * Streams a file over HTTP into an app cache folder, updating the given ProgressDialog in KB as
 * bytes arrive. The dialog is also the only source of the Context that locates the folder, so a
 * null dialog makes the call throw before any file is written. All network and file work runs on
 * the calling thread. The target file is deleted whenever the copy throws or ends short.
 */
package com.sylarix.androidframe.Component.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件（安装包）到本地，下载进度显示在传入的进度条对话框上。须在子线程调用。
 */
public class DownLoadManager {

    /**
     * Used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15 * 1000;
    private static final String DOWNLOAD_DIR = "download";

    /**
     * 下载文件，进度条只显示百分比。
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        return getFileFromServer(path, pd, false);
    }

    /**
     * 下载文件到 App 的外部缓存目录（没有外部存储时用内部缓存目录），返回下载好的文件。
     * 进度以 KB 为单位；showFileSize 为 true 时进度条同时显示 已下载/总大小（KB）。
     *
     * @throws IOException 地址为空、服务器未返回 200 或下载中断时抛出，未完成的文件会被删除
     */
    public static File getFileFromServer(String path, final ProgressDialog pd, boolean showFileSize) throws Exception {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("download url is empty");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // HttpURLConnection follows redirects only within the same protocol. Any final status
        // other than 200 is rejected below.
        conn.setInstanceFollowRedirects(true);
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("download failed, http status " + code);
        }
        // This is -1 when the server sends no length. Then max is 0, progress is never set, and
        // the completeness check is skipped.
        long total = conn.getContentLength();
        if (pd != null) {
            // With a null format the dialog shows no KB numbers; with the format it shows
            // downloaded and total KB.
            pd.setProgressNumberFormat(showFileSize ? "%1d KB/%2d KB" : null);
            // Max and progress share the KB unit. For example, a 5,242,880-byte file gives max
            // 5120.
            pd.setMax(total > 0 ? (int) (total / 1024) : 0);
        }

        // FileOutputStream truncates any existing file of the same name, so an earlier download is
        // overwritten.
        File file = new File(getDownloadDir(pd), getFileName(path));
        InputStream is = null;
        FileOutputStream fos = null;
        boolean finished = false;
        try {
            is = new BufferedInputStream(conn.getInputStream());
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            long downloaded = 0;
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                downloaded += len;
                if (pd != null && total > 0) {
                    pd.setProgress((int) (downloaded / 1024));
                }
            }
            fos.flush();
            // A body shorter than Content-Length counts as a failure. For example, 3,000,000 of
            // 5,242,880 bytes throws, and finally removes the file.
            if (total > 0 && downloaded < total) {
                throw new IOException("download interrupted: " + downloaded + "/" + total);
            }
            finished = true;
        } finally {
            if (fos != null) {
                fos.close();
            }
            if (is != null) {
                is.close();
            }
            conn.disconnect();
            // finished stays false on any exception, including the short-body check, so only a
            // complete file is kept.
            if (!finished) {
                file.delete();
            }
        }
        return file;
    }

    private static File getDownloadDir(ProgressDialog pd) throws IOException {
        // The dialog is the only way this class reaches a Context.
        Context context = pd != null ? pd.getContext().getApplicationContext() : null;
        if (context == null) {
            throw new IOException("no context to find a download directory");
        }
        // Uses the external cache first, and the internal cache when external storage is
        // unavailable.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, DOWNLOAD_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    /**
     * 文件名取地址的最后一段，取不到时用 update.apk。
     */
    private static String getFileName(String path) {
        // Takes the last path segment, which excludes the query. For example, a path ending in
        // /files/app.apk gives app.apk. getName() keeps only the text after any remaining
        // separator.
        String name = Uri.parse(path).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        // Empty, "." and ".." are replaced, so the file is created as a plain name inside dir.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return "update.apk";
        }
        return name;
    }
}
