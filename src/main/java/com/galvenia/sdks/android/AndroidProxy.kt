/*
 * Implements sharing through Android's system chooser; init, login and logout do nothing. share
 * picks a type, inferring one when it is 0, then hands off to an image, text or web-page sender.
 * Each sender builds an ACTION_SEND intent, wraps it in a chooser and starts it through
 * BLActivityUtils. Success is reported once the chooser has been started, not once a target app is
 * picked. Images may first be downloaded, so that path reports asynchronously.
 */
package com.galvenia.sdks.android

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.galvenia.any.base.STLSdkBase
import com.galvenia.any.constant.STLAnySDKConstant
import com.galvenia.any.param.STLAnyShareParam
import com.galvenia.any.utils.DownloadListener
import com.galvenia.any.utils.ImageUtil
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLStringUtils

class AndroidProxy : STLSdkBase<AndroidParam>() {

    override fun initSdk() {

    }

    override fun share(shareParam: STLAnyShareParam?) {
        // A null shareParam throws here. For type 0, a non-null imageUrl (even an empty one)
        // selects image, otherwise non-empty text selects text; if neither holds the type stays 0
        // and nothing is shared or reported.
        if (shareParam!!.shareType == 0) {
            if (shareParam.imageUrl != null) {
                shareParam.shareType = STLAnySDKConstant.ShareType.SHARE_IMAGE
            } else if (!TextUtils.isEmpty(shareParam.text)) {
                shareParam.shareType = STLAnySDKConstant.ShareType.SHARE_TEXT
            }
        }
        val shareType = shareParam.shareType
        // Any type other than image, text or web page is ignored without a callback.
        when (shareType) {
            STLAnySDKConstant.ShareType.SHARE_IMAGE -> shareImg(shareParam)
            STLAnySDKConstant.ShareType.SHARE_TEXT -> shareText(shareParam)
            STLAnySDKConstant.ShareType.SHARE_WEBPAGE -> shareWeb(shareParam)
            else -> {}
        }
    }

    override fun login() {

    }

    override fun loginOut() {

    }

    /**
     * 分享原生图片
     */
    private fun shareImg(shareParam: STLAnyShareParam) {
        val uri: Uri
        if (!BLStringUtils.isEmpty(shareParam.imagePath)) {
            // An existing local file is turned into a URI by ImageUtil; any other string is parsed
            // as a URI as given.
            uri = if (BLFileUtils.isFileExists(shareParam.imagePath)) {
                // 判断是否存在
                ImageUtil.getUri(activity, shareParam.imagePath)
            } else {
                Uri.parse(shareParam.imagePath)
            }
            shareImage(uri, shareParam)
            anyCallback.onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.android, "分享成功")
        } else {
            // Reached when imagePath is empty. Success is reported only after the download
            // completes.
            ImageUtil.download(shareParam.imageUrl, object : DownloadListener() {
                override fun onUpdateProgress(finishedLength: Long, rate: Long, netSpeed: String) {
                }

                override fun onComplete(filePath: String) {
                    val fileUri = ImageUtil.getUri(activity, filePath)
                    shareImage(fileUri, shareParam)
                    anyCallback.onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.android, "分享成功")
                }

                override fun onError(code: Int, errorMsg: String) {
                    // A failed download reports SHARE_FAIL with the downloader's message, and no
                    // chooser is shown.
                    onCallback(STLAnySDKConstant.SHARE_FAIL, errorMsg);
                }
            })
        }
    }

    /**
     * 分享原生图片
     */
    private fun shareImage(uri: Uri, shareParam: STLAnyShareParam) {
        val shareIntent = Intent()
        shareIntent.type = "image/*"
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_STREAM, uri
        )
        // The URI is also set as clip data so that the read-grant flag below covers it, because
        // that flag applies to the intent's data and clip data URIs.
        shareIntent.clipData = ClipData.newRawUri("", uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser title comes from shareParam.title, which may be null.
        val intent = Intent.createChooser(shareIntent, shareParam.title)
        BLActivityUtils.startActivity(intent)
    }

    /**
     * 分享纯文本
     */
    private fun shareText(shareParam: STLAnyShareParam) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        // A URL replaces the text rather than being added to it: title "A", text "B", url "U"
        // sends "A\nU"; with an empty url the same input sends "A\nB".
        if (TextUtils.isEmpty(shareParam.url)) {
            // Without a URL the non-empty title and text are sent, each on its own line.
            shareIntent.putExtra(Intent.EXTRA_TEXT, joinLines(shareParam.title, shareParam.text))
        } else {
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, joinLines(shareParam.title, shareParam.url)
            )
        }
        val intent = Intent.createChooser(shareIntent, "")
        BLActivityUtils.startActivity(intent)
        anyCallback.onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.android, "分享成功")
    }

    /**
     * Null and empty parts are dropped before joining, so joinLines("A", null, "C") gives "A\nC"
     * and all-empty input gives "".
     */
    private fun joinLines(vararg parts: String?): String =
        parts.filter { !TextUtils.isEmpty(it) }.joinToString("\n")

    /**
     * 分享网页. 目前网页不支持带图片
     */
    private fun shareWeb(shareParam: STLAnyShareParam) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        // Unlike shareText, the subject carries the title and the body includes title, text and
        // URL together.
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT, shareParam.title
        )
        val stringBuilder = StringBuilder()
        // Each present part before the URL ends with a newline, so title "A", empty text and url
        // "U" gives "A\nU", while an empty url leaves a trailing newline, as in "A\n".
        if (!BLStringUtils.isEmpty(shareParam.title)) {
            stringBuilder.append(shareParam.title)
            stringBuilder.append("\n")
        }
        if (!BLStringUtils.isEmpty(shareParam.text)) {
            stringBuilder.append(shareParam.text)
            stringBuilder.append("\n")
        }
        if (!BLStringUtils.isEmpty(shareParam.url)) {
            stringBuilder.append(shareParam.url)
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
        val intent = Intent.createChooser(shareIntent, shareParam.title)
        BLActivityUtils.startActivity(intent)
        anyCallback.onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.android, "分享成功")
    }

}
