/*
 * Draws a banner module as one row of ad images laid out by a GridLayoutManager, and tapping an
 * image opens its ad through SkipToAd. setData reads the module bean, works out the shared row
 * height and a width per image, resizes the RecyclerView and hands the list and height to the
 * inner adapter. The adapter's convert sets margins and height per item and loads a sized image
 * URL. It reads bannarAd, mBannerWidth and mBannerHeight from the outer holder, so setData must
 * run before items are bound.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.customizedView.SkipToAd;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;

public class DivideImageHolder {

    private Context mContext;
    private List<BannerAdBean> mList;
    private DivdeimageAdapter adapter;
    private int mWidthOfScreen;//屏幕宽度
    private int mBannerWidth;
    private int mBannerHeight;
    /**
     * Converted to pixels once, when the class loads. With spacing on, ITEM_LEFT_MARGIN pads the
     * two outer edges of the row and ITEM_RIGHT_MARGIN pads the gap before every item after the
     * first.
     */
    private  static final int ITEM_LEFT_MARGIN = SizeUtils.dp2px(10);
    private  static final int ITEM_RIGHT_MARGIN = SizeUtils.dp2px(7);
    /**
     * Fallback heights used when the module carries no height: 245 for exactly two ads and 250
     * otherwise, both before scaling in getAdHeight.
     */
    private static final int DEFAULT_AD_HEIGHT_OF_3 = 250;
    private static final int DEFAULT_AD_HEIGHT_OF_2 = 245;
    private BannarAd bannarAd;

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    public DivideImageHolder(Context context, View itemView) {
        mContext = context;
        ButterKnife.bind(this, itemView);
        adapter = new DivdeimageAdapter(R.layout.item_divide_item);
        // The listener indexes mList, which is replaced on every setData, so a tap maps to the
        // list that was set last.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipToAd.doBannerAdClickIntent(mContext, mList.get(position));
            }
        });
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The screen width is read once here, and calculateWidthOfAd uses this stored value on
        // every bind.
        mWidthOfScreen = ScreenUtils.getScreenWidth();

    }

    public void setData(BaseDataBean<BannarAd> baseDataBean, int spanCount) {
        bannarAd = baseDataBean.getData();
        // A new GridLayoutManager is installed on every bind so that the column count follows the
        // spanCount passed in.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));

        mList = baseDataBean.getData().getModularDataList();

        mBannerHeight = getAdHeight(baseDataBean);

        // The width is computed after bannarAd is assigned, because isShowSpace reads that field.
        mBannerWidth = calculateWidthOfAd(isShowSpace(), ListUtils.isEmpty(mList) ? 0 : mList.size());

        // The height is forced onto the RecyclerView itself, and the adapter then gives every cell
        // that same height.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.height = mBannerHeight;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.invalidate();
        adapter.setData(mList, mBannerHeight);
    }

    private int getAdHeight(BaseDataBean<BannarAd> baseDataBean) {
        if (baseDataBean == null) {
            return 0;
        }
        // A module height of 0 means none was set, so the default for the ad count is used. Either
        // value is then passed to BannerFactory.calculateModeHeight with 750 as its first
        // argument.
        return BannerFactory.calculateModeHeight(750, baseDataBean.getModularHeight() == 0 ? (baseDataBean.getData().getModularDataList().size() == 2 ? DEFAULT_AD_HEIGHT_OF_2 : DEFAULT_AD_HEIGHT_OF_3) : baseDataBean.getModularHeight());
    }

    private boolean isShowSpace() {
        return bannarAd != null && bannarAd.getIsShowSpace() == 1;
    }

    /**
     * 广告图片每块的宽度。
     * @param isShowSpace 若显示间隔要考虑上间隔的宽度
     * */
    private int calculateWidthOfAd(boolean isShowSpace,int adListSize) {
        // Returns 0 for an empty list, which also avoids dividing by zero. Example on a 1080px
        // screen at density 3 (left margin 30px, right 21px) with 3 ads: with spacing, (1080 -
        // 21*2 + 2*30) / 3 = 1098 / 3 = 366; without spacing, 1080 / 3 = 360.
        if (adListSize == 0) {
            return 0;
        }
        if (isShowSpace) {
            return  (mWidthOfScreen - ITEM_RIGHT_MARGIN * (adListSize - 1) + 2 * ITEM_LEFT_MARGIN) / adListSize;
        } else {
            return mWidthOfScreen / adListSize;
        }
    }

    class DivdeimageAdapter extends BaseQuickAdapter<BannerAdBean, BaseViewHolder> {


        /**
         * Row height shared by every cell; it is set together with the list in setData.
         */
        private int height;

        DivdeimageAdapter(int layoutResId) {
            super(layoutResId);
        }

        private void setData(List<BannerAdBean> listBean, int height) {
            this.height = height;
            setNewData(listBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BannerAdBean item) {
            final ImageView iv = helper.getView(R.id.img);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            int oldHeight = layoutParams.height;
            // Both margins are assigned in every branch because recycled item views keep the
            // params from their previous position. With spacing on, three items at density 3 get
            // left/right margins of 30/0, 21/0 and 21/30 px.
            if (bannarAd.getIsShowSpace() == 1) {
                if (helper.getAdapterPosition() == 0) {
                    layoutParams.leftMargin = ITEM_LEFT_MARGIN;
                } else {
                    layoutParams.leftMargin = ITEM_RIGHT_MARGIN;
                }
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    layoutParams.rightMargin = ITEM_LEFT_MARGIN;
                } else {
                    layoutParams.rightMargin = 0;
                }
            } else {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            }
            layoutParams.height = height;
            iv.setLayoutParams(layoutParams);
            iv.invalidate();

            final String bannerUrl = item.getBannerUrl();
            // The listener passed to ViewHelper.replaceOnLayoutChangeListener with R.id.img
            // requests the image at mBannerWidth by mBannerHeight once the view is laid out at its
            // new size.
            ViewHelper.replaceOnLayoutChangeListener(iv, R.id.img, new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    String url = PictureSpaceCenter.getHandledUrl(mContext, bannerUrl, mBannerWidth, mBannerHeight, true);
                    WelreVioImageLoader.getInstance().loadImage(url, iv);
                }
            });
            // If the height did not change, no relayout caused by the new size is expected, so the
            // image is loaded right away as well.
            if (oldHeight == layoutParams.height) {
                String url = PictureSpaceCenter.getHandledUrl(mContext, bannerUrl, mBannerWidth, mBannerHeight, true);
                WelreVioImageLoader.getInstance().loadImage(url, iv);
            }
        }

    }

}
