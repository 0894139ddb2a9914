/*
 * Turns a BannarAd block into a list of BaseModel entries and shows them in a BannerViewPager with
 * a page indicator. setBannerData copies each BannerAdBean's picture, type, title, content, link
 * value and id into a BaseModel. It then sizes the root layout and the pager to one computed
 * height and installs a new BannerAdapter. The banners list is kept between calls and is refilled
 * only when new data is non-empty.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */

public class ViewPageBannerHolder {
    /**
     * Fixed source width that, together with the caller's height, gives the ratio used to compute
     * the on-screen banner height.
     */
    private static final int DEFAULT_BANNER_WIDTH = 750;

    /**
     * Reused on every call. It is cleared only inside the non-empty branch, so empty or null data
     * leaves the earlier banners in place.
     */
    private List<BaseModel> banners;
    private Context mContext;

    @BindView(R.id.ad_banner_pager_rl)
    RelativeLayout mRlRoot;
    @BindView(R.id.ad_head_home_banner_bvp)
    BannerViewPager mViewPage;
    /**
     * ViewPage 下面那个原点
     */
    @BindView(R.id.ad_head_home_fragment_indicator)
    CirclePageIndicator mIndicator;

    public ViewPageBannerHolder(View partentItemView) {
        mContext = partentItemView.getContext();
        banners = new ArrayList<>();
        ButterKnife.bind(this, partentItemView);
    }

    public void setBannerData(BaseDataBean<BannarAd> bannerData, int height) {
        // If the data is null, its payload is null, or its list is empty, nothing is changed.
        if (null != bannerData && bannerData.getData() != null) {
            List<BannerAdBean> modularDataList = bannerData.getData().getModularDataList();

            if (!ListUtils.isEmpty(modularDataList)) {
                int bannerDateSize;
                banners.clear();
                bannerDateSize = modularDataList.size();
                for (int i = 0; i < bannerDateSize; i++) {
                    BannerAdBean bannarData = modularDataList.get(i);
                    BaseModel model = new BaseModel();
                    model.setPicUrl(bannarData.getBannerUrl());
                    model.setType(bannarData.getAdvertisementType());
                    model.setTitle(bannarData.getTitle());
                    model.setContent(bannarData.getContent());
                    model.setLinkValue(bannarData.getLinkValue());

                    // A linkId containing "http" is stored as the model's url. Any other value,
                    // including an empty or null one, is stored as its linkId.
                    if (!StringUtils.isEmpty(bannarData.getLinkId()) && bannarData.getLinkId().contains("http")) {
                        model.setUrl(bannarData.getLinkId());
                    } else {
                        model.setLinkId(bannarData.getLinkId());
                    }
                    model.setId(bannarData.getAdvertisementId());
                    banners.add(model);
                }

                // The caller's height is used as the source height against the width of 750, not
                // as a pixel height.
                initBanner(banners, mContext, DEFAULT_BANNER_WIDTH, height);
            }
        }
    }

    private void initBanner(List<BaseModel> banners, Context activity, int widthSource, int heightSource) {
        // The root layout and the pager both get this height, so the pager fills the root
        // container vertically.
        int bannerHeight = BannerFactory.calculateModeHeight(widthSource, heightSource);
        mRlRoot.getLayoutParams().height = bannerHeight;
        BannerAdapter bannerAdapter = new BannerAdapter(activity, bannerHeight, mViewPage);
        ViewGroup.LayoutParams layoutParams = mViewPage.getLayoutParams();
        layoutParams.height = bannerHeight;
        mViewPage.setLayoutParams(layoutParams);
        bannerAdapter.setBanners(banners);
        mViewPage.setAdapter(bannerAdapter);

        mIndicator.setViewPager(mViewPage);
        // A single banner hides the indicator with INVISIBLE, which keeps its space in the layout.
        // Two or more banners show it.
        if (bannerAdapter.getCount() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
