package app.zalletix.view.offlineActivities;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.view.productDetail.TouchWebView;

import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 精彩回顾: the review page of an offline activity (its activityShowDetailUrl). The data may come
 * before the page's view exists; the page then loads once the view is made.
 */
public class OfflineActivityDetailShowFragment extends LdyBaseFragment {

    private TouchWebView mShowDetailWeb;
    private String mShowDetailUrl;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_offline_activity_show;
    }

    @Override
    protected void onViewCreated() {
        mShowDetailWeb = (TouchWebView) findViewById(R.id.show_detail_web);
        loadShowDetail();
    }

    @Override
    protected void lazyLoadData() {

    }

    public void setData(OffLineActivityBean data) {
        if (data == null) {
            return;
        }
        mShowDetailUrl = data.getActivityShowDetailUrl();
        loadShowDetail();
    }

    private void loadShowDetail() {
        if (mShowDetailWeb != null && !StringUtils.isEmpty(mShowDetailUrl)) {
            mShowDetailWeb.loadUrl(mShowDetailUrl);
        }
    }
}
