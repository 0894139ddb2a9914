/*
 * Stores strings and serialized objects as files in one cache folder, one file per key, named by
 * the key's hash code. get hands out one instance per folder path from a static map, so every
 * caller in the process shares it. The put methods overwrite the key's file, and a null value
 * deletes the file instead. Readers return null when the file is absent or cannot be read.
 */
package com.sylarix.androidframe.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache in the app's cache folder (ACache/): one file per key, holding a string or a
 * serialized object.
 */
public class ACache {
    private static final String DIR_NAME = "ACache";
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        // The folder is made once here; if it still does not exist, a later write throws
        // IOException, which put catches and prints.
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        String key = dir.getAbsolutePath();
        ACache cache = sInstances.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(key, cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // FileOutputStream truncates an existing file, so the new string replaces the old one
        // whole.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 保存的字符串，没有时为 null
     */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads in a loop because read may return fewer bytes than asked; if the file shrinks
            // meanwhile, -1 ends the loop and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return 保存的对象，没有或无法读出时为 null
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result; a class that is no longer present lands in the
            // catch and yields null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean remove(String key) {
        return fileOf(key).delete();
    }

    private File fileOf(String key) {
        // The file name is the decimal hash code of the key, e.g. key "a" gives the file "97";
        // negative hashes give names with a leading minus.
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
