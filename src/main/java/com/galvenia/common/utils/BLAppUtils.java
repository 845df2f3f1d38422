package com.galvenia.common.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.galvenia.common.callback.OnBLAppStatusChangedListener;

import java.io.File;

/**
 * Facts about this app read from the PackageManager, plus install/relaunch helpers.
 */
public class BLAppUtils {

    private static PackageInfo packageInfo() {
        Application app = BLAndroidUtils.app();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppPackageName() {
        return BLAndroidUtils.app().getPackageName();
    }

    public static String getAppName() {
        Application app = BLAndroidUtils.app();
        CharSequence label = app.getApplicationInfo().loadLabel(app.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static int getAppIconId() {
        return BLAndroidUtils.app().getApplicationInfo().icon;
    }

    public static String getAppVersionName() {
        PackageInfo pi = packageInfo();
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo pi = packageInfo();
        return pi == null ? -1 : pi.versionCode;
    }

    public static boolean isAppDebug() {
        return (BLAndroidUtils.app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAppForeground() {
        return BLActivityLifecycleUtils.getInstance().isForeground();
    }

    public static void registerAppStatusChangedListener(OnBLAppStatusChangedListener listener) {
        BLActivityLifecycleUtils.getInstance().addOnAppStatusChangedListener(listener);
    }

    /**
     * Opens the installer for the apk; from N on through the FileProvider "<package>.bl.fileprovider".
     */
    public static void installApp(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) return;
        Application app = BLAndroidUtils.app();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(app, app.getPackageName() + ".bl.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }

    /**
     * Restarts the app from its launch intent, optionally killing this process.
     */
    public static void relaunchApp(boolean isKillProcess) {
        Application app = BLAndroidUtils.app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
        if (isKillProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Opens the url in the Google Play app, or in any app that can view it when Play is missing.
     */
    public static void jumpToGoogle(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
