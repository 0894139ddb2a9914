/*
 * Shows an advertisement picture above a horizontal row of cards. The base card holder applies the
 * linear layout manager and spacing decoration returned here to mRvCards. initView sizes the
 * picture from the bean's advertisement height and loads it through PictureSpaceCenter and the
 * image loader. The click action depends on mBannerAdBean's advertisement type.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.utils.MyCardAdAndCardItemDecoration;
import app.zalletix.view.customizedView.SkipToAd;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

public class MyCardAdAndCardViewHolder extends AbsOnceCardViewHolder {
    private static final int DEFAULT_AD_HEIGHT = 524;
    @BindView(R.id.mycard_ad_and_mycard_ad_container_rl)
    RelativeLayout mRlAdContainer;
    @BindView(R.id.mycard_ad_and_mycard_ad_iv)
    ImageView mIvAd;
    private int mWidthOfAd;
    private View.OnLayoutChangeListener mAdLayoutListener;

    public MyCardAdAndCardViewHolder(View itemView) {
        super(itemView, 10001);
        // The screen width is read once per holder and used as the requested picture width for
        // every load.
        mWidthOfAd = ScreenUtils.getScreenWidth();
    }

    @Override
    RecyclerView.LayoutManager setRvLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvCards.setLayoutManager(linearLayoutManager);
        return linearLayoutManager;
    }

    @Override
    void addCustomItemDecoration() {
        RecyclerView.ItemDecoration itemDecoration = new MyCardAdAndCardItemDecoration(14, mItemTotal);
        mRvCards.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initView() {
        final String adUrl = mOnceCardBean.getAdvertisementPicUrl();
        // Only the non-empty case sets VISIBLE here; the branches below hide the container when
        // the URL is empty.
        if (!StringUtils.isEmpty(adUrl)) {
            mRlAdContainer.setVisibility(View.VISIBLE);
        }
        // A reused holder still has the listener from its last bind, and that listener holds the
        // old URL and height. Removing it first keeps it from loading the old picture into mIvAd.
        if (mAdLayoutListener != null) {
            mIvAd.removeOnLayoutChangeListener(mAdLayoutListener);
            mAdLayoutListener = null;
        }
        if (mOnceCardBean.getAdvertisementHeight() > 0) {
            // The current height is read before the new params replace it, so it can be compared
            // with adHeight below.
            int defaltHeight = mIvAd.getLayoutParams().height;
            // Scales the advertisement height by display width over 750. A 1080-pixel display with
            // height 300 gives 1080 / 750 * 300 = 432 pixels.
            final int adHeight = (int) (DimensUtil.getDisplayWidth(mContext) / 750f * mOnceCardBean.getAdvertisementHeight());
            mIvAd.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
            // The picture is loaded once mIvAd is laid out with its new params, using the URL and
            // height captured for this bind.
            mAdLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!StringUtils.isEmpty(adUrl)) {
                        String urlAd = PictureSpaceCenter.getHandledUrl(mContext, adUrl, mWidthOfAd, adHeight, true);
                        WelreVioImageLoader.getInstance().loadImage(urlAd, R.drawable.list_loading_goods2, mIvAd);
                    } else {
                        mRlAdContainer.setVisibility(View.GONE);
                    }
                }
            };
            mIvAd.addOnLayoutChangeListener(mAdLayoutListener);
            // When the height did not change, the picture is also loaded here without waiting for
            // the listener.
            if (defaltHeight == adHeight) {
                String urlAd = PictureSpaceCenter.getHandledUrl(mContext, adUrl, mWidthOfAd, adHeight, true);
                WelreVioImageLoader.getInstance().loadImage(urlAd, R.drawable.list_loading_goods2, mIvAd);
            }
        } else {
            // Without a positive advertisement height, the picture URL is requested at
            // DEFAULT_AD_HEIGHT and the view keeps its layout height.
            if (!StringUtils.isEmpty(adUrl)) {
                String urlAd = PictureSpaceCenter.getHandledUrl(mContext, adUrl, mWidthOfAd, DEFAULT_AD_HEIGHT, true);
                WelreVioImageLoader.getInstance().loadImage(urlAd, R.drawable.list_loading_goods2, mIvAd);
            } else {
                mRlAdContainer.setVisibility(View.GONE);
            }
        }
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens the card module's more page; any other type hands mBannerAdBean to
                // SkipToAd.
                if (mBannerAdBean.getAdvertisementType() == 0){
                    jump2CardMore();
                }else {
                    SkipToAd.doBannerAdClickIntent(mContext, mBannerAdBean);
                }
            }
        });
    }
}
