package com.sylarix.androidframe.framework.v1.support.mvp.fragment;

import com.sylarix.androidframe.framework.v1.BaseFragment;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP fragment: when the view is created the presenter is made once ({@link #createPresenter()}),
 * this fragment is attached to it as its view, and {@link #onViewCreatedMvp()} runs. The presenter
 * is detached and destroyed with the fragment.
 */
public abstract class U1CityMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment {

    private P mPresenter;

    public abstract P createPresenter();

    /**
     * 视图创建完成，presenter 已可用
     */
    protected abstract void onViewCreatedMvp();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        onViewCreatedMvp();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.destroy();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
