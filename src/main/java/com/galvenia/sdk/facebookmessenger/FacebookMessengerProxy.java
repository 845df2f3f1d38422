/*
 * Shares content to Facebook Messenger and reports the outcome through the shared callback; login
 * and logout do nothing. share() first checks that Messenger is installed. With a URL it sends a
 * link through a MessageDialog. Without one it sends an image taken from a local path or
 * downloaded from an image URL. Results come back in onActivityResult. There the isShareImage flag
 * decides between reporting an image share as succeeded directly and forwarding the result to the
 * CallbackManager that the link dialog registered with.
 */
package com.galvenia.sdk.facebookmessenger;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.DownloadListener;
import com.galvenia.any.utils.ImageUtil;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.any.utils.STLAppCheckUtils;

public class FacebookMessengerProxy extends STLSdkBase<FacebookMessengerParam> {

    /**
     * Created lazily on the first link share and reused afterwards; onActivityResult forwards to
     * it only once it exists.
     */
    private CallbackManager mCallbackManager;
    /**
     * Set after an image share is launched and cleared by a link share or by onActivityResult, so
     * it attributes the next activity result to the image path.
     */
    private boolean isShareImage = false;

    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share(STLAnyShareParam param) {
        // When Messenger is missing, an uninstalled callback is sent and neither share path runs.
        if(!STLAppCheckUtils.checkMessenger(getContext())){
            getAnyCallback().onCallBack(STLAnySDKConstant.UNINSTALL, STLAnySDKConstant.SDK.messenger, "未安装FacebookMessenger");
            return;
        }
        // An empty or null URL selects the image path; any non-empty URL selects the link path,
        // whatever image fields are also set.
        if(TextUtils.isEmpty(param.getUrl())){
            shareImage(param);
        }else{
            shareWeb(param);
        }
    }

    private void shareImage(STLAnyShareParam param){

        // A local image path takes priority over an image URL; when both are empty, nothing is
        // sent and no callback fires.
        if(TextUtils.isEmpty(param.getImagePath())){
            if(!TextUtils.isEmpty(param.getImageUrl())){
                // The download is asynchronous: the share starts from onComplete with the
                // downloaded file path, and a download error is reported as a share failure.
                ImageUtil.download(param.getImageUrl(), new DownloadListener() {

                    @Override
                    public void onUpdateProgress(long downloadedBytes, long totalBytes, String filePath) {

                    }

                    @Override
                    public void onError(int blDownloadStatus, String msg) {
                        getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.messenger, "分享失败");
                    }

                    @Override
                    public void onComplete(String path) {
                        shareByPath(path);
                    }
                });
            }
        }else{
            shareByPath(param.getImagePath());
        }

    }

    private void shareByPath(String path){
        // The file path is turned into a Uri by ImageUtil and sent with a generic image MIME type.
        ShareToMessengerParams shareToMessengerParams =
                ShareToMessengerParams.newBuilder(ImageUtil.getUri(getActivity(),path), "image/*")
                        .build();
        MessengerUtils.shareToMessenger(
                getActivity(),
                1,
                shareToMessengerParams);
        // Marked only after the launch call returns, so the following onActivityResult treats the
        // result as an image share.
        isShareImage = true;
    }

    private void shareWeb(STLAnyShareParam param){

        // Reusing one CallbackManager keeps every dialog's callback reachable from the single
        // onActivityResult forwarder.
        if(mCallbackManager == null){
            mCallbackManager = CallbackManager.Factory.create();
        }

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(param.getUrl()))
                .build();
        MessageDialog dialog = new MessageDialog(getActivity());

        dialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.messenger, "分享成功");
            }

            @Override
            public void onCancel() {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.messenger, "取消分享");
            }

            @Override
            public void onError(FacebookException error) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.messenger, "分享失败 = "+error.getMessage());
            }
        });
        // Cleared before showing the dialog so that a flag left by an earlier image share does not
        // take this dialog's result away from the CallbackManager.
        isShareImage = false;
        dialog.show(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For an image share the flag alone triggers a success callback; requestCode, resultCode
        // and data are not consulted.
        if(isShareImage){
            isShareImage = false;
            getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.messenger, "分享成功");
        }else if(mCallbackManager != null){
            // Lets the callback registered in shareWeb turn the result into a success, cancel or
            // error report.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void initSdk() {
        // Only logs the configured appId; no SDK setup happens here.
        LogUtil.e("FacebookMessenger","initSdk: appId = "+getParam().getAppId().getValue());
    }
}
