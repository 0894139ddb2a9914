/*
 * Turns a banner module's ad list into a swipeable pager. Each BannerAdBean is copied into a
 * BaseModel for BannerAdapter. The pager and its container get one height from BannerFactory,
 * based on the module's width and height. The circle indicator is shown only when there is more
 * than one page.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片viewpager模块: the module's pictures as pages, sized by the module's design width and height
 * (the full screen width keeps that ratio); tapping a picture opens its link.
 */
public class ImagesViewPageHolder {

    /**
     * Applied whenever the width passed in is 0 or negative.
     */
    private static final int DEFAULT_WIDTH = 750;

    private final Context mContext;
    private final View mRootView;
    private final BannerViewPager mViewPager;
    private final CirclePageIndicator mIndicator;
    /**
     * Reused across binds: each call that has data clears it, refills it, and then hands it to a
     * new adapter.
     */
    private final List<BaseModel> mImages = new ArrayList<>();

    public ImagesViewPageHolder(View itemView) {
        mContext = itemView.getContext();
        mRootView = itemView.findViewById(R.id.images_view_page_rl);
        mViewPager = itemView.findViewById(R.id.images_view_page_vp);
        mIndicator = itemView.findViewById(R.id.images_view_page_indicator);
    }

    /**
     * @param width  design width of the module (750 when not set)
     * @param height design height of the module
     */
    public void setViewDataAndSize(BaseDataBean<BannarAd> data, int width, int height) {
        // Missing or empty data returns before clear(), so the pager keeps its previous pages and
        // size.
        if (data == null || data.getData() == null || ListUtils.isEmpty(data.getData().getModularDataList())) {
            return;
        }
        mImages.clear();
        for (BannerAdBean adBean : data.getData().getModularDataList()) {
            BaseModel model = new BaseModel();
            model.setPicUrl(adBean.getBannerUrl());
            model.setType(adBean.getAdvertisementType());
            model.setTitle(adBean.getTitle());
            model.setContent(adBean.getContent());
            model.setLinkValue(adBean.getLinkValue());
            // A link id containing "http" anywhere is stored as the url and linkId is left unset.
            // An empty link id, or one without "http", goes to linkId.
            if (!StringUtils.isEmpty(adBean.getLinkId()) && adBean.getLinkId().contains("http")) {
                model.setUrl(adBean.getLinkId());
            } else {
                model.setLinkId(adBean.getLinkId());
            }
            model.setId(adBean.getAdvertisementId());
            mImages.add(model);
        }

        // For example, width 0 with height 300 is calculated with 750 and 300.
        int pageHeight = BannerFactory.calculateModeHeight(width > 0 ? width : DEFAULT_WIDTH, height);
        mRootView.getLayoutParams().height = pageHeight;
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = pageHeight;
        mViewPager.setLayoutParams(layoutParams);
        // A new adapter, built with pageHeight, replaces any previous one on each bind that has
        // data.
        BannerAdapter adapter = new BannerAdapter(mContext, pageHeight, mViewPager);
        adapter.setBanners(mImages);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // INVISIBLE rather than GONE, so a single page still keeps the indicator's space in the
        // layout.
        mIndicator.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
