/*
 * Shows a service module as a header (icon, title, optional "more" link) above a ViewPager of
 * service pages with a line indicator. setData stores the module bean, sets the header views and
 * passes the bean to the inner pager adapter, which inflates one page per position and caches it.
 * A page change listener keeps currentposition, which the adapter reads to decide which pages to
 * rebuild. Page clicks open the service detail and the goods_more click opens the module's service
 * list, both using data from the last setData.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;

public class ServiceFoldingCarouselViewHolder {
    private Context mContext;

    @BindView(R.id.modular_icon)
    ImageView modularIcon;
    @BindView(R.id.modular_title)
    TextView modularTitle;
    @BindView(R.id.more_btn)
    TextView moreBtn;
    @BindView(R.id.goods_more)
    RelativeLayout goodsMore;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;
    private HomeServiceModulesBean mHomeServiceModulesBean;
    /**
     * Index from the last onPageSelected call; it is 0 before any page is selected.
     */
    private int currentposition;
    private SingleGoodsCarouselPagerAdapter mPageAdapter;

    /**
     * Two fixed decimals, e.g. 9.9 becomes "9.90".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public ServiceFoldingCarouselViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        this.mContext = itemView.getContext();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPageAdapter = new SingleGoodsCarouselPagerAdapter();
        viewPager.setAdapter(mPageAdapter);
        // The indicator is attached after the adapter is set, because it reads the pager's
        // adapter.
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
    }


    public void setData(BaseDataBean<HomeServiceModulesBean> mHomeServiceModulesBean) {
        this.mHomeServiceModulesBean = mHomeServiceModulesBean.getData();
        // Only values 1 and 0 are handled; any other value leaves the button and click state from
        // an earlier bind.
        if (this.mHomeServiceModulesBean.getIsShowMore() == 1) {
            moreBtn.setVisibility(View.VISIBLE);
            goodsMore.setClickable(true);
        } else if (this.mHomeServiceModulesBean.getIsShowMore() == 0) {
            moreBtn.setVisibility(View.GONE);
            goodsMore.setClickable(false);
        }

        // The indicator shows only with more than one page; INVISIBLE keeps its space so the
        // layout height does not change.
        if (this.mHomeServiceModulesBean.getItemTotal() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }

        //设置头布局
        WelreVioImageLoader.getInstance().loadImage(this.mHomeServiceModulesBean.getModularIcon(), modularIcon);
        modularTitle.setText(this.mHomeServiceModulesBean.getModularTitle());

        // Runs last; it rebuilds the pages from the new bean.
        mPageAdapter.setData(this.mHomeServiceModulesBean);

    }


    /**
     * Pages are cached by position and removed from the container only when setData replaces the
     * cache, because destroyItem does nothing. A page is inflated once per setData and then reused.
     */
    private class SingleGoodsCarouselPagerAdapter extends PagerAdapter {

        private HomeServiceModulesBean data;
        /**
         * Inflated pages keyed by position; setData replaces it with an empty array.
         */
        private SparseArray<View> layouts;

        public SingleGoodsCarouselPagerAdapter() {
        }

        private void setData(HomeServiceModulesBean data) {
            // The old pages are removed from the pager here, since destroyItem leaves them
            // attached. After the cache is replaced, notifyDataSetChanged makes every old page
            // report POSITION_NONE in getItemPosition, as none of them is in the new cache.
            if (layouts != null) {
                for (int i = 0; i < layouts.size(); i++) {
                    viewPager.removeView(layouts.valueAt(i));
                }
            }
            layouts = new SparseArray<>();
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Page count comes from itemTotal, not from the size of the data list.
            if (data != null) {
                return data.getItemTotal();
            }
            return 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // The tag set when the page is cached holds its position. The selected page and pages
            // no longer in the cache report POSITION_NONE, so they are re-instantiated on
            // notifyDataSetChanged.
            int tag = (int) ((View) object).getTag();
            if (currentposition == tag || layouts.get(tag) != object) {
                return PagerAdapter.POSITION_NONE;
            }
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is its own view.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            //首先从缓存中取出，如果没有才新创建
            if (null == layouts.get(position)) {
                LayoutInflater mInflater = LayoutInflater.from(container.getContext());
                // With a null root, the layout's own root layout_ attributes are not applied.
                View layout_new_head = mInflater.inflate(R.layout.item_service_carousel, null);

                //数据实体
                HomeServiceModulesBean.ModularData modularData;

                RelativeLayout relativeLayout = (RelativeLayout) layout_new_head.findViewById(R.id.new_product_ll);
                TextView memberPrice = (TextView) layout_new_head.findViewById(R.id.member_price);
                ImageView goodsPic = (ImageView) layout_new_head.findViewById(R.id.goods_pic);
                TextView title = (TextView) layout_new_head.findViewById(R.id.title);
                TextView summary = (TextView) layout_new_head.findViewById(R.id.tv_summary);
                // Throws IndexOutOfBoundsException if the data list is shorter than itemTotal.
                modularData = data.getModularDataList().get(position);

                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this page's entry, so each page opens its own service.
                        UIHelper.goServiceDetail(mContext, modularData.getServiceId());
                    }
                });

                summary.setText(modularData.getSummary());
                if (!StringUtils.isEmpty(modularData.getPicUrl())) {
                    // The picture URL is adjusted by PictureSpaceCenter for a width of 400 and
                    // shown with a placeholder while it loads; an empty URL leaves the image view
                    // unchanged.
                    String picRul = PictureSpaceCenter.getHandledUrl(mContext, modularData.getPicUrl(), 400);
                    WelreVioImageLoader.getInstance().loadImage(picRul, R.drawable.list_loading_goods2, goodsPic);
                }

                //标题
                title.setText(modularData.getTitle());
                //会员价
                if (!StringUtils.isEmpty("" + modularData.getMemberPrice())) {
                    // Example: 128 becomes "¥128.00".
                    memberPrice.setText("¥" + df.format(modularData.getMemberPrice()));
                }
                layouts.put(position, layout_new_head);
                // The tag is the position read back in getItemPosition.
                layouts.get(position).setTag(position);
            }

            // A cached page may already be in the container, because destroyItem never removes it;
            // adding a view that already has a parent would throw.
            if (container.indexOfChild(layouts.get(position)) == -1) {
                container.addView(layouts.get(position));
            }
            return layouts.get(position);
        }

        /**
         * Empty: pages stay in the container and the cache until setData removes them.
         */
        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {

        }

    }

    /**
     * Bound to goods_more by the generated binding; reads the bean stored by the last setData.
     */
    @OnClick(R.id.goods_more)
    public void onViewClicked() {
        UIHelper.goServiceList(mContext, mHomeServiceModulesBean.getModularId(), mHomeServiceModulesBean.getModularTitle());
    }
}
