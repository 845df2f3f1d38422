/*
 * Saves and looks up a downloaded file's MD5 in the preferences store named
 * sp_name_app_update_service. The key is the MD5 of the download URL joined to the file path, so a
 * save and a later lookup must pass the same URL and path.
 */
package com.galvenia.appupdate.utils;

import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLEncryptUtils;

public class AppUpdateUtils {
    private final static String SP_NAME_APP_UPDATE_SERVICE = "sp_name_app_update_service" ;

    public static void saveDownFileMd5 (String downLoadUrl , String filePath , String md5) {
        String key = getKey(downLoadUrl, filePath);
        BLSpUtils.getInstance().putString(SP_NAME_APP_UPDATE_SERVICE ,key , md5) ;
    }

    public static String getDownFileMd5 (String downLoadUrl , String filePath) {
        String key = getKey(downLoadUrl, filePath);
        return BLSpUtils.getInstance().getString(SP_NAME_APP_UPDATE_SERVICE ,key) ;
    }
    private static String getKey (String downLoadUrl , String filePath) {
        return BLEncryptUtils.getMD5(downLoadUrl +filePath) ;
    }
}
