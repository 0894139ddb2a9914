/*
 * Fragment for the service information home page; it only supplies its layout, and both lifecycle
 * hooks are empty.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;

/**
 * 服务信息主页
 */
public class ServePagerFragment extends LdyBaseFragment {

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_server_pager;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void lazyLoadData() {

    }
}
