package com.garnovan.jltools.util;

import android.content.Context;

import java.io.File;

/**
 * The app's working directories (database, image cache, upload temp files, downloaded apks), all
 * under one root folder named by ROOT_DIR inside the app's external files directory (its internal
 * files directory when no external storage is present). Each getter creates its directory.
 */
public class SdCardTools {

    /** Folder that keeps this app's files apart; set by JlToolsApp.init. */
    public static String ROOT_DIR = "";

    private static File getRootDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = (ROOT_DIR == null || ROOT_DIR.length() == 0) ? base : new File(base, ROOT_DIR);
        root.mkdirs();
        return root;
    }

    private static File getDir(Context context, String name) {
        File dir = new File(getRootDir(context), name);
        dir.mkdirs();
        return dir;
    }

    public static File getDbDir(Context context) {
        return getDir(context, "db");
    }

    public static File getImageLoaderCache(Context context) {
        return getDir(context, "imagecache");
    }

    public static File getUploadImageTempDir(Context context) {
        return getDir(context, "uploadtemp");
    }

    public static File getDownLoadApkDir(Context context) {
        return getDir(context, "apk");
    }
}
