package com.galvenia.common.utils;

import android.content.Intent;
import android.net.Uri;

public class BLIntentUtils {

    public static Intent getDialIntent(String phoneNumber) {
        // Encoding keeps characters such as '#' from ending the tel: URI early.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)));
    }

    /**
     * Launch intent of the package, or null when it has no launcher activity.
     */
    public static Intent getLaunchAppIntent(String packageName) {
        Intent intent = BLAndroidUtils.app().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return null;
        // NEW_TASK is needed because the activity is started from the application context.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
