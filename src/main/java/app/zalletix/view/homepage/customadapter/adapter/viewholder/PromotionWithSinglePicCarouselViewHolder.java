/*
 * Holds the header views, a ViewPager and its line indicator for a carousel-style promotion item,
 * bound from the given item view. setData is empty, so binding data leaves all these views as the
 * layout defines them.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;

/**
 * 带有促销类型的商品视图
 */

public class PromotionWithSinglePicCarouselViewHolder {

    @BindView(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @BindView(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @BindView(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @BindView(R.id.module_head_rl)
    View mModuleHeadRl;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    LinePageIndicator mIndicator;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The context comes from the item view itself, so the holder needs nothing but that view to
     * bind.
     */
    public PromotionWithSinglePicCarouselViewHolder(View view) {
        mContext = view.getContext();
        mInflater = LayoutInflater.from(mContext);
        ButterKnife.bind(this, view);
    }

    public void setData(BaseDataBean<PromotionpBean> data) {
    }
}
