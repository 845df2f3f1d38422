/*
 * Holds the settings for the app-update dialog activity on top of the inherited dialog settings:
 * head image, update info, text styles, positive-button labels for each download state, and
 * dismissal flags. The Builder in STLAppUpdateDialogActivity fills it, and the activity reads it
 * in initData and again whenever a download event arrives. The text getters fall back to library
 * string resources when the stored value is null or empty. Gravity falls back to left when unset.
 * Style ids default to 0, which the activity treats as leaving the layout's own style.
 */
package com.galvenia.appupdate.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.galvenia.appupdate.R;
import com.galvenia.appupdate.entity.STLAppUpdateInfo;
import com.galvenia.common.ui.dialog.DialogController;
import com.galvenia.common.utils.BLResUtils;

public class ActivityAlertController extends DialogController {
    /**
     * Default head image; the activity applies whatever id is stored here in initData.
     */
    private int headImageResourceId = R.drawable.stl_app_update_dialog_bg_blue_def;
    /**
     * Holds a View visibility constant; when it is GONE, the activity moves the title down and
     * gives the content area its own rounded background.
     */
    private int dialogHeadImageVisibility = View.VISIBLE;
    /**
     * Null means no update details, so the activity skips the force-update and downloaded-file
     * checks.
     */
    private STLAppUpdateInfo appUpdateInfo;
    /**
     * The three positive-button labels below are swapped in by download events; null or empty
     * means the library's default string is used.
     */
    private String positiveButtonDownloadedText;
    private String positiveButtonDownloadingText;
    private String positiveButtonDownloadErrorText;

    /**
     * Style resource ids; 0 is the unset value, for which the activity keeps the layout's text
     * appearance.
     */
    private int positiveButtonStyle;
    private int negativeButtonStyle;
    private int contentStyle;

    /**
     * Both default to false, so unless set, outside touches and back presses don't close the
     * dialog; a forced update keeps it open whatever these say.
     */
    private boolean isFinishOnTouchOutside;
    private boolean isBackPressedFinish;
    private String versionTitle;

    public int getDialogHeadImageResourceId() {
        return headImageResourceId;
    }

    public void setDialogHeadImageResourceId(int headImageResourceId) {
        this.headImageResourceId = headImageResourceId;
    }

    public void setDialogHeadImageVisibility(int dialogHeadImageVisibility) {
        this.dialogHeadImageVisibility = dialogHeadImageVisibility;
    }

    public int getDialogHeadImageVisibility() {
        return dialogHeadImageVisibility;
    }

    public STLAppUpdateInfo getAppUpdateInfo() {
        return appUpdateInfo;
    }

    public void setAppUpdateInfo(STLAppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    /**
     * Returns the stored text when non-empty, otherwise reads the default install label from
     * resources on every call.
     */
    public String getPositiveButtonDownloadedText() {
        if (TextUtils.isEmpty(positiveButtonDownloadedText)) {
            return BLResUtils.getString(R.string.stl_app_update_lib_dialog_install_apk);
        }
        return positiveButtonDownloadedText;
    }

    public void setPositiveButtonDownloadedText(String positiveButtonDownloadedText) {
        this.positiveButtonDownloadedText = positiveButtonDownloadedText;
    }

    public String getPositiveButtonDownloadingText() {
        if (TextUtils.isEmpty(positiveButtonDownloadingText)) {
            return BLResUtils.getString(R.string.stl_app_update_lib_dialog_downloading);
        }
        return positiveButtonDownloadingText;
    }

    public void setPositiveButtonDownloadingText(String positiveButtonDownloadingText) {
        this.positiveButtonDownloadingText = positiveButtonDownloadingText;

    }

    public String getPositiveButtonDownloadErrorText() {
        if (TextUtils.isEmpty(positiveButtonDownloadErrorText)) {
            return BLResUtils.getString(R.string.stl_app_update_lib_download_error);
        }
        return positiveButtonDownloadErrorText;
    }

    public void setPositiveButtonDownloadErrorText(String positiveButtonDownloadErrorText) {
        this.positiveButtonDownloadErrorText = positiveButtonDownloadErrorText;
    }

    public int getPositiveButtonStyle() {
        return positiveButtonStyle;
    }

    public int getNegativeButtonStyle() {
        return negativeButtonStyle;
    }

    public void setPositiveButtonStyle(int positiveButtonStyle) {
        this.positiveButtonStyle = positiveButtonStyle;
    }

    public void setNegativeButtonStyle(int negativeButtonStyle) {
        this.negativeButtonStyle = negativeButtonStyle;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public boolean isFinishOnTouchOutside() {
        return isFinishOnTouchOutside;
    }

    public void setFinishOnTouchOutside(boolean finishOnTouchOutside) {
        isFinishOnTouchOutside = finishOnTouchOutside;
    }

    public boolean isBackPressedFinish() {
        return isBackPressedFinish;
    }

    public void setBackPressedFinish(boolean backPressedFinish) {
        isBackPressedFinish = backPressedFinish;
    }

    @Override
    public String getPositiveTips() {
        // The inherited value wins when non-empty; null or an empty string falls back to the
        // library's positive label, so the button gets a label even when the builder set none.
        if (TextUtils.isEmpty(super.getPositiveTips())) {
            return BLResUtils.getString(R.string.stl_app_update_lib_dialog_positive_text);
        }
        return super.getPositiveTips();
    }

    @Override
    public String getNegativeTips() {
        if (TextUtils.isEmpty(super.getNegativeTips())) {
            return BLResUtils.getString(R.string.stl_app_update_lib_dialog_negative_text);
        }
        return super.getNegativeTips();
    }

    @Override
    public int getGravity() {
        // 0 is treated as unset and becomes Gravity.LEFT; any nonzero gravity set through the base
        // controller is returned unchanged.
        if (super.getGravity() == 0) {
            return Gravity.LEFT;
        }
        return super.getGravity();
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }
}
