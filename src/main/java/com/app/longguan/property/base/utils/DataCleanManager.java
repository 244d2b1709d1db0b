/*
 * Sizes are summed recursively over the internal and external cache dirs, and either dir counts as
 * zero when it is null or absent. getFormatSize turns the byte total into text by dividing by 1024
 * until the value is under 1024 or the unit reaches TB. Clearing empties both dirs but keeps the
 * dirs themselves.
 */
package com.app.longguan.property.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of the app's caches (its cache dirs) and their clearing.
 */
public class DataCleanManager {

    /**
     * The size of the cache dirs, formatted like "0KB", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes what the cache dirs hold.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file counts its own length and a directory sums its children. A directory whose listing
     * comes back null counts as zero.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete removes a directory only when it
                // is empty; on a plain file listFiles returns null, which ends the recursion.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Example: 12800 bytes is 12.5 KB, giving "12.50KB"; 3355443 bytes is 3276.8 KB, which divides
     * once more to 3.2, giving "3.20MB". Anything below 1024 bytes is "0KB".
     */
    private static String getFormatSize(long bytes) {
        double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
