package app.zalletix.base;

import android.view.View;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.BaseFragment;

/**
 * Base for the app's fragments. Views are bound with ButterKnife against the root view that the
 * framework passes in.
 */
public abstract class LdyBaseFragment extends BaseFragment {

    @Override
    protected void butterKnifeBind(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * 在根布局中查找id元素,<br>
     * 根布局为空时抛出 NullPointerException
     */
    public <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            throw new NullPointerException("mRootView为空");
        }
        return mRootView.findViewById(id);
    }
}
