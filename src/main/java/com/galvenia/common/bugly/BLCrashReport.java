package com.galvenia.common.bugly;

import android.content.Context;

import com.galvenia.common.utils.BLProcessUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Bugly崩溃上报封装
 */
public class BLCrashReport {

  /**
   * 初始化，仅在主进程中上报
   */
  public static void initCrashReport(Context context, String appId, boolean isDebug) {
    // Crashes are still collected in every process, but uploads happen only when this runs in the
    // main process.
    BLUserStrategy strategy = new BLUserStrategy(context);
    strategy.setUploadProcess(BLProcessUtil.inMainProcess(context));
    initCrashReport(context, appId, strategy, isDebug);
  }

  /**
   * 初始化
   *
   * @param context   上下文
   * @param appId     appId
   * @param strategy  策略
   * @param isDebug   调试模式
   */
  public static void initCrashReport(Context context, String appId, BLUserStrategy strategy, boolean isDebug) {
    // Marks the device as a development device before init so the flag applies from the first
    // report onward.
    CrashReport.setIsDevelopmentDevice(context, isDebug);
    CrashReport.initCrashReport(context, appId, isDebug, strategy);
  }

  /**
   * 设置应用内用户使用的场景标识
   *
   * @param context
   * @param sceneTag
   */
  public static void setUserSceneTag(Context context, int sceneTag) {
    CrashReport.setUserSceneTag(context, sceneTag);
  }

  /**
   * 增加自定义内容
   *
   * @param context
   * @param key
   * @param value
   */
  public static void putUserData(Context context, String key, String value) {
    CrashReport.putUserData(context, key, value);
  }

  /**
   * 设置用户ID
   *
   * @param userId
   */
  public static void setUserId(String userId) {
    CrashReport.setUserId(userId);
  }

  /**
   * 捕获异常
   *
   * @param e
   */
  public static void postCatchedException(Throwable e) {
    CrashReport.postCatchedException(e);
  }

  /**
   * 测试Crash
   */
  public static void testJavaCrash() {
    // Throws a Java crash on purpose, for checking that reports reach the Bugly console.
    CrashReport.testJavaCrash();
  }
}
