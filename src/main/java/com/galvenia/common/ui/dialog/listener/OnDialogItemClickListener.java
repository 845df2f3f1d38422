package com.galvenia.common.ui.dialog.listener;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * <p>
 * Item点击事件
 * </p>
 */
public interface OnDialogItemClickListener extends Parcelable {
    /**
     * on Item Click
     * @param dialog
     * @param view
     * @param position
     */
    void onItemClick(DialogInterface dialog, View view, int position);

    //---------------------------------------------------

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
