/*
 * Writes debug and info messages to the Android log under one shared tag, lzlib.
 */
package com.altetix.lzlib;

import android.util.Log;

public class Logger {
    private static final String TAG = "lzlib";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
