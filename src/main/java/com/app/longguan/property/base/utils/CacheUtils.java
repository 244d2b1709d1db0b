/*
 * Values are read back only with the getter that matches how they were written: the String
 * overload stores raw UTF-8 bytes, and the Serializable overload stores Java serialization. Mixing
 * them does not convert. getAsObject on a stored string fails at the stream header and returns
 * null, and getAsString on a stored object returns the serialized bytes as text. Every failure is
 * logged and becomes either null or a skipped write.
 */
package com.app.longguan.property.base.utils;

import com.app.longguan.property.ProApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Strings and objects kept on disk, one file per key under the app's files dir, so they are read
 * back after a restart. Storing null removes the key.
 */
public class CacheUtils {

    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
    }

    /**
     * Each call makes a new instance over the same "cache" folder, so instances see each other's
     * entries; mkdirs creates the folder when it is missing and does nothing otherwise.
     */
    public static CacheUtils newInstance() {
        File dir = new File(ProApplication.getAppConext().getFilesDir(), "cache");
        dir.mkdirs();
        return new CacheUtils(dir);
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // FileOutputStream truncates an existing file, so a new value fully replaces the old one,
        // even a longer one.
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.error("CacheUtils put " + key + ": " + e);
        }
    }

    /**
     * A String argument binds to the String overload because it is more specific; a String reaches
     * this method only when cast to Serializable.
     */
    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.error("CacheUtils put " + key + ": " + e);
        }
    }

    /**
     * The string kept under key, or null.
     */
    public String getAsString(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.error("CacheUtils getAsString " + key + ": " + e);
            return null;
        }
    }

    /**
     * The object kept under key, or null.
     */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.error("CacheUtils getAsObject " + key + ": " + e);
            return null;
        }
    }

    /**
     * Removing a missing key does nothing, since the result of delete is ignored.
     */
    public void remove(String key) {
        new File(dir, key).delete();
    }
}
