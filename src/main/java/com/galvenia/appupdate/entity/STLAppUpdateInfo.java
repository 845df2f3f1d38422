/*
 * Describes one APK download: the URL, the force flag, the target file location, an expected MD5
 * and whether an update is needed at all. The public constructors build the file path from the app
 * name and the app's external files directory. When no MD5 is given, they fall back to an MD5
 * stored earlier for the same URL and path. It is Parcelable, writing and reading its fields in
 * one fixed order.
 */
package com.galvenia.appupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvenia.appupdate.utils.AppUpdateUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLAppUtils;

import java.io.File;

public class STLAppUpdateInfo implements Parcelable {
    private String downLoadUrl;
    private boolean isForceUpdate;
    private String fileName;
    private String destDir;
    private String filePath;
    /**
     * Defaults to true, and only the Parcel constructor assigns it.
     */
    private boolean autoResume = true;
    private boolean isNeedUpdateApp;
    private String md5;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDestDir() {
        return destDir;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public boolean isNeedUpdateApp() {
        return isNeedUpdateApp;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, with md5 between filePath and
     * autoResume; any mismatch would shift every later value.
     */
    protected STLAppUpdateInfo(Parcel in) {
        downLoadUrl = in.readString();
        isForceUpdate = in.readByte() != 0;
        fileName = in.readString();
        destDir = in.readString();
        filePath = in.readString();
        md5 = in.readString();
        autoResume = in.readByte() != 0;
        isNeedUpdateApp = in.readByte() != 0;
    }

    public STLAppUpdateInfo(boolean isForceUpdate, String downLoadUrl, String md5) {
        this.downLoadUrl = downLoadUrl;
        this.isForceUpdate = isForceUpdate;
        //是否需要更新
        this.isNeedUpdateApp = !TextUtils.isEmpty(downLoadUrl);
        this.md5 = md5;
        //创建默认的文件名
        if (TextUtils.isEmpty(fileName)) {
            // fileName and destDir are still unset when the constructor reaches these checks, so
            // the name is the app name plus .apk, for example Demo.apk for an app named Demo.
            this.fileName = BLAppUtils.getAppName() + ".apk";
        }
        if (TextUtils.isEmpty(destDir)) {
            // The directory ends with File.separator so that filePath can be formed by plain
            // concatenation below.
            this.destDir = BLAndroidUtils.app().getExternalFilesDir(null) + File.separator;
        }
        this.filePath = destDir + fileName;
        //md5
        if(TextUtils.isEmpty(this.md5)){
            // A null or empty md5 argument falls back to the value AppUpdateUtils saved for this
            // exact URL and file path, so the two-argument constructor reuses a checksum saved
            // earlier.
            this.md5 = AppUpdateUtils.getDownFileMd5(downLoadUrl ,filePath );
        }

    }



    public STLAppUpdateInfo(boolean isForceUpdate, String downLoadUrl) {
        this(isForceUpdate , downLoadUrl,"");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downLoadUrl);
        dest.writeByte((byte) (isForceUpdate ? 1 : 0));
        dest.writeString(fileName);
        dest.writeString(destDir);
        dest.writeString(filePath);
        dest.writeString(md5);
        dest.writeByte((byte) (autoResume ? 1 : 0));
        dest.writeByte((byte) (isNeedUpdateApp ? 1 : 0));
    }

    public static final Creator<STLAppUpdateInfo> CREATOR = new Creator<STLAppUpdateInfo>() {
        @Override
        public STLAppUpdateInfo createFromParcel(Parcel in) {
            return new STLAppUpdateInfo(in);
        }

        @Override
        public STLAppUpdateInfo[] newArray(int size) {
            return new STLAppUpdateInfo[size];
        }
    };

    @Override
    public String toString() {
        return "STLAppUpdateInfo{" +
                "downLoadUrl='" + downLoadUrl + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                ", isNeedUpdateApp=" + isNeedUpdateApp +
                '}';
    }
}
