package com.galvenia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity helpers over the stack kept by BLActivityLifecycleUtils.
 */
public class BLActivityUtils {

    public static Activity getTopActivity() {
        return BLActivityLifecycleUtils.getInstance().getTopActivity();
    }

    public static void startActivity(Class<?> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<?> clz) {
        Context context = getTopActivity();
        if (context == null) context = BLAndroidUtils.app();
        Intent intent = new Intent(context, clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Starts from the top activity, or from the application in a new task when none is shown.
     */
    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BLAndroidUtils.app().startActivity(intent);
        }
    }

    public static void finishAllActivities() {
        List<Activity> list = new ArrayList<>(BLActivityLifecycleUtils.getInstance().getActivityList());
        for (int i = list.size() - 1; i >= 0; i--) list.get(i).finish();
    }

    /**
     * Class name of this app's launcher activity, or "" when there is none.
     */
    public static String getLauncherActivity() {
        String pkg = BLAndroidUtils.app().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> infos = BLAndroidUtils.app().getPackageManager().queryIntentActivities(intent, 0);
        if (infos == null || infos.isEmpty()) return "";
        return infos.get(0).activityInfo.name;
    }
}
