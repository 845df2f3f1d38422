package com.galvenia.common.callback;

/**
 * 回调接口
 *
 * @param <T> 结果类型
 */
public interface CommLibCallback<T> {

  /**
   * Result callback; onCompleted is a separate end signal alongside onSuccess and onError.
   */
  void onSuccess(T t);

  void onError(int code, String msg);

  void onCompleted();
}
