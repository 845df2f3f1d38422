/*
 * Tells whether code runs in the app's main process by comparing the current process name with the
 * package name. The name comes from Application.getProcessName on Android P and later, else from
 * the running-process list matched by pid. An unknown name counts as the main process.
 */
package com.galvenia.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Process helpers: the main process is the one named like the package.
 */
public class BLProcessUtil {

    public static boolean inMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        // A null or empty name returns true, so callers fall back to main-process behaviour when
        // the name cannot be found.
        return TextUtils.isEmpty(name) || context.getPackageName().equals(name);
    }

    private static String getCurrentProcessName(Context context) {
        // Application.getProcessName exists only from API 28. An empty result still falls through
        // to the ActivityManager lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) return name;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos != null) {
                int pid = android.os.Process.myPid();
                // Picks the entry whose pid equals this process's pid. If none matches, for
                // example because the list is restricted, the method returns null.
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) return info.processName;
                }
            }
        }
        return null;
    }
}
