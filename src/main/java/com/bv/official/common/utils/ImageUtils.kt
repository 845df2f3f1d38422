/*
 * Opens uCrop's cropping screen for a square image through a launcher the caller registered, so
 * the crop result comes back to that caller. The crop UI is configured with all gestures enabled,
 * black toolbar and status bar, white grid and frame, and hidden bottom controls. The intent is
 * then built and launched on the UI thread against the current top activity.
 */
package com.bv.official.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLThreadUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

object ImageUtils {

    fun openCrop(
            title: String,
            source: Uri,
            destination: Uri,
            cropLauncher: ActivityResultLauncher<Intent>
    ) {
        val options = UCrop.Options()
        // Allows every gesture on each of the three tabs; since the bottom controls are hidden,
        // gestures are the only way to adjust the image.
        options.setAllowedGestures(
                UCropActivity.ALL,
                UCropActivity.ALL,
                UCropActivity.ALL
        );
        options.setToolbarTitle(title);// 设置标题
        options.setShowCropGrid(false);// 设置是否显示裁剪网格

        options.setCropGridStrokeWidth(1);// 设置裁剪网格线的宽度
        options.setMaxScaleMultiplier(4f);// 设置图片最大可缩放的比例
        options.setHideBottomControls(true)// 隐藏底部控制栏
        options.setCircleDimmedLayer(false)
        options.setShowCropFrame(true)
        options.setCropFrameStrokeWidth(1)
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));// 标题字的颜色以及按钮颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));// 设置裁剪外颜色
        options.setToolbarColor(Color.parseColor("#000000"));// 设置标题栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));// 设置状态栏颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));// 设置裁剪网格线的颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));// 设置裁剪框的颜色
        BLThreadUtils.runOnUiThread {
            // The 1:1 ratio together with the 500 by 500 cap makes the file written to destination
            // square and at most 500 pixels per side. A top activity must exist for the Context
            // cast.
            cropLauncher.launch(
                    UCrop.of(source, destination)
                            .withAspectRatio(1f, 1f)
                            .withOptions(options)
                            .withMaxResultSize(500, 500)
                            .getIntent(BLActivityUtils.getTopActivity() as Context)
            )
        }
    }
}
