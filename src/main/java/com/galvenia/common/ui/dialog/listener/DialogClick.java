/*
 * Parcelable click callback that receives the dialog fragment and an int for the click.
 */
package com.galvenia.common.ui.dialog.listener;

import android.os.Parcelable;

import com.galvenia.common.ui.dialog.base.BaseDialogFragment;

interface DialogClick extends Parcelable {

    void onClick(BaseDialogFragment dialog, int which);
}
