package com.garnovan.jltools.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device and package information.
 */
public class SystemUtils {

    /**
     * An id for this device: Android's ANDROID_ID, or where the platform gives none, a random id made
     * once and kept in the app's preferences.
     */
    public static String getDeviceUnique(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("jltools_device", Context.MODE_PRIVATE);
        id = sp.getString("device_unique", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_unique", id).apply();
        }
        return id;
    }

    /** versionCode of the installed package, 0 when it is not installed. */
    public static int getAppInteversionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
