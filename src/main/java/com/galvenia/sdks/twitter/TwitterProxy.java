/*
 * Signs in with Twitter and shares text and images, reporting through onCallback. login()
 * authorizes and verifies credentials. It then either resumes a share that was waiting for a
 * session or packs the token, token secret and consumer credentials into UserInfoParams for
 * checkLogin. share() requires the Twitter app, and doShareNew builds an ACTION_SEND intent,
 * downloading the image first when a URL is given. startActivity sends that intent to a Twitter
 * package activity when one resolves. Otherwise it falls back to doShare, which uses the SDK's
 * ComposerActivity and needs an active session. Intent shares report back through
 * onActivityResult, composer shares through TwitterResultReceiver and the static callbackProxy.
 */
package com.galvenia.sdks.twitter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.listener.CallbackProxy;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.any.utils.DownloadListener;
import com.galvenia.any.utils.ImageUtil;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.io.File;
import java.util.List;

public class TwitterProxy extends STLSdkBase<TwitterParam> {
    /**
     * Created in initSdk; login() and onActivityResult dereference it, so initSdk must run before
     * either.
     */
    private TwitterAuthClient mTwitterAuthClient;
    /**
     * Request code that onActivityResult maps to success, cancel or failure callbacks.
     */
    private final static int CODE_TWITTER_SHARE_TEXT = 8653;
    /**
     * Preferred target among the Twitter package's activities that accept the share intent.
     */
    private final static String SHARE_ACTIVITY_NAME = "com.twitter.composer.ComposerActivity";

    /**
     * Set by doShare when no session exists, so that a successful login resumes the stored share
     * instead of completing a login.
     */
    private boolean needShare;
    private STLAnyShareParam shareParam;

    @Override
    public void initSdk() {
        mTwitterAuthClient = new TwitterAuthClient();
        // Copied into the static field so TwitterResultReceiver, which holds no proxy instance,
        // can report composer results.
        callbackProxy = getAnyCallback();
    }

    @Override
    public void login() {
        mTwitterAuthClient.authorize(getActivity(), new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // The session manager's active session is used to build the API client for the
                // credential check.
                TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                AccountService service = new TwitterApiClient(session).getAccountService();
                // verifyCredentials runs asynchronously; only its success moves on to either the
                // pending share or the login check.
                service.verifyCredentials(false, false, false).enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> result) {
                        if(needShare){
                            // Cleared before resuming so the pending share runs once; shareParam
                            // is released after share returns.
                            needShare = false;
                            share(shareParam);
                            shareParam = null;
                        }else{
                            TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                            TwitterAuthToken access_token = session.getAuthToken();
                            String token = access_token.token; // token
                            String tokenSecret = access_token.secret;// token的密钥
                            UserInfoParams userInfoParams = new UserInfoParams();
                            // The numeric user id is converted to a string uid by concatenation.
                            userInfoParams.setUid(session.getUserId()+"");
                            userInfoParams.setToken(token);
                            TwitterAuthExtras twitterAuthExtras = new TwitterAuthExtras();
                            twitterAuthExtras.setClientId(getParam().getConsumerKey().getValue());
                            twitterAuthExtras.setConsumerSecret(getParam().getConsumerSecret().getValue());
                            twitterAuthExtras.setTokenSecret(tokenSecret);
                            // Consumer key, consumer secret and token secret travel as JSON auth
                            // extras alongside the token for the login check.
                            userInfoParams.setAuthExtras(BLJsonUtils.toJson(twitterAuthExtras));
                            checkLogin(userInfoParams);
                        }
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        // A credential-check failure reports code 5, the same code as an
                        // authorization failure below.
                        onCallback(5, exception.getMessage());
                        exception.printStackTrace();
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                onCallback(5, exception.getMessage());
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share(STLAnyShareParam param) {
        if(!STLAppCheckUtils.checkTwitter(getActivity())){
            // Without the Twitter app installed, nothing is shared and code 6 is reported.
            onCallback(6, "未安装推特");
            return;
        }
        doShareNew(param);
    }

    /**
     * Static so the broadcast receiver can reach it; it holds whatever callback the most recent
     * initSdk stored.
     */
    public static CallbackProxy callbackProxy;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the auth client first, which is how authorize() completes; share
        // results are then matched by request code.
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_TWITTER_SHARE_TEXT) {
            // RESULT_OK reports 1, RESULT_CANCELED reports 3, and any other result code reports 2.
            if (resultCode == Activity.RESULT_OK) {
                onCallback(1, "分享成功");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCallback(3, "分享取消");
            } else {
                onCallback(2, "分享失败");
            }
        }
    }

    public void doShareNew(STLAnyShareParam shareParam) {
        String text = shareParam.getText();
        String imageUrl = shareParam.getImageUrl();
        final Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        // Lets the receiving app read the Uri attached later as EXTRA_STREAM.
        tweetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(text)) {
            tweetIntent.putExtra(Intent.EXTRA_TEXT, shareParam.getText());
            tweetIntent.setType("text/plain");
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // The download is asynchronous, so the intent is launched from onComplete; a download
            // error reports code 2 with its message and launches nothing.
            ImageUtil.download(shareParam.getImageUrl(), new DownloadListener() {

                @Override
                public void onUpdateProgress(long downloadedBytes, long totalBytes, String filePath) {

                }

                @Override
                public void onError(int blDownloadStatus, String msg) {
                    onCallback(2, msg);
                }

                @Override
                public void onComplete(String path) {
                    Uri uri = ImageUtil.getUri(getActivity(), path);
                    tweetIntent.setType("image/*");
                    tweetIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(tweetIntent, shareParam);
                }
            });
        } else {
            startActivity(tweetIntent, shareParam);
        }
    }

    void startActivity(Intent tweetIntent, STLAnyShareParam shareParam) {

        boolean hasShare = false;
        // Lists only activities that accept the intent with the default category, so the type set
        // above affects which targets appear.
        List<ResolveInfo> schemeList = getActivity().getPackageManager().queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : schemeList) {
            // Skips every handler outside packages starting with com.twitter.android. Each match
            // overwrites the target, so the last match wins. The loop stops early at the composer
            // activity: for matches A then ComposerActivity, the target ends as ComposerActivity.
            if (!info.activityInfo.packageName.startsWith("com.twitter.android")) {
                continue;
            }
            tweetIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            hasShare = true;
            if (SHARE_ACTIVITY_NAME.equals(info.activityInfo.name)) {
                break;
            }
        }

        // hasShare stays false only when no Twitter package activity handled the intent.
        if (hasShare) {
            getActivity().startActivityForResult(tweetIntent, CODE_TWITTER_SHARE_TEXT);
        } else {
            // With no Twitter activity for the intent, sharing falls back to the SDK composer.
            doShare(getActivity(), shareParam);
        }
    }

    public void doShare(final Activity activity, final STLAnyShareParam shareParam) {
        final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // Without a session the parameters are stored and login() is started; its success path
        // calls share() again with them.
        if (session == null) {
            needShare = true;
            this.shareParam = shareParam;
            login();
            return;
        }
        final ComposerActivity.Builder builder = new ComposerActivity.Builder(activity);
        if (!TextUtils.isEmpty(shareParam.getText())) {
            builder.text(shareParam.getText());
        }
        if (!TextUtils.isEmpty(shareParam.getHashTag())) {
            builder.hashtags(shareParam.getHashTag());
        }
        // The composer path downloads the image again and attaches a file Uri built directly from
        // the downloaded path.
        if (!TextUtils.isEmpty(shareParam.getImageUrl())) {
            ImageUtil.download(shareParam.getImageUrl(), new DownloadListener() {
                @Override
                public void onUpdateProgress(long downloadedBytes, long totalBytes, String filePath) {

                }

                @Override
                public void onError(int blDownloadStatus, String msg) {
                    onCallback(2, msg);
                }

                @Override
                public void onComplete(String path) {
                    Uri uri = Uri.fromFile(new File(path));
                    builder.image(uri);
                    Intent intent = builder.session(session)
                            .createIntent();
                    // Not started for a result, so onActivityResult never sees it; composer
                    // outcomes arrive through TwitterResultReceiver instead.
                    activity.startActivity(intent);
                }
            });
        } else {
            activity.startActivity(builder.session(session)
                    .createIntent());
        }
    }
}
