/*
 * Holds the state of one download (paths, URL, total and read byte counts, state, auto-resume flag
 * and listener) and serializes it for preferences. toString writes the fields into a Parcel and
 * Base64-encodes the marshalled bytes, and unmarhall decodes those bytes and rebuilds the object
 * through CREATOR. The listener is not written, so a restored instance has none until
 * setOnBLDownloadListener is called.
 */
package com.galvenia.common.rxhttp.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.galvenia.common.utils.BLMD5Utils;

import java.io.File;

/**
 * 下载基本信息.
 */

public class DownInfo implements Parcelable {

    private String savePath;
    private String tempSavePath;
    private String destDir;
    private String fileName;
    private String url;
    private DownState downState;
    private long countLength;
    private long readLength;
    private OnBLDownloadListener onBLDownloadListener;
    private boolean autoResume;

    /**
     * savePath joins destDir and fileName. The temp file sits in the same directory and is named
     * by the URL's MD5 plus ".temp", so one URL always maps to one temp file. A missing separator
     * is added only to the local value, e.g. "/d" becomes "/d/", while the stored destDir keeps
     * its original form.
     */
    public DownInfo(String destDir, String fileName, String url) {

        this.fileName = fileName;
        this.destDir=destDir;
        this.url = url;
        if(!destDir.endsWith(File.separator)){
            destDir=destDir+File.separator;
        }
        savePath=destDir+fileName;
        tempSavePath=destDir+BLMD5Utils.getMD5(url)+".temp";
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public DownState getDownState() {
        return downState;
    }

    public void setDownState(DownState downState) {
        this.downState = downState;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTempSavePath() {
        return tempSavePath;
    }

    public String getFileName() {
        return fileName;
    }

    public OnBLDownloadListener getOnBLDownloadListener() {
        return onBLDownloadListener;
    }

    public void setOnBLDownloadListener(OnBLDownloadListener onBLDownloadListener) {
        this.onBLDownloadListener = onBLDownloadListener;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * Returns the Base64 serialized form, not readable text; DownloadObserver stores this string
     * in preferences.
     */
    @Override
    public String toString() {

        final Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        final byte[] bytes = parcel.marshall();
        // The Parcel is recycled only after marshall has copied its bytes out.
        parcel.recycle();
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }

    public static DownInfo unmarhall(String str){
        Parcel parcel = unmarshall(Base64.decode(str, Base64.DEFAULT));
        return DownInfo.CREATOR.createFromParcel(parcel);
    }

    public static Parcel unmarshall(byte[] data) {
        final Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // After unmarshall the position sits at the end of the data, so it is reset to 0 before
        // fields are read.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor exactly. Adding, removing or reordering a
     * field breaks the reading of strings already stored in preferences.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.savePath);
        dest.writeString(this.tempSavePath);
        dest.writeString(this.destDir);
        dest.writeString(this.fileName);
        dest.writeLong(this.countLength);
        dest.writeLong(this.readLength);
        // The state is stored as its ordinal, with -1 for null, so reordering DownState changes
        // what saved data means.
        dest.writeInt(this.downState == null ? -1 : this.downState.ordinal());
        dest.writeString(this.url);
        dest.writeByte(this.autoResume ? (byte) 1 : (byte) 0);
    }

    protected DownInfo(Parcel in) {
        this.savePath = in.readString();
        this.tempSavePath = in.readString();
        this.destDir = in.readString();
        this.fileName = in.readString();
        this.countLength = in.readLong();
        this.readLength = in.readLong();
        int tmpDownState = in.readInt();
        this.downState = tmpDownState == -1 ? null : DownState.values()[tmpDownState];
        this.url = in.readString();
        this.autoResume = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DownInfo> CREATOR = new Parcelable.Creator<DownInfo>() {
        @Override
        public DownInfo createFromParcel(Parcel source) {
            return new DownInfo(source);
        }

        @Override
        public DownInfo[] newArray(int size) {
            return new DownInfo[size];
        }
    };
}
