package com.miravia.travel.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Size and clearing of the app's cache directory. An empty cache reads "0 B".
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        return Formatter.formatFileSize(context, getFolderSize(context.getCacheDir()));
    }

    /**
     * Deletes everything under the cache directory and keeps the directory itself.
     */
    public static void clearAllCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteDir(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}
