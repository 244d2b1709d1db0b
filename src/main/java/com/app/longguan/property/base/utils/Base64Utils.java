package com.app.longguan.property.base.utils;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {

    /**
     * The bytes of the image file as Base64 on one line (no data-URI prefix), or null when the
     * file can't be read.
     */
    public static String ImageToBase64(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        // The buffer is sized from the file length before reading, and readFully either fills all
        // of it or throws.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            // NO_WRAP keeps the result on one line. The default flag would insert a line break
            // every 76 characters.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.error("ImageToBase64: " + e);
            return null;
        }
    }
}
