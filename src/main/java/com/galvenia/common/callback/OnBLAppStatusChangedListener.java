package com.galvenia.common.callback;

import android.app.Activity;

/**
 * App前后台状态改变监听器
 */
public interface OnBLAppStatusChangedListener {

  /**
   * App处于后台
   *
   * @param activity 相关的Activity
   */
  void onBackground(Activity activity);

  /**
   * App处于前台
   *
   * @param activity 相关的Activity
   */
  void onForeground(Activity activity);
}
