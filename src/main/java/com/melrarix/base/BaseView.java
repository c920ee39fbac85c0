/*
 * Callbacks a presenter uses to report errors and loading state.
 */
package com.melrarix.base;

public interface BaseView {
  //加载出错
  void onError(int requestCode, String errorMsg);
  //弹出等待框
  void onStartLoad();
  //关闭等待框
  void onStopLoad();
}
