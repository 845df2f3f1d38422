package com.galvenia.crop;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CropHelper {

    /**
     * File uri in the cache folder for a crop result named after name; the crop screen writes it.
     */
    public static Uri cropTempUri(Context context, String name) {
        File dir = new File(context.getCacheDir(), "crop");
        if (!dir.exists()) dir.mkdirs();
        // For example, name "avatar" gives cache/crop/crop_avatar.jpg. Reusing a name overwrites
        // the earlier result.
        return Uri.fromFile(new File(dir, "crop_" + name + ".jpg"));
    }
}
