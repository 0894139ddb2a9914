/*
 * Resolves the app's folders and files from a FileOptions. storageRoot picks the base folder and
 * folderOf maps the file type to a sub folder. getRootFileDir and findFile create whatever folder
 * is missing, while findFileIfExist only looks and creates nothing. A file name may include sub
 * folders, whose parents findFile creates.
 */
package com.sylarix.androidframe.common.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's file folders. Files live in the app's external files folder when storage is mounted,
 * otherwise in its internal files folder; the file type picks the sub folder:
 * 1 cached images, 6 files handed to sharing, 10 pictures saved for the user, others "file".
 */
public class StorageFileManager {

    public static final int TYPE_IMAGE_CACHE = 1;
    public static final int TYPE_SHARE = 6;
    public static final int TYPE_PICTURE = 10;

    private StorageFileManager() {
    }

    /**
     * @return 可用的存储根目录路径，没有时为 ""
     */
    public static String getAvailableStorage(Context context) {
        File root = storageRoot(context);
        return root == null ? "" : root.getAbsolutePath();
    }

    /**
     * 文件类型对应的目录，不存在时创建
     */
    public static File getRootFileDir(Context context, FileOptions options) {
        File root = storageRoot(context);
        // Null options means type 0, which maps to the "file" folder.
        File dir = new File(root, folderOf(options == null ? 0 : options.getFileType()));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 目录下的文件，父目录不存在时创建；设置了 createIfNoExist 时文件不存在也会创建
     */
    public static File findFile(Context context, FileOptions options) {
        File dir = getRootFileDir(context, options);
        String name = options == null ? null : options.getFileName();
        if (TextUtils.isEmpty(name)) {
            // With no name the type folder itself is returned, so callers must not assume a plain
            // file.
            return dir;
        }
        File file = new File(dir, name);
        File parent = file.getParentFile();
        // Needed for names like "wechat/a.jpg", where the sub folder under the type folder may not
        // exist yet.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // options is non-null here because an empty name already returned above; createNewFile is
        // skipped when the file exists, and its failure is only printed.
        if (options.isCreateIfNoExist() && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * @return 已存在的文件，不存在时为 null
     */
    public static File findFileIfExist(Context context, FileOptions options) {
        String name = options == null ? null : options.getFileName();
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Builds the same path as findFile without creating any folder or file, so a lookup leaves
        // storage as it is.
        File file = new File(new File(storageRoot(context), folderOf(options.getFileType())), name);
        return file.exists() ? file : null;
    }

    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    private static File storageRoot(Context context) {
        if (context == null) {
            return null;
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null even while storage is mounted, so the internal
            // files folder also serves as the fallback then.
            if (external != null) {
                return external;
            }
        }
        return context.getFilesDir();
    }

    private static String folderOf(int fileType) {
        switch (fileType) {
            case TYPE_IMAGE_CACHE:
                return "image";
            case TYPE_SHARE:
                return "share";
            case TYPE_PICTURE:
                // DIRECTORY_PICTURES is the standard "Pictures" name, placed here under the app's
                // own root rather than the shared pictures folder.
                return Environment.DIRECTORY_PICTURES;
            default:
                return "file";
        }
    }
}
