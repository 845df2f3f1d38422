// Stand-in for the Facebook Messenger share SDK (com.facebook.messenger).
package com.facebook.messenger;

import android.app.Activity;
import android.content.Intent;

/** Hands the content to the Messenger app with a plain send intent. */
public class MessengerUtils {
    public static final String PACKAGE_NAME = "com.facebook.orca";

    public static void shareToMessenger(Activity activity, int requestCode, ShareToMessengerParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(PACKAGE_NAME)
                .setType(params.mimeType)
                .putExtra(Intent.EXTRA_STREAM, params.uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Throws without Messenger installed; the SDK opens its store page instead.
        activity.startActivityForResult(intent, requestCode);
    }
}
