package com.tortalia.xhxapp.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image cache on disk (settings, "clear cache").
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Glide clears its disk cache only off the main thread, so this starts a thread for it. */
    public void clearImageDiskCache(final Context context) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
            }
        }).start();
    }
}
