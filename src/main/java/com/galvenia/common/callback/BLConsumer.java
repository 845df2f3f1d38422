package com.galvenia.common.callback;

/**
 * Single-method callback, so a lambda can be passed where one is expected.
 */
public interface BLConsumer<T> {

  /**
   * 消费
   *
   * @param t 要消费的对象
   */
  void accept(T t);
}
