/*
 * Generic base fragment over U1CityMvpFragment that binds ButterKnife views to the fragment's root
 * view and adds a view lookup limited to that root.
 */
package app.zalletix.base;

import android.view.View;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.fragment.U1CityMvpFragment;

public abstract class LdyBaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends U1CityMvpFragment<V, P> {

    @Override
    protected void butterKnifeBind(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void butterKnifeUnBind() {
        super.butterKnifeUnBind();
    }

    @Override
    public void setImmersion() {
        super.setImmersion();
    }

    /**
     * 在根布局中查找id元素,<br>
     * 根布局为空时抛出 NullPointerException
     */
    public <T extends View> T findViewById(int id) {
        // Throws a NullPointerException when called before mRootView is set, instead of returning
        // null to the caller.
        if (mRootView == null) {
            throw new NullPointerException("mRootView为空");
        }
        return mRootView.findViewById(id);
    }

}
