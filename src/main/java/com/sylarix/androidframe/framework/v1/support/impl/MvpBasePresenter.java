package com.sylarix.androidframe.framework.v1.support.impl;

import android.content.Context;

import com.sylarix.androidframe.framework.PagePresenter;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.lang.ref.WeakReference;

/**
 * Base presenter: keeps the screen's context, a weak reference to the attached view and the
 * paging state of {@link PagePresenter}.
 */
public abstract class MvpBasePresenter<V extends MvpView> extends PagePresenter implements MvpPresenter<V> {

    protected Context mContext;
    private WeakReference<V> mViewRef;

    public MvpBasePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(V view) {
        mViewRef = view == null ? null : new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached view, or null once it is detached or collected.
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void destroy() {
    }
}
