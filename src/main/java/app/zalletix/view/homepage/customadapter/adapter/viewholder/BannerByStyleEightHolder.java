/*
 * Shows the style-eight home ad module: one large banner on the left and two small ones on the
 * right, filled from the first three entries of the module's banner list. Each image loads its
 * banner picture. On click, doBannerAdClickIntent builds a BaseModel from that banner and hands it
 * to UIHelper.startADDetail.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * 描述：首页广告模块样式8
 */
public class BannerByStyleEightHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_left_big_iv)
    ImageView leftBannerView;
    @BindView(R.id.banner_right_small_one_iv)
    ImageView rightTopBannerView;
    @BindView(R.id.banner_right_small_two_iv)
    ImageView rightBottomBannerView;

    private Context mContext;

    public BannerByStyleEightHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        mContext = itemView.getContext();
    }

    /**
     * The list needs at least three entries: index 0 maps to the left image, 1 to the top right
     * and 2 to the bottom right. A shorter list throws IndexOutOfBoundsException.
     */
    public void setData(BaseDataBean<BannarAd> data){
        List<BannerAdBean> bannerList = data.getData().getModularDataList();
        // The click lambdas capture bannerList, so each rebind replaces the listeners with ones
        // over the new list.
        leftBannerView.setOnClickListener(v -> doBannerAdClickIntent(mContext,bannerList.get(0)));
        rightTopBannerView.setOnClickListener(v -> doBannerAdClickIntent(mContext,bannerList.get(1)));
        rightBottomBannerView.setOnClickListener(v -> doBannerAdClickIntent(mContext,bannerList.get(2)));

        WelreVioImageLoader.getInstance().loadImage(bannerList.get(0).getBannerUrl(),R.drawable.list_loading_goods2,leftBannerView);
        WelreVioImageLoader.getInstance().loadImage(bannerList.get(1).getBannerUrl(),R.drawable.list_loading_goods2,rightTopBannerView);
        WelreVioImageLoader.getInstance().loadImage(bannerList.get(2).getBannerUrl(),R.drawable.list_loading_goods2,rightBottomBannerView);

    }

    /**
     * Static, so it uses no holder state and reads only the given bean and context.
     */
    public static void doBannerAdClickIntent(Context context, BannerAdBean bannerAdBean) {
        BaseModel baseModel = new BaseModel();
        baseModel.setContent(bannerAdBean.getContent());
        // A linkId containing "http" is sent as the URL, otherwise as a link id; for example, a
        // linkId starting with http goes to setUrl and "123" goes to setLinkId. An empty or null
        // linkId always takes the link-id branch.
        if (!StringUtils.isEmpty(bannerAdBean.getLinkId()) && bannerAdBean.getLinkId().contains("http")) {
            baseModel.setUrl(bannerAdBean.getLinkId());
        } else {
            baseModel.setLinkId(bannerAdBean.getLinkId());
        }
        baseModel.setId(bannerAdBean.getAdvertisementId());
        baseModel.setPrice(bannerAdBean.getPrice());
        baseModel.setTitle(bannerAdBean.getTitle());
        baseModel.setType(bannerAdBean.getAdvertisementType());
        baseModel.setPicUrl(bannerAdBean.getBannerUrl());
        baseModel.setLinkValue(bannerAdBean.getLinkValue());


        UIHelper.startADDetail(context, baseModel);
    }

}
