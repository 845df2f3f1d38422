package com.galvenia.common.ui.dialog.listener;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * <p>
 * 弹窗按钮点击事件
 * </p>
 */
public interface OnDialogClickListener extends Parcelable {
    /**
     * 按钮点击
     * @param dialog
     * @param view
     * @return 返回true，则表示截获按钮点击事件；返回false，则表示不截获按钮点击事件，继续传递事件
     */
    boolean onClick(DialogInterface dialog, View view);

    /**
     * describe Contents
     * @return
     */
    @Override
    default int describeContents() { return 0; }

    /**
     * write To Parcel
     * @param dest
     * @param flags
     */
    @Override
    default void writeToParcel(Parcel dest, int flags){

    }
}
