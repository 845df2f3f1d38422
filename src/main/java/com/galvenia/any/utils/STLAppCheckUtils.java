/*
 * Reports whether apps with given package names are installed. It keeps package constants for
 * several social and messaging apps. Each shortcut method calls checkApp with just its one
 * constant.
 */
package com.galvenia.any.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class STLAppCheckUtils {


    /**
     * facebook
     */
    public static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";

    /**
     * messenger
     */
    public static final String PACKAGE_NAME_MESSENGER = "com.facebook.orca";

    /**
     * 推特
     */
    public static final String PACKAGE_NAME_TWITTER = "com.twitter.android";

    /**
     * 领英
     */
    public static final String PACKAGE_NAME_LINKEDIN = "com.linkedin.android";


    /**
     * whatsapp
     */
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";

    /**
     * line
     */
    public static final String PACKAGE_NAME_LINE = "jp.naver.line.android";

    /**
     * 微信
     */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";

    /**
     * 电报
     */
    public static final String PACKAGE_NAME_TELEGRAM = "org.telegram.messenger";


    /**
     * 检测是否安装该APP
     *
     * @param packageName 包名
     */
    public static boolean checkApp(Context context, String... packageName) {
        // Flag 0 lists every package visible to this app without extra details. On Android 11 and
        // later, package visibility rules can hide an app that is installed. Such an app is then
        // reported as not installed unless this app declares it queryable.
        List<PackageInfo> packageInfoList = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        // A null or empty package list gives false for every name.
        if (packageInfoList != null && !packageInfoList.isEmpty()) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String name = packageInfoList.get(i).packageName;
                // One match among the names is enough: checkApp(ctx, A, B) is true if either A or
                // B is installed. The comparison ignores case. Passing no names leaves this loop
                // empty, so the result is false.
                for (String s : packageName) {
                    if (s.equalsIgnoreCase(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检测手机是否安装Facebook
     */
    public static boolean checkFaceBook(Context context) {
        return checkApp(context, PACKAGE_NAME_FACEBOOK);
    }

    /**
     * 检测手机是否安装Messenger
     */
    public static boolean checkMessenger(Context context) {
        return checkApp(context, PACKAGE_NAME_MESSENGER);
    }

    /**
     * 检测手机是否安装Twitter
     */
    public static boolean checkTwitter(Context context) {
        return checkApp(context, PACKAGE_NAME_TWITTER);
    }

    /**
     * 检测手机是否安装LinkedIn
     */
    public static boolean checkLinkedIn(Context context) {
        return checkApp(context, PACKAGE_NAME_LINKEDIN);
    }

    /**
     * 检测手机是否安装WhatsApp
     */
    public static boolean checkWhatsApp(Context context) {
        return checkApp(context, PACKAGE_NAME_WHATSAPP);
    }

    /**
     * 检测手机是否安装Line
     */
    public static boolean checkLine(Context context) {
        return checkApp(context, PACKAGE_NAME_LINE);
    }

    /**
     * 检测手机是否安装微信
     */
    public static boolean checkWeChat(Context context) {
        return checkApp(context, PACKAGE_NAME_WECHAT);
    }

    /**
     * 检测手机是否安装电报
     */
    public static boolean checkTelegram(Context context) {
       return checkApp(context, PACKAGE_NAME_TELEGRAM);
    }
}
