/*
 * Connects the base SDK calls to Facebook login and sharing and reports each outcome through
 * getAnyCallback with a status constant. Login first looks for a stored session and passes its
 * user id and token to checkLogin; only without a usable session does it start an interactive
 * login. Sharing picks a photo or a link dialog. One lazily created CallbackManager serves both
 * login and share, and onActivityResult feeds it the activity results their callbacks wait on.
 */
package com.galvenia.sdk.facebook;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.any.utils.STLAppCheckUtils;

import java.util.Arrays;

public class FacebookProxy extends STLSdkBase<FacebookParam> {

    private CallbackManager mCallbackManager;

    @Override
    public void initSdk() {
        // Only logs the configured app key; no Facebook setup happens here.
        LogUtil.e("Facebook","initSdk: appKey = " + getParam().getAppKey().getValue());
    }

    /**
     * Creates the shared callback manager first because startLogin registers on it, then checks
     * for an existing session so a user already logged in skips the login screen.
     */
    @Override
    public void login() {
        //创建回调管理器
        if (mCallbackManager == null)
            mCallbackManager = CallbackManager.Factory.create();
        //查看使用者是否已经登入Facebook
        LoginManager.getInstance().retrieveLoginStatus(getActivity(), new LoginStatusCallback() {
            @Override
            public void onCompleted(AccessToken accessToken) {
                LogUtil.e("Facebook","onCompleted: " + accessToken.getUserId());
                UserInfoParams userInfo = new UserInfoParams();
                // The user id and token of the existing session take the same checkLogin path as a
                // fresh login.
                userInfo.setUid(accessToken.getUserId());
                userInfo.setToken(accessToken.getToken());
                checkLogin(userInfo);
            }

            @Override
            public void onFailure() {
                //使用者还没登入Facebook
                LogUtil.e("Facebook","onFailure: ");
                // With no saved session, the interactive login starts.
                startLogin();
            }

            @Override
            public void onError(Exception exception) {
                //使用者已经登入过Facebook了，但是storage的使用者资料或是access token已经被清除或是损坏了
                LogUtil.e("Facebook","onError: " + exception.getMessage());
                // Logging out clears the damaged session before a fresh interactive login.
                LoginManager.getInstance().logOut();
                startLogin();
            }
        });

    }

    @Override
    public void loginOut() {
        //退出登录
        LoginManager.getInstance().logOut();
        // Success is reported right after logOut with an empty message; no result from Facebook is
        // awaited.
        getAnyCallback().onCallBack(STLAnySDKConstant.LOGIN_OUT_SUCCESS, STLAnySDKConstant.SDK.facebook, "");
    }

    private void startLogin(){
        // Registers the result callback on the shared manager before the login starts, so results
        // forwarded by onActivityResult reach it; the login asks for email and user_posts read
        // permissions.
        LogUtil.e("Facebook","startLogin: autoType = " + LoginManager.getInstance().getAuthType());
        //在登入程序中，带入管理器，当使用者登入成功，取消或发生错误的时候可以进行处理
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtil.e("Facebook","onSuccess: " + loginResult.getAccessToken().getUserId());
                UserInfoParams userInfo = new UserInfoParams();
                userInfo.setUid(loginResult.getAccessToken().getUserId());
                userInfo.setToken(loginResult.getAccessToken().getToken());
                checkLogin(userInfo);
            }

            @Override
            public void onCancel() {
                //当使用者在登录过程总取消了
                LogUtil.e("Facebook","onCancel: ");
                getAnyCallback().onCallBack(STLAnySDKConstant.LOGIN_CANCEL, STLAnySDKConstant.SDK.facebook, "取消登录");
            }

            @Override
            public void onError(FacebookException error) {
                //当使用者登入失败后
                LogUtil.e("Facebook","onError: " + error.getMessage());
                getAnyCallback().onCallBack(STLAnySDKConstant.LOGIN_FAIL, STLAnySDKConstant.SDK.facebook, error.getMessage());
            }
        });
        //在Activity中，带入Facebook登入参数
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList( "email", "user_posts"));
    }

    /**
     * Without the Facebook app installed, UNINSTALL is reported and nothing is shared.
     */
    @Override
    public void share(STLAnyShareParam param) {
        //先检测是否安装facebook，如若没有安装则不能分享
        if (!STLAppCheckUtils.checkFaceBook(getActivity())){
            getAnyCallback().onCallBack(STLAnySDKConstant.UNINSTALL, STLAnySDKConstant.SDK.facebook, "未安装Facebook");
            return;
        }
        //判断是否图片分享还是链接分享
        if (TextUtils.isEmpty(param.getUrl())){
            // A null or empty URL selects photo sharing; any other value selects link sharing.
            shareImage(param);
        }else {
            shareWeb(param);
        }
    }


    /**
     * The photo comes from the share parameter's bitmap, and its hashtag is attached to the
     * content.
     */
    private void shareImage(STLAnyShareParam param){
        //创建图片
        SharePhoto photo = new SharePhoto.Builder().setBitmap(param.getImageData()).build();

        //创建图片分享内容，可以设置话题并且添加图片到列表
        SharePhotoContent shareContent = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .setShareHashtag(new ShareHashtag.Builder().setHashtag(param.getHashTag()).build())
                .build();
        if (mCallbackManager == null)
            mCallbackManager = CallbackManager.Factory.create();
        // Each share builds a new dialog whose outcome maps to SHARE_SUCCESS, SHARE_CANCEL or
        // SHARE_FAIL, the failure message carrying Facebook's error text.
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.facebook, "分享成功");
            }

            @Override
            public void onCancel() {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.facebook, "取消分享");
            }

            @Override
            public void onError(FacebookException error) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.facebook, "分享失败 = " + error.getMessage());
            }
        });
        //show一起面板
        shareDialog.show(shareContent);
    }


    /**
     * The URL is parsed into a Uri as given, with the quote set as the subtitle text.
     */
    private void shareWeb(STLAnyShareParam param){
        if (mCallbackManager == null)
            mCallbackManager =CallbackManager.Factory.create();
        //创建链接分享内容
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setQuote(param.getQuote())//设置副标题
                .setContentUrl(Uri.parse(param.getUrl())).build();//加入链接
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.facebook, "分享成功");
            }

            @Override
            public void onCancel() {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.facebook, "取消分享");
            }

            @Override
            public void onError(FacebookException error) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.facebook, "分享失败 = " + error.getMessage());
            }
        });
        //show一起面板
        shareDialog.show(shareLinkContent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager is null until login or share has run, and then there is nothing to forward.
        if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode,resultCode,data);
    }
}
