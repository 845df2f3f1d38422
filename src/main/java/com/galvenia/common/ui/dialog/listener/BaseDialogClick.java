/*
 * Supplies the Parcelable methods for DialogClick, leaving subclasses to implement only onClick.
 */
package com.galvenia.common.ui.dialog.listener;

import android.os.Parcel;

public abstract class BaseDialogClick implements DialogClick {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){

    }
}
