/*
 * Presenter contract: bind to a BaseView, later release it.
 */
package com.melrarix.base;

public interface PresenterLifeCycle<V extends BaseView> {

  void attachView(V view);

  void detachView();
}
