package app.zalletix.base;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Base for the app's MVP screens: the presenter is created and this screen attached to it as its
 * view before {@link #onCreateMvp()} runs; both are released in onDestroy.
 */
public abstract class LdyBaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends LdyBaseActivity {

    private P mPresenter;

    public abstract P createPresenter();

    /**
     * 页面初始化，布局已设置、控件已绑定、presenter 已可用
     */
    protected abstract void onCreateMvp();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        onCreateMvp();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
