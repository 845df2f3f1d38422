/*
 * Shows the app-update prompt as a dialog-styled activity configured by an
 * ActivityAlertController, which the nested Builder fills and hands over through an Intent.
 * initView sizes the window and binds the views, and initData then applies the controller's
 * styles, texts and update info. A forced update hides the negative button and blocks
 * outside-touch and back-press dismissal. Download progress arrives on the main thread as
 * STLAppUpdateEvent through the EventBus subscriber, which drives the progress bar and the
 * positive button's label. Button clicks go to the controller's callbacks: returning true keeps
 * the dialog open, while false or no callback dismisses it.
 */
package com.galvenia.appupdate.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenia.appupdate.R;
import com.galvenia.appupdate.entity.STLAppUpdateEvent;
import com.galvenia.appupdate.entity.STLAppUpdateInfo;
import com.galvenia.appupdate.utils.AppUpdateUtils;
import com.galvenia.common.ui.dialog.activity.BaseActivityBuilder;
import com.galvenia.common.ui.dialog.activity.BaseDialogActivity;
import com.galvenia.common.utils.BLDisplayUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLFileUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class STLAppUpdateDialogActivity extends BaseDialogActivity<ActivityAlertController> implements View.OnClickListener {

    private ImageView ivDialogHeadImg;
    private TextView tvTitle;
    private TextView tvVersionTitle;
    private TextView tvContent;
    private ConstraintLayout clContent;
    private Button btnNegative;
    private Button btnPositive;
    private ProgressBar pbUpdateProgress;
    private STLAppUpdateInfo appUpdateInfo;


    @Override
    protected void initView() {
        // The window is 80% of the default display's width, e.g. 1080px gives 864px, and its
        // height wraps the content.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        ivDialogHeadImg = findViewById(R.id.iv_dialog_head_img);
        tvTitle = findViewById(R.id.tv_title);
        tvVersionTitle = findViewById(R.id.tv_version_title);
        clContent = findViewById(R.id.cl_content);
        tvContent = findViewById(R.id.tv_content);
        btnNegative = findViewById(R.id.btn_negative);
        btnPositive = findViewById(R.id.btn_positive);
        pbUpdateProgress = findViewById(R.id.pb_update_progress);
        // Both buttons share onClick, which tells them apart by view id.
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A style id of 0 means none was set through the builder, so the layout's appearance
        // stays.
        int negativeStyle = alertController.getNegativeButtonStyle();
        if (negativeStyle != 0) {
            btnNegative.setTextAppearance(this, negativeStyle);
        }

        int positiveStyle = alertController.getPositiveButtonStyle();
        if (positiveStyle != 0) {
            btnPositive.setTextAppearance(this, positiveStyle);
        }

        ivDialogHeadImg.setImageResource(alertController.getDialogHeadImageResourceId());
        ivDialogHeadImg.setVisibility(alertController.getDialogHeadImageVisibility());
        // Without the head image, the title is pushed down 22dp and the content area takes the
        // rounded white background drawable. The params object is changed in place before the
        // first layout pass.
        if (ivDialogHeadImg.getVisibility() == View.GONE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.topMargin = BLDisplayUtils.dip2px(this, 22f);
            clContent.setBackgroundResource(R.drawable.stl_ui_comment_solid_white_radius_8);
        }
        // An empty title or content leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(alertController.getTitle())) {
            tvTitle.setText(alertController.getTitle());
        }
        // The version title is set to GONE when empty, so it takes no space in the constraint
        // layout.
        if (!TextUtils.isEmpty(alertController.getVersionTitle())) {
            tvVersionTitle.setText(alertController.getVersionTitle());
            tvVersionTitle.setVisibility(View.VISIBLE);
        } else {
            tvVersionTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(alertController.getContent())) {
            tvContent.setText(alertController.getContent());
        }
        int contentStyle = alertController.getContentStyle();
        if (contentStyle != 0) {
            tvContent.setTextAppearance(this, contentStyle);
        }
        // The controller overrides these getters with resource fallbacks, so the buttons normally
        // get a label here even when none was configured.
        if (!TextUtils.isEmpty(alertController.getPositiveTips())) {
            btnPositive.setText(alertController.getPositiveTips());
        }
        if (!TextUtils.isEmpty(alertController.getNegativeTips())) {
            btnNegative.setText(alertController.getNegativeTips());
        }
        tvContent.setGravity(alertController.getGravity());


        appUpdateInfo = alertController.getAppUpdateInfo();
        if (appUpdateInfo != null) {
            // A forced update removes the only way to decline and ignores the controller's
            // outside-touch flag.
            if (appUpdateInfo.isForceUpdate()) {
                btnNegative.setVisibility(View.GONE);
                setFinishOnTouchOutside(false);
            } else {
                setFinishOnTouchOutside(alertController.isFinishOnTouchOutside());
            }

            // The downloaded label is used only when the file exists and its MD5 equals the one
            // AppUpdateUtils gives for this URL and path. The existence check short-circuits
            // first, so no hash is computed for a missing file.
            if (BLFileUtils.isFileExists(appUpdateInfo.getFilePath())
                    && BLEncryptUtils.getMD5ByFile(appUpdateInfo.getFilePath()).
                    equals(AppUpdateUtils.getDownFileMd5(appUpdateInfo.getDownLoadUrl(), appUpdateInfo.getFilePath()))) {
                //文件存在
                btnPositive.setText(alertController.getPositiveButtonDownloadedText());
            }
        }


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.stl_app_update_lib_activity_dialog;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appUpdateEvent(STLAppUpdateEvent event) {
        // Events can arrive before initView has bound the views, and these are dropped rather than
        // dereferencing null.
        if (pbUpdateProgress == null || btnPositive == null) {
            return;
        }
        switch (event.getEventType()) {
            case 2:
                // Example: 512 of 2048 bytes read gives 512 * 100 / 2048 = 25; multiplying before
                // dividing keeps whole-percent precision.
                int progress = (int) (event.getReadLength() * 100 / event.getCountLength());
                pbUpdateProgress.setProgress(progress);
                // Comparing first avoids resetting the same text on every progress event.
                if (!btnPositive.getText().equals(alertController.getPositiveButtonDownloadingText())) {
                    btnPositive.setText(alertController.getPositiveButtonDownloadingText());

                }
                // falls through to show the progress bar
            case 1: {
                // Only an event that finds the bar hidden shows it and sets the button to the
                // positive tips; later events leave the label alone.
                if (pbUpdateProgress.getVisibility() != View.VISIBLE) {
                    pbUpdateProgress.setVisibility(View.VISIBLE);
                    btnPositive.setText(alertController.getPositiveTips());
                }

            }
            break;
            case 3: {

                // Resets the bar to 0 and hides it, then labels the button with the downloaded
                // text.
                pbUpdateProgress.setProgress(0);
                pbUpdateProgress.setVisibility(View.GONE);
                btnPositive.setText(alertController.getPositiveButtonDownloadedText());
            }
            break;

            case 4: {
                // Only the label changes; the bar keeps its visibility and last progress.
                btnPositive.setText(alertController.getPositiveButtonDownloadErrorText());
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update swallows back presses; otherwise back closes the dialog only when the
        // controller allows it. A null controller falls through to the default behaviour.
        if (appUpdateInfo != null && appUpdateInfo.isForceUpdate()) {
            return;
        }
        if (alertController != null && !alertController.isBackPressedFinish()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // A callback returning true keeps the dialog open; false, or no callback at all, dismisses
        // it.
        if (view.getId() == R.id.btn_negative) {
            if (alertController.getOnClickNegative() != null) {
                if (!alertController.getOnClickNegative().onClick(this, view)) {
                    dismiss();
                }
            } else {
                dismiss();

            }
        } else if (view.getId() == R.id.btn_positive) {
            if (alertController.getOnClickPositive() != null) {
                if (!alertController.getOnClickPositive().onClick(this, view)) {
                    dismiss();
                }

            } else {
                dismiss();
            }
        }
    }


    /**
     * The base builder calls createController and createIntent. Each setter below only records a
     * value in the controller and returns this for chaining, and initData reads those values once
     * the activity starts.
     */
    public static class Builder extends BaseActivityBuilder<STLAppUpdateDialogActivity.Builder, ActivityAlertController> {

        @Override
        protected ActivityAlertController createController() {
            return new ActivityAlertController();
        }

        @Override
        protected Intent createIntent(Context context) {
            return new Intent(context, STLAppUpdateDialogActivity.class);
        }


        public STLAppUpdateDialogActivity.Builder setVersionTitle(String title) {
            controller.setVersionTitle(title);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setDialogHeadImageResource(int resId) {
            controller.setDialogHeadImageResourceId(resId);
            return this;
        }

        public STLAppUpdateDialogActivity.Builder setDialogHeadImageVisibility(@STLAppUpdateDialogActivity.Builder.Visibility int visibility) {
            controller.setDialogHeadImageVisibility(visibility);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setAppUpdateInfo(STLAppUpdateInfo appUpdateInfo) {
            controller.setAppUpdateInfo(appUpdateInfo);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setPositiveButtonDownloadedText(String downloadedText) {
            controller.setPositiveButtonDownloadedText(downloadedText);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setPositiveButtonDownloadingText(String downloadingText) {
            controller.setPositiveButtonDownloadingText(downloadingText);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setPositiveButtonDownloadErrorText(String downloadErrorText) {
            controller.setPositiveButtonDownloadErrorText(downloadErrorText);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setPositiveButtonStyle(@StyleRes int styleId) {
            controller.setPositiveButtonStyle(styleId);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setNegativeButtonStyle(@StyleRes int styleId) {
            controller.setNegativeButtonStyle(styleId);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setContentStyle(@StyleRes int styleId) {
            controller.setContentStyle(styleId);
            return this;
        }

        public STLAppUpdateDialogActivity.Builder setFinishOnTouchOutside(boolean finish) {
            controller.setFinishOnTouchOutside(finish);
            return this;
        }


        public STLAppUpdateDialogActivity.Builder setBackPressedFinish(boolean finish) {
            controller.setBackPressedFinish(finish);
            return this;
        }


        /**
         * Limits the visibility argument to the three View constants during lint checks; SOURCE
         * retention keeps it out of the compiled classes.
         */
        @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Visibility {
        }


    }
}
