/*
 * Caches downloaded images under the app's external files directory and builds Uris that other
 * apps can open for local files.
 */
package com.galvenia.any.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.galvenia.any.app.STLAnyFileProvider;
import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLFileUtils;

import java.io.File;

public class ImageUtil {

    /**
     * 获取图片本地地址
     */
    public static void download(String url,DownloadListener downloadListener) {
        String path = BLAndroidUtils.app().getExternalFilesDir(null) + File.separator + "anySdk" + File.separator + "images" + File.separator;
        BLFileUtils.createOrExistsDir(path);
        // The file name is the MD5 of the URL plus ".png", so the same URL always maps to the same
        // file. A repeat call finds that file and skips the download. The extension is ".png"
        // whatever the image format is.
        String fileName = BLEncryptUtils.getMD5(url) + ".png";
        File file = new File(path, fileName);
        // On a cache hit, onComplete runs synchronously on the caller's thread. On a miss, it
        // comes later from the download helper.
        if (BLFileUtils.isFileExists(file)){
            downloadListener.onComplete(file.getAbsolutePath());
        } else {
            BLRxHttpUtils.downloadFile(url, path, fileName, false, downloadListener);
        }
    }

    public static Uri getUri(Context context, String filePath) {
        return getUri(context,new File(filePath));
    }

    public static Uri getUri(Context context, File file) {
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = STLAnyFileProvider.getUriForFile(context, context.getPackageName() + ".any.sdk", file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        return contentUri;
    }
}
