/*
 * Binds a card module shown as a swipeable carousel: a header with icon, title and optional more
 * button, and a ViewPager of card pages with a line indicator. It is a plain holder that binds its
 * views in the constructor, so setData must run before clickMore or before any page is built.
 * setData pushes the module bean into the inner page adapter. That adapter inflates one page per
 * card and caches each page by index until the next setData. Tapping a page or its buy button
 * opens the card detail.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.customizedView.OnceCardBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.product.productList.OnceCardMoreActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyCardCarouselViewHolder {
    /**
     * These are the show-more values setData handles; any other value leaves the more button as it
     * was.
     */
    private static final int NO_MORE = 0;
    private static final int SHOW_MORE = 1;
    @BindView(R.id.mycard_carousel_more_container_rl)
    RelativeLayout goodsMore;
    @BindView(R.id.mycard_carousel_more_tv)
    TextView moreBtn;
    @BindView(R.id.mycard_carousel_more_vp)
    ViewPager viewPager;
    @BindView(R.id.mycard_carousel_more_indicator)
    LinePageIndicator indicator;
    @BindView(R.id.mycard_carousel_more_modular_icon_iv)
    ImageView modularIcon;
    @BindView(R.id.mycard_carousel_more_modular_title_tv)
    TextView modularTitle;
    /**
     * The last module bean passed to setData; clickMore reads the module id and style from it.
     */
    private OnceCardBean mHomeGoodsModulesBean;
    /**
     * Index of the last selected page, written by the page change listener.
     */
    private int mCurrentPosition;
    private MyCardCarouselPageAdapter mPageAdapter;
    /**
     * True when the ViewPager already had the 130dp height before the constructor set it. setData
     * then loads the module icon directly, as well as from the layout listener.
     */
    private boolean hasNotChange;
    private Context mContext;
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public MyCardCarouselViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // The old height is read before the new one is written so the two can be compared.
        int i = viewPager.getLayoutParams().height;
        viewPager.getLayoutParams().height = DimensUtil.dpToPixels(mContext, 130f);
        hasNotChange = i == viewPager.getLayoutParams().height;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter starts with no bean, so getCount is 0 and no page is built until setData.
        mPageAdapter = new MyCardCarouselPageAdapter(mContext);
        viewPager.setAdapter(mPageAdapter);
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.mycard_carousel_more_tv)
    public void clickMore() {
        Intent intent = new Intent();
        intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
        intent.putExtra("ModularStyle", mHomeGoodsModulesBean.getModularStyle());
        intent.setClass(mContext, OnceCardMoreActivity.class);
        mContext.startActivity(intent);
    }

    public void setData(BaseDataBean<OnceCardBean> defaultBean) {
        // The bean is stored on the more container under R.id.senTag. The same bean is kept for
        // clickMore and for the icon loads.
        goodsMore.setTag(R.id.senTag, defaultBean.getData());
        mHomeGoodsModulesBean = defaultBean.getData();
        if (mHomeGoodsModulesBean.getIsShowMore() == SHOW_MORE) {
            moreBtn.setVisibility(View.VISIBLE);
            goodsMore.setClickable(true);
        } else if (mHomeGoodsModulesBean.getIsShowMore() == NO_MORE) {
            moreBtn.setVisibility(View.GONE);
            goodsMore.setClickable(false);
        }
        // A single card hides the indicator with INVISIBLE, so it keeps its space and the header
        // does not shift.
        if (mHomeGoodsModulesBean.getItemTotal() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        // Each call adds another listener, which reloads the icon from the current bean on each
        // layout change of the icon view.
        modularIcon.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                WelreVioImageLoader.getInstance().loadImage(mHomeGoodsModulesBean.getModularIcon(), modularIcon);
            }
        });
        if (hasNotChange) {
            WelreVioImageLoader.getInstance().loadImage(mHomeGoodsModulesBean.getModularIcon(), modularIcon);
        }
        // An empty title leaves the text from the previous bind in place.
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
            modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
        }
        // Handing the bean over discards every cached page; see the adapter's setData.
        mPageAdapter.setData(mHomeGoodsModulesBean);
    }

    /**
     * The class is non-static, so it formats prices with the outer mDecimalFormat.
     */
    private class MyCardCarouselPageAdapter extends PagerAdapter {
        private Context mContext;
        private OnceCardBean mHomeGoodsModulesBean;
        /**
         * Holds the built pages by index. It is replaced with an empty array on every setData, and
         * it is null before the first one, when getCount is 0 so no page is requested.
         */
        private SparseArray<View> mItemViews;

        public MyCardCarouselPageAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {

            // The page count follows itemTotal, not the size of the data list. instantiateItem
            // reads the list by page index, so the list must hold at least itemTotal entries.
            return mHomeGoodsModulesBean != null ? mHomeGoodsModulesBean.getItemTotal() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // The tag is the page index set in instantiateItem. A page is kept only while it is
            // still the cached view for its index, so notifyDataSetChanged rebuilds pages from an
            // earlier setData.
            int position = (int) ((View) object).getTag();
            return mItemViews.get(position) == object ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the page view itself.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is inflated and bound only when the cache has none for this index; later
            // calls reuse it.
            if (mItemViews.get(position) == null) {
                final OnceCardBean.ModularDataListBean modularData = mHomeGoodsModulesBean.getModularDataList().get(position);
                View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_mycard_carousel, null);
                ConstraintLayout container_cl = item.findViewById(R.id.item_mycard_carousel_container_cl);
                ImageView icon_iv = item.findViewById(R.id.item_mycard_carousel_card_icon_iv);
                ImageView icon_state_iv = item.findViewById(R.id.item_mycard_carousel_card_state);
                TextView title_tv = item.findViewById(R.id.item_mycard_carousel_title_tv);
                TextView price_tv = item.findViewById(R.id.item_mycard_carousel_price_tv);
                TextView buy_tv = item.findViewById(R.id.item_mycard_carousel_buy_tv);
                // The picture loads only for a non-empty URL, requested at size 400 with rounded
                // corners and a loading placeholder.
                if (!StringUtils.isEmpty(modularData.getPicUrl())) {
                    String url = PictureSpaceCenter.getHandledUrl(mContext, modularData.getPicUrl(), 400);
                    WelreVioImageLoader.getInstance().loadCustomRoundImage(url, 5, R.drawable.list_loading_goods2, RoundedCornersTransformation.CornerType.ALL, icon_iv);
                }
                if (!StringUtils.isEmpty(modularData.getTitle())) {
                    title_tv.setText(modularData.getTitle());
                }
                if (!StringUtils.isEmpty(String.valueOf(modularData.getStatus()))) {
                    // Status 1 and 2 show their own badge; other values hide it.
                    if (modularData.getStatus() == 1) {
                        icon_state_iv.setVisibility(View.VISIBLE);
                        icon_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
                    } else if (modularData.getStatus() == 2) {
                        icon_state_iv.setVisibility(View.VISIBLE);
                        icon_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
                    } else {
                        icon_state_iv.setVisibility(View.GONE);
                    }
                }
                // Locale.US formatting gives a dot to split on. A price of 8 formats as 8.00 and
                // is drawn as ¥ at 11, 8 at 14, and the dot and 00 at 10.
                String s = mDecimalFormat.format(modularData.getMemberPrice());
                price_tv.setText(new SpanUtils().append("¥").setFontSize(11, true).append(s.split("\\.")[0]).setFontSize(14, true).append(".").setFontSize(10, true).append(s.split("\\.")[1]).setFontSize(10, true).create());
                // Tapping the page or its buy button opens the card detail for the same card id.
                container_cl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.goCardDetail(mContext, String.valueOf(modularData.getCardId()));
                    }


                });
                buy_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.goCardDetail(mContext, String.valueOf(modularData.getCardId()));
                    }
                });
                // The index tag lets getItemPosition tell whether a page still belongs to the
                // current cache.
                mItemViews.put(position, item);
                mItemViews.get(position).setTag(position);
            }
            // A cached page may still be attached; adding it again would throw.
            if (container.indexOfChild(mItemViews.get(position)) == -1) {
                container.addView(mItemViews.get(position));
            }
            return mItemViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages stay cached in mItemViews but are removed from the container
            container.removeView((View) object);
        }

        public void setData(OnceCardBean homeGoodsModulesBean) {
            // A fresh cache makes getItemPosition return POSITION_NONE for every page built from
            // the old bean. notifyDataSetChanged therefore makes the ViewPager rebuild all pages
            // from the new one.
            mItemViews = new SparseArray();
            mHomeGoodsModulesBean = homeGoodsModulesBean;
            notifyDataSetChanged();
        }
    }
}
