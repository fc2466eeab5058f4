package com.example.maidumall.common.util;

import android.app.Activity;

import com.example.maidumall.daoManager.PermissionPageManagement;

/**
 * Sends the user to the system page where the app's permissions are granted.
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    public static void gotoPermission(Activity activity) {
        PermissionPageManagement.ApplicationInfo(activity);
    }
}
