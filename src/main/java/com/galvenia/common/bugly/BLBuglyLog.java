/*
 * Static pass-throughs that forward a tag and message at info, debug, error or warning level to
 * Bugly's crash-report log.
 */
package com.galvenia.common.bugly;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Bugly日志类
 */
public class BLBuglyLog {

  public static void i(String tag, String msg) {
    BuglyLog.i(tag, msg);
  }

  public static void d(String tag, String msg) {
    BuglyLog.d(tag, msg);
  }

  public static void e(String tag, String msg) {
    BuglyLog.e(tag, msg);
  }

  public static void w(String tag, String msg) {
    BuglyLog.w(tag, msg);
  }
}
