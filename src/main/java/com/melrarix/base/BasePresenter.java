package com.melrarix.base;

/**
 * Base of the screens' presenters: holds the attached view between attachView and detachView.
 */
public abstract class BasePresenter<V extends BaseView> implements PresenterLifeCycle<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
