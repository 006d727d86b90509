/*
 * getTotalCacheSize adds up the internal and external cache directories, walking each one
 * recursively, and formats the total. clearAllCache deletes everything inside both directories,
 * depth first, but keeps the two directories themselves. A null or missing directory counts as
 * zero bytes and is skipped.
 */
package com.privonor.dianjinghu.compment;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存管理: the size of the app's cache folders (internal and external), and emptying them. The
 * database, which keeps the search history and the chosen channels, is left alone.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // For example, 1536 bytes takes the KB branch and gives 1.50KB, and 3145728 bytes gives
        // 3.00MB; Locale.ROOT keeps the decimal separator a dot.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.ROOT, "%.2fMB", size / (1024.0 * 1024));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's children are removed before it, because File.delete fails on a
            // non-empty directory; the result of delete() is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
