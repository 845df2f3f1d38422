/*
 * Bugly crash-report user strategy subclass that adds nothing and only hands the context to its
 * parent.
 */
package com.galvenia.common.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 用户自定义策略类
 */
public class BLUserStrategy extends CrashReport.UserStrategy {

  public BLUserStrategy(Context context) {
    super(context);
  }
}
